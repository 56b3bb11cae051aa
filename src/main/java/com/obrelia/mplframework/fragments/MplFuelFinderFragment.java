/*
 * Shows nearby fuel stations both as map markers or clusters and as a list, and lets the user
 * search a place, filter by services or fuel grade, and toggle favourites. A location reaches
 * publishLocationUpdates from the device, from a place picked in the autocomplete field, or from
 * the camera being dragged far enough. That method asks FuelFinderRequestHelper for stations.
 * Results come back through the IFuelFinderServiceListener callbacks, which cache them in
 * baseStationList. mobilePayOption or allStationsOptions then call buildStationList, which fills
 * the shared row list and draws markers for stations inside the visible map region. Flags such as
 * canRequest, moveCamera, mapBound and fromCameraChange carry state between these asynchronous
 * steps, so the order in which they are set and cleared matters.
 */
package com.obrelia.mplframework.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplFuelStationDetailsActivity;
import com.obrelia.mplframework.adapter.FuelGradeAdapter;
import com.obrelia.mplframework.adapter.FuelStationAdapter;
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController;
import com.obrelia.mplframework.enums.CommonEnums;
import com.obrelia.mplframework.listeners.IFuelFinderServiceListener;
import com.obrelia.mplframework.listeners.IOnStationDetails;
import com.obrelia.mplframework.listeners.IStationDetailsListener;
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener;
import com.obrelia.mplframework.manager.FuelGradeManager;
import com.obrelia.mplframework.model.fuelfinder.FuelStationClusterItem;
import com.obrelia.mplframework.model.fuelfinder.ProductsDetails;
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel;
import com.obrelia.mplframework.model.fuelfinder.StationDetails;
import com.obrelia.mplframework.model.fuelfinder.StationList;
import com.obrelia.mplframework.model.fuelfinder.StationSectionTitle;
import com.obrelia.mplframework.network.request.FuelFinderRequestHelper;
import com.obrelia.mplframework.storagehelper.FirstFuelDatabaseHelper;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.widget.mapcluster.Cluster;
import com.obrelia.mplframework.widget.mapcluster.ClusterItem;
import com.obrelia.mplframework.widget.mapcluster.ClusterManager;
import com.obrelia.mplframework.widget.mapcluster.IconGenerator;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MplFuelFinderFragment extends GoogleMapPresenterFragment implements View.OnClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener, IFuelFinderServiceListener,
        FuelStationAdapter.onStationItemClickListener, GoogleMap.OnMapClickListener, IOnStationDetails,
        OnGeocodeFetchedListener, IStationDetailsListener, FuelGradeAdapter.OnItemClickListener,
        PlaceAutocompleteAdapter.OnNoResultListener, View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Zoom used whenever the camera is centred on the device, the searched place or a saved query
     * centre; the fixed fallback views in onMapReady use 7 or 10 instead.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 10.0F;
    private static final String TAG = MplFuelFinderFragment.class.getSimpleName();
    /**
     * Rows for FuelStationAdapter, mixing StationSectionTitle headers with StationList entries. It
     * is final because the adapter is built around this exact instance, and buildStationList
     * clears and refills it in place. Positions passed to onStationClick and onDirectionClick
     * index into it, so they must be type-checked before being cast.
     */
    private final ArrayList<Object> list = new ArrayList<>();
    /**
     * Fuel grade entries behind supremeFilterRV. onServicesFilterItemClick assumes that position N
     * here matches position N in the application's premium filter list.
     */
    private final List<ServicesFacilitiesFilterModel> supremeFilter = new ArrayList<>();
    private RecyclerView rvStations;
    private FuelStationAdapter adapter;
    /**
     * Working list for the current view. It is either the same object as baseStationList or
     * favouriteStationList. Marker snippets written by pushMarkersToMap are indexes into it, so it
     * must not be reassigned between drawing and a marker tap.
     */
    private List<StationList> stationList;
    private Button btnMobilePay;
    private Button btnAllStations;
    private View btnStationsDivider;
    private Button btnViewStations;
    private TextView txtNoStationsMsg;
    private LinearLayout llMsgContainer;
    private LinearLayout blankView;
    private TextView linkEnableGps;
    private MplBaseActivity mplBaseActivity;
    /**
     * Gate on publishLocationUpdates. A station request is only built while this is true; it is
     * set false when the request is sent. It is set true again by buildStationList, noResultFound,
     * onRequestFailure, publishStatus(1), goToMyLocation and a far enough camera move.
     */
    private boolean canRequest = true;
    /**
     * True in all-stations mode and false in mobile-pay-only mode. It decides which rows
     * buildStationList keeps and which icons the cluster icon generator picks.
     */
    private boolean allStations = false;
    /**
     * Set when the user follows the enable-GPS link. The next onResume consumes it once to
     * re-check location settings.
     */
    private boolean canCheckForLocationChange = false;
    /**
     * Becomes true the first time publishLocationUpdates gets a real location. The one-second
     * timer in timeoutForLocationWaiting reads it to decide whether to show the no-GPS state.
     */
    private boolean gotLocation = false;
    private boolean mapFullView = false;
    /**
     * One-shot flag for publishMyLocation. The camera jumps to the device location only while this
     * is true; goToMyLocation re-arms it.
     */
    private boolean moveCamera = true;
    /**
     * While false, publishMyLocation neither draws the current-location marker nor re-pushes
     * cluster items. onPause clears it and it stays false until onCreateView or the
     * current-location button sets it again.
     */
    private boolean canClearMap = true;
    /**
     * True when the last fetch came from dragging the camera. pushCurrentSearchedLocation then
     * leaves the camera where the user put it instead of snapping back to the published location.
     */
    private boolean fromCameraChange = false;
    /**
     * One-shot request for buildStationList to recentre on the stations it just collected;
     * setMapBound clears it.
     */
    private boolean mapBound = false;

    private GoogleMap map;
    private Context mContext;
    /**
     * Location of the last publish that passed the request branch, used for the 50 m threshold;
     * null forces the next request.
     */
    private Location previousLocation;
    /**
     * Centre of the current station query. Camera moves and place selections mutate it, and
     * updateStations and onActivityResult need it to be non-null.
     */
    private Location sourceLocation;
    /**
     * Last non-null location given to publishLocationUpdates, which pushCurrentSearchedLocation
     * recentres on.
     */
    private Location publishedLocation;
    /**
     * Collects station positions for setMapBound. It is replaced with an empty builder each time
     * publishLocationUpdates prepares a request.
     */
    private LatLngBounds.Builder builder;
    private AutoCompleteTextView editSearch;
    private ImageView closeImg;
    private ImageView favouriteImg;

    private PlaceAutocompleteAdapter placeAutocompleteAdapter;
    PlacesClient placesClient;
    private String searchedPlaceName;
    /**
     * True only when the latest result holds at least one mobile-pay station. When false,
     * mobilePayOption shows the no-station message before rebuilding.
     */
    private boolean canShowMobilePayStations;
    /**
     * Favourites-only mode, mirrored into AppFlagHolder so onResume can restore it and so every
     * station request carries it.
     */
    private boolean isFavouriteBtnEnable = false;
    private RecyclerView supremeFilterRV;
    private ViewGroup supremeFilterHeaderLayout;
    private ViewGroup supremeFilterRVLayout;
    private TextView supremeFilterTV;
    /**
     * Fuel grade category. For the Germany, Norway and Bene product types it is added to the
     * filter string of every request.
     */
    private String selectedPremiumFilter;
    private FuelFinderRequestHelper fuelFinderRequestHelper;
    private MplFuelFinderFragmentController mplFuelFinderFragmentController;
    private FuelGradeAdapter fuelGradeAdapter;
    private TextView filterCountTV;
    /**
     * Last device location from publishMyLocation. It is passed to every request and to the
     * details screen.
     */
    private Location myLocation;
    private boolean isFilterApplied;
    /**
     * Lets a place picked from the autocomplete list trigger a request even while a station filter
     * is applied; it is cleared when a null location is published.
     */
    private boolean itemTappedFromSearchList;
    boolean fromProfileScreen;
    private List<FuelStationClusterItem> clusterItems;
    ClusterManager<FuelStationClusterItem> clusterManager;
    BitmapDescriptor markerWithWifi, markerWithoutWifi, favMarkerWithWifi, favMarkerWithoutWifi;
    private RelativeLayout rlListHolder;
    /**
     * Unfiltered stations from the latest response. buildStationList always starts from it, so it
     * must hold the latest result before any rebuild.
     */
    private List<StationList> baseStationList;

    private ImageButton btnCurrentLocation;
    private SupportMapFragment mapView;
    private List<StationList> favouriteStationList;
    /**
     * Marks that the star button started the current flow, so an empty favourites result shows the
     * no-saved-stations popup once instead of failing silently.
     */
    private boolean isShowDialog = false;

    /**
     * Detaches itself on entry, so each attachment handles a single camera change. A fetch is
     * started only when the new camera target is at least 10000.0 away from sourceLocation by the
     * controller's distance, or when there is no sourceLocation yet.
     */
    private final GoogleMap.OnCameraChangeListener cameraChangeListener = new GoogleMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(@NonNull CameraPosition cameraPosition) {
            fromCameraChange = true;
            map.setOnCameraChangeListener(null);
            searchedPlaceName = "";
            LatLng latLng = map.getCameraPosition().target;

            // If the target is within the limit nothing else happens, and the listener stays
            // detached until showMapDefaultView, noResultFound, setMapBound or the delayed
            // re-attach in pushCurrentSearchedLocation installs it again.
            if (!(sourceLocation != null && mplFuelFinderFragmentController.distance(sourceLocation.getLatitude(),
                    sourceLocation.getLongitude(), latLng.latitude, latLng.longitude) < 10000.0)) {

                if (sourceLocation == null) {
                    sourceLocation = new Location("");
                }
                sourceLocation.setLatitude(latLng.latitude);
                sourceLocation.setLongitude(latLng.longitude);

                final Location updatedLocation = new Location("");
                updatedLocation.setLatitude(latLng.latitude);
                updatedLocation.setLongitude(latLng.longitude);
                updatedLocation.setTime(System.currentTimeMillis());

                // When the new target shares a latitude or longitude with the stored searched
                // location, the listener is only re-attached. Otherwise canRequest is forced true,
                // so the fetch goes out even if an earlier request has not answered.
                if (getmSearchedLocation() != null && (getmSearchedLocation().getLatitude() == updatedLocation.getLatitude() || getmSearchedLocation().getLongitude() == updatedLocation.getLongitude())) {
                    map.setOnCameraChangeListener(this);
                } else {
                    canRequest = true;
                    publishLocationUpdates(updatedLocation);
                }
                // The searched location is updated in both branches, so the next camera change is
                // compared against this target.
                setmSearchedLocation(updatedLocation);
            }
        }
    };

    /**
     * Handles both a real tap on a suggestion and the synthetic call from the keyboard search
     * action with position 0 and null views; only the position is used.
     */
    private final AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Utility.hideSoftKeyboard(getActivity());
            final AutocompletePrediction item = placeAutocompleteAdapter.getItem(i);
            final String placeId = item.getPlaceId();
            final SpannableString primaryText = item.getPrimaryText(null);

            // mapBound makes the rebuild after the response recentre on the found stations.
            mapBound = true;
            editSearch.setText(primaryText);
            editSearch.setSelection(editSearch.getText().length());
            FirstFuelApplication.getInstance().setOutsideUkPopUpShownInFFFragment(false);

            // Only ID, name and coordinates are requested, and the success path reads only those,
            // relying on LAT_LNG being present.
            final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

            // Construct a request object, passing the place ID and fields array.
            final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
            placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                final Place place = response.getPlace();

                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Place found: " + place.getName());

                // Clearing fromCameraChange lets pushCurrentSearchedLocation move the camera onto
                // the chosen place.
                fromCameraChange = false;
                searchedPlaceName = place.getName();

                if (sourceLocation == null) {
                    sourceLocation = new Location("");
                }
                sourceLocation.setLatitude(Objects.requireNonNull(place.getLatLng()).latitude);
                sourceLocation.setLongitude(place.getLatLng().longitude);

                final Location updatedLocation = new Location("");
                updatedLocation.setLatitude(place.getLatLng().latitude);
                updatedLocation.setLongitude(place.getLatLng().longitude);
                updatedLocation.setTime(System.currentTimeMillis());

                setmSearchedLocation(updatedLocation);

                // Clearing previousLocation skips the 50 m check, and the search flag lets the
                // request through an applied station filter. canRequest is not reset here, so the
                // request still depends on it being true already.
                itemTappedFromSearchList = true;
                previousLocation = null;
                publishLocationUpdates(sourceLocation);

            }).addOnFailureListener((exception) -> {
                // Failures other than ApiException are not logged; in every failure case the map
                // and list stay unchanged.
                if (exception instanceof ApiException) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Place not found: " + exception.getMessage());
                }
            });
        }
    };

    public static MplFuelFinderFragment newInstance() {
        return new MplFuelFinderFragment();
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FirstFuelDatabaseHelper mDatabaseHelper = FirstFuelDatabaseHelper.getInstance(getActivity());
        fuelFinderRequestHelper = new FuelFinderRequestHelper(mContext, mDatabaseHelper);
        allStations = false;
        if (!Utility.isNetworkAvailable(getActivity())) {
            Utility.showAlertMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.network_error_prompt2));
        } else {
            Utility.showProgressDialog(mContext, $InternalALPlugin.getStringNoDefaultValue(this, R.string.fuel_finder_waiting_for_location), null, false);
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                timeoutForLocationWaiting();
            }
        }
        ((MplBaseActivity) getActivity()).showOrHideFilterIcon(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fuelGradeAdapter != null) {
            fuelGradeAdapter.setOnItemClickListener(this);
        }
        if (sourceLocation != null) {
            buildStationList(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

        mplBaseActivity = (MplBaseActivity) context;
        mplBaseActivity.forceUpgrade();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        FirstFuelApplication.getInstance().setFilterCanceled(false);
        // The header toggles the fuel grade list. Opening it also hides the soft keyboard so the
        // list is not covered.
        if (id == supremeFilterHeaderLayout.getId()) {
            if (supremeFilterRVLayout.getVisibility() == View.VISIBLE) {
                supremeFilterRVLayout.setVisibility(View.GONE);
                supremeFilterRV.setVisibility(View.GONE);
            } else {
                supremeFilterRV.setVisibility(View.VISIBLE);
                supremeFilterRVLayout.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(supremeFilterRV.getWindowToken(), 0);
            }
        } else if (id == R.id.btnCurrentLocation) {
            // canClearMap is held false while goToMyLocation runs, so publishMyLocation skips
            // drawing the marker and re-pushing clusters on this path. mapBound makes the
            // resulting rebuild recentre on the stations.
            isShowDialog = false;
            canClearMap = false;
            mapBound = true;
            editSearch.setText("");
            searchedPlaceName = "";

            goToMyLocation();
            canClearMap = true;

        } else if (id == R.id.btnMobilePay) {
            if (btnMobilePay.isEnabled()) {
                mobilePayOption(true);
                CommonUtils.updateMWise(getContext(), "FuelFinderMobilePayEnabled", null);
            }

        } else if (id == R.id.btnAllStations) {
            if (btnAllStations.isEnabled()) {
                allStationsOptions();
            }

        } else if (id == R.id.close_img) {
            editSearch.setText("");
            editSearch.setHint($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_subtitle1));
            closeImg.setVisibility(View.INVISIBLE);
            if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                favouriteImg.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.linkEnableGps) {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            editSearch.setText("");

            // With GPS on, the controller takes over; otherwise the system location settings open.
            // Either way, canCheckForLocationChange makes the next onResume re-check settings.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                mplFuelFinderFragmentController.onContinueButtonTapped(getActivity());
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
            canCheckForLocationChange = true;

        } else if (id == R.id.btnViewStations) {
            // Switches to list view. The camera listener is removed first so browsing the list
            // cannot trigger a refetch, and map gestures stay enabled.
            map.setOnCameraChangeListener(null);
            btnViewStations.setVisibility(View.GONE);
            btnStationsDivider.setVisibility(View.GONE);
            map.setOnMapClickListener(this);
            rlListHolder.setVisibility(View.VISIBLE);
            map.getUiSettings().setAllGesturesEnabled(true);
            btnCurrentLocation.setVisibility(View.INVISIBLE);
            mapFullView = false;
            CommonUtils.updateMWise(getContext(), "FuelFinderListStations", null);
        } else if (id == R.id.favorate_img) {
            // The checks run in order. With favourites off and an empty search box: location
            // services off leads to the settings check, and both permissions missing leads to a
            // permission request with code 10. Turning favourites on with a live session fetches
            // favourites; an expired session shows the login dialog; anything else turns
            // favourites off. The star icon then reflects the final flag.
            isShowDialog = true;
            String searchText = editSearch.getText().toString();
            if (!isFavouriteBtnEnable &&
                    TextUtils.isEmpty(searchText) && !MplFuelFinderFragmentController.isLocationEnabled(mplBaseActivity)) {
                isShowDialog = false;
                checkLocationSettings();
            } else if (!isFavouriteBtnEnable &&
                    TextUtils.isEmpty(searchText) && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                isShowDialog = false;
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 10);
            } else if (!isFavouriteBtnEnable && !FirstFuelApplication.getInstance().isSessionExpired()) {
                isFavouriteBtnEnable = !isFavouriteBtnEnable;
                AppFlagHolder.getInstance().setFavoriteStationEnabled(true);
                mplFuelFinderFragmentController.fetchFavoriteStations(getActivity(), map,
                        selectedPremiumFilter, clusterItems, fuelFinderRequestHelper, myLocation, isFavouriteBtnEnable);
            } else if (FirstFuelApplication.getInstance().isSessionExpired()) {
                isShowDialog = false;
                mplFuelFinderFragmentController.showLoginDialog(getActivity());
            } else {
                isFavouriteBtnEnable = !isFavouriteBtnEnable;
                AppFlagHolder.getInstance().setFavoriteStationEnabled(false);
                editSearch.setHint($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_subtitle1));
                mplFuelFinderFragmentController.fetchFavoriteStations(getActivity(), map,
                        selectedPremiumFilter, clusterItems, fuelFinderRequestHelper, myLocation, isFavouriteBtnEnable);
            }
            if (isFavouriteBtnEnable) {
                favouriteImg.setImageResource(R.drawable.star_selected);
            } else {
                favouriteImg.setImageResource(R.drawable.star_unselected);
            }
        }
    }

    @Override
    @SuppressLint({"InflateParams", "ObsoleteSdkInt"})
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mpl_fuel_finder, null, false);

        mplFuelFinderFragmentController = new MplFuelFinderFragmentController();
        // When opened from the profile screen with the tab bar enabled, the bottom navigation is
        // switched to the station tab.
        if (getArguments() != null && getArguments().containsKey("FROM_PROFILE_SCREEN")) {
            fromProfileScreen = getArguments().getBoolean("FROM_PROFILE_SCREEN", false);
            if (fromProfileScreen) {
                if (FirstFuelApplication.getInstance().getSdkConfig() != null &&
                        FirstFuelApplication.getInstance().getSdkConfig().ismIsTabBarEnabled()) {
                    if (mplBaseActivity.getBottomNavigationView() != null) {
                        mplBaseActivity.getBottomNavigationView().setSelectedItemId(R.id.action_station);
                    }
                }
            }
        }

        mplFuelFinderFragmentController.handleNotificationStatusBar(this);
        clusterItems = new ArrayList<>();
        favouriteStationList = new ArrayList<>();

        // The Places SDK must be initialised before createClient, and that client serves
        // autocomplete selections.
        Places.initialize(FirstFuelApplication.getInstance(), "YOUR_PLACES_API_KEY");
        placesClient = Places.createClient(FirstFuelApplication.getInstance());
        mplBaseActivity.setTitle($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.firstfuel_fuel_finder));
        mplBaseActivity.setHeaderViewVisibility(true);
        FirstFuelApplication.getInstance().getFilterPref().clear();
        mplBaseActivity.enableFilterLayout();
        FirstFuelApplication.getInstance().setApplyStationFilter(false);
        canClearMap = true;
        initUI(view);
        mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapView != null) {
            mapView.getMapAsync(this);
        }

        btnMobilePay.setOnClickListener(this);
        btnAllStations.setOnClickListener(this);

        //Analytics

        if (!PreferenceUtil.getInstance(mplBaseActivity).getStringParam("USER_ID").equals("null")) {
            AnalyticsTracker.get().stationFinderMenu();
            CommonUtils.updateMWise(getContext(), "FuelFinderStations", null);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        mplFuelFinderFragmentController = null;
        if (Utility.isActivityNotFinishing(mplBaseActivity) && !(mplBaseActivity.getCurrentFrament() instanceof MplFuelFinderFragment)) {
            mplBaseActivity.showOrHideFilterIcon(false);
        }
        super.onDestroyView();

        if (isAdded() && (mplBaseActivity.getCurrentFrament() instanceof MplFuelFinderFragment)) {
            Utility.hideProgressDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing mContext is what makes handleMapClustering and the button-style methods return
        // early after detachment.
        mContext = null;
    }

    @Override
    public void onDirectionClick(int stationPosition) {
        if (list.get(stationPosition) instanceof StationList) {
            final StationList model = (StationList) list.get(stationPosition);
            if (model != null) {
                final double lattitude = model.getLatitude();
                final double longitude = model.getLongitude();

                //launch google maps
                String saddr = "saddr=";
                if (myLocation != null) {
                    saddr += myLocation.getLatitude() + ", " + myLocation.getLongitude();
                }

                if (!Utility.isProductTypeNorway()) {
                    CommonUtils.showMapChooser(requireActivity(), saddr, lattitude, longitude);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "geo:0,0?q=" + lattitude + "," + longitude));
                    Intent intent2 = Intent.createChooser(intent, "      ");
                    startActivity(intent2);
                }
            }
        }
    }

    @Override
    public void onDistanceDataReceived(List<StationList> listOfStations) {
        if (!isAdded()) {
            return;
        }
        baseStationList = listOfStations;
        try {
            linkEnableGps.setVisibility(View.GONE);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            editSearch.setCursorVisible(true);
        }

    }

    @Override
    public void onGeoCodeFetched() {
        handleLocationUpdate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        showMapDefaultView();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);

        markerWithWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_mobile_pay);
        favMarkerWithWifi = BitmapDescriptorFactory.fromResource(R.drawable.favorate_marker_mobile_pay_price);
        favMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(R.drawable.favorate_marker_no_mobile_pay_price);
        markerWithoutWifi = BitmapDescriptorFactory.fromResource(R.drawable.marker_no_mobile_pay);

        if (mplFuelFinderFragmentController.checkPermission(getActivity())) {
            map.setMyLocationEnabled(true);
        }
        if (Config.fuelFinderMapHasClustering() && Utility.isActivityNotFinishing(getActivity())) {
            handleMapClustering(map);
        }

        // A saved query centre means the view is being rebuilt, so the same centre is republished;
        // whether a request goes out still depends on canRequest and the 50 m check.
        if (sourceLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sourceLocation.getLatitude(),
                    sourceLocation.getLongitude()), DEFAULT_ZOOM_LEVEL));
            publishLocationUpdates(sourceLocation);

        } else if (getMyLocation() == null) {
            if (Utility.isProductTypeNorway()) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(59.911491, 10.757933), 7));

            } else if (Utility.isProductTypeGermany()) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.51939, 13.40325), 7));

            } else if (Utility.isProductTypeBene()) {
                if (PreferenceUtil.getInstance(mplBaseActivity).getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.3675734, 4.9041389), 7));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.8503396, 4.3517103), 7));
                }

            } else {
                if (!Utility.isLocationGpsEnabled(requireContext())) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.50853, -0.076132), 10));

                }
            }
            // With the geo-location preference set, the base class is asked to enable location.
            // Without it, a null publish shows the GPS message with its enable link.
            if (PreferenceUtil.getInstance(getActivity()).getBooleanParam("IS_GEO_LOCATION_SET")) {
                enableMyLocation(false);
            } else {
                publishLocationUpdates(null);
                Utility.hideProgressDialog();
            }
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude()), DEFAULT_ZOOM_LEVEL));
        }

        // With clustering on, marker taps go through the ClusterManager callbacks instead of
        // onMarkerClick.
        if (!Config.fuelFinderMapHasClustering()) {
            map.setOnMarkerClickListener(this);
        }
        map.setOnMapClickListener(this);
        map.setOnCameraMoveStartedListener(i -> {
            if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                onMapClick(null);
            }
        });
        // This listener only removes itself, so the first camera change after the map is ready
        // clears it. Fetch-on-drag starts only once cameraChangeListener is installed by
        // showMapDefaultView, publishMyLocation, noResultFound or setMapBound.
        map.setOnCameraChangeListener(cameraPosition -> map.setOnCameraChangeListener(null));
        UiSettings uiSettings = map.getUiSettings();
        if (!mapFullView) {
            uiSettings.setAllGesturesEnabled(true);
        }
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        try {
            final StationList model = stationList.get(Integer.parseInt(marker.getSnippet()));
            final Intent stationDetailIntent = new Intent(mContext, MplFuelStationDetailsActivity.class);
            stationDetailIntent.putExtra("site_data", model);
            stationDetailIntent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen);
            if (myLocation != null) {
                stationDetailIntent.putExtra("my_location", myLocation);
            }
            String filterStatus = "";
            final Map<String, Boolean> filter = FirstFuelApplication.getInstance().getFilterPref();
            if (filter != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {
                Set<String> set = filter.keySet();
                Iterator<String> i = set.iterator();
                StringBuilder selectedFilter = new StringBuilder();
                while (i.hasNext()) {
                    selectedFilter.append(i.next()).append(",");
                }
                filterStatus = selectedFilter.toString();
            }
            stationDetailIntent.putExtra("filter", filterStatus);
            startActivityForResult(stationDetailIntent, 123);
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return true;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onNoResultFound(String searchQuery) {
        searchedPlaceName = searchQuery;
        if (!TextUtils.isEmpty(searchedPlaceName)) {
            canShowMobilePayStations = false;
            noResultFound();
        }
    }

    @Override
    public void onPause() {
        canClearMap = false;
        FirstFuelApplication.getInstance().setOutsideUkPopUpShownInFFFragment(false);
        Utility.hideOutsideUkPopUp();
        super.onPause();
    }

    @Override
    void onPermissionDenied() {
        Utility.hideProgressDialog();
        publishStatus(1);
    }

    @Override
    public void onRequestFailure() {
        canRequest = true;
        if (!isAdded()) {
            return;
        }
        Utility.hideProgressDialog();
        noResultFound();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) &&
                supremeFilterRVLayout.getVisibility() == View.VISIBLE) {
            supremeFilterRVLayout.setVisibility(View.GONE);
        }
        if (map != null) {
            if (FirstFuelApplication.getInstance().ismStationUpdateNeeded()) {
                FirstFuelApplication.getInstance().setmStationUpdateNeeded(false);
                LatLng latLng = map.getCameraPosition().target;
                Location cameraLocation = new Location("");
                cameraLocation.setLatitude(latLng.latitude);
                cameraLocation.setLongitude(latLng.longitude);
                AppFlagHolder.getInstance().setLatitude(Double.toString(cameraLocation.getLatitude()));
                AppFlagHolder.getInstance().setLongitude(Double.toString(cameraLocation.getLongitude()));
                cameraLocation.setTime(System.currentTimeMillis());
                Utility.showProgressDialog(getActivity());
                clusterItems.clear();
                isFavouriteBtnEnable = AppFlagHolder.getInstance().isFavoriteStationEnabled();
                fuelFinderRequestHelper.getStationListFromService(cameraLocation.getLatitude(), cameraLocation.getLongitude(),
                        myLocation, 16, "", isFavouriteBtnEnable);
            }
            // With a station filter applied, resume stops here and skips listener re-registration,
            // the settings re-check, the badge and the map's onResume; the filter flow is expected
            // to request on its own.
            isFilterApplied = FirstFuelApplication.getInstance().isApplyStationFilter();
            if (isFilterApplied) {
                return;
            }
            fuelFinderRequestHelper.setListener(this);
            if (canCheckForLocationChange) {
                canCheckForLocationChange = false;
                if ((ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    checkLocationSettings();
                }
            }

            // The badge shows how many filter keys are saved, for example 3; it is hidden when
            // there are none.
            Map<String, Boolean> filter = FirstFuelApplication.getInstance().getFilterPref();
            if (filter != null && filter.size() > 0) {
                filterCountTV.setVisibility(View.VISIBLE);
                filterCountTV.setText(String.valueOf(filter.size()));
            } else {
                filterCountTV.setVisibility(View.INVISIBLE);
            }
            mapView.onResume();
            FirstFuelApplication.getInstance().setOutsideUkPopUpShownInFFFragment(false);
            Utility.hideOutsideUkPopUp();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onServicesFilterItemClick(int position) {
        try {
            FuelGradeManager.resetFuelGrade(supremeFilter);
            FuelGradeManager.setFuelGradeText(supremeFilter.get(position).getServicesFilterKey(), supremeFilterTV, supremeFilterRV,
                    supremeFilterRVLayout);
            selectedPremiumFilter = (String) FirstFuelApplication.getInstance().getPremiumFilterList().get(position);
            supremeFilter.get(position).setIsSelected(true);
            PreferenceUtil.getInstance(FirstFuelApplication.getInstance()).saveStringParam("default_fuel_grade", supremeFilter.get(position).getServicesFilterCategory());
            fuelGradeAdapter.notifyDataSetChanged();
            updateStations();
        } catch (NullPointerException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        blankView.setVisibility(View.GONE);
    }

    @Override
    public void onStationClick(int position) {
        if (list.get(position) instanceof StationList) {
            final StationList model = (StationList) list.get(position);
            final Intent stationDetailIntent = new Intent(mContext, MplFuelStationDetailsActivity.class);
            stationDetailIntent.putExtra("site_data", model);
            stationDetailIntent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen);
            if (myLocation != null) {
                stationDetailIntent.putExtra("my_location", myLocation);
            }
            String filterStatus = "";
            final Map<String, Boolean> filter = FirstFuelApplication.getInstance().getFilterPref();
            if (filter != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {
                Set<String> set = filter.keySet();
                Iterator<String> i = set.iterator();
                StringBuilder selectedFilter = new StringBuilder();
                while (i.hasNext()) {
                    selectedFilter.append(i.next()).append(",");
                }
                filterStatus = selectedFilter.toString();
            }
            if (!TextUtils.isEmpty(filterStatus) && filterStatus.length() > 0) {
                stationDetailIntent.putExtra("filter", filterStatus.substring(0, filterStatus.length() - 1));
            }
            startActivity(stationDetailIntent);
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onStationDetails(List<StationList> stationList) {
        this.baseStationList = stationList;
        this.stationList = stationList;
        if (!isAdded()) {
            return;
        }
        Utility.hideProgressDialog();
        mobilePayOption(false);
    }

    @Override
    public void onStationDetailsReceived(List<StationList> listOfStations) {
        baseStationList = listOfStations;
        isFilterApplied = false;
        if (!isAdded()) {
            return;
        }
        linkEnableGps.setVisibility(View.GONE);
        Utility.hideProgressDialog();
        canShowMobilePayStations = false;
        if (listOfStations != null && !listOfStations.isEmpty()) {
            checkForMobilePayStations(listOfStations);
        }
        mobilePayOption(false);
        FirstFuelApplication.getInstance().showOutsideUkPopUp();
    }

    @Override
    public void onStationDetailsReceivedFromCarWashFlow(StationDetails station) {

    }

    @Override
    public void onStationListReceived(@NonNull List<StationList> listOfStations) {
        pushCurrentSearchedLocation();

        try {
            linkEnableGps.setVisibility(View.GONE);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        if (!isAdded() && (mplBaseActivity.getCurrentFrament() instanceof MplFuelFinderFragment)) {
            Utility.hideProgressDialog();
            return;
        }

        canShowMobilePayStations = false;
        // An empty result ends favourites mode, showing the no-saved-stations popup first if the
        // star started this flow. It then switches the buttons to all-stations and clears map and
        // list. A non-empty result is only cached and scanned for mobile pay here; no rebuild
        // happens in this method.
        if (listOfStations == null || listOfStations.isEmpty()) {
            if (isShowDialog && isFavouriteBtnEnable) {
                isShowDialog = false;
                showNoFavouriteStationPopup();
            }
            isFavouriteBtnEnable = false;
            AppFlagHolder.getInstance().setFavoriteStationEnabled(false);
            showAllStationsUI();
            noResultFound();
            FirstFuelApplication.getInstance().showOutsideUkPopUp();
        } else {
            checkForMobilePayStations(listOfStations);
        }

        if (mplBaseActivity.getCurrentFrament() instanceof MplFuelFinderFragment) {
            Utility.hideProgressDialog();
        }
    }

    @Override
    public void onStop() {
        blankView.setVisibility(View.VISIBLE);
        super.onStop();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!(view instanceof EditText)) {
            editSearch.setCursorVisible(false);
            editSearch.clearFocus();
            Utility.hideSoftKeyboard(getActivity());
        } else {
            editSearch.setCursorVisible(true);
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    void publishLocationUpdates(Location location) {
        Utility.hideSoftKeyboard(getActivity());
        int value = 0;
        if (location != null) {
            publishedLocation = location;
            gotLocation = true;
            // The search field stays non-focusable until touched; that touch restores
            // focus-in-touch mode and switches back to full-map view.
            editSearch.setFocusable(false);
            editSearch.setOnTouchListener((view, motionEvent) -> {
                editSearch.setFocusableInTouchMode(true);
                showMapDefaultView();
                return false;
            });
            Location updatedLocation = new Location("");
            updatedLocation.setLatitude(location.getLatitude());
            updatedLocation.setLongitude(location.getLongitude());
            updatedLocation.setTime(location.getTime());
            sourceLocation = updatedLocation;
            if (canRequest) {
                builder = new LatLngBounds.Builder();
                // A new adapter is bound to the same row list each time, so earlier adapter state
                // such as its divider setting is discarded.
                adapter = new FuelStationAdapter(mContext, list, this);
                rvStations.setAdapter(adapter);
                if (Utility.isNetworkAvailable(mContext)) {
                    fuelFinderRequestHelper.setCanShowPopUps(true);
                    final Map<String, Boolean> filter = FirstFuelApplication.getInstance().getFilterPref();
                    if (filter != null && filter.size() == 0) {

                        // Operator precedence groups this as (no station filter applied and
                        // outside-UK popup not shown) or (filter applied and a search result was
                        // tapped). In any other case nothing is requested.
                        if (!FirstFuelApplication.getInstance().isApplyStationFilter() && !FirstFuelApplication.getInstance().isOutsideUkPopUpShownInFFFragment()
                                || (FirstFuelApplication.getInstance().isApplyStationFilter() && itemTappedFromSearchList)) {

                            final String premiumFilter = ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() ||
                                    Utility.isProductTypeBene()) && selectedPremiumFilter != null ? selectedPremiumFilter : "");

                            // With a previous fetch, only request again once the published location has moved more than 50 m
                            if (mplFuelFinderFragmentController.checkPermission(getActivity()) && previousLocation != null) {
                                // Example: if the last publish was 30 m away, value stays 0 and
                                // nothing is sent, yet previousLocation still moves to this
                                // publish. Each small step is compared with the previous publish,
                                // not with the last fetched point.
                                if (location.distanceTo(previousLocation) > 50) {
                                    value = 1;
                                }
                            } else {
                                value = 1;
                            }
                            if (value == 1) {
                                Utility.showProgressDialog(mContext);
                                canRequest = false;
                                clusterItems.clear();
                                fuelFinderRequestHelper.getStationListFromService(sourceLocation.getLatitude(),
                                        sourceLocation.getLongitude(), myLocation, 16, premiumFilter,
                                        isFavouriteBtnEnable);
                            }
                            previousLocation = publishedLocation;
                        }

                    } else if (filter != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {
                        Set<String> set = filter.keySet();
                        Iterator<String> i = set.iterator();
                        StringBuilder selectedFilter = new StringBuilder();
                        while (i.hasNext()) {
                            selectedFilter.append(i.next()).append(",");
                        }
                        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()
                                || Utility.isProductTypeBene()) {
                            if (selectedPremiumFilter != null) {
                                selectedFilter.append(selectedPremiumFilter).append(",");
                            }
                        }
                        Utility.showProgressDialog(mContext);
                        String filters = selectedFilter.toString();
                        clusterItems.clear();
                        fuelFinderRequestHelper.getStationListFromService(sourceLocation.getLatitude(), sourceLocation.getLongitude(),
                                myLocation, 16, filters.substring(0, filters.length() - 1),
                                isFavouriteBtnEnable);
                    }
                } else {
                    // Without network the map and list are cleared and an alert is shown;
                    // canRequest is set back to true by noResultFound.
                    noResultFound();
                    Utility.hideProgressDialog();
                    Utility.showAlertMessage(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.network_error_prompt2));
                }
            }
        } else {
            // A null location means no fix. The search flag is cleared and, when still attached, a
            // GPS message is shown: without the enable link if the geo-location preference is set,
            // with it through publishStatus(1) otherwise.
            itemTappedFromSearchList = false;
            if (!isAdded()) {
                return;
            }
            if (PreferenceUtil.getInstance(getActivity()).getBooleanParam("IS_GEO_LOCATION_SET")) {
                canRequest = true;
                txtNoStationsMsg.setText(Sydalio.getString(($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.msg_gps_disabled)), ""));
                llMsgContainer.setVisibility(View.VISIBLE);
                linkEnableGps.setVisibility(View.GONE);
                rvStations.setVisibility(View.GONE);
            } else {
                publishStatus(1);
            }
        }
        // The favourite star's visibility is reset from the feature flag after every publish,
        // except when the null path returns early while detached.
        favouriteImg.setVisibility(View.GONE);
        if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
            favouriteImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    void requestTimeOut() {

    }

    @Override
    void publishMyLocation(Location mapLocation) {

        if (mapLocation != null) {
            myLocation = mapLocation;
            LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            if (canClearMap) {
                if (map != null) {
                    if (Config.fuelFinderMapHasClustering() && clusterItems != null && clusterItems.size() > 0) {
                        clusterManager.setItems(clusterItems);
                    } else {
                        map.addMarker(new MarkerOptions().
                                flat(true).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location)).
                                anchor(0.5f, 0.5f).
                                position(latLng));
                    }
                    AppFlagHolder.getInstance().setLatitude(String.valueOf(mapLocation.getLatitude()));
                    AppFlagHolder.getInstance().setLongitude(String.valueOf(mapLocation.getLongitude()));
                }
            }
            if (map != null) {
                map.setOnCameraChangeListener(null);

                // The camera is centred on the device only once per arming of moveCamera. The drag
                // listener is attached before the move, so this move itself can reach it and start
                // a fetch if it lands far from sourceLocation.
                if (moveCamera) {
                    moveCamera = false;
                    map.setOnCameraChangeListener(cameraChangeListener);
                    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    map.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL));
                    map.setIndoorEnabled(false);

                }
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    void publishStatus(final int STATUS) {
        Utility.hideProgressDialog();
        switch (STATUS) {
            case 1:
                canRequest = true;
                txtNoStationsMsg.setText(Sydalio.getString(($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.msg_gps_disabled)), ""));
                llMsgContainer.setVisibility(View.VISIBLE);
                linkEnableGps.setVisibility(View.VISIBLE);
                rvStations.setVisibility(View.GONE);
                break;

            case 2:
                Dialog dialog = apiAvailability.getErrorDialog(requireActivity(), mPlayServiceRequestCode, 9000);
                dialog.show();
                break;
        }
    }

    /**
     * Switches to all-stations mode: single divider style, buttons flipped, then a rebuild from
     * cached stations without a request.
     */
    private void allStationsOptions() {
        if (adapter != null) {
            adapter.updateDivider(false);
        }
        allStations = true;
        showAllStationsUI();
        buildStationList(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void buildStationList(final boolean showMobilePayOnly) {

        if (map != null) {
            map.clear();
            clusterManager = new ClusterManager<>(mContext, map);
            clusterManager.setMinClusterSize(2);
            clusterItems.clear();
        }
        publishMyLocation(getMyLocation());
        pushCurrentSearchedLocation();
        // Holds the index of the first station with mobile pay found by the header loop, and stays
        // -1 when no header is built.
        int firstNonMobilePayIndex = -1;
        boolean isTitleAdded = false;

        if (list != null) {
            list.clear();
        }

        //Default list to be used for operations
        stationList = baseStationList;
        // In favourites mode, preferred stations replace the working list. With none, the full
        // list is kept and the popup appears once if the star started the flow.
        if (isFavouriteBtnEnable) {
            favouriteStationList.clear();
            createListWithFavoriteStation(stationList);
            if (favouriteStationList != null && !favouriteStationList.isEmpty()) {
                stationList = favouriteStationList;
            } else if (isShowDialog) {
                isShowDialog = false;
                showNoFavouriteStationPopup();
            }
        }
        if (stationList != null && !stationList.isEmpty()) {
            llMsgContainer.setVisibility(View.GONE);
            rvStations.setVisibility(View.VISIBLE);
            for (int i = 0; i < stationList.size(); i++) {
                // The hidden-on-map flag is reset only when no station filter is applied, so
                // filtered results keep their hidden state for pushMarkersToMap.
                if (!FirstFuelApplication.getInstance().isApplyStationFilter()) {
                    stationList.get(i).setNotShowOnMap(false);
                }
                if (map.getProjection().getVisibleRegion().latLngBounds.contains(new LatLng(stationList.get(i).getLatitude(),
                        stationList.get(i).getLongitude()))) {
                    final StationList model = stationList.get(i);
                    boolean tmp = false;
                    // Headers are added only on the iteration for station 0, so they appear only
                    // when that station is inside the visible region. The nearest mobile-pay
                    // station goes under the first header, then the all-stations header follows.
                    if (allStations && i == 0) {
                        StationSectionTitle section = new StationSectionTitle();
                        section.setSectionTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.nearest_mobile_pay_station));
                        String first10Stations = "";
                        // Stops after the first mobile-pay station; tmp stays true for the rest of
                        // this iteration and selects the divider style below.
                        for (int j = 0; j < stationList.size() && !tmp; j++) {
                            if (stationList.get(j).getHasMobilePay()) {
                                firstNonMobilePayIndex = j;
                                StationList isMobilePayStation = this.stationList.get(firstNonMobilePayIndex);
                                tmp = true;
                                isMobilePayStation.setSiteName(isMobilePayStation.getSiteName());
                                isMobilePayStation.setAddress(isMobilePayStation.getAddress());
                                if (isMobilePayStation.getAddress() != null) {
                                    isMobilePayStation.setCity(isMobilePayStation.getAddress().getCityOrTown());
                                }
                                list.add(section);
                                list.add(isMobilePayStation);
                                if (first10Stations.equals("")) {
                                    first10Stations = isMobilePayStation.getSiteId();
                                } else {
                                    first10Stations = first10Stations + "," + isMobilePayStation.getSiteId();
                                }
                            }
                        }
                        isTitleAdded = true;
                        StationSectionTitle section2 = new StationSectionTitle();
                        section2.setSectionTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.lbl_all_stations_txt));
                        list.add(section2);
                    }

                    // For every visible station this test passes in the shown flows. So in
                    // all-stations mode the nearest mobile-pay station appears both under its
                    // header and again in its place in the full list.
                    if (firstNonMobilePayIndex != i || isTitleAdded) {
                        if (model != null) {
                            // In mobile-pay mode, continue skips the rest of the iteration, so
                            // non-mobile stations get no marker or cluster item either.
                            if (!allStations && !model.getHasMobilePay()) {
                                continue;
                            }
                            model.setSiteName(model.getSiteName());
                            model.setAddress(model.getAddress());
                            model.setCity(model.getAddress().getCityOrTown());
                            // Null day name, opening time and opening status become "", so the
                            // adapter never receives nulls for them.
                            model.setCurrentDayKeyName(model.getCurrentDayKeyName() == null ? "" : model.getCurrentDayKeyName());
                            model.setCurrentDayOperationTime(model.getCurrentDayOperationTime() == null ? "" : model.getCurrentDayOperationTime());
                            model.setOpeningHoursStatus(model.getOpeningHoursStatus() == null ? "" :
                                    model.getOpeningHoursStatus());
                            list.add(model);
                        }
                    }
                    if (adapter != null) {
                        if (!tmp) {
                            adapter.updateDivider(true);
                        } else {
                            adapter.updateDivider(false);
                        }
                    }
                    // With clustering, an item keyed by site id is queued and its point added to
                    // the bounds. Otherwise a marker is drawn right away with index i as its
                    // snippet.
                    if (model != null) {
                        if (Config.fuelFinderMapHasClustering()) {
                            LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
                            FuelStationClusterItem clusterItem = new FuelStationClusterItem(latLng, getClusterItemSnippet(model), model.getHasMobilePay(),
                                    model.isPreferred());
                            builder.include(latLng);
                            clusterItems.add(clusterItem);
                        } else {
                            pushMarkersToMap(i, model);
                        }
                    }
                }
            }
        } else {
            noResultFound();
        }
        // An empty list in mobile-pay mode, when not triggered by the mobile-pay button, falls
        // back to all stations. showAllStationsUI disables that button, so the nested rebuild ends
        // at the message if it is empty too.
        if (list.isEmpty()) {
            if (!showMobilePayOnly && btnAllStations.isEnabled()) {
                allStationsOptions();
            } else {
                showNoStationMsgView();
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Utility.hideProgressDialog();
        canRequest = true;
        try {
            // setMapBound throws when no point was collected; the catch keeps the rebuild going
            // and mapBound stays set for the next one.
            if (mapBound) {
                setMapBound();
            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
        // The cluster manager is recreated with callbacks and icons before items are set, so
        // clusters follow the rows just built.
        if (Utility.isActivityNotFinishing(getActivity()) && clusterManager != null && clusterItems != null && !clusterItems.isEmpty()) {
            handleMapClustering(map);
            clusterManager.setItems(clusterItems);
        }
    }

    /**
     * Publishes the stations to the host activity and makes them the working list.
     * canShowMobilePayStations only becomes true here, at the first mobile-pay station, so callers
     * must reset it first.
     */
    private void checkForMobilePayStations(@NonNull List<StationList> listOfStations) {
        baseStationList = listOfStations;
        mplBaseActivity.setBaseStationList(baseStationList);
        stationList = listOfStations;
        llMsgContainer.setVisibility(View.GONE);
        rvStations.setVisibility(View.VISIBLE);

        for (StationList station : listOfStations) {
            if (station.getHasMobilePay()) {
                canShowMobilePayStations = station.getHasMobilePay();
                break;
            }
        }
    }

    /**
     * Appends preferred stations only; the caller clears favouriteStationList first, otherwise
     * entries would repeat.
     */
    private void createListWithFavoriteStation(List<StationList> listOfStations) {
        for (StationList stationDetails : listOfStations) {
            if (stationDetails.isPreferred()) {
                favouriteStationList.add(stationDetails);
            }
        }
    }

    /**
     * The site id is the key that the cluster tap and the cluster icon lookup match against
     * stationList.
     */
    private String getClusterItemSnippet(StationList model) {
        return model.getSiteId();
    }

    /**
     * Does nothing when the base class has no device location. Otherwise it re-arms the one-shot
     * camera move and request gate, and clears previousLocation so the 50 m check is skipped.
     */
    private void goToMyLocation() {
        if (getMyLocation() != null) {
            moveCamera = true;
            canRequest = true;
            publishMyLocation(getMyLocation());
            setmSearchedLocation(getMyLocation());
            previousLocation = null;
            publishLocationUpdates(getMyLocation());
        }
    }

    /**
     * Returns early after detachment. The idle listener, tap callbacks and icon generator are
     * installed only when stations are loaded; otherwise the new manager stays bare.
     */
    private void handleMapClustering(GoogleMap map) {
        if (mContext == null) {
            return;
        }

        clusterManager = new ClusterManager<>(mContext, map);
        clusterManager.setMinClusterSize(2);
        if (stationList != null && stationList.size() > 0) {
            map.setOnCameraIdleListener(clusterManager);
            clusterManager.setCallbacks(new ClusterManager.Callbacks<FuelStationClusterItem>() {
                @Override
                public boolean onClusterItemClick(@NonNull FuelStationClusterItem fuelStationClusterItem) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterItemClick");

                    try {
                        StationList list = null;
                        // Linear scan by site id where the last match wins; with no match a null
                        // station is sent to the details screen.
                        for (int i = 0; stationList.size() > i; i++) {
                            if (stationList.get(i).getSiteId().equals(fuelStationClusterItem.getSnippet())) {
                                list = stationList.get(i);
                            }
                        }
                        final Intent stationDetailIntent = new Intent(getFragmentContext(), MplFuelStationDetailsActivity.class);
                        stationDetailIntent.putExtra("site_data", list);
                        stationDetailIntent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen);
                        if (getCurrentLocation() != null) {
                            stationDetailIntent.putExtra("my_location", getCurrentLocation());
                        }
                        startActivityForResult(stationDetailIntent, 123);
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (Exception e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }

                    return false;
                }

                @Override
                public boolean onClusterClick() {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterClick");

                    // Zooms further out-of-cluster steps at low zoom: from 5 to 8, but from 10 to
                    // 11. The delayed rebuild then lists the stations in the new visible region.
                    if (getMap().getCameraPosition().zoom > 6.5) {
                        getMap().moveCamera(CameraUpdateFactory.zoomTo(getMap().getCameraPosition().zoom + 1));
                    } else {
                        getMap().moveCamera(CameraUpdateFactory.zoomTo(getMap().getCameraPosition().zoom + 3));
                    }
                    fetchMapBoundsHandler();
                    return false;
                }
            });

            // A cluster icon is the count layout rendered to a bitmap, for example "7". For
            // Germany and Bene, an item icon comes from the controller using the station matched
            // by site id, which must also fit the current mode; otherwise it is one of the four
            // preloaded icons by favourite and mobile-pay state.
            IconGenerator iconGenerator = new IconGenerator() {
                @SuppressLint({"SetTextI18n", "InflateParams"})
                @NonNull
                @Override
                public BitmapDescriptor getClusterIcon(@NonNull Cluster<ClusterItem> cluster) {
                    View view = LayoutInflater.from(getFragmentContext()).inflate(R.layout.map_cluster_lyt, null);
                    TextView clusterItemsCountTV = view.findViewById(R.id.cluster_items_count_txt);
                    if (clusterItemsCountTV != null) {
                        clusterItemsCountTV.setText(cluster.getItems().size() + "");
                    }
                    return Utility.getMarkerFromView(view);
                }

                @NonNull
                @Override
                public BitmapDescriptor getClusterItemIcon(@NonNull ClusterItem clusterItem) {
                    if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                        StationList list = new StationList();
                        if (stationList != null && stationList.size() > 0) {
                            for (StationList model : stationList) {
                                boolean stationFound = model.getSiteId().trim().equals(clusterItem.getSnippet().trim());
                                if ((isAllStations() && stationFound) || (stationFound && model.getHasMobilePay())) {
                                    list = model;
                                    break;
                                }
                            }
                            return getFragmentController().showMarkerBasedOnType(getActivity(), list, clusterItem);
                        } else {
                            return getFragmentController().getDefaultIcon("", clusterItem);
                        }
                    } else {
                        if (clusterItem.getIsPreferred()) {
                            return clusterItem.getHasMobilePay() ? favMarkerWithWifi : favMarkerWithoutWifi;
                        } else {
                            return clusterItem.getHasMobilePay() ? markerWithWifi : markerWithoutWifi;

                        }
                    }
                }
            };
            clusterManager.setIconGenerator(iconGenerator);
        }

    }

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    private void initUI(View view) {

        blankView = view.findViewById(R.id.mBlankView);

        ImageButton btnBack = view.findViewById(R.id.header_back_btn);
        ImageButton btnFilter = view.findViewById(R.id.header_right_btn);
        btnFilter.setContentDescription($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_finder_filter_btn_txt));
        btnFilter.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnCurrentLocation = view.findViewById(R.id.btnCurrentLocation);
        btnCurrentLocation.setOnClickListener(this);
        TextView txtBtnFilter = view.findViewById(R.id.header_right_txt);
        filterCountTV = view.findViewById(R.id.filter_count);
        if (txtBtnFilter != null) {
            txtBtnFilter.setOnClickListener(this);
        }
        rlListHolder = view.findViewById(R.id.rlListHolder);
        editSearch = view.findViewById(R.id.edtSearch);
        favouriteImg = view.findViewById(R.id.favorate_img);
        closeImg = view.findViewById(R.id.close_img);
        closeImg.setVisibility(View.INVISIBLE);
        ProgressBar searchProgress = view.findViewById(R.id.search_progress);

        editSearch.setOnItemClickListener(mAutocompleteClickListener);
        placeAutocompleteAdapter = new PlaceAutocompleteAdapter(getActivity(), searchProgress);
        placeAutocompleteAdapter.setmListener(this);
        editSearch.setAdapter(placeAutocompleteAdapter);

        btnMobilePay = view.findViewById(R.id.btnMobilePay);
        btnAllStations = view.findViewById(R.id.btnAllStations);
        rvStations = view.findViewById(R.id.rvStations);
        txtNoStationsMsg = view.findViewById(R.id.txtNoStationsMsg);
        llMsgContainer = view.findViewById(R.id.llMsgContainer);
        linkEnableGps = view.findViewById(R.id.linkEnableGps);
        btnViewStations = view.findViewById(R.id.btnViewStations);
        btnStationsDivider = view.findViewById(R.id.btnStationsDivider);
        btnViewStations.setOnClickListener(this);
        linkEnableGps.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        supremeFilterHeaderLayout = view.findViewById(R.id.supremeFilterHeaderLayout);
        supremeFilterRV = view.findViewById(R.id.supremeFilterRV);
        supremeFilterRV.setLayoutManager(new LinearLayoutManager(supremeFilterRV.getContext()));
        supremeFilterHeaderLayout.setOnClickListener(this);
        supremeFilterRVLayout = view.findViewById(R.id.supremeFilterRVLayout);
        supremeFilterTV = view.findViewById(R.id.supremeFilterTV);
        btnBack.setVisibility(View.GONE);

        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            supremeFilterHeaderLayout.setVisibility(View.VISIBLE);
            loadPremiumFilterDetails();
        } else {
            supremeFilterHeaderLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStations.setLayoutManager(linearLayoutManager);
        rvStations.setHasFixedSize(true);

        // On the keyboard search action with text present and suggestions showing, the first
        // suggestion is selected as if tapped, then the typed text is put back into the field.
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.hideSoftKeyboard(getActivity());
                String searchKey = textView.getText().toString();
                if (!searchKey.equals("")) {
                    if (editSearch.isPopupShowing()) {
                        FirstFuelApplication.getInstance().setOutsideUkPopUpShownInFFFragment(false);
                        editSearch.getOnItemClickListener().onItemClick(null, null, 0, 0);
                        editSearch.setText(searchKey);
                    }
                }
                handled = true;
            }
            // Return true if you have consumed the action, else false.
            return handled;
        });

        // The clear icon follows the field: shown for non-blank text, hidden when blank, with the
        // star reshown under the feature flag.
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                editSearch.setCursorVisible(true);
                if (s.toString().trim().length() > 0) {
                    closeImg.setVisibility(View.VISIBLE);
                } else {
                    closeImg.setVisibility(View.INVISIBLE);
                    if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                        favouriteImg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        editSearch.setOnTouchListener(this);
        editSearch.setOnFocusChangeListener(this);
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()
                || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
            showMapDefaultView();
        } else {
            showMapDefaultView();
        }
        if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
            favouriteImg.setOnClickListener(this);
        }

        mplFuelFinderFragmentController.handleKeyboardDisplay(this, view);
    }

    /**
     * A stored default grade of "null" means none was saved: the full list loads and the premium
     * filter becomes CommonEnums.none. Otherwise the saved grade is preselected and its category
     * used. Any exception is logged and the adapter is left unset.
     */
    private void loadPremiumFilterDetails() {
        try {
            String defaultFuelGrade = PreferenceUtil.getInstance(getContext()).getStringParam("default_fuel_grade");
            if (defaultFuelGrade.equals("null")) {
                supremeFilter.clear();
                supremeFilter.addAll(FuelGradeManager.getFuelGradeList());
            } else {
                supremeFilter.clear();
                supremeFilter.addAll(FuelGradeManager.getSelectedFuelGradeList(defaultFuelGrade,
                        FuelGradeManager.getFuelGradeList()));
            }
            if (!supremeFilter.isEmpty()) {
                if (!defaultFuelGrade.equals("null")) {
                    selectedPremiumFilter = Objects.requireNonNull(FuelGradeManager.getFuelGrade(defaultFuelGrade))
                            .getServicesFilterCategory();
                    FuelGradeManager.setFuelGradeText(Objects.requireNonNull(FuelGradeManager.getFuelGrade(defaultFuelGrade))
                            .getServicesFilterKey(), supremeFilterTV, supremeFilterRV, supremeFilterRVLayout);
                } else {
                    selectedPremiumFilter = CommonEnums.none.toString();
                    FuelGradeManager.setFuelGradeDefaultText($InternalALPlugin.getStringNoDefaultValue(getResources(),
                            R.string.select_Your_fuel_grade), supremeFilterTV, supremeFilterRV, supremeFilterRVLayout);
                }
                fuelGradeAdapter = new FuelGradeAdapter(supremeFilterRV.getContext(), supremeFilter, new HashMap<>());
                supremeFilterRV.setAdapter(fuelGradeAdapter);
                FuelGradeAdapter.setOnItemClickListener(this);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Enters mobile-pay mode and rebuilds. When the latest result has no mobile-pay station, the
     * message text is set first, using the searched place name when there is one. buildStationList
     * then hides the message again for a non-empty list and, if nothing qualifies and
     * showMobilePayOnly is false, falls back to all stations.
     */
    private void mobilePayOption(boolean showMobilePayOnly) {
        if (adapter != null) {
            adapter.updateDivider(true);
        }
        try {
            allStations = false;

            showMobilePayEnabledUI();

            if (!canShowMobilePayStations) {
                canRequest = true;

                rvStations.setVisibility(View.GONE);
                if (llMsgContainer.getVisibility() == View.GONE) {
                    if (!TextUtils.isEmpty(searchedPlaceName)) {
                        String strMessage = String.format(Locale.getDefault(), Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.msg_no_station_for_postal), ""), searchedPlaceName);
                        txtNoStationsMsg.setText(strMessage);
                    } else {
                        txtNoStationsMsg.setText(Sydalio.getString(($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_split_subtitle1)), ""));
                    }
                    llMsgContainer.setVisibility(View.VISIBLE);
                }
            }
            buildStationList(showMobilePayOnly);

        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Clears markers and rows but redraws the device marker and recentres. stationList is emptied
     * in place, and it can be the same object as baseStationList, so the cached result is emptied
     * too. In full-map view the drag listener is re-attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void noResultFound() {
        if (map != null) {
            map.clear();
        }
        publishMyLocation(getMyLocation());
        pushCurrentSearchedLocation();
        if (stationList != null) {
            stationList.clear();
        }
        canRequest = true;
        rvStations.setVisibility(View.GONE);
        showNoStationMsgView();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isAdded()) {
            Utility.hideProgressDialog();
        }
        if (btnViewStations.getVisibility() == View.VISIBLE) {
            map.setOnCameraChangeListener(cameraChangeListener);
        }
    }

    /**
     * Detaches the drag listener, then recentres on the published location unless the fetch came
     * from dragging. In full-map view the listener returns after 200 ms, so the move made here
     * starts while no listener is set.
     */
    private void pushCurrentSearchedLocation() {
        if (publishedLocation != null) {
            final LatLng latLng = new LatLng(publishedLocation.getLatitude(), publishedLocation.getLongitude());
            if (map != null) {
                map.setOnCameraChangeListener(null);
            }
            if (!fromCameraChange) {
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    map.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL));
                }

            }
            if (btnViewStations.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(() -> {
                    if (map != null) {
                        map.setOnCameraChangeListener(cameraChangeListener);
                    }
                }, 200);
            }
        }
    }

    /**
     * Skips stations marked hidden. For Germany, Norway and Bene, when the first product has a
     * unit price, a price bubble is drawn; on any failure it falls back to plain icons. The
     * snippet index i is what onMarkerClick reads back.
     */
    private void pushMarkersToMap(int i, StationList model) {
        if (model != null && !model.isNotShowOnMap()) {
            MarkerOptions options;
            boolean isFavouriteStation = model.isPreferred();
            BitmapDescriptor markerDescriptor;
            if ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene())
                    && model.getProductsDetails() != null && !model.getProductsDetails().isEmpty() &&
                    !TextUtils.isEmpty(((ProductsDetails) model.getProductsDetails().get(0)).getUnitPrice())) {
                try {
                    String price = ((ProductsDetails) model.getProductsDetails().get(0)).getUnitPrice();
                    View markerLayout = mplFuelFinderFragmentController.getMarkerViewWithPrice();
                    ViewGroup markerRoot = markerLayout.findViewById(R.id.mapMarkerRootView);
                    if (model.getHasMobilePay()) {
                        markerRoot.setBackground(ContextCompat.getDrawable(markerLayout.getContext(),
                                isFavouriteStation ? R.drawable.favorate_marker_mobile_pay_price :
                                        R.drawable.marker_mobile_pay_price));
                    } else {
                        markerRoot.setBackground(ContextCompat.getDrawable(markerLayout.getContext(),
                                isFavouriteStation ? R.drawable.favorate_marker_no_mobile_pay_price :
                                        R.drawable.marker_no_mobile_pay_price));
                    }
                    TextView pricePrefixTV = markerLayout.findViewById(R.id.markerPriceTV);
                    pricePrefixTV.setText(price);
                    ((TextView) markerLayout.findViewById(R.id.markerPriceSuffixTV)).setText("");
                    // A decimal part longer than two digits has its last digit moved to the suffix
                    // view: "1.879" shows "1.87" plus "9", while "1.87" stays whole.
                    if (price.contains(".")) {
                        String[] priceStringArr = price.split("\\.");
                        if (priceStringArr.length > 0 && priceStringArr[1].length() > 2) {
                            pricePrefixTV.setText(price.substring(0, price.length() - 1));
                            TextView priceSuffixTV = markerLayout.findViewById(R.id.markerPriceSuffixTV);
                            priceSuffixTV.setText(price.substring(price.length() - 1));
                        }
                    }
                    markerDescriptor = Utility.getMarkerFromView(markerLayout);
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(),
                            e);
                    if (isFavouriteStation) {
                        markerDescriptor = BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), model.getHasMobilePay() ?
                                        R.drawable.favorate_marker_mobile_pay : R.drawable.favorate_marker_no_mobile_pay));
                    } else {
                        markerDescriptor = model.getHasMobilePay() ? markerWithWifi : markerWithoutWifi;
                    }
                }
            } else {
                if (isFavouriteStation) {
                    markerDescriptor = model.getHasMobilePay() ? favMarkerWithWifi : favMarkerWithoutWifi;
                } else {
                    markerDescriptor = model.getHasMobilePay() ? markerWithWifi : markerWithoutWifi;
                }
            }
            options = new MarkerOptions().icon(markerDescriptor)
                    .snippet(i + "")
                    .position(new LatLng(model.getLatitude(), model.getLongitude()));
            map.addMarker(options);
            final LatLng pointFL = new LatLng(model.getLatitude(), model.getLongitude());
            if (builder != null) {
                builder.include(pointFL);
            }
        }
    }

    /**
     * Builds bounds from the collected points and centres on their middle at zoom 10 without
     * fitting them. The drag listener is attached only while the all-stations button is shown.
     */
    private void setMapBound() {
        final LatLngBounds bounds = builder.build();
        mapBound = false;
        try {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 10));
        } catch (IllegalStateException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        if (btnAllStations.getVisibility() == View.VISIBLE) {
            map.setOnCameraChangeListener(cameraChangeListener);
        } else {
            map.setOnCameraChangeListener(null);
        }
    }

    /**
     * The button of the active mode is disabled and styled as pressed. onClick and
     * buildStationList test this enabled state, so it must change along with the mode.
     */
    private void showAllStationsUI() {
        if (mContext != null) {
            btnAllStations.setEnabled(false);
            btnMobilePay.setEnabled(true);
            btnMobilePay.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_un_pressed));
            btnMobilePay.setTextColor(ContextCompat.getColor(mContext, R.color.colorLink));
            btnAllStations.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_pressed));
            btnAllStations.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        }

    }

    private void showMapDefaultView() {
        Utility.hideSoftKeyboard(getActivity());
        rlListHolder.setVisibility(View.GONE);
        btnViewStations.setVisibility(View.VISIBLE);
        btnStationsDivider.setVisibility(View.VISIBLE);
        if (map != null) {
            map.setOnCameraChangeListener(cameraChangeListener);
            map.setOnMapClickListener(this);
            map.getUiSettings().setZoomGesturesEnabled(true);
            map.getUiSettings().setScrollGesturesEnabled(true);
        }

        mapFullView = true;
        btnCurrentLocation.setVisibility(View.VISIBLE);
    }

    private void showMobilePayEnabledUI() {
        if (mContext != null) {
            btnAllStations.setEnabled(true);
            btnMobilePay.setEnabled(false);
            btnAllStations.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_un_pressed));
            btnAllStations.setTextColor(ContextCompat.getColor(mContext, R.color.colorLink));
            btnMobilePay.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_pressed));
            btnMobilePay.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        }
    }

    /**
     * Pressing OK turns favourites mode off in the field and in AppFlagHolder and resets the star
     * icon.
     */
    private void showNoFavouriteStationPopup() {
        DialogInterface.OnClickListener okClickListener = (info, choice) -> {
            favouriteImg.setImageResource(R.drawable.star_unselected);
            isFavouriteBtnEnable = false;
            AppFlagHolder.getInstance().setFavoriteStationEnabled(false);
            isShowDialog = false;
        };
        DialogUtils.showAlert(getActivity(), null, Sydalio.getString(($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.no_saved_stations)),
                        ""), $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), okClickListener, null,
                null, R.style.alertDialogThemeCustom);

    }

    /**
     * The message uses the current search text: blank text gives the generic line, otherwise the
     * place name is put into the postal message.
     */
    private void showNoStationMsgView() {

        if (linkEnableGps.getVisibility() == View.GONE) {
            linkEnableGps.setVisibility(View.GONE);
        }
        searchedPlaceName = editSearch.getText().toString().trim();
        if (Utility.isActivityNotFinishing(getActivity())) {
            if (!TextUtils.isEmpty(searchedPlaceName)) {
                String strMessage = String.format(Locale.getDefault(), Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getActivity().getResources(), R.string.msg_no_station_for_postal), ""), searchedPlaceName);
                txtNoStationsMsg.setText(strMessage);
            } else {
                txtNoStationsMsg.setText(Sydalio.getString(($InternalALPlugin.getStringNoDefaultValue(getActivity().getResources(), R.string.station_split_subtitle1)), ""));
            }
        }
        llMsgContainer.setVisibility(View.VISIBLE);

    }

    /**
     * One second after start, if no location has arrived, a null publish shows the no-GPS state
     * and a later real location still proceeds normally.
     */
    private void timeoutForLocationWaiting() {

        new Handler().postDelayed(() -> {
            if (!gotLocation) {
                publishLocationUpdates(null);
            }
        }, 1000);
    }

    /**
     * Shows the no-station message without the enable-GPS link.
     */
    public void RequestPermissionDenied() {
        linkEnableGps.setVisibility(View.GONE);
        showNoStationMsgView();
    }

    boolean isAllStations() {
        return allStations;
    }

    /**
     * Waits 200 ms for the zoom from a cluster tap to settle, then rebuilds in the current mode;
     * the rebuild filters by the new visible region.
     */
    public void fetchMapBoundsHandler() {
        new Handler().postDelayed(() -> {
            if (allStations) {
                allStationsOptions();
            } else {
                mobilePayOption(false);
            }
        }, 200);
    }

    /**
     * These accessors serve the anonymous cluster callbacks and the icon generator.
     */
    Location getCurrentLocation() {
        return myLocation;
    }

    Context getFragmentContext() {
        return mContext;
    }

    GoogleMap getMap() {
        return map;
    }

    MplFuelFinderFragmentController getFragmentController() {
        return mplFuelFinderFragmentController;
    }

    /**
     * Marks a filter as applied even when detached. With no saved keys and no cancellation, it
     * requests with only the premium grade and records that no filter was selected. With keys, it
     * joins them plus the grade, cuts the last comma and clears stationList in place first. A
     * missing sourceLocation sends nothing.
     */
    public void updateStations() {
        if (fuelGradeAdapter != null) {
            fuelGradeAdapter.setOnItemClickListener(this);
        }
        isFilterApplied = true;
        if (!isAdded()) {
            return;
        }
        final Map<String, Boolean> filter = FirstFuelApplication.getInstance().getFilterPref();
        if (filter != null && filter.size() == 0) {
            if (sourceLocation != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {

                Utility.showProgressDialog(getActivity());
                FirstFuelApplication.getInstance().setNoFilterSelected(true);
                final String premiumFilter = ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() ||
                        Utility.isProductTypeBene()) && selectedPremiumFilter != null ?
                        selectedPremiumFilter : "");
                clusterItems.clear();
                fuelFinderRequestHelper.getStationListFromService(sourceLocation.getLatitude(), sourceLocation.getLongitude(),
                        myLocation, 16, premiumFilter, isFavouriteBtnEnable);

            }
        } else if (filter != null && !(FirstFuelApplication.getInstance().isFilterCanceled())) {
            Set<String> set = filter.keySet();
            Iterator<String> i = set.iterator();
            StringBuilder selectedFilter = new StringBuilder();
            while (i.hasNext()) {
                selectedFilter.append(i.next()).append(",");
            }
            if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() ||
                    Utility.isProductTypeBene()) {
                if (selectedPremiumFilter != null) {
                    selectedFilter.append(selectedPremiumFilter).append(",");
                }
            }
            String filters = selectedFilter.toString();
            if (sourceLocation != null && !TextUtils.isEmpty(filters) && filters.length() != 0) {
                Utility.showProgressDialog(getActivity());
                if (stationList != null) {
                    stationList.clear();
                }
                clusterItems.clear();
                fuelFinderRequestHelper.getStationListFromService(sourceLocation.getLatitude(), sourceLocation.getLongitude(),
                        myLocation, 16,
                        filters.substring(0, filters.length() - 1), isFavouriteBtnEnable);
            }
        }
    }

}
