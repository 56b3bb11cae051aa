/*
 * Runs the main fuelling dashboard. It inflates one layout, wires its click targets, and switches
 * groups of views between visible, invisible and gone as session, card, loyalty, geofence and
 * profile-completion data arrive. Most data work goes to MplDashboardFragmentController, which is
 * constructed with this fragment; the overridden listener methods such as
 * handleValidateUserResponse, viewDefaultPaymentUI and handleOffers take the results and redraw
 * the screen. Shared state lives in FirstFuelApplication, AppFlagHolder and PreferenceUtil keys
 * such as EXISTING_CUSTOMER, EMAIL_VERIFIED and PROFILE_COMPLETION_COMPLETED, and these keys pick
 * the branch of the UI that is shown. onAttach creates the controller, onCreateView registers
 * launchers and the proximity observer, onResume registers for events and may revalidate the user,
 * and onPause and onDestroyView stop timers, handlers and receivers.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.model.api.response.EarnOffersAPIResponse;
import com.adapter.loyalty.model.response.offers.Offers;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplEmailVerificationScreen;
import com.obrelia.mplframework.activity.MplLocationActivity;
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity;
import com.obrelia.mplframework.activity.MplOutdoorPaymentActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.activity.MplQRCodeScanActivity;
import com.obrelia.mplframework.activity.MplStationOffersActivity;
import com.obrelia.mplframework.activity.TrumpLoginActivity;
import com.obrelia.mplframework.adapter.viewholders.EcouponsAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.controller.MplDashboardFragmentController;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.enums.FuellingStatus;
import com.obrelia.mplframework.fuelfinder.listeners.INearestStation;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.listeners.OnDashboardFragmentListener;
import com.obrelia.mplframework.model.customerdetails.AlertDetails;
import com.obrelia.mplframework.model.customerdetails.AlertDialogDetails;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.BioMetricUtils;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.FingerPrintUpdateListener;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.OnScreenMessagingUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.ProximityObserver;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.WhiteListUtil;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.google.gson.Gson;
import com.natasa.progressviews.CircleProgressBar;
import com.natasa.progressviews.utils.OnProgressViewListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides showing the dashboard, the fragment is the callback target for view clicks, the two
 * fade-in animations, nearest-station updates, the ProximityObserver geofence Observable,
 * biometric results, e-coupon taps, default-payment choices, the dashboard controller and the
 * circular progress view. Each interface method below reads or changes the same view fields and
 * flags, so a change to one flag can affect several of these callbacks.
 */
