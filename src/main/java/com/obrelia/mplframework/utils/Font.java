package com.obrelia.mplframework.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.obrelia.mplframework.views.FontCache;

/**
 * Maps the customTypeface values of the layouts (attr TypefaceTextView_customTypeface) to the app
 * fonts in assets/fonts.
 */
public final class Font {

    public static final int REGULAR = 0;
    public static final int SEMIBOLD = 1;
    public static final int LIGHT = 2;
    public static final int MEDIUM = 3;
    public static final int BOLD = 11;

    private Font() {
    }

    /**
     * Returns the typeface for a customTypeface value; unknown values get the regular font. Null
     * when the font asset cannot be read, so callers keep their current typeface.
     */
    public static Typeface getTypefaceByValue(Context context, int value) {
        switch (value) {
            case SEMIBOLD:
                return FontCache.get("fonts/EMprint-Semibold.ttf", context);
            case LIGHT:
                return FontCache.get("fonts/EMprint-Light.ttf", context);
            case BOLD:
                return FontCache.get("fonts/EMprint-Bold.ttf", context);
            case MEDIUM:
            case REGULAR:
            default:
                return FontCache.get("fonts/EMprint-Regular.ttf", context);
        }
    }
}
