package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.utils.Utility;

/**
 * Introduces the DeutschlandCard loyalty programme (collect and pay with points) before the card
 * is linked; opened from the dashboard, profile completion, account and payment confirmation.
 * "Get started" opens the card entry (LoyaltyLoginActivity) with the caller's flags, which answers
 * the caller in place of this screen; "skip" closes it.
 */
public class AddDeutschlandCardActivity extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_deutschland_card_lyt);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_lyt).findViewById(R.id.header_text), R.string.add_loyalty_card_txt);
        // the intro title is the layout's own header_text, above the header bar
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.dc_intro_title_txt);
        TextView skipText = findViewById(R.id.header_right_txt);
        $InternalALPlugin.setText(skipText, R.string.dc_skip_button);
        skipText.setVisibility(View.VISIBLE);
        skipText.setOnClickListener(this);
        $InternalALPlugin.setText(findViewById(R.id.sub_txt), R.string.dc_intro_collect_txt);
        $InternalALPlugin.setText(findViewById(R.id.pay_with_points), R.string.dc_intro_pay_txt);
        $InternalALPlugin.setText(findViewById(R.id.list_item_text_child), R.string.loyalty_info_txt);
        findViewById(R.id.full_receipt_toal_cost).setVisibility(View.GONE);
        findViewById(R.id.dc_dont_have).setVisibility(View.GONE);
        TextView getStarted = findViewById(R.id.get_started_btn);
        $InternalALPlugin.setText(getStarted, R.string.get_started_btn);
        // Repeated taps within 1000 ms are ignored, so only one card entry is opened.
        getStarted.setOnClickListener(new OnSingleClickListener(this, 1000));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.get_started_btn) {
            Intent intent = new Intent(this, LoyaltyLoginActivity.class);
            // The caller's extras, REQUEST_CODE among them, go on to the card entry so it can
            // answer with the caller's own request code.
            intent.putExtras(getIntent());
            // With FORWARD_RESULT the card entry's setResult reaches this screen's caller. That
            // works only with startActivity, not startActivityForResult, and this screen must
            // finish so it does not answer itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (view.getId() == R.id.header_right_txt) {
            // Skip sets no result, so the caller sees RESULT_CANCELED.
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
