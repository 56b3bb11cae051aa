/*
 * Runs the post-survey rating screen: the user picks a star rating, which flips the panel and
 * decides where the Yes button leads. Ratings below 4 send the user to MplMoreFeedbackActivity
 * with the rating, while 4 or 5 open the market URL string and fall back to the Play Store URL.
 * Whether the screen came from the help section is read once in initView and then decides header
 * controls, texts, back handling and whether exits only finish or start MplBaseActivity first. A
 * play-store-shown flag on the FirstFuelApplication instance is cleared at setup, set when the
 * store is launched and checked in onResume to show a closing prompt.
 */
package com.obrelia.mplframework.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.CustomRatingBar;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

import java.util.Locale;

/**
 * Activity for survey option if rating is 3 or below navigates to
 * {@link MplMoreFeedbackActivity} In case of rating is 4/5 navigates to
 * Play store for taking survey
 * 
 */
public class MplSurveyThankActivity extends MplCoreActivity implements View.OnClickListener,CustomRatingBar.OnRatingChangeListener {

	/**
	 * Request codes checked in onActivityResult; a cancelled result for either one finishes this
	 * screen.
	 */
	private static final int DIRECT_MORE_FEEDBACK_REQUEST_CODE = 111;
	private static final int MORE_FEEDBACK_NEGATIVE_RESPONSE = 112;

	// views
	/**
	 * The m survey view flipper.
	 */
	private ViewFlipper mSurveyViewFlipper;

	/**
	 * The m header back btn.
	 */
	private ImageButton mHeaderBackBtn;

	/**
	 * The m header right txt.
	 */
	private MplTextView mHeaderRightTxt;

	/**
	 * Footer buttons and the link-style more-feedback view; their handlers are attached in
	 * setClickEventFeedbackButton and onClick.
	 */
	private MplButton btnYes;
	private MplButton btnNotNow;
	private MplTextView btnMoreFeedback;

	/**
	 * The m survey thank text.
	 */
	private MplTextView mSurveyThankText;

	/**
	 * The m app store survey thank text.
	 */
	private MplTextView mAppStoreSurveyThankText;

	/**
	 * The m survey sub tv.
	 */
	private TextView mSurveySubTv;

	/**
	 * The m survey header tv.
	 */
	private TextView mSurveyHeaderTv;

	/**
	 * Read from the from_help_section extra and false when it is absent; isLessRating and mRating
	 * are written only by onChange, so before any rating they are false and 0.
	 */
	private boolean mIsFromHelpSection;
	private boolean isLessRating;
	private int mRating;

