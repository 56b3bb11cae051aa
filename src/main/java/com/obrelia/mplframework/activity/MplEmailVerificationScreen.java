/*
 * Shows the confirm-email screen, with its layout and controls chosen by product type. The user
 * can resend the verification email, open a chooser of installed mail apps, or skip to the
 * dashboard through a confirm dialog; for Bene, the user can go to sign-in instead. The resend
 * call reports back through the EmailVerifyResponseListener callbacks, and each of these hides the
 * progress dialog first. The auth token read in onCreate is compared again in onDestroy, so for
 * Bene the stored credentials are wiped only if no new sign-in has happened in the meantime.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.features.pinauth.viewmodel.MplPinEntryViewModel;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.manager.email.EmailVerificationNetworkManager;
import com.obrelia.mplframework.network.manager.email.EmailVerifyResponseListener;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Email verification screen
 */
public class MplEmailVerificationScreen extends MplCoreActivity implements View.OnClickListener, EmailVerifyResponseListener {
    /**
     * Static, so it outlives this instance: a later launch without an "email" extra keeps the
     * address from the one before. It fills the Bene subtitle.
     */
    private static String mEmailAddress;
    Activity mActivity;
    private MplPinEntryViewModel pinEntryViewModel;
    Button btnOpenInbox;
    /** The auth token stored when this screen was created; another one means the user signed in since. */
    private String mAuthToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bene gets its own layout; the other products share one.
        setContentView(Utility.isProductTypeBene() ? R.layout.activity_bene_email_verification_screen : R.layout.activity_mpl_email_verification_screen);
        mActivity = this;
        // Captured at creation; onDestroy compares the stored token at that time with this one.
        mAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        // The status bar is darkened only for the Germany and Bene products.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene())
            Utility.darkenStatusBar(this, R.color.notification_status_bar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //The key argument here must match that used in the other activity
            if (extras.containsKey("email")) {
                mEmailAddress = extras.getString("email");
            }
        }
        // initView runs before the view model exists; only showSessionExpiredAlert uses the view
        // model.
        initView();

