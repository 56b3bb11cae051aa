package com.obrelia.mplframework.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Font;

import com.obrelia.framework.logger.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from assets once and hands out the same Typeface afterwards.
 */
public final class FontCache {

    /**
     * A static HashMap, so every access goes through the synchronized get.
     */
    private static final Map<String, Typeface> FONT_CACHE = new HashMap<>();

    private FontCache() {
    }

    /**
     * Returns the typeface at the asset path name (for example "fonts/EMprint-Regular.ttf"), or
     * null when the asset cannot be read.
     */
    public static synchronized Typeface get(String name, Context context) {
        Typeface typeface = FONT_CACHE.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (RuntimeException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                return null;
            }
            FONT_CACHE.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Gives a text view of this package the font its layout asks for with customTypeface (the
     * regular font when the attribute is absent), as MplTextView does.
     */
    static void applyCustomTypeface(TextView view, AttributeSet attrs) {
        // The layout preview in the IDE keeps the view's default font.
        if (view.isInEditMode()) {
            return;
        }
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        // When the attribute is absent the value is Typeface.NORMAL, which picks the regular font.
        Typeface typeface = Font.getTypefaceByValue(view.getContext(),
                ta.getInteger(R.styleable.TypefaceTextView_customTypeface, Typeface.NORMAL));
        ta.recycle();
        // A null typeface leaves the view's current font in place.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
