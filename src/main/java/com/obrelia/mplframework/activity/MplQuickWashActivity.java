/*
 * Shows one car wash code, built from a JSON wash code extra, a JSON receipt extra, or both, and
 * lets the user flip the code's used state on the server or open a map of the wash site. onCreate
 * must run initUI, then fetchDataFromBundle, then setUIBasedOnWashCode, because extras change the
 * visibility of views found in initUI and the screen is filled from the parsed data. When a
 * receipt is present it is applied last and overwrites the same text views the wash code filled.
 * The map location comes from coordinates in the extras, from a station cached by
 * FuelFinderRequestHelper, or from a station-details request whose result comes back through the
 * listener callbacks. A successful update returns RESULT_OK to the caller and closes the screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.IFuelFinderServiceListener;
import com.obrelia.mplframework.listeners.IStationDetailsListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.carwash.Address;
import com.obrelia.mplframework.model.carwash.UpdateWashCodeRequest;
import com.obrelia.mplframework.model.carwash.WashCodes;
import com.obrelia.mplframework.model.fuelfinder.Station;
import com.obrelia.mplframework.model.fuelfinder.StationDetails;
import com.obrelia.mplframework.model.fuelfinder.StationList;
import com.obrelia.mplframework.model.receipt.Receipt;
import com.obrelia.mplframework.network.request.FuelFinderRequestHelper;
import com.obrelia.mplframework.storagehelper.FirstFuelDatabaseHelper;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @exclude
 * this activity will handled basic control of QuickWash screen in MPL SDK.
 */
public class MplQuickWashActivity extends MplCoreActivity implements View.OnClickListener, IFuelFinderServiceListener, IStationDetailsListener {
	private Context mContext;
	private ImageButton mHeaderBackBtn, mHeaderRightButton;
	/**
	 * Only mHeaderText gets the explicit null initializer; the other views declared here are also
	 * assigned in initUI.
	 */
	private MplTextView mQuickWashExpire, mQuickWashNumber, mValide,mJustDriveTv, mHeaderText = null;
	private Button quickWash_mark_button;
	private WashCodes washCodes;
	/**
	 * Filled from extras in fetchDataFromBundle; they choose which header button shows, the exit
	 * animation, and whether the mark buttons are hidden.
	 */
	private boolean isFromDashBoard, isSingleActiveCarWash, isFromFuellingFlow;
	private TextView mMarkAsUnusedBtn,mSiteName, mSiteAddress, mCarWashFAQ;

