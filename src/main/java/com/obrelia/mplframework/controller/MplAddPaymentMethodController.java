/*
 * Fetches the signed-in user's saved cards for the add-payment-method screen and hands them to a
 * listener. callCardDetailsApi shows a progress dialog, reads the user id and auth token from
 * PreferenceUtil, and starts the request through CardPaymentNetworkManager with this object as the
 * callback. Each of the three callbacks hides the dialog. A successful body is copied into the
 * accounts card model by setCardPaymentData and passed on through
 * AddPaymentMethodListener.cardPaymentList.
 */
package com.obrelia.mplframework.controller;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.listeners.AddPaymentMethodListener;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MplAddPaymentMethodController implements CardDetailsResponseListener {

    /**
     * Host screen, used as the Context for the progress dialog, alerts, the network check and
     * error handling.
     */
    private MplAddPaymentMethodActivity activity;
    /**
     * Receives the converted card list, and is called only from onResponse when the body carries
     * response data.
     */
    private AddPaymentMethodListener addPaymentMethodListener;

    public MplAddPaymentMethodController(MplAddPaymentMethodActivity activity, AddPaymentMethodListener addPaymentMethodListener) {
        this.activity = activity;
        this.addPaymentMethodListener = addPaymentMethodListener;
    }

    /**
     * Copies each field from the response model into the accounts model of the same simple name
     * and keeps the list order, so an input of 3 cards yields 3 copies in the same positions. An
     * empty input yields an empty list. A null input would throw in the loop, which is why
     * onResponse passes an empty list instead.
     */
    private List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> setCardPaymentData(List<Cards> cardsList) {
        com.obrelia.mplframework.model.customerdetails.accounts.Cards paymentCard;
        List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> cardPaymentList = new ArrayList<>();
        for (Cards cardData : cardsList) {
            paymentCard = new com.obrelia.mplframework.model.customerdetails.accounts.Cards();
            paymentCard.setCardId(cardData.getCardId());
            paymentCard.setIsDefault(cardData.getIsDefault());
            paymentCard.setAccountType(cardData.getAccountType());
            paymentCard.setCardType(cardData.getCardType());
            paymentCard.setExpMonth(cardData.getExpMonth());
            paymentCard.setExpYear(cardData.getExpYear());
            paymentCard.setSelected(cardData.isSelected());
            paymentCard.setCardAlias(cardData.getCardAlias());
            paymentCard.setCardNumber(cardData.getCardNumber());
            paymentCard.setEmail(cardData.getEmail());
            paymentCard.setNickName(cardData.getNickName());
            paymentCard.setStatus(cardData.getStatus());
            paymentCard.setCurrency(cardData.getCurrency());
            paymentCard.setCurrentBalance(cardData.getCurrentBalance());
            paymentCard.setLoyaltyAccId(cardData.getLoyaltyAccId());
            paymentCard.setBillingAddress(cardData.getBillingAddress());
            cardPaymentList.add(paymentCard);
        }

        return cardPaymentList;
    }

    public void callCardDetailsApi() {
        Utility.showProgressDialog(activity);
        // The request runs only when the network is up and neither stored value is the literal
        // text "null".
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String userAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (Utility.isNetworkAvailable(activity) && !"null".equals(userId) && !"null".equals(userAuthToken))
            CardPaymentNetworkManager.cardDetails(activity, userId, userAuthToken, this, true,PreferenceUtil.instance().getStringParam("card_masking_key"));
        else {
            // No callback will arrive on this path, so the dialog shown above must be hidden here
            // or it stays on screen.
            Utility.hideProgressDialog();
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    @Override
    public void onErrorResponse(Response errorResponse) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(activity, errorResponse);
    }

    @Override
    public void onFailure(Call<CommonResponse> callerInstance, Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(activity);
    }

    @Override
    public void onResponse(Call<CommonResponse> callerInstance, Response response) {
        Utility.hideProgressDialog();
        if (response == null)
            return;

        Utility.hideProgressDialog();
        CommonResponse commonResponse = (CommonResponse) response.body();
        List<Cards> responseData;
        // A body whose response data has no card list still reaches the listener, as an empty
        // list. A missing body or missing response data goes to the error handler instead.
        if (commonResponse != null && commonResponse.getResponseData() != null) {
            responseData = commonResponse.getResponseData().getCards();
            addPaymentMethodListener.cardPaymentList(setCardPaymentData(responseData != null ? responseData : new ArrayList<Cards>()));
        } else {
            // Skips the error alert while the activity is finishing, so no dialog is attached to a
            // screen that is going away.
            if (Utility.isActivityNotFinishing(activity))
                Utility.handleErrorResponse(activity, response);
        }
    }
}
