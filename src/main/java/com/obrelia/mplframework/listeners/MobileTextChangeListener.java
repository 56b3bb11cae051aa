/*
 * Formats a mobile-number field while the user types. For UK products it drops spaces except at
 * index 4, writes the result back and moves the cursor. After every change, the context's callback
 * decides whether the error label is shown.
 */
package com.obrelia.mplframework.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obrelia.mplframework.utils.Utility;

public class MobileTextChangeListener implements TextWatcher {
    private final EditText editText;
    private final TextView errorView;
    private final IShowHideErrorView listener;

    public MobileTextChangeListener(Context context, EditText editText, TextView errorView) {
        this.editText = editText;
        this.errorView = errorView;
        // The context must implement IShowHideErrorView; otherwise this cast throws
        // ClassCastException at construction.
        this.listener = (IShowHideErrorView) context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Utility.isProductTypeUk()) {
            if (s != null && s.length() != 0) {
                StringBuilder stringBuffer = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // For example, "079461" builds "0794", and adding "6" reaches length five
                    // without a space. A space is inserted before that digit, giving "0794 6" and
                    // finally "0794 61".
                    if (i == 4 || (s.charAt(i) != " ".charAt(0))) {
                        stringBuffer.append(s.charAt(i));
                        if (stringBuffer.length() == 5 && stringBuffer.charAt(stringBuffer.length() - 1) != " ".charAt(0)) {
                            stringBuffer.insert(stringBuffer.length() - 1, " ");
                        }
                    }
                }
                // setText fires this watcher again; text that is already formatted compares equal
                // here, which ends the repeat.
                if (!stringBuffer.toString().equals(s.toString())) {
                    // Typing the fifth digit after "0794" gives start 4 and before 0. The new text
                    // has a space at 4, so the cursor goes to 6, just after that digit.
                    int index = start;
                    if (start < stringBuffer.length() && stringBuffer.charAt(start) == " ".charAt(0)) {
                        if (before == 0) { // added char
                            index += 2;
                        }
                    } else if (before != 1) { // not a single deleted char
                        index = start + 1;
                    }
                    editText.setText(stringBuffer.toString());
                    editText.setSelection(Math.min(index, stringBuffer.length()));
                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs for every change, including the one made by setText, and on non-UK products
        // too.
        listener.showHideErrorViewAfterTextChanged(editText, editable, errorView);
    }
}
