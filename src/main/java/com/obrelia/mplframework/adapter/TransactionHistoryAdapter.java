/*
 * Shows receipts as rows with a localized date, site name, amount with currency, an optional memo
 * and, in edit mode, a check mark. Edit mode is fixed per adapter and applied as each holder is
 * built. A tap on a row, or on its check mark, moves the selected count held by the AppFlagHolder
 * singleton up or down. It then reports the position and the new count to the listener from
 * setmItemClickListener, which has to be set before any tap. The adapter reads each receipt's
 * isSelected flag but never writes it, so a rebind draws the check mark from that flag alone.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.receipt.Receipt;
import com.obrelia.mplframework.model.receipt.Receipts;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/**
 * Adapter for Transaction History recyclerview in TransactionHistoryFragment
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionItemHolder> {
    /**
     * The caller's list, kept by reference; updateNotes writes memos directly into its receipts.
     */
    private final List<Receipts> mReceiptList;
    /**
     * Read only in the holder constructor, so it applies to every holder this adapter creates.
     */
    private final boolean mIsEditModeOn;
    private final Context mContext;
    /**
     * Invoked without a null check in onClick, so it has to be set before the first tap.
     */
    private OnItemClickListener mItemClickListener;

    public TransactionHistoryAdapter(List<Receipts> countries, Context context, boolean isEditModeOn) {
        this.mReceiptList = countries;
        this.mContext = context;
        this.mIsEditModeOn = isEditModeOn;
    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_row, parent, false);
        return new TransactionItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryAdapter.TransactionItemHolder holder, int position) {

        // The row is bound only when the wrapped receipt is non-null.
        Receipt receipt = mReceiptList.get(position).getReceipt();
        if (receipt != null) {
            String strTransactionDate = null;
            if (receipt.getDateAndTime() != null) {
                // Both branches parse with the utcTimeFormat pattern. Germany and Norway product
                // types format with exceptedFormat, and every other type uses
                // exceptedFormat_history.
                if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
                    strTransactionDate = Utility.uTCToLocal(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.utcTimeFormat), $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.exceptedFormat), receipt.getDateAndTime());
                } else {
                    strTransactionDate = Utility.uTCToLocal(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.utcTimeFormat), $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.exceptedFormat_history), receipt.getDateAndTime());
                }
            }

            if (strTransactionDate != null && !strTransactionDate.isEmpty()) {
                // Uppercases the first character and lowercases the rest, so "MONDAY 3" becomes
                // "Monday 3". Then it removes every occurrence of the dot resource string.
                holder.mTimeDate.setText(strTransactionDate.substring(0, 1).toUpperCase() + strTransactionDate.substring(1).toLowerCase().replace($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.dot), ""));
            }
            holder.mAdrees.setText(receipt.getSiteName());

            if (!TextUtils.isEmpty(receipt.getTotalTransactionAmount())) {
                // Norway, Germany and Bene put the currency after the amount with a space, so
                // 12.50 with currency C gives "12.50 C". Other types prepend it with no space,
                // giving "C12.50".
                if (Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    holder.mPrice.setText(receipt.getTotalTransactionAmount() + " " + receipt.getCurrency());
                } else {
                    holder.mPrice.setText(receipt.getCurrency() + receipt.getTotalTransactionAmount());
                }
            } else {
                // Cleared explicitly so a recycled row does not keep an old amount.
                holder.mPrice.setText("");
            }
            String memo = receipt.getMemo();
            // With a memo, its layout, divider and text are shown. Without one, the memo and its
            // layout are removed, but the divider stays INVISIBLE and keeps its space.
            if (memo != null && !TextUtils.isEmpty(memo)) {
                holder.mHistoryLyt.setVisibility(View.VISIBLE);
                holder.mDivider.setVisibility(View.VISIBLE);
                holder.mMemo.setVisibility(View.VISIBLE);
                holder.mMemo.setText(memo);
            } else {
                holder.mMemo.setVisibility(View.GONE);
                holder.mHistoryLyt.setVisibility(View.GONE);
                holder.mDivider.setVisibility(View.INVISIBLE);
            }
            // The check icon is redrawn from the receipt's flag on every bind.
            if (!receipt.isSelected())
                holder.mReceiptCheckBox.setImageResource(R.drawable.circle_check_unselected);
            else
                holder.mReceiptCheckBox.setImageResource(R.drawable.circle_check_selected);
        }

    }

    @Override
    public int getItemCount() {
        return null != mReceiptList ? mReceiptList.size() : 0;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * The position has to be valid and its receipt non-null; only that row is rebound afterward.
     */
    public void updateNotes(int position, String updatedNote) {
        mReceiptList.get(position).getReceipt().setMemo(updatedNote);
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onAddressItemClick(int position, int selectedCount);
    }

    /******** ViewHolder Class  ********/
    /**
     * View Holder for transaction history row item
     */
    public class TransactionItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MplTextView mTimeDate;
        MplTextView mAdrees;
        MplTextView mPrice;
        MplTextView mMemo;
        LinearLayout mChildLayout;
        RelativeLayout mHistoryLyt;
        ImageView mReceiptCheckBox;
        View mDivider;

        /**
         * Constructor for transaction history row item
         *
         * @param itemView
         */

        public TransactionItemHolder(View itemView) {
            super(itemView);

            mTimeDate = itemView.findViewById(R.id.history_date_time_tv);
            mAdrees = itemView.findViewById(R.id.history_address_tv);
            mPrice = itemView.findViewById(R.id.history_price_tv);
            mMemo = itemView.findViewById(R.id.history_memo_tv);
            mChildLayout = itemView.findViewById(R.id.transaction_childItemLayout);
            mChildLayout.setOnClickListener(this);
            mHistoryLyt = itemView.findViewById(R.id.history_memo_lyt);
            mReceiptCheckBox = itemView.findViewById(R.id.receipt_checkBox);
            mDivider = itemView.findViewById(R.id.transaction_history_divider1);
            // Only in edit mode does the check mark get the handler. The row itself always has
            // one, so row taps change the count even outside edit mode.
            if (mIsEditModeOn) {
                mReceiptCheckBox.setVisibility(View.VISIBLE);
                mReceiptCheckBox.setOnClickListener(this);
            } else {
                mReceiptCheckBox.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.transaction_childItemLayout || v.getId() == R.id.receipt_checkBox) {
                Receipt receipt = null;
                // When the holder has no current position, receipt stays null, so the branch below
                // takes the select path, and the listener call is skipped.
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    receipt = mReceiptList.get(getBindingAdapterPosition()).getReceipt();
                }
                // The toggle follows the receipt's flag, not the icon. Deselecting never takes the
                // count below zero: a count of 0 stays 0.
                if (receipt != null && receipt.isSelected()) {
                    mReceiptCheckBox.setImageResource(R.drawable.circle_check_unselected);
                    if (AppFlagHolder.getInstance().getSelectedCount() != 0)
                        AppFlagHolder.getInstance().setSelectedCount(AppFlagHolder.getInstance().getSelectedCount() - 1);
                } else {
                    mReceiptCheckBox.setImageResource(R.drawable.circle_check_selected);
                    // Selecting adds one to the shared count, so a count of 2 becomes 3.
                    AppFlagHolder.getInstance().setSelectedCount(AppFlagHolder.getInstance().getSelectedCount() + 1);
                }
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener receives the count after this tap, for example 3 after a third
                    // receipt is selected.
                    mItemClickListener.onAddressItemClick(getBindingAdapterPosition(), AppFlagHolder.getInstance().getSelectedCount());
                }
            }
        }
    }
}
