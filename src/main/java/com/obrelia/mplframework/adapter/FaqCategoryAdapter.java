/*
 * Shows FAQ categories in a RecyclerView, one row per ResponseData entry with its sequence number
 * and its HTML-rendered title in a fixed colour. Each row is inflated from faq_category_row and
 * wrapped in a FaqCategoryItemHolder. That holder receives the context, this same list and the
 * click listener held in the static field. The last row hides its divider.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.FaqCategoryItemHolder;
import com.obrelia.mplframework.listeners.FaqCategoryItemSelectedListener;
import com.obrelia.mplframework.model.FaqNew.ResponseData;

import java.util.List;

public class FaqCategoryAdapter extends RecyclerView.Adapter<FaqCategoryItemHolder> {


    private final Context mContext;
    private final List<ResponseData> mFaqCategoryList;
    /**
     * Static, so one listener is shared by every instance. Its current value is handed to each
     * holder when the holder is created, so set it before any rows are built.
     */
    private static FaqCategoryItemSelectedListener mItemClickListener;


    public FaqCategoryAdapter(Context context, List<ResponseData> faqCategoryList) {
        mContext = context;
        mFaqCategoryList = faqCategoryList;
    }

    public static void setmItemClickListener(FaqCategoryItemSelectedListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {

        // A null list and an empty list both report zero rows.
        if (mFaqCategoryList != null && !mFaqCategoryList.isEmpty()) {
            return mFaqCategoryList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(FaqCategoryItemHolder holder, int position) {

        ResponseData faqCategory = mFaqCategoryList.get(position);

        holder.getFaqNumber().setText(faqCategory.getCategorysequence());
        holder.getFaqCategory().setText(Html.fromHtml(faqCategory.getTitle(), Html.FROM_HTML_MODE_COMPACT));
        holder.getFaqCategory().setTextColor(mContext.getResources().getColor(R.color.info_80, mContext.getTheme()));

        if (mFaqCategoryList != null && !mFaqCategoryList.isEmpty()) {
            // With three categories, position 2 hides its divider while positions 0 and 1 show it.
            // The else branch resets recycled rows that were once last.
            if (position == mFaqCategoryList.size() - 1) {
                holder.getDivider().setVisibility(View.GONE);
            } else {
                holder.getDivider().setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public FaqCategoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_category_row, parent, false);
        return new FaqCategoryItemHolder(mContext, view, mFaqCategoryList, null, mItemClickListener);
    }
}
