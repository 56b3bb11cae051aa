/*
 * Holds one address entry from a lookup as thirty-four string fields plus a selection flag, and is
 * Parcelable so that AddressLookUp can carry a list of it. Every field is plain text with no
 * parsing or validation, coordinates and grid values included. The protected Parcel constructor
 * and writeToParcel are a matched pair that handle the fields in one fixed sequence and end with
 * the flag as a single byte. Each getter and setter touches only its own field, so no value is
 * kept in step with another.
 */
package com.obrelia.mplframework.model.addresslookup;

import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable
{
    private String traditional_county;
    private String dependant_locality;
    private String postcode_type;
    private String po_box;
    private String post_town;
    private String delivery_point_suffix;
    private String double_dependant_locality;
    private String su_organisation_indicator;
    /**
     * Coordinates are kept as text, not numbers. Callers must parse them and handle null or
     * non-numeric values themselves.
     */
    private String longitude;
    private String umprn;
    private String district;
    private String department_name;
    /**
     * Like eastings further down, this is stored as a string exactly as set, with no numeric range
     * enforced.
     */
    private String northings;
    private String building_name;
    private String dependant_thoroughfare;
    private String postcode_outward;
    private String premise;
    private String postal_county;
    private String administrative_county;
    private String postcode_inward;
    private String sub_building_name;
    private String eastings;
    private String postcode;
    private String country;
    private String udprn;
    private String ward;
    private String organisation_name;
    /**
     * The parcel sequence follows this declaration order, not the getter order. A new field must
     * be added at the same position in both the Parcel constructor and writeToParcel.
     */
    private String line_3;
    private String county;
    private String building_number;
    private String thoroughfare;
    private String line_1;
    private String latitude;
    private String line_2;
    /**
     * Selection flag that defaults to false. Unlike the strings, it is parceled as one byte.
     */
    private boolean isSelected;



    /**
     * Rebuilds an instance by reading each field in declaration order. Parcel keeps no field
     * names, so a read out of step with writeToParcel hands values to the wrong fields.
     */
    protected Result(Parcel in) {
        traditional_county = in.readString();
        dependant_locality = in.readString();
        postcode_type = in.readString();
        po_box = in.readString();
        post_town = in.readString();
        delivery_point_suffix = in.readString();
        double_dependant_locality = in.readString();
        su_organisation_indicator = in.readString();
        longitude = in.readString();
        umprn = in.readString();
        district = in.readString();
        department_name = in.readString();
        northings = in.readString();
        building_name = in.readString();
        dependant_thoroughfare = in.readString();
        postcode_outward = in.readString();
        premise = in.readString();
        postal_county = in.readString();
        administrative_county = in.readString();
        postcode_inward = in.readString();
        sub_building_name = in.readString();
        eastings = in.readString();
        postcode = in.readString();
        country = in.readString();
        udprn = in.readString();
        ward = in.readString();
        organisation_name = in.readString();
        line_3 = in.readString();
        county = in.readString();
        building_number = in.readString();
        thoroughfare = in.readString();
        line_1 = in.readString();
        latitude = in.readString();
        line_2 = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written at the end of
        // writeToParcel.
        isSelected = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. AddressLookUp passes it to createTypedArrayList to rebuild its
     * result list.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new Result[size];
        }
    };

    public String getAdministrative_county() {
        return administrative_county;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getBuilding_number() {
        return building_number;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    public String getDelivery_point_suffix() {
        return delivery_point_suffix;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getDependant_locality() {
        return dependant_locality;
    }

    public String getDependant_thoroughfare() {
        return dependant_thoroughfare;
    }

    public String getDistrict() {
        return district;
    }

    public String getDouble_dependant_locality() {
        return double_dependant_locality;
    }

    public String getEastings() {
        return eastings;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLine_1() {
        return line_1;
    }

    public String getLine_2() {
        return line_2;
    }

    public String getLine_3() {
        return line_3;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNorthings() {
        return northings;
    }

    public String getOrganisation_name() {
        return organisation_name;
    }

    public String getPo_box() {
        return po_box;
    }

    public String getPost_town() {
        return post_town;
    }

    public String getPostal_county() {
        return postal_county;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPostcode_inward() {
        return postcode_inward;
    }

    public String getPostcode_outward() {
        return postcode_outward;
    }

    public String getPostcode_type() {
        return postcode_type;
    }

    public String getPremise() {
        return premise;
    }

    public String getSu_organisation_indicator() {
        return su_organisation_indicator;
    }

    public String getSub_building_name() {
        return sub_building_name;
    }

    public String getThoroughfare() {
        return thoroughfare;
    }

    public String getTraditional_county() {
        return traditional_county;
    }

    public String getUdprn() {
        return udprn;
    }

    public String getUmprn() {
        return umprn;
    }

    public String getWard() {
        return ward;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdministrative_county(String administrative_county) {
        this.administrative_county = administrative_county;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public void setBuilding_number(String building_number) {
        this.building_number = building_number;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDelivery_point_suffix(String delivery_point_suffix) {
        this.delivery_point_suffix = delivery_point_suffix;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setDependant_locality(String dependant_locality) {
        this.dependant_locality = dependant_locality;
    }

    public void setDependant_thoroughfare(String dependant_thoroughfare) {
        this.dependant_thoroughfare = dependant_thoroughfare;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDouble_dependant_locality(String double_dependant_locality) {
        this.double_dependant_locality = double_dependant_locality;
    }

    public void setEastings(String eastings) {
        this.eastings = eastings;
    }

    /**
     * A selection made here survives parceling because writeToParcel writes the flag as the final
     * byte.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Accepts any string, including null or empty, without checking that it is a number.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLine_1(String line_1) {
        this.line_1 = line_1;
    }

    public void setLine_2(String line_2) {
        this.line_2 = line_2;
    }

    public void setLine_3(String line_3) {
        this.line_3 = line_3;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNorthings(String northings) {
        this.northings = northings;
    }

    public void setOrganisation_name(String organisation_name) {
        this.organisation_name = organisation_name;
    }

    public void setPo_box(String po_box) {
        this.po_box = po_box;
    }

    public void setPost_town(String post_town) {
        this.post_town = post_town;
    }

    public void setPostal_county(String postal_county) {
        this.postal_county = postal_county;
    }

    /**
     * Replaces only the full postcode. The outward and inward parts keep whatever values they
     * already held.
     */
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPostcode_inward(String postcode_inward) {
        this.postcode_inward = postcode_inward;
    }

    public void setPostcode_outward(String postcode_outward) {
        this.postcode_outward = postcode_outward;
    }

    public void setPostcode_type(String postcode_type) {
        this.postcode_type = postcode_type;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public void setSu_organisation_indicator(String su_organisation_indicator) {
        this.su_organisation_indicator = su_organisation_indicator;
    }

    public void setSub_building_name(String sub_building_name) {
        this.sub_building_name = sub_building_name;
    }

    public void setThoroughfare(String thoroughfare) {
        this.thoroughfare = thoroughfare;
    }

    public void setTraditional_county(String traditional_county) {
        this.traditional_county = traditional_county;
    }

    public void setUdprn(String udprn) {
        this.udprn = udprn;
    }

    public void setUmprn(String umprn) {
        this.umprn = umprn;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    /**
     * Leaves every string null and the flag false, so getters return null until setters or the
     * Parcel constructor fill them.
     */
    public Result() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and one byte are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same declaration order that the Parcel constructor reads. A null string is
        // written as a null marker and reads back as null.
        dest.writeString(traditional_county);
        dest.writeString(dependant_locality);
        dest.writeString(postcode_type);
        dest.writeString(po_box);
        dest.writeString(post_town);
        dest.writeString(delivery_point_suffix);
        dest.writeString(double_dependant_locality);
        dest.writeString(su_organisation_indicator);
        dest.writeString(longitude);
        dest.writeString(umprn);
        dest.writeString(district);
        dest.writeString(department_name);
        dest.writeString(northings);
        dest.writeString(building_name);
        dest.writeString(dependant_thoroughfare);
        dest.writeString(postcode_outward);
        dest.writeString(premise);
        dest.writeString(postal_county);
        dest.writeString(administrative_county);
        dest.writeString(postcode_inward);
        dest.writeString(sub_building_name);
        dest.writeString(eastings);
        dest.writeString(postcode);
        dest.writeString(country);
        dest.writeString(udprn);
        dest.writeString(ward);
        dest.writeString(organisation_name);
        dest.writeString(line_3);
        dest.writeString(county);
        dest.writeString(building_number);
        dest.writeString(thoroughfare);
        dest.writeString(line_1);
        dest.writeString(latitude);
        dest.writeString(line_2);
        // The boolean is encoded as 1 for true and 0 for false, so it takes one byte at the end of
        // the parcel.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
