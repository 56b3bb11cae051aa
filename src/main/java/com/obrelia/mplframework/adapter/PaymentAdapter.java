/*
 * Binds a list of saved payment accounts (Cards) into RecyclerView rows, one row per account.
 * onBindViewHolder picks a fill method from the account type string (Google Pay, giropay, PayPal,
 * "CREDIT", iDEAL or Bancontact). It then marks the row as the default only when the account is
 * default and validateCreditCardExistInAppConfig finds its type enabled in Config. getCardIcon
 * maps a type name to a drawable and, for card brands, sets the icon's content description. Clicks
 * on a row's edit/unlink view are routed by account type to one static listener shared by every
 * adapter instance, which must be set through SetmEditClickListener before the first click.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentItemHolder> {
    /**
     * Used for strings, fonts and drawables; the iDEAL and Bancontact branches and the background
     * choice in onBindViewHolder test it for null before using it.
     */
    private final Context mContext;

    /**
     * Static, so one listener serves every PaymentAdapter and every holder;
     * PaymentItemHolder.onClick calls it without a null check, so it must be set before any edit
     * click.
     */
    private static OnPaymentEditClickListener mEditClickListener;
    /**
     * Held by reference, not copied; null counts as zero items in getItemCount, while
     * onBindViewHolder and onClick index it directly by position.
     */
    private List<Cards> list;

    /**
     * Creates the adapter for the saved payment methods.
     *
     * @param itemList : saved payment methods to show
     * @param context  : context
     */
    public PaymentAdapter(List<Cards> itemList, Context context) {
        this.mContext = context;
        this.list = itemList;
    }

    /**
     * Replaces the shared listener for all adapters at once, including ones already on screen;
     * passing null makes a later edit click throw NullPointerException in onClick.
     */
    public static void SetmEditClickListener(OnPaymentEditClickListener mEditClickListener) {
        PaymentAdapter.mEditClickListener = mEditClickListener;
    }


    @NonNull
    @Override
    public PaymentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the inflated row layout params matching the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_payments_list_row, parent, false);
        return new PaymentItemHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PaymentItemHolder holder, @SuppressLint("RecyclerView") int position) {
        Cards cards = list.get(position);
        // Type checks here are case-insensitive against the enum names, and getAccountType() must
        // be non-null or the first check throws. A type that matches no branch fills no views, so
        // the recycled holder keeps the texts and icon of whatever row it showed before.
        if (cards.getAccountType().equalsIgnoreCase(PaymentType.GOOGLE_PAY.name())) {
            setGooglePayPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase(PaymentType.GIROPAY.name())) {
            setGiroPayPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase(PaymentType.PAYPAL.name())) {
            setPaypalPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase("CREDIT")) {
            setCardPaymentViewItem(holder, cards);
        } else if (mContext != null && (PaymentType.IDEAL.name()).equalsIgnoreCase(cards.getAccountType())) {
            setIdealPaymentViewItem(holder, cards);
        } else if (mContext != null && (PaymentType.BANCONTACT.name()).equalsIgnoreCase(cards.getAccountType())) {
            setBanContactPaymentViewItem(holder, cards);
        }
        // Both branches set both the header visibility and the background, so a recycled holder
        // never keeps the previous row's default styling. Example: a default PayPal account with
        // PayPal disabled in Config gets the plain background and a hidden header.
        if (cards.isDefault() && validateCreditCardExistInAppConfig(cards)) {
            PaymentItemHolder.getSelectedHeaderPaymentText(holder).setVisibility(View.VISIBLE);
            PaymentItemHolder.getCardPaymentLayout(holder).setBackground(mContext != null ? mContext.getResources().
                    getDrawable(R.drawable.selected_layout_outline_border, mContext.getTheme()) : null);
        } else {
            PaymentItemHolder.getSelectedHeaderPaymentText(holder).setVisibility(View.GONE);
            PaymentItemHolder.getCardPaymentLayout(holder).setBackground(mContext != null ? mContext.getResources().
                    getDrawable(R.drawable.background_selected_payment_card_bg, mContext.getTheme()) : null);
        }
    }

    /**
     * Compares the card's expiry with the current month and two-digit year taken from the device
     * clock. A card is expired when its year is earlier, or the years are equal and its month is
     * earlier, so the current month still counts as valid. Example with mYear "25" and mMonth
     * "06": expiry 05/25 gives card_expired_on, while 06/25 and 01/26 give card_expires_on. The
     * year is compared as a two-digit number, so a four-digit year such as 2025 is always greater
     * than 25.
     */
    private String getCardExpiryMessage(String cardExpiryMonth, String cardExpiryYear) {
        try {
            SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MM", Locale.getDefault());
            SimpleDateFormat dateFormatYear = new SimpleDateFormat("yy", Locale.getDefault());
            Date date1 = new Date();
            String mYear = dateFormatYear.format(date1);
            String mMonth = dateFormatMonth.format(date1);

            if (cardExpiryMonth != null && cardExpiryYear != null && !TextUtils.isEmpty(cardExpiryMonth)
                    && !TextUtils.isEmpty(cardExpiryYear)
                    && (Integer.parseInt(cardExpiryYear) < Integer.parseInt(mYear)
                    || (Integer.parseInt(cardExpiryYear) == Integer.parseInt(mYear)
                    && Integer.parseInt(cardExpiryMonth) < Integer.parseInt(mMonth)))) {
                return $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.card_expired_on, cardExpiryMonth, cardExpiryYear);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Also reached for a null or empty month or year, which are passed into the text
        // unchanged.
        return $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.card_expires_on, cardExpiryMonth, cardExpiryYear);
    }

    /**
     * Returns the icon for the given payment type and sets the icon's content description for card types.
     */
    private int getCardIcon(String cardType, ImageView mCardIcon) {
        // A null cardType throws NullPointerException; a type that is not a PaymentType constant
        // returns 0, as the default branch does.
        PaymentType paymentType;
        try {
            // Locale.ROOT keeps the upper-casing independent of the device language, so "visa"
            // maps to VISA even under a locale with different casing rules for i.
            paymentType = PaymentType.valueOf(cardType.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        // Only the four card brands set a content description; the wallet and bank types return
        // their logo without touching the ImageView's description.
        switch (paymentType) {
            case VISA:
                mCardIcon.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.visa_logo));
                return R.drawable.ic_account_visa;
            case AMEX:
                mCardIcon.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.amex_logo));
                return R.drawable.ic_account_amex;
            case MASTERCARD:
                mCardIcon.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_account_master;
            case DISCOVER:
                mCardIcon.setContentDescription($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_discover;
            case GOOGLE_PAY:
                return R.drawable.google_pay_logo;
            case GIROPAY:
                return R.drawable.giropay_logo;
            case BANCONTACT:
                return R.drawable.bancontact_logo;
            case IDEAL:
                return R.drawable.ideal_logo;
            case PAYPAL:
                return R.drawable.paypal_icon_logo;
            default:
                return 0;
        }
    }

    /**
     * This method is used to update the view item for the ban contact payment
     */
    private void setBanContactPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // This and the iDEAL fill do not set the edit view's visibility, so it keeps whatever the
        // holder's previous binding left; onClick sends both types to onCardPaymentUnlinkClick.
        PaymentItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_bancontact));
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getAccountType(),
                PaymentItemHolder.getCardIcon(holder)));
        PaymentItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_payment_desc_bene));
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
        // The asset font is loaded on every bind and applied with BOLD style; mContext is non-null
        // here because onBindViewHolder checks it before calling this method.
        PaymentItemHolder.getPaymentMethodText(holder).setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
        PaymentItemHolder.getEdit(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_btn_unlink));
    }

    /**
     * This method is used to update the view item for credit / debit card payment
     */
    private void setCardPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // Three fixed masked groups precede the stored alias, e.g. alias "1234" gives "**** ****
        // **** 1234"; a null alias is formatted as the text "null".
        String cardNum = String.format("**** **** **** %s", cards.getCardAlias());
        PaymentItemHolder.getCardNumber(holder).setText(cardNum);
        PaymentItemHolder.getCardExpDate(holder).setText(getCardExpiryMessage(cards.getExpMonth(),
                cards.getExpYear()));
        // Card rows use the brand from getCardType() as both title and icon key, while every other
        // row uses the account type for the icon.
        PaymentItemHolder.getPaymentMethodText(holder).setText(cards.getCardType());
        // A brand not in PaymentType makes getCardIcon return 0, and setImageResource(0) leaves
        // the icon empty.
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getCardType(),
                PaymentItemHolder.getCardIcon(holder)));
        // Both views are set back to VISIBLE because the wallet and bank rows hide the expiry
        // view, and this holder may have shown one of them before.
        PaymentItemHolder.getEdit(holder).setVisibility(View.VISIBLE);
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.VISIBLE);
    }

    /**
     * This method is used to update the view item for the giro pay payment
     */
    private void setGiroPayPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // The expiry line is hidden and the edit view is shown as unlink; onClick routes this
        // row's click to onGiroPayPaymentUnlinkClick.
        PaymentItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.giro_pay_text));
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getAccountType(), PaymentItemHolder.getCardIcon(holder)));
        PaymentItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.giro_pay_description));
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
        PaymentItemHolder.getEdit(holder).setVisibility(View.VISIBLE);
        PaymentItemHolder.getEdit(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_btn_unlink));
    }

    /**
     * This method is used to update the view item for the google pay payment
     */
    private void setGooglePayPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // Same layout as the giropay row; onClick routes this row's click to
        // onGooglePayPaymentUnlinkClick.
        PaymentItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.google_pay_text));
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getAccountType(), PaymentItemHolder.getCardIcon(holder)));
        PaymentItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.google_pay_desc_text));
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
        PaymentItemHolder.getEdit(holder).setVisibility(View.VISIBLE);
        PaymentItemHolder.getEdit(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_btn_unlink));
    }

    /**
     * This method is used to update the view item for the ideal payment
     */
    private void setIdealPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // Title and description come from fixed resources; the description resource is the same
        // one the Bancontact row uses.
        PaymentItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ct_ideal));
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getAccountType(), PaymentItemHolder.getCardIcon(holder)));
        PaymentItemHolder.getCardNumber(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_payment_desc_bene));
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
        PaymentItemHolder.getPaymentMethodText(holder).setTypeface(Typeface.createFromAsset(mContext.
                getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
        PaymentItemHolder.getEdit(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.text_btn_unlink));
    }

    /**
     * This method is used to update the view item for the paypal account payment
     */
    private void setPaypalPaymentViewItem(PaymentItemHolder holder, Cards cards) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the paypal_nickname
        // string.
        if (!TextUtils.isEmpty(cards.getNickName())) {
            PaymentItemHolder.getPaymentMethodText(holder).setText(cards.getNickName());
        } else {
            PaymentItemHolder.getPaymentMethodText(holder).setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.paypal_nickname));
        }
        PaymentItemHolder.getCardIcon(holder).setImageResource(getCardIcon(cards.getAccountType(), PaymentItemHolder.getCardIcon(holder)));
        PaymentItemHolder.getCardNumber(holder).setText(cards.getEmail());
        PaymentItemHolder.getCardExpDate(holder).setVisibility(View.GONE);
        // The edit text is not set here; onClick routes this row's click to
        // onPayPalPaymentEditClick.
        PaymentItemHolder.getEdit(holder).setVisibility(View.VISIBLE);
    }

    /**
     * Decides whether a default account's payment type is enabled in Config. A "CREDIT" account
     * needs credit support plus support for its brand from getCardType(), which must be
     * MASTERCARD, VISA or AMEX, so any other brand yields false. PayPal, Google Pay and giropay
     * need only their own flag; iDEAL also needs the stored COUNTRY_NAME to be "NLD", and
     * Bancontact "BEL". Example: a default Visa card with credit support on but Visa support off
     * returns false, so no border is drawn.
     */
    private boolean validateCreditCardExistInAppConfig(Cards cards) {
        if (Config.isCreditCardSupported() && cards.getAccountType().equalsIgnoreCase("CREDIT")) {
            // && binds tighter than ||, so each brand's terms stay grouped with their own
            // isDefault() check even where parentheses are absent.
            if (Config.isMastercardCardSupported() && cards.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())
                    && cards.isDefault() || (Config.isVisaCardSupported() && cards.getCardType().equalsIgnoreCase(CardType.VISA.
                    name()) && cards.isDefault())
                    || (Config.isAMEXCardSupported()
                    && cards.getCardType().equalsIgnoreCase(CardType.AMEX.name()) && cards.isDefault())) {
                return true;
            }
        } else if (Config.isPaypalSupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.PAYPAL.name())) {
            return true;
        } else if (Config.isGooglePaySupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.GOOGLE_PAY.name())) {
            return true;
        } else if (Config.isGiroPaySupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.GIROPAY.name())) {
            return true;
        } else if (Config.isLocalPaymentMethodSupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.IDEAL.name()) &&
                PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            return true;
        } else
            return Config.isLocalPaymentMethodSupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.BANCONTACT.
                    name()) && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL");
        return false;
    }

    /**
     * getItemCount method is getting the data added to Adapter and show in number of lists.
     *
     * @return count
     */
    @Override
    public int getItemCount() {
        // The size is logged only for a non-empty list; a null list is reported as zero items.
        if (list != null && !list.isEmpty()) {
            AppLog.printLog("list size", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(list.size()));
        }
        return list != null ? list.size() : 0;
    }

    /**
     * Callbacks for the edit and unlink clicks on a payment item.
     */
    public interface OnPaymentEditClickListener {
        /**
         * onClick calls at most one of these per edit click, chosen by the exact account type
         * string; iDEAL and Bancontact both arrive at onCardPaymentUnlinkClick.
         */
        void onCardPaymentEditClick(Cards cards);

        void onCardPaymentUnlinkClick(Cards cards);

        void onPayPalPaymentEditClick(Cards cards);

        void onGooglePayPaymentUnlinkClick(Cards cards);

        void onGiroPayPaymentUnlinkClick(Cards cards);
    }

    /**
     * PaymentItemHolder class is used to hold the view item to perform some action.
     */
    public class PaymentItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mPaymentMethodText;
        private final TextView mCardExpDate;
        private final ImageView mCardIcon;
        private final TextView mCardNumber;
        private final TextView mEdit;
        /**
         * Shown only on the default row, as decided in onBindViewHolder.
         */
        private final TextView selectedHeaderPaymentText;
        /**
         * Its background switches between the selected-outline and plain drawables on every bind.
         */
        private final CardView cardPaymentLayout;

        /**
         * PaymentItemHolder is a constructor of the class
         */
        public PaymentItemHolder(View itemView) {
            super(itemView);
            mPaymentMethodText = itemView.findViewById(R.id.payment_method_tv);
            mCardIcon = itemView.findViewById(R.id.account_card_type);
            mCardNumber = itemView.findViewById(R.id.account_card_number);
            mCardExpDate = itemView.findViewById(R.id.account_card_expiry_date);
            selectedHeaderPaymentText = itemView.findViewById(R.id.selected_default_payment_tv);
            cardPaymentLayout = itemView.findViewById(R.id.card_payment_layout);
            mEdit = itemView.findViewById(R.id.item_edit);
            // The holder itself is registered once, at creation; the row it acts on is resolved in
            // onClick, so a recycled holder needs no new listener.
            mEdit.setOnClickListener(this);
        }

        static TextView getPaymentMethodText(PaymentItemHolder holder) {
            return holder.mPaymentMethodText;
        }

        static TextView getSelectedHeaderPaymentText(PaymentItemHolder holder) {
            return holder.selectedHeaderPaymentText;
        }

        static CardView getCardPaymentLayout(PaymentItemHolder holder) {
            return holder.cardPaymentLayout;
        }


        static TextView getCardExpDate(PaymentItemHolder holder) {
            return holder.mCardExpDate;
        }


        static ImageView getCardIcon(PaymentItemHolder holder) {
            return holder.mCardIcon;
        }


        static TextView getCardNumber(PaymentItemHolder holder) {
            return holder.mCardNumber;
        }


        static TextView getEdit(PaymentItemHolder holder) {
            return holder.mEdit;
        }

        /**
         * onClick is implementation of click listener method and performing the logic related to holder view.
         */
        @Override
        public void onClick(View view) {
            // The adapter position is read at click time, so the item matches after inserts or
            // removals. If the holder is detached it is NO_POSITION (-1), and the click is
            // ignored.
            int id = view.getId();
            // The position is checked before indexing the list, because a detached holder would
            // otherwise pass -1 to list.get.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Cards account = list.get(position);
            if (id == R.id.item_edit) {
                // A String switch compares with equals, so unlike the case-insensitive checks in
                // onBindViewHolder, a lowercase "credit" reaches default and no callback runs; a
                // null account type throws NullPointerException.
                switch (account.getAccountType()) {
                    case "CREDIT":
                        mEditClickListener.onCardPaymentEditClick(account);
                        break;
                    case "IDEAL":
                    case "BANCONTACT":
                        mEditClickListener.onCardPaymentUnlinkClick(account);
                        break;
                    case "PAYPAL":
                        mEditClickListener.onPayPalPaymentEditClick(account);
                        break;
                    case "GOOGLE_PAY":
                        mEditClickListener.onGooglePayPaymentUnlinkClick(account);
                        break;
                    case "GIROPAY":
                        mEditClickListener.onGiroPayPaymentUnlinkClick(account);
                        break;
                    default:
                        break;
                }
                // Runs after every edit click, including types that reached no callback.
                CommonUtils.updateMWise("AccountEditPayment", null);
            }
        }
    }
}
