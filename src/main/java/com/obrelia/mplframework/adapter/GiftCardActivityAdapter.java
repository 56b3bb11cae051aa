/*
 * Lists gift cards as rows that show a masked card alias and a right arrow, for picking one card.
 * Taps on a row's clickable layout go to a single static listener with the row's binding position,
 * and the adapter itself keeps no selection state.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;

import java.util.List;

/**
 * Custom Adapter of for gift list in gift card activity
 */

public class GiftCardActivityAdapter extends RecyclerView.Adapter<GiftCardActivityAdapter.GiftCardItemHolder> {

    /**
     * Static, so one listener is shared by every instance. The static holder class reads it
     * directly without a reference to the adapter.
     */
    private static OnItemClickListener mItemClickListener;
    private final List<Cards> mGiftCardList;

    public GiftCardActivityAdapter(List<Cards> mGiftCardList) {
        this.mGiftCardList = mGiftCardList;
    }

    /**
     * Must be set before the first tap, because onClick calls the listener directly.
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

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GiftCardItemHolder holder, int position) {
        Cards item = mGiftCardList.get(position);
        if (item != null) {
            // Shows the alias after four asterisks, e.g. alias "1234" becomes "****1234".
            holder.mCardNumber.setText("****" + item.getCardAlias());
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
        void onGiftCardSelected(int position);
    }


    /**
     * View holder of gift card item
     */

    public static class GiftCardItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mCardNumber;

        public GiftCardItemHolder(View itemView) {
            super(itemView);
            mCardNumber = itemView.findViewById(R.id.card_number);
            ImageView rightArrowIcon = itemView.findViewById(R.id.right_arrow_icon);
            RelativeLayout giftCardClickableLayout = itemView.findViewById(R.id.gift_card_lyt);
            // The arrow is forced visible here. The same gift_card_row layout is also inflated by
            // GiftCardAdapter, which leaves the arrow as the layout sets it.
            rightArrowIcon.setVisibility(View.VISIBLE);
            giftCardClickableLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed or rebound, and that value is passed on unchanged.
            mItemClickListener.onGiftCardSelected(getBindingAdapterPosition());
        }
    }
}
