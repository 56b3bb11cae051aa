/*
 * Shows the chosen gift card, fetches the user's cards to pick the funding card, and on the add
 * button validates the amount and posts a fund request. The gift card comes from the intent and
 * the funding card arrives asynchronously, and both are checked together at click time, so a tap
 * before the card list answers is refused with an alert instead of being sent. The request carries
 * the gift card id, the funding card id, the normalised amount string and an "android" device
 * kind. A session header built from the stored auth token goes with it.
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

import androidx.annotation.NonNull;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.add3dscard.DeviceInfo;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.giftcard.AddGiftCardFundRequest;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.DefaultPaymentUtil;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds money to a gift card (the one picked on the gift card screen, extra
 * "SELECTED_CARD_DETAILS") from the user's default payment card. A "201" answer opens the
 * transaction-complete screen and returns "GiftCard" = true, so the gift card screen reloads.
 */
public class MplAddFundActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Fully qualified because the imported Cards is a different class, used for the funding card
     * list.
     */
    private com.obrelia.mplframework.model.customerdetails.accounts.Cards mGiftCard;
    /**
     * Null until the card list answer picks a CREDIT card; onClick refuses to send while it is
     * null.
     */
    private String mFundingCardId;
    private TextView mFundingCardText;
    private EditText mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_add_fund);
        TextView headerText = findViewById(R.id.header_text);
        headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.gift_card));
        View back = findViewById(R.id.header_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        findViewById(R.id.add_fund_btn).setOnClickListener(this);
        mFundingCardText = findViewById(R.id.funding_card_number);
        mAmount = findViewById(R.id.fund_amount);
        // JSON of the picked gift card; without it mGiftCard stays null, the number label is left
        // unchanged and onClick shows the selection error.
        String giftCard = getIntent().getStringExtra("SELECTED_CARD_DETAILS");
        if (giftCard != null) {
            mGiftCard = GsonUtil.fromJson(giftCard, com.obrelia.mplframework.model.customerdetails.accounts.Cards.class);
            ((TextView) findViewById(R.id.gift_card_number)).setText("****".concat(mGiftCard.getCardAlias()));
        }
        DefaultPaymentUtil.getCardDetails(this, new CardDetailsResponseListener() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response response) {
                Utility.hideProgressDialog();
                Object body = response.body();
                // The body is type-checked because the Response here is raw; a missing body, data
                // or card list leaves no funding card selected.
                if (body instanceof CommonResponse && ((CommonResponse) body).getResponseData() != null
                        && ((CommonResponse) body).getResponseData().getCards() != null) {
                    for (Cards card : ((CommonResponse) body).getResponseData().getCards()) {
                        // The first CREDIT card is taken, and a later CREDIT card replaces it only
                        // if it is the default; for cards [CREDIT A, DEBIT B, CREDIT C default] A
                        // is picked first and then replaced by C, while with no default A stays.
                        if ("CREDIT".equalsIgnoreCase(card.getAccountType()) && (mFundingCardId == null || card.isDefault())) {
                            mFundingCardId = card.getCardId();
                            mFundingCardText.setText("****".concat(card.getCardAlias()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplAddFundActivity.this);
            }

            @Override
            public void onErrorResponse(Response response) {
                // Non-success HTTP answers are passed to the shared error handling.
                Utility.hideProgressDialog();
                Utility.handleErrorResponse(MplAddFundActivity.this, response);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_btn) {
            finish();
        } else if (v.getId() == R.id.add_fund_btn) {
            // Commas become dots, so "12,50" is parsed and sent as "12.50".
            String amount = mAmount.getText().toString().trim().replace(',', '.');
            boolean validAmount;
            try {
                // An empty or non-numeric text such as "abc" throws and counts as invalid; "0" and
                // negative amounts fail the > 0 test.
                validAmount = Double.parseDouble(amount) > 0;
            } catch (NumberFormatException e) {
                validAmount = false;
            }
            // A missing gift card, a missing funding card and a bad amount all show the same
            // alert.
            if (mGiftCard == null || mFundingCardId == null || TextUtils.isEmpty(amount) || !validAmount) {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.gift_card_select_error));
                return;
            }
            addFund(amount);
        }
    }

    private void addFund(String amount) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        AddGiftCardFundRequest request = new AddGiftCardFundRequest();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setKind("android");
        request.setDeviceInfo(deviceInfo);
        request.setDestinationCardId(mGiftCard.getCardId());
        request.setFundingcardId(mFundingCardId);
        request.setFundAmount(amount);
        PreferenceUtil preferences = PreferenceUtil.getInstance(this);
        Utility.showProgressDialog(this);
        // The URL is built from the stored user id, and the session header from the stored auth
        // token.
        UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(preferences.getStringParam("LOGGED_IN_USER_AUTH_TOKEN")))
                .addFundToGiftCardCall(UrlUtility.getAddGiftCardFundUrl(preferences.getStringParam("USER_ID")), request)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                        Utility.hideProgressDialog();
                        // Success needs a 2xx answer with a body whose statusCode is exactly
                        // "201"; a 200 carrying any other code goes to error handling.
                        if (response.isSuccessful() && response.body() != null && "201".equals(response.body().getStatusCode())) {
                            Intent intent = new Intent(MplAddFundActivity.this, MplGiftCardTxnCompleteActivity.class);
                            // The same intent is both the result and the next screen's start, so
                            // the caller receives "GiftCard" = true.
                            intent.putExtra("GiftCard", true);
                            setResult(RESULT_OK, intent);
                            startActivity(intent);
                            finish();
                        } else {
                            Utility.handleErrorResponse(MplAddFundActivity.this, response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        // The failure text and a screen tag are passed on with the alert.
                        Utility.showNetworkFailureAlertMessage(MplAddFundActivity.this, t.getMessage(), "AddFundScreen");
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
