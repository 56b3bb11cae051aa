/*
 * Shows the pump, payment method and maximum amount before payment, and lets the user confirm,
 * edit or cancel. onCreate takes the pump number and pump info from intent extras and falls back
 * to the values the application holds. The QR flag comes from an extra or a stored preference.
 * showChoice reads the selected card and amount from application state; it runs on create and
 * again when the payment summary returns RESULT_OK. Confirm requires pump info, pump number and
 * card, then hands them to MplPumpSelectionActivity's static helpers to store the choice and open
 * PIN entry.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.pump.PumpResponseData;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

/**
 * Sums up the fuelling before the PIN: pump, payment method and maximum amount, each with a link
 * to change it (pre-transaction summary, maximum fuelling amount). "Confirm" stores the choice like
 * the pump selection and opens the PIN entry for the payment.
 */
public class MplConfirmPaymentActivity extends MplTimerActivity implements View.OnClickListener {

    /**
     * Only a result for this request code with RESULT_OK refreshes the displayed choice.
     */
    private static final int PAYMENT_SUMMARY_REQUEST = 102;

    private String mPumpNumber;
    private boolean mIsQrCode;
    private PumpResponseData mPumpInfo;

    /**
     * Stores the values under "pump_number", "Location_ID" and "FROM_PUMP_SCREEN". onCreate reads
     * only "pump_number"; all extras pass on to the amount screen through putExtras when the
     * fuelling amount is edited.
     */
    public static Intent getIntent(Context context, String pumpId, String siteId, boolean isPreAuth, boolean isPartial,
                                   String outdoorPayment, String uuID) {
        Intent intent = new Intent(context, MplConfirmPaymentActivity.class);
        intent.putExtra("pump_number", pumpId);
        intent.putExtra("Location_ID", siteId);
        intent.putExtra("FROM_PUMP_SCREEN", isPreAuth);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resources are read, so every string lookup here
        // goes through the wrapper.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_payment_lyt);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // Without extras, the pump number, pump info and QR flag all come from the fallbacks
        // below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPumpNumber = extras.getString("pump_number");
            // The maximum fuelling amount hands on no QR flag: the pump selection stored it.
            mIsQrCode = extras.getBoolean("FROM_QRCODE_SCREEN", PreferenceUtil.instance().getBooleanParam("IS_FROM_QR_CODE_SCREEN"));
            // The JSON is parsed only when present and non-empty; otherwise mPumpInfo stays null
            // and the application copy is used.
            if (!TextUtils.isEmpty(extras.getString("PumpInfoUsingGeoLocation"))) {
                mPumpInfo = GsonUtil.fromJson(extras.getString("PumpInfoUsingGeoLocation"), PumpResponseData.class);
            }
        }
        if (mPumpInfo == null) {
            mPumpInfo = FirstFuelApplication.getPumpInfo();
        }
        if (TextUtils.isEmpty(mPumpNumber)) {
            mPumpNumber = FirstFuelApplication.getInstance().mSelectedPumpNum;
        }
        // Without a site name, the header keeps whatever text the layout gives it.
        if (mPumpInfo != null && !TextUtils.isEmpty(mPumpInfo.getSiteName())) {
            ((TextView) findViewById(R.id.header_text)).setText(mPumpInfo.getSiteName());
        }
        $InternalALPlugin.setText(findViewById(R.id.confirm_payment), R.string.confirm_payment_title_txt);
        $InternalALPlugin.setText(findViewById(R.id.text_selected_pump), R.string.receipt_pump);
        $InternalALPlugin.setText(findViewById(R.id.text_payment_method), R.string.existing_payment_details_title);
        $InternalALPlugin.setText(findViewById(R.id.pre_auth_title_tv), R.string.mfa_title_txt);
        ((TextView) findViewById(R.id.pump_number)).setText(mPumpNumber);
        findViewById(R.id.loyalty_lyt).setVisibility(View.GONE);
        findViewById(R.id.bafin_customization_lyt).setVisibility(View.GONE);
        findViewById(R.id.payment_checkout_layout).setVisibility(View.GONE);
        // Both edit links get the same label and listener; onClick tells them apart by view id.
        for (int id : new int[]{R.id.fueling_edit, R.id.payment_edit}) {
            TextView edit = findViewById(id);
            $InternalALPlugin.setText(edit, R.string.global_edit_btn_txt);
            edit.setOnClickListener(this);
        }
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        $InternalALPlugin.setText(cancelBtn, R.string.global_cancel_btn_txt);
        cancelBtn.setOnClickListener(this);
        TextView confirmBtn = findViewById(R.id.pump_select_confirm_btn);
        $InternalALPlugin.setText(confirmBtn, R.string.continue_btn);
        // Unlike the other buttons, confirm is wrapped in OnSingleClickListener (given this
        // activity and 3000); onClick's confirm branch handles its id.
        confirmBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        showChoice();
    }

    private void showChoice() {
        // With no card the line is empty; a card with a number shows its type and the masked
        // number; a card without a number shows its account type.
        Cards card = FirstFuelApplication.getInstance().getmSelectPumpCardInfo();
        ((TextView) findViewById(R.id.payment_method)).setText(card == null ? ""
                : !TextUtils.isEmpty(card.getCardNumber()) ? card.getCardType() + " " + Utility.maskLastDigit(card.getCardNumber()) : card.getAccountType());
        ((TextView) findViewById(R.id.max_fueling_points)).setText(getPreAuthAmount());
    }

    /**
     * The amount set during fuelling wins. Otherwise the stored "PREAUTH" preference is used, and
     * if that is unset, the default_pre_auth_amount string.
     */
    private String getPreAuthAmount() {
        String amount = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        return TextUtils.isEmpty(amount)
                ? PreferenceUtil.instance().getStringParam("PREAUTH", $InternalALPlugin.getStringNoDefaultValue(this, R.string.default_pre_auth_amount))
                : amount;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pump_select_confirm_btn) {
            // The card is read again at tap time, because the payment summary may have changed it
            // since onCreate.
            Cards card = FirstFuelApplication.getInstance().getmSelectPumpCardInfo();
            // If any piece is missing, the user gets the network prompt and stays on this screen;
            // nothing is stored.
            if (mPumpInfo == null || TextUtils.isEmpty(mPumpNumber) || card == null) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
                return;
            }
            // The choice is stored first and PIN entry is opened second, both with the same card
            // and amount getPreAuthAmount resolves.
            MplPumpSelectionActivity.storeFuellingChoice(mPumpInfo, mPumpNumber, mIsQrCode, card, getPreAuthAmount());
            MplPumpSelectionActivity.openPinEntry(this, card, getPreAuthAmount());
        } else if (id == R.id.payment_edit) {
            Intent intent = new Intent(this, MplPreTransactionSummaryActivity.class);
            intent.putExtra("FROM_PUMP_SCREEN", true);
            startActivityForResult(intent, PAYMENT_SUMMARY_REQUEST);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (id == R.id.fueling_edit) {
            Intent intent = new Intent(this, MplMaximumFuellingAmountActivity.class);
            // All of this screen's extras are copied forward. Because this screen finishes, a back
            // press from the amount screen does not return here.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else if (id == R.id.cancel_btn) {
            // The slide-down transition is applied right after finish, so it animates this
            // screen's exit.
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK only triggers a re-read of application state; the returned Intent is not
        // used.
        if (requestCode == PAYMENT_SUMMARY_REQUEST && resultCode == RESULT_OK) {
            // The summary stored the chosen card and amount in the application.
            showChoice();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The plugin sees each view about to be inflated, and normal inflation then proceeds
        // unchanged.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
