/*
 * Lets the user pick a source and a destination gift card and posts a request to move funds
 * between them. initView copies the application's gift card list into two picker lists. Each tap
 * on a card row opens an AccountPickerDialogFragment and records in mFromTapped which side it
 * serves, and the picker's callback, onDefaultMethodChange, stores the chosen card token for that
 * side. The merge button builds the request from the two stored tokens and sends it with Retrofit;
 * a 201 status opens the completion screen and closes this one.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fragments.AccountPickerDialogFragment;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.giftcard.AddGiftCardFundRequest;
import com.obrelia.mplframework.model.add3dscard.DeviceInfo;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MplMergeFundsActivity extends MplCoreActivity
		implements View.OnClickListener, AccountPickerDialogFragment.IDefaultPaymentListener {

	private TextView 			mSourceCardNumber;
	private TextView 			mDestCardNumber;
	/**
	 * Token of the chosen source card, set only by onDefaultMethodChange and null until a source
	 * is picked.
	 */
	private String              mSourceCardId;
	private String              mDestCardId;
	private RelativeLayout 		mProgressBar;
	/**
	 * Both picker lists hold the same cards, copied in initView; the position the picker returns
	 * indexes into the list it was opened with.
	 */
	private List<Cards>       mSourceGiftCardList = new ArrayList<>();
	private List<Cards>       mDestCardList = new ArrayList<>();
	/**
	 * True while the open picker serves the source row and false for the destination row;
	 * onDefaultMethodChange reads it to decide which side the returned card belongs to.
	 */
	private boolean 	mFromTapped = false;

	/**
	 * The request carries whatever mDestCardId and mSourceCardId hold at the moment of the call,
	 * with the device kind fixed to "android".
	 */
	private AddGiftCardFundRequest getMergeFundRequest(){
		AddGiftCardFundRequest requestBody = new AddGiftCardFundRequest();
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setKind("android");
		requestBody.setDestinationCardId(mDestCardId);
		requestBody.setDeviceInfo(deviceInfo);
		requestBody.setFundingcardId(mSourceCardId);
		return requestBody;
	}

	private void initView(){

		mSourceCardNumber = findViewById( R.id.source_card_number );
		mDestCardNumber = findViewById( R.id.dest_card_number );
		Button mMergeFundsBtn  = findViewById( R.id.merge_fund_btn );
		TextView mHeaderText = findViewById( R.id.header_text );
		mHeaderText.setText( $InternalALPlugin.getStringNoDefaultValue(this, R.string.merge_cards ));
		ImageButton mBackButton = findViewById( R.id.header_back_btn );
		mProgressBar = findViewById( R.id.progress_bar_loader );
		mBackButton.setVisibility(View.VISIBLE);
		mBackButton.setOnClickListener(this);

		LinearLayout mSourceCardLyt = findViewById(R.id.source_card_lyt);
		LinearLayout mDestCardLyt = findViewById(R.id.dest_card_lyt);

		mSourceCardLyt.setOnClickListener( this );
		mDestCardLyt.setOnClickListener( this );
		mMergeFundsBtn.setOnClickListener( this );

		// The cards are added into the activity's own lists, so the pickers work on these lists
		// and not on the application's list object.
		List<Cards> cardsList = FirstFuelApplication.getInstance().getmGiftCardList();
		mSourceGiftCardList.addAll( cardsList );
		mDestCardList.addAll( cardsList );
	}

	private void mergeCardApiCall(){
		// Without a network the request is not built and only an alert is shown.
		if ( Utility.isNetworkAvailable( this ) ) {
			String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
			IServiceAPI service = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(
					PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN")));
			AddGiftCardFundRequest requestBody = getMergeFundRequest();
			final String url = UrlUtility.getMergeGiftCardFundUrl(userId);
			Call<CommonResponse> call = service.mergeFundsToGiftCardCall( url, requestBody );
			// The loader is shown only once the call exists, and each callback hides it again.
			mProgressBar.setVisibility(View.VISIBLE);
			call.enqueue(new Callback<CommonResponse>() {
				@Override
				public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
					mProgressBar.setVisibility(View.GONE);
					CommonResponse responseBody = response.body();
					// A successful status with a null body goes to the error handler, the same as
					// a failed status.
					if (response.isSuccessful() && responseBody != null) {
						// Only a status code of "201", compared ignoring case, moves on; any other
						// code leaves this screen open with the loader hidden.
						if(responseBody.getStatusCode().equalsIgnoreCase("201")) {
							Intent intent = new Intent(MplMergeFundsActivity.this, MplGiftCardTxnCompleteActivity.class);
							intent.putExtra("GiftCard", true);
							// The result is set before finish so the caller gets RESULT_OK with
							// the "GiftCard" extra, while the same intent also starts the
							// completion screen.
							setResult(RESULT_OK, intent);
							startActivity(intent);
							finish();
						}
					} else {
						Utility.handleErrorResponse( MplMergeFundsActivity.this, response);
					}
				}

				@Override
				public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
					// On failure both the inline loader and the shared progress dialog are hidden.
					mProgressBar.setVisibility(View.GONE);
					Utility.hideProgressDialog();
					Utility.showNetworkFailureAlertMessage( MplMergeFundsActivity.this, t.getMessage(),
							"MergeFundScreen" );
				}
			});
		}else{
			Utility.showAlertMessage( this, $InternalALPlugin.getStringNoDefaultValue( this, R.string.network_error_prompt2 ) );
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext($InternalALPlugin.wrap(base));
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.header_back_btn){
			finish();
		}else if(view.getId() == R.id.source_card_lyt){
			// Set before the dialog opens so that the callback routes the pick to the source side.
			mFromTapped = true;
			AccountPickerDialogFragment fragment = new AccountPickerDialogFragment("PREPAID", mSourceGiftCardList);
			fragment.setListener(this);
			fragment.show(getSupportFragmentManager(), "njnkj");
		}else if(view.getId() == R.id.dest_card_lyt){
			mFromTapped = false;
			AccountPickerDialogFragment account_fragment = new AccountPickerDialogFragment("PREPAID", mDestCardList);
			account_fragment.setListener(this);
			account_fragment.show(getSupportFragmentManager(), "njnkj");
		}else if(view.getId() == R.id.merge_fund_btn){
			mergeCardApiCall();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_mpl_merge_funds );
		initView();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		$InternalALPlugin.onCreateView(name, context, attrs);
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public void onDefaultMethodChange(int mDefaultPosition, String cardToken, String cardType) {
		if(mFromTapped){
			// Picking the card already chosen as destination (tokens compared ignoring case) shows
			// an error and keeps the previous source; for example, a destination of "AB12" rejects
			// a pick of "ab12".
			if(!TextUtils.isEmpty(mDestCardId) && mDestCardId.equalsIgnoreCase(cardToken)){
				Utility.showAlertMessage( this, $InternalALPlugin.getStringNoDefaultValue( this, R.string.gift_card_select_error ) );
			}else {
				mSourceCardId = cardToken;
				// The shown number is "****" plus the card alias, so alias "1234" becomes
				// "****1234".
				String cardNumber = mSourceGiftCardList.get(mDefaultPosition).getCardAlias();
				cardNumber = "****".concat(cardNumber);
				mSourceCardNumber.setText(cardNumber);
			}
		}
		else{
			// The same check in the other direction: the destination may not match the chosen
			// source.
			if(!TextUtils.isEmpty(mSourceCardId) && mSourceCardId.equalsIgnoreCase(cardToken)){
				Utility.showAlertMessage( this, $InternalALPlugin.getStringNoDefaultValue( this, R.string.gift_card_select_error ) );
			}else {
				mDestCardId = cardToken;
				String cardNumber = mDestCardList.get(mDefaultPosition).getCardAlias();
				cardNumber = "****".concat(cardNumber);
				mDestCardNumber.setText(cardNumber);
			}
		}
	}
}
