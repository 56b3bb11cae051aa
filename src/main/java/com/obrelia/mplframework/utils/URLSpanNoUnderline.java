/*
 * Link span that keeps the parent's link styling but draws no underline.
 */
package com.obrelia.mplframework.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Parent styling is applied first, so the setting on the next line overrides its
        // underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
