/*
 * Edit field that uses the app font: the shorter constructors chain to the three-argument one,
 * which applies the customTypeface font after the base setup.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with the app font (customTypeface attribute).
 */
public class MplEditText extends AppCompatEditText {

    public MplEditText(Context context) {
        this(context, null);
    }

    public MplEditText(Context context, AttributeSet attrs) {
        // The AppCompat edit-text style keeps the default field look when the layout gives no
        // style.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MplEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyCustomTypeface(this, attrs);
    }
}
