/*
 * Shows a car wash screen with two lists, active wash codes and used or expired ones. The lists
 * are first filled from a JSON extra passed in the launching intent. Tapping a code opens the
 * detail screen through an activity-result launcher. When that screen returns RESULT_OK, the codes
 * are fetched again from the server and both lists are rebuilt. Closing the screen, by the header
 * button or back, finishes it with RESULT_OK only if such a refresh was triggered.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CarWashCodeAdapter;
import com.obrelia.mplframework.adapter.CarWashUsedCodeAdapter;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.listeners.WashCodeItemClickListener;
import com.obrelia.mplframework.model.carwash.WashCodes;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.ResponseData;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MplCarWashActivity extends MplCoreActivity implements WashCodeItemClickListener,View.OnClickListener {
    private RecyclerView mActiveCodesList;
    private RecyclerView mExpiredCodesList;
    private CarWashCodeAdapter mActiveCarWashCodeAdapter;
    private CarWashUsedCodeAdapter mExpiredCarWashCodeAdapter;
    /**
     * Both backing lists are created once and then cleared and refilled in place; the same
     * ArrayList instances are handed to the adapters.
     */
    private ArrayList<WashCodes> mActivelist = new ArrayList<>();
    private ArrayList<WashCodes> mExpiredlist = new ArrayList<>();
    private TextView activeCodeTitle;
    private ImageView activeCodeIcon;
    private TextView expiredCodeTitle;
    private View expiredCodeTitleDivider;
    /**
     * Registered in onCreate so that results from the wash code detail screen arrive in the
     * callback defined there.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    // whether the screen was opened from the dashboard; passed on to the wash code detail screen.
    private boolean mIsFromDashBoard;
    // flag to check if car wash data is updated.
    private boolean mCarWashUpdated;
    /**
     * Order matters: initUI must run before setAdapterForActualData, because that method toggles
     * views found there. fetchDataFromBundle must fill the lists before the first adapters are
     * built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_car_wash);
        initUI();
        fetchDataFromBundle();
        setAdapterForActualData(mActivelist, mExpiredlist);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts
                        .StartActivityForResult(),
                result -> {
                    // Any other result code, such as a cancelled detail screen, leaves the lists
                    // and the update flag untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Once set, the flag is never reset, so the eventual close reports
                        // RESULT_OK to the caller.
                        mCarWashUpdated = true;
                        // fetch latest data from server
                        loadCarWashCodesFromAPi();
                    }
                });
    }

    /**
     * Static entry point used by the network callback to route a response into the private handler
     * of the given activity instance.
     */
    static void deliverCarWashResponse(MplCarWashActivity baseActivity, Response<CommonResponse> response) {
        baseActivity.handleCarWashCall(response);
    }

    /**
     * fetch data from bundle
     */
    private void fetchDataFromBundle() {
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {
            // The extra is a JSON string parsed into ResponseData. If parsing yields null, the
            // lists stay empty and both sections are hidden.
            if(bundleExtras.containsKey("WASH_CODE_FROM_DASHBOARD")){
                String carWashDetailString = bundleExtras.getString("WASH_CODE_FROM_DASHBOARD");
                ResponseData responseData = GsonUtil.fromJson(carWashDetailString, ResponseData.class);
                if (responseData != null) {
                    handleWashCodeResponse(responseData);
                }
            }
            if(bundleExtras.containsKey("FROM_DASHBOARD")){
                mIsFromDashBoard = bundleExtras.getBoolean("FROM_DASHBOARD");
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * Unsuccessful HTTP responses and empty bodies are dropped silently; no alert is shown for
     * them.
     */
    private void handleCarWashCall(Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                handleSuccessResponse(response.body());
            }
        }
    }

    private void handleSuccessResponse(CommonResponse response) {
        if (response.getStatusCode() != null) {
            // The status code in the body is a string, compared case-insensitively with "200". Any
            // other value leaves the current lists as they are.
            if (response.getStatusCode().equalsIgnoreCase("200")) {
                if (mActivelist != null) {
                    if (response.getResponseData() != null) {
                        if (response.getResponseData().getWashCodes() != null) {
                            // The list is replaced only when the server sends a non-null array. A
                            // null field keeps the previous codes, while an empty array clears
                            // them.
                            mActivelist.clear();
                            mActivelist.addAll(response.getResponseData().getWashCodes());
                        }
                    }
                }

                if (mExpiredlist != null) {
                    if (response.getResponseData() != null) {
                        if (response.getResponseData().getWashCodesUsedOrExpired() != null) {
                            mExpiredlist.clear();
                            mExpiredlist.addAll(response.getResponseData().getWashCodesUsedOrExpired());
                        }
                    }
                }
                if (mActiveCarWashCodeAdapter != null) {
                    mActiveCarWashCodeAdapter.notifyDataSetChanged();
                }
                if (mExpiredCarWashCodeAdapter != null) {
                    mExpiredCarWashCodeAdapter.notifyDataSetChanged();
                }
                // Builds fresh adapters over the updated lists and re-evaluates which sections are
                // visible. A list emptied by the server therefore hides its section.
                setAdapterForActualData(mActivelist, mExpiredlist);
            }
        }
    }

    private void handleWashCodeResponse(ResponseData responseData) {
        // Unlike handleSuccessResponse, both lists are cleared first, so a null field here leaves
        // that list empty rather than keeping older data.
        mActivelist.clear();
        mExpiredlist.clear();
        if (responseData.getWashCodes() != null) {
            mActivelist.addAll(responseData.getWashCodes());
        }
        if (responseData.getWashCodesUsedOrExpired() != null) {
            mExpiredlist.addAll(responseData.getWashCodesUsedOrExpired());
        }
    }

    private void initUI() {
        mActiveCodesList = findViewById(R.id.car_wash_active_codes_list);
        // Each RecyclerView gets its own CustomLayoutManager instance; a layout manager cannot be
        // shared between two RecyclerViews.
        mActiveCodesList.setHasFixedSize(true);
        CustomLayoutManager mLayoutManager = new CustomLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        mActiveCodesList.setLayoutManager(mLayoutManager);
        mExpiredCodesList = findViewById(R.id.car_wash_expired_code_list);
        mExpiredCodesList.setHasFixedSize(true);
        CustomLayoutManager mLayoutManager2 = new CustomLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        mExpiredCodesList.setLayoutManager(mLayoutManager2);
        TextView btnClose = (TextView) findViewById(R.id.header_left_txt);
        btnClose.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_close_btn_txt));
        btnClose.setVisibility(View.VISIBLE);
        btnClose.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        // The activity itself handles clicks for the close text. This is the only view registered
        // here, so onClick runs only for it.
        btnClose.setOnClickListener(this);
        TextView tvHeaderText = (TextView) findViewById(R.id.header_text);
        tvHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(MplCarWashActivity.this, R.string.car_wash));
        activeCodeTitle = findViewById(R.id.car_wash_active_codes_title);
        activeCodeIcon = findViewById(R.id.active_codes_title_icon);
        expiredCodeTitle = findViewById(R.id.car_wash_expired_code_title);
        expiredCodeTitleDivider = findViewById(R.id.car_wash_expired_codes_divider);
    }

    /**
     * Api call to fetch car wash code details from backend.
     */
    private void loadCarWashCodesFromAPi() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(this);
        String userId = preferenceUtil.getStringParam("USER_ID");
        String userCredential = preferenceUtil.getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The user id and auth token are read from preferences. The id builds the request URL and
        // the token the session header. The Call is created before the network check but is only
        // enqueued when a network is available.
        Call<CommonResponse> call = UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(userCredential))
                .getCarWashCodeDetails(UrlUtility.getCarWashDetailsUrl(userId));
        if (Utility.isNetworkAvailable(this)) {
            // The pending call is passed along with the progress dialog.
            Utility.showProgressDialog(this, call, true);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                    // A cancelled call returns before hideProgressDialog, so neither the dialog
                    // logic nor the response handling runs for it.
                    if (call.isCanceled()) return;
                    Utility.hideProgressDialog();
                    deliverCarWashResponse(MplCarWashActivity.this, response);
                }

                @Override
                public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                    if (call.isCanceled()) return;
                    Utility.hideProgressDialog();
                    // The failure alert is given the throwable's message together with the screen
                    // tag string.
                    Utility.showNetworkFailureAlertMessage(MplCarWashActivity.this, t.getMessage(), "CarWasScreen");
                }
            });
        } else {
            // Without a network, only an alert is shown and the lists keep their current contents.
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * set adapter with actual data.
     *
     * @param activelList active wash codes
     * @param expiredList used or expired wash codes
     */
    private void setAdapterForActualData(ArrayList<WashCodes> activelList, ArrayList<WashCodes> expiredList) {
        // A null or empty list hides the section title, its icon and the RecyclerView together. A
        // non-empty one shows them and attaches a new adapter bound to this activity's tap
        // handler.
        if (activelList != null && !activelList.isEmpty()) {
            activeCodeTitle.setVisibility(View.VISIBLE);
            activeCodeIcon.setVisibility(View.VISIBLE);
            mActiveCodesList.setVisibility(View.VISIBLE);
            mActiveCarWashCodeAdapter = new CarWashCodeAdapter(MplCarWashActivity.this, activelList);
            mActiveCarWashCodeAdapter.setOnItemClickListener(MplCarWashActivity.this);
            mActiveCodesList.setAdapter(mActiveCarWashCodeAdapter);
        } else {
            activeCodeTitle.setVisibility(View.GONE);
            activeCodeIcon.setVisibility(View.GONE);
            mActiveCodesList.setVisibility(View.GONE);
        }

        if (expiredList != null && !expiredList.isEmpty()) {
            expiredCodeTitle.setVisibility(View.VISIBLE);
            expiredCodeTitleDivider.setVisibility(View.VISIBLE);
            mExpiredCodesList.setVisibility(View.VISIBLE);
            // Unlike the active adapter, the used-code adapter is constructed without a context.
            mExpiredCarWashCodeAdapter = new CarWashUsedCodeAdapter(expiredList);
            mExpiredCarWashCodeAdapter.setOnItemClickListener(MplCarWashActivity.this);
            mExpiredCodesList.setAdapter(mExpiredCarWashCodeAdapter);
        } else {
            expiredCodeTitle.setVisibility(View.GONE);
            expiredCodeTitleDivider.setVisibility(View.GONE);
            mExpiredCodesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWashCodeItemTapped(WashCodes mWashCodes, boolean isActiveCodes) {
        if (mWashCodes != null) {
            Intent codeDetailIntent = MplQuickWashActivity.getIntent(MplCarWashActivity.this, mWashCodes, isActiveCodes,mIsFromDashBoard);
            // Launching through the registered launcher is what lets a RESULT_OK from the detail
            // screen trigger the refresh in onCreate.
            activityResultLauncher.launch(codeDetailIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onClick(View view) {
        // Mirrors onBackPressed: RESULT_OK is set only after a detail screen reported a change.
        // Otherwise the result is left at its default.
        if(mCarWashUpdated) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        // The transition override is applied right after finish so the closing animation replaces
        // the default one.
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public void onBackPressed() {
        if(mCarWashUpdated) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each view created by the framework is passed to $InternalALPlugin.onCreateView before
        // normal inflation proceeds.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
