/*
 * Lets the user pick the maximum fuelling amount from a configured list and passes it on to
 * payment confirmation. onCreate first settles the amount to preselect: the intent's value, then
 * the application's in-fuelling amount, then the stored PREAUTH value. Only after that does it
 * build the list, because loadAmounts marks the matching entry. Row taps come back through
 * onItemClick, which keeps a single row checked and remembers its amount. The action button stores
 * that amount in both places the authorisation reads, then starts MplConfirmPaymentActivity with
 * this screen's extras.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.MaximumFuellingAmountAdapter;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.MaximumFuellingAmount;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The maximum fuelling amount (pre-authorisation) for this fuelling, chosen from
 * framework.preAuthRange, and kept where the authorisation reads it (PREAUTH). "Save for next
 * time" skips this screen later (MFA_SAVE_NEXT_TIME). The button goes on to the payment
 * confirmation with the pump, site and offer extras this screen got from the points redemption.
 */
public class MplMaximumFuellingAmountActivity extends MplTimerActivity implements View.OnClickListener,
        MaximumFuellingAmountAdapter.OnItemClickListener {

    /**
     * The adapter is built on this same list, so changes made to its items in onItemClick show
     * once notifyDataSetChanged runs.
     */
    private final ArrayList<MaximumFuellingAmount> mAmounts = new ArrayList<>();
    private MaximumFuellingAmountAdapter mAdapter;
    private CheckBox mSaveNextTime;
    /**
     * Kept as text and compared by exact string with the configured entries; on continue it
     * becomes the new PREAUTH value.
     */
    private String mSelectedAmount;

    public static Intent getIntent(Context context, String pumpId, String siteId, boolean isPreAuth, boolean isPartial,
                                   boolean isLimitedProductExist, String currencySymbol, String selectedFuelAmount,
                                   boolean isAutoApprove, String orderId) {
        // The intent carries five values: pump, site, the pre-auth flag under FROM_PUMP_SCREEN,
        // the currency symbol and the preselected amount. onCreate reads only preAuthAmount; the
        // rest travel on to confirm payment through the copied extras.
        Intent intent = new Intent(context, MplMaximumFuellingAmountActivity.class);
        intent.putExtra("pump_number", pumpId);
        intent.putExtra("Location_ID", siteId);
        intent.putExtra("FROM_PUMP_SCREEN", isPreAuth);
        intent.putExtra("currency_symbol", currencySymbol);
        intent.putExtra("preAuthAmount", selectedFuelAmount);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_maximum_fuelling_amount);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.mfa_title_txt);
        $InternalALPlugin.setText(findViewById(R.id.mfa_title), R.string.mfa_title_txt);
        $InternalALPlugin.setText(findViewById(R.id.mfa_subtitle_text), R.string.mfa_subtitle_txt);
        $InternalALPlugin.setText(findViewById(R.id.cb_text_view), R.string.mfa_save_next_time_txt);
        findViewById(R.id.mfa_seekbar_layout).setVisibility(View.GONE);
        findViewById(R.id.mfa_footer_layout).setVisibility(View.GONE);
        mSaveNextTime = findViewById(R.id.checkBox_save_next_time);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        $InternalALPlugin.setText(cancelBtn, R.string.global_cancel_btn_txt);
        cancelBtn.setOnClickListener(this);
        TextView actionBtn = findViewById(R.id.button_action);
        $InternalALPlugin.setText(actionBtn, R.string.continue_btn);
        actionBtn.setOnClickListener(new OnSingleClickListener(this, 1000));

        mSelectedAmount = getIntent().getStringExtra("preAuthAmount");
        if (TextUtils.isEmpty(mSelectedAmount)) {
            mSelectedAmount = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        }
        if (TextUtils.isEmpty(mSelectedAmount)) {
            // If nothing is stored under PREAUTH, the default_pre_auth_amount string is what gets
            // preselected.
            mSelectedAmount = PreferenceUtil.instance().getStringParam("PREAUTH", $InternalALPlugin.getStringNoDefaultValue(this, R.string.default_pre_auth_amount));
        }
        // Must stay after the amount is settled, since each entry's checked state is decided once,
        // inside loadAmounts.
        loadAmounts();
        RecyclerView recyclerView = findViewById(R.id.preAuthRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MaximumFuellingAmountAdapter(this, mAmounts);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void loadAmounts() {
        try {
            // A missing config entry gives "[]", which means no rows. getString turns every
            // element into text: a config of [20, 50, 100] gives rows "20", "50" and "100". With
            // "50" selected only the second row is checked, while "50.00" would check none.
            JSONArray range = new JSONArray(ConfigManager.get("framework", "preAuthRange", "[]"));
            for (int i = 0; i < range.length(); i++) {
                MaximumFuellingAmount amount = new MaximumFuellingAmount();
                amount.setAmount(range.getString(i));
                amount.setChecked(range.getString(i).equals(mSelectedAmount));
                mAmounts.add(amount);
            }
        } catch (JSONException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public void onItemClick(ArrayList<MaximumFuellingAmount> items, int position) {
        for (int i = 0; i < items.size(); i++) {
            // Example: tapping position 2 of four rows leaves only row 2 checked and rows 0, 1 and
            // 3 unchecked, whatever was checked before.
            items.get(i).setChecked(i == position);
        }
        mSelectedAmount = items.get(position).getAmount();
        // The whole list is redrawn because the row that was checked before may be anywhere in it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_action) {
            // The authorisation reads PREAUTH first (the points redemption stores it too).
            FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(mSelectedAmount);
            PreferenceUtil.instance().saveStringParam("PREAUTH", mSelectedAmount);
            // An unchecked box never clears MFA_SAVE_NEXT_TIME here; only a checked box writes it,
            // and always as true.
            if (mSaveNextTime.isChecked()) {
                PreferenceUtil.instance().saveBooleanParam("MFA_SAVE_NEXT_TIME", true);
            }
            Intent intent = new Intent(this, MplConfirmPaymentActivity.class);
            // Every extra this screen received, such as pump_number and Location_ID, is copied so
            // confirm payment sees the same pump and site.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            // Put after the copy, so it replaces any source_screen that arrived with the extras.
            intent.putExtra("source_screen", MplMaximumFuellingAmountActivity.class.getSimpleName());
            startActivity(intent);
            // This screen is finished, so going back from confirm payment skips it.
            finish();
        } else if (view.getId() == R.id.cancel_btn) {
            // Cancel stores nothing and closes with the push-down animation.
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
