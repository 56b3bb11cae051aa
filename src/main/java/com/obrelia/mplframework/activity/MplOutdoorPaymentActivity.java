/*
 * Shows an outdoor-payment screen whose header is the station name passed by getIntent(context,
 * stationName). The OK button or the back key closes it. On creation it also passes "Mobile pay
 * not supported" to CommonUtils.updateMWise.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public class MplOutdoorPaymentActivity extends MplCoreActivity implements View.OnClickListener{

    private MplTextView mHeaderText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outdoor_payment_lyt);
        initView();
        // This must run after initView, because it writes into mHeaderText, which initView binds.
        getDataFromIntent();
        CommonUtils.updateMWise("Mobile pay not supported", null);
    }

    private void getDataFromIntent() {
        final Bundle bundle = getIntent().getExtras();
        // When the extra is missing, the header keeps the text set in the layout.
        if (bundle != null && bundle.containsKey("station_name")) {
            String stationName = bundle.getString("station_name", "");
            mHeaderText.setText(stationName);
        }
    }

    /**
     * Builds the launch intent with the "station_name" extra under the key that getDataFromIntent
     * reads.
     */
    public static Intent getIntent(final Context context, final String stationName) {
        Intent intent = new Intent(context, MplOutdoorPaymentActivity.class);
        intent.putExtra("station_name", stationName);
        return intent;
    }

    private void initView() {
        mHeaderText = findViewById(R.id.header_text);
        MplButton outdoorOkBtn = findViewById(R.id.outdoor_ok_button);
        outdoorOkBtn.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly without calling super.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.outdoor_ok_button) {
            finish();
        }
    }
}
