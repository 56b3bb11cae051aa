/*
 * Shows one loyalty offer in a dialog and lets the user activate it. onCreateView reads a
 * serialized Offers from the arguments and fills in the name, descriptions, remaining days and
 * partner logo, and onResume picks the activate or activated button style. Tapping the coupon area
 * of a NOT_ACTIVATED offer sends an opt-in request through LoyaltyProvider. The
 * OptinOffersAPIResponse comes back through the event bus, which is registered only between
 * onStart and onStop. It either opens a consent popup, whose accept button sends a consent
 * request, or switches the button to the activated style.
 */
package com.obrelia.mplframework.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.ConsentCouponAPIResponse;
import com.adapter.loyalty.model.api.response.OptinOffersAPIResponse;
import com.adapter.loyalty.model.response.offers.AlertDetails;
import com.adapter.loyalty.model.response.offers.AlertDialogDetails;
import com.adapter.loyalty.model.response.offers.Offers;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DateUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Offers Details Screen
 */

public class ActiveCouponDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mOffersNameTv;
    private TextView mOffersDescTv;
    private TextView mOffersLongDescTv;
    private TextView mOffersRemainingDaysTv;
    private TextView mCouponBtn;
    private ImageView mTickIcon;
    private View mCouponLyt;
    /**
     * Offer read from the arguments. It is null when offer_details is absent, and then taps on the
     * coupon area do nothing.
     */
    private Offers mOfferDetails;
    /**
     * Sent with both the opt-in and the consent request. It stays null when the offer's reference
     * id is empty.
     */
    private String mOfferReferenceId;
    /**
     * Set in onStart from getDialog. showConsentDialog inflates through this dialog, so onStart
     * must have run before any consent popup is shown.
     */
    private Dialog mPopUpDialog;
    /**
     * Target fragment cast in onCreate. A close tap calls it unless the dialog was opened from the
     * station details page.
     */
    private DialogFragmentCallbackListener mCallbackListener;
    private ImageView mOffersBannerImageView;
    /**
     * Read from the from_station_details_page argument; false when the key is absent.
     */
    private boolean fromStationDetailsPage;
    /**
     * Set by showActivatedCouponUI so that later onResume calls keep the activated style even
     * though mOfferDetails still holds the old status.
     */
    private boolean mCouponActivated;

    /**
     * Created on the first consent prompt and reused afterwards. It is dismissed when either
     * opt-in or consent succeeds.
     */
    private PopupWindow mConsentPopupWindow;

    /**
     * Expected arguments are offer_details, a serializable Offers, and optionally the
     * from_station_details_page boolean.
     */
    public static ActiveCouponDialogFragment newInstance(Bundle bundle) {
        final ActiveCouponDialogFragment fragment = new ActiveCouponDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
    Result of the opt-in call for the offer: either asks for consent first
    or marks the coupon as activated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptinOffersAPIResponse response) {
        Utility.hideProgressDialog();
        // Success needs both the API response and its response data. If showAlert is true and
        // there is at least one dialog detail, only the first entry is used for the consent popup.
        // If showAlert is true but the list is empty, nothing happens beyond hiding the progress
        // dialog.
        if (response.getApiResponse() != null && response.getApiResponse().getResponseData() != null) {
            AlertDetails alertDetails = response.getApiResponse().getResponseData().getAlertDetails();
            if (alertDetails != null && alertDetails.getShowAlert()) {
                if (alertDetails.getAlertDialogDetails() != null && alertDetails.getAlertDialogDetails().size() > 0) {
                    AnalyticsTracker.get().loyaltyConsentAlert();
                    showConsentDialog(alertDetails.getAlertDialogDetails().get(0));
                }
            } else {
                // Closes any consent popup still open from an earlier prompt before showing the
                // activated style.
                if (mConsentPopupWindow != null && mConsentPopupWindow.isShowing()) {
                    mConsentPopupWindow.dismiss();
                }
                showActivatedCouponUI();
                FirstFuelApplication.getInstance().setCouponStatusUpdated(true);/*Setting Coupon status as TRUE to refresh Coupon Status*/
            }
        } else {
            // On the error path, an API error body goes to handleErrorResponse. Without a body,
            // only an exception message brings up the network failure alert; otherwise nothing is
            // shown.
            if (response.getApiResponse() != null)
                Utility.handleErrorResponse(getActivity(), response.getApiResponse());
            else if (response.getExceptionMessage() != null)
                Utility.showNetworkFailureAlertMessage(getActivity());
        }
    }

    /*
    Result of accepting the consent for the offer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsentCouponAPIResponse response) {
        Utility.hideProgressDialog();
        // Any response that carries data counts as accepted consent. It flags a coupon status
        // refresh, closes the popup and switches to the activated style.
        if (response.getApiResponse() != null && response.getApiResponse().getResponseData() != null) {
            FirstFuelApplication.getInstance().setCouponStatusUpdated(true);/*Setting Coupon status as TRUE to refresh Coupon Status*/
            if (mConsentPopupWindow != null && mConsentPopupWindow.isShowing()) {
                mConsentPopupWindow.dismiss();
            }
            showActivatedCouponUI();
        } else {
            if (response.getApiResponse() != null)
                Utility.handleErrorResponse(getActivity(), response.getApiResponse());
            else if (response.getExceptionMessage() != null)
                Utility.showNetworkFailureAlertMessage(getActivity());
        }
    }

    private void getConsentCouponServiceCall() {
        String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        String mAuthorizedToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Returns silently only when both stored values are the literal string "null". If just one
        // of them is, the request is still sent.
        if ("null".equals(mLoggedInUserId) && "null".equals(mAuthorizedToken))
            return;
        if (Utility.isNetworkAvailable(getActivity())) {
            Utility.showProgressDialog(getActivity());
            AppSessionHeaders.getInstance().setAuthToken(mAuthorizedToken);
            // Sends ACCEPT for the current offer. The answer arrives as a ConsentCouponAPIResponse
            // in the second onEvent method.
            LoyaltyProvider.INSTANCE.getConsentCoupon(getActivity(), mLoggedInUserId, true, mOfferReferenceId,
                    "ACCEPT", AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }

    }

    private void getDataFromBundle(Bundle bundle) {

        // Does nothing when the bundle or offer_details is missing. Otherwise it only writes
        // fields that are non-empty, so empty fields keep the layout's text. The views must
        // already be bound by initUI.
        if (bundle != null && bundle.containsKey("offer_details") && bundle.getSerializable("offer_details") != null) {
            mOfferDetails = (Offers) bundle.getSerializable("offer_details");
            if (mOfferDetails != null) {
                if (!TextUtils.isEmpty(mOfferDetails.getOfferName())) {
                    mOffersNameTv.setText(mOfferDetails.getOfferName());
                }
                if (!TextUtils.isEmpty(mOfferDetails.getOfferDescription())) {
                    mOffersDescTv.setText(mOfferDetails.getOfferDescription());
                }
                // Expects the long description at metadata index 1; a metadata list with fewer
                // than two entries leaves it unset.
                String longDesc = mOfferDetails.getMetadata().size() > 1 ? mOfferDetails.getMetadata().get(1).getName() : null;
                if (!TextUtils.isEmpty(longDesc) && longDesc.equalsIgnoreCase("longDescription")) {
                    mOffersLongDescTv.setText(Html.fromHtml(mOfferDetails.getMetadata().get(1).getValue(), Html.FROM_HTML_MODE_LEGACY));
                }
                // Fills the remaining-days string resource with the day count that
                // DateUtils.getCouponExpiryDays computes from the offer's expiry time.
                mOffersRemainingDaysTv.setText(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.remaining_days_txt), DateUtils.getCouponExpiryDays(mOfferDetails.getExpiryDateTime())));
                if (!TextUtils.isEmpty(mOfferDetails.getOfferReferenceId())) {
                    mOfferReferenceId = mOfferDetails.getOfferReferenceId();
                }
                // The partner logo is expected at metadata index 6 under the name imgPartnerLogo.
                // A shorter metadata list throws inside this try, and the exception is logged,
                // leaving the banner's visibility unchanged.
                try {
                    String imageUrl = null;
                    if (mOfferDetails.getMetadata().get(6).getName() != null && mOfferDetails.getMetadata().get(6).getName().equalsIgnoreCase("imgPartnerLogo")) {
                        imageUrl = mOfferDetails.getMetadata().get(6).getValue();
                    }
                    // A null, empty or whitespace-only URL is skipped, so the banner is only made
                    // visible when there is something to load.
                    if (imageUrl != null && !TextUtils.isEmpty(imageUrl.trim())) {
                        mOffersBannerImageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(imageUrl).into(mOffersBannerImageView);
                    }
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }

            }
        }

    }


    private void getOptionOfferServiceCall(Activity activity) {
        String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        String mAuthorizedToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if ("null".equals(mLoggedInUserId) && "null".equals(mAuthorizedToken))
            return;
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            AppSessionHeaders.getInstance().setAuthToken(mAuthorizedToken);
            // Unlike the consent request, the opt-in request also sets the encryption key from the
            // stored card_masking_key.
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            // The result comes back as an OptinOffersAPIResponse in the first onEvent method.
            LoyaltyProvider.INSTANCE.getOptinOffers(activity, mLoggedInUserId, true, mOfferReferenceId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }

    }

    @Override
    public void onClick(View view) {
        // Closing only acts on a dialog that is showing. It then asks the target fragment to
        // refresh its coupons, unless the dialog was opened from station details.
        if (view.getId() == R.id.close_icon) {
            if (mPopUpDialog != null && mPopUpDialog.isShowing()) {
                mPopUpDialog.dismiss();
                if (!fromStationDetailsPage)
                    mCallbackListener.onRefreshEcoupons();

            }

        }

        if (view.getId() == R.id.coupon_lyt) {
            // Only a NOT_ACTIVATED offer starts the opt-in; an ACTIVATED offer only records
            // analytics. Status codes are compared ignoring case. After activation this branch is
            // not reached, because showActivatedCouponUI removes the listener.
            if (mOfferDetails != null && mOfferDetails.getOfferStatus().getCode().equalsIgnoreCase("NOT_ACTIVATED")) {
                //Analytics api call for activate offer button
                AnalyticsTracker.get().activateOffer();
                getOptionOfferServiceCall(getActivity());
            } else if (mOfferDetails != null && mOfferDetails.getOfferStatus().getCode().equalsIgnoreCase("ACTIVATED")) {
                //Analytics api call for activated offer button
                AnalyticsTracker.get().viewActivatedOffer();
            }
        }
    }

    /**
     * Must run before getDataFromBundle and before either button-style method, since both write to
     * the views bound here.
     */
    private void initUI(View mainView) {
        mOffersNameTv = mainView.findViewById(R.id.offer_name_tv);

        mOffersDescTv = mainView.findViewById(R.id.offer_desc_tv);

        mOffersLongDescTv = mainView.findViewById(R.id.offer_long_desc);

        mOffersRemainingDaysTv = mainView.findViewById(R.id.offers_expire_date_tv);

        mTickIcon = mainView.findViewById(R.id.tick_icon);

        mCouponLyt = mainView.findViewById(R.id.coupon_lyt);

        mCouponLyt.setOnClickListener(this);

        mCouponBtn = mainView.findViewById(R.id.active_coupon_btn);

        ImageView closeIV = mainView.findViewById(R.id.close_icon);
        closeIV.setOnClickListener(this);

        mOffersBannerImageView = mainView.findViewById(R.id.product_iv);

    }

    @SuppressLint("InflateParams")
    private void showConsentDialog(AlertDialogDetails alertDialogDetail) {
        // Does nothing while the activity is finishing.
        if (Utility.isActivityNotFinishing(getActivity())) {
            String mAuthorizedToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

            View layout = mPopUpDialog.getLayoutInflater().inflate(R.layout.privacy_policy_for_playstore_update_lyt, null, false);
            if (mConsentPopupWindow == null) {
                // A value of -1 is MATCH_PARENT for both width and height. Setting the popup
                // focusable lets it take touch and key input away from the dialog beneath it.
                mConsentPopupWindow = new PopupWindow(layout, -1, -1);
                mConsentPopupWindow.setFocusable(true);
            }
            TextView headerTextTv = layout.findViewById(R.id.header_text);
            headerTextTv.setText(alertDialogDetail.getScreenTitle());
            WebView webView = layout.findViewById(R.id.terms_condition_webview);
            Button declineBtn = layout.findViewById(R.id.decline_btn);
            Button acceptBtn = layout.findViewById(R.id.accept_btn);
            // Configures the web view together with both buttons before the terms page is loaded
            // with session headers built from the auth token.
            CommonUtils.setWebViewConfiguration(getActivity(), webView, declineBtn, acceptBtn);
            webView.loadUrl(alertDialogDetail.getUrl(), AppConstants.getSessionHeader(mAuthorizedToken));
            declineBtn.setText(alertDialogDetail.getNegativeValue());
            acceptBtn.setText(alertDialogDetail.getPositiveValue());

            // Decline only closes the popup, so the coupon stays not activated and can be tapped
            // again.
            declineBtn.setOnClickListener(v -> {
                Utility.applyBtnAnimation(getActivity(), declineBtn);
                mConsentPopupWindow.dismiss();
            });

            // Accept sends the consent request. The popup stays open until a
            // ConsentCouponAPIResponse with data dismisses it.
            acceptBtn.setOnClickListener(v -> {
                Utility.applyBtnAnimation(getActivity(), acceptBtn);
                getConsentCouponServiceCall();
            });
            // Checks for a finishing activity again, does not re-show a visible popup, and centres
            // the popup over this fragment's view.
            if (Utility.isActivityNotFinishing(getActivity()) && !mConsentPopupWindow.isShowing()) {
                mConsentPopupWindow.showAtLocation(this.getView(), Gravity.CENTER, 0, 0);

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events are registered in onStart and unregistered here, so responses arriving while
        // stopped are not delivered to this fragment.
        EventDispatcher.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the button from the stored offer status, or an activation already shown here,
        // each time the fragment resumes. Activation through the API does not update mOfferDetails.
        if (mCouponActivated || (mOfferDetails != null && mOfferDetails.getOfferStatus().getCode().equalsIgnoreCase("ACTIVATED"))) {
            showActivatedCouponUI();
        } else {
            showActivateCouponUI();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here lets both onEvent methods receive responses on the main thread while
        // the fragment is started.
        EventDispatcher.register(this);
        mPopUpDialog = (Dialog) getDialog();

        if (mPopUpDialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Uses 90% of the display in each direction. For example, 1080x2340 gives 972x2106,
            // with the int cast truncating any fraction.
            int height = (int) (displayMetrics.heightPixels * .9);
            int width = (int) (displayMetrics.widthPixels * .9);
            mPopUpDialog.getWindow().setLayout(width, height);
            mPopUpDialog.getWindow().setGravity(Gravity.CENTER);
            // A transparent window background means only what the layout itself draws is visible
            // around the content.
            mPopUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    /**
     * Not-activated style. It leaves in place the click listener that initUI set on the coupon
     * area.
     */
    private void showActivateCouponUI() {
        mCouponLyt.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.loyalty_not_actavitated_bg));
        mCouponBtn.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white));
        mCouponBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.activate_coupon_txt));
        mTickIcon.setVisibility(View.GONE);
    }

    private void showActivatedCouponUI() {
        mCouponLyt.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.loyality_rounded_corner_bg));
        mCouponBtn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorLink));
        mCouponBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.activated_coupon_txt));
        mTickIcon.setVisibility(View.VISIBLE);
        // Removing the listener stops any further opt-in taps. Setting mCouponActivated makes
        // onResume keep this style.
        mCouponLyt.setOnClickListener(null);
        mCouponActivated = true;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.active_coupon_popup_lyt, container, false);
        Bundle bundle = this.getArguments();
        // The flag is read only when the key is present, so fromStationDetailsPage otherwise stays
        // false.
        if (bundle != null && bundle.containsKey("from_station_details_page")) {
            fromStationDetailsPage = bundle.getBoolean("from_station_details_page", false);
        }
        initUI(mainView);
        // Runs after initUI because it writes to the views that initUI binds.
        getDataFromBundle(bundle);
        return mainView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If getTargetFragment returns null, the listener is left null. A target of another
            // type throws a ClassCastException, which is caught and logged here.
            mCallbackListener = (DialogFragmentCallbackListener) getTargetFragment();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Implemented by the target fragment to refresh its coupons when this
     * dialog is closed.
     */
    public interface DialogFragmentCallbackListener {
        void onRefreshEcoupons();
    }
}
