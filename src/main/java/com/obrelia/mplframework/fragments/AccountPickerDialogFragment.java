/*
 * Shows a picker dialog whose rows and result depend on the type string passed at construction.
 * onAttach stores the context. onCreateDialog then finds the views, wires the listeners and calls
 * setPickerDataAsPerAccountType. That method fills the wheel, sets the title and header, and
 * records the preselected row in mCurrentDefault, which becomes the starting mNewDefault. The
 * scroll and value callbacks keep mNewDefault and the header in step with the wheel. OK goes from
 * onClick to setBtnFunctionality, which dismisses the dialog and passes an index, a value string
 * and a type tag to the listener given through setListener.
 */
package com.obrelia.mplframework.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A single dialog shows one of several pickers (loyalty, wallet-type accounts, credit cards,
 * pre-auth amounts, mobile country codes), chosen by the payment type given to the constructor. It
 * reports the picked index back through IDefaultPaymentListener. The framework re-creates it
 * after a rotation or a process restart through the no-argument constructor, without its data or
 * listener, so such a re-created dialog dismisses itself.
 */
public class AccountPickerDialogFragment extends DialogFragment implements View.OnClickListener, NumberPickerView.d, NumberPickerView.c {

    /**
     * Chooses both the list that setPickerDataAsPerAccountType shows and the branch that OK
     * reports through. It is null only when the no-argument constructor was used.
     */
    private final String mPaymentType;
    /**
     * Card list read by setCardDetailsForPicker for the CREDIT type.
     */
    private final List<Cards> mPayCardModelList = new ArrayList<>();
    /**
     * Rows for PAYPAL, GOOGLE_PAY and GIROPAY, and for gift cards under PREPAID. Wheel row i
     * stands for element i, so OK looks up the chosen account at mNewDefault.
     */
    private List<Cards> mPayPalModelList = new ArrayList<>();
    /**
     * Loyalty cards; wheel row i stands for element i, so OK reads the card id at mNewDefault.
     */
    private List<Cards> mLoyaltyCardModelList = new ArrayList<>();
    private NumberPickerView picker;
    /**
     * mCurrentDefault is the row picked when the dialog opened, and mNewDefault is the row picked
     * now. OK compares the two to decide whether anything changed. Both start at 0, so when no
     * entry is flagged as default the first row is preselected.
     */
    private int mCurrentDefault, mNewDefault;
    /**
     * Labels shown on the wheel, in the same order as the list or array they were built from, so a
     * wheel index also indexes that source.
     */
    private String[] pickerDataList;
    private IDefaultPaymentListener mListener;
    private TextView mDialogTitle;
    private TextView headerSelectedTextView;
    /**
     * Loaded in onCreateDialog for every type, but read only for PREAUTH.
     */
    private String[] mPreAuthTypeArray;
    private String[] mMobileCountryCodeArray;
    /**
     * Compared with each pre-auth entry after both pass through removeCurrencyCode.
     */
    private String mDefaultPreAuthAmount;
    private Context mContext;
    /**
     * Either flag makes OK report even when the picked row is unchanged.
     */
    private boolean mFromSetPreAuthScreen, isDefaultPaymentDisabled;
    private String mDefaultMobileCountryCode;
    /**
     * Switches the title to the change-payment text and lets IDEAL and BANCONTACT labels appear
     * whatever the stored country is.
     */
    private boolean isFromChangePayment;

    /**
     * For the framework only, when it re-creates the dialog; onCreate dismisses it again.
     */
    public AccountPickerDialogFragment() {
        this.mPaymentType = null;
    }

    /**
     * Keeps the caller's list objects rather than copies. The lists must keep the order they had
     * when the dialog was built, because the OK index is looked up in them.
     */
    public AccountPickerDialogFragment(String payCredit, List<Cards> mPayPalModelList, List<Cards> mLoyaltyCardModelList, boolean isDefaultPaymentDisabled) {
        this.mPaymentType = payCredit;
        this.mPayPalModelList = mPayPalModelList;
        this.mLoyaltyCardModelList = mLoyaltyCardModelList;
        this.isDefaultPaymentDisabled = isDefaultPaymentDisabled;
    }

