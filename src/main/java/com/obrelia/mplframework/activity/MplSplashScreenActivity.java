/*
 * Shows the launch screen and moves on after a one-second delay once the startup configuration has
 * run. onCreate checks the network, requests config, styles the screen and may regenerate the RSA
 * key, but posts no navigation itself. callInitialSplashConfig sets navigationPending and posts
 * the shared runnable on the main-thread handler. onPause cancels that post, and onResume posts it
 * again while navigationPending is still true. The runnable opens cookie settings or the next
 * screen and finishes, except on a rooted device.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.UpDateConfigValues;
import com.obrelia.mplframework.utils.AppConfigUtils;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DeviceUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

public class MplSplashScreenActivity extends Activity {

    private final static String TAG = "MplSplashScreenActivity";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks in onPause, onResume and removeHandler cancels
     * exactly what postDelayed queued.
     */
    private final Runnable runnable = this::navigateToNextScreenAfterSplashScreen;
    /**
     * True while navigation has been scheduled but has not yet run, so it can be re-posted on resume.
     */
    private boolean navigationPending;


    /**
     * apply InsetForEdgeToEdge
     */
    private void handleViewGroupInsetForEdgeToEdge() {
        ViewGroup layout = findViewById(R.id.rlSplashScreen);

        ViewCompat.setOnApplyWindowInsetsListener(layout, (v, windowInsets) -> {
            Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left and right insets are added to the existing padding, while top and bottom
            // replace it, keeping the content clear of the status and navigation bars.
            v.setPadding(v.getPaddingLeft() + systemBarsInsets.left, systemBarsInsets.top,
                    v.getPaddingRight() + systemBarsInsets.right, systemBarsInsets.bottom);
            // Consuming the insets stops them from being passed on to the layout's children, so
            // the children are not padded again.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Navigates to the cookie settings or the next screen, unless the device is rooted
     */

    private void navigateToNextScreenAfterSplashScreen() {
        // Cleared first so a later onResume does not post navigation again, including on a rooted
        // device where nothing else happens.
        navigationPending = false;
        // On a rooted device the method returns without navigating or finishing, so the splash
        // screen stays up.
        if (!DeviceUtils.isDeviceRooted()) {

            String flag = PreferenceUtil.instance().getStringParam("OPT_IN_OUT_FLAG");
            // A stored value equal to the literal string "null" means no opt-in/opt-out choice has
            // been saved yet, and that case goes to cookie settings.
            if(flag.equals("null"))
            {
                Intent intent = new Intent(this, MplCookieSettingActivity.class);
                startActivity(intent);
            }
            else
            {
                CommonUtils.screenNavigation(this,PreferenceUtil.instance().getBooleanParam("IS_FIRST_TIME"));
            }

            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
            FirstFuelApplication.getInstance().setInitialLaunch(true);
            finish();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }


    //Initializes the configuration and schedules navigation to the next screen.
    public void callInitialSplashConfig() {
        UpDateConfigValues.updateConfigResponse();

        UrlUtility.staticInitialization();


        FirstFuelApplication.getInstance().initializeFirstFuelSdkConfig();
        FirstFuelApplication.getInstance().saveMenuItems();

        Utility.setStartTime();
        // The flag is set together with the post so that onResume can tell a navigation was
        // cancelled by onPause. Example: called at time 0 and left in the foreground, navigation
        // runs at about 1000 ms.
        navigationPending = true;
        handler.postDelayed(runnable, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_lyt);

        // Without a network the alert is shown and onCreate returns early, so there is no config
        // request, styling or key check.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(MplSplashScreenActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }

        AppConfigUtils appConfigUtils = new AppConfigUtils(this);
        appConfigUtils.callNewConfigServerJson();

        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk())
            Utility.darkenStatusBar(this, R.color.status_bar);


        //TO check the touch id provision in the phone
        Utility.isTouchIdEnabled(this);

        // Insets are handled only on API level 35 and above; lower levels keep the layout's own
        // padding.
        if (Build.VERSION.SDK_INT >= 35) {
            handleViewGroupInsetForEdgeToEdge();
        }

        ImageView imgSplashIv = findViewById(R.id.splash_iv);
        ImageView mainSplashIv = findViewById(R.id.splash_main_iv);
        TextView splashSubTitle = findViewById(R.id.splash_sub_title);
        if (Utility.isProductTypeUk()) {

            splashSubTitle.setVisibility(View.VISIBLE);
            splashSubTitle.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.splash_subtitle));

        } else {
            splashSubTitle.setVisibility(View.GONE);
        }
        mainSplashIv.setVisibility(View.VISIBLE);
        imgSplashIv.setVisibility(View.GONE);

        /**
         * Regenerate the RSA key if it was never generated or
         * if more than 24 hrs have passed
          */

        String timeInMillis = PreferenceUtil.instance().getStringParam("key_generation_time");
               if(timeInMillis.equalsIgnoreCase("null") || Utility.isTimeExeeded24Hrs()){
                Utility.generateRSAKey();
            }


    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
    //-------------Sydalio override this method------------------
    $InternalALPlugin.onCreateView(name, context, attrs);
    // The plugin call's return value is not used, and the view comes from the default inflation.
    return super.onCreateView(name, context, attrs);
    //-----------------------------------------------------------------
    }

    @Override
    protected void onPause() {
        // Cancels the pending navigation while paused but leaves navigationPending set, so
        // onResume can restore it.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation cancelled by onPause is scheduled again when the screen returns.
        if (navigationPending) {
            // Removing first keeps a single navigation in the queue. The delay restarts at a full
            // 1000 ms, so if the screen is paused at 600 ms, navigation runs 1000 ms after it
            // resumes.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }



    @Override
    protected void onStart() {
        AppLog.printLog(MplSplashScreenActivity.TAG, AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        super.onStart();

    }

    /**
     * Cancels any scheduled navigation and finishes without opening another screen; clearing
     * navigationPending keeps onResume from posting it again.
     */
    public void removeHandler() {
        navigationPending = false;
        handler.removeCallbacks(runnable);
        finish();

    }
}
