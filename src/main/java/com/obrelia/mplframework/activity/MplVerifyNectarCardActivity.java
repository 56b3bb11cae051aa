/*
 * Shows whether the user's loyalty card is verified and routes the user onward. onCreate binds
 * views, reads origin flags from the intent and sets up the header, then checkVerification picks
 * one of two states from the SUCCESS extra. In the verified state Skip is hidden, a success
 * animation plays, and finishVerify runs by itself after a delay. It either returns a result,
 * restarts the main screen, or hands off to performOperationOnClickOfDoneOrSkipBtn. In the
 * unverified state Skip takes that same shared exit, while Verify Now forwards the flags to
 * TrumpLoginActivity and closes this screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * Shows the loyalty card verification status and lets the user verify or skip.
 */
public class MplVerifyNectarCardActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Origin flags filled by getDataFromIntent. Each stays false when its extra is absent, and the
     * header setup and every exit route read them.
     */
    private boolean isFromAccountScreen, isFromOfferScreen, isFromPaymentScreen, isFirstTime, mIsFromDashBoard,
            mFromProfileScreen;

    /**
     * The visibility of mHeaderSkipBtn also decides whether onBackPressed does anything.
     */
    private TextView mHeaderSkipBtn, mHeaderText, mHeaderCancelBtn;
    private ImageButton mHeaderBackBtn;

    private LottieAnimationView successLottieAnimation;
    private ImageView verifyCheckImg, successCarImage, successTickImage;
    private TextView topVerifyStatusText;
    private RelativeLayout successTickLayout;
    private TextView verifyDetailsText;
    private Button verifyNowBtn;


    /**
     * this method will check either card is already verified or not if not then user should go to trumplogin
     * activity so that can perform reverification process
     */
    private void checkVerification() {

        // The SUCCESS extra, keyed by the enum constant's name, selects the verified state. When
        // it is absent or false, the prompt state is shown.
        if (getIntent().getBooleanExtra(ApiResponseStatus.SUCCESS.name(), false)) {
            Animation myAnimZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_rotate_invisible);
            successTickImage.startAnimation(myAnimZoom);
            Animation myAnimTran = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
            successCarImage.startAnimation(myAnimTran);
            mHeaderSkipBtn.setVisibility(View.GONE);
            successTickLayout.setVisibility(View.GONE);
            topVerifyStatusText.setVisibility(View.VISIBLE);
            verifyDetailsText.setVisibility(View.VISIBLE);
            verifyCheckImg.setVisibility(View.VISIBLE);
            topVerifyStatusText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.verify_card_varified_card_successflly));
            AnalyticsTracker.get().loyaltyCardVerified();
            // verify_now_button is the same extra this screen sets on the login intent, so it
            // tells whether verification was started from the Verify Now button.
            if (getIntent().getBooleanExtra("verify_now_button", false)) {
                verifyDetailsText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.cardverified_subtitle1));
            } else {
                verifyDetailsText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.cardverified_subtitle2));
            }
            verifyCheckImg.setImageResource(R.drawable.paypal_complete);
            verifyCheckImg.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_button_background));
            verifyNowBtn.setVisibility(View.GONE);
            successLottieAnimation.setVisibility(View.GONE);
            // Timed chain: after 700 ms the success animation plays, and 1550 ms later
            // finishVerify closes the screen. That is about 2.25 s with no user action.
            new Handler().postDelayed(() -> {
                successLottieAnimation.playAnimation();
                successLottieAnimation.setVisibility(View.GONE);
                new Handler().postDelayed(MplVerifyNectarCardActivity.this::finishVerify, 1550);
            }, 700);
        } else {
            // Unverified state: Skip and Verify Now become the ways forward, because back presses
            // are ignored while Skip is visible.
            successLottieAnimation.setVisibility(View.GONE);
            mHeaderSkipBtn.setVisibility(View.VISIBLE);
            successTickLayout.setVisibility(View.GONE);
            topVerifyStatusText.setVisibility(View.VISIBLE);
            verifyDetailsText.setVisibility(View.VISIBLE);
            verifyCheckImg.setVisibility(View.VISIBLE);
            topVerifyStatusText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.verify_card_text));
            verifyDetailsText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.verify_card_your_card_has_been_added));
            verifyNowBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * this method will finish this screen
     */
    private void finishVerify() {
        Utility.applyBtnAnimation(this, mHeaderSkipBtn);
        Utility.hideSoftKeyboard(this);
        AppLog.printLog("VERIFY CARD", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "finishVerify: "+mIsFromDashBoard +"  " + !PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN"));
        // Profile-origin flows go straight to the shared exit; the preference pair below is only
        // checked for the other origins.
        if (mFromProfileScreen) {
            performOperationOnClickOfDoneOrSkipBtn();
        } else if (mIsFromDashBoard) {
            // For non-UK product types, the cached session validation response is cleared and
            // dashboard refresh is reset before deciding how to leave.
            if (!Utility.isProductTypeUk()) {
                FirstFuelApplication.getInstance().setSessionValidationResponse(null);
                FirstFuelApplication.getInstance().setDashboardRefresh(false);
            }
            // When both the pre-auth screen has been shown and MFA was updated, the app restarts
            // at MplBaseActivity with refresh on. finishAffinity removes this activity and those
            // below it in the task.
            if (PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN")
                    && PreferenceUtil.instance().getBooleanParam("MFA_UPDATED")) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                startActivity(new Intent(this, MplBaseActivity.class));
                finishAffinity();
            } else {
                performOperationOnClickOfDoneOrSkipBtn();
            }
        } else {
            // For the remaining origins, the same preference pair returns RESULT_OK directly
            // instead of using the shared exit.
            if (PreferenceUtil.instance().getBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN")
                    && PreferenceUtil.instance().getBooleanParam("MFA_UPDATED")) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down);
            } else {
                performOperationOnClickOfDoneOrSkipBtn();
            }
        }
    }

    private void getDataFromIntent() {
        // Each flag is overwritten only when its key is present, so a missing key keeps the
        // field's false default. Note that the skip_paypal_inter_screen extra sets
        // isFromAccountScreen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("skip_paypal_inter_screen")) {
                isFromAccountScreen = bundle.getBoolean("skip_paypal_inter_screen", false);
            }
            if (bundle.containsKey("FROM_DASHBOARD")) {
                mIsFromDashBoard = bundle.getBoolean("FROM_DASHBOARD");
            }
            if (bundle.containsKey("First_card")) {
                isFirstTime = bundle.getBoolean("First_card");
            }
            if (bundle.containsKey("FROM_OFFERS_SCREEN")) {
                isFromOfferScreen = bundle.getBoolean("FROM_OFFERS_SCREEN");
            }
            if (bundle.containsKey("fuel_payment_summery")) {
                isFromPaymentScreen = bundle.getBoolean("fuel_payment_summery");
            }
            if (bundle.containsKey("FROM_PROFILE_SCREEN")) {
                mFromProfileScreen = bundle.getBoolean("FROM_PROFILE_SCREEN");
            }
        }
    }

    /**
     * Initialize view id(s) and Event listener(s)
     */
    private void initView() {
        successLottieAnimation = findViewById(R.id.success_animation);
        successTickLayout = findViewById(R.id.success_tick_layout);
        successCarImage = findViewById(R.id.success_car_image);
        successTickImage = findViewById(R.id.success_tick_image);
        topVerifyStatusText = findViewById(R.id.top_verify_status_text);
        verifyDetailsText = findViewById(R.id.verify_details_text);
        verifyCheckImg = findViewById(R.id.verify_check_img);
        verifyNowBtn = findViewById(R.id.verify_now_btn);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setImageResource(R.drawable.cancel_btn);
        mHeaderText = findViewById(R.id.header_text);
        mHeaderSkipBtn = findViewById(R.id.header_right_txt);
        mHeaderCancelBtn = findViewById(R.id.header_left_txt);
        mHeaderCancelBtn.setOnClickListener(this);
        mHeaderSkipBtn.setOnClickListener(this);
        verifyNowBtn.setOnClickListener(this);
    }

    private void performOperationOnClickOfDoneOrSkipBtn() {
        // Sets the application's dashboard-called-first-time flag on every path, before any branch
        // is taken.
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        // First-card flows route by origin. Profile flows compare the from-screen value in
        // AppFlagHolder, ignoring case, against DASHBOARD or PROFILE to pick the next screen.
        // Dashboard and other origins request a dashboard refresh and finish.
        if (isFirstTime) {
            if (mFromProfileScreen) {
                if (AppFlagHolder.getInstance().getFromScreenValue().equalsIgnoreCase("DASHBOARD")) {
                    startActivity(new Intent(this, MplBaseActivity.class));
                } else if (AppFlagHolder.getInstance().getFromScreenValue().equalsIgnoreCase("PROFILE")) {
                    startActivity(new Intent(this, MplProfileCompletionActivity.class));
                } else if (PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CARD")) {
                    setResult(RESULT_OK);
                    PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD", false);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            } else if (mIsFromDashBoard) {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                setResult(RESULT_OK);
                finish();
            } else {
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                finish();
            }
        } else {
            // For later cards, IS_FROM_PAY_DETAIL_CLUBCARD acts as a one-shot preference: it is
            // cleared here, so the next visit takes the default branch.
            if (PreferenceUtil.instance().getBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD")) {
                PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD", false);
                setResult(RESULT_OK);
                finish();
            } else {
                if (mIsFromDashBoard)
                    FirstFuelApplication.getInstance().setDashboardRefresh(true);
                // The incoming intent is returned as the result data, so the caller gets back the
                // extras it sent, along with RESULT_OK.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
    }

    /**
     * Set header ui from intent extra
     */
    private void setHeaderUI() {
        mHeaderText.setText(Utility.updateHeaderTextWithEllip($InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.nectar_title_txt)));
        // Account-screen mode hides both header text buttons and shows the back button labelled as
        // cancel. The skip view still gets cancel text and colour while invisible.
        if (isFromAccountScreen) {
            mHeaderCancelBtn.setVisibility(View.INVISIBLE);
            mHeaderSkipBtn.setVisibility(View.INVISIBLE);
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
            mHeaderSkipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
            mHeaderBackBtn.setVisibility(View.VISIBLE);
            mHeaderBackBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        } else {
            // Skip is shown here only when not verified. checkVerification sets its visibility
            // again afterwards, so both places must stay consistent.
            if (!getIntent().getBooleanExtra(ApiResponseStatus.SUCCESS.name(), false)) {
                mHeaderSkipBtn.setVisibility(View.VISIBLE);
            }
            mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.paypal_header_skip_text));
            // UK product types keep the skip text's layout colour; all others get the blue cancel
            // colour.
            if (!Utility.isProductTypeUk())
                mHeaderSkipBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
            mHeaderSkipBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal_header_skip_text));
            mHeaderCancelBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wrap the base context for Sydalio localization.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back only works while Skip is gone or invisible, and then it requests a dashboard
        // refresh before the default back handling. While Skip is visible, back presses are
        // ignored, so the user must choose Skip or Verify Now.
        if (mHeaderSkipBtn.getVisibility() == View.GONE || mHeaderSkipBtn.getVisibility() == View.INVISIBLE) {
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Skip records analytics, then takes the same shared exit that finishVerify uses in most
        // of its cases.
        if (id == R.id.header_right_txt) {
            AnalyticsTracker.get().skipLoyalty();
            performOperationOnClickOfDoneOrSkipBtn();
        } else if (id == R.id.verify_now_btn) {
            AnalyticsTracker.get().verifyLoyaltyNow();
            if (Utility.isNetworkAvailable(this)) {
                // Every origin flag is forwarded so the login screen continues the same flow, with
                // verify_now_button and SUCCESS set to true.
                Intent trumpIntent = new Intent(this, TrumpLoginActivity.class);
                trumpIntent.putExtra("LINKED_IN_LOGIN_FLOW", false);
                trumpIntent.putExtra("First_card", isFirstTime);
                trumpIntent.putExtra("FROM_DASHBOARD", mIsFromDashBoard);
                trumpIntent.putExtra("verify_now_button", true);
                trumpIntent.putExtra("from_account_screen", isFromAccountScreen);
                trumpIntent.putExtra("FROM_OFFERS_SCREEN", isFromOfferScreen);
                trumpIntent.putExtra("fuel_payment_summery", isFromPaymentScreen);
                trumpIntent.putExtra("FROM_PROFILE_SCREEN", mFromProfileScreen);
                trumpIntent.putExtra(ApiResponseStatus.SUCCESS.name(), true);
                // Request code 100 is used for the account-screen origin and 124 otherwise. This
                // screen finishes right after launching the login.
                if (isFromAccountScreen) {
                    startActivityForResult(trumpIntent, 100);
                } else {
                    startActivityForResult(trumpIntent, 124);
                }
                finish();
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_verify_nectar_card);
        // Order matters. Views must exist before the flags are applied, and setHeaderUI runs
        // before checkVerification, which then overrides the skip visibility that setHeaderUI set.
        initView();
        getDataFromIntent();
        setHeaderUI();
        checkVerification();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
