/*
 * Backs the account screen by starting its network requests and turning their results into calls
 * on the screen's listener. Each request reads the user id and session token from PreferenceUtil,
 * checks the network, shows a progress dialog and enqueues a Retrofit call or passes this class to
 * a network manager. Results return through the listener methods declared below, or through inline
 * callbacks, and are then forwarded to the OnAccountFragmentListener given at construction. Shared
 * state lives in the PreferenceUtil, FirstFuelApplication, AppFlagHolder and
 * PetroWebSocketDataHolder singletons, which several methods reset or overwrite. Filtering helpers
 * decide which payment methods are shown or count as disabled, using Config flags, account type,
 * card brand and the saved COUNTRY_NAME.
 */
package com.obrelia.mplframework.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplCoreActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.listeners.OnAccountFragmentListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.network.LogoutManagerListener;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.error.IMSErrorCodeManager;
import com.obrelia.mplframework.network.manager.logout.LogoutNetworkManager;
import com.obrelia.mplframework.network.manager.logout.LogoutResponseListener;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentResponseListener;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;
import com.obrelia.mplframework.network.manager.preference.PreferenceTokenResponseListener;
import com.obrelia.mplframework.network.manager.preference.UpdateUserPreferenceResponseListener;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements six listener interfaces so that network managers and IMSErrorCodeManager can call
 * back into one object. Each manager-based request passes this as its listener, so every response
 * lands in the override methods further down. The inline Retrofit requests handle their own
 * responses instead.
 */
public class MplAccountFragmentController implements CardDetailsResponseListener, DefaultPaymentResponseListener, PreferenceTokenResponseListener, UpdateUserPreferenceResponseListener, LogoutResponseListener, LogoutManagerListener {

    /**
     * Compared with the REQUEST_CODE extra in handleActivityResult. A RESULT_OK result carrying
     * this code shows the card-added alert through handleTrumpAddCardSuccess instead of refreshing
     * at once.
     */
    private static final int ADD_TRUMF_REQ = 126;
    /**
     * Host activity. It serves as the Context for dialogs, network checks and service instances,
     * and provides the navigation views reset after logout or a password change.
     */
    private MplBaseActivity activity;
    /**
     * Link back to the account screen. It receives parsed responses, and its fromUpdateApiCall and
     * isPaypalSuccess flags decide whether loadAccountDetails shows a progress dialog.
     */
    private OnAccountFragmentListener accountFragmentListener;

    /**
     * Constructor of MplAccountFragmentController class
     *
     * @param activity
     * @param accountFragmentListener
     */
    public MplAccountFragmentController(MplBaseActivity activity, OnAccountFragmentListener accountFragmentListener) {
        // Both references are kept for the life of the controller and used by every request and
        // callback below.
        this.activity = activity;
        this.accountFragmentListener = accountFragmentListener;
    }

