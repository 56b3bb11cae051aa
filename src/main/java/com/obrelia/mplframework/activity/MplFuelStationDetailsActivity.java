/*
 * Shows the details of one fuel station and lets the user act on it. onCreate counts the visit and
 * passes the launch intent to onNewIntent, which reads the station and location extras and
 * requests the station details. A successful response stores stationDetails, may trigger the offer
 * popup, and then initUI fills the header, address, hours, services and favourite star. The map
 * marker is drawn by showOnMap after a 500 ms delay, both when the map becomes ready and whenever
 * the favourite state changes. Loyalty offer results come back as events to the onEvent
 * subscribers, which are registered only between onStart and onStop.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.EarnOffersAPIResponse;
import com.adapter.loyalty.model.api.response.OptinOffersAPIResponse;
import com.adapter.loyalty.model.response.offers.MetadataResponse;
import com.adapter.loyalty.model.response.offers.Offers;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.FuelHoursAdapter;
import com.obrelia.mplframework.adapter.ShopHoursAdapter;
import com.obrelia.mplframework.adapter.StationServicesAdapter;
import com.obrelia.mplframework.dialog.ActiveCouponDialogFragment;
import com.obrelia.mplframework.dialog.GenericDialog;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.model.fuelfinder.Services;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import com.obrelia.mplframework.model.fuelfinder.StationList;
import com.obrelia.mplframework.model.fuelfinder.Stations;
import com.obrelia.mplframework.model.fuelstationdetails.StationDetails;
import com.obrelia.mplframework.model.promotionalsite.AssociatedOffers;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.OfferDialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1> Screen for showing Fuel station details </h1>
 */

