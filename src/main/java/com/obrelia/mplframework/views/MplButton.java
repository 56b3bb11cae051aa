/*
 * Button that uses the app font: the shorter constructors chain to the three-argument one, which
 * applies the customTypeface font after the base setup.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button with the app font (customTypeface attribute).
 */
public class MplButton extends AppCompatButton {

    public MplButton(Context context) {
        this(context, null);
    }

    public MplButton(Context context, AttributeSet attrs) {
        // The AppCompat button style keeps the default button look when the layout gives no style.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public MplButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontCache.applyCustomTypeface(this, attrs);
    }
}