    /**
     * Gift cards ("PREPAID"): the picker lists them by alias and OK reports the chosen card's id,
     * also when the first card stays picked (a gift card has no default to keep).
     */
    public AccountPickerDialogFragment(String paymentType, List<Cards> giftCards) {
        this.mPaymentType = paymentType;
        this.mPayPalModelList = giftCards;
        this.isDefaultPaymentDisabled = true;
    }

    /**
     * Pre-auth amounts. The card lists stay empty. With isFromSetPreAuthScreen true, OK reports
     * even when the amount is left unchanged.
     */
    public AccountPickerDialogFragment(String paymentType, String mDefaultWaAmt, boolean isFromSetPreAuthScreen) {
        mPaymentType = paymentType;
        mDefaultPreAuthAmount = mDefaultWaAmt;
        mFromSetPreAuthScreen = isFromSetPreAuthScreen;

    }

    /**
     * Mobile country codes. mContext is set again by onAttach once the fragment is attached,
     * before any builder reads it.
     */
    public AccountPickerDialogFragment(String setPhoneCountryCode, String defaultPhoneCountryCode) {
        mContext = getActivity();
        this.mPaymentType = setPhoneCountryCode;
        this.mDefaultMobileCountryCode = defaultPhoneCountryCode;

    }

    /**
     * Same as the four-argument list constructor, and also sets isFromChangePayment, which changes
     * the title and the IDEAL/BANCONTACT labels.
     */
    public AccountPickerDialogFragment(String payCard, List<Cards> mPayPalModelList,
                                       List<Cards> mLoyaltyCardModelList, boolean isDefaultPaymentDisabled, boolean isFromChangePayment) {
        this.mPaymentType = payCard;
        this.mPayPalModelList = mPayPalModelList;
        this.mLoyaltyCardModelList = mLoyaltyCardModelList;
        this.isDefaultPaymentDisabled = isDefaultPaymentDisabled;
        this.isFromChangePayment = isFromChangePayment;

    }

