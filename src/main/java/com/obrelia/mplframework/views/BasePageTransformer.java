package com.obrelia.mplframework.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that hands subclasses the page number and its offset. The page number is the
 * Integer tag of the page's root view (0 when it has none); the offset is ViewPager's: 0 for the
 * page in view, negative left of it, positive right of it, -1 and 1 one page away.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * ViewPager calls this for every attached page on each scroll step, so subclasses should keep
     * their work light.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        Object tag = page.getTag();
        // Any tag that is not an Integer, null included, gives 0, so all untagged pages look like
        // page 0.
        transformPage(page, tag instanceof Integer ? (Integer) tag : 0, position);
    }

    protected abstract void transformPage(View page, int pageIndex, float position);

    /** The page is in view or next to the one in view. */
    protected boolean inRange(float position) {
        // Both ends are included: a page exactly one page away still counts as in range.
        return position >= -1f && position <= 1f;
    }

    /** The page lies left of the one in view. */
    protected boolean isLeftPage(float position) {
        // At position 0 the page is neither left nor right.
        return position < 0f;
    }

    /** The page lies right of the one in view. */
    protected boolean isRightPage(float position) {
        return position > 0f;
    }
}
