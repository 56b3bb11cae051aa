/*
 * Shows an alert for an IMS error code and, when the button carrying the click listener is
 * pressed, runs the action mapped to that code: closing the dialog, logging out, starting a
 * password change, or opening a login page in the browser. Logout and password change go through
 * listeners set beforehand with the two setters; if one was not set, that action does nothing.
 * showIMSErrorAlertMessage builds the dialog, and setNavigation holds the code table that the
 * dialog's click listener calls into.
 */
package com.obrelia.mplframework.network.manager.error;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.network.ChangePasswordManagerListener;
import com.obrelia.mplframework.network.LogoutManagerListener;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;

public class IMSErrorCodeManager {

    private ChangePasswordManagerListener changePasswordManagerListener;
    private LogoutManagerListener logoutManagerListener;

    /**
     * Public, so callers can trigger the session logout directly outside the dialog flow; it does
     * nothing without a listener.
     */
    public void callLogout() {
        if (logoutManagerListener != null) {
            logoutManagerListener.onSessionLogout();
        }
    }

    public void setChangePasswordManagerListener(ChangePasswordManagerListener changePasswordManagerListener) {
        this.changePasswordManagerListener = changePasswordManagerListener;
    }

    public void setLogoutManagerListener(LogoutManagerListener logoutManagerListener) {
        this.logoutManagerListener = logoutManagerListener;
    }

    private void callChangePassword() {
        if (changePasswordManagerListener != null) {
            changePasswordManagerListener.onChangePassword();
        }
    }

    /**
     * Falls back to the before_logging string resource when the service sent a null or empty
     * message; only the 1104 dialog uses this fallback.
     */
    private String getErrorMessage(String messageFromService, Activity mActivity) {
        if (messageFromService == null || TextUtils.isEmpty(messageFromService)) {
            return $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.before_logging);
        } else {
            return messageFromService;
        }
    }

    /**
     * Runs on the button click; codes that match no case do nothing here, not even cancelling the
     * dialog.
     */
    private void setNavigation(DialogInterface dialog, String errorCode, Activity mActivity, boolean isAppSessionFinished) {
        switch (errorCode) {
            case "1000":
            case "1201":
            case "1202":
            case "1203":
            case "1204":
            case "1205":
            case "1206":
            case "1208":
            case "1209":
            case "1211":
                dialog.cancel();
                break;

            // These codes log out only when isAppSessionFinished is true; otherwise the dialog
            // just closes.
            case "1101":
            case "1103":
            case "1106":
            case "1108":
            case "1110":
            case "1300":
            case "1302":
            case "1303":
            case "1304":
            case "1305":
            case "1400":
            case "1401":
            case "1402":

                dialog.cancel();
                if (isAppSessionFinished) callLogout();
                break;

            // Closes the dialog, then asks the change-password listener to start its flow.
            case "1102":
            case "1107":
                dialog.cancel();
                callChangePassword();
                break;
            case "1104":

                dialog.cancel();
                // The login URL comes from stored preferences: a COUNTRY_NAME of NLD in any case
                // gives url_nl_login; otherwise a CONSUMER_LANGUAGE of FR gives
                // url_belgium_fr_login and any other language gives url_belgium_nl_login. For
                // example, country "bel" with language "fr" opens the French Belgian URL.
                if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    CommonUtils.launchBrowser(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.url_nl_login));
                } else {
                    if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")) {
                        CommonUtils.launchBrowser(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.url_belgium_fr_login));
                    } else {
                        CommonUtils.launchBrowser(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.url_belgium_nl_login));
                    }
                }
                break;
        }
    }

    public void showIMSErrorAlertMessage(String title, String errorMsg, Activity mActivity, String errorCode, boolean isAppSessionFinished) {

        // The lambda captures the code and the session flag, so the action is chosen when the
        // button is pressed, not when the dialog is built.
        DialogInterface.OnClickListener listener = (dialog, which) -> setNavigation(dialog, errorCode, mActivity, isAppSessionFinished);

        // For 1104 the caller's title is ignored and the title and button texts come from
        // resources; the listener is passed with the resend label and null with the OK label.
        // Other codes keep the caller's title and message as given and pair the listener with the
        // single OK label.
        if (errorCode.equals("1104")) {
            DialogUtils.showAlert(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.verify_email_title), getErrorMessage(errorMsg, mActivity),
                    $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.resend_btn), listener, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.global_ok_btn_txt), null, R.style.alertDialogThemeCustom);
        } else {
            DialogUtils.showAlert(mActivity, title, errorMsg, $InternalALPlugin.getStringNoDefaultValue(mActivity,R.string.global_ok_btn_txt),
                    listener, null, null, R.style.alertDialogThemeCustom);
        }
    }

}