	/**
	 * A non-null view takes the $InternalALPlugin.setText path with the given string resource id.
	 */
	private static void setTextById(TextView view,int id){
		if(view instanceof TextView){
			$InternalALPlugin.setText(((TextView) view),id);
		}else{
			view.setText(id);
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// The framework receives the context returned by $InternalALPlugin.wrap instead of the raw
		// base context.
		super.attachBaseContext($InternalALPlugin.wrap(base));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Uses the same layout as MplSurveyFeedBackActivity; initView must run after
		// setContentView because every findViewById there needs the inflated layout.
		setContentView(R.layout.activity_survey_feedback_lyt);
		initView();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		$InternalALPlugin.onCreateView(name, context, attrs);
		return super.onCreateView(name, context, attrs);
	}

	private void initView() {
		// Only the UK and Germany product types get the darkened status bar colour.
		if(Utility.isProductTypeUk()||Utility.isProductTypeGermany()) {
			Utility.darkenStatusBar(this,R.color.notification_status_bar);
		}
		final Bundle bundle = getIntent().getExtras();

		// The help-feedback analytics event fires only when the extra is present and true.
		if (bundle != null && bundle.containsKey("from_help_section")) {
			mIsFromHelpSection = bundle.getBoolean("from_help_section");
			if (mIsFromHelpSection) {
				AnalyticsTracker.get().hFeedback();
			}
		}
		// The flipper starts on its first child; the first rating change advances it to the next
		// panel.
		mSurveyViewFlipper = (ViewFlipper) findViewById(R.id.mSurveyViewFlipper);
		mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
		mHeaderBackBtn.setOnClickListener(this);
		mHeaderRightTxt = (MplTextView) findViewById(R.id.header_right_txt);
		mHeaderRightTxt.setVisibility(View.VISIBLE);
		setTextById(mHeaderRightTxt, R.string.global_close_btn_txt);
		mHeaderRightTxt.setTextColor(getResources().getColor(R.color.cancel_text_button_blue, null));

		mHeaderRightTxt.setOnClickListener(this);
		mSurveyViewFlipper.setVisibility(View.VISIBLE);
		mSurveyThankText = (MplTextView) findViewById(R.id.survey_msg);
		mAppStoreSurveyThankText = (MplTextView) findViewById(R.id.app_store_survey_msg);
		mSurveyThankText.setVisibility(View.VISIBLE);
		final CustomRatingBar simpleRatingBar = (CustomRatingBar) findViewById(R.id.ratingBar);
		simpleRatingBar.setVisibility(View.VISIBLE);
		simpleRatingBar.setOnRatingChangeListener(this);
		mSurveySubTv = (TextView) findViewById(R.id.survey_sub_header_tv);
		// The sub-header starts INVISIBLE, keeping its space in the layout; later branches switch
		// it to GONE.
		mSurveySubTv.setVisibility(View.INVISIBLE);
		mSurveyHeaderTv = (TextView) findViewById(R.id.survey_header_tv);
		btnMoreFeedback = findViewById(R.id.btn_more_feedback);
		btnMoreFeedback.setOnClickListener(this);
		btnMoreFeedback.setVisibility(View.VISIBLE);
		btnNotNow = (MplButton)findViewById(R.id.btnNotNow);
		btnYes = (MplButton)findViewById(R.id.btnYes);
		setClickEventFeedbackButton();
		setUIBasedOnPrevScreen();
		// Clearing the flag before the first onResume means the success prompt appears only after
		// Yes launched the store from this screen, not because of a flag left over from elsewhere.
		FirstFuelApplication.getInstance().setPlayStoreShown(false);
	}

	private void setClickEventFeedbackButton() {
		// From the help section this screen just closes; otherwise it opens the home activity and
		// closes.
		btnNotNow.setOnClickListener(v-> {
			if (!mIsFromHelpSection) {
				startActivity(new Intent(MplSurveyThankActivity.this, MplBaseActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				finish();
			} else {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		btnYes.setOnClickListener(v-> {
			// isLessRating reflects the latest onChange; with no rating yet it is false, so Yes
			// takes the store path.
			if(isLessRating){
				navigateToDetailFeedbackScreen(true);
			}else {
				// Set before launching so that onResume, on returning from the store, shows the
				// success prompt.
				FirstFuelApplication.getInstance().setPlayStoreShown(true);
				if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.app_market_url))) {
					// The market URL is tried first; if no app can handle it, the Play Store URL
					// is opened instead, and any other launch failure is only logged.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.app_market_url))));
					} catch (ActivityNotFoundException e) {
						AppLog.printLog("Exception", AppLog.getClassName(),
								AppLog.getMethodName(), AppLog.getLineNumber(), e);
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse($InternalALPlugin.getStringNoDefaultValue(this,
										R.string.app_play_store_url))));
					} catch (Exception e) {
						AppLog.printLog("Exception", AppLog.getClassName(),
								AppLog.getMethodName(), AppLog.getLineNumber(), e);
					}
				} else {
					// An empty market URL string shows an explanatory alert instead of launching
					// anything.
					Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
							R.string.survey_4_or_5_rating_no_play_store_url_desc));
				}
			}
		});
	}

	/**
	 * Sets the UI based on prev screen.
	 */

	private void setUIBasedOnPrevScreen() {

		// The session response supplies the display name put into the greeting strings; when it is
		// null those texts keep their layout defaults.
		final CommonResponse resBean = FirstFuelApplication.getInstance().getSessionValidationResponse();
		if (mIsFromHelpSection) {
			// In the help flow the back button shows and the close text is hidden, so leaving
			// returns to the previous screen rather than going home.
			mHeaderBackBtn.setVisibility(View.VISIBLE);
			mSurveyHeaderTv.setText($InternalALPlugin.getStringNoDefaultValue(this,
					R.string.feedback_title));
				if (resBean != null) {
					mSurveySubTv.setText($InternalALPlugin.getStringNoDefaultValue(this,
							R.string.survey_help_message, resBean.getResponseData().getDisplayName()));
					mSurveySubTv.setVisibility(View.GONE);
					mSurveyThankText.setText($InternalALPlugin.getStringNoDefaultValue(this,
							R.string.survey_help_message, resBean.getResponseData().getDisplayName()));
					final String feedbackText = String.format(Locale.getDefault(),
							$InternalALPlugin.getStringNoDefaultValue(this,
									R.string.survey_feedback), resBean.getResponseData().getDisplayName());
					mAppStoreSurveyThankText.setText(feedbackText);
				}
				mHeaderRightTxt.setVisibility(View.GONE);
		}else {
			mHeaderBackBtn.setVisibility(View.GONE);
			// In Germany the header reads thank you and the sub-header keeps its INVISIBLE state;
			// for other product types the sub-header is removed.
			if(Utility.isProductTypeGermany()) {
				mSurveyHeaderTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_thank_you));
			}else {
				mSurveyHeaderTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.feedback_title));
				mSurveySubTv.setVisibility(View.GONE);
			}
			// The sub-header text and the more-feedback label are set in every non-help case,
			// whatever the product type.
			mSurveySubTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.safe_journey_txt));
			btnMoreFeedback.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.feedback_btn));
			if (resBean != null) {
				final String thankText = String.format(Locale.getDefault(),
						$InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_first_message), resBean.getResponseData().getDisplayName());
				mSurveyThankText.setText(thankText);
				final String feedbackText = String.format(Locale.getDefault(),
						$InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_feedback), resBean.getResponseData().getDisplayName());
				mAppStoreSurveyThankText.setText(feedbackText);
			}
		}
	}
	/**
	 * Outside the help flow Not now starts MplBaseActivity without finishing this screen, while in
	 * the help flow it only finishes; Yes acts only for a rating below 4.
	 */
	public void btnClickEvent(View view) {
		final int id = view.getId();
		if (id == R.id.btnNotNow) {
			if (!mIsFromHelpSection) {
				startActivity(new Intent(MplSurveyThankActivity.this, MplBaseActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			} else {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		} else if (id == R.id.btnYes) {
			if(isLessRating){
				navigateToDetailFeedbackScreen(true);
			}
		}
	}
	/**
	 * The chosen rating is sent (0 while none is chosen), and this screen finishes after launching,
	 * so the feedback screen replaces it on the back stack.
	 */
	public void navigateToDetailFeedbackScreen(boolean isSuvery){
		// Forwards the help-section origin and the caller's survey flag; every caller in this
		// class passes true.
		final Intent intent = new Intent(MplSurveyThankActivity.this,
				MplMoreFeedbackActivity.class);
		intent.putExtra("from_help_section", mIsFromHelpSection);
		intent.putExtra("extra_survey_feedback", isSuvery);
		intent.putExtra("primary_rating_for_feedback", mRating);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_up, R.anim.tutorial_push_up_unvisible);
		finish();
	}
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancelled result carrying one of the two request codes finishes the screen; other
		// results are ignored.
		if (resultCode == RESULT_CANCELED && (requestCode == DIRECT_MORE_FEEDBACK_REQUEST_CODE
				|| requestCode == MORE_FEEDBACK_NEGATIVE_RESPONSE)) {
			finish();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Outside the help flow the back key is swallowed, so the user must leave through the
		// buttons, the header close or the success prompt.
		if (mIsFromHelpSection) {
			super.onBackPressed();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	@Override
	public void onChange(int rate) {
		// Example: rate 3 stores 3 and sets isLessRating true, while rate 4 or 5 leaves it false;
		// resetting it first matters because the user can change the rating several times.
		mRating = rate;
		isLessRating = false;
		if(rate < 4){
			isLessRating = true;
		}
		showPlayStoreMsg();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {

		final int id = v.getId();
		// Close always opens MplBaseActivity and finishes, whatever the origin; this control is
		// visible only outside the help flow.
		if (id == R.id.header_right_txt) {
			Utility.applyBtnAnimation(this, mHeaderRightTxt);
			final Intent homeIntent = new Intent(MplSurveyThankActivity.this, MplBaseActivity.class);
			startActivity(homeIntent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			finish();
		} else if (id == R.id.header_back_btn) {
			Utility.applyBtnAnimation(this, mHeaderBackBtn);
			// Both branches finish; only the transition differs, sliding for the help flow and
			// fading otherwise.
			if (mIsFromHelpSection) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			} else {
				finish();
				overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
			}
		} else if (id == R.id.btn_more_feedback) {
			// The more-feedback link opens the detail screen whatever the rating; finish() there
			// only schedules teardown, so the TransactionThankYouFeedback update below still runs.
			navigateToDetailFeedbackScreen(true);
			CommonUtils.updateMWise("TransactionThankYouFeedback", null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the prompt so later resumes of this screen do not show it
		// again.
		if (FirstFuelApplication.getInstance().isPlayStoreShown()) {
			FirstFuelApplication.getInstance().setPlayStoreShown(false);
			showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.improve_app_success_prompt_subtitle));
		}
	}

	private void showAlertMessage(String message) {
		// OK goes home unless the screen came from the help section, and finishes this screen in
		// both cases.
		final DialogInterface.OnClickListener positiveListener = (dialog, whichButton) -> {
			if (!mIsFromHelpSection) {
				startActivity(new Intent(MplSurveyThankActivity.this, MplBaseActivity.class));
				overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
			}
			finish();
		};

		// Only a positive button is supplied, with no title and no negative action.
		DialogUtils.showAlert(this, null, message, $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), positiveListener,
				null, null,R.style.alertDialogThemeCustom);
	}

	private void showPlayStoreMsg() {
		final CommonResponse resBean = FirstFuelApplication.getInstance().getSessionValidationResponse();
		// The flipper advances only from its first child, so later rating changes keep the
		// current panel.
		mSurveySubTv.setVisibility(View.GONE);
		// For a rating below 4 with a session, the app store panel text becomes the apology
		// message with the display name; for 4 or 5 this method leaves that text unchanged.
		if(isLessRating) {
			if (resBean != null) {
				final String msg = String.format(Locale.getDefault(),
						$InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_sorry_message), resBean.getResponseData().getDisplayName());
				mAppStoreSurveyThankText.setText(msg);
			}
		}
		if (mSurveyViewFlipper.getDisplayedChild() == 0) {
			// The animations are set just before the flip, sliding the rating panel out to the
			// left and the next one in from the right.
			mSurveyViewFlipper.setInAnimation(this, R.anim.in_from_right);
			mSurveyViewFlipper.setOutAnimation(this, R.anim.out_to_left);
			mSurveyViewFlipper.showNext();
		}
	}
}
