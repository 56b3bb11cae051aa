/*
 * Drives the add-card screen's server requests, its 3-D Secure challenge and the navigation that
 * follows, and acts as the network callback target for secret-token, add-card, challenge-card and
 * default-payment requests. getSecretToken starts the sequence, and its reply hands the response
 * data to the listener's getNounce. handleGetNounceResponse then takes a nonce, SDK authentication
 * parameters and captured data, and posts the 3DS add-card request. challengeFlow runs the SDK
 * challenge, and handleChallengeCardResponse posts the encoded result. Successful add-card and
 * challenge replies both end in the listener's handleAddCardFinalServiceCallResponse, and each
 * request method reads the user id and auth token from PreferenceUtil when it is called, while
 * app-wide flags live in FirstFuelApplication and AppFlagHolder.
 */
package com.obrelia.mplframework.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplPayPalSuccessfullyActivity;
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.listeners.OnMplAddPaymentCardActivityListener;
import com.obrelia.mplframework.model.add3dscard.Add3DsCardRequest;
import com.obrelia.mplframework.model.add3dscard.ChallengeToken;
import com.obrelia.mplframework.model.add3dscard.Details;
import com.obrelia.mplframework.model.add3dscard.DeviceInfo;
import com.obrelia.mplframework.model.card.addcard.Token;
import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;
import com.obrelia.mplframework.model.customerdetails.ChallengeRequestParameters;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.customerdetails.requests.AdditionalInfo;
import com.obrelia.mplframework.model.customerdetails.requests.DataCapture;
import com.adapter.loyalty.model.request.card.DataDynamic;
import com.obrelia.mplframework.model.customerdetails.requests.DeviceData;
import com.obrelia.mplframework.network.manager.card.AddCardPaymentResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.card.ChallengeCardResponseListener;
import com.obrelia.mplframework.network.manager.card.SecretTokenResponseListener;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentResponseListener;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.ChallengeStatusReceiver;
import com.quavavio.threedsv2.core.CompletionEvent;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.QuavavioCompletionEvent;
import com.quavavio.threedsv2.core.ProtocolErrorEvent;
import com.quavavio.threedsv2.core.RuntimeErrorEvent;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Transaction;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64URL;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements four listener interfaces so that each network manager call can pass this as its
 * callback; every callback below hides the progress dialog except onSecretTokenResponse.
 */