        pinEntryViewModel =
                new ViewModelProvider(this).get(MplPinEntryViewModel.class);

    }

    /**
     * initView method have responsibility to init the all views
     */
    private void initView() {

        MplTextView txtHeader = findViewById(R.id.header_text);
        txtHeader.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.confirm_email_header_title_txt));
        MplTextView txtResendEmail = findViewById(R.id.confirm_email_subtitle2);
        txtResendEmail.setOnClickListener(this);
        btnOpenInbox = findViewById(R.id.confirm_email_btn_inbox);
        btnOpenInbox.setOnClickListener(this);

        MplTextView textViewRight = findViewById(R.id.header_right_txt);
        // The skip label is set for every product but is shown and clickable only outside Bene.
        textViewRight.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal_header_skip_text));

        // Bene hides skip and offers a sign-in button instead, and its subtitle is formatted with
        // mEmailAddress.
        if (Utility.isProductTypeBene()) {
            textViewRight.setVisibility(View.GONE);
            MplButton btnSignIn = findViewById(R.id.tv_login_btn);
            btnSignIn.setOnClickListener(this);
            ((MplTextView) findViewById(R.id.confirm_email_subtitle)).setText($InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.verify_email_subtitle1, mEmailAddress));
        } else {
            textViewRight.setVisibility(View.VISIBLE);
            textViewRight.setOnClickListener(this);
        }
    }

    /**
     * This method opens mail application in the device
     */
    public static void openEmailApp(Activity mActivity) {
        // Builds a chooser of mail apps, static so any Activity can call it.
        final PackageManager pm = mActivity.getPackageManager();
        List<Intent> emailAppsIntentList = new ArrayList<>(); // get email application list
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A mailto SENDTO intent matches apps that can compose email; MATCH_ALL asks the platform
        // not to filter the results.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        List<ResolveInfo> launched = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);

        // Each matching activity adds its package's launch intent, so the chooser opens the app's
        // main screen rather than a compose screen. A package with two matching activities is
        // added twice.
        for (ResolveInfo app : launched) {
            // create list of the supported application
            Intent appLanchIntent = pm.getLaunchIntentForPackage(app.activityInfo.packageName);
            // getLaunchIntentForPackage can return null for a package with no launcher activity;
            // such a package is left out.
            if (appLanchIntent != null) {
                emailAppsIntentList.add(appLanchIntent);
            }
        }

        // display chooser menu of supported application
        Intent chooserIntent = Intent.createChooser(new Intent(), $InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.mail_open_with_text));
        // The chooser's own target is an empty Intent, so its entries come from
        // EXTRA_INITIAL_INTENTS.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailAppsIntentList.toArray(new Parcelable[emailAppsIntentList.size()]));

        mActivity.startActivity(chooserIntent);
    }

    /**
     * This method is showing alert if skip button is selected
     */
    private void skipVerificationDialog() {
        String title = $InternalALPlugin.getStringNoDefaultValue(this, R.string.confirm_email_alert_title);
        String message = $InternalALPlugin.getStringNoDefaultValue(this, R.string.confirm_email_alert_subtitle);
        String verifyBtnText = $InternalALPlugin.getStringNoDefaultValue(this.getResources(), R.string.confirm_email_alert_verify_btn);
        String skipBtnText = $InternalALPlugin.getStringNoDefaultValue(this.getResources(), R.string.confirm_email_alert_skip_btn);

        // Verify records analytics with true and opens the mail chooser, leaving this screen open;
        // skip goes through skipVerificationScreen, which records false.
        DialogInterface.OnClickListener positiveCallBacks = (dialog, which) -> {
            AnalyticsTracker.get().confirmSkipEmailVerificationScreen(true);
            openEmailApp(mActivity);
        };
        DialogInterface.OnClickListener negativeCallBacks = (dialog, which) -> skipVerificationScreen();

        DialogUtils.showAlert(mActivity, title, message, verifyBtnText, positiveCallBacks, skipBtnText, negativeCallBacks, R.style.alertDialogThemeCustom);
    }

    /**
     * This method is responsible to skip verification screen and go to app dashboard
     */
    private void skipVerificationScreen() {
        AnalyticsTracker.get().confirmSkipEmailVerificationScreen(false);
        // Resets the fingerprint-prompt-shown flag to false before the dashboard starts.
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false);
        Intent intent = new Intent(mActivity, MplBaseActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        // Finishing after the start means back from the dashboard does not return here.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));

    }

    @Override
    public View onCreateView(final String name, final Context context,
                             final AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
    @Override
    public void onBackPressed() {
        // Back is ignored for every product, so the user can leave only through the screen's
        // buttons.
        return;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_email_subtitle2) {
            // Email verification service call
            callEmailVerificationService(mActivity, this);

        } else if (v.getId() == R.id.confirm_email_btn_inbox) {
            AnalyticsTracker.get().openInboxConfirmEmailScreen();
            // View.findViewById returns the view itself when the id matches, so this disables the
            // tapped button before the chooser opens; the Utility call then gets the view and 1000
            // ms.
            v.findViewById(v.getId()).setEnabled(false);
            openEmailApp(mActivity);
            Utility.disableViewForFewSecs(v, v.getId(), 1000L);
        } else if (v.getId() == R.id.header_right_txt) {
            AnalyticsTracker.get().skipConfirmEmailScreen();
            skipVerificationDialog();
        } else if (v.getId() == R.id.tv_login_btn) {
            // This screen stays open under login; its onDestroy deals with the stored credentials
            // once it is finishing.
            Intent intent = new Intent(this, MplLoginActivity.class);
            intent.putExtra("source_screen", MplEmailVerificationScreen.class.getSimpleName());
            startActivity(intent);
        }

    }

    /**
     * This method will do the email verification service call
     *
     * @param listener Object of {@link EmailVerifyResponseListener}
     */
    public void callEmailVerificationService(Activity mActivity, EmailVerifyResponseListener listener) {
        // Uses the stored user id and token. The activity and listener are passed in, so the
        // caller chooses who receives the callbacks. With no network, any open progress dialog is
        // hidden and an alert is shown instead of making the call.
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(mActivity)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(mActivity);
            EmailVerificationNetworkManager.verifyEmail(mActivity, id, authToken, listener);
        }


    }

    @Override
    public void onEmailVerifyUserResponse(Response<CommonResponse> response) {
        // close progress dialog
        Utility.hideProgressDialog();
        // Every response routed here shows the success alert; the body is not read.
        Utility.showAlertMessage(mActivity, $InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.confirm_email_alert_success_subtitle));
    }

    @Override
    public void onEmailVerifyUserFailure(Throwable t) {
        // Handle failure response
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(mActivity);
    }

    @Override
    public void onEmailVerifyErrorResponse(Response<CommonResponse> response) {
        // Hide progress dialog and show alert
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(mActivity, response);
    }

    /**
     * show session expired alert
     */
    public void showSessionExpiredAlert() {
        // Dismisses the dialog and clears stored preferences through the view model. It then
        // starts login with NEW_TASK|CLEAR_TASK, which removes this and every other activity of
        // the task.
        DialogInterface.OnClickListener positiveCallBacks = (dialog, which) -> {
            dialog.cancel();
            pinEntryViewModel.clearPreferences();
            Intent intent = new Intent(this, MplLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        };
        // The title is empty and no negative button is passed, so OK is the only button.
        DialogUtils.showAlert(this, "",
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.session_expired_alert),
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
                positiveCallBacks, null, null, R.style.alertDialogThemeCustom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Utility.isProductTypeBene() && isFinishing() && PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN").equals(mAuthToken)) {
            // For Bene, the stored user id and token are wiped when this screen is closed for good
            // (not on a rotation), also after going to login, unless the user has signed in since.
            PreferenceUtil.instance().saveStringParam("USER_ID", null);
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", null);
        }
    }

}
