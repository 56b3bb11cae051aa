/*
 * Screen that confirms and performs deletion of the logged-in account. The cancel text closes the
 * screen, while the delete button sets the "isAccountDeleted" flag, checks the network, shows a
 * progress dialog and calls AccountDeleteNetworkManager with this activity as the listener. The
 * response arrives in one of three callbacks. A successful body whose status code is "204" clears
 * the stored user session values, signs out of Google for Google sign-in, and shows the server
 * message. Tapping OK on that message returns RESULT_OK with the response to the caller.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.network.manager.account.AccountDeleteNetworkManager;
import com.obrelia.mplframework.network.manager.account.AccountDeleteResponseListener;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import retrofit2.Response;

/**
 * Serves as both the click handler for its two buttons and the listener for the delete request's
 * outcome.
 */
public class MplAccountDeleteActivity extends MplCoreActivity implements View.OnClickListener, AccountDeleteResponseListener {

    private MplTextView mHeaderCancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_account_delete);
        intiUi();
    }

    private void intiUi() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mHeaderCancelBtn = findViewById(R.id.header_cancel_txt);
        MplButton accountDeleteBtn = findViewById(R.id.account_delete_btn);
        mHeaderCancelBtn.setOnClickListener(this);
        // The delete button goes through OnSingleClickListener with 3000 instead of being bound
        // directly, while the cancel text calls onClick directly; both end up in the same onClick.
        accountDeleteBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.header_cancel_txt) { // Cancel Button click
            Utility.applyBtnAnimation(this, mHeaderCancelBtn);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        } else if (id == R.id.account_delete_btn) {
            // The flag is raised before the request starts; the offline branch, the response
            // callback and the failure callback each set it back to false.
            PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", true);
            callAccountDeleteApi();
        }

    }

    private void callAccountDeleteApi() {
        String mUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        String loggedInUserAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The offline check comes before the progress dialog, so returning here leaves no dialog
        // to dismiss.
        if (!Utility.isNetworkAvailable(this)) {
            PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", false);
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }

        Utility.showProgressDialog(this);
        // This activity is passed twice, once as the context and once as the
        // AccountDeleteResponseListener that receives the result.
        AccountDeleteNetworkManager.accountDelete(this, mUserId, loggedInUserAuthToken, this);
    }

    @Override
    public void onAccountDeleteResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", false);
        // A response that is not successful or has no body only hides the progress dialog and
        // lowers the flag; nothing is shown to the user.
        if (response.isSuccessful() && null != response.body()) {
            BaseResponse baseResponse = response.body();
            handleAccountDeleteSuccessResponse(baseResponse);
        }
    }

    private void handleAccountDeleteSuccessResponse(BaseResponse response) {
        // Only the exact status text "204", compared ignoring case, triggers the logout steps and
        // the dialog; any other code leaves the screen open with no message.
        if (null != response.getStatusCode() && response.getStatusCode().equalsIgnoreCase("204")) {

            // Mark session as expired.
            FirstFuelApplication.getInstance().setSessionExpired(true);
            // Clear all user related values from Prefrence
            PreferenceUtil.instance().saveStringParam("USER_ID", null);
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", null);
            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
            PreferenceUtil.instance().saveStringParam("FCM_TOKEN", "null");
            PreferenceUtil.instance().saveStringParam("FCM_TIME_STAMP", "null");
            PreferenceUtil.instance().saveBooleanParam("review_accepted", false);
            // The SSO type is read before it is reset, so Google sign-out runs only when the
            // stored type is "google" (any case).
            String ssoType = PreferenceUtil.instance().getStringParam("KEY_SSO_TYPE", "");
            if ("google".equalsIgnoreCase(ssoType)) {
                PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "");
                // A sign-out exception is only logged, so the confirmation dialog below is still
                // shown.
                try {
                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
                    mGoogleSignInClient.signOut();
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }
            // Passing true makes the dialog's OK handler hand the result back to the caller before
            // closing.
            showAlertMessage(response, true);
        }
    }

    private void showAlertMessage(BaseResponse response, final boolean setResultOnClose) {
        String title = null;
        // If the server message matches the network_error_prompt2 text, the dialog gets the
        // network_error title; otherwise the title stays null.
        if (response.getMessage().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.network_error_prompt2)))
            title = $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.network_error);
        // On OK the result intent carries the whole response under "accountData" and 134 under
        // "REQUEST_CODE"; the screen closes whether or not a result is set.
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            dialog.cancel();
            if (setResultOnClose) {
                Intent intent = new Intent();
                intent.putExtra("accountData", response);
                intent.putExtra("REQUEST_CODE", 134);

                setResult(Activity.RESULT_OK, intent);
            }
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        };
        DialogUtils.showAlert(this, title,
                response.getMessage(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                onClickListener, null, null, R.style.alertDialogThemeCustom);

    }

    @Override
    public void onAccountDeleteErrorResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // The progress dialog is hidden first, and the utility then handles the error body.
        Utility.handleErrorForBaseResponseType(this, response);
    }

    @Override
    public void onAccountDeleteFailure(Throwable throwable) {
        PreferenceUtil.instance().saveBooleanParam("isAccountDeleted", false);
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so localized string lookups go through the Sydalio plugin.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Every inflated view name is passed to the plugin before the default inflation runs.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

}
