/*
 * One fragment at a time fills content_frame: tab changes, selectItem and loadOffersFragment all
 * end in showFragment, which also records the fragment in currentFrament and in the application.
 * Header buttons, fingerprint answers and the privacy-policy result are routed by currentFrament's
 * type, so each acts only while the matching fragment is shown. Fragments park shared dashboard
 * state here, such as the display name, nearest station, geofence flag and nearest-station
 * listener. The network helpers hand their results to preferences, DefaultPaymentUtil or the
 * current fragment.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.appassistant.fragment.AppAssistantDialogFragment;
import com.obrelia.mplframework.databinding.ActivityWhatsNewLayoutBinding;
import com.obrelia.mplframework.databinding.NavigationDrawerLytBinding;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.fragments.MplMoreMenuFragment;
import com.obrelia.mplframework.fragments.MplOffersFragment;
import com.obrelia.mplframework.fragments.MplTransactionHistoryFragment;
import com.obrelia.mplframework.fuelfinder.view.fragments.MplFuelFinderFragment;
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener;
import com.obrelia.mplframework.fuelfinder.listeners.INearestStation;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.model.customerdetails.AlertDialogDetails;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionCommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.user.UpdateAcceptedPolicyStatusResponseListener;
import com.obrelia.mplframework.network.manager.user.UserNetworkManager;
import com.obrelia.mplframework.network.request.FuelFinderRequestHelper;
import com.obrelia.mplframework.nonloggedindashboard.view.MplNonLoggedInDashboardFragment;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.BioMetricUtils;
import com.obrelia.mplframework.utils.ConfigUtils;
import com.obrelia.mplframework.utils.DefaultPaymentUtil;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main shell: a header, the content frame and the bottom tab bar (home, fuel finder, history,
 * more). Home shows the dashboard to a signed-in user and the non-logged-in dashboard otherwise;
 * history needs a signed-in user too. The shell also keeps what the dashboard needs across its
 * fragments: the display name, the nearest station and geofence state, the cards call, the
 * history screen's selection mode, the privacy-policy and what's-new popups and the app assistant
 * button.
 */
public class MplCommonBaseActivity extends MplCoreActivity implements IFuelFinderServiceListener, View.OnClickListener {

    /**
     * Tag for the AppLog lines written by the failure callbacks.
     */
    private static final String TAG = "MplCommonBaseActivity";

    /**
     * Set by the dashboard before callCardsApi to show the loader during the call.
     */
    public boolean showCardApiProgressDialog;

