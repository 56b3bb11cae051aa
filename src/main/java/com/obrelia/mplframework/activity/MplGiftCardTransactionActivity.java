/*
 * Shows the transaction history of one gift card whose id arrives in the intent extra
 * "SELECTED_GIFT_CARD_ID". onCreate runs initView, then getDataFromBundle, then
 * fetchGiftCardHistory. The fetch needs the id read in the second step and the list view prepared
 * in the first. A successful response with status "200" feeds its transaction list and response
 * data into a GiftCardHistoryAdapter.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.GiftCardHistoryAdapter;
import com.obrelia.mplframework.model.giftcard.GiftCardHistoryResponse;
import com.obrelia.mplframework.model.giftcard.ListPrepaidTransResponse;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * giftcard transaction activity
 */

public class MplGiftCardTransactionActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Set only from the intent; when it is absent or empty, the fetch is skipped.
     */
    private String mSelectedGiftCardId;
    private List<ListPrepaidTransResponse> mDataList = new ArrayList<>();
    private RecyclerView mGiftCardHistoryListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_gift_card_transaction);
        initView();
        getDataFromBundle();
        fetchGiftCardHistory();
    }

    /**
     * getDataFromBundle
     */
    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("SELECTED_GIFT_CARD_ID")) {
                mSelectedGiftCardId = bundle.getString("SELECTED_GIFT_CARD_ID");
            }
        }
    }

    /**
     * initView
     */
    private void initView() {

        // Only two product-type checks darken the status bar on this screen.
        if (Utility.isProductType0() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);
        }

        ImageButton mBackButton = findViewById(R.id.header_back_btn);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(this);

        TextView mTitleTxt = findViewById(R.id.header_text);
        mTitleTxt.setText($InternalALPlugin.
                getStringNoDefaultValue(this, R.string.menu_gift_card_activity));


        mGiftCardHistoryListView = findViewById(R.id.giftcard_history_list);
        mGiftCardHistoryListView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mGiftCardHistoryListView.setLayoutManager(layoutManager);
    }

    /**
     * fetchGiftCardHistory
     */
    private void fetchGiftCardHistory() {

        // Without a network an alert is shown; with a network but no card id, nothing happens and
        // the list stays empty.
        if (Utility.isNetworkAvailable(this)) {
            if (!TextUtils.isEmpty(mSelectedGiftCardId)) {
                String userID = PreferenceUtil.getInstance(this).getStringParam("USER_ID");

                String authToken =
                        PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

                IServiceAPI service = UrlUtility.getServiceInstance(this,
                        AppConstants.getSessionHeader(authToken));

                // The history URL is built from the stored user id and the selected card id, with
                // the stored auth token in the session header.
                Call<GiftCardHistoryResponse> call = service.getGiftCardHistoryCall(
                        UrlUtility.getGiftCardHistoryUrl(userID, mSelectedGiftCardId));

                // Shown just before the call is enqueued and hidden in both callbacks.
                Utility.showProgressDialog(this);
                call.enqueue(new Callback<GiftCardHistoryResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<GiftCardHistoryResponse> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplGiftCardTransactionActivity.this,
                                t.getMessage(),"");
                    }

                    @Override
                    public void onResponse(@NonNull Call<GiftCardHistoryResponse> response,
                                           @NonNull Response<GiftCardHistoryResponse> response1) {
                        Utility.hideProgressDialog();

                        if (response1.isSuccessful() && response1.body() != null) {
                            handleSuccessResponse(response1.body());
                        } else {
                            Utility.handleErrorResponse(MplGiftCardTransactionActivity.this, response1);
                        }
                    }
                });
            }
        } else {
            Utility.showAlertMessage(this,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * handleSuccessResponse
     * @param response      gift card history response
     */
    private void handleSuccessResponse(GiftCardHistoryResponse response) {

        // Only status code "200", compared ignoring case, fills the list; any other code in a
        // successful body leaves the screen unchanged and shows no message.
        if (!TextUtils.isEmpty(response.getStatusCode()) &&
                response.getStatusCode().equalsIgnoreCase("200")) {

            if (response.getResponseData() != null) {
                // Replaces mDataList with the server's list; the adapter also receives the whole
                // response data.
                mDataList = response.getResponseData().getListPrepaidTransResponse();
                GiftCardHistoryAdapter giftCardHistoryAdapter =
                        new GiftCardHistoryAdapter(mDataList, response.getResponseData(), this);
                mGiftCardHistoryListView.setAdapter(giftCardHistoryAdapter);
            }
        }
    }

    /**
     * handle click events of header back button
     * @param v                 view of the selected item
     */
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) { super.attachBaseContext($InternalALPlugin.wrap(newBase)); }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Passes each inflated view to $InternalALPlugin before the default inflation.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
