/*
 * Asks the user for location access and then sends them on to location identification, QR code
 * scanning, the fuel finder, back to the caller with RESULT_OK, or to a success screen after a
 * profile status save. Continue requests fine and coarse permission only when neither is held, and
 * both the already-held path and the permission result end in locationRequestAvailable or
 * navigateToRespectiveFlow. Routing depends on intent extras read in onNewIntent and on boolean
 * flags in PreferenceUtil that this class both reads and writes, so preference writes must happen
 * before the navigation that reads them. A non-cancelable Allow/Deny dialog appears only when
 * permission is already held but IS_GEO_LOCATION_SET is false, and the back key is ignored while
 * it is up.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.network.manager.profile.ProfileStatusResponseListener;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

import retrofit2.Response;

/**
 * The activity itself receives button clicks, the zoom animation's callbacks and the profile
 * status save callbacks.
 */
public class MplLocationActivity extends MplCoreActivity implements View.OnClickListener,
        Animation.AnimationListener, ProfileStatusResponseListener {

    private boolean fromDashboard;
    private boolean mToFuelFinder;
    private MplTextView mHeaderText = null;
    private MplTextView mLocationTitleTv;
    private TextView mLocationSubtitleTv;
    private ImageView mNearstLocation;
    private Animation mZoomIn = null;
    private Animation mMove = null;
    private ImageView mLocationIcon = null;
    private ImageView mCloudIcon = null;
    /**
     * True from showPopup until Deny is tapped; while true, onBackPressed does nothing.
     */
    private boolean isPromptShown = false;
    private Dialog mCustomLocationDialog;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_ALLOW_LOCATION = 10;
    /**
     * Key sent as the item name of the profile completion request and passed to
     * Utility.updateProfilePreference.
     */
    private static final String LOCATION_SERVICES = "locationservices";
    private boolean mFromGCOFlow;
    /**
     * Read from INITIATED_FLOW_TYPE with a default of 0 and forwarded to the success screen.
     */
    private int mInitiatedFlowType;

    /**
     * Saves a "Permissions"/locationservices status of "completed"; the result arrives in one of
     * the onProfileStatus callbacks, each of which hides the progress dialog shown here.
     */
    private void callSaveProfileStatusApi() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        ProfileCompletionRequest profileCompletionRequest = new ProfileCompletionRequest("Permissions", LOCATION_SERVICES, "completed");
        // The stored ID is compared with the literal string "null"; on a match nothing is sent, no
        // dialog is shown and the screen stays open.
        if ("null".equals(userId)) {
            return;
        }
        // Without a network the user only sees an alert; no request is made and no navigation
        // follows.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.hideProgressDialog();
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(this);
            ProfileNetworkManager.saveProfileStatus(this, userId, authToken, profileCompletionRequest, this);
        }
    }

    /**
     * Launch intent builder: always marks the launch as from start fuelling with flow type 1,
     * which later reaches the success screen via mInitiatedFlowType.
     */
    public static Intent getIntent(Context context, boolean fromProfileScreen) {
        Intent intent = new Intent(context, MplLocationActivity.class);
        intent.putExtra("FROM_START_FUELLING", true);
        intent.putExtra("INITIATED_FLOW_TYPE", 1);
        if (fromProfileScreen)
            intent.putExtra("FROM_PROFILE_SCREEN", true);
        return intent;
    }

    /**
     * Method to initialize the views and widgets
     */
    private void initView() {

        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        } else if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }

        // Both animations are loaded once; only mZoomIn gets a listener below, so its end starts
        // mMove on the cloud and the chain stops there.
        mMove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        mZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);

        mLocationIcon = (ImageView) findViewById(R.id.location_settings_icon);
        mNearstLocation = (ImageView) findViewById(R.id.location_setting_bkg_img);
        mCloudIcon = (ImageView) findViewById(R.id.location_setting_cloud_img);

        MplButton continueBtn = (MplButton) findViewById(R.id.location_continue_btn);

        mHeaderText = (MplTextView) findViewById(R.id.header_text);

        mLocationTitleTv = (MplTextView) findViewById(R.id.location_setting_title);

        if (Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            mLocationTitleTv.setTextColor(ContextCompat.getColor(this, R.color.location_title_text_color));
        }


        mLocationSubtitleTv = (TextView) findViewById(R.id.location_subtitle_tv);

        /* Click handling of continue button */
        if (continueBtn != null) {
            // The activity is handed to OnSingleClickListener with the value 3000; onClick matches
            // the Continue button by its id.
            continueBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        }

        mZoomIn.setAnimationListener(this);
    }

    /**
     * When location setting is enabled
     */
    private void locationRequestAvailable() {
        // Reached with permission held; the popup is shown only if the flag is still false, e.g.
        // after an earlier Deny, otherwise navigation proceeds as granted.
        if (!PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            showPopup();
        } else {
            navigateToRespectiveFlow(true);
        }
    }

    private void logEventAllowLocation(boolean isLocationGranted) {
        AnalyticsTracker.get().allowLocationAccess(isLocationGranted);
        if (mToFuelFinder) {
            AnalyticsTracker.get().sfLocationAccess(isLocationGranted);
        } else if (mFromGCOFlow) {
            AnalyticsTracker.get().allowLocationAccessGCO(isLocationGranted);
        } else {
            AnalyticsTracker.get().allowLocationAccess(isLocationGranted);
        }
    }

    private void navigateToRespectiveFlow(boolean isGranted) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");

        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_PERMISSION_SELECTED", true);

        // Existing customers with a real stored ID get one profile status save per application
        // run; the screen then waits for the callback instead of navigating here.
        if (!"null".equals(userId) && PreferenceUtil.instance()
                .getBooleanParam("EXISTING_CUSTOMER")
                && !FirstFuelApplication.getInstance().isLocationServicesUpdated()) {
            callSaveProfileStatusApi();
            // Set right after the request is started, whatever its outcome, so a second pass in
            // the same run takes the other branches.
            FirstFuelApplication.getInstance().setLocationServicesUpdated(true);
        } else if (!mToFuelFinder) {
            // For existing customers IS_GEO_LOCATION_SET is overwritten with isGranted; for others
            // the value written earlier by the permission result or the dialog decides the route.
            if (PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                Utility.updateProfilePreference(LOCATION_SERVICES);
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", isGranted);
            }
            if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {

                Intent intent = new Intent(this, MplLocationIdentifyActivity.class);
                intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
            } else {
                // Denied location leads to manual QR scanning, flagged as not a failed location
                // attempt.
                Intent intent = new Intent(this, MplQRCodeScanActivity.class);
                intent.putExtra("unable_to_locate", false);
                intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
                startActivity(intent);
                finish();
            }
        } else {
            if (PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                Utility.updateProfilePreference(LOCATION_SERVICES);
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", isGranted);
            }
            // Fuel finder requests either open the fuel finder when launched from the dashboard or
            // return RESULT_OK to the caller.
            if (fromDashboard) {
                startActivity(new Intent(this, MplFuelFinderActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * Allow in the custom dialog records location as chosen over QR before routing the same way as
     * a grant.
     */
    private void onAllowButtonTapped() {
        PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true);
        PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
        PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", false);
        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);


        if (mToFuelFinder) {
            if (fromDashboard) {
                startActivity(new Intent(this, MplFuelFinderActivity.class));
            } else {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else {
            Intent intent = new Intent(this, MplLocationIdentifyActivity.class);
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        }
    }

    private void onContinueButtonTapped() {
        // A request is made only when both fine and coarse are missing; holding either one skips
        // straight to locationRequestAvailable.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, REQUEST_ALLOW_LOCATION);

        } else {
            // Permission has already been granted
            locationRequestAvailable();
        }
    }

    /**
     * Deny records QR as the chosen method and clears isPromptShown so the back key works again if
     * the screen stays.
     */
    private void onDenyButtonTapped() {
        PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true);
        PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", true);
        PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", false);
        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);

        isPromptShown = false;
        mCustomLocationDialog.dismiss();
        if (!mToFuelFinder) {
            Intent intent = new Intent(this, MplQRCodeScanActivity.class);
            intent.putExtra("from_allow_location", true);
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            startActivity(intent);
            finish();
        } else {
            if (fromDashboard) {
                startActivity(new Intent(this, MplFuelFinderActivity.class));
            } else {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    /**
     * The dialog cannot be closed by back or an outside tap, so the only ways out are its Allow
     * and Deny buttons, which both reach onClick.
     */
    private void showPopup() {
        isPromptShown = true;
        mCustomLocationDialog = new Dialog(this);
        mCustomLocationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCustomLocationDialog.setContentView(R.layout.location_custom_dialog);
        mCustomLocationDialog.setCanceledOnTouchOutside(false);
        mCustomLocationDialog.setCancelable(false);

        Button denyBtn = (Button) mCustomLocationDialog.findViewById(R.id.deny_btn);
        Button allowBtn = (Button) mCustomLocationDialog.findViewById(R.id.allow_btn);

        denyBtn.setOnClickListener(this);
        allowBtn.setOnClickListener(this);
        mCustomLocationDialog.show();
    }

    /**
     * Shows and zooms the location icon, then places it with top-left margins picked from the
     * screen density bucket.
     */
    private void startAnimation() {
        mLocationIcon.setVisibility(View.VISIBLE);
        mLocationIcon.startAnimation(mZoomIn);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are raw pixels per bucket; for example densityDpi 480 (XXHIGH) gives left 300
        // and top 100, while an unlisted value such as 400 falls to the default, also 300 and 100.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_XHIGH:
                layoutParams.setMargins(200, 350, 0, 0);
                break;
            case DisplayMetrics.DENSITY_420:
                layoutParams.setMargins(330, 100, 0, 0);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                layoutParams.setMargins(300, 100, 0, 0);
                break;
            case DisplayMetrics.DENSITY_560:
                layoutParams.setMargins(400, 110, 0, 0);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                layoutParams.setMargins(430, 150, 0, 0);
                break;
            default:
                layoutParams.setMargins(300, 100, 0, 0);
        }

        mLocationIcon.setLayoutParams(layoutParams);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through $InternalALPlugin.wrap before the activity uses it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Method from {@link Animation.AnimationListener Animation AnimationListener}
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Method from {@link Animation.AnimationListener Animation AnimationListener}
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Called only when the zoom-in finishes, since only mZoomIn has this listener, so the
        // cloud moves after the icon appears.
        mCloudIcon.startAnimation(mMove);
    }

    /**
     * Method from {@link Animation.AnimationListener Animation AnimationListener}
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the custom dialog is up; otherwise the caller gets RESULT_OK and
        // the application is told to refresh the dashboard.
        if (!isPromptShown) {
            setResult(RESULT_OK);
            super.onBackPressed();
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the Continue button and both dialog buttons, dispatching by view id.
        int id = view.getId();
        if (id == R.id.location_continue_btn) {
            onContinueButtonTapped();
        } else if (id == R.id.allow_btn) {
            onAllowButtonTapped();
        } else if (id == R.id.deny_btn) {
            onDenyButtonTapped();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_setting_lyt);
        initView();
        // Calling onNewIntent with the launch intent fills the extras-based fields before onResume
        // and before any button can be tapped.
        onNewIntent(getIntent());

        mToFuelFinder = getIntent().getBooleanExtra("action_fuel_finder", false);

        // The cloud is made visible before startAnimation so the move that follows the zoom is
        // seen.
        mCloudIcon.setVisibility(View.VISIBLE);
        startAnimation();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each inflated view is reported to $InternalALPlugin before normal inflation continues.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every extra defaults to false or 0 when absent, so a bare launch takes the location
        // identification or QR path.
        mToFuelFinder = intent.getBooleanExtra("action_fuel_finder", false);
        fromDashboard = intent.getBooleanExtra("FROM_DASHBOARD", false);
        mFromGCOFlow = intent.getBooleanExtra("From Guest Checkout Flow", false);
        mInitiatedFlowType = intent.getIntExtra("INITIATED_FLOW_TYPE", 0);
    }

    @Override
    public void onProfileStatusErrorResponse() {
        // An error response only removes the progress dialog; the user stays on this screen.
        Utility.hideProgressDialog();
    }

    @Override
    public void onProfileStatusFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onProfileStatusResponse(Response<CommonResponse> response) {
        Utility.hideProgressDialog();
        // Only a successful response moves on to the success screen, carrying this screen's name,
        // the flow type and the guest checkout flag.
        if (response != null && response.isSuccessful()) {
            Intent successIntent = new Intent(this, MplPayPalSuccessfullyActivity.class);
            successIntent.putExtra("source_screen", MplLocationActivity.class.getSimpleName());
            successIntent.putExtra("INITIATED_FLOW_TYPE", mInitiatedFlowType);
            successIntent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            startActivity(successIntent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_ALLOW_LOCATION) {
            // Recorded whatever the answer, including a cancelled request.
            PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true);
            // Either fine or coarse location counts as granted, matching the check on Continue.
            // An empty array, as when the request is interrupted, is treated as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // Permission is granted
                MobileEventsNetworkManager.get().trackEvents("Mwise_F_allowlocYES", this, CommonUtils.getEventList());

                // Written before locationRequestAvailable so that call goes straight to
                // navigateToRespectiveFlow(true) and never shows the custom dialog.
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
                locationRequestAvailable();
                logEventAllowLocation(true);
            } else {
                // Permission is denied
                MobileEventsNetworkManager.get().trackEvents("Mwise_F_allowlocNO", this, CommonUtils.getEventList());

                logEventAllowLocation(false);
                PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", true);
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", false);
                PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);
                // The QR and location flags are saved before navigating so the
                // non-existing-customer path reads IS_GEO_LOCATION_SET as false and opens QR
                // scanning.
                navigateToRespectiveFlow(false);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Texts are set on every resume; the title and subtitle keep their layout values when the
        // screen was opened for the fuel finder.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.loc_screen_title));
        if (!mToFuelFinder) {
            mLocationTitleTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.location_title_fueling));
            mLocationSubtitleTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.loc_subtitle));
        }
    }
}
