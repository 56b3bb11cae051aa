/*
 * Drives the settings screen's permission switches, analytics and functional consent switches, and
 * expandable detail texts. checkPermissions reads the current runtime grants, sets the location or
 * camera switch to match, stores the result in preferences, and for location also pushes the
 * stored flag to ProximityObserver. The two on...Selected handlers either show a notice when
 * access is already granted or fall through to checkPermissions with a permission request. The
 * consent switch handlers save the switch state and post a SettingsOptionEvent on EventBus so
 * other components can react.
 */
package com.obrelia.mplframework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.SettingsOptionEvent;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppSettingUtils {

    /**
     * Request codes passed to requestPermissions; the grant result is delivered to the activity's
     * onRequestPermissionsResult with the matching code, not to this class.
     */
    private final static int REQUEST_ALLOW_LOCATION = 10;
    private final static int REQUEST_ALLOW_CAMERA = 11;

    /**
     * Checks both permissions first, then acts only on the kinds selected by locationCheck and
     * cameraCheck. When permissionRequired is true, context must be an Activity because of the
     * cast. The switch passed for an unchecked kind may be null because it is never touched.
     */
    public static void checkPermissions(Context context, boolean locationCheck, boolean cameraCheck, boolean permissionRequired, SwitchCompat locationSwitch, SwitchCompat cameraSwitch) {
        int result_loc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        int result_camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        if (locationCheck) {

            if (result_loc != PackageManager.PERMISSION_GRANTED) {

                // The request is asynchronous, so the switch below is set off right away whatever
                // the user later chooses; a grant is reflected only when this method runs again.
                if (permissionRequired)
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_ALLOW_LOCATION);
                locationSwitch.setChecked(false);
                logAllowLocationEvent(locationSwitch.isChecked());
                // Saves the flag and then reads it back from preferences into the "entering"
                // extra. With the permission denied the extra is false, and in the else branch it
                // is true.
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", false);
                Intent intent = new Intent();
                intent.putExtra("entering", PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));
                ProximityObserver.getInstance().updateValue(intent);
            } else {

                locationSwitch.setChecked(true);
                logAllowLocationEvent(locationSwitch.isChecked());
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
                Intent intent = new Intent();
                intent.putExtra("entering", PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));
                ProximityObserver.getInstance().updateValue(intent);
            }
        }
        // Camera state goes to SettingsPreferences rather than PreferenceUtil, and only a granted
        // camera logs an analytics event.
        if (cameraCheck) {
            if (result_camera != PackageManager.PERMISSION_GRANTED) {

                if (permissionRequired)
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_ALLOW_CAMERA);
                cameraSwitch.setChecked(false);
                SettingsPreferences.getInstance(context).saveBooleanParam("is_camera_access_allowed", false);
            } else {
                cameraSwitch.setChecked(true);
                AnalyticsTracker.get().settingsCameraEnable();
                SettingsPreferences.getInstance(context).saveBooleanParam("is_camera_access_allowed", true);
            }
        }
    }

    /**
     * Opens the system app-details settings screen for this package, built from the "package:"
     * data URI. Any failure to start it, such as no matching activity, is caught and only printed.
     */
    public static void goToNotificationSettings(Context context) {

        try {

            Intent intent = new Intent();

            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            intent.putExtra("app_package", context.getPackageName());

            intent.putExtra("app_uid", context.getApplicationInfo().uid);

            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setData(Uri.parse("package:" + context.getPackageName()));

            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reports the location switch state to analytics.
     */
    public static void logAllowLocationEvent(boolean locationCheck) {
        AnalyticsTracker.get().acctLocSettings(locationCheck);
    }

    /**
     * Reads the stored camera flag rather than the live permission. When it is already true, the
     * user is shown an alert, the switch is kept on and a camera-disable event is logged.
     * Otherwise checkPermissions runs for camera only and asks for it.
     */
    public static void onCameraAccessSelected(Context context, SwitchCompat locationSwitch, SwitchCompat cameraSwitch) {
        if (SettingsPreferences.getInstance(context).getBooleanParam("is_camera_access_allowed")) {
            DialogUtils.showAlert((Activity) context, null, $InternalALPlugin.getStringNoDefaultValue(context, R.string.setting_turnoff_msg), $InternalALPlugin.getStringNoDefaultValue(context, R.string.ok_btn),
                    null, null, null, R.style.alertDialogThemeNectar);
            cameraSwitch.setChecked(true);
            AnalyticsTracker.get().settingsCameraDisable();
        } else {
            checkPermissions(context, false, true, true, locationSwitch, cameraSwitch);
        }
    }

    /**
     * Works like onCameraAccessSelected but for location, keyed on the IS_GEO_LOCATION_SET
     * preference.
     */
    public static void onLocationServiceOptionSelected(Context context, SwitchCompat locationSwitch, SwitchCompat cameraSwitch) {
        // Marked shown before branching, so it is set even when only the alert appears.
        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);
        if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            DialogUtils.showAlert((Activity) context, null, $InternalALPlugin.getStringNoDefaultValue(context, R.string.setting_turnoff_msg), $InternalALPlugin.getStringNoDefaultValue(context, R.string.ok_btn),
                    null, null, null, R.style.alertDialogThemeNectar);
            locationSwitch.setChecked(true);
            logAllowLocationEvent(locationSwitch.isChecked());
        } else {
            checkPermissions(context, true, false, true, locationSwitch, cameraSwitch);
        }
    }

    /**
     * Acts on the switch's state after the user's tap. Both branches save ANALYTICS_PERFORMANCE
     * and post event id 101. Only enabling logs analyticsEnable and may send an update.
     */
    public static void onSwitchAnalytics(Activity context, SwitchCompat analyticsSwitch) {
        if (!analyticsSwitch.isChecked()) {
            analyticsSwitch.setChecked(false);
            PreferenceUtil.instance().saveBooleanParam("ANALYTICS_PERFORMANCE", false);
            EventBus.getDefault().post(new SettingsOptionEvent(101));
        } else {
            PreferenceUtil.instance().saveBooleanParam("ANALYTICS_PERFORMANCE", true);
            EventBus.getDefault().post(new SettingsOptionEvent(101));
            AnalyticsTracker.get().analyticsEnable();
            // Only for the Bene product type with an active session, the user id is added under
            // "LID" to the list from CommonUtils.getEventList before it is sent as
            // "AnalyticsEnabled".
            if (Utility.isProductTypeBene()) {
                List<EventDataList> eventDataArrayList = CommonUtils.getEventList();
                if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                    eventDataArrayList.add(new EventDataList("LID", PreferenceUtil.instance().getStringParam("USER_ID")));
                    CommonUtils.updateMWise("AnalyticsEnabled", eventDataArrayList);
                }
            }
        }
    }

    /**
     * Logs the new switch state first. It then saves FUNCTIONAL and posts event id 100 in both
     * branches, mirroring the analytics handler.
     */
    public static void onSwitchFunctional(SwitchCompat functionalSwitch) {
        AnalyticsTracker.get().settingsFunctional(functionalSwitch.isChecked());
        if (!functionalSwitch.isChecked()) {
            functionalSwitch.setChecked(false);
            PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", false);
            EventBus.getDefault().post(new SettingsOptionEvent(100));
        } else {
            PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", true);
            EventBus.getDefault().post(new SettingsOptionEvent(100));
        }
    }


    /**
     * Replaces the text with a spannable version that has a clickable, underlined white
     * privacy-notice link. The text comes from the detail string chosen by isLink and is bolded
     * over the range Utility derives from that string and the link text.
     */
    private static void setTextUserConsent(Context context, TextView textView, boolean isLink) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link animates the text view and opens the browser through
                // CommonUtils with the argument 2.
                Utility.applyBtnAnimation(textView);
                CommonUtils.launchBrowser(2, context);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.white));
                ds.setUnderlineText(true);
            }
        };

        Spannable spanAnalytics = CommonUtils.setSpannableString(clickableSpan, textView,
                isLink ? $InternalALPlugin.getStringNoDefaultValue(context, R.string.title_analytics_details_more) : $InternalALPlugin.getStringNoDefaultValue(context, R.string.title_analytics_details_less), $InternalALPlugin.getStringNoDefaultValue(context, R.string.action_privacy_notice_setting), R.color.white, true, context);

        // Looks up the same strings used to build the span so the bold range matches the text
        // actually shown.
        final String toShowStartFrom = $InternalALPlugin.getStringNoDefaultValue(context, isLink ? R.string.title_analytics_details_more : R.string.title_analytics_details_less);
        final String toShowEndBefore = $InternalALPlugin.getStringNoDefaultValue(context, R.string.action_privacy_notice_setting);

        int startIndex = com.obrelia.mplframework.utils.Utility.findStartIndex(toShowStartFrom, toShowEndBefore);
        int endIndex = com.obrelia.mplframework.utils.Utility.findLastIndex(toShowStartFrom, toShowEndBefore);
        spanAnalytics.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Clears any click listener so a tap on the view is not handled twice. LinkMovementMethod
        // is what lets the ClickableSpan receive the tap.
        textView.setOnClickListener(null);
        textView.setText(spanAnalytics, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Toggles the analytics detail text by comparing the label with the "view more" string. Any
     * other label text, including a changed locale string, takes the collapse branch.
     */
    public static void updateTextViewMoreAnalytics(Context context, TextView view, TextView textViewDetails) {
        String currentText = view.getText().toString();
        if (currentText.equals($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_more))) {
            textViewDetails.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.title_analytics_details_more));
            view.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_less));
            if (com.obrelia.mplframework.utils.Utility.isProductTypeGermany() || com.obrelia.mplframework.utils.Utility.isProductTypeBene()) {
                // For Germany and Bene builds, the plain text just set is replaced with the linked
                // and bolded version of the same string.
                setTextUserConsent(context, textViewDetails, true);
            }
        } else {
            textViewDetails.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.title_analytics_details_less));
            view.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_more));
            if (com.obrelia.mplframework.utils.Utility.isProductTypeGermany() || com.obrelia.mplframework.utils.Utility.isProductTypeBene()) {
                setTextUserConsent(context, textViewDetails, false);
            }
        }
    }

    /**
     * Same toggle as updateTextViewMoreAnalytics, using the functional detail strings and never
     * adding a link.
     */
    public static void updateTextViewMoreFunctional(Context context, TextView view, TextView textViewDetails) {
        String currentText = view.getText().toString();
        if (currentText.equals($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_more))) {
            textViewDetails.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.title_functional_details_more));
            view.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_less));
        } else {
            textViewDetails.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.title_functional_details_less));
            view.setText($InternalALPlugin.getStringNoDefaultValue(context, R.string.action_view_more));
        }
    }

}
