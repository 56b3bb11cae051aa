/*
 * Triggers paging for a RecyclerView laid out by a LinearLayoutManager. On each scroll it compares
 * the visible range with getUpdatedPageCount and calls loadMoreItems, and subclasses supply the
 * loading, last-page, edit-mode and page-count state.
 */
package com.obrelia.mplframework.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionHistoryScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public TransactionHistoryScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // No further load starts while one is running, after the last page, or in edit mode.
        if (!isLoading() && !isLastPage() && !isEditModeOn()) {
            // With page count 20, 6 visible items and first visible position 13: 19 >= 19 and a
            // total of 20 >= 19, so items load. The position check skips the -1 returned when
            // nothing is laid out.
            if ((visibleItemCount + firstVisibleItemPosition) >= getUpdatedPageCount() - 1
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= getUpdatedPageCount() - 1) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isEditModeOn();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public abstract int getUpdatedPageCount();
}
