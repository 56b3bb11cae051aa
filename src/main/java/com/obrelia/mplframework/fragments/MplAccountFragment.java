/*
 * Runs the account screen. It inflates the layout and shows the profile fields, payment methods,
 * loyalty cards, PIN and biometric settings, then sends each tap either to a sub-screen or to
 * MplAccountFragmentController. The controller makes the network calls and reports back through
 * the OnAccountFragmentListener callbacks here, chiefly handleSuccessResponse for the profile and
 * fillAccountList for the card list. onResume starts both loads each time the screen becomes
 * visible, and most result launchers and several dialog OK buttons start them again, so the lists
 * are rebuilt from fresh server data rather than patched in place. Click handlers set shared state
 * such as the card lists, cardPosition, cardType and cardCategory, and asynchronous response
 * callbacks read it later. The controller exists only between onCreateView and onDestroyView, and
 * the host activity reference only between onAttach and onDetach.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.model.api.response.DeleteLoyaltyCardAPIResponse;
import com.adapter.loyalty.model.response.offers.CardResponse;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.AddDeutschlandCardActivity;
import com.obrelia.mplframework.activity.MplAccountDeleteActivity;
import com.obrelia.mplframework.activity.MplAddLoyaltyCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplCoreActivity;
import com.obrelia.mplframework.activity.MplEditFullNameActivity;
import com.obrelia.mplframework.activity.MplEditNickNameActivity;
import com.obrelia.mplframework.activity.MplEditPasswordActivity;
import com.obrelia.mplframework.activity.MplEditPaymentCardActivity;
import com.obrelia.mplframework.activity.MplNectarCardActivity;
import com.obrelia.mplframework.adapter.AccountAdapter;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.PaymentAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.controller.MplAccountFragmentController;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.features.pinauth.viewmodel.MplPinEntryViewModel;
import com.obrelia.mplframework.listeners.OnAccountFragmentListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.card.localPaymentMethod.LocalPaymentMethodRequest;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.customerdetails.accounts.ResponseData;
import com.obrelia.mplframework.network.manager.lpm.OnboardLPMNetworkManager;
import com.obrelia.mplframework.network.manager.lpm.OnboardLPMResponseListener;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.BioMetricUtils;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.HyperlinksUtils;
import com.obrelia.mplframework.utils.IntentUtility;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.ValidateUser;
import com.obrelia.mplframework.utils.WhiteListUtil;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Implements several callback interfaces so that the adapters, the default-method picker, the
 * biometric utilities, the local-payment onboarding manager and the controller all call back into
 * this one fragment. The adapters get this instance through static setters, and the picker through
 * setListener.
 */
public class MplAccountFragment extends BaseFragment implements View.OnClickListener, AccountAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        AccountPickerDialogFragment.IDefaultPaymentListener, PaymentAdapter.OnPaymentEditClickListener, View.OnTouchListener,
        BioMetricUtils.BiometricCallback,