    /**
     * Method will decide to show other payment methods UI
     *
     * @param paymentAccList
     * @return
     */
    private boolean checkIfCreditCardSupported(List<Cards> paymentAccList) {
        // Returns true at the first card that is a usable method and false for an empty list.
        // Usable means a CREDIT card of an enabled brand, a local method matching the saved
        // country in the Bene product, or an enabled Google Pay or Giropay account.
        for (Cards card : paymentAccList) {
            // A CREDIT account counts only when credit is enabled and its card type, compared
            // case-insensitively with the CardType enum name, is an enabled brand. A CREDIT card
            // of a disabled brand matches nothing and the loop moves on to the next card.
            if (Config.isCreditCardSupported() &&
                    card.getAccountType().equalsIgnoreCase("CREDIT")) {
                if (Config.isMastercardCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())) {
                    return true;
                } else if (Config.isVisaCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.VISA.name())) {
                    return true;
                } else if (Config.isAMEXCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.AMEX.name())) {
                    return true;
                }

            } else if (Utility.isProductTypeBene() && Config.isLocalPaymentMethodSupported()) {
                // This branch is taken for every non-credit card when the Bene product supports
                // local methods. In that setup the Google Pay and Giropay branches below are never
                // tried. Only BEL with BANCONTACT or NLD with IDEAL returns true here.
                if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL") &&
                        card.getAccountType().equalsIgnoreCase("BANCONTACT")) {
                    return true;
                } else if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD") &&
                        card.getAccountType().equalsIgnoreCase("IDEAL")) {
                    return true;
                }
            } else if (Config.isGooglePaySupported() &&
                    card.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                return true;
            } else if (Config.isGiroPaySupported() &&
                    card.getAccountType().equalsIgnoreCase("GIROPAY")) {
                return true;
            }
        }
        // No card matched any enabled type, or the list was empty.
        return false;
    }

    /**
     * Remove Google Pay card from pymntList
     *
     * @param payMethodCard card
     */
    private void deleteGooglePayFromPaymentList(Cards payMethodCard) {
        // Removes every entry of the AppFlagHolder payment list whose card id equals the given
        // card's id. removeIf changes the returned list in place rather than storing a new one.
        List<Cards> pymntList = AppFlagHolder.getInstance().getPaymentList();
        // An empty list returns before the removal is attempted.
        if (AppFlagHolder.getInstance().getPaymentList().size() == 0) return;
        // More than one entry with the same id would all be removed.
        pymntList.removeIf(card -> payMethodCard.getCardId().equals(card.getCardId()));

    }

    /**
     * Method will transform payment account list received from service to Accounts list
     *
     * @param paymentAccList
     * @return
     */
    private List<Cards> transformCardModel(List<com.obrelia.mplframework.model.customerdetails.Cards> paymentAccList) {
        // Copies each service-model card into a new account-level Cards object, field by field and
        // in the same order. Null or empty input gives an empty list, never null, so onResponse
        // can pass the result straight to fillAccountList.
        List<Cards> accountList = new ArrayList<>();
        if (paymentAccList != null && !paymentAccList.isEmpty()) {
            for (com.obrelia.mplframework.model.customerdetails.Cards card : paymentAccList) {
                Cards payMethodCard = new Cards();
                payMethodCard.setCardId(card.getCardId());
                payMethodCard.setIsDefault(card.getIsDefault());
                payMethodCard.setAccountType(card.getAccountType());
                payMethodCard.setCardType(card.getCardType());
                payMethodCard.setExpMonth(card.getExpMonth());
                payMethodCard.setExpYear(card.getExpYear());
                payMethodCard.setSelected(card.isSelected());
                payMethodCard.setCardAlias(card.getCardAlias());
                payMethodCard.setCardNumber(card.getCardNumber());
                payMethodCard.setEmail(card.getEmail());
                payMethodCard.setNickName(card.getNickName());
                payMethodCard.setStatus(card.getStatus());
                payMethodCard.setCurrency(card.getCurrency());
                payMethodCard.setCurrentBalance(card.getCurrentBalance());
                payMethodCard.setLoyaltyAccId(card.getLoyaltyAccId());
                payMethodCard.setBillingAddress(card.getBillingAddress());
                accountList.add(payMethodCard);
            }
        }
        // The new objects share no state with the input list apart from the field values copied
        // across.
        return accountList;
    }

    /**
     * Handle edit password response of nhn and bene
     *
     * @param isSwitchChecked
     */
    public void afterEditPasswordSuccess(boolean isSwitchChecked) {
        // These three values must survive clearPreference, so they are read before the wipe and
        // written back afterwards. Reading them after the clear would lose them.
        boolean pumpHelingsShown = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        // Wipes every stored preference. Only the values the app still needs after a password
        // change are saved again in the lines below.
        PreferenceUtil.instance().clearPreference();
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        FirstFuelApplication.getInstance().setSessionValidationResponseString(null);
        PreferenceUtil.instance().saveStringParam("USER_ID", userId);
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", sessionToken);
        // The biometric setting comes from the caller's switch state, not from the value that was
        // just cleared.
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", isSwitchChecked);
        // The user is marked as logged out with no logged-in session, while USER_ID and the token
        // are kept. This differs from onSessionLogout, which replaces them with the string "null".
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", false);
        // In-memory application state is reset alongside the preferences: session responses, PIN,
        // card and loyalty flags, and the first-launch and dashboard flags.
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(true);
        FirstFuelApplication.getInstance().setInitialLaunch(true);
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", pumpHelingsShown);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        FirstFuelApplication.getInstance().setmPin(null);
        FirstFuelApplication.getInstance().setmIsPinAdded(false);
        FirstFuelApplication.getInstance().setSessionExpired(true);
        FirstFuelApplication.getInstance().setmIsCardAdded(false);
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        // Clears the display name, nearest location and geofence state cached on the host
        // activity.
        activity.setDisplayName(null);
        activity.setNearestLocation(null);
        activity.setIsGeoFenceEntered(false);
        // If a tab bar is configured and present, selects the third tab in the Bene product or the
        // fuel tab otherwise. Without a tab bar it selects the home menu item at index 0.
        if (FirstFuelApplication.getInstance().getSdkConfig() != null
                && FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled()
                && activity.getBottomNavigationView() != null) {
            if (Utility.isProductTypeBene()) {
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
            } else {
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
            }
        } else {
            activity.selectItem($InternalALPlugin.getStringNoDefaultValue(activity, R.string.menu_home), 0);
        }
        // Social-login, pre-auth screen, name, email, loyalty map and offer state are cleared as
        // well.
        FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false);
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        FirstFuelApplication.getInstance().setmFirstName(null);
        FirstFuelApplication.getInstance().setmEmailId(null);
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null);
        FirstFuelApplication.getInstance().setmOfferDetails(null);
        // Hides the progress dialog so that the reset finishes with no spinner on screen.
        Utility.hideProgressDialog();
        if (Utility.isProductTypeGermany()) {
            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
        }
    }

    /**
     * Call card details API
     */
    public void callCardDetailsApi() {
        // Needs network access and a stored USER_ID and token that are not the literal string
        // "null", which onSessionLogout writes. If either check fails, the network error alert is
        // shown, even when the real cause is a logged-out session.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(activity) &&
                (!"null".equals(userId) && !"null".equals(sessionToken))) {
            Utility.showProgressDialog(activity);
            // Passes this as the listener along with the stored card masking key. The card list
            // comes back through onResponse, which converts it and fills the account list.
            CardPaymentNetworkManager.cardDetails(activity, userId, sessionToken, this, true,
                    PreferenceUtil.instance().getStringParam("card_masking_key"));
        } else {
            // Shown for both the offline case and the logged-out case described above.
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * Call get preference token API
     */
    public void callPreferenceTokenApi() {
        // Unlike callCardDetailsApi, there is no check for the literal "null" id or token; only
        // network availability gates the call. The result comes back through
        // onPreferenceTokenResponse or its error and failure callbacks.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            PreferenceNetworkManager.preferenceToken(activity, userId, sessionToken, this);
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * Method is used to cancel the APi call and navigate back to previous screen
     *
     * @param call
     */
    public void cancelApiCallNdNavigateBackScreen(Call call) {
        // Called first in both account-details callbacks. If the call was cancelled and the
        // activity is still alive, it leaves the screen by simulating a back press. Calls that
        // were not cancelled pass through with no effect.
        if (call.isCanceled() && Utility.isActivityNotFinishing(activity)) {
            activity.onBackPressed();
        }
    }

    /**
     * Method will decide to show other payment methods UI
     *
     * @param paymentAccList
     */
    public void checkIfOtherPaymentMethodsExist(List<Cards> paymentAccList) {
        // Builds a new list of accounts whose type is enabled in Config and stores it through
        // setPaymentAccountList, replacing any earlier value. Null or empty input stores an empty
        // list. Unlike checkIfCreditCardSupported, local methods here need only the country match,
        // not the Bene product check.
        List<Cards> otherPymntList = new ArrayList<>();
        if (paymentAccList != null && !paymentAccList.isEmpty()) {
            for (Cards account : paymentAccList) {
                // The branches are chained, so each account is added at most once. LOYALTY and
                // unknown types are never added.
                if (Config.isPaypalSupported() &&
                        account.getAccountType().equalsIgnoreCase("PAYPAL")) {
                    otherPymntList.add(account);
                } else if (Config.isGooglePaySupported() &&
                        account.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                    otherPymntList.add(account);
                } else if (Config.isGiroPaySupported() &&
                        account.getAccountType().equalsIgnoreCase("GIROPAY")) {
                    otherPymntList.add(account);
                } else if (Config.isCreditCardSupported() &&
                        account.getAccountType().equalsIgnoreCase("CREDIT")) {
                    // CREDIT accounts of a disabled brand, or with an unrecognised card type, are
                    // left out of the list.
                    if (Config.isMastercardCardSupported() &&
                            account.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())) {
                        otherPymntList.add(account);
                    } else if (Config.isVisaCardSupported() &&
                            account.getCardType().equalsIgnoreCase(CardType.VISA.name())) {
                        otherPymntList.add(account);
                    } else if (Config.isAMEXCardSupported() &&
                            account.getCardType().equalsIgnoreCase(CardType.AMEX.name())) {
                        otherPymntList.add(account);
                    }

                } else if (Config.isLocalPaymentMethodSupported() && account.getAccountType().equalsIgnoreCase("IDEAL")
                        && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    otherPymntList.add(account);
                } else if (Config.isLocalPaymentMethodSupported() && account.getAccountType().equalsIgnoreCase("BANCONTACT")
                        && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL")) {
                    otherPymntList.add(account);
                }
            }
        }
        // Stored even when empty, which clears any list saved by an earlier call.
        AppFlagHolder.getInstance().setPaymentAccountList(otherPymntList);
    }

    /**
     * Method will check whether the default payment method is disabled, removing loyalty cards from the list
     *
     * @param paymentAccList
     */
    public boolean checkIfPaymentMethodIsDisabled(List<Cards> paymentAccList) {
        // Walks the caller's list with an iterator so that LOYALTY entries can be removed during
        // the scan. Removal is complete only when the method returns false, because it returns
        // true at the first default account whose type or brand is turned off in Config.
        Iterator<Cards> iterator = paymentAccList.listIterator();
        while (iterator.hasNext()) {
            Cards cards = iterator.next();
            // A removed LOYALTY card still passes through the tests below, but none can match
            // because they only test other account types.
            if (cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
                iterator.remove();
            }
            // Every test requires isDefault(). A disabled method that is not the default never
            // makes the result true.
            if (!Config.isPaypalSupported() &&
                    cards.getAccountType().equalsIgnoreCase("PAYPAL") &&
                    cards.isDefault()) {
                return true;
            } else if (!Config.isGooglePaySupported() &&
                    cards.getAccountType().equalsIgnoreCase("GOOGLE_PAY") &&
                    cards.isDefault()) {
                return true;
            } else if (!Config.isGiroPaySupported() &&
                    cards.getAccountType().equalsIgnoreCase("GIROPAY") &&
                    cards.isDefault()) {
                return true;
            } else if (Utility.isProductTypeBene() && !Config.isLocalPaymentMethodSupported()
                    && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")
                    && cards.getAccountType().equalsIgnoreCase("IDEAL") && cards.isDefault()) {
                return true;
            } else if (Utility.isProductTypeBene() && !Config.isLocalPaymentMethodSupported()
                    && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL")
                    && cards.getAccountType().equalsIgnoreCase("BANCONTACT") && cards.isDefault()) {
                return true;
            } else if (Config.isCreditCardSupported() &&
                    cards.getAccountType().equalsIgnoreCase("CREDIT")) {
                // When credit is enabled, a default CREDIT card counts as disabled only if its own
                // brand is turned off. For example, with VISA off and MASTERCARD on, a default
                // VISA card returns true and a default MASTERCARD card does not.
                if (!Config.isMastercardCardSupported() &&
                        cards.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name()) &&
                        cards.isDefault()) {
                    return true;
                } else if (!Config.isVisaCardSupported() &&
                        cards.getCardType().equalsIgnoreCase(CardType.VISA.name()) &&
                        cards.isDefault()) {
                    return true;
                } else if (!Config.isAMEXCardSupported() &&
                        cards.getCardType().equalsIgnoreCase(CardType.AMEX.name()) &&
                        cards.isDefault()) {
                    return true;
                }

            } else if (!Config.isCreditCardSupported() &&
                    cards.getAccountType().equalsIgnoreCase("CREDIT") &&
                    cards.isDefault()) {
                // When credit is not supported at all, any default CREDIT card counts as disabled
                // whatever its brand.
                return true;
            }
        }
        // Reached when no default account uses a disabled method. By this point every LOYALTY
        // entry has been removed from the list.
        return false;
    }

    /**
     * Method will decide to show other payment methods UI
     *
     * @param paymentAccList
     * @return
     */
    public boolean checkPayPalSupported(List<Cards> paymentAccList) {
        // Returns true at the first enabled method: a CREDIT card of a supported brand, PayPal,
        // Google Pay or Giropay. A PAYPAL account met while PayPal is disabled removes every
        // LOYALTY and PAYPAL entry from the caller's list, then returns whatever
        // checkIfCreditCardSupported says about the rest.
        for (Cards card : paymentAccList) {
            if (!Config.isPaypalSupported() &&
                    card.getAccountType().equalsIgnoreCase("PAYPAL")) {
                // The removal uses its own iterator and the method returns straight afterwards.
                // The enclosing for-each loop therefore never advances over the list it has just
                // changed.
                Iterator<Cards> iterator = paymentAccList.listIterator();
                while (iterator.hasNext()) {
                    Cards card1 = iterator.next();
                    if (card1.getAccountType().equalsIgnoreCase("LOYALTY") ||
                            card1.getAccountType().equalsIgnoreCase("PAYPAL")) {
                        iterator.remove();
                    }
                }
                // At this point the list holds no PAYPAL or LOYALTY entries, so only credit,
                // local, Google Pay or Giropay accounts can make this true.
                return checkIfCreditCardSupported(paymentAccList);
            } else if (Config.isCreditCardSupported() &&
                    card.getAccountType().equalsIgnoreCase("CREDIT")) {
                boolean isMasterCard = Config.isMastercardCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name());
                boolean isVisaCard = Config.isVisaCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.VISA.name());
                boolean isAmex = Config.isAMEXCardSupported() &&
                        card.getCardType().equalsIgnoreCase(CardType.AMEX.name());
                // A CREDIT card of an unsupported brand is skipped, and the scan continues with
                // the next card.
                if (isMasterCard || isVisaCard || isAmex) {
                    return true;
                }
            } else if (Config.isPaypalSupported() &&
                    card.getAccountType().equalsIgnoreCase("PAYPAL")) {
                return true;
            } else if (Config.isGooglePaySupported() &&
                    card.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                return true;
            } else if (Config.isGiroPaySupported() &&
                    card.getAccountType().equalsIgnoreCase("GIROPAY")) {
                return true;
            }
        }

        // Also returned for an empty list, and when PayPal is enabled but every account is of a
        // disabled type.
        return false;
    }

    /**
     * Method will allow to delete the loyalty card
     *
     * @param account
     */
    public void deleteCard(Cards account) {
        // Deletes a loyalty card through LoyaltyProvider. No result is handled in this method.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Returns early only when both the id and the token are the literal string "null" that
        // onSessionLogout writes.
        if ("null".equals(userId) && "null".equals(sessionToken)) {
            return;
        }
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            // The token is set on the shared AppSessionHeaders instance before the call, because
            // that object, not a separate argument, carries it into deleteLoyaltyCard.
            AppSessionHeaders.getInstance().setAuthToken(sessionToken);
            LoyaltyProvider.INSTANCE.deleteLoyaltyCard(activity, userId, account.getCardId(), AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * Method will allow to delete the other payment methods
     *
     * @param paymentAccList
     * @param payCardModel
     * @param listPos
     */
    public void deleteCards(List<Cards> paymentAccList, final Cards payCardModel, final int listPos) {
        // Sends the delete request through Retrofit and reports the outcome to the fragment
        // listener. For GOOGLE_PAY and GIROPAY the id comes from payCardModel; for any other type
        // it comes from paymentAccList at listPos, so listPos must be a valid index into that
        // list.
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            // For example, a GIROPAY model deletes its own id whatever listPos is, while an IDEAL
            // model with listPos 2 deletes the id of paymentAccList.get(2). The type comparison
            // here is case-sensitive.
            Call<BaseResponse> call = UrlUtility.getServiceInstance(activity, AppConstants.getSessionHeader(sessionToken)).deletePaymentCardCall(UrlUtility.getCardDeleteUrl(userId, payCardModel.getAccountType().equals("GOOGLE_PAY") || payCardModel.getAccountType().equals("GIROPAY") ? payCardModel.getCardId() : paymentAccList.get(listPos).getCardId()));

            call.enqueue(new Callback<BaseResponse>() {

                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    // Hidden before either branch, so the spinner closes both on success and on an
                    // HTTP error.
                    Utility.hideProgressDialog();

                    // Success needs both a 2xx code and a body.
                    if (response.isSuccessful() && response.body() != null) {
                        BaseResponse data = response.body();
                        // The shared payment list drops the entry whose id matches payCardModel,
                        // whatever its type, before the listener is told of the success.
                        deleteGooglePayFromPaymentList(payCardModel);
                        accountFragmentListener.handleSuccessResponse(data);
                    } else {
                        Utility.handleErrorForBaseResponseType(activity, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    // Transport failures show a generic network alert rather than going through
                    // the response error handler.
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(activity);
                }
            });
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * Method will allow to delete the payPal account information
     *
     * @param payPalModel
     * @param listPos
     */
    public void deletePaypalAccountServiceCall(final Cards payPalModel, final int listPos) {
        // Builds the call with the PayPal session header before the network check, but enqueues it
        // only when connected. Offline, the built call is left unused and an alert is shown.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        Call<CommonResponse> call = UrlUtility.getServiceInstance(activity, AppConstants.getPayPalSessionHeader(sessionToken)).deletePayPalCardServiceCall(UrlUtility.getDeletePaypalAccountUrl(userId, payPalModel.getCardId()));
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            call.enqueue(new Callback<CommonResponse>() {

                @Override
                public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                    Utility.hideProgressDialog();
                    // A body and a 2xx code are both needed. On success the listener receives the
                    // whole response together with listPos; anything else goes to the generic
                    // error handler.
                    if (response.body() != null && response.isSuccessful()) {
                        accountFragmentListener.handlePaypalDeleteApiSuccessResponse(response, listPos);
                    } else {
                        Utility.handleErrorResponse(activity, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(activity);
                }
            });
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * Method will fill the payment card method list
     *
     * @param paymentAccList
     * @param defaultCardId
     * @param mPayCardId
     * @param cards
     */
    public void getPayCardModelList(List<Cards> paymentAccList, String defaultCardId, String mPayCardId, Cards cards) {
        // Makes two independent checks on each account. The first saves the default payment type
        // for the account whose id matches defaultCardId. The second marks only the accounts
        // matching mPayCardId as default and clears the flag on all the others.
        if (paymentAccList != null && !paymentAccList.isEmpty()) {
            for (Cards account : paymentAccList) {
                if (!TextUtils.isEmpty(defaultCardId) && !TextUtils.isEmpty(account.getCardId()) &&
                        defaultCardId.equalsIgnoreCase(account.getCardId())) {
                    // Types are matched in this order: CREDIT; then any type whose lowercase form
                    // starts with p, which includes PAYPAL; then exact GOOGLE_PAY and exact
                    // GIROPAY. Any other type saves nothing.
                    if (account.getAccountType().equalsIgnoreCase("CREDIT")) {
                        Utility.saveDefaultPayment("CREDIT");
                    } else if (account.getAccountType().toLowerCase().startsWith("p")) {
                        Utility.saveDefaultPayment("p");
                    } else if (account.getAccountType().equals("GOOGLE_PAY")) {
                        Utility.saveDefaultPayment("GOOGLE_PAY");
                    } else if (account.getAccountType().equals("GIROPAY")) {
                        Utility.saveDefaultPayment("GIROPAY");
                    }
                }
                // The comparison ignores case. A null or unmatched mPayCardId matches nothing, so
                // every account ends up non-default.
                if (!TextUtils.isEmpty(account.getCardId()) && account.getCardId().equalsIgnoreCase(mPayCardId)) {
                    account.setIsDefault(true);
                    Gson gson = new Gson();
                    // The matched account is serialised with Gson and stored as the pay card info.
                    // If several accounts match, the last one overwrites the earlier ones.
                    PetroWebSocketDataHolder.instance().setPayCardInfo(gson.toJson(account, Cards.class));
                } else {
                    account.setIsDefault(false);
                }
            }
        }
    }

    /**
     * Method is used return the request to update the preferences
     *
     * @param sessionToken
     * @param isReceiptEmail
     * @param isReceiptEmailChecked
     * @param isPreAuthEmail
     * @param isMarketingEmailChecked
     * @return
     */
    public UserNameUpdateRequest getUpdatePreferenceRequest(String sessionToken, boolean isReceiptEmail, int isReceiptEmailChecked, boolean isPreAuthEmail, boolean isMarketingEmailChecked) {
        // Builds a request that carries the session token and exactly one preference. A non-zero
        // isReceiptEmailChecked is sent as the pre-auth amount. Otherwise isReceiptEmail chooses
        // between the receipt preference, taken from isPreAuthEmail, and the marketing flag, each
        // sent as "1" or "0".
        UserNameUpdateRequest nameUpdateRequest = new UserNameUpdateRequest();
        nameUpdateRequest.setSessionToken(sessionToken);
        // For example, (token, false, 50, false, true) sets preAuthAmount to "50" and ignores both
        // booleans. (token, true, 0, true, false) sets receiptPreference to "1". (token, false, 0,
        // false, true) sets marketingEmailEnabled to "1".
        if (isReceiptEmailChecked != 0) {
            nameUpdateRequest.setPreAuthAmount(String.valueOf(isReceiptEmailChecked));
        } else {
            if (isReceiptEmail) {
                nameUpdateRequest.setReceiptPreference(String.valueOf(isPreAuthEmail ? 1 : 0));
            } else {
                nameUpdateRequest.setMarketingEmailEnabled(String.valueOf(isMarketingEmailChecked ? 1 : 0));
            }
        }
        return nameUpdateRequest;
    }

    /**
     * Method is used to handle the activity result callback
     *
     * @param result     result
     * @param checkState checkState
     */
    public void handleActivityResult(ActivityResult result, boolean checkState) {
        // Results with no data Intent are ignored, including cancelled ones. The REQUEST_CODE
        // extra, defaulting to 0, chooses the action. Most successful codes refresh the screen by
        // loading account details and then card details.
        if (result.getData() != null) {
            int statusCode = result.getResultCode();
            if (result.getData().hasExtra("REQUEST_CODE")) {
                Intent data = result.getData();
                int callingCode = data.getIntExtra("REQUEST_CODE", 0);
                if (statusCode == MplCoreActivity.RESULT_OK) {
                    // Codes 101, 102 and 104, and later 131, 132 and 135, set fromUpdateApiCall to
                    // false before refreshing. Code 113 sets it to true, and 133 refreshes without
                    // touching the flag.
                    if (callingCode == 101 || callingCode == 102 || callingCode == 104) {
                        accountFragmentListener.setFromUpdateApiCall(false);
                        loadAccountDetails();
                        callCardDetailsApi();
                    } else {
                        if (callingCode == 105) {
                            // Code 105 resets the local session, using checkState as the new
                            // biometric preference.
                            afterEditPasswordSuccess(checkState);
                        } else if (callingCode == 108) {
                            accountFragmentListener.showPinUI();
                        } else if (callingCode == 113) {
                            accountFragmentListener.setFromUpdateApiCall(true);
                            loadAccountDetails();
                            callCardDetailsApi();
                        } else if (callingCode == ADD_TRUMF_REQ) {
                            // Code 126 waits for the user to confirm the alert before refreshing.
                            handleTrumpAddCardSuccess();
                        } else if (callingCode == 131 || callingCode == 132 || callingCode == 135) {
                            accountFragmentListener.setFromUpdateApiCall(false);
                            loadAccountDetails();
                            callCardDetailsApi();
                        } else if (callingCode == 133) {
                            loadAccountDetails();
                            callCardDetailsApi();
                        } else if (callingCode == 134) {
                            // Code 134 passes the serialised BaseResponse from the accountData
                            // extra to the shared logout handler.
                            BaseResponse baseResponse = (BaseResponse) data.getSerializableExtra("accountData");
                            Utility.handleLogoutResponse(baseResponse, activity, checkState);
                        }
                    }
                }
                // A cancelled result with code 132 refreshes with fromUpdateApiCall true outside
                // the Bene product and false inside it.
                if (statusCode == Activity.RESULT_CANCELED) {
                    if (callingCode == 132) {
                        accountFragmentListener.setFromUpdateApiCall(!Utility.isProductTypeBene());
                        loadAccountDetails();
                        callCardDetailsApi();
                    }
                }
            }
            // Any cancelled result with data refreshes here, whether or not it has REQUEST_CODE. A
            // cancelled 132 result therefore starts both loads twice: once above and once here.
            if (statusCode == Activity.RESULT_CANCELED) {
                loadAccountDetails();
                callCardDetailsApi();
            }
        }
    }

    /**
     * This method will handle finger print UI
     *
     * @param isChecked
     * @param context
     */
    public void handleFingerPrintUI(boolean isChecked, Context context) {
        // TOUCH_ID_ENABLED is saved with the switch state in every case. The popup is attempted
        // only when switching on and Utility reports touch id as enabled.
        AppLog.printLog("mFingerprintSwitch.isChecked()", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(isChecked));
        // Show fingerprint popup
        if (isChecked) {
            if (Utility.isTouchIdEnabled(activity)) {
                floatTouchIdPopup(context);
            }
        }
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", isChecked);
    }

    private void floatTouchIdPopup(@NonNull Context context) {
        // Shows the popup only when the touch id vendor value is 2. The cast requires the given
        // context to be an MplCoreActivity.
        if (PreferenceUtil.getTouchIdVendor() == 2) {
            ((MplCoreActivity) context).showFingerprintPopup();
        }
    }

    /**
     * Handles the intermediate popup after adding trump card.
     */
    public void handleTrumpAddCardSuccess() {
        // Shows the success alert and refreshes account and card details only after its button is
        // pressed. Exceptions thrown while starting the refresh are caught and logged, not
        // rethrown, so they do not escape the dialog callback.
        Utility.showAlertMessage(activity,
                $InternalALPlugin.getStringNoDefaultValue(activity, R.string.trumf_add_card_success_message),
                "", (di, i) -> {
                    try {
                        loadAccountDetails();
                        callCardDetailsApi();
                    } catch (Exception e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                }, 1);
    }

    /**
     * This method will display alert message success preference update or failure
     *
     * @param commonResponse commonResponse
     */
    public void handleUpdatePrefSuccessResponse(CommonResponse commonResponse) {
        // Only a status code equal to "200", compared as a string, shows the server message. Other
        // codes and a null code give no feedback.
        if (commonResponse.getStatusCode() != null && commonResponse.getStatusCode().equalsIgnoreCase("200")) {
            accountFragmentListener.showAlertMessage(commonResponse.getMessage(), false);

        }
    }

    /**
     * Method will initialize the action listeners of the Q2 paypal buttons
     *
     * @param dialog
     * @param listPos
     * @param paymentAccList
     */
    public void initQ2PayPalBtnUI(final Dialog dialog, final int listPos, final List<Cards> paymentAccList) {
        // btn initialisation for paypal delete
        Button signOut_btn = (Button) dialog.findViewById(R.id.paypal_signout_q2_btn);
        // Both buttons are looked up in the dialog's current content view, so the layout set on it
        // must contain these ids.
        Button cancel_btn = (Button) dialog.findViewById(R.id.paypal_cancel_q2_btn);
        signOut_btn.setOnClickListener(v -> {
            // Sign-out deletes the account at listPos and dismisses the dialog at once, without
            // waiting for the request. A null list just dismisses; an empty list would fail at
            // get.
            if (paymentAccList != null) {
                Cards payPalModel = paymentAccList.get(listPos);
                deletePaypalAccountServiceCall(payPalModel, listPos);
            }
            dialog.dismiss();
        });

        cancel_btn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Method will initialize the action listeners of the Q3 paypal buttons
     *
     * @param dialog
     * @param listPos
     * @param paymentAccList
     */
    public void initQ3PayPalBtnUI(final Dialog dialog, final int listPos, final List<Cards> paymentAccList) {
        // Wires the sign-out, cancel and edit-nickname buttons. Unlike the Q2 variant, sign-out
        // also logs an analytics event and skips the delete for an empty list as well as a null
        // one.
        Button signOutBtn = (Button) dialog.findViewById(R.id.paypal_signout_btn);
        Button cancel_btn = (Button) dialog.findViewById(R.id.paypal_cancel_btn);
        Button edit_nickNameBtn = (Button) dialog.findViewById(R.id.paypal_edit_nickname_btn);
        signOutBtn.setOnClickListener(v -> {
            AnalyticsTracker.get().acctDelPayPal();
            if (paymentAccList != null && paymentAccList.size() > 0) {
                Cards payPalModel = paymentAccList.get(listPos);
                deletePaypalAccountServiceCall(payPalModel, listPos);
            }
            dialog.dismiss();
        });

        cancel_btn.setOnClickListener(v -> dialog.dismiss());

        // Passes listPos to the listener for navigation before dismissing the dialog.
        edit_nickNameBtn.setOnClickListener(v -> {
            accountFragmentListener.navigateToEditNickNameScreen(listPos);
            dialog.dismiss();
        });
    }

    /**
     * Method will load account response details
     */
    public void loadAccountDetails() {
        // Fetches consumer account details using a header built from the card masking key and the
        // token. The Call is built before the id check and is also handed to the progress dialog.
        // An empty USER_ID does nothing, with no alert.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        Call<AccountDetails> call = UrlUtility.getServiceInstance(activity, AppConstants.getEncryptionKey(PreferenceUtil.instance().getStringParam("card_masking_key"), sessionToken)).getConsumerAccountDetailsServiceCall(UrlUtility.getCounsumerUrl(userId));
        if (!TextUtils.isEmpty(userId)) {
            if (Utility.isNetworkAvailable(activity)) {
                // Whether progress shows depends on two listener flags. With isPaypalSuccess true,
                // no dialog is shown. Otherwise showProgressDialog runs, and runs a second time
                // when fromUpdateApiCall is also false.
                if (!accountFragmentListener.fromUpdateApiCall() && !accountFragmentListener.isPaypalSuccess()) {
                    Utility.showProgressDialog(activity, call, true);
                }
                if (!accountFragmentListener.isPaypalSuccess()) {
                    Utility.showProgressDialog(activity, call, true);
                }
                call.enqueue(new Callback<AccountDetails>() {

                    @Override
                    public void onResponse(@NonNull Call<AccountDetails> call, @NonNull Response<AccountDetails> response) {
                        // Runs before the body is read. A cancelled call with a live activity goes
                        // back a screen, and the response is still processed afterwards.
                        cancelApiCallNdNavigateBackScreen(call);
                        // Any non-null body is treated as success and passed to the listener
                        // together with the response message.
                        if (response.body() != null) {
                            AccountDetails accountDetails = response.body();
                            accountFragmentListener.handleSuccessResponse(accountDetails, response.message());
                        } else {
                            CommonResponse errorResponse = null;
                            try {
                                if (response.errorBody() != null) {
                                    // The error body is read once and parsed into a
                                    // CommonResponse. A 403 also logs a forbidden event with the
                                    // request URL.
                                    errorResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);
                                    if(response.code()== 403){
                                        Utility.logEventOnForbidden(activity,errorResponse,response.raw().request().url().toString());
                                    }
                                }
                                // An IMS error code takes priority over the plain status handler.
                                // With no error body, errorResponse stays null and no alert is
                                // shown.
                                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getImsErrorCode())) {
                                    new IMSErrorCodeManager().showIMSErrorAlertMessage("", errorResponse.getMessage(), activity, errorResponse.getImsErrorCode(), true);
                                } else if (errorResponse != null) {
                                    Utility.handleErrorResponse(activity, errorResponse.getStatusCode(), errorResponse.getMessage(), "");
                                }
                            } catch (IOException e) {
                                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                            }

                        }
                        // Both the success and error paths end by hiding the dialog and clearing
                        // isPaypalSuccess, so the next load shows progress again.
                        Utility.hideProgressDialog();
                        accountFragmentListener.setIsPaypalSuccess(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<AccountDetails> call, @NonNull Throwable t) {
                        cancelApiCallNdNavigateBackScreen(call);
                        Utility.hideProgressDialog();
                        // The messages "Socket closed" and "Canceled" raise no alert, so a
                        // cancelled load stays silent. A null message shows nothing either.
                        if (t.getMessage() != null && !t.getMessage().equalsIgnoreCase("Socket closed") &&
                                !t.getMessage().equalsIgnoreCase("Canceled")) {
                            Utility.showAlertMessage(activity, t.getMessage());
                        }
                        accountFragmentListener.setIsPaypalSuccess(false);
                    }
                });
            } else {
                // Offline, this clears the PayPal flag and shows the network error through the
                // listener rather than as a direct alert.
                if (activity != null) {
                    accountFragmentListener.setIsPaypalSuccess(false);
                    accountFragmentListener.showAlertMessage($InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2), false);
                }
            }
        }
    }

    /**
     * Log analytics event while add loyalty card successful.
     */
    public void logAddLoyaltyEvent() {
        AnalyticsTracker.get().acctAddLoyalty();
    }

    /**
     * Log analytics biometric enabled/disabled event
     *
     * @param isFingerPrintChecked
     */
    public void logFingerPrintEnabled(boolean isFingerPrintChecked) {
        AnalyticsTracker.get().acctBiometricEnabled(isFingerPrintChecked);
    }

    /**
     * Log analytics event while add local payment methods successful.
     */
    public void logLocalPaymentMethodEvents() {
        // Any country other than NLD, including an unset one, logs the Bancontact event.
        if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            AnalyticsTracker.get().acctAddIdeal();
        } else {
            AnalyticsTracker.get().acctAddBanContact();
        }
    }

    /**
     * Method is used to logout the account details
     */
    public void logoutAccountDetails() {
        // Offline, this hides any progress dialog and alerts. Online, it starts the logout call
        // with this as the listener, so the result comes back through onLogoutResponse or its
        // error and failure callbacks.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionTocken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(activity);
            LogoutNetworkManager.logOut(activity, userId, sessionTocken, this);
        }
    }

    /**
     * Method is used to register this controller as the logout manager listener
     */
    public void logoutManagerListener() {
        // Registers this controller on a newly created IMSErrorCodeManager so that its
        // onSessionLogout can be called back.
        new IMSErrorCodeManager().setLogoutManagerListener(this);
    }

    /**
     * This method will make card list default payment method if user pays through Google Pay
     *
     * @param creditCardList bank cards list
     */
    public void makeGooglePayAsDefault(@NonNull List<Cards> creditCardList) {
        // Marks every GOOGLE_PAY account as default and every other account as non-default. Each
        // Google Pay match also sets the payment type to G_PAY and overwrites the stored pay card
        // info, so with several matches the last one is kept. A list without Google Pay clears all
        // flags and leaves the stored info unchanged.
        for (Cards card : creditCardList) {
            if (card.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                PetroWebSocketDataHolder.instance().setPaymentType("G_PAY");
                card.setIsDefault(true);
                Gson gson = new Gson();
                PetroWebSocketDataHolder.instance().setPayCardInfo(gson.toJson(card, Cards.class));
            } else {
                card.setIsDefault(false);
            }
        }
    }

    /**
     * Method will be called on email preference check box change
     *
     * @param isChecked
     */
    public void onCheckboxChange(boolean isChecked) {
        // Profile completion bookkeeping runs only for existing customers. The analytics event
        // below runs in every case.
        boolean isExistingCustomer = PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER");
        if (isExistingCustomer) {
            Utility.updateProfilePreference("emailpreferences");
            PreferenceUtil.instance().saveBooleanParam("EMAIL_PREF_UPDATED", true);
            // The completed percentage times 10 equals 1000 only when it is exactly 100. In that
            // case the three animation and completion flags are set.
            if (Utility.getTaskCompletedPercentage() * 10 == 1000) {
                PreferenceUtil.instance().saveBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED", true);
                PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", true);
                PreferenceUtil.instance().saveBooleanParam("PROGRESS_SLIDER_ANIMATION_REQUIRED", true);
            }
        }
        // Analytics event capturing
        AnalyticsTracker.get().acctMktgOption(isChecked);
        // Bene builds also post the AccountEmailSubscription event with the user id, the email
        // held in the application and the current event list.
        if (Utility.isProductTypeBene()) {
            MWiseTask.updateEvents("AccountEmailSubscription", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
        }
    }

    /**
     * Each error and failure callback in this group first hides the progress dialog, then shows
     * either the response error or a generic network alert.
     */
    @Override
    public void onDefaultPaymentErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onDefaultPaymentFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * Success is forwarded unchanged, and the progress dialog is left for the listener to close.
     */
    @Override
    public void onDefaultPaymentResponse(Response response) {
        accountFragmentListener.onHandlePaymentResponse(response);
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    @Override
    public void onLogoutErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onLogoutFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * The full logout response goes to the listener, which decides what follows.
     */
    @Override
    public void onLogoutResponse(Response response) {
        accountFragmentListener.handleLogoutResponse(response);
    }

    @Override
    public void onPreferenceTokenErrorResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onPreferenceTokenFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    /**
     * A null body hides the dialog and does nothing else.
     */
    @Override
    public void onPreferenceTokenResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        CommonResponse commonResponse = response.body();
        if (commonResponse != null) {
            accountFragmentListener.handleSessionTokenSuccessResponse(commonResponse);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response response) {
        // A null response is ignored.
        if (response == null) return;
        CommonResponse query = (CommonResponse) response.body();
        // Service cards are converted to account models before the list is filled, and then the
        // listener's theming method runs.
        if (query != null && query.getResponseData() != null) {
            List<com.obrelia.mplframework.model.customerdetails.Cards> paymentAccList = query.getResponseData().getCards();
            accountFragmentListener.fillAccountList(transformCardModel(paymentAccList));
            accountFragmentListener.paymentMethodAndClubCardTheme();
        } else {
            // Error handling is skipped while the activity is finishing, so a closing screen gets
            // no dialog.
            if (Utility.isActivityNotFinishing(activity)) {
                Utility.handleErrorResponse(activity, response);
            }
        }
    }

    @Override
    public void onSessionLogout() {
        // Clears all preferences except how_to_fuel_shown, then writes the literal string "null"
        // for the FCM token, timestamp, user id and auth token. callCardDetailsApi and deleteCard
        // test for that string.
        boolean pumpHelingsShown = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown");
        PreferenceUtil.instance().clearPreference();
        PreferenceUtil.instance().saveStringParam("FCM_TOKEN", "null");
        PreferenceUtil.instance().saveStringParam("FCM_TIME_STAMP", "null");
        PreferenceUtil.instance().saveStringParam("USER_ID", "null");
        PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", "null");
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false);
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", pumpHelingsShown);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        FirstFuelApplication.getInstance().setSessionExpired(true);
        // Unlike afterEditPasswordSuccess, there is no home-menu fallback when no tab bar is
        // present, and the activity's cached state is not cleared.
        if (FirstFuelApplication.getInstance().getSdkConfig() != null
                && FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled()
                && activity.getBottomNavigationView() != null) {
            if (Utility.isProductTypeBene()) {
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
            } else {
                activity.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
            }
        }
    }

    @Override
    public void onUpdateUserPreferenceErrorResponse(Response<CommonResponse> response) {
        // Parses the error body once. When both a status code and a message are present, it logs
        // UCOM analytics, and Bene builds also send the matching mWise error event.
        Utility.hideProgressDialog();

        CommonResponse errorResponse = null;
        try {
            if (response.errorBody() != null) {
                errorResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);
            }
            if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getStatusCode())
                    && !TextUtils.isEmpty(errorResponse.getMessage())) {
                AnalyticsTracker.get().logUCOMErrorEvents(errorResponse.getuComstatusCode(),
                        errorResponse.getStatusCode(), errorResponse.getMessage());
                if (Utility.isProductTypeBene()) {
                    CommonUtils.uComErrorMwise(activity, MWiseTask.getUCOMErrorEventName(errorResponse.getuComstatusCode()),
                            errorResponse.getuComstatusCode(), errorResponse.getStatusCode(), errorResponse.getMessage());
                }
            }
            // Any parsed error shows an alert: an IMS code goes through the IMS manager, and
            // anything else shows the raw message.
            if (errorResponse != null) {
                if (!TextUtils.isEmpty(errorResponse.getImsErrorCode())) {
                    new IMSErrorCodeManager().showIMSErrorAlertMessage("", errorResponse.getMessage(), activity, errorResponse.getImsErrorCode(), true);
                } else {
                    Utility.showAlertMessage(activity, errorResponse.getMessage(), "");
                }
            }
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

        // Runs in every case after the block above, whether or not an alert has already been
        // shown.
        Utility.handleErrorResponse(activity, response);
    }

    @Override
    public void onUpdateUserPreferenceFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    @Override
    public void onUpdateUserPreferenceResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // Only a non-null body is passed on; handleUpdatePrefSuccessResponse then checks its
        // status code.
        if (response.body() != null) {
            handleUpdatePrefSuccessResponse(response.body());
        }
    }

    /**
     * Method will remove the disabled other payment methods from list
     *
     * @param cardList
     */
    public List<Cards> removeDisabledPaymentMethods(List<Cards> cardList) {
        // Returns a new list that keeps only enabled account types, leaving the input untouched.
        // Unlike checkIfOtherPaymentMethodsExist, IDEAL and BANCONTACT are kept whenever local
        // methods are enabled, whatever the saved country. LOYALTY and unknown types are dropped.
        List<Cards> pymntList = new ArrayList<>();
        if (cardList != null && !cardList.isEmpty()) {
            for (Cards account : cardList) {
                if (Config.isPaypalSupported() &&
                        account.getAccountType().equalsIgnoreCase("PAYPAL")) {
                    pymntList.add(account);
                } else if (Config.isGooglePaySupported() &&
                        account.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                    pymntList.add(account);
                } else if (Config.isGiroPaySupported() &&
                        account.getAccountType().equalsIgnoreCase("GIROPAY")) {
                    pymntList.add(account);
                } else if (Config.isCreditCardSupported() &&
                        account.getAccountType().equalsIgnoreCase("CREDIT")) {
                    if (Config.isMastercardCardSupported() &&
                            account.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())) {
                        pymntList.add(account);
                    } else if (Config.isVisaCardSupported() && account.getCardType().equalsIgnoreCase(CardType.VISA.name())) {
                        pymntList.add(account);
                    } else if (Config.isAMEXCardSupported() && account.getCardType().equalsIgnoreCase(CardType.AMEX.name())) {
                        pymntList.add(account);
                    }

                } else if (Config.isLocalPaymentMethodSupported() &&
                        (account.getAccountType().equalsIgnoreCase("IDEAL") ||
                                account.getAccountType().equalsIgnoreCase("BANCONTACT"))) {
                    pymntList.add(account);
                }
            }
        }
        return pymntList;
    }

    /**
     * Method open next alert dialog , onclick of next icon in account fragment
     */
    public void showAccountInfoPopUp() {
        // Builds a title-less dialog from the account info layout, with an OK button that only
        // dismisses it.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.account_info_dialog);
        Button gotIt = (Button) dialog.findViewById(R.id.info_dialog_gotit_btn);
        gotIt.setText(activity.getText(R.string.global_ok_btn_txt));
        gotIt.setOnClickListener(v -> dialog.dismiss());
        // The animation is set on the window attributes before show() so that it applies when the
        // dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        dialog.show();
    }

    /**
     * Method will show club card limit pop up.
     */
    public void showClubCardCardLimitPopup() {
        // No title and no OK listener are given, so the button only closes the alert.
        DialogUtils.showAlert(activity, null, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.club_card_limit_dialog_msg), $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt), null, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * This method will hide the linkPayPalWith text when other payment methods are supported
     *
     * @param otherPaymentMethodSupported otherPaymentMethodSupported
     * @param linkPayPalWith              linkPayPalWith
     */
    public void showOrHideSetUpPayPalTxt(boolean otherPaymentMethodSupported, View linkPayPalWith) {
        // Hides the view only when PayPal or credit is enabled, local methods are enabled, and the
        // caller reports another supported method. This method never makes the view visible again.
        if (((Config.isPaypalSupported() || Config.isCreditCardSupported()) && Config.isLocalPaymentMethodSupported())) {
            if (otherPaymentMethodSupported) {
                linkPayPalWith.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method will show the paypal sign out dialog with the Q3 buttons
     *
     * @param accountModel
     * @param paymentAccList
     */
    public void showPaypalSignoutDialog(Cards accountModel, List<Cards> paymentAccList) {
        // Does nothing while the activity is finishing. The dialog cannot be closed by touching
        // outside it.
        if (Utility.isActivityNotFinishing(activity)) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(
                    Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.paypal_signout_lyt);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
            final TextView email_id = (MplTextView) dialog.findViewById(R.id.signout_email);

            // Finds accountModel's card id in the list, ignoring case. With no match, listPos
            // stays 0, and the Q3 sign-out button then acts on the first entry.
            int listPos = 0;

            if (paymentAccList != null && !paymentAccList.isEmpty()) {
                for (int i = 0; i < paymentAccList.size(); i++) {
                    if (accountModel.getCardId().equalsIgnoreCase(paymentAccList.get(i).getCardId())) {
                        listPos = i;
                        break;
                    }
                }
                // The email is set only when the list is non-empty.
                email_id.setText(accountModel.getEmail());
            }
            RelativeLayout q2_paypal_btn_lyt = (RelativeLayout) dialog.findViewById(R.id.q2_paypal_btn_lyt);
            LinearLayout q3_paypal_btn_lyt = (LinearLayout) dialog.findViewById(R.id.paypal_btn_q3_lyt);
            // Only the Q3 button row is shown and wired; the Q2 row is hidden.
            q3_paypal_btn_lyt.setVisibility(View.VISIBLE);
            q2_paypal_btn_lyt.setVisibility(View.GONE);
            initQ3PayPalBtnUI(dialog, listPos, paymentAccList);
            dialog.show();
        }
    }

    /**
     *Method will display confirmation pop up dialog when trying to delete a card
     *
     * @param paymentAccList
     * @param accountModel
     * @param listPos
     * @return
     */
    public String unlinkCardPayment(List<Cards> paymentAccList, final Cards accountModel, final int listPos) {
        // Shows an unlink confirmation naming the ct_ideal string for NLD and the ct_bancontact
        // string for any other country. The chosen name is returned at once, before the user
        // answers.
        Utility.hideSoftKeyboard(activity);
        String cardName;
        // The delete runs only from the unlink button, and only for a non-empty list. The cancel
        // button has no listener.
        DialogInterface.OnClickListener deleteCardClickListener = (dialogInterface, which) -> {
            AnalyticsTracker.get().acctDelCard();
            if (paymentAccList != null && paymentAccList.size() > 0) {
                deleteCards(paymentAccList, accountModel, listPos);
            }
        };
        if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            cardName = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.ct_ideal);
        } else {
            cardName = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.ct_bancontact);
        }
        String message = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.alert_unlink_confirmation_msg, cardName);

        DialogUtils.showAlert(activity, null, message, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.text_btn_unlink), deleteCardClickListener, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.cancel_caps), null, R.style.alertDialogThemeCustom);

        return cardName;
    }

    /**
     * Method will display confirmation pop up dialog when trying to delete Giro Pay Card
     *
     * @param paymentAccList payment Account List
     * @param payPalModel    payPal Model
     * @param listPos        list Pos
     * @return giro pay name
     */
    public String unlinkGiroPayPayment(List<Cards> paymentAccList, final Cards payPalModel, final int listPos) {
        // Same confirmation flow using the Giropay name. deleteCards uses the model's own id when
        // its type is GIROPAY, so listPos matters only for models of other types.
        Utility.hideSoftKeyboard(activity);
        DialogInterface.OnClickListener deleteCardClickListener = (dialogInterface, which) -> {
            AnalyticsTracker.get().acctDelCard();
            if (paymentAccList != null && paymentAccList.size() > 0) {
                deleteCards(paymentAccList, payPalModel, listPos);
            }
        };

        String cardName = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.giro_pay_text);
        String message = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.alert_unlink_confirmation_msg, cardName);

        DialogUtils.showAlert(activity, null, message, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.text_btn_unlink), deleteCardClickListener, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.cancel_caps), null, R.style.alertDialogThemeCustom);

        return cardName;
    }

    /**
     * Method will display confirmation pop up dialog when trying to delete Google Pay Card
     *
     * @param paymentAccList payment Account List
     * @param payPalModel    payPal Model
     * @param listPos        list Pos
     * @return google pay name
     */
    public String unlinkGooglePayPayment(List<Cards> paymentAccList, final Cards payPalModel, final int listPos) {
        // Same flow using the Google Pay name. The delete also removes the matching entry from the
        // shared AppFlagHolder payment list on success.
        Utility.hideSoftKeyboard(activity);
        DialogInterface.OnClickListener deleteCardClickListener = (dialogInterface, which) -> {
            AnalyticsTracker.get().acctDelCard();
            if (paymentAccList != null && paymentAccList.size() > 0) {
                deleteCards(paymentAccList, payPalModel, listPos);
            }
        };

        String cardName = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.google_pay_text);
        String message = $InternalALPlugin.getStringNoDefaultValue(activity, R.string.alert_unlink_confirmation_msg, cardName);
        DialogUtils.showAlert(activity, null, message, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.text_btn_unlink), deleteCardClickListener, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.cancel_caps), null, R.style.alertDialogThemeCustom);
        return cardName;
    }

    /**
     * Method will update the payment data for pay card list
     *
     * @param cardId
     */
    public void updateNewDefaultCardAPICall(String cardId) {
        // Offline, this hides any spinner and alerts. Online, it starts the default-payment update
        // with this as the listener; success reaches the screen through onHandlePaymentResponse.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(activity);
            DefaultPaymentNetworkManager.updateDefaultPaymentMethod(activity, userId, sessionToken, cardId, this);
        }
    }

    /**
     * Method will update the selection flag in picker elements
     *
     * @param position
     * @param pickerElements
     */
    public void updatePickerElements(int position, List<Cards> pickerElements) {
        // Does nothing for a null or empty list, for position -1, or for a position at or past the
        // end of the list.
        if (pickerElements != null && !pickerElements.isEmpty() && position != -1 && position < pickerElements.size()) {
            for (int i = 0; i < pickerElements.size(); i++) {
                pickerElements.get(i).setIsDefault(false);
            }
            // Every flag is cleared first, so only this entry stays default. For example, position
            // 1 in a list of three leaves only the second entry marked.
            pickerElements.get(position).setIsDefault(true);
        }
    }

    /**
     * This method is used to call UpdatePreferences API
     *
     * @param commonResponse   commonResponse
     * @param isReceiptEmail   isReceiptEmail
     * @param isPreAuthEnabled isPreAuthEnabled
     * @param isReceipt        isReceipt
     * @param isMarkettingCehk isMarkettingCehk
     */
    public void updatePreferenceServiceCall(CommonResponse commonResponse, boolean isReceiptEmail, int isPreAuthEnabled, boolean isReceipt, boolean isMarkettingCehk) {
        // The request carries the session token from the preference-token response, while the call
        // itself is sent with the stored login token. commonResponse and its response data must be
        // non-null.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Arguments map in order: isPreAuthEnabled becomes the int pre-auth amount, isReceipt
        // becomes the receipt preference and isMarkettingCehk becomes the marketing flag. The
        // request is built before the network check.
        UserNameUpdateRequest nameUpdateRequest = getUpdatePreferenceRequest(commonResponse.getResponseData().getSessionToken(), isReceiptEmail, isPreAuthEnabled, isReceipt, isMarkettingCehk);
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(activity);
            PreferenceNetworkManager.updateUserPreference(activity, userId, sessionToken, nameUpdateRequest, this);
        }
    }

    /**
     * Method will decide to show the Apple Pay as Default payment method
     *
     * @param paymentAccList
     * @return
     */
    public boolean validateApplePayAsDefaultPayment(List<Cards> paymentAccList) {
        // True only when some account has the exact, case-sensitive type "a" and is marked
        // default. Null or empty lists give false.
        if (paymentAccList != null && !paymentAccList.isEmpty()) {
            for (Cards account : paymentAccList) {
                if (account.getAccountType().equals("a") && account.isDefault()) {
                    return true;
                }
            }
        }
        return false;
    }

}
