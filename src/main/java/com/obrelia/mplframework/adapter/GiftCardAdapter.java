/*
 * Lists gift cards with a masked alias, the current balance and, in edit mode, a check circle for
 * choosing cards. Each bind draws the check from the model's selected flag. A tap on the check
 * flips the drawn icon at once, based on that same flag, and then reports the position to a static
 * listener. The model's flag is not changed here, so the next bind redraws from whatever the
 * listener set.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;

import java.util.List;

/**
 * Custom Adapter of for gift card list
 */

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardItemHolder> {

    private static OnItemClickListener mItemClickListener;
    private final List<Cards> mGiftCardList;
    /**
     * Read in the holder constructor, so it decides check visibility and clickability once per
     * holder. The holder class is non-static so it can reach this field, the context and the list.
     */
    private final boolean isEditModeOn;
    private final Context mContext;

    public GiftCardAdapter(List<Cards> mGiftCardList, Context context, boolean isEditModeOn) {
        this.mGiftCardList = mGiftCardList;
        this.mContext = context;
        this.isEditModeOn = isEditModeOn;
    }

    /**
     * Static, so the last listener set here is shared by every instance of this adapter.
     */
    public static void SetmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public GiftCardItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_card_row, viewGroup, false);
        return new GiftCardItemHolder(view);
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull GiftCardItemHolder holder, int position) {
        Cards item = mGiftCardList.get(position);
        if (item != null) {
            holder.mCardNumber.setText("****".concat(item.getCardAlias()));
            // The balance string is parsed as a float and shown with two decimals, e.g. "12.5"
            // becomes "$12.50". A non-numeric string throws NumberFormatException, and a null one
            // throws NullPointerException.
            holder.mCardAmount.setText("$".concat(String.format("%.2f", Float.parseFloat(item.getCurrentBalance()))));
            // Both branches set a drawable, so a recycled holder never shows another card's check
            // state.
            if (item.isSelected())
                holder.mCheckbox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_check_selected));
             else
                holder.mCheckbox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_check_unselected));
        }
    }

    @Override
    public int getItemCount() {
        return mGiftCardList != null ? mGiftCardList.size() : 0;
    }

    /**
     * Interface to get pick item
     */
    public interface OnItemClickListener {
        void onCheckboxClick(int position);
    }

    /**
     * View holder of gift card item
     */
    public class GiftCardItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mCardNumber;
        private final TextView mCardAmount;
        private final ImageView mCheckbox;

        public GiftCardItemHolder(View itemView) {
            super(itemView);
            mCardNumber = itemView.findViewById(R.id.card_number);
            mCardAmount = itemView.findViewById(R.id.card_amount);
            mCheckbox=itemView.findViewById(R.id.gift_card_checkBox);
            // Outside edit mode the check is GONE and gets no click listener, so onClick is never
            // reached for those rows.
            if (isEditModeOn) {
                mCheckbox.setVisibility(View.VISIBLE);
                mCheckbox.setOnClickListener(this);
            } else
                mCheckbox.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only taps on the check circle that have a valid binding position are handled.
            // NO_POSITION occurs while the row is being detached or rebound.
            if (v.getId() == R.id.gift_card_checkBox && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                //to manage the selection
                if (mGiftCardList != null && !mGiftCardList.isEmpty() && !mGiftCardList.get(getBindingAdapterPosition()).isSelected()) {
                    mCheckbox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_check_selected));
                } else {
                    mCheckbox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_check_unselected));
                }
                // The position goes to the listener after the icon change, and the model's
                // isSelected is left as it was.
                mItemClickListener.onCheckboxClick(getBindingAdapterPosition());
            }
        }
    }
}
