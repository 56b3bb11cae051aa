/*
 * Lists a station's services, taken from a StationDetails in the intent, under a close button.
 * onCreate reads the services through onNewIntent, then initUi sets up the header, the list and
 * its adapter and fills the list once. Closing by the header or by back finishes with a slide-down
 * transition.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.StationServicesAdapter;
import com.obrelia.mplframework.fuelfinder.model.Services;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetails;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MplStationServicesActivity extends MplCoreActivity implements View.OnClickListener {

    private ArrayList<Services> mServicesList = new ArrayList<>();
    private StationServicesAdapter mStationServicesAdapter;
    private List<Services> services;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_station_services);
        // Runs before initUi so that services is set when fillServiceList reads it.
        onNewIntent(getIntent());
        initUi();

    }

    /**
     * initialize the UI elements
     */
    private void initUi() {

        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany())
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);

        TextView mCloseBtn = findViewById(R.id.header_left_txt);
        mCloseBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplStationServicesActivity.this, R.string.global_close_btn_txt));
        mCloseBtn.setTextColor(ContextCompat.getColor(this, com.obrelia.mplframework.R.color.cancel_text_button_blue));
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(this);

        TextView headerTxt = findViewById(R.id.header_text);
        headerTxt.setText($InternalALPlugin.getStringNoDefaultValue(MplStationServicesActivity.this, R.string.station_details_subtitle9));


        RecyclerView rvServices = findViewById(R.id.rvServices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServices.setLayoutManager(layoutManager);

        // The adapter is built on mServicesList, the same list that fillServiceList later appends
        // to before calling notifyDataSetChanged.
        mStationServicesAdapter = new StationServicesAdapter(this, mServicesList);
        rvServices.setAdapter(mStationServicesAdapter);
        // This is the only call, so the services are appended once; a null services list leaves
        // the list empty.
        fillServiceList();
    }


    /**
     * fill the services list
     **/

    private void fillServiceList() {

        if (null != services) {
            mServicesList.addAll(services);
            mStationServicesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The custom animation pair replaces the default exit animation with a slide down.
        overridePendingTransition(R.anim.no_anim,R.anim.push_down);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either header id closes the screen, although initUi gives this listener only to the
        // close text.
        if (id == R.id.header_left_txt || id == R.id.header_right_btn) {
            finish();
            overridePendingTransition(R.anim.no_anim,R.anim.push_down);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the "services" extra as StationDetails. A later intent replaces services but does
        // not refill the list on screen.
        StationDetails stationDetails = (StationDetails) intent.getSerializableExtra("services");
        services = stationDetails.getServices();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //-------------Sydalio override this method------------------
        $InternalALPlugin.onCreateView(name, context, attrs);
        // The plugin is notified first, and its return value is not used.
        return super.onCreateView(name, context, attrs);
        //-----------------------------------------------------------------
    }
}
