/*
 * Lets the user pick service and facility filters for a station list and hands the result back
 * through the FirstFuelApplication singleton. onCreate copies the application's global filter map
 * into mLocalFilterPref, initUI wires the views and adapter, and loadFilterDetails builds one row
 * model per index of three parallel lists held by the application, marking a row selected when its
 * category is a key of the local map. Row taps toggle selection and keep mSelectedFilters in step,
 * which decides whether Apply and Clear all are enabled. Apply replaces the global map with the
 * local one, sets the apply-station-filter flag and finishes with RESULT_OK, while cancel or back
 * finish with RESULT_CANCELED.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.ServicesFacilitiesFilterAdapter;
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is used for filtering the facilities based on selected criteria.
 */
public class MplServicesFacilitiesFilterActivity extends MplCoreActivity implements ServicesFacilitiesFilterAdapter.OnItemClickListener, View.OnClickListener {
    private TextView mHeaderText;
    private Button mApplyFilterBtn;
    private ServicesFacilitiesFilterAdapter mServicesFacilitiesFilterAdapter = null;
    private List<ServicesFacilitiesFilterModel> items = null;
    /**
     * Number of rows currently selected; loadFilterDetails resets and recounts it, and row taps
     * add or subtract one, so zero means nothing is selected.
     */
    private int mSelectedFilters = 0;
    private Button clearAllBtn;
    private TextView mHeaderLeftText;
    /**
     * Set on any row tap, even one that is later undone; setTrueWithOneTimeFilterApply reads it to
     * tell an untouched screen from an edited one.
     */
    private boolean isFirstTimeSelected = false;
    /**
     * Working copy of the filter preferences keyed by filter category; onCreate replaces it with a
     * fresh copy of the global map and the same instance is passed to the adapter.
     */
    private HashMap<String, Boolean> mLocalFilterPref = new HashMap<>();
    private ArrayList<String> filterSelected = new ArrayList<>();
    /**
     * True when a non-empty filter map was already stored on opening; buttonSelection then keeps
     * Apply enabled even after every row is deselected, so an empty selection can replace the
     * stored one.
     */
    private boolean isFilterAlreadyApplied = false;

