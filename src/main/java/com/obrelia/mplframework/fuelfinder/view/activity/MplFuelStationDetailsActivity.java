/*
 * Shows the details of one fuel station. onCreate counts the visit and passes the launch intent to
 * onNewIntent. That method reads the StationList extra, asks MplFuelStationDetailsViewModel for
 * full details and observes the LiveData results, whose success path stores the
 * StationDetailsModel, checks the offers popup and builds the screen in initUI. A map fragment
 * shows one marker for the station, redrawn after a 500 ms delay when the map is ready or the
 * saved state changes. Tapping the star sends the toggled preferred flag through the view model.
 * Loyalty offer responses arrive as event-bus events only while the activity is started.
 */
package com.obrelia.mplframework.fuelfinder.view.activity;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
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
import com.obrelia.mplframework.activity.MplCoreActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplPayPalSuccessfullyActivity;
import com.obrelia.mplframework.activity.MplStationHoursActivity;
import com.obrelia.mplframework.activity.MplStationServicesActivity;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.FuelHoursAdapter;
import com.obrelia.mplframework.adapter.ShopHoursAdapter;
import com.obrelia.mplframework.adapter.StationServicesAdapter;
import com.obrelia.mplframework.dialog.ActiveCouponDialogFragment;
import com.obrelia.mplframework.dialog.GenericDialog;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.fuelfinder.model.Services;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.fuelfinder.model.Stations;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel;
import com.obrelia.mplframework.fuelfinder.viewmodel.MplFuelStationDetailsViewModel;
import com.obrelia.mplframework.model.promotionalsite.AssociatedOffers;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.OfferDialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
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

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Implements View.OnClickListener so a single onClick routes taps by view id, and
 * OnMapReadyCallback so the getMapAsync call in onCreate hands the GoogleMap to onMapReady.
 */
public class MplFuelStationDetailsActivity extends MplCoreActivity implements View.OnClickListener, OnMapReadyCallback {

    private ImageView favorateImg;
    private TextView favorateImgDesc;
    /**
     * Saved state of the station as shown by the star. initUI seeds it from
     * stationInfo.isPreferred(), and it flips only when the update request succeeds. showOnMap and
     * initUI also read it to choose the favourite variants of the marker drawables.
     */
    private boolean isFavorateBtnEnable;
    private ImageButton mBackBtn;
    protected TextView mCallLegalCopyText;
    private Context mContext;
    /**
     * Stays null until onMapReady runs. showOnMap and handleFavorateStationResponseSuccess check
     * it before touching the map.
     */
    private GoogleMap mMap;
    private SupportMapFragment mMapView;
    private MplFuelStationDetailsViewModel mplFuelStationDetailsViewModel;
    /**
     * Marker icons loaded in onCreate by product type and replaced for the UK in initUI. showOnMap
     * reads them only for product types outside the four it tests.
     */
    private BitmapDescriptor mMarkerWithWifi;
    private BitmapDescriptor mMarkerWithoutWifi;
    /**
     * Inflated once by getMarkerViewWithPrice and reused, so each redraw overwrites this same
     * view's background and texts before it becomes an icon.
     */
    private View markerViewWithPrice;
    private LinearLayout mShopFuelLyt;
    private View mShopHoursDivider;
    /**
     * Taken from the my_location extra, or set to the default coordinates from resources when that
     * extra is absent.
     */
    private Location myLocation = null;
    private FuelHoursAdapter mFuelHoursAdapter;
    private ShopHoursAdapter mShopHoursAdapter;
    private TextView lblFuelingHours, lblShopHours;
    /**
     * Key of the nested bundle that onSaveInstanceState hands to the map fragment.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Station summary read from the site_data extra in onNewIntent. Name, address, phone,
     * coordinates, mobile-pay flag and price all come from here rather than from
     * stationDetailsModel.
     */
    private StationList stationInfo;
    private RecyclerView mServiceFacilityList;
    private StationServicesAdapter mStationServicesAdapter;
    /**
     * Replaced by the offer list of a non-empty EarnOffersAPIResponse and scanned by
     * validateOffersList.
     */
    private List<Offers> mOffersList = new ArrayList<>();
    /**
     * Latest non-null result of the details request. The opening status, hours, services,
     * associated offers and the preferred flag sent on save come from it.
     */
    private StationDetailsModel stationDetailsModel;
    /**
     * These lists are handed to their adapters. mServicesList is appended in place, while the two
     * hours lists are swapped for new lists that are pushed to the adapters again.
     */
    private ArrayList<Services> mServicesList = new ArrayList<>();
    private ArrayList<FuelingHours> mFuelingHoursList = new ArrayList<>();
    private ArrayList<ShopHours> mShopHoursList = new ArrayList<>();
    private final boolean R2_19_ITEM = true;
    /**
     * Number of this visit, taken from the persisted counter in onCreate.
     * isEligibleToShowOffersPopup tests it against the configured interval.
     */
    private int offerPopUpVisitCount;
    /**
     * Set on each successful save update and cleared just before navigating, so one successful tap
     * can trigger the saved-station screen at most once.
     */
    private boolean isFavoriteBtnClicked = false;
    /**
     * True when onNewIntent fell back to the default coordinates. The distance text is then left
     * blank rather than measured from that default point.
     */
    private boolean checkLocationAccess = false;
    /**
     * Offer popup built by showOfferPopup. The opt-in listener in viewOffer dismisses it, so
     * viewOffer relies on this being set first.
     */
    private GenericDialog genericDialog;
    /**
     * Filled by getMetaDetails from an offer's metadata and read by viewOffer. They are not reset
     * between offers, so a key missing from one offer keeps the value from an earlier one.
     */
    private String offerId, showEndDate, optedIn, optedInType;
    private List<String> offerMessageList;
    /**
     * Start as empty strings so that getMetaDetails can detect a missing message with isEmpty and
     * fall back to the resource text.
     */
    private String loadMsg = "", loadedMsg = "";
    /**
     * Guards getUpdateStationDetailResponse so the save observers are added once per activity
     * instance.
     */
    private boolean isUpdateObserverRegistered = false;

