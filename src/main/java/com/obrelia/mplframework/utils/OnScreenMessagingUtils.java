/*
 * Drives loyalty offer messaging on screen: a looping three-stage carousel animation, a loyalty
 * pop-up dialog, the rule for when that pop-up may appear, and an opt-in flow that fills an offer
 * dialog from offer metadata. In the opt-in path, setClickableViewUI stores the activate button
 * and the opted-in text in fields and wires the button to activateOffers. activateOffers registers
 * this object with EventDispatcher and asks LoyaltyProvider to opt in, and the reply reaches
 * onEvent on the main thread, which restyles that stored button. The carousel shares view fields
 * bound by showCarouselAnimation, and each stage starts the next from an animation listener or a
 * delayed Handler post, the last stage restarting the first.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.OptinOffersAPIResponse;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.dialog.GenericDialog;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.offers.MetaData;
import com.obrelia.mplframework.model.offers.Offers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *   @Utils file for the On screen messaging.
 *
 *
 */
public class OnScreenMessagingUtils {

    /**
     * Text shown on the activate button after a successful opt-in; setClickableViewUI fills it
     * from the optedInMessage metadata entry, and it stays empty when the offer has none.
     */
    String optedInMessage = "";
    /**
     * The five carousel views are null until showCarouselAnimation binds them, so the animate
     * methods must not run before it.
     */
    private ImageView firstAnimLogo;
    private RelativeLayout firstAnimLyt;
    private TextView firstAnimTextView;
    private RelativeLayout secondAnimLyt;
    private LinearLayout thirdAnimLyt;

    /**
     * Activity given to the constructor; onEvent uses it for colours and alerts, while the other
     * public methods use the activity passed to them.
     */
    private Activity mActivity;

    /**
     * Dialog button that onEvent restyles; it is assigned only when an optInMessage metadata entry
     * is seen.
     */
    private Button activateButton;
    /**
     * Metadata values are compared against this ignoring case, so "TRUE" or "True" also count.
     */
    private String TRUE = "true";

    //metadata parameters
    private String PARAM_OFFER_MESSAGE = "offerMessage";
    /**
     * Metadata entry names matched against MetaData.getName(); the offer message, end-date,
     * opt-in, opted-in and terms keys are matched ignoring case, the optedIn status key exactly.
     */
    private String PARAM_SHOW_END_DATE = "showEndDate";
    private String PARAM_OPT_IN_MESSAGE = "optInMessage";
    private String PARAM_OPTED_IN_MESSAGE = "optedInMessage";
    private String PARAM_TERMS_CONDITION = "termsConditions";
    private String PARAM_OPTED_IN_STATUS = "optedIn";

