/*
 * Static helpers that the app's screens share: product-type and loyalty checks, network and device
 * queries, the one shared progress dialog and alerts, error-response handling, field validation,
 * text and number formatting, saved time stamps and profile-completion state, and AES, RSA and
 * SHA-256 helpers for request values. Several helpers keep state in static fields, namely the
 * progress dialog with its cancellable call, the banner dialog and the outside-UK dialog, so each
 * of these is shown at most once at a time across all screens. Persistent state goes through
 * PreferenceUtil.instance(), where a missing string reads as "null", and many checks here compare
 * against that text. Error handlers in turn use the alert helpers, which hide the progress dialog
 * before an alert is shown.
 */
package com.obrelia.mplframework.utils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.work.WorkManager;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.payment.DefaultPaymentResponseListener;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Static helpers shared by the screens: product and loyalty checks, validations, alerts and the
 * progress dialog, formatting, and the small crypto the requests need.
 */
public final class Utility {

    /**
     * Tag passed to every AppLog call in this class.
     */
    private static final String TAG = "Utility";
    /**
     * One day in milliseconds (86,400,000); a long, so multiples such as 30 days (2,592,000,000)
     * don't overflow an int.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Any character that is not an ASCII letter or digit counts as special, including a space and
     * accented letters such as "é".
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^A-Za-z0-9]");
    /**
     * Same as SPECIAL_CHAR but a plain space is not special, for fields where spaces are allowed.
     */
    private static final Pattern SPECIAL_CHAR_NO_SPACE = Pattern.compile("[^A-Za-z0-9 ]");

    /**
     * The one progress dialog shown across all screens; showing a new one first dismisses the old,
     * and hideProgressDialog sets it back to null.
     */
    private static CustomProgressDialog sProgressDialog;
    /**
     * The call cancelled when the user backs out of a cancelable progress dialog; cleared together
     * with the dialog.
     */
    private static Call<?> sProgressCall;
    /**
     * Non-null while the banner dialog is up; showBannerPopup does nothing until hideBannerPopUp
     * clears it.
     */
    private static AlertDialog sBannerDialog;
    /**
     * The outside-UK dialog currently shown, kept so the next one or hideOutsideUkPopUp can
     * dismiss it.
     */
    private static AlertDialog sOutsideUkDialog;
    /**
     * Launch time in milliseconds, also stored under APP_START_TIME by setStartTime.
     */
    private static long sStartTime;

