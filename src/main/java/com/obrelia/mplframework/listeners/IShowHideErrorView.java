/*
 * Called after a field's text changes, with the field, its text and the error label to toggle.
 */
package com.obrelia.mplframework.listeners;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

public interface IShowHideErrorView {

    void showHideErrorViewAfterTextChanged(EditText editText, Editable editable, TextView tvError);
}
