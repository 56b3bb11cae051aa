/*
 * Drives the fuelling start from the site to the authorisation. onCreate takes the pump data from
 * the intent, fetches it, or hands over to the QR scanner, and separately loads the user's payment
 * methods. Both answers feed showPumps and refreshAccontLevelValues, which keep mPumpNumber,
 * mSelectedCard and the summary line current. onContinue checks that a pump is chosen, writes the
 * choice through storeFuellingChoice and then branches to one of four next steps: adding a card,
 * the PIN entry, the redeem-offers request answered in onEvent, or loadConfirmPaymentScreen. Much
 * of the state is shared through FirstFuelApplication, PreferenceUtil and
 * PetroWebSocketDataHolder, which later screens read.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.RedeemOffersAPIResponse;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.SelectPumpScreenAdapter;
import com.obrelia.mplframework.dialog.PointsRedemptionDialogFragment;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.pump.PumpInfo;
import com.obrelia.mplframework.model.pump.PumpList;
import com.obrelia.mplframework.model.pump.PumpResponseData;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.IntentUtility;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.TouchIdUtils;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pump selection of a site. It loads the site's pumps (v3 sitelocations, or the guest
 * variant; a QR code or a scanned pump narrows the call), lets the user pick a pump and shows the
 * payment method and maximum amount that will be used, which the pre-transaction summary changes.
 * "Continue" stores the site, the pump, the payment method and the amount for the authorisation;
 * a user with a loyalty card is offered the points redemption first (the backend's redeem offers
 * for this site and amount), then the maximum fuelling amount (unless saved for next time) and
 * confirm payment lead to the PIN entry. Pay inside opens the PIN entry (source_screen = this
 * class) at once; a guest first adds a card. Without a site (pay inside before any location is
 * known) the user scans the pump's QR code first.
 */
