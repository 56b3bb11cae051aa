/*
 * Screen shown when no station is found. It offers a retry that returns to location identification
 * and a header link that goes to the base screen. onCreate sets up both controls and keeps any
 * proximity site id from the launching intent, which the retry passes on; both actions finish this
 * screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

public class MplNoStationsFound extends AppCompatActivity implements View.OnClickListener {
    private String proximitySiteId;

    /**
     * Builds a launch intent for this screen with the given flag stored under "unable_to_locate".
     */
    public static Intent getIntent(Context context, boolean unableToLocate) {
        Intent intent = new Intent(context, MplNoStationsFound.class);
        intent.putExtra("unable_to_locate", unableToLocate);
        return intent;
    }

    private void initUI() {
        Button btnTryAgain = findViewById(R.id.try_again_btn);
        btnTryAgain.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.try_again_btn) {
            Intent intent = new Intent(this, MplLocationIdentifyActivity.class);
            // The site id is added only when the launching intent carried one, so the next screen
            // gets no such extra rather than an empty one.
            if (null != proximitySiteId) {
                intent.putExtra("proximity_site_id", proximitySiteId);
            }
            startActivity(intent);
            finish();
        }else if(view.getId() == R.id.header_right_txt){
            startActivity(new Intent(this, MplBaseActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_no_station_found);
        TextView headerRightTxt = findViewById(R.id.header_right_txt);
        headerRightTxt.setVisibility(View.VISIBLE);
        headerRightTxt.setOnClickListener(this);
        headerRightTxt.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_done_btn));
        headerRightTxt.setTextColor(ContextCompat.getColor(this, R.color.colorLink));

        initUI();
        Intent intent = getIntent();
        // Reading the extra after the listeners are set works, because clicks are only delivered
        // after onCreate returns.
        proximitySiteId = intent.getStringExtra("proximity_site_id");
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