    public OnScreenMessagingUtils(MplBaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Registers this object for the OptinOffersAPIResponse that onEvent handles, then, when
     * online, shows a progress dialog, loads the stored auth token and card_masking_key into the
     * shared AppSessionHeaders and asks LoyaltyProvider to opt in the given offer reference.
     * Registration happens before the early return, so it is in place even when no request is
     * sent.
     */
    private void activateOffers(Activity activity, String mOfferReferenceId) {

        EventDispatcher.register(this);

        String userId = PreferenceUtil.instance().
                getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().
                getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        // Returns early only when both stored values are the literal text "null"; if just one of
        // them is, the request still goes out.
        if ("null".equals(userId) && "null".equals(authToken)) {
            return;
        }

        // When offline, no request is made and a network-error alert is shown instead.
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            // The headers are filled before the call because getOptinOffers receives this same
            // AppSessionHeaders instance.
            AppSessionHeaders.getInstance().setAuthToken(authToken);
            String key = PreferenceUtil.instance().
                    getStringParam("card_masking_key");
            AppSessionHeaders.getInstance().setEncryptKey(key);
            LoyaltyProvider.INSTANCE.getOptinOffers(activity, userId, true,
                    mOfferReferenceId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(activity,
                    $InternalALPlugin.getStringNoDefaultValue(activity, R.string.network_error_prompt2));
        }
    }

    /**
     * First carousel stage: shows the first layout with its caption hidden and slides the logo 340
     * pixels right over five seconds; setFillAfter keeps the logo at the end position, and the end
     * listener hands over to animateFirstTextView.
     */
    private void animateFirstImage(final Activity activity) {
        firstAnimLyt.setVisibility(View.VISIBLE);
        firstAnimTextView.setVisibility(View.GONE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 340, 0, 0);
        translateAnimation.setDuration(5000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setRepeatMode(Animation.INFINITE);
        firstAnimLogo.setAnimation(translateAnimation);
        firstAnimLogo.setVisibility(View.VISIBLE);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animateFirstTextView(activity);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void animateFirstTextView(final Activity activity) {
        // The caption slides straight down by half of the first layout's pivot Y over five
        // seconds; with the default centre pivot, that distance is a quarter of the layout height.
        TranslateAnimation translateAnimation = new TranslateAnimation(-0, 0, 0, (firstAnimLyt.getPivotY() / 2));
        translateAnimation.setDuration(5000);
        translateAnimation.setFillAfter(true);
        firstAnimTextView.setText($InternalALPlugin.getStringNoDefaultValue(activity, R.string.first_anim_ct));
        firstAnimTextView.setAnimation(translateAnimation);
        firstAnimTextView.setVisibility(View.VISIBLE);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The next stage starts and the caption is blanked, so no text remains when the
                // first layout fades out.
                animateSecondLayout(activity);
                firstAnimTextView.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Cross-fade: the second layout fades in while the first fades out. The first layout becomes
     * GONE only after its fade ends, and 3000 ms after the fade-in ends the third stage starts.
     */
    private void animateSecondLayout(final Activity activity) {
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_1500);
        secondAnimLyt.startAnimation(fadeIn);
        secondAnimLyt.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out_1500);
        firstAnimLyt.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                firstAnimLyt.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new Handler binds to the calling thread's looper; animation callbacks arrive
                // on the UI thread, so the delayed stage runs there too.
                new Handler().postDelayed(() -> animateThirdLayout(activity), 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Third stage pushes the third layout up into view. 3000 ms after it settles, the stage
     * layouts are hidden, their animations cleared and animateFirstImage called again, so the
     * carousel repeats indefinitely.
     */
    private void animateThirdLayout(final Activity activity) {
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.push_up_in);
        thirdAnimLyt.startAnimation(fadeIn);
        thirdAnimLyt.setVisibility(View.VISIBLE);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> {
                    secondAnimLyt.setVisibility(View.GONE);
                    thirdAnimLyt.setVisibility(View.GONE);
                    // Clearing the fill-after animations returns the views to their layout
                    // positions before the cycle restarts.
                    firstAnimLyt.clearAnimation();
                    firstAnimTextView.setVisibility(View.GONE);
                    secondAnimLyt.clearAnimation();
                    thirdAnimLyt.clearAnimation();
                    animateFirstImage(activity);
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Parses a dashed day-month-year string and reformats it as short weekday name, two-digit day
     * and short month name in the default locale. Unparseable text is logged and yields an empty
     * string.
     */
    private String getFormattedDate(String input) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("cc dd MMM");
        try {
            Date d = sdf.parse(input);
            return sdf1.format(d);
        } catch (ParseException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return "";
    }

    /**
     * When the showEndDate value is true in any case, returns the localized "ends" text, a space,
     * the formatted expiry and AppConstants.DOT; otherwise it returns an empty string. An expiry
     * that fails to parse leaves just the prefix, the space and the dot.
     */
    private String getOfferEndDateCT(MetaData data, Activity activity, Offers offers) {
        String mOfferEndDateCT = "";
        // check if promotion has to show end date
        if (!TextUtils.isEmpty(data.getValue()) && data.getValue().equalsIgnoreCase(TRUE)) {
            mOfferEndDateCT = Sydalio.getString(R.string.ends_text, $InternalALPlugin.getStringNoDefaultValue(activity, R.string.ends_text)) + " "
                    + getFormattedDate((offers.getExpiryDateTime()))
                    + AppConstants.DOT;

        }
        return mOfferEndDateCT;
    }

    /**
     * Returns the first offer, in list order, that has an optedIn entry whose non-empty value is
     * anything other than true. Offers whose optedIn entry is missing or empty are passed over,
     * and null or empty input gives null. Each offer's metadata is iterated directly, so it must
     * not be null.
     */
    private Offers getOptInOffer(List<Offers> mOffersList) {
        Offers mOptInOffer = null;
        if (mOffersList != null && mOffersList.size() > 0) {
            for (int i = 0; i < mOffersList.size(); i++) {
                Offers mOffer = mOffersList.get(i);
                ArrayList<MetaData> mMetadata = mOffer.getMetadata();
                for (MetaData metaData : mMetadata) {
                    if (!TextUtils.isEmpty(metaData.getName())
                            && metaData.getName().equals(PARAM_OPTED_IN_STATUS)
                            && !TextUtils.isEmpty(metaData.getValue())) {
                        if (!metaData.getValue().equalsIgnoreCase(TRUE)) {
                            return mOffer;
                        }
                    }
                }
            }
        }
        return mOptInOffer;
    }

    /**
     * Fills the offer dialog in one pass over the offer's metadata: the offerMessage list, the
     * end-date line and, through setClickableViewUI, the button text, the opted-in message and the
     * click handlers. The collected list is then spread across the points, description and how-to
     * views. A null offer or null metadata leaves the dialog untouched.
     */
    private void loadNectarDetailsUI(Activity activity, GenericDialog dialog, Offers mOptInOffer) {

        TextView mPointsTextView = dialog.findViewById(R.id.points_text_view);
        TextView mOfferDescriptionTextView = dialog.findViewById(R.id.offers_description);
        TextView mExpiryDateTextView = dialog.findViewById(R.id.offers_end_text);
        TextView mHowToOffersTextView = dialog.findViewById(R.id.how_to_offer_desc_text);
        TextView mTermsConditionTextView = dialog.findViewById(R.id.terms_condition_text_view);
        Button mActivateNectarButton = dialog.findViewById(R.id.offer_activate_button);
        List<String> mHowToOffersList = new ArrayList<>();

        if (mOptInOffer != null && mOptInOffer.getMetadata() != null) {
            for (MetaData data : mOptInOffer.getMetadata()) {
                if (!TextUtils.isEmpty(data.getName())) {

                    // Show offer message
                    if (data.getName().equalsIgnoreCase(PARAM_OFFER_MESSAGE)) {
                        // If several offerMessage entries exist, the last one wins.
                        mHowToOffersList = data.getValueAsList();
                    }

                    // Show expiry date
                    if (data.getName().equalsIgnoreCase(PARAM_SHOW_END_DATE)) {
                        mExpiryDateTextView.setText(getOfferEndDateCT(
                                data, activity, mOptInOffer));
                    }

                    // Check for the terms and conditions
                    setClickableViewUI(activity, mOptInOffer, mTermsConditionTextView,
                            mActivateNectarButton, data);

                }
            }

            // set offers Infos
            setHowToOfferUI(mPointsTextView, mOfferDescriptionTextView, mHowToOffersTextView, mHowToOffersList);
        }

    }

    /**
     * Called once per named metadata entry, so each key sets only its own piece. The activate
     * click listener is set again on every call, each time to the same offer reference.
     */
    private void setClickableViewUI(Activity activity, Offers mOptInOffer,
                                    TextView mTermsConditionTextView,
                                    Button mActivateNectarButton,
                                    MetaData data) {

        // Activate button text
        if (data.getName().equalsIgnoreCase(PARAM_OPT_IN_MESSAGE)) {
            // Storing the dialog's button in the field lets onEvent change it when the
            // asynchronous response arrives.
            activateButton = mActivateNectarButton;
            activateButton.setText(!TextUtils.isEmpty(data.getValue()) ? data.getValue() : "");
        }

        if (data.getName().equalsIgnoreCase(PARAM_OPTED_IN_MESSAGE)) {
            optedInMessage = !TextUtils.isEmpty(data.getValue()) ? data.getValue() : "";
        }

        // Activate button click
        mActivateNectarButton.setOnClickListener(view -> activateOffers(activity, mOptInOffer.getOfferReferenceId()));

        // Check for the terms and conditions
        if (data.getName().equalsIgnoreCase(PARAM_TERMS_CONDITION)) {
            // The value captured here becomes the body text of a custom alert shown when the terms
            // text is tapped.
            mTermsConditionTextView.setOnClickListener(view -> DialogUtils.showAlertWithCustomUI(activity,
                    R.layout.popup_offers_nectar_tems_condition,
                    R.id.terms_and_conditions_txt,
                    !TextUtils.isEmpty(data.getValue()) ? data.getValue() : ""));
        }
    }

    /**
     * Needs at least three entries: the first goes to the points view, the second to the
     * description, and the third is split into numbered steps. With fewer entries, all three views
     * are left unchanged.
     */
    private void setHowToOfferUI(TextView mPointsTextView, TextView mOfferDescriptionTextView,
                                 TextView mHowToOffersTextView, List<String> mHowToOffersList) {

        if (mHowToOffersList != null && mHowToOffersList.size() > 2) {
            mPointsTextView.setText(mHowToOffersList.get(0));
            mOfferDescriptionTextView.setText(mHowToOffersList.get(1));
            // The replace matches a backslash followed by n as two literal characters, not a
            // newline, and turns it into the "---" separator. For example, A, backslash-n, B, ---,
            // C becomes the lines "1. A", "2. B" and "3. C", each ending in a real newline;
            // trailing empty pieces are dropped by split.
            String[] howToOffers = mHowToOffersList.get(2).replace("\\n", "---").split("---");
            String mHowToOffers = "";
            for (int i = 0; i < howToOffers.length; i++) {
                mHowToOffers += (i + 1) + ". " + howToOffers[i] + "\n";
            }
            mHowToOffersTextView.setText(mHowToOffers);
        }
    }

    /**
     * @return True when loyalty is added and the pop-up count falls on the
     * configured modal interval
     */
    public boolean canShowOnScreenPopUp(CustomerDetailsResponseData customerDetailsData,
                                        int popUpCount) {
        // Reads the interval from the featureFlags config and returns true when the count modulo
        // the interval is 1. With an interval of 3, counts 1, 4 and 7 qualify. An interval of 1
        // always leaves remainder 0, so it never shows, and an interval of 0 makes the int modulo
        // throw ArithmeticException.
        if (customerDetailsData != null && customerDetailsData.isLoyaltyadded()) {
            String lidModalInterval = ConfigManager.get("featureFlags",
                    "lidModalInterval");
            return popUpCount % Utility.returnInteger(lidModalInterval) == 1;
        } else {
            return false;
        }
    }


    /**
     * EventBus delivers the reply here on the main thread once activateOffers has registered this
     * object, and the progress dialog is hidden in every case. With response data, the button
     * becomes plain text in the info_80 colour. A response without data goes to the shared error
     * handler, and a missing response with an exception message shows the network failure alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptinOffersAPIResponse mOptinOffersAPIResponse) {

        Utility.hideProgressDialog();
        if ((mOptinOffersAPIResponse.getApiResponse() != null) && (mOptinOffersAPIResponse.getApiResponse().getResponseData() != null)) {

            // Mark the coupon status as updated
            FirstFuelApplication.getInstance().setCouponStatusUpdated(true);

            // Remove button background on response success and set opted in message
            activateButton.setBackground(null);

            // Set color
            activateButton.setTextColor(ContextCompat.getColor(mActivity, R.color.info_80));
            // Relies on activateButton having been assigned from an optInMessage entry earlier in
            // the dialog setup.
            activateButton.setText(optedInMessage);

        } else if ((mOptinOffersAPIResponse.getApiResponse() != null)) {
            Utility.handleErrorResponse(mActivity, mOptinOffersAPIResponse.getApiResponse());

        } else if (mOptinOffersAPIResponse.getExceptionMessage() != null) {
            Utility.showNetworkFailureAlertMessage(mActivity);
        }
    }

    /**
     * Binds the five carousel views from the given root, then starts the first stage. The
     * parameter shadows the field of the same name, so the animations use the activity passed
     * here.
     */
    public void showCarouselAnimation(Activity mActivity, View view) {

        firstAnimLyt = view.findViewById(R.id.first_anim_lyt);
        secondAnimLyt = view.findViewById(R.id.second_anim_lyt);
        thirdAnimLyt = view.findViewById(R.id.third_anim_lyt);
        firstAnimTextView = view.findViewById(R.id.first_anim_text_view);
        firstAnimLogo = view.findViewById(R.id.app_logo_icon);
        animateFirstImage(mActivity);

    }

    /**
     * Builds and shows the loyalty dialog only while the activity is not finishing. The title
     * comes from offer_msg_title and the dismiss button reads view_details, and touching outside
     * does not cancel the dialog.
     */
    public void showLoyaltyPopup(Activity mActivity) {
        if (Utility.isActivityNotFinishing(mActivity)) {
            GenericDialog loyaltyDialog = new GenericDialog(mActivity, "", Sydalio.getString(R.string.offer_msg_title, $InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.offer_msg_title)));
            loyaltyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loyaltyDialog.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.lid_loyalty_pop_up));
            loyaltyDialog.handleDCLogo(Utility.isProductTypeGermany());
            loyaltyDialog.setDividerVisibility(false);

            //view overlay button
            loyaltyDialog.setPositiveButtonClickListener(() -> {
                // Dismisses the dialog, clears the first-tab flag and then opens the offers
                // fragment with argument 2. The activity is cast to MplBaseActivity, so it must be
                // one.
                loyaltyDialog.dismiss();
                FirstFuelApplication.getInstance().setFirstTabSelected(false);
                ((MplBaseActivity) mActivity).loadOffersFragment(2);
            });
            loyaltyDialog.setCloseButtonEnabled(true);
            loyaltyDialog.setDismissBtnText(Sydalio.getString(R.string.view_details, $InternalALPlugin.getStringNoDefaultValue(mActivity, R.string.view_details)));

            loyaltyDialog.setCanceledOnTouchOutside(false);
            loyaltyDialog.show();
        }
    }
}