public class MplAddPaymentCardController
        implements ChallengeCardResponseListener,
        AddCardPaymentResponseListener,
        DefaultPaymentResponseListener,
        SecretTokenResponseListener {
    /**
     * Screen this controller works for: it is the Context for requests and dialogs, the source of
     * incoming intent extras, and it is finished by several of the navigation methods.
     */
    private final MplAddPaymentCardActivity activity;
    /**
     * UI-side callbacks used to clear the entered fields on challenge failures, disable the done
     * button, show alerts, and receive the secret-token data and the final add-card result.
     */
    private final OnMplAddPaymentCardActivityListener onMplAddPaymentCardActivityListener;

    public MplAddPaymentCardController(MplAddPaymentCardActivity activity, OnMplAddPaymentCardActivityListener onMplAddPaymentCardActivityListener) {
        this.activity = activity;
        this.onMplAddPaymentCardActivityListener = onMplAddPaymentCardActivityListener;
    }

    /**
     * Only the guest-checkout path starts a screen: it reopens the add-payment-method screen and
     * copies the pump number and location id (empty when absent) plus the geolocation pump info
     * from this screen's extras. The slide-down transition is applied whenever either flag is set,
     * independently of that path, and this method never finishes the activity itself.
     */
    public void backPressed(boolean fromGuestCheckoutFlow, boolean isModdernusEnabled, boolean fromMasterPassTrans) {

        if (fromGuestCheckoutFlow) {
            Intent addPaymentCardIntent = new Intent(activity, MplAddPaymentMethodActivity.class);
            addPaymentCardIntent.putExtra("From Guest Checkout Flow", true);
            addPaymentCardIntent.putExtra("pump_number", activity.getIntent().getExtras().getString("pump_number",""));
            addPaymentCardIntent.putExtra("Location_ID", activity.getIntent().getExtras().getString("Location_ID",""));
            addPaymentCardIntent.putExtra("FROM_PUMP_SCREEN", true);
            addPaymentCardIntent.putExtra("PumpInfoUsingGeoLocation", activity.getIntent().getExtras().getString("PumpInfoUsingGeoLocation"));
            activity.startActivity(addPaymentCardIntent);

        }
            if (isModdernusEnabled || fromMasterPassTrans) {
                activity.overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            }
        }

    public void challengeFlow(final Transaction transaction, final com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData customerDetailsResponseData) {
        // Hides the progress dialog 6000 ms after this call, whatever the challenge outcome. new
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(Utility::hideProgressDialog, 6000);
        try {

            // The challenge parameters come straight from the customer-details response, and the
            // SDK transaction id is read from the same Transaction whose doChallenge runs below.
            final ChallengeParameters challengeParameters = new ChallengeParameters();
            challengeParameters.set3DSServerTransactionID(customerDetailsResponseData.getServerTransactionId());
            challengeParameters.setAcsTransactionID(customerDetailsResponseData.getAcsTransactionId());
            challengeParameters.setACSSignedContent(customerDetailsResponseData.getAcsSignedContent());
            challengeParameters.setAcsRefNumber(customerDetailsResponseData.getAcsReferenceNumber());
            final String sdkApplID = transaction.getAuthenticationRequestParameters().getSDKTransactionID();
            // challengeData and its JSON are used only to tag the log message of each challenge
            // outcome below.
            final ChallengeRequestParameters challengeData = new ChallengeRequestParameters(customerDetailsResponseData.getServerTransactionId(), customerDetailsResponseData.getAcsTransactionId(), customerDetailsResponseData.getAcsReferenceNumber(), sdkApplID);
            String challengeRequestJson = GsonUtil.toJson(challengeData);
            // The 3DS challenge runs off the UI thread with a timeout of 5
            new Thread(() -> {
                try {
                    transaction.doChallenge(activity, challengeParameters, new ChallengeStatusReceiver() {
                @Override
                public void completed(CompletionEvent event) {

                    // Only a QuavavioCompletionEvent carrying a non-empty last CRes moves the flow
                    // on; any other completion event is ignored and the screen stays as it is.
                    if (event instanceof QuavavioCompletionEvent) {
                        QuavavioCompletionEvent mpCE = (QuavavioCompletionEvent) event;
                        if (!TextUtils.isEmpty(mpCE.getLastCres())) {
                            // The last CRes is Base64URL-encoded and sent as the account nonce
                            // together with the customer-details transaction id. The progress
                            // dialog is then shown on the UI thread while that request runs, and
                            // the challenge-card callbacks hide it again.
                            String eagresult = Base64URL.encode(mpCE.getLastCres()).toString();
                            handleChallengeCardResponse(eagresult, customerDetailsResponseData.getTransactionId());
                            activity.runOnUiThread(() -> Utility.showProgressDialog(activity));
                            CommonUtils.logAWSNetworkLogging(AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "QUAVAVIO SUCCESS/n" +challengeRequestJson+"/n"+ eagresult);
                        }
                    }
                }

                @Override
                public void cancelled() {
                    // Cancellation only logs; unlike the protocol error, runtime error and timeout
                    // cases, the entered fields are kept.
                    CommonUtils.logAWSNetworkLogging(AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "CARD VAULTING CANCELLED--/n" +challengeRequestJson);
                }

                @Override
                public void protocolError(ProtocolErrorEvent event) {
                    StringBuilder protocolErrMsg= CommonUtils.getProtocolErrorEventMsg(event);
                    CommonUtils.logAWSNetworkLogging(AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), TextUtils.isEmpty(protocolErrMsg.toString()) ? "PROTOCOL ERROR IS NULL/n" +challengeRequestJson+"/n" : "PROTOCOL ERROR --/n" +challengeRequestJson+"/n"+protocolErrMsg);
                    onMplAddPaymentCardActivityListener.clearAllField();
                }

                @Override
                public void runtimeError(RuntimeErrorEvent event) {
                    StringBuilder runTimeErrorMsg = CommonUtils.getRuntimeErroMsg(event);
                    CommonUtils.logAWSNetworkLogging(AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), TextUtils.isEmpty(runTimeErrorMsg.toString()) ? "RUN TIME ERROR DATA IS NULL -- "+challengeRequestJson+"/n" : "RUN TIME ERROR --"+challengeRequestJson+"/n" +runTimeErrorMsg);
                    onMplAddPaymentCardActivityListener.clearAllField();
                }

                @Override
                public void timedout() {
                    CommonUtils.logAWSNetworkLogging(AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "CARD VAULTING TIMED OUT--/n" +challengeRequestJson);
                    onMplAddPaymentCardActivityListener.clearAllField();
                }
            }, 5);
                } catch (InvalidInputException | SDKRuntimeException | java.lang.UnsatisfiedLinkError exception) {
                    // Failures raised while starting the challenge on the worker thread are caught
                    // here, and the fields are cleared on the UI thread.
                    activity.runOnUiThread(onMplAddPaymentCardActivityListener::clearAllField);
                }
            }).start();
        } catch (InvalidInputException | SDKRuntimeException | java.lang.UnsatisfiedLinkError exception) {
            // Catches these errors only from the setup above, before the thread starts; the
            // thread's own failures are handled inside it.
            onMplAddPaymentCardActivityListener.clearAllField();
        }
    }



    /**
     * Returns nine name/value pairs in fixed order: a timeout of 5, the kty, crv, x and y members
     * of the SDK ephemeral public key, two fixed render-option strings, the SDK reference number
     * and the app id. The key is parsed as an EC JWK and re-read as JSON, so a key that is not an
     * EC JWK throws ParseException and a missing member throws JSONException.
     */
    public List<AdditionalInfo> getAdditionalInfo(AuthenticationRequestParameters authenticationRequestParameters) throws JSONException, ParseException {
        List<AdditionalInfo> additionalInfoList=new ArrayList<>();
        String appId = authenticationRequestParameters.getSDKAppID();
        String referenceNbr = authenticationRequestParameters.getSDKReferenceNumber();
        JWK epk = ECKey.parse(authenticationRequestParameters.getSDKEphemeralPublicKey());
        JSONObject jsonObject = new JSONObject(epk.toJSONString());
        AdditionalInfo timeOutValInfo = new AdditionalInfo();
        timeOutValInfo.setName("3ds.sdk.timeout");
        // Matches the timeout of 5 that challengeFlow passes to doChallenge.
        timeOutValInfo.setValue("5");
        additionalInfoList.add(timeOutValInfo);
        AdditionalInfo ktyInfo=new AdditionalInfo();
        ktyInfo.setName("3ds.sdk.ephemPubKey.kty");
        ktyInfo.setValue(jsonObject.getString("kty"));
        additionalInfoList.add(ktyInfo);

        AdditionalInfo crvInfo=new AdditionalInfo();
        crvInfo.setName("3ds.sdk.ephemPubKey.crv");
        crvInfo.setValue(jsonObject.getString("crv"));
        additionalInfoList.add(crvInfo);

        AdditionalInfo xInfo=new AdditionalInfo();
        xInfo.setName("3ds.sdk.ephemPubKey.x");
        xInfo.setValue(jsonObject.getString("x"));
        additionalInfoList.add(xInfo);

        AdditionalInfo yInfo=new AdditionalInfo();
        yInfo.setName("3ds.sdk.ephemPubKey.y");
        yInfo.setValue(jsonObject.getString("y"));
        additionalInfoList.add(yInfo);

        AdditionalInfo ifInfo=new AdditionalInfo();
        ifInfo.setName("3ds.deviceRenderOptionsIF");
        ifInfo.setValue("03");
        additionalInfoList.add(ifInfo);

        AdditionalInfo uiInfo=new AdditionalInfo();
        uiInfo.setName("3ds.deviceRenderOptionsUI");
        uiInfo.setValue("01,02,03,04,05");
        additionalInfoList.add(uiInfo);

        AdditionalInfo referenceNbrInfo=new AdditionalInfo();
        referenceNbrInfo.setName("3ds.sdkReferenceNumber");
        referenceNbrInfo.setValue(referenceNbr);
        additionalInfoList.add(referenceNbrInfo);

        AdditionalInfo appIdInfo=new AdditionalInfo();
        appIdInfo.setName("3ds.sdkAppId");
        appIdInfo.setValue(appId);
        additionalInfoList.add(appIdInfo);
        return additionalInfoList;

    }

    /**
     * Appends exactly one DeviceData entry to the caller's list instead of returning a new one, so
     * calling it twice adds two entries. The same captureTime string is set on both DataCapture
     * and DataDynamic, and each call gets a fresh random event id.
     */
    @SuppressLint("SimpleDateFormat")
    public void getRequestData(List<DeviceData> deviceData, String base64Response) {
        DataCapture dataCapture = new DataCapture();
        DataDynamic dataDynamic=new DataDynamic();
        dataCapture.setRawData(base64Response);
        Date date = new Date(System.currentTimeMillis());
        // hh is the 12-hour field and no AM/PM marker is written, so 14:05:09 is formatted as
        // 02:05:09, while handleGetNounceResponse writes HH and keeps 14:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        String captureTime = formatter.format(date);
        dataCapture.setCaptureTime(captureTime);
        dataCapture.setDataEventId(String.valueOf(UUID.randomUUID()));
        dataDynamic.setCaptureTime(captureTime);
        DeviceData commonDeviceInfo=new DeviceData();
        // The provider label depends on the global Quavavio flag, not on the flag passed to other
        // methods of this controller.
        if (AppFlagHolder.getInstance().isQuavavioEnabled()){
            commonDeviceInfo.setProvider("QUAVAVIO");
        }else{
            commonDeviceInfo.setProvider("PROVIDER");
        }
        commonDeviceInfo.setDataCapture(dataCapture);
        commonDeviceInfo.setDataDynamic(dataDynamic);
        deviceData.add(commonDeviceInfo);
    }

    /**
     * Disables the done button and shows the progress dialog before the request, which blocks a
     * second submit while it runs; the reply comes back to the onSecretToken callbacks below.
     * Without a network, only an alert is shown and the button is left as it was.
     */
    public void getSecretToken(boolean isModernusEnabled) {
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String loggedInUserAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(activity)) {
            onMplAddPaymentCardActivityListener.disableDoneButton();
            Utility.showProgressDialog(activity);
            CardPaymentNetworkManager.secretTokenDetails(activity, userId, loggedInUserAuthToken, this, isModernusEnabled);
        } else {
            onMplAddPaymentCardActivityListener.showAlertMessage($InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2),false,"");
        }
    }

    /**
     * Wraps the challenge result in a ChallengeToken of payment type c: the encoded CRes becomes
     * the account nonce and the transaction id becomes the client token. The reply arrives at
     * onChallengeCardResponse or at its error and failure callbacks.
     */
    public void handleChallengeCardResponse(String eagresult, String transactionId) {
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String loggedInUserAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        ChallengeToken challengeToken = new ChallengeToken();
        challengeToken.setPaymentType("c");
        Token openLoopToken=new Token();
        openLoopToken.setAccountNonce(eagresult);
        openLoopToken.setClientToken(transactionId);
        challengeToken.setToken(openLoopToken);
        CardPaymentNetworkManager.challengeCardDetails(activity, userId, loggedInUserAuthToken, challengeToken, this);
    }

    /**
     * Does nothing unless fromGuestCheckoutFlow is true. In that case it builds the authorization
     * Token from the nonce's id, type and provider plus the customer-details token id, and stores
     * it in PetroWebSocketDataHolder. It then records the guest-checkout type and the selected
     * card type on the application and replaces this screen with the authorization screen.
     */
    public void handleGCONounceResponse(GetNounceResponse nounceResponse, CustomerDetailsResponseData responseData, String paymentTypeCard, boolean fromGuestCheckoutFlow) {

        if(fromGuestCheckoutFlow) {
            com.obrelia.mplframework.authorization.model.Token token = new com.obrelia.mplframework.authorization.model.Token
                    (nounceResponse.getToken().getTokenId(),
                            nounceResponse.getToken().getTokenType(),
                            nounceResponse.getToken().getTokenProvider(),
                            responseData.getTokenId());
            PetroWebSocketDataHolder.instance().setToken(token);
            FirstFuelApplication.getInstance().setGcoType(nounceResponse.getType());
            FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(paymentTypeCard);
            Intent authorizeScreenIntent = new Intent(activity, MplAuthorizationActivity.class);
            authorizeScreenIntent.putExtra("From Guest Checkout Flow", true);
            activity.startActivity(authorizeScreenIntent);
            activity.finish();
        }
    }

    /**
     * Builds and posts the 3DS add-card request: the nonce's token id is the account nonce, and
     * the customer-details token id, provider and type complete the Token. One Details entry
     * carries the captured data. Raw data is set only when base64Response is non-empty, and the
     * data event id only when authenticationRequestParameters is non-null, so either may be
     * absent; the additional-info list is sent as given.
     */
    @SuppressLint("SimpleDateFormat")
    public void handleGetNounceResponse(GetNounceResponse getNounceResponse, CustomerDetailsResponseData customerDetailsResponseData, String base64Response, AuthenticationRequestParameters authenticationRequestParameters,List<AdditionalInfo> additionalInfoList) {
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String loggedInUserAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        List<Details> details = new ArrayList<>();
        Add3DsCardRequest add3DsCardRequest = new Add3DsCardRequest();
        add3DsCardRequest.setDutchAcc(null);
        add3DsCardRequest.setMuid(null);
        add3DsCardRequest.setPaymentType("c");
        Token openLoopToken=new Token();
        openLoopToken.setAccountNonce(getNounceResponse.getToken().getTokenId());
        openLoopToken.setClientToken(customerDetailsResponseData.getTokenId());
        openLoopToken.setTokenProvider(customerDetailsResponseData.getTokenProvider());
        openLoopToken.setTokenType(customerDetailsResponseData.getTokenType());
        add3DsCardRequest.setToken(openLoopToken);
        Details commondetails = new Details();
        if (AppFlagHolder.getInstance().isQuavavioEnabled()){
            commondetails.setProvider("QUAVAVIO");
        }else{
            commondetails.setProvider("PROVIDER");
        }
        com.obrelia.mplframework.model.add3dscard.DataCapture additionalDataCapture = new com.obrelia.mplframework.model.add3dscard.DataCapture();
        if (base64Response != null && base64Response.length() > 0) {
            additionalDataCapture.setRawData(base64Response);
        }
        Date date = new Date(System.currentTimeMillis());
        // HH is the 24-hour field, so 14:05:09 stays 14:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String captureTime = formatter.format(date);
        additionalDataCapture.setCaptureTime(captureTime);
        if (authenticationRequestParameters != null) {
            additionalDataCapture.setDataEventId(authenticationRequestParameters.getSDKTransactionID());
        }
        commondetails.setDataCapture(additionalDataCapture);
        details.add(commondetails);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAdditionalInfo(additionalInfoList);
        deviceInfo.setKind($InternalALPlugin.getStringNoDefaultValue(activity,R.string.reg_form_mobile));
        // Each request gets a new random device id.
        deviceInfo.setId(UUID.randomUUID().toString());
        deviceInfo.setDetails(details);
        add3DsCardRequest.setDeviceInfo(deviceInfo);
        // The false flag and the stored card masking key are passed through to the network manager
        // unchanged; its reply arrives at the onAddCardPayment callbacks.
        CardPaymentNetworkManager.addCardPayment(activity, userId, loggedInUserAuthToken, add3DsCardRequest, false, this,PreferenceUtil.instance().getStringParam("card_masking_key"));
    }


    /**
     * Sets the dashboard-refresh flag before replacing this screen with the add-payment-method
     * screen, and forwards whether the flow was opened from the dashboard.
     */
    public void launchAddPaypalActivityforWhatsNew(boolean isDashBoard) {
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Intent iAddPaymentCardMethod = new Intent(activity, MplAddPaymentMethodActivity.class);
        iAddPaymentCardMethod.putExtra("FROM_DASHBOARD", isDashBoard);
        activity.startActivity(iAddPaymentCardMethod);
        activity.finish();
    }

    /**
     * Marks the dashboard as opened for the first time and clears the registration-flow preference
     * before replacing this screen with MplBaseActivity. The transition override follows finish,
     * so the slide animation applies to this exit.
     */
    public void launchHomeActivity() {
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        PreferenceUtil.instance().saveBooleanParam("from_registration_flow", false);
        Intent iDashBoardActivity = new Intent(activity, MplBaseActivity.class);
        activity.startActivity(iDashBoardActivity);
        activity.finish();

        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The flag updates happen before either navigation branch, so they hold even when the screen
     * just closes. IS_FROM_PAY_DETAIL_CARD acts once: when it is set, it is reset to false and
     * this screen closes. Otherwise the success screen opens with First_card set to
     * displayMasterPass and this class's simple name as source_screen.
     */
    public void navigateToSuccessScreen(boolean isModernusEnabled, boolean displayMasterPass) {

        if (isModernusEnabled) {
            FirstFuelApplication.getInstance().setmIsCardAdded(true);
            AppFlagHolder.getInstance().setCardAdded(true);
        }
        if (displayMasterPass) {
            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        }
        if (PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CARD")) {
            PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CARD", false);
            activity.finish();
        } else {
            Intent paymentMethodstIntent = new Intent(activity, MplPayPalSuccessfullyActivity.class);
            paymentMethodstIntent.putExtra("First_card", displayMasterPass);
            paymentMethodstIntent.putExtra("source_screen", MplAddPaymentCardActivity.class.getSimpleName());
            activity.startActivity(paymentMethodstIntent);
            activity.finish();
        }
    }

    /**
     * Replaces this screen with the add-payment-method screen, marking the pin-entry screen as the
     * source and the profile screen as the origin.
     */
    public void navigatingfromPinEntryAndLaunchAddPaypalActivity(boolean displayMasterPass) {

               Intent iAddPaymentCardMethod = new Intent(activity, MplAddPaymentMethodActivity.class);
               iAddPaymentCardMethod.putExtra("First_card", displayMasterPass);
               iAddPaymentCardMethod.putExtra("source_screen", MplPinEntryActivity.class.getSimpleName());
               iAddPaymentCardMethod.putExtra("FROM_PROFILE_SCREEN", true);
               activity.startActivity(iAddPaymentCardMethod);
               activity.finish();


    }

    /**
     * Parses the error body into CommonResponse. An analytics event is logged only when both the
     * status code and the message are non-empty, and that happens before the generic error
     * handling runs. An IOException while reading the body is only logged, and handleErrorResponse
     * is skipped in that case.
     */
    @Override
    public void onAddCardPaymentErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();

        try {
            CommonResponse errorResponse = GsonUtil.fromJson(response.errorBody() != null ? response.errorBody().string() : null, CommonResponse.class);

            if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getStatusCode()) && !TextUtils.isEmpty(errorResponse.getMessage())) {
                AnalyticsTracker.get().logUCOMErrorEvents(errorResponse.getuComstatusCode(), errorResponse.getStatusCode(), errorResponse.getMessage());
            }

            if (errorResponse != null) {
                Utility.handleErrorResponse(activity, errorResponse, "");
            }
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onAddCardPaymentFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * Successful add-card and challenge replies go to the same listener handler, which receives
     * the body as it is, possibly null.
     */
    @Override
    public void onAddCardPaymentResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        onMplAddPaymentCardActivityListener.handleAddCardFinalServiceCallResponse(response.body());
    }

    @Override
    public void onChallengeCardErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();

        try {
            CommonResponse errorResponse = GsonUtil.fromJson(response.errorBody() != null ? response.errorBody().string() : null, CommonResponse.class);

            if (errorResponse != null) {
                Utility.handleErrorResponse(activity, errorResponse, "");

                if (!TextUtils.isEmpty(errorResponse.getStatusCode()) && !TextUtils.isEmpty(errorResponse.getMessage())) {
                    AnalyticsTracker.get().logUCOMErrorEvents(errorResponse.getuComstatusCode(), errorResponse.getStatusCode(), errorResponse.getMessage());
                }
            }
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onChallengeCardFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    @Override
    public void onChallengeCardResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        onMplAddPaymentCardActivityListener.handleAddCardFinalServiceCallResponse(response.body());
    }

    /**
     * Only hides the progress dialog; no message is shown for a default-payment error response.
     */
    @Override
    public void onDefaultPaymentErrorResponse(Response response) {
        Utility.hideProgressDialog();
    }

    @Override
    public void onDefaultPaymentFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * Only a successful reply with a body closes the flow. RESULT_OK is set with this screen's own
     * intent, and then the user goes home when the screen was opened from the dashboard, it closes
     * with a slide transition when opened from the account screen, and otherwise it just closes.
     * Any other reply leaves the screen open.
     */
    @Override
    public void onDefaultPaymentResponse(Response response) {
        Utility.hideProgressDialog();
        if (response.isSuccessful() && response.body() != null) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            if (onMplAddPaymentCardActivityListener.isFromDashBoard()) {
                launchHomeActivity();
            } else if (onMplAddPaymentCardActivityListener.isFromAccountScreen()) {
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Unlike the add-card and challenge error callbacks, this passes the raw Response straight to
     * handleErrorResponse, with no parsing and no analytics event.
     */
    @Override
    public void onSecretTokenErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onSecretTokenFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * Leaves the progress dialog shown by getSecretToken as it is and hands only the response data
     * to the listener's getNounce; a null body does nothing.
     */
    @Override
    public void onSecretTokenResponse(Response<CommonResponse> response) {
        if(response.body()!=null) {
            onMplAddPaymentCardActivityListener.getNounce(response.body().getResponseData());
        }
    }

    /**
     * The request is sent only when neither stored value equals the literal string "null", and its
     * reply arrives at the onDefaultPayment callbacks. Without a network, an alert is shown and
     * neither the dialog nor the request starts.
     */
    public void setDefaultPayment(String paymentMethodId) {
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            final String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            final String loggedInUserAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            if (!"null".equals(userId) && !"null".equals(loggedInUserAuthToken)) {
                DefaultPaymentNetworkManager.updateDefaultPaymentMethod(activity, userId, loggedInUserAuthToken, paymentMethodId, this);
            }
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    public void showBillingInfoPopUp() {
        Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.addcard_billing_info_text));
    }

    /**
     * When isModdernusEnabled is false the message stays null, so the dialog is requested with a
     * null title and a null message, leaving only the OK button, which dismisses it.
     */
    public void showCardLimitPopup(boolean isModdernusEnabled) {
        String message = null;
        if(isModdernusEnabled) {
            message = $InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.card_limit_dialog_msg);
        }

        DialogInterface.OnClickListener positiveListener = (dialog, which) -> dialog.dismiss();

        DialogUtils.showAlert(activity, null, message, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.global_ok_btn_txt), positiveListener,
                null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Only existing customers get the profile preference update and the PAYMENT_ADDED flag; for
     * everyone else this does nothing.
     */
    public void updatePaymentCardAddedInProfile() {
        boolean isExistingCustomer = PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER");

        if (isExistingCustomer) {
            Utility.updateProfilePreference("paymentmethod");
            PreferenceUtil.instance().saveBooleanParam("PAYMENT_ADDED", true);
        }
    }

}