public class MplFuelStationDetailsActivity extends MplCoreActivity implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Assigned in onMapReady and null before that, which is why showOnMap and
     * handleFavorateStationResponseSuccess check it before use.
     */
    private GoogleMap mMap;
    /**
     * Default marker icons are created in onCreate, and initUI replaces one of them for UK.
     * showOnMap reads them only in its last branch, for product types that its first check does
     * not list.
     */
    private BitmapDescriptor mMarkerWithWifi;
    private BitmapDescriptor mMarkerWithoutWifi;
    /**
     * The station passed in the "site_data" extra, set in onNewIntent. The name, address,
     * coordinates, distance and mobile-pay flag shown on screen come from here, not from
     * stationDetails.
     */
    private StationList stationInfo;
    /**
     * Taken from the "my_location" extra. When the extra is missing, onNewIntent puts default
     * coordinates here and sets checkLocationAccess, so no distance is shown.
     */
    private Location myLocation = null;
    /**
     * The map fragment, looked up in onCreate. The lifecycle methods at the end of the class
     * forward start, resume, pause, stop and state saving to it.
     */
    private SupportMapFragment mMapView;
    protected TextView mCallLegalCopyText;

    private RecyclerView mServiceFacilityList;
    private StationServicesAdapter mStationServicesAdapter;
    private ImageButton mBackBtn;
    /**
     * The initial empty list is handed to FuelHoursAdapter. fillFuelingHours later replaces the
     * reference and passes the new list to the adapter's setter.
     */
    private ArrayList<FuelingHours> mFuelingHoursList = new ArrayList<>();
    /**
     * Handled like mFuelingHoursList: the adapter gets the new list through setShopHours after
     * fillShoppingHours rebuilds it.
     */
    private ArrayList<ShopHours> mShopHoursList = new ArrayList<>();
    private FuelHoursAdapter mFuelHoursAdapter;
    private ShopHoursAdapter mShopHoursAdapter;
    /**
     * Inflated once by getMarkerViewWithPrice and reused, so each showOnMap call overwrites the
     * background and texts of the same view before it is turned into a bitmap.
     */
    private View markerViewWithPrice;
    private TextView lblShopHours, lblFuelingHours;
    /**
     * The same list instance is given to StationServicesAdapter, so fillServiceList appends to it
     * in place and then notifies the adapter.
     */
    private ArrayList<Services> mServicesList = new ArrayList<>();
    /**
     * Chooses the layout in onCreate, and in initUI chooses between the call, hours and services
     * sections and the older clickable layouts. Nothing in this class reassigns it.
     */
    private boolean R2_19_ITEM = true;
    private LinearLayout mShopFuelLyt;
    private View mShopHoursDivider;
    private ImageView favorateImg;
    private TextView favorateImgDesc;
    /**
     * isFavorateBtnEnable holds the current saved state: it starts from stationList.isPreferred(),
     * flips only after a successful update, and picks both the star drawables and the favourite
     * marker drawables. isFavorateBtnClicked marks that a save just succeeded.
     */
    private boolean isFavorateBtnEnable, isFavorateBtnClicked = false;
    /**
     * Null until the first response with status code "200" that contains station details. initUI,
     * the hours and services fills, the offer popup and the favourite update all read it.
     */
    private StationDetails stationDetails;
    /**
     * Holds the last offer popup so that viewOffer's opt-in listener can dismiss it after the
     * opt-in request is sent.
     */
    private GenericDialog genericDialog;
    private List<Offers> mOffersList = new ArrayList<>();
    /**
     * Button texts for the offer dialog. getMetaDetails fills them from the offer metadata, or
     * from string resources when they are still empty.
     */
    private String loadMsg = "", loadedMsg = "";
    /**
     * offerMessageList and the fields on the next lines are overwritten by every getMetaDetails
     * call. They are shared between validateOffersList, which tests them, and viewOffer, which
     * passes them to the offer dialog.
     */
    private List<String> offerMessageList;
    /**
     * Becomes true only when onNewIntent had to fall back to default coordinates. initUI then
     * blanks the distance text.
     */
    private boolean checkLocationAccess = false;
    /**
     * The visit number stored in onCreate. isEligibleToShowOffersPopup tests it against the
     * configured interval.
     */
    private int offerPopUpVisitCount;
    private String offerId, showEndDate, optedIn, optedInType;
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    private Context mContext;
    /**
     * Set to the same object as stationInfo in onNewIntent. initUI reads its preferred flag for
     * the initial star state.
     */
    private StationList stationList;

    /**
     * Delivered on the main thread while the activity is registered, in reply to
     * getEarnedOffersServiceCall. It hides that call's progress dialog, and only a non-empty offer
     * list replaces mOffersList and goes on to validation. Any other response shows nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EarnOffersAPIResponse response) {
        Utility.hideProgressDialog();
        if (response.getApiResponse() != null && response.getApiResponse().getResponseData() != null && response.getApiResponse().getResponseData().getOffers() != null && !response.getApiResponse().getResponseData().getOffers().isEmpty()) {
            mOffersList = response.getApiResponse().getResponseData().getOffers();
            validateOffersList();
        }
    }


    /**
     * Reply to getOptinOfferServiceCall. When response data is present, the application's
     * coupon-status flag is set. Otherwise an API error is handled as such, or an exception
     * message is shown as a network failure, in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptinOffersAPIResponse response) {
        Utility.hideProgressDialog();
        if (response.getApiResponse() != null && response.getApiResponse().getResponseData() != null) {
            FirstFuelApplication.getInstance().setCouponStatusUpdated(true);
        } else if (response.getApiResponse() != null) {
            Utility.handleErrorResponse(MplFuelStationDetailsActivity.this, response.getApiResponse());
        } else if (response.getExceptionMessage() != null) {
            Utility.showNetworkFailureAlertMessage(MplFuelStationDetailsActivity.this, response.getExceptionMessage(), MplFuelStationDetailsActivity.class.getSimpleName());
        }
    }


    /**
     * Finds the first offer that should be shown and opens the popup for it. Because && binds
     * tighter than ||, the Germany test is a separate alternative. UK needs optedIn equal to
     * "false" and an opt-in type that is neither OTHER nor VISIT WEBSITE. For example, a UK offer
     * with optedIn "false" and type "LOAD" qualifies, while one with optedIn "true" is skipped.
     */
    private void validateOffersList() {
        if (mOffersList.isEmpty())
            return;
        for (Offers off : mOffersList) {
            // The metadata must be parsed before the test, because the condition reads optedIn and
            // optedInType from the fields this call fills.
            getMetaDetails(off);
            if ((Utility.isProductTypeUk() &&
                    "false".equals(optedIn) &&
                    !"OTHER".equalsIgnoreCase(optedInType) &&
                    !"VISIT WEBSITE".equalsIgnoreCase(optedInType)) ||
                    Utility.isProductTypeGermany() && off.getOfferStatus().getCode().equalsIgnoreCase("NOT_ACTIVATED")) {
                showOfferPopup(stationInfo.getSiteName(), stationDetails, !FirstFuelApplication.getInstance().isSessionExpired(), off);
                // Stops at the first match, so at most one popup opens per offers response.
                break;
            }
        }
    }


    /**
     * Copies the offer's metadata name/value pairs into the shared fields. A later entry with the
     * same name overwrites an earlier one, and only "offerId" is matched case-insensitively.
     * Fields whose names are absent from this offer keep what an earlier call stored.
     */
    private void getMetaDetails(Offers off) {
        List<MetadataResponse> metaData = off.getMetadata();
        for (MetadataResponse meta : metaData) {
            if (meta.getName().equalsIgnoreCase("offerId")) {
                offerId = meta.getValue();
            }
            if (meta.getName().equals("showEndDate")) {
                showEndDate = meta.getValue();
            }
            if (meta.getName().equals("optedIn")) {
                optedIn = meta.getValue();
            }
            if (meta.getName().equals("optInType")) {
                optedInType = meta.getValue();
            }
            if (meta.getName().equals("optInMessage")) {
                loadMsg = meta.getValue();
            }
            // Checked on every entry, so the resource text fills loadMsg as soon as it is empty.
            // An "optInMessage" entry that comes later in the list still overwrites it, because
            // that assignment comes first in the loop body.
            if (loadMsg.isEmpty()) {
                loadMsg = $InternalALPlugin.getStringNoDefaultValue(this, R.string.offer_loadcard_btn);
            }
            if (meta.getName().equals("optedInMessage")) {
                loadedMsg = meta.getValue();
            }
            if (loadedMsg.isEmpty()) {
                loadedMsg = $InternalALPlugin.getStringNoDefaultValue(this, R.string.offer_loaded_btn);
            }
            if (meta.getName().equals("offerMessage")) {
                // Kept as a list. The offer dialog receives it unchanged as its message lines.
                offerMessageList = meta.getValueAsList();
            }
        }
    }

    /**
     * Reads the "stationOffersEnabled" flag from configuration on every call, so a change in
     * configuration applies to the next popup check.
     */
    private boolean isStationOffersEnabled() {
        return Utility.returnBoolean(ConfigManager.get("featureFlags", "stationOffersEnabled"));
    }

    /**
     * Switches the star icon, the caption colour and the caption text together, between the saved
     * and unsaved looks.
     */
    private void enableDisableStar(boolean isFavorite) {
        if (isFavorite) {
            favorateImg.setImageResource(R.drawable.star_selected);
            favorateImgDesc.setTextColor(ContextCompat.getColor(this, R.color.consent_red));
            $InternalALPlugin.setText(favorateImgDesc, R.string.saved_txt);
        } else {
            favorateImg.setImageResource(R.drawable.star_unselected);
            favorateImgDesc.setTextColor(ContextCompat.getColor(this, R.color.info_70));
            $InternalALPlugin.setText(favorateImgDesc, R.string.save);
        }
    }

    /**
     * The popup is offered only on some visits: the visit count modulo the configured interval
     * must equal 1. With an interval of 3, visits 1, 4 and 7 qualify. Users with a verified Nectar
     * card, or a German loyalty card, first fetch their offers, and the popup then comes from
     * onEvent. Everyone else gets the popup at once with no offer.
     */
    private void isEligibleToShowOffersPopup() {
        if (isStationOffersEnabled() && !TextUtils.isEmpty(stationInfo.getSiteName()) && offerPopUpVisitCount % Utility.returnInteger(ConfigManager.get("featureFlags", "stationFinderModalInterval")) == 1) {
            if ((FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) || (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded())) {
                getEarnedOffersServiceCall();
            } else {
                showOfferPopup(stationInfo.getSiteName(), stationDetails, !FirstFuelApplication.getInstance().isSessionExpired(), null);
            }
        }
    }

    /**
     * Returns silently only when both stored values are the literal string "null". The token is
     * placed on the shared AppSessionHeaders before LoyaltyProvider is called. The result arrives
     * later as an EarnOffersAPIResponse event, not as a return value.
     */
    private void getEarnedOffersServiceCall() {
        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
        String authToken = PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if ("null".equals(userId) && "null".equals(authToken)) {
            return;
        }
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            AppSessionHeaders.getInstance().setAuthToken(authToken);
            LoyaltyProvider.INSTANCE.showEarnOffers(this, userId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * Follows the same guard and header setup as getEarnedOffersServiceCall, but for opting in to
     * one offer. The result is posted as an OptinOffersAPIResponse event and handled by the
     * matching onEvent.
     */
    private void getOptinOfferServiceCall(Activity activity, String offerId) {

        String userId = PreferenceUtil.getInstance(activity).getStringParam("USER_ID");
        String authToken = PreferenceUtil.getInstance(activity).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if ("null".equals(userId) && "null".equals(authToken)) {
            return;
        }

        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity);
            AppSessionHeaders.getInstance().setAuthToken(authToken);
            LoyaltyProvider.INSTANCE.getOptinOffers(activity, userId, true, offerId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(activity, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }


    /**
     * Picks the message from stationDetails' associated offers. An expired session gets the guest
     * text. A user without a loyalty card gets the user text. A German loyalty user gets the
     * loyalty text. A UK loyalty user gets the loyalty text only when the card is verified, and
     * the not-verified text otherwise. Each path logs its own analytics event.
     */
    private void showOfferPopup(String siteName, final StationDetails response, boolean isOfferEnable, final Offers offers) {
        if (!isStationOffersEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(siteName)) {
            return;
        }
        // response must be non-null here. Both callers run only after onResponse has stored
        // stationDetails.
        AssociatedOffers offersList = response.getAssociatedOffers();
        String title = String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.station_details_fuel_at), siteName);
        String stationMessage = "";
        boolean isLoyaltyUser = FirstFuelApplication.getInstance().isLoyaltyCardAdded();
        if (isOfferEnable) {
            if (isLoyaltyUser) {
                if (Utility.isProductTypeGermany()) {
                    stationMessage = offersList.getLoyaltyUserOffer();
                    logEventViewModelVerifiedAlert(true);
                } else {
                    if (Utility.isProductTypeUk() && FirstFuelApplication.getInstance().isCardVerified()) {
                        stationMessage = offersList.getLoyaltyUserOffer();
                    } else {
                        stationMessage = offersList.getLoyaltyNotVerifiedUser();
                    }
                    logEventViewModelVerifiedAlert(FirstFuelApplication.getInstance().isCardVerified());
                }
            } else {
                stationMessage = offersList.getUserOffer();
                AnalyticsTracker.get().userModelAlert();
            }
        } else {
            stationMessage = offersList.getGuestOffer();
            AnalyticsTracker.get().guestModelAlert();
        }
        // The dialog window gets a transparent background, and a product-specific placeholder
        // image is set for UK and Germany.
        genericDialog = new GenericDialog(this, title, stationMessage);
        genericDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Utility.isProductTypeUk()) {
            genericDialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.popup_placeholder_image));
        } else if (Utility.isProductTypeGermany()) {
            genericDialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image));
        }
        genericDialog.handleDCLogo(false);
        // A UK user with a verified card and an actual offer opens the offer dialog on top, and
        // the popup stays until the opt-in listener dismisses it. A German loyalty user gets the
        // popup closed and the coupon fragment opened. Everyone else only closes the popup.
        genericDialog.setPositiveButtonClickListener(new GenericDialog.OnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                if (offers != null && ((FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) || (FirstFuelApplication.getInstance().isLoyaltyCardAdded())) && Utility.isProductTypeUk() && FirstFuelApplication.getInstance().isCardVerified()) {
                    viewOffer(true, offers);
                } else if (FirstFuelApplication.getInstance().isLoyaltyCardAdded() && Utility.isProductTypeGermany()) {
                    genericDialog.dismiss();
                    viewDCOffer(offers);
                } else {
                    genericDialog.dismiss();
                }
            }
        });
        genericDialog.setCloseButtonEnabled(true);
        genericDialog.setDividerVisibility(true);
        // Verified Nectar users and German loyalty users see the view-details label and log the
        // view-model alert. All other users see the got-it label.
        if (((FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) || (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded()))) {
            logEventForViewModelAlert();
            genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.view_details_caps));
        } else {
            if (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded()) {
                logEventForViewModelAlert();
                genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn));
            } else {
                genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn));
            }
        }
        // Touches outside the dialog do not close it, so it can only be closed through its
        // buttons.
        genericDialog.setCanceledOnTouchOutside(false);
        genericDialog.show();
    }

    private void logEventForViewModelAlert() {
        AnalyticsTracker.get().loyaltyViewModelAlertDetails();
    }

    private void logEventViewModelVerifiedAlert(boolean isCardVerified) {
        AnalyticsTracker.get().loyaltyUserModelAlert(isCardVerified);
    }


    /**
     * Passes the offer and a flag marking this screen as the source through the fragment's
     * arguments bundle, then shows the fragment under its class name as tag.
     */
    private void viewDCOffer(Offers offers) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putSerializable("offer_details", offers);
        dialogBundle.putSerializable("from_station_details_page", true);
        FragmentManager fm = getSupportFragmentManager();
        ActiveCouponDialogFragment mDialogFragment = new ActiveCouponDialogFragment();
        mDialogFragment.setArguments(dialogBundle);
        mDialogFragment.show(fm, ActiveCouponDialogFragment.class.getSimpleName());
    }


    /**
     * Parses the offer's expiry as day-month-year with dashes and reformats it as standalone
     * weekday, day and short month name in the default locale. Text that cannot be parsed leaves
     * expdate empty, and the dialog still opens.
     */
    private void viewOffer(boolean isLogin, Offers offers) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("cc dd MMM");
        String expdate = "";
        try {
            Date date = sdf.parse(offers.getExpiryDateTime());
            if (date != null) {
                expdate = sdf1.format(date);
            }
        } catch (ParseException ignore) {
        }
        // Refreshes the shared metadata fields from this offer, so the dialog shows this offer's
        // values and not those of whichever offer validateOffersList parsed last.
        getMetaDetails(offers);
        // Opens the offer's terms in a second dialog on top of the offer dialog.
        View.OnClickListener listener = v -> {
            OfferDialogUtils offerDialogUtils = new OfferDialogUtils();
            View view = offerDialogUtils.getTermsView(MplFuelStationDetailsActivity.this, offers);
            offerDialogUtils.setmAlertDialog(DialogUtils.showAlert(MplFuelStationDetailsActivity.this, view, null, null, null, null, null, null, true, R.style.alertDialogThemeCustom, true));
        };
        // The opt-in callback receives its own context and offer id, sends the opt-in request and
        // closes the station popup. The reply arrives as an OptinOffersAPIResponse event.
        OfferDialogUtils.OnItemClickListener itemClickListener = (intentContext, offerId) -> {
            getOptinOfferServiceCall((Activity) intentContext, offerId);
            genericDialog.dismiss();
        };

        OfferDialogUtils offerDialogUtils = new OfferDialogUtils();
        View view = offerDialogUtils.getOfferDialog(this, offerMessageList, showEndDate, optedIn, optedInType, loadedMsg, loadMsg, expdate, isLogin, null, 0, offerId, listener, itemClickListener);
        offerDialogUtils.setmAlertDialog(DialogUtils.showAlert(this, view, null, null, null, null, null, null, true, R.style.alertDialogThemeCustom, true));
    }


    /**
     * Does nothing when the response has no services. Otherwise it shows the list and appends the
     * services to the list instance the adapter already holds.
     */
    private void fillServiceList() {
        if (stationDetails != null && stationDetails.getServices() != null) {
            mServiceFacilityList.setVisibility(View.VISIBLE);
            mServicesList.addAll(stationDetails.getServices());
            mStationServicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns the raw hours with CommonUtils and hands them to the adapter. When there are no
     * fueling hours, the section label is hidden instead.
     */
    private void fillFuelingHours() {
        List<FuelingHours> fuelingHours = stationDetails.getFuelingHours();
        if (fuelingHours != null) {
            mFuelingHoursList = CommonUtils.fillFuelingHours(fuelingHours);
            mFuelHoursAdapter.setFuelingHours(mFuelingHoursList);
        } else
            lblFuelingHours.setVisibility(View.GONE);
    }

    /**
     * Works like fillFuelingHours, for the shop hours list and its label.
     */
    private void fillShoppingHours() {
        List<ShopHours> shoppingHours = stationDetails.getShopHours();
        if (shoppingHours != null) {
            mShopHoursList = CommonUtils.fillShoppingHours(shoppingHours);
            mShopHoursAdapter.setShopHours(mShopHoursList);
        } else
            lblShopHours.setVisibility(View.GONE);
    }

    /**
     * Loads the station details, and everything else on the screen follows from the response. Both
     * outcomes are handled on the callback: failures show an alert, and success fills the screen.
     */
    public void getStationDetailFromService(String siteId, double latitude, double longitude, String filter) {
        IServiceAPI serviceAPI;
        Call<Stations> mCall;
        String userId = PreferenceUtil.getInstance(mContext).getStringParam("USER_ID");
        String authToken = PreferenceUtil.getInstance(mContext).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Only UK users with a stored user id and token and an active session get the
        // session-header request with the user id and filter in the URL. Everyone else uses the
        // common headers and a URL without the filter.
        if (Utility.isProductTypeUk() && !"null".equals(userId) && !"null".equals(authToken) && !FirstFuelApplication.getInstance().isSessionExpired()) {
            serviceAPI = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(authToken));
            String url = UrlUtility.getFuelFinderStationDetailsUrlFilter(userId, siteId, latitude, longitude, filter);
            mCall = serviceAPI.getFuelStationDetails(url);
        } else {
            serviceAPI = UrlUtility.getServiceInstance(this, AppConstants.getCommonRequestHeaders());
            mCall = serviceAPI.getFuelStationDetails(UrlUtility.getFuelFinderStationDetailsUrl(siteId, latitude, longitude));
        }

        if (Utility.isNetworkAvailable(this)) {
            // The call is passed to the progress dialog helper together with false.
            Utility.showProgressDialog(this, mCall, false);
            mCall.enqueue(new Callback<Stations>() {
                @Override
                public void onFailure(@NonNull Call<Stations> call, @NonNull Throwable t) {
                    // A cancelled call ends quietly, without hiding the dialog or showing an
                    // alert.
                    if (call.isCanceled())
                        return;
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(MplFuelStationDetailsActivity.this, t.getMessage(), "FuelStationScreen");
                }

                @Override
                public void onResponse(@NonNull Call<Stations> call, @NonNull Response<Stations> response) {
                    try {
                        Utility.hideProgressDialog();
                        if (response.body() != null) {
                            Stations mResponse = response.body();
                            // The body's status code must be the string "200". Any other value
                            // shows the body's message as an alert.
                            if (mResponse.getStatusCode().equals("200")) {
                                AppLog.printLog("Stationdetails", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), mResponse.getResponseData());

                                if (mResponse.getResponseData().getStationDetails() != null) {
                                    stationDetails = mResponse.getResponseData().getStationDetails();
                                    // stationDetails must be stored before these two calls,
                                    // because both the popup check and initUI read it. The popup
                                    // is requested before the views are filled.
                                    isEligibleToShowOffersPopup();
                                    initUI(stationDetails);
                                } else {
                                    Utility.handleErrorForBaseResponseType(MplFuelStationDetailsActivity.this, response);
                                }
                            } else {
                                Utility.showAlertMessage(mContext, mResponse.getMessage());
                            }
                        } else {
                            Utility.handleErrorForBaseResponseType(MplFuelStationDetailsActivity.this, response);
                        }
                    } catch (Exception e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.exception_msg));
                    }
                }
            });
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }


    /**
     * Fills the screen from stationInfo (name, address, distance, phone) and from the response
     * (opening status, hours, services). It also wires the click targets and ends by syncing the
     * favourite star and the map marker.
     */
    private void initUI(StationDetails response) {
        TextView headerText = findViewById(R.id.header_text);
        String title = stationInfo.getSiteName().trim();
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 25 characters get wrap-content layout params with fixed left and
            // top margins, so a 30-character name is laid out differently from a 20-character one.
            if (title.length() > 25) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(100, 30, 0, 0);
                headerText.setLayoutParams(params);

            }
        }
        mBackBtn = findViewById(R.id.header_back_btn);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(this);

        MplButton btnGetDirection = findViewById(R.id.btnGetDirection);
        btnGetDirection.setOnClickListener(this);
        // Only the older layout has these clickable hours and services rows, which open separate
        // screens through onClick.
        if (!R2_19_ITEM) {
            RelativeLayout hoursLayout = findViewById(R.id.opening_hours_layout);
            hoursLayout.setOnClickListener(this);
            RelativeLayout fascilitiesLayout = findViewById(R.id.service_facilities_layout);
            fascilitiesLayout.setOnClickListener(this);
            TextView btnServices = findViewById(R.id.txtServices);
            btnServices.setOnClickListener(this);
        }


        TextView mobilePayLabel = findViewById(R.id.txtMobilePayEnabledInfo);
        mobilePayLabel.setTypeface(null, Typeface.BOLD);
        TextView stationName = findViewById(R.id.txtStationName);
        TextView stationAddress = findViewById(R.id.txtStationAddress);
        TextView stationCity = findViewById(R.id.txtStationCity);
        TextView mStationWorkingTime = findViewById(R.id.txtOpensNowTime);
        TextView mStationActiveTxt = findViewById(R.id.txtOpensNow);
        TextView stationDist = findViewById(R.id.txtStationDist);
        ImageView iv_station_details_info = findViewById(R.id.app_logo_iv);
        ImageView stationMobilePay = findViewById(R.id.ivWifi);

        if (stationInfo != null) {
            stationName.setText(stationInfo.getSiteName());
            stationMobilePay.setImageResource(stationInfo.getHasMobilePay() ? R.drawable.ic_mobile_pay_enabled : R.drawable.ic_no_mobile_pay);

            // Rounds to at most two decimals and drops trailing zeros: 3.456 becomes "3.46" and
            // 2.0 becomes "2". The unit code is lowercased and AppConstants.DOT is appended.
            DecimalFormat df = new DecimalFormat("#.##");
            stationDist.setVisibility(View.VISIBLE);
            // This branch blanks the distance when the location is unknown, the distance is 0 or
            // the unit code is missing. The other branch ignores checkLocationAccess.
            if (Utility.isProductTypeGermany() && Utility.isProductTypeBene()) {
                if (iv_station_details_info != null)
                    iv_station_details_info.setVisibility(View.VISIBLE);
                stationDist.setText((checkLocationAccess || stationInfo.getDistance() == 0 || stationInfo.getDistanceCode() == null ? "" : df.format(stationInfo.getDistance()) + " " + stationInfo.getDistanceCode().toLowerCase() + AppConstants.DOT));
            } else {
                stationDist.setText((stationInfo.getDistance() != 0 && stationInfo.getDistanceCode() != null) ? df.format(stationInfo.getDistance()) + " " + stationInfo.getDistanceCode().toLowerCase() + AppConstants.DOT : "");
            }
            // initUI runs only from a response that onNewIntent requested after it set myLocation,
            // so this block always runs. It replaces the text above with the distance computed
            // from the location, or with empty text when default coordinates were used or the
            // distance is not positive.
            if (myLocation != null) {
                float distanceFrmLocation = Utility.calculateDistance(myLocation, stationInfo);
                stationDist.setText((!checkLocationAccess && distanceFrmLocation > 0) ? df.format(distanceFrmLocation) + $InternalALPlugin.getStringNoDefaultValue(this, R.string.distance_metric) + AppConstants.DOT : "");
            }
            headerText.setText(Utility.updateHeaderTextWithEllip(stationInfo.getSiteName()));

            String stationAddrString = "";
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getAddressLine1())) {
                stationAddrString = stationAddrString + Utility.toTitleCase(stationInfo.getAddress().getAddressLine1().toLowerCase() + ", ");
            }
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getAddressLine2()) && !"null".equalsIgnoreCase(stationInfo.getAddress().getAddressLine2())) {
                stationAddrString = stationAddrString + Utility.toTitleCase(stationInfo.getAddress().getAddressLine2().toLowerCase() + ", ");
            }

            stationAddress.setText(stationAddrString);
            // Shows city and postcode separated by a space. When the postcode is missing, the city
            // alone is shown. When the city is missing, the text is left as is.
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getCityOrTown()) && !TextUtils.isEmpty(stationInfo.getAddress().getPostalOrZipCode())) {
                stationCity.setText(stationInfo.getAddress().getCityOrTown().trim() + " " + stationInfo.getAddress().getPostalOrZipCode());
            } else if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getCityOrTown())) {
                stationCity.setText(stationInfo.getAddress().getCityOrTown());
            }


            // The status is compared, ignoring case, with a resource text. On a match a colon is
            // appended and the current day's time is shown beside it.
            if (response.getOpeningHoursStatus().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.station_details_subtitle4))) {
                mStationActiveTxt.setText(response.getOpeningHoursStatus() + ":");
                mStationWorkingTime.setVisibility(View.VISIBLE);
                mStationWorkingTime.setText(!TextUtils.isEmpty(response.getCurrentDayOperationTime()) ? response.getCurrentDayOperationTime() : "");
            } else {
                mStationActiveTxt.setText(response.getOpeningHoursStatus());
                mStationWorkingTime.setVisibility(View.INVISIBLE);
            }
            mStationWorkingTime.setText(response.getCurrentDayOperationTime());
            mStationWorkingTime.setVisibility(View.VISIBLE);

            if (R2_19_ITEM) {
                RelativeLayout mCallLayout = findViewById(R.id.call_layout);
                View mCallDivider = findViewById(R.id.call_divider);
                TextView mPhoneNumberTextView = findViewById(R.id.phoneNumberTextView);
                mCallLayout.setOnClickListener(this);

                mShopFuelLyt = findViewById(R.id.shop_fuel_hours_lyt);
                mShopHoursDivider = findViewById(R.id.dividerShopHours);
                // The call row and its divider are made visible only when the station address has
                // a phone number. Otherwise they keep the visibility set in the layout.
                if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getPhone())) {
                    mCallDivider.setVisibility(View.VISIBLE);
                    mCallLayout.setVisibility(View.VISIBLE);
                    mPhoneNumberTextView.setText(stationInfo.getAddress().getPhone());
                }

                // mShopFuelLyt and mShopHoursDivider must be found first, because
                // initShopFuelHoursUI makes them visible.
                initShopFuelHoursUI();
                initServicesListUI();
            }
            // Off unless the configuration enables it. Guests with an expired session get the
            // favourite row hidden. Logged-in users get the star wired to onClick, with its
            // initial state taken from the intent's station.
            if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                    RelativeLayout favorateLayout = findViewById(R.id.favorate_layout);
                    favorateLayout.setVisibility(View.VISIBLE);
                    favorateImg = findViewById(R.id.favorate_img);
                    favorateImg.setVisibility(View.VISIBLE);
                    favorateLayout.setOnClickListener(this);
                    favorateImg.setOnClickListener(this);
                    favorateImgDesc = findViewById(R.id.favorate_img_desc);
                    if (stationList != null) {
                        isFavorateBtnEnable = stationList.isPreferred();
                        enableDisableStar(isFavorateBtnEnable);
                    }
                } else {
                    RelativeLayout favorateLayout = findViewById(R.id.favorate_layout);
                    favorateLayout.setVisibility(View.GONE);
                }
            }
        }

        // Runs even when stationInfo is null, so the label always falls back to the text for no
        // mobile pay.
        mobilePayLabel.setText((stationInfo != null && stationInfo.getHasMobilePay()) ? $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_details_subtitle1) : $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_details_subtitle2));

        // For UK, only the field matching the station's mobile-pay flag is replaced, choosing the
        // favourite variant from isFavorateBtnEnable.
        if (Utility.isProductTypeUk()) {
            if (stationInfo.getHasMobilePay()) {
                mMarkerWithWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price);
            } else {
                mMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price);
            }
        }

        mCallLegalCopyText = findViewById(R.id.call_subtextView);
        // Only Norway overrides the legal text under the call row. Other products keep the
        // layout's text.
        if (Utility.isProductTypeNorway()) {
            mCallLegalCopyText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_call_subtitle3));
        }
        // Syncs the star and redraws the marker once the data is in. The move to the saved screen
        // happens only when a successful save has set isFavorateBtnClicked.
        handleFavorateStationResponseSuccess();
    }

    /**
     * Shows a confirmation with the site name and phone number, and only when both are present.
     * Confirming sends ACTION_DIAL, which opens the dialer with the number filled in. A failure,
     * for example having no app to handle it, is only logged.
     */
    private void launchCallPopUp() {
        final TextView messageTV = new TextView(this);
        if (stationInfo != null && stationInfo.getSiteName() != null && stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getPhone())) {
            messageTV.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.info_call_alert, $InternalALPlugin.getStringNoDefaultValue(this, R.string.help_section_call_category), stationInfo.getSiteName(), stationInfo.getAddress().getPhone()));
            messageTV.setTextColor(ContextCompat.getColor(this, R.color.alert_info_80));
            messageTV.setPadding(50, 50, 50, 0);

            DialogInterface.OnClickListener listener = (dialog, which) -> {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + stationInfo.getAddress().getPhone()));
                    startActivity(callIntent);
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            };
            DialogUtils.showAlert(this, messageTV, null, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.help_call_btn4), listener, $InternalALPlugin.getStringNoDefaultValue(this, R.string.cancel_caps), null, false, R.style.alertDialogThemeCustom, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The filter flag and RESULT_OK are set before super, so the calling screen sees them when
        // it resumes.
        FirstFuelApplication.getInstance().setApplyStationFilter(true);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Both hours lists get layout managers that refuse vertical scrolling, with nested scrolling
     * off, so the rows follow the screen's own scrolling.
     */
    private void initShopFuelHoursUI() {
        lblFuelingHours = findViewById(R.id.lblFuelingHours);
        RecyclerView mFuelingHoursRecyclerView = findViewById(R.id.rvHours);
        mFuelingHoursRecyclerView.setNestedScrollingEnabled(false);
        CustomLayoutManager layoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        lblShopHours = findViewById(R.id.lblShopHours);
        RecyclerView mShopHoursRecyclerView = findViewById(R.id.rvShopHours);
        mShopHoursRecyclerView.setNestedScrollingEnabled(false);
        final CustomLayoutManager manager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapters are created with the current day key so they can mark today's row. They
        // must exist before the fill methods run, because those call the adapters' setters.
        if (stationDetails != null) {
            mFuelHoursAdapter = new FuelHoursAdapter(this, mFuelingHoursList, stationDetails.getCurrentDayKeyName());
            mFuelingHoursRecyclerView.setAdapter(mFuelHoursAdapter);
            mFuelingHoursRecyclerView.setLayoutManager(layoutManager);

            mShopFuelLyt.setVisibility(View.VISIBLE);
            mShopHoursDivider.setVisibility(View.VISIBLE);
            mShopHoursAdapter = new ShopHoursAdapter(this, mShopHoursList, stationDetails.getCurrentDayKeyName());
            mShopHoursRecyclerView.setLayoutManager(manager);
            mShopHoursRecyclerView.setAdapter(mShopHoursAdapter);
            fillFuelingHours();
            fillShoppingHours();
        }
    }

    /**
     * set the UI for services
     */
    private void initServicesListUI() {
        // Sets up the services list with a vertical layout manager and an adapter over
        // mServicesList, and fills it in the same step.
        mServiceFacilityList = findViewById(R.id.rvServices);
        mServiceFacilityList.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mServiceFacilityList.setLayoutManager(mLinearLayoutManager);
        mStationServicesAdapter = new StationServicesAdapter(this, mServicesList);
        mServiceFacilityList.setAdapter(mStationServicesAdapter);
        fillServiceList();
    }

    /**
     * Click listener for the views
     */
    @Override
    public void onClick(View view) {
        // Directions: the analytics event is logged only when a user id is stored. The Bene
        // product also posts a mWise event named with the station.
        int id = view.getId();
        if (id == R.id.btnGetDirection) {
            if (!PreferenceUtil.getInstance(this).getStringParam("USER_ID").equals("null")) {
                AnalyticsTracker.get().getDirectionBtn(stationDetails.getSiteName());
            }
            if (Utility.isProductTypeBene()) {
                List<EventDataList> eventDataLists = CommonUtils.getEventList();
                eventDataLists.add(new EventDataList("Station", stationInfo.getSiteName()));
                MWiseTask.updateEvents("FuelFinderStationGetDirection", new EventPostRequest(PreferenceUtil.getInstance(this).getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), eventDataLists));
            }
            double destLat = stationInfo.getLatitude();
            double destLong = stationInfo.getLongitude();
            // Norway sends a geo URI that searches for the destination coordinates, for example
            // "geo:0,0?q=51.5,-0.1", through a system chooser. Other products pass a "saddr="
            // string with the current location to CommonUtils.showMapChooser.
            if (Utility.isProductTypeNorway()) {
                Uri intentUri = Uri.parse("geo:0,0?q=" + destLat + "," + destLong);
                Intent intentMap = new Intent(Intent.ACTION_VIEW, intentUri);
                Intent intentChooser = Intent.createChooser(intentMap, "      ");
                startActivity(intentChooser);
            } else {
                String myLocString = myLocation != null ? "saddr=" + myLocation.getLatitude() + ", " + myLocation.getLongitude() : "saddr=";
                CommonUtils.showMapChooser(this, myLocString, destLat, destLong);
            }
        } else if (id == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mBackBtn);
            onBackPressed();
        } else if (id == R.id.opening_hours_layout) {
            // The hours and services screens both receive stationDetails under the "services" key,
            // and both slide up using the same animations.
            Intent desIntent = new Intent(this, MplStationHoursActivity.class);
            if (stationInfo != null) {
                desIntent.putExtra("services", stationDetails);
            }
            startActivity(desIntent);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (id == R.id.service_facilities_layout || id == R.id.txtServices) {
            Intent desIntent = new Intent(this, MplStationServicesActivity.class);
            if (stationInfo != null) {
                desIntent.putExtra("services", stationDetails);
            }
            startActivity(desIntent);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (id == R.id.call_layout) {
            launchCallPopUp();
        } else if (id == R.id.favorate_layout || id == R.id.favorate_img) {
            updateFavorateStation();
        }
    }

    /**
     * Sends the whole stationDetails, with its preferred flag already set to the new value, to the
     * favourite-station endpoint. The local flag flips only once the server answers successfully.
     */
    private void updateFavorateStation() {
        stationDetails.setPreferred(!isFavorateBtnEnable);
        boolean favVal = !isFavorateBtnEnable;
        // favVal is always the negation of the flag, so this condition always holds, and the
        // application is told a station list refresh is needed before the request is sent.
        if (isFavorateBtnEnable != favVal) {
            FirstFuelApplication.getInstance().setmStationUpdateNeeded(true);
        }
        String userId = PreferenceUtil.getInstance(this).getStringParam("USER_ID");
        IServiceAPI mApiService = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN")));
        // Without a stored user id, no request is made and the user is asked to log in instead.
        if (!TextUtils.isEmpty(userId) && !userId.equals("null")) {
            Call<BaseResponse> mCall = mApiService.updateFavorateStationServiceCall(stationDetails, UrlUtility.getFavorateStationUrl(userId));
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(this, mCall, false);
                mCall.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (call.isCanceled()) return;
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplFuelStationDetailsActivity.this, t.getMessage(), "FuelStationScreen");
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        // A response to a cancelled call is ignored, so the flag and star stay as
                        // they were.
                        if (call.isCanceled()) return;
                        Utility.hideSoftKeyboard(MplFuelStationDetailsActivity.this);
                        Utility.hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            // Flipping the flag and then setting isFavorateBtnClicked lets
                            // handleFavorateStationResponseSuccess update the star and marker and
                            // decide whether to show the saved screen.
                            isFavorateBtnEnable = !isFavorateBtnEnable;
                            AnalyticsTracker.get().saveStation(isFavorateBtnEnable, stationDetails.getSiteName());
                            isFavorateBtnClicked = true;
                            handleFavorateStationResponseSuccess();
                        } else {
                            Utility.handleErrorForBaseResponseType(MplFuelStationDetailsActivity.this, response);
                        }
                    }
                });
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        } else {
            showLoginDialog();
        }
    }

    /**
     * Updates the star and clears the map, then redraws the marker after 500 ms with the drawable
     * matching the new state. The saved screen is shown only once per install, for existing
     * customers, right after a successful save.
     */
    private void handleFavorateStationResponseSuccess() {
        enableDisableStar(isFavorateBtnEnable);
        if (mMap != null)
            mMap.clear();
        new Handler().postDelayed(this::showOnMap, 500);
        if (isFavorateBtnClicked && !PreferenceUtil.getInstance(this).getBooleanParam("STATION_SAVED") && PreferenceUtil.getInstance(this).getBooleanParam("EXISTING_CUSTOMER")) {
            isFavorateBtnClicked = false;
            navigateToStationSavedScreen();
        }
    }

    /**
     * Opens the confirmation screen, tagging this screen as its source, and finishes this one, so
     * back does not return here.
     */
    private void navigateToStationSavedScreen() {
        startActivity(new Intent(this, MplPayPalSuccessfullyActivity.class).putExtra("source_screen", MplFuelStationDetailsActivity.class.getSimpleName()));
        finish();
    }

    /**
     * Confirming the dialog closes it and opens the login screen. This screen stays below it in
     * the back stack.
     */
    private void showLoginDialog() {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            Intent in = new Intent(this, MplLoginActivity.class);
            startActivity(in);
        };
        DialogUtils.showAlert(this, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_alert_message), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), listener, null, null, R.style.alertDialogThemeCustom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Raises the stored visit counter by one and keeps the new value for the offer popup
        // check. For example, a stored 4 becomes 5. The launch intent is handled by calling
        // onNewIntent directly.
        super.onCreate(savedInstanceState);

        mContext = this;
        if (R2_19_ITEM)
            setContentView(R.layout.activity_mpl_fuel_station_details);
        else
            setContentView(R.layout.activity_mpl_fuel_station_details_old);

        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        int visitCount = 0;
        if (PreferenceUtil.getInstance(this).hasKeyParam("Station offers visit count")) {
            visitCount = PreferenceUtil.getInstance(this).getIntParam("Station offers visit count");
        }
        ++visitCount;
        offerPopUpVisitCount = visitCount;
        PreferenceUtil.getInstance(this).saveIntParam("Station offers visit count", visitCount);
        ImageView logoImg = findViewById(R.id.esso_logo);
        if (logoImg != null) {
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                logoImg.setVisibility(View.VISIBLE);
            }
        }

        View divider = findViewById(R.id.dividerHours);
        if (Utility.isProductTypeUk() && divider != null) {
            divider.setVisibility(View.GONE);
        }

        // getMapAsync makes onMapReady run once the map is ready. mMapView is used without a null
        // check here and in every lifecycle method.
        mMapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mMapView.getMapAsync(this);
        try {
            // Germany and Bene use the filled marker drawables. Failures while creating the
            // descriptors are only logged, which leaves the fields null.
            mMarkerWithWifi = BitmapDescriptorFactory.fromResource(Utility.isProductTypeGermany() || Utility.isProductTypeBene() ? R.drawable.marker_mobile_pay_fill : R.drawable.marker_mobile_pay);

            mMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(Utility.isProductTypeGermany() || Utility.isProductTypeBene() ? R.drawable.marker_no_mobile_pay_fill : R.drawable.marker_no_mobile_pay);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Android does not call onNewIntent for the launching intent, so it is called here to read
        // the extras and start the details request.
        onNewIntent(getIntent());
        CommonUtils.updateMWise(this, "FuelFinderStationsTime", null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through $InternalALPlugin.wrap before it is attached.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The inflation call is passed to $InternalALPlugin first. The view the activity returns
        // still comes from super.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Disables the map gestures and places the station marker after a short delay.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A fixed preview: the my-location button and every gesture are disabled. The marker is
        // drawn after a 500 ms delay, and showOnMap only draws once stationInfo is also set.
        mMap = googleMap;
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        new Handler().postDelayed(this::showOnMap, 500);
    }

    /**
     * Builds the station marker. For the four listed products, a station with a first product
     * price gets a price bubble whose background depends on mobile pay, favourite state and
     * product. Without a price a static drawable is used. Other products use the two cached
     * descriptors.
     */
    private void showOnMap() {

        BitmapDescriptor icon = null;

        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {

            if (stationInfo != null && stationInfo.getProductsDetails() != null && !stationInfo.getProductsDetails().isEmpty() && !TextUtils.isEmpty(stationInfo.getProductsDetails().get(0).getUnitPrice())) {
                String price = stationInfo.getProductsDetails().get(0).getUnitPrice();
                View markerViewWithPrice = getMarkerViewWithPrice();
                ViewGroup mapMarkerRootView = markerViewWithPrice.findViewById(R.id.mapMarkerRootView);

                if (stationInfo.getHasMobilePay()) {
                    if (Utility.isProductTypeGermany() || Utility.isProductTypeBene())
                        mapMarkerRootView.setBackground(ContextCompat.getDrawable(markerViewWithPrice.getContext(), (isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price_fill)));
                    else
                        mapMarkerRootView.setBackground(ContextCompat.getDrawable(markerViewWithPrice.getContext(), (isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price)));
                } else {
                    if (Utility.isProductTypeGermany() || Utility.isProductTypeBene())
                        mapMarkerRootView.setBackground(ContextCompat.getDrawable(markerViewWithPrice.getContext(), (isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price_fill)));
                    else
                        mapMarkerRootView.setBackground(ContextCompat.getDrawable(markerViewWithPrice.getContext(), (isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price)));
                }

                TextView mPriceTV = markerViewWithPrice.findViewById(R.id.markerPriceTV);
                setTextView(mPriceTV);
                // A price with more than two decimals has its last digit moved to a separate
                // suffix view. "1.459" shows "1.45" with suffix "9", while "1.45" is shown whole.
                if (price.contains(".") && price.split("\\.").length > 0 && price.split("\\.")[1].length() > 2) {
                    mPriceTV.setText(price.substring(0, price.length() - 1));
                    TextView mPriceSuffixTV = markerViewWithPrice.findViewById(R.id.markerPriceSuffixTV);
                    setTextView(mPriceSuffixTV);
                    mPriceSuffixTV.setText(price.substring(price.length() - 1));
                } else {
                    mPriceTV.setText(price);
                }
                TextView mCurrencyTV = markerViewWithPrice.findViewById(R.id.markerCurrencyTV);
                setTextView(mCurrencyTV);
                // The reused marker view, with white texts, is rendered into a bitmap descriptor
                // for the marker.
                icon = Utility.getMarkerFromView(markerViewWithPrice);
            } else {
                icon = stationInfo != null && stationInfo.getHasMobilePay() ? (Utility.isProductTypeGermany() || Utility.isProductTypeBene() ? BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_fill : R.drawable.marker_mobile_pay_fill) : BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price)) : (Utility.isProductTypeGermany() || Utility.isProductTypeBene() ? BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_fill : R.drawable.marker_no_mobile_pay_fill) : BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price));
            }
        } else {
            icon = stationInfo != null && stationInfo.getHasMobilePay() ? mMarkerWithWifi : mMarkerWithoutWifi;
        }
        // Draws only when both the map and the station exist. The marker is flat and anchored at
        // (0.75, 0.5), and the camera jumps to it at zoom 14.
        if (stationInfo != null && mMap != null) {
            LatLng mLatLng = new LatLng(stationInfo.getLatitude(), stationInfo.getLongitude());
            mMap.addMarker(new MarkerOptions().flat(true).icon(icon).anchor(0.75f, 0.5f).position(mLatLng));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14.0F));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the station and the optional location from the extras. The details request is made
        // only when the station has a site id. A null intent finishes the screen with the back
        // animation.
        if (intent != null) {
            stationInfo = (StationList) intent.getSerializableExtra("site_data");
            if (intent.hasExtra("my_location")) {
                myLocation = intent.getParcelableExtra("my_location");
            }
            String filter = "";
            if (intent.hasExtra("filter")) {
                // The filter is read from getIntent(), not from the intent parameter.
                filter = getIntent().getStringExtra("filter");
            }
            stationList = stationInfo;
            if (myLocation == null) { // If Loction is unknown
                // Without a location, the default latitude and longitude string resources are
                // parsed as doubles, so the request always carries coordinates.
                checkLocationAccess = true;
                //----If location unknown, is set to default value----//
                double latitude = Double.parseDouble($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.default_latitude));
                double longitude = Double.parseDouble($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.default_longitude));
                myLocation = new Location("");
                myLocation.setLongitude(longitude);
                myLocation.setLatitude(latitude);
            }
            if (stationInfo != null && stationInfo.getSiteId() != null)
                getStationDetailFromService(stationInfo.getSiteId(), myLocation.getLatitude(), myLocation.getLongitude(), filter);
        } else {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Inflates the price marker layout only on first use, without a parent, and returns the same
     * instance afterwards.
     */
    private View getMarkerViewWithPrice() {
        if (markerViewWithPrice == null) {
            markerViewWithPrice = LayoutInflater.from(this).inflate(R.layout.map_marker_with_price_item, null);
        }
        return markerViewWithPrice;
    }

    private void setTextView(TextView mTextView) {
        mTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onPause() {
        // The map fragment is paused before super.onPause(), the reverse of the order used in
        // onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map's state is kept in its own nested bundle under MAP_VIEW_BUNDLE_KEY. The bundle
        // is created only when none is stored there yet.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }

        mMapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Event subscription lasts from onStart to onStop. Loyalty replies that arrive while the
        // screen is stopped are not delivered to this activity.
        EventDispatcher.register(this);
        mMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventDispatcher.unregister(this);
        mMapView.onStop();
    }
}