    /**
     * Drops emoji and other symbols outside the Basic Multilingual Plane's letters.
     */
    public static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        // By the InputFilter contract, returning "" drops the whole inserted chunk and null keeps
        // it unchanged, so a pasted text with a single emoji is refused entirely. Code points
        // beyond the BMP arrive as surrogate pairs, so every such character is caught, and
        // OTHER_SYMBOL catches BMP symbols such as "☀".
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };
    /**
     * As EMOJI_FILTER, and also refuses spaces (e-mail fields).
     */
    public static final InputFilter EMOJI_FILTERS = (source, start, end, dest, dstart, dend) -> {
        // Same check as EMOJI_FILTER plus any whitespace, so typing or pasting "a b" is refused as
        // a whole.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || Character.isWhitespace(source.charAt(i))) {
                return "";
            }
        }
        return null;
    };
    /**
     * Lets through printable ASCII only.
     */
    public static final InputFilter EMOJI_ASCII_PRINTABLE_FILTER = (source, start, end, dest, dstart, dend) ->
            isAsciiPrintable(source.subSequence(start, end).toString()) ? null : "";
    /**
     * Lets through letters, digits and spaces only.
     */
    public static final InputFilter FILTER_RESTRICT_SPECIAL_CHARACTER = (source, start, end, dest, dstart, dend) -> {
        // Character.isLetterOrDigit is Unicode-aware, so accented or non-Latin letters pass here,
        // unlike with the SPECIAL_CHAR pattern; a deletion has an empty source and always passes.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c)) {
                return "";
            }
        }
        return null;
    };

    /**
     * Only static members; never instantiated.
     */
    private Utility() {
    }

    // ---- product type and loyalty state -------------------------------------------------------

    /**
     * The product type from config (network.productType), else the host's SdkConfig.
     */
    private static int productType() {
        // Without an application or SDK config the fallback is -1, which matches none of the
        // isProductType checks, so all of them return false.
        int sdkType = FirstFuelApplication.getInstance() != null && FirstFuelApplication.getInstance().getSdkConfig() != null
                ? FirstFuelApplication.getInstance().getSdkConfig().getProductType() : -1;
        try {
            // The config value wins over the host's setting; a config value that isn't a number
            // falls back to the SDK's type.
            return ConfigManager.getInteger("network", "productType", sdkType);
        } catch (NumberFormatException e) {
            return sdkType;
        }
    }

    /**
     * Each product-type check reads config again, so a config change takes effect on the next
     * call; 0 to 5 each map to exactly one check.
     */
    public static boolean isProductType0() {
        return productType() == 0;
    }

    public static boolean isProductType2() {
        return productType() == 2;
    }

    public static boolean isProductTypeUk() {
        return productType() == 1;
    }

    public static boolean isProductTypeNorway() {
        return productType() == 3;
    }

    public static boolean isProductTypeGermany() {
        return productType() == 4;
    }

    public static boolean isProductTypeBene() {
        return productType() == 5;
    }

    /**
     * The three state checks read the application's current loyalty state on every call; any other
     * value makes all three false.
     */
    public static boolean isState1() {
        return FirstFuelApplication.getInstance().getLoyaltyState() == 1;
    }

    public static boolean isState2() {
        return FirstFuelApplication.getInstance().getLoyaltyState() == 2;
    }

    public static boolean isState3() {
        return FirstFuelApplication.getInstance().getLoyaltyState() == 3;
    }

    /**
     * Nectar is offered in loyalty states 2 (club card and Nectar) and 3 (Nectar only).
     */
    public static boolean getNectarStatus() {
        return isState2() || isState3();
    }

    public static boolean getOfferRedeemStatus() {
        // A missing flag gives null and so false; only the text "true" in any case turns the
        // feature on.
        return returnBoolean(ConfigManager.get("featureFlags", "offersEarnRedeemEnabled"));
    }

    public static boolean returnBoolean(String value) {
        // Surrounding spaces are trimmed first: " TRUE " gives true, while "yes" or "1" give
        // false.
        return value != null && Boolean.parseBoolean(value.trim());
    }

    public static int returnInteger(String value) {
        try {
            // The text is read as a float and rounded half up: "2.6" gives 3, "2.5" gives 3,
            // "-2.5" gives -2; null or "abc" give 0.
            return value == null ? 0 : Math.round(Float.parseFloat(value.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- activity, network, device --------------------------------------------------------------

    public static boolean isActivityNotFinishing(Activity activity) {
        // Both checks are needed: a destroyed activity may not report finishing, and touching
        // either one's window leads to failures.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // No context or no connectivity service counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected network info is taken first; otherwise the active network's capabilities
        // must include internet.
        if (info != null && info.isConnected()) {
            return true;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * A stable id of this installation on this device.
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is the device's id for this app; an empty one falls back to an id generated
        // here.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            PreferenceUtil preferences = PreferenceUtil.getInstance(context);
            // The generated UUID is stored under DEVICE_ID so later calls return the same one;
            // PreferenceUtil.clearPreference wipes it unless a caller writes it back, and a new
            // one is made afterwards.
            id = preferences.getStringParam("DEVICE_ID", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                preferences.saveStringParam("DEVICE_ID", id);
            }
        }
        return id;
    }

    /**
     * Records which fingerprint API the device offers (for PreferenceUtil.getTouchIdVendor) and
     * whether a fingerprint can be used.
     */
    public static boolean isTouchIdEnabled(Activity activity) {
        // Only strong (class 3) biometrics count; weak face unlock alone reports unavailable.
        androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(activity);
        boolean available = manager.canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
        // This path records vendor 2 when a strong biometric is usable and 0 otherwise.
        PreferenceUtil.setTouchIdVendor(available ? 2 : 0);
        return available;
    }

    public static boolean isLocationGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Location permission granted and a location provider on.
     */
    public static boolean isLocationOrGpsEnabled(Activity activity) {
        // Either fine or coarse permission is enough.
        boolean permitted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS or network location must be on; isLocationGpsEnabled above checks GPS only and needs
        // no permission.
        return permitted && manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing happens.
        View view = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void darkenStatusBar(Activity activity, int colorRes) {
        // Skips finishing or destroyed activities whose window is going away.
        if (isActivityNotFinishing(activity)) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Keeps the screen out of screenshots and the recent-apps preview.
     */
    public static void makeWindowSecured(Activity activity) {
        // FLAG_SECURE is both value and mask here, so only that flag changes; makeWindowAccessible
        // clears it again.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void makeWindowAccessible(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static int dpToPx(Context context, int dp) {
        // Uses the display density: 16 dp at density 2.0 gives 32 px, at 2.625 gives 42 (42.0
        // rounded).
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void setMarginLeftView(View view, int marginDp) {
        // Only views whose layout params carry margins change; others are left as they are.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = dpToPx(view.getContext(), marginDp);
            view.setLayoutParams(params);
        }
    }

    public static void launchPlayStore(Context context, String packageName) {
        try {
            // Tries the store app's market scheme first; when no app can open it, the store's web
            // page opens in a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void cancelNotificationWorkManager(Context context) {
        // cancelAllWork stops every WorkManager job of the app, not only notification jobs.
        WorkManager.getInstance(context).cancelAllWork();
    }

    public static void clearTwitterCookies() {
        // All cookies of every site in the app's web views are removed; flush writes the removal
        // to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * The X-App-DeviceLanguage value for a device locale such as "de_DE".
     */
    public static String setDeviceLanguage(String locale) {
        // Matching is on the lower-cased prefix and order matters: "nl_BE" must hit the "nl_be"
        // test before the plain "nl" one, else it would become "nl-NL". "no_NO" gives "nb-NO", and
        // anything unknown, such as "es_ES", or null gives "en-US".
        String value = locale == null ? "" : locale.toLowerCase(Locale.ROOT);
        if (value.startsWith("de")) {
            return "de-De";
        } else if (value.startsWith("nb") || value.startsWith("no")) {
            return "nb-NO";
        } else if (value.startsWith("nl_be")) {
            return "nl_be";
        } else if (value.startsWith("nl")) {
            return "nl-NL";
        } else if (value.startsWith("fr")) {
            return "fr";
        }
        return "en-US";
    }

    // ---- progress dialog and alerts -------------------------------------------------------------

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, null);
    }

    public static void showProgressDialog(Context context, String message) {
        // A null context or a finishing activity gets no dialog, which avoids showing a window for
        // a screen that is going away.
        if (context == null || (context instanceof Activity && !isActivityNotFinishing((Activity) context))) {
            return;
        }
        // Dismisses any dialog still up so at most one progress dialog exists; this also clears
        // sProgressCall.
        hideProgressDialog();
        try {
            sProgressDialog = new CustomProgressDialog(context, message);
            // Not cancelable by default; the call-taking variants change this after showing.
            sProgressDialog.setCancelable(false);
            sProgressDialog.show();
        } catch (RuntimeException e) {
            // A show that fails is logged and leaves no dialog, so checkLoaderStatus reports
            // hidden.
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            sProgressDialog = null;
        }
    }

    /**
     * With cancelable set, backing out of the dialog cancels the running call.
     */
    public static void showProgressDialog(Context context, Call<?> call, boolean cancelable) {
        // The call must be stored after showing, because showing hides the previous dialog, which
        // sets sProgressCall to null.
        showProgressDialog(context);
        sProgressCall = call;
        if (sProgressDialog != null) {
            sProgressDialog.setCancelable(cancelable);
            // The listener reads sProgressCall when the dialog is cancelled, so it cancels
            // whichever call is stored at that moment.
            sProgressDialog.setOnCancelListener(dialog -> {
                if (sProgressCall != null) {
                    sProgressCall.cancel();
                }
            });
        }
    }

    public static void showProgressDialog(Context context, String message, Call<?> call, boolean cancelable) {
        // Shows the message variant and stores the call for the same reason as above; only
        // cancelability is set here.
        showProgressDialog(context, message);
        sProgressCall = call;
        if (sProgressDialog != null) {
            sProgressDialog.setCancelable(cancelable);
        }
    }

    public static void hideProgressDialog() {
        try {
            // Dismissing a dialog whose window is already gone can throw; that is logged and the
            // state is still cleared.
            if (sProgressDialog != null && sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
        } catch (RuntimeException e) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Both fields are cleared even after a failed dismiss, so the next show starts fresh.
        sProgressDialog = null;
        sProgressCall = null;
    }

    /**
     * True while the progress dialog is hidden.
     */
    public static boolean checkLoaderStatus() {
        // True also when no dialog has ever been shown.
        return sProgressDialog == null || !sProgressDialog.isShowing();
    }

    public static void dismissDialog(Activity activity) {
        hideProgressDialog();
    }

    private static String okText(Context context) {
        // Text of the OK button used by every single-button alert here.
        return $InternalALPlugin.getStringNoDefaultValue(context, R.string.global_ok_btn_txt);
    }

    public static void showAlertMessage(Context context, String message) {
        showAlertMessage(context, message, "");
    }

    public static void showAlertMessage(Context context, String message, String title) {
        showAlertMessage(context, message, title, (dialog, which) -> dialog.dismiss());
    }

    public static void showAlertMessage(Context context, String message, String title, DialogInterface.OnClickListener listener) {
        // An activity gets a styled dialog, shown after the progress dialog is hidden so it is not
        // left under the loader; any other non-null context gets a long toast; null shows nothing.
        if (context instanceof Activity) {
            hideProgressDialog();
            DialogUtils.showAlert((Activity) context, title, message, okText(context), listener, null, null, R.style.alertDialogThemeCustom);
        } else if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showAlertMessage(Activity activity, String message, String title, DialogInterface.OnClickListener listener, int styleId) {
        // Same as above with a caller-chosen style; the activity must be non-null.
        hideProgressDialog();
        DialogUtils.showAlert(activity, title, message, okText(activity), listener, null, null, styleId);
    }

    public static void showNetworkFailureAlertMessage(Context context) {
        showAlertMessage(context, $InternalALPlugin.getStringNoDefaultValue(context, R.string.network_error_prompt2));
    }

    public static void showNetworkFailureAlertMessage(Activity activity, boolean finishOnOk) {
        // With finishOnOk set, pressing OK also closes the screen, for screens that can't work
        // without the failed load.
        showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2), "", (dialog, which) -> {
            dialog.dismiss();
            if (finishOnOk) {
                activity.finish();
            }
        });
    }

    /**
     * Logs which screen's call failed, then shows the network error.
     */
    public static void showNetworkFailureAlertMessage(Activity activity, String errorMessage, String screenName) {
        // The screen name goes in the class-name slot of the log line so the failing screen can be
        // found.
        AppLog.printLog(TAG, screenName, AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(errorMessage));
        showNetworkFailureAlertMessage(activity);
    }

    public static void showCustomToastMessage(Context context, String message) {
        // Short-duration toast, unlike the long toast showAlertMessage uses for non-activity
        // contexts.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The guest receipt screen's "no digital receipt" question (its only caller): yes ends the
     * guest checkout on the thank-you screen, no stays for an e-mail address; both answers are
     * logged.
     */
    public static void showCustomPopupWithTwoButtons(Activity activity, String message, String title, String positiveText,
                                                     String negativeText, boolean cancelable) {
        android.app.Dialog popup = DialogUtils.showAlert(activity, title, message, positiveText, (dialog, which) -> {
            dialog.dismiss();
            com.obrelia.mpl.analytics.AnalyticsTracker.get().guestSkipReceiptScreenOpt(true);
            activity.startActivity(new Intent(activity, com.obrelia.mplframework.activity.MplGCOThankYouActivity.class));
            activity.finish();
        }, negativeText, (dialog, which) -> {
            dialog.dismiss();
            com.obrelia.mpl.analytics.AnalyticsTracker.get().guestSkipReceiptScreenOpt(false);
        }, R.style.alertDialogThemeCustom);
        // A null dialog means DialogUtils showed nothing, so there is nothing to configure.
        if (popup != null) {
            popup.setCancelable(cancelable);
        }
    }

    public static void showDialogToEnableCamera(Activity activity) {
        DialogUtils.showAlert(activity, "", $InternalALPlugin.getStringNoDefaultValue(activity, R.string.msg_allow_camera),
                okText(activity), (dialog, which) -> {
                    // Opens this app's system settings page, where the camera permission can be
                    // granted after being refused.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_cancel_btn_txt),
                (dialog, which) -> dialog.dismiss(), R.style.alertDialogThemeCustom);
    }

    public static void showOutsideUkPopUp(Context context, String message) {
        // An older dialog is always dismissed, even when this context is not an activity and no
        // new one is shown.
        hideOutsideUkPopUp();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        sOutsideUkDialog = DialogUtils.showAlert(activity, "", message, okText(activity), (dialog, which) -> dialog.dismiss(),
                null, null, R.style.alertDialogThemeCustom);
    }

    public static void hideOutsideUkPopUp() {
        if (sOutsideUkDialog != null && sOutsideUkDialog.isShowing()) {
            sOutsideUkDialog.dismiss();
        }
        sOutsideUkDialog = null;
    }

    /**
     * The broadcast banner of the session response, shown once per launch.
     */
    public static void showBannerPopup(Activity activity) {
        CommonResponse response = FirstFuelApplication.getInstance().getSessionValidationResponse();
        // Nothing shows when the screen is going away, the session has no message, or a banner is
        // already up.
        if (!isActivityNotFinishing(activity) || response == null || response.getMessage() == null || sBannerDialog != null) {
            return;
        }
        // OK goes through hideBannerPopUp, which clears the field; until then further calls are
        // ignored.
        sBannerDialog = DialogUtils.showAlert(activity, "", response.getMessage(), okText(activity),
                (dialog, which) -> hideBannerPopUp(), null, null, R.style.alertDialogThemeCustom);
    }

    public static void hideBannerPopUp() {
        if (sBannerDialog != null && sBannerDialog.isShowing()) {
            sBannerDialog.dismiss();
        }
        sBannerDialog = null;
    }

    /**
     * Asks whether to cancel the running transaction; yes closes the screen.
     */
    public static void showTransactionCancelPopUp(Activity activity, boolean clearTask) {
        // OK ends the screen: with clearTask every activity of this task below it in the affinity
        // finishes as well; cancel only dismisses.
        DialogUtils.showAlert(activity, "", $InternalALPlugin.getStringNoDefaultValue(activity, R.string.transaction_cancelled_title),
                $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt), (dialog, which) -> {
                    dialog.dismiss();
                    if (clearTask) {
                        activity.finishAffinity();
                    } else {
                        activity.finish();
                    }
                }, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_cancel_btn_txt),
                (dialog, which) -> dialog.dismiss(), R.style.alertDialogThemeCustom);
    }

    public static void logOutAlert(Activity activity, String message) {
        // Plain alert with no title; closing it does not log out by itself.
        showAlertMessage(activity, message);
    }

    // ---- error handling of responses ------------------------------------------------------------

    /**
     * Shows the message of an error response: the body's, or the error body's parsed as a
     * CommonResponse, or the generic network error.
     */
    public static void handleErrorResponse(Context context, Response<?> response) {
        // The message comes from a typed success body if there is one, else from the error body;
        // with neither, or an empty message, the generic network error is shown.
        String message = null;
        if (response != null) {
            Object body = response.body();
            if (body instanceof CommonResponse) {
                message = ((CommonResponse) body).getMessage();
            } else if (body instanceof BaseResponse) {
                message = ((BaseResponse) body).getMessage();
            } else {
                // Used for error responses (body null) and for body types not listed above; a
                // missing or unparseable error body leaves the message null.
                CommonResponse error = parseErrorBody(response);
                if (error != null) {
                    message = error.getMessage();
                    // A 403 whose error body parses is logged with its request URL before the
                    // message is shown.
                    if ("403".equals(String.valueOf(response.code()))) {
                        logEventOnForbidden(context, error, String.valueOf(response.raw().request().url()));
                    }
                }
            }
        }
        if (TextUtils.isEmpty(message)) {
            showNetworkFailureAlertMessage(context);
        } else {
            showAlertMessage(context, message);
        }
    }

    /**
     * The loyalty adapter's error response.
     */
    public static void handleErrorResponse(Context context, com.adapter.loyalty.model.response.offers.CommonResponse response) {
        // Same rule for the loyalty adapter's own response type: an empty message falls back to
        // the network error.
        if (response == null || TextUtils.isEmpty(response.getMessage())) {
            showNetworkFailureAlertMessage(context);
        } else {
            showAlertMessage(context, response.getMessage());
        }
    }

    public static void handleErrorResponse(Activity activity, CommonResponse response, String title) {
        // Used when the caller already has the parsed error; the title goes on the dialog.
        if (response == null || TextUtils.isEmpty(response.getMessage())) {
            showNetworkFailureAlertMessage(activity);
        } else {
            showAlertMessage(activity, response.getMessage(), title);
        }
    }

    public static void handleErrorResponse(Activity activity, String statusCode, String message, String title) {
        if (TextUtils.isEmpty(message)) {
            showNetworkFailureAlertMessage(activity);
        } else {
            showAlertMessage(activity, message, title);
        }
    }

    public static void handleErrorForBaseResponseType(Activity activity, Response<?> response) {
        handleErrorForBaseResponseType(activity, response, "");
    }

    /**
     * Shows the "message" of the response body (any response type), or of its error body, or the
     * network error when there is none.
     */
    public static void handleErrorForBaseResponseType(Activity activity, Response<?> response, String title) {
        String message = null;
        // The body is turned into a JSON tree so a "message" field is found on any response class;
        // for example a body serialising to {"message":"Card declined"} shows "Card declined".
        if (response != null && response.body() != null) {
            JsonElement body = new Gson().toJsonTree(response.body());
            // A missing or JSON-null "message" leaves the message null, so the network error shows
            // instead.
            if (body.isJsonObject() && body.getAsJsonObject().has("message") && !body.getAsJsonObject().get("message").isJsonNull()) {
                message = body.getAsJsonObject().get("message").getAsString();
            }
        } else if (response != null) {
            // No body means an error response; its error body is parsed as a CommonResponse.
            CommonResponse error = parseErrorBody(response);
            message = error != null ? error.getMessage() : null;
        }
        if (TextUtils.isEmpty(message)) {
            showNetworkFailureAlertMessage(activity);
        } else {
            showAlertMessage(activity, message, title);
        }
    }

    public static void handleForbiddenResponse(Context context, Response<CommonResponse> response) {
        // Parsing reads the error body, so it can't be read again by the caller afterwards.
        CommonResponse error = parseErrorBody(response);
        // Falls back to the localised 403 text when the error body has no message.
        String message = error != null && error.getMessage() != null ? error.getMessage()
                : Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(context, R.string.forbidden_403_error_message), "");
        // A refused session (401/403) ends the stored one and leads to the login screen.
        if ((response.code() == 401 || response.code() == 403) && context instanceof Activity) {
            // The application ends the session and opens the login screen with this message; any
            // other code, or a non-activity context, gets a plain alert.
            FirstFuelApplication.getInstance().navigateToLoginScreenOnSessionExpiry((Activity) context, message);
        } else {
            showAlertMessage(context, message);
        }
    }

    public static void errorMessageHandler(Context context, CommonResponse error) {
        // A non-activity context is passed on as null.
        handleErrorResponse(context instanceof Activity ? (Activity) context : null, error, "");
    }

    private static CommonResponse parseErrorBody(Response<?> response) {
        // The error body is read once and closed by try-with-resources; any failure, including
        // malformed JSON, gives null.
        try (ResponseBody errorBody = response.errorBody()) {
            return errorBody == null ? null : GsonUtil.fromJson(errorBody.string(), CommonResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Logs a call that the backend refused with 403.
     */
    public static void logEventOnForbidden(Context context, CommonResponse response, String url) {
        // Log line is "403 ", the URL and the message; a null response leaves only the URL.
        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(),
                "403 " + url + " " + (response != null ? response.getMessage() : ""));
    }

    public static void logEventOnApiBlockedAtWAf(Context context, String entityName) {
        // Logs the entity whose call was blocked at the web application firewall.
        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "blocked at WAF: " + entityName);
    }

    /**
     * After logout: forget the session, keep the fingerprint choice, and reopen the main shell.
     */
    public static void handleLogoutResponse(BaseResponse response, Activity activity, boolean keepTouchId) {
        // Hidden first so the loader does not stay above the relaunched shell.
        hideProgressDialog();
        // The app's own reset to the logged-out state: preferences and the user's data held by
        // the application (e-mail, name, PIN, cards) go; the fingerprint choice is kept.
        CommonUtils.resetToLoginInStatus(activity);
        // Written after the reset, so the fingerprint choice survives the wipe of preferences.
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", keepTouchId);
        Intent intent = new Intent(activity, com.obrelia.mplframework.activity.MplBaseActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the signed-in session, so back can't
        // return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "logged out");
    }

    /**
     * Shows the error page's text in place of a web page that failed to load.
     */
    public static void handleWebViewOnError(View view, Activity activity, boolean finish) {
        hideProgressDialog();
        // Loading empty HTML blanks the web view so the failed page is not left visible under the
        // alert.
        if (view instanceof WebView) {
            ((WebView) view).loadData("", "text/html", "UTF-8");
        }
        // With finish set, OK closes the screen.
        showNetworkFailureAlertMessage(activity, finish);
    }

    // ---- field validation ---------------------------------------------------------------------

    public static void changeEditTextBgWithValidations(Activity activity, EditText editText, TextView errorText, String message) {
        // Red border plus visible error text; hideErrorValidationText restores the normal
        // background and hides the text.
        editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.edittext_redborder));
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    public static void hideErrorValidationText(Activity activity, EditText editText, TextView errorText) {
        editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.edittext_background));
        errorText.setVisibility(View.GONE);
    }

    /**
     * Every PIN box turns red while only one error text is shown.
     */
    public static void changePinEntryBgWithValidations(Activity activity, ArrayList<EditText> pinFields, TextView errorText, String message) {
        for (EditText field : pinFields) {
            field.setBackground(ContextCompat.getDrawable(activity, R.drawable.edittext_redborder));
        }
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    public static void hidePinErrorValidationText(Activity activity, EditText pinField) {
        // Resets one box only; the error text stays until the caller hides it.
        pinField.setBackground(ContextCompat.getDrawable(activity, R.drawable.edittext_background));
    }

    public static boolean isValidEmail(String email) {
        // Spaces around the address are ignored; null is invalid.
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * Eight or more characters with an upper- and a lower-case letter, a digit and a special
     * character.
     */
    public static boolean isValidPassword(String password) {
        // All five checks must pass; for example "Fuel2go!" passes, while "fuel2go!" fails for
        // lack of an upper-case letter.
        return hasAtLeastEightChar(password) && hasUpperCase(password) && hasLowerCase(password)
                && hasNumber(password) && hasSpecialChar(password);
    }

    public static boolean hasAtLeastEightChar(String value) {
        return value != null && value.length() >= 8;
    }

    public static boolean hasUpperCase(String value) {
        // Detects an upper-case letter by whether lower-casing changes the text: "abc1!" is
        // unchanged, so false; "aBc" gives true.
        return value != null && !value.equals(value.toLowerCase(Locale.ROOT));
    }

    public static boolean hasLowerCase(String value) {
        // Mirror of hasUpperCase: lower-case is present when upper-casing changes the text.
        return value != null && !value.equals(value.toUpperCase(Locale.ROOT));
    }

    public static boolean hasNumber(String value) {
        // Matches any single decimal digit anywhere in the text.
        return value != null && value.matches(".*\\d.*");
    }

    public static boolean hasSpecialChar(String value) {
        // find() needs just one non-ASCII-alphanumeric character anywhere; a space or "é" also
        // counts.
        return value != null && SPECIAL_CHAR.matcher(value).find();
    }

    public static boolean hasSpecialCharWithSpaceAllowed(String value) {
        // Like hasSpecialChar but spaces alone don't count: "ab cd" gives false, "ab-cd" true.
        return value != null && SPECIAL_CHAR_NO_SPACE.matcher(value).find();
    }

    public static boolean isContainsOnlyNumbers(String value) {
        // Java's \d is ASCII 0-9 only by default, so the Luhn check below can take charAt minus
        // '0' as a digit; empty text is rejected.
        return value != null && !value.isEmpty() && value.matches("\\d+");
    }

    public static boolean isAsciiPrintable(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Printable ASCII is 32 (space) to 126 (~); an empty string passes, so a deletion is
            // never blocked by the filter above.
            if (c < 32 || c >= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Digits only, 13 to 19 of them, passing the Luhn check.
     */
    public static boolean isValidLoyaltyCardNumber(String number) {
        // Non-digits and lengths outside 13 to 19 fail before the checksum.
        if (!isContainsOnlyNumbers(number) || number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        // Luhn: from the right, every second digit is doubled and 9 taken off when above 9. For
        // "4111111111111111" the doubled digits give 8 plus seven 2s, the rest eight 1s, 30 in
        // all, so it is valid.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /**
     * A national number for the given country calling code: digits only, 9 to 11 of them.
     */
    public static boolean isValidPhoneNumber(String countryCode, String number) {
        // Spaces are removed first: "7700 900123" becomes ten digits and passes, "7700-900123"
        // fails on the dash.
        String digits = replaceSpace(number);
        return isContainsOnlyNumbers(digits) && digits.length() >= 9 && digits.length() <= 11;
    }

    public static void preventPaste(EditText editText) {
        // Turning off long click and selection keeps the copy and paste menu from opening.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        // Returning false from onCreateActionMode stops the selection action mode from starting at
        // all.
        editText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
            }
        });
    }

    // ---- text formatting --------------------------------------------------------------------------

    public static CharSequence fromHtml(String html) {
        // Null becomes empty text; legacy mode puts blank lines between block elements.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Only the first character after a space changes; the rest are kept: "hello  wORLD" gives
        // "Hello  WORLD".
        boolean next = true;
        for (char c : text.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                next = true;
            } else if (next) {
                c = Character.toTitleCase(c);
                next = false;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Long header texts are cut to 25 characters with an ellipsis.
     */
    public static String updateHeaderTextWithEllip(String text) {
        // A 26-character header becomes its first 22 characters plus "...", 25 in all; 25 or fewer
        // are kept as is.
        if (text != null && text.length() > 25) {
            return text.substring(0, 22) + "...";
        }
        return text;
    }

    public static void setHeaderText(TextView textView, Context context, String html) {
        textView.setText(fromHtml(html));
        // Makes links in the HTML text clickable.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * "1234567" becomes "1.234.567" (the German thousands separator).
     */
    public static String convertToThousand(String value) {
        try {
            // Any decimals are rounded away with the format's default half-even mode: "1234567.89"
            // gives "1.234.568"; text that is not a number, or null, comes back unchanged.
            DecimalFormat format = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.GERMANY));
            return format.format(Double.parseDouble(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static String formatDecimal(String value, String pattern) {
        try {
            DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
            // Half up with US symbols, so the decimal mark is a dot: "2.125" with "0.00" gives
            // "2.13"; unparseable text comes back unchanged.
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(Double.parseDouble(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static String convertCommaToDot(String value) {
        // Turns a decimal comma into a dot so Double.parseDouble can read it: "3,49" gives "3.49".
        return value == null ? null : value.replace(",", ".");
    }

    public static String removeDecimalFromString(String value) {
        if (value == null) {
            return null;
        }
        int dot = value.indexOf('.');
        // Cuts at the first dot without rounding: "12.99" gives "12"; text without a dot is kept.
        return dot < 0 ? value : value.substring(0, dot);
    }

    public static String replaceSpace(String value) {
        // Removes plain spaces only, not tabs or non-breaking spaces; null becomes "".
        return value == null ? "" : value.replace(" ", "");
    }

    /**
     * Inserts a character at the given position, e.g. a space into a phone number.
     */
    public static String addChar(String value, char c, int position) {
        // Inserting ' ' at 5 turns "07700900123" into "07700 900123"; a position past the end or
        // negative returns the text unchanged.
        if (value == null || position < 0 || position > value.length()) {
            return value;
        }
        return value.substring(0, position) + c + value.substring(position);
    }

    public static String maskLastDigit(String value) {
        if (value == null || value.length() <= 4) {
            return value;
        }
        // Returns the last four characters: "1234567890" gives "7890"; four or fewer come back
        // whole.
        return value.substring(value.length() - 4);
    }

    public static int findStartIndex(String text, String part) {
        // A part that isn't found gives 0 instead of -1, so span ranges built from it stay valid.
        return Math.max(0, text.indexOf(part));
    }

    public static int findLastIndex(String text, String part) {
        // End index of the part: in "Pay now", "now" gives 4 and 7; a missing part gives 0 plus
        // its length.
        return findStartIndex(text, part) + part.length();
    }

    /**
     * "12 mins" → "12 min": the duration rounded to whole units.
     */
    public static String getRoundOffValue(String duration) {
        if (duration == null) {
            return "";
        }
        // Drops the digits after a decimal point in every number of the text without rounding:
        // "12.7 mins" gives "12 mins"; null gives "".
        return duration.replaceAll("(\\d+)\\.\\d+", "$1");
    }

    /**
     * First letters of each word of a filter name, e.g. "Car Wash" → "CW".
     */
    public static String getFilterAbbr(String filterName) {
        StringBuilder builder = new StringBuilder();
        if (filterName != null) {
            // Leading and trailing spaces are trimmed and runs of spaces split once: "  car wash "
            // gives "CW".
            for (String word : filterName.trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    builder.append(Character.toUpperCase(word.charAt(0)));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Unicode characters as \\uXXXX escapes, so they survive the backend's ASCII fields.
     */
    public static String escapeUnicodeText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // ASCII characters stay; every char at or above 128 becomes an escape, so a surrogate
            // pair becomes two escapes.
            if (c < 128) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    public static String getUnicodeString(String text) {
        // Same escaping under another name.
        return escapeUnicodeText(text);
    }

    /**
     * Turns \\uXXXX escapes back into characters.
     */
    public static String getAsciiFromUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            // An escape needs six characters from i, so i + 5 must still lie inside the text.
            if (i + 5 < text.length() + 0 && text.charAt(i) == '\\' && text.charAt(i + 1) == 'u') {
                try {
                    builder.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape
                }
            }
            builder.append(text.charAt(i));
            i++;
        }
        return builder.toString();
    }

    /**
     * A UTC time stamp in the given format, shown in the device's time zone in the other format.
     */
    public static String uTCToLocal(Context context, String utcFormat, String localFormat, String utcTime) {
        try {
            // The input is read as UTC and written in the device's zone, with both patterns in the
            // default locale; text that doesn't parse comes back unchanged.
            SimpleDateFormat input = new SimpleDateFormat(utcFormat, Locale.getDefault());
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = input.parse(utcTime);
            SimpleDateFormat output = new SimpleDateFormat(localFormat, Locale.getDefault());
            output.setTimeZone(TimeZone.getDefault());
            return output.format(date);
        } catch (Exception e) {
            return utcTime;
        }
    }

    /**
     * "Good morning/afternoon/evening" by the time of day, with the user's display name when
     * signed in.
     */
    public static String getGreetingMsg(boolean isAdded, Context context, boolean withName) {
        // A fragment that is not added, or a missing context, gets an empty greeting.
        if (!isAdded || context == null) {
            return "";
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Before 12:00 morning, 12:00 to 17:59 afternoon, from 18:00 evening: 17:30 gives
        // afternoon, 18:00 evening.
        int res = hour < 12 ? R.string.good_morning_text : hour < 18 ? R.string.good_afternoon_text : R.string.good_evening_text;
        String greeting = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(context, res), "");
        CommonResponse response = FirstFuelApplication.getInstance().getSessionValidationResponse();
        // The display name from the session response is added only when asked and present.
        if (withName && response != null && response.getResponseData() != null && !TextUtils.isEmpty(response.getResponseData().getDisplayName())) {
            greeting = greeting + " " + response.getResponseData().getDisplayName();
        }
        return greeting;
    }

    public static String setGreetingMsg(boolean isAdded, Activity activity) {
        return getGreetingMsg(isAdded, activity, true);
    }

    // ---- time stamps ----------------------------------------------------------------------------

    public static void setStartTime() {
        // Kept in memory and in preferences, so the start time can still be read after a restart.
        sStartTime = System.currentTimeMillis();
        PreferenceUtil.instance().saveLongParam("APP_START_TIME", sStartTime);
    }

    /**
     * True when the RSA key was generated more than 24 hours ago.
     */
    public static boolean isTimeExeeded24Hrs() {
        try {
            // A missing key reads as "null", which fails to parse, so a key never generated counts
            // as expired.
            long generated = Long.parseLong(PreferenceUtil.instance().getStringParam("key_generation_time"));
            // Expires strictly after 86,400,000 ms from the saved time.
            return System.currentTimeMillis() - generated > DAY_MILLIS;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isTimeStampOlderThanThirtyDays() {
        long stamp = PreferenceUtil.instance().getLongParam("TIME_STAMP", 0L);
        // A missing stamp reads as 0 and counts as older than 30 days.
        return stamp == 0L || System.currentTimeMillis() - stamp > 30 * DAY_MILLIS;
    }

    /**
     * The on-screen offer message is shown on every third visit of the dashboard.
     */
    public static boolean isEligibleToShowOnScreenMsg() {
        // Counts 0, 3, 6 and so on qualify, so the first visit shows the message and the next two
        // don't.
        return PreferenceUtil.instance().getIntParam("ON_SCREEN_MESSAGE_VISIT_COUNT") % 3 == 0;
    }

    public static void updateOnScreenMessagePopupVisitCount() {
        int count = PreferenceUtil.instance().getIntParam("ON_SCREEN_MESSAGE_VISIT_COUNT");
        // Read then write; the new count is seen by the next read at once, since apply updates the
        // in-memory preferences before writing to disk.
        PreferenceUtil.instance().saveIntParam("ON_SCREEN_MESSAGE_VISIT_COUNT", count + 1);
    }

    // ---- payment and profile state ------------------------------------------------------------

    public static void saveDefaultPayment(String paymentType) {
        // Read by the two checks below; their match ignores case.
        PreferenceUtil.instance().saveStringParam("DEFAULT_PAYMENT", paymentType);
    }

    public static boolean isDefaultPaymentGooglePay() {
        // A payment type never saved reads as "null" and matches neither type.
        return "G_PAY".equalsIgnoreCase(PreferenceUtil.instance().getStringParam("DEFAULT_PAYMENT"));
    }

    public static boolean isDefaultPaymentGiroPay() {
        return "GIROPAY".equalsIgnoreCase(PreferenceUtil.instance().getStringParam("DEFAULT_PAYMENT"));
    }

    /**
     * Cards first, then PayPal, Google Pay and GiroPay; the order within a type is kept.
     */
    public static List<Cards> sortPaymentMethodsBasedOnPaymentType(List<Cards> cards) {
        // Sorts a copy, so the caller's list is untouched; List.sort is stable, which keeps the
        // order within a type.
        List<Cards> sorted = new ArrayList<>(cards);
        List<String> order = java.util.Arrays.asList("CARD", "CREDIT", "PAYPAL", "GOOGLE_PAY", "G_PAY", "GIROPAY");
        sorted.sort((a, b) -> Integer.compare(rank(order, a.getAccountType()), rank(order, b.getAccountType())));
        return sorted;
    }

    private static int rank(List<String> order, String type) {
        // Upper-cased before lookup, so "paypal" ranks 2; null or unknown types rank 6 and go
        // after all listed ones.
        int index = type == null ? -1 : order.indexOf(type.toUpperCase(Locale.ROOT));
        return index < 0 ? order.size() : index;
    }

    /**
     * Marks that a card was added (first time or later) for the post-add screens.
     */
    public static void performCardOperation(boolean isFirstTime) {
        // The application flag tells later screens that a card was added; the preference records
        // whether it was the first.
        FirstFuelApplication.getInstance().setmIsCardAdded(true);
        PreferenceUtil.instance().saveBooleanParam("FIRST_CARD_ADDED", isFirstTime);
    }

    /**
     * Makes the given card the default one on the backend; on success the refreshed dashboard
     * shows it and the screen closes.
     */
    public static void updateNewDefaultCardAPICall(Activity activity, com.obrelia.mplframework.model.customerdetails.Cards card, String cardId) {
        // Offline gives the alert at once and no request is made.
        if (!isNetworkAvailable(activity)) {
            showNetworkFailureAlertMessage(activity);
            return;
        }
        showProgressDialog(activity);
        // The user id and auth token come from preferences; each of the three outcomes below hides
        // the progress dialog first.
        DefaultPaymentNetworkManager.updateDefaultPaymentMethod(activity, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), cardId, new DefaultPaymentResponseListener() {
                    @Override
                    public void onDefaultPaymentResponse(Response response) {
                        hideProgressDialog();
                        // Flags the dashboard to reload so it shows the new default card.
                        FirstFuelApplication.getInstance().setDashboardRefresh(true);
                        activity.finish();
                    }

                    @Override
                    public void onDefaultPaymentErrorResponse(Response response) {
                        hideProgressDialog();
                        // Error responses show the message from their body or error body.
                        handleErrorResponse(activity, response);
                    }

                    @Override
                    public void onDefaultPaymentFailure(Throwable throwable) {
                        hideProgressDialog();
                        showNetworkFailureAlertMessage(activity);
                    }
                });
    }

    /**
     * When another user signs in on this device, the previous user's keys are forgotten.
     */
    public static void clearKeyFlags(String newConsumerId, String previousConsumerId) {
        // A previous id of null or the stored "null" text means no earlier user, so nothing is
        // cleared; the same user signing in again keeps the keys.
        if (previousConsumerId != null && !"null".equals(previousConsumerId) && !previousConsumerId.equals(newConsumerId)) {
            // Saving a null string removes the key in SharedPreferences, so later reads give the
            // "null" text.
            PreferenceUtil.instance().saveStringParam("fingerprint_private_key", null);
            PreferenceUtil.instance().saveStringParam("fingerprint_encrypted_private_key", null);
            PreferenceUtil.instance().saveStringParam("fingerprint_encrypted_private_key_iv", null);
            PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false);
        }
    }

    /**
     * The profile-completion tasks from config (profileCompletionConfigDetailsList, one JSON
     * object per entry).
     */
    public static ArrayList<ProfileCompletionModel> getProfileCompletion() {
        ArrayList<ProfileCompletionModel> list = new ArrayList<>();
        // The config list holds one JSON string per task.
        ArrayList<String> entries = ConfigManager.get("profileCompletionConfigDetailsList");
        if (entries != null) {
            for (String entry : entries) {
                ProfileCompletionModel model = GsonUtil.fromJson(entry, ProfileCompletionModel.class);
                // Entries that parse to null are skipped.
                if (model != null) {
                    list.add(model);
                }
            }
        }
        // Tasks are ordered by ascending sequence number.
        Collections.sort(list, (a, b) -> Integer.compare(a.getSequence(), b.getSequence()));
        return list;
    }

    private static List<ProfileCompletionModel> getStoredProfileList() {
        String stored = PreferenceUtil.instance().getStringParam("PROFILE_LIST");
        // Before any task is marked done, nothing is saved and the config list is used.
        if ("null".equals(stored)) {
            return getProfileCompletion();
        }
        // The saved JSON list from makeProfileCompletionDone; unreadable JSON gives an empty list.
        List<ProfileCompletionModel> list = GsonUtil.fromJson(stored, new TypeToken<ArrayList<ProfileCompletionModel>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Sum of the percentages of the completed profile tasks.
     */
    public static int getTaskCompletedPercentage() {
        int total = 0;
        for (ProfileCompletionModel model : getStoredProfileList()) {
            if (model.isTaskCompleted()) {
                total += model.getPercentage();
            }
        }
        // Capped, so tasks worth 40, 30 and 40 give 100, not 110.
        return Math.min(total, 100);
    }

    /**
     * Marks the profile task with the given field name as done.
     */
    public static void makeProfileCompletionDone(String field) {
        List<ProfileCompletionModel> list = getStoredProfileList();
        for (ProfileCompletionModel model : list) {
            // Every task whose field matches, in any case, is marked done; a null field matches
            // none.
            if (field != null && field.equalsIgnoreCase(model.getField())) {
                model.setTaskCompleted(true);
            }
        }
        // Saved before the percentage is computed, since that reads PROFILE_LIST again; the first
        // call also copies the config list into preferences.
        PreferenceUtil.instance().saveStringParam("PROFILE_LIST", GsonUtil.toJson(list));
        // The flag is true only when the completed tasks reach 100 percent.
        PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", getTaskCompletedPercentage() == 100);
    }

    public static void updateProfilePreference(String field) {
        // Same as makeProfileCompletionDone.
        makeProfileCompletionDone(field);
    }

    public static boolean isProfileCompletionListEmpty(ArrayList<ProfileCompletionModel> list) {
        return list == null || list.isEmpty();
    }

    // ---- location and maps ----------------------------------------------------------------------

    /**
     * Straight-line distance in metres from the user to the station.
     */
    public static float calculateDistance(Location from, StationList station) {
        // Both station types go through the same distance helper.
        return distance(from, station.getLatitude(), station.getLongitude());
    }

    public static float calculateDistance(Location from, com.obrelia.mplframework.model.fuelfinder.StationList station) {
        return distance(from, station.getLatitude(), station.getLongitude());
    }

    private static float distance(Location from, double latitude, double longitude) {
        // The provider name of a location built only to measure to is not used.
        Location to = new Location("");
        to.setLatitude(latitude);
        to.setLongitude(longitude);
        // Location.distanceTo gives metres over the earth's surface.
        return from.distanceTo(to);
    }

    public static double convertMilesToMeters(double miles) {
        // A mile is exactly 1609.344 metres: 2 miles give 3218.688.
        return miles * 1609.344;
    }

    /**
     * A map marker icon drawn from a (not attached) view, e.g. a price tag.
     */
    public static BitmapDescriptor getMarkerFromView(View view) {
        // UNSPECIFIED lets the view take its natural size, since it has no parent to size it.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1 x 1 pixels, because Bitmap.createBitmap refuses a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Bitmap generateBarcodeAsBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        // Bitmap drawing is done by CommonUtils; an invalid content for the format raises
        // WriterException.
        return CommonUtils.encodeAsBitmap(contents, format, width, height);
    }

    // ---- views ----------------------------------------------------------------------------------

    /**
     * A short fade on tap, when the host asked for button animations.
     */
    public static void applyBtnAnimation(Context context, View view) {
        applyBtnAnimation(view);
    }

    public static void applyBtnAnimation(View view) {
        if (view == null) {
            return;
        }
        // Fades to half opacity over 100 ms; without fill-after the view returns to full opacity
        // when it ends.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.5f);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    public static void applyImageViewAnimationForSSOButtons(View view) {
        applyBtnAnimation(view);
    }

    public static void progressAnimation(ProgressBar progressBar, int progress) {
        // Animates through the bar's setProgress from the current value to the target over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progress);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Disables a view for the given time, so a second tap can't start the same action.
     */
    public static void disableViewForFewSecs(View view, int viewId, long millis) {
        // The view turns back on after the delay on its own message queue, so repeated taps in
        // that time do nothing.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), millis);
    }

    // ---- crypto ---------------------------------------------------------------------------------

    /**
     * SHA-256 of the password, hex encoded.
     */
    public static String hashingPassword(String password) {
        try {
            // SHA-256 always yields 32 bytes, so the result is 64 lower-case hex characters; %02x
            // prints negative bytes as their unsigned value, so -1 gives "ff".
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES encryption of the text with the enrollment key (its first 16/24/32 bytes), Base64.
     */
    public static String encrypt(String key, String text) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // The longest AES key length the key covers is taken: 40 bytes use the first 32, 20
            // bytes the first 16; a key under 16 bytes is padded with zero bytes by Arrays.copyOf.
            int length = keyBytes.length >= 32 ? 32 : keyBytes.length >= 24 ? 24 : 16;
            byte[] aesKey = java.util.Arrays.copyOf(keyBytes, length);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            // Base64 without line breaks, so the result fits in one header or JSON field; any
            // failure is logged and null is returned.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            return null;
        }
    }

    public static String encodedPin(String enrollmentKey, String pin) {
        // The PIN is encrypted with the enrollment key as described for encrypt.
        return encrypt(enrollmentKey, pin);
    }

    /**
     * RSA encryption with the backend's Base64 X.509 public key, Base64.
     */
    public static String encryptRSA(String publicKey, String text) {
        try {
            // Base64 DEFAULT decoding accepts a key split over lines.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            // With PKCS#1 padding the text can be at most the key size minus 11 bytes, e.g. 245
            // bytes for a 2048-bit key; longer text fails and gives null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            return null;
        }
    }

    /**
     * A new RSA key pair for card unmasking; the time is kept so it is renewed after 24 hours.
     */
    public static void generateRSAKey() {
        try {
            RSAKeyManager.getInstance().generateKeyPair();
            // The time is saved only after the pair was made, so a failed generation leaves the
            // old time and the key still counts as expired.
            PreferenceUtil.instance().saveStringParam("key_generation_time", String.valueOf(System.currentTimeMillis()));
        } catch (NoSuchAlgorithmException e) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    // ---- files ----------------------------------------------------------------------------------

    /**
     * Writes a downloaded PDF receipt to the app's cache and returns the file.
     */
    public static File fileWriter(Activity activity, ResponseBody body, String name) throws IOException {
        // Any character other than letters, digits, dot, underscore and dash becomes "_": "Receipt
        // 12/3" gives "Receipt_12_3.pdf"; a file with that name is overwritten.
        File file = new File(activity.getCacheDir(), name.replaceAll("[^A-Za-z0-9._-]", "_") + ".pdf");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB blocks until end of stream; both streams are closed even when a read
            // or write throws, and the IOException reaches the caller.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}
