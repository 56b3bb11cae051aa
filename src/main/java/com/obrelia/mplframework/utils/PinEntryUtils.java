/*
 * Shows the text of an EditText in a row of TextView cells inside a RelativeLayout, masking each
 * entered character with a bullet and highlighting the next cell to fill. The constructor collects
 * the layout's children as cells, focuses the input and registers itself as the input's
 * TextWatcher. On every edit, beforeTextChanged sets the text of the affected cell, and
 * afterTextChanged resets the cell backgrounds and passes the current text to the handler given
 * through setPinHandler.
 */
package com.obrelia.mplframework.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrelia.mplframework.R;

public class PinEntryUtils implements TextWatcher {
    private static final String TAG = "PinEntryUtils";

    private final EditText mPinInput;
    private final RelativeLayout mPinContainerLayout;
    private TextView[] digits;
    private PinResultHandler mPinResultHandler;

    public PinEntryUtils(final RelativeLayout pinEditLayout, final EditText pinET) {
        mPinContainerLayout = pinEditLayout;
        mPinInput = pinET;
        // One cell per child view; every child must be a TextView, or the cast in the loop below
        // throws.
        digits = new TextView[mPinContainerLayout.getChildCount()];
        pinET.requestFocus();
        pinET.addTextChangedListener(this);
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (TextView) mPinContainerLayout.getChildAt(i);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // start is the index of the edited character, so typing the third digit gives start 2 and
        // after 1, and digits[2] shows a bullet; a deletion has after 0 and clears the cell.
        if (start < digits.length) {
            digits[start].setText(after == 0 ? "" : "\u2022");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int inputLen = editable.length();

        for (TextView digit : digits) {
            digit.setBackgroundResource(R.drawable.edittext_pincode_screen);
        }

        // Index inputLen is the next empty cell, so after two digits cell 2 gets the selected
        // background.
        if (inputLen <= 3) {
            digits[inputLen].setBackgroundResource(R.drawable.edittext_pincode_select_screen);
        }

        String pinVal = editable.toString();

        // Input longer than the cell count is cut to it, so five characters with four cells pass
        // on the first four.
        if (inputLen >= digits.length) {
            if (pinVal.length() != digits.length){
                pinVal = pinVal.substring(0, digits.length);
            }
        }
        // Called on every change, including partial and empty input, so the handler decides when
        // the PIN is complete.
        if (mPinResultHandler != null) {
            mPinResultHandler.pinSet(pinVal);
        }
    }

    public void setPinHandler(final PinResultHandler resultHandler) {
        this.mPinResultHandler = resultHandler;
    }

    public interface PinResultHandler {
        void pinSet(final String pinEntered);
    }


}
