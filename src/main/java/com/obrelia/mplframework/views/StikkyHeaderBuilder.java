package com.obrelia.mplframework.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a header that lies over the top of a RecyclerView scroll away with the list until only its
 * minimum height is left. The list gets a top padding of the header's height so its first row
 * starts below the header.
 */
public final class StikkyHeaderBuilder {

    private final RecyclerView mRecyclerView;
    private View mHeader;
    private int mMinHeightRes;

    private StikkyHeaderBuilder(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public static StikkyHeaderBuilder stickTo(@NonNull RecyclerView recyclerView) {
        return new StikkyHeaderBuilder(recyclerView);
    }

    /**
     * The header is the view with the given id inside container.
     */
    public StikkyHeaderBuilder setHeader(@IdRes int headerId, @NonNull ViewGroup container) {
        mHeader = container.findViewById(headerId);
        return this;
    }

    public StikkyHeaderBuilder minHeightHeaderDim(@DimenRes int resDimen) {
        mMinHeightRes = resDimen;
        return this;
    }

    /**
     * Starts following the list; without a header nothing happens.
     */
    public void build() {
        final View header = mHeader;
        if (header == null) {
            return;
        }
        // A resource id of 0 means no minimum, so the header can scroll fully out of view.
        final int minHeight = mMinHeightRes == 0 ? 0
                : mRecyclerView.getResources().getDimensionPixelSize(mMinHeightRes);
        // Rows scrolled into the top padding stay visible under the header instead of being cut
        // off.
        mRecyclerView.setClipToPadding(false);
        header.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Padding is set only when the header height changes; setPadding triggers layout, and
            // setting it every time would loop.
            if (bottom - top != mRecyclerView.getPaddingTop()) {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), bottom - top,
                        mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mScrolled;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Total scroll, never below 0, so overscrolling at the top does not push the
                // header down.
                mScrolled = Math.max(0, mScrolled + dy);
                // With a 200px header and a 56px minimum the header moves at most 144px; scrolling
                // 100px moves it 100px, scrolling 300px moves it 144px.
                int maxShift = Math.max(0, header.getHeight() - minHeight);
                header.setTranslationY(-Math.min(mScrolled, maxShift));
            }
        });
    }
}
