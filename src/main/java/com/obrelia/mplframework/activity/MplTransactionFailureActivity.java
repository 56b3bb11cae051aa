/*
 * Builds a mostly static failure screen from the current pump's site name and the pre-authorised
 * amount the application holds, then sends every tap through one click handler. Its only state is
 * the guest-checkout flag, read once in onCreate, and the sliding panel, found in initUI. Both the
 * change-payment button and leaveFlow use the flag to choose where the user goes next. Back first
 * collapses an expanded explanation panel and only otherwise leaves the flow, so the close button
 * and back share leaveFlow.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.utils.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Shown when the pump could not be authorised with the chosen payment method (declined by the
 * authorisation, the pay-inside QR code or the cashier). "Change payment method" opens the
 * pre-transaction summary with "FROM_TRANSACTION_FAILURE", which writes the new choice for the
 * next try and returns here on cancel; in the guest checkout flow it opens the guest payment
 * choice instead. "View more" slides up the explanation; close leaves the flow.
 */
public class MplTransactionFailureActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Read once from the "From Guest Checkout Flow" extra, false when it is absent; it picks both
     * the change-payment target and the screen leaveFlow opens.
     */
    private boolean mIsFromGCOFlow;
    /**
     * Set in initUI; onBackPressed still checks it for null before reading the panel state.
     */
    private SlidingUpPanelLayout mSlidingLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_transaction_failure);
        // The key contains spaces and has to match the extra name the caller puts exactly; a
        // missing extra means the regular flow.
        mIsFromGCOFlow = getIntent().getBooleanExtra("From Guest Checkout Flow", false);
        initUI();
    }

    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mSlidingLayout = findViewById(R.id.sliding_layout);
        // The header keeps its layout text unless pump info exists and has a non-empty site name;
        // getPumpInfo is called again for each use.
        if (FirstFuelApplication.getPumpInfo() != null && !TextUtils.isEmpty(FirstFuelApplication.getPumpInfo().getSiteName())) {
            ((TextView) findViewById(R.id.header_text)).setText(FirstFuelApplication.getPumpInfo().getSiteName());
        }
        TextView closeText = findViewById(R.id.header_right_txt);
        $InternalALPlugin.setText(closeText, R.string.global_close_btn_txt);
        closeText.setVisibility(View.VISIBLE);
        closeText.setOnClickListener(this);

        $InternalALPlugin.setText(findViewById(R.id.txn_failure_header_txt), R.string.txn_failure_header_txt);
        $InternalALPlugin.setText(findViewById(R.id.txn_failure_desc_txt), R.string.txn_failure_desc_txt);
        $InternalALPlugin.setText(findViewById(R.id.authorising_failure_text), R.string.txn_failure_status_txt);
        $InternalALPlugin.setText(findViewById(R.id.txn_failure_faq_ans), R.string.txn_failure_faq_ans);
        TextView amount = findViewById(R.id.authorisation_amt);
        String preAuthAmount = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        // The amount view is hidden when no pre-authorised amount was kept (null or empty);
        // otherwise it shows the stored text as is.
        amount.setVisibility(TextUtils.isEmpty(preAuthAmount) ? View.GONE : View.VISIBLE);
        amount.setText(preAuthAmount);
        // Hidden so that only the failure status text set above shows in the status area.
        findViewById(R.id.authorising_text).setVisibility(View.GONE);

        TextView changePaymentBtn = findViewById(R.id.change_payment_btn);
        $InternalALPlugin.setText(changePaymentBtn, R.string.txn_failure_change_payment_btn);
        // Only this button goes through OnSingleClickListener, with 3000; the other views call
        // onClick directly.
        changePaymentBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        TextView viewMore = findViewById(R.id.view_more);
        $InternalALPlugin.setText(viewMore, R.string.txn_failure_view_more_txt);
        viewMore.setOnClickListener(this);
        findViewById(R.id.faq_close_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch starts the next screen and then finishes this one, so this screen is not
        // kept on the back stack.
        if (id == R.id.change_payment_btn) {
            Intent intent;
            if (mIsFromGCOFlow) {
                intent = new Intent(this, MplAddPaymentMethodActivity.class);
                intent.putExtra("From Guest Checkout Flow", true);
            } else {
                intent = new Intent(this, MplPreTransactionSummaryActivity.class);
                intent.putExtra("FROM_TRANSACTION_FAILURE", true);
            }
            startActivity(intent);
            // Applied right after startActivity, so it animates this switch instead of the default
            // transition.
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            finish();
        } else if (id == R.id.view_more) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else if (id == R.id.faq_close_btn) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (id == R.id.header_right_txt) {
            leaveFlow();
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the explanation open only collapses it; a second back then leaves the flow.
        if (mSlidingLayout != null && mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            leaveFlow();
        }
    }

    /**
     * Like the sorry screen: the guest flow ends on its thank-you screen, every other flow on the
     * dashboard.
     */
    private void leaveFlow() {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the target
        // in the task, so the screens of the failed flow are dropped on the way back.
        Intent intent = new Intent(this, mIsFromGCOFlow ? MplGCOThankYouActivity.class : MplBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
