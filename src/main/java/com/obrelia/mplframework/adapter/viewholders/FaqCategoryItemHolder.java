/*
 * Holds one FAQ category row, sets its arrow icon, and exposes the title, number and divider views
 * so the adapter can fill them. Taps on either the row layout or the title text reach onClick.
 * onClick chooses the data source by the type of the hosting context: ResponseData titles under
 * MplFAQCategoryActivity, or plain sub-category strings under MplFAQFromAssetsActivity. It then
 * passes the position and label to the listener.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplFAQCategoryActivity;
import com.obrelia.mplframework.activity.MplFAQFromAssetsActivity;
import com.obrelia.mplframework.listeners.FaqCategoryItemSelectedListener;
import com.obrelia.mplframework.model.FaqNew.ResponseData;

import java.util.List;

public class FaqCategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView mFaqCategory;
    private final TextView mFaqNumber;
    private final View mDivider;
    private final Context mContext;
    private final FaqCategoryItemSelectedListener mItemClickListener;
    /**
     * Indexed by binding position, so its order must match the adapter's rows; only read when the
     * context is an MplFAQCategoryActivity.
     */
    private final List<ResponseData> mFaqCategoryList;
    private final List<String> mSubCategoryList;

    public FaqCategoryItemHolder(Context context, View itemView, List<ResponseData> list,
                                 List<String> subCategoryList, FaqCategoryItemSelectedListener itemClickListener) {
        super(itemView);
        mContext = context;
        mFaqCategory = itemView.findViewById(R.id.list_item_text_view);
        mFaqNumber = itemView.findViewById(R.id.list_item_text_number);
        ImageView indicatorBtn = itemView.findViewById(R.id.group_indicator_btn);

        Drawable indicatorDrawable;
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.right_arrow);

        indicatorBtn.setImageDrawable(indicatorDrawable);
        RelativeLayout faqQuestionLayout = itemView.findViewById(R.id.qsLyt);
        // Both the whole row and the title text are clickable, so a tap on either one reaches the
        // same onClick.
        faqQuestionLayout.setOnClickListener(this);
        mFaqCategory.setOnClickListener(this);
        mDivider = itemView.findViewById(R.id.qs_divider);
        mFaqCategoryList = list;
        mItemClickListener = itemClickListener;
        mSubCategoryList = subCategoryList;
    }

    public View getDivider() {
        return mDivider;
    }

    public TextView getFaqCategory() {
        return mFaqCategory;
    }

    public TextView getFaqNumber() {
        return mFaqNumber;
    }

    @Override
    public void onClick(View view) {
        // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or being
        // removed, and this check stops that value from being used as a list index.
        if (getBindingAdapterPosition() > -1) {
            // If the context is neither activity, or the matching list is null, the tap does
            // nothing.
            if (mContext instanceof MplFAQCategoryActivity && mFaqCategoryList != null) {
                mItemClickListener.onFaqCategorySelected(getBindingAdapterPosition(), mFaqCategoryList.get(
                        getBindingAdapterPosition()).getTitle());
            } else if (mContext instanceof MplFAQFromAssetsActivity && mSubCategoryList != null) {
                mItemClickListener.onFaqCategorySelected(getBindingAdapterPosition(), mSubCategoryList.get(
                        getBindingAdapterPosition()));
            }
        }
    }
}
