/*
 * Contract between the account screen and its host. It covers API results (session token, account
 * details, payments, logout, a delete call with card status), UI actions such as alerts, the PIN
 * view and nickname editing, and two flags the host stores and returns.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;

import java.util.List;

import retrofit2.Response;

public interface OnAccountFragmentListener {

    void paymentMethodAndClubCardTheme();

    void fillAccountList(List<Cards> cardsList);

    void handleSessionTokenSuccessResponse(CommonResponse commonResponse);

    void handleSuccessResponse(BaseResponse response);

    /**
     * This overload also receives an action string alongside the account details.
     */
    void handleSuccessResponse(AccountDetails accountDetails, String action);

    void onHandlePaymentResponse(Response response);

    void handleLogoutResponse(Response response);

    void navigateToEditNickNameScreen(int status);

    void showAlertMessage(String errorMessage, boolean isRedTheme);

    void showPinUI();

    void setIsPaypalSuccess(boolean isPaypalSuccess);

    void setFromUpdateApiCall(boolean fromUpdateApiCall);

    boolean isPaypalSuccess();

    boolean fromUpdateApiCall();

    void handlePaypalDeleteApiSuccessResponse(Response<CommonResponse> response, int cardStatus);
}
