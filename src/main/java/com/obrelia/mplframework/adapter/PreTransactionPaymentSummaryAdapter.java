/*
 * Renders a list of saved payment methods as RecyclerView rows, each showing a method label, a
 * logo, a secondary line and, for cards only, an expiry date. appendData refills the adapter's own
 * list and triggers a full rebind. onBindViewHolder then picks one of six setters by a
 * case-insensitive match on the account type, and finally styles the row by its selected flag.
 * Every setter asks getCardIcon for the logo, which also sets an accessibility description for the
 * four card brands. The holder looks up its views once and exposes them through static accessors.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.model.customerdetails.Cards;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreTransactionPaymentSummaryAdapter extends RecyclerView.Adapter<PreTransactionPaymentSummaryAdapter.PreTransactionSummaryItemHolder> {
    private final Context mContext;
    /**
     * The adapter owns this list of rows. appendData refills it in place and never reassigns it,
     * so the positions RecyclerView passes index straight into it.
     */
    private final List<Cards> mPreTransactionSummaryModelList = new ArrayList<>();

    /**
     * The context is used only for string and drawable lookups. Binding checks it for null before
     * choosing a setter or loading a background.
     */
    public PreTransactionPaymentSummaryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull PreTransactionSummaryItemHolder holder, int position) {
        Cards preTransactionSummaryModel = mPreTransactionSummaryModelList.get(position);
        // The match ignores case, so "paypal" and "PayPal" both reach the PayPal setter. A null or
        // unlisted account type matches no branch, and this call does not set the label, logo or
        // secondary line.
        if (mContext != null && "PAYPAL".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setPaypalPaymentViewItem(holder, preTransactionSummaryModel);

        } else if (mContext != null && "GOOGLE_PAY".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setGooglePayPaymentViewItem(holder, preTransactionSummaryModel);
        } else if (mContext != null && "GIROPAY".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setGiroPayPaymentViewItem(holder, preTransactionSummaryModel);
        } else if (mContext != null && "CREDIT".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setCardPaymentViewItem(holder, preTransactionSummaryModel);
        } else if (mContext != null && "IDEAL".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setIdealPaymentViewItem(holder, preTransactionSummaryModel);
        } else if (mContext != null && "BANCONTACT".equalsIgnoreCase(preTransactionSummaryModel.getAccountType())) {
            setBanContactPaymentViewItem(holder, preTransactionSummaryModel);
        }
        // Both branches set the header visibility and the background, so a recycled holder never
        // keeps the highlight of the row it showed before. With no context the background becomes
        // null.
        if (preTransactionSummaryModel.isSelected()) {
            PreTransactionSummaryItemHolder.getSelectedHeaderPaymentText(holder).setVisibility(View.VISIBLE);
            PreTransactionSummaryItemHolder.getCardPaymentLayout(holder).setBackground(mContext != null ? mContext.getResources().getDrawable(R.drawable.selected_layout_outline_border, mContext.getTheme()) : null);
        } else {
            PreTransactionSummaryItemHolder.getSelectedHeaderPaymentText(holder).setVisibility(View.GONE);
            PreTransactionSummaryItemHolder.getCardPaymentLayout(holder).setBackground(mContext != null ? mContext.getResources().getDrawable(R.drawable.background_selected_payment_card_bg, mContext.getTheme()) : null);
        }
    }

    @NonNull
    @Override
    public PreTransactionSummaryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row's layout parameters come from it. viewType is ignored because every
        // row uses the one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_transaction_summary_payment_row, parent, false);
        return new PreTransactionSummaryItemHolder(view);
    }

    /**
     * Maps a type name to a drawable id. For example, "visa" becomes VISA and returns
     * ic_account_visa, with the visa_logo description set on the view. Only AMEX, DISCOVER, VISA
     * and MASTERCARD set a content description; the wallet and bank types only return their logo.
     */
    private int getCardIcon(String card, ImageView iconView) {
        // The name is upper-cased and resolved with valueOf, so a null name throws
        // NullPointerException and a name with no matching PaymentType constant returns zero,
        // as the default branch does.
        PaymentType paymentType;
        try {
            paymentType = PaymentType.valueOf(card.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        switch (paymentType) {
            case AMEX:
                iconView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.amex_logo));
                return R.drawable.ic_account_amex;
            case DISCOVER:
                iconView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_discover;
            case VISA:
                iconView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.visa_logo));
                return R.drawable.ic_account_visa;
            case MASTERCARD:
                iconView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_account_master;
            case PAYPAL:
                return R.drawable.paypal_icon_logo;
            case GOOGLE_PAY:
                return R.drawable.google_pay_logo;
            case GIROPAY:
                return R.drawable.giropay_logo;
            case IDEAL:
                return R.drawable.ideal_logo;
            case BANCONTACT:
                return R.drawable.bancontact_logo;
            default:
                return 0;
        }
    }

    /**
     * Fills a Bancontact row with a fixed label, the logo looked up by account type, and the same
     * description string the iDEAL row uses. The expiry line is hidden.
     */
    private void setBanContactPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For BanContact view
        PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_bancontact));
        int iconId = getCardIcon(preTransactionSummaryModel.getAccountType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_payment_desc_bene));
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
    }

    /**
     * Fills a card row from the card alias, expiry and card type. Unlike the other setters, the
     * logo and the label come from getCardType rather than the account type. For alias "4242" the
     * number line reads "**** **** **** 4242".
     */
    private void setCardPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For Payment card view
        String cardNo = String.format("**** **** **** %s", preTransactionSummaryModel.getCardAlias());
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText(cardNo);
        // The expires-on string resource is formatted with the month and the year as its two
        // arguments.
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.card_expires_on, preTransactionSummaryModel.getExpMonth(), preTransactionSummaryModel.getExpYear()));
        PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText(preTransactionSummaryModel.getCardType());
        // Setting payment card icon logo
        int iconId = getCardIcon(preTransactionSummaryModel.getCardType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        // The expiry view is shown here and hidden in every other setter, so a holder reused from
        // a wallet or bank row gets it back.
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.VISIBLE);

    }

    /**
     * Fills an iDEAL row with a fixed label and description and hides the expiry line, which a
     * recycled card row would otherwise still show.
     */
    private void setIdealPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For Ideal view
        PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_ideal));
        int iconId = getCardIcon(preTransactionSummaryModel.getAccountType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_payment_desc_bene));
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
    }

    /**
     * Fills a Giropay row with its own label and description strings and the logo looked up by
     * account type, then hides the expiry line.
     */
    private void setGiroPayPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For GIROPAY view
        PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.giro_pay_text));
        int iconId = getCardIcon(preTransactionSummaryModel.getAccountType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.giro_pay_description));
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
    }

    /**
     * Fills a Google Pay row with fixed label and description strings and hides the expiry line.
     * Nothing from the model is shown except through the logo lookup.
     */
    private void setGooglePayPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For google pay view
        PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.google_pay_text));
        int iconId = getCardIcon(preTransactionSummaryModel.getAccountType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.google_pay_desc_text));
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
    }

    /**
     * Fills a PayPal row. TextUtils.isEmpty is true for both null and "", so the label shows the
     * nickname only when one is set, and otherwise falls back to the paypal_nickname string. The
     * email goes in the number line.
     */
    private void setPaypalPaymentViewItem(PreTransactionSummaryItemHolder holder, Cards preTransactionSummaryModel) {
        // For Paypal view
        if (!TextUtils.isEmpty(preTransactionSummaryModel.getNickName())) {
            PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText(preTransactionSummaryModel.getNickName());
        } else {
            PreTransactionSummaryItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.paypal_nickname));
        }
        int iconId = getCardIcon(preTransactionSummaryModel.getAccountType(), PreTransactionSummaryItemHolder.getCardIconView(holder));
        PreTransactionSummaryItemHolder.getCardIconView(holder).setImageResource(iconId);
        PreTransactionSummaryItemHolder.getCardNumber(holder).setText(preTransactionSummaryModel.getEmail());
        PreTransactionSummaryItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
    }

    /**
     * Replaces rather than appends: the list is cleared and then refilled with the given items, so
     * an empty argument empties the adapter. A null argument makes addAll throw after clear has
     * already emptied the list. Only references are copied, so later changes to the caller's list
     * do not show until the next call. notifyDataSetChanged rebinds every row because no per-item
     * diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<Cards> preTransactionSummaryModelList) {
        mPreTransactionSummaryModelList.clear();
        mPreTransactionSummaryModelList.addAll(preTransactionSummaryModelList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the size of the owned list, so it is 0 before the first appendData call.
        return mPreTransactionSummaryModelList != null ? mPreTransactionSummaryModelList.size() : 0;
    }

    /**
     * Caches the six row views, found once per inflated row in the constructor, so binding does no
     * view lookups. The adapter reaches these views only through the static accessors below.
     */
    public static class PreTransactionSummaryItemHolder extends RecyclerView.ViewHolder {

        private final TextView mPaymentMethodText;
        private final ImageView mCardIcon;
        private final TextView mCardNumber;
        private final TextView mCardExpDate;

        private final TextView selectedHeaderPaymentText;

        private final CardView cardPaymentLayout;

        static TextView getCardExpDate(PreTransactionSummaryItemHolder holder) {
            return holder.mCardExpDate;
        }

        static ImageView getCardIconView(PreTransactionSummaryItemHolder holder) {
            return holder.mCardIcon;
        }

        static TextView getCardNumber(PreTransactionSummaryItemHolder holder) {
            return holder.mCardNumber;
        }

        static TextView getPaymentMethodText(PreTransactionSummaryItemHolder holder) {
            return holder.mPaymentMethodText;
        }

        static TextView getSelectedHeaderPaymentText(PreTransactionSummaryItemHolder holder) {
            return holder.selectedHeaderPaymentText;
        }

        static CardView getCardPaymentLayout(PreTransactionSummaryItemHolder holder) {
            return holder.cardPaymentLayout;
        }

        /**
         * The ids must exist in pre_transaction_summary_payment_row. A missing id leaves its field
         * null, and the first bind that touches that field throws NullPointerException.
         */
        public PreTransactionSummaryItemHolder(View itemView) {
            super(itemView);
            mPaymentMethodText = itemView.findViewById(R.id.payment_method_tv);
            mCardIcon = itemView.findViewById(R.id.account_card_type);
            mCardNumber = itemView.findViewById(R.id.account_card_number);
            mCardExpDate = itemView.findViewById(R.id.account_card_expiry_date);
            selectedHeaderPaymentText = itemView.findViewById(R.id.selected_default_payment_tv);
            cardPaymentLayout = itemView.findViewById(R.id.card_payment_layout);

        }
    }
}
