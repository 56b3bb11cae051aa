/*
 * Shows the user's prepaid gift cards in a list and lets them add funds, merge funds, or pick one
 * card and delete it. onCreate builds the views and starts the fetch, and
 * handleGetGiftCardResponse fills the card lists and rebuilds the adapter through
 * setGiftCardAdapter. The header's right text toggles an edit mode. In that mode onCheckboxClick
 * leaves at most one card checked and records its id in mSelectedCardId, which deleteCard sends to
 * the server. Two flags on FirstFuelApplication link the screens: giftCardDeleted makes the reload
 * after a delete reopen in edit mode, and cardMerged makes onResume reload the list.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.GiftCardAdapter;
import com.obrelia.mplframework.fragments.AccountPickerDialogFragment;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the header and button clicks, for the adapter's checkbox taps, and
 * for the account picker, which reports the chosen prepaid card position.
 */
public class MplGiftCardFundUpdateActivity extends MplCoreActivity implements
        View.OnClickListener, GiftCardAdapter.OnItemClickListener, AccountPickerDialogFragment.IDefaultPaymentListener  {

    private Button mMergeFundBtn;
    /**
     * Cards from the latest fetch; they are shown in normal mode, handed to the account picker,
     * and indexed by navigateToAddFundScreen.
     */
    private List<Cards> mGiftCardModelList = new ArrayList<>();
    /**
     * List used in edit mode and for selection; after the first successful fetch it refers to the
     * same object as mGiftCardModelList, so clearing or selecting through either field affects
     * both.
     */
    private List<Cards> mDataForEditMode = new ArrayList<>();
    private RecyclerView mGiftCardList;
    private GiftCardAdapter mGiftCardAdapter;
    /**
     * True while the list shows checkboxes for choosing a card to delete; it also decides what a
     * header tap and a back press do.
     */
    private boolean mEditMode = false;
    private TextView mEditTextView;
    /**
     * Id of the card currently checked in edit mode; null or empty means none, and then a header
     * tap leaves edit mode instead of asking to delete.
     */
    private String mSelectedCardId;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_mpl_gift_card_fund_update);
        initView();
        // Cleared before the first fetch so the list opens in normal mode; it becomes true only
        // after a confirmed delete.
        FirstFuelApplication.getInstance().setGiftCardDeleted(false);
        getGiftCardsAPICall();
    }

    /**
     * Initialize all the UI components
     */
    private void initView() {
        TextView headerText = findViewById(R.id.header_text);
        headerText.setText($InternalALPlugin.
                getStringNoDefaultValue(this, R.string.gift_card));

        LinearLayout addMergeButtonLayout = findViewById(R.id.add_merge_btn_layout);

        if (Utility.isProductType0() || Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            addMergeButtonLayout.setVisibility(View.GONE);
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);
        }

        mGiftCardList = findViewById(R.id.gift_card_list_view);
        mGiftCardList.setHasFixedSize(true);
        CustomLayoutManager layoutManager = new CustomLayoutManager(this,
                RecyclerView.VERTICAL, false);

        mGiftCardList.setLayoutManager(layoutManager);

        ImageButton mBackButton = findViewById(R.id.header_back_btn);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(this);

        mEditTextView = findViewById(R.id.header_right_txt);
        mEditTextView.setText($InternalALPlugin.
                getStringNoDefaultValue(this, R.string.global_edit_btn_txt));
        mEditTextView.setVisibility(View.VISIBLE);
        mEditTextView.setOnClickListener(this);

        Button mAddFundsBtn = findViewById(R.id.add_fund_btn);
        mAddFundsBtn.setOnClickListener(this);

        mMergeFundBtn = findViewById(R.id.merge_fund_btn);
        mMergeFundBtn.setOnClickListener(this);
    }

    /**
     * fetch the prepaid gift card list from the server
     */
    private void getGiftCardsAPICall() {

        // The progress dialog is hidden in both callbacks, so every outcome of the request closes
        // it.
        Utility.showProgressDialog(this);

        String userID = PreferenceUtil.getInstance(this).getStringParam("USER_ID");

        String authToken =
                PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        IServiceAPI service = UrlUtility.getServiceInstance(this,
                AppConstants.getSessionHeader(authToken));

        // Requests only cards of type PREPAID for the stored user id; the session header carries
        // the stored auth token.
        Call<AccountDetails> call =
                service.getGiftCardsCall(UrlUtility.getGiftCardsUrl(userID, "PREPAID"));

        call.enqueue(new Callback<AccountDetails>() {
            @Override
            public void onFailure(@NonNull Call<AccountDetails> call, @NonNull Throwable t) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplGiftCardFundUpdateActivity.this,
                        t.getMessage(),"");
            }

            @Override
            public void onResponse(@NonNull Call<AccountDetails> response,
                                   @NonNull Response<AccountDetails> response1) {
                Utility.hideProgressDialog();
                if (response1.isSuccessful() && response1.body() != null) {
                    handleGetGiftCardResponse(response1.body());
                } else {
                    Utility.handleErrorResponse(MplGiftCardFundUpdateActivity.this, response1);
                }
            }
        });
    }

    /**
     * delete selected gift card api call
     */
    private void deleteCard() {

        String authToken =
                PreferenceUtil.getInstance(this).getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        IServiceAPI service = UrlUtility.getServiceInstance(this,
                AppConstants.getSessionHeader(authToken));
        String userID = PreferenceUtil.getInstance(this).getStringParam("USER_ID");

        // With no card selected, nothing is sent and no dialog appears.
        if(!TextUtils.isEmpty(mSelectedCardId)) {
            Call<BaseResponse> call =
                    service.deletePaymentCardCall(UrlUtility.getCardDeleteUrl(userID, mSelectedCardId));

            // The call is built first but enqueued only when a connection is available; otherwise
            // an alert is shown.
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(this);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplGiftCardFundUpdateActivity.this,
                                t.getMessage(),"");
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> response,
                                           @NonNull Response<BaseResponse> response1) {
                        Utility.hideProgressDialog();
                        if (response1.isSuccessful() && response1.body() != null) {

                            // The selection is cleared only when a body comes back; on an error or
                            // failure the id is kept, so confirming again retries the same card.
                            mSelectedCardId = "";

                            BaseResponse successResp = response1.body();

                            handleSuccessResponse(successResp);
                        } else {
                            Utility.handleErrorForBaseResponseType(MplGiftCardFundUpdateActivity.this, response1);
                        }
                    }
                });
            } else {
                Utility.showAlertMessage(this,
                        $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            }
        }
    }

    /**
     * handle Get Gift Card Response
     * @param response response
     */
    private void handleGetGiftCardResponse(AccountDetails response) {
        // Both lists are emptied first; a null response leaves them empty without rebuilding the
        // adapter or closing the screen.
        mGiftCardModelList.clear();
        mDataForEditMode.clear();
        if (response != null) {
            if (response.getResponseData() != null &&
                    response.getResponseData().getCards() != null) {

                List<Cards> giftCardModels = response.getResponseData().getCards();

                // Merge is disabled only when exactly one card comes back; with zero or with two
                // or more it stays enabled, so for example three cards enable it.
                if (!giftCardModels.isEmpty() && giftCardModels.size() == 1) {
                    mMergeFundBtn.setEnabled(false);
                    mMergeFundBtn.setBackground(ContextCompat.getDrawable(this,
                            R.drawable.button_background_flat_disabled));
                } else {
                    mMergeFundBtn.setEnabled(true);
                    mMergeFundBtn.setBackground(ContextCompat.getDrawable(this,
                            R.drawable.button_background_flat));
                }

                mGiftCardModelList.addAll(giftCardModels);
                // From here both fields name the same list, so edit mode and normal mode show the
                // same Cards objects and the same selected flags.
                mDataForEditMode = mGiftCardModelList;
                // After a delete the flag is true, so the refreshed list reopens with checkboxes;
                // otherwise it opens in normal mode.
                if (FirstFuelApplication.getInstance().isGiftCardDeleted()) {
                    mEditMode = true;
                } else {
                    mEditMode = false;
                }
                mEditTextView.setText($InternalALPlugin.
                        getStringNoDefaultValue(this, R.string.global_edit_btn_txt));

                // Stores the list on the application object, where other screens can read the same
                // cards.
                FirstFuelApplication.getInstance().setmGiftCardList(mGiftCardModelList);
                setGiftCardAdapter(mEditMode);
                // An empty card list still rebuilds the adapter and then closes the screen;
                // missing response data or a missing card list closes it at once.
                if (giftCardModels.isEmpty()) {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * handle the success response if card deleted successfully
     * @param response response
     */
    private void handleSuccessResponse(BaseResponse response) {
        if (response != null) {
            // Only status code "204" counts as a completed delete and leads to the dialog whose OK
            // reloads the list; any other code just shows the server message.
            if ("204".equalsIgnoreCase(response.getStatusCode())) {
                showAlertMessage(response.getMessage(), true);
            } else {
                Utility.showAlertMessage(this, response.getMessage());
            }
        }
    }

    /**
     * handle the click events
     * @param v view
     */
    @Override
    public void onClick(View v) {
        //Add Fund button click event
        if (v.getId() == R.id.add_fund_btn) {
            // The picker receives the current card list, and its chosen position comes back
            // through onDefaultMethodChange.
            AccountPickerDialogFragment accountPickerFragment
                    = new AccountPickerDialogFragment("PREPAID", mGiftCardModelList);
            accountPickerFragment.setListener(this);
            accountPickerFragment.show(getSupportFragmentManager(), "njnkj");
            //Merge Fund button click event
        } else if (v.getId() == R.id.merge_fund_btn) {
            navigateToMergeFundsScreen();
            //edit button click event
        } else if (v.getId() == R.id.header_right_txt) {
            // Second tap while in edit mode: with a card checked it asks the user to confirm the
            // delete; with none checked it leaves edit mode and restores the normal adapter.
            if (mEditMode) {
                mEditTextView.setText($InternalALPlugin.
                        getStringNoDefaultValue(this, R.string.delete));

                setGiftCardAdapter(mEditMode);
                if (!TextUtils.isEmpty(mSelectedCardId)) {
                    showDeleteCardAlert();
                } else {
                    mEditMode = false;
                    mEditTextView.setText($InternalALPlugin.
                            getStringNoDefaultValue(this, R.string.global_edit_btn_txt));
                    setGiftCardAdapter(mEditMode);
                }
            } else {
                // First tap: the label switches to delete, the list is rebuilt with checkboxes,
                // and mEditMode flips to true.
                mEditTextView.setText($InternalALPlugin.
                        getStringNoDefaultValue(this, R.string.delete));

                setGiftCardAdapter(true);
                mEditMode = !mEditMode;
            }
            //back button click event
        } else if (v.getId() == R.id.header_back_btn) {
            // Same steps as onBackPressed: in edit mode the back button only clears the selection
            // and returns to normal mode instead of closing the screen.
            if (mEditMode) {
                resetSelection();
                mEditMode = false;
                mSelectedCardId = "";
                mEditTextView.setText($InternalALPlugin.
                        getStringNoDefaultValue(this, R.string.global_edit_btn_txt));
                setGiftCardAdapter(mEditMode);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * navigate to Add Fund screen when Add Fund button clicked
     * @param index selected index
     */
    private void navigateToAddFundScreen(int index) {

        Intent addFundIntent = new Intent(this, MplAddFundActivity.class);
        // index is a position in mGiftCardModelList; a negative index starts the screen without
        // card details, and any other index sends that card as JSON.
        if (index > -1) {
            addFundIntent.putExtra("SELECTED_CARD_DETAILS",
                    GsonUtil.toJson(mGiftCardModelList.get(index)));
        }
        // onActivityResult matches request code 120 to decide whether to reload the cards.
        startActivityForResult(addFundIntent, 120);
    }

    /**
     * navigate to Merge Funds screen when Merge Funds button is clicked
     */
    private void navigateToMergeFundsScreen() {

        Intent mergeFundIntent = new Intent(this, MplMergeFundsActivity.class);
        startActivity(mergeFundIntent);
    }

    /**
     * clear the selection of all cards
     */
    private void resetSelection() {
        // Clears the selected flag on every card; because the lists are shared after a fetch,
        // normal mode also shows no selection.
        if (mDataForEditMode != null && !mDataForEditMode.isEmpty()) {
            for (int i = 0; i < mDataForEditMode.size(); i++) {
                mDataForEditMode.get(i).setSelected(false);
            }
        }
    }

    /**
     * set gift card adapter
     * @param isEditMode boolean
     */
    private void setGiftCardAdapter(boolean isEditMode) {
        // A new adapter is built on each call, either over the edit-mode list with checkboxes or
        // over the normal list without them.
        if (isEditMode) {
            mGiftCardAdapter = new GiftCardAdapter(mDataForEditMode, this, isEditMode);
        } else {
            mGiftCardAdapter = new GiftCardAdapter(mGiftCardModelList, this, isEditMode);
        }
        // The item click listener is registered through a static method on GiftCardAdapter, not on
        // the new instance.
        GiftCardAdapter.SetmItemClickListener(this);
        if (mGiftCardModelList != null) {
            mGiftCardList.setAdapter(mGiftCardAdapter);
        }
    }

    /**
     * showAlertMessage
     * @param message message
     * @param isDeleted boolean value
     */
    private void showAlertMessage(String message, final boolean isDeleted) {
        DialogInterface.OnClickListener btnClickListener = (dialog, id) -> {
            // Only a completed delete reloads the list. Selections are cleared, the fetch starts,
            // and the deleted flag is set before the response arrives, so
            // handleGetGiftCardResponse reopens the list in edit mode.
            if (isDeleted) {
                resetSelection();
                getGiftCardsAPICall();
                FirstFuelApplication.getInstance().setGiftCardDeleted(true);
            }
        };

        DialogUtils.showAlert(this, null, message,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), btnClickListener, null, null,
                R.style.alertDialogThemeCustom);
    }

    /**
     * show Alert message
     */
    private void showDeleteCardAlert() {
        Utility.hideSoftKeyboard(this);

        // Confirming runs deleteCard with the id currently in mSelectedCardId; the cancel button
        // has no listener.
        DialogInterface.OnClickListener clickListener = (dialog, id) -> deleteCard();

        DialogUtils.showAlert(this, null,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.edit_payment_delete_card_msg),
                $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.delete_caps),
                clickListener, $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.cancel_caps),
                null, R.style.alertDialogThemeCustom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 120 with RESULT_OK and a "GiftCard" extra that is true,
        // which is the extra MplGiftCardTxnCompleteActivity sets when it finishes.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 120) {
            if (data != null && data.getExtras() != null
                    && data.getExtras().containsKey("GiftCard")
                    && data.getExtras().getBoolean("GiftCard")) {
                getGiftCardsAPICall();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode and clears the selection; only in normal mode does
        // it close the screen.
        if (mEditMode) {
            resetSelection();
            mEditMode = false;
            mSelectedCardId = "";
            mEditTextView.setText($InternalALPlugin.
                    getStringNoDefaultValue(this, R.string.global_edit_btn_txt));
            setGiftCardAdapter(mEditMode);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * handle the checkbox state after check/uncheck
     * @param position selected position
     */
    @Override
    public void onCheckboxClick(int position) {
        // Checkbox acts like a radio button:
        // whenever one card is selected, the rest of the cards are unselected
        if (mDataForEditMode != null && !mDataForEditMode.isEmpty()) {
            // Example with three cards where index 0 is checked: tapping 2 unchecks 0, checks 2
            // and stores its id; tapping 2 again unchecks it and sets the id to an empty string.
            for (int i = 0; i < mDataForEditMode.size(); i++) {
                if (i == position) {
                    boolean value = mDataForEditMode.get(i).isSelected();
                    mDataForEditMode.get(i).setSelected(!value);
                    if(mDataForEditMode.get(i).isSelected()){
                        mSelectedCardId =  mDataForEditMode.get(i).getCardId();
                    }else{
                        mSelectedCardId ="";
                    }
                } else {
                    mDataForEditMode.get(i).setSelected(false);
                }
            }
        }

        if (mGiftCardAdapter != null) {
            // The whole list is redrawn because unchecking other rows changes more than the tapped
            // row.
            mGiftCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) { super.attachBaseContext($InternalALPlugin.wrap(newBase)); }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Lets $InternalALPlugin see each view being inflated, then returns the default inflation
        // result.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDefaultMethodChange(int position, String pqmFlag, String paymentType) {

        // Only prepaid selections open the add-funds screen; the position indexes the same list
        // that was handed to the picker.
        if ("PREPAID".equals(paymentType)) {
            navigateToAddFundScreen(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set when MplGiftCardTxnCompleteActivity is created; while it stays true,
        // every resume reloads the cards.
        if(FirstFuelApplication.getInstance().isCardMerged()){
            getGiftCardsAPICall();
        }
    }
}
