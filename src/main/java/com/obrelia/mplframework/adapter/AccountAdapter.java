/*
 * Binds a list of Cards to rows that show a masked card alias, a card-brand icon or a delete
 * label, and a marker for the default card. onBindViewHolder picks visibility, typeface and text
 * for each card, and Utility's Germany and Bene product checks override the default-card rules.
 * Taps on a loyalty row's edit view go to one listener held in a static field, which every
 * instance shares and which must be set through SetOnItemClickListener before any tap. appendData
 * swaps the whole list and redraws every row.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/**
 * Account Adapter to show the customer's account cards
 */

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountItemHolder> {

    private final Context mContext;

    /**
     * Not final because appendData replaces it; it may be null, which getItemCount treats as an
     * empty list.
     */
    private List<Cards> list;

    /**
     * A non-static inner class, so onClick can read the adapter's list to check the tapped card's
     * account type.
     */
    public class AccountItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // each data item is a card row (card number and icon)
        private final ImageView mCardIcon;
        private final ImageView mCardSelectedIcon;

        private final MplTextView mCardNumber;

        private final MplTextView mEdit;

        private final View listLastDivider;

        private AccountItemHolder(View v) {
            super(v);
            mCardIcon = v.findViewById(R.id.account_card_type);
            mCardSelectedIcon = v.findViewById(R.id.selected_item);
            mCardNumber = v.findViewById(R.id.account_card_number);
            mEdit = v.findViewById(R.id.item_edit);
            listLastDivider = v.findViewById(R.id.account_divider);
            // Only the edit view takes taps; the rest of the row has no click handling here.
            mEdit.setOnClickListener(this);
        }

        /**
         * Only loyalty cards report a tap, with the holder's adapter position; other account types
         * ignore it. The static listener is called without a null check.
         */
        @Override
        public void onClick(View view) {

            //Card Type Loyality
            if (list.get(getPosition()).getAccountType().equalsIgnoreCase("LOYALTY"))
                mItemClickListener.onLoyalityDeleteClick(getPosition());
        }
    }

    /**
     * Static, so one listener serves all AccountAdapter instances and the last call to
     * SetOnItemClickListener wins.
     */
    private static OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onLoyalityDeleteClick(int itemPosition);
    }


    public AccountAdapter(Context context, List<Cards> list) {
        mContext = context;
        this.list = list;

    }

    public static void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public @NonNull
    AccountItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_payment_clubcard_row, parent, false);
        AccountItemHolder vh = new AccountItemHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull AccountItemHolder holder, int position) {
        String accountName;
        Cards cards = list.get(position);
        // The marker and bold number appear only when there is more than one card; a single
        // default card shows as normal text with the marker hidden.
        if (cards.isDefault() && list.size() > 1) {
            holder.mCardSelectedIcon.setVisibility(View.VISIBLE);
            holder.mCardNumber.setTypeface(null, Typeface.BOLD);
        } else {
            holder.mCardSelectedIcon.setVisibility(View.INVISIBLE);
            holder.mCardNumber.setTypeface(null, Typeface.NORMAL);
        }
        // These checks run after the default-card step and override its marker visibility: Germany
        // always shows it, and Bene always hides it and removes the edit view from layout.
        if (Utility.isProductTypeGermany()) {
            holder.mCardSelectedIcon.setVisibility(View.VISIBLE);
        } else if (Utility.isProductTypeBene()) {
            // if product type is BENE then hide the selection and the edit option
            holder.mCardSelectedIcon.setVisibility(View.INVISIBLE);
            holder.mEdit.setVisibility(View.GONE);
        }
        // Example: alias "1234" becomes "****1234" in the default case; Germany first passes the
        // alias through Utility.maskLastDigit, and Bene shows it with no prefix.
        if (Utility.isProductTypeGermany()) {
            accountName = String.format("****%s", Utility.maskLastDigit(cards.getCardAlias()));
        } else if (Utility.isProductTypeBene()) {
            accountName = cards.getCardAlias();
        } else {
            accountName = String.format("****%s", cards.getCardAlias());
        }
        // Loyalty rows turn the edit view into a delete label and hide the brand icon; every other
        // type gets its brand icon from getCardIcon.
        if (cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
            if (Utility.isProductTypeGermany()) {
                holder.listLastDivider.setVisibility(View.INVISIBLE);
            }
            holder.mEdit.setText($InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.delete));
            holder.mCardIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.mCardIcon.setVisibility(View.VISIBLE);
            holder.mCardIcon.setImageResource(getCardIcon(cards.getCardType(), holder.mCardIcon));
        }
        // Only the Bene branch can give an empty name, since the other two always add "****"; in
        // that case the row keeps its previous text.
        if (!TextUtils.isEmpty(accountName)) {
            holder.mCardNumber.setText(accountName);
        }

    }

    /**
     * Maps the card type to a drawable id and, as a side effect, sets the matching accessibility
     * description on the view. CardType.valueOf throws IllegalArgumentException when the
     * upper-cased type names no constant.
     */
    private int getCardIcon(String cardType, ImageView view) {
        CardType card = CardType.valueOf(cardType.toUpperCase());

        switch (card) {
            case VISA:
                view.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.visa_logo));
                return R.drawable.ic_account_visa;

            case AMEX:
                view.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.amex_logo));

                return R.drawable.ic_account_amex;

            case MASTERCARD:
                view.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));

                return R.drawable.ic_account_master;

            // Other constants get 0 and leave the content description unchanged.
            default:
                return 0;
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<Cards> accountList) {
        list = accountList;
        notifyDataSetChanged();
    }
}