	private Receipt mReceipt;
	private RelativeLayout mAddressDetails;
	/**
	 * The WASH_CODE_STATUS extra; when true the code is drawn as redeemable with its expiry text,
	 * when false as used or expired, and it also decides how the wash code JSON is copied.
	 */
	private boolean washCodeUsedStatus;
	private ImageView mICSBarCodeImg;
	private FuelFinderRequestHelper mFuelFinderService;
	/**
	 * Kept by fetchStationDetails so onStationDetailsReceived can look the same station up again
	 * once the service has answered.
	 */
	private String siteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quick_wash_lyt);
		mContext = this;
		// The database helper is handed to FuelFinderRequestHelper, whose getStation is read as a
		// local lookup before any service request is made.
		FirstFuelDatabaseHelper firstFuelDatabaseHelper = FirstFuelDatabaseHelper.getInstance(MplQuickWashActivity.this);
		mFuelFinderService = new FuelFinderRequestHelper(mContext, firstFuelDatabaseHelper);

		// The order matters: fetchDataFromBundle sets visibility on buttons that only exist after
		// initUI, and setUIBasedOnWashCode reads washCodes and mReceipt that fetchDataFromBundle
		// sets.
		initUI();
		fetchDataFromBundle();
		setUIBasedOnWashCode();
	}

	/**
	 * This method will fetch station details using station id.
	 *
	 * @param siteId represents siteId
	 */
	private void fetchStationDetails(String siteId) {
		try {
			// Stored before the lookup because the service path answers asynchronously and the
			// callback needs the id again.
			this.siteId = siteId;
			Station station = mFuelFinderService.getStation(siteId);
			// A cached station opens the map at once; otherwise a progress dialog is shown and the
			// service result arrives later in onStationDetailsReceived or
			// onStationDetailsReceivedFromCarWashFlow, which hide it.
			if (station != null) {
				showStation(station.getLocation().getLat(), station.getLocation().getLng());
			} else {
				Utility.showProgressDialog(mContext);
				mFuelFinderService.getStationDetailsFromService(siteId);
			}
		} catch (Exception e) {
			AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
			// Any exception during the lookup, for example a station with no location, still opens
			// the map, only without coordinates.
			showStation(null, null);
		}
	}

	/**
	 * @param context        current context
	 * @param status         Used /Active status
	 * @param washCodes      washcode details
	 * @param isFromDashBoard
	 * @return returns intent object with set of extras values
	 */
	public static Intent getIntent(Context context, WashCodes washCodes, boolean status, boolean isFromDashBoard) {
		// Only the status, dashboard flag and wash code JSON are set here; FROM_FUELLING_FLOW,
		// RECEIPT_DETAILS and SINGLE_ACTIVE_CARWASH must be added by callers that need them.
		Intent intent = new Intent(context, MplQuickWashActivity.class);
		intent.putExtra("WASH_CODE_DETAILS", GsonUtil.toJson(washCodes));
		intent.putExtra("WASH_CODE_STATUS", status);
		intent.putExtra("FROM_DASHBOARD", isFromDashBoard);
		return intent;
	}

	private void fetchDataFromBundle() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("WASH_CODE_STATUS")) {
				// Read before the details because the copy below depends on it.
				washCodeUsedStatus = bundle.getBoolean("WASH_CODE_STATUS");
			}

			if (bundle.containsKey("WASH_CODE_DETAILS")) {
				String washDetails = bundle.getString("WASH_CODE_DETAILS");
				// An active code is used exactly as parsed from JSON.
				if (washCodeUsedStatus) {
					washCodes = GsonUtil.fromJson(washDetails, WashCodes.class);
				} else {
					// For a used or expired code only the listed fields are copied into a new
					// object, so anything else, such as latitude and longitude, keeps its default
					// and a map tap falls through to the receipt or does nothing.
					WashCodes washCodes1 = GsonUtil.fromJson(washDetails, WashCodes.class);
					washCodes = new WashCodes();
					washCodes.setDaysToExpire(washCodes1.getDaysToExpire());
					washCodes.setSiteId(washCodes1.getSiteId());
					washCodes.setSiteName(washCodes1.getSiteName());
					washCodes.setUsed(washCodes1.isUsed());
					washCodes.setVoucherId(washCodes1.getVoucherId());
					washCodes.setWashCodeExpireDate(washCodes1.getWashCodeExpireDate());
					washCodes.setWashCodeMessage(washCodes1.getWashCodeMessage());
					washCodes.setWashCode(washCodes1.getWashCode());
					washCodes.setWashCodeUsedDate(washCodes1.getWashCodeUsedDate());
					// The copy always gets an Address, empty when the source had none;
					// setUIBasedOnWashCode then hides the address block because address1 is empty.
					Address address = new Address();
					if (washCodes1.getAddress() != null) {
						address.setAddress1(washCodes1.getAddress().getAddress1());
						address.setCityOrTown(washCodes1.getAddress().getCityOrTown());
						address.setCountry(washCodes1.getAddress().getCountry());
						address.setZip(washCodes1.getAddress().getZip());
						address.setEmail(washCodes1.getAddress().getEmail());
						address.setPhone(washCodes1.getAddress().getPhone());
						address.setFax(washCodes1.getAddress().getFax());
					}
					washCodes.setAddress(address);

				}

			}
			if (bundle.containsKey("FROM_DASHBOARD")) {
				isFromDashBoard = bundle.getBoolean("FROM_DASHBOARD");
			}
			if (bundle.containsKey("FROM_FUELLING_FLOW")) {
				isFromFuellingFlow = bundle.getBoolean("FROM_FUELLING_FLOW");
			}
			if (bundle.containsKey("RECEIPT_DETAILS")) {
				mReceipt = GsonUtil.fromJson(bundle.getString("RECEIPT_DETAILS"), Receipt.class);
			}
			if (bundle.containsKey("SINGLE_ACTIVE_CARWASH")) {
				isSingleActiveCarWash = bundle.getBoolean("SINGLE_ACTIVE_CARWASH");
			}
			// From the dashboard with a single active wash only the close button shows; every
			// other entry shows only the back button.
			if (isFromDashBoard) {
				if (isSingleActiveCarWash) {
					mHeaderRightButton.setVisibility(View.VISIBLE);
					mHeaderBackBtn.setVisibility(View.GONE);
				} else {
					mHeaderBackBtn.setVisibility(View.VISIBLE);
					mHeaderRightButton.setVisibility(View.GONE);
				}
			} else {
				mHeaderBackBtn.setVisibility(View.VISIBLE);
				mHeaderRightButton.setVisibility(View.GONE);
			}
			// The fuelling flow overrides the header choice above and also hides both mark
			// buttons, so the code cannot be toggled from there.
			if (isFromFuellingFlow) {

				mHeaderBackBtn.setVisibility(View.VISIBLE);
				mHeaderRightButton.setVisibility(View.GONE);
				mMarkAsUnusedBtn.setVisibility(View.GONE);
				quickWash_mark_button.setVisibility(View.GONE);
			}
		}
	}

	private void initUI() {

		// Product type 0 also makes the header transparent; the Germany product only darkens the
		// status bar.
		if (Utility.isProductType0()) {
			Utility.darkenStatusBar(this, R.color.notification_status_bar);
			RelativeLayout headerLayout = findViewById(R.id.header_lyt);
			if (headerLayout != null) {
				headerLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		} else if (Utility.isProductTypeGermany()) {
			Utility.darkenStatusBar(this, R.color.notification_status_bar);
		}

		mHeaderText = (MplTextView) findViewById(R.id.header_text);
		mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
		mQuickWashExpire = (MplTextView) findViewById(R.id.quick_wash_expire);
		mQuickWashNumber = (MplTextView) findViewById(R.id.quick_wash_number);
		mValide = (MplTextView) findViewById(R.id.valid_firstfuel);
		mJustDriveTv = (MplTextView) findViewById(R.id.just_driveCar_txt);
		quickWash_mark_button = (Button) findViewById(R.id.quickWash_mark_button);
		mHeaderRightButton = (ImageButton) findViewById(R.id.header_right_btn);
		mMarkAsUnusedBtn = (TextView) findViewById(R.id.quickWash_markAs_unused_btn);
		mAddressDetails = (RelativeLayout) findViewById(R.id.carWashDetails);
		mCarWashFAQ = (TextView) findViewById(R.id.car_wash_faq);
		mSiteName = (TextView) findViewById(R.id.quick_wash_siteName);
		mSiteAddress = (TextView) findViewById(R.id.quick_wash_siteAddress);
		mICSBarCodeImg = (ImageView) findViewById(R.id.ics_barcode);

		// All clickable views share this activity as listener and are told apart by id in onClick.
		quickWash_mark_button.setOnClickListener(this);
		mMarkAsUnusedBtn.setOnClickListener(this);
		mHeaderBackBtn.setOnClickListener(this);
		mHeaderRightButton.setOnClickListener(this);
		mAddressDetails.setOnClickListener(this);
		mCarWashFAQ.setOnClickListener(this);

		// The right header button is a close button, used when the screen was opened from the
		// dashboard for a single active wash.
		mHeaderRightButton.setImageResource(R.drawable.ic_close);


	}

	private void setUIBasedOnWashCode() {
		if (washCodes != null) {
			mQuickWashNumber.setText(washCodes.getWashCode());
			mSiteName.setText(washCodes.getSiteName());
			Address address = washCodes.getAddress();
			// The address block shows only when address1 has text; otherwise the FAQ link and a
			// generic validity message take its place.
			if (address != null && !TextUtils.isEmpty(address.getAddress1())) {
				String finalAddress = address.getAddress1();
				// City and zip are added only when both have text; for address1 "1 Main St", city
				// "Leeds" and zip "LS1" the result is "1 Main St", NEWLINE_STRING, then "Leeds,
				// LS1".
				if (!TextUtils.isEmpty(address.getCityOrTown()) && !TextUtils.isEmpty(address.getZip())) {
					finalAddress = address.getAddress1() + AppConstants.NEWLINE_STRING +
							address.getCityOrTown() + ", " +
							address.getZip();

				}

				mSiteAddress.setText(finalAddress);
				findViewById(R.id.line3).setVisibility(View.VISIBLE);
				mAddressDetails.setVisibility(View.VISIBLE);
				mCarWashFAQ.setVisibility(View.GONE);


			} else {
				findViewById(R.id.line3).setVisibility(View.GONE);
				mAddressDetails.setVisibility(View.GONE);
				mValide.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate3));
				mCarWashFAQ.setVisibility(View.VISIBLE);

			}

			mHeaderText.setText(washCodes.getWashCodeMessage());
			if (washCodeUsedStatus) {
				mQuickWashNumber.setTextColor(ContextCompat.getColor(mContext, R.color.info_100));

				mJustDriveTv.setVisibility(View.VISIBLE);
				// A days value of "1" and the fallback branch produce the same "expires in" text;
				// only "0" switches to the expires-today message. Dots in the expiry date are
				// shown as slashes, so a date written dd.mm.yyyy appears as dd/mm/yyyy.
				if (washCodes.getDaysToExpire() != null && washCodes.getDaysToExpire().equalsIgnoreCase("1")) {
					String expiresIn = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_expiresin_txt) + " " + washCodes.getWashCodeExpireDate().replace('.', '/');
					mQuickWashExpire.setText(expiresIn);
				} else if (washCodes.getDaysToExpire() != null && washCodes.getDaysToExpire().equalsIgnoreCase("0")) {
					mQuickWashExpire.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.this_carwash_expires_today));
				} else {
					String expiresIn = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_expiresin_txt) + " " + washCodes.getWashCodeExpireDate().replace('.', '/');
					mQuickWashExpire.setText(expiresIn);
				}
				if (washCodes.getSiteName() != null) {


					// The site name fills the placeholder in the validate1 format string; without
					// a name the generic validate3 text is used.
					mValide.setText(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate1), washCodes.getSiteName()));

				} else {
					mValide.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate3));
				}

			} else {
				// A code that is not active loses the mark button and validity text, and its
				// number is drawn in a different color.
				quickWash_mark_button.setVisibility(View.GONE);
				mJustDriveTv.setVisibility(View.INVISIBLE);
				mValide.setVisibility(View.INVISIBLE);
				mQuickWashNumber.setTextColor(ContextCompat.getColor(mContext, R.color.pay_confirm_car_wash_txt));
				// A days value containing the minus separator means a negative count, so the code
				// is shown as expired on its expiry date in the primary color; otherwise it is
				// shown as used on its used date.
				if (washCodes.getDaysToExpire().contains(AppConstants.MINUS_SEPERATOR)) {
					findViewById(R.id.line3).setVisibility(View.GONE);
					String expiredDate = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_expired_on) + " " + washCodes.getWashCodeExpireDate().replace('.', '/');
					mQuickWashExpire.setText(expiredDate);
					mQuickWashExpire.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor));
				} else {
					String usedDate = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_used_on_txt) + " " + washCodes.getWashCodeUsedDate();
					mQuickWashExpire.setText(usedDate);
					mQuickWashExpire.setTextColor(ContextCompat.getColor(mContext, R.color.black));
				}
			}

		} else {
			// With no wash code at all the address block is hidden and the FAQ link offered
			// instead.
			findViewById(R.id.line3).setVisibility(View.GONE);
			mAddressDetails.setVisibility(View.GONE);
			mValide.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate3));
			mCarWashFAQ.setVisibility(View.VISIBLE);

		}

		// Receipt data is applied after the wash code block, so when both exist the receipt's
		// number, site, header, color and expiry text win.
		if (mReceipt != null) {
			mQuickWashNumber.setText(mReceipt.getCarWashCode());
			mSiteName.setText(mReceipt.getSiteName());
			com.obrelia.mplframework.model.receipt.Address address = mReceipt.getAddress();
			// Unlike the wash code path, any non-null receipt address is shown even when address1
			// is empty, and no else branch hides the block.
			if (address != null) {
				String finalAddress = address.getAddress1();
				if (!TextUtils.isEmpty(address.getCityOrTown()) && !TextUtils.isEmpty(address.getZip())) {
					finalAddress = address.getAddress1() + AppConstants.NEWLINE_STRING +
							address.getCityOrTown() + ", " +
							address.getZip();

				}

				mSiteAddress.setText(finalAddress);
				findViewById(R.id.line3).setVisibility(View.VISIBLE);
				mAddressDetails.setVisibility(View.VISIBLE);
				mCarWashFAQ.setVisibility(View.GONE);


			}

			mHeaderText.setText(mReceipt.getCarWashProductName());
			mQuickWashNumber.setTextColor(ContextCompat.getColor(mContext, R.color.security_subtitle));

			mJustDriveTv.setVisibility(View.VISIBLE);
			// Same day rules as the wash code: "1" and any other value show the expiry date with
			// slashes, "0" shows the expires-today text.
			if (mReceipt.getDaysToExpire() != null && mReceipt.getDaysToExpire().equalsIgnoreCase("1")) {
				String expiresIn = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_expiresin_txt) + " " + mReceipt.getCarWashExpiryDate().replace('.', '/');
				mQuickWashExpire.setText(expiresIn);
			} else if (mReceipt.getDaysToExpire() != null && mReceipt.getDaysToExpire().equalsIgnoreCase("0")) {
				mQuickWashExpire.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.this_carwash_expires_today));
			} else {
				String expiresIn = $InternalALPlugin.getStringNoDefaultValue(this, R.string.code_expiresin_txt) + " " + mReceipt.getCarWashExpiryDate().replace('.', '/');
				mQuickWashExpire.setText(expiresIn);
			}
			mQuickWashExpire.setTextColor(ContextCompat.getColor(mContext, R.color.black));
			if (mReceipt.getSiteName() != null && !TextUtils.isEmpty(mReceipt.getSiteName())) {

				mValide.setText(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate1), mReceipt.getSiteName()));

			} else {
				mValide.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_location_validate3));
			}


		}
	}


	/**
	 * This method will open static map activity with a station location.
	 *
	 * @param latitude  represent station latitude
	 * @param longitude represents station longitude
	 */

	private void showStation(Double latitude, Double longitude) {
		Intent intent = new Intent(MplQuickWashActivity.this, MplStaticMapActivity.class);
		// The wash code's site name is preferred; the receipt's is used only when there is no wash
		// code.
		if (washCodes != null) {
			intent.putExtra("station_name", washCodes.getSiteName());

		} else if (mReceipt != null) {
			intent.putExtra("station_name", mReceipt.getSiteName());

		}
		// Coordinates are added only as a pair; with either one null the map activity gets just
		// the name.
		if (latitude != null && longitude != null) {
			intent.putExtra("lat", latitude);
			// The longitude is sent under the key "lag", which the map activity must read with the
			// same key.
			intent.putExtra("lag", longitude);
		}
		intent.putExtra("is_mobile_pay_enabled", true);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The base context is wrapped by the plugin before the activity uses it.
		super.attachBaseContext($InternalALPlugin.wrap(newBase));
	}

	@Override
	public void onBackPressed() {

		// The default back handling runs first; the explicit finish then picks the exit animation,
		// sliding back for normal entry and pushing down when opened from the dashboard.
		super.onBackPressed();
		if (!isFromDashBoard) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		} else {
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.push_down);
		}


	}

	@Override
	public void onClick(View v) {
		// The mark-as-unused button sends the update directly, with no first-time prompt.
		if (v.getId() == R.id.quickWash_markAs_unused_btn) {
			if (washCodes != null) {
				updateWashCodeServiceCall();


			} else {
				Utility.showCustomToastMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(this, R.string.feature_under_work));
			}

		} else {
			if (v.getId() == R.id.quickWash_mark_button) {

				if (washCodes != null) {

					// The first time the mark button is used the request waits for the alert's
					// confirm action; later taps send it directly.
					if (!PreferenceUtil.getInstance(mContext).getBooleanParam("WASHCODE_USED_FIRSTTIME"))
						Utility.showAlertMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(this, R.string.carwash_first_time_alert_txt), $InternalALPlugin.getStringNoDefaultValue(this, R.string.quick_wash_marked_used_code_txt), (dialog, which) -> updateWashCodeServiceCall());
					else updateWashCodeServiceCall();
					// The flag is saved right after the alert is shown, before the user answers,
					// so the prompt appears once whatever the user chooses.
					PreferenceUtil.getInstance(mContext).saveBooleanParam("WASHCODE_USED_FIRSTTIME", true);

				} else {
					Utility.showCustomToastMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(this, R.string.feature_under_work));
				}
			} else if (v.getId() == R.id.carWashDetails || v.getId() == R.id.carWashDetails_expire) {

				// The wash code's coordinate strings are preferred; receipt coordinates are tried
				// only when the wash code or either coordinate is missing, and both must be
				// non-empty.
				if (washCodes != null && washCodes.getLatitude() != null && washCodes.getLongitude() != null) {
					showStation(Double.parseDouble(washCodes.getLatitude()), Double.parseDouble(washCodes.getLongitude()));
				} else {
					if (mReceipt != null) {
						if (!TextUtils.isEmpty(mReceipt.getLatitude()) && !TextUtils.isEmpty(mReceipt.getLongitude())) {
							showStation(Double.parseDouble(mReceipt.getLatitude()), Double.parseDouble(mReceipt.getLongitude()));
						} else {
							// With no usable coordinates, the receipt's site id drives a cached or
							// remote station lookup; without a site id the tap does nothing.
							if (mReceipt.getSiteId() != null) {
								fetchStationDetails(mReceipt.getSiteId());
							}
						}
					}
				}

			} else if (v.getId() == R.id.header_back_btn) {
				// Back and close finish the screen with different animations, matching the header
				// button shown for how the screen was opened.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			} else if (v.getId() == R.id.header_right_btn) {
				finish();
				overridePendingTransition(R.anim.no_anim, R.anim.push_down);
			} else if (v.getId() == R.id.car_wash_faq) {

				startActivity(new Intent(MplQuickWashActivity.this, MplFAQCategoryActivity.class));

			}
		}
	}

	/**
	 * This method will call Service for Update Wash Code Details
	 */

	private void updateWashCodeServiceCall() {
		PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(this);
		// Both values come from stored preferences; the login id forms the update URL and the
		// token goes into the session header.
		String loginId = preferenceUtil.getStringParam("USER_ID");
		String sessionToken = preferenceUtil.getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

		UpdateWashCodeRequest updateWashCodeRequest = getUpdateWashCodeRequest();
		String apiUri = UrlUtility.updateWashCodeUrl(loginId, washCodes.getSiteId());
		// The call is built before the network check; when offline it is never enqueued and only
		// an alert is shown.
		Call<BaseResponse> call = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(sessionToken))
				.updateWashCodeDetails(updateWashCodeRequest, apiUri);
		if (Utility.isNetworkAvailable(MplQuickWashActivity.this)) {
			// The call is passed to the progress dialog helper along with the flag.
			Utility.showProgressDialog(this, call, true);
			call.enqueue(new Callback<BaseResponse>() {
				@Override
				public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
					// A cancelled call returns at once, leaving the dialog to whatever cancelled
					// it.
					if (call.isCanceled()) {
						return;
					}
					Utility.hideProgressDialog();
					// A successful HTTP response with a body still needs a "200" status code in
					// the body, which handleSuccessResponse checks.
					if (response.isSuccessful() && response.body() != null) {
						handleSuccessResponse(response);
					} else {

						Utility.handleErrorForBaseResponseType(MplQuickWashActivity.this, response);
					}
				}

				@Override
				public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
					if (call.isCanceled()) {
						return;
					}
					Utility.hideProgressDialog();
					// Failure details go to the shared network alert tagged with this screen's
					// name.
					Utility.showNetworkFailureAlertMessage(MplQuickWashActivity.this, t.getMessage(), "QuickWashScreen");
				}
			});
		} else {
			Utility.showAlertMessage(MplQuickWashActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
		}
	}

	/**
	 * Method to prepare Update Wash Code Request object
	 * @return UpdateWashCodeRequest
	 */
	private UpdateWashCodeRequest getUpdateWashCodeRequest() {
		UpdateWashCodeRequest updateWashCodeRequest = new UpdateWashCodeRequest();
		// The request always asks for the opposite of the current used flag; a code with isUsed
		// false sends used true, so both mark buttons flip the state.
		updateWashCodeRequest.setUsed(!washCodes.isUsed());
		updateWashCodeRequest.setVoucherId(washCodes.getVoucherId());
		return updateWashCodeRequest;
	}

	/**
	 * Method to handle success response of Update Wash Api
	 * @param response
	 */
	private void handleSuccessResponse(Response<BaseResponse> response) {
		BaseResponse baseResponse = response.body();
		// Any other status code, or a missing one, leaves the screen open with no message.
		if (baseResponse != null && baseResponse.getStatusCode() != null
				&& baseResponse.getStatusCode().equalsIgnoreCase("200")) {
			// The launching intent is returned unchanged as the result data, so the caller only
			// learns that an update happened.
			setResult(RESULT_OK, getIntent());
			finish();
			// The push-down exit is used only for the single active wash case; other cases keep
			// the default transition.
			if (isSingleActiveCarWash) {
				overridePendingTransition(R.anim.no_anim, R.anim.push_down);
			}
		}
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// This used for changing the language will relaunching the application
		$InternalALPlugin.onCreateView(name,context,attrs);
		// The plugin sees each view creation before normal inflation continues.
		return super.onCreateView(name, context, attrs);
	}

	/**
	 * Station lists and distances are not used on this screen, so these callbacks are empty.
	 */
	@Override
	public void onStationListReceived(@NonNull List<StationList> stationLists) {

	}

	@Override
	public void onDistanceDataReceived(List<StationList> stationLists) {

	}

	@Override
	public void onStationDetailsReceived(List<StationList> stationLists) {
		// The dialog shown in fetchStationDetails is hidden first, so it closes even when the
		// station is still not found.
		Utility.hideProgressDialog();
		// The service reply is expected to have filled the local store, so the station is read
		// again by the saved siteId; if it is still missing no map opens.
		Station station = mFuelFinderService.getStation(siteId);
		if(station != null){
			showStation(station.getLocation().getLat(), station.getLocation().getLng());
		}
	}

	/**
	 * Failures leave the progress dialog from fetchStationDetails on screen, since nothing hides
	 * it here.
	 */
	@Override
	public void onRequestFailure() {

	}

	@Override
	public void onStationDetailsReceivedFromCarWashFlow(StationDetails stationDetails) {

		Utility.hideProgressDialog();
		List<Station> stationList = stationDetails.getResponseData();
		// Only the first station in the reply is used for the map; an empty or null list opens
		// nothing.
		if(stationList != null && stationList.size() > 0){
			Station station = stationList.get(0);
			showStation(station.getLocation().getLat(), station.getLocation().getLng());
		}
	}
}
