/*
 * Binds saved payment entries (Cards) into RecyclerView rows that each hold two alternative
 * sections: a card section used only for G_PAY and a shared section used for PAYPAL,
 * bank-transfer, CREDIT and LOYALTY entries. onBindViewHolder picks the section from the account
 * type and hands off to a per-type helper. The helpers share highLightCardImage to map a card type
 * to a logo, and handleDefaultCardUIForPayPalAndLoyalty to mark the selected row and hide the last
 * row's divider. Holders read the adapter's list on click, and only LOYALTY rows outside the
 * Germany product type reach the listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.FontCache;
import com.obrelia.mplframework.views.MplTextView;

import java.util.ArrayList;
import java.util.List;

public class PreTransactionSummaryAdapter extends RecyclerView.Adapter<PreTransactionSummaryAdapter.PreTransactionSummaryItemHolder> {

    /**
     * String lookups in setUIForPayPalAccounts and highLightCardImage check this for null first,
     * and a null context skips those branches.
     */
    private final Context mContext;
    /**
     * Starts empty so the one-argument constructor can be followed by appendData; the two-argument
     * constructor replaces it with the caller's own list object, which appendData then clears and
     * refills in place.
     */
    private List<Cards> mPreTransactionSummaryModelList = new ArrayList<>();
    /**
     * Null until SetOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public PreTransactionSummaryAdapter(Context mContext, List<Cards> mPreTransactionSummaryModelList) {
        this.mContext = mContext;
        this.mPreTransactionSummaryModelList = mPreTransactionSummaryModelList;
    }

    /**
     * Keeps the field's empty list, so rows appear only after appendData.
     */
    public PreTransactionSummaryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the contents rather than adding to them: the list is cleared, refilled from mList,
     * and every row is redrawn by a full data-set change, hence the suppressed lint warning.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<Cards> mList) {
        mPreTransactionSummaryModelList.clear();
        mPreTransactionSummaryModelList.addAll(mList);
        notifyDataSetChanged();
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list is null only if the two-argument constructor got null; a count of zero then
        // keeps onBindViewHolder from running.
        return mPreTransactionSummaryModelList != null ? mPreTransactionSummaryModelList.size() : 0;
    }

    @NonNull
    @Override
    public PreTransactionSummaryItemHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // attachToRoot false lets the row take the parent's layout params while the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pre_transaction_summary_row, parent, false);
        return new PreTransactionSummaryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreTransactionSummaryItemHolder holder, final int position) {
        final Cards cards = mPreTransactionSummaryModelList.get(position);
        // A null or empty account type becomes the empty string, which matches no case below, so
        // that row's views are not changed.
        String accountType = "";
        if (!TextUtils.isEmpty(cards.getAccountType())) {
            accountType = cards.getAccountType();
        }
        // Matching is exact and case sensitive, so only these upper-case names reach the helpers.
        // Each case sets the visibility of both sections because a holder can be reused for a row
        // of another type.
        switch (accountType) {

            case "PAYPAL":
            case "BANCONTACT":
            case "IDEAL":
            case "GIROPAY":
            case "CREDIT":
                holder.getPaypalLayout().setVisibility(View.VISIBLE);
                holder.getCardItemLayout().setVisibility(View.GONE);
                holder.getCardItemLayout().setVisibility(View.GONE);
                holder.getPaypalLayout().setVisibility(View.VISIBLE);
                setUIForPayPalAccounts(cards, holder);
                handleDefaultCardUIForPayPalAndLoyalty(holder,position,cards);
                break;
            case "LOYALTY":
                handleDefaultCardUIForPayPalAndLoyalty(holder,position,cards);
                // Hides the upper divider only on the last row, e.g. position 2 of 3 entries.
                if (mPreTransactionSummaryModelList.size() > 0 && mPreTransactionSummaryModelList.size() - 1 == position) {
                    holder.mDivider.setVisibility(View.GONE);
                }
                holder.getCardItemLayout().setVisibility(View.GONE);
                setUIForLoyaltyCardType(holder, cards);
                break;
            case "G_PAY":
                holder.getPaypalLayout().setVisibility(View.GONE);
                holder.getCardItemLayout().setVisibility(View.VISIBLE);
                setUIForWallets(holder, cards);
                break;
        }


    }

    /**
     * Fills the header text, secondary text and logo of the shared section by account type,
     * compared ignoring case. IDEAL and BANCONTACT hide the secondary text while GIROPAY shows it
     * again, since a reused holder may come from a row that hid it.
     */
    private void setUIForPayPalAccounts(Cards cards, PreTransactionSummaryItemHolder holder) {
        holder.getPayPalDetailLayout().setVisibility(View.VISIBLE);
        if (mContext != null && "PAYPAL".equalsIgnoreCase(cards.getAccountType())) {
            holder.getPayPalText().setText((!TextUtils.isEmpty(cards.getNickName())) ? cards.getNickName() : $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.paypal_nickname));
            if (cards.getEmail() != null) {
                holder.getPayPalEmailTxt().setText(cards.getEmail());
            }
            holder.getImageType().setImageResource(R.drawable.paypal_logo);

        } else if(mContext != null && "CREDIT".equalsIgnoreCase(cards.getAccountType())){
            // A null card type leaves the header text empty. The card image below is set only
            // when the card type is known.
            holder.getPayPalText().setText(CardType.AMEX.name().equalsIgnoreCase(cards.getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.american_exp_header_text) : cards.getCardType());
            // The alias follows four asterisks, e.g. alias 4321 gives ****4321.
            holder.getPayPalEmailTxt().setText(String.format("****%s", cards.getCardAlias()));
            // With a null card type the logo view is not changed.
            if (cards.getCardType() != null && holder.getImageType() != null) {
                highLightCardImage(cards.getCardType(), holder.getImageType(), holder);
            }
        } else if(mContext != null && "IDEAL".equalsIgnoreCase(cards.getAccountType())){
            holder.getPayPalText().setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_ideal));
            holder.getPayPalEmailTxt().setVisibility(View.GONE);
            holder.getImageType().setImageResource(R.drawable.ideal_logo);
        }else if(mContext != null && "BANCONTACT".equalsIgnoreCase(cards.getAccountType())){
            holder.getPayPalText().setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_bancontact));
            holder.getPayPalEmailTxt().setVisibility(View.GONE);
            holder.getImageType().setImageResource(R.drawable.bancontact_logo);
        }else if(mContext != null && "GIROPAY".equalsIgnoreCase(cards.getAccountType())){
            holder.getPayPalText().setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.giro_pay_text));
            holder.getPayPalEmailTxt().setVisibility(View.VISIBLE);
            holder.getPayPalEmailTxt().setText(mContext.getText(R.string.giro_pay_description));
            holder.getImageType().setImageResource(R.drawable.giropay_logo);
        }
    }

    /**
     * A selected wallet entry shows the selection icon and a bold nickname; others hide the icon
     * with INVISIBLE, keeping its space, and use normal weight. The divider is hidden for every
     * wallet row.
     */
    private void setUIForWallets(PreTransactionSummaryItemHolder holder, Cards cards) {
        if (cards.isSelected() && mPreTransactionSummaryModelList.size() > 0) {
            holder.getSelectedCardIcon().setVisibility(View.VISIBLE);
            if (holder.getCardNumber() != null) {
                holder.getCardNumber().setTypeface(null, Typeface.BOLD);
            }
        } else {
            holder.getSelectedCardIcon().setVisibility(View.INVISIBLE);
            if (holder.getCardNumber() != null) {
                holder.getCardNumber().setTypeface(null, Typeface.NORMAL);
            }
        }
        if (holder.getCardNumber() != null) {
            holder.getCardNumber().setText(cards.getNickName());
        }
        holder.mDivider.setVisibility(View.GONE);
        if (cards.getCardType() != null && holder.getCardIcon() != null) {
            highLightCardImage(cards.getCardType(), holder.getCardIcon(), holder);
        }

    }

    /**
     * Upper-cases cardType and looks it up by name in PaymentType, e.g. "visa" becomes VISA and
     * shows ic_visa with its description. A name that is not a constant makes valueOf throw
     * IllegalArgumentException, which is caught and logged, leaving the image as it was; a
     * constant without its own case hides the image but keeps its space.
     */
    private void highLightCardImage(String cardType, final ImageView logoImageview, final PreTransactionSummaryItemHolder holder) {
        // Runs before the lookup, so the card section is re-enabled at full opacity even for an
        // unknown type.
        holder.getCardItemLayout().setEnabled(true);
        holder.getCardItemLayout().setAlpha(1);
        try {
            PaymentType paymentType = PaymentType.valueOf(cardType.toUpperCase());
            switch (paymentType) {
                // GOOGLE_PAY and GIROPAY set the image without changing its visibility.
                case GOOGLE_PAY: {
                    logoImageview.setImageResource(R.drawable.google_pay_logo);
                    break;

                }
                case VISA: {
                    logoImageview.setVisibility(View.VISIBLE);
                    logoImageview.setImageResource(R.drawable.ic_visa);
                    if (mContext != null) {
                        logoImageview.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.visa_logo));
                    }
                    break;

                }
                case MASTERCARD: {
                    logoImageview.setVisibility(View.VISIBLE);
                    logoImageview.setImageResource(R.drawable.ic_account_master);
                    if (mContext != null) {
                        logoImageview.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));
                    }
                    break;

                }
                case AMEX: {
                    logoImageview.setVisibility(View.VISIBLE);
                    logoImageview.setImageResource(R.drawable.ic_amex);
                    if (mContext != null) {
                        logoImageview.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.amex_logo));
                    }
                    break;
                }
                case DISCOVER: {
                    logoImageview.setVisibility(View.VISIBLE);
                    logoImageview.setImageResource(R.drawable.ic_discover);
                    if (mContext != null) {
                        logoImageview.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.discover_card_logo));
                    }
                    break;
                }
                case GIROPAY: {
                    logoImageview.setImageResource(R.drawable.giropay_logo);
                    break;
                }
                default:
                    logoImageview.setVisibility(View.INVISIBLE);
            }
        } catch (IllegalArgumentException ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }

    }

    /**
     * Shows a loyalty entry in the shared section with only its masked alias; the secondary text
     * and logo are hidden first. Under the Germany product type the alias first goes through
     * Utility.maskLastDigit and no logo lookup is made; otherwise highLightCardImage can make the
     * logo visible again for a known card type, and the divider is hidden.
     */
    private void setUIForLoyaltyCardType(PreTransactionSummaryItemHolder holder, Cards cards) {
        holder.getPaypalLayout().setVisibility(View.VISIBLE);
        holder.getPayPalEmailTxt().setVisibility(View.GONE);
        holder.getImageType().setVisibility(View.GONE);
        if (Utility.isProductTypeGermany()) {
            holder.getPayPalText().setText(String.format("****%s", Utility.maskLastDigit(cards.getCardAlias())));
        } else {
            holder.getPayPalText().setText(String.format("****%s", cards.getCardAlias()));
        }
        if (!Utility.isProductTypeGermany() && cards.getCardType() != null && holder.getCardIcon() != null) {
            highLightCardImage(cards.getCardType(), holder.getImageType(), holder);
        }
        // Repeats the font choice made by handleDefaultCardUIForPayPalAndLoyalty, which runs first
        // for LOYALTY rows.
        if (cards.isSelected()) {
            holder.getPayPalText().setTypeface(FontCache.get("fonts/EMprint-Semibold.ttf", mContext));
        } else {
            holder.getPayPalText().setTypeface(FontCache.get("fonts/EMprint-Regular.ttf", mContext));
        }
        if (!Utility.isProductTypeGermany()) {
            holder.mDivider.setVisibility(View.GONE);
        }
    }
    /**
     * Reached only from matched switch cases, so the account type is non-empty here.
     */
    private void handleDefaultCardUIForPayPalAndLoyalty(PreTransactionSummaryItemHolder holder, int position, Cards cards) {
        if (cards.isSelected()) {
            holder.getCardSelectedIcon().setVisibility(View.VISIBLE);
            holder.getPayPalText().setTypeface(FontCache.get("fonts/EMprint-Semibold.ttf", mContext));
        } else {
            holder.getCardSelectedIcon().setVisibility(View.INVISIBLE);
            holder.getPayPalText().setTypeface(FontCache.get("fonts/EMprint-Regular.ttf", mContext));
        }
        // Under the Germany product type a loyalty entry shows the selection icon whatever its
        // selected flag.
        if (Utility.isProductTypeGermany() && cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
            holder.getCardSelectedIcon().setVisibility(View.VISIBLE);
        }
        // Only the last row hides the card divider, e.g. position 4 of 5 entries.
        if (position == mPreTransactionSummaryModelList.size()-1) {
            holder.mCardDivider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the row's views once per inflated layout and listens for clicks on the shared
     * section, its header text and the card section.
     */
    public class PreTransactionSummaryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ViewGroup payPalDetailLayout;
        private final TextView mPayPalText;
        private final TextView mPayPalEmailTxt;
        /**
         * Package-visible so the adapter sets it directly; it has no getter, as mCardDivider has
         * none.
         */
        View mDivider;
        private RelativeLayout mCardItemLayout;
        private ImageView mCardIcon;
        private final ImageView mCardSelectedIcon;
        private final ImageView mImageType;
        private MplTextView mCardNumber;
        private final RelativeLayout mPaypalLayout;
        View mCardDivider;
        private ImageView mSelectedCardIcon;


        /**
         * Both sections' views are looked up for every row, because a reused holder may later show
         * either section.
         */
        PreTransactionSummaryItemHolder(View view) {
            super(view);
            payPalDetailLayout = view.findViewById(R.id.paypal_details_lyt);
            mPayPalText = view.findViewById(R.id.pretransaction_paypal_text);
            mPayPalEmailTxt = view.findViewById(R.id.paypal_pretransaction_emailid);
            mCardSelectedIcon = view.findViewById(R.id.pre_transaction_summary_card_selected);
            mPaypalLayout = view.findViewById(R.id.pretransaction_paypal_layout);
            mDivider = view.findViewById(R.id.pretransaction_paypal_divider);
            mImageType = view.findViewById(R.id.paypal_card_type);
            // Item clicks are handled in onClick
            mPaypalLayout.setOnClickListener(this);
            mPayPalText.setOnClickListener(this);
            initCreditCardUI(view);
        }

        private void initCreditCardUI(View view) {
            mCardItemLayout = view.findViewById(R.id.card_item_layout);
            mCardIcon = view.findViewById(R.id.pretransaction_card_type);
            mCardNumber = view.findViewById(R.id.pre_transaction_summary_card_number);
            mCardDivider = view.findViewById(R.id.pretransaction_card_divider);
            mSelectedCardIcon = view.findViewById(R.id.pre_transaction_summary_selected_icon);
            mCardItemLayout.setOnClickListener(this);
        }

        public ViewGroup getPayPalDetailLayout() {
            return payPalDetailLayout;
        }

        /**
         * Reads the entry at the holder's current adapter position. If the holder is unbound,
         * getBindingAdapterPosition returns NO_POSITION (-1) and get throws; that, like a null
         * account type, is caught and logged, so the click is dropped.
         */
        @Override
        public void onClick(View v) {
            try {
                List<Cards> mGetCards = mPreTransactionSummaryModelList;
                if (mGetCards != null && mItemClickListener != null) {
                    Cards loyaltyCard = mGetCards.get(getBindingAdapterPosition());
                    if (loyaltyCard.getAccountType().equalsIgnoreCase("LOYALTY") && !Utility.isProductTypeGermany()) {
                        mItemClickListener.onClubcardItemClick(getBindingAdapterPosition());
                    }
                }
            } catch (Exception ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
            }
        }

        private ImageView getCardIcon() {
            return mCardIcon;
        }

        private RelativeLayout getCardItemLayout() {
            return mCardItemLayout;
        }

        private MplTextView getCardNumber() {
            return mCardNumber;
        }

        public ImageView getCardSelectedIcon() {
            return mCardSelectedIcon;
        }

        public ImageView getImageType() {
            return mImageType;
        }

        public TextView getPayPalEmailTxt() {
            return mPayPalEmailTxt;
        }

        public TextView getPayPalText() {
            return mPayPalText;
        }

        public RelativeLayout getPaypalLayout() {
            return mPaypalLayout;
        }


        public ImageView getSelectedCardIcon() {
            return mSelectedCardIcon;
        }
    }


    /**
     * Receives the adapter position of a clicked loyalty row.
     */
    public interface OnItemClickListener {
        void onClubcardItemClick(int position);
    }


}