public class MplPumpSelectionActivity extends MplTimerActivity implements View.OnClickListener,
        CardDetailsResponseListener, TouchIdUtils.ItouchIdCallback {

    /**
     * Request code for the pre-transaction summary; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int PAYMENT_SUMMARY_REQUEST = 101;

    /**
     * Holds the scanned or earlier pump until showPumps matches it against the site's list; after
     * that it is the selected pump, or null while none is chosen.
     */
    private String mPumpNumber;
    /**
     * Used only when no pump data with a location id came with the intent, to fetch that data.
     */
    private String mSiteId;
    /**
     * Passed to the pump info URL and stored as IS_FROM_QR_CODE_SCREEN by storeFuellingChoice.
     */
    private boolean mIsQrCode;
    /**
     * When true, payment methods are not loaded, the summary line is hidden and continue always
     * leads to adding a card.
     */
    private boolean mFromGCOFlow;
    private String mSourceScreen;
    /**
     * Stays null until showPumps runs; onContinue needs it for the location id.
     */
    private PumpResponseData mPumpInfo;
    private SelectPumpScreenAdapter mPumpAdapter;
    private Gallery mPumpGallery;
    private TextView mHeaderText;
    private TextView mPaymentSummaryText;
    /**
     * Null means no payment method, which sends continue to adding one.
     */
    private Cards mSelectedCard;
    /**
     * The last LOYALTY card in the card list, or null; whether it is set decides if redeem offers
     * are requested.
     */
    private Cards mLoyaltyCard;
    /**
     * Pump numbers as strings, in the order of the site's pump list, cleared and refilled by every
     * showPumps call. A pump at list index i sits at gallery position i + 1.
     */
    private final List<String> mPumpNumbers = new ArrayList<>();

    /**
     * The pump selection of a site, opened from the QR code, the pay-inside start and, after a
     * failed authorisation, from the fuelling counter with the current pump and site.
     */
    public static Intent getIntent(Context context, String pumpNumber, String siteId, boolean isQrCode, boolean isReselect,
                                   String loyaltyResponse, String pumpInfo, boolean fromGCOFlow, String sourceScreen,
                                   boolean isFromPaymentScreen) {
        // pumpInfo is the JSON of a PumpResponseData; when it carries a location id, onCreate
        // shows its pumps without a network call.
        Intent intent = new Intent(context, MplPumpSelectionActivity.class);
        intent.putExtra("pump_number", pumpNumber);
        intent.putExtra("Location_ID", siteId);
        intent.putExtra("IS_FROM_QR_CODE_SCREEN", isQrCode);
        intent.putExtra("IS_PUMP_RESELECT", isReselect);
        intent.putExtra("redeem_offer_response", loyaltyResponse);
        intent.putExtra("PumpInfoUsingGeoLocation", pumpInfo);
        intent.putExtra("From Guest Checkout Flow", fromGCOFlow);
        intent.putExtra("source_screen", sourceScreen);
        intent.putExtra("IS_FROM_PAYMENT_SCREEN", isFromPaymentScreen);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump_selection_lyt);
        Bundle extras = getIntent().getExtras();
        // With no extras every field keeps its default, mSiteId is null and the QR scan path below
        // is taken.
        if (extras != null) {
            mPumpNumber = extras.getString("pump_number");
            mSiteId = extras.getString("Location_ID");
            mIsQrCode = extras.getBoolean("IS_FROM_QR_CODE_SCREEN", false);
            // A scanned pump code (IntentUtility) names no guest: the guest checkout in progress does.
            mFromGCOFlow = extras.getBoolean("From Guest Checkout Flow", false)
                    || PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET");
            mSourceScreen = extras.getString("source_screen");
            // Only a non-empty string is parsed into PumpResponseData.
            if (!TextUtils.isEmpty(extras.getString("PumpInfoUsingGeoLocation"))) {
                mPumpInfo = GsonUtil.fromJson(extras.getString("PumpInfoUsingGeoLocation"), PumpResponseData.class);
            }
        }
        initUI();
        // Order of preference: pump data passed in that names a location, then a fetch by mSiteId,
        // then the QR scanner.
        if (mPumpInfo != null && !TextUtils.isEmpty(mPumpInfo.getLocationId())) {
            showPumps(mPumpInfo);
        } else if (!TextUtils.isEmpty(mSiteId)) {
            loadPumpInfo();
        } else {
            // No site yet: the pump's QR code names it.
            startActivity(MplQRCodeScanActivity.getIntent(this, true));
            finish();
            // Returning here skips loading payment methods for a screen that is already closing.
            return;
        }
        // Guests have no stored payment methods to load.
        if (!mFromGCOFlow) {
            loadPaymentMethods();
        }
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mHeaderText = findViewById(R.id.header_text);
        TextView cancelText = findViewById(R.id.header_left_txt);
        $InternalALPlugin.setText(cancelText, R.string.global_cancel_btn_txt);
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setOnClickListener(this);
        $InternalALPlugin.setText(findViewById(R.id.pump_select_text), R.string.select_pump_title_txt);
        findViewById(R.id.tips_custom_lyt).setVisibility(View.GONE);
        findViewById(R.id.payment_checkout_layout).setVisibility(View.GONE);
        // The pay-inside section is shown only while the pay-inside flag is on.
        findViewById(R.id.pay_inside_lyt).setVisibility(AppFlagHolder.getInstance().isPayInsideEnabled() ? View.VISIBLE : View.GONE);
        $InternalALPlugin.setText(findViewById(R.id.pay_inside_title), R.string.pay_inside_txt);
        mPaymentSummaryText = findViewById(R.id.pump_selection_message);
        mPaymentSummaryText.setOnClickListener(this);
        mPumpGallery = findViewById(R.id.pump_select_gallery);
        mPumpGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the adapter's placeholder, not a pump.
                mPumpNumber = position > 0 ? mPumpAdapter.getItem(position) : null;
                mPumpAdapter.updateAdapter(mPumpAdapter.getItem(position));
                mPumpAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Losing the selection clears the pump, so continue asks for one.
                mPumpNumber = null;
            }
        });
        TextView continueBtn = findViewById(R.id.pump_select_confirm_btn);
        $InternalALPlugin.setText(continueBtn, R.string.continue_btn);
        continueBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        findViewById(R.id.continue_btn).setVisibility(View.GONE);
        // Runs before any card list arrives, so the first summary shows the card kept from an
        // earlier choice, or the add-payment text.
        refreshAccontLevelValues();
    }

    // ---- site and pumps ----

    private void loadPumpInfo() {
        // Without a network only an alert is shown; no pumps are loaded, and continue keeps asking
        // for a pump.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        String pumpNumber = TextUtils.isEmpty(mPumpNumber) ? null : mPumpNumber;
        Call<PumpInfo> call;
        if (mFromGCOFlow) {
            // Guests call the guest endpoint with the common headers; logged-in users send their
            // id and session token.
            call = UrlUtility.getServiceInstance(this, AppConstants.getCommonRequestHeaders())
                    .getGCOPumpInfoServiceCall(UrlUtility.getGCOPumpInfo(mSiteId, pumpNumber, mIsQrCode));
        } else {
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            call = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(authToken))
                    .getPumpInfoServiceCall(UrlUtility.getPumpInfoUrl(mSiteId, userId, pumpNumber, mIsQrCode));
        }
        call.enqueue(new Callback<PumpInfo>() {
            @Override
            public void onResponse(Call<PumpInfo> call, Response<PumpInfo> response) {
                Utility.hideProgressDialog();
                PumpInfo pumpInfo = response.body();
                // Pumps are shown only for a 2xx status whose body has response data; anything
                // else goes to handleErrorResponse.
                if (response.isSuccessful() && pumpInfo != null && pumpInfo.getResponseData() != null) {
                    showPumps(pumpInfo.getResponseData());
                } else {
                    Utility.handleErrorResponse(MplPumpSelectionActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<PumpInfo> call, Throwable t) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplPumpSelectionActivity.this);
            }
        });
    }

    private void showPumps(PumpResponseData pumpInfo) {
        mPumpInfo = pumpInfo;
        // The header keeps its existing text when the site has no name.
        if (!TextUtils.isEmpty(pumpInfo.getSiteName())) {
            mHeaderText.setText(pumpInfo.getSiteName());
        }
        mPumpNumbers.clear();
        if (pumpInfo.getPumpList() != null) {
            for (PumpList pump : pumpInfo.getPumpList()) {
                // Pumps without a number are left out, and each number is turned into a string so
                // it can be matched against mPumpNumber.
                if (pump.getPumpNumber() != null) {
                    mPumpNumbers.add(String.valueOf(pump.getPumpNumber()));
                }
            }
        }
        mPumpAdapter = new SelectPumpScreenAdapter(this, mPumpNumbers);
        mPumpGallery.setAdapter(mPumpAdapter);
        // A scanned or earlier pump is preselected; a site with one pump needs no choice.
        int index = mPumpNumbers.indexOf(mPumpNumber);
        if (index < 0 && mPumpNumbers.size() == 1) {
            index = 0;
        }
        boolean singlePump = mPumpNumbers.size() == 1;
        // With a single pump the gallery is hidden and the number is shown as plain text.
        findViewById(R.id.pump_gallery_activity).setVisibility(singlePump ? View.GONE : View.VISIBLE);
        TextView singlePumpText = findViewById(R.id.singlePumpNumber_tv);
        singlePumpText.setVisibility(singlePump ? View.VISIBLE : View.GONE);
        $InternalALPlugin.setText(findViewById(R.id.singlePump_tv), R.string.receipt_pump);
        findViewById(R.id.singlePump_tv).setVisibility(singlePump ? View.VISIBLE : View.GONE);
        if (singlePump) {
            singlePumpText.setText(mPumpNumbers.get(0));
        }
        // Continuing the example: index 1 sets mPumpNumber to "2" and selects gallery position 2,
        // because position 0 is the placeholder. Index -1 clears mPumpNumber and selects the
        // placeholder, so continue asks for a pump.
        mPumpNumber = index >= 0 ? mPumpNumbers.get(index) : null;
        mPumpGallery.setSelection(index + 1);
    }

    // ---- payment method ----

    private void loadPaymentMethods() {
        // This activity is passed as the listener, so the card list comes back to its onResponse,
        // onFailure or onErrorResponse. No call is made without a network or when the stored
        // USER_ID is the text "null".
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(this) && !"null".equals(userId)) {
            CardPaymentNetworkManager.cardDetails(this, userId, authToken, this, true,
                    PreferenceUtil.instance().getStringParam("card_masking_key"));
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response response) {
        // A null response, or any missing level of the body, leaves the current card and loyalty
        // state unchanged.
        CommonResponse body = response != null ? (CommonResponse) response.body() : null;
        if (body == null || body.getResponseData() == null || body.getResponseData().getCards() == null) {
            return;
        }
        // An earlier choice (summary or failed try) wins; otherwise the default payment method.
        Cards chosen = FirstFuelApplication.getInstance().getmSelectPumpCardInfo();
        Cards chosenCard = null;
        Cards defaultCard = null;
        mLoyaltyCard = null;
        for (Cards card : body.getResponseData().getCards()) {
            if ("LOYALTY".equalsIgnoreCase(card.getAccountType())) {
                mLoyaltyCard = card;
            } else if (chosen != null && TextUtils.equals(chosen.getCardId(), card.getCardId())) {
                chosenCard = card;
            } else if (defaultCard == null || card.getIsDefault()) {
                defaultCard = card;
            }
        }
        // An earlier choice counts only if its card id is still in the list. Otherwise the default
        // stands, or null when the list holds only loyalty cards.
        mSelectedCard = chosenCard != null ? chosenCard : defaultCard;
        // The redemption dialog and the authorisation's loyalty source read the card from here.
        PetroWebSocketDataHolder.instance().setLoyaltyCardInfo(mLoyaltyCard);
        // The flag follows the latest list, so a list without a loyalty card clears it.
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(mLoyaltyCard != null);
        refreshAccontLevelValues();
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        // A failure is only logged; the summary keeps showing what was known before.
        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), t.getMessage());
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.handleErrorResponse(this, response);
    }

    /**
     * Shows the payment method and the maximum amount chosen for this fuelling; called again when
     * the points redemption dialog closes.
     */
    public void refreshAccontLevelValues() {
        // A choice held at application level replaces the card kept here, so the summary line
        // follows the pre-transaction summary and the redemption dialog.
        if (FirstFuelApplication.getInstance().getmSelectPumpCardInfo() != null) {
            mSelectedCard = FirstFuelApplication.getInstance().getmSelectPumpCardInfo();
        }
        if (mFromGCOFlow) {
            mPaymentSummaryText.setVisibility(View.GONE);
            return;
        }
        String amount = getPreAuthAmount();
        // With no card this shows the add-payment text. A card with a number shows its type, a
        // space and the masked number. A card without a number shows its account type alone.
        String method = mSelectedCard == null ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.dashboard_add_pay_txt)
                : !TextUtils.isEmpty(mSelectedCard.getCardNumber()) ? mSelectedCard.getCardType() + " " + Utility.maskLastDigit(mSelectedCard.getCardNumber())
                : mSelectedCard.getAccountType();
        // Both values go into select_pump_payment_summary as its two arguments, method first.
        mPaymentSummaryText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.select_pump_payment_summary, method, amount));
    }

    private String getPreAuthAmount() {
        // The in-fuelling amount wins over the stored PREAUTH value, which itself falls back to
        // the default_pre_auth_amount string.
        String amount = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        if (TextUtils.isEmpty(amount)) {
            amount = PreferenceUtil.instance().getStringParam("PREAUTH", $InternalALPlugin.getStringNoDefaultValue(this, R.string.default_pre_auth_amount));
        }
        return amount;
    }

    // ---- actions ----

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pump_select_confirm_btn) {
            onContinue();
        } else if (id == R.id.pump_selection_message) {
            // The summary is opened for a result, and onActivityResult reads the chosen card from
            // it.
            Intent intent = new Intent(this, MplPreTransactionSummaryActivity.class);
            intent.putExtra("FROM_PUMP_SCREEN", true);
            intent.putExtra("FROM_QRCODE_SCREEN", false);
            startActivityForResult(intent, PAYMENT_SUMMARY_REQUEST);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (id == R.id.header_left_txt) {
            onBackPressed();
        }
    }

    private void onContinue() {
        // Without pump data or a selected pump, only an alert with the pump title is shown and
        // nothing is stored.
        if (mPumpInfo == null || TextUtils.isEmpty(mPumpNumber)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.select_pump_title_txt));
            return;
        }
        String preAuthAmount = getPreAuthAmount();
        if (mFromGCOFlow || mSelectedCard == null) {
            // The choice is stored without a card, so any card fields kept from an earlier choice
            // stay in the application state.
            storeFuellingChoice(mPumpInfo, mPumpNumber, mIsQrCode, null, preAuthAmount);
            // A guest pays with a card entered now; a user without a payment method adds one.
            Intent intent = new Intent(this, MplAddPaymentMethodActivity.class);
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            intent.putExtra("pump_number", mPumpNumber);
            intent.putExtra("Location_ID", mPumpInfo.getLocationId());
            intent.putExtra("FROM_PUMP_SCREEN", true);
            intent.putExtra("PumpInfoUsingGeoLocation", GsonUtil.toJson(mPumpInfo));
            // True when no payment method is selected.
            intent.putExtra("First_card", mSelectedCard == null);
            startActivity(intent);
            return;
        }
        storeFuellingChoice(mPumpInfo, mPumpNumber, mIsQrCode, mSelectedCard, preAuthAmount);
        // When pay inside is enabled, continue goes straight to the PIN entry and skips both the
        // offers and the amount screen.
        if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
            openPinEntry(this, mSelectedCard, preAuthAmount);
        } else if (mLoyaltyCard != null && Utility.isNetworkAvailable(this)) {
            // The answer comes back as a RedeemOffersAPIResponse in onEvent, registered for it alone.
            Utility.showProgressDialog(this);
            // Registered only now, just before the request, and unregistered in onEvent when the
            // first answer arrives.
            EventDispatcher.register(this);
            // showRedeemOffers is handed AppSessionHeaders, so the token and masking key are set
            // on it before the call.
            AppSessionHeaders.getInstance().setAuthToken(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            LoyaltyProvider.INSTANCE.showRedeemOffers(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                    mPumpInfo.getLocationId(), preAuthAmount, AppSessionHeaders.getInstance());
        } else {
            // With no loyalty card or no network, no offers are requested.
            loadConfirmPaymentScreen();
        }
    }

    /**
     * The points the user may redeem here: offers open the redemption dialog, which goes on to the
     * maximum fuelling amount; no offers (or an error) go on without it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(RedeemOffersAPIResponse<?> response) {
        // Unregistering first stops later responses from reaching this screen; the progress dialog
        // opened in onContinue is closed here.
        EventDispatcher.unregister(this);
        Utility.hideProgressDialog();
        // A missing response, missing data and an empty offer list all go straight on to the next
        // screen.
        if (response.getApiResponse() == null || response.getApiResponse().getResponseData() == null
                || response.getApiResponse().getResponseData().getRedeemOffers() == null
                || response.getApiResponse().getResponseData().getRedeemOffers().isEmpty()) {
            loadConfirmPaymentScreen();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pump_number", mPumpNumber);
        bundle.putString("Location_ID", mPumpInfo.getLocationId());
        // The bundle names this screen as the source, carries the amount read again at this
        // moment, and passes the offers to the dialog as JSON.
        bundle.putString("source_screen", MplPumpSelectionActivity.class.getSimpleName());
        bundle.putBoolean("FROM_PUMP_SCREEN", true);
        bundle.putBoolean("FROM_QRCODE_SCREEN", mIsQrCode);
        bundle.putString("preAuthAmount", getPreAuthAmount());
        bundle.putString("redeem_offer_response", GsonUtil.toJson(response.getApiResponse().getResponseData()));
        PointsRedemptionDialogFragment.newInstance(bundle).show(getSupportFragmentManager(), PointsRedemptionDialogFragment.class.getSimpleName());
    }

    /**
     * As the redemption dialog goes on: the maximum fuelling amount, unless the user saved it for
     * next time, else confirm payment.
     */
    private void loadConfirmPaymentScreen() {
        // Both intents carry this pump and the site's location id; the amount screen also receives
        // the current amount to preselect.
        startActivity(PreferenceUtil.instance().getBooleanParam("MFA_SAVE_NEXT_TIME")
                ? IntentUtility.getConfirmPaymentScreenIntent(this, mPumpNumber, mPumpInfo.getLocationId(), true, false, "", "")
                : IntentUtility.getMaximumFuellingScreenIntent(this, mPumpNumber, mPumpInfo.getLocationId(), true, false, false,
                "", getPreAuthAmount(), false, ""));
    }

    /**
     * Keeps the site, pump, payment method and amount where the authorisation, the fuelling
     * counter and the receipt read them.
     */
    static void storeFuellingChoice(PumpResponseData pumpInfo, String pumpNumber, boolean qrCode, Cards card, String preAuthAmount) {
        // Pump, QR flag and amount are always overwritten, while a null card leaves the card
        // fields from any earlier choice untouched.
        FirstFuelApplication.setPumpInfo(pumpInfo);
        FirstFuelApplication.mResponseData = pumpInfo;
        FirstFuelApplication.getInstance().mSelectedPumpNum = pumpNumber;
        PreferenceUtil.instance().saveStringParam("PUMP_NUMBER", pumpNumber);
        PreferenceUtil.instance().saveBooleanParam("IS_FROM_QR_CODE_SCREEN", qrCode);
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(preAuthAmount);
        if (card != null) {
            FirstFuelApplication.getInstance().setmSelectPumpCardInfo(card);
            FirstFuelApplication.getInstance().setSelectedCardForFueling(card);
            FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(card.getCardType());
            PetroWebSocketDataHolder.instance().setPayCardInfo(GsonUtil.toJson(card));
            PetroWebSocketDataHolder.instance().setPaymentType(card.getAccountType());
        }
    }

    /**
     * The PIN entry authorises the session and then the payment at the pump.
     */
    static void openPinEntry(Activity activity, Cards card, String preAuthAmount) {
        // card must not be null, because its account type becomes paytype; onContinue calls this
        // only after checking that.
        Intent intent = new Intent(activity, MplPinEntryActivity.class);
        intent.putExtra("source_screen", MplPumpSelectionActivity.class.getSimpleName());
        intent.putExtra("preAuthAmount", preAuthAmount);
        intent.putExtra("paytype", card.getAccountType());
        intent.putExtra("FROM_FUELLING_FLOW", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_SUMMARY_REQUEST && resultCode == RESULT_OK && data != null) {
            // If a CREDIT extra exists it is used even when empty, and pay_card is read only
            // without it. An empty value leaves the card unchanged, but the summary is still
            // refreshed.
            String card = data.hasExtra("CREDIT") ? data.getStringExtra("CREDIT") : data.getStringExtra("pay_card");
            if (!TextUtils.isEmpty(card)) {
                mSelectedCard = GsonUtil.fromJson(card, Cards.class);
                // Kept at application level so refreshAccontLevelValues and later screens hold on
                // to this choice.
                FirstFuelApplication.getInstance().setmSelectPumpCardInfo(mSelectedCard);
            }
            refreshAccontLevelValues();
        }
    }

    /**
     * Samsung Pass fingerprint results; the fingerprint itself is offered by the PIN entry that
     * "continue" opens, so a result only needs logging here.
     */
    @Override
    public void onTouchIdResult(int authResult) {
        AppLog.printLog("TouchId", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), authResult);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes with the push-down animation and stores nothing.
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