    /**
     * Uses the JSON array stored under PRE_AUTH_ARRAY. When that stored string is empty or the
     * literal text "null", it falls back to the bundled currency_array resource. For example, a
     * stored ["10","20"] gives two rows.
     */
    private void getPreAuthArrayData() {
        if (!TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("PRE_AUTH_ARRAY")) && !"null".equals(PreferenceUtil.instance().getStringParam("PRE_AUTH_ARRAY"))) {
            mPreAuthTypeArray = GsonUtil.fromJson(PreferenceUtil.instance().getStringParam("PRE_AUTH_ARRAY"), String[].class);
        } else
            mPreAuthTypeArray = $InternalALPlugin.getStringArray(getResources(), R.array.currency_array);
    }

    /**
     * Called from onCreateDialog only for the Bene product; for any other product the array stays
     * null and the country-code picker gets no rows.
     */
    private void getMobileCountryCodeData() {
        mMobileCountryCodeArray = $InternalALPlugin.getStringArray(getResources(), R.array.mobile_country_code_array);
    }

    /**
     * Each case sets pickerDataList, the title and usually the preselected row. A type with no
     * case here, such as MULTIPLE_TYPE_CARD, leaves the wheel without values.
     */
    private void setPickerDataAsPerAccountType(String paymentType, NumberPickerView picker) {
        List<String> subList = new ArrayList<>();
        if (paymentType != null) {
            switch (paymentType) {
                case "LOYALTY":
                    setLoyaltyDataForPicker(picker, subList);
                    break;
                // One builder covers all three types because a single list can mix account types,
                // so the label is chosen per element.
                case "PAYPAL"://paypal, google pay and giro pay
                case "GOOGLE_PAY":
                case "GIROPAY":

                    setPayPalDataForPicker(subList);
                    break;

                case "CREDIT":
                    setCardDetailsForPicker(subList);
                    break;

                case "PREPAID":
                    // One row per gift card, in list order, labelled with the card_alias prefix
                    // plus the card's alias.
                    for (Cards giftCard : mPayPalModelList) {
                        subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.card_alias) + giftCard.getCardAlias());
                    }
                    pickerDataList = subList.toArray(new String[0]);
                    mDialogTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.gift_card));
                    // Nothing searches for a default gift card, so mCurrentDefault is still 0 here
                    // and the first card is preselected.
                    picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
                    break;

                case "PREAUTH":

                    setPreAuthDataForPicker(subList);

                    break;
                case "MOBILE_COUNTRY_CODE":

                    setMobileCountryCodeForPicker(subList);

                    break;
            }
        }
        // Runs after the builder has set mCurrentDefault, so an untouched wheel leaves the two
        // indices equal and OK can detect "no change".
        mNewDefault = mCurrentDefault;
    }

    /**
     * Marks as default the last entry whose text contains mDefaultMobileCountryCode. With the
     * default "X" and the entries [a, bX, cX], row 2 is picked because later matches overwrite
     * earlier ones. Entries of one character or less are still listed but never matched. An
     * exception is logged and the wheel is left as it was.
     */
    private void setMobileCountryCodeForPicker(List<String> subList) {
        try {
            if (mMobileCountryCodeArray != null && mMobileCountryCodeArray.length > 0) {
                String setDefPhoneCountryCode = this.mDefaultMobileCountryCode;
                // The match uses contains, not equals, so a short code can match several entries;
                // the last match wins.
                for (int i = 0; i < mMobileCountryCodeArray.length; i++) {
                    if (!TextUtils.isEmpty(mMobileCountryCodeArray[i]) && mMobileCountryCodeArray[i].length() > 1) {
                        String temp = mMobileCountryCodeArray[i];

                        if (setDefPhoneCountryCode != null && temp != null) {
                            if (temp.contains(setDefPhoneCountryCode)) {
                                mCurrentDefault = i;
                            }
                        }
                    }
                    subList.add(mMobileCountryCodeArray[i]);

                }
            }

            pickerDataList = new String[subList.size()];
            pickerDataList = subList.toArray(pickerDataList);
            mDialogTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_country_code_picker_title));
            picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
        } catch (Exception exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception);

        }
    }

    /**
     * Strips currency text from the stored default and from each entry, then compares them with
     * equals; the last equal entry becomes the default. For example, if the default is "C 25" and
     * currency_code is "C", it becomes "25" and matches an entry "C25".
     */
    private void setPreAuthDataForPicker(List<String> subList) {
        try {
            if (mPreAuthTypeArray != null && mPreAuthTypeArray.length > 0) {
                String setDefWaAmt = mDefaultPreAuthAmount;
                setDefWaAmt = removeCurrencyCode(setDefWaAmt);
                for (int i = 0; i < mPreAuthTypeArray.length; i++) {
                    if (!TextUtils.isEmpty(mPreAuthTypeArray[i]) && mPreAuthTypeArray[i].length() > 1) {
                        String temp = mPreAuthTypeArray[i];
                        temp = removeCurrencyCode(temp);

                        if (setDefWaAmt != null && temp != null) {
                            if (temp.equals(setDefWaAmt)) {
                                mCurrentDefault = i;
                            }
                        }
                    }
                    subList.add(mPreAuthTypeArray[i]);

                }
            }

            pickerDataList = new String[subList.size()];
            pickerDataList = subList.toArray(pickerDataList);
            if (!Utility.isProductTypeNorway() || !Utility.isProductTypeGermany() || !Utility.isProductTypeBene()) {
                // If no entries were listed, indexing here throws. The catch below logs it, and
                // the title and wheel are then not set.
                headerSelectedTextView.setText(pickerDataList[mCurrentDefault]);
            }
            mDialogTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.maedit_nick_namex_amt_picker_title));
            picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
        } catch (Exception exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception.getMessage());

        }
    }

    /**
     * Labels each loyalty card with the card_alias prefix plus its alias. The last card whose
     * isDefault() is true becomes the preselected row.
     */
    private void setLoyaltyDataForPicker(NumberPickerView picker, List<String> subList) {
        for (int i = 0; i < mLoyaltyCardModelList.size(); i++) {
            subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.card_alias) + mLoyaltyCardModelList.get(i).getCardAlias());

        }

        pickerDataList = new String[subList.size()];
        pickerDataList = subList.toArray(pickerDataList);
        for (int i = 0; i < mLoyaltyCardModelList.size(); i++) {
            if (mLoyaltyCardModelList.get(i).isDefault()) {
                mCurrentDefault = i;
            }
        }
        // An empty loyalty list leaves the picker with no rows.
        if (pickerDataList.length != 0 && (!Utility.isProductTypeNorway() || !Utility.isProductTypeGermany() || !Utility.isProductTypeBene())) {
            // An empty loyalty list skips the header.
            headerSelectedTextView.setText(pickerDataList[mCurrentDefault]);
        }
        mDialogTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.account_club_card_dialog_title));
        picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
    }

    private void setCardDetailsForPicker(List<String> subList) {

        if (mPayCardModelList != null && mPayCardModelList.size() > 0) {
            for (int i = 0; i < mPayCardModelList.size(); i++) {
                // An AMEX card type shows the american_exp_header_text label; any other type shows
                // the raw card-type string. mContext comes from onAttach.
                String cardType = CardType.AMEX.name().equalsIgnoreCase(mPayCardModelList.get(i).getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.american_exp_header_text) : mPayCardModelList.get(i).getCardType();
                subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.card_alias) + mPayCardModelList.get(i).getCardAlias() + " " + cardType);

            }

            pickerDataList = new String[subList.size()];
            pickerDataList = subList.toArray(pickerDataList);
            for (int i = 0; i < mPayCardModelList.size(); i++) {
                if (mPayCardModelList.get(i).isDefault()) {
                    mCurrentDefault = i;
                }
            }
        }
        // When no cards were listed, pickerDataList can still be null here, which this guard
        // covers.
        if (pickerDataList != null && pickerDataList.length != 0) {
            if (!Utility.isProductTypeNorway() || !Utility.isProductTypeGermany() || !Utility.isProductTypeBene()) {
                headerSelectedTextView.setText(pickerDataList[mCurrentDefault]);
            }
        }
        mDialogTitle.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.acc_default_method_prompt_title), ""));
        picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
    }

    /**
     * Picks one label per account, and the first rule that matches wins. CREDIT accounts show the
     * alias plus the card type. Next comes a non-empty nickname. Then IDEAL in NLD or BANCONTACT
     * in BEL, and then the same two in the change-payment flow whatever the country. Then
     * GOOGLE_PAY and GIROPAY get their own texts, and anything else is shown as PayPal. For
     * example, an IDEAL account with the nickname "Home" shows "Home".
     */
    private void setPayPalDataForPicker(List<String> subList) {
        for (int i = 0; i < mPayPalModelList.size(); i++) {
            if (!TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("CREDIT")) {
                String cardType = CardType.AMEX.name().equalsIgnoreCase(mPayPalModelList.get(i).getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.american_exp_header_text) : mPayPalModelList.get(i).getCardType();
                subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.card_alias) + mPayPalModelList.get(i).getCardAlias() + " " + cardType);
            } else if (!TextUtils.isEmpty(mPayPalModelList.get(i).getNickName())) {
                subList.add(mPayPalModelList.get(i).getNickName());
            } else if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD") && !TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("IDEAL")) {
                subList.add("IDEAL");
            } else if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL") && !TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("BANCONTACT")) {
                subList.add("BANCONTACT");
            } else if (isFromChangePayment && !TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("IDEAL")) {
                subList.add("IDEAL");
            } else if (isFromChangePayment && !TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("BANCONTACT")) {
                subList.add("BANCONTACT");
            } else if (!TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.google_pay_text));
            } else if (!TextUtils.isEmpty(mPayPalModelList.get(i).getAccountType()) && mPayPalModelList.get(i).getAccountType().equalsIgnoreCase("GIROPAY")) {
                subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_text));
            } else {
                subList.add($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal));
            }
        }
        pickerDataList = new String[subList.size()];
        pickerDataList = subList.toArray(pickerDataList);
        // The last account flagged isDefault() becomes the preselected row.
        for (int i = 0; i < mPayPalModelList.size(); i++) {
            if (mPayPalModelList.get(i).isDefault()) {
                mCurrentDefault = i;
            }
        }
        if (isFromChangePayment) {
            mDialogTitle.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.change_payment_detail), ""));
        } else {
            mDialogTitle.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.acc_default_method_prompt_title), ""));
        }
        // An empty account list leaves the wheel without values.
        if (pickerDataList != null && pickerDataList.length != 0) {
            if (!Utility.isProductTypeNorway() || !Utility.isProductTypeGermany() || !Utility.isProductTypeBene()) {
                headerSelectedTextView.setText(pickerDataList[mCurrentDefault]);
            }
            picker.setDisplayedValuesAndPickedIndex(pickerDataList, mCurrentDefault, true);
        }
    }

    /**
     * Makes changes only when the currency_code resource text appears in the string. It then also
     * replaces the euro_symbol text and removes all whitespace. A string without the code comes
     * back unchanged, spaces included. For example, with the code "C", "C 25 " becomes "25", but
     * "25 " stays "25 ".
     */
    private String removeCurrencyCode(String setDefWaAmt) {
        if (setDefWaAmt != null) {
            if (setDefWaAmt.contains($InternalALPlugin.getStringNoDefaultValue(this, R.string.currency_code))) {
                setDefWaAmt = setDefWaAmt.replace($InternalALPlugin.getStringNoDefaultValue(this, R.string.currency_code), $InternalALPlugin.getStringNoDefaultValue(this, R.string.empty_string));

                setDefWaAmt = setDefWaAmt.replace($InternalALPlugin.getStringNoDefaultValue(this, R.string.euro_symbol), $InternalALPlugin.getStringNoDefaultValue(this, R.string.empty_string));
                setDefWaAmt = setDefWaAmt.replaceAll("\\s+", "");
            }
        }
        return setDefWaAmt;
    }

    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
        // When scrolling stops on the first item, report it as a value change
        if (scrollState == 0) {
            // State 0 is the idle state. Passing mNewDefault as the old value lets onValueChange
            // see the previous row; it then records row 0.
            if (view != null) {
                int selectedValuePosition = view.getValue();
                if (selectedValuePosition == 0) {
                    onValueChange(view, mNewDefault, view.getValue());
                }
            }
        }
    }

    /**
     * Records the new row for OK. The posted header update reads picker.getValue() when it runs
     * rather than using newVal.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        mNewDefault = newVal;
        final String[] displayedValues = picker.getDisplayedValues();
        if (displayedValues == null) {
            return;
        }
        headerSelectedTextView.post(() -> {
            if (!Utility.isProductTypeNorway() || !Utility.isProductTypeGermany() || !Utility.isProductTypeBene()) {
                headerSelectedTextView.setText(displayedValues[picker.getValue()]);
            }
        });
    }


    @Override

    public void onClick(View view) {
        int validationId = view.getId();
        if (validationId == R.id.defaultpicket_ok_btn) {
            // Only these types honour the "unchanged means just dismiss" shortcut.
            // MOBILE_COUNTRY_CODE always reports. Any other type does nothing
            // on OK, and the dialog stays open.
            if (mPaymentType.equalsIgnoreCase("PAYPAL") || mPaymentType.equalsIgnoreCase("CREDIT") ||
                    mPaymentType.equalsIgnoreCase("GOOGLE_PAY") || mPaymentType.equalsIgnoreCase("LOYALTY")
                    || mPaymentType.equalsIgnoreCase("PREAUTH") || mPaymentType.equalsIgnoreCase("MULTIPLE_TYPE_CARD")
                    || mPaymentType.equalsIgnoreCase("PREPAID") || mPaymentType.equalsIgnoreCase("GIROPAY")) {
                if (mPaymentType.equalsIgnoreCase("LOYALTY")) {
                    AnalyticsTracker.get().applyMaxMFA();
                }
                // For example, in LOYALTY with default row 2 left on row 2 and both flags false,
                // the dialog just closes with no callback. The LOYALTY analytics call above runs
                // on every OK, whether or not anything changed.
                if (mCurrentDefault != mNewDefault || mFromSetPreAuthScreen || isDefaultPaymentDisabled) {
                    setBtnFunctionality();
                } else {
                    dismiss();
                }
            } else if (mPaymentType.equalsIgnoreCase("MOBILE_COUNTRY_CODE")) {
                setBtnFunctionality();
            }
        } else if (validationId == R.id.defaultpicket_cancel_btn) {
            dismiss();
        }
    }

    /**
     * Dismisses the dialog first, then picks one branch by type and list state and calls the
     * listener with the row index, a value string and a type tag. The value is a card id for card
     * lists and the array entry for PREAUTH and MOBILE_COUNTRY_CODE. setListener must have been
     * called before OK reaches any reporting branch.
     */
    private void setBtnFunctionality() {
        dismiss();
        // An unchanged row with neither flag set ends here without a callback. This includes a
        // MOBILE_COUNTRY_CODE pick left on its default.
        if (mCurrentDefault == mNewDefault && !mFromSetPreAuthScreen && !isDefaultPaymentDisabled) {
            dismiss();
        } else if (mLoyaltyCardModelList != null && !mLoyaltyCardModelList.isEmpty() && mPaymentType.equalsIgnoreCase("LOYALTY")) {
            String cardId = mLoyaltyCardModelList.get(mNewDefault).getCardId();
            mListener.onDefaultMethodChange(mNewDefault, cardId, "LOYALTY");

        } else if (mPreAuthTypeArray != null && mPreAuthTypeArray.length > 0 && mPaymentType.equalsIgnoreCase("PREAUTH")) {
            // Indexing is valid because the PREAUTH wheel was built from this same array in the
            // same order.
            String preAuthValue = mPreAuthTypeArray[mNewDefault];
            mListener.onDefaultMethodChange(mNewDefault, preAuthValue, "PREAUTH");

        } else if (mPaymentType.equalsIgnoreCase("PREPAID") && mNewDefault < mPayPalModelList.size()) {
            mListener.onDefaultMethodChange(mNewDefault, mPayPalModelList.get(mNewDefault).getCardId(), "PREPAID");
        } else if (mPaymentType.equalsIgnoreCase("G_PAY")) {
            mListener.onDefaultMethodChange(mNewDefault, null, "G_PAY");
        } else if (mPaymentType.equalsIgnoreCase("GIROPAY")) {
            mListener.onDefaultMethodChange(mNewDefault, null, "GIROPAY");
        } else if (mPaymentType.equalsIgnoreCase("MOBILE_COUNTRY_CODE")) {
            String mobileCountryCodeValue = mMobileCountryCodeArray[mNewDefault];
            mListener.onDefaultMethodChange(mNewDefault, mobileCountryCodeValue, "MOBILE_COUNTRY_CODE");
        } else {
            // The remaining types, CREDIT and PAYPAL among them, look up the account at
            // mNewDefault in mPayPalModelList and tag the result by that account's type. An index
            // out of range or a null account type throws; the catch logs it and no callback is
            // made.
            try {
                if (mPayPalModelList != null && !mPayPalModelList.isEmpty()) {
                    Cards cards = mPayPalModelList.get(mNewDefault);
                    String cardId = mPayPalModelList.get(mNewDefault).getCardId();
                    if (cards.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                        mListener.onDefaultMethodChange(mNewDefault, cardId, "GOOGLE_PAY");
                    } else if (cards.getAccountType().equalsIgnoreCase("GIROPAY")) {
                        mListener.onDefaultMethodChange(mNewDefault, cardId, "GIROPAY");
                    } else {
                        if (cards.getAccountType() != null) {
                            if (cards.getAccountType().equalsIgnoreCase("BANCONTACT")) {
                                AnalyticsTracker.get().acctBanContactDefaultPay();
                            } else if (cards.getAccountType().equalsIgnoreCase("IDEAL")) {
                                AnalyticsTracker.get().acctIdealDefaultPay();
                            }
                        }
                        cardId = mPayPalModelList.get(mNewDefault).getCardId();
                        // Every account type not handled above, IDEAL and BANCONTACT included, is
                        // reported with the tag "PAYPAL" after any analytics call.
                        mListener.onDefaultMethodChange(mNewDefault, cardId, "PAYPAL");
                    }
                }
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPaymentType == null) {
            dismiss();
        }
    }

    /**
     * The views must be found and the listeners wired before setPickerDataAsPerAccountType runs,
     * because the builders write to mDialogTitle, headerSelectedTextView and picker. The window
     * takes the full width of the activity's visible display frame and keeps its current height.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_account_default_picker);
        dialog.setCanceledOnTouchOutside(false);
        Rect displayRectangle = new Rect();
        Window window = requireActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        dialog.getWindow().setLayout((int) (displayRectangle.width() * 1f), dialog.getWindow().getAttributes().height);
        // Runs for every type, so the pre-auth data is ready before any builder runs.
        getPreAuthArrayData();
        Button okBtn = dialog.findViewById(R.id.defaultpicket_ok_btn);

        // For the Bene product the country-code list is loaded and the OK button shows the done
        // text.
        if (Utility.isProductTypeBene()) {
            getMobileCountryCodeData();
            okBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.done_btn));
        }
        headerSelectedTextView = dialog.findViewById(R.id.picker_value);
        // The selected-value header is made visible only outside these four products; for them it
        // keeps the layout's own visibility.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeNorway() && !Utility.isProductTypeUk() && !Utility.isProductTypeBene()) {
            headerSelectedTextView.setVisibility(View.VISIBLE);
        }
        mDialogTitle = dialog.findViewById(R.id.header_txt);
        Button cancelBtn = dialog.findViewById(R.id.defaultpicket_cancel_btn);
        picker = dialog.findViewById(R.id.picker);
        picker.setOnScrollListener(this);
        picker.setOnValueChangedListener(this);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // The wheel stops at its first and last rows instead of looping round.
        picker.setWrapSelectorWheel(false);
        setPickerDataAsPerAccountType(mPaymentType, picker);

        return dialog;
    }

    /**
     * Must be called before the user presses OK on any path that reports. A dialog re-created by
     * the framework never gets it again.
     */
    public void setListener(IDefaultPaymentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Centres the window each time the dialog resumes.
        Objects.requireNonNull(getDialog()).getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Lets the dialog window resize when the soft keyboard shows.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Lifecycle order puts this before onCreateDialog, so the CREDIT and PayPal builders can
        // read mContext for the AMEX label.
        this.mContext = context;
    }

    /**
     * The second argument, named cardType, carries a card id, a pre-auth entry, a country-code
     * entry, or null, depending on the branch in setBtnFunctionality.
     */
    public interface IDefaultPaymentListener {
        void onDefaultMethodChange(int position, String cardType, String paymentType);
    }

}
