/*
 * Shows the signed-in user's transaction receipts in a paged list, lets the user open one receipt
 * in a full-receipt screen, and lets them select receipts in an edit mode and send them by mail.
 * onCreateView sets up the views and starts transactionHistoryAPICall. handleSuccessResponse fills
 * mReceiptData and its mirror mReceiptList from page 1, appends later pages, and builds the
 * adapter. Scrolling to the end raises mPage and fetches the next page. Edit mode runs through
 * onRightSideTextTapped, then item clicks that toggle selection, then sendReceipts; the counters,
 * lists and flags they share are reset by onBackButtonPressed and at the end of sendReceipts.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplFullReceiptActivity;
import com.obrelia.mplframework.adapter.TransactionHistoryAdapter;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.model.receipt.Receipt;
import com.obrelia.mplframework.model.receipt.ReceiptDetails;
import com.obrelia.mplframework.model.receipt.Receipts;
import com.obrelia.mplframework.model.receipt.SendReceiptsRequest;
import com.obrelia.mplframework.network.manager.transaction.SendReceiptsResponseListener;
import com.obrelia.mplframework.network.manager.transaction.TransactionNetworkManager;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.ValidateUser;
import com.obrelia.mplframework.utils.WhiteListUtil;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for adapter row clicks, for tab button clicks and for the send-receipts
 * network result, so all three kinds of callback read and change the same list and edit-mode
 * fields.
 */
public class MplTransactionHistoryFragment extends BaseFragment implements TransactionHistoryAdapter.OnItemClickListener, View.OnClickListener, SendReceiptsResponseListener {
    LinearLayoutManager lTransactionLayoutManger;
    private RecyclerView mTransactionHistoryList;
    private TransactionHistoryAdapter mAdapter;
    private View emptyHistoryLayout;
    private TextView mHistoryDays;
    private View mDivider;
    private TextView emptyLoyaltyHistoryText;
    private TextView emptyHistoryContentView;
    private LinearLayout historyTab;
    private Button mAppTranscation, mLoyaltyTranscation, loyaltyHistoryBtn;
    /**
     * Receipts from page 1, with later pages appended to it; row positions from the normal list,
     * the details screen and the edit-mode filter all index into this list.
     */
    private List<Receipts> mReceiptData;
    /**
     * Backs the loyalty tab; onClick shows it when it has entries and the loyalty empty view
     * otherwise.
     */
    private final List<Receipts> mLoyaltyReceiptList = new ArrayList<>();
    /**
     * Kept in step with mReceiptData: it is cleared and refilled on page 1 and appended with the
     * same receipts on later pages, so both hold the same receipts in the same order. The app tab
     * displays this list.
     */
    private final List<Receipts> mReceiptList = new ArrayList<>();
    /**
     * Edit-mode subset of mReceiptData holding only receipts whose receipt is available;
     * selections are toggled and read on this list. It stays null until edit mode is first entered
     * with data.
     */
    private List<Receipts> mReceiptDataForEditMode;
    private boolean mIsEditModeOn = false;
    /**
     * Becomes true once edit mode has built its list. After that, later pages are appended to the
     * edit-mode list as well, so it keeps growing with the scroll.
     */
    private boolean isSelected;
    /**
     * Count of selected receipts that have no receipt available. It accumulates in
     * checkForSingleZeroReceipt and must go back to 0 after each send attempt, or the next count
     * would start from the old total.
     */
    private int numberOfZeroReceipts = 0;
    private int numberOfSelectedReceipts = 0;
    /**
     * 1-based page number sent with the history request. onCreateView resets it to 1 and the
     * scroll listener raises it by one for each further page.
     */
    private int mPage = 1;
    /**
     * Registered in onCreate so it exists before navigateToReceiptDetailsScreen launches the
     * full-receipt screen through it.
     */
    ActivityResultLauncher<Intent> transactionHistoryFragmentActivityResultLauncher;