    /**
     * Null until onCreate; onResume, setTitle and getBottomNavigationView check it, the other
     * members expect onCreate to have run.
     */
    private NavigationDrawerLytBinding binding;
    /**
     * Changed only through setCurrentFrament; the type checks throughout the class route by it.
     */
    private Fragment currentFrament;
    /**
     * Held for the fragments; this class only stores and returns it.
     */
    private String displayName;
    /**
     * Set and read through the accessors below; nothing else in this class changes it.
     */
    private StationList nearestLocation;
    private boolean isGeoFenceEntered;
    /**
     * Receives the nearest station from onFuelFinderDistanceDataReceived; while it is null every
     * station result is dropped.
     */
    private INearestStation iNearestStation;
    private List<StationList> baseStationList;
    /**
     * History selection mode and the ticked positions; both are cleared on every tab change and
     * whenever the history header goes back to its default. A set, so a position counts once and a
     * second tap removes it.
     */
    private boolean historyEditMode;
    private final Set<Integer> selectedReceipts = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NavigationDrawerLytBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.headerBackBtn.setOnClickListener(this);
        binding.toolbar.headerRightTxt.setOnClickListener(this);
        binding.toolbar.headerLeftCountTxt.setOnClickListener(this);
        binding.toolbar.headerFilter.setOnClickListener(this);
        binding.appAssistantContainer.getRoot().setOnClickListener(this);
        binding.bottomNavigation.setOnItemSelectedListener(this::onTabSelected);
        // Only on a fresh start. Setting the id fires onTabSelected, which loads the first
        // fragment: the history tab for the bene product type, home otherwise.
        if (savedInstanceState == null) {
            binding.bottomNavigation.setSelectedItemId(Utility.isProductTypeBene() ? R.id.action_third_tab : R.id.action_fuel);
        }
    }

    /**
     * The header's buttons and the app assistant button.
     */
    @Override
    public void onClick(View v) {
        // Compared by identity with the binding's views, so only these five views are handled and
        // any other click is ignored.
        if (v == binding.toolbar.headerBackBtn) {
            onBackPressed();
        } else if (v == binding.toolbar.headerRightTxt) {
            onHistoryRightTextTapped();
        } else if (v == binding.toolbar.headerLeftCountTxt) {
            onHistorySendTapped();
        } else if (v == binding.toolbar.headerFilter) {
            startActivity(new Intent(this, MplServicesFacilitiesFilterActivity.class));
        } else if (v == binding.appAssistantContainer.getRoot()) {
            AppAssistantDialogFragment.newInstance(new Bundle()).show(getSupportFragmentManager(), AppAssistantDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            // Refreshes the filter count on return, for example from the filter screen opened by
            // the header's filter button.
            binding.toolbar.filterCount.setText(String.valueOf(FirstFuelApplication.getInstance().getFilterPref().size()));
        }
    }

    /**
     * A user counts as signed in while a consumer id and session token are stored and the user
     * hasn't logged out.
     */
    protected boolean isUserLoggedIn() {
        PreferenceUtil preferences = PreferenceUtil.instance();
        // A stored id or token equal to the text "null" counts as missing, and so does a set
        // LOG_OUT flag.
        return !"null".equals(preferences.getStringParam("USER_ID"))
                && !"null".equals(preferences.getStringParam("LOGGED_IN_USER_AUTH_TOKEN"))
                && !preferences.getBooleanParam("LOG_OUT");
    }

    private boolean onTabSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.action_fuel) {
            // Tabs are recorded in AppFlagHolder as 0 to 3, in bar order.
            AppFlagHolder.getInstance().setTabSelected(0);
            fragment = isUserLoggedIn() ? MplDashboardFragment.newInstance() : new MplNonLoggedInDashboardFragment();
        } else if (id == R.id.action_station) {
            AppFlagHolder.getInstance().setTabSelected(1);
            fragment = MplFuelFinderFragment.newInstance();
        } else if (id == R.id.action_third_tab) {
            AppFlagHolder.getInstance().setTabSelected(2);
            // A signed-out user on the third tab gets the signed-out home in place of history.
            fragment = isUserLoggedIn() ? MplTransactionHistoryFragment.newInstance() : new MplNonLoggedInDashboardFragment();
        } else if (id == R.id.action_more) {
            AppFlagHolder.getInstance().setTabSelected(3);
            fragment = MplMoreMenuFragment.newInstance();
        } else {
            // An unknown item returns false, which leaves the bar's selection as it was.
            return false;
        }
        // The reset runs before the transaction, and the new fragment is attached only after that,
        // so the header calls of the new screen are not undone by it.
        resetHeader();
        showFragment(fragment);
        return true;
    }

    /**
     * Drawer mode (no tab bar): the entry at position 0 is home; the others open the tab of the
     * same position.
     */
    public void selectItem(String title, int position) {
        int[] tabs = {R.id.action_fuel, R.id.action_station, R.id.action_third_tab, R.id.action_more};
        // Position is clamped to the four tabs: -1 opens home, 7 opens more.
        binding.bottomNavigation.setSelectedItemId(tabs[Math.max(0, Math.min(position, tabs.length - 1))]);
        setTitle(title);
    }

    private void showFragment(Fragment fragment) {
        setCurrentFrament(fragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void resetHeader() {
        binding.toolbar.headerBackBtn.setVisibility(View.GONE);
        binding.toolbar.layoutFilter.setVisibility(View.GONE);
        binding.toolbar.headerRightTxt.setVisibility(View.GONE);
        binding.toolbar.headerLeftCountTxt.setVisibility(View.GONE);
        historyEditMode = false;
        selectedReceipts.clear();
    }

    @Override
    public void onBackPressed() {
        // Back first pops any back-stack entries (showFragment adds none), then returns to home,
        // and leaves the activity only with home selected and a dashboard shown. Offers opened
        // from home keep home selected, but currentFrament is the offers fragment, so back selects
        // home again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (binding.bottomNavigation.getSelectedItemId() != R.id.action_fuel || !(currentFrament instanceof MplDashboardFragment
                || currentFrament instanceof MplNonLoggedInDashboardFragment)) {
            binding.bottomNavigation.setSelectedItemId(R.id.action_fuel);
        } else {
            super.onBackPressed();
        }
    }

    public BottomNavigationView getBottomNavigationView() {
        // Null before onCreate.
        return binding != null ? binding.bottomNavigation : null;
    }

    public Fragment getCurrentFrament() {
        return currentFrament;
    }

    public void setCurrentFrament(Fragment fragment) {
        currentFrament = fragment;
        // Also stored in the application, where code outside this activity can read it.
        FirstFuelApplication.getInstance().setCurrentFragment(fragment);
    }

    /**
     * The shell is the fingerprint prompt's callback (the account screen's switch opens the prompt
     * through it); the answers go on to the screen shown, when it takes them.
     */
    @Override
    public void onFingerPrintSuccess() {
        if (currentFrament instanceof BioMetricUtils.BiometricCallback) {
            ((BioMetricUtils.BiometricCallback) currentFrament).onFingerPrintSuccess();
        }
    }

    @Override
    public void onFingerPrintFailed() {
        if (currentFrament instanceof BioMetricUtils.BiometricCallback) {
            ((BioMetricUtils.BiometricCallback) currentFrament).onFingerPrintFailed();
        }
    }

    @Override
    public void onPasswordAuthentication() {
        if (currentFrament instanceof BioMetricUtils.BiometricCallback) {
            ((BioMetricUtils.BiometricCallback) currentFrament).onPasswordAuthentication();
        }
    }

    // ---- header ---------------------------------------------------------------------------------

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (binding != null) {
            // Before onCreate only the activity title changes.
            binding.toolbar.headerText.setText(title);
        }
    }

    public void setHeaderViewVisibility(boolean visible) {
        binding.toolbar.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeaderTextVisibility(boolean visible) {
        binding.toolbar.headerText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLogoVisibility(boolean visible) {
        binding.toolbar.headerLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void enableBackbutton() {
        binding.toolbar.headerBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the user open the third (extras) tab, or not.
     */
    public void enableOrDisableExtrasClick(boolean enabled) {
        binding.bottomNavigation.getMenu().findItem(R.id.action_third_tab).setEnabled(enabled);
    }

    public void showOrHideFilterIcon(boolean visible) {
        binding.toolbar.layoutFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the station filter button with the number of filters chosen.
     */
    public void enableFilterLayout() {
        binding.toolbar.layoutFilter.setVisibility(View.VISIBLE);
        binding.toolbar.filterCount.setText(String.valueOf(FirstFuelApplication.getInstance().getFilterPref().size()));
    }

    /**
     * The app assistant button shows only where the screen asks for it and the feature is on.
     */
    public void setAppAssistantVisibility(boolean visible) {
        boolean enabled = Utility.returnBoolean(ConfigManager.get("featureFlags", "appAssistantEnabled"));
        binding.appAssistantContainer.getRoot().setVisibility(visible && enabled ? View.VISIBLE : View.GONE);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    // ---- history selection mode ---------------------------------------------------------------

    /**
     * The history screen's default header: its "select" button, no selection.
     */
    public void showHistoryDefaultView() {
        historyEditMode = false;
        selectedReceipts.clear();
        binding.toolbar.headerRightTxt.setVisibility(View.VISIBLE);
        binding.toolbar.headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.send_receipt_txt));
        binding.toolbar.headerLeftCountTxt.setVisibility(View.GONE);
    }

    /**
     * No receipts, no "select" button.
     */
    public void showOrHideSelectBtnBasedOnData(boolean isListEmpty) {
        // The label is reset only outside selection mode, so an open selection keeps its cancel
        // text.
        binding.toolbar.headerRightTxt.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        if (!historyEditMode) {
            binding.toolbar.headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.send_receipt_txt));
        }
    }

    /**
     * A receipt was ticked or unticked in selection mode.
     */
    public void handleOnListItemClick(int position) {
        // Set.remove returns false when the position was not ticked, so one call toggles: tapping
        // position 3 twice leaves the count where it started.
        if (!selectedReceipts.remove(position)) {
            selectedReceipts.add(position);
        }
        updateReceiptCount();
    }

    public void clearReceiptCount(boolean isEditModeOn, boolean isListEmpty) {
        selectedReceipts.clear();
        // Edit mode comes from the caller before the count is redrawn, so the count, now 0, shows
        // only if edit mode stays on.
        historyEditMode = isEditModeOn;
        updateReceiptCount();
        showOrHideSelectBtnBasedOnData(isListEmpty);
    }

    public void hideEditMode() {
        if (currentFrament instanceof MplTransactionHistoryFragment) {
            ((MplTransactionHistoryFragment) currentFrament).setmIsEditModeOn(false);
        }
        showHistoryDefaultView();
    }

    private void onHistoryRightTextTapped() {
        if (currentFrament instanceof MplTransactionHistoryFragment) {
            // The same button toggles: the first tap enters selection with a cancel label and a
            // count of 0, the second leaves it. With another fragment shown the tap does nothing.
            historyEditMode = !historyEditMode;
            selectedReceipts.clear();
            MplTransactionHistoryFragment history = (MplTransactionHistoryFragment) currentFrament;
            history.setmIsEditModeOn(historyEditMode);
            history.onRightSideTextTapped(historyEditMode);
            binding.toolbar.headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(this,
                    historyEditMode ? R.string.global_cancel_btn_txt : R.string.send_receipt_txt));
            updateReceiptCount();
        }
    }

    private void onHistorySendTapped() {
        if (currentFrament instanceof MplTransactionHistoryFragment) {
            ((MplTransactionHistoryFragment) currentFrament).sendReceipts();
        }
    }

    private void updateReceiptCount() {
        // The count shows only in selection mode.
        binding.toolbar.headerLeftCountTxt.setVisibility(historyEditMode ? View.VISIBLE : View.GONE);
        binding.toolbar.headerLeftCountTxt.setText(String.valueOf(selectedReceipts.size()));
    }

    // ---- dashboard support --------------------------------------------------------------------

    public void setiNearestStation(INearestStation iNearestStation) {
        this.iNearestStation = iNearestStation;
    }

    public StationList getNearestLocation() {
        return nearestLocation;
    }

    public void setNearestLocation(StationList nearestLocation) {
        this.nearestLocation = nearestLocation;
    }

    public boolean isGeoFenceEntered() {
        return isGeoFenceEntered;
    }

    public void setIsGeoFenceEntered(boolean geoFenceEntered) {
        isGeoFenceEntered = geoFenceEntered;
    }

    public void setBaseStationList(List<StationList> baseStationList) {
        this.baseStationList = baseStationList;
    }

    /**
     * Takes the device's last known position and asks for the stations around it; the nearest
     * one goes to the dashboard through INearestStation.
     */
    @SuppressLint("MissingPermission")
    public void getLastKnowLocation() {
        // Without location consent nothing is looked up.
        if (!getLocationConsent()) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Among the enabled providers the fix with the newest timestamp wins, whatever its
        // accuracy: a gps fix at time 100 and a network fix at time 250 give the network fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // With no fix or no network nothing is requested and the listener hears nothing; the
        // helper is given this activity, which takes the results in the callbacks below.
        if (best != null && Utility.isNetworkAvailable(this)) {
            new FuelFinderRequestHelper(this).getStationListFromService(best.getLatitude(), best.getLongitude(),
                    ConfigUtils.getFuelFinderRadius(), best);
        }
    }

    @Override
    public void onFuelFinderStationListReceived(List<StationList> stationList) {
        // All three result callbacks go through the same nearest-station search.
        onFuelFinderDistanceDataReceived(stationList);
    }

    @Override
    public void onFuelFinderDistanceDataReceived(List<StationList> stationList) {
        if (stationList == null || stationList.isEmpty() || iNearestStation == null) {
            return;
        }
        StationList nearest = null;
        for (StationList station : stationList) {
            // Strict less-than keeps the first of equal distances: 1.2, 0.8, 0.8 picks the second
            // entry.
            if (nearest == null || station.getDistance() < nearest.getDistance()) {
                nearest = station;
            }
        }
        iNearestStation.onNearestStation(nearest);
    }

    @Override
    public void onFuelFinderStationDetailsReceived(List<StationList> stationList) {
        onFuelFinderDistanceDataReceived(stationList);
    }

    @Override
    public void onFuelFinderRequestFailure() {
        // The failure is only logged; the dashboard gets no call.
        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "nearest station request failed");
    }

    /**
     * Loads the user's payment methods and hands them to the dashboard.
     */
    public void callCardsApi() {
        DefaultPaymentUtil.getCardDetails(this, new CardDetailsResponseListener() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response response) {
                // Any answer hides the loader, whether or not this call showed it.
                Utility.hideProgressDialog();
                Object body = response.body();
                // A missing body or responseData sends nothing to DefaultPaymentUtil; missing
                // cards become an empty list, so it still gets a list.
                if (body instanceof CommonResponse && ((CommonResponse) body).getResponseData() != null) {
                    List<com.obrelia.mplframework.model.customerdetails.Cards> cards = ((CommonResponse) body).getResponseData().getCards();
                    DefaultPaymentUtil.getInstance().onResponse(MplCommonBaseActivity.this, cards != null ? cards : new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplCommonBaseActivity.this);
            }

            @Override
            public void onErrorResponse(Response response) {
                Utility.hideProgressDialog();
                Utility.handleErrorResponse(MplCommonBaseActivity.this, response);
            }
        }, showCardApiProgressDialog);
        // The flag is read when the call starts and reset right after, so it covers one call only
        // and the dashboard must set it again each time.
        showCardApiProgressDialog = false;
    }

    /**
     * Reads which profile tasks the user has done and stores them with the task list.
     */
    public void callProfileCompletionApi() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // Without a stored user id (the text "null") or without network nothing is requested.
        if ("null".equals(userId) || !Utility.isNetworkAvailable(this)) {
            return;
        }
        UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(token))
                .getProfileStatusCall(UrlUtility.getProfileStatus(userId))
                .enqueue(new Callback<ProfileCompletionCommonResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfileCompletionCommonResponse> call, @NonNull Response<ProfileCompletionCommonResponse> response) {
                        if (response.body() != null && response.body().getProfileCompletionResponseData() != null) {
                            // The data object becomes a JSON tree so that saveProfileCompletion
                            // can look up each task's field by name.
                            saveProfileCompletion(new Gson().toJsonTree(response.body().getProfileCompletionResponseData()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileCompletionCommonResponse> call, @NonNull Throwable t) {
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), t);
                    }
                });
    }

    private void saveProfileCompletion(JsonElement status) {
        if (!(status instanceof JsonObject)) {
            return;
        }
        String stored = PreferenceUtil.instance().getStringParam("PROFILE_LIST");
        // Uses the stored list when there is one, else the default list from Utility; only each
        // task's completed flag changes. Status {"email": true} marks the task with field "email"
        // done, and any task whose field is missing or not a primitive as not done.
        List<ProfileCompletionModel> list = "null".equals(stored) ? Utility.getProfileCompletion()
                : GsonUtil.fromJson(stored, new TypeToken<ArrayList<ProfileCompletionModel>>() {
        }.getType());
        if (list == null) {
            return;
        }
        for (ProfileCompletionModel model : list) {
            JsonElement done = ((JsonObject) status).get(model.getField());
            model.setTaskCompleted(done != null && done.isJsonPrimitive() && done.getAsBoolean());
        }
        PreferenceUtil.instance().saveStringParam("PROFILE_LIST", GsonUtil.toJson(list));
        // True only when Utility reports exactly 100 percent.
        PreferenceUtil.instance().saveBooleanParam("PROFILE_COMPLETION_COMPLETED", Utility.getTaskCompletedPercentage() == 100);
    }

    /**
     * Opens the offers screen in the content frame, on the given tab.
     */
    public void loadOffersFragment(int tab) {
        Fragment fragment = MplOffersFragment.newInstance();
        Bundle arguments = new Bundle();
        // The offers fragment reads the tab from its TAB_POSITION argument.
        arguments.putInt("TAB_POSITION", tab);
        fragment.setArguments(arguments);
        // No header reset here, so the current tab's header stays apart from the back button,
        // whose tap reaches onBackPressed and so returns to home.
        enableBackbutton();
        showFragment(fragment);
    }

    /**
     * The session has ended: the user is told and taken to the signed-out home.
     */
    public void showSessionInValidAlert() {
        // Only once the user dismisses the alert is the session marked expired and home selected
        // again.
        Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.session_expired_alert), "", (dialog, which) -> {
            dialog.dismiss();
            FirstFuelApplication.getInstance().setSessionExpired(true);
            binding.bottomNavigation.setSelectedItemId(R.id.action_fuel);
        });
    }

    /**
     * The updated privacy policy: accepting it is recorded on the backend, then the screen that
     * asked continues.
     */
    public void showPrivacyPolicyDialog(AlertDialogDetails details) {
        Utility.hideProgressDialog();
        // The dialog's message is the details' url, or empty text when that is null.
        String message = details.getUrl() != null ? details.getUrl() : "";
        DialogUtils.showAlert(this, details.getScreenTitle(), message, details.getPositiveValue(), (dialog, which) -> {
            dialog.dismiss();
            // Only the positive button records acceptance; the negative one just closes the
            // dialog.
            acceptPrivacyPolicy();
        }, details.getNegativeValue(), (dialog, which) -> dialog.dismiss(), R.style.alertDialogThemeCustom);
    }

    private void acceptPrivacyPolicy() {
        Utility.showProgressDialog(this);
        UserNetworkManager.updateUserAcceptedPolicyStatus(this, PreferenceUtil.instance().getStringParam("USER_ID"),
                PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"), new UpdateAcceptedPolicyStatusResponseListener() {
                    @Override
                    public void onUpdatePolicyStatusResponse(Response<CommonResponse> response) {
                        Utility.hideProgressDialog();
                        // The answer goes to whichever of these two screens is shown; offers also
                        // gets the response body and the trace header. With any other fragment
                        // only the loader is hidden.
                        if (currentFrament instanceof MplDashboardFragment) {
                            ((MplDashboardFragment) currentFrament).afterPolicyUpdate();
                        } else if (currentFrament instanceof MplOffersFragment && response.body() != null) {
                            ((MplOffersFragment) currentFrament).onPrivacyPolicyAccepted(response.body(), response.headers().get("x-amzn-trace-id"));
                        }
                    }

                    @Override
                    public void onUpdatePolicyStatusFailure(Throwable error) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplCommonBaseActivity.this);
                    }
                });
    }

    /**
     * Once, when the session response asks for it, the "what's new" popup.
     */
    public void showWhatsNewScreen() {
        CommonResponse session = FirstFuelApplication.getInstance().getSessionValidationResponse();
        // Stops when there is no session response or data, when its flag isn't true (null counts
        // as false), when the popup was already shown, or when the activity is finishing.
        if (session == null || session.getResponseData() == null || !Boolean.TRUE.equals(session.getResponseData().isShowWhatsNewScreen())
                || PreferenceUtil.instance().getBooleanParam("WHATS_NEW_SHOWN") || !Utility.isActivityNotFinishing(this)) {
            return;
        }
        // Saved before the dialog is built, so even a dialog that fails to appear counts as shown.
        PreferenceUtil.instance().saveBooleanParam("WHATS_NEW_SHOWN", true);
        ActivityWhatsNewLayoutBinding whatsNew = ActivityWhatsNewLayoutBinding.inflate(getLayoutInflater());
        AlertDialog dialog = DialogUtils.showAlert(this, whatsNew.getRoot(), null, null, null, null, null, null,
                true, R.style.alertDialogThemeCustom, false);
        // Buttons are wired only when a dialog came back; both just close it.
        if (dialog != null) {
            whatsNew.positiveFuncBtn.setOnClickListener(v -> dialog.dismiss());
            whatsNew.neutralFuncBtn.setOnClickListener(v -> dialog.dismiss());
        }
    }
}