public class MplDashboardFragment extends BaseFragment implements View.OnClickListener,
        Animation.AnimationListener, INearestStation, Observer, BioMetricUtils.BiometricCallback, EcouponsAdapter.OnItemClickListener, DashBoardDialogFragment.IDefaultPaymentListener,OnDashboardFragmentListener, OnProgressViewListener {

    /**
     * Interval between ticks of the circle timer in setTimer. Only ticks 1 to 10 are drawn, so the
     * ring fills about 9 × 40 = 360 ms after the first tick.
     */
    private static final int UI_UPDATE_DELAY_MILLIS = 40;
    /**
     * Delay before setTimer posts its first tick, so the first ring step appears 500 ms after the
     * logged-in dashboard is shown.
     */
    private static final int CIRCLE_ANIM_DELAY = 500;

    //dashboard view
    private View lView;
    /**
     * Host activity cast in onAttach and set to null in onDetach. For that reason the timer,
     * posted callbacks and listener methods check it or isAdded before they touch it.
     */
    private MplBaseActivity mplBaseActivity;
    private ConstraintLayout dashboardLyt;
    /**
     * Central start and payment block. initialUISetUpForAnimation and hideDashboardOldUI make it
     * invisible, and the card-status handlers make it visible again once a usable payment type is
     * known.
     */
    private ViewGroup dash_board_layout;
    private TextView socialGreetingMsg,greetingMsg, userName, helpMsg, congratulationMsg;
    private TextView registerBtn, payOutSideBtn;
    /**
     * Offers web view, set up by setOffersWebView. It is hidden whenever the email-verification
     * text, the congratulation text or the start button takes its place.
     */
    private WebView offersWebView;
    private TextView nectarBalance;
    private ImageView loyaltyTopIcon, loyaltySideIcon;
    private TextView loyaltyDetailsTxt;
    private MplTextView paymentText;
    private MplButton addPaymentBtn;
    private RelativeLayout startOptionLayout;
    /**
     * Ring shown on the logged-in dashboard. setTimer drives its progress from 1 to 10, onPause
     * resets it, and a tap on it starts the same flow as the start layout and the pay-outside
     * button.
     */
    private CircleProgressBar circleProgressBar;
    /**
     * innerImg holds the start-button image that showStartButtonVisibility fades in;
     * starburstLayout and nectarDigitsLayout show the loyalty balance digits built by
     * createDynamicTextViewsAsPerDigitCount.
     */
    private LinearLayout innerImg, starburstLayout, nectarDigitsLayout;
    private ImageView appLogoImageView;
    private LinearLayout offersLayout,bannerLyt;
    private ImageView pinOrCardImageView;
    private LinearLayout loyaltyLayout;
    private ConstraintLayout loyaltyLayoutNector;
    private RelativeLayout emailVerificationLyt;
    private ConstraintLayout addDefaultLayout;
    private FrameLayout dashboardBanner;
    private ProgressBar offerLoader;
    /**
     * These two views are looked up only for Germany, Bene, or UK with getNectarStatus true. For
     * other product types they stay null, so uses outside those product-type branches check for
     * null first.
     */
    private View noPaymentAddedLyt;
    private RecyclerView eCouponRecyclerView;
    private TextView earnedLoyaltyPoints;
    private TextView fuelFinderDistance;
    private MplTextView profileVariationText;
    private MplButton completeProfileButton;
    /**
     * Profile-completion ring. handleAnimation sets its progress to ten times the summed
     * percentage of the completed tasks.
     */
    private ProgressBar startButtonProgressBar;
    /**
     * Zoom target animated by objectAnimatorZoomInOut; onDestroyView clears the callbacks posted
     * through its handler.
     */
    private View progressView;
    private MplTextView progressAnimationText;
    private View nectarView;
    private ImageView verticalDash;

    //data
    private Handler handler, circleAnimationHandler = new Handler();
    /**
     * Used by showAuthenticationScreen to build the device-credential prompt; it is fetched in
     * onCreateView.
     */
    private KeyguardManager keyguardManager;
    /**
     * Payment cards last passed to viewDefaultPaymentUI. launchDashboardScreen, the
     * default-payment dialog and onDefaultMethodChange read it, and it stays null until the first
     * call.
     */
    private List<Cards> cardsList;
    /**
     * One TextView for each character of the loyalty balance. Each call to
     * createDynamicTextViewsAsPerDigitCount builds a new list, and showStarBurstAnimationUI
     * animates its entries.
     */
    private ArrayList<TextView> textViewList;

    /**
     * Time tick, time change and time-zone change actions for broadcastReceiver, built once for
     * each view in onCreateView.
     */
    private IntentFilter intentFilter;
    /**
     * Station taken from the latest onNearestStation or from the activity in onResume. The
     * geofence checks and the navigation choice compare its distance with its radius.
     */
    private StationList nearestStationInfo;
    /**
     * Site id and PBL number of the station whose geofence was entered. handleStationProximityUi
     * sets them on entry and resets both to empty strings on exit, and navigation uses them to
     * fill the location-identify screen.
     */
    private String proximitySiteId = "", pblNum = "";
    private Button setDefaultPayment;
    /**
     * Device-credential intent built in showAuthenticationScreen; it stays null when the keyguard
     * returns no intent.
     */
    Intent intent = null;
    /**
     * Self-reposting runnable created by setTimer; onPause removes it from handler while the timer
     * is running.
     */
    private Runnable timer;
    /**
     * Double-points promo block. It is shown only when the response's payment type contains "l"
     * and a promo title is present.
     */
    private ConstraintLayout staticPromoLayout;

    //anim
    private Animation animFadeIn1, animFadeIn2;

    /**
     * Put in the credential intent's extras under REQUEST_CODE. The confirmDeviceCredentials
     * launcher handles the result by its own callback, not by this number.
     */
    private static final int KEYGUARD_REQ_CODE = 122;
    /**
     * Sent under REQUEST_CODE in the loyalty login intent built by showAlertMessageWithContinue.
     */
    private static final int LOYALTY_CARD_REQ_CODE = 124;

    /**
     * Profile task chosen by the enable*Task helpers: payment, loyalty, location or emailPref. A
     * tap on profileVariationText forwards it to the controller only when both the text and this
     * key are non-empty.
     */
    private String keyName;

    //Override Bundle Value
    private String bundleValue;

    /**
     * Tick counter for setTimer. Values 1 to 10 are drawn on circleProgressBar and the 11th tick
     * hides the bar. It goes back to 0 whenever the timer restarts or the fragment pauses.
     */
    private int progress = 0;
    /**
     * True when the controller finds a PayPal-or-card payment type in the card list. It decides
     * between the start button and the add-payment prompts, and it is recomputed on every card
     * update.
     */
    private boolean isAppConfigPaymentTypeAvailable;

    /**
     * isAppeared lets onAnimationEnd act once per setup; entering mirrors the geofence state;
     * showNectarAnimation holds back the timer, greeting and starburst while the completion
     * animation runs; isFromStartBtnTapped makes loadDashboard continue to navigation or the email
     * dialog after revalidation; isPaymentMethodDisabled and isApplePayDefault switch to the
     * set-default-payment view; isExpiryPopUpVisible lets the card expiry check run once per
     * fragment instance.
     */
    private boolean isAppeared = false,entering, showNectarAnimation = false, isFromStartBtnTapped,isPaymentMethodDisabled ,isApplePayDefault = false, IsFromCancelNectarBtnTapped = false, isExpiryPopUpVisible = true;
    /**
     * Returned by isFingerPrintEnabled. It is true after a failed or cancelled biometric or
     * credential check and false after a fingerprint success.
     */
    private boolean fingerPrintEnabled = false;
    /**
     * Loyalty balance from the last parsed card. A value of -1.0 is shown as "--" in the starburst
     * digits instead of a number.
     */
    private double pointBalance;
    /**
     * Offer URLs appended from every logged-in profile response and passed to the station offers
     * screen under OFFERS_URL.
     */
    private ArrayList<String> offersList = new ArrayList<>();
    /**
     * E-coupons from the latest earn-offers event that had offers. It starts empty, so the
     * adapters built from it never receive null.
     */
    private List<Offers> ecouponList = new ArrayList<>();
    private EcouponsAdapter ecouponsAdapter;
    /**
     * True between onStart or onResume and onPause. handleWelcomeDisplayFlag only clears the
     * welcome flag while this is true.
     */
    private Boolean isFragmentVisible = false;
    /**
     * Set to null in onDestroyView, so delayed callbacks that may run after the view is gone check
     * it or isAdded before using it.
     */
    private MplDashboardFragmentController dashboardController;

    /**
     * Creates the fragment without arguments, so onAttach finds no from_menu value and the
     * controller gets a null bundle value unless the caller sets arguments.
     */
    public static MplDashboardFragment newInstance() {
        return new MplDashboardFragment();
    }

    /**
     * Launchers registered in initActivityResult. Each is used only through launch calls in this
     * fragment, and its result lambda updates the dashboard.
     */
    ActivityResultLauncher<Intent> confirmDeviceCredentials;
    ActivityResultLauncher<Intent> dashboardFragmentActivityResultLauncher;
    ActivityResultLauncher<Intent> addNewCreditCardRequestActivityResultLauncher;
    ActivityResultLauncher<Intent> addLoyaltyRequestActivityResultLauncher;
    ActivityResultLauncher<Intent> addPinRequestActivityResultLauncher;

    /**
     * Hides the old start UI only when the result is RESULT_OK and its intent carries REQUEST_CODE
     * 101. Any other result, or a result with no data, leaves the views as they are.
     */
    private void dashboardFragmentLauncher() {
        dashboardFragmentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        if(data.hasExtra("REQUEST_CODE") && (data.getIntExtra("REQUEST_CODE", 0) == 101)) {
                            hideDashboardOldUI();
                        }
                    }
                });
    }

    /**
     * Shared by the add-card screen and the add-payment-method screen. A RESULT_OK return hides
     * the old start UI so the next refresh can rebuild it.
     */
    private void addNewCreditCardLauncher() {
        addNewCreditCardRequestActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        hideDashboardOldUI();
                    }
                });
    }

    /**
     * On success the user is revalidated, and for Germany the loyalty section is redrawn from the
     * application's card-added flag. Whatever the result, the nectar animation is switched off and
     * IsFromCancelNectarBtnTapped is set, so handleProfileDetails can show the start layout again.
     */
    private void addLoyaltyLauncher() {
        addLoyaltyRequestActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        dashboardController.validateUser();
                        if(Utility.isProductTypeGermany()) {
                            isDCLoyaltyAdded(FirstFuelApplication.getInstance().isLoyaltyCardAdded());
                        }
                    }
                    showNectarAnimation = false;
                    IsFromCancelNectarBtnTapped = true;
                });
    }

    /**
     * Revalidates the user after the PIN screen returns RESULT_OK; other results change nothing.
     */
    private void addPinRequestActivityLauncher() {
        addPinRequestActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        dashboardController.validateUser();
                    }
                });
    }

    /**
     * Reads the from_menu argument and casts the host to MplBaseActivity, so the fragment must be
     * attached to that activity type or the cast throws ClassCastException. It then registers
     * itself as the activity's nearest-station listener and shows the app assistant.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle extras = getArguments();
        if (extras != null) {
            bundleValue = extras.getString("from_menu");
        }
        mplBaseActivity = ((MplBaseActivity) context);
        mplBaseActivity.setiNearestStation(this);
        mplBaseActivity.setAppAssistantVisibility(true);
        mplBaseActivity.setiNearestStation(this);
        // The controller is created here with the "from_menu" argument, so it exists before
        // onCreateView and later callbacks use it. onDestroyView sets it to null, and
        // onCreateView creates it again for a recreated view.
        dashboardController = new MplDashboardFragmentController(mplBaseActivity, bundleValue, this);

    }

    /**
     * Inflate the dashboard layout
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View -View
     */

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (dashboardController == null) {
            dashboardController = new MplDashboardFragmentController(mplBaseActivity, bundleValue, this);
        }
        Utility.darkenStatusBar(mplBaseActivity, R.color.notification_status_bar);
        // Clears AppFlagHolder's loyalty-card-added flag each time the view is built; later
        // loyalty checks read FirstFuelApplication's own flag.
        AppFlagHolder.getInstance().setIsLoyaltyCardAdded(false);
        // The dashboard layout is inflated only for the Norway, UK, Germany and Bene product
        // types, and initView below reads its views.
        if (Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            lView = inflater.inflate(R.layout.activity_dashboard_lyt, container, false);
            dashboardLyt = lView.findViewById(R.id.dashboard_lyt);
            circleProgressBar = lView.findViewById(R.id.dashboard_circle_progress);
            circleProgressBar.setProgress(0);
            circleProgressBar.setRoundEdgeProgress(true);
            circleProgressBar.setStartPositionInDegrees(270);
            // On the first dashboard call the whole layout stays invisible until a later step,
            // such as showLIDScreen, loadDashboard or showDashboardLayoutVisibility, makes it
            // visible.
            if(FirstFuelApplication.getInstance().isDashBoardCalledFirstTime()) {
                dashboardLyt.setVisibility(View.INVISIBLE);
            }
            if(Utility.isProductTypeGermany()) {
                Utility.darkenStatusBar(mplBaseActivity, R.color.notification_status_bar);
            }
        }
        initView(lView);
        // The launchers are registered here because registerForActivityResult must run before the
        // fragment reaches STARTED; a later call throws IllegalStateException.
        initActivityResult();
        keyguardManager = (KeyguardManager) mplBaseActivity.getSystemService(Context.KEYGUARD_SERVICE);
        // Filter for the greeting refresh. The receiver itself is registered only in onResume or
        // handleStationProximityUi, when the user is outside a geofence.
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Adds the fragment to the shared ProximityObserver. update then receives geofence intents
        // until onDestroyView removes the observer.
        ProximityObserver.getInstance().addObserver(this);
        AppFlagHolder.getInstance().setPayInsideEnabled(false);
        // When the isAccountDeleted preference is set, the controller removes the stored account
        // details at once; onResume then skips its refresh block for the same flag.
        if (PreferenceUtil.instance().getBooleanParam("isAccountDeleted")) {
            dashboardController.deleteAccountDetails(getContext());
        }
        return lView;
    }

    /**
     * Initialise activity result launchers for activity transitions
     */

    private void initActivityResult() {
        initConfirmDeviceLauncher();
        dashboardFragmentLauncher();
        addNewCreditCardLauncher();
        addLoyaltyLauncher();
        addPinRequestActivityLauncher();
    }

    /**
     * Initialize progress view listener
     */
    public void initiateProgressViewListener() {
        // The ring reports its finish only for users whose EXISTING_CUSTOMER flag is false. For
        // the others onFinish is never called, so the start image is not faded in this way.
        if (circleProgressBar != null && !PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            circleProgressBar.setOnProgressViewListener(this);
        }
    }

    /**
     * Initialise confirm device launcher
     */
    public void initConfirmDeviceLauncher() {
        // A successful device-credential check goes to the controller. Any other result marks
        // fingerprint as enabled and logs the user out: through the controller while the session
        // is live, or, for an expired session, by setting LOG_OUT, clearing LOGGED_IN_SESSION and
        // showing the signed-out dashboard.
        confirmDeviceCredentials = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        dashboardController.handleDeviceResultOk();
                    } else {
                        setFingerPrintEnabled(true);
                        if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                            dashboardController.logoutAccountDetails();
                        } else {
                            PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true);
                            PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", false);
                            showNonLoggedInDashBoardScreen();
                        }
                    }
                });
    }

    /**
     * Initialise view
     * @param view view
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initView(View view) {
        // The activity header is hidden when the bottom tab bar is enabled and the activity is
        // still running, and shown otherwise.
        mplBaseActivity.setHeaderViewVisibility(!(Config.isBottomTabBarViewEnbaled() && Utility.isActivityNotFinishing(mplBaseActivity)));
        earnedLoyaltyPoints = view.findViewById(R.id.earned_loyalty_points);
        greetingMsg = view.findViewById(R.id.dashboard_greeting_msg);
        userName = view.findViewById(R.id.dashboard_logged_user);
        congratulationMsg = view.findViewById(R.id.dashboard_congrats_msg);
        helpMsg = view.findViewById(R.id.dashboard_help_msg);
        bannerLyt=view.findViewById(R.id.on_screen_msg_lyt);
        loyaltyDetailsTxt = view.findViewById(R.id.loyality_details_txt);
        nectarBalance = view.findViewById(R.id.dashboard_nectar_balance);
        registerBtn = view.findViewById(R.id.dashboard_register_btn);
        startOptionLayout = view.findViewById(R.id.dashboard_start_option_lyt);
        animFadeIn1 = AnimationUtils.loadAnimation(mplBaseActivity, R.anim.fade_in);
        animFadeIn2 = AnimationUtils.loadAnimation(mplBaseActivity, R.anim.fade_in);
        innerImg = view.findViewById(R.id.dashboard_start_option_inner_img);
        appLogoImageView = view.findViewById(R.id.dashboard_app_logo);
        dash_board_layout = view.findViewById(R.id.dash_board_layout);
        socialGreetingMsg = view.findViewById(R.id.dashboard_help_msg_social);
        TextView learnMoreBtn = view.findViewById(R.id.learn_more);
        payOutSideBtn = view.findViewById(R.id.pay_outside_btn);
        TextView learnMoreNectarBtn = view.findViewById(R.id.learn_more_nector);
        loyaltyTopIcon = view.findViewById(R.id.loyaloty_top_icon);
        loyaltySideIcon = view.findViewById(R.id.loyality_side_icon);
        addDefaultLayout = view.findViewById(R.id.default_payment);
        setDefaultPayment = view.findViewById(R.id.set_default_payment);
        setDefaultPayment.setOnClickListener(this);
        ImageView paypalPaymentImageView = view.findViewById(R.id.paypal_payment_image_view);
        // UK uses the mobile payment image; every other product type uses the general payment
        // image.
        if (Utility.isProductTypeUk()) {
            paypalPaymentImageView.setImageDrawable(ContextCompat.getDrawable(mplBaseActivity, R.drawable.mobile_payment_image));
        } else {
            paypalPaymentImageView.setImageDrawable(ContextCompat.getDrawable(mplBaseActivity, R.drawable.payment_image));
        }
        staticPromoLayout = view.findViewById(R.id.static_promo_lyt);
        registerBtn.setOnClickListener(this);
        circleProgressBar.setOnClickListener(this);
        startOptionLayout.setOnClickListener(this);
        learnMoreBtn.setOnClickListener(this);
        nectarBalance.setOnClickListener(this);
        learnMoreNectarBtn.setOnClickListener(this);
        payOutSideBtn.setOnClickListener(this);
        pinOrCardImageView = view.findViewById(R.id.dashboard_pin_or_payment_img);
        offersLayout = view.findViewById(R.id.dashboard_offers_lyt);
        offersLayout.setOnClickListener(this);
        loyaltyLayout = view.findViewById(R.id.loyalty_lyt);
        loyaltyLayoutNector = view.findViewById(R.id.loyalty_lyt_nector);
        ImageView paymentImageView = view.findViewById(R.id.payment_image_view);
        paymentText = view.findViewById(R.id.add_payment_method_text);
        addPaymentBtn = view.findViewById(R.id.add_payment_method_btn);
        dashboardBanner = view.findViewById(R.id.offers_banner_fragment);
        offerLoader = view.findViewById(R.id.progress_bar);
        // The no-payment layout and coupon list are looked up only for these product types;
        // elsewhere the fields remain null.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            noPaymentAddedLyt = view.findViewById(R.id.no_payment_added_lyt);
            eCouponRecyclerView = view.findViewById(R.id.ecoupons_list_view);
        }
        // Only UK and Germany set this image; other product types keep the image from the layout.
        if (Utility.isProductTypeUk()) {
            paymentImageView.setImageDrawable(ContextCompat.getDrawable(mplBaseActivity, R.drawable.mobile_payment_image));
        } else if (Utility.isProductTypeGermany()) {
            paymentImageView.setImageDrawable(ContextCompat.getDrawable(mplBaseActivity, R.drawable.payment_image));
        }
        TextView payInsideTxt = view.findViewById(R.id.pay_inside_btn);
        payInsideTxt.setOnClickListener(this);
        offersWebView = view.findViewById(R.id.offers_webview);
        // The offers web view may be absent from the layout, so it is set up only when found.
        if (offersWebView != null) {
            setOffersWebView(offersWebView);
        }
        initUIForStarBurstLayout(view);
        initUIProfileCompletion(view);
    }

    /**
     * Initialise the UI for profile completion
     * @param view view
     */
    private void initUIProfileCompletion(View view) {
        // These views must exist in the inflated layout, since later code uses them without null
        // checks.
        profileVariationText = view.findViewById(R.id.lid_profile_variation_text);
        profileVariationText.setOnClickListener(this);
        emailVerificationLyt = view.findViewById(R.id.email_verification_lyt);
        completeProfileButton = view.findViewById(R.id.profile_complete_btn);
        startButtonProgressBar = view.findViewById(R.id.circular_progress_lid);
        progressView = view.findViewById(R.id.circular_progress_lid_zoom);
        progressAnimationText = view.findViewById(R.id.dashboard_progress_text);
        verticalDash = view.findViewById(R.id.lid_vertical_dash);
        nectarView = view.findViewById(R.id.circular_progress_white_lid_zoom);
        View openEmailBtn = view.findViewById(R.id.lid_open_email_click_text);
        openEmailBtn.setOnClickListener(this);
        View resendEmailBtn = view.findViewById(R.id.lid_resend_email_click_text);
        resendEmailBtn.setOnClickListener(this);
        completeProfileButton.setOnClickListener(this);
    }

    /**
     * Initialise ui for star burst layout
     * @param view view
     */
    private void initUIForStarBurstLayout(View view) {
        starburstLayout = view.findViewById(R.id.wow_starburst_lyt);
        nectarDigitsLayout = view.findViewById(R.id.nectar_points_lyt);
    }

    /**
     * On view created
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created, the pump selection, pump card, pump info and
        // initial-launch state in the application object are cleared, so a fuelling flow starts
        // from the dashboard with no earlier pump choice.
        FirstFuelApplication.getInstance().setmSelectPumpCardInfo(null);
        FirstFuelApplication.getInstance().setmYourPumpCardInfo(null);
        FirstFuelApplication.getInstance().setInitialLaunch(false);
        FirstFuelApplication.setPumpInfo(null);
        AppLog.printLog("onActivityCreated", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), MplDashboardFragment.class.getName() + "called");
        // Restores the start-button flag from IS_START_BTN_TAPPED. onSaveInstanceState writes
        // false under that key, so a restored fragment starts with the flag false.
        if (savedInstanceState != null) {
            isFromStartBtnTapped = savedInstanceState.getBoolean("IS_START_BTN_TAPPED", false);
        }
        // In-app messages passed in the arguments are shown only when GCO is disabled.
        if(!AppFlagHolder.getInstance().isGcoEnabled()) {
            dashboardController.showInAppMessageIfAny(getArguments());
        }
        dashboardController.clearLocalStorageFiles();
        WhiteListUtil.showNonWhiteListedBannerPopup(getActivity());
    }

    /**
     * On start
     */
    @Override
    public void onStart() {
        super.onStart();
        isFragmentVisible = true;
        // If the activity has flagged the fingerprint prompt as shown, the biometric popup is
        // raised again for this fragment each time it starts.
        if (mplBaseActivity.isFingerprintPromptShown()) {
            mplBaseActivity.showBiometricPopupForFragment(this);
        }
    }

    /**
     * On resume
     */
    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        // Event registration is tied to the resumed state; onPause unregisters, so onEvent runs
        // only while this screen is in front.
        EventDispatcher.register(this);
        AppLog.printLog("onResume()", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), MplDashboardFragment.class.getName() + "called");
        AppFlagHolder.getInstance().setPayInsideEnabled(false);
        AppFlagHolder.getInstance().setTranscationHistory(false);
        AppFlagHolder.getInstance().setIsFromWhatsNew(false);
        // For a deleted account everything below is skipped except the secure-window call at the
        // end.
        if (!PreferenceUtil.instance().getBooleanParam("isAccountDeleted")) {
            if (Utility.isProductTypeGermany()) {
                Utility.darkenStatusBar(mplBaseActivity, R.color.notification_status_bar);
                if (FirstFuelApplication.getInstance().isLoyaltyCardAdded() && !PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER") &&
                        !AppFlagHolder.getInstance().getLoyaltyCardList().isEmpty()) {
                    isDCLoyaltyAdded(FirstFuelApplication.getInstance().isLoyaltyCardAdded());
                }
            }
            // When touch ID is on, the fingerprint set has changed and the session is live, only
            // the changed flag is reset. The network check, refresh and greeting work in the else
            // branch are skipped for this resume.
            if (Utility.isTouchIdEnabled(mplBaseActivity)
                    && FingerPrintUpdateListener.getInstance(mplBaseActivity).isFingerPrintChanged()
                    && !FirstFuelApplication.getInstance().isSessionExpired()) {
                FingerPrintUpdateListener.getInstance(mplBaseActivity).setFingerPrintChanged(false);
            } else {
                // Without a network an alert is shown and onResume returns, which also skips the
                // location request, logout check, animation setup and the secure-window call at
                // the end.
                if (!Utility.isNetworkAvailable(mplBaseActivity)) {
                    Utility.showAlertMessage(mplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.network_error_prompt2));
                    return;
                }
                // A pending dashboard refresh resets the start and progress views, restarts the
                // ring at zero for users whose EXISTING_CUSTOMER flag is false, and revalidates
                // the user unless LOG_OUT is set or the fingerprint prompt is showing.
                if (FirstFuelApplication.getInstance().isDashboardRefresh()) {
                    isAppeared = false;
                    hideDashboardOldUI();
                    profileVariationText.setVisibility(View.GONE);
                    progressAnimationText.setVisibility(View.GONE);
                    completeProfileButton.setVisibility(View.GONE);
                    nectarView.setVisibility(View.GONE);

                    if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                        startButtonProgressBar.setVisibility(View.GONE);
                        innerImg.setVisibility(View.INVISIBLE);
                        nectarBalance.setVisibility(View.GONE);
                        progress = 0;
                        circleProgressBar.setProgress(0.0f);
                    }
                    if (!PreferenceUtil.instance().getBooleanParam("LOG_OUT") && !FirstFuelApplication.getInstance().ismIsFingerprintPromptShown()) {
                        dashboardController.validateUser();
                    }
                }
                // Clears the location-identify pump response kept in the application object and
                // sets its navigation value to the string "null".
                FirstFuelApplication.getInstance().setmLocationIdentifyPumpResponse(null);
                FirstFuelApplication.getInstance().setmLocationIdentifyNavigatiom("null");
                if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                    startButtonProgressBar.setVisibility(View.GONE);
                    circleProgressBar.setClickable(true);
                }
                // Copies the geofence state and nearest station from the activity; the activity's
                // copy of the station is cleared after this block.
                entering = mplBaseActivity.isGeoFenceEntered();
                nearestStationInfo = mplBaseActivity.getNearestLocation();
                if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                    // Inside the geofence (converted distance at or below the radius, e.g. 80
                    // against 100) with a live session and completed profile, the greeting names
                    // the site. Otherwise the time receiver is registered so the greeting follows
                    // the clock, and the name appears only with a live session, a display name and
                    // a completed profile.
                    if (entering && nearestStationInfo != null && !FirstFuelApplication.getInstance().isSessionExpired() && Utility.convertMilesToMeters(nearestStationInfo.getDistance()) <= nearestStationInfo.getRadius()
                            && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                        dashboardController.setGreetingMsgForGeofencedSite(nearestStationInfo, greetingMsg, userName, isAdded());
                    } else {
                        // Any exception from registration is logged, so the greeting below is
                        // still set.
                        try {
                            // Android 13 and above take an export flag, and RECEIVER_NOT_EXPORTED
                            // stops other apps from sending to this receiver; older versions use
                            // the overload without the flag.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                mplBaseActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                mplBaseActivity.registerReceiver(broadcastReceiver, intentFilter);
                            }
                        } catch (Exception e) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                        }
                        greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")));
                        if (!FirstFuelApplication.getInstance().isSessionExpired() && !TextUtils.isEmpty(mplBaseActivity.getDisplayName()) &&
                                dashboardController.checkIfUserHasCompletedProfile()) {
                            userName.setMaxLines(1);
                            userName.setSingleLine(true);
                            userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.margin_36));
                            String displayName = mplBaseActivity.getDisplayName() + "!";
                            userName.setText(displayName);
                        } else {
                            userName.setVisibility(View.GONE);
                        }
                    }
                }
                // With a verified email, existing customers whose task prompt is empty see the
                // congratulation subtitle, and everyone else has the congratulation text cleared.
                if (mplBaseActivity != null && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && (PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) && profileVariationText.getText().toString().isEmpty()) {
                    congratulationMsg.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.lid_subtitle2));
                } else if (mplBaseActivity != null && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED")) {
                    congratulationMsg.setText("");
                }
            }
            // The activity's station is cleared on each resume, and the last known location is
            // requested only while tab 0 is selected.
            mplBaseActivity.setNearestLocation(null);
            if (AppFlagHolder.getInstance().getTabSelected() == 0) {
                mplBaseActivity.getLastKnowLocation();
            }
            // A logged-out user outside the social login flow gets the signed-out screen. The
            // social flag is then cleared, so it affects one resume only.
            if (!FirstFuelApplication.getInstance().isSocialLoginFlow() && PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
                showNonLoggedInDashBoardScreen();
            }
            FirstFuelApplication.getInstance().setSocialLoginFlow(false);
            initialUISetUpForAnimation();
        }
        // Applied on every resume that gets this far, even for a deleted account; onPause makes
        // the window accessible again.
        Utility.makeWindowSecured(mplBaseActivity);
    }

    /**
     *  Initial UI setup for animation based on certain conditions
     */
    private void initialUISetUpForAnimation() {
        // Shows the name with a trailing "!" and copies it into the cached session response, if
        // there is one, so later reads of that response see the same display name.
        if (!TextUtils.isEmpty(mplBaseActivity.getDisplayName()) && dashboardController.checkIfUserHasCompletedProfile())  {
            String displayName = mplBaseActivity.getDisplayName() + "!";
            userName.setText(displayName);
            if(FirstFuelApplication.getInstance().getSessionValidationResponse() != null) {
                if(FirstFuelApplication.getInstance().getSessionValidationResponse().getResponseData() != null) {
                    FirstFuelApplication.getInstance().getSessionValidationResponse().getResponseData().setDisplayName(mplBaseActivity.getDisplayName());
                }
            }
        }
        greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")));
        // A new Handler is made for each setup, bound to the calling thread's looper. Only the
        // latest one is kept in the field, and only its callbacks are cleared in onPause and
        // onDestroyView.
        handler = new Handler();
        // Resets the animation state so the fade-ins and onAnimationEnd can act again, and hides
        // the central block and congratulation text until the card and profile handlers decide
        // what to show.
        progress = 0;
        isAppeared = false;
        isFromStartBtnTapped = false;
        dash_board_layout.setVisibility(View.INVISIBLE);
        congratulationMsg.setVisibility(View.INVISIBLE);
        animFadeIn1.setAnimationListener(this);
        animFadeIn2.setAnimationListener(this);
        // For a live account the ring's finish listener is attached and the controller decides
        // whether to show the fingerprint prompt.
        if (!PreferenceUtil.instance().getBooleanParam("isAccountDeleted")) {
            initiateProgressViewListener();
            dashboardController.handleFingerPrintPromptDisplay();
        }
    }

    /**
     * On save instance state
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always stores false, so a pending start-button tap is never carried into a recreated
        // fragment.
        outState.putBoolean("IS_START_BTN_TAPPED", false);
    }

    /**
     * On pause
     */
    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
        EventDispatcher.unregister(this);
        // For users whose EXISTING_CUSTOMER flag is false, a running circle timer is stopped and
        // the ring and start image are reset to zero, so the next resume plays the animation
        // again.
        if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            if (handler != null && timer != null) {
                handler.removeCallbacks(timer);
                progress = 0;
                innerImg.clearAnimation();
                circleProgressBar.setProgress(progress);
                circleProgressBar.resetProgressBar();
            }
        }
        // The time receiver is unregistered here only for an expired session. unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, and the catch
        // logs it.
        if(FirstFuelApplication.getInstance().isSessionExpired()) {
            try {
                mplBaseActivity.unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
        // Sets the transition used when leaving the dashboard, hides the banners and undoes the
        // secure-window setting made in onResume.
        mplBaseActivity.overridePendingTransition(R.anim.push_out_from_left_to_right,R.anim.push_in_from_right_to_left);
        Utility.hideBannerPopUp();
        WhiteListUtil.hideWhiteListedBannerPopUp();
        Utility.makeWindowAccessible(mplBaseActivity);
    }

    /**
     * On click
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Every click first clears the pay-inside flag; only the pay-inside button sets it again,
        // in launchPayInsideScreen.
        AppFlagHolder.getInstance().setPayInsideEnabled(false);

        if (view.getId() == R.id.dashboard_register_btn) {
            FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
            AppFlagHolder.getInstance().setAppStateForFingerprint(false);
            onRegisterButtonTapped();
        } else if (view.getId() == R.id.add_payment_method_btn) {
            callAddPaymentCardActivity();
        } else if (view.getId() == R.id.dashboard_circle_progress || view.getId() == payOutSideBtn.getId() || view.getId() == R.id.dashboard_start_option_lyt) {
            launchDashboardScreen();
        } else if (view.getId() == R.id.dashboard_offers_lyt) {
            launchStationOffersScreen();
        } else if (view.getId() == R.id.pay_inside_btn) {
            launchPayInsideScreen();
        } else if (view.getId() == R.id.learn_more || view.getId() == R.id.learn_more_nector) {
            launchAddDeutschlandScreen();
        } else if (view.getId() == R.id.dashboard_nectar_balance) {
            // A tap on the balance opens the verification alert with fromDashboard,
            // cancelBtnVisibility and verifyNowButton true and the other four flags false.
            showAlertMessageWithContinue(getContext(), false, true, true, false, true, false, false);
        } else if (view.getId() == R.id.lid_profile_variation_text) {
            // Only a task prompt that is shown and has a known key is forwarded to the controller.
            if (!TextUtils.isEmpty(profileVariationText.getText()) && !TextUtils.isEmpty(keyName)) {
                dashboardController.onProfileVariationCTClick(keyName);
            }
        } else if (view.getId() == R.id.set_default_payment) {
            launchDefaultPaymentScreen();
        } else if (view.getId() == R.id.profile_complete_btn) {
            dashboardController.launchProfileCompleteScreen();
        } else if (view.getId() == R.id.lid_open_email_click_text) {
            AnalyticsTracker.get().lidOpenInbox();
            // The open-inbox link is disabled for 500 ms after a tap, so rapid taps do not open
            // the mail app twice.
            view.findViewById(R.id.lid_open_email_click_text).setEnabled(false);
            MplEmailVerificationScreen.openEmailApp(mplBaseActivity);
            new Handler().postDelayed(() -> view.findViewById(R.id.lid_open_email_click_text).setEnabled(true), 500);

        } else if (view.getId() == R.id.lid_resend_email_click_text) {
            dashboardController.resendEmailVerification();
        }
    }

    /**
     * Launch add payment card screen
     */
    private void callAddPaymentCardActivity() {
        // The controller builds the intent; the add-card launcher handles the result and hides the
        // old UI on RESULT_OK.
        addNewCreditCardRequestActivityResultLauncher.launch(dashboardController.intentCardPaymentScreen());
        mplBaseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Launch station offers screen
     */
    private void launchStationOffersScreen() {
        // Passes every offer URL gathered so far from logged-in responses.
        Utility.applyBtnAnimation(offersLayout);
        Intent offersIntent = new Intent(mplBaseActivity, MplStationOffersActivity.class);
        offersIntent.putExtra("OFFERS_URL", offersList);
        startActivity(offersIntent);
    }

    /**
     * Launch pay inside screen
     */
    private void launchPayInsideScreen() {
        // Sets the pay-inside flag that navigateToNextScreenOnEmailVerification reads. With a
        // verified email and the pre-auth screen already shown, pump selection opens at once;
        // otherwise the tap is remembered, the user revalidated, and loadDashboard continues after
        // the response.
        AppFlagHolder.getInstance().setPayInsideEnabled(true);
        if (PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN")) {
            dashboardController.launchPumpSelectionScreen();
        } else {
            isFromStartBtnTapped = true;
            dashboardController.validateUser();
        }
    }

    /**
     * Launch Add Deutschland screen
     */
    private void launchAddDeutschlandScreen() {
        // Both branches launch the same intent; UK with getNectarStatus true also clears
        // from_registration_flow first.
        if(Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            PreferenceUtil.instance().saveBooleanParam("from_registration_flow", false);
            addLoyaltyRequestActivityResultLauncher.launch(dashboardController.intentAddDeutschlandScreen());
        } else {
            addLoyaltyRequestActivityResultLauncher.launch(dashboardController.intentAddDeutschlandScreen());
        }
    }

    /**
     * Launch dashboard screen
     */
    private void launchDashboardScreen() {
        // Marks DASHBOARD as the source screen and clears the pump card info. An unverified email
        // gets the resend dialog; a PayPal-or-card type with isApplePayDefault false starts
        // fuelling; anything else shows the no-payment-method alert.
        AppFlagHolder.getInstance().setFromScreenValue("DASHBOARD");
        FirstFuelApplication.getInstance().setmSelectPumpCardInfo(null);
        FirstFuelApplication.getInstance().setmYourPumpCardInfo(null);
        if(!PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED")) {
            dashboardController.showResendEmailVerificationDialog($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.VERIFY_EMAIL_ERROR_MSG), $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.verify_email_title));
        } else if(dashboardController.validatePaypalOrCardPaymentTypeAdded(cardsList) && !isApplePayDefault) {
            onStartButtonTapped();
        } else {
            AnalyticsTracker.get().lidPaymentMethodAlert();
            dashboardController.showNoPaymentMethodAlert($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.profile_completion_payment_alert_header), $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.profile_completion_payment_alert_subtitle));
        }
    }

    /**
     * Launch default payment screen
     */
    private void launchDefaultPaymentScreen() {
        AnalyticsTracker.get().lidDefaultPymtMethodButton();
        try {
            // Disabled methods are removed from cardsList itself before sorting, so the field
            // keeps the reduced list afterwards. Exceptions while building the dialog are logged.
            cardsList = dashboardController.removeDisabledPaymentMethods(cardsList);
            List<Cards> paymentMethodsList = MplDashboardFragmentController.sortPaymentMethodsBasedOnPaymentType(cardsList);
            DashBoardDialogFragment paypalDialog = new DashBoardDialogFragment("PAYPAL", paymentMethodsList);
            paypalDialog.setListener(MplDashboardFragment.this);
            paypalDialog.show(mplBaseActivity.getSupportFragmentManager(), "njnkj");
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Launch add payment method screen
     */
    private void onRegisterButtonTapped() {
        // Uses the add-card launcher, so a successful return also hides the old start UI.
        addNewCreditCardRequestActivityResultLauncher.launch(dashboardController.intentAddPaymentMethodScreen());
        mplBaseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Method called when start button is tapped from initial dashboard screen
     */
    private void onStartButtonTapped() {
        // With location on and ismOutsideUk returning 1, a pop-up is shown and nothing else
        // happens.
        if(Utility.isLocationOrGpsEnabled(mplBaseActivity)) {
            if (FirstFuelApplication.getInstance().ismOutsideUk() == 1) {
                Utility.showOutsideUkPopUp(mplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.cannot_use_outside_uk_txt));
                return;
            }
        }
        // With a verified email the GCO websocket and confirm-payment flags are cleared and
        // navigation starts. Otherwise the tap is remembered and the user revalidated, and
        // loadDashboard then shows the email dialog or navigates.
        if (!Utility.isNetworkAvailable(mplBaseActivity)) {
            Utility.showAlertMessage(mplBaseActivity, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.network_error_prompt2));
        } else {
            if (PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED")) {
                    PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false);
                    PreferenceUtil.instance().saveBooleanParam("From Confirm Payment Screen", false);
                    navigateToNextScreenOnEmailVerification();
            } else {
                isFromStartBtnTapped = true;
                dashboardController.validateUser();
            }
        }
    }

    /**
     * Navigate to next screen once email is verified by user
     */
    private void navigateToNextScreenOnEmailVerification() {
        // Resets the pre-auth amount, selected offer and STAC id, asks for a dashboard refresh on
        // return, records the start event and sets FUEL_STATUS to INIT before the next screen is
        // chosen.
        Intent intent = null;
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null);
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        FirstFuelApplication.getInstance().setSelectedRedeemOffer(null);
        AppFlagHolder.getInstance().setSTAC_ID(null);
        MobileEventsNetworkManager.get().trackEvents("Mwise_LID_Startfuel", getActivity(), CommonUtils.getEventList());
        AnalyticsTracker.get().lidStartFuelling();
        PreferenceUtil.instance().saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString());
        // Recomputed from the stored station, not from the activity flag; e.g. a converted
        // distance of 150 against a radius of 100 gives false.
        entering = nearestStationInfo != null && Utility.convertMilesToMeters(nearestStationInfo.getDistance()) <= nearestStationInfo.getRadius();
        boolean isFuelingScreenShown = PreferenceUtil.instance().getBooleanParam("IS_LOCATION_SHOWN");
        boolean isPayInsideEnabled = AppFlagHolder.getInstance().isPayInsideEnabled();
        // The first matching branch wins: the location permission screen, then pump selection for
        // pay-inside before any geolocation choice, then the site list for a known station without
        // mobile pay out of range, then geolocation routing, then QR scan, and last QR scan with
        // unable_to_locate set.
        if (!PreferenceUtil.instance().getBooleanParam("IS_LOCATION_PERMISSION_SELECTED")) {
            //Show location screen first time when permission is not set
            intent = new Intent(mplBaseActivity, MplLocationActivity.class);
            intent.putExtra("INITIATED_FLOW_TYPE", 1);
        } else if (!isFuelingScreenShown && !PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET") && isPayInsideEnabled) {
            intent = new Intent(mplBaseActivity, MplPumpSelectionActivity.class);
            intent.putExtra("INITIATED_FLOW_TYPE", 1);
            intent.putExtra("source_screen", "");
        } else if (TextUtils.isEmpty(proximitySiteId) && (nearestStationInfo != null && !nearestStationInfo.getHasMobilePay()) && !entering) {
            //Navigate user to site list screen
            intent = new Intent(mplBaseActivity, MplLocationIdentifyActivity.class);
        } else if (Utility.isLocationOrGpsEnabled(mplBaseActivity) && PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            //Navigate to outdoor or location identify screen based on geo location setting
            if (nearestStationInfo != null && !nearestStationInfo.getHasMobilePay() && entering) {
                // Inside the geofence of a station without mobile pay, the outdoor payment screen
                // opens with the station name.
                intent = new Intent(mplBaseActivity, MplOutdoorPaymentActivity.class);
                intent.putExtra("station_name", nearestStationInfo.getSiteName());
            } else {
                //Navigate to location identify screen
                intent = new Intent(mplBaseActivity, MplLocationIdentifyActivity.class);
                //Set proximity site id if user is at nearest station
                if (nearestStationInfo != null) {
                    // The proximity site id is added only for a mobile-pay station with a known
                    // id. PBL_NUM is always added and is empty outside a geofence.
                    if (nearestStationInfo.getHasMobilePay() && !TextUtils.isEmpty(proximitySiteId)) {
                        intent.putExtra("proximity_site_id", proximitySiteId);
                    }
                }
                intent.putExtra("PBL_NUM", pblNum);
            }
        } else if (PreferenceUtil.instance().getBooleanParam("IS_QR_CODE_SET")) {
            //Navigate to QR code scan screen
            try {
                intent = new Intent(mplBaseActivity, MplQRCodeScanActivity.class);
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        } else {
            //Navigate to scan qr code screen
            intent = new Intent(mplBaseActivity, MplQRCodeScanActivity.class);
            // The fallback QR route sets unable_to_locate to true.
            intent.putExtra("unable_to_locate", true);
        }
        // The fade pair applies to whichever screen was chosen. intent is null only when the QR
        // branch's constructor throws, and then no screen starts.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(mplBaseActivity, R.anim.fade_in_main, R.anim.fade_out_main);
        Bundle bundle = options.toBundle();
        if (intent != null) {
            startActivity(intent, bundle);
        }
    }

    /**
     *  Update greeting message when the time or time zone changes
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_TIME_TICK arrives once a minute and reaches only receivers registered in
            // code, as this one is. The isAdded check keeps a late broadcast from touching views
            // after the fragment is detached.
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_TICK)
                    || action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                if(!isAdded()) {
                    return;
                }
                greetingMsg.setText(Utility.getGreetingMsg(isAdded(), context, PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")));
            }
        }
    };

    /**
     * Update user greeting and UI according to Location identification
     * @param nearestStation nearestStation
     */
    @Override
    public void onNearestStation(StationList nearestStation) {
        if (nearestStation != null) {
            if (fuelFinderDistance != null) {
                // Shows the label as "duration (distance)", rounding the duration first when it
                // contains AppConstants.DOT. A null station hides the label instead.
                if (!TextUtils.isEmpty(nearestStation.getDuration()) && nearestStation.getDuration().contains(AppConstants.DOT)) {
                    fuelFinderDistance.setText(String.format("%s (%s)", Utility.getRoundOffValue(nearestStation.getDuration()), nearestStation.getDistance()));
                } else {
                    fuelFinderDistance.setText(String.format("%s (%s)", nearestStation.getDuration(), nearestStation.getDistance()));
                }
                fuelFinderDistance.setVisibility(View.VISIBLE);
            }

            // The station is stored before the session check, so navigation can still use it when
            // no proximity UI update runs.
            nearestStationInfo = nearestStation;

            // Proximity UI runs for a live session, or while LOGGED_IN_SESSION is still set.
            if(!FirstFuelApplication.getInstance().isSessionExpired() || PreferenceUtil.instance().getBooleanParam("LOGGED_IN_SESSION")) {
                handleStationProximityUi();
            }
        } else {
            if (fuelFinderDistance != null) {
                fuelFinderDistance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handle station proximity changes
     */
    private void handleStationProximityUi() {
        // Returns when detached, since the greeting, receiver and name updates below need the
        // activity and attached views.
        if (mplBaseActivity == null || !isAdded()) {
            return;
        }
        // Entry means the converted distance is at or below the radius; e.g. 50 against 100 is
        // inside and 150 is outside. The result and the station are pushed to the activity.
        entering = nearestStationInfo != null && (Utility.convertMilesToMeters(nearestStationInfo.getDistance()) <= nearestStationInfo.getRadius());
        mplBaseActivity.setIsGeoFenceEntered(entering);
        mplBaseActivity.setNearestLocation(nearestStationInfo);
        // Inside: the clock receiver is dropped because the greeting now names the site (only
        // after profile completion), the distance label hides, and the site id and PBL number are
        // kept for navigation.
        if (entering) {
            try {
                mplBaseActivity.unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
            if (PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                dashboardController.setGreetingMsgForGeofencedSite(nearestStationInfo, greetingMsg, userName, isAdded());
            }
            if (fuelFinderDistance != null) {
                fuelFinderDistance.setVisibility(View.GONE);
            }
            proximitySiteId = nearestStationInfo.getSiteId();
            pblNum = nearestStationInfo.getPbl();
        } else {
            // Outside: station, site id and PBL number are cleared, the time greeting returns and
            // the receiver is registered again so the greeting keeps following the clock.
            mplBaseActivity.setNearestLocation(null);
            proximitySiteId = pblNum = "";
            greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")));
            if (mplBaseActivity != null && isAdded()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mplBaseActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    mplBaseActivity.registerReceiver(broadcastReceiver, intentFilter);
                }

                if (!FirstFuelApplication.getInstance().isSessionExpired() && !TextUtils.isEmpty(mplBaseActivity.getDisplayName()) &&
                        dashboardController.checkIfUserHasCompletedProfile()) {
                    String displayName = mplBaseActivity.getDisplayName() + "!";
                    userName.setText(displayName);
                }
            }
        }
    }

    /**
     * Called when user status is signed out/signed in
     */
    @Override
    public void showNonLoggedInDashBoardScreen() {
        // For UK with GCO and the SDK tab bar enabled on a running activity, the back stack is
        // cleared and the fuel tab is selected instead of drawing the signed-out view here.
        if (Utility.isProductTypeUk() && AppFlagHolder.getInstance().isGcoEnabled() && FirstFuelApplication.getInstance().getSdkConfig() != null &&
                FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled() && Utility.isActivityNotFinishing(mplBaseActivity) &&
                mplBaseActivity.getBottomNavigationView() != null) {
            if (mplBaseActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mplBaseActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            Utility.hideProgressDialog();
            mplBaseActivity.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
            return;
        }
        // Signed-out view: layout, greeting and logo visible; central block and help text
        // invisible; social greeting and register button gone.
        dashboardLyt.setVisibility(View.VISIBLE);
        greetingMsg.setVisibility(View.VISIBLE);
        dash_board_layout.setVisibility(View.INVISIBLE);
        socialGreetingMsg.setVisibility(View.GONE);
        helpMsg.setVisibility(View.INVISIBLE);
        registerBtn.setVisibility(View.GONE);
        appLogoImageView.setVisibility(View.VISIBLE);
        // When KEY_SSO_TYPE equals apple, ignoring case, or is null, the progress dialog is left
        // open; any other value hides it.
        String ssoType = PreferenceUtil.instance().getStringParam("KEY_SSO_TYPE", "");
        if(ssoType != null && !"apple".equalsIgnoreCase(ssoType)) {
            Utility.hideProgressDialog();
        }
    }

    /**
     * Handle login response
     * @param response response
     */
    @Override
    public void handleValidateUserResponse(CommonResponse response) {
        // Login state is saved before the isAdded check, so it holds even when the response
        // arrives after the fragment is detached.
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true);
        FirstFuelApplication.getInstance().setSessionValidationResponse(response);
        if (!isAdded()) {
            return;
        }
        // The card counts as verified when the loyalty card status equals the active_text string,
        // ignoring case.
        if (response.getResponseData() != null && response.getResponseData().getLoyaltyCardStatus() != null) {
            FirstFuelApplication.getInstance().setCardVerified(response.getResponseData().getLoyaltyCardStatus().
                    equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.active_text)));
        }
        // Asks the activity for the card list, with its progress dialog switched on.
        if (Utility.isActivityNotFinishing(mplBaseActivity)) {
            mplBaseActivity.showCardApiProgressDialog = true;
            mplBaseActivity.callCardsApi();
        }
        // When profile completion is done but EXISTING_CUSTOMER is still set, the 100 percent
        // completion text and ring are drawn from the stored profile list, and showNectarAnimation
        // holds back the normal greeting, timer and starburst.
        if (PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") && PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), false));
            showNectarAnimation = true;
            profileVariationText.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);
            dashboardController.updateTextWithStyle($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_profile_lid_subtitle2), userName);
            progressAnimationText.setVisibility(View.VISIBLE);
            progressAnimationText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.profile_completion_100_percent));
            String profileCompletionList = dashboardController.getProfileList();
            Type type = dashboardController.getProfileType();
            handleAnimation((ArrayList<ProfileCompletionModel>) GsonUtil.fromJson(profileCompletionList, type));
        }
        handleDashboardUI(response);
    }

    /**
     *  Handle dashboard flow UI as per response
     */
    private void handleDashboardUI(CommonResponse response) {
        // Only a status code of "200" fills the dashboard; any other code leaves the views as they
        // are.
        if (response.getStatusCode().equals("200")) {
            PreferenceUtil.instance().clearAppleSignInPreference();
            if(response.getResponseData() != null) {
                FirstFuelApplication.getInstance().setMshowContextualTips(response.getResponseData().isContextualTipsShown());
                // With a secure PIN required and no PIN returned, the PIN is marked as not added.
                // In all other cases the returned PIN, which may be null, is stored and marked as
                // added.
                if (Config.isSecurePinRequired() && response.getResponseData().getMpin() == null) {
                    FirstFuelApplication.getInstance().setmIsPinAdded(false);
                } else {
                    PreferenceUtil.instance().saveStringParam("user_esso_pin", response.getResponseData().getMpin());
                    FirstFuelApplication.getInstance().setmIsPinAdded(true);
                }
                loadDashboard(response);
            }
        }
    }

    /**
     * Handle dashboard based on response
     * @param response response
     */
    private void loadDashboard(CommonResponse response) {
        // An alert that is not to be shown opens the LID screen first. A shown alert with
        // googlePrivacyEnabled opens the privacy dialog for the first dialog entry, or, on Bene
        // with no entries, the LID screen.
        AlertDetails alertDetailsResponse = response.getResponseData().getAlertDetails();
        if(alertDetailsResponse != null && !alertDetailsResponse.isShowAlert()) {
            showLIDScreen();
        }
        if (alertDetailsResponse != null && alertDetailsResponse.isShowAlert() && ConfigManager.getBoolean("featureFlags", "googlePrivacyEnabled", false)) {
            if (alertDetailsResponse.getAlertDialogDetails() != null && !alertDetailsResponse.getAlertDialogDetails().isEmpty()) {
                Utility.showProgressDialog(getActivity());
                mplBaseActivity.showPrivacyPolicyDialog((AlertDialogDetails) alertDetailsResponse.getAlertDialogDetails().get(0));
            } else if (Utility.isProductTypeBene()) {
                showLIDScreen();
            }
        } else {
            // Without the privacy flag the layout is made visible here; with it, showLIDScreen
            // above is what made it visible.
            if(!ConfigManager.getBoolean("featureFlags", "googlePrivacyEnabled", false))
                dashboardLyt.setVisibility(View.VISIBLE);
            if (ConfigManager.getBoolean("featureFlags", "broadcastBannerLIDEnabled", false)) {
                Utility.showBannerPopup(getActivity());
            }
            CommonUtils.showMaintenancePopup(mplBaseActivity);
        }
        // Profile details are saved before the branch on getIsLoggedIn: 1 loads the logged-in
        // profile and any other value shows the signed-out screen.
        saveProfileDetails(response);
        if (response.getResponseData().getIsLoggedIn() == 1) {
            handleProfileDetails(response.getResponseData());
        } else {
            showNonLoggedInDashBoardScreen();
        }
        // Completes a start tap that needed revalidation: an unverified email shows the resend
        // dialog, a verified one navigates, and both branches clear the flag.
        if(!PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && isFromStartBtnTapped) {
            dashboardController.showResendEmailVerificationDialog($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.VERIFY_EMAIL_ERROR_MSG), $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.verify_email_title));
            isFromStartBtnTapped = false;
        } else if(PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && isFromStartBtnTapped) {
            navigateToNextScreenOnEmailVerification();
            isFromStartBtnTapped = false;
        }
        // The in-app prompt appears three seconds later on the main looper, and only if the
        // activity is still running then.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if(Utility.isActivityNotFinishing(getActivity())) {
                CommonUtils.displayInAppPrompt(mplBaseActivity);
            }
        }, 3000);
        // On Bene, a false terms-acceptance status shows an alert whose OK button logs the user
        // out.
        if (Utility.isProductTypeBene() && !response.getResponseData().isTncAcceptanceStatus()) { //If tnc status is false call logout api and logout from app
            DialogInterface.OnClickListener applyPinListener = (dialog, which) -> dashboardController.logoutAccountDetails();
            DialogUtils.showAlert(mplBaseActivity, "", $InternalALPlugin.getStringNoDefaultValue(this, R.string.tnc_acceptance_alert),
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), applyPinListener, "", null, R.style.alertDialogThemeCustom);
        }
    }

    /**
     * Show the LID dashboard screen
     */
    public void showLIDScreen() {
        // Makes the dashboard visible and asks the activity for the what's-new screen and the
        // maintenance pop-up.
        dashboardLyt.setVisibility(View.VISIBLE);
        mplBaseActivity.showWhatsNewScreen();
        CommonUtils.showMaintenancePopup(mplBaseActivity);
    }

    /**
     * Handle profile details
     */
    private void handleProfileDetails(CustomerDetailsResponseData details) {
        if (details.getOfferDetails() != null) {
            FirstFuelApplication.getInstance().setmOfferDetails(details.getOfferDetails());
        }
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(details.getLoyaltyNumReplaceMap());
        // Offer URLs are appended, not replaced, so a second logged-in response adds its URLs
        // after the first.
        if (details.getOfferURLs() != null) {
            offersList.addAll(details.getOfferURLs());
        }
        PreferenceUtil.instance().saveBooleanParam("MARKETING_ENABLED", details.isMarketingEmailEnabled());
        // EXISTING_CUSTOMER becomes true only when isProfileCompletion is true and
        // PROFILE_COMPLETION_COMPLETED is false: completed true with server true gives false,
        // completed false with server true gives true, and server false always gives false.
        if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") && details.isProfileCompletion()){
            PreferenceUtil.instance().saveBooleanParam("EXISTING_CUSTOMER", false);
        } else {
            PreferenceUtil.instance().saveBooleanParam("EXISTING_CUSTOMER", details.isProfileCompletion());
        }
        // The on-screen message visit counter advances only for loyalty users whose
        // EXISTING_CUSTOMER flag is false, with the feature on and eligibility met.
        if (details.isLoyaltyadded() && !PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER") && PreferenceUtil.instance().getBooleanParam("ON_SCREEN_MESSAGING_ENABLED") && Utility.isEligibleToShowOnScreenMsg()) {
            //On-screen messaging- update visit counter for on screen messaging
            Utility.updateOnScreenMessagePopupVisitCount();
        }
        greetingMsg.setVisibility(View.GONE);
        mplBaseActivity.setDisplayName(details.getDisplayName());
        // Completed-profile users get the task views hidden, with the ring, nectar view and dash
        // shown only during the nectar animation. The start layout comes back after a cancelled
        // nectar flow, or on Bene, when a payment type exists.
        if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            profileVariationText.setVisibility(View.GONE);
            startButtonProgressBar.setVisibility(showNectarAnimation ? View.VISIBLE : View.GONE);
            progressView.setVisibility(View.GONE);
            completeProfileButton.setVisibility(View.GONE);
            nectarView.setVisibility(showNectarAnimation ? View.VISIBLE : View.GONE);
            verticalDash.setVisibility(showNectarAnimation ? View.VISIBLE : View.GONE);
            if (IsFromCancelNectarBtnTapped || Utility.isProductTypeBene()) {
                if(isAppConfigPaymentTypeAvailable) {
                    startOptionLayout.setVisibility(View.VISIBLE);
                    innerImg.setVisibility(View.VISIBLE);
                }
            }
            // Outside the animation the greeting names the geofenced site when one is known;
            // otherwise the time greeting and display name with a trailing "!" are shown.
            if (!showNectarAnimation) {
                if (mplBaseActivity.isGeoFenceEntered() && mplBaseActivity.getNearestLocation() != null) {
                    dashboardController.setGreetingMsgForGeofencedSite(mplBaseActivity.getNearestLocation(), greetingMsg, userName, isAdded());
                } else {
                    greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), true));
                    String displayName = details.getDisplayName() + "!";
                    userName.setText(displayName);
                }
            }
            if (!showNectarAnimation) {
                if (details.isLoyaltyadded()) {
                    displayOnScreenMessaging();
                }
            }
        } else {
            // Users still completing their profile see the styled completion subtitle in place of
            // their name.
            dashboardController.updateTextWithStyle($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_profile_lid_subtitle), userName);
        }
    }

    /**
     *  Refresh the dashboard after a policy update
     */
    public void afterPolicyUpdate() {
        // The refresh flag is set even when detached, so the next onResume revalidates; when
        // attached, revalidation starts now behind a progress dialog.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        if (!isAdded()) {
            return;
        }
        Utility.showProgressDialog(getActivity());
        dashboardController.validateUser();
    }

    /**
     * Update UI as per payment type and profile completion status
     * @param response response
     */
    private void handleCenterUIBasedOnCardAvailabilityStatus(CommonResponse response) {
        // Shows the logged-in header and starts the circle timer, then fetches earn offers for
        // non-Bene users with a payment type, using the value from before it is recomputed on the
        // next line.
        showLoggedDashboardScreen();
        if (!Utility.isProductTypeBene() && isAppConfigPaymentTypeAvailable && !PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            dashboardController.callEarnOffersApi();
        }
        isAppConfigPaymentTypeAvailable = dashboardController.validatePaypalOrCardPaymentTypeAdded(cardsList);
        if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            if (isAppConfigPaymentTypeAvailable) {
                dashboardController.updatePaymentTypes(response, isAppConfigPaymentTypeAvailable);
                // With a payment type, the start layout shows unless a method is disabled or
                // isApplePayDefault is true. Then one of three cases applies: email not validated
                // shows the verify text, a pending welcome with a validated email shows
                // congratulations, and a validated email shows the promo and loyalty points.
                startOptionLayout.setVisibility(isPaymentMethodDisabled ||isApplePayDefault? View.GONE :View.VISIBLE);
                dash_board_layout.setVisibility(View.VISIBLE);
                pinOrCardImageView.setVisibility(View.GONE);
                // Email validation is read by comparing getEmailValidated with the faq_one string;
                // a mismatch sets EMAIL_VERIFIED to false.
                if (!response.getResponseData().getEmailValidated().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.faq_one))) {
                    PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", false);
                    String masked_email = FirstFuelApplication.getInstance().getmEmailId();

                    if (!TextUtils.isEmpty(masked_email)) {
                        // The converted email is wrapped in parentheses, e.g. a value M becomes
                        // "(M)", and placed in the verify-email text; the offers view, no-payment
                        // layout and add-payment button are then hidden.
                        congratulationMsg.setText(String.format($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.dashboard_verify_email_txt), "(" + Utility.getAsciiFromUnicode(masked_email) + ')'));
                        congratulationMsg.setVisibility(View.VISIBLE);
                        offersWebView.setVisibility(View.GONE);
                        if (mplBaseActivity.findViewById(R.id.no_payment_added_lyt) != null)
                            mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);

                        if (addPaymentBtn != null)
                            addPaymentBtn.setVisibility(View.GONE);
                    }
                } else if (isWelComeMessageDisplayed() && response.getResponseData().getEmailValidated().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.faq_one))) {
                    PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", true);
                    congratulationMsg.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.lid_subtitle2));
                    congratulationMsg.setVisibility(View.VISIBLE);
                    offersWebView.setVisibility(View.GONE);
                    pinOrCardImageView.setVisibility(View.GONE);
                    if (mplBaseActivity.findViewById(R.id.no_payment_added_lyt) != null)
                        mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);

                    if (addPaymentBtn != null)
                        addPaymentBtn.setVisibility(View.GONE);
                    handleWelcomeDisplayFlag();
                } else {
                    PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", true);
                    if (response.getResponseData().getPaymentType() != null && response.getResponseData().getPaymentType().contains("l")) {
                        if (response.getResponseData().getDoublePointsPromoMessage() != null && response.getResponseData().getDoublePointsPromoMessage().getTitle() != null) {
                            staticPromoLayout.setVisibility(View.VISIBLE);
                            TextView promoTitle = mplBaseActivity.findViewById(R.id.promo_title);
                            TextView promoMessage = mplBaseActivity.findViewById(R.id.promo_message);
                            promoTitle.setText(response.getResponseData().getDoublePointsPromoMessage().getTitle());
                            if (response.getResponseData().getDoublePointsPromoMessage().getMessage() != null) {
                                promoMessage.setText(response.getResponseData().getDoublePointsPromoMessage().getMessage());
                            }
                        }
                    }
                    if (Config.isClubCardSupported()) {
                        if (Utility.isProductTypeGermany() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                            showEarnedLoyltyPoints(response);
                        }
                    }
                }
            } else if (Utility.isProductTypeBene() || !PreferenceUtil.instance().getBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED")) {
                handleNoPaymentMethodUI();
            }
        } else {
            // Users whose EXISTING_CUSTOMER flag is true get the profile-completion view instead.
            handleProfileCompletionUI(response);
        }
    }

    /**
     * Handle dashboard UI accordingly based on profile completion status
     * @param response apiResponse
     */
    private void handleProfileCompletionUI(CommonResponse response) {
        // The profile list comes from the controller as JSON and is parsed with Gson; the
        // controller then updates its location and email preference tasks from the parsed list.
        showDashBoardUi();
        Gson gson = new Gson();
        String profileCompletionList = dashboardController.getProfileList();
        Type type = dashboardController.getProfileType();
        ArrayList<ProfileCompletionModel> profileList = gson.fromJson(profileCompletionList, type);
        dashboardController.updateLocationTask(profileList);
        dashboardController.handleEmailPrefTask(profileList);
        CustomerDetailsResponseData profileData = response.getResponseData();
        // Three cases: an unverified email shows the verification layout and stores a progress
        // count of 100; a pending welcome with a verified email shows congratulations; otherwise,
        // with no alert to show, each task helper picks the next prompt and either the start
        // button or the payment task is shown.
        if (!profileData.getEmailValidated().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.faq_one))) {
            emailVerificationLyt.setVisibility(View.VISIBLE);
            PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", false);
            PreferenceUtil.instance().saveIntParam("CURRENT_PROGRESS_COUNT", 100);
        } else if (isWelComeMessageDisplayed() && profileData.getEmailValidated().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.faq_one))) {
            emailVerificationLyt.setVisibility(View.GONE);
            showCongratulationMessage(profileList, response);
        } else if (!isWelComeMessageDisplayed() && (response.getResponseData().getAlertDetails() == null || !response.getResponseData().getAlertDetails().isShowAlert())) {
            emailVerificationLyt.setVisibility(View.GONE);
            enableEmailVerificationTask(profileList);
            if(isAppConfigPaymentTypeAvailable) {
                dashboardController.updatePaymentTypes(response, isAppConfigPaymentTypeAvailable);
                showStartButtonUi();
            } else {
                enablePaymentTask(profileList);
            }
            showPromoMessage(response);
            enableDuetchlandCardTask(response, profileList);
            enableNectarCardTask(profileList);
            // Existing customers with a verified email and a pending task prompt have the
            // congratulation text hidden, leaving the prompt on its own.
            if (mplBaseActivity != null && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER") && !profileVariationText.getText().toString().isEmpty()) {
                congratulationMsg.setVisibility(View.GONE);
            }
        }
        // The ring is updated from the same list in every case.
        handleAnimation(profileList);
    }

    /**
     * Show deutschland loyalty card status
     */
    private void enableDuetchlandCardTask(CommonResponse response, ArrayList<ProfileCompletionModel> profileList) {
        // Applies only when payment is added and neither the response nor the preferences know of
        // a loyalty card. The message of the paymentmethod entry at sequence 5 is shown with key
        // loyalty, and the loyalty-added flag is cleared.
        if (!Utility.isProfileCompletionListEmpty(profileList)) {
            if (PreferenceUtil.instance().getBooleanParam("PAYMENT_ADDED") && !response.getResponseData().isLoyaltyadded() && !PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                for (ProfileCompletionModel model : profileList) {
                    if (model.getField().equalsIgnoreCase("paymentmethod") && model.getSequence() == 5) {
                        profileVariationText.setText(model.getMessage());
                        keyName = "loyalty";
                        break;
                    }
                }
                FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
            }
        }
    }

    /**
     * Show the location task or the email preference task once payment and loyalty are added
     * @param profileList profileList
     */
    private void enableNectarCardTask(ArrayList<ProfileCompletionModel> profileList) {
        // With payment and loyalty both added: an empty list or an updated location opt-in leads
        // to the email preference task unless profile completion or the email preference is done;
        // otherwise the message of the card entry at sequence 6 is shown with key location.
        if (PreferenceUtil.instance().getBooleanParam("PAYMENT_ADDED") && PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
            boolean isOptInUpdated = FirstFuelApplication.getInstance().isLocationServicesUpdated();
            if (Utility.isProfileCompletionListEmpty(profileList) || isOptInUpdated) {
                if (PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") || PreferenceUtil.instance().getBooleanParam("EMAIL_PREF_UPDATED")) {
                    //do nothing
                } else {
                    handleEmailPreferenceAnimation(profileList);
                }
            } else {
                for (ProfileCompletionModel model : profileList) {
                    if ((model.getField().equalsIgnoreCase("addnectarcard") || model.getField().equalsIgnoreCase("adddeutschlandcard")) && model.getSequence() == 6) {
                        profileVariationText.setText(model.getMessage());
                        keyName = "location";
                        break;
                    }
                }
            }
        }
    }

    /**
     * Show email sharing preference as per opt in/ Out status
     * @param profileList profileList
     */
    private void handleEmailPreferenceAnimation(ArrayList<ProfileCompletionModel> profileList) {
        // Picks the locationservices entry at sequence 7 for the prompt, with key emailPref; the
        // first match wins.
        if (!Utility.isProfileCompletionListEmpty(profileList)) {
            for (ProfileCompletionModel model : profileList) {
                if (model.getField().equalsIgnoreCase("locationservices") && model.getSequence() == 7) {
                    profileVariationText.setText(model.getMessage());
                    keyName = "emailPref";
                    break;
                }
            }
        }
    }

    /**
     * Add payment information based on payment type
     * @param profileList profileList
     */
    private void enablePaymentTask(ArrayList<ProfileCompletionModel> profileList) {
        // Only UK and Germany users with no payment added and an incomplete profile get the prompt
        // from the emailverified entry at sequence 4, keyed payment.
        if (!Utility.isProfileCompletionListEmpty(profileList)) {
            if (!PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") && !PreferenceUtil.instance().getBooleanParam("PAYMENT_ADDED") && (Utility.isProductTypeUk() || Utility.isProductTypeGermany())) {
                for (ProfileCompletionModel model : profileList) {
                    if (model.getField().equalsIgnoreCase("emailverified") && model.getSequence() == 4) {
                        profileVariationText.setText(model.getMessage());
                        keyName = "payment";
                        break;
                    }
                }
            }
        }
    }

    /**
     * Add email verification information
     * @param profileList profileList
     */
    private void enableEmailVerificationTask(ArrayList<ProfileCompletionModel> profileList) {
        // EMAIL_VERIFIED is set just before it is read, so only the list check can stop the
        // update. The first emailverified entry is marked completed and the whole list is written
        // back to PROFILE_LIST as JSON.
        PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", true);
        if (!Utility.isProfileCompletionListEmpty(profileList) && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED")) {
            for (ProfileCompletionModel model : profileList) {
                if (model.getField().equalsIgnoreCase("emailverified")) {
                    if (!model.isTaskCompleted())
                        model.setTaskCompleted(true);
                    break;
                }
            }
            Gson gson = new Gson();
            String list = gson.toJson(profileList);
            PreferenceUtil.instance().saveStringParam("PROFILE_LIST", list);
        }
    }

    /**
     *  Show promo screen based on payment type
     */
    private void showPromoMessage(CommonResponse response) {
        // Same promo rule as in handleCenterUIBasedOnCardAvailabilityStatus: a payment type
        // containing "l" and a promo title. The message is set only when it is present.
        if (response.getResponseData().getPaymentType() != null && response.getResponseData().getPaymentType().contains("l")) {
            if (response.getResponseData().getDoublePointsPromoMessage() != null && response.getResponseData().getDoublePointsPromoMessage().getTitle() != null) {
                staticPromoLayout.setVisibility(View.VISIBLE);
                TextView promoTitle = mplBaseActivity.findViewById(R.id.promo_title);
                TextView promoMessage = mplBaseActivity.findViewById(R.id.promo_message);
                promoTitle.setText(response.getResponseData().getDoublePointsPromoMessage().getTitle());
                if (response.getResponseData().getDoublePointsPromoMessage().getMessage() != null) {
                    promoMessage.setText(response.getResponseData().getDoublePointsPromoMessage().getMessage());
                }
            }
        }
    }

    /**
     *  Handle start button UI as per card status
     */
    private void handleNoPaymentMethodUI() {
        // Returns when detached; the start UI is hidden only when no PayPal-or-card type is
        // available.
        if (!isAdded()) {
            return;
        }
        if(!isAppConfigPaymentTypeAvailable) {
            hideStartButtonUI();
        }
    }

    /**
     * Handle start button UI for RTM
     */
    private void showStartButtonUi() {
        // Replaces the offers and no-payment views with the start layout. The no-payment layout is
        // looked up in the activity and may be absent.
        offersWebView.setVisibility(View.GONE);
        if (mplBaseActivity.findViewById(R.id.no_payment_added_lyt) != null) {
            mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);
        }
        if (addPaymentBtn != null) {
            addPaymentBtn.setVisibility(View.GONE);
        }
        startOptionLayout.setVisibility(View.VISIBLE);
        dash_board_layout.setVisibility(View.VISIBLE);
        pinOrCardImageView.setVisibility(View.GONE);
    }

    /**
     * Hide start button UI for RTM
     */
    private void hideDashboardOldUI() {
        // Clears the previous dashboard state before a refresh. The starburst is hidden on UK
        // only, and the no-payment layout and add-payment button only for the product types where
        // they are used.
        socialGreetingMsg.setVisibility(View.INVISIBLE);
        greetingMsg.setVisibility(View.INVISIBLE);
        registerBtn.setVisibility(View.GONE);
        startOptionLayout.setVisibility(View.INVISIBLE);
        dash_board_layout.setVisibility(View.INVISIBLE);
        congratulationMsg.setVisibility(View.INVISIBLE);
        offersWebView.setVisibility(View.GONE);
        helpMsg.setVisibility(View.INVISIBLE);
        userName.setVisibility(View.INVISIBLE);
        staticPromoLayout.setVisibility(View.GONE);
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            if(noPaymentAddedLyt != null) {
                noPaymentAddedLyt.setVisibility(View.GONE);
            }
        }
        if (Utility.isProductTypeBene()) {
            if(addPaymentBtn != null) {
                addPaymentBtn.setVisibility(View.GONE);
            }
        }
        if (Utility.isProductTypeUk()) {
            starburstLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hide start button for RTM
     */
    private void hideStartButtonUI() {
        // Records that no card is added and that the first dashboard call is over, shows the
        // no-card view, then hides the start layout and central block.
        FirstFuelApplication.getInstance().setmIsCardAdded(false);
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(false);
        dashboardUIWithNoCardAdded();
        startOptionLayout.setVisibility(View.INVISIBLE);
        dash_board_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Show UI as per card addition/deletion status for RTM
     */
    private void dashboardUIWithNoCardAdded() {
        // The social greeting and name are set before the isAdded check, so they change even when
        // detached.
        socialGreetingMsg.setVisibility(View.INVISIBLE);
        userName.setVisibility(View.VISIBLE);
        if (!isAdded()) {
            return;
        }
        // With a secure PIN required but not added, a usable payment type and no disabled method,
        // the PIN help text, button label and PIN image are shown. Otherwise Bene shows the
        // no-payment layout and add-payment button and hides the banner, and other types hide
        // loyalty, coupon, profile and start views and show the add-payment prompt.
        if ((Config.isSecurePinRequired() && !FirstFuelApplication.getInstance().ismIsPinAdded())
                && isAppConfigPaymentTypeAvailable && !isPaymentMethodDisabled) {
            if (getContext() != null && mplBaseActivity != null) {
                helpMsg.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.pin_entry_help_msg));
                registerBtn.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.pint_entry_btn_text));
                pinOrCardImageView.setVisibility(View.VISIBLE);
                pinOrCardImageView.setImageResource(R.drawable.set_p_in);
            }
        } else {
            if(Utility.isProductTypeBene()) {
                mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.VISIBLE);
                addPaymentBtn.setVisibility(View.VISIBLE);
                dashboardBanner.setVisibility(View.GONE);
                offerLoader.setVisibility(View.GONE);
                // This local lookup shadows the addPaymentBtn field for the rest of the block and
                // sets the click listener on the activity's view.
                TextView addPaymentBtn = mplBaseActivity.findViewById(R.id.add_payment_method_btn);
                addPaymentBtn.setOnClickListener(this);
                if (getContext() != null && mplBaseActivity != null) {
                    registerBtn.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.lid_add_payment_btn));
                }
            } else {
                mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.VISIBLE);
                loyaltyLayoutNector.setVisibility(View.GONE);
                loyaltyLayout.setVisibility(View.GONE);
                congratulationMsg.setVisibility(View.GONE);
                offerLoader.setVisibility(View.GONE);
                if (eCouponRecyclerView != null) {
                    eCouponRecyclerView.setVisibility(View.GONE);
                }
                profileVariationText.setVisibility(View.GONE);
                startOptionLayout.setVisibility(View.GONE);
                pinOrCardImageView.setVisibility(View.GONE);
                completeProfileButton.setVisibility(View.GONE);
                progressAnimationText.setVisibility(View.GONE);
                paymentText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.dashboard_add_pay_txt));
                addPaymentBtn.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.lid_add_payment_btn));
                addPaymentBtn.setVisibility(View.VISIBLE);
                addPaymentBtn.setOnClickListener(this);
            }
        }
    }

    /**
     * Used to show UI based on credit/debit cards added
     */
    private void showLoggedDashboardScreen() {
        // The user name is hidden for an expired session, and the circle timer starts only outside
        // the nectar animation.
        socialGreetingMsg.setVisibility(View.INVISIBLE);
        greetingMsg.setVisibility(View.VISIBLE);
        userName.setVisibility(FirstFuelApplication.getInstance().isSessionExpired() ? View.GONE : View.VISIBLE);
        helpMsg.setVisibility(View.INVISIBLE);
        registerBtn.setVisibility(View.INVISIBLE);
        mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            appLogoImageView.setVisibility(View.VISIBLE);
        }
            if (!showNectarAnimation) {
                setTimer();
            }
    }

    /**
     * Show handler to update circle progress
     */
    private void setTimer() {
        // Only for users whose EXISTING_CUSTOMER flag is false. Trace: tick 1 at 500 ms, tick n at
        // 500 + (n-1) × 40 ms, tick 10 at 860 ms fills the ring, tick 11 at 900 ms hides it. The
        // runnable keeps reposting itself until onPause or onDestroyView removes it.
        if(!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            timer = new Runnable() {
                @Override
                public void run() {
                    progress++;
                    // The activity is read on every tick; after onDetach it is null, and the tick
                    // returns before reposting, which ends the loop.
                    Activity mActivity = mplBaseActivity;
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.runOnUiThread(
                        () -> {
                            if (progress <= 10 && mplBaseActivity != null) {
                                circleProgressBar.setProgress(progress);
                            } else {
                                circleProgressBar.setVisibility(View.GONE);
                            }
                        });
                    handler.postDelayed(this, UI_UPDATE_DELAY_MILLIS);
                }
            };
            // start
            handler.postDelayed(timer, CIRCLE_ANIM_DELAY);
        }
    }

    /**
     * Show offers vertical progress bar and enable/disable earn and burn offers if condition is applicable.
     * @param offerStatus status
     */
    @Override
    public void handleOffers(CommonResponse offerStatus) {
        // The controller is null after onDestroyView, so offer results that arrive late are
        // dropped.
        if (dashboardController != null) {
            dashboardController.showOffersWebView(offerStatus, offersWebView, nectarBalance);
        }
    }

    /**
     * UI changes based on profile completion status
     */
    private void handleAnimation(ArrayList<ProfileCompletionModel> profileList) {
        // Sums getPercentage of the completed tasks; e.g. completed tasks worth 20 and 30 give 50,
        // so the ring gets 500 and the text reads "50%". An empty or missing list gives 0.
        int percentage = 0;
        if (!Utility.isProfileCompletionListEmpty(profileList)) {
            for(ProfileCompletionModel model : profileList) {
                if(model.isTaskCompleted()) {
                    percentage += model.getPercentage();
                }
            }
        }
        // The ring is animated when PROGRESS_BAR_ANIMATION_REQUIRED is set and set directly
        // otherwise.
        if(PreferenceUtil.instance().getBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED")) {
            Utility.progressAnimation(startButtonProgressBar, percentage*10);
            progressAnimationText.setText(String.valueOf(percentage).concat("%"));
        } else {
            startButtonProgressBar.setProgress(percentage*10);
            String value = Integer.toString(percentage);
            progressAnimationText.setText(value.concat("%"));
        }
        // A completed profile shows the 100 percent text, reveals the start layout, clears the
        // animation flag after 1 s and starts the zoom sequence after 2 s. Otherwise the flag is
        // cleared at once.
        if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
            progressAnimationText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.profile_completion_100_percent));
            completeProfileButton.setVisibility(View.GONE);
            startOptionLayout.setVisibility(View.VISIBLE);
            circleAnimationHandler.postDelayed(() ->
                    PreferenceUtil.instance().saveBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED", false), 1000);
            circleAnimationHandler.postDelayed(this::objectAnimatorZoomInOut, 2000);
        } else {
            PreferenceUtil.instance().saveBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED", false);
        }
        AnalyticsTracker.get().profileCompletionEvent(String.valueOf(percentage));
    }

    /**
     * Display congratulation message according to profile completion UI v3
     * @param profileList profileList
     */
    private void showCongratulationMessage(ArrayList<ProfileCompletionModel> profileList, CommonResponse apiResponse) {
        // Sets both animation flags and stores the progress count as ten times the completed
        // percentage, e.g. 60 becomes 600, before email verification is marked done.
        PreferenceUtil.instance().saveBooleanParam("PROGRESS_BAR_ANIMATION_REQUIRED", true);
        PreferenceUtil.instance().saveBooleanParam("PROGRESS_SLIDER_ANIMATION_REQUIRED", true);
        PreferenceUtil.instance().saveIntParam("CURRENT_PROGRESS_COUNT", (Utility.getTaskCompletedPercentage()*10));
        if (profileList != null) {
            for (ProfileCompletionModel task : profileList) {
                // Marks the emailverified task at sequence 4 complete, saves the list as JSON
                // under PROFILE_LIST, then sets EMAIL_VERIFIED.
                if (task.getField().equalsIgnoreCase("emailverified") && task.getSequence() == 4) {
                    task.setTaskCompleted(true);
                    break;
                }
            }
        }
        Gson gson = new Gson();
        String profileListJson = gson.toJson(profileList);
        PreferenceUtil.instance().saveStringParam("PROFILE_LIST", profileListJson);
        PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", true);
        congratulationMsg.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.lid_subtitle2));
        congratulationMsg.setVisibility(View.VISIBLE);
        handleWelcomeDisplayFlag();
        // At exactly 100 percent the profile is marked complete, and loyalty users with on-screen
        // messaging get their visit count advanced.
        if (Utility.getTaskCompletedPercentage() == 100) {
            PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", true);
            if(apiResponse.getResponseData().isLoyaltyadded() && PreferenceUtil.instance().getBooleanParam("ON_SCREEN_MESSAGING_ENABLED")) {
                //On-screen messaging- update visit counter for on screen messaging
                Utility.updateOnScreenMessagePopupVisitCount();
            }
        }
    }

    /**
     * Handle reset for welcome message
     */
    private void handleWelcomeDisplayFlag() {
        // Clears the welcome flag and asks for a refresh only while visible, so a response that
        // arrives in the background leaves the welcome message for the next visit.
        if (isFragmentVisible) {
            PreferenceUtil.instance().saveBooleanParam("IS_WELCOME_MESSAGE", false);
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
        }
    }

    /**
     * Save profile API details.
     *
     * @param cards the customer details response
     */

    private void saveProfileDetails(CommonResponse cards) {
        // Copies names, email and PIN from the response into the application object and
        // preferences. A missing PIN with a secure PIN required relabels the register button and
        // marks the PIN as not added.
        FirstFuelApplication.getInstance().setFullName(cards.getResponseData().getFullName());
        FirstFuelApplication.getInstance().setmFirstName(cards.getResponseData().getDisplayName());
        FirstFuelApplication.getPrefInstance().saveStringParam("Display Name", cards.getResponseData().getDisplayName());
        FirstFuelApplication.getInstance().setmEmailId(cards.getResponseData().getEmail());
        if (Config.isSecurePinRequired() && cards.getResponseData().getMpin() == null) {
            registerBtn.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.lid_add_payment_btn));
            FirstFuelApplication.getInstance().setmIsPinAdded(false);
        } else {
            FirstFuelApplication.getInstance().setmPin(cards.getResponseData().getMpin());
            PreferenceUtil.instance().saveStringParam("user_esso_pin", cards.getResponseData().getMpin());
            FirstFuelApplication.getInstance().setmIsPinAdded(true);
        }
        // Sends the push token through the controller, then stores null under bw_url.
        dashboardController.updatePushTokenToServer(mplBaseActivity);
        PreferenceUtil.instance().saveStringParam("bw_url", null);
    }

    /**
     * Show offers progress bar
     */
    @Override
    public void showOffersVisibility() {
        offerLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Method called when start button ui is displayed has been completed completely
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Both fade-ins share this listener, and isAppeared lets only the first one to end hide
        // the PIN/card image. The flag is reset by the animation setup and by a dashboard refresh.
        if(!isAppeared) {
            isAppeared = true;
            if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    pinOrCardImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Show the dashboard layout
     */
    @Override
    public void showDashboardLayoutVisibility() {
        dashboardLyt.setVisibility(View.VISIBLE);
    }

    /**
     * Handle back press for exit popup
     */
    public void onBackPressed() {
        // The controller decides how the exit pop-up is shown.
        dashboardController.showExitPopup();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }

    /**
     *
     * @param duration duration
     */
    @Override
    public void onProgressUpdate(float duration) {
    }

    @Override
    public void onFinish() {
        // Called when the circle ring finishes. Outside Bene, users whose EXISTING_CUSTOMER flag
        // is false get the start image faded in.
        if (!Utility.isProductTypeBene()) {
            if (!PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
                showStartButtonVisibility();
            }
        }
    }

    /**
     * Method called when start button ui is displayed
     */
    @Override
    public void showStartButtonVisibility() {
        // Makes the start image visible and starts animFadeIn1, whose end is handled in
        // onAnimationEnd.
        innerImg.setVisibility(View.VISIBLE);
            innerImg.startAnimation(animFadeIn1);
    }

    /**
     * Show username if biometric opt in/out
     */
    @Override
    public void showUsernameVisibility() {
        userName.setVisibility(View.GONE);
        pinOrCardImageView.setVisibility(View.GONE);
    }

    /**
     * Show biometric animation
     */
    @Override
    public void showFingerPrintValidation() {
        mplBaseActivity.showBiometricPopupForFragment(this);
    }

    /**
     * Set fingerprint is enabled or not.
     */
    @Override
    public void setFingerPrintEnabled(boolean b) {
        fingerPrintEnabled = b;
    }

    /**
     * Trigger keychain auth
     */
    @Override
    public void onPasswordAuthentication() {
        // Marks that the authentication screen was requested, then launches the device-credential
        // prompt.
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(true);
        showAuthenticationScreen();
    }

    /**
     * On fingerprint success
    */
    @Override
    public void onFingerPrintSuccess() {
        AppLog.printLog("onFingerPrintSuccess", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        // Success clears the fingerprint-enabled flag, records a fingerprint login and asks the
        // controller for a new session token.
        setFingerPrintEnabled(false);
        FirstFuelApplication.getInstance().setLoginfromFingerprint(true);
        FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(false);
        dashboardController.generateSessionToken();
    }

    /**
     * On finger print failed
     */
    @Override
    public void onFingerPrintFailed() {
        AppLog.printLog("onFingerPrintFailed", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        // Failure sets the fingerprint-enabled flag and records a fingerprint login. A user not
        // yet logged out is logged out through the controller; otherwise the signed-out screen is
        // shown.
        setFingerPrintEnabled(true);
        FirstFuelApplication.getInstance().setLoginfromFingerprint(true);
        if(!PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
            dashboardController.logoutAccountDetails();
        } else {
            showNonLoggedInDashBoardScreen();
        }
    }

    //location observer
    @Override
    public void update(Observable o, Object arg) {
        // Geofence updates are ignored for an expired session. The argument is read as an Intent
        // with an entering extra; any other type throws ClassCastException, which the catch logs.
        try {
            if(FirstFuelApplication.getInstance().isSessionExpired()) {
                return;
            }
            entering = ((Intent) arg).getBooleanExtra("entering", false);
            if (mplBaseActivity != null) {
                mplBaseActivity.setIsGeoFenceEntered(entering);
            }
            handleStationProximityUi();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * View the default payment UI for nectar flow.
     * @param isPaymentMethodDisabled isPaymentMethodDisabled
     * @param cardlist Card list
     */
    public void viewDefaultPaymentUI(boolean isPaymentMethodDisabled, List<Cards> cardlist) {
        // Stores the card list and disabled-method flag, works out whether isApplePayDefault holds
        // and whether a single payment type exists, then redraws the center from the cached
        // session response.
        Utility.hideProgressDialog();
        cardsList = cardlist;
        this.isPaymentMethodDisabled = isPaymentMethodDisabled;
        isApplePayDefault = dashboardController.validateApplePayAsDefaultPayment(cardsList);
        boolean isSingleCardAdded = dashboardController.validateSinglePaymentTypeAdded(cardsList, mplBaseActivity);
        // The expiry check runs at most once per fragment instance and never on Bene, and only
        // when cards exist, IS_CARD_EXPIRY is false and card expiry is enabled.
        if (cardsList != null && !cardsList.isEmpty() && isExpiryPopUpVisible && !PreferenceUtil.instance().getBooleanParam("IS_CARD_EXPIRY") && Config.isCardExpiryEnabled()) {
            if(!Utility.isProductTypeBene()) {
                dashboardController.handleCardsExpiringInCurrentMonth(cardsList, mplBaseActivity);
                isExpiryPopUpVisible = false;
            }
        }
        // Without a cached session response, the center and the offer details are not updated.
        if (FirstFuelApplication.getInstance().getSessionValidationResponse() != null) {
            isAppConfigPaymentTypeAvailable = dashboardController.validatePaypalOrCardPaymentTypeAdded(cardlist);
            handleCenterUIBasedOnCardAvailabilityStatus(FirstFuelApplication.getInstance().getSessionValidationResponse());
            updateOfferDetails();
        }
        // With cards and a payment type: a disabled method or isApplePayDefault shows the
        // set-default layout and hides the rest; a running activity otherwise restores the start
        // view and resets both flags; a finishing activity only resets them. Without cards or a
        // payment type, completed profiles with isApplePayDefault or a single type get the
        // no-payment UI.
        if (cardsList != null && !cardsList.isEmpty() && isAppConfigPaymentTypeAvailable) {
            if (Utility.isActivityNotFinishing(mplBaseActivity) && (isPaymentMethodDisabled || isApplePayDefault)) {
                mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);
                loyaltyLayoutNector.setVisibility(View.GONE);
                loyaltyLayout.setVisibility(View.GONE);
                congratulationMsg.setVisibility(View.GONE);
                profileVariationText.setVisibility(View.GONE);
                startOptionLayout.setVisibility(View.GONE);
                innerImg.setVisibility(View.GONE);
                completeProfileButton.setVisibility(View.GONE);
                progressAnimationText.setVisibility(View.GONE);
                addDefaultLayout.setVisibility(View.VISIBLE);
                emailVerificationLyt.setVisibility(View.GONE);
                nectarBalance.setVisibility(View.GONE);
                starburstLayout.setVisibility(View.GONE);
                if (isPaymentMethodDisabled || isApplePayDefault) {
                    if (Utility.isProductTypeBene()) {
                    dashboardBanner.setVisibility(View.GONE);
                }
                if (eCouponRecyclerView != null) {
                    eCouponRecyclerView.setVisibility(View.GONE);
                }
                offerLoader.setVisibility(View.GONE);
                setDefaultPayment.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.lid_set_default_method));
                TextView titleTxt = (MplTextView) mplBaseActivity.findViewById(R.id.paypal_title);
                TextView subTitleTxt = (MplTextView) mplBaseActivity.findViewById(R.id.paypal_subtitle);
                titleTxt.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.dashboard_set_defalult_pay_title_txt));
                subTitleTxt.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.dashboard_set_defalult_pay_txt));
                }
            } else if (Utility.isActivityNotFinishing(mplBaseActivity)) {
                profileVariationText.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
                startOptionLayout.setVisibility(View.VISIBLE);
                innerImg.setVisibility(View.VISIBLE);
                mplBaseActivity.findViewById(R.id.no_payment_added_lyt).setVisibility(View.GONE);
                addPaymentBtn.setVisibility(View.GONE);
                completeProfileButton.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
                progressAnimationText.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
                addDefaultLayout.setVisibility(View.GONE);
                this.isPaymentMethodDisabled=false;
                isApplePayDefault = false;
                if (PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                    showCouponsList();
                }
            } else {
                this.isPaymentMethodDisabled=false;
                isApplePayDefault = false;
            }
        } else {
            if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") && (isApplePayDefault || isSingleCardAdded)) {
                //if card list is empty or payment type is not available
                handleNoPaymentMethodUI();
            }
        }
        // The controller's GiroPay patch call runs on every card update, whichever branch was
        // taken.
        dashboardController.callGiroPayPatchAPICall();
    }

    /**
     * Showing the dialog if user goes to biometric settings.
     */
    @Override
    public void showAuthenticationScreen() {
        // createConfirmDeviceCredentialIntent returns null when the device has no secure lock
        // screen, and then nothing is launched.
        intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            FirstFuelApplication.getInstance().setIsshowAuthenticationScreenCalled(true);
            intent.putExtra("REQUEST_CODE", KEYGUARD_REQ_CODE);
            confirmDeviceCredentials.launch(intent);
        }
    }

    //clear memory in fragment view
    @Override
    public void onDetach() {
        super.onDetach();
        // The activity reference is dropped here, which is why timers and delayed work check it or
        // isAdded.
        mplBaseActivity = null;
        Utility.hideProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the proximity observer and removes pending work from the progress view's handler
        // and both handler fields; the controller is dropped and built again by the next
        // onCreateView.
        ProximityObserver.getInstance().deleteObserver(this);
        if(progressView.getHandler() != null) {
            progressView.getHandler().removeCallbacksAndMessages(null);
        }
        if(circleAnimationHandler != null) {
            circleAnimationHandler.removeCallbacksAndMessages(null);
        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dashboardController = null;
    }

    private void objectAnimatorZoomInOut() {
        // Timeline from this call: zoom-in at 0 s, zoom-out through the controller at 2 s,
        // progress view hidden and completed-state UI at 3 s, name restored at 4 s, no-payment
        // check at 4.5 s and on-screen messaging at 6 s. Each callback, or the method it calls,
        // checks isAdded first.
        if(Utility.isActivityNotFinishing(mplBaseActivity)) {
            AnalyticsTracker.get().profileCompleted();
            progressView.setVisibility(View.VISIBLE);
            Animation zoomIn = AnimationUtils.loadAnimation(mplBaseActivity.getApplicationContext(), R.anim.progress_zoom_in);
            Animation zoomOut = AnimationUtils.loadAnimation(mplBaseActivity.getApplicationContext(), R.anim.progress_zoom_out);
            zoomIn.setDuration(1000);
            zoomOut.setDuration(1000);
            progressView.startAnimation(zoomIn);
            verticalDash.setVisibility(View.GONE);
            // After 3 s the nectar animation ends: progress text and nectar view hide, name and
            // start image show, and the styled subtitle is shown until the name replaces it one
            // second later.
            progressView.postDelayed(() -> {
                if(!isAdded()) {
                    return;
                }
                if (getContext() != null) {
                    showNectarAnimation = false;
                    IsFromCancelNectarBtnTapped = true;
                    progressAnimationText.setVisibility(View.GONE);
                    userName.setVisibility(View.VISIBLE);
                    innerImg.setVisibility(View.VISIBLE);
                    nectarView.setVisibility(View.GONE);
                    greetingMsg.setText(Utility.getGreetingMsg(isAdded(), getContext(), false));
                    dashboardController.updateTextWithStyle($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_profile_lid_subtitle3), userName);
                    // This uses the handler field, because the local handler declared below is not
                    // yet in scope here; onDestroyView can therefore remove this post.
                    handler.postDelayed(() -> {
                        if(!isAdded()) {
                            return ;
                        }
                        if(!TextUtils.isEmpty(mplBaseActivity.getDisplayName()) && dashboardController.checkIfUserHasCompletedProfile()) {
                            String displayName = mplBaseActivity.getDisplayName() + "!";
                            userName.setText(displayName);
                        }
                    }, 1000);
                    // Germany always shows the balance digits and coupons. Other types show the
                    // digits for a verified card, a verify prompt for an unverified nectar card,
                    // or no balance at all.
                    if(Utility.isProductTypeGermany()) {
                        showStarBurstAnimationUI(pointBalance != -1.0 ? String.valueOf(Math.round(pointBalance)) : "--");
                        showCouponsList();
                    } else {
                        if (FirstFuelApplication.getInstance().isCardVerified()) {
                            showStarBurstAnimationUI(pointBalance != -1.0 ? String.valueOf(Math.round(pointBalance)) : "--");
                        } else if (FirstFuelApplication.getInstance().isNectarCardAdded() && !FirstFuelApplication.getInstance().isCardVerified()) {
                            nectarBalance.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.lid_nectarbalance_subtitle));
                            nectarBalance.setVisibility(View.VISIBLE);
                            nectarBalance.setOnClickListener(this);
                        } else {
                            nectarBalance.setVisibility(View.GONE);
                        }
                        // Coupons are listed when the cached session response reports the loyalty
                        // card status as active_text, ignoring case.
                        CustomerDetailsResponseData profileData = FirstFuelApplication.getInstance().getSessionValidationResponse().getResponseData();
                        if(profileData != null && profileData.getLoyaltyCardStatus() != null && profileData.getLoyaltyCardStatus().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.active_text))) {
                            showCouponsList();
                        }
                    }
                }
            }, 3000);
            circleAnimationHandler.postDelayed(() -> {
                if(!isAdded()) {
                    return;
                }
                if(dashboardController != null) {
                    dashboardController.hideProgressView(progressView, zoomOut, startButtonProgressBar, circleProgressBar, congratulationMsg);
                }
            }, 2000);

            // A local handler whose posts are not removed in onDestroyView, so its callbacks rely
            // on their isAdded checks.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if(!isAdded()) {
                    return;
                }
                progressView.setVisibility(View.GONE);
            }, 3000);
            // The payment-type flag is refreshed now, so the 4.5 s no-payment check uses the
            // current card list.
            isAppConfigPaymentTypeAvailable = dashboardController.validatePaypalOrCardPaymentTypeAdded(cardsList);
            handler.postDelayed(this::handleNoPaymentMethodUI, 4500);
            handler.postDelayed(this::displayOnScreenMessaging, 6000);
        }
    }

    /**
     * Reads the cached session response, which must be present, and shows the loyalty pop-up when
     * the feature is on, the user is eligible and the visit count allows it; the LID banner is
     * hidden first.
     */
    public void displayOnScreenMessaging() {
        if(!isAdded()) {
            return;
        }
        CommonResponse apiResponse = FirstFuelApplication.getInstance().getSessionValidationResponse();
        CustomerDetailsResponseData profileData = apiResponse.getResponseData();
        if (PreferenceUtil.instance().getBooleanParam("ON_SCREEN_MESSAGING_ENABLED") && Utility.isEligibleToShowOnScreenMsg()) {
            OnScreenMessagingUtils onScreenMessagingUtils = new OnScreenMessagingUtils(mplBaseActivity);
            if (onScreenMessagingUtils.canShowOnScreenPopUp(profileData,PreferenceUtil.instance().getIntParam("ON_SCREEN_MESSAGING_VISIT_COUNT"))) {
                bannerLyt.setVisibility(View.GONE); //hiding the LID banner
                onScreenMessagingUtils.showLoyaltyPopup(mplBaseActivity);
            }
        }
    }

    /**
     * Show profile completion progress views
     */
    private void showDashBoardUi(){
        // Shows every profile-completion view: start layout and image, progress text, dash,
        // complete button, nectar view, ring and task prompt.
        startOptionLayout.setVisibility(View.VISIBLE);
        innerImg.setVisibility(View.VISIBLE);
        progressAnimationText.setVisibility(View.VISIBLE);
        verticalDash.setVisibility(View.VISIBLE);
        completeProfileButton.setVisibility(View.VISIBLE);
        nectarView.setVisibility(View.VISIBLE);
        startButtonProgressBar.setVisibility(View.VISIBLE);
        profileVariationText.setVisibility(View.VISIBLE);
    }

    //show loyalty balance digits with a bounce animation
    public void showStarBurstAnimationUI(String loyaltyBalance) {
        // Runs only for UK, Germany or Bene with a loyalty card and a completed profile. Digits at
        // even positions use bounce_top_to_bottom_with_delay2 and odd ones delay1; each animation
        // starts after 500 ms, and the last one also reveals the digit row.
        if ((Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) && FirstFuelApplication.getInstance().isLoyaltyCardAdded() && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
            createDynamicTextViewsAsPerDigitCount(loyaltyBalance);
            int index = 0;
            if(textViewList != null && !textViewList.isEmpty()) {
                for (TextView view : textViewList) {
                    Animation animation;
                    if((index % 2) == 0) {
                        animation = AnimationUtils.loadAnimation(mplBaseActivity, R.anim.bounce_top_to_bottom_with_delay2);
                    } else {
                        animation = AnimationUtils.loadAnimation(mplBaseActivity, R.anim.bounce_top_to_bottom_with_delay1);
                    }
                    int itemIndex = index;
                    new Handler().postDelayed(() -> {
                        view.startAnimation(animation);
                        if(itemIndex == (textViewList.size() - 1)) {
                            nectarDigitsLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    index++;
                }
                // The starburst is hidden when a payment method is disabled or isApplePayDefault
                // is true.
                starburstLayout.setVisibility( isPaymentMethodDisabled||isApplePayDefault? View.GONE :View.VISIBLE);
            }
        }
    }

    /**
     * Show earned loyalty points or nectar balance from the response
     * @param apiResponse apiResponse
     */
    private void showEarnedLoyltyPoints(CommonResponse apiResponse) {
        // With loyalty added, UK and Germany show the verify prompt for an unverified nectar card
        // or hide the balance for UK with getNectarStatus true; other types show the rounded
        // points through fuel_points_. Without loyalty both labels hide, and exceptions are
        // logged.
        try {
            if(apiResponse.getResponseData() != null && apiResponse.getResponseData().isLoyaltyadded() && !TextUtils.isEmpty(String.valueOf(apiResponse.getResponseData().getPointsBalance()))) {
                if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
                    if (FirstFuelApplication.getInstance().isNectarCardAdded() && !FirstFuelApplication.getInstance().isCardVerified()) {
                        nectarBalance.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.lid_nectarbalance_subtitle));
                        nectarBalance.setVisibility(View.VISIBLE);
                        nectarBalance.setOnClickListener(this);
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        nectarBalance.setVisibility(View.GONE);
                    }
                } else {
                    String loyaltyPointValue = String.format( $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.fuel_points_), Utility.convertToThousand(String.valueOf(Math.round(apiResponse.getResponseData().getPointsBalance()))));
                    earnedLoyaltyPoints.setText(loyaltyPointValue);
                    earnedLoyaltyPoints.setVisibility(View.VISIBLE);
                }
            } else {
                earnedLoyaltyPoints.setVisibility(View.GONE);
                nectarBalance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Create dynamic textviews as per digit count.
     *
     * @param loyaltyBalance Add the Loyaly balance
     */
    public void createDynamicTextViewsAsPerDigitCount(String loyaltyBalance) {
        // Clears the old digit views and list before rebuilding; null becomes an empty string and
        // produces no views. "--" keeps its two dash characters, and any other value goes through
        // convertToThousand and each character becomes its digit value.
        nectarDigitsLayout.removeAllViews();
        textViewList = new ArrayList<>();
        if(loyaltyBalance == null){
            loyaltyBalance = "";
        }
        if (!TextUtils.isEmpty(loyaltyBalance) && mplBaseActivity != null) {
            if (!loyaltyBalance.equalsIgnoreCase("--")) {
                loyaltyBalance = Utility.convertToThousand(loyaltyBalance);
            }
            char[] chars = loyaltyBalance.toCharArray();
            String digit;
            for (char c : chars) {
                if (loyaltyBalance.equalsIgnoreCase("--")) {
                    digit = Character.toString(c);
                } else {
                    // e.g. if convertToThousand returns "1,234", the views read 1, separator, 2,
                    // 3, 4, with the separator chosen below by product type.
                    digit = String.valueOf(Character.digit(c, 10));
                }
                MplTextView textView = new MplTextView(mplBaseActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setTextAppearance(R.style.H5_L_red_text);
                // Each digit uses the H5_L_red_text style and a bold typeface that the controller
                // loads from the named font file.
                textView.setTypeface(dashboardController.getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
                // non-digit characters (separators) come back as -1 from Character.digit
                if (digit.contains("-1")) {
                    // UK gets a comma and every other product type a period in place of the -1.
                    digit = digit.replace("-1", Utility.isProductTypeUk() ? "," : ".");
                }
                textView.setText(digit);
                nectarDigitsLayout.addView(textView);
                textViewList.add(textView);
            }
        }
    }

    /**
     * Whether fingerprint login is enabled
     */
    @Override
    public boolean isFingerPrintEnabled() {
        return fingerPrintEnabled;
    }

    /**
     * Whether the welcome message should be displayed
     */
    @Override
    public boolean isWelComeMessageDisplayed() {
        // Reads IS_WELCOME_MESSAGE; handleWelcomeDisplayFlag clears it while the fragment is
        // visible.
        return PreferenceUtil.instance().getBooleanParam("IS_WELCOME_MESSAGE");
    }

    /**
     * Showing dialog over the alert screen.
     * @param context          Pass the context.
     * @param fromOffersScreen sent as the from offers screen flag
     * @param fromDashboard sent as the from dashboard flag
     * @param cancelBtnVisibility sent as the verify now button flag
     * @param fromAccountScreen sent as the from account screen flag
     * @param verifyNowButton sent as the first card flag
     * @param srcTransCmpl sent as the transaction complete source flag
     * @param fuelPaymentSummery sent as the fuel payment summary flag
     */
    public void showAlertMessageWithContinue(Context context, boolean fromOffersScreen, boolean fromDashboard, boolean cancelBtnVisibility, boolean fromAccountScreen, boolean verifyNowButton, boolean srcTransCmpl, boolean fuelPaymentSummery) {
        // The continue button opens TrumpLoginActivity through the loyalty launcher.
        // verifyNowButton is sent as First_card and cancelBtnVisibility as verify_now_button; the
        // SUCCESS name is set to true and REQUEST_CODE to LOYALTY_CARD_REQ_CODE.
        DialogInterface.OnClickListener continueListener = (dialog, which) -> {
            Intent intent = new Intent(context, TrumpLoginActivity.class);
            intent.putExtra("LINKED_IN_LOGIN_FLOW", false);
            intent.putExtra("First_card", verifyNowButton);
            intent.putExtra("FROM_DASHBOARD", fromDashboard);
            intent.putExtra("from_account_screen", fromAccountScreen);
            intent.putExtra("verify_now_button", cancelBtnVisibility);
            intent.putExtra(ApiResponseStatus.SUCCESS.name(), true);
            intent.putExtra("FROM_OFFERS_SCREEN", fromOffersScreen);
            intent.putExtra("src_trans_cmpl", srcTransCmpl);
            intent.putExtra("fuel_payment_summery", fuelPaymentSummery);
            intent.putExtra("REQUEST_CODE", LOYALTY_CARD_REQ_CODE);
            addLoyaltyRequestActivityResultLauncher.launch(intent);
        };
        // The context is cast to Activity for the alert, and the second button has no listener.
        DialogUtils.showAlert(((Activity)context), null, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.esso_verification_text),
                $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.continue_btn),
                    continueListener, $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(),R.string.verify_later), null, R.style.alertDialogThemeNectar);
    }

    /**
     * Set off web view.
     * @param offerWebView offerWebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setOffersWebView(WebView offerWebView) {

        WebSettings webSettings = offerWebView.getSettings();
        // JavaScript is on and scroll bars are hidden; the software layer type draws the view
        // without hardware acceleration.
        webSettings.setJavaScriptEnabled(true);

        offerWebView.setScrollbarFadingEnabled(false);
        offerWebView.setVerticalScrollBarEnabled(false);
        offerWebView.setHorizontalScrollBarEnabled(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        offerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        offerWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors reach the controller; failed sub-resources such as images
                // are ignored.
                if (request.isForMainFrame()) {
                    dashboardController.handleWebViewOnError(view);
                }
            }
        });
        // Returning true for ACTION_MOVE consumes drags so the page does not scroll, while taps
        // still pass through; long clicks are consumed so no selection menu appears.
        offerWebView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
        offerWebView.setOnLongClickListener(v -> true);
    }

    /**
     * Show coupons list or loyalty layout based on loyalty card status
     */
    private void showCouponsList() {
        // Passes unless both isPaymentMethodDisabled and isApplePayDefault are true, and only with
        // a payment type. For UK or Germany with club card support and a completed profile, UK
        // with getNectarStatus true uses the nectar view and the rest use the DC loyalty view.
        if((!isPaymentMethodDisabled || !isApplePayDefault) && isAppConfigPaymentTypeAvailable) {
            if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
                if (Config.isClubCardSupported() && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                    if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        isNectarCardAdded(FirstFuelApplication.getInstance().isLoyaltyCardAdded());
                    } else {
                        isDCLoyaltyAdded(FirstFuelApplication.getInstance().isLoyaltyCardAdded());
                    }
                }
            }
        }
    }

    /**
     * Is Nectar card added
     *  @param isNectarCardAdded isNectarCardAdded
     */
    private void isNectarCardAdded(boolean isNectarCardAdded) {
        // With a nectar card the promo layout hides and coupons are bound when the email is
        // verified and the list has entries. Without one, on a running activity, the card is
        // marked unverified, coupons hide and the nectar promo is shown.
        if (isNectarCardAdded) {
            loyaltyLayoutNector.setVisibility(View.GONE);
            if (eCouponRecyclerView != null && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED") && ecouponList != null && !ecouponList.isEmpty()) {
                eCouponRecyclerView.setVisibility((isPaymentMethodDisabled || isApplePayDefault)?View.GONE:View.VISIBLE);
                // A new adapter is made on every call, with this fragment set as its item
                // listener.
                ecouponsAdapter = new EcouponsAdapter(ecouponList);
                eCouponRecyclerView.setAdapter(ecouponsAdapter);
                eCouponRecyclerView.setHasFixedSize(true);
                ecouponsAdapter.SetmItemClickListener(this);
            }
        } else if(Utility.isActivityNotFinishing(mplBaseActivity)) {
            FirstFuelApplication.getInstance().setCardVerified(false);
            if (eCouponRecyclerView != null) {
                eCouponRecyclerView.setVisibility(View.GONE);
            }
            loyaltyLayoutNector.setVisibility((isPaymentMethodDisabled || isApplePayDefault)?View.GONE:View.VISIBLE);
            loyaltySideIcon.setImageResource(R.drawable.collect_points_image);
            loyaltyTopIcon.setImageResource(R.drawable.nectat_icon_small);
            loyaltyDetailsTxt.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.loyalty_desc));
        }
    }

    /**
     * Is DC loyalty added
     *
     * @param isLoyaltyCardAdded isLoyaltyCardAdded
     */
    private void isDCLoyaltyAdded(boolean isLoyaltyCardAdded) {
        // A loyalty card counts only when the flag is set and AppFlagHolder's list has entries;
        // then points show, and coupons too with a payment type and verified email. Otherwise the
        // loyalty promo shows and points, balance and coupons hide.
        if (isLoyaltyCardAdded && !AppFlagHolder.getInstance().getLoyaltyCardList().isEmpty()) {
            loyaltyLayout.setVisibility(View.GONE);
            earnedLoyaltyPoints.setVisibility(isPaymentMethodDisabled ||isApplePayDefault? View.GONE :View.VISIBLE);
            if (eCouponRecyclerView != null && isAppConfigPaymentTypeAvailable && PreferenceUtil.instance().getBooleanParam("EMAIL_VERIFIED")) {
                eCouponRecyclerView.setVisibility((isPaymentMethodDisabled ||isApplePayDefault)?View.GONE:View.VISIBLE);
                ecouponsAdapter = new EcouponsAdapter(ecouponList);
                eCouponRecyclerView.setAdapter(ecouponsAdapter);
                eCouponRecyclerView.setHasFixedSize(true);
                ecouponsAdapter.SetmItemClickListener(this);
            }
        } else {
            loyaltyLayout.setVisibility((isPaymentMethodDisabled ||isApplePayDefault)?View.GONE:View.VISIBLE);
            if (eCouponRecyclerView != null) {
                eCouponRecyclerView.setVisibility(View.GONE);
            }
            earnedLoyaltyPoints.setVisibility(View.GONE);
            nectarBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Parse web service response for events
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EarnOffersAPIResponse response) {
        // The loader hides for every event. Non-empty offers replace ecouponList and redraw the
        // list; otherwise UK without a verified nectar card and Germany without a loyalty card,
        // both with a completed profile, show the loyalty promo unless the no-payment layout is
        // visible.
        offerLoader.setVisibility(View.GONE);
        if (response != null && response.getApiResponse() != null) {
            if (response.getApiResponse().getResponseData() != null && response.getApiResponse().getResponseData().getOffers() != null && !response.getApiResponse().getResponseData().getOffers().isEmpty()) {
                ecouponList = response.getApiResponse().getResponseData().getOffers();
                showCouponsList();
            } else {
                if (Utility.isProductTypeUk() && !FirstFuelApplication.getInstance().isNectarCardAdded() && !FirstFuelApplication.getInstance().isCardVerified() && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                    loyaltyLayoutNector.setVisibility(isPaymentMethodDisabled || isApplePayDefault ? View.GONE : View.VISIBLE);
                    loyaltySideIcon.setImageResource(R.drawable.collect_points_image);
                    loyaltyTopIcon.setImageResource(R.drawable.nectat_icon_small);
                    loyaltyDetailsTxt.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity.getResources(), R.string.loyalty_desc));
                    if (mplBaseActivity.findViewById(R.id.no_payment_added_lyt).getVisibility() == View.VISIBLE) {
                        loyaltyLayoutNector.setVisibility(View.GONE);
                    }
                }
                if (Utility.isProductTypeGermany() && !FirstFuelApplication.getInstance().isLoyaltyCardAdded() && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                    loyaltyLayout.setVisibility((isPaymentMethodDisabled || isApplePayDefault) ? View.GONE : View.VISIBLE);
                    eCouponRecyclerView.setVisibility(View.GONE);
                    earnedLoyaltyPoints.setVisibility(View.GONE);
                    nectarBalance.setVisibility(View.GONE);
                    if (mplBaseActivity.findViewById(R.id.no_payment_added_lyt).getVisibility() == View.VISIBLE) {
                        loyaltyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // A 403 whose message equals Forbidden, ignoring case, is logged as blocked with the
        // earnoffers entity name.
        if (response != null && response.getHttpStatus() == 403 && response.getApiResponse() != null && response.getApiResponse().getMessage() != null
                && response.getApiResponse().getMessage().equalsIgnoreCase("Forbidden")) {
            String entityName = $InternalALPlugin.getStringNoDefaultValue(this, R.string.earnoffers);
            Utility.logEventOnApiBlockedAtWAf(getContext(), entityName);
        }
    }

    /**
     * Update offer detail.
     */
    private void updateOfferDetails() {
        // This local list shadows the cardsList field and holds AppFlagHolder's loyalty cards.
        List<Cards> cardsList = AppFlagHolder.getInstance().getLoyaltyCardList();
        if(cardsList != null && !cardsList.isEmpty()) {
            for (Cards card : cardsList) {
                // UK with a completed profile: the first inactive nectar card shows the verify
                // prompt, sets the nectar and loyalty flags, marks the card unverified and stops
                // the loop; an active nectar card marks it verified, hides the prompts, stores its
                // balance and shows the digits unless the nectar animation runs.
                if (Utility.isProductTypeUk() && PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                    if (card != null && card.getAccountType().equalsIgnoreCase("LOYALTY")  && card.getCardType() != null) {
                        if (card.getCardType().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.nectar_card_response_text))
                                && card.getLoyaltyCardStatus() != null && card.getLoyaltyCardStatus().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.inactive_text))) {
                            if (!showNectarAnimation && getContext() != null && nectarBalance != null && !isPaymentMethodDisabled && !isApplePayDefault) {
                                nectarBalance.setText($InternalALPlugin.getStringNoDefaultValue(getContext(), R.string.lid_nectarbalance_subtitle));
                                nectarBalance.setVisibility(View.VISIBLE);
                                nectarBalance.setOnClickListener(this);
                            }
                            FirstFuelApplication.getInstance().setmIsNectarCardAdded(true);
                            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
                            FirstFuelApplication.getInstance().setCardVerified(false);
                            FirstFuelApplication.getPrefInstance().saveBooleanParam("Loyalty Card Verified", false);
                            break;
                        } else if (card.getCardType().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.nectar_card_response_text)) && card.getLoyaltyCardStatus() != null &&
                                card.getLoyaltyCardStatus().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.active_text))) {
                            FirstFuelApplication.getInstance().setmIsNectarCardAdded(true);
                            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
                            FirstFuelApplication.getInstance().setCardVerified(true);
                            FirstFuelApplication.getPrefInstance().saveBooleanParam("Loyalty Card Verified", true);
                            nectarBalance.setVisibility(View.GONE);
                            loyaltyLayoutNector.setVisibility(View.GONE);
                            nectarBalance.setOnClickListener(null);
                            // The balance string is parsed as a double and kept in pointBalance
                            // for the later zoom sequence.
                            pointBalance = Double.parseDouble(card.getCurrentBalance());
                            if (!showNectarAnimation) {
                                showStarBurstAnimationUI(pointBalance != -1.0 ? String.valueOf(Math.round(pointBalance)) : "--");
                            }
                        }
                    }
                } else {
                    // In other cases every LOYALTY card sets the loyalty flag and the nectar flag
                    // from its card type, and outside the nectar animation its balance is shown,
                    // so the last LOYALTY card in the list decides the digits.
                    if (card != null && card.getAccountType() != null && card.getAccountType().equalsIgnoreCase("LOYALTY")) {
                        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
                        boolean isNectarCardAdded = (card.getCardType() != null && card.getCardType().equals($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.nectar_card_response_text)));
                        FirstFuelApplication.getInstance().setmIsNectarCardAdded(isNectarCardAdded);
                        if (!showNectarAnimation) {
                            pointBalance = Double.parseDouble(card.getCurrentBalance());
                            this.showStarBurstAnimationUI(pointBalance != -1.0 ? String.valueOf(Math.round(pointBalance)) : "--");
                        }
                    }
                }
            }
        } else {
            // An empty list clears the Germany loyalty flag or the UK nectar flag and hides the
            // matching label.
            if(AppFlagHolder.getInstance().getLoyaltyCardList().isEmpty()) {
                if (Utility.isProductTypeGermany()) {
                    FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false);
                    earnedLoyaltyPoints.setVisibility(View.GONE);
                } else if (Utility.isProductTypeUk()) {
                    FirstFuelApplication.getInstance().setmIsNectarCardAdded(false);
                    nectarBalance.setVisibility(View.GONE);
                }
            } else if(Utility.isProductTypeGermany() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                if (Config.isClubCardSupported()) {
                    try {
                        if (!FirstFuelApplication.getInstance().isCardVerified() && !TextUtils.isEmpty(String.valueOf(pointBalance))) {
                            if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
                                if (FirstFuelApplication.getInstance().isNectarCardAdded() && !FirstFuelApplication.getInstance().isCardVerified()) {
                                    nectarBalance.setText($InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.lid_nectarbalance_subtitle));
                                    nectarBalance.setVisibility(View.VISIBLE);
                                    nectarBalance.setOnClickListener(this);
                                }
                            } else {
                                String loyaltyPointValue = String.format( $InternalALPlugin.getStringNoDefaultValue(mplBaseActivity, R.string.fuel_points_), Utility.convertToThousand(String.valueOf(Math.round(pointBalance))));
                                earnedLoyaltyPoints.setText(loyaltyPointValue);
                                earnedLoyaltyPoints.setVisibility(View.VISIBLE);
                            }
                        } else {
                            earnedLoyaltyPoints.setVisibility(View.GONE);
                            nectarBalance.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                }
            }
        }
    }

    @Override
    public void onActiveOfferClick() {
        // UK with getNectarStatus true opens the offers fragment at index 2 and other types at
        // index 0; the first-tab flag is cleared afterwards.
        if(Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            mplBaseActivity.loadOffersFragment(2);
        } else {
            mplBaseActivity.loadOffersFragment(0);
        }
        FirstFuelApplication.getInstance().setFirstTabSelected(false);
    }

    /**
     * Called when the user picks a new default payment method
     */
    @Override
    public void onDefaultMethodChange(int type, String lastFourDigit, String paymentType) {
        // type is used as the position in cardsList, and that card is sent with lastFourDigit to
        // the default-card update; paymentType is not read.
        Utility.updateNewDefaultCardAPICall(mplBaseActivity, cardsList.get(type), lastFourDigit);
    }

    /**
     * Restore the dashboard view once a default payment method is set
     */
    public void makeDefaultPaymentScreenInvisible(){
        // Clears the disabled flag, swaps the set-default layout for the start layout, shows the
        // task prompts while completion is pending, reloads the cards through the activity and
        // lists coupons for completed profiles.
        isPaymentMethodDisabled = false;
        startOptionLayout.setVisibility(View.VISIBLE);
        addDefaultLayout.setVisibility(View.GONE);
        profileVariationText.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
        completeProfileButton.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
        progressAnimationText.setVisibility(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED") ? View.GONE : View.VISIBLE);
        if(Utility.isActivityNotFinishing(mplBaseActivity)) {
            mplBaseActivity.showCardApiProgressDialog = true;
            mplBaseActivity.callCardsApi();
        }
        if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
            showCouponsList();
        }
    }

}