    /**
     * Runs first in both request callbacks. When the request was cancelled, through the progress
     * dialog that receives the call, it leaves this screen instead of showing any result.
     */
    private void cancelApiCallNdNavigateBackScreen(Call call) {
        if (call.isCanceled()) {
            //user clicked on back on progress bar..then on cancel click navigate back to previous screen.
            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                ((MplBaseActivity) getActivity()).onBackPressed();
            }
        }
    }

    /**
     * Counts the selected receipts and, among them, the ones that have no receipt available.
     */
    private void checkForSingleZeroReceipt() {
        // Adds to the counters without clearing them first, so callers reset both to 0 afterwards.
        // Example: three selected receipts, one of them not available, gives selected 3 and zero
        // 1.
        if (mReceiptDataForEditMode != null && mReceiptDataForEditMode.size() > 0) {
            for (int k = 0; k < mReceiptDataForEditMode.size(); k++) {
                Receipt mRcp = mReceiptDataForEditMode.get(k).getReceipt();
                if (mRcp.isSelected()) {
                    numberOfSelectedReceipts++;
                }
                // A receipt counts as zero only if it is also selected, so numberOfZeroReceipts
                // can never exceed numberOfSelectedReceipts.
                if (mRcp.isSelected() && !mRcp.isReceiptAvailable()) {// here if we find the zero receipt & its selected then we restrict sending the receipt.
                    numberOfZeroReceipts++;
                }
            }
        }
    }

    /**
     * This method filter out 'PENDING' receipt data.
     */
    private void excludePendingReceiptTxnInEditMode(List<Receipts> receipts) {
        // Replaces the previous edit list each time, dropping old selections. Example: five
        // receipts with two not available leaves three rows in edit mode.
        mReceiptDataForEditMode = new ArrayList<>();
        for (int k = 0; k < receipts.size(); k++) {
            if (receipts.get(k).getReceipt().isReceiptAvailable()) {
                // The same Receipts object is added, not a copy, so both lists refer to one
                // element.
                Receipts tempReceiptObj = receipts.get(k);
                mReceiptDataForEditMode.add(tempReceiptObj);
            }
        }
    }

    /**
     * This method used to prepare the request object for send receipt call.
     */
    private SendReceiptsRequest getSendReceiptRequestBody() {
        SendReceiptsRequest sendReceiptsRequest = new SendReceiptsRequest();
        // A local list that shadows the mReceiptList field; the field is not touched here.
        List<ReceiptDetails> mReceiptList = new ArrayList<>();
        if (mReceiptDataForEditMode != null && mReceiptDataForEditMode.size() > 0) {
            for (int x = 0; x < mReceiptDataForEditMode.size(); x++) {
                Receipt receipt = mReceiptDataForEditMode.get(x).getReceipt();
                // Only selected receipts that have a receipt available are sent, so zero receipts
                // are left out of the request even when they are selected.
                if (receipt.isSelected() && receipt.isReceiptAvailable()) {
                    ReceiptDetails receiptDetails = new ReceiptDetails();
                    receiptDetails.setGlobalTransactionId(mReceiptDataForEditMode.get(x).getGlobalTransactionId());
                    // A missing memo is sent as a single space rather than null.
                    if (receipt.getMemo() != null) {
                        receiptDetails.setNote(receipt.getMemo());
                    } else
                        receiptDetails.setNote(" ");
                    receiptDetails.setReceiptDate(receipt.getTransactionDate());
                    receiptDetails.setReceiptNo(receipt.getReceiptNo());
                    mReceiptList.add(receiptDetails);
                }
            }
        }
        // When nothing qualifies, the request is returned with no receipt details and no first
        // name set.
        if (!mReceiptList.isEmpty()) {
            sendReceiptsRequest.setReceiptDetails(mReceiptList);
            sendReceiptsRequest.setFirstName(FirstFuelApplication.getInstance().getmFirstName());
        }
        return sendReceiptsRequest;
    }

    /**
     * This method used to handle the successful response of the send receipt call.
     */
    private void handleSendReceiptSuccess(BaseResponse baseResponse) {
        // Only a "200" status, compared case-insensitively, gets any feedback here; any other
        // status or a null body returns silently.
        if (baseResponse != null && baseResponse.getStatusCode().equalsIgnoreCase("200")) {
            // The screen is reset only when the user dismisses the dialog, and only if the
            // activity is still running at that point.
            Utility.showAlertMessage(getActivity(), baseResponse.getMessage(), "", (dialog, which) -> {
                if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                    ((MplBaseActivity) getActivity()).showHistoryDefaultView();
                    //To update the edit mode.
                    onBackButtonPressed(false);
                    mHistoryDays.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * This method used to handle the successful response of transaction history receipt details
     */
    @SuppressLint("NotifyDataSetChanged")
    private void handleSuccessResponse(CommonResponse mTransactionResponse, String serverErrorRespMsg) {
        CustomerDetailsResponseData customerDetailsResponseData = mTransactionResponse.getResponseData();
        System.out.println("responseData--->" + new Gson().toJson(customerDetailsResponseData));
        // Goes on when data came back, or when a status other than "200" is present so the error
        // can be shown. A "200" response with no data is ignored.
        if (customerDetailsResponseData != null || (mTransactionResponse.getStatusCode() != null && !mTransactionResponse.getStatusCode().equals("200"))) {
            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                // A status of "200" is treated as success. Any other status, including a 200 with
                // no data that got past the check above, goes to the session-expiry or error-alert
                // branch below.
                if (mTransactionResponse.getStatusCode().equals("200")) {
                    // Page 1 replaces all data and builds a new adapter; later pages append to the
                    // lists the adapter already holds.
                    if (mPage == 1) {
                        // mReceiptData becomes the server's own list object, while mReceiptList is
                        // a separate list filled with the same elements.
                        mReceiptData = customerDetailsResponseData.getReceipts();
                        mReceiptList.clear();
                        if (mReceiptData != null) {
                            mReceiptList.addAll(mReceiptData);
                            if (mReceiptData.isEmpty()) {
                                ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(true);
                                // An empty first page switches to the empty layout and hides the
                                // tabs, the day header and the divider.
                                mTransactionHistoryList.setVisibility(View.GONE);
                                emptyHistoryLayout.setVisibility(View.VISIBLE);
                                mHistoryDays.setVisibility(View.GONE);
                                historyTab.setVisibility(View.GONE);
                                if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
                                    emptyLoyaltyHistoryText.setVisibility(View.GONE);
                                } else if (Utility.isProductTypeBene()) {
                                    emptyLoyaltyHistoryText.setVisibility(View.VISIBLE);

                                }
                                mDivider.setVisibility(View.GONE);
                            } else {
                                if (Utility.isProductTypeBene()) {
                                    // Sends a "LoadHistory" event for the current user only in the
                                    // Bene product, and only when history has entries.
                                    MWiseTask.updateEvents(
                                            "LoadHistory",
                                            new EventPostRequest(
                                                    PreferenceUtil.instance().getStringParam("USER_ID"),
                                                    FirstFuelApplication.getInstance().getmEmailId(),
                                                    CommonUtils.getEventList()));
                                }
                                PreferenceUtil.instance().saveBooleanParam("IS_WELCOME_MESSAGE", false);
                                ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(false);
                                mHistoryDays.setVisibility(View.VISIBLE);
                                mDivider.setVisibility(View.VISIBLE);

                                // Adapter creation failures are only logged, which leaves the list
                                // without a new adapter.
                                try {
                                    mAdapter = new TransactionHistoryAdapter(mReceiptData, getActivity().getApplicationContext(), mIsEditModeOn);
                                    mTransactionHistoryList.setAdapter(mAdapter);
                                    mAdapter.setmItemClickListener(this);
                                } catch (Exception e) {
                                    AppLog.printLog("ERRORLOGRECYCLER", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                                }
                            }
                        } else {
                            // A null receipts list on page 1 is shown as empty like an empty one,
                            // but the day header and divider keep their current visibility.
                            mTransactionHistoryList.setVisibility(View.GONE);
                            emptyHistoryLayout.setVisibility(View.VISIBLE);
                            historyTab.setVisibility(View.GONE);
                            if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
                                emptyLoyaltyHistoryText.setVisibility(View.GONE);
                            } else if (Utility.isProductTypeBene()) {
                                emptyLoyaltyHistoryText.setVisibility(View.VISIBLE);
                            }
                            ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(true);
                        }

                    } else {
                        // An empty or missing later page changes nothing, so the list simply stops
                        // growing.
                        if (customerDetailsResponseData.getReceipts() != null && !customerDetailsResponseData.getReceipts().isEmpty()) {
                            // Appending to mReceiptData also grows the list the adapter was built
                            // from on page 1, which is why a single notifyDataSetChanged is
                            // enough.
                            this.mReceiptData.addAll(customerDetailsResponseData.getReceipts());
                            mReceiptList.addAll(customerDetailsResponseData.getReceipts());
                            if (isSelected)
                                this.mReceiptDataForEditMode.addAll(customerDetailsResponseData.getReceipts());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A 401 marks the session as expired and sends the user to login with the
                    // server's message; any other code shows the HTTP response message.
                    if ("401".equalsIgnoreCase(mTransactionResponse.getStatusCode())) {
                        FirstFuelApplication.getInstance().setSessionExpired(true);
                        FirstFuelApplication.getInstance().navigateToLoginScreenOnSessionExpiry(getActivity(), mTransactionResponse.getMessage());
                    } else {
                        showAlertMessage(serverErrorRespMsg);
                    }
                }
            }
        }
    }

    /**
     * This method used to initiate the activity result event.
     */
    private void initActivityResult() {
        transactionHistoryFragmentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result that carries data is considered.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent intent = result.getData();
                        // Handles only results whose REQUEST_CODE is 107, the same code
                        // navigateToReceiptDetailsScreen puts on the launch intent, and which
                        // include both the memo and the row position.
                        if (intent.hasExtra("REQUEST_CODE") && intent.getIntExtra("REQUEST_CODE", 0) == 107 && (intent.hasExtra("memoInfo")) && (intent.hasExtra("RECEIPT_POSITION"))) {
                            // The position defaults to 0, but the key was already checked to be
                            // present.
                            int receiptPosition = intent.getIntExtra("RECEIPT_POSITION", 0);
                            String memoInfo = intent.getStringExtra("memoInfo");

                            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                                if (mReceiptData != null && !mReceiptData.isEmpty()) {
                                    // Writes the edited memo into the adapter row at the returned
                                    // position, with no bounds check against the current adapter
                                    // list.
                                    mAdapter.updateNotes(receiptPosition, memoInfo);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * This method used to initialize views.
     */
    private void initView(View mViewOfLayout) {
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);
        }
        mTransactionHistoryList = mViewOfLayout.findViewById(R.id.transaction_history_list);
        // Fixed size lets RecyclerView skip re-measuring the list itself when item contents
        // change.
        mTransactionHistoryList.setHasFixedSize(true);
        lTransactionLayoutManger = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mTransactionHistoryList.setLayoutManager(lTransactionLayoutManger);
        emptyHistoryLayout = mViewOfLayout.findViewById(R.id.empty_history_layout);
        emptyLoyaltyHistoryText = mViewOfLayout.findViewById(R.id.mpl_loyality_history_text);
        emptyHistoryContentView = mViewOfLayout.findViewById(R.id.mpl_empty_tv);
        historyTab = mViewOfLayout.findViewById(R.id.history_tab);
        // The tab bar is hidden up front in the Norway product; the other products rely on the
        // later data handling to hide it.
        if (Utility.isProductTypeNorway()) {
            historyTab.setVisibility(View.GONE);
        }
        mAppTranscation = mViewOfLayout.findViewById(R.id.app_transcation);
        mLoyaltyTranscation = mViewOfLayout.findViewById(R.id.loyalty_transcation);
        loyaltyHistoryBtn = mViewOfLayout.findViewById(R.id.view_loyality_history_btn);
        // Only the Bene product shows the loyalty-history button and its empty-state text. The
        // button's click goes to onClick, which acts only on the two tab ids.
        if (Utility.isProductTypeBene()) {
            mViewOfLayout.findViewById(R.id.view_loyality_history_btn).setVisibility(View.VISIBLE);
            mViewOfLayout.findViewById(R.id.view_loyality_history_btn).setOnClickListener(this);
            emptyLoyaltyHistoryText.setVisibility(View.VISIBLE);
        }
        // The button is disabled for countries not on the allow list, in every product.
        loyaltyHistoryBtn.setEnabled(!WhiteListUtil.isNonWhiteListedCountry());
        mAppTranscation.setOnClickListener(this);
        mLoyaltyTranscation.setOnClickListener(this);
        emptyHistoryContentView.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(this, R.string.notransaction_history_subtitle), ""));
        mHistoryDays = mViewOfLayout.findViewById(R.id.transaction_days);
        mDivider = mViewOfLayout.findViewById(R.id.help_section_divider);
        // Loads the next page when the list is scrolled to its end
        mTransactionHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list cannot move further down,
                // which means it has reached the end.
                if (!recyclerView.canScrollVertically(1)) {
                    // Another page is requested only when the item count is a multiple of 25,
                    // taken to mean the last page was full. Example: 25 items asks for page 2;
                    // with 25 more, 50 items asks for page 3; if page 2 brought 10, 35 items stops
                    // paging.
                    if(recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() % 25 == 0){
                        mPage++;
                        transactionHistoryAPICall();
                    }
                }
            }
        });
    }

    /**
     * This method used to navigate the receipt details page on perticular position selected by user.
     */
    private void navigateToReceiptDetailsScreen(int position) {
        // A global flag tells the receipt screen it was opened from history.
        AppFlagHolder.getInstance().setTranscationHistory(true);
        Intent fullReceiptIntent = new Intent(getActivity(), MplFullReceiptActivity.class);
        fullReceiptIntent.putExtra("IS_FROM_PAYINSIDE", false);
        // position indexes mReceiptData. In the app tab the list shows mReceiptList, which holds
        // the same receipts in the same order, so positions line up.
        if (mReceiptData != null && !mReceiptData.isEmpty()) {
            Receipt receiptData = mReceiptData.get(position).getReceipt();
            fullReceiptIntent.putExtra("receipt", GsonUtil.toJson(receiptData));
            // receipt_available ends up false when no receipt exists or the fuel total is zero or
            // below, and true otherwise, including when the total is empty. Example: "0,00"
            // becomes "0.00", which is 0 and gives false; "12,50" becomes 12.5 and gives true.
            if (receiptData.isReceiptAvailable()) {
                if (!TextUtils.isEmpty(receiptData.getFuelTotalAmount())) {
                    if (Double.parseDouble(Utility.convertCommaToDot(receiptData.getFuelTotalAmount())) <= 0) {
                        fullReceiptIntent.putExtra("receipt_available", false);
                    } else {
                        fullReceiptIntent.putExtra("receipt_available", true);
                    }
                } else {
                    fullReceiptIntent.putExtra("receipt_available", true);
                }
            } else {
                fullReceiptIntent.putExtra("receipt_available", false);
            }
            // The first row is marked as the latest transaction, and if the application reports a
            // VAT receipt it is forced to available, overriding the value chosen above.
            if (position == 0) {
                if (FirstFuelApplication.getInstance().isVatReceiptAvailable()) {
                    fullReceiptIntent.putExtra("receipt_available", true);
                }
                fullReceiptIntent.putExtra("LATEST_TRANSACTION", true);
            }
            try {
                // An OUTSIDE_STORE sale turns pay-inside off and any other value turns it on. A
                // failure here, such as a missing sale position, also turns it off.
                if (receiptData.getSalePosition().equalsIgnoreCase("OUTSIDE_STORE")) {
                    AppFlagHolder.getInstance().setPayInsideEnabled(false);
                } else {
                    AppFlagHolder.getInstance().setPayInsideEnabled(true);
                }
            } catch (Exception e) {
                AppFlagHolder.getInstance().setPayInsideEnabled(false);
            }
            fullReceiptIntent.putExtra("globalTransactionId", mReceiptData.get(position).getGlobalTransactionId());

            // The request code and row position travel with the intent so that the result handler
            // in initActivityResult can match the result and update the correct row.
            fullReceiptIntent.putExtra("REQUEST_CODE", 107);
            fullReceiptIntent.putExtra("RECEIPT_POSITION", position);
            transactionHistoryFragmentActivityResultLauncher.launch(fullReceiptIntent);
            // Applies the slide transition right after launching.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public static MplTransactionHistoryFragment newInstance() {
        return new MplTransactionHistoryFragment();
    }

    /**
     * This method used to reset the flag for receipt selections.
     */
    private void resetSelection() {
        // Clears the flag on every receipt in mReceiptData; the edit list holds the same Receipts
        // objects.
        if (mReceiptData != null && mReceiptData.size() > 0) {
            for (int i = 0; i < mReceiptData.size(); i++) {
                Receipt mReceipt = mReceiptData.get(i).getReceipt();
                mReceipt.setSelected(false);
            }
        }
    }

    /**
     * This method used to the data List into transaction history list adapter.
     */
    private void setDataToAdatper(List<Receipts> mReceiptData, boolean isEditModeOpen) {
        // A new adapter is built on each call, carrying the edit-mode flag. A null or empty list
        // only hides the RecyclerView; it does not show the empty layout.
        if (mReceiptData != null && mReceiptData.size() > 0) {
            mTransactionHistoryList.setVisibility(View.VISIBLE);
            mAdapter = new TransactionHistoryAdapter(mReceiptData, requireActivity().getApplicationContext(), isEditModeOpen);
            mTransactionHistoryList.setAdapter(mAdapter);
            mAdapter.setmItemClickListener(this);
        } else {
            mTransactionHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * This method used to the Alert dialog box.
     */
    private void showAlertMessage(String msg) {
        String serverErrorMessage= null;
        // When the message equals the no-network prompt text, the network-error string is used as
        // the dialog title; any other message is shown with a null title.
        if(msg.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(),R.string.network_error_prompt2))){
            serverErrorMessage = $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(),R.string.network_error);
        }
        DialogUtils.showAlert(getActivity(), serverErrorMessage, msg, $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * This method used to to show default history layout if there is no data available in device care history
     */
    private void showDCEmptyHistoryView() {
        mTransactionHistoryList.setVisibility(View.GONE);
        emptyHistoryLayout.setVisibility(View.VISIBLE);
        // Germany and UK hide the loyalty empty text; every other product shows it.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            emptyLoyaltyHistoryText.setVisibility(View.GONE);
        } else {
            emptyLoyaltyHistoryText.setVisibility(View.VISIBLE);
        }
        mHistoryDays.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        emptyHistoryContentView.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(this, R.string.empty_dc_history_txt), ""));
    }

    /**
     * This method used to initialize the transaction history API call.
     */
    private void transactionHistoryAPICall() {
        // Starts user validation when no session validation response is stored, but the request
        // below goes ahead without waiting for it.
        if (FirstFuelApplication.getInstance().getSessionValidationResponse() == null) {
            ValidateUser.validateUser(getActivity());
        }
        // Without loaded configurations and feature flags, nothing is requested and no UI changes,
        // since the page size comes from the feature flags.
        if (FirstFuelApplication.getInstance().getmConfigurations() != null && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags() != null) {
            String customerId = PreferenceUtil.instance().getStringParam("USER_ID");
            String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

            // The service instance gets a key derived from the stored masking key and the auth
            // token, and the URL carries the customer id, the current mPage and the configured
            // page size.
            Call<CommonResponse> mTransactionReceiptServiceCall = UrlUtility.getServiceInstance(requireActivity(), AppConstants.getEncryptionKey(PreferenceUtil.instance().getStringParam("card_masking_key"), authToken))
                    .getTransactionReceiptServiceCall(UrlUtility.getTransactionHistoryUrl(customerId, mPage, FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().getTransactionHistoryPaginationValue()));
            // The call object is always built, but it is only enqueued when a network is
            // available; otherwise an alert is shown.
            if (Utility.isNetworkAvailable(getActivity())) {
                // The call is handed to the progress dialog, which allows the dialog to cancel it;
                // a cancelled call is then handled by cancelApiCallNdNavigateBackScreen.
                Utility.showProgressDialog(getActivity(), mTransactionReceiptServiceCall, true);
                mTransactionReceiptServiceCall.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // A failure after cancellation both navigates back and, if the activity is
                        // still running, shows the network failure alert.
                        cancelApiCallNdNavigateBackScreen(call);
                        Utility.hideProgressDialog();
                        if (Utility.isActivityNotFinishing(getActivity())) {
                            Utility.showNetworkFailureAlertMessage(getActivity());
                            ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(true);
                        }
                    }

                    @Override
                    public void onResponse(Call<CommonResponse> call, @Nullable Response<CommonResponse> response) {
                        cancelApiCallNdNavigateBackScreen(call);
                        Utility.hideProgressDialog();
                        // Stops before touching any view once the fragment is detached, because
                        // the response can arrive after the user leaves.
                        if (!isAdded()) {
                            return;
                        }
                        // A body is passed on along with the HTTP reason message, which becomes
                        // the alert text for error statuses. A missing body goes to the shared
                        // error handler.
                        if (response != null && response.body() != null) {
                            CommonResponse mTransactionResponse = response.body();
                            handleSuccessResponse(mTransactionResponse, response.message());
                        } else {
                            Utility.handleErrorResponse(getActivity(), response);
                            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
                                ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(true);
                            }
                        }
                    }
                });
            } else {
                if (Utility.isActivityNotFinishing(getActivity())) {                   // getActivity may return null if the fragment is not attached to the activity
                    showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));

                    ((MplBaseActivity) getActivity()).showOrHideSelectBtnBasedOnData(true);
                }
            }
        }
    }

    public boolean ismIsEditModeOn() {
        return mIsEditModeOn;
    }

    /**
     * This method used to act on Each time when user click on address item.
     */
    @Override
    public void onAddressItemClick(int position, int position1) {
        // In edit mode a click toggles the checkbox of the edit-list row; otherwise it opens the
        // receipt details for that row.
        if (ismIsEditModeOn()) {
            if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) { //getActivity may return null if the fragment is not attached to the activity
                ((MplBaseActivity) getActivity()).handleOnListItemClick(position1);
                if (mReceiptDataForEditMode != null && !mReceiptDataForEditMode.isEmpty()) {
                    // position is used as an index into mReceiptDataForEditMode, which is the list
                    // the adapter shows while edit mode is on.
                    boolean selectedCheckBox = !mReceiptDataForEditMode.get(position).getReceipt().isSelected();
                    mReceiptDataForEditMode.get(position).getReceipt().setSelected(selectedCheckBox);
                }
                // Redraws only the changed row so its checkbox reflects the new state.
                mAdapter.notifyItemChanged(position);
            }
        } else {
            navigateToReceiptDetailsScreen(position);
        }
    }

    /**
     * This method used to updated the edit mode on back button click.
     */
    public void onBackButtonPressed(boolean isEditModeOpen) {
        // Turns edit mode off regardless of the isEditModeOpen argument; the argument only reaches
        // the new adapter.
        setmIsEditModeOn(false);
        if (mReceiptList != null) {
            mHistoryDays.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        }
        // Clears selections and both counters so a later edit session starts from nothing
        // selected.
        resetSelection();
        numberOfZeroReceipts = 0;
        numberOfSelectedReceipts = 0;
        setDataToAdatper(mReceiptData, isEditModeOpen);
        // In the Germany product the list is made visible again even after an earlier empty state
        // hid it.
        if (Utility.isProductTypeGermany()) {
            if (mTransactionHistoryList != null && mTransactionHistoryList.getVisibility() == View.GONE) {
                mTransactionHistoryList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This method used to to act on click event AppTranscation & LoyaltyTranscation button click events.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {

        // Selecting the app tab restyles the toggle, tells the activity to clear its receipt
        // count, and either shows mReceiptList or the no-transaction text.
        if (v.getId() == R.id.app_transcation) {
            historyTab.setBackground(requireActivity().getDrawable(R.drawable.history_toggle_1));
            mAppTranscation.setTextColor(requireActivity().getColor(R.color.white));
            mLoyaltyTranscation.setTextColor(requireActivity().getColor(R.color.colorPrime));
            if (Utility.isProductTypeGermany()) {
                ((MplBaseActivity) requireActivity()).showHistoryDefaultView();
            }
            ((MplBaseActivity) requireActivity()).clearReceiptCount(ismIsEditModeOn(), mReceiptList != null && mReceiptList.isEmpty());
            if (mReceiptList != null && mReceiptList.size() > 0) {
                mTransactionHistoryList.setVisibility(View.VISIBLE);
                emptyHistoryLayout.setVisibility(View.GONE);
                mHistoryDays.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);

                /*Clear all the previous selection of check- box when switching from tab*/
                if (mReceiptList != null && mReceiptList.size() > 0) {
                    for (int i = 0; i < mReceiptList.size(); i++) {
                        Receipt receipt = mReceiptList.get(i).getReceipt();
                        if (receipt.isSelected()) {
                            receipt.setSelected(false);
                        }
                    }
                }

                // Rebuilds the adapter from mReceiptList. In edit mode the selected count is set
                // back to 0 and edit mode is re-entered, which swaps in the filtered edit list.
                setDataToAdatper(mReceiptList, mIsEditModeOn);
                if (ismIsEditModeOn()) {
                    AppFlagHolder.getInstance().setSelectedCount(0);
                    onRightSideTextTapped(ismIsEditModeOn());
                }
            } else {
                // With no app receipts, only the empty text is changed; the list and empty layout
                // visibility are left as they were.
                emptyHistoryContentView.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(this, R.string.notransaction_history_subtitle), ""));
                ((MplBaseActivity) requireActivity()).showOrHideSelectBtnBasedOnData(true);
            }
        }
        // Selecting the loyalty tab mirrors the app tab, but an empty loyalty list shows the empty
        // view and leaves edit mode in the activity.
        if (v.getId() == R.id.loyalty_transcation) {
            historyTab.setBackground(requireActivity().getDrawable(R.drawable.history_toggle_2));
            mAppTranscation.setTextColor(requireActivity().getColor(R.color.colorPrimary));
            mLoyaltyTranscation.setTextColor(requireActivity().getColor(R.color.white));

            ((MplBaseActivity) requireActivity()).showHistoryDefaultView();
            ((MplBaseActivity) requireActivity()).clearReceiptCount(ismIsEditModeOn(), mLoyaltyReceiptList != null && mLoyaltyReceiptList.isEmpty());
            if (mLoyaltyReceiptList != null && mLoyaltyReceiptList.size() > 0) {
                // The loyalty analytics event is recorded only when there are loyalty receipts to
                // show.
                AnalyticsTracker.get().HistLoyalty();
                mHistoryDays.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);

                /*Clear all the previous selection of check- box when switching from tab*/
                if (mLoyaltyReceiptList != null && mLoyaltyReceiptList.size() > 0) {
                    for (int i = 0; i < mLoyaltyReceiptList.size(); i++) {
                        Receipt receipt = mLoyaltyReceiptList.get(i).getReceipt();
                        if (receipt.isSelected()) {
                            receipt.setSelected(false);
                        }
                    }
                }
                setDataToAdatper(mLoyaltyReceiptList, mIsEditModeOn);
                if (ismIsEditModeOn()) {
                    AppFlagHolder.getInstance().setSelectedCount(0);
                    onRightSideTextTapped(ismIsEditModeOn());
                }
            } else {
                showDCEmptyHistoryView();
                ((MplBaseActivity) requireActivity()).hideEditMode();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the result launcher before the view exists, so it is ready for any receipt
        // launch.
        initActivityResult();
    }

    /**
     * Inflates the transaction history layout and starts loading the history.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mViewOfLayout = inflater.inflate(R.layout.fragment_history_lyt, container, false);
        // Record the analytics event
        AnalyticsTracker.get().HistDashboard();
        // The page, the edit-list flag and the global selected count are reset on each view
        // creation, so a recreated view starts fetching again from page 1.
        mPage = 1;
        isSelected = false;
        AppFlagHolder.getInstance().setSelectedCount(0);
        // Initializing the views
        initView(mViewOfLayout);
        if (Utility.isActivityNotFinishing((MplBaseActivity) getActivity())) {
            ((MplBaseActivity) getActivity()).setTitle($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.transaction_history_title1));
            ((MplBaseActivity) getActivity()).setHeaderViewVisibility(true);
        }
        transactionHistoryAPICall();
        return mViewOfLayout;
    }

    /**
     * Switches the list to edit mode, showing only the receipts that are available.
     */
    public void onRightSideTextTapped(boolean isEditModeOn) {
        // Marks edit mode as entered so that later pages are also appended to the edit list.
        isSelected = true;
        mHistoryDays.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        resetSelection();
        // With no receipts, the edit list keeps its previous value, and stays null if edit mode
        // was never entered with data, in which case the adapter is left unchanged.
        if (mReceiptData != null && mReceiptData.size() > 0) {
            excludePendingReceiptTxnInEditMode(mReceiptData);
        }
        if (mReceiptDataForEditMode != null)
            setDataToAdatper(mReceiptDataForEditMode, isEditModeOn);
    }

    /**
     * This method used to send receipt error response.
     */
    @Override
    public void onSendReceiptsErrorResponse(Response<BaseResponse> response) {
        // On an error response edit mode is left and the normal list restored before the shared
        // error handling runs.
        Utility.hideProgressDialog();
        ((MplBaseActivity) requireActivity()).hideEditMode();
        onBackButtonPressed(false);
        Utility.handleErrorForBaseResponseType(getActivity(), response);
    }

    /**
     * This method used to send receipt onfailure response.
     */
    @Override
    public void onSendReceiptsFailure(Throwable t) {
        // On a transport failure only the alert is shown, so edit mode and the selections stay as
        // they were.
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(getActivity());
    }

    /**
     * Handles the response of the send receipt call.
     */
    @Override
    public void onSendReceiptsResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // A null body makes handleSendReceiptSuccess do nothing beyond hiding the progress dialog.
        handleSendReceiptSuccess(response.body());
    }

    /**
     * This method used to send receipt mail call.
     */
    public void sendReceipts() {
        // Counts must be taken before the checks below, and they are reset at the end whatever the
        // outcome.
        checkForSingleZeroReceipt();
        // Counted zero receipts are always among the selected ones, so selected is at least zero
        // here.
        if ((numberOfZeroReceipts == 0) || ((numberOfZeroReceipts != 0) && (numberOfSelectedReceipts > 0))) {
            // Sends only when at least one selected receipt has a receipt available. Example:
            // selected 3 and zero 1 sends the two available ones; selected 2 and zero 2, or
            // nothing selected at all, shows the selection error.
            if (numberOfZeroReceipts != numberOfSelectedReceipts) {
                String userName = PreferenceUtil.instance().getStringParam("USER_ID");
                String loginAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
                // Without a network, only an alert is shown and nothing is sent.
                if (!Utility.isNetworkAvailable(getActivity())) {
                    Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(getActivity(), R.string.network_error_prompt2));
                } else {
                    Utility.showProgressDialog(getActivity());
                    TransactionNetworkManager.sendReceiptsMail(getActivity(), userName, loginAuthToken, getSendReceiptRequestBody(),
                            this);
                }
            } else {
                showAlertMessage($InternalALPlugin.getStringNoDefaultValue(requireActivity(), R.string.transaction_history_select_error));
                // After a rejected selection the user is kept in edit mode so they can change it.
                setmIsEditModeOn(true);
            }
        } else {
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(requireActivity(), R.string.transaction_history_select_error));
            setmIsEditModeOn(true);
        }
        numberOfZeroReceipts = 0;
        numberOfSelectedReceipts = 0;
    }

    /**
     * Only sets the flag; the adapter is not rebuilt until setDataToAdatper runs.
     */
    public void setmIsEditModeOn(boolean mIsEditModeOn) {
        this.mIsEditModeOn = mIsEditModeOn;
    }

}
