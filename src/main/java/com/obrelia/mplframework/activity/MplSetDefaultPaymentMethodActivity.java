/*
 * Shows the default payment screen for a list of cards passed in the launching intent under
 * "cardsList". Pressing Set default opens a DashBoardDialogFragment built from the first card's
 * account type and the whole list, and the dialog reports the chosen position back through
 * onDefaultMethodChange, which starts the default-card update for that card. Cancel and back raise
 * the dashboard refresh flag, start MplBaseActivity and finish.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fragments.DashBoardDialogFragment;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;

/**
 * This activity is used to set default payment method.
 */

public class MplSetDefaultPaymentMethodActivity extends MplCoreActivity implements View.OnClickListener, DashBoardDialogFragment.IDefaultPaymentListener {

    private TextView mCancelBtn;
    /**
     * Cards from the intent, or null when the intent carried none; positions from the dialog index
     * into this list.
     */
    private List<Cards> mCards;

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        TextView mHeaderText = findViewById(R.id.header_text);
        mCancelBtn = findViewById(R.id.header_left_txt);
        Button mSetDefaultPaymentBtn = findViewById(R.id.set_default_payment);

        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.default_payment));
        mCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        mCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        mCancelBtn.setOnClickListener(this);
        mHeaderText.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);
        mSetDefaultPaymentBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_payment);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast without a type check, so the sender must put a serializable List
            // of Cards.
            mCards = (List<Cards>) intent.getSerializableExtra("cardsList");
        }
        initUI();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The refresh flag is set before MplBaseActivity starts, so the dashboard can reload once
        // the default card changes.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Intent intent = new Intent(this, MplBaseActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left_txt) {
            Utility.applyBtnAnimation(this, mCancelBtn);
            onBackPressed();
        }
        if (view.getId() == R.id.set_default_payment) {
            try {
                // With no cards no dialog is shown, and any exception while building or showing it
                // is logged, not thrown.
                if (mCards != null && !mCards.isEmpty()) {
                    DashBoardDialogFragment mDashBoardDialogFragment = new DashBoardDialogFragment(mCards.get(0).getAccountType(),
                            mCards);
                    mDashBoardDialogFragment.setListener(this);
                    mDashBoardDialogFragment.show(getSupportFragmentManager(), "njnkj");
                }
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    @Override
    public void onDefaultMethodChange(int position, String paymentType, String userDefaultAccount) {
        // Expects position to be a valid index into mCards; the card and its id are passed to
        // Utility for the update call.
        Utility.updateNewDefaultCardAPICall(this,mCards.get(position), mCards.get(position).getCardId());
    }
}
