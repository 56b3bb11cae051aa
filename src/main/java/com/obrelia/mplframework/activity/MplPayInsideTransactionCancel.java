/*
 * Shows the pay-inside cancelled screen, which MplPayInsideCashierActivity opens when its
 * countdown ends. onCreate sets the pay-inside header and a visible done button on the header's
 * right. onClick closes the screen with a slide-down exit when that button is tapped. The system
 * back key keeps its default behaviour here.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

/*
 * Pay Inside transaction cancelled screen
 */

public class MplPayInsideTransactionCancel extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same plugin context wrapping as the other pay-inside screens.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.header_right_txt) {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_inside_cancel);
        // As on the cashier screen, the status bar is only darkened for the Germany product type.
        if (Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }
        TextView tv_header = findViewById(R.id.header_text);

        TextView doneBtn = findViewById(R.id.header_right_txt);
        $InternalALPlugin.setText(doneBtn, R.string.payment_done_btn);
        doneBtn.setOnClickListener(this);
        doneBtn.setVisibility(View.VISIBLE);

        $InternalALPlugin.setText(tv_header, R.string.pay_inside_txt);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

}
