/*
 * Binds a list of saved payment accounts to RecyclerView rows, each showing a label, an icon and a
 * description, with a highlighted border for the default entry. onBindViewHolder picks one of the
 * set…PaymentViewItem methods by the account type string. Those methods fill the holder's views,
 * calling getCardIcon for the drawable and, for credit cards, getCardExpiryMessage for the expiry
 * text. After that, validateCreditCardExistInAppConfig checks the entry against Config flags and
 * the stored country to decide whether the default highlight is drawn. Tapping a row's card layout
 * opens an informational alert.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExistingPaymentAdapter extends RecyclerView.Adapter<ExistingPaymentAdapter.ExistingPaymentItemHolder> {
    /**
     * Backing rows, read by position in onBindViewHolder and counted in getItemCount, where null
     * counts as zero rows.
     */
    private List<Cards> list;
    /**
     * Used for string lookups, drawables and fonts; the IDEAL and BANCONTACT branches and the
     * background drawables check it for null, while the other setters use it directly.
     */
    private final Activity activity;

    public ExistingPaymentAdapter(List<Cards> list, Activity activity) {
        this.activity = activity;
        this.list = list;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ExistingPaymentItemHolder holder, @SuppressLint("RecyclerView") int position) {
        Cards cards = list.get(position);
        // Every row, whatever its type, gets the same tap action: an alert built from the
        // click-message string and the OK-button string.
        holder.cardPaymentLayout.setOnClickListener(view -> DialogUtils.showAlert(activity, "",
                $InternalALPlugin.getStringNoDefaultValue(activity,R.string.txt_existing_payment_click_msg),
                $InternalALPlugin.getStringNoDefaultValue(activity,R.string.global_ok_btn_txt),
                null, "", null, R.style.alertDialogThemeCustom));

        // The account type is matched case-insensitively against enum names or fixed strings, and
        // the first match wins. getAccountType() is dereferenced here, so a null type throws. A
        // type matching none of the branches sets no text or icon on this bind.
        if (cards.getAccountType().equalsIgnoreCase(PaymentType.GOOGLE_PAY.name())) {
            setGooglePayPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase(PaymentType.GIROPAY.name())) {
            setGiroPayPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase(PaymentType.PAYPAL.name())) {
            setPaypalPaymentViewItem(holder, cards);
        } else if (cards.getAccountType().equalsIgnoreCase("CREDIT")) {
            setCardPaymentViewItem(holder, cards);
        } else if (activity != null && "IDEAL".equalsIgnoreCase(cards.getAccountType())) {
            setIdealPaymentViewItem(holder, cards);
        } else if (activity != null && "BANCONTACT".equalsIgnoreCase(cards.getAccountType())) {
            setBanContactPaymentViewItem(holder, cards);
        }

        // The highlight is shown only when the card is the default and its type is enabled in
        // Config.
        if (cards.isDefault() && validateCreditCardExistInAppConfig(cards)) {
            holder.selectedHeaderPaymentText.setVisibility(View.VISIBLE);
            // Default entries get the outlined border drawable; with a null activity the
            // background is cleared instead.
            holder.cardPaymentLayout.setBackground(activity != null ? activity.getResources().getDrawable(R.drawable.selected_layout_outline_border, activity.getTheme()) : null);
        } else {
            holder.selectedHeaderPaymentText.setVisibility(View.GONE);
            holder.cardPaymentLayout.setBackground(activity != null ? activity.getResources().getDrawable(
                    R.drawable.background_selected_payment_card_bg, activity.getTheme()) : null);
        }
    }

    @NonNull
    @Override
    public ExistingPaymentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_payments_list_row, parent, false);
        return new ExistingPaymentItemHolder(view);
    }

    /**
     * Builds the expiry line by comparing the month and year strings with the current month and
     * year, formatted as MM and yy. Example: with a current month of 7 and a card in the current
     * year, month 06 gives 6 < 7, so the expired text is returned; month 07 is not below 7, so the
     * expires text is returned. Null or empty parts, or a NumberFormatException from a non-numeric
     * part, fall through to the expires text.
     */
    private String getCardExpiryMessage(String month, String year) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("MM", Locale.getDefault());
            DateFormat yearFormat = new SimpleDateFormat("yy", Locale.getDefault());
            Date date = new Date();
            String currentMonth = dateFormat.format(date);
            String currentYear = yearFormat.format(date);
            if (month != null && year != null && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(year) &&
                    (Integer.parseInt(year) < Integer.parseInt(currentYear)
                            || (Integer.parseInt(year) == Integer.parseInt(currentYear)
                            && Integer.parseInt(month) < Integer.parseInt(currentMonth)))) {
                return $InternalALPlugin.getStringNoDefaultValue(activity,R.string.card_expired_on, month, year);
            }
        } catch (Exception e) {
            // Parsing failures are logged and not rethrown, so the fallback message below is still
            // returned.
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return $InternalALPlugin.getStringNoDefaultValue(activity,R.string.card_expires_on, month, year);
    }

    /**
     * Maps a type name to a drawable and sets the accessibility label for card brands. The name is
     * upper-cased and passed to PaymentType.valueOf, so a null name throws; an unknown name, like
     * the default branch, returns 0. Returns 0 when no icon applies.
     */
    private int getCardIcon(String cardType, ImageView cardImg) {
        PaymentType paymentType;
        try {
            // Locale.ROOT makes the upper-casing independent of the device locale, so "visa"
            // becomes "VISA" on any device.
            paymentType = PaymentType.valueOf(cardType.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        // Only the four card brands set a content description; the wallet and bank methods return
        // a drawable without one.
        switch (paymentType) {
            case VISA:
                cardImg.setContentDescription($InternalALPlugin.getStringNoDefaultValue(activity,R.string.visa_logo));
                return R.drawable.ic_account_visa;
            case AMEX:
                cardImg.setContentDescription($InternalALPlugin.getStringNoDefaultValue(activity,R.string.amex_logo));
                return R.drawable.ic_account_amex;
            case MASTERCARD:
                cardImg.setContentDescription($InternalALPlugin.getStringNoDefaultValue(activity,R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_account_master;
            case DISCOVER:
                cardImg.setContentDescription($InternalALPlugin.getStringNoDefaultValue(activity,R.string.edit_pay_mastercard_logo));
                return R.drawable.ic_discover;
            case GOOGLE_PAY:
                return R.drawable.google_pay_logo;
            case IDEAL:
                return R.drawable.ideal_logo;
            case BANCONTACT:
                return R.drawable.bancontact_logo;
            case PAYPAL:
                return R.drawable.paypal_icon_logo;
            case GIROPAY:
                return R.drawable.giropay_logo;
            default:
                break;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The size is logged only for a non-empty list; a null list reports zero rows.
        if (list != null && !list.isEmpty()) {
            AppLog.printLog("list size", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(list.size()));
        }
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused across binds.
     */
    public class ExistingPaymentItemHolder extends RecyclerView.ViewHolder {
        private final TextView mPaymentMethodText;
        private final ImageView mCardIcon;
        private final TextView mCardNumber;
        private final TextView mCardExpDate;
        private final TextView mEdit;
        private final TextView selectedHeaderPaymentText;
        private final CardView cardPaymentLayout;

        public ExistingPaymentItemHolder(View itemView) {
            super(itemView);
            mPaymentMethodText = itemView.findViewById(R.id.payment_method_tv);
            mCardIcon = itemView.findViewById(R.id.account_card_type);
            mCardNumber = itemView.findViewById(R.id.account_card_number);
            mCardExpDate = itemView.findViewById(R.id.account_card_expiry_date);
            selectedHeaderPaymentText = itemView.findViewById(R.id.selected_default_payment_tv);
            cardPaymentLayout = itemView.findViewById(R.id.card_payment_layout);
            mEdit = itemView.findViewById(R.id.item_edit);
            // The edit and expiry views start hidden. Each setter hides them again, because a
            // recycled holder may come from any row.
            mEdit.setVisibility(View.GONE);
            mCardExpDate.setVisibility(View.GONE);
        }
    }

    /**
     * Bank-method row: fixed label and description strings, an icon from the account type, and the
     * label set in a bold asset font. The activity must be non-null for the asset lookup, which
     * onBindViewHolder checks before calling this.
     */
    private void setBanContactPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        holder.mPaymentMethodText.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.ct_bancontact));
        holder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), holder.mCardIcon));
        holder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.text_payment_desc_bene));
        holder.mCardExpDate.setVisibility(View.GONE);
        holder.mPaymentMethodText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
        holder.mEdit.setVisibility(View.GONE);
    }

    private void setCardPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        // Masks all but the stored alias; for example, alias 4321 gives "**** **** **** 4321".
        String cardNumber = String.format("**** **** **** %s", cards.getCardAlias());
        holder.mCardNumber.setText(cardNumber);
        holder.mCardExpDate.setText(getCardExpiryMessage(cards.getExpMonth(), cards.getExpYear()));
        // For cards, the label and icon come from getCardType, because the account type is just
        // CREDIT.
        holder.mPaymentMethodText.setText(cards.getCardType());
        holder.mCardIcon.setImageResource(getCardIcon(cards.getCardType(), holder.mCardIcon));
        holder.mEdit.setVisibility(View.GONE);
        holder.mCardExpDate.setVisibility(View.GONE);
    }

    /**
     * The label and description are fixed strings; only the icon depends on the account data.
     */
    private void setGiroPayPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        holder.mPaymentMethodText.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.giro_pay_text));
        holder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), holder.mCardIcon));
        holder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.giro_pay_description));
        holder.mCardExpDate.setVisibility(View.GONE);
        holder.mEdit.setVisibility(View.GONE);
    }

    private void setGooglePayPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        holder.mPaymentMethodText.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.google_pay_text));
        holder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), holder.mCardIcon));
        holder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.google_pay_desc_text));
        holder.mCardExpDate.setVisibility(View.GONE);
        holder.mEdit.setVisibility(View.GONE);
    }

    private void setIdealPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        holder.mPaymentMethodText.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.ct_ideal));
        holder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), holder.mCardIcon));
        holder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.text_payment_desc_bene));
        holder.mCardExpDate.setVisibility(View.GONE);
        holder.mPaymentMethodText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
        holder.mEdit.setVisibility(View.GONE);
    }

    /**
     * implementation of PayPal item  view
     * @param holder
     * @param cards info
     */
    private void setPaypalPaymentViewItem(ExistingPaymentItemHolder holder, Cards cards) {
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the default
        // PayPal label.
        if (!TextUtils.isEmpty(cards.getNickName())) {
            holder.mPaymentMethodText.setText(cards.getNickName());
        } else {
            holder.mPaymentMethodText.setText($InternalALPlugin.getStringNoDefaultValue(activity,R.string.paypal_nickname));
        }
        holder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), holder.mCardIcon));
        holder.mCardNumber.setText(cards.getEmail());
        holder.mCardExpDate.setVisibility(View.GONE);
        holder.mEdit.setVisibility(View.GONE);
    }

    /**
     * validate the card is enabled in app config
     */
    private boolean validateCreditCardExistInAppConfig(Cards cards) {
        // A CREDIT entry passes only when credit cards are enabled, its brand is MasterCard, Visa
        // or AMEX with that brand's flag on, and it is the default; any other brand returns false.
        // With credit disabled, a CREDIT entry matches none of the later branches, so it also ends
        // false.
        if (Config.isCreditCardSupported() && cards.getAccountType().equalsIgnoreCase("CREDIT")) {
            if (Config.isMastercardCardSupported() && cards.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name()) && cards.isDefault()) {
                return true;
            } else if (Config.isVisaCardSupported() && cards.getCardType().equalsIgnoreCase(CardType.VISA.name()) && cards.isDefault()) {
                return true;
            } else
                return Config.isAMEXCardSupported() && cards.getCardType().equalsIgnoreCase(CardType.AMEX.name()) && cards.isDefault();
        } else if (Config.isPaypalSupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.PAYPAL.name())) {
            return true;
        } else if (Config.isGooglePaySupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.GOOGLE_PAY.name())) {
            return true;
        } else if (Config.isGiroPaySupported() && cards.getAccountType().equalsIgnoreCase(PaymentType.GIROPAY.name())) {
            return true;
        } else if (Config.isLocalPaymentMethodSupported() && cards.getAccountType().equalsIgnoreCase("IDEAL") &&
                PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            // IDEAL counts only when local payment methods are enabled and the stored COUNTRY_NAME
            // is NLD; BANCONTACT below needs BEL instead.
            return true;
        } else
            return Config.isLocalPaymentMethodSupported() && cards.getAccountType().equalsIgnoreCase("BANCONTACT") &&
                    PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL");
    }
}
