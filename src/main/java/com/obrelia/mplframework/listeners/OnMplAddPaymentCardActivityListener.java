/*
 * Contract for the add-card host: it receives the customer details and the final add-card
 * responses and reports whether it came from the account screen or the dashboard. It also clears
 * fields, disables Done or shows alerts.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;

public interface OnMplAddPaymentCardActivityListener {

    void getNounce(CustomerDetailsResponseData responseObject);

    boolean isFromAccountScreen();

    boolean isFromDashBoard();

    void handleAddCardFinalServiceCallResponse(CommonResponse responseObject);

    void showAlertMessage(String errorMessage, boolean isLogout, String action);

    void clearAllField();

    void disableDoneButton();
}
