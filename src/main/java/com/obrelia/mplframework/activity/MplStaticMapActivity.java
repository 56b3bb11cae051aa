/*
 * Shows one station on a map, with the station name in the header and a back button. onCreate
 * requests the map asynchronously, reads the launch intent through onNewIntent and builds the
 * header. onMapReady then uses the station name, coordinates and mobile-pay flag stored from the
 * intent to place one marker and center the camera. Both back paths finish with the same
 * slide-down transition.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MplStaticMapActivity extends MplCoreActivity implements
        OnMapReadyCallback, View.OnClickListener {
    private double mLat;
    private double mLng;
    private String mStationName;
    private ImageButton mHeaderBackBtn;
    private boolean isMobilePayEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_static_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // onNewIntent is reused to parse the launch intent. It runs before initUi, so mStationName
        // is already set when the header text is written.
        onNewIntent(getIntent());
        initUi();
    }

    /**
     * initilize the Ui elements
     */
    private void initUi() {

        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany())
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);

        MplTextView headerText = findViewById(R.id.header_text);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setOnClickListener(this);
        headerText.setText(mStationName);
        mHeaderBackBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        BitmapDescriptor mobPay = BitmapDescriptorFactory.fromResource(R.drawable.marker_mobile_pay);
        BitmapDescriptor nomobPay = BitmapDescriptorFactory.fromResource(R.drawable.marker_no_mobile_pay);
        // The mobile-pay marker is used only when the extra was true. A missing extra defaults to
        // false and gives the no-mobile-pay marker.
        BitmapDescriptor icon = (isMobilePayEnabled) ? mobPay : nomobPay;
        // Add a marker at the station and move the camera
        LatLng location = new LatLng(mLat, mLng);
        googleMap.addMarker(new MarkerOptions().position(location).icon(icon).title(mStationName));

        // The camera moves without animation and is centered on the station at zoom 10.2.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10.2f));
    }

    /**
     * get intent values
     *
     */
    private void getIntentExtras(Intent intentExtra) {

        if (intentExtra != null) {
            // A missing name becomes an empty string rather than staying null, so the header and
            // marker title get empty text.
            if (intentExtra.hasExtra("station_name"))
                mStationName = intentExtra.getStringExtra("station_name");
            else
                mStationName = "";

            // Coordinates are read only when both the "lat" and "lag" keys exist; otherwise mLat
            // and mLng keep their previous values, which are 0.0 on first launch. The
            // getDoubleExtra defaults apply only when the key looked up is absent or not a double.
            if (intentExtra.hasExtra("lat") && intentExtra.hasExtra("lag")) {
                mLat = intentExtra.getDoubleExtra(AppFlagHolder.getInstance().getLatitude(), 51.5001524);
                mLng = intentExtra.getDoubleExtra("lag", -0.1262362);
            }

            isMobilePayEnabled = intentExtra.getBooleanExtra("is_mobile_pay_enabled", false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            getIntentExtras(intent);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The custom animation pair replaces the default exit animation with a slide down.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim,R.anim.push_down_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            finish();
            overridePendingTransition(R.anim.no_anim,R.anim.push_down_out);
        }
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
