/*
 * Shows a station's fueling hours and shop hours in two non-scrolling lists, taken from a
 * StationDetails passed in the intent. onCreate stores that object through onNewIntent before
 * initUi, which builds both lists and their adapters only when it is present. fillFuelingHours and
 * fillShoppingHours turn the raw hours into display lists through CommonUtils and hand them to the
 * adapters. A section label is hidden when its hours are null. The close text and back handling
 * both finish with a slide-down transition.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.FuelHoursAdapter;
import com.obrelia.mplframework.adapter.ShopHoursAdapter;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetails;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;

public class MplStationHoursActivity extends MplCoreActivity implements View.OnClickListener {

    private StationList stationList;
    private TextView mCloseBtn;
    private TextView lblFuelingHours, lblShopHours;
    private RecyclerView rvShopHours;
    private StationDetails stationDetails;
    private ArrayList<FuelingHours> mFuelingHoursList = new ArrayList<>();
    private ArrayList<ShopHours> mShopHoursList = new ArrayList<>();
    private FuelHoursAdapter mFuelHoursAdapter;
    private ShopHoursAdapter mShopHoursAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mpl_staion_opening_hours);
        mContext = this;
        // Must run before initUi, which reads stationDetails to decide whether to build the
        // adapters.
        onNewIntent(getIntent());
        initUi();
    }

    /**
     * initialize ui elements
     */
    private void initUi() {

        Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);

        mCloseBtn = findViewById(R.id.header_left_txt);
        mCloseBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplStationHoursActivity.this, R.string.global_close_btn_txt));
        mCloseBtn.setTextColor(ContextCompat.getColor(this, R.color.colorLink));
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(this);

        TextView headerTxt = findViewById(R.id.header_text);
        headerTxt.setText($InternalALPlugin.getStringNoDefaultValue(MplStationHoursActivity.this, R.string.station_details_subtitle3));

        ImageButton mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setVisibility(View.GONE);

        lblFuelingHours = findViewById(R.id.lblFuelingHours);
        RecyclerView rvHours = findViewById(R.id.rvHours);

        // Vertical scrolling is disabled on this manager, so the fueling list does not scroll on
        // its own.
        CustomLayoutManager layoutManager1 = new CustomLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // If no station details were passed in the intent, this block and the one below are
        // skipped. In that case the adapters are never created and the hours are never
        // filled.
        if (null != stationDetails) {
            // Each adapter gets the station's current day key and a starting list that is replaced
            // later by the fill methods.
            mFuelHoursAdapter = new FuelHoursAdapter(mContext, mFuelingHoursList, stationDetails.getCurrentDayKeyName());
            rvHours.setAdapter(mFuelHoursAdapter);
            rvHours.setLayoutManager(layoutManager1);
        }

        lblShopHours = findViewById(R.id.lblShopHours);
        rvShopHours = findViewById(R.id.rvShopHours);

        // A separate manager instance is needed because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        CustomLayoutManager layoutManager2 = new CustomLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        
        if (null != stationDetails) {
            mShopHoursAdapter = new ShopHoursAdapter(mContext, mShopHoursList, stationDetails.getCurrentDayKeyName());
            rvShopHours.setLayoutManager(layoutManager2);
            rvShopHours.setAdapter(mShopHoursAdapter);
            // The fill calls sit in this block because they use both adapters. The block above has
            // the same null check, so mFuelHoursAdapter already exists here.
            fillFuelingHours();
            fillShoppingHours();
        }
    }


    /**
     * fill fueling hour list
     */
    private void fillFuelingHours() {
        ArrayList<FuelingHours> fuelingHours = stationDetails.getFuelingHours();
        // When the station has no fueling hours, the label is hidden and the RecyclerView keeps
        // its empty list.
        if (fuelingHours != null) {
            // CommonUtils returns a new list, so the field is reassigned and the adapter receives
            // it through setFuelingHours instead of relying on the list it was built with.
            mFuelingHoursList = CommonUtils.fillFuelingHours(fuelingHours);
            mFuelHoursAdapter.setFuelingHours(mFuelingHoursList);
        } else
            lblFuelingHours.setVisibility(View.GONE);
    }


    /**
     * fill  shop hour list
     */
    private void fillShoppingHours() {
        ArrayList<ShopHours> shopHours = stationDetails.getShopHours();
        // As with fueling hours, null shop hours hide lblShopHours and leave the list empty.
        if (shopHours != null) {
            mShopHoursList = CommonUtils.fillShoppingHours(shopHours);
            mShopHoursAdapter.setShopHours(mShopHoursList);
        } else
            lblShopHours.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim,R.anim.push_down);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // header_right_btn is also accepted here, although initUi gives this listener only to the
        // close text.
        if (id == R.id.header_left_txt || id == R.id.header_right_btn) {
            Utility.applyBtnAnimation(this, mCloseBtn);
            finish();
            overridePendingTransition(R.anim.no_anim,R.anim.push_down);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Reads the "services" extra. If it is missing, stationDetails becomes null and initUi
            // shows no hours. A later intent replaces stationDetails, but the lists are not
            // rebuilt here.
            stationDetails = (StationDetails) intent.getSerializableExtra("services");
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //-------------Sydalio override this method------------------
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
        //-----------------------------------------------------------------
    }
}
