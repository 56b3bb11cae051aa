/*
 * Shows a gift card's transaction history, one row per transaction, with the time, a description
 * and an amount. When the transaction info names a redemption, merge or reload, the description is
 * a label taken from the ResponseData passed in; otherwise it is the raw info text. Rows reuse the
 * transaction_row layout with its divider, memo and receipt check hidden, and no click handlers
 * are attached.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.giftcard.ListPrepaidTransResponse;
import com.obrelia.mplframework.model.giftcard.ResponseData;
import com.obrelia.mplframework.views.MplTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to show gift card history
 */
public class GiftCardHistoryAdapter extends RecyclerView.Adapter<GiftCardHistoryAdapter.GiftCardItemHolder> {
    private final Context mContext;
    private final ResponseData mResponseData;

    /**
     * The empty list is replaced by the constructor argument, so a null argument leaves this null,
     * and getItemCount then reports 0.
     */
    private List<ListPrepaidTransResponse> mGiftCardHistoryList = new ArrayList<>();


    public GiftCardHistoryAdapter(List<ListPrepaidTransResponse> mGiftCardHistory, ResponseData mResponseData, Context mContext) {
        this.mGiftCardHistoryList = mGiftCardHistory;
        this.mContext = mContext;
        this.mResponseData = mResponseData;
    }

    @NonNull
    @Override
    public GiftCardItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_row, viewGroup, false);
        return new GiftCardItemHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull GiftCardItemHolder holder, int position) {
        ListPrepaidTransResponse item = mGiftCardHistoryList.get(position);
        if (item != null) {
            holder.mTimeOfActivity.setText(item.getTransactionTime());
            // Matching is done on the lowercased info, checked in the order redemption, merge,
            // reload, and the first match wins. For example, "Card Redemption" contains "redem"
            // and shows getRedeem(), and text with both "merge" and "reload" shows getMerge().
            // getInfo() must not be null.
            if (item.getInfo().toLowerCase().contains("redem"))
                holder.mActivityDescription.setText(mResponseData.getRedeem());
            else
            if (item.getInfo().toLowerCase().contains("merge"))
                holder.mActivityDescription.setText(mResponseData.getMerge());
            else
            if (item.getInfo().toLowerCase().contains("reload"))
                holder.mActivityDescription.setText(mResponseData.getReload());
            else
                holder.mActivityDescription.setText(item.getInfo());
            // The amount gets the currency_code string as a prefix and two decimals, e.g. 5.5
            // shows as "5.50" after the prefix. getAmount must return a floating or decimal type
            // for %.2f to accept it.
            holder.mAmountOfTxn.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.currency_code) + String.format("%.2f", item.getAmount()));
        }
    }


    public static class GiftCardItemHolder extends RecyclerView.ViewHolder {
        TextView mActivityDescription;
        View mDivider;
        ImageView mReceiptCheckBox;
        TextView mMemo;
        TextView mAmountOfTxn;
        TextView mTimeOfActivity;

        public GiftCardItemHolder(View itemView) {
            super(itemView);
            mTimeOfActivity = itemView.findViewById(R.id.history_date_time_tv);
            mActivityDescription = itemView.findViewById(R.id.history_address_tv);
            mAmountOfTxn = itemView.findViewById(R.id.history_price_tv);
            // The memo view is cast to MplTextView, so the layout must use that class for this id,
            // although the field is a plain TextView.
            mMemo=(MplTextView) itemView.findViewById(R.id.history_memo_tv);
            mReceiptCheckBox=itemView.findViewById(R.id.receipt_checkBox);
            mDivider=itemView.findViewById(R.id.transaction_history_divider1);
            // These three parts of the row are hidden for every history entry; only the time,
            // description and amount are used.
            mDivider.setVisibility(View.GONE);
            mMemo.setVisibility(View.GONE);
            mReceiptCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mGiftCardHistoryList != null ? mGiftCardHistoryList.size() : 0;
    }
}