    /**
     * Runs on the main thread while the activity is registered between onStart and onStop. Only a
     * non-empty offer list replaces mOffersList and triggers validateOffersList. Any other
     * response just hides the progress dialog, so no offer popup follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EarnOffersAPIResponse offerResponse) {
        Utility.hideProgressDialog();
        if (offerResponse.getApiResponse() != null && offerResponse.getApiResponse().getResponseData() != null && offerResponse.getApiResponse().getResponseData().getOffers() != null && !offerResponse.getApiResponse().getResponseData().getOffers().isEmpty()) {
            mOffersList = offerResponse.getApiResponse().getResponseData().getOffers();
            validateOffersList();
        }
    }

    /**
     * Outcome of the opt-in request made from the offer dialog. Response data marks the coupon
     * status as changed app-wide. A response without data goes to the shared error handler, and a
     * bare exception message shows the network alert. When both the response and the message are
     * null, only the progress dialog is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptinOffersAPIResponse offerResponse) {
        Utility.hideProgressDialog();
        if (offerResponse.getApiResponse() != null && offerResponse.getApiResponse().getResponseData() != null) {
            //Updating the offer status
            FirstFuelApplication.getInstance().setCouponStatusUpdated(true);
        } else if (offerResponse.getApiResponse() != null) {
            Utility.handleErrorResponse(this, offerResponse.getApiResponse());
        } else if (offerResponse.getExceptionMessage() != null) {
            Utility.showNetworkFailureAlertMessage(this);
        }
    }

    /**
     * Method to set Favorate Star icon based on favorate info.
     *
     * @param flag , if TRUE then shows the Station as saved, else as not saved
     */
    private void enableDisableStar(boolean flag) {
        if (flag) {
            favorateImg.setImageResource(R.drawable.star_selected);
            favorateImgDesc.setTextColor(ContextCompat.getColor(this, R.color.consent_red));
            // favorateImg and favorateImgDesc are looked up in initUI only when the save feature
            // is on and the session is valid. Every call path reaches this method after that
            // lookup.
            $InternalALPlugin.setText(favorateImgDesc, R.string.saved_txt);
        } else {
            favorateImg.setImageResource(R.drawable.star_unselected);
            favorateImgDesc.setTextColor(ContextCompat.getColor(this, R.color.info_70));
            $InternalALPlugin.setText(favorateImgDesc, R.string.save);
        }
    }

    private void fillFuelingHours() {
        // Needs stationDetailsModel and mFuelHoursAdapter, which initShopFuelHoursUI creates
        // before calling it. CommonUtils.fillFuelingHours turns the raw entries into the list the
        // adapter shows. A null list only hides the label, and the adapter keeps the rows it
        // already had.
        List<FuelingHours> fuelingHours = stationDetailsModel.getFuelingHours();
        if (fuelingHours != null) {
            mFuelingHoursList = CommonUtils.fillFuelingHours(fuelingHours);
            mFuelHoursAdapter.setFuelingHours(mFuelingHoursList);
        } else {
            lblFuelingHours.setVisibility(View.GONE);
        }

    }

    private void fillServiceList() {

        // Nothing is shown for a missing model or service list, and the RecyclerView keeps
        // whatever visibility the layout gives it.
        if (stationDetailsModel == null || stationDetailsModel.getServices() == null) {
            return;
        }

        mServiceFacilityList.setVisibility(View.VISIBLE);
        // Appends to the same list object the adapter was built with in initServicesListUI, so
        // notifyDataSetChanged is enough to show the new rows.
        mServicesList.addAll(stationDetailsModel.getServices());
        mStationServicesAdapter.notifyDataSetChanged();

    }

    private void fillShoppingHours() {
        // Same pattern as fillFuelingHours. The converted list replaces mShopHoursList, and a null
        // list only hides the shop-hours label.
        List<ShopHours> shopHours = stationDetailsModel.getShopHours();
        if (shopHours != null) {
            mShopHoursList = CommonUtils.fillShoppingHours(shopHours);
            mShopHoursAdapter.setShopHours(mShopHoursList);
        } else {
            lblShopHours.setVisibility(View.GONE);
        }

    }

