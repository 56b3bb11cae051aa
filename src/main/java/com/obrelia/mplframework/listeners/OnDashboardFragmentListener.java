/*
 * Host callbacks for the dashboard: fingerprint flag accessors, a welcome-message query, and
 * visibility toggles for dashboard parts and the logged-out screen. It also has handlers for the
 * validate-user and offers responses, both delivered as CommonResponse.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

public interface OnDashboardFragmentListener {

    boolean isFingerPrintEnabled();

    void setFingerPrintEnabled(boolean fingerPrintEnabled);

    boolean isWelComeMessageDisplayed();

    void showDashboardLayoutVisibility();

    void showUsernameVisibility();

    void showFingerPrintValidation();

    void showStartButtonVisibility();

    void showOffersVisibility();

    void showNonLoggedInDashBoardScreen();

    void handleValidateUserResponse(CommonResponse commonResponse);

    void handleOffers(CommonResponse commonResponse);

    void showAuthenticationScreen();
}
