package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.FaqCategoryItemHolder;
import com.obrelia.mplframework.listeners.FaqCategoryItemSelectedListener;

import java.util.List;

/**
 * Adapter binding parallel lists of FAQ category names and numbers by position; both lists must be
 * the same length, since the count comes from the category list alone.
 */
public class FAQCategoryFromAssets extends RecyclerView.Adapter<FaqCategoryItemHolder> {
    private final Context mContext;
    /**
     * The listener is static, so it is shared by all instances and must be set with
     * setmItemClickListener before holders are created; holders capture whatever value it has
     * then.
     */
    private static FaqCategoryItemSelectedListener mItemClickListener;
    private final List<String> mFaqCategoryList;
    private final List<String> mFaqNumberList;

    /**
     * FAQCategoryFromAssets is the adapter class that inflates the FAQ category data to the recyclerview items
     *
     * @param context the context used for resources and the view holders
     * @param mFaqCategoryList is the list of FAQ category names
     * @param mFaqNumberList is the list of FAQ numbers shown beside each category
     */
    public FAQCategoryFromAssets(Context context, List<String> mFaqCategoryList,
                                 List<String> mFaqNumberList) {
        this.mContext = context;
        this.mFaqCategoryList = mFaqCategoryList;
        this.mFaqNumberList = mFaqNumberList;
    }

    @NonNull
    @Override
    public FaqCategoryItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faq_category_row, viewGroup, false);

        // The category list is handed to each holder, presumably so clicks can resolve the
        // category by position.
        return new FaqCategoryItemHolder(mContext, view, null, mFaqCategoryList,  mItemClickListener);
    }

    @Override
    public void onBindViewHolder(FaqCategoryItemHolder holder, int position) {
        holder.getFaqNumber().setText(mFaqNumberList.get(position));
        holder.getFaqCategory().setText(mFaqCategoryList.get(position));

        holder.getFaqCategory().setTextColor(mContext.getResources().getColor(R.color.info_80, mContext.getTheme()));

        // The divider is hidden only under the last row to avoid a trailing line.
        if (mFaqCategoryList != null && !mFaqCategoryList.isEmpty() && position == mFaqCategoryList.size() - 1) {
            holder.getDivider().setVisibility(View.GONE);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty category list gives zero rows.
        return (mFaqCategoryList != null) && (mFaqCategoryList.size() > 0) ? mFaqCategoryList.size() : 0;
    }

    /**
     * Setter method for mItemClickListener.
     */
    public static void setmItemClickListener(FaqCategoryItemSelectedListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
