/*
 * Holds one lookup response: a message string, a code string and a list of Result entries. It can
 * cross Android component boundaries through Parcel. The protected constructor and writeToParcel
 * must agree on field order, and the list is written and rebuilt through Result's own parceling.
 */
package com.obrelia.mplframework.model.addresslookup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressLookUp implements Parcelable
{
    private String message;
    private List<Result> result;
    private String code;

    /**
     * Reads message, then the list, then code, in exactly the order writeToParcel writes them.
     * Reordering either side shifts every later value.
     */
    protected AddressLookUp(Parcel in) {
        message = in.readString();
        // Result.CREATOR turns each parceled entry back into a Result; a list written as null
        // comes back as null.
        result = in.createTypedArrayList(Result.CREATOR);
        code = in.readString();
    }

    public static final Creator<AddressLookUp> CREATOR = new Creator<AddressLookUp>() {
        @Override
        public AddressLookUp createFromParcel(Parcel in) {
            return new AddressLookUp(in);
        }

        @Override
        public AddressLookUp[] newArray(int size) {
            return new AddressLookUp[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public AddressLookUp() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and typed list entries are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(result);
        dest.writeString(code);
    }
}
