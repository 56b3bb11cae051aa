/*
 * Auto-complete text field that uses the app font: each constructor ends in the three-argument
 * one, which applies the font named by the layout's customTypeface attribute after the base setup.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * AutoCompleteTextView with the app font (customTypeface attribute).
 */
public class MplAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MplAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public MplAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The AppCompat auto-complete style keeps the usual look when the layout gives no style.
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public MplAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyCustomTypeface(this, attrs);
    }
}
