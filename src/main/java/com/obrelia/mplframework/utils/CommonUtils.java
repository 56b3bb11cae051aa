/*
 * Static helpers shared by the app's screens: they open external browsers, mail apps and map
 * choosers, toggle password masking, build clickable and coloured spans, turn barcodes and Base64
 * text into bitmaps and back, and assemble PayPal and social-login request objects. Most state
 * lives in the PreferenceUtil singleton and the FirstFuelApplication instance. displayInAppPrompt
 * writes RATING_DATE, which getInAppRatingRemainingDays later reads back. Both go through
 * getCurrentDate and getDateParam with the same date_format resource, so stored and current times
 * are cut to the same precision before days are counted. Server error codes flow from
 * uCOMErrorEvent or uCOMAuthErrorEvent into uComErrorMwise and then updateMWise, and updateMWise
 * only posts for the Bene product type.
 */
package com.obrelia.mplframework.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.braintreepayments.api.paypal.PayPalAccountNonce;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAllowNotificationActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplEditPasswordActivity;
import com.obrelia.mplframework.activity.MplForgotPasswordActivity;
import com.obrelia.mplframework.activity.MplMoreInformationActivity;
import com.obrelia.mplframework.activity.MplTermsAndConditionActivity;
import com.obrelia.mplframework.activity.MplTutorialActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import com.obrelia.mplframework.model.paypal.AddPayPalRequest;
import com.obrelia.mplframework.model.social.SocialLoginRequest;
import com.obrelia.mplframework.model.userdata.SocialUserInfo;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.logging.AWSLog;
import com.pridalia.sdk.android.logging.model.CustomEventLog;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.quavavio.threedsv2.core.ProtocolErrorEvent;
import com.quavavio.threedsv2.core.RuntimeErrorEvent;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Log tag passed to AppLog by getCurrentDate and getDateParam when date formatting or parsing
     * fails.
     */
    private static final String TAG = "CommonUtils";
    /**
     * Opens an arbitrary URL with ACTION_VIEW; a null context makes the call do nothing. When no
     * installed app can handle the intent, an alert is shown instead, and that path casts the
     * context to Activity, so callers must pass an Activity for the fallback dialog to appear.
     */
    public static void launchBrowser(Context context, String url) {
        if (context != null) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // The only button just cancels the dialog; no retry or alternative navigation is
                // offered.
                DialogInterface.OnClickListener listener = (dialogInterface, i) -> dialogInterface.cancel();
                DialogUtils.showAlert((Activity) context, "",
                        $InternalALPlugin.getStringNoDefaultValue(context, R.string.app_browser_not_available_text),
                        $InternalALPlugin.getStringNoDefaultValue(context, R.string.global_ok_btn_txt),
                        listener, null, null, R.style.alertDialogThemeCustom);
            } catch (Exception e) {
                // Any other failure is written to the log only, so the user gets no feedback in
                // that case.
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    /**
     * @param type      : 1 - Terms & Condition , otherwise - Privacy Policy
     */
    public static void launchBrowser(final int type, Context actContext) {
        // Picks a terms (type 1) or privacy (any other type) URL from string resources, then
        // launches it. For the Bene product, COUNTRY_NAME "NLD" selects the Dutch URLs, otherwise
        // CONSUMER_LANGUAGE "FR" selects the Belgian-French ones and anything else the
        // Belgian-Dutch ones. Example: Bene, country "BEL", language "fr", type 2 gives
        // url_bel_fr_privacy_policy. Non-Bene builds always use the generic pair.
        if (actContext != null) {
            Intent browserIntent;
            if (Utility.isProductTypeBene()) {
                String countryName = PreferenceUtil.instance().getStringParam("COUNTRY_NAME");
                if (countryName != null && countryName.equalsIgnoreCase("NLD")) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, (type == 1) ? Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_nl_terms_condition)) : Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_nl_privacy_policy)));
                }else{
                    if(PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")) {
                        browserIntent = new Intent(Intent.ACTION_VIEW, (type == 1) ? Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_bel_fr_terms_condition)) : Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_bel_fr_privacy_policy)));
                    }else{
                        browserIntent = new Intent(Intent.ACTION_VIEW, (type == 1) ? Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_bel_nl_terms_condition)) : Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_bel_nl_privacy_policy)));
                    }
                }
            } else {
                browserIntent = new Intent(Intent.ACTION_VIEW, (type == 1) ? Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_terms_condition)) : Uri.parse($InternalALPlugin.getStringNoDefaultValue(actContext, R.string.url_privacy_policy)));
            }
            // The intent is built outside the try block, so only the startActivity call is covered
            // by the not-found alert and the generic logging below.
            try{
                actContext.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                DialogInterface.OnClickListener listener = (dialogInterface, i) -> dialogInterface.cancel();
                DialogUtils.showAlert((Activity) actContext, "",
                        $InternalALPlugin.getStringNoDefaultValue(actContext, R.string.app_browser_not_available_text),
                        $InternalALPlugin.getStringNoDefaultValue(actContext, R.string.global_ok_btn_txt),
                        listener, null, null, R.style.alertDialogThemeCustom);
            }catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    public static void changeEditTextBackground(Context ctx, EditText loginEmailEt, TextView loginErrorTv, String status) {
        // Marks the field as invalid with a red-border drawable and shows the given message under
        // it; nothing here restores the normal background, so the caller must do that when the
        // input becomes valid.
        loginEmailEt.setBackground(ContextCompat.getDrawable(ctx, R.drawable.edittext_redborder));
        loginErrorTv.setVisibility(View.VISIBLE);
        loginErrorTv.setText(status);
    }

    /**
     * Method used to change the confirm password appearance.
     * @param isPasswordVisible: Boolean to track visibility of input
     * @param view_password_iv: Represents the icon corresponding to the 'show' state.
     * @param hide_password_iv: Represents the icon corresponding to the 'hide' state.
     * @param confirmPasswordEdittext: Represents the password edit field
     */
    public static void checkConfirmPasswordStatus(boolean isPasswordVisible, ImageView view_password_iv, ImageView hide_password_iv, MplEditText confirmPasswordEdittext){
        // When isPasswordVisible is true, the 'hide' icon is shown and the text is displayed
        // plainly; when false, the 'show' icon is shown and the text is masked. The caller flips
        // the flag and calls again on each tap.
        hide_password_iv.setVisibility(isPasswordVisible ? View.VISIBLE : View.GONE);
        view_password_iv.setVisibility(isPasswordVisible ? View.GONE : View.VISIBLE);
        confirmPasswordEdittext.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Method used to change the password appearance.
     * @param isPasswordVisible: Boolean to track visibility of input
     * @param view_password_iv: Represents the icon corresponding to the 'show' state.
     * @param hide_password_iv: Represents the icon corresponding to the 'hide' state.
     * @param passwordEdittext: Represents the password edit field
     */
    public static void checkPasswordStatus(boolean isPasswordVisible, ImageView view_password_iv, ImageView hide_password_iv, MplEditText passwordEdittext){
        // Same logic as checkConfirmPasswordStatus, applied to the main password field: the
        // visible flag chooses both which icon is shown and whether the text is masked.
        hide_password_iv.setVisibility(isPasswordVisible ? View.VISIBLE : View.GONE);
        view_password_iv.setVisibility(isPasswordVisible ? View.GONE : View.VISIBLE);
        passwordEdittext.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Opens mailto: links in an e-mail app and http links in a browser.
     * @return true if the link was handed to another app
     */
    public static boolean checkURL(Activity activity, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("mailto:")) {
            String[] recipients = {url.substring(7)};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // A send intent with a generic binary MIME type plus EXTRA_EMAIL; resolveActivity
            // checks that some app accepts it before starting, so an unhandled intent never
            // throws.
            emailIntent.setType("application/octet-stream");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
            if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(emailIntent);
                return true;
            }
            return false;
        }
        // The "http" prefix also matches "https" URLs. Any other scheme, or an empty or null url,
        // falls through to false, which WebView callers treat as "load it in place".
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(browserIntent);
                return true;
            }
        }
        return false;
    }

    /**
     * Hyperlink implementation in terms and condition and
     * privacy policy text.
     * @param textLink: Represents the hyperlink text
     * @param checkSpanableString: Represents the complete string
     * @param letsbefriendlater_txt: Represents link string
     * @param clickableSpan: Represents the ClickableSpan type
     */
    public static TextView createSpanableLink(TextView textLink, String checkSpanableString, String letsbefriendlater_txt, ClickableSpan clickableSpan){
        SpannableString spannableString = new SpannableString(checkSpanableString);
        // The span runs from the first occurrence of the link text to the end of its last
        // occurrence, so the text must occur in the full string. Example: full "Read Terms now",
        // link "Terms" gives start 5 and end 10. If the link text occurs twice, everything between
        // the two occurrences becomes clickable.
        spannableString.setSpan(clickableSpan, checkSpanableString.indexOf(letsbefriendlater_txt), checkSpanableString.lastIndexOf(letsbefriendlater_txt) + letsbefriendlater_txt.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textLink.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span is
        // drawn but clicks never fire.
        textLink.setMovementMethod(LinkMovementMethod.getInstance());
        return textLink;
    }

    public static Bitmap decodeBitmap(String encodedString) {
        // Base64.DEFAULT matches the flags used by encodeBitmapToBase64, so strings produced there
        // round-trip. Malformed Base64 makes decode throw IllegalArgumentException, which is not
        // caught here.
        byte[] imageAsBytes = Base64.decode(encodedString, Base64.DEFAULT);
        Bitmap decodedBitmap = null;
        if (imageAsBytes != null) {
            // decodeByteArray returns null when the bytes are not a supported image, so callers
            // must handle a null bitmap even for valid Base64.
            decodedBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        }
        return decodedBitmap;
    }

    /**
     * This method is used to show In App Rating prompt if transcationCount from api is not equals to zero and
     * ratingEventsDate from shared preference is equals to null display rating prompt and update ratingEventDate
     * Keep previous rating date in shared preference few days(from api) comapare with current days and
     * previous days if reamining day is equals to api days show prompt again and update previous days
     *
     * @param activity current activity
     */

    public static void displayInAppPrompt(Activity activity) {
        // Today's date, cut to date_format precision, so the value stored below matches what
        // getInAppRatingRemainingDays later compares. The branches are tried in order. The first
        // needs a non-Bene build, a non-zero TRANSACTION_COUNT equal to the configured
        // transactionCount, and no saved RATING_DATE. The second needs at least intervalInDays
        // since the last prompt and the mandate flag set. The third needs more than 3 transactions
        // and no saved date.
        Date todayDate = CommonUtils.getCurrentDate(activity);
        //Check if transaction count matches the configured count and ratingEventsDate is not set
        if (!Utility.isProductTypeBene() && PreferenceUtil.instance().getIntParam("TRANSACTION_COUNT") != 0 && PreferenceUtil.instance().getLongParam("RATING_DATE", 0L) == 0
                && PreferenceUtil.instance().getIntParam("TRANSACTION_COUNT") == ConfigManager.getInteger("inAppRating", "transactionCount")) {
            if (todayDate != null) {
                // Saving the date before prompting makes later calls skip both the first and third
                // branches. If the date could not be built, nothing is saved and the prompt can
                // appear again on the next call.
                PreferenceUtil.instance().saveLongParam("RATING_DATE", todayDate.getTime());
            }
            //Show rating popup
            CommonUtils.inAppRatingPrompt(activity);

        } else if (CommonUtils.getInAppRatingRemainingDays(activity) >= ConfigManager.getInteger("inAppRating", "intervalInDays")
                && PreferenceUtil.instance().getBooleanParam("MANDATE_IN_APP_RATING_TRANSACION")) {

            if (todayDate != null) {
                PreferenceUtil.instance().saveLongParam("RATING_DATE", todayDate.getTime());
            }

            //Set Mandate transaction false when mandate transaction true
            PreferenceUtil.instance().saveBooleanParam("MANDATE_IN_APP_RATING_TRANSACION", false);

            //Show rating popup
            inAppRatingPrompt(activity);

        } else {
            // Fallback branch, which also applies to Bene builds. Example: configured
            // transactionCount 2, current count 5, no saved date, interval 30: the first branch
            // fails (5 ≠ 2), the second fails (remaining days is 0 with no date), and this one
            // fires because 5 > 3.
            if (PreferenceUtil.instance().getIntParam("TRANSACTION_COUNT") != 0 && PreferenceUtil.instance().getIntParam("TRANSACTION_COUNT") > 3
                    && PreferenceUtil.instance().getLongParam("RATING_DATE", 0L) == 0) {
                if (todayDate != null) {
                    PreferenceUtil.instance().saveLongParam("RATING_DATE", todayDate.getTime());
                }
                //Show rating popup
                inAppRatingPrompt(activity);
            }
        }
    }

    public static void enableFingerprintUI(Activity activity, LinearLayout fingerprintEnable, CheckBox enableFingerprintCheckbox, ImageView fingerprint_info_iv, View.OnClickListener infoClickListener){
        // Nothing changes when the biometricEnabled flag is off; the views keep their layout
        // visibility. When the device check fails, both views are hidden and no click listener is
        // attached to the info icon.
        if (ConfigManager.getBoolean("featureFlags","biometricEnabled",false)) {
            if (Utility.isTouchIdEnabled(activity)) {
                fingerprintEnable.setVisibility(View.VISIBLE);
                enableFingerprintCheckbox.setVisibility(View.VISIBLE);
                // The same listener serves the info icon and the checkbox, so the listener must
                // tell them apart by the clicked view.
                fingerprint_info_iv.setOnClickListener(infoClickListener);
                enableFingerprintCheckbox.setOnClickListener(infoClickListener);
            }else{
                fingerprintEnable.setVisibility(View.GONE);
                enableFingerprintCheckbox.setVisibility(View.GONE);
            }
        }
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat codeFormat, int codeWidth, int codeHeight)
            throws WriterException {
        // A null input returns null without calling the encoder. The encoder's
        // IllegalArgumentException (for example content the format cannot hold) also gives null,
        // while WriterException is passed on to the caller.
        if (contents == null) {
            return null;
        }

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        BitMatrix bitMatrix;

        try {
            // Null hints means the writer uses its default encoding settings, such as the
            // quiet-zone margin.
            bitMatrix = multiFormatWriter.encode(contents, codeFormat,
                    codeWidth, codeHeight, null);
        } catch (IllegalArgumentException ib) {
            return null;
        }

        // The bitmap takes its size from the matrix rather than from codeWidth and codeHeight, so
        // the output matches whatever size the writer produced.
        int mwidth = bitMatrix.getWidth();
        int mheight = bitMatrix.getHeight();
        int[] pixels = new int[mwidth * mheight];
        for (int y = 0; y < mheight; y++) {
            // Pixels are stored row by row: index = y * width + x. For example, with a width of
            // 200, the point (3, 2) lands at index 403, which is the layout setPixels expects with
            // stride mwidth.
            int offset = y * mwidth;
            for (int x = 0; x < mwidth; x++) {
                // Set modules become opaque black and unset ones opaque white, so the code is
                // readable on any background.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(mwidth, mheight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, mwidth, 0, 0, mwidth, mheight);
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks in long output; decodeBitmap decodes with the same
        // flag, so the pair stays compatible.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static String extractDataFromJsonResponse(JSONObject profileData) throws JSONException {
        String firstName = null;
        if (profileData != null) {
            // getJSONObject throws JSONException when the key is missing, so both "localized" and
            // "preferredLocale" must be present or the exception reaches the caller.
            JSONObject localizedMap = profileData.getJSONObject("localized");
            JSONObject preferredLocaleMap = profileData.getJSONObject("preferredLocale");
            String preferredLocale = null;
            if (preferredLocaleMap != null) {
                if (preferredLocaleMap.has("language") && preferredLocaleMap.has("country")) {
                    // Builds the lookup key as language_country. Example:
                    // {"language":"en","country":"US"} gives "en_US", and the name is then read
                    // from localized["en_US"].
                    preferredLocale = preferredLocaleMap.getString("language") + "_" + preferredLocaleMap.getString("country");
                }
                // If either locale part is missing the key stays null and the method returns null;
                // it also returns null when localized has no entry for that key. No fallback
                // locale is tried.
                if (localizedMap != null && !TextUtils.isEmpty(preferredLocale) && localizedMap.has(preferredLocale)) {
                    firstName = localizedMap.getString(preferredLocale);
                    AppLog.printLog("firstName", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), firstName);
                    return firstName;
                }
            }
        }
        return null;
    }

    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        String regex = "((https?|http?):(?://|\\\\)+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            // Each match is copied out in the order found; repeated URLs appear more than once and
            // no text gives an empty list.
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }

        return result;
    }

    /**
     * Method used to filter the list of fueling hours.
     */
    public static ArrayList<FuelingHours> fillFuelingHours(List<FuelingHours> fuelingHoursList) {
        ArrayList<FuelingHours> fuelingHours = new ArrayList<>();
        if (fuelingHoursList != null) {
            for (int i = 0; i < fuelingHoursList.size(); i++) {
                FuelingHours s = fuelingHoursList.get(i);
                // Keeps only non-null entries whose key and value are both non-empty, in their
                // original order. A null input list gives an empty list, never null.
                if (s != null && !TextUtils.isEmpty(s.getKey()) && !TextUtils.isEmpty(s.getValue())) {
                    fuelingHours.add(s);
                }
            }
        }
        return fuelingHours;
    }

    /**
     * Method used to filter the list of shopping hours.
     */
    public static ArrayList<ShopHours> fillShoppingHours(List<ShopHours> shoppingHoursList) {
        ArrayList<ShopHours> shopHours = new ArrayList<>();
        if (shoppingHoursList != null) {
            for (int i = 0; i < shoppingHoursList.size(); i++) {
                ShopHours s = shoppingHoursList.get(i);
                // Same filtering rule as fillFuelingHours: null entries and entries with an empty
                // key or value are dropped, order is kept, and a null list gives an empty result.
                if (s != null && !TextUtils.isEmpty(s.getKey()) && !TextUtils.isEmpty(s.getValue())) {
                    shopHours.add(s);
                }
            }
        }
        return shopHours;
    }

    /***
     * Creates a well formatted phone number.
     */
    public static String formatNumber(String phone) {
        String formattedNumber = "";
        // Splits the first 3 characters off, then pairs of two, with whatever is left appended as
        // a last group. Example: "0612345678" (10 characters) takes the >= 9 branch and gives "061
        // 23 45 67 8". The phone must be non-null; an exact boundary length such as 9 leaves a
        // trailing space.
        if (phone.length() >= 15) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " +
                    phone.substring(5, 7) + " " + phone.substring(7, 9) + " " + phone.substring(9, 11) + " " + phone.substring(11, 13) + " " + phone.substring(13, 15) + " " + phone.substring(15);
        } else if (phone.length() >= 13) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " +
                    phone.substring(5, 7) + " " + phone.substring(7, 9) + " " + phone.substring(9, 11) + " " + phone.substring(11, 13) + " " + phone.substring(13);
        } else if (phone.length() >= 11) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " +
                    phone.substring(5, 7) + " " + phone.substring(7, 9) + " " + phone.substring(9, 11) + " " + phone.substring(11);
        } else if (phone.length() >= 9) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " +
                    phone.substring(5, 7) + " " + phone.substring(7, 9) + " " + phone.substring(9);
        } else if (phone.length() >= 7) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " +
                    phone.substring(5, 7) + " " + phone.substring(7);
        } else if (phone.length() >= 5) {
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3, 5) + " " + phone.substring(5);
        } else if (phone.length() >= 3) {
            // Inputs shorter than 3 characters match no branch and return an empty string rather
            // than the input.
            formattedNumber = phone.substring(0, 3) + " " + phone.substring(3);
        }
        return formattedNumber;
    }

    /**
     * @return Request Object to add the PayPal details
     */
    public static AddPayPalRequest getAddpayPalRequest(Context context, PayPalAccountNonce paypalNonce) {
        AddPayPalRequest addPayPalRequest = new AddPayPalRequest();
        // Copies the PayPal nonce's email, nonce string and payer id; the account type comes from
        // a string resource rather than from the nonce.
        addPayPalRequest.setEmail(paypalNonce.getEmail());
        addPayPalRequest.setPaymentMethodNonce(paypalNonce.getString());
        addPayPalRequest.setPayerId(paypalNonce.getPayerId());
        addPayPalRequest.setAccountType($InternalALPlugin.getStringNoDefaultValue(context, R.string.paypal_acc_type));
        return addPayPalRequest;
    }

    public static SocialUserInfo getAppleSignInVerifyUserRequest() {
        SocialUserInfo socialUserInfo = new SocialUserInfo();
        // Each field falls back to null when the stored Apple sign-in value is absent. The stored
        // sign-in code is carried in the access-token field.
        socialUserInfo.setmEmail(PreferenceUtil.instance().getStringParam("Apple user email id", null));
        socialUserInfo.setmFirstName(PreferenceUtil.instance().getStringParam("Apple user first name", null));
        socialUserInfo.setmLastName(PreferenceUtil.instance().getStringParam("Apple user last name", null));
        socialUserInfo.setAppleUid(PreferenceUtil.instance().getStringParam("Apple Sign In UID", null));
        socialUserInfo.setAccessToken(PreferenceUtil.instance().getStringParam("Apple Sign In Code", null));
        return socialUserInfo;
    }

    /**
     * Method is used to get the boolean parameter.
     */
    public static boolean getBooleanFromBundle(Bundle b, String key) {
        // A missing key gives false; the bundle itself must be non-null.
        if (b.containsKey(key)) {
            return b.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public static Date getCurrentDate(Activity activity) {
        Date formattedDate = null;
        try {
            // Formatting now and parsing it back cuts the time to the precision of date_format.
            // For a day-only pattern, 14:35 becomes midnight, so differences between such dates
            // count calendar days.
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormate(activity), Locale.getDefault());
            Date todayDate = Calendar.getInstance().getTime();
            String currentDate = sdf.format(todayDate);
            // Any formatting or parsing failure is logged and leaves the result null; every caller
            // here checks for null before use.
            formattedDate = sdf.parse(currentDate);
        } catch (Exception e) {
            AppLog.printLog(TAG, AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return formattedDate;
    }

    /**
     * The method is used to get the data from the bundle.
     */
    public static String getDataFromBundle(Bundle bundle) {
        // Returns the OFFERS_URL extra, or an empty string when the bundle is null or lacks the
        // key, so callers can use TextUtils.isEmpty as the only check.
        if (bundle != null && bundle.containsKey("OFFERS_URL")) {
            return bundle.getString("OFFERS_URL");
        }
        return "";
    }

    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            // Whole days from oldDate to newDate, truncated toward zero. Example: with a day-month
            // pattern, "01/06" to "08/06" gives 7, and a newDate before oldDate gives a negative
            // count.
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            // Any parse failure, including a null string, returns 1. In showMaintenancePopup, 1
            // matches none of the trigger values, so a bad configured date simply shows no popup.
            return 1;
        }
    }

    private static String getDateFormate(Activity activity) {
        // One resource format is shared by all date helpers, so changing it changes how stored and
        // current dates are truncated and compared.
        return $InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.date_format);
    }

    private static Date getDateParam(long value,Activity activity) {
        Date date = null;
        try {
            // Rebuilds the saved epoch milliseconds as a Date, then cuts it with the same
            // date_format as getCurrentDate so the two can be subtracted in whole days.
            date = new Date(value);
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormate(activity));
            // The single-argument SimpleDateFormat constructor uses the default locale, which is
            // the same locale getCurrentDate passes in explicitly.
            date = sdf.parse(sdf.format(date));
        } catch (Exception e) {
            AppLog.printLog(TAG, AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return date;
    }

    /**
     * Method is used to get the Event data
     */
    public static List<EventDataList> getEventList() {
        // Returns a fresh mutable list on every call; uComErrorMwise adds entries to it, so a
        // shared instance must not be returned here.
        return new ArrayList<>();
    }

    /**
     * This method is used to compare current date with previous date to return difference from two dates
     * @param activity to get getCurrentDate and getDateParam
     * @return number of days between today and the previous rating date
     */
    public static int getInAppRatingRemainingDays(Activity activity) {
        Date todayDate = CommonUtils.getCurrentDate(activity);

        // With no saved rating date the result is 0, and 0 is also returned when either date could
        // not be built. displayInAppPrompt's interval branch therefore never fires before a first
        // date is saved, unless the configured interval is 0 or less.
        if (PreferenceUtil.instance().getLongParam("RATING_DATE", 0L) != 0) {
            // Find previous days
            Date previousDate = CommonUtils.getDateParam(PreferenceUtil.instance().getLongParam("RATING_DATE", 0L),activity);

            if (todayDate != null && previousDate != null) {
                // Both dates were truncated by the same format. Example: saved 1 March 00:00 and
                // today 31 March 00:00 give 30 days, and the long is narrowed to int.
                long diffInMillisec = todayDate.getTime() - previousDate.getTime();
                long diffInDays = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS);
                return (int) diffInDays;
            }
        }
        return 0;
    }

    /**
     * Method is used to display the Protocol Error Events
     */
    public static StringBuilder getProtocolErrorEventMsg(ProtocolErrorEvent pErrorEvent) {
        StringBuilder errorMsg = new StringBuilder();
        // Lists the error message's code, description, message type, component, detail, message
        // version and transaction id in that order, one per line, with a leading and trailing
        // newline. A null field is replaced by placeholder text. A null event or message gives an
        // empty builder.
        if (null != pErrorEvent && null != pErrorEvent.getErrorMessage()) {
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getErrorCode() ? pErrorEvent.getErrorMessage().getErrorCode() :
                    "ERROR CODE IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getErrorDescription() ? pErrorEvent.getErrorMessage().getErrorDescription() :
                    "ERROR DESCRIPTION IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getErrorMessageType() ? pErrorEvent.getErrorMessage().getErrorMessageType() :
                    "ERROR MESSAGE TYPE IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getErrorComponent() ? pErrorEvent.getErrorMessage().getErrorComponent() :
                    "ERROR COMPONENT IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getErrorDetail() ? pErrorEvent.getErrorMessage().getErrorDetail() :
                    "ERROR DETAIL IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getMessageVersionNumber() ?
                    pErrorEvent.getErrorMessage().getMessageVersionNumber() : "ERROR MESSAGE VERSION NUMBER IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != pErrorEvent.getErrorMessage().getTransactionID() ? pErrorEvent.getErrorMessage().getTransactionID() :
                    "ERROR TRANSACTION ID IS NULL");
            errorMsg.append("\n");
        }
        return errorMsg;
    }

    /**
     * Method is used to display the Runtime Error Events
     */
    public static StringBuilder getRuntimeErroMsg(RuntimeErrorEvent runTimeErrorEvent) {
        StringBuilder errorMsg = new StringBuilder();
        if (null != runTimeErrorEvent) {
            // Lists the runtime error's message then its code, one per line with surrounding
            // newlines, and uses placeholder text for null fields; a null event gives an empty
            // builder.
            errorMsg.append("\n");
            errorMsg.append(null != runTimeErrorEvent.getErrorMessage() ? runTimeErrorEvent.getErrorMessage() :
                    "ERROR MESSAGE IS NULL");
            errorMsg.append("\n");
            errorMsg.append(null != runTimeErrorEvent.getErrorCode() ? runTimeErrorEvent.getErrorCode() : "ERROR CODE IS NULL");
            errorMsg.append("\n");
        }
        return errorMsg;
    }

    /**
     * @param socialUserinfoRequest: Info of social media user
     * @return Request Object to request API for social login
     */
    public static SocialLoginRequest getSocialLoginRequest(Context activity, SocialUserInfo socialUserinfoRequest){
        SocialLoginRequest socialLoginRequest = new SocialLoginRequest();
        // Email and first name are copied only when non-empty, so empty values leave the request's
        // defaults in place.
        if(!TextUtils.isEmpty(socialUserinfoRequest.getmEmail())){
            socialLoginRequest.setEmail(socialUserinfoRequest.getmEmail());
        }
        if(!TextUtils.isEmpty(socialUserinfoRequest.getmFirstName())){
            socialLoginRequest.setFirstName(socialUserinfoRequest.getmFirstName());
        }
        if(!TextUtils.isEmpty(socialUserinfoRequest.getmLastName())){
            socialLoginRequest.setLastName(socialUserinfoRequest.getmLastName());
        }else{
            // A missing last name is filled with the first name, which may itself be empty or
            // null.
            socialLoginRequest.setLastName(socialUserinfoRequest.getmFirstName());
        }
        if(!TextUtils.isEmpty(socialUserinfoRequest.getAccessToken())){
            socialLoginRequest.setAccessToken(socialUserinfoRequest.getAccessToken());
        }
        if(!TextUtils.isEmpty(socialUserinfoRequest.getTokenSecret())){
            socialLoginRequest.setTokenSecret(socialUserinfoRequest.getTokenSecret());
        }
        // The device id needs a context; with a null context the identifier is set to null
        // explicitly.
        if(activity!=null) {
            socialLoginRequest.setDeviceIdentifier(Utility.getDeviceId(activity));
        }else{
            socialLoginRequest.setDeviceIdentifier(null);
        }

        // Marketing e-mail is always sent as disabled (0), and the SSO type comes from preferences
        // with an empty-string default.
        socialLoginRequest.setMarketingEmailEnabled(0);
        socialLoginRequest.setSsoType(PreferenceUtil.instance().getStringParam("KEY_SSO_TYPE", ""));
        // These set the access token and token secret again without the emptiness checks above, so
        // the request ends up with whatever the SocialUserInfo holds, including empty or null
        // values.
        socialLoginRequest.setAccessToken(socialUserinfoRequest.getAccessToken());
        socialLoginRequest.setTokenSecret(socialUserinfoRequest.getTokenSecret());
        String uid = PreferenceUtil.instance().getStringParam("Apple Sign In UID",null);
        // An absent Apple UID is sent as an empty string rather than null.
        socialLoginRequest.setAppleUid(TextUtils.isEmpty(uid)? "" : uid);
        return socialLoginRequest;
    }

    public static void inAppRatingPrompt(Activity activity) {
        // A finishing activity skips the prompt entirely, since the review flow needs a live
        // activity to attach to.
        if (Utility.isActivityNotFinishing(activity)) {
            //Start In App Rating prompt
            ReviewManager manager = ReviewManagerFactory.create(activity);
            // Two asynchronous steps: requesting the review info, then launching the flow with it.
            // Both run on task completion callbacks, so this method returns before any prompt
            // appears.
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    // The analytics event is sent when the launch task completes, whether that
                    // task succeeded or not.
                    flow.addOnCompleteListener(task1 -> {
                        //Review Complete and Some Event when review is complete
                        AnalyticsTracker.get().inAppRatingEVent();
                    });
                    AppLog.printLog("Review Info", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), "Review Info is Not Null");
                } else {
                    // A failed request only logs; there is no retry, and the caller gets no result
                    // either way.
                    AppLog.printLog("Review Info", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), "Review Info is Null");
                }
            });
        }
    }

    public static void logAWSNetworkLogging(String endPoint, String responseMessage,int statusCode, String logMessage) {
        // Custom error records are sent only when the awsLogger "enabled" config value is true;
        // otherwise the call does nothing.
        if (Utility.returnBoolean(ConfigManager.get("awsLogger", "enabled"))) {
            CustomEventLog customEventLog = new CustomEventLog(endPoint, responseMessage, statusCode, logMessage);
            AWSLog.logCustomError(customEventLog);
        }
    }

    private static  void navigateToBaseActivity(Activity activity){
        // Starts the base screen and finishes the caller so the back button does not return to it.
        Intent intent = new Intent(activity, MplBaseActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Removes html from a string.
     * @param html: Html string
     * @return String without html
     */
    public static String removeHtml(String html) {
        // The patterns are applied in order: complete tags first, then a tag cut off by a newline,
        // then the first leftover text that ends with '>'. Last come the &nbsp; and &amp;
        // entities, which are removed and not replaced by any character.
        return html.replaceAll("<(.*?)\\>", "")
                .replaceAll("<(.*?)\\\n", "")
                .replaceFirst("(.*?)\\>", "")
                .replaceAll("&nbsp;", "")
                .replaceAll("&amp;", "");
    }
    /**
     * This method is used to remove underline from the texts which has hyperlink
     */
    public static  void removeUnderlineOfHyperlink(MplTextView label)  {
        SpannableString s = new SpannableString(label.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        // getSpans returns every URLSpan in the label, and each is swapped for the no-underline
        // variant over the same range, keeping its URL.
        for (URLSpan span: spans) {
            // The range is read before removeSpan, because a removed span no longer reports a
            // start or end.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        // The rebuilt text has to be set back, since the SpannableString is a copy of the label's
        // text.
        label.setText(s);
    }

    /**
     * Reset properties to login in state.
     */
    public static void resetToLoginInStatus(Activity activity) {
        // The preferences that must survive the logout are read first, because clearPreference
        // wipes all keys; they are written back immediately after.
        FirstFuelApplication.getInstance().setSessionExpired(true);
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        boolean isPreAuthShown;
        boolean isFirstUseTrue = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown");
        isPreAuthShown = (PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN"));
        PreferenceUtil.instance().clearPreference();
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", isFirstUseTrue);
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
        // The edit-password, forgot-password and terms screens leave USER_ID absent after the
        // clear; every other caller stores the literal string "null".
        if (!(activity instanceof MplEditPasswordActivity) && !(activity instanceof MplForgotPasswordActivity) && !(activity instanceof MplTermsAndConditionActivity)) {
            PreferenceUtil.instance().saveStringParam("USER_ID", "null");
        }
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", isPreAuthShown);
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", false);
        // Clears the cached PIN, card, loyalty, name, email and offer data held on the application
        // object, so the next user starts without the previous user's session values.
        FirstFuelApplication.getInstance().setmPin(null);
        FirstFuelApplication.getInstance().setmIsPinAdded(false);
        FirstFuelApplication.getInstance().setSessionExpired(true);
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
        FirstFuelApplication.getInstance().setmIsCardAdded(false);
        FirstFuelApplication.getInstance().setmFirstName(null);
        FirstFuelApplication.getInstance().setmEmailId(null);
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null);
        FirstFuelApplication.getInstance().setmOfferDetails(null);
    }

    /**
     * Method is used for navigation
     */
    public static void screenNavigation(Activity activity, boolean isHowToFuel) {
        Intent intent;
        // The flag is saved first so the choice made here is remembered. If it is false, the
        // tutorial is shown; otherwise the notification and base screens are chosen below.
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", isHowToFuel);
        if (!isHowToFuel) {
            intent = new Intent(activity, MplTutorialActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Newer Android versions ask for notification permission at runtime, so on API levels
            // above S_V2 the permission screen is considered until IS_NOTIFICATION_SHOWN is set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && !PreferenceUtil.instance().getBooleanParam("IS_NOTIFICATION_SHOWN")) {
                int notificationPermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
                // Permission already granted after an earlier denial clears the denied flag and
                // skips straight to the base screen. Every other combination, including granted
                // with no recorded denial, opens the allow-notification screen.
                if (notificationPermissionResult == PackageManager.PERMISSION_GRANTED && PreferenceUtil.instance().getBooleanParam("notification_permission_denied")) {
                    PreferenceUtil.instance().saveBooleanParam("notification_permission_denied", false);
                    navigateToBaseActivity(activity);
                } else {
                    intent = new Intent(activity, MplAllowNotificationActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                navigateToBaseActivity(activity);
            }
        }
    }

    public static void setFirstImage(boolean recentPurchaseIconEnabled, ImageView merchant_distance_iv_enabled_one) {
        // The first merchant icon follows its flag directly; the second and third icons need two
        // flags each to be visible.
        if (recentPurchaseIconEnabled) {
            merchant_distance_iv_enabled_one.setVisibility(View.VISIBLE);
        } else {
            merchant_distance_iv_enabled_one.setVisibility(View.GONE);
        }
    }

    /**
     * Setting offer webView configuration
     *
     * @param webView webView reference to configure.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView setOfferWebView(WebView webView, Bundle savedState) {
        // Enables JavaScript and DOM storage, makes the background transparent, uses software
        // rendering and bypasses the HTTP cache so offers are always fetched fresh.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Writes the WebView's current history and state into the given bundle, so the bundle must
        // be non-null. The same WebView is returned for chaining.
        webView.saveState(savedState);
        return webView;
    }

    public static void setSecondImage(boolean recentPurchaseDistance, boolean storeRatingAvailable, ImageView merchant_distance_iv_enabled_two) {
        if (recentPurchaseDistance && storeRatingAvailable) {
            merchant_distance_iv_enabled_two.setVisibility(View.VISIBLE);
        } else {
            merchant_distance_iv_enabled_two.setVisibility(View.GONE);
        }
    }

    public static Spannable setSpannableString(ClickableSpan span, TextView text, String stringToSpan, String stringToFormat, int color, boolean isUnderLine, Context ctx) {
        Spannable spannable = new SpannableStringBuilder(stringToSpan);
        // Change the color, typeface and font size from start to end in the string
        int start = Utility.findStartIndex(stringToSpan, stringToFormat);
        // Utility supplies the start and end of stringToFormat inside stringToSpan. A start of -1
        // means the text was not found, and the string is returned with no spans.
        int end = Utility.findLastIndex(stringToSpan, stringToFormat);
        if (start == -1) {
            // if could not find substring to format then return unformatted string;
            return spannable;
        }
        // The colour argument is used as a colour value, not a resource id. The colour, click,
        // bold-typeface and link spans all cover the same start-to-end range.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The bold font is loaded from the asset path named by the FONT_BOLD string resource each
        // time the method is called.
        spannable.setSpan(new CustomTypefaceSpan(text.getText().toString().trim(), Typeface.createFromAsset(ctx.getAssets(), $InternalALPlugin.getStringNoDefaultValue(ctx, R.string.FONT_BOLD))), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isUnderLine) {
            // The link span's URL is the TextView's current trimmed text, not the formatted
            // substring. isUnderLine only chooses between the underlined and the non-underlined
            // link style.
            spannable.setSpan(new URLSpan(text.getText().toString().trim()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannable.setSpan(new URLSpanNoUnderline(text.getText().toString().trim()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    public static void setThirdImage(boolean openInGoogleMap, boolean recentPurchaseDistance, ImageView merchant_distance_iv_enabled_three) {
        if (openInGoogleMap && recentPurchaseDistance) {
            merchant_distance_iv_enabled_three.setVisibility(View.VISIBLE);
        } else {
            merchant_distance_iv_enabled_three.setVisibility(View.GONE);
        }
    }

    /**
     * Setting webView configuration
     *
     * @param webView webView reference to configure.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebViewConfiguration(final Activity activity, WebView webView, Button mDeclineBtn, Button mAcceptBtn) {
        // JavaScript is on, long presses are swallowed so no selection or context menu appears,
        // and caching is bypassed. Accept stays disabled until onPageFinished turns it on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        AppLog.printLog("PrivacyPolicy Dialog WebView Config", AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(), "WebView Config 1");
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mAcceptBtn.setEnabled(false);
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // The newer error callback is routed to the legacy overload so that both paths
                // share one handler; a failed image or script on the page is not routed. A null
                // description or URL is replaced with placeholder text.
                if (!webResourceRequest.isForMainFrame())
                    return;
                // A missing description or URL is replaced with fixed placeholder text before the
                // legacy handler runs.
                if (webResourceError.getDescription() != null && webResourceRequest.getUrl() != null)
                    onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                else {
                    onReceivedError(webView, webResourceError.getErrorCode(), "Network Error", " ");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reaching the end of a page load is what unlocks and shows both buttons and
                // dismisses the progress dialog shown elsewhere.
                mAcceptBtn.setEnabled(true);
                mAcceptBtn.setVisibility(View.VISIBLE);
                mDeclineBtn.setVisibility(View.VISIBLE);
                Utility.hideProgressDialog();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Both error overloads end here, after the default handling, and pass the activity
                // so Utility can react on screen.
                Utility.handleWebViewOnError(webView, activity, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A true result (a mailto or http link handed to another app) stops the WebView
                // from loading it; any other URL loads inside the WebView.
                return CommonUtils.checkURL(activity, request.getUrl().toString());
            }
        });

    }

    /**
     * CVV info popup dialog. Shows the AMEX info as well when AMEX cards are supported.
     * @param context UI context.
     */
    public static void showCvvInfoPopUp(Context context) {
        final Dialog cvvInfoDialog = new Dialog(context);
        cvvInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title bar is removed before the content is set, since window features must be
        // requested before setContentView.
        cvvInfoDialog.setContentView(R.layout.payment_info_dialog);

        // The AMEX divider, header and text become visible only when AMEX cards are supported;
        // otherwise they keep the layout's own visibility.
        if (Config.isAMEXCardSupported()) {
            cvvInfoDialog.findViewById(R.id.card_info_divider).setVisibility(View.VISIBLE);
            cvvInfoDialog.findViewById(R.id.info_ae_header_tv).setVisibility(View.VISIBLE);
            cvvInfoDialog.findViewById(R.id.info_ae_tv).setVisibility(View.VISIBLE);
        }

        ImageView imgInfo = cvvInfoDialog.findViewById(R.id.info_payment_iv);
        imgInfo.setImageResource(R.drawable.card_view);

        Button closeButton = cvvInfoDialog.findViewById(R.id.info_dialog_gotit_btn);
        // The dialog is created per call and dismissed by its own button; nothing keeps a
        // reference to it afterwards.
        closeButton.setOnClickListener(view -> cvvInfoDialog.dismiss());
        cvvInfoDialog.show();
    }

    /**
     * This method is used to show the maintenance popups on App Open
     * @params activity
     */
    public static void showMaintenancePopup(Activity activity) {

        // Get Current Date Formated
        String dateFormate = CommonUtils.getDateFormate(activity);
        // Today's date as a formatted string serves both as the key for "already shown today" and
        // as the start date for the day difference.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormate, Locale.getDefault());
        Date todayDate = new Date();
        String currentDate = sdf.format(todayDate);

        // check activity is not finishing
        if (Utility.isActivityNotFinishing(activity) && Utility.returnBoolean(ConfigManager.get("splashAndForceUpgrade", "plannedMaintenanceEnabled"))
                && !PreferenceUtil.instance().getStringParam("MAINTENANCE_SHOWN_DATE").equals(currentDate)) {

            // Get Maintenance Shown Date difference from current date
            int maintenanceDateDiff = (int) getDateDiff(new SimpleDateFormat(getDateFormate(activity), Locale.getDefault()), currentDate, ConfigManager.get("splashAndForceUpgrade", "plannedMaintenanceDate"));

            // Shown only when the maintenance date is exactly 7, 3 or 0 days away, and at most
            // once per day because the saved date must differ from today. Example: today 01/06,
            // maintenance 08/06 gives 7, so the alert shows and today's date is saved. A past date
            // gives a negative count and nothing is shown.
            if (maintenanceDateDiff == 7 || maintenanceDateDiff == 3 || maintenanceDateDiff == 0) {
                // Update Maintenance shown date in shared preference to show on App open
                PreferenceUtil.instance().saveStringParam("MAINTENANCE_SHOWN_DATE", currentDate);

                // Show Alert Dialog
                DialogUtils.showAlert(activity,
                        ConfigManager.get("splashAndForceUpgrade", "plannedMaintenanceTitle"),
                        ConfigManager.get("splashAndForceUpgrade", "plannedMaintenanceMessage"),
                        ConfigManager.get("splashAndForceUpgrade", "plannedMaintenanceButtonTitle"),
                        null, null, null, R.style.alertDialogThemeNectar);
            }
        }
    }

    public static void showMapChooser(Activity activity, String screenName, double latitude, double longitude) {
        // Creating implicit intents for Google Maps and Waze.
        Uri googleMapUri = Uri.parse("http://maps.google.com/maps?" + screenName + "&daddr=" + latitude + "," + longitude);
        // screenName is inserted straight into the query before daddr, so it must already be
        // query-string text. The destination is given as latitude,longitude.
        Intent googleMapIntent = new Intent(Intent.ACTION_VIEW, googleMapUri);
        // A Waze deep link with navigate=yes starts navigation to the coordinates rather than just
        // showing the map.
        String wazeStr = "waze://?ll=" + latitude + "," + longitude + "&navigate=yes";
        Uri wazeUri = Uri.parse(wazeStr);
        Intent wazeIntent = new Intent(Intent.ACTION_VIEW, wazeUri);
        List<Intent> intentList = new ArrayList<>();
        intentList.add(googleMapIntent);
        intentList.add(wazeIntent);

        //Creating the chooser, that appears when the user presses the button
        Intent chooser = Intent.createChooser(new Intent(), "");
        // The chooser wraps an empty intent, so only the two initial intents (maps then Waze) are
        // offered as choices.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));

        // Start the chooser only if something can handle it.
        if (chooser.resolveActivity(activity.getPackageManager()) != null) {
            // Only started when resolveActivity finds a handler, so a device with nothing to open
            // it does nothing instead of crashing.
            activity.startActivity(chooser);
        }
    }

    public static void uCOMAuthErrorEvent(Context context, String uComErrorCode, String errorMessage, String responseStatusCode) {
        // Only the Bene product reports these events, and a null or empty code is ignored. Note
        // the argument order: responseStatusCode becomes the MAS error code and errorMessage the
        // MAS error message.
        if(Utility.isProductTypeBene() && uComErrorCode != null && !TextUtils.isEmpty(uComErrorCode)){
            String eventName = MWiseTask.getUCOMErrorEventName(uComErrorCode);

            // MWiseTask maps the code to an event name; an empty name means the code is not
            // tracked, and no event is sent.
            if (!TextUtils.isEmpty(eventName)) {
                uComErrorMwise(context, eventName, uComErrorCode, responseStatusCode, errorMessage);
            }
        }
    }
    public static void uCOMErrorEvent(Context context, JSONObject json) {
        String ucomErrorCode = "";
        String errorCode = "";
        String showMessage = "";
        // Needs a non-null json object with uComstatusCode; message and statusCode default to
        // empty strings when absent.
        if(Utility.isProductTypeBene() && json.has("uComstatusCode")) {
            try {
                ucomErrorCode = json.getString("uComstatusCode");
                showMessage = json.has("message")? json.getString("message") : "";
                errorCode = json.has("statusCode")? json.getString("statusCode") : "";
            } catch (JSONException e) {
                //Do not do any action
            }
            // A JSONException above is ignored, so the lookup can run with the empty default code.
            String eventName = MWiseTask.getUCOMErrorEventName(ucomErrorCode);

            if (!TextUtils.isEmpty(eventName)) {
                uComErrorMwise(context, eventName, ucomErrorCode, errorCode, showMessage );
            }
        }
    }
    public static void uComErrorMwise(Context context, String eventName, String uErrorCode, String masErrorCode, String errorMessage){
        if(Utility.isProductTypeBene()) {
            List<EventDataList> data = getEventList();
            // The three attributes are always added, even when empty, and the list goes to
            // updateMWise, which repeats the Bene check.
            data.add(new EventDataList("UCOM_ERROR_CODE", uErrorCode));
            data.add(new EventDataList("MAS_ERROR_CODE", masErrorCode));
            data.add(new EventDataList("MAS_ERROR_MESSAGE", errorMessage));
            CommonUtils.updateMWise(eventName, data);
        }
    }

    /**
     * This method is used to update card consent data in add card screen and edit card
     * @params context, cardConsentTv
     */
    public static void updateConsentData(Context context, TextView cardConsentTv) {

        //Navigate to Information page while click on more info text from card consent
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //Apply Animation
                Utility.applyBtnAnimation(cardConsentTv);
                // Plays the button animation, then opens the more-information screen from the
                // given context.
                Intent intent = new Intent(context, MplMoreInformationActivity.class);
                context.startActivity(intent);
            }

        };

        //set card consent text until more info text and click on the more info text.
        Spannable consentSpannableText = CommonUtils.setSpannableString(clickableSpan, cardConsentTv, $InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.card_consent_text), $InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.more_info_text), R.color.colorPrimary, false, context);

        //Find start and end index of more info text
        int startIndex = Utility.findStartIndex($InternalALPlugin.getStringNoDefaultValue(context, R.string.card_consent_text), $InternalALPlugin.getStringNoDefaultValue(context, R.string.more_info_text));
        // The indexes are computed again on the same resource strings so the blue colour covers
        // exactly the range that setSpannableString made clickable.
        int endIndex = Utility.findLastIndex($InternalALPlugin.getStringNoDefaultValue(context, R.string.card_consent_text), $InternalALPlugin.getStringNoDefaultValue(context, R.string.more_info_text));

        //Set more info text color to blue
        if (startIndex != -1) {
            // A second colour span is added over the same range, this time resolved from a colour
            // resource through context.getColor.
            consentSpannableText.setSpan(new ForegroundColorSpan(context.getColor(R.color.btn_blue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //Set Consent Data in TextView
        cardConsentTv.setOnClickListener(null);
        // Removes any earlier whole-view click listener so only taps on the span trigger
        // navigation.
        cardConsentTv.setText(consentSpannableText);
        // Needed so that taps reach the ClickableSpan set up above.
        cardConsentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void updateMWise(String eventName, List<EventDataList> data) {
        if (Utility.isProductTypeBene()) {
            if (data != null) {
                // Each event carries the stored USER_ID and the application's cached email; after
                // resetToLoginInStatus these may be the string "null" and null.
                MWiseTask.updateEvents(eventName, new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"),
                        FirstFuelApplication.getInstance().getmEmailId(), data));
            } else {
                // A null data list is replaced with an empty list, so the event is still posted
                // with no attributes.
                MWiseTask.updateEvents(eventName, new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"),
                        FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
            }
        }
    }
}
