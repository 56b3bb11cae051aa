/*
 * Builds the card number from three input fields, checks it is non-empty and all digits, and hands
 * it to LoyaltyProvider. The call returns nothing; its answer arrives later in onEvent, so the
 * screen registers with EventDispatcher in onStart and stays registered until onDestroy. The auth
 * token and masking key go into the shared AppSessionHeaders instance just before the call. A 2xx
 * status records the card in preferences, in the application object and in the profile task, then
 * finishes with a result. Any other status keeps the screen open and shows the error under the
 * first field.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.AddLoyaltyCardAPIResponse;
import com.adapter.loyalty.model.request.AddCardRequest;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Links a DeutschlandCard by its card number: the number is sent through the loyalty provider
 * (DC adapter, POST consumers/{id}/cards with payment type "l") and its answer arrives as an
 * AddLoyaltyCardAPIResponse event. On success the card counts as added (and as the done
 * loyalty step of the profile completion) and the caller gets RESULT_OK with the message as
 * "result"; a refusal is shown under the number.
 */
public class LoyaltyLoginActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * The three inputs in on-screen order; addCard joins them in this order, and every error is
     * drawn against the first one.
     */
    private EditText[] mCardNumberParts;
    private TextView mErrorText;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_deutschland_card__login);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_lyt).findViewById(R.id.header_text), R.string.add_loyalty_card_txt);
        View backBtn = findViewById(R.id.header_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        $InternalALPlugin.setText(findViewById(R.id.tv_enter_card_text), R.string.dc_enter_card_number_txt);
        $InternalALPlugin.setText(findViewById(R.id.tv_card_info_text), R.string.loyalty_info_txt);
        // The card number is all the DeutschlandCard adapter takes: no PIN, birth date, scan or
        // login with another account.
        for (int id : new int[]{R.id.payment_date_details_lyt, R.id.payment_date_pin_info_lyt, R.id.payment_pin_lty,
                R.id.add_dc_card_scan_lyt, R.id.text_login_linear_layout, R.id.or_login_with_text_view,
                R.id.divider_or_left, R.id.divider_or_right, R.id.login_with_btn}) {
            findViewById(id).setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE, so the view keeps its space and a later error does not shift
        // the layout.
        mErrorText = findViewById(R.id.payment_card_validation_txt);
        mErrorText.setVisibility(View.INVISIBLE);
        mCardNumberParts = new EditText[]{findViewById(R.id.dc_card_edit_text_1), findViewById(R.id.dc_card_edit_text_2),
                findViewById(R.id.dc_card_edit_text_3)};
        for (EditText part : mCardNumberParts) {
            // Each part gets its own watcher, but all three share the one error view.
            part.addTextChangedListener(new AddTextChangeListener(this, part, mErrorText));
        }
        TextView addBtn = findViewById(R.id.paypal_get_started);
        $InternalALPlugin.setText(addBtn, R.string.add_loyalty_card_txt);
        // This activity is wrapped in OnSingleClickListener with a 3000 ms value instead of being
        // set directly.
        addBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loyalty answer is delivered as an event, so onEvent receives nothing unless this
        // registration has happened.
        EventDispatcher.register(this);
    }

    @Override
    public void onDestroy() {
        EventDispatcher.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.paypal_get_started) {
            addCard();
        } else if (view.getId() == R.id.header_back_btn) {
            onBackPressed();
        }
    }

    private void addCard() {
        Utility.hideSoftKeyboard(this);
        StringBuilder number = new StringBuilder();
        for (EditText part : mCardNumberParts) {
            // Whitespace is removed inside each part before joining, so parts "1234 5", "678" and
            // "" give "12345678".
            number.append(part.getText().toString().replaceAll("\\s", ""));
        }
        // An empty joined number or any non-digit shows the no-entry message, and nothing is sent.
        if (TextUtils.isEmpty(number) || !Utility.isContainsOnlyNumbers(number.toString())) {
            Utility.changeEditTextBgWithValidations(this, mCardNumberParts[0], mErrorText,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_loyalty_noEntry_error_message));
            return;
        }
        // Offline is checked only after the input, so a bad number is reported even without a
        // network.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        AddCardRequest request = new AddCardRequest();
        request.setMuid(number.toString());
        request.setPaymentType("l");
        Utility.showProgressDialog(this);
        // AppSessionHeaders is one shared instance; its token and key are refreshed from
        // preferences right before it is passed to the provider, so the values stored at this
        // moment are the ones sent.
        AppSessionHeaders.getInstance().setAuthToken(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
        AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
        // The progress dialog shown above stays open until onEvent hides it.
        LoyaltyProvider.INSTANCE.addLoyaltyCard(this, PreferenceUtil.instance().getStringParam("USER_ID"), request, AppSessionHeaders.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddLoyaltyCardAPIResponse addLoyaltyCardAPIResponse) {
        Utility.hideProgressDialog();
        int status = addLoyaltyCardAPIResponse.getHttpStatus();
        // The message is null when the answer carries no API response body.
        String message = addLoyaltyCardAPIResponse.getApiResponse() != null ? addLoyaltyCardAPIResponse.getApiResponse().getMessage() : null;
        // Any 2xx counts as success, for example 200 or 201; every other status, including 0 or
        // 4xx, goes to the error branch.
        if (status >= 200 && status < 300) {
            PreferenceUtil.instance().saveBooleanParam("LOYALTY_ADDED", true);
            FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
            Utility.updateProfilePreference("adddeutschlandcard");
            ApiUtility.updateProfileTask(this, new ProfileCompletionRequest("Loyalty onBoarding", "adddeutschlandcard", "completed"));
            Intent result = new Intent();
            // The caller's request code is echoed back, or 124 when the caller sent none.
            result.putExtra("REQUEST_CODE", getIntent().getIntExtra("REQUEST_CODE", 124));
            // When the intro screen started this one with FLAG_ACTIVITY_FORWARD_RESULT, this
            // result reaches the intro screen's caller.
            result.putExtra("result", TextUtils.isEmpty(message) ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.dc_card_added_txt) : message);
            setResult(RESULT_OK, result);
            finish();
        } else {
            // The server's message is shown when present, otherwise the generic network prompt.
            Utility.changeEditTextBgWithValidations(this, mCardNumberParts[0], mErrorText, TextUtils.isEmpty(message)
                    ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2) : message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
