/*
 * Edits a PayPal account nickname. The account id and current nickname come from intent extras. On
 * save, a non-blank name and an account id are required before ProfileNetworkManager is called
 * with the stored user id and auth token. Results arrive through the
 * UpdateNickNameResponseListener callbacks: a 200 status returns RESULT_OK with the original
 * intent and closes the screen, and other outcomes hide the progress dialog and show alerts. Error
 * styling is cleared again when text is typed or when the field gains focus with text.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.paypal.UpdateNickNameRequest;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.network.manager.profile.UpdateNickNameResponseListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

public class MplEditNickNameActivity extends MplCoreActivity implements View.OnClickListener, IShowHideErrorView, View.OnFocusChangeListener, UpdateNickNameResponseListener {
	private EditText mNickNameTxt;
	private TextView mErrorTxt, mSaveBtn, mCancelBtn;
	/**
	 * Null when the PAYPAL_ACCOUNTID extra is absent, which makes every save attempt show the
	 * error instead of calling the API.
	 */
	private String mAccountId;

	/**
	 * Called after each edit via AddTextChangeListener. It only clears the error for non-empty
	 * text and never shows it again when the field empties.
	 */
	@Override
	public void showHideErrorViewAfterTextChanged(EditText editText, Editable s, TextView errorView) {
		if (editText.getId() == R.id.nickName_editText) {
			if (s.length() != 0) {
				hideErrorValidationText(mNickNameTxt, mErrorTxt);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mpl_edit_nick_name);
		Utility.hideSoftKeyboard(MplEditNickNameActivity.this);
		initUI();
	}

	private void initUI() {
		mErrorTxt = findViewById(R.id.nickName_errorView);
		mNickNameTxt = findViewById(R.id.nickName_editText);
		mCancelBtn = findViewById(R.id.header_left_txt);
		mSaveBtn = findViewById(R.id.header_right_txt);
		TextView mScreenTitleTxt = findViewById(R.id.header_text);

		mCancelBtn.setVisibility(View.VISIBLE);
		mSaveBtn.setVisibility(View.VISIBLE);
		mScreenTitleTxt.setVisibility(View.VISIBLE);

		mCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
		mSaveBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.save_btn_paypal));
		mScreenTitleTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.nickname_screentitle));
		mCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
		mSaveBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));


		mCancelBtn.setOnClickListener(this);
		mSaveBtn.setOnClickListener(this);
		mNickNameTxt.addTextChangedListener(new AddTextChangeListener(this, mNickNameTxt, mErrorTxt));
		mNickNameTxt.setOnFocusChangeListener(this);
		// Must run after mNickNameTxt is bound. Any prefilled nickname then gets the cursor placed
		// at its end.
		getDataFromIntent();
		if (!TextUtils.isEmpty(mNickNameTxt.getText().toString())) {
			mNickNameTxt.setSelection(mNickNameTxt.getText().length());
		}

		// Limiting allowed characters and length of the nickname edit box
		mNickNameTxt.setFilters(new InputFilter[]{Utility.EMOJI_ASCII_PRINTABLE_FILTER, new InputFilter.LengthFilter(getResources().getInteger(R.integer.nickname_length))});

	}

	/**
	 * The cancel button also ends here, so both paths hide the keyboard and close with the
	 * push-down animation.
	 */
	@Override
	public void onBackPressed() {
		Utility.hideSoftKeyboard(MplEditNickNameActivity.this);
		super.onBackPressed();
		overridePendingTransition(R.anim.no_anim, R.anim.push_down);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.header_right_txt) {
			Utility.applyBtnAnimation(MplEditNickNameActivity.this, mSaveBtn);
			Utility.hideSoftKeyboard(MplEditNickNameActivity.this);
			// The check trims the text, so whitespace-only input is rejected. The error styling
			// set here is undone by hideErrorValidationText.
			if (TextUtils.isEmpty(mNickNameTxt.getText().toString().trim()) || TextUtils.isEmpty(mAccountId)) {
				mErrorTxt.setVisibility(View.VISIBLE);
				mNickNameTxt.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_redborder));
				mNickNameTxt.setTextColor(ContextCompat.getColor(this, R.color.error));
			} else {
				updateNickNameApiCall();
			}
		} else if (view.getId() == R.id.header_left_txt) {
			Utility.applyBtnAnimation(MplEditNickNameActivity.this, mCancelBtn);
			onBackPressed();
		}
	}

	/**
	 * The progress dialog shown here is hidden by each of the three response callbacks.
	 */
	private void updateNickNameApiCall() {
		if (Utility.isNetworkAvailable(MplEditNickNameActivity.this)) {
			String userId = PreferenceUtil.instance().getStringParam("USER_ID");
			String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
			UpdateNickNameRequest updateNickNameRequest = getNickNameRequest();
			if (Utility.isNetworkAvailable(MplEditNickNameActivity.this)) {
				Utility.showProgressDialog(MplEditNickNameActivity.this);
				ProfileNetworkManager.updateUserNickName(MplEditNickNameActivity.this, userId, authToken, mAccountId, updateNickNameRequest, this);
			} else {
				Utility.showAlertMessage(MplEditNickNameActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
			}
		}
	}

	private UpdateNickNameRequest getNickNameRequest() {
		UpdateNickNameRequest updateNickNameRequest = new UpdateNickNameRequest();
		// Sends the text as typed, without trimming.
		updateNickNameRequest.setNickname(mNickNameTxt.getText().toString());
		return updateNickNameRequest;
	}

	/**
	 * Only a status code equal to "200" (any case) finishes the screen. Any other code leaves it
	 * open with the progress dialog already hidden.
	 */
	private void handleSuccessResposne(CommonResponse response) {
		if (response.getStatusCode().equalsIgnoreCase("200")) {
			setResult(Activity.RESULT_OK, getIntent());
			Utility.hideSoftKeyboard(MplEditNickNameActivity.this);
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.push_down);
		}
	}

	@Override
	public void onUpdateNickNameErrorResponse(Response<CommonResponse> response) {
		Utility.hideProgressDialog();
		Utility.handleErrorResponse(MplEditNickNameActivity.this,response);
	}

	@Override
	public void onUpdateNickNameResponse(Response<CommonResponse> response) {
		Utility.hideProgressDialog();
		// A response with no body only hides the dialog.
		if (response.body() != null) {
			handleSuccessResposne(response.body());
		}
	}

	@Override
	public void onUpdateNickNameFailure(Throwable t) {
		Utility.hideProgressDialog();
		Utility.showNetworkFailureAlertMessage(MplEditNickNameActivity.this);
	}

	/**
	 * Each extra is read only if present, so a missing nickname leaves the field empty.
	 */
	private void getDataFromIntent() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey("PAYPAL_ACCOUNTID")) {
				mAccountId = bundle.getString("PAYPAL_ACCOUNTID");
			}
			if (bundle.containsKey("PAYPAL_NICKNAME")) {
				String nickName = bundle.getString("PAYPAL_NICKNAME");
				mNickNameTxt.setText(nickName);
			}
		}
	}

	/**
	 * Gaining focus clears the error only when the field already has text.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (!TextUtils.isEmpty(mNickNameTxt.getText().toString())) {
				hideErrorValidationText(mNickNameTxt, mErrorTxt);
			}
		}
	}

	/**
	 * Reverses the error styling: hides the message and restores the normal background and black
	 * text.
	 */
	private void hideErrorValidationText(EditText textBox, TextView errorTxt) {
		errorTxt.setVisibility(View.GONE);
		textBox.setBackground(ContextCompat.getDrawable(MplEditNickNameActivity.this, R.drawable.edittext_background));
		textBox.setTextColor(ContextCompat.getColor(MplEditNickNameActivity.this, R.color.black));
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Wraps the base context with the Sydalio plugin so that this activity's string lookups go
		// through it.
		super.attachBaseContext($InternalALPlugin.wrap(base));
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		$InternalALPlugin.onCreateView(name, context, attrs);
		return super.onCreateView(name, context, attrs);
	}
}
