package com.obrelia.mplframework.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * Asks for the notification permission on Android 13 and later, once, before the main screen.
 * CommonUtils.screenNavigation and the tutorial open it; whatever the user answers, the screen is
 * marked as shown and the user goes on to MplBaseActivity. A denial is remembered, so that
 * screenNavigation can clear it again when the permission is granted later in the settings.
 */
public class MplAllowNotificationActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Any value works, as long as onRequestPermissionsResult checks the same one.
     */
    private static final int REQUEST_POST_NOTIFICATIONS = 33;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_allow_notifications);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView title = findViewById(R.id.description1);
        TextView message = findViewById(R.id.description2);
        TextView note = findViewById(R.id.description3);
        $InternalALPlugin.setText(title, R.string.notify_popup_title);
        $InternalALPlugin.setText(message, R.string.notify_permission_popup_msg);
        $InternalALPlugin.setText(note, R.string.allow_notification_settings_note);
        TextView allowButton = findViewById(R.id.btnStartAnotherActivity);
        $InternalALPlugin.setText(allowButton, R.string.allow_notification_btn_txt);
        // Repeated taps within a second are ignored, so the system prompt is asked for once.
        allowButton.setOnClickListener(new OnSingleClickListener(this, 1000));
    }

    @Override
    public void onClick(View view) {
        // S_V2 is API 32, so the prompt is asked for only on API 33 and later, where
        // POST_NOTIFICATIONS is a runtime permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS);
        } else {
            // Already granted (or no runtime permission on this version): nothing to ask.
            navigateToBaseActivity(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_POST_NOTIFICATIONS) {
            // An empty result means the request was cancelled; it is stored as denied. The user
            // goes on either way.
            navigateToBaseActivity(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onBackPressed() {
        // Back doesn't return to the previous screen. It counts as a refusal and goes on to the
        // main screen.
        navigateToBaseActivity(true);
    }

    /**
     * The prompt is shown only once; a refusal, or leaving with back, is stored as denied.
     */
    private void navigateToBaseActivity(boolean denied) {
        // This is saved before leaving, so the prompt isn't shown again on the next start.
        PreferenceUtil.instance().saveBooleanParam("IS_NOTIFICATION_SHOWN", true);
        PreferenceUtil.instance().saveBooleanParam("notification_permission_denied", denied);
        startActivity(new Intent(this, MplBaseActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The screen is finished so back from the main screen doesn't come back here.
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