    private String firstCharToUpperCase(String str) {
        // Capitalises only the first character and lowercases the rest. For example, "nORTH"
        // becomes "North". Null and empty strings come back unchanged.
        return ((str == null) || (str.isEmpty())) ? str
                : str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    private void getDetailStationListResponse() {
        // Observers use this activity as lifecycle owner, so they receive values only while it is
        // at least started. A value posted before registration is still delivered once they
        // attach.
        mplFuelStationDetailsViewModel.getStationDetailsResponseLiveData().observe(this, new Observer<StationDetailsModel>() {
            @Override
            public void onChanged(StationDetailsModel stationDetailsModel) {
                // A null details value is ignored. The screen stays as it was, and this path does
                // not hide the progress dialog.
                if (stationDetailsModel != null) {
                    // The field is set before both calls below, because the offers check and the
                    // later popup read stationDetailsModel from the field rather than from this
                    // parameter.
                    MplFuelStationDetailsActivity.this.stationDetailsModel = stationDetailsModel;
                    isEligibleToShowOffersPopup();
                    initUI(MplFuelStationDetailsActivity.this.stationDetailsModel);
                }
            }
        });

        // A connection-level failure posts a string. The string itself is ignored, the progress
        // dialog is closed and the generic network alert is shown.
        mplFuelStationDetailsViewModel.getErrorResponseLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplFuelStationDetailsActivity.this);
            }
        });

        mplFuelStationDetailsViewModel.getFailureResponseLiveData().observe(this, new Observer<Response<Stations>>() {
            @Override
            public void onChanged(Response<Stations> baseResponseResponse) {
                // An unsuccessful HTTP response goes to the shared base-response error handler,
                // which decides what to show.
                Utility.handleErrorForBaseResponseType(MplFuelStationDetailsActivity.this, baseResponseResponse);
            }
        });

        mplFuelStationDetailsViewModel.getErrorCodeResponseLiveData().observe(this, new Observer<Response<Stations>>() {
            @Override
            public void onChanged(Response<Stations> baseResponseResponse) {
                // Response.message() is the HTTP status message of the Retrofit response, shown as
                // the alert text.
                Utility.showAlertMessage(mContext, baseResponseResponse.message());
            }
        });
    }
    private void getEarnedOffersServiceCall() {
        // Both values are stored as the literal text "null" when absent. The call is skipped only
        // when both are "null", so a user id with no token still goes ahead.
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String stringAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        final String nullKey = "null";
        if (nullKey.equals(userId) && nullKey.equals(stringAuthToken)) {
            return;
        }
        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            // The shared AppSessionHeaders singleton gets the token and the card masking key
            // first, because the loyalty call receives that same instance.
            AppSessionHeaders.getInstance().setAuthToken(stringAuthToken);
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            // No value is returned here. The result arrives later as an EarnOffersAPIResponse in
            // onEvent, which may lead to the offer popup.
            LoyaltyProvider.INSTANCE.showEarnOffers(MplFuelStationDetailsActivity.this, userId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(MplFuelStationDetailsActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    private View getMarkerViewWithPrice() {
        if (markerViewWithPrice == null) {
            // Inflated without a parent, so the view is never attached to the activity's
            // hierarchy. It only serves as the source for the marker icon.
            markerViewWithPrice = LayoutInflater.from(this).inflate(R.layout.map_marker_with_price_item, null);
        }
        return markerViewWithPrice;
    }

    private void getMetaDetails(Offers offers) {
        // To set offerId and show_end Date
        List<MetadataResponse> metadataResponseList = offers.getMetadata();
        // Each entry is matched against every key independently. Only "offerId" is compared
        // case-insensitively, and all other names must match exactly. A later entry with the same
        // name overwrites an earlier one.
        for (MetadataResponse metadata : metadataResponseList) {
            if (metadata.getName().equalsIgnoreCase("offerId")) {
                offerId = metadata.getValue();
            }
            //set END DATE
            if (metadata.getName().equals("showEndDate")) {
                showEndDate = metadata.getValue();
            }

            //set optin value
            if (metadata.getName().equals("optedIn")) {
                optedIn = metadata.getValue();
            }

            //set optin type
            if (metadata.getName().equals("optInType")) {
                optedInType = metadata.getValue();
            }

            //get load Message
            if (metadata.getName().equals("optInMessage")) {
                loadMsg = metadata.getValue();
            }
            // Checked after every entry. With no optInMessage entry and an empty loadMsg, the
            // resource text fills it. A later optInMessage entry still overwrites that default.
            if (loadMsg.isEmpty()) {
                loadMsg = $InternalALPlugin.getStringNoDefaultValue(this, R.string.offer_loadcard_btn);
            }

            //get loaded Message
            if (metadata.getName().equals("optedInMessage")) {
                loadedMsg = metadata.getValue();
            }
            // Same fallback as loadMsg, using the loaded-button text from resources when no
            // optedInMessage value has been seen.
            if (loadedMsg.isEmpty()) {
                loadedMsg = $InternalALPlugin.getStringNoDefaultValue(this, R.string.offer_loaded_btn);
            }

            //set offermessage
            if (metadata.getName().equals("offerMessage")) {
                // A list-valued entry. viewOffer passes it to the offer dialog as its message
                // lines.
                offerMessageList = metadata.getValueAsList();
            }
        }
    }

    /**
     * Same login check and header setup as getEarnedOffersServiceCall, but the network check,
     * progress dialog and alert use the given ctx. The result arrives as an OptinOffersAPIResponse
     * in onEvent.
     */
    private void getOptinOfferServiceCall(Activity ctx, String eventOfferID) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String stringAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        final String nullKey = "null";
        if (nullKey.equals(userId) && nullKey.equals(stringAuthToken)) {
            return;
        }
        if (Utility.isNetworkAvailable(ctx)) {
            Utility.showProgressDialog(ctx);
            AppSessionHeaders.getInstance().setAuthToken(stringAuthToken);
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            LoyaltyProvider.INSTANCE.getOptinOffers(ctx, userId, true, eventOfferID, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(ctx, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    private void getUpdateStationDetailResponse() {
        // Fires once the save request succeeds. The request carried the opposite of
        // isFavorateBtnEnable, so flipping the flag here brings the UI in line with the server.
        // Analytics then records the new state.
        mplFuelStationDetailsViewModel.updateStationDetailsResponseLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                Utility.hideSoftKeyboard(MplFuelStationDetailsActivity.this);
                isFavorateBtnEnable = !isFavorateBtnEnable;
                AnalyticsTracker.get().saveStation(isFavorateBtnEnable, stationDetailsModel.getSiteName());
                // Marks this refresh as caused by a tap, so handleFavorateStationResponseSuccess
                // may move on to the saved-station screen.
                isFavoriteBtnClicked = true;
                handleFavorateStationResponseSuccess();
            }
        });

        mplFuelStationDetailsViewModel.updateStationFailureResponseLiveData().observe(this, new Observer<Response<BaseResponse>>() {
            @Override
            public void onChanged(Response<BaseResponse> baseResponseResponse) {
                // A failed save response goes to the shared error handler, and the star and flag
                // stay as they were.
                Utility.handleErrorForBaseResponseType(MplFuelStationDetailsActivity.this, baseResponseResponse);
            }
        });

        mplFuelStationDetailsViewModel.getApiConnectionFailureLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                // A connection failure during save closes the progress dialog and shows the
                // network alert. The star is unchanged.
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplFuelStationDetailsActivity.this);
            }
        });
    }

    private void handleFavorateStationResponseSuccess() {
        // Refreshes the star and its caption from the flag before the map is redrawn.
        enableDisableStar(isFavorateBtnEnable);

        // Adding and removing from map for setting or removing icons.
        // Clear before refreshing
        if (null != mMap) {
            // Removes the existing marker so the redraw below replaces it instead of stacking a
            // second marker on top.
            mMap.clear();
        }
        // The Handler is created on the main thread, so showOnMap runs there 500 ms later. It
        // reads isFavorateBtnEnable at that point to pick the favourite or plain icon.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showOnMap();
            }
        }, 500);

        // Leaves for the saved-station screen only after a tap, only when the STATION_SAVED
        // preference is false and only for users flagged as EXISTING_CUSTOMER. The flag is cleared
        // first so later refreshes do not navigate again.
        if (isFavoriteBtnClicked && !PreferenceUtil.instance().getBooleanParam("STATION_SAVED") && PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER")) {
            isFavoriteBtnClicked = false;
            navigateToStationSavedScreen();
        }
    }
    private void initServicesListUI() {
        mServiceFacilityList = findViewById(R.id.rvServices);
        // The list sits inside the screen's scrolling content, so nested scrolling is turned off
        // and the outer container handles scrolling.
        mServiceFacilityList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mServiceFacilityList.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mServicesList, which fillServiceList appends to. That
        // is why fillServiceList must run after this line.
        mStationServicesAdapter = new StationServicesAdapter(this, mServicesList);
        mServiceFacilityList.setAdapter(mStationServicesAdapter);
        fillServiceList();
    }

    private void initShopFuelHoursUI() {
        lblFuelingHours = findViewById(R.id.lblFuelingHours);
        RecyclerView recycler = findViewById(R.id.rvHours);
        recycler.setNestedScrollingEnabled(false);
        // With vertical scrolling turned off, the hours list is laid out in full inside the page
        // instead of scrolling on its own. The shop-hours manager below works the same way.
        LinearLayoutManager fuelHoursLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lblShopHours = findViewById(R.id.lblShopHours);
        RecyclerView shopHoursRecyclerView = findViewById(R.id.rvShopHours);
        shopHoursRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager shopHoursLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Both adapters and the hours section exist only when details are loaded. Without them the
        // fill methods are not called, because they depend on the adapters.
        if (stationDetailsModel != null) {

            mFuelHoursAdapter = new FuelHoursAdapter(this, mFuelingHoursList, stationDetailsModel.getCurrentDayKeyName());
            recycler.setAdapter(mFuelHoursAdapter);
            recycler.setLayoutManager(fuelHoursLayoutManager);

             // mShopFuelLyt and mShopHoursDivider are looked up in initUI just before this method
             // is called. Calling it earlier would dereference null fields.
             mShopFuelLyt.setVisibility(View.VISIBLE);
            mShopHoursDivider.setVisibility(View.VISIBLE);
            mShopHoursAdapter = new ShopHoursAdapter(this, mShopHoursList, stationDetailsModel.getCurrentDayKeyName());
            shopHoursRecyclerView.setLayoutManager(shopHoursLayoutManager);
            shopHoursRecyclerView.setAdapter(mShopHoursAdapter);
            // Fills run after the adapters are attached, since each fill method hands its
            // converted list to its adapter.
            fillFuelingHours();
            fillShoppingHours();
        }
    }
    /**
     * Runs for each non-null details response. The parameter shadows the field of the same name,
     * and the code below reads stationInfo for most texts and the parameter for opening status.
     */
    private void initUI(StationDetailsModel stationDetailsModel) {
        TextView location = findViewById(R.id.header_text);

        String stationName = stationInfo.getSiteName().trim();
        // Long names get explicit header margins. For example, a 30-character name is longer than
        // 25 and gets a 100 px left and 30 px top margin, while a 20-character name keeps the
        // layout's own params.
        if (!TextUtils.isEmpty(stationName) && stationName.length() > 25) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(100, 30, 0, 0);
            location.setLayoutParams(rlp);
        }
        mBackBtn = findViewById(R.id.header_back_btn);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(this);

        MplButton btnGetDirection = findViewById(R.id.btnGetDirection);
        btnGetDirection.setOnClickListener(this);
        TextView txtMobilePayEnabledInfo = findViewById(R.id.txtMobilePayEnabledInfo);
        txtMobilePayEnabledInfo.setTypeface(null, Typeface.BOLD);
        TextView txtStationName = findViewById(R.id.txtStationName);
        TextView txtStationAddress = findViewById(R.id.txtStationAddress);
        TextView txtStationCity = findViewById(R.id.txtStationCity);
        TextView txtOpensNowTime = findViewById(R.id.txtOpensNowTime);
        TextView txtOpensNow = findViewById(R.id.txtOpensNow);
        TextView txtStationDist = findViewById(R.id.txtStationDist);
        ImageView appLogoImg = findViewById(R.id.app_logo_iv);
        ImageView ivWifi = findViewById(R.id.ivWifi);
        String distance;

        // Most of the detail rows are filled only when the station summary is present.
        if (stationInfo != null) {
            txtStationName.setText(stationInfo.getSiteName());
            if (stationInfo.getHasMobilePay()) {
                ivWifi.setImageResource(R.drawable.ic_mobile_pay_enabled);
            } else {
                ivWifi.setImageResource(R.drawable.ic_no_mobile_pay);
            }
            // Rounds to at most two decimals. A distance of 3.456 shows as "3.46", followed by a
            // space, the lowercased distance code and AppConstants.DOT.
            DecimalFormat decfor = new DecimalFormat("#.##");
            txtStationDist.setVisibility(View.VISIBLE);
            // Only when both product-type checks hold does this branch show the app logo and blank
            // the distance for a default location. Otherwise the branch below ignores
            // checkLocationAccess.
            if (Utility.isProductTypeGermany() && Utility.isProductTypeBene()) {
                if (null != appLogoImg) {
                    appLogoImg.setVisibility(View.VISIBLE);
                }

                // The text is blank for the default location, a distance of exactly 0 or a missing
                // distance code.
                if(checkLocationAccess||stationInfo.getDistance() == 0 || stationInfo.getDistanceCode() == null) {
                    distance = "";
                } else {
                    distance = decfor.format(stationInfo.getDistance()) + " " + stationInfo.getDistanceCode().toLowerCase() + AppConstants.DOT;
                }
                txtStationDist.setText(distance);
            } else {
                 distance = stationInfo.getDistance() == 0 || stationInfo.getDistanceCode() == null ? "" : decfor.format(stationInfo.getDistance()) + " " + stationInfo.getDistanceCode().toLowerCase() + AppConstants.DOT;
                txtStationDist.setText(distance);
            }

            // onNewIntent always leaves myLocation set before the details request, so this
            // recalculation replaces the text set above on each detail response. It is blank for
            // the default location or a non-positive distance.
            if (myLocation != null) {
                float dist = Utility.calculateDistance(myLocation, stationInfo);
                txtStationDist.setText((checkLocationAccess||dist <= 0) ? "" : (decfor.format(dist) + $InternalALPlugin.getStringNoDefaultValue(this, R.string.distance_metric) + AppConstants.DOT));
            }

            // The header shows the full site name shortened for display by
            // Utility.updateHeaderTextWithEllip, independent of the margin change above.
            location.setText(Utility.updateHeaderTextWithEllip(this.stationInfo.getSiteName()));

            String stationAddress = "";
            // Each present address line is lowercased and given a trailing ", " before
            // Utility.toTitleCase. Both lines therefore end up comma-separated, including a
            // trailing comma.
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getAddressLine1()))
                stationAddress += Utility.toTitleCase(stationInfo.getAddress().getAddressLine1().toLowerCase() + ", ");

            // A second line stored as the literal text "null", in any letter case, is treated as
            // missing.
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getAddressLine2()) && !"null".equalsIgnoreCase(stationInfo.getAddress().getAddressLine2()))
                stationAddress += Utility.toTitleCase(stationInfo.getAddress().getAddressLine2().toLowerCase() + ", ");

            txtStationAddress.setText(stationAddress);

            // With both city and postal code, the trimmed and capitalised city is followed by a
            // space and the code. With only a city, that city alone is shown, and otherwise the
            // field keeps its layout text.
            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getCityOrTown()) && !TextUtils.isEmpty(stationInfo.getAddress().getPostalOrZipCode())) {
                txtStationCity.setText(firstCharToUpperCase(stationInfo.getAddress().getCityOrTown().trim()) + " " + stationInfo.getAddress().getPostalOrZipCode());
            }else if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getCityOrTown())) {
                txtStationCity.setText(firstCharToUpperCase(stationInfo.getAddress().getCityOrTown()));
            }
            // The status is compared case-insensitively with a localized resource string. On a
            // match it gets a colon and the time beside it, and any other status is shown as it
            // is.
            if (stationDetailsModel.getOpeningHoursStatus().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.station_details_subtitle4))) {
                txtOpensNow.setText(stationDetailsModel.getOpeningHoursStatus() + ":");
                txtOpensNowTime.setVisibility(View.VISIBLE);
                txtOpensNowTime.setText(!TextUtils.isEmpty(stationDetailsModel.getCurrentDayOperationTime()) ? stationDetailsModel.getCurrentDayOperationTime() : "");
            } else {
                txtOpensNow.setText(stationDetailsModel.getOpeningHoursStatus());
                txtOpensNowTime.setVisibility(View.INVISIBLE);
            }
            txtOpensNowTime.setText(stationDetailsModel.getCurrentDayOperationTime());
            txtOpensNowTime.setVisibility(View.VISIBLE);

            RelativeLayout rlCallLayout = findViewById(R.id.call_layout);
            View divider = findViewById(R.id.call_divider);
            TextView phoneNumberTextView = findViewById(R.id.phoneNumberTextView);
            // The listener is attached whether or not a phone exists. The row becomes visible only
            // when a phone number is present below.
            rlCallLayout.setOnClickListener(this);

            // Assigned here because initShopFuelHoursUI, called a few lines below, makes these
            // views visible.
            mShopFuelLyt = findViewById(R.id.shop_fuel_hours_lyt);
            mShopHoursDivider = findViewById(R.id.dividerShopHours);

            if (stationInfo.getAddress() != null && !TextUtils.isEmpty(stationInfo.getAddress().getPhone())) {
                divider.setVisibility(View.VISIBLE);
                rlCallLayout.setVisibility(View.VISIBLE);
                phoneNumberTextView.setText(stationInfo.getAddress().getPhone());
            }

            initShopFuelHoursUI();
            initServicesListUI();
            // The save feature is off unless the featureFlags config enables saveStationEnabled.
            // Inside it, an expired session hides the whole save control.
            if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled",false)) {
                if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                RelativeLayout favorateLayout = findViewById(R.id.favorate_layout);
                favorateLayout.setVisibility(View.VISIBLE);
                favorateImg = findViewById(R.id.favorate_img);
                favorateImg.setVisibility(View.VISIBLE);
                favorateLayout.setOnClickListener(this);
                favorateImg.setOnClickListener(this);

                favorateImgDesc = findViewById(R.id.favorate_img_desc);

                if (stationInfo != null) {
                    // The assignment inside the argument seeds isFavorateBtnEnable from the
                    // summary and updates the star in one step.
                    enableDisableStar(isFavorateBtnEnable = stationInfo.isPreferred());
                }
                // Draws the first map marker with the seeded flag. isFavoriteBtnClicked is still
                // false on this path unless a save succeeded earlier, so a plain load does not
                // navigate.
                handleFavorateStationResponseSuccess();
                }
                else
                {
                    ((RelativeLayout) findViewById(R.id.favorate_layout)).setVisibility(View.GONE);
                }
            }
        }
        // Both arms of the first ternary are getResources(). Only the string id depends on the
        // mobile-pay flag, choosing between subtitle1 and subtitle2.
        txtMobilePayEnabledInfo.setText($InternalALPlugin.getStringNoDefaultValue((stationInfo != null && stationInfo.getHasMobilePay()) ? getResources() : getResources(), (stationInfo != null && stationInfo.getHasMobilePay()) ? R.string.station_details_subtitle1 : R.string.station_details_subtitle2));

        if (Utility.isProductTypeUk()) {

            // Marker icons with price for the UK
            if (stationInfo.getHasMobilePay()) {
                // For the UK, the stored icons are replaced by their price or favourite-price
                // variants, depending on mobile pay and the current saved flag.
                mMarkerWithWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price);
            } else {
                mMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price);
            }
        }

        mCallLegalCopyText = findViewById(R.id.call_subtextView);


    }

    private void isEligibleToShowOffersPopup() {
        // The visit count is taken modulo the configured stationFinderModalInterval, and the popup
        // path runs when the remainder is 1. With an interval of 3, visits 1, 4, 7 and so on
        // qualify, while visits 2 and 3 do not.
        if (isStationOffersEnabled() && !TextUtils.isEmpty(stationInfo.getSiteName()) && offerPopUpVisitCount % Utility.returnInteger(ConfigManager.get("featureFlags", "stationFinderModalInterval")) == 1) {
            // Verified-card users, and German users with a loyalty card, first fetch their offers
            // so the popup can carry a coupon. Everyone else gets the popup at once with no
            // coupon.
            if ((FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) || (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded() )) {
                getEarnedOffersServiceCall();
            } else {
                showOfferPopup(stationInfo.getSiteName(), stationDetailsModel, !FirstFuelApplication.getInstance().isSessionExpired(), null);
            }
        }
    }

    private boolean isStationOffersEnabled() {
        // Read from the featureFlags config and converted by Utility.returnBoolean. Both the
        // eligibility check and showOfferPopup test it.
        return Utility.returnBoolean(ConfigManager.get("featureFlags", "stationOffersEnabled"));
    }

    private void launchCallPopUp() {

        TextView message = new TextView(this);
        // The dialog is shown only when a site name and a phone number exist. Otherwise the tap
        // does nothing.
        if (null != stationInfo && null != stationInfo.getSiteName()
                && null != stationInfo.getAddress() && !TextUtils.isEmpty(stationInfo.getAddress().getPhone())) {
            // The formatted message combines the call category label, the site name and the phone
            // number.
            String str = $InternalALPlugin.getStringNoDefaultValue(this, R.string.info_call_alert, $InternalALPlugin.getStringNoDefaultValue(this, R.string.help_section_call_category), stationInfo.getSiteName(), stationInfo.getAddress().getPhone());

            message.setText(str);
            message.setTextColor(ContextCompat.getColor(this, R.color.alert_info_80));
            message.setPadding(50, 50, 50, 0);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // A failure such as a missing dialer is logged instead of propagated.
            DialogInterface.OnClickListener alertDialogListener = (dialog, which) -> {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + stationInfo.getAddress().getPhone()));
                    startActivity(callIntent);
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            };
            DialogUtils.showAlert(this, message, null, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.help_call_btn4), alertDialogListener,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.cancel_caps), null,
                    false, R.style.alertDialogThemeCustom, false);
        }
    }

    private void logEventForViewModelAlert() {
        AnalyticsTracker.get().loyaltyViewModelAlertDetails();
    }

    private void logEventViewModelVerifiedAlert(boolean isCardVerified) {
        AnalyticsTracker.get().loyaltyUserModelAlert(isCardVerified);
    }

    private void navigateToStationSavedScreen() {
        // The source_screen extra carries this class's simple name to the target screen. finish()
        // closes the details screen so Back does not return to it.
        Intent intent = new Intent(this, MplPayPalSuccessfullyActivity.class);
        intent.putExtra("source_screen", MplFuelStationDetailsActivity.class.getSimpleName());
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Tells the application to reapply the station filter and returns RESULT_OK to the caller
        // before closing with a slide-out animation.
        FirstFuelApplication.getInstance().setApplyStationFilter(true);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    private void setTextView(TextView priceTextView) {
        // Marker price, suffix and currency texts are forced to white so they stand out against
        // the coloured marker backgrounds.
        priceTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void showLoginDialog() {
        // OK dismisses the dialog and opens the login screen. The save action needs a stored user
        // id, as checked in updateFavoriteStation.
        DialogInterface.OnClickListener alertDialogListener = (dialog, which) -> {
            dialog.dismiss();
            Intent in = new Intent(MplFuelStationDetailsActivity.this, MplLoginActivity.class);
            startActivity(in);
        };

        DialogUtils.showAlert(this, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.login_alert_message), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), alertDialogListener, null, null, R.style.alertDialogThemeCustom);
    }

    private void showOfferPopup(String stationName, StationDetailsModel stationDetailsModel, boolean isValidSession, Offers couponData) {
        // The flag and name checks are repeated here because the popup is reached from both
        // isEligibleToShowOffersPopup and validateOffersList.
        if (isStationOffersEnabled() && !TextUtils.isEmpty(stationName)) {

            AssociatedOffers offers = stationDetailsModel.getAssociatedOffers();
            String title = String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.station_details_fuel_at), stationName);
            boolean isNectarCardPresentOnUser = FirstFuelApplication.getInstance().isLoyaltyCardAdded();

            // Offer text defaults to the guest offer. A valid session with a loyalty card gets the
            // loyalty text (German users, or verified UK users) or the not-verified text. A valid
            // session without a card gets the user offer.
            String offer = offers.getGuestOffer();

            if (isValidSession) {

                if (isNectarCardPresentOnUser)
                {
                    if(Utility.isProductTypeGermany()) {
                        offer = offers.getLoyaltyUserOffer();
                        logEventViewModelVerifiedAlert(true);
                    } else {
                        // Outside Germany, a UK user with a verified card gets the loyalty offer
                        // and any other card holder gets the not-verified text. Analytics records
                        // the actual verification state.
                        offer = Utility.isProductTypeUk() && FirstFuelApplication.getInstance().isCardVerified() ? offers.getLoyaltyUserOffer() : offers.getLoyaltyNotVerifiedUser();
                            logEventViewModelVerifiedAlert(FirstFuelApplication.getInstance().isCardVerified());
                    }
                } else {
                    offer = offers.getUserOffer();
                    AnalyticsTracker.get().userModelAlert();
                }
            } else {
                AnalyticsTracker.get().guestModelAlert();
            }
            // Title comes from the station_details_fuel_at format with the station name filled in,
            // and the body is the offer text chosen above.
            genericDialog = new GenericDialog(this, title, offer);
            // A transparent window background lets the dialog's own layout shapes show instead of
            // the default window frame.
            genericDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Utility.isProductTypeUk()) {
                genericDialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.popup_placeholder_image));
            } else if (Utility.isProductTypeGermany()){
                genericDialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image));
            }
            genericDialog.handleDCLogo(false);
            genericDialog.setPositiveButtonClickListener(() -> {
                // The positive button shows the full offer dialog for verified UK card holders with a coupon and
                // the coupon fragment for German loyalty users. In all other cases it only closes
                // the popup.
                if (couponData != null && ((FirstFuelApplication.getInstance().isNectarCardAdded() || FirstFuelApplication.getInstance().isLoyaltyCardAdded()) && Utility.isProductTypeUk()) && FirstFuelApplication.getInstance().isCardVerified()) {
                    viewOffer(true, couponData);
                }
                else if(FirstFuelApplication.getInstance().isLoyaltyCardAdded() && Utility.isProductTypeGermany()){
                    genericDialog.dismiss();
                    viewDCOffer(couponData);
                } else {
                    genericDialog.dismiss();
                }
            });
            genericDialog.setCloseButtonEnabled(true);
            genericDialog.setDividerVisibility(true);
            // The dismiss button reads "view details" for verified-card users and German loyalty
            // users, whose popup leads on to an offer view, and the got-it text for everyone else.
            if ((FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) || (Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded())) {
                logEventForViewModelAlert();
                genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.view_details_caps));
            } else if(Utility.isProductTypeGermany() && FirstFuelApplication.getInstance().isLoyaltyCardAdded()) {
                logEventForViewModelAlert();
                genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn));
            }else {
                genericDialog.setDismissBtnText($InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn));
            }
            // Outside taps do not cancel the popup, so it closes only through its buttons.
            genericDialog.setCanceledOnTouchOutside(false);
            genericDialog.show();
        }
    }

    private void showOnMap() {
        // The redraw is skipped until the map exists. onMapReady schedules its own call once the
        // map is ready.
        if (null == mMap) {
            return; // the marker is drawn once the map is ready
        }
        BitmapDescriptor markerWithWifi = null;

        // Product types other than the four tested here use the marker icons stored in the fields.
        // The other branches build an icon on every call.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeNorway() && !Utility.isProductTypeUk() && !Utility.isProductTypeBene()) {
            markerWithWifi = (null != stationInfo && stationInfo.getHasMobilePay()) ? mMarkerWithWifi : mMarkerWithoutWifi;
        } else if (null != stationInfo && null != stationInfo.getProductsDetails() && !stationInfo.getProductsDetails().isEmpty() && !TextUtils.isEmpty(stationInfo.getProductsDetails().get(0).getUnitPrice())) {
            String price = stationInfo.getProductsDetails().get(0).getUnitPrice();

            View markerItemView = getMarkerViewWithPrice();
            ViewGroup rootMarkerView = markerItemView.findViewById(R.id.mapMarkerRootView);
            if (stationInfo.getHasMobilePay()) {
                // Germany and Bene use the filled background variants for non-favourite stations.
                // Favourite stations use the same favourite drawable in every product type.
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    rootMarkerView.setBackground(ContextCompat.getDrawable(markerItemView.getContext(), isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price_fill));
                } else {
                    rootMarkerView.setBackground(ContextCompat.getDrawable(markerItemView.getContext(), isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price));
                }
            } else {
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    rootMarkerView.setBackground(ContextCompat.getDrawable(markerItemView.getContext(), isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price_fill));
                } else {
                    rootMarkerView.setBackground(ContextCompat.getDrawable(markerItemView.getContext(), isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price));
                }
            }
            TextView priceTextView = markerItemView.findViewById(R.id.markerPriceTV);
            setTextView(priceTextView);

            // Prices with more than two decimals have their last digit moved to the suffix view.
            // For example, "1.799" shows "1.79" with the suffix "9", while "1.79" stays whole.
            if (price.contains(".") && price.split("\\.").length > 0 && price.split("\\.")[1].length() > 2) {
                priceTextView.setText(price.substring(0, price.length() - 1));

                TextView suffixTV = markerItemView.findViewById(R.id.markerPriceSuffixTV);
                setTextView(suffixTV);
                suffixTV.setText(price.substring(price.length() - 1));
            } else {
                priceTextView.setText(price);
            }

            TextView currencyTV = markerItemView.findViewById(R.id.markerCurrencyTV);
            setTextView(currencyTV);

            // The populated view is converted into the marker icon through
            // Utility.getMarkerFromView.
            markerWithWifi = Utility.getMarkerFromView(markerItemView);

        } else {
            if (null != stationInfo && stationInfo.getHasMobilePay()) {
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    markerWithWifi  = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_fill : R.drawable.marker_mobile_pay_fill);
                } else {
                    markerWithWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_mobile_pay_price : R.drawable.marker_mobile_pay_price);
                }
            } else {
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    markerWithWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_fill : R.drawable.marker_no_mobile_pay_fill);
                } else {
                    markerWithWifi = BitmapDescriptorFactory.fromResource(isFavorateBtnEnable ? R.drawable.favorate_marker_no_mobile_pay_price : R.drawable.marker_no_mobile_pay_price);
                }
            }
        }

        if (null != stationInfo && null != mMap) {
            LatLng latlng = new LatLng(stationInfo.getLatitude(), stationInfo.getLongitude());

            // One flat marker with its anchor at 75 % of the width and at half height is placed at
            // the station. The camera jumps there at zoom 14 without animation.
            mMap.addMarker(new MarkerOptions().flat(true).icon(markerWithWifi).anchor(.75f, .5f).position(latlng));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14f));
        }
    }

    private void updateFavoriteStation() {
        // Set Favorate boolean flag
        stationDetailsModel.setPreferred(!isFavorateBtnEnable);
        if (isFavorateBtnEnable != stationDetailsModel.isPreferred()) {
            // When the model's preferred value differs from the flag, the application is told to
            // refresh its station data.
            FirstFuelApplication.getInstance().setmStationUpdateNeeded(true);
        }
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String stringAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // If user is login, can only be add as favorate
        if (!TextUtils.isEmpty(userId) && !userId.equals("null")) {
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(MplFuelStationDetailsActivity.this);
                mplFuelStationDetailsViewModel.updateStationDetailFromService(userId, stringAuthToken, stationDetailsModel);
                // Observers are added on the first tap only, so one success reaches one observer.
                if (!isUpdateObserverRegistered) {
                    isUpdateObserverRegistered = true;
                    getUpdateStationDetailResponse();
                }
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        } else {
            showLoginDialog();
        }
    }

    private void validateOffersList() {
        // With no offers there is nothing to scan and no popup.
        if (mOffersList.isEmpty()) {
            return;
        }
        for (Offers data : mOffersList) {
            getMetaDetails(data);
            // The popup opens for the first qualifying offer only. A UK offer qualifies when
            // optedIn is "false" and its opt-in type is neither OTHER nor VISIT WEBSITE. A German
            // offer qualifies when its status code is NOT_ACTIVATED.
            if ((Utility.isProductTypeUk() && "false".equals(optedIn) && !"OTHER".equalsIgnoreCase(optedInType) && !"VISIT WEBSITE".equalsIgnoreCase(optedInType)) || ((Utility.isProductTypeGermany()) && data.getOfferStatus().getCode().equalsIgnoreCase("NOT_ACTIVATED"))){
                showOfferPopup(stationInfo.getSiteName(), stationDetailsModel, !FirstFuelApplication.getInstance().isSessionExpired(), data);
                return;
            }
        }
    }

    private void viewDCOffer(Offers couponData) {
        // The coupon and a from_station_details_page marker, autoboxed as a Boolean, reach
        // ActiveCouponDialogFragment through its arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("offer_details", couponData);
        bundle.putSerializable("from_station_details_page", true);
        FragmentManager fm = getSupportFragmentManager();
        ActiveCouponDialogFragment activeCouponsDialogFragment = new ActiveCouponDialogFragment();
        activeCouponsDialogFragment.setArguments(bundle);
        activeCouponsDialogFragment.show(fm, ActiveCouponDialogFragment.class.getSimpleName());
    }

    private void viewOffer(boolean isUserVerified, Offers couponData){

        // The expiry date is read as dd-MM-yyyy and reformatted with the output pattern. If
        // parsing fails, the date text stays empty.
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("cc dd MMM");
        Date expiryDate;
        String endDate = "";
        try {
            expiryDate = inputFormat.parse(couponData.getExpiryDateTime());
            if (expiryDate != null) {
                endDate = outputFormat.format(expiryDate);

            }
        } catch (ParseException ex) {
            endDate = "";
        }

        // Reloads the metadata fields from this coupon so the dialog below reads its values. Keys
        // this coupon lacks keep the values from earlier offers.
        getMetaDetails(couponData);

        // The terms link opens a second alert whose content view comes from
        // OfferDialogUtils.getTermsView for the same coupon.
        View.OnClickListener tncViewListener = v -> {
            OfferDialogUtils alertDialog = new OfferDialogUtils();
            alertDialog.setmAlertDialog(DialogUtils.showAlert(MplFuelStationDetailsActivity.this, alertDialog.getTermsView(MplFuelStationDetailsActivity.this, couponData), null, null, null, null, null, null, true, R.style.alertDialogThemeCustom, true));
        };

        // Opting in calls the opt-in service with the event offer id and closes the offer popup
        // stored in genericDialog.
        OfferDialogUtils.OnItemClickListener listener = (context, eventOfferID) -> {
            getOptinOfferServiceCall((Activity) context, eventOfferID);
            genericDialog.dismiss();
        };

        OfferDialogUtils alertDialog = new OfferDialogUtils();
        alertDialog.setmAlertDialog(DialogUtils.showAlert(MplFuelStationDetailsActivity.this, alertDialog.getOfferDialog(MplFuelStationDetailsActivity.this, offerMessageList, showEndDate, optedIn, optedInType, loadedMsg, loadMsg, endDate, isUserVerified, null, 0, offerId, tncViewListener, listener), null, null, null, null, null, null, true, R.style.alertDialogThemeCustom, true));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by $InternalALPlugin.wrap before the framework uses it, so
        // every later context lookup goes through the wrapped context.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * The request goes out without the login check used by the offer calls, so the stored "null"
     * text may be sent. Results arrive through the observers registered in
     * getDetailStationListResponse.
     */
    public void getStationDetailFromService(String siteId, double mLat, double mLon, String filter) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String stringAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            mplFuelStationDetailsViewModel.getStationDetailFromService(userId, stringAuthToken, mLat, mLon, filter, siteId);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnGetDirection) {
            // Direction analytics is sent only when a user id is stored, meaning it is not the
            // literal text "null".
            if (!PreferenceUtil.instance().getStringParam("USER_ID").equals("null")) {
                AnalyticsTracker.get().getDirectionBtn(stationDetailsModel.getSiteName());
            }
            if (Utility.isProductTypeBene()) {
                List<EventDataList> eventDataLists = CommonUtils.getEventList();
                // Bene builds on the list from CommonUtils.getEventList, adds a Station entry with
                // the site name and posts it as the FuelFinderStationGetDirection event.
                eventDataLists.add(new EventDataList("Station", stationInfo.getSiteName()));
                MWiseTask.updateEvents("FuelFinderStationGetDirection", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"),
                        FirstFuelApplication.getInstance().getmEmailId(), eventDataLists));
            }
            double latitude = stationInfo.getLatitude();
            double longitude = stationInfo.getLongitude();
            if (Utility.isProductTypeNorway()) {
                // The geo URI centres on 0,0 with the station coordinates as the query. If no app
                // can handle it, resolveActivity returns null and nothing opens.
                String uri = "geo:0,0?q=" + latitude + "," + longitude;
                Intent navIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                if (navIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(navIntent, "      "));
                }
            } else {
                // The start address uses myLocation when set, which may be the default
                // coordinates. Otherwise "saddr=" is passed with no value.
                CommonUtils.showMapChooser(MplFuelStationDetailsActivity.this, myLocation != null ? "saddr=" + myLocation.getLatitude() + ", " + myLocation.getLongitude() : "saddr=", latitude, longitude);
            }
        } else if (viewId == R.id.header_back_btn) {
            // The back button runs its animation and then the same path as the system back key,
            // including the filter flag and RESULT_OK.
            Utility.applyBtnAnimation(this, mBackBtn);
            onBackPressed();
        } else if (viewId == R.id.opening_hours_layout) {
            // The hours and services screens both receive the full StationDetailsModel under the
            // "services" extra, and only when a station summary exists.
            Intent serviceIntent = new Intent(this, MplStationHoursActivity.class);
            if (stationInfo != null) {
                serviceIntent.putExtra("services", stationDetailsModel);
            }
            this.startActivity(serviceIntent);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (viewId == R.id.service_facilities_layout || viewId == R.id.txtServices) {
            Intent serviceIntent = new Intent(this, MplStationServicesActivity.class);
            if (stationInfo != null) {
                serviceIntent.putExtra("services", stationDetailsModel);
            }
            this.startActivity(serviceIntent);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (viewId == R.id.call_layout) {
            launchCallPopUp();
        } else if (viewId == R.id.favorate_layout || viewId == R.id.favorate_img) {
            // Both the star image and its surrounding layout start the same save toggle.
            updateFavoriteStation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The view model must exist before onNewIntent runs below, since that method starts the
        // details request through it.
        mplFuelStationDetailsViewModel = new ViewModelProvider(this).get(MplFuelStationDetailsViewModel.class);
        setContentView(R.layout.activity_mpl_fuel_station_details);
        if(Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()){
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        // A persisted counter is incremented on each creation of this screen. The first visit
        // stores 1, and that value is read back as offerPopUpVisitCount.
        int offerPopUpCount = 0;
        if (PreferenceUtil.instance().hasKeyParam("Station offers visit count"))
            offerPopUpCount = PreferenceUtil.instance().getIntParam("Station offers visit count");
        offerPopUpCount++;
        offerPopUpVisitCount = offerPopUpCount;
        PreferenceUtil.instance().saveIntParam("Station offers visit count", offerPopUpVisitCount);
        ImageView essoLogo = findViewById(R.id.esso_logo);
        if (null!= essoLogo && (Utility.isProductTypeGermany()|| Utility.isProductTypeBene())){
            essoLogo.setVisibility(View.VISIBLE);
        }
        View divider = findViewById(R.id.dividerHours);
        if(Utility.isProductTypeUk() && divider != null){
            divider.setVisibility(View.GONE);
        }

        // The map fragment from the layout loads asynchronously and calls onMapReady when done.
        // The lifecycle methods below forward to it.
        mMapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mMapView.getMapAsync(this);
        // If creating the icons throws, the failure is logged and both icon fields stay null.
        try {
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                mMarkerWithWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_mobile_pay_fill);
                mMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_no_mobile_pay_fill);
            } else {
                mMarkerWithWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_mobile_pay);
                mMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_no_mobile_pay);
            }
        } catch (Exception exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception);
        }

        // The launch intent goes through the same handling as a later intent, so the first load
        // and any relaunch share one path.
        this.onNewIntent(getIntent());
        CommonUtils.updateMWise("FuelFinderStationsTime", null);
    }

    @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
        // $InternalALPlugin.onCreateView is called with each view's name, context and attributes
        // before the normal view creation. Its result is not used.
        $InternalALPlugin.onCreateView(name, context, attrs); return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        // The map is display-only, with the my-location button and every gesture turned off.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        // Posted on the main thread with a 500 ms delay before the first marker is drawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showOnMap();
            }
        }, 500);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent closes the screen with the back animation.
        if (intent != null) {
            // stationInfo is replaced from the site_data extra on every intent. myLocation changes
            // only when the my_location extra is present.
            stationInfo = (StationList) intent.getSerializableExtra("site_data");
            if (intent.hasExtra("my_location")) {
                myLocation = intent.getParcelableExtra("my_location");
            }
            String filter ="";
            if (intent.hasExtra("filter")) {
                 filter = getIntent().getStringExtra("filter");
            }
            // Without a known location, the default coordinates from resources are used for the
            // request, and distances stay blank through checkLocationAccess.
            if(myLocation == null) {
                checkLocationAccess = true;
                String latitude = $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.default_latitude);
                String longitude = $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.default_longitude);
                double mLat = Double.parseDouble(latitude);
                double mLon = Double.parseDouble(longitude);
                myLocation = new Location("");
                myLocation.setLongitude(mLon);
                myLocation.setLatitude(mLat);
            }
           // A station id is required for the request. Without one, the timeout-style alert is
           // shown, and its OK button closes the screen.
           if (stationInfo != null && stationInfo.getSiteId()!=null) {
               getStationDetailFromService(stationInfo.getSiteId(), myLocation.getLatitude(), myLocation.getLongitude(),filter);
                // Observers are attached after the request is started. Because LiveData hands its
                // current value to a new active observer, an early result is not lost.
                getDetailStationListResponse();
            } else {
                showAlertMessage($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.socket_timeout_error_message));
            }
        } else {
            //null intent
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onPause() {
        // The map fragment is paused before the activity's own onPause and resumed after
        // super.onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map keeps its state in a bundle nested under MAP_VIEW_BUNDLE_KEY. An existing nested
        // bundle is reused rather than replaced.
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
        // The event handlers above receive loyalty responses only between this registration and
        // the unregister call in onStop.
        EventDispatcher.register(this);
        mMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventDispatcher.unregister(this);
        mMapView.onStop();
    }
    public void showAlertMessage(String message) {
        // An empty or null message shows nothing. Otherwise the dialog's OK button closes the
        // activity.
        if (!TextUtils.isEmpty(message)) {
            DialogInterface.OnClickListener alertDialogListener = (dialog, which) -> finish();
            DialogUtils.showAlert(this, null, message, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.ok_btn), alertDialogListener, null, null, R.style.alertDialogThemeNectar);
        }
    }

}