OnboardLPMResponseListener, OnAccountFragmentListener {

    private TextView termsCondt, dataPrivacy, nectarAddTxt, mobileNumberTxt, mobileNumberEdit, accountNectarDesc, accountName, accountEmail;
    private TextView DCLoyaltyDec;
    private View passwordDivider, fullNameCardDivider, accountDefaultDivider;
    private RelativeLayout accountInfoLayout;
    private CheckBox checkNews, checkReceipt;
    private ViewGroup pinLayout, clubCardLayout;
    private MplAccountFragmentController mplAccountFragmentController;
    private SwitchCompat fingerprintSwitch;
    private LinearLayout fingerprintLyt;
    private View fingerprintDivider, fingerprintAccountDivider;
    private TextView accountSetUpLocalPayment;
    private ImageView fingerprintInfoIcon, fingerPrintLogo, infoIcon;
    private ImageView selectedItem;
    private TextView accountNameEdit;
    private MplTextView accountSecurePinEdit, accountSecurity, accountSecurityPin, accountSetupPin;
    private TextView accountEssoCountryName, accountEssoCardNumber, accountEssoCardTitle,accountEssoAddClubcard;
    private RecyclerView rvCardsList;
    private RecyclerView clubCardCardList;
    PaymentAdapter paymentAdapter = null;
    /**
     * Number of CREDIT entries from the last fillAccountList pass. It is reset to zero only when a
     * non-null list arrives.
     */
    int addedCreditCardsSize = 0;
    private AccountAdapter loyaltyAdapter = null;
    private TextView chooseDefaultPaymentMethod = null, chooseClubCardDefault =  null, passwordMaskedTxt, passwordHeaderTxt, nectarCardTxt, nectarDeleteTxt, passwordEditTxt;
    private View clubCardDefaultDivider = null, addPaymentMethodDivider = null;
    private TextView addPaymentMethodDescText, addClubCard = null;
    private MplBaseActivity mplBaseActivity;
    private TextView paymentMethodHeaderText;
    private String cardCategory = null;
    /**
     * fromUpdateApiCall and isPaypalSuccess reach the controller through the fromUpdateApiCall()
     * and isPaypalSuccess() overrides. isReceiptPref records which checkbox started the pending
     * preference token request.
     */
    private boolean fromUpdateApiCall = false, isPaypalSuccess = false, isReceiptPref = false;
    /**
     * payPalCardPosition indexes pickerItemList when a default-method change completes.
     * cardPosition is the index into paymentCardsList of the card being deleted during a
     * multi-card unlink, and goes back to 0 when that run ends.
     */
    private int payPalCardPosition, cardPosition = 0;
    /**
     * defaultCardId holds the card id picked as the new default. cardType holds the type returned
     * by the last unlink call and is used in the 204 handling and in the unlink alert text.
     */
    private String defaultCardId, cardType;
    /**
     * All five launchers are registered in initActivityResult; each one decides what happens when
     * its screen returns.
     */
    ActivityResultLauncher<Intent> fingerPrintLauncher;
    ActivityResultLauncher<Intent> addNewCardLauncher;
    ActivityResultLauncher<Intent> addLoyaltyRequestLauncher;
    ActivityResultLauncher<Intent> addPayPalRequestLauncher;
    ActivityResultLauncher<Intent> accountFragmentActivityResultLauncher;
    /**
     * callUpdateAPIForEmailnReceipt stays false until the first fillProfileData, so checkbox
     * changes before the profile has loaded never start a preference request.
     * isLocalPaymentMethodAdded is passed to the add-payment screen as the LPM extra and is
     * cleared after a successful unlink.
     */
    private boolean callUpdateAPIForEmailnReceipt,isLocalPaymentMethodAdded = false;
    private final List<Cards> payPalModelList = new ArrayList<>();
    /**
     * Local payment methods found in the last card list: IDEAL when the stored country is NLD,
     * BANCONTACT otherwise. Whether it is empty decides showOrHideSetUpPayPalTxt.
     */
    private final List<Cards> localPaymentModelList = new ArrayList<>();
    /**
     * Every payment method shown in rvCardsList. fillAccountList clears and rebuilds it, and the
     * payment delete callback removes entries from it.
     */
    private List<Cards> payCardModelList = new ArrayList<>();
    /**
     * Loyalty cards other than the one of card type Nectar_card, which goes to nectarCard instead.
     * The add-card click refuses to open the add screen once this holds three or more.
     */
    private final List<Cards> loyaltyCardModelList = new ArrayList<>();
    /**
     * Items shown in the default-method picker. payPalCardPosition indexes into it when the
     * default-change response arrives.
     */
    private final List<Cards> pickerItemList = new ArrayList<>();
    /**
     * IDEAL and BANCONTACT entries. They are deleted one after another, from cardPosition onward,
     * as the 204 responses of a multi-card unlink arrive.
     */
    private final List<Cards> paymentCardsList = new ArrayList<>();
    /**
     * First and last name as cleaned by fillProfileData, with blank or "null" values stored as
     * empty strings; they are passed to the full-name edit screen.
     */
    private String fName, surName;
    private Cards nectarCard;
    private MplPinEntryViewModel mplPinEntryViewModel;

    public static MplAccountFragment newInstance() {
        return new MplAccountFragment();
    }

    /**
     * Profile callback from the controller. It returns at once when the fragment is no longer
     * attached, because the views and mplBaseActivity may be gone. On status "200" with usable
     * data it reveals the info layout and fills it. Any other status shows errorMessage with
     * enableEditCardInfoScreen false, so that alert's OK button does not reload.
     */
    @Override
    public void handleSuccessResponse(AccountDetails accountDetails, String errorMessage) {
        if (!isAdded()) {
            return;
        }

        if (accountDetails.getStatusCode().equals("200")) {
            ResponseData responseData = accountDetails.getResponseData();
            // Skipped when the response has no data or its text form is empty, which leaves
            // accountInfoLayout in its previous visibility.
            if (responseData != null && !"".equals(responseData.toString())) {
                accountInfoLayout.setVisibility(View.VISIBLE);
                fillProfileData(responseData);
                hidePasswordUI(responseData);
            }
        } else {
            showAlertMessage(errorMessage, false);
        }
        // Runs on both status branches; only the not-attached early return skips it.
        Utility.hideProgressDialog();
    }

    /**
     * Handles each card-deletion response of an unlink run. A "204" advances cardPosition. Unless
     * the unlinked type matches the google_pay_text string, it then deletes the next entry of
     * paymentCardsList, and once the list is used up it resets cardPosition and shows the unlink
     * alert. Example: with two local cards, index 0 is deleted and returns 204, so cardPosition
     * becomes 1 and index 1 is deleted. Its 204 makes cardPosition 2, which is not below the size
     * 2, so the position resets to 0 and the alert appears.
     */
    @Override
    public void handleSuccessResponse(BaseResponse baseResponse) {
        if (baseResponse == null) {
            return;
        } else {
            if ("204".equalsIgnoreCase(baseResponse.getStatusCode())) {
                cardPosition++;
                // cardType must already hold the value from an unlink click when a 204 arrives,
                // because this comparison has no null check.
                if (cardType.equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.google_pay_text))) {
                    cardPosition = 0;
                    showUnlinkAlertMessage(baseResponse.getMessage(), true);
                } else if (paymentCardsList.size() > cardPosition) {
                    // The controller is cleared in onDestroyView, so the next deletion is only
                    // requested while a view exists.
                    if (mplAccountFragmentController != null) {
                        mplAccountFragmentController.deleteCards(paymentCardsList, paymentCardsList.get(cardPosition), cardPosition);
                    }
                } else {
                    cardPosition = 0;
                    showUnlinkAlertMessage(baseResponse.getMessage(), true);
                }
                // Analytics is logged only for the google_pay_text type, after the alert or the
                // next deletion has been started.
                if (cardType != null && cardType.equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.google_pay_text))) {
                    AnalyticsTracker.get().gPayPaymentMethodUnlink();
                }

            } else {
                // Any status other than 204 shows the server message and leaves cardPosition where
                // it was.
                Utility.showAlertMessage(mplBaseActivity, baseResponse.getMessage());
            }
        }
    }

    /**
     * Registers the stored biometric public key with the server through the view model. It does
     * nothing when no key is stored under fingerprint_public_key. The progress dialog it shows is
     * hidden by the observers set up in observeApiCallResponse, which also turn biometrics back
     * off if enrollment fails.
     */
    private void addBiometricEnrollment() {
        String publicKey = PreferenceUtil.instance().getStringParam("fingerprint_public_key", null);
        if (publicKey != null) {
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            String bearerToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            if (Utility.isNetworkAvailable(mplBaseActivity)) {
                Utility.showProgressDialog(mplBaseActivity);
                mplPinEntryViewModel.biometricAuthEnrollment(userId, bearerToken, publicKey);

            } else {
                // When offline only an alert is shown; the switch and TOUCH_ID_ENABLED keep the
                // enabled values the caller already set.
                Utility.showAlertMessage(mplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        }
    }

    /**
     * Opens the deletion screen through the shared launcher. The REQUEST_CODE extra travels with
     * the intent, and the result goes to the controller's handleActivityResult.
     */
    private void deleteAccountDetails() {
        Intent in = new Intent(mplBaseActivity, MplAccountDeleteActivity.class);
        in.putExtra("REQUEST_CODE", 134);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(in, options);
    }

    /**
     * Shows the biometric row only when Utility.isTouchIdEnabled reports support, and syncs the
     * switch with the saved TOUCH_ID_ENABLED flag. It is called from initView and again from
     * onResume, so the row follows any change made while the screen was away.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void enableFingerprintUI() {
        if (Utility.isTouchIdEnabled(mplBaseActivity)) {
            fingerPrintLogo.setVisibility(View.VISIBLE);
            fingerprintSwitch.setVisibility(View.VISIBLE);
            fingerprintLyt.setVisibility(View.VISIBLE);
            fingerprintDivider.setVisibility(View.GONE);
            fingerprintAccountDivider.setVisibility(View.VISIBLE);
            fingerprintInfoIcon.setOnClickListener(this);
            fingerprintSwitch.setOnClickListener(this);
            // The touch listener consumes drag moves (see onTouch), so the switch changes only
            // through taps, which onClick handles.
            fingerprintSwitch.setOnTouchListener(this);
            // When this changes the checked state, onCheckedChanged fires and logs the fingerprint
            // state through the controller.
            fingerprintSwitch.setChecked(PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED"));
        } else {
            fingerPrintLogo.setVisibility(View.GONE);
            fingerprintSwitch.setVisibility(View.GONE);
            fingerprintLyt.setVisibility(View.GONE);
            fingerprintDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Copies profile data into the views and into application-wide state. A blank name or the
     * literal text "null" becomes an empty string, and the name label is only set when a first
     * name exists. Example: first name "Ann" with last name "null" gives fName "Ann", surName ""
     * and the label "Ann".
     */
    @SuppressLint("SetTextI18n")
    private void fillProfileData(ResponseData responseData) {
        if (responseData != null) {
            fName = (TextUtils.isEmpty(responseData.getFirstName()) || responseData.getFirstName().equalsIgnoreCase("null")) ? "" : responseData.getFirstName();
            surName = (TextUtils.isEmpty(responseData.getLastName()) || responseData.getLastName().equalsIgnoreCase("null")) ? "" : responseData.getLastName();
            FirstFuelApplication.getInstance().setmFirstName(fName);
            mplBaseActivity.setDisplayName(fName);
            if (!TextUtils.isEmpty(fName)) {
                if (!TextUtils.isEmpty(surName) && surName.length() > 0) {
                    accountName.setText(String.format("%s %s", fName, surName));
                    FirstFuelApplication.getInstance().setFullName(String.format("%s %s", fName, surName));
                } else {
                    accountName.setText(String.format("%s", fName));
                    FirstFuelApplication.getInstance().setFullName(String.format("%s", fName));
                }
            }

            // If the email conversion throws, the failure is logged and the previous email text
            // stays on screen.
            try {
                accountEmail.setText(Utility.getAsciiFromUnicode(responseData.getEmail()));
            } catch (Exception e) {
                AppLog.printLog("Exception Caught", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e.getMessage());
            }
            // Boolean.parseBoolean returns true only for a case-insensitive "true"; anything else,
            // including null, unchecks the box.
            checkNews.setChecked(Boolean.parseBoolean(responseData.getMarketingEmailEnabled()));
            checkReceipt.setChecked(Boolean.parseBoolean(responseData.getReceiptPreferenceEnabled()));
            // On the first fill the listeners are attached only after the initial setChecked
            // calls, so populating the boxes does not reach onCheckedChanged. The flag set below
            // then lets later user changes start preference requests.
            checkNews.setOnCheckedChangeListener(this);
            checkReceipt.setOnCheckedChangeListener(this);
            callUpdateAPIForEmailnReceipt = true;

            // Null, the text "null" and an empty string all count as no phone number, and in those
            // cases both phone views are hidden.
            if (responseData.getPhoneNumer() != null && !responseData.getPhoneNumer().equalsIgnoreCase("null")
                    && !responseData.getPhoneNumer().equalsIgnoreCase("")) {
                // Bene numbers are split after their first two characters, so they need at least
                // two. Example: "31612345678" is shown as PLUS_SYMBOL + "31" + " " +
                // formatNumber("612345678").
                if (Utility.isProductTypeBene()) {
                    String countryCode = responseData.getPhoneNumer().substring(0, 2);
                    String mobileNumber = responseData.getPhoneNumer().substring(2);
                    mobileNumberTxt.setText(AppConstants.PLUS_SYMBOL + countryCode + " " + CommonUtils.formatNumber(mobileNumber));
                } else {
                    // Germany puts the configured mobile_county_code text in front of the raw
                    // number. Any other product shows "+44(0) " followed by the result of
                    // Utility.addChar called with a space and 4.
                    mobileNumberTxt.setText(Utility.isProductTypeGermany() ? Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.mobile_county_code), "") + " " + responseData.getPhoneNumer() : "+44(0) " + Utility.addChar(responseData.getPhoneNumer(), ' ', 4));
                }
                mobileNumberEdit.setVisibility(View.VISIBLE);
                mobileNumberTxt.setVisibility(View.VISIBLE);
                // The raw, unformatted number is what gets saved under PHONE_NUMBER.
                PreferenceUtil.instance().saveStringParam("PHONE_NUMBER", responseData.getPhoneNumer());
            } else {
                mobileNumberEdit.setVisibility(View.GONE);
                mobileNumberTxt.setVisibility(View.GONE);
            }
            // Re-runs the PIN visibility choice made in initView, so a PIN added since then is
            // picked up through ismIsPinAdded.
            if (Config.isSecurePinRequired()) {
                showPinUI();
            } else {
                hidePinUI();
            }

            // Only Bene sets the country line: "NLD" in any case selects the first subtitle, and
            // any other non-empty country code selects the second.
            if (Utility.isProductTypeBene() && responseData.getConsumerCountry() != null && !TextUtils.isEmpty(responseData.getConsumerCountry())) {
                if (responseData.getConsumerCountry().equalsIgnoreCase("NLD")) {
                    accountEssoCountryName.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.acc_extras_card_country_subtitle1));
                } else {
                    accountEssoCountryName.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.acc_extras_card_country_subtitle2));
                }
            }
        }
    }

    /**
     * Sets the label from a resource id. It uses $InternalALPlugin.setText when the view is a
     * TextView and the view's own setText otherwise.
     */
    private static void setResText(MplTextView mplTextView, int resId) {
        if (mplTextView instanceof TextView) {
            $InternalALPlugin.setText(mplTextView, resId);
        } else {
            mplTextView.setText(resId);
        }
    }

    /**
     * Has the same body as setResText; showPinUI calls this one on the branch where a PIN exists.
     */
    private static void setResTextOther(MplTextView mplTextView, int resId) {
        if (mplTextView instanceof TextView) {
            $InternalALPlugin.setText(mplTextView, resId);
        } else {
            mplTextView.setText(resId);
        }
    }

    /**
     * Any status other than "201" undoes the enable that was made before enrollment: the switch is
     * unchecked, TOUCH_ID_ENABLED is cleared and the shown-prompt flag is reset.
     */
    private void handleBiometricEnrollmentResponse(AddPinEnrollmentResponse response) {
        if (!"201".equals(response.getStatusCode())) {
            fingerprintSwitch.setChecked(false);
            PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false);
            FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        }
    }
    /**
     * Lays out the Germany club-card section. With loyalty data it hides the description and the
     * add link, shows the list and refreshes its adapter if one exists. Without data it shows the
     * description and, outside Bene, the add link in place of the list. The default-picker divider
     * is hidden in both cases.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void handleDCCardView(boolean isLoaylityCardDataAvailable) {
        clubCardDefaultDivider.setVisibility(View.GONE);
        if (isLoaylityCardDataAvailable) {
            DCLoyaltyDec.setVisibility(View.GONE);
            addClubCard.setVisibility(View.GONE);
            clubCardCardList.setVisibility(View.VISIBLE);
            if (loyaltyAdapter != null)
                loyaltyAdapter.notifyDataSetChanged();
        } else {
            DCLoyaltyDec.setVisibility(View.VISIBLE);
            if(!Utility.isProductTypeBene()) {
                addClubCard.setVisibility(View.VISIBLE);
                clubCardCardList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every password row only when the account has no password and also came from social
     * login; either condition on its own leaves the rows visible. It also records the social flow
     * in the application object, which initView reads the next time the view is created.
     */
    private void hidePasswordUI(ResponseData responseData) {
        if (!responseData.isPwdSet() && responseData.isSocialLogin()) {
            passwordDivider.setVisibility(View.GONE);
            passwordEditTxt.setVisibility(View.GONE);
            passwordMaskedTxt.setVisibility(View.GONE);
            passwordHeaderTxt.setVisibility(View.GONE);
            FirstFuelApplication.getInstance().setmLoginViaSocialFlow(true);
            if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
                fullNameCardDivider.setVisibility(View.GONE);
            }
        }
    }

    private void hidePinUI() {
        accountSecurity.setVisibility(View.GONE);
        pinLayout.setVisibility(View.GONE);
        accountSecurePinEdit.setVisibility(View.GONE);
        passwordDivider.setVisibility((Utility.isProductTypeGermany() || Utility.isProductTypeBene()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers every result launcher. Registration has to happen before the fragment moves past
     * the CREATED state, which holds during onCreateView. Most of the callbacks set
     * fromUpdateApiCall and then reload both the profile and the card list.
     */
    private void initActivityResult() {
        initAddNewCardLauncher();
        // Result of the device-credential screen launched from onPasswordAuthentication. RESULT_OK
        // enables biometrics and enrolls the key; any other result turns biometrics off.
        fingerPrintLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                AppLog.printLog("Test---->true" ,AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "requestCode,122");
                fingerprintSwitch.setChecked(true);
                PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", true);
                addBiometricEnrollment();
            } else {
                fingerprintSwitch.setChecked(false);
                PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false);
            }
        });

        // Runs for any result code, including cancel, so returning from a loyalty screen always
        // reloads with fromUpdateApiCall false.
        addLoyaltyRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            setFromUpdateApiCall(false);
            mplAccountFragmentController.loadAccountDetails();
            mplAccountFragmentController.callCardDetailsApi();
        });
        // Result of the local-payment screen opened in onboardingSucess. Success clears both
        // flags, while cancel or failure sets fromUpdateApiCall; both paths then reload.
        addPayPalRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                setFromUpdateApiCall(false);
                setIsPaypalSuccess(false);
            } else {
                setFromUpdateApiCall(true);
            }
            mplAccountFragmentController.loadAccountDetails();
            mplAccountFragmentController.callCardDetailsApi();
        });
        // Shared launcher for the edit, PIN, add-payment, nickname and deletion screens. The
        // controller interprets the result and also receives the current switch state.
        accountFragmentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
                mplAccountFragmentController.handleActivityResult(result, fingerprintSwitch.isChecked()));
    }

    /**
     * Add-card result: success clears fromUpdateApiCall. Any other result sets it, except for
     * Bene, where it is set to false.
     */
    private void initAddNewCardLauncher(){
        this.addNewCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                setFromUpdateApiCall(false);
            } else {
                setFromUpdateApiCall(!Utility.isProductTypeBene());
            }
            mplAccountFragmentController.loadAccountDetails();
            mplAccountFragmentController.callCardDetailsApi();
        });
    }

    /**
     * Looks up every view, wires click listeners to this fragment, then applies product-specific
     * visibility. enableFingerprintUI and showPinUI use views found earlier in this method. The
     * accountEsso views and accountSetUpLocalPayment are looked up last, so nothing earlier in the
     * method can use them.
     */
    private void initView(View v) {
        final RelativeLayout nectarLayout = v.findViewById(R.id.nectar_layout);
        nectarAddTxt = v.findViewById(R.id.account_add_nectarcard);
        nectarCardTxt = v.findViewById(R.id.nectar_card_details);
        accountNectarDesc = v.findViewById(R.id.account_nectar_desc);
        nectarDeleteTxt = v.findViewById(R.id.account_nectar_edit);
        fingerprintLyt = v.findViewById(R.id.fingerprint_preference_lyt);
        fingerprintDivider = v.findViewById(R.id.account_fingerprint_divider);
        fingerprintAccountDivider = v.findViewById(R.id.account_full_fingerprint_divider);
        fingerprintInfoIcon = v.findViewById(R.id.fingerprint_info_icon);
        fingerprintSwitch = v.findViewById(R.id.fingerprint_access_switch);
        fingerprintSwitch.setOnCheckedChangeListener(this);
        fingerPrintLogo = v.findViewById(R.id.fingerprint_icon);
        passwordDivider = v.findViewById(R.id.account_profile_divider3);
        passwordHeaderTxt = v.findViewById(R.id.account_user_password);
        passwordMaskedTxt = v.findViewById(R.id.account_password);
        passwordEditTxt = v.findViewById(R.id.account_password_edit);
        selectedItem = v.findViewById(R.id.selected_item);
        fullNameCardDivider = v.findViewById(R.id.account_profile_divider2);
        mobileNumberTxt = v.findViewById(R.id.mobile_value);
        mobileNumberEdit = v.findViewById(R.id.account_mobile_edit);
        pinLayout = v.findViewById(R.id.firstfuel_pin_layout);
        clubCardLayout = v.findViewById(R.id.clubcard_layout);
        termsCondt = v.findViewById(R.id.account_terms_link);
        dataPrivacy = v.findViewById(R.id.account_privacy_link);
        TextView logoutTxt = v.findViewById(R.id.account_logout);
        TextView delTxt = v.findViewById(R.id.account_delete);
        infoIcon = v.findViewById(R.id.account_info_icon);
        // The delete-account link and its divider follow the featureFlags accountDeletionEnabled
        // value and stay hidden when the flag is absent.
        delTxt.setVisibility(ConfigManager.getBoolean("featureFlags", "accountDeletionEnabled", false) ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.logout_bottom_divider).setVisibility(ConfigManager.getBoolean("featureFlags", "accountDeletionEnabled", false) ? View.VISIBLE : View.GONE);
        accountInfoLayout = v.findViewById(R.id.account_info_layout);
        chooseDefaultPaymentMethod = v.findViewById(R.id.choose_default_payment_text);
        chooseClubCardDefault = v.findViewById(R.id.account_clubcard_default);
        clubCardDefaultDivider = v.findViewById(R.id.account_clubcard_default_divider);
        TextView addPaymentMethodText = v.findViewById(R.id.add_payment_method_text);
        addPaymentMethodDivider = v.findViewById(R.id.add_payment_method_divider);
        addPaymentMethodDescText = v.findViewById(R.id.add_payment_method_desc);
        paymentMethodHeaderText = v.findViewById(R.id.account_paycard_title);
        addClubCard = v.findViewById(R.id.account_add_clubcard);
        DCLoyaltyDec = v.findViewById(R.id.you_can_collect_lyt);
        accountName = v.findViewById(R.id.account_user_fullname);
        accountEmail = v.findViewById(R.id.account_user_email);
        checkNews = v.findViewById(R.id.account_news_checkBox);
        checkReceipt = v.findViewById(R.id.account_receipt_checkBox);
        accountSecurity = v.findViewById(R.id.account_secure_pin);
        accountSecurityPin = v.findViewById(R.id.account_secure_pin_value);
        accountSetupPin = v.findViewById(R.id.account_secure_set_up_pin);
        accountSecurePinEdit = v.findViewById(R.id.account_secure_pin_edit);
        accountDefaultDivider = v.findViewById(R.id.account_lpm_default_divider);
        accountSetupPin.setOnClickListener(this);
        chooseClubCardDefault.setOnClickListener(this);
        passwordEditTxt.setOnClickListener(this);
        accountNameEdit = v.findViewById(R.id.account_name_edit);
        accountNameEdit.setOnClickListener(this);
        accountSecurePinEdit.setOnClickListener(this);
        termsCondt.setOnClickListener(this);
        dataPrivacy.setOnClickListener(this);
        logoutTxt.setOnClickListener(this);
        delTxt.setOnClickListener(this);
        nectarAddTxt.setOnClickListener(this);
        mobileNumberEdit.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        chooseDefaultPaymentMethod.setOnClickListener(this);
        addClubCard.setOnClickListener(this);
        addPaymentMethodText.setOnClickListener(this);
        v.findViewById(R.id.set_up_g_pay).setOnClickListener(this);
        enableFingerprintUI();
        if (Utility.isProductTypeUk()) {
            nectarLayout.setVisibility(View.VISIBLE);
        }
        if (!Utility.isProductTypeGermany()) {
            addClubCard.setOnClickListener(this);
        }
        if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            accountNectarDesc.setVisibility(View.VISIBLE);
        }
        // Germany and UK hide the mobile row. A social login, seen either in the application
        // object or in IS_SOCIAL_LOGGED_IN, also removes the full-name divider.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            v.findViewById(R.id.mobile_layout).setVisibility(View.GONE);
            if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow() || PreferenceUtil.instance().getBooleanParam("IS_SOCIAL_LOGGED_IN")) {
                fullNameCardDivider.setVisibility(View.GONE);
            }
        }

        rvCardsList = v.findViewById(R.id.account_card_list);
        rvCardsList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mplBaseActivity);
        rvCardsList.setLayoutManager(manager);
        clubCardCardList = v.findViewById(R.id.account_clubcard_list);
        clubCardCardList.setHasFixedSize(true);
        // Because canScrollVertically returns false, the club-card list never scrolls on its own,
        // so vertical drags are not consumed by it.
        CustomLayoutManager cardsManager = new CustomLayoutManager(mplBaseActivity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        clubCardCardList.setLayoutManager(cardsManager);
        final MplTextView newsMsg = v.findViewById(R.id.account_newsletter_msg);

        // Hyperlinks are applied first; for UK the text is then replaced with the newsletter copy
        // string.
        HyperlinksUtils.marketingTextHyperlink(getActivity(), newsMsg);
        if (Utility.isProductTypeUk()) {
            newsMsg.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.nectar_card_newsletter_copy_txt));
        }
        // Without a secure PIN the divider above the PIN section is hidden as well. showPinUI
        // relies on the PIN views looked up above.
        if (Config.isSecurePinRequired()) {
            showPinUI();
        } else {
            v.findViewById(R.id.account_profile_divider4).setVisibility(View.GONE);
            hidePinUI();
        }

        final RelativeLayout accountEssoLayout = v.findViewById(R.id.account_clubcard_details);
        accountEssoCountryName = v.findViewById(R.id.account_country_name);
        accountEssoCardNumber = v.findViewById(R.id.account_esso_card_number);
        accountEssoCardTitle = v.findViewById(R.id.account_esso_extras_card);
        accountSetUpLocalPayment = v.findViewById(R.id.account_setup_localPayment);
        accountEssoAddClubcard = v.findViewById(R.id.account_esso_add_clubcard);
        // Only Bene shows the club-card details block and wires its add link.
        if (Utility.isProductTypeBene()) {
            accountEssoLayout.setVisibility(View.VISIBLE);
            accountEssoAddClubcard.setOnClickListener(this);
        }
    }

    /**
     * Opens the add-payment screen with First_card true only when no payment method exists yet.
     * With one or more methods it sends false and also records PAYMENT_ADDED.
     * isLocalPaymentMethodAdded is sent as the LPM extra.
     */
    private void launchAddPaymentScreen() {
        AppFlagHolder.getInstance().setFromScreenValue("ACCOUNT");
        Intent intent = new Intent(mplBaseActivity, MplAddPaymentMethodActivity.class);
        intent.putExtra("First_card", true);
        if (payCardModelList != null && payCardModelList.size() >= 1) {
            intent.putExtra("First_card", false);
            PreferenceUtil.instance().saveBooleanParam("PAYMENT_ADDED", true);
        }
        intent.putExtra("from_account_screen", true);
        intent.putExtra("source_screen", MplAccountFragment.class.getSimpleName());
        intent.putExtra("REQUEST_CODE", 133);
        intent.putExtra("LPM", isLocalPaymentMethodAdded);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * Uses addLoyaltyRequestLauncher, whose callback reloads for any result code. When
     * LOYALTY_ADDED is not set, the shared from-screen value is cleared and FROM_PROFILE_SCREEN is
     * added.
     */
    private void navigateToAddDeutschlandCardActivity() {
        Intent intent = new Intent(getActivity(), AddDeutschlandCardActivity.class);
        intent.putExtra("from_account_screen", true);
        if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
            AppFlagHolder.getInstance().setFromScreenValue("");
            intent.putExtra("FROM_PROFILE_SCREEN", true);
        }
        intent.putExtra("REQUEST_CODE", 124);
        addLoyaltyRequestLauncher.launch(intent);
    }

    /**
     * First_card is true when no other loyalty card is listed; the result comes back through
     * addNewCardLauncher.
     */
    private void navigateToMplAddLoyaltyCardActivity() {
        Intent intent = new Intent(getActivity(), MplAddLoyaltyCardActivity.class);
        intent.putExtra("skip_paypal_inter_screen", true);
        intent.putExtra("First_card", loyaltyCardModelList.isEmpty());
        intent.putExtra("REQUEST_CODE", 100);
        ActivityOptionsCompat options = initAnimation();
        addNewCardLauncher.launch(intent, options);
    }

    /**
     * Passes the cleaned names from fillProfileData so the edit screen starts from the values
     * shown. The edit link was disabled in onClick and is enabled again in onResume.
     */
    private void navigateToMplEditFullNameActivity() {
        Intent intent = new Intent(mplBaseActivity.getApplicationContext(), MplEditFullNameActivity.class);
        intent.putExtra("first_name", fName);
        intent.putExtra("last_name", surName);
        intent.putExtra("REQUEST_CODE", 104);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * The email is read from the label, so it is whatever fillProfileData last displayed.
     */
    private void navigateToMplEditPasswordActivity() {
        Intent intent = new Intent(mplBaseActivity.getApplicationContext(), MplEditPasswordActivity.class);
        intent.putExtra("email", accountEmail.getText().toString());
        intent.putExtra("REQUEST_CODE", 105);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * When LOYALTY_ADDED is not set, the shared from-screen value is cleared and the intent is
     * marked as a first card opened from the profile screen. The result reloads through
     * addLoyaltyRequestLauncher for any result code.
     */
    private void navigateToMplNectarCardActivity() {
        Intent intent = new Intent(mplBaseActivity, MplNectarCardActivity.class);
        intent.putExtra("skip_paypal_inter_screen", true);
        intent.putExtra("from_account_screen", true);
        if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
            AppFlagHolder.getInstance().setFromScreenValue("");
            intent.putExtra("FROM_PROFILE_SCREEN", true);
            intent.putExtra("First_card", true);
        }
        intent.putExtra("REQUEST_CODE", 124);
        ActivityOptionsCompat options = initAnimation();
        addLoyaltyRequestLauncher.launch(intent, options);
    }

    /**
     * Used by the PIN edit link, and by the setup link until showPinUI replaces that link's
     * listener.
     */
    private void navigateToMplPinEntryActivity() {
        Intent intent = new Intent(mplBaseActivity, MplPinEntryActivity.class);
        intent.putExtra("source_screen", MplBaseActivity.class.getSimpleName());
        intent.putExtra("from_account_screen", true);
        intent.putExtra("email", accountEmail.getText().toString());
        intent.putExtra("REQUEST_CODE", 131);
        intent.putExtra("isSessionTimedOut", false);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * Observes the enrollment results with the host activity as the lifecycle owner, so updates
     * arrive while that activity is started instead of following this fragment's view. Both
     * observers hide the progress dialog shown by addBiometricEnrollment, and the error path
     * always turns biometrics off.
     */
    private void observeApiCallResponse() {
        mplPinEntryViewModel.getAddBioEnrollmentResponse().observe(mplBaseActivity, result -> {
            Utility.hideProgressDialog();
            // An empty body leaves the switch as it is; only a body whose status is not 201
            // reverts it.
            if (result.body() != null) {
                AddPinEnrollmentResponse bioEnrollmentResponse = (AddPinEnrollmentResponse) result.body();
                handleBiometricEnrollmentResponse(bioEnrollmentResponse);
            }
        });

        mplPinEntryViewModel.getAddBioEnrollmentErrorResponse().observe(mplBaseActivity, result -> {
            Utility.hideProgressDialog();
            fingerprintSwitch.setChecked(false);
            PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false);
            FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        });
    }

    /**
     * Does nothing for isState1 or Norway. With no card it shows the add link and hides the number
     * and the delete link. With a card it shows the alias after four asterisks, so alias "1234"
     * becomes "****1234", in bold when isState3, and wires the delete link.
     */
    private void setNectarUI(Cards nectarCard) {
        if (!Utility.isState1() && !Utility.isProductTypeNorway()) {
            if (nectarCard == null) {
                FirstFuelApplication.getInstance().setmIsNectarCardAdded(false);
                nectarAddTxt.setVisibility(View.VISIBLE);
                selectedItem.setVisibility(View.GONE);
                if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                    accountNectarDesc.setVisibility(View.VISIBLE);
                }
                nectarCardTxt.setVisibility(View.GONE);
                nectarDeleteTxt.setVisibility(View.GONE);
            } else {
                FirstFuelApplication.getInstance().setmIsNectarCardAdded(true);
                String nectarCardNumber = String.format("****%s", nectarCard.getCardAlias());
                nectarCardTxt.setVisibility(View.VISIBLE);
                nectarCardTxt.setText(nectarCardNumber);
                nectarDeleteTxt.setVisibility(View.VISIBLE);
                nectarAddTxt.setVisibility(View.GONE);
                selectedItem.setVisibility(View.VISIBLE);
                accountNectarDesc.setVisibility(View.GONE);
                if (Utility.isState3()) {
                    nectarCardTxt.setTypeface(null, Typeface.BOLD);
                } else {
                    nectarCardTxt.setTypeface(null, Typeface.NORMAL);
                }

                nectarDeleteTxt.setOnClickListener(this);
            }
        }
    }
    /**
     * Handles the result of deleting the nectar card or a loyalty card, and the analytics call
     * runs whatever the status. On "204" it clears the local nectar reference and the card flags,
     * resets the visit counter to 0, and the alert's OK button reloads. Any other status only
     * shows the message.
     */
    private void setOnResponseSuccess(CardResponse deleteLoyaltyCardAPIResponse) {
        AnalyticsTracker.get().acctDelLoyalty();
        if ("204".equals(deleteLoyaltyCardAPIResponse.getStatusCode())) {
            nectarCard = null;
            FirstFuelApplication.getInstance().setCardVerified(false);
            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
            PreferenceUtil.instance().saveIntParam("ON_SCREEN_MESSAGING_VISIT_COUNT", 0);
            showAlertMessage(deleteLoyaltyCardAPIResponse.getMessage(), true);
        } else {
            Utility.showAlertMessage(mplBaseActivity, deleteLoyaltyCardAPIResponse.getMessage());
        }
    }

    /**
     * Switches the payment header to the existing-methods title and shows the default picker
     * instead of the add description.
     */
    private void setVisibilityOfDefaultPaymentText() {
        chooseDefaultPaymentMethod.setVisibility(View.VISIBLE);
        addPaymentMethodDivider.setVisibility(View.VISIBLE);
        addPaymentMethodDescText.setVisibility(View.GONE);
        $InternalALPlugin.setText(paymentMethodHeaderText,R.string.existing_payment_details_title);
    }

    /**
     * Confirmation dialog for deleting a card. For a loyalty item, the card is sent to the
     * controller and removed from the local list at once, before any server reply, and the cached
     * loyalty list in AppFlagHolder is cleared. Otherwise the stored nectar card is deleted.
     * Cancel has no listener and simply closes the dialog.
     */
    private void showCardDeletePopup(final int loyaltycardposition, final boolean isLoyaltyItem) {
        String deleteMsg = $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.delete_loyalty_msg);
        String confirmBtnText = $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.delete_caps);
        String cancelBtnText = $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.dc_cancel);

        DialogInterface.OnClickListener mPreviousListener = (dialog, which) -> {
            if (isLoyaltyItem) {
                // The item is read before the removal, because remove shifts every later entry
                // down by one.
                mplAccountFragmentController.deleteCard(loyaltyCardModelList.get(loyaltycardposition));
                loyaltyCardModelList.remove(loyaltycardposition);
                loyaltyAdapter.notifyDataSetChanged();
                AppFlagHolder.getInstance().getLoyaltyCardList().clear();
                paymentMethodAndClubCardTheme();
            } else {
                mplAccountFragmentController.deleteCard(nectarCard);
            }
        };
        DialogUtils.showAlert(mplBaseActivity, null, deleteMsg, confirmBtnText, mPreviousListener, cancelBtnText, null, R.style.alertDialogThemeNectar);
    }
    /**
     * OK reloads the profile and the cards, so after either a success or a failure the screen
     * shows the server's view of the default.
     */
    private void showDefaultPaymentAlertMessage(final MplBaseActivity activity, String message) {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            mplAccountFragmentController.loadAccountDetails();
            mplAccountFragmentController.callCardDetailsApi();
            dialog.dismiss();
        };
        DialogUtils.showAlert(activity, "", message, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt), listener, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * The incoming text is only compared, never shown. The network_error_prompt2 text maps to
     * network_error, and anything else becomes alert_unlink_success_msg formatted with cardType.
     * When enableEditCardInfoScreen is set, OK reloads and clears the local-method flag until the
     * new list sets it again.
     */
    private void showUnlinkAlertMessage(String errorMessage, boolean enableEditCardInfoScreen) {
        if (errorMessage.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.network_error_prompt2))) {
            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.network_error);
        } else {
            errorMessage = $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.alert_unlink_success_msg, cardType);
        }

        DialogInterface.OnClickListener listener = (dialog, paramInt) -> {
            dialog.cancel();
            if (enableEditCardInfoScreen) {
                setFromUpdateApiCall(true);
                isLocalPaymentMethodAdded = false;
                mplAccountFragmentController.loadAccountDetails();
                mplAccountFragmentController.callCardDetailsApi();
            }
        };

        DialogUtils.showAlert(mplBaseActivity, null, errorMessage, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.global_ok_btn_txt), listener, null, null, R.style.alertDialogThemeNectar);
    }

    /**
     * Rebuilds every card list from the server list. All lists and nectarCard are cleared first,
     * so a null list leaves the screen empty. Each entry is then sorted by account type into the
     * payment, local, loyalty and deletion lists, the adapters are rebuilt, and the default-picker
     * row is shown or hidden. Example for country NLD with [CREDIT default, IDEAL, LOYALTY
     * Nectar_card]: payCardModelList becomes [CREDIT, IDEAL], localPaymentModelList and
     * paymentCardsList become [IDEAL], nectarCard is the last entry, and addedCreditCardsSize is
     * 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void fillAccountList(List<Cards> cardsList) {
        nectarCard = null;
        payCardModelList.clear();
        loyaltyCardModelList.clear();
        pickerItemList.clear();
        localPaymentModelList.clear();
        paymentCardsList.clear();

        if (cardsList != null) {
            addedCreditCardsSize = 0;
            // The raw list is cached in AppFlagHolder twice, and onClick later builds the picker
            // from these cached copies rather than from payCardModelList.
            AppFlagHolder.getInstance().setApplePaymentList(cardsList);
            AppFlagHolder.getInstance().setPaymentList(cardsList); // the default-method picker lists these
            for (Cards cards : cardsList) {
                final String accType = cards.getAccountType();
                // Every default entry that is not loyalty is serialized to JSON for
                // PetroWebSocketDataHolder; if several are marked default, the last one wins.
                if (cards.isDefault() && accType != null && !accType.equalsIgnoreCase("LOYALTY")) {
                    Gson gson = new Gson();
                    PetroWebSocketDataHolder.instance().setPayCardInfo(gson.toJson(cards, Cards.class));
                }

                // Checked before the current entry is sorted, so it reacts to a local method added
                // on an earlier pass. Once exactly one local method is present, the setup link and
                // its divider are hidden.
                if (localPaymentModelList.size() == 1) {
                    accountSetUpLocalPayment.setVisibility(View.GONE);
                    accountDefaultDivider.setVisibility(View.GONE);
                }
                if (accType != null) {
                    // Country NLD keeps IDEAL as its local method, and any other country keeps
                    // BANCONTACT. The switch below still adds both types to paymentCardsList
                    // whatever the country.
                    if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                        if (accType.equals("IDEAL")) {
                            payCardModelList.add(cards);
                            localPaymentModelList.add(cards);
                            isLocalPaymentMethodAdded = true;
                        }
                    }else if(accType.equals("BANCONTACT")){
                        payCardModelList.add(cards);
                        localPaymentModelList.add(cards);
                        isLocalPaymentMethodAdded = true;
                    }
                    // LOYALTY entries whose card type is Nectar_card, in any case, become
                    // nectarCard, and the other loyalty cards go to the list. Unknown account
                    // types are ignored.
                    switch (accType) {
                        case "LOYALTY":
                            if (cards.getCardType() != null && cards.getCardType().equalsIgnoreCase("Nectar_card")) {
                                nectarCard = cards;
                            } else {
                                loyaltyCardModelList.add(cards);
                            }
                            break;
                        case "IDEAL":
                        case "BANCONTACT":
                            paymentCardsList.add(cards);
                            break;
                        case "PAYPAL":
                        case "GOOGLE_PAY":
                            payCardModelList.add(cards);
                            break;
                        // GIROPAY is listed only in Germany with the giroPayEnabled feature flag
                        // on.
                        case "GIROPAY":
                            if (Utility.isProductTypeGermany() &&
                                    ConfigManager.getBoolean("featureFlags", "giroPayEnabled", false)) {
                                payCardModelList.add(cards);
                            }
                            break;
                        case "CREDIT":
                            payCardModelList.add(cards);
                            addedCreditCardsSize++;
                            break;
                        default:
                            break;
                    }
                }
            }

            // With no payment methods the list is hidden and the add description and first-time
            // title are shown. Otherwise a new PaymentAdapter is built from a list sorted by type.
            if (payCardModelList.isEmpty()) {
                rvCardsList.setVisibility(View.GONE);
                addPaymentMethodDescText.setVisibility(View.VISIBLE);
                paymentMethodHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.pay_details_title1));
            } else {
                //sort the payment methods based on type
                this.paymentAdapter = new PaymentAdapter(Utility.sortPaymentMethodsBasedOnPaymentType(payCardModelList), mplBaseActivity);
                rvCardsList.setVisibility(View.VISIBLE);
                rvCardsList.setAdapter(paymentAdapter);
                // The edit listener is set statically on PaymentAdapter, so every adapter reports
                // its clicks to this fragment instance.
                PaymentAdapter.SetmEditClickListener(this);
            }
            if (Utility.isProductTypeUk()) {
                setNectarUI(nectarCard);
            }

            if (payCardModelList.isEmpty() || cardsList.isEmpty()) {
                FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
            }
            if (loyaltyCardModelList.isEmpty()) {
                FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
            } else {
                FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
            }
            // This method only ever clears the card-added flag; it never sets it to true.
            if (payCardModelList.isEmpty() && FirstFuelApplication.getInstance().ismIsCardAdded()) {
                FirstFuelApplication.getInstance().setmIsCardAdded(false);
            }
        } else {
            rvCardsList.setVisibility(View.GONE);
            addPaymentMethodDescText.setVisibility(View.VISIBLE);
            FirstFuelApplication.getInstance().setmIsCardAdded(false);
            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);

            if (Utility.isProductTypeUk()) {
                setNectarUI(null);
            }
        }

        // A new AccountAdapter is created only when loyalty cards exist; when there are none, any
        // previous adapter stays on clubCardCardList.
        if (!loyaltyCardModelList.isEmpty()) {
            this.loyaltyAdapter = new AccountAdapter(mplBaseActivity, loyaltyCardModelList);
            clubCardCardList.setAdapter(loyaltyAdapter);
            loyaltyAdapter.notifyDataSetChanged();
            AccountAdapter.SetOnItemClickListener(this);
        }

        // Rule for the default-picker link. More than one method shows it, unless some are
        // disabled and checkPayPalSupported returns false. A single non-default method shows it,
        // and a single default method hides it with the existing-methods title. Zero methods hide
        // it. Example: two CREDIT cards with none disabled show the picker.
        if (payCardModelList != null && mplAccountFragmentController != null) {
            boolean isPaymentMethodsDisabled = mplAccountFragmentController.checkIfPaymentMethodIsDisabled(payCardModelList);
            mplAccountFragmentController.checkIfOtherPaymentMethodsExist(payCardModelList);
            if (payCardModelList.size() > 1 && !isPaymentMethodsDisabled) {
                setVisibilityOfDefaultPaymentText();
            } else if (payCardModelList.size() > 1 && isPaymentMethodsDisabled &&
                    mplAccountFragmentController.checkPayPalSupported(payCardModelList)) {
                setVisibilityOfDefaultPaymentText();
            } else if (payCardModelList.size() == 1 && payCardModelList.get(0) != null && !payCardModelList.get(0).isDefault()) {
                setVisibilityOfDefaultPaymentText();
            } else if (payCardModelList.size() == 1 && payCardModelList.get(0) != null && payCardModelList.get(0).isDefault()) {
                addPaymentMethodDescText.setVisibility(View.GONE);
                chooseDefaultPaymentMethod.setVisibility(View.GONE);
                addPaymentMethodDivider.setVisibility(View.GONE);
                paymentMethodHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.existing_payment_details_title));
            } else {
                chooseDefaultPaymentMethod.setVisibility(View.GONE);
                addPaymentMethodDivider.setVisibility(View.GONE);
            }
        }else{
            chooseDefaultPaymentMethod.setVisibility(View.GONE);
            addPaymentMethodDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean fromUpdateApiCall() {
        return fromUpdateApiCall;
    }

    /**
     * Builds the onboarding request: BANCONTACT when the stored country is NLD, IDEAL for any
     * other value. The local-payment setup click sends it.
     */
    public LocalPaymentMethodRequest getLocalPaymentMethodRequest() {
        if(PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")){
            return new LocalPaymentMethodRequest("BANCONTACT", "BANCONTACT");
        }
        return new LocalPaymentMethodRequest("IDEAL", "IDEAL");
    }
    /**
     * If the fragment has been detached, only the progress dialog is hidden. Otherwise a non-null
     * body goes to Utility.handleLogoutResponse together with the biometric switch state.
     */
    @Override
    public void handleLogoutResponse(Response result) {
        if (!isAdded()) {
            Utility.hideProgressDialog();
            return;
        }
        BaseResponse logoutResponse = (BaseResponse) result.body();
        if (logoutResponse != null) {
            Utility.handleLogoutResponse(logoutResponse, mplBaseActivity, fingerprintSwitch.isChecked());
        }
    }
    /**
     * Delete result for the payment method at cardPosition, meaning the parameter rather than the
     * field. On "204" with a valid index it removes the entry, copies the list into
     * pickerItemList, hides the picker when no enabled method is left, refreshes the adapter, then
     * reloads from the server. A negative index skips all of the local update.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void handlePaypalDeleteApiSuccessResponse(Response<CommonResponse> result, int cardPosition) {
        if (result.body() != null) {
            if ("204".equalsIgnoreCase(result.body().getStatusCode())) {
                if (cardPosition >= 0) {
                    payCardModelList.remove(cardPosition);
                    if (pickerItemList != null) {
                        pickerItemList.clear();
                        pickerItemList.addAll(payCardModelList);
                    }
                    List<Cards> enabledPaymentMethodsList = mplAccountFragmentController.removeDisabledPaymentMethods(payCardModelList);
                    // Example: removing the last enabled card leaves an empty enabled subset, so
                    // the picker link and divider are hidden before the reload.
                    if (enabledPaymentMethodsList.size() < 1) {
                        chooseDefaultPaymentMethod.setVisibility(View.GONE);
                        addPaymentMethodDivider.setVisibility(View.GONE);
                    }
                    paymentAdapter.notifyDataSetChanged();
                    mplAccountFragmentController.showOrHideSetUpPayPalTxt(localPaymentModelList.isEmpty(),accountDefaultDivider);
                    mplAccountFragmentController.loadAccountDetails();
                    mplAccountFragmentController.callCardDetailsApi();

                }
                // When IS_WELCOME_MESSAGE is set, any 204 marks the dashboard for a first-time
                // call, even when the index was negative.
                boolean roamingStatus = PreferenceUtil.instance().getBooleanParam("IS_WELCOME_MESSAGE");
                if (roamingStatus) {
                    FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
                }
            }
        }
    }

    /**
     * Second step of a preference update. A "200" token response sends the stored isReceiptPref
     * choice and both checkbox states to updatePreferenceServiceCall. Any other status hides the
     * progress dialog and shows the message.
     */
    @Override
    public void handleSessionTokenSuccessResponse(CommonResponse result) {
        if (result.getStatusCode() != null && result.getStatusCode().equals("200")) {
            mplAccountFragmentController.updatePreferenceServiceCall(result, isReceiptPref, 0, checkReceipt.isChecked(), checkNews.isChecked());
        } else {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(mplBaseActivity, result.getMessage());
        }
    }

    /**
     * Applies a successful default change locally before showing the alert. For "PAYPAL", the
     * picker entry at payPalCardPosition is handed to the controller to mark in payCardModelList.
     * For "LOYALTY", the first loyalty card becomes the default, which needs at least one card. In
     * every case the alert's OK reloads from the server, and a null result shows nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void handleUpdateDefaultCardAPISuccessResponse(BaseResponse result, String paymentType) {
        if (result != null) {
            if ("200".equals(result.getStatusCode())) {
                // cardCategory stays null until onClick has opened the picker once.
                if (cardCategory.equalsIgnoreCase("PAYPAL")) {
                    Cards cards = pickerItemList.get(payPalCardPosition);
                    mplAccountFragmentController.getPayCardModelList(payCardModelList, paymentType, defaultCardId, cards);
                    paymentAdapter.notifyDataSetChanged();
                } else if (cardCategory.equalsIgnoreCase("LOYALTY")) {
                    for (int i = 0; i < loyaltyCardModelList.size(); i++) {
                        loyaltyCardModelList.get(i).setIsDefault(false);
                    }
                    loyaltyCardModelList.get(0).setIsDefault(true);
                    loyaltyAdapter.notifyDataSetChanged();
                }
                showDefaultPaymentAlertMessage(mplBaseActivity, result.getMessage());

            } else {
                showDefaultPaymentAlertMessage(mplBaseActivity, result.getMessage());
            }
        }
    }

    /**
     * Slide animation passed to most sub-screen launches; the launches that leave it out use the
     * default transitions.
     */
    public ActivityOptionsCompat initAnimation() {
        return ActivityOptionsCompat.makeCustomAnimation(mplBaseActivity, R.anim.pull_up, R.anim.push_up_unvisible);
    }

    @Override
    public boolean isPaypalSuccess() {
        return isPaypalSuccess;
    }

    /**
     * Opens nickname editing for the payment method at position; with an empty list only the
     * request code is sent. A blank nickname falls back to the paypal_nickname string.
     */
    @Override
    public void navigateToEditNickNameScreen(int position) {
        Intent intent = new Intent(mplBaseActivity, MplEditNickNameActivity.class);
        if (payCardModelList != null && !payCardModelList.isEmpty()) {
            if (TextUtils.isEmpty(payCardModelList.get(position).getNickName())) {
                intent.putExtra("PAYPAL_NICKNAME", $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.paypal_nickname));
            } else {
                intent.putExtra("PAYPAL_NICKNAME", payCardModelList.get(position).getNickName());
            }
            intent.putExtra("PAYPAL_ACCOUNTID", payCardModelList.get(position).getCardId());
        }
        intent.putExtra("REQUEST_CODE", 113);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * The host must be an MplBaseActivity, because the cast throws ClassCastException otherwise.
     * The reference is cleared in onDetach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mplBaseActivity = (MplBaseActivity) context;
    }

    /**
     * The card is sent to the edit screen as JSON under credit_card_data.
     */
    @Override
    public void onCardPaymentEditClick(Cards cards) {
        Intent intent = new Intent(mplBaseActivity, MplEditPaymentCardActivity.class);
        intent.putExtra("credit_card_data", GsonUtil.toJson(cards));
        intent.putExtra("REQUEST_CODE", 101);
        ActivityOptionsCompat options = initAnimation();
        accountFragmentActivityResultLauncher.launch(intent, options);
    }

    /**
     * Hands paymentCardsList and the current cardPosition to the controller, and keeps the type it
     * returns for the later 204 handling and the alert text.
     */
    @Override
    public void onCardPaymentUnlinkClick(Cards cards) {
        cardType = mplAccountFragmentController.unlinkCardPayment(paymentCardsList, cards, cardPosition);
    }

    /**
     * News box: the change always goes to onCheckboxChange, and starts a token request once the
     * profile has loaded. Receipt box: only the token request is started. isReceiptPref is set
     * before the request because handleSessionTokenSuccessResponse reads it when the reply
     * arrives.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checmarketingElEmailEnabled) {
        int viewId = view.getId();
        if (viewId == R.id.account_news_checkBox) {
            mplAccountFragmentController.onCheckboxChange(checmarketingElEmailEnabled);
            if (callUpdateAPIForEmailnReceipt) {
                this.isReceiptPref = false;
                mplAccountFragmentController.callPreferenceTokenApi();
            }
        } else if (viewId == R.id.account_receipt_checkBox) {
            if (callUpdateAPIForEmailnReceipt) {
                this.isReceiptPref = true;
                mplAccountFragmentController.callPreferenceTokenApi();
            }
        } else if (viewId == R.id.fingerprint_access_switch) {
            // Also runs when a setChecked call changes the state in code, so every change to the
            // switch state is logged.
            mplAccountFragmentController.logFingerPrintEnabled(fingerprintSwitch.isChecked());
        }
    }

    @Override
    public void onClick(View view) {

        // The local cardCategory selects the picker's mode; the field copy keeps the value until
        // the update response arrives.
        String cardCategory = null;
        if (view.getId() == R.id.choose_default_payment_text || view.getId() == R.id.account_clubcard_default) {
            if (view.getId() == R.id.choose_default_payment_text) {
                cardCategory = "PAYPAL";
                this.cardCategory = "PAYPAL";
                AnalyticsTracker.get().acctDefaultPay();
            } else if (view.getId() == R.id.account_clubcard_default) {
                cardCategory = "LOYALTY";
                this.cardCategory = "LOYALTY";
            }
            try {
                pickerItemList.clear();
                // The picker lists the payment methods cached by fillAccountList, minus the
                // disabled ones. Its flag is true when validateApplePayAsDefaultPayment returns
                // true; otherwise it says whether any method is disabled. Any exception is only
                // logged, and the picker then does not open.
                List<Cards> mPaymentList = mplAccountFragmentController.removeDisabledPaymentMethods(AppFlagHolder.getInstance().getPaymentList());
                pickerItemList.addAll(mPaymentList);
                boolean isApplePayNPaypal = mplAccountFragmentController.validateApplePayAsDefaultPayment(AppFlagHolder.getInstance().getApplePaymentList());
                AccountPickerDialogFragment accountPickerDialogFragment;
                if(isApplePayNPaypal){
                    accountPickerDialogFragment = new AccountPickerDialogFragment(cardCategory, pickerItemList, loyaltyCardModelList,isApplePayNPaypal);
                }else {
                    boolean isPaymentMethodsDisabled = mplAccountFragmentController.checkIfPaymentMethodIsDisabled(AppFlagHolder.getInstance().getPaymentList());
                    accountPickerDialogFragment = new AccountPickerDialogFragment(cardCategory, pickerItemList, loyaltyCardModelList,isPaymentMethodsDisabled);
                }

                accountPickerDialogFragment.setListener(this);
                accountPickerDialogFragment.show(requireActivity().getSupportFragmentManager(), "njnkj");
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        } else if (view.getId() == R.id.add_payment_method_text) {
            launchAddPaymentScreen();

        } else if (view.getId() == R.id.account_add_clubcard) {
            if (Utility.isProductTypeGermany()) {
                mplAccountFragmentController.logAddLoyaltyEvent();
                navigateToAddDeutschlandCardActivity();
            } else {
                Utility.applyBtnAnimation(getActivity(), addClubCard);
                // Up to three loyalty cards can be added: with 0 to 2 cards the add screen opens,
                // and with 3 or more the limit popup is shown.
                if (loyaltyCardModelList.size() < 3) {
                    navigateToMplAddLoyaltyCardActivity();
                } else {
                    mplAccountFragmentController.showClubCardCardLimitPopup();
                }
            }
        } else if (view.getId() == R.id.account_password_edit) {
            Utility.applyBtnAnimation(mplBaseActivity, passwordEditTxt);
            // Disabled here and enabled again in onResume, so further taps are ignored while the
            // edit screen is open.
            passwordEditTxt.setEnabled(false);
            navigateToMplEditPasswordActivity();
        } else if (view.getId() == R.id.account_name_edit) {
            accountNameEdit.setEnabled(false);
            Utility.applyBtnAnimation(mplBaseActivity, accountNameEdit);
            navigateToMplEditFullNameActivity();
        } else if (view.getId() == R.id.account_secure_pin_edit || view.getId() == R.id.account_secure_set_up_pin) {
            Utility.applyBtnAnimation(mplBaseActivity, accountSecurePinEdit);
            navigateToMplPinEntryActivity();
        } else if (view.getId() == R.id.account_terms_link) {
            Utility.applyBtnAnimation(termsCondt);
            CommonUtils.launchBrowser(1, mplBaseActivity);
        } else if (view.getId() == R.id.account_privacy_link) {
            Utility.applyBtnAnimation(dataPrivacy);
            CommonUtils.launchBrowser(2, mplBaseActivity);
        } else if (view.getId() == R.id.account_logout) {
            AnalyticsTracker.get().acctLogout();
            // For Bene an AccountLogout event is posted before the controller logs out.
            if (Utility.isProductTypeBene()) {
                MWiseTask.updateEvents("AccountLogout", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
            }
            mplAccountFragmentController.logoutAccountDetails();

        } else if (view.getId() == R.id.account_delete) {
            AnalyticsTracker.get().acctDelAccount();
            deleteAccountDetails();

        } else if (view.getId() == R.id.account_info_icon) {
            Utility.applyBtnAnimation(mplBaseActivity, infoIcon);
            mplAccountFragmentController.showAccountInfoPopUp();
        }
        else if (view.getId() == R.id.set_up_g_pay) {
            Utility.launchPlayStore(requireContext(),"com.google.android.apps.walletnfcrel");
        }
        else if (view.getId() == R.id.fingerprint_access_switch) {
            // Tapping a CompoundButton toggles it before onClick runs, so isChecked already holds
            // the new state; drag moves never get here because onTouch consumes them.
            mplAccountFragmentController.handleFingerPrintUI(fingerprintSwitch.isChecked(),getContext());
        } else if (view.getId() == R.id.fingerprint_info_icon) {
            Utility.showAlertMessage(
                    mplBaseActivity,
                    $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.reg_form_fingerprint_info_subtitle),
                    $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.reg_form_fingerprint_info_title));
        } else if (view.getId() == R.id.account_add_nectarcard) {
            mplAccountFragmentController.logAddLoyaltyEvent();
            navigateToMplNectarCardActivity();

        } else if (view.getId() == R.id.account_nectar_edit) {
            // The index 0 is not used on the non-loyalty branch, which deletes the stored nectar
            // card.
            showCardDeletePopup(0, false);
        } else if(view.getId() ==  R.id.account_setup_localPayment){
            // The progress dialog is shown first. Onboarding runs only when neither the stored
            // user id nor the token is the literal text "null", and its callbacks
            // onboardingSucess, onboardingError and onboardingFailure hide the dialog.
            Utility.showProgressDialog(this.mplBaseActivity);
            String userID = PreferenceUtil.instance().getStringParam("USER_ID");
            String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            if(!"null".equals(userID) && !"null".equals(token)) {
                mplAccountFragmentController.logLocalPaymentMethodEvents();
                OnboardLPMNetworkManager.onboardLocalPaymentMethod(this.mplBaseActivity,userID,
                        token, getLocalPaymentMethodRequest(),this, PreferenceUtil.instance().getStringParam("card_masking_key"),true);
            }
        }
    }

    /**
     * Creates the controller and the view model before the views and launchers, because initView,
     * the launcher callbacks and observeApiCallResponse all use them. When no validation response
     * is cached, the session is validated first.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mplAccountFragmentController = new MplAccountFragmentController(mplBaseActivity, this);
        mplPinEntryViewModel = new ViewModelProvider(this).get(MplPinEntryViewModel.class);
        AnalyticsTracker.get().acctDashboard();
        mplBaseActivity.setTitle($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.account));
        mplBaseActivity.setHeaderViewVisibility(true);

        if (FirstFuelApplication.getInstance().getSessionValidationResponse() == null) {
            ValidateUser.validateUser(mplBaseActivity);
        }

        final View v = inflater.inflate(R.layout.fragment_account_lyt, container, false);
        initView(v);
        initActivityResult();

        if (Utility.isProductTypeBene()) {
            mplAccountFragmentController.logoutManagerListener();
        }
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(mplBaseActivity, R.color.notification_status_bar);
        }

        observeApiCallResponse();
        return v;
    }

    /**
     * Callback from the picker. Each known type stores the picked position and sends the server a
     * request to make cardId the default; the reply returns through onHandlePaymentResponse. Apart
     * from MULTIPLE_TYPE_CARD, each type also stores the card id, updates the picker entries and
     * records the default locally. GOOGLE_PAY and GIROPAY also call makeGooglePayAsDefault, and
     * PAYPAL and CREDIT set the web-socket payment type to CREDIT.
     */
    @Override
    public void onDefaultMethodChange(int cardObjePosition, String cardId, String cardType) {
        switch (cardType) {
            case "GOOGLE_PAY":
                payPalCardPosition = cardObjePosition;
                defaultCardId = cardId;
                mplAccountFragmentController.updatePickerElements(payPalCardPosition, pickerItemList);
                mplAccountFragmentController.makeGooglePayAsDefault(payPalModelList);
                Utility.saveDefaultPayment("G_PAY");
                mplAccountFragmentController.updateNewDefaultCardAPICall(cardId);
                break;
            case "PAYPAL":
            case "CREDIT":
                payPalCardPosition = cardObjePosition;
                defaultCardId = cardId;
                mplAccountFragmentController.updatePickerElements(payPalCardPosition, pickerItemList);
                PetroWebSocketDataHolder.instance().setPaymentType("CREDIT");
                Utility.saveDefaultPayment("CREDIT");
                mplAccountFragmentController.updateNewDefaultCardAPICall(cardId);
                break;
            case "GIROPAY":
                payPalCardPosition = cardObjePosition;
                defaultCardId = cardId;
                mplAccountFragmentController.updatePickerElements(payPalCardPosition, pickerItemList);
                mplAccountFragmentController.makeGooglePayAsDefault(payPalModelList);
                Utility.saveDefaultPayment("GIROPAY");
                mplAccountFragmentController.updateNewDefaultCardAPICall(cardId);
                break;
            // Only the position is stored and the request sent; control then falls into default,
            // which just ends the switch.
            case "MULTIPLE_TYPE_CARD":
                payPalCardPosition = cardObjePosition;
                mplAccountFragmentController.updateNewDefaultCardAPICall(cardId);
            default:
                break;
        }
    }

    /**
     * Drops the controller together with the view; some callbacks check for null because of this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mplAccountFragmentController = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mplBaseActivity = null;
    }

    /**
     * Delivered on the main thread, and only between the register call in onResume and the
     * unregister call in onPause. A response without an API body only hides the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeleteLoyaltyCardAPIResponse deleteLoyaltyCardAPIResponse) {
        Utility.hideProgressDialog();
        if (deleteLoyaltyCardAPIResponse.getApiResponse() != null) {
            setOnResponseSuccess(deleteLoyaltyCardAPIResponse.getApiResponse());
        }
    }

    /**
     * Turns the switch and the saved flag off and clears the shown-prompt flag.
     */
    @Override
    public void onFingerPrintFailed() {
        AppLog.printLog("onFingerPrintFailed",AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        fingerprintSwitch.setChecked(false);
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false);
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
    }

    /**
     * Enables biometrics first and then enrolls the key. A failed enrollment later undoes this
     * through handleBiometricEnrollmentResponse or the error observer.
     */
    @Override
    public void onFingerPrintSuccess() {
        AppLog.printLog("onFingerPrintSuccess",AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        fingerprintSwitch.setChecked(true);
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", true);
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        addBiometricEnrollment();
    }

    /**
     * Unlike the local-method unlink, this passes payCardModelList, again with the current
     * cardPosition.
     */
    @Override
    public void onGiroPayPaymentUnlinkClick(Cards cards) {
        cardType = mplAccountFragmentController.unlinkGiroPayPayment(payCardModelList, cards, cardPosition);
    }

    @Override
    public void onGooglePayPaymentUnlinkClick(Cards cards) {
        cardType = mplAccountFragmentController.unlinkGooglePayPayment(payCardModelList, cards, cardPosition);
    }

    /**
     * The picked card id is passed as the paymentType argument of the default-card handler.
     */
    @Override
    public void onHandlePaymentResponse(Response result) {
        handleUpdateDefaultCardAPISuccessResponse((BaseResponse) result.body(), defaultCardId);
    }

    @Override
    public void onLoyalityDeleteClick(final int loyaltycardposition) {
        showCardDeletePopup(loyaltycardposition, true);
    }


    /**
     * Falls back to the device credential screen. createConfirmDeviceCredentialIntent returns null
     * when no secure lock screen is set, and then nothing is launched. Otherwise the result
     * reaches fingerPrintLauncher.
     */
    @Override
    public void onPasswordAuthentication() {
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(false);
        KeyguardManager keyguardManager = (KeyguardManager) mplBaseActivity.getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            intent.putExtra("REQUEST_CODE", 122);
            fingerPrintLauncher.launch(intent);
        }
    }

    /**
     * Mirrors onResume: it unregisters events, hides any progress dialog still open, and calls
     * makeWindowAccessible to match onResume's makeWindowSecured.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Registration is paired with onResume.
        EventDispatcher.unregister(this);
        Utility.hideProgressDialog();
        Utility.makeWindowAccessible(mplBaseActivity);
    }

    @Override
    public void onPayPalPaymentEditClick(final Cards cards) {
        mplAccountFragmentController.showPaypalSignoutDialog(cards, this.payCardModelList);
    }

    /**
     * Re-enables the edit links that their clicks disabled, refreshes the biometric row, and
     * reloads the profile and cards on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventDispatcher.register(this);
        accountNameEdit.setEnabled(true);
        passwordEditTxt.setEnabled(true);
        enableFingerprintUI();
        if (Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(mplBaseActivity, R.color.notification_status_bar);
        }
        mplAccountFragmentController.loadAccountDetails();
        mplAccountFragmentController.callCardDetailsApi();

        // the club card layout is not shown for UK
        if (Config.isClubCardSupported()) {
            if (!Utility.isProductTypeUk()) {
                clubCardLayout.setVisibility(View.VISIBLE);
            }
        }

        // Applied after the re-enable above, so for non-whitelisted countries these controls stay
        // disabled.
        if (WhiteListUtil.isNonWhiteListedCountry()) {
            passwordEditTxt.setEnabled(false);
            mobileNumberEdit.setEnabled(false);
            accountEssoAddClubcard.setEnabled(false);
        }
        Utility.makeWindowSecured(mplBaseActivity);
    }
    /**
     * The host must also be an MplCoreActivity here. If it reports a pending biometric prompt, the
     * prompt is shown with this fragment as its callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(((MplCoreActivity)requireActivity()).isFingerprintPromptShown()){
            ((MplCoreActivity)requireActivity()).showBiometricPopupForFragment(this);
        }
    }
    /**
     * Returning true for ACTION_MOVE consumes drag moves on the switch, so its thumb cannot be
     * slid. Down and up events pass through, so a tap still toggles it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void onboardingError(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this.mplBaseActivity,response);
    }

    @Override
    public void onboardingFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this.mplBaseActivity);
    }

    /**
     * Opens the local-method screen only when the body's status matches SUCCESS, ignoring case;
     * the result comes back through addPayPalRequestLauncher. Any other outcome only hides the
     * progress dialog.
     */
    @Override
    public void onboardingSucess(Response response) {

        Utility.hideProgressDialog();
        if(response != null){
            CommonResponse commonResponse = (CommonResponse) response.body();
            if( commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(ApiResponseStatus.SUCCESS.name())){
                Intent intent = new Intent(IntentUtility.getPaypalScreenIntent(mplBaseActivity, payCardModelList.isEmpty(),false, true, false, false,"LPM",MplAccountFragment.class.getSimpleName()));
                intent.putExtra("REQUEST_CODE", 110);
                addPayPalRequestLauncher.launch(intent);
            }
        }
    }

    /**
     * Applies the loyalty and local-method visibility after the card lists change. Germany with
     * club cards uses handleDCCardView. Bene shows the first loyalty card's number or hides the
     * card rows. Other products colour the add link by the three-card limit and show the default
     * picker only when there are two or more cards.
     */
    @Override
    public void paymentMethodAndClubCardTheme() {
        //check for local payment methods
        if(mplAccountFragmentController != null) {
            mplAccountFragmentController.showOrHideSetUpPayPalTxt(localPaymentModelList.isEmpty(), accountDefaultDivider);
        }

        if (Utility.isProductTypeGermany() && Config.isClubCardSupported()) {
            handleDCCardView(loyaltyCardModelList.size() > 0);
        } else if (Utility.isProductTypeBene()) {
            if (!loyaltyCardModelList.isEmpty()) {
                // Only a non-empty number is written; an empty one leaves the previous text in
                // place.
                if (loyaltyCardModelList.get(0).getCardNumber() != null && !TextUtils.isEmpty(loyaltyCardModelList.get(0).getCardNumber()) && !TextUtils.isEmpty(loyaltyCardModelList.get(0).getCardNumber())) {
                    accountEssoCardNumber.setText(loyaltyCardModelList.get(0).getCardNumber());
                }
            } else {
                accountEssoCardTitle.setVisibility(View.GONE);
                accountEssoCardNumber.setVisibility(View.GONE);
            }
            addClubCard.setVisibility(View.GONE);
        } else {
            if (isAdded()) {
                if (loyaltyCardModelList.size() < 3) {
                    // Example: with two cards the link keeps the link colour, and with three it
                    // turns to the edit-text colour, matching the limit check in onClick.
                    addClubCard.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorLink));
                } else {
                    addClubCard.setTextColor(ContextCompat.getColor(requireActivity(), R.color.edit_text_color));
                }
            }

            if (loyaltyCardModelList.size() > 1 && loyaltyCardModelList.size() != 0) {
                chooseClubCardDefault.setVisibility(View.VISIBLE);
                clubCardDefaultDivider.setVisibility(View.VISIBLE);

            } else {
                chooseClubCardDefault.setVisibility(View.GONE);
                clubCardDefaultDivider.setVisibility(View.GONE);
            }
            if (loyaltyCardModelList.isEmpty() && !Utility.isProductTypeBene()) {
                addClubCard.setVisibility(View.VISIBLE);
                clubCardCardList.setVisibility(View.GONE);
            } else {
                addClubCard.setVisibility(View.GONE);
                clubCardCardList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setFromUpdateApiCall(boolean updateValue) {
        fromUpdateApiCall = updateValue;
    }

    @Override
    public void setIsPaypalSuccess(boolean isPaypalSuccess) {
        this.isPaypalSuccess = isPaypalSuccess;
    }

    /**
     * Ignored when the fragment is detached or the message is empty. When enableEditCardInfoScreen
     * is set, the OK button reloads with fromUpdateApiCall true.
     */
    @Override
    public void showAlertMessage(String errorMessage, boolean enableEditCardInfoScreen) {
        if (mplBaseActivity == null || TextUtils.isEmpty(errorMessage)) {
            return;
        }

        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (enableEditCardInfoScreen) {
                setFromUpdateApiCall(true);
                mplAccountFragmentController.loadAccountDetails();
                mplAccountFragmentController.callCardDetailsApi();
            }
        };
        DialogUtils.showAlert(mplBaseActivity, null, errorMessage, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.ok_btn), listener, null, null, R.style.alertDialogThemeNectar);
    }

    /**
     * Without a PIN, shows the setup link and replaces the click listener initView gave it with
     * one that opens PIN entry, using request code 108 and this fragment's class name as the
     * source. With a PIN, shows the value stored under user_pin and the edit link.
     */
    @Override
    public void showPinUI() {
        if (!FirstFuelApplication.getInstance().ismIsPinAdded()) {
            accountSecurePinEdit.setVisibility(View.GONE);
            accountSecurityPin.setVisibility(View.GONE);
            accountSetupPin.setVisibility(View.VISIBLE);
            setResText((accountSecurity), R.string.account_pin_update);
            accountSetupPin.setOnClickListener(v -> {
                Intent intent = new Intent(mplBaseActivity, MplPinEntryActivity.class);
                intent.putExtra("source_screen", MplAccountFragment.class.getSimpleName());
                intent.putExtra("from_account_screen", true);
                intent.putExtra("isSessionTimedOut", false);
                intent.putExtra("REQUEST_CODE", 108);

                ActivityOptionsCompat options = initAnimation();
                accountFragmentActivityResultLauncher.launch(intent, options);
            });
        } else {
            accountSecurityPin.setVisibility(View.VISIBLE);
            accountSetupPin.setVisibility(View.GONE);
            setResTextOther((accountSecurity), R.string.account_pin_update);
            String fsPin = PreferenceUtil.instance().getStringParam("user_pin");
            accountSecurityPin.setText(fsPin);
            accountSecurePinEdit.setVisibility(View.VISIBLE);
        }
    }

}
