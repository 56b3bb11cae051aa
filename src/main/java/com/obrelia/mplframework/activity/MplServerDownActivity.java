/*
 * Keeps the user on a maintenance screen and sends them to MplBaseActivity when it is time to
 * leave. The screen exits through the continue button or through callIntent. callIntent runs when
 * a ServerDownEvent with status false arrives over EventBus, or from the check run on each resume.
 * That check first compares the configured minimum app version with the app's own version and may
 * show the force-upgrade dialog instead. EventBus registration happens in onResume and
 * unregistration in onDestroy, so events reach the activity from its first resume until it is
 * destroyed. Title and description text can come from intent extras, and on SDK 35 and above the
 * system bar insets are applied as padding.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.ServerDownEvent;
import com.obrelia.mplframework.utils.Utility;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * Shows the downtime screen while the server is not available.
 */
public class MplServerDownActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MplServerDownActivity";
    private TextView mHeaderTv;
    private Button mCoutinue;
    /**
     * Root layout that receives the system bar padding on SDK 35 and above.
     */
    private RelativeLayout rlServerDownTime;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_downtime);
        // A maintenance event is sent to the analytics tracker every time the activity is created,
        // including after a recreation.
        AnalyticsTracker.get().appMaintanance();
        initUI();
        // Insets are handled only on SDK 35 and above, where apps targeting that level are drawn
        // edge to edge.
        if(Build.VERSION.SDK_INT >= 35){
            handleViewGroupInsetForEdgeToEdge(rlServerDownTime);
        }
        intializeFilters();
        TextView msgTv = (TextView) findViewById(R.id.server_down_desc);
        TextView titleTv = (TextView) findViewById(R.id.server_down_title);
        mCoutinue.setOnClickListener(this);
        Bundle _bundle = getIntent().getExtras();
        if (_bundle != null) {
            // Only the description setText is governed by this if. The title check below runs
            // whenever extras exist, despite its indentation. Empty strings leave the layout's
            // text unchanged.
            if (!_bundle.getString("App Maintenance Desc").isEmpty())
                msgTv.setText(_bundle.getString("App Maintenance Desc"));
                if (!_bundle.getString("App Maintenance Title").isEmpty()) {
                    titleTv.setText(_bundle.getString("App Maintenance Title"));
                }
            }
        }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initUI() {
        mHeaderTv = (TextView) findViewById(R.id.header_text);
        rlServerDownTime = (RelativeLayout) findViewById(R.id.rlServerDownTime);
        mCoutinue = (Button) findViewById(R.id.location_continue_btn);
        // The header comes from the maintenance title resource through Sydalio.getString with an
        // empty default, and onResume sets it again.
        mHeaderTv.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_title_text), ""));
        // Status bar darkening and hiding the continue button depend on the product type. For UK
        // both apply, so UK users leave only through the event or the resume check.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(MplServerDownActivity.this, R.color.notification_status_bar);
        }

        if (Utility.isProductTypeUk()) {
            try {
                if (mCoutinue != null) {
                    mCoutinue.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                AppLog.printLog(MplServerDownActivity.TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex.getMessage());
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.location_continue_btn) {
            // Continue opens MplBaseActivity and finishes this screen. No server status is checked
            // here.
            Intent hockeyIntent = new Intent(this, MplBaseActivity.class);
            startActivity(hockeyIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //do nothing.
    }



    // Builds the network change filter; it is not registered anywhere
    private void intializeFilters() {
        IntentFilter filter_activityConnectionStateChangeUpdated = new IntentFilter();
        filter_activityConnectionStateChangeUpdated.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter_activityConnectionStateChangeUpdated.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }


    public void callIntent() {
        // Shared exit used by onEvent and forceUpgradeForAppMaintenance. Finishing keeps the
        // maintenance screen off the back stack.
        Intent homeIntent = new Intent(this, MplBaseActivity.class);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Runs on every resume. A minimum version above the app version shows the force-upgrade
     * dialog; otherwise, when isSplashed is false and the maintenance text is not empty, the app
     * returns home. The versions are compared number by number, as MplCoreActivity does, so
     * "2.10" is above "2.9". Any parse or config error is only logged.
     */
    private void forceUpgradeForAppMaintenance() {
        try {
            boolean isForceUpgradeNeeded = false;
            String minAppVersion = ConfigManager.get("splashAndForceUpgrade", "minimumAppVersion");
            String[] minAppVer = minAppVersion.split("\\.");
            String authAppVersion = $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_version_number);
            String[] authAppVer = authAppVersion.split("\\.");

            // Only the leading parts present in both versions are compared, and the first part
            // that differs decides. A minimum of 3.1.0 against an app version of 3.0.5 gives 0 and
            // then 1, so an upgrade is needed. A minimum of 2.5 against 2.5.1 matches in both
            // compared parts and needs none. A non-numeric part throws NumberFormatException,
            // which is caught below.
            for (int i = 0; i < Math.min(minAppVer.length, authAppVer.length); i++) {
                int diff = Integer.parseInt(minAppVer[i]) - Integer.parseInt(authAppVer[i]);
                if (diff != 0) {
                    isForceUpgradeNeeded = diff > 0;
                    break;
                }
            }
            // The dialog appears only if the upgrade text resource is not empty. When it is empty,
            // the maintenance check below runs even though an upgrade is needed.
            if (isForceUpgradeNeeded && !TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.app_upgrade_desc_text))) {
                FirstFuelApplication.getInstance().showForceUpgdradeDialog($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_upgrade_desc_text));
                return;
            } else {
                // Boolean.parseBoolean is true only for "true" in any letter case, so a missing or
                // different isSplashed value counts as false.
                if(!Boolean.parseBoolean(ConfigManager.get("splashAndForceUpgrade", "isSplashed"))){
                    if (!TextUtils.isEmpty(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_desc_text), ""))) {
                        callIntent();
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the subscription that onResume registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void handleViewGroupInsetForEdgeToEdge(ViewGroup viewGroup) {
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left and right insets are added to the existing padding, while top and bottom
            // replace it. Returning CONSUMED stops child views from receiving the insets.
            v.setPadding(systemBarsInsets.left + v.getPaddingLeft(), systemBarsInsets.top, systemBarsInsets.right + v.getPaddingRight(), systemBarsInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerDownEvent event) {
        if (!event.getStatus()) {
            callIntent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header text is set again on every resume, as well as in initUI.
        mHeaderTv.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_title_text), ""));
        // The isRegistered guard is needed because onResume runs many times, and EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration, so the screen can exit on resume without a ServerDownEvent.
        forceUpgradeForAppMaintenance();
    }
}
