package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.OffersAPIResponse;
import com.adapter.loyalty.model.request.card.CardResponseData;
import com.adapter.loyalty.model.response.offers.NonLoyaltyOffers;
import com.adapter.loyalty.model.response.offers.OfferDetails;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplLoyaltyQRcodeActivity;
import com.obrelia.mplframework.activity.MplNectarCardActivity;
import com.obrelia.mplframework.activity.MplRegistrationActivity;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.LoyaltyOffersAdapter;
import com.obrelia.mplframework.adapter.NonLoyaltyOffersAdapter;
import com.obrelia.mplframework.adapter.OffersVisitProgressListAdapter;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.AlertDetails;
import com.obrelia.mplframework.model.customerdetails.AlertDialogDetails;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.offers.ScreenActivityCountRequest;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceStorageUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.WhiteListUtil;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * This is the fragment to display the offers
 *
 */
public class MplOffersFragment extends Fragment implements View.OnClickListener,
        OffersVisitProgressListAdapter.OnItemClickListener, CardDetailsResponseListener {

    /**
     * The dashboard views from here to mLoyaltyPointBalanceTv, except the three list views, are
     * looked up only when initUI runs for the Bene layout; in the other layout they stay null, so
     * code that touches them belongs to the Bene path.
     */
    private RelativeLayout viewRewardsLayout;
    private Button mSetUpMobilePayment;
    private ImageView appLogo;
    private TextView mCongratulationMsg;
    private TextView mGreetingMsg;
    private TextView mUserName;
    private TextView mSocialmGreetingMsg;
    private RelativeLayout mLoyaltyCardLayout;
    private Button mLoginBtn;
    private Button mSocialRegBtn;
    private Button mViewRewards;
    /**
     * These three list views are looked up only for the non-Bene layout and are filled by
     * setDataToUI after an offers event.
     */
    private ExpandableListView mNonLoyaltyOffersListView;
    private ExpandableListView mLoyaltyOffersListView;
    private RecyclerView mVisitProgressListView;
    /**
     * The card number and balance text views are filled by the card details response and read back
     * by the QR click handler and by generateQRCode.
     */
    private TextView mLoyaltyUserNameTv;
    private TextView mLoyaltyCardNumberTv;
    private TextView mLoyaltyPointBalanceTv;

    /**
     * Holds the host cast in onAttach and is set back to null in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private MplBaseActivity mMplBaseActivity;
    /**
     * Cleared at the start of each setNonLoyaltyOffersUI call and then pointed at the response's
     * list when that list has entries, so it holds the rows last given to the non-loyalty adapter.
     */
    private List<NonLoyaltyOffers> mNonLoyaltyOffersList = new ArrayList<>();
    private FrameLayout offersBannerLayout;

    /**
     * The first launcher runs the add-payment screen and re-validates the user when it returns;
     * the second runs the loyalty card screen and reacts only to RESULT_OK. Both are created in
     * onCreate by initActivityResult.
     */
    ActivityResultLauncher<Intent> offersFragmentActivityResultLauncher, loyaltyRequestResultLauncher;

    /**
     * The framework rebuilds fragments through a public no-argument constructor, so this one must
     * stay and take no arguments.
     */
    public MplOffersFragment() {
        /**
         * constructor
         */
    }

    public static MplOffersFragment newInstance() {
        return new MplOffersFragment();
    }

    // gives the screen count callback access to the mobile payment button
    static Button getSetUpMobilePaymentButton(MplOffersFragment fragment) {
        return fragment.mSetUpMobilePayment;
    }

    /**
     * Looks up views for whichever layout onCreateView inflated; both methods test
     * isProductTypeBene, so the branch taken here always matches the layout that exists.
     */
    private void initUI(final View view) {

        if (Utility.isProductTypeBene()) {
            appLogo = view.findViewById(R.id.dashboard_app_losgo);
            mGreetingMsg = view.findViewById(R.id.dashboard_greeting_msg);
            mUserName = view.findViewById(R.id.dashboard_logged_user);
            mLoyaltyCardLayout = view.findViewById(R.id.loyalty_logged_user);
            LinearLayout qrLayout = view.findViewById(R.id.qr_layout);
            // The QR panel opens the QR code screen through onClick, using the card text shown in
            // the loyalty panel.
            qrLayout.setOnClickListener(this);
            mLoginBtn = view.findViewById(R.id.dashboard_login_btn);
            mSocialRegBtn = view.findViewById(R.id.dashboard_register_btn_social);
            mCongratulationMsg = view.findViewById(R.id.dashboard_congrats_msg);
            mSocialmGreetingMsg = view.findViewById(R.id.dashboard_help_msg_social);
            mViewRewards = view.findViewById(R.id.dashboard_btn_rewards);
            viewRewardsLayout = view.findViewById(R.id.btn_rewards_layout);
            mSetUpMobilePayment = view.findViewById(R.id.dashboard_payment_btn);
            offersBannerLayout = view.findViewById(R.id.offers_banner_fragment);

            mLoginBtn.setOnClickListener(this);
            mSocialRegBtn.setOnClickListener(this);
            mViewRewards.setOnClickListener(this);
            mSetUpMobilePayment.setOnClickListener(new OnSingleClickListener(this, 3000));
            mLoyaltyUserNameTv = view.findViewById(R.id.loyalty_card_name);
            mLoyaltyCardNumberTv = view.findViewById(R.id.loyalty_card_number);
            mLoyaltyPointBalanceTv = view.findViewById(R.id.loyalty_point_balance_value);

            // An analytics screen event is sent each time the Bene views are set up, that is, on
            // every onCreateView in that product type.
            AnalyticsTracker.get().essoExtraScreenDisplay();

            // Users in a country that is not whitelisted can see the rewards button but cannot
            // press it.
            mViewRewards.setEnabled(!WhiteListUtil.isNonWhiteListedCountry());
        } else {
            if (Utility.isProductTypeGermany() || Utility.isProductTypeUk() || Utility.isProductTypeBene())
                Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);

            mVisitProgressListView = view.findViewById(R.id.offer_progress_list);
            mNonLoyaltyOffersListView = view.findViewById(R.id.nonloyalty_offers_point_list_view);
            mLoyaltyOffersListView = view.findViewById(R.id.offers_points_list_view);
            view.findViewById(R.id.title_text_view);
            view.findViewById(R.id.desc_text_view);
            view.findViewById(R.id.clubcard_info_text_view);
            view.findViewById(R.id.pointsLyt);
            view.findViewById(R.id.footer_lyt);
            view.findViewById(R.id.no_offers_lyt);
            view.findViewById(R.id.clubcard_info_text_view);
            view.findViewById(R.id.visitCountProgressRV);
            view.findViewById(R.id.txtregi_redeem);

            // The login view may be absent from this layout, so it is wired only when findViewById
            // returns it.
            TextView loginDcTV = view.findViewById(R.id.login_dc_btn);
            if (loginDcTV != null) {
                loginDcTV.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.login_deustland), ""));
                loginDcTV.setOnClickListener(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout choice here has to match the branch in initUI, which reads ids that exist
        // only in the chosen layout.
        View view = null;
        view = inflater.inflate((Utility.isProductTypeBene()) ? R.layout.fragment_bene_dashboard_layout
                : R.layout.fragment_mpl_offers, container, false);

        // The header title is set only outside Bene, and it is skipped when the fragment is opened
        // from the what's-new flow.
        if (!Utility.isProductTypeBene()) {
            if (!AppFlagHolder.getInstance().isFromWhatsNew()) {
                ((MplBaseActivity) requireActivity()).setTitle($InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.offers_header));
                ((MplBaseActivity) requireActivity()).setHeaderViewVisibility(true);
            }
        }
        initUI(view);
        AppLog.printLog("onCreateView", AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(), "called");
        // The banner for non-whitelisted countries is offered on every view creation; onPause
        // hides it again.
        WhiteListUtil.showNonWhiteListedBannerPopup(getActivity());
        return view;
    }

    /**
     * this method will be called when activity is created
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the views from initUI exist. Bene starts the dashboard
        // setup, and every other product type loads offers.
        super.onActivityCreated(savedInstanceState);

        if (Utility.isProductTypeBene()) {
            initialUISetUpForAnimation();
        } else {
            fetchDataFromAPI();
        }
        AppLog.printLog("onActivityCreated", AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(), "called");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not an MplBaseActivity; later
        // code relies on that type for header and navigation calls.
        mMplBaseActivity = (MplBaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMplBaseActivity = null;
    }

    @Override
    public void onClick(View view) {

        // Clicks are dispatched by view id with separate if blocks; the ids are all different, so
        // at most one block runs for a click.
        if (view.getId() == R.id.dashboard_login_btn) {
            AnalyticsTracker.get().NLIDLogin();
            Intent myIntent = new Intent(getActivity(), MplLoginActivity.class);
            startActivity(myIntent);
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (view.getId() == R.id.dashboard_register_btn_social) {
            AnalyticsTracker.get().nonLoggedInRegisterBtn();
            Intent myIntent = new Intent(getActivity(), MplRegistrationActivity.class);
            startActivity(myIntent);
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        // Opening rewards hides the dashboard views, turns the header into a back-enabled logo
        // bar, hides the bottom navigation and marks the rewards fragment as loaded;
        // showExtrasDashboardUI is the path back.
        if (view.getId() == R.id.dashboard_btn_rewards) {

            hideExtrasDashboardUI();
            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                ((MplBaseActivity) getActivity()).setHeaderViewVisibility(true);
                ((MplBaseActivity) getActivity()).enableBackbutton();
                ((MplBaseActivity) getActivity()).setLogoVisibility(true);
                ((MplBaseActivity) getActivity()).setHeaderTextVisibility(false);
                ((MplBaseActivity) getActivity()).enableOrDisableExtrasClick(false);
                // The banner is hidden only when the activity is still alive; the header changes
                // above are skipped on the same condition.
                offersBannerLayout.setVisibility(View.GONE);
            }
            AnalyticsTracker.get().allRewardsButton(PreferenceUtil.instance().getLongParam("SDK_ACCOUNT_ID", 0L));
            AppFlagHolder.getInstance().setRewardsFragmentLoaded(true);
            mMplBaseActivity.getBottomNavigationView().setVisibility(View.GONE);
        }

        if (view.getId() == R.id.dashboard_payment_btn) {
            // The add-payment screen is started through the launcher so that its return triggers
            // validateUser; the extras mark it as started from this offers screen for a first
            // card.
            MobileEventsNetworkManager.get().trackEvents("Mwise_LLID_addpayment", getActivity(), CommonUtils.getEventList());
            Intent addPaymentIntent = new Intent(getActivity(), MplAddPaymentMethodActivity.class);
            addPaymentIntent.putExtra("FROM_DASHBOARD", false);
            addPaymentIntent.putExtra("First_card", true);
            addPaymentIntent.putExtra("FROM_OFFERS_SCREEN", true);
            addPaymentIntent.putExtra("source_screen", MplOffersFragment.class.getSimpleName());
            addPaymentIntent.putExtra("REQUEST_CODE", 110);
            offersFragmentActivityResultLauncher.launch(addPaymentIntent);
        }
        // The QR screen gets whatever text the card number and balance views hold, which is the
        // card details reply if that has arrived, or the layout's own text if not.
        if (view.getId() == R.id.qr_layout) {
            Intent intent = new Intent(getActivity(), MplLoyaltyQRcodeActivity.class);
            intent.putExtra("loyaltyCard", mLoyaltyCardNumberTv.getText().toString());
            intent.putExtra("pointBalance", mLoyaltyPointBalanceTv.getText().toString());
            startActivity(intent);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initialUISetUpForAnimation() {
        if (!TextUtils.isEmpty(((MplBaseActivity) requireActivity()).getDisplayName())) {
            mUserName.setText(((MplBaseActivity) requireActivity()).getDisplayName() + "!");
            if (FirstFuelApplication.getInstance().getSessionValidationResponse() != null) {
                // The display name from the activity is written into the cached session response
                // so that later reuse of that cache shows the same name.
                CustomerDetailsResponseData responseData = FirstFuelApplication.getInstance().getSessionValidationResponse().
                        getResponseData();
                if (responseData != null)
                    FirstFuelApplication.getInstance().
                            getSessionValidationResponse().getResponseData().setDisplayName(((MplBaseActivity) requireActivity()).getDisplayName());
            }
        }
        // A stored LOG_OUT of false means logged in and gives the personal greeting. A missing
        // key, as on a fresh install, or a true value gives the generic greeting and, when the
        // feature flag is on, the broadcast banner.
        if (PreferenceUtil.instance().hasKeyParam("LOG_OUT") && !PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
            mGreetingMsg.setText(Utility.getGreetingMsg(isAdded(), mMplBaseActivity, true));
        } else {
            mGreetingMsg.setText(Utility.
                    setGreetingMsg(isAdded(), mMplBaseActivity));

            if(ConfigManager.getBoolean("featureFlags", "broadcastBannerNLIDEnabled", false)) {
                Utility.showBannerPopup(getActivity());
            }
        }

        mCongratulationMsg.setVisibility(View.INVISIBLE);
        setUpDashboardUI();
    }

    /**
     * Shows the visit-progress list built from the offer footer entries, or hides the list when
     * there are none. A new layout manager with vertical scrolling on is attached on every call.
     */
    private void handleOfferFooterUI(OfferDetails offerDetails) {

        CustomLayoutManager customLayoutManager = new CustomLayoutManager(requireActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mVisitProgressListView.setLayoutManager(customLayoutManager);

        if (offerDetails != null && offerDetails.getOfferFooterList() != null &&
                !offerDetails.getOfferFooterList().isEmpty()) {
            OffersVisitProgressListAdapter mProgressListAdapter = new OffersVisitProgressListAdapter(
                    offerDetails.getOfferFooterList(), getActivity());
            mVisitProgressListView.setAdapter(mProgressListAdapter);
            // Item clicks in this list come back through onAddLoyaltyTapped.
            mProgressListAdapter.setmItemClickListener(this);

        } else {
            mVisitProgressListView.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is attached even when there are no non-loyalty offers, so the rows from an
     * earlier load are replaced by an empty list.
     */
    private void setNonLoyaltyOffersUI(OfferDetails offerDetails) {
        mNonLoyaltyOffersList.clear();
        if (offerDetails.getNonLoyaltyOffers() != null && offerDetails.getNonLoyaltyOffers().size() > 0) {
            mNonLoyaltyOffersList = offerDetails.getNonLoyaltyOffers();
        }

        BaseExpandableListAdapter nonLoyaltyOffersAdapter = new NonLoyaltyOffersAdapter(getActivity(), mNonLoyaltyOffersList);
        mNonLoyaltyOffersListView.setAdapter(nonLoyaltyOffersAdapter);
        nonLoyaltyOffersAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the offers into a new list before building the adapter, so the adapter does not hold
     * the response's list; with no offers the list view is hidden instead.
     */
    private void setLoyaltyOffersUI(OfferDetails offerDetails) {

        if (offerDetails.getOffers() != null && offerDetails.getOffers().size() > 0) {
            mLoyaltyOffersListView.setVisibility(View.VISIBLE);
            List<com.adapter.loyalty.model.response.offers.Offers> offersList = new ArrayList<>();
            offersList.addAll(offerDetails.getOffers());
            BaseExpandableListAdapter loyaltyOffersAdapter = new LoyaltyOffersAdapter(getActivity(), offersList);
            mLoyaltyOffersListView.setAdapter(loyaltyOffersAdapter);
            loyaltyOffersAdapter.notifyDataSetChanged();
        } else {
            mLoyaltyOffersListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddLoyaltyTapped() {
        Intent myIntent = new Intent(getActivity(), MplNectarCardActivity.class);
        myIntent.putExtra("skip_paypal_inter_screen", true);
        myIntent.putExtra("FROM_LOYALTY_TYPE1_SCREEN", true);
        myIntent.putExtra("REQUEST_CODE", 102);
        loyaltyRequestResultLauncher.launch(myIntent);

    }

    /**
     * Asks for the user's cards so the loyalty panel can show the card number and balance. It
     * shows a network prompt when offline or when the user id or token is stored as "null";
     * otherwise the progress dialog it opens is closed by onResponse, onFailure or
     * onErrorResponse.
     */
    private void callCardDetailsApi() {
        final String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!Utility.isNetworkAvailable(getContext()) || "null".equals(mLoggedInUserId)
                || "null".equals(authToken)) {
            Utility.showAlertMessage(getActivity(),
                    $InternalALPlugin.getStringNoDefaultValue(this.mMplBaseActivity.getResources(),
                            R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(getActivity());
            CardPaymentNetworkManager.cardDetails(getActivity(), mLoggedInUserId, authToken, this, false,
                    PreferenceUtil.instance().getStringParam("card_masking_key"));
        }
    }

    /**
     * on response of cardDetails api
     *
     * @param call     call
     * @param response response
     */
    @Override
    public void onResponse(Call<CommonResponse> call, Response response) {

        // The progress dialog from callCardDetailsApi is closed before anything else, including
        // the early return for a null response.
        Utility.hideProgressDialog();

        if (response == null) {
            return;
        }
        final CommonResponse commonResponse = (CommonResponse) response.body();

        if (commonResponse != null && commonResponse.getResponseData() != null &&
                commonResponse.getResponseData().getCards() != null) {
            // Every card is checked, so if several LOYALTY cards have numbers, the last one in the
            // list sets the panel text.
            for (Cards cards : commonResponse.getResponseData().getCards()) {
                if (cards.getAccountType().equals("LOYALTY") && !TextUtils.isEmpty(cards.getCardNumber())) {
                    mLoyaltyCardNumberTv.setText(cards.getCardNumber());
                    mLoyaltyPointBalanceTv.setText(Utility.removeDecimalFromString(cards.getCurrentBalance()));
                }
            }
            // The QR code is built from the text view rather than from a card value, so with no
            // loyalty card it uses the text already shown.
            generateQRCode(mLoyaltyCardNumberTv.getText().toString());
        } else {
            if (Utility.isActivityNotFinishing(getActivity())) {
                Utility.handleErrorResponse(getContext(), response);
            }
        }
    }

    private void generateQRCode(String loyaltyCardNumber) {

        if (!TextUtils.isEmpty(loyaltyCardNumber) && loyaltyCardNumber.length() > 6) {
            char maskedIdentifierChar = loyaltyCardNumber.charAt(4);
            if (maskedIdentifierChar != ' ') {
                // the character at index 4 is replaced by its code minus 41, written as a number
                int unmaskedIdentifierChar = maskedIdentifierChar - 41;
                String unmaskedIdentifier = String.valueOf(unmaskedIdentifierChar);
                // Characters 0 to 3 and 5 onward are kept as they are; only index 4 becomes the
                // decimal text of the shifted code, so the QR string can be longer than the card
                // number.
                String qrCodeString = loyaltyCardNumber.substring(0, 4) + unmaskedIdentifier + loyaltyCardNumber.substring(5);

                try {
                    // The image is 512 by 512; if encoding fails or gives an empty string, nothing
                    // is saved and any earlier cached code stays.
                    Bitmap bitmap = CommonUtils.encodeAsBitmap(qrCodeString, BarcodeFormat.QR_CODE, 512, 512);
                    if (bitmap != null) {
                        String encodedString = CommonUtils.encodeBitmapToBase64(bitmap);
                        if (!TextUtils.isEmpty(encodedString)) {
                            PreferenceUtil.instance().saveStringParam("qr_code_bitmap", encodedString);
                        }
                    }
                } catch (Exception e) {
                    AppLog.printLog("encoding exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }
        }
    }

    /**
     * fail response when api call is failed
     *
     * @param call   call
     * @param e      throwable
     */
    @Override
    public void onFailure(Call<CommonResponse> call, Throwable e) {
        // Transport failure of the card details call: closes the dialog and shows the generic
        // network failure alert.
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(getActivity());
    }

    /**
     * api error response will be handled in this method
     *
     * @param response response
     */
    @Override
    public void onErrorResponse(Response response) {
        // Error reply to the card details call: closes the dialog and lets the shared handler show
        // the error.
        Utility.hideProgressDialog();

        Utility.handleErrorResponse(getContext(), response);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers have to be registered before the fragment reaches STARTED,
        // which is why this happens in onCreate and not when a button is clicked.
        initActivityResult();
    }

    private void initActivityResult() {
        offersFragmentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Runs for any result code, including a cancelled add-payment screen, so the
                    // dashboard is refreshed either way.
                    validateUser();
                });

        loyaltyRequestResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // In Bene, a successful loyalty result rebuilds the dashboard only when
                    // LOG_OUT is true and the authentication screen has not been called.
                    // Elsewhere, RESULT_OK reloads the offers, and other result codes do nothing.
                    if (Utility.isProductTypeBene() &&
                            result.getResultCode() == Activity.RESULT_OK) {
                        if (PreferenceUtil.instance().getBooleanParam("LOG_OUT") &&
                                !FirstFuelApplication.getInstance().isIsshowAuthenticationScreenCalled())
                            setUpDashboardUI();
                    } else if (result.getResultCode() == Activity.RESULT_OK) {
                        fetchDataFromAPI();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event bus subscription lives from onResume to onPause. Offer results arriving while
        // the fragment is paused are not delivered to onEvent.
        EventDispatcher.register(this);
        // The greeting is recomputed on every resume because the login state can change while
        // another screen is in front.
        if (Utility.isProductTypeBene()) {
            if (PreferenceUtil.instance().hasKeyParam("LOG_OUT") && !PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
                mGreetingMsg.setText(Utility.getGreetingMsg(isAdded(), mMplBaseActivity, true));
            } else
                mGreetingMsg.setText(Utility.setGreetingMsg(isAdded(), mMplBaseActivity));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the banner popups that onCreateView and initialUISetUpForAnimation may have shown,
        // and stops event delivery until the next resume.
        Utility.hideBannerPopUp();
        EventDispatcher.unregister(this);
        WhiteListUtil.hideWhiteListedBannerPopUp();

    }

    /**
     * Fills the three offer areas from the response's offer details; a null response or null
     * details hides both offer lists.
     */
    private void setDataToUI(CardResponseData response) {

        OfferDetails offerDetails = null;
        if (response != null) {
            offerDetails = response.getOfferDetails();
        }
        if (offerDetails != null) {
            setLoyaltyOffersUI(offerDetails);
            setNonLoyaltyOffersUI(offerDetails);
            handleOfferFooterUI(offerDetails);
        } else {
            mNonLoyaltyOffersListView.setVisibility(View.GONE);
            mLoyaltyOffersListView.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OffersAPIResponse offersResponse) {
        Utility.hideProgressDialog();
        if (offersResponse.getApiResponse() != null && offersResponse.getApiResponse().getResponseData() != null &&
                !offersResponse.getApiResponse().getResponseData().toString().equals("{}")) {
            setDataToUI(offersResponse.getApiResponse().getResponseData());
        } else {
            if (offersResponse.getApiResponse() != null) {
                Utility.handleErrorResponse(getActivity(), offersResponse.getApiResponse());
            } else if (offersResponse.getExceptionMessage() != null) {
                Utility.showNetworkFailureAlertMessage(getActivity());
            }
        }
    }


    /**
     * Starts loading offers through LoyaltyProvider, and the answer arrives later in onEvent. It
     * returns silently only when both the user id and the token are stored as "null".
     */
    private void fetchDataFromAPI() {
        final String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if ("null".equals(mLoggedInUserId) && "null".equals(authToken)) {
            return;
        }
        if (!Utility.isNetworkAvailable(getActivity())) {
            Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(getActivity());
            // The token and masking key go into the shared AppSessionHeaders instance first,
            // because that same instance is then handed to the provider.
            AppSessionHeaders.getInstance().setAuthToken(authToken);
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            LoyaltyProvider.INSTANCE.showOfferOrRewards(getActivity(), mLoggedInUserId, AppSessionHeaders.getInstance());
        }
    }

    /**
     * Builds the request that tells the screen count endpoint which screen it is for, here
     * LOYALTY_DASHBOARD.
     */
    private ScreenActivityCountRequest getScreenCountRequest() {
        ScreenActivityCountRequest screenActivityCountRequest = new ScreenActivityCountRequest();
        screenActivityCountRequest.setScreen("LOYALTY_DASHBOARD");
        return screenActivityCountRequest;
    }

    /**
     * Checks that there is an identity before resetting the screen count. When the user id is
     * missing, a consumer id in storage is enough to go on; when both are missing, an
     * invalid-consumer analytics event is sent with the trace id and nothing else happens.
     */
    private void resetScreenCount(CommonResponse loyaltyDashboardResponse, String xAmznTraceId) {
        final String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (mLoggedInUserId == null || "null".equals(mLoggedInUserId)) {

            final String consumerId = PreferenceStorageUtil.INSTANCE.getConsumerId();
            if (consumerId == null || "null".equals(consumerId)) {
                AnalyticsTracker.get().eventInvalidConsumerId(xAmznTraceId);
                return;
            }
        }
        executeScreenCountAPI(authToken, mLoggedInUserId, loyaltyDashboardResponse);
    }

    /**
     * The call is built before the network check but only enqueued when online; offline, it is
     * dropped without any message.
     */
    private void executeScreenCountAPI(String authToken, String mLoggedInUserId, CommonResponse loyaltyDashboardResponse) {
        ScreenActivityCountRequest screenActivityCountRequest = getScreenCountRequest();
        Call<CommonResponse> resetScreenCount = UrlUtility.getServiceInstance(mMplBaseActivity, AppConstants.getSessionHeader(authToken)).resetScreenCount(screenActivityCountRequest,
                UrlUtility.getAddScreenCountUrl(mLoggedInUserId));
        if (Utility.isNetworkAvailable(getActivity())) {
            resetScreenCount.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.isSuccessful()) {
                        CommonResponse extrasScreenCounts = response.body();
                        AppLog.printLog("EssoExtras Screen Count", AppLog.getClassName(),
                                AppLog.getMethodName(), AppLog.getLineNumber(), response.message());
                        // The payment button shows only for a visit count of 2 or less and no
                        // saved payment types. For example, a count of 2 with an empty list gives
                        // VISIBLE, while a count of 3 gives GONE.
                        if (extrasScreenCounts.getResponseData().getScreenActivityDetails().getVisitCount() <= 2 && loyaltyDashboardResponse.
                                getResponseData().getPaymentType().size() == 0)
                            getSetUpMobilePaymentButton(MplOffersFragment.this).setVisibility(View.VISIBLE);
                        else
                            getSetUpMobilePaymentButton(MplOffersFragment.this).setVisibility(View.GONE);
                    } else {
                        Utility.handleErrorResponse(getActivity(), response);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable e) {
                    Utility.showNetworkFailureAlertMessage(getActivity());
                }
            });
        }
    }

    /**
     * Validates the logged-in session and drives the dashboard from the reply. With the user id
     * stored as "null", it shows the logged-out screen without any network call.
     */
    private void validateUser() {
        final String mLoggedInUserId = PreferenceUtil.instance().getStringParam("USER_ID");
        final String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if (!"null".equals(mLoggedInUserId)) {
            Call<CommonResponse> loyaltyDashboardCall = UrlUtility.getServiceInstance(mMplBaseActivity,
                    AppConstants.getEncryptionKey(PreferenceUtil.instance().getStringParam("card_masking_key"), authToken))
                    .validateLoyaltyDashboardCall(UrlUtility.validateLoyaltyDashboard(mLoggedInUserId));
            if (Utility.isNetworkAvailable(getActivity())) {
                Utility.showProgressDialog(getActivity());
                loyaltyDashboardCall.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        Utility.hideProgressDialog();
                        // The dialog is closed first so it cannot stay open, and views are touched
                        // only while the fragment is still added.
                        if (!isAdded()) return;
                        if (response.body() != null) {
                            // A successful body clears the application's refresh, expired-session
                            // and first-call flags before the reply is handled.
                            FirstFuelApplication.getInstance().setDashboardRefresh(false);
                            FirstFuelApplication.getInstance().setSessionExpired(false);
                            FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(false);
                            CommonResponse commonResponse = response.body();
                            handleValidateUserResponse(commonResponse, new ApiUtility().checkAndReturnXAmznTraceId(response));
                        } else {
                            // With no body, the error body is parsed into a CommonResponse. If
                            // reading it throws, the empty default object is passed on, and a null
                            // parse result skips the error message.
                            CommonResponse errorResponse = new CommonResponse();
                            try {
                                if (response.errorBody() != null) {
                                    errorResponse = GsonUtil.fromJson(response.errorBody().string(), CommonResponse.class);
                                }
                            } catch (IOException e) {
                                AppLog.printLog("Exception",
                                        AppLog.getClassName(), AppLog.getMethodName(),
                                        AppLog.getLineNumber(), e);
                            }
                            if (errorResponse != null) {
                                Utility.handleErrorResponse(getActivity(), errorResponse.getStatusCode(), errorResponse.getMessage(), "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable e) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(getActivity());
                    }
                });
            } else {
                // When offline, only a network prompt is shown, and any exception while building
                // or showing it is logged.
                try {
                    Utility.showAlertMessage(getActivity(),
                            $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
                } catch (final Exception e) {
                    AppLog.printLog("Esso-Extras", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }

        } else {

            showNonLoggedInDashBoardScreen();

        }

    }

    /**
     * Hides the Bene dashboard while rewards are shown; every view here comes from the Bene
     * layout.
     */
    private void hideExtrasDashboardUI() {
        appLogo.setVisibility(View.GONE);
        mGreetingMsg.setVisibility(View.GONE);
        mUserName.setVisibility(View.GONE);
        mLoyaltyCardLayout.setVisibility(View.GONE);
        viewRewardsLayout.setVisibility(View.GONE);
        mSetUpMobilePayment.setVisibility(View.GONE);
    }

    /**
     * Brings the dashboard back after rewards. Only the logo is made visible here; the other views
     * get their visibility back when validateUser's reply goes through handleDashboardUI or
     * showNonLoggedInDashBoardScreen.
     */
    public void showExtrasDashboardUI() {
        validateUser();
        appLogo.setVisibility(View.VISIBLE);

    }

    /**
     * @param commonResponse :: api success response will be handled by this method
     */
    private void handleValidateUserResponse(CommonResponse commonResponse, String xAmznTraceId) {

        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false);
        FirstFuelApplication.getInstance().setSessionValidationResponse(commonResponse);
        Gson gson = new Gson();
        String dashBoardJson = gson.toJson(commonResponse);
        FirstFuelApplication.getInstance().setSessionValidationResponseString(dashBoardJson);
        if (!isAdded()) {
            return;
        }
        handleDashboardUI(commonResponse, xAmznTraceId);
    }

    @SuppressLint("SetTextI18n")
    private void handleDashboardUI(CommonResponse commonResponse, String xAmznTraceId) {
        Utility.hideProgressDialog();
        if (commonResponse.getStatusCode().equals("200")) {
            if (commonResponse.getResponseData() != null) {
                AlertDetails alertDetails = commonResponse.getResponseData().getAlertDetails();
                // When an alert must show and the privacy feature flag is on, the first dialog
                // detail is shown and visit-count handling is left to onPrivacyPolicyAccepted;
                // otherwise the what's-new screen is requested.
                if (alertDetails != null && alertDetails.isShowAlert() && ConfigManager.getBoolean(
                        "featureFlags", "googlePrivacyEnabled", false)) {
                    if (alertDetails.getAlertDialogDetails() != null && alertDetails.getAlertDialogDetails().size() > 0) {
                        ((MplBaseActivity) requireActivity()).showPrivacyPolicyDialog((AlertDialogDetails) alertDetails.getAlertDialogDetails().get(0));
                    }
                } else {
                    if (!ConfigManager.getBoolean("featureFlags", "googlePrivacyEnabled", false)) {
                        handleUIBasedOnVisitCount(commonResponse, xAmznTraceId);
                    }
                    ((MplBaseActivity) requireActivity()).showWhatsNewScreen();
                }
                if (alertDetails != null && !alertDetails.isShowAlert()) {
                    handleUIBasedOnVisitCount(commonResponse, xAmznTraceId);
                }
                FirstFuelApplication.getInstance().setFullName(commonResponse.getResponseData().getFullName());
                FirstFuelApplication.getInstance().setmFirstName(commonResponse.getResponseData().getDisplayName());
                FirstFuelApplication.getInstance().setmEmailId(commonResponse.getResponseData().getEmail());
                mSocialRegBtn.setVisibility(View.GONE);
                mLoginBtn.setVisibility(View.GONE);
                viewRewardsLayout.setVisibility(View.VISIBLE);
                // The logged-in layout, the card details call, the visit counter and the rating
                // prompts happen only when isLoggedIn is 1.
                if (commonResponse.getResponseData() != null && commonResponse.getResponseData().getIsLoggedIn() == 1) {
                    if (AppFlagHolder.getInstance().isMaxPreAuthFlagFeature() && Utility.isProductTypeBene()) {
                        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN",
                                commonResponse.getResponseData().isMaxFuellingAmountSet());
                    }
                    // Email counts as verified only when the value is "1", compared ignoring case;
                    // an empty or missing value stores false.
                    PreferenceUtil.instance().saveBooleanParam("EMAIL_VERIFIED", !TextUtils.isEmpty(commonResponse.getResponseData().getEmailValidated()) && commonResponse.getResponseData().getEmailValidated().equalsIgnoreCase("1"));
                    showLoggedDashboardScreen();
                    mUserName.setText(commonResponse.getResponseData().getDisplayName() + "!");
                    mGreetingMsg.setVisibility(View.VISIBLE);

                    if (commonResponse.getResponseData().getFullName() != null && !TextUtils.isEmpty
                            (commonResponse.getResponseData().getFullName())) {
                        mLoyaltyUserNameTv.setText(Utility.
                                updateHeaderTextWithEllip(commonResponse.getResponseData().getFullName()));
                    }
                    callCardDetailsApi();

                    // The stored visit count goes up by one on every logged-in dashboard build.
                    // The step from 24 to 25 stores the rating date and shows the rating prompt,
                    // and no other count does.
                    int visitCountValue = PreferenceUtil.instance().getIntParam("USER_VISITED_COUNT");
                    visitCountValue++;
                    PreferenceUtil.instance().saveIntParam("USER_VISITED_COUNT", visitCountValue);
                    if (PreferenceUtil.instance().getIntParam("USER_VISITED_COUNT") == 25) {
                        PreferenceUtil.instance().saveLongParam("RATING_DATE",
                                CommonUtils.getCurrentDate(mMplBaseActivity).getTime());
                        CommonUtils.inAppRatingPrompt(getActivity());
                    }
                    // A second prompt is shown once the remaining-days value reaches the
                    // configured interval; for example, an interval of 30 prompts at 30 days or
                    // more.
                    long getStoredRatingCustomDays = CommonUtils.getInAppRatingRemainingDays(getActivity());

                        /*Showing rating prompt again once the configured interval has passed*/
                    int customDaysFromConfig = ConfigManager.getInteger("inAppRating", "intervalInDays");

                    if (getStoredRatingCustomDays >= customDaysFromConfig) {
                        if (Utility.isActivityNotFinishing(getActivity())) {
                            CommonUtils.displayInAppPrompt(getActivity());
                        }
                    }

                    if (!TextUtils.isEmpty(commonResponse.getResponseData().getConsumerCountry()) && commonResponse.getResponseData().getConsumerCountry() != null) {
                        PreferenceUtil.instance().saveStringParam("COUNTRY_NAME", commonResponse.getResponseData().getConsumerCountry());
                    }
                }
            }
        } else {
            showNonLoggedInDashBoardScreen();
        }

    }

    private void handleUIBasedOnVisitCount(CommonResponse commonResponse, String xAmznTraceId) {
        // The loyalty prompt needs a balance of exactly 0.0 and the DISPLAY_LLID_PROMPT
        // preference. The preference is cleared before the dialog, so the dialog shows at most
        // once until the preference is set again.
        if ((commonResponse.getResponseData() != null && commonResponse.getResponseData().
                getPointsBalance() == 0.0 && PreferenceUtil.instance().getBooleanParam
                ("DISPLAY_LLID_PROMPT"))) {

            PreferenceUtil.instance().saveBooleanParam("DISPLAY_LLID_PROMPT", false);
            showManageCardsLoyaltyDialog();
        }
        // The screen count reset runs whether or not the dialog was shown.
        resetScreenCount(commonResponse, xAmznTraceId);
    }

    private void setUpDashboardUI() {
        // Java reads this as (not first call AND pin present) OR LOG_OUT, so a true LOG_OUT enters
        // the first branch whatever the other two values are.
        if (!FirstFuelApplication.getInstance().isDashBoardCalledFirstTime()
                && FirstFuelApplication.getInstance().getmPin() != null
                || PreferenceUtil.instance().getBooleanParam("LOG_OUT")) {
            if (FirstFuelApplication.getInstance().getSessionValidationResponse() != null) {
                CommonResponse sessionValidationResponse = FirstFuelApplication.getInstance()
                        .getSessionValidationResponse();
                // A cached reply is reused only when its emailValidated equals the
                // R.string.faq_one resource; any other value, or no cache at all, leads to a fresh
                // validateUser or the logged-out screen.
                if (!$InternalALPlugin.getStringNoDefaultValue(this, R.string.faq_one)
                        .equals(sessionValidationResponse.getResponseData().getEmailValidated())) {
                    validateUser();
                } else {
                    // The cached reply carries no trace id, so an empty one is passed on.
                    handleValidateUserResponse(FirstFuelApplication.getInstance().getSessionValidationResponse(), "");
                }
            } else {
                showNonLoggedInDashBoardScreen();
            }
        } else {
            validateUser();
        }
    }

    /**
     * Logged-out layout: greeting, register and login buttons and the help text are shown, while
     * the name, card panel, rewards and payment button keep their space but are not visible.
     */
    private void showNonLoggedInDashBoardScreen() {
        mGreetingMsg.setVisibility(View.VISIBLE);
        mUserName.setVisibility(View.INVISIBLE);
        mLoyaltyCardLayout.setVisibility(View.INVISIBLE);
        mSocialRegBtn.setVisibility(View.VISIBLE);
        mLoginBtn.setVisibility(View.VISIBLE);
        viewRewardsLayout.setVisibility(View.INVISIBLE);
        mSetUpMobilePayment.setVisibility(View.INVISIBLE);
        mSocialmGreetingMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Logged-in layout: the payment button is not touched here, because the screen count reply
     * sets its visibility.
     */
    private void showLoggedDashboardScreen() {
        mGreetingMsg.setVisibility(View.VISIBLE);
        mUserName.setVisibility(View.VISIBLE);
        mLoyaltyCardLayout.setVisibility(View.VISIBLE);
        mSocialRegBtn.setVisibility(View.INVISIBLE);
        mLoginBtn.setVisibility(View.INVISIBLE);
        viewRewardsLayout.setVisibility(View.VISIBLE);
        mSocialmGreetingMsg.setVisibility(View.INVISIBLE);
    }

    /**
     * This method is used to show the alert dialog for the user to get the
     * loyalty offers
     */
    private void showManageCardsLoyaltyDialog() {

        TextView tv = new TextView(requireActivity());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.alertDialogThemeNectar);

        tv.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.alert_llid_dialog_title), ""));
        tv.setPadding(60, 60, 10, 10);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(18.0F);
        tv.setTextColor(Color.BLACK);

        alertDialogBuilder.setCustomTitle(tv);
        alertDialogBuilder.setMessage(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.alert_llid_dialog_subtitle), ""))
                .setCancelable(false);

        alertDialogBuilder.setPositiveButton(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.alert_llid_dialog_button2), ""), (dialog, which) -> dialog.cancel());

        // The button label is upper-cased before it is passed on for lookup.
        alertDialogBuilder.setNegativeButton(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.got_it_btn).toUpperCase(), ""), (dialog, which) -> dialog.cancel());
        final AlertDialog alertDialog = alertDialogBuilder.create();
        if (alertDialog.getWindow() != null) {

            final WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            // Places the dialog at the top centre, moved down by h/2 + h/8 using integer division
            // of the card panel height; for example, h = 400 gives 200 + 50 = 250, and a height of
            // 0 gives 0.
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params.x = 0;
            if (mLoyaltyCardLayout != null && mLoyaltyCardLayout.getVisibility() != View.GONE) {
                params.y = mLoyaltyCardLayout.getHeight() != 0 ? mLoyaltyCardLayout.getHeight() / 2 +
                        mLoyaltyCardLayout.getHeight() / 8 : 0;

                // The position is applied only while the card panel exists and is not GONE;
                // otherwise the window keeps its default attributes.
                alertDialog.getWindow().setAttributes(params);
            }

            // The dialog shows only when it has a window and the activity is not finishing.
            if (Utility.isActivityNotFinishing(getActivity())) {
                alertDialog.show();
            }
        }
    }

    /**
     * Runs the visit-count handling that handleDashboardUI held back while the privacy dialog was
     * pending, once the reply has response data and the activity is not finishing.
     */
    public void onPrivacyPolicyAccepted(CommonResponse commonResponse, String xAmznTraceId) {
        if (commonResponse != null) {
            if (commonResponse.getResponseData() != null) {
                if (Utility.isActivityNotFinishing(getActivity())) {
                    handleUIBasedOnVisitCount(commonResponse, xAmznTraceId);
                }
            }
        }
    }

}
