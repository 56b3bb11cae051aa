/*
 * Registered on an EditText as a TextWatcher, it calls Utility.hideErrorValidationText for its
 * field on every change, whether typed, deleted or set from code. The before and after callbacks
 * do nothing.
 */
package com.obrelia.mplframework.listeners;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obrelia.mplframework.utils.Utility;

/**
 * Clears a field's validation error (red border and error text) as soon as the user edits it.
 */
public class AddTextChangeListener implements TextWatcher {

    private final Activity mActivity;
    private final EditText mEditText;
    private final TextView mErrorTextView;

    public AddTextChangeListener(Activity activity, EditText editText, TextView errorTextView) {
        mActivity = activity;
        mEditText = editText;
        mErrorTextView = errorTextView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change, even when no error is showing at the time.
        Utility.hideErrorValidationText(mActivity, mEditText, mErrorTextView);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