    private void initUI() {
        // The status bar is darkened only for these three product types; other types keep the
        // default.
        if (Utility.isProductTypeBene() || Utility.isProductTypeUk() || Utility.isProductTypeGermany())
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // Resets the canceled flag on each opening; only the cancel path sets it back to true.
        FirstFuelApplication.getInstance().setFilterCanceled(false);
        mHeaderText = findViewById(R.id.header_text);
        mApplyFilterBtn = findViewById(R.id.serv_fac_apply_filter_btn);
        clearAllBtn = findViewById(R.id.clear_btn);

        Map<String, Boolean> mGlobalFilterPref = FirstFuelApplication.getInstance().getFilterPref();
        // A null or empty global map means no filter is active, so both buttons start disabled.
        // Otherwise the count is taken from the map size, though loadFilterDetails recounts it
        // from the rows right after.
        if (mGlobalFilterPref != null && mGlobalFilterPref.size() > 0) {
            mSelectedFilters++;
            buttonSelection(true);
            mSelectedFilters = mGlobalFilterPref.size();
            isFilterAlreadyApplied = true;
        } else {
            buttonSelection(false);
        }
        RecyclerView servicesFacilitiesFilterRecyclerView = findViewById(R.id.serv_fac_filter_by_list);
        servicesFacilitiesFilterRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        servicesFacilitiesFilterRecyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // The adapter holds the same items list and map, so loadFilterDetails can refill items in
        // place and a notify call is enough to redraw.
        mServicesFacilitiesFilterAdapter = new ServicesFacilitiesFilterAdapter(this, items, mLocalFilterPref);
        servicesFacilitiesFilterRecyclerView.setAdapter(mServicesFacilitiesFilterAdapter);

        // The listener is registered through a static method on the adapter class rather than on
        // this adapter instance.
        ServicesFacilitiesFilterAdapter.setOnItemClickListener(this);
        ImageButton mRightBtn = findViewById(R.id.header_right_btn);
        mHeaderLeftText = findViewById(R.id.header_left_txt);
        mApplyFilterBtn.setOnClickListener(this);
        clearAllBtn.setOnClickListener(this);
        mHeaderLeftText.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // The right header button is hidden; the left header text serves as the Cancel control.
        mRightBtn.setVisibility(View.GONE);
        mHeaderLeftText.setVisibility(View.VISIBLE);
        mHeaderLeftText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_cancel_btn_txt));
        //Setting the cancel text button color
        mHeaderLeftText.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
    }

    /**
     * Enabling styles and enables both buttons. Disabling always greys out Clear all, but greys
     * out Apply only when no filter was stored on opening.
     */
    private void buttonSelection(boolean isBtnEnabled) {
        if (isBtnEnabled) {
            mApplyFilterBtn.setTextColor(ContextCompat.getColor(this, R.color.info_white_text));
            mApplyFilterBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_global_btn));
            clearAllBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.loyality_rounded_corner_bg));
            clearAllBtn.setTextColor(ContextCompat.getColor(this, R.color.colorLink));

            clearAllBtn.setEnabled(true);
            mApplyFilterBtn.setEnabled(true);
        } else {
            clearAllBtn.setEnabled(false);
            clearAllBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.button_border_transparent_bg));
            clearAllBtn.setTextColor(ContextCompat.getColor(this, R.color.filter_text_clear_all));
            if (!isFilterAlreadyApplied) {
                mApplyFilterBtn.setEnabled(false);
                mApplyFilterBtn.setTextColor(ContextCompat.getColor(this, R.color.filter_gray));
                mApplyFilterBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.button_border_transparent_bg));
            }
        }
    }


    /**
     * Builds rows from three application lists that are read as parallel by index: category, key
     * and icon URL. If any list is null, items stays empty and the count stays zero.
     */
    private void loadFilterDetails() {
        items.clear();
        ArrayList<String> filterList = FirstFuelApplication.getInstance().getFilterList();
        ArrayList<String> filterListValue = FirstFuelApplication.getInstance().getFilterValueList();
        ArrayList<String> filterListIcon = FirstFuelApplication.getInstance().getFilterIconUrlList();
        mSelectedFilters = 0;
        if (null != filterList && null != filterListValue && null != filterListIcon) {
            try {
                for (int index = 0; index < filterList.size(); index++) {
                    ServicesFacilitiesFilterModel model = new ServicesFacilitiesFilterModel();
                    model.setServicesFilterCategory(filterList.get((index)));
                    model.setServicesFilterKey(filterListValue.get(index));
                    model.setServicesFilterIcon(filterListIcon.get(index));

                    // A category matches either as its own key or with one trailing space
                    // appended, so a category X is selected when the map holds X or "X ".
                    if (null != mLocalFilterPref && (mLocalFilterPref.containsKey(filterList.get((index))) || mLocalFilterPref.containsKey(filterList.get((index)) + " "))) {
                        model.setIsSelected(true);
                        mSelectedFilters++;
                        // Any matched row enables the buttons, but nothing here disables them, so
                        // callers that expect a zero count must call buttonSelection(false)
                        // themselves, as the clear path does.
                        buttonSelection(true);
                    } else {
                        model.setIsSelected(false);
                    }
                    items.add(model);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume rather than once in onCreate.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.station_fliter_screen_title));
    }

    /**
     * Position indexes items. The tap flips the row's selected flag, moves the count by one and
     * keeps filterSelected in step, then restyles the buttons and redraws only that row.
     */
    @Override
    public void onServicesFilterItemClick(int position) {
        isFirstTimeSelected = true;
        if (items.get(position).isSelected()) {
            items.get(position).setIsSelected(false);
            mSelectedFilters--;
            if (filterSelected.size() > 0 && filterSelected.contains(items.get(position).getServicesFilterKey())) {
                filterSelected.remove(items.get(position).getServicesFilterKey());
            }
        } else {
            items.get(position).setIsSelected(true);
            mSelectedFilters++;
            filterSelected.add(items.get(position).getServicesFilterKey());
        }

        // Both branches set the same Apply label; only the enabled state differs. For example,
        // deselecting the last of one selected row drops the count from 1 to 0 and disables the
        // buttons.
        if (mSelectedFilters > 0) {
            mApplyFilterBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.apply_btn));
            buttonSelection(true);
        } else {
            mApplyFilterBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.apply_btn));
            buttonSelection(false);
        }
        mServicesFacilitiesFilterAdapter.notifyItemChanged(position);
    }


    @Override
    public void onClick(View v) {
        // Handles the cancel/back, apply filter and clear all buttons
        if (v.getId() == R.id.header_left_txt || v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderLeftText);
            // The canceled flag is raised before setTrueWithoutFilterApply and onBackPressed so
            // the next screen can see that the filter screen was cancelled.
            FirstFuelApplication.getInstance().setFilterCanceled(true);
            setTrueWithoutFilterApply();
            onBackPressed();
        } else if (v.getId() == R.id.serv_fac_apply_filter_btn) {
            Utility.applyBtnAnimation(this, mApplyFilterBtn);
            if (Utility.isProductTypeBene()) {
                EventPostRequest postRequest = new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"),
                        FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList());
                MWiseTask.updateEvents("FuelFinderFilterSelected", postRequest);
            }
            // The global map is cleared before the local map is stored, so stale entries cannot
            // survive an apply.
            clearAppMap();
            FirstFuelApplication.getInstance().setFilterPref(mLocalFilterPref);

            // The iterator walks the local map. The flag is first forced false, then adjusted by
            // setTrueWithOneTimeFilterApply, and the loop finally sets it true if any entry has a
            // true value. For example, a map of {A=true} always ends with the flag true.
            Iterator<Map.Entry<String, Boolean>> it = mLocalFilterPref.entrySet().iterator();
            FirstFuelApplication.getInstance().setApplyStationFilter(false);
            setTrueWithOneTimeFilterApply();
            while (it.hasNext()) {
                Map.Entry<String, Boolean> mapElement = it.next();
                if (mapElement.getValue()) {
                    FirstFuelApplication.getInstance().setApplyStationFilter(true);
                    break;
                }
            }
            // Analytics run before finish, while items still holds the selection being applied.
            logEventForFilterApplied();
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);


        } else if (v.getId() == R.id.clear_btn) {
            // Clear all only resets the local copy and redraws every row as unselected with a
            // count of zero; the global map is untouched until Apply, so Cancel after Clear keeps
            // the old filters.
            AnalyticsTracker.get().sfClearFilter();
            mLocalFilterPref.clear();
            loadFilterDetails();
            try {
                mServicesFacilitiesFilterAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            buttonSelection(false);
        }
    }


    /**
     * Scans the rows for selected entries; each selected row appends an abbreviation and a space,
     * so one selected row is enough to make the length positive and send both events.
     */
    private void logEventForFilterApplied() {
        StringBuilder eventString = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            ServicesFacilitiesFilterModel filterModel = items.get(i);
            if (null != filterModel && filterModel.isSelected()) {
                eventString.append(Utility.getFilterAbbr(filterModel.getServicesFilterCategory()));
                eventString.append(" ");
            }
        }
        if (eventString.length() > 0) {
            AnalyticsTracker.get().applyFilter();
            CommonUtils.updateMWise("FuelFinderFilterApplied", null);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel result is set here, so both Cancel and the system back key report
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    private void clearAppMap() {
        FirstFuelApplication.getInstance().getFilterPref().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_by_lyt);
        // A new map filled with putAll keeps edits on this screen apart from the application's map
        // until Apply stores them.
        mLocalFilterPref = new HashMap<>();
        if (null != FirstFuelApplication.getInstance().getFilterPref()) {
            mLocalFilterPref.putAll(FirstFuelApplication.getInstance().getFilterPref());
        }
        // initUI must run first because loadFilterDetails fills the items list it creates and
        // calls buttonSelection, which uses the buttons it finds.
        initUI();
        loadFilterDetails();
    }


    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by $InternalALPlugin.wrap before the activity uses it.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each view inflation is passed to $InternalALPlugin.onCreateView before the normal
        // inflation runs.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Runs on Apply after the local map is stored. If the stored map is empty, the flag is true
     * only when no row was tapped; for example, opening with no filters and pressing Apply at once
     * gives true, while tapping a row on and off first gives false. A non-empty map gives false
     * here, leaving the decision to the loop in onClick.
     */
    private void setTrueWithOneTimeFilterApply() {
        Map<String, Boolean> mGlobalFilterPref = FirstFuelApplication.getInstance().getFilterPref();
        if (mGlobalFilterPref != null && mGlobalFilterPref.size() == 0) {
            FirstFuelApplication.getInstance().setApplyStationFilter(isFirstTimeSelected ? false : true);
        } else {
            FirstFuelApplication.getInstance().setApplyStationFilter(false);
        }
    }

    /**
     * On cancel, raises the apply-station-filter flag only when the global map is empty; a
     * non-empty map leaves the flag as it was.
     */
    private void setTrueWithoutFilterApply() {
        Map<String, Boolean> mGlobalFilterPref = FirstFuelApplication.getInstance().getFilterPref();
        if (mGlobalFilterPref != null && mGlobalFilterPref.size() == 0) {
            FirstFuelApplication.getInstance().setApplyStationFilter(true);
        }
    }

}
