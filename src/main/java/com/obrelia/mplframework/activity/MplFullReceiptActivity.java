/*
 * Shows the full receipt for one fuelling transaction. onCreate picks a layout by product variant
 * and reads the guest-checkout flag. initView binds the views, and getDataFromIntent parses the
 * receipt JSON and fills every section, with the Utility.isProductType* checks and
 * Utility.getNectarStatus() choosing texts and visibility throughout. The VAT receipt line shows
 * one of three states: not applicable for a zero transaction, a clickable link when a receipt
 * exists, or pending. A websocket message with status RECEIPT_AVAILABLE switches it to the link,
 * and a tap downloads the PDF on a worker thread and opens it in an external viewer. Memo edits
 * come back from MplAddNoteActivity under request code 107 and are returned to the caller on back
 * press.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.listeners.PetroWebSocketListeners;
import com.obrelia.mplframework.manager.PetroWebSocketManager;
import com.obrelia.mplframework.model.receipt.CardDetails;
import com.obrelia.mplframework.model.receipt.Receipt;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.Font;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides click handling, this activity receives websocket callbacks, but only after onResume
 * registers it with the manager held by PetroWebSocketDataHolder. The VAT receipt flag on
 * FirstFuelApplication is application-wide state that this class both reads and writes.
 */
public class MplFullReceiptActivity extends MplCoreActivity implements View.OnClickListener, PetroWebSocketListeners {


    /**
     * Log tag, used only by the catch around the VAT status block in populateReceiptDataToUI.
     */
    private final String TAG = MplFullReceiptActivity.class.getSimpleName();
    private MplTextView mHeaderText = null;
    private ImageButton mHeaderBackBtn = null, mHeaderMailBtn = null;
    private TextView mVatStatusTv, mCreditCardDetailsTv, mVatNumTv, mAddressTv, mTransactionDateTv,
            mClubCardDetailsTv, mClubCardPointTv, mPayWithPayPalTxtView, mPayPalMailTxt,
            mFuelQuantityTv, mPumpNumTv, mReceiptNumTv,
            mSiteNameTv, mFuelCostTv, mAddNoteLink,
            mTotalCostTv, mDiscountAmtTv, mTextViewReceipt, mTextViewInStore, mTextViewInStoreTiTle, mMemoTv;
    /**
     * mGlobalTxnId identifies the transaction for both PDF requests and for MplAddNoteActivity.
     * mUpdatedMemo holds a memo edited or restored in this session and takes priority over the
     * memo inside the receipt.
     */
    private String mGlobalTxnId, mUpdatedMemo;
    private Receipt mReceipt ;
    /**
     * mIsFromGCOFlow must be set before initView and population run, because both read it.
     * onCreate therefore reads it first.
     */
    private boolean mIsRecentTransaction, mIsFromGCOFlow, isFromPayInside;
    private RelativeLayout mRelativeLayoutDiscount, mMemoLayout, mInStoreLayout,redeemOfferLyt;
    private ImageView mFuelTypeImageView;
    private MplTextView usedPointsTv;
    private RelativeLayout mFuelLayout;
    private RelativeLayout clubCardLayout;
    private View clubCardDivider;
    private RelativeLayout mUsedPointsLayout;
    private LinearLayout mLoyaltyDetailLayout,mLoyaltyRewardSectionLyt;
    private TextView mFuelingProductTv;
    private View vatReceiptDivider;
    private LinearLayout mDetailsLayout;
    /**
     * Guards against opening the note screen twice from rapid taps. It is set on the first tap and
     * cleared in onPause.
     */
    private boolean isClicked;
    private TextView pennyValueTv;
    private View mCardDividerLine;
    /**
     * Bundle key under which mUpdatedMemo survives recreation. onSaveInstanceState writes it, and
     * onCreate and onRestoreInstanceState read it.
     */
    private static final String NOTE_MEMO = "note memo";
    /**
     * Position of this receipt in the caller's list. It defaults to 0 and is sent back unchanged
     * with an edited memo.
     */
    private int receiptPosition;


    /**
     * Despite the name, no permission is requested here. The method checks connectivity, shows the
     * progress dialog, and starts the PDF download on a new thread. The guest-checkout flow uses
     * the Retrofit request; every other flow uses the blocking OkHttp request. It runs again from
     * onRequestPermissionsResult for request code 2.
     */
    private void checkForStoragePermission() {
        // Without a network, an alert shows and the method returns before the progress dialog
        // appears, so no dialog is left to hide.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        // A separate thread is needed because loadPdfReceiptData calls OkHttp's blocking
        // execute(), which Android does not allow on the main thread.
        new Thread(() -> {
            try {
                // The receipt's date and time string is handed to Utility.fileWriter together with
                // the response body when the PDF is saved. Without a receipt or a date, no request
                // starts.
                if (mReceipt != null && mReceipt.getDateAndTime() != null) {
                    if (mIsFromGCOFlow)
                        loadGCOPdfReceiptData(mReceipt.getDateAndTime());
                    else loadPdfReceiptData(mReceipt.getDateAndTime());
                }
            } catch (IOException e) {
                // Dialogs can only be touched on the UI thread, so the hide is posted there before
                // the IOException is logged.
                MplFullReceiptActivity.this.runOnUiThread(Utility::hideProgressDialog);
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }).start();


    }

    /**
     * Reads every extra the caller may pass. It must run after initView, because it writes
     * straight into the bound views through populateReceiptDataToUI. The "receipt" extra is a JSON
     * string parsed into a Receipt.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey("IS_FROM_PAYINSIDE")) {
                isFromPayInside = bundle.getBoolean("IS_FROM_PAYINSIDE");
            }
            if (bundle.containsKey("receipt")) {
                String receiptString = bundle.getString("receipt");
                // The raw JSON is logged right after parsing. Population then runs at once, so
                // every view that population touches has to be bound by this point.
                mReceipt = GsonUtil.fromJson(receiptString, Receipt.class);
                AppLog.printLog("Receipt", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "ReceiptData" + receiptString);
                // A receipt that reports itself available also raises the application-wide VAT
                // flag. Later checks in populateReceiptDataToUI and receiptAvailable read that
                // flag.
                if (mReceipt.isReceiptAvailable()) {
                    FirstFuelApplication.getInstance().setVatReceiptAvailable(true);

                }
                populateReceiptDataToUI(mReceipt);
            }

            if (bundle.containsKey("globalTransactionId"))
                mGlobalTxnId = bundle.getString("globalTransactionId");

            if (bundle.containsKey("memoInfo")) {
                // An incoming memo is applied only for the Norway, UK, Germany and Bene variants.
                // The layout appears only when the memo is non-empty, and the link text then
                // switches to the details_btn2 string.
                if (Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    mUpdatedMemo = bundle.getString("memoInfo");
                    if (mUpdatedMemo != null && mUpdatedMemo.length() > 0) {
                        mMemoLayout.setVisibility(View.VISIBLE);
                        mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.details_btn2));
                        mMemoTv.setText(mUpdatedMemo);
                    }
                }
            }
            if (bundle.containsKey("LATEST_TRANSACTION"))
                mIsRecentTransaction = bundle.getBoolean("LATEST_TRANSACTION", false);
            // Read with a default of 0, so a missing extra still gives onBackPressed a position to
            // return.
            receiptPosition = bundle.getInt("RECEIPT_POSITION", 0);

        }

        // This line dereferences mReceipt outside the bundle check, so callers must always pass
        // the "receipt" extra. Passing true here also sets the application-wide VAT flag, the same
        // as a websocket notification would.
        receiptAvailable(mReceipt.isReceiptAvailable());

        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderMailBtn.setImageResource(R.drawable.transaction_share_icon);
        // The share icon is set but the button is hidden. Its tap handler only shows a
        // not-yet-available toast anyway.
        mHeaderMailBtn.setVisibility(View.GONE);

        mHeaderText.setText(($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.complete_btn1)));
    }

    /**
     * Sets a string resource on the view. When the view is a TextView, the text goes through
     * $InternalALPlugin.setText with the resource id; otherwise the view's own setText(int) is
     * used.
     */
    static private void setTextOrResource(MplTextView view, int resource) {
        if (view instanceof TextView) {
            $InternalALPlugin.setText((TextView) view, resource);
        } else {
            view.setText(resource);
        }
    }

    /**
     * Fills the loyalty section from the receipt's redemption data. Each step depends on the
     * variant: Norway, UK with or without the Nectar flag, Germany, or Bene. Views missing from
     * the current layout are null-checked where they may be absent, for example mUsedPointsLayout,
     * which initView binds only for Germany, Bene and Nectar UK. Later steps can override
     * visibility set by earlier ones, so the order of the blocks matters.
     */
    @SuppressLint("SetTextI18n")
    private void handleLoyaltyDetailView(final Receipt receipt) {

        // With no receipt or no redemption object, only the used-points row is hidden and nothing
        // else changes.
        if (receipt == null || receipt.getReddemLoyalty() == null) {
            if (mUsedPointsLayout != null)
                mUsedPointsLayout.setVisibility(View.GONE);
            return;
        }
        final boolean isNectarEnable = Utility.getNectarStatus();
        final boolean isBENEEnable = Utility.isProductTypeBene();

        if (Utility.isProductTypeNorway()) {
            if (redeemOfferLyt != null)
                redeemOfferLyt.setVisibility(View.VISIBLE);
        }

        // The detail layout is shown for Germany and Bene, and for UK only when the Nectar flag is
        // on.
        if (Utility.isProductTypeGermany() || isBENEEnable || (isNectarEnable && Utility.isProductTypeUk())) {
            mLoyaltyDetailLayout.setVisibility(View.VISIBLE);
        }

        if (mUsedPointsLayout != null) {
            // This first pass shows used points only for Germany and Bene. The UK block below may
            // override it.
            mUsedPointsLayout.setVisibility((Utility.isProductTypeGermany() || isBENEEnable) ? View.VISIBLE : View.GONE);
        }

        if (Utility.isProductTypeUk() && mUsedPointsLayout != null) {

            // On UK, an ACTIVE card shows the balance row and divider, and shows the reward rows
            // only when getRedemptionAvailable() is true. Any other status hides all of them.
            // populateReceiptDataToUI reaches this method on UK only after checking that the
            // status is non-null.
            if (receipt.getLoyaltyCardStatus().equalsIgnoreCase("ACTIVE")) {
                mUsedPointsLayout.setVisibility(receipt.getRedemptionAvailable() ? View.VISIBLE : View.GONE);
                findViewById(R.id.balance_points_lyt).setVisibility(View.VISIBLE);
                findViewById(R.id.reward_points_lyt).setVisibility(receipt.getRedemptionAvailable() ? View.VISIBLE : View.GONE);
                findViewById(R.id.points_collect_div).setVisibility(receipt.getRedemptionAvailable() ? View.VISIBLE : View.GONE);
                findViewById(R.id.divider1).setVisibility(View.VISIBLE);
            } else {
                mUsedPointsLayout.setVisibility(View.GONE);
                findViewById(R.id.balance_points_lyt).setVisibility(View.GONE);
                findViewById(R.id.reward_points_lyt).setVisibility(View.GONE);
                findViewById(R.id.points_collect_div).setVisibility(View.GONE);
                findViewById(R.id.divider1).setVisibility(View.GONE);
            }
        }

        // Norway's layout has no used-points title, description or collected-points rows.
        if (findViewById(R.id.points_used_title) != null)
            ((TextView)findViewById(R.id.points_used_title)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.reward_icon, 0, 0, 0);
        MplTextView pointsUsedDescTv = findViewById(R.id.points_used_desc);

        // The amount format depends on the variant. Nectar UK puts the currency first, for example
        // currency "£" and amount "2.50" give the MINUS_SEPERATOR prefix, then "£2.50"; with no
        // discount it shows "£0.00" instead. Every other variant puts the amount before the
        // currency, separated by a space.
        if (receipt.getReddemLoyalty().getAmount() != null && usedPointsTv != null) {
            if (isNectarEnable && Utility.isProductTypeUk()) {
                if (receipt.getReddemLoyalty().getDiscount() == null) {
                    usedPointsTv.setText(receipt.getCurrency() + "0.00");
                } else {
                    usedPointsTv.setText(AppConstants.MINUS_SEPERATOR + receipt.getCurrency() + receipt.getReddemLoyalty().getAmount());
                }
            } else {
                usedPointsTv.setText(AppConstants.MINUS_SEPERATOR + receipt.getReddemLoyalty().getAmount() + " " + receipt.getCurrency());
            }
        }

        // For Nectar or UK, the description is the discount followed by the paise_per text, or
        // empty when no discount exists. Otherwise it falls back to the reward points, negated and
        // formatted by Utility.convertToThousand.
        if (isNectarEnable || Utility.isProductTypeUk()) {

            pointsUsedDescTv.setText(receipt.getReddemLoyalty().getDiscount() != null ? receipt.getReddemLoyalty().getDiscount() + $InternalALPlugin.getStringNoDefaultValue(this, R.string.paise_per) : "");
        } else if (Utility.getOfferRedeemStatus() && Utility.isProductTypeUk()) {
            pointsUsedDescTv.setText("" + $InternalALPlugin.getStringNoDefaultValue(this, R.string.paise_per));
        } else if (pointsUsedDescTv != null && receipt.getReddemLoyalty() != null && receipt.getReddemLoyalty().getRewardPoints() != null) {
            pointsUsedDescTv.setText(AppConstants.MINUS_SEPERATOR + Utility.convertToThousand(receipt.getReddemLoyalty().getRewardPoints()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
        }

        TextView collectPointTextview = findViewById(R.id.collect_points_tv);
        // Collected points get the PLUS_SYMBOL prefix. The row is set only when the layout has it
        // and the value is non-empty.
        if (collectPointTextview != null && !TextUtils.isEmpty(receipt.getReddemLoyalty().getPointsRewarded())) {
            collectPointTextview.setText(AppConstants.PLUS_SYMBOL + receipt.getReddemLoyalty().getPointsRewarded() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
        }
        TextView rewardPointTextview = findViewById(R.id.rewards_points_tv);
        if (!TextUtils.isEmpty(receipt.getReddemLoyalty().getRewardPoints())) {
            String rewardPoints = receipt.getReddemLoyalty().getRewardPoints();
            // A zero given as "0" or "0.0" is shown as is, without the minus prefix and without
            // thousand formatting, so it never reads as a negative zero.
            if (rewardPoints.equals("0") || rewardPoints.equals("0.0"))
                rewardPointTextview.setText(rewardPoints + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
            else
                rewardPointTextview.setText(AppConstants.MINUS_SEPERATOR + Utility.convertToThousand(rewardPoints) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));

        }

        // The reward amount line, built from amount, trimmed currency code and the reward_txt
        // string, is skipped only for Nectar UK.
        if (!isNectarEnable || !Utility.isProductTypeUk()) {
            TextView rewardAmountTextview = findViewById(R.id.rewards_amount_tv);
            if (!TextUtils.isEmpty(receipt.getReddemLoyalty().getAmount()))
                rewardAmountTextview.setText(receipt.getReddemLoyalty().getAmount() + " " + receipt.getReddemLoyalty().getCurrencyCode().trim() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.reward_txt));

        }

        TextView balanceTextview = findViewById(R.id.balance_point_tv);
        // Nectar UK fills the balance only. Bene also forces the balance row visible before
        // filling it. Other variants leave the balance untouched.
        if (isNectarEnable && Utility.isProductTypeUk()) {
            if (!TextUtils.isEmpty(receipt.getLoyaltyBalance()) && balanceTextview != null) {
                balanceTextview.setText(Utility.convertToThousand(receipt.getLoyaltyBalance()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
            }
        } else if (isBENEEnable) {
            findViewById(R.id.balance_points_lyt).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(receipt.getLoyaltyBalance()) && balanceTextview != null) {
                balanceTextview.setText(Utility.convertToThousand(receipt.getLoyaltyBalance()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
            }
        }

        if (mUsedPointsLayout != null) {
            // On Germany or UK, a loyalty transaction whose completion was declined hides the
            // whole loyalty section. This runs after all the visibility settings above, so it wins
            // over them.
            if ((Utility.isProductTypeGermany() || Utility.isProductTypeUk()) && receipt.isLoyaltyAdded() && "COMPLETION_DECLINED".equalsIgnoreCase(receipt.getLoyaltyTransacationStatus())) {

                mUsedPointsLayout.setVisibility(View.GONE);
                mLoyaltyDetailLayout.setVisibility(View.GONE);
            }
            if (receipt.getReddemLoyalty().getAmount() != null) {
                // Four textual spellings of zero are matched literally, with dot or comma and one
                // or two decimals. A value such as "0" or "0.000" would not hide the row.
                if (receipt.getReddemLoyalty().getAmount().equals("0.0") || receipt.getReddemLoyalty().getAmount().equals("0.00") || receipt.getReddemLoyalty().getAmount().equals("0,0") || receipt.getReddemLoyalty().getAmount().equals("0,00")) {

                    mUsedPointsLayout.setVisibility(View.GONE);

                }
            }
        }


    }

    /**
     * Binds every view field and installs click and touch listeners. Several fields are bound only
     * for some variants (mHeaderBackBtn's id, mFuelTypeImageView, redeemOfferLyt,
     * mUsedPointsLayout), so code elsewhere that uses them either runs only for those variants or
     * null-checks them.
     */
    private void initView() {

        if (Utility.isProductTypeBene()||Utility.isProductTypeUk()||Utility.isProductTypeGermany()){
            Utility.darkenStatusBar(this,R.color.notification_status_bar);
        }


        mHeaderText = (MplTextView) findViewById(R.id.header_text);
        // The Germany layout uses a different id for its back button. onClick accepts both ids.
        if(Utility.isProductTypeGermany()){
            mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
        }else{
            mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_image_btn);
        }
       TextView loyaltyext = (TextView) findViewById(R.id.loyalty_title);
        mHeaderMailBtn = (ImageButton) findViewById(R.id.header_right_btn);
        mAddNoteLink = (TextView) findViewById(R.id.full_receipt_add_note);

        // The add-note link is hidden in guest checkout. Population may also hide it later for a
        // zero transaction.
        if (!mIsFromGCOFlow)
            mAddNoteLink.setVisibility(View.VISIBLE);
        else mAddNoteLink.setVisibility(View.GONE);

        mVatStatusTv = (TextView) findViewById(R.id.vat_receipt_status);
        mCreditCardDetailsTv = (TextView) findViewById(R.id.full_receipt_card_details);
        mCardDividerLine = findViewById(R.id.card_divider_line);
        mVatNumTv = (TextView) findViewById(R.id.full_receipt_vat_number);
        mAddressTv = (TextView) findViewById(R.id.full_receipt_address);
        mClubCardDetailsTv = (TextView) findViewById(R.id.full_receipt_club_card_details);
        mClubCardPointTv = (TextView) findViewById(R.id.full_receipt_club_card_point);
        mRelativeLayoutDiscount = (RelativeLayout) findViewById(R.id.discount_layout);
        mDiscountAmtTv = (TextView) findViewById(R.id.full_receipt_discount_amount);
        mTransactionDateTv = (TextView) findViewById(R.id.full_receipt_fueling_datetime);
        mFuelQuantityTv = (TextView) findViewById(R.id.full_receipt_fuel_litre);
        mTotalCostTv = (TextView) findViewById(R.id.full_receipt_toal_cost);
        mPumpNumTv = (TextView) findViewById(R.id.full_receipt_pump_number);
        mReceiptNumTv = (TextView) findViewById(R.id.full_receipt_transaction_number);
        mSiteNameTv = (TextView) findViewById(R.id.full_receipt_siteName);
        mFuelCostTv = (TextView) findViewById(R.id.full_receipt_cost);
        if (Utility.isProductTypeNorway()) {
            mFuelTypeImageView = (ImageView) findViewById(R.id.fuel_type_logo);
        }
        mFuelingProductTv = (TextView) findViewById(R.id.full_receipt_title);
        vatReceiptDivider = findViewById(R.id.vat_receipt_divider);
        clubCardLayout = (RelativeLayout) findViewById(R.id.clubcard_layout);
        if (Utility.isProductTypeNorway()) {
            redeemOfferLyt = (RelativeLayout) findViewById(R.id.redeemoffer_lyt);
        }
        clubCardDivider = findViewById(R.id.clubcard_divider);
        mMemoLayout = (RelativeLayout) findViewById(R.id.note_details_lyt);
        mMemoTv = (TextView) findViewById(R.id.note_details);
        mPayWithPayPalTxtView = (TextView) findViewById(R.id.full_receipt_paidwithpaypal);
        mPayPalMailTxt = (TextView) findViewById(R.id.full_receipt_paidwithpaypal_email);


        mInStoreLayout = (RelativeLayout) findViewById(R.id.in_store_item_main_lyt);
        mTextViewInStore = (TextView) findViewById(R.id.in_store_item_points);
        mTextViewInStoreTiTle = (TextView) findViewById(R.id.in_store_item_title);
        mTextViewReceipt = (TextView) findViewById(R.id.receipt_data);
        mFuelLayout = (RelativeLayout) findViewById(R.id.fuelLayout);
        mDetailsLayout = (LinearLayout) findViewById(R.id.detailsLayout);
        usedPointsTv = (MplTextView) findViewById(R.id.points_used_tv);
        mHeaderBackBtn.setOnClickListener(this);
        mHeaderMailBtn.setOnClickListener(this);
        mAddNoteLink.setOnClickListener(this);
        mLoyaltyDetailLayout = (LinearLayout) findViewById(R.id.loyalty_detail_lyt);
        pennyValueTv = (TextView) findViewById(R.id.full_receipt_paid_penny_value);
        // The used-points row exists only in the Germany, Bene and Nectar UK layouts. It starts
        // hidden until handleLoyaltyDetailView decides to show it.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            mUsedPointsLayout = (RelativeLayout) findViewById(R.id.points_used_lyt);
            mUsedPointsLayout.setVisibility(View.GONE);
        }

        ScrollView mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        // Placeholder made of the zero_txn_amount and currency_symbol strings, so the field is
        // never blank before loyalty data replaces it.
        if(usedPointsTv!=null)
        {
            usedPointsTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.zero_txn_amount)+" "+$InternalALPlugin.getStringNoDefaultValue(this,R.string.currency_symbol));
        }
        if (Utility.getNectarStatus() && Utility.isProductTypeUk())
            loyaltyext.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.esso_nectar));

        //to disable parent scrolling
        mScrollView.setOnTouchListener((view, motionEvent) -> {
            mTextViewReceipt.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        });

        // While the receipt text is touched, the parent is asked not to intercept, so that text
        // scrolls on its own. A touch on the outer scroll view reverses this. Both listeners
        // return false, so normal touch handling still follows.
        mTextViewReceipt.setOnTouchListener((view, motionEvent) -> {
            mTextViewReceipt.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        mLoyaltyRewardSectionLyt = (LinearLayout) findViewById(R.id.loyality_offer_lyt);
    }

    /**
     * Decides zero transactions from the fuel total, not the overall transaction total. The value
     * first goes through Utility.convertCommaToDot. An empty result is parsed as "0", because
     * Double.parseDouble("") would throw. Any total of 0 or less counts as zero, for example
     * "0.00" or "-1.5".
     */
    private boolean isZeroTransaction() {
        String totalAmount = Utility.convertCommaToDot(mReceipt.getFuelTotalAmount());
        return Double.parseDouble((totalAmount.equalsIgnoreCase("")) ? "0" : totalAmount) <= 0;
    }

    /**
     * Opens the note editor for this transaction. The memo edited in this session wins over the
     * memo stored on the receipt; an empty session memo falls back to the receipt memo, if
     * present.
     */
    private void launchAddNoteActivity() {
        Utility.applyBtnAnimation(this, mAddNoteLink);
        Intent i = new Intent(this, MplAddNoteActivity.class);
        i.putExtra("globalTransactionId", mGlobalTxnId);
        if (!TextUtils.isEmpty(mUpdatedMemo))
            i.putExtra("memoInfo", mUpdatedMemo);
        else if (mReceipt != null && mReceipt.getMemo() != null && mReceipt.getMemo().length() != 0) {
            i.putExtra("memoInfo", mReceipt.getMemo());
        }
        // Request code 107 is the one onActivityResult checks to pick up the edited memo.
        startActivityForResult(i, 107);
        overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
    }

    /**
     * Guest-checkout PDF path. It enqueues a Retrofit GET to the URL built from mGlobalTxnId,
     * writes the body to a file through Utility.fileWriter, hides the progress dialog, and opens
     * the file in a PDF viewer. Network failure hides the dialog and shows the network failure
     * alert.
     */
    private void loadGCOPdfReceiptData(String dateAndTime) throws IOException {
        try {
            if(!Utility.isNetworkAvailable(this)) {
                Utility.showAlertMessage(this,$InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
                return;
            }

            UrlUtility.getServiceInstance(this, AppConstants.getGCOVatReceiptRequestBuilder())
                    .getVAtReceipt(UrlUtility.getGCOVatReceipt(mGlobalTxnId)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    Intent intent;
                    File pdfFile = null;
                    try {
                        ResponseBody body = response.body();
                        // If writing fails, the exception is logged and pdfFile stays null. Any
                        // exception from building the view intent afterwards, other than
                        // ActivityNotFoundException, lands in the last catch and is only logged.
                        pdfFile = Utility.fileWriter(MplFullReceiptActivity.this, body, dateAndTime);
                    } catch (IOException e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                    Utility.hideProgressDialog();
                    try {

                        // The file is exposed through the app's FileProvider (authority: package
                        // name plus ".provider") with read permission granted, typed
                        // application/pdf. The intent starts only when resolveActivity finds an
                        // app that can handle it.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(MplFullReceiptActivity.this, getPackageName() + ".provider", pdfFile), "application/pdf");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }

                    } catch (ActivityNotFoundException ex) {
                        try {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                            // Fallback: same file URI but no explicit MIME type, with NO_HISTORY
                            // so the viewer leaves the back stack when it closes, plus a slide
                            // transition.
                            intent = new Intent(Intent.ACTION_VIEW);

                            intent.setData(FileProvider.getUriForFile(MplFullReceiptActivity.this, getApplication().getPackageName() + ".provider", pdfFile));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                        } catch (Exception e1) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);

                        }
                    } catch (Exception e) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);

                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // On failure the dialog is hidden first, so the alert is not left behind it.
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(MplFullReceiptActivity.this);
                }

            });
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);

        }

    }

    /**
     * Non-guest PDF path. It reads the stored user id and auth token, blocks on an OkHttp call,
     * then writes and opens the file in the same way as the guest path. This method must run off
     * the main thread, which checkForStoragePermission arranges.
     */
    private void loadPdfReceiptData( String dateAndTime) throws IOException {
        try {
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            // A stored user id that is the literal text "null" means there is no signed-in user.
            // The method hides the progress dialog and returns before any request.
            if ("null".equals(userId)) {
                runOnUiThread(Utility::hideProgressDialog);
                return;
            }
            OkHttpClient client;
            // The same configured "network"/"timeout" value, taken as milliseconds, bounds both
            // connecting and reading.
            client = new OkHttpClient.Builder().connectTimeout(ConfigManager.getInteger("network", "timeout"), TimeUnit.MILLISECONDS)
                    .readTimeout(ConfigManager.getInteger("network", "timeout"), TimeUnit.MILLISECONDS).build();
            // AppConstants.getVatReceiptRequestBuilder builds the request from the user id, the
            // token and this receipt's transaction id.
            Request requestBuilderDynamic = AppConstants.getVatReceiptRequestBuilder(userId, token, mGlobalTxnId);

            okhttp3.Response vatReceiptResponse = client.newCall(requestBuilderDynamic).execute();
            ResponseBody body = vatReceiptResponse.body();
            Intent intent;
            File pdfFile = null;
            try {
                pdfFile = Utility.fileWriter(MplFullReceiptActivity.this, body, dateAndTime);
            } catch (IOException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
            Utility.hideProgressDialog();
            try {

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(MplFullReceiptActivity.this, getPackageName() + ".provider", pdfFile), "application/pdf");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            } catch (ActivityNotFoundException ex) {
                try {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                    intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(FileProvider.getUriForFile(MplFullReceiptActivity.this, getApplication().getPackageName() + ".provider", pdfFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);

                }
            } catch (Exception e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);

            }

        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Opens the thank-you screen with the social-share flag and the success count, which may be
     * empty, then finishes this activity.
     */
    private void navigateToBWScreen(String transacationSuccessCount) {
        Intent intent = new Intent(this, MplThankYouActivity.class);
        intent.putExtra("SOCIAL_SHARE_AVAILABLE", mReceipt.isSocialShareAvailable());
        intent.putExtra("TRANSACTION_COUNT", transacationSuccessCount);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void navigateToDashBoardScreen() {
        Intent intent = new Intent(this, MplBaseActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the next screen from the receipt's transaction success count. A count equal to the
     * R.string.one or R.string.five text goes to the notification permission screen, but only when
     * social share is available; otherwise it goes to the dashboard. A count equal to
     * R.string.three goes to the survey screen when Config enables surveys. Any other count goes
     * to the thank-you screen. A missing receipt or an empty count goes straight to the dashboard.
     */
    private void navigateToMarkettingScreen() {
        if (mReceipt != null && !TextUtils.isEmpty(mReceipt.getTransactionSuccessCount())) {
            if (mReceipt.getTransactionSuccessCount().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.one)) || mReceipt.getTransactionSuccessCount().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.five))) {

                Intent intent = new Intent(this, MplNotificationPermissionActivity.class);
                if (mReceipt.isSocialShareAvailable()) {
                    intent.putExtra("SOCIAL_SHARE_AVAILABLE", mReceipt.isSocialShareAvailable());
                    intent.putExtra("TRANSACTION_COUNT", mReceipt.getTransactionSuccessCount());
                    startActivity(intent);
                } else
                    navigateToDashBoardScreen();

            } else if (Config.isSurveyEnabled() && mReceipt.getTransactionSuccessCount().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.three))) {
                Intent intent = new Intent(this, MplSurveyThankActivity.class);
                intent.putExtra("from_help_section", false);
                startActivity(intent);
                finish();

            } else {
                // With an SDK config present, the count is forwarded only if isBWScreenRequired()
                // is true; otherwise an empty count is sent. Without an SDK config, the count is
                // always forwarded.
                if (FirstFuelApplication.getInstance().getSdkConfig() != null) {
                    if (FirstFuelApplication.getInstance().getSdkConfig().isBWScreenRequired()) {
                        navigateToBWScreen(mReceipt.getTransactionSuccessCount());
                    }else{
                        navigateToBWScreen("");
                    }
                } else{
                    navigateToBWScreen(mReceipt.getTransactionSuccessCount());
                }
            }
        } else {
            navigateToDashBoardScreen();
        }
    }


    /**
     * Fills every receipt section in a fixed order: receipt number, date, pump, site, address, VAT
     * status, fuel line, totals, payment method, loyalty and memo. The parameter shadows the field
     * of the same name, so writes such as setLoyaltyProgramName change the same object the field
     * holds. Guest checkout skips the payment, loyalty and memo sections and uses its own total
     * and card rendering near the end.
     */
    @SuppressLint("SetTextI18n")
    private void populateReceiptDataToUI(Receipt mReceipt) {
        if (mReceipt != null) {
            // Only an empty receipt number hides the row. Any other value is formatted into the
            // lbl_full_receipt_transaction_receipt_no string.
            if (mReceipt.getReceiptNo() != null && mReceipt.getReceiptNo().equalsIgnoreCase("")) {
                mReceiptNumTv.setVisibility(View.GONE);
            } else {
                mReceiptNumTv.setText(String.format($InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.lbl_full_receipt_transaction_receipt_no), mReceipt.getReceiptNo()));
            }

            if (mReceipt.getDateAndTime() != null) {
                AppLog.printLog("test", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Current time zone--->" + mReceipt.getDateAndTime());

                String convertedDate = "";
                // Both branches convert the receipt's UTC time to local time, parsed with the
                // utcTimeFormat string. Germany, UK and Bene display it with
                // exceptedFormat_history; Norway uses exceptedFormat.
                if(Utility.isProductTypeGermany()||Utility.isProductTypeUk()||Utility.isProductTypeBene()){
                    convertedDate = Utility.uTCToLocal(MplFullReceiptActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.utcTimeFormat), $InternalALPlugin.getStringNoDefaultValue(this, R.string.exceptedFormat_history), mReceipt.getDateAndTime());

                }else if (Utility.isProductTypeNorway()) {
                    convertedDate = Utility.uTCToLocal(MplFullReceiptActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.utcTimeFormat), $InternalALPlugin.getStringNoDefaultValue(this, R.string.exceptedFormat), mReceipt.getDateAndTime());

                } else {
                    if (AppFlagHolder.getInstance().isTranscationHistory()) {
                        convertedDate = Utility.uTCToLocal(MplFullReceiptActivity.this, "yyyy-MM-dd'T'HH:mm:ss'Z'", $InternalALPlugin.getStringNoDefaultValue(this, R.string.exceptedFormat_history), mReceipt.getDateAndTime());

                    } else {
                        // Outside the four named variants and outside transaction history, the
                        // date shown is the device's current time, not the receipt time. In the
                        // pattern, kk is the 1–24 hour field.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MM/dd/yyyy kk:mm");
                        convertedDate = sdf.format(Calendar.getInstance().getTime());
                    }
                }
                AppLog.printLog("test", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Current time zone--->" + convertedDate);

                if (convertedDate != null && !convertedDate.isEmpty()) {
                    // Normalises the case to one leading capital, for example "FRI, ..." becomes
                    // "Fri, ...". It then replaces every occurrence of the R.string.dot text with
                    // "/". A null or empty conversion leaves the date view unchanged.
                    convertedDate = ((convertedDate.substring(0, 1).toUpperCase()) + convertedDate.substring(1).toLowerCase()).replace($InternalALPlugin.getStringNoDefaultValue(this, R.string.dot), "/");
                    mTransactionDateTv.setText(convertedDate);
                }

            }

            if (mReceipt.getPumpNumber() != null && !mReceipt.getPumpNumber().equalsIgnoreCase("")) {
                // A number that already contains "pump" is shown as is, except on Germany, where
                // the word is stripped and the receipt_pump label is prefixed. For example, "Pump
                // 4" becomes the label, a space, then " 4". The literal text "null" makes the row
                // invisible but keeps its space. Any other value gets the label prefix. A null or
                // empty number leaves the row unchanged.
                if (mReceipt.getPumpNumber().toLowerCase().contains("pump")) {
                    String pumpNo;
                    if (Utility.isProductTypeGermany())
                        pumpNo = mReceipt.getPumpNumber().toLowerCase().replace("pump", "");
                    else pumpNo = mReceipt.getPumpNumber();
                    mPumpNumTv.setText(Utility.isProductTypeGermany() ?
                            ($InternalALPlugin.getStringNoDefaultValue(this, R.string.receipt_pump) + " " + pumpNo) : pumpNo);
                } else if (mReceipt.getPumpNumber().equalsIgnoreCase("null")) {
                    mPumpNumTv.setVisibility(View.INVISIBLE);
                } else
                    mPumpNumTv.setText(($InternalALPlugin.getStringNoDefaultValue(this, R.string.receipt_pump) + " " + mReceipt.getPumpNumber()));
            }

            mSiteNameTv.setText(Utility.fromHtml(mReceipt.getSiteName()));

            // Joins only the non-empty parts. For example, address1 "1 High St", town "Leeds" and
            // zip "LS1" give "1 High St, " then a newline, then "Leeds, LS1 ". When pay-inside is
            // enabled, the town is followed by a space instead of a comma. If every part is empty,
            // the view keeps its layout text.
            String address = "";
            if (mReceipt.getAddress() != null && !TextUtils.isEmpty(mReceipt.getAddress().getAddress1())) {
                address += mReceipt.getAddress().getAddress1() + ", ";
            }
            if (mReceipt.getAddress() != null && !TextUtils.isEmpty(mReceipt.getAddress().getCityOrTown())) {
                if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                    address += "\n" + mReceipt.getAddress().getCityOrTown() + " ";
                } else {
                    address += "\n" + mReceipt.getAddress().getCityOrTown() + ", ";
                }
            }
            if (mReceipt.getAddress() != null && !TextUtils.isEmpty(mReceipt.getAddress().getZip())) {
                address += mReceipt.getAddress().getZip() + " ";
            }
            if (!TextUtils.isEmpty(address)) {
                mAddressTv.setText(address);
            }

            try {
                if (mReceipt.getTotalTransactionAmount() != null) {
                    // A recent transaction marks the VAT receipt available for the whole app
                    // before the status is decided below.
                    if (mIsRecentTransaction) {
                        FirstFuelApplication.getInstance().setVatReceiptAvailable(true);
                    }
                    Typeface typeface = Typeface.createFromAsset(getAssets(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.FONT_BOLD));
                    // Three states, checked in order: zero transaction (bold, not applicable,
                    // add-note hidden); receipt available on the receipt or app-wide (blue and
                    // clickable, opening the PDF); otherwise pending. receiptAvailable applies the
                    // same rules whenever the flag changes later.
                    if (isZeroTransaction()) {
                        mAddNoteLink.setVisibility(View.GONE);
                        mVatStatusTv.setTypeface(typeface);
                        $InternalALPlugin.setText(mVatStatusTv, R.string.na);
                        mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));

                    } else if (mReceipt.isReceiptAvailable() || FirstFuelApplication.getInstance().isVatReceiptAvailable()) {
                        Typeface fontFace = Font.getTypefaceByValue(this, 11);
                        mVatStatusTv.setTypeface(fontFace);
                        mVatStatusTv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.msg_full_receipt_receipt_available_view));
                        mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                        mVatStatusTv.setOnClickListener(this);

                    } else {
                        mVatStatusTv.setTypeface(typeface);
                        mVatStatusTv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.vat_pending));
                        mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));
                    }
                }
            } catch (Exception e) {
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);

            }

            // Norway re-runs the status logic with false, which leaves the app-wide flag as it is
            // and only re-renders the text.
            if (Utility.isProductTypeNorway()) {
                receiptAvailable(false);
            }
            String currencyCode = mReceipt.getCurrency();

            mVatNumTv.setText(String.format($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.full_receipt_vat_no_txt), mReceipt.getVatNumber()));
            // The unit description falls back to the raw measurement unit. costPerUOM is the
            // currency, "/", and the unit in upper case; for example "EUR" and "l" give "EUR/L".
            // When the measurement is empty, the fuel_unit_letter string is used instead.
            String fuelUnitDesc = mReceipt.getFuelUnitDesc() == null ? mReceipt.getFuelUnitMeasurement() : mReceipt.getFuelUnitDesc();
            String costPerUOM = "";
            if (mReceipt.getCurrency() != null && mReceipt.getFuelUnitMeasurement() != null) {
                String unit = (mReceipt.getFuelUnitMeasurement() != null && !mReceipt.getFuelUnitMeasurement().equalsIgnoreCase("")) ? mReceipt.getFuelUnitMeasurement() : $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_unit_letter);
                costPerUOM = mReceipt.getCurrency() + "/" + unit.toUpperCase();

            }
            String fuelQuantity = "";
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                // On Germany and Bene, a description equal to the lower-cased fuel_unit_letter
                // string is replaced by the full fuel_unit string before the line is assembled.
                if (fuelUnitDesc.equals($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_unit_letter).toLowerCase()))
                    fuelUnitDesc = $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_unit);
                fuelQuantity = mReceipt.getFuelUnits() + " " + fuelUnitDesc + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.hyphen_symbol) + " " + mReceipt.getFuelUnitPrice() + " " + costPerUOM;
            } else if (Utility.isProductTypeNorway()) {
                fuelQuantity = mReceipt.getFuelUnits() + " " + fuelUnitDesc + " - " + mReceipt.getFuelUnitPrice() + " " + costPerUOM;
            } else if (Utility.isProductTypeUk()) {
                // UK formats the fuel units to two decimals with "####0.00", so "30.5" shows as
                // "30.50". Germany, Bene and Norway show the units exactly as received.
                String fuelUnit = Utility.formatDecimal(mReceipt.getFuelUnits(), "####0.00");
                fuelQuantity = fuelUnit + " " + fuelUnitDesc + " - " + mReceipt.getFuelUnitPrice() + " " + costPerUOM;
            } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                fuelQuantity = mReceipt.getFuelUnits() + " " + fuelUnitDesc + " - " + mReceipt.getFuelUnitPrice() + " " + costPerUOM;
            } else {
                String fuelUnit = Utility.formatDecimal(mReceipt.getFuelUnits(), "####0.00");
                fuelQuantity = fuelUnit + " " + fuelUnitDesc + " - " + mReceipt.getFuelUnitPrice() + " " + costPerUOM;
            }
            // Pay-inside replaces the whole line with just the units and the raw unit description,
            // dropping the price part.
            if (isFromPayInside) {
                fuelQuantity = mReceipt.getFuelUnits() + " " + mReceipt.getFuelUnitDesc();
            }
            mFuelQuantityTv.setText(fuelQuantity);

            if (Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {

                if (!Utility.isProductTypeGermany() && !Utility.isProductTypeNorway() && !Utility.isProductTypeBene()) {
                    if (mFuelTypeImageView != null)
                        mFuelTypeImageView.setVisibility(View.GONE);
                }
                // Norway, Germany and Bene show the fuel total as a two-decimal number followed by
                // the currency, with every AppConstants.DOT in the result replaced by a comma.
                String fuelCost = String.format("%s %s", Utility.formatDecimal(Utility.convertCommaToDot(mReceipt.getFuelTotalAmount()), "####0.00"), currencyCode);
                fuelCost = fuelCost.replace(AppConstants.DOT, ",");
                mFuelCostTv.setText(fuelCost);
            } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                mFuelCostTv.setText(currencyCode + (mReceipt.getFuelTotalAmount()));
            } else {
                // Remaining variants put the currency first, then the amount formatted to two
                // decimals.
                mFuelCostTv.setText(String.format("%s %s", (currencyCode), (Utility.formatDecimal(mReceipt.getFuelTotalAmount(), "####0.00"))));
            }

            // Without product info, the whole fuel layout is hidden. With it, the icon depends on
            // the variant, and guest checkout on non-Germany, non-Bene variants keeps whatever
            // icon the layout declares.
            if (!TextUtils.isEmpty(mReceipt.getFuelProductInfo())) {
                mFuelingProductTv.setText(mReceipt.getFuelProductInfo());
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    mFuelingProductTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_receipt_loyality, 0, 0, 0);
                } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                    if (!mIsFromGCOFlow)
                        mFuelingProductTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unleaded_icon, 0, 0, 0);
                } else if (!mIsFromGCOFlow)
                    mFuelingProductTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                mFuelLayout.setVisibility(View.GONE);
            }
            updatePaidTextField();
            // The discount row shows only for a non-empty discount. Norway, Germany and Bene put
            // the currency after the amount; other variants put it before.
            if ((mReceipt.getDiscount() != null) && (mReceipt.getDiscount().length() > 0)) {
                mRelativeLayoutDiscount.setVisibility(View.VISIBLE);
                if (Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    mDiscountAmtTv.setText(AppConstants.MINUS_SEPERATOR + mReceipt.getDiscount() + currencyCode);
                } else {
                    mDiscountAmtTv.setText(AppConstants.MINUS_SEPERATOR + currencyCode + (mReceipt.getDiscount()));
                }
            } else {
                mRelativeLayoutDiscount.setVisibility(View.GONE);
            }

            // The in-store row shows only when a product description exists. Its amount is
            // prefixed with the currency_symbol string, not the receipt currency.
            if (mReceipt.getInsideStore() != null) {
                if (mReceipt.getInsideStore().getProductDescription() != null &&
                        !mReceipt.getInsideStore().getProductDescription().equalsIgnoreCase("")) {

                    mInStoreLayout.setVisibility(View.VISIBLE);
                    if (mReceipt.getInsideStore().getTotalAmount() != null && !mReceipt.getInsideStore().getTotalAmount().equalsIgnoreCase(""))
                        mTextViewInStore.setText($InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.currency_symbol) + mReceipt.getInsideStore().getTotalAmount());
                    mTextViewInStoreTiTle.setText(mReceipt.getInsideStore().getProductDescription());
                }
            } else {
                mInStoreLayout.setVisibility(View.GONE);
            }
            if (Utility.isProductTypeNorway()) {
                // Norway writes the same comma-formatted total to both the total view and
                // paid_pound_value. A layout without the second view is tolerated by the empty
                // catch.
                String totalCost = String.format("%s %s", Utility.formatDecimal(Utility.convertCommaToDot(mReceipt.getTotalTransactionAmount()), "####0.00"), currencyCode);
                mTotalCostTv.setText(totalCost.replace(AppConstants.DOT, ","));
                try {
                    TextView totalCostValue = (TextView) findViewById(R.id.paid_pound_value);
                    totalCostValue.setText(totalCost.replace(AppConstants.DOT, ","));

                } catch (Exception e) {


                }

            } else if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                // Germany, Bene and Nectar UK split the total into a main part and pennies, so the
                // two can be styled separately. Any exception is logged and leaves the views as
                // they were.
                if (!mIsFromGCOFlow) {
                    try {
                        String pennyamount = null;
                        // Comma-separated amounts are checked before dot-separated ones, so
                        // "45,67" shows 45 in the main field and "67" as pennies. An amount with
                        // neither separator ("48") shows whole, with "00" as pennies.
                        if (mReceipt.getTotalTransactionAmount().contains(",")){
                            mTotalCostTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\,")[0].trim()));
                            pennyamount = mReceipt.getTotalTransactionAmount().split("\\,")[1].trim();
                        }
                        else if (mReceipt.getTotalTransactionAmount().contains(".")) {
                            mTotalCostTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));
                            pennyamount = mReceipt.getTotalTransactionAmount().split("\\.")[1].trim();
                        } else {
                            mTotalCostTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().trim()));
                            pennyamount = "0";
                        }
                        // A single penny digit is padded, so "45.5" shows as "45" and "50". Nectar
                        // UK renders the pennies as ".50". Germany and Bene render them as ",50"
                        // followed by a space and the currency.
                        if (pennyamount.length() == 1)
                            pennyamount = pennyamount + "0";
                        pennyValueTv.setVisibility(View.VISIBLE);
                        if (Utility.getNectarStatus() && Utility.isProductTypeUk())
                            pennyValueTv.setText(String.format(".%s", pennyamount));
                        else
                            pennyValueTv.setText(String.format(",%s", pennyamount) + " " + mReceipt.getCurrency());
                    } catch (Exception e) {

                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                }
            } else if (!mIsFromGCOFlow) {

                // Remaining variants show the currency, a space and the two-decimal total in one
                // view.
                mTotalCostTv.setText(String.format("%s %s", (currencyCode),
                        (Utility.formatDecimal(mReceipt.getTotalTransactionAmount(), "####0.00"))));
            }
            // The payment-method section. The source type is checked first; after that, every
            // card-details entry is visited in order, and a later entry overwrites texts set by an
            // earlier one.
            if (!mIsFromGCOFlow) {
                List<CardDetails> cd = mReceipt.getCardDetails();

                if ((mReceipt.getCardDetails() == null) && !Utility.isProductTypeGermany()) {
                    mPayWithPayPalTxtView.setVisibility(View.GONE);
                }
                // Holds a loyalty card label built from a LOYALTY or NECTAR_CARD entry. The
                // club-card branch further down uses it as the default text.
                String clubCardDetailString = " ";

                // A receipt-level source type of BANCONTACT or IDEAL overrides the card list
                // entirely. The card text is set but stays hidden, and the method name shows in
                // paypal_textview.
                if (!TextUtils.isEmpty(mReceipt.getSourceType()) && (mReceipt.getSourceType().equalsIgnoreCase("BANCONTACT") || mReceipt.getSourceType().equalsIgnoreCase("IDEAL"))) {
                    mCreditCardDetailsTv.setVisibility(View.GONE);
                    mCardDividerLine.setVisibility(View.GONE);
                    mCreditCardDetailsTv.setText(mReceipt.getSourceType());
                    mPayPalMailTxt.setVisibility(View.GONE);
                    MplTextView paypalTextview = findViewById(R.id.paypal_textview);
                    if (paypalTextview != null) {
                        paypalTextview.setVisibility(View.VISIBLE);
                    }
                    if (mReceipt.getSourceType().equalsIgnoreCase("BANCONTACT")) {
                        paypalTextview.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_bancontact));
                    } else {
                        paypalTextview.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_ideal));
                    }
                } else if (null != cd) {
                    for (int i = 0; i < cd.size(); i++) {

                        // Any entry with a source type and an account type other than GOOGLE_PAY
                        // or IDEAL first shows its source type as the card text. The type-specific
                        // branches below may then hide or replace it.
                        if (!TextUtils.isEmpty(cd.get(i).getSourceType()) && cd.get(i).getAccountType() != null && !cd.get(i).getAccountType().equalsIgnoreCase("GOOGLE_PAY") && !cd.get(i).getAccountType().equalsIgnoreCase("IDEAL") ) {
                            mCreditCardDetailsTv.setVisibility(View.VISIBLE);
                            mCardDividerLine.setVisibility(View.VISIBLE);
                            mCreditCardDetailsTv.setText(cd.get(i).getSourceType());
                            mPayPalMailTxt.setVisibility(View.GONE);
                        }
                        if (cd.get(i).getAccountType() != null) {
                            // CREDIT on Germany shows the capitalised card type and " ****" plus
                            // the alias in separate views. An AMEX type is replaced by the
                            // american_exp_header_text string first, and, for example, "VISA"
                            // becomes "Visa". Other variants show type and alias in one line with
                            // only the first letter capitalised, for example "Visa ****1234".
                            if (cd.get(i).getAccountType().equalsIgnoreCase("CREDIT")) {
                                if (Utility.isProductTypeGermany()) {
                                    MplTextView paypalTextview = findViewById(R.id.paypal_textview);
                                    if (paypalTextview != null) {
                                        paypalTextview.setVisibility(View.VISIBLE);
                                    }
                                    MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);

                                    String cardType = CardType.AMEX.name().equalsIgnoreCase(cd.get(i).getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.american_exp_header_text) : cd.get(i).getCardType();
                                    cardType = cardType.toLowerCase();
                                    String cardTypeWithCapital = cardType.substring(0, 1).toUpperCase() + cardType.substring(1).toLowerCase();
                                    paypalTextview.setText(cardTypeWithCapital);

                                    mPayCardDetailsTv.setText(" ****" + cd.get(i).getCardAlias());
                                } else {
                                    String cardDetailString = cd.get(i).getCardType() + " ****" + cd.get(i).getCardAlias();
                                    if (!Utility.getNectarStatus() || !Utility.isProductTypeUk())
                                        mCreditCardDetailsTv.setVisibility(View.VISIBLE);
                                    mCardDividerLine.setVisibility(View.GONE);
                                    cardDetailString = cardDetailString.toLowerCase();
                                    cardDetailString = cardDetailString.substring(0, 1).toUpperCase() + cardDetailString.substring(1).toLowerCase();
                                    mCreditCardDetailsTv.setText(cardDetailString);
                                }

                                mPayPalMailTxt.setVisibility(View.GONE);
                            } else if (cd.get(i).getAccountType().equals("LOYALTY")) {
                                // A LOYALTY entry only prepares the club-card label, from the
                                // program name, " ****" and the entry's alias. It changes no view
                                // directly.
                                clubCardDetailString = mReceipt.getLoyaltyProgramName() + " ****" + cd.get(i).getCardAlias();

                            } else if (cd.get(i).getCardType() != null && cd.get(i).getCardType().equalsIgnoreCase("NECTAR_CARD")) {
                                // A NECTAR_CARD program name is rewritten on the receipt object
                                // itself, so later sections also see the display name. The loyalty
                                // alias is appended when present.
                                if (mReceipt.getLoyaltyProgramName().equalsIgnoreCase("NECTAR_CARD")) {
                                    mReceipt.setLoyaltyProgramName("Esso Nectar Card");
                                }
                                clubCardDetailString = mReceipt.getLoyaltyAlias() != null ? mReceipt.getLoyaltyProgramName() + " ****" + mReceipt.getLoyaltyAlias() : mReceipt.getLoyaltyProgramName();

                            } else if (cd.get(i).getAccountType().equalsIgnoreCase("PAYPAL")) {
                                // PAYPAL: Germany and Bene show the paypal_nickname string and the
                                // email, or an empty text. Nectar UK hides card, VAT number and
                                // PayPal rows. Other variants show the PayPal row with logo and
                                // email, unless in guest checkout. All three end with the card
                                // text and divider hidden.
                                String paypalEmail = cd.get(i).getEmail();
                                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                                    MplTextView paypalTextview = findViewById(R.id.paypal_textview);
                                    MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);
                                    if (paypalTextview != null) {
                                        paypalTextview.setVisibility(View.VISIBLE);
                                        setTextOrResource(paypalTextview, R.string.paypal_nickname);
                                    }
                                    mPayCardDetailsTv.setText(cd.get(i).getEmail() != null ? cd.get(i).getEmail() : "");
                                } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                                    findViewById(R.id.full_receipt_card_details).setVisibility(View.GONE);
                                    findViewById(R.id.full_receipt_vat_number).setVisibility(View.GONE);
                                    findViewById(R.id.paid_with_paypal_layout).setVisibility(View.GONE);
                                    findViewById(R.id.full_receipt_paidwithpaypal_email).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.paid_with_paypal_layout).setVisibility(mIsFromGCOFlow ? View.GONE : View.VISIBLE);
                                    mPayPalMailTxt.setVisibility(View.VISIBLE);
                                    mPayWithPayPalTxtView.setVisibility(mIsFromGCOFlow ? View.GONE : View.VISIBLE);
                                    mPayWithPayPalTxtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.paypal_logo, 0);
                                    mPayPalMailTxt.setText(paypalEmail);
                                }
                                mCreditCardDetailsTv.setVisibility(View.GONE);
                                mCardDividerLine.setVisibility(View.GONE);
                            } else if (cd.get(i).getAccountType().equalsIgnoreCase("BANCONTACT") || cd.get(i).getAccountType().equalsIgnoreCase("IDEAL")) {
                                MplTextView paypalTextview = findViewById(R.id.paypal_textview);
                                if (paypalTextview != null) {
                                    paypalTextview.setVisibility(View.VISIBLE);
                                }
                                if (cd.get(i).getAccountType().equalsIgnoreCase("BANCONTACT")) {
                                    paypalTextview.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_bancontact));
                                } else {
                                    paypalTextview.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_ideal));
                                }

                                mCreditCardDetailsTv.setVisibility(View.GONE);
                            } else if (cd.get(i).getAccountType().equalsIgnoreCase("APPLE_PAY")) {
                                mPayWithPayPalTxtView.setVisibility(View.GONE);
                                // APPLE_PAY builds a capitalised card line but hides it. The
                                // visible label is the entry's source type from its eleventh
                                // character on.
                                String cardWithDetails = cd.get(i).getCardType() + " ****" + cd.get(i).getCardAlias() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.full_recpt_apple_pay_txt);
                                cardWithDetails = cardWithDetails.toLowerCase();
                                cardWithDetails = cardWithDetails.substring(0, 1).toUpperCase() + cardWithDetails.substring(1).toLowerCase();
                                mCreditCardDetailsTv.setVisibility(View.GONE);
                                mCardDividerLine.setVisibility(View.GONE);
                                mCreditCardDetailsTv.setText(cardWithDetails);
                                mPayPalMailTxt.setVisibility(View.GONE);
                                MplTextView payDetails = (MplTextView) findViewById(R.id.paypal_textview);
                                payDetails.setText(cd.get(i).getSourceType().substring(10));
                            } else if (cd.get(i).getAccountType() != null && cd.get(i).getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                                // GOOGLE_PAY shows the google_pay_text string as the label and the
                                // card type, or an empty text, as the detail.
                                MplTextView googlePayTxt = (MplTextView) findViewById(R.id.paypal_textview);
                                MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);
                                googlePayTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.google_pay_text));
                                mPayCardDetailsTv.setText(cd.get(i).getCardType() != null ? cd.get(i).getCardType() : "");

                            } else if (cd.get(i).getAccountType() != null && cd.get(i).getAccountType().equalsIgnoreCase("GIROPAY")) {
                                MplTextView payDetails = (MplTextView) findViewById(R.id.paypal_textview);
                                MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);
                                payDetails.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_text));
                                mPayCardDetailsTv.setText("");
                            } else {
                                if (Utility.isProductTypeGermany() && Utility.isProductTypeBene())
                                    mPayWithPayPalTxtView.setVisibility(View.GONE);
                                else mPayWithPayPalTxtView.setText(cd.get(i).getAccountType());
                            }
                        }


                    }

                }
                // Norway hides the card and divider rows and renders its own reward section from
                // the redemption data. The redeemed amount is shown as "-", the trimmed currency
                // code, the amount and a literal ".00", so "20" with code "NOK" reads "-NOK20.00".
                // Without redemption data, both reward layouts are hidden.
                if (Utility.isProductTypeNorway()) {
                    findViewById(R.id.full_receipt_card_details).setVisibility(View.GONE);
                    findViewById(R.id.loyality_devider).setVisibility(View.GONE);
                    vatReceiptDivider.setVisibility(View.GONE);
                    if (mReceipt.getReddemLoyalty() != null) {
                        redeemOfferLyt.setVisibility(View.VISIBLE);
                        mLoyaltyRewardSectionLyt.setVisibility(View.VISIBLE);
                        TextView amountTextView = findViewById(R.id.loyality_amount);
                        TextView ponitsTextView = findViewById(R.id.loyality_points);
                        if (mReceipt != null && mReceipt.getReddemLoyalty() != null && mReceipt.getReddemLoyalty().getAmount() != null)
                            amountTextView.setText("-" + mReceipt.getReddemLoyalty().getCurrencyCode().trim() + mReceipt.getReddemLoyalty().getAmount() + ".00");
                        if (mReceipt != null && mReceipt.getReddemLoyalty() != null && mReceipt.getReddemLoyalty().getRewardPoints() != null)
                            ponitsTextView.setText("-" + mReceipt.getReddemLoyalty().getRewardPoints() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                        TextView rewardAmountTextview = findViewById(R.id.rewards_amount_tv);
                        if (mReceipt.getReddemLoyalty() != null && mReceipt.getReddemLoyalty().getAmount() != null && mReceipt.getReddemLoyalty().getCurrencyCode() != null)
                            rewardAmountTextview.setText(mReceipt.getReddemLoyalty().getAmount() + " " + mReceipt.getReddemLoyalty().getCurrencyCode().trim() + " Reward");
                        TextView rewardPointTextview = findViewById(R.id.rewards_points_tv);
                        if (mReceipt.getReddemLoyalty() != null && mReceipt.getReddemLoyalty().getRewardPoints() != null)
                            rewardPointTextview.setText("-" + mReceipt.getReddemLoyalty().getRewardPoints() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                        TextView totalpointTextview = findViewById(R.id.total_points_tv);
                        // Total points are the loyalty balance the receipt carries.
                        if (!TextUtils.isEmpty(mReceipt.getLoyaltyBalance()))
                            totalpointTextview.setText(Utility.convertToThousand(mReceipt.getLoyaltyBalance()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                    } else {
                        mLoyaltyRewardSectionLyt.setVisibility(View.GONE);
                        redeemOfferLyt.setVisibility(View.GONE);
                    }
                } else if (!(Utility.isProductTypeGermany() || Utility.isProductTypeBene()) && !(Utility.getNectarStatus() && Utility.isProductTypeUk()) && (mReceipt.getLoyaltyPoints() != null && !TextUtils.isEmpty(mReceipt.getLoyaltyPoints()))) {
                    try {
                        clubCardLayout.setVisibility(View.VISIBLE);
                        clubCardDivider.setVisibility(View.VISIBLE);
                        mClubCardDetailsTv.setText(clubCardDetailString);
                        // Club-card branch for variants other than Germany, Bene and Nectar UK,
                        // used when points exist. UK always labels the card with the
                        // esso_nectar_card string and the loyalty alias. Others use the program
                        // name when it exists, falling back to clubCardDetailString. Exactly "1"
                        // point uses the singular word.
                        if((Utility.isProductTypeUk()) && (mReceipt.getLoyaltyProgramName() != null )) {
                            mClubCardDetailsTv.setText($InternalALPlugin.getStringNoDefaultValue(this.getResources(), R.string.esso_nectar_card) + " ****" + mReceipt.getLoyaltyAlias());
                        }else if (mReceipt.getLoyaltyProgramName() != null) {
                                mClubCardDetailsTv.setText(mReceipt.getLoyaltyProgramName() + " ****" + mReceipt.getLoyaltyAlias());
                            }
                            if (mReceipt.getLoyaltyPoints().equalsIgnoreCase("1")) {
                                mClubCardPointTv.setText(mReceipt.getLoyaltyPoints() + " point");
                            } else {
                                mClubCardPointTv.setText(mReceipt.getLoyaltyPoints() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                            }

                    } catch (NumberFormatException ex) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                    }
                } else if (!(Utility.isProductTypeGermany() || Utility.isProductTypeBene()) && (mReceipt.isLoyaltyAdded() || (mReceipt.getLoyaltyAlias() != null && !mReceipt.getLoyaltyAlias().isEmpty()))) {
                    // With loyalty added or an alias present, Nectar UK hides the club-card row
                    // entirely. Elsewhere a NECTAR_CARD program name is renamed before the label
                    // is built.
                    if (mReceipt.getLoyaltyProgramName() != null && (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                        if (mReceipt.getLoyaltyProgramName() != null) {
                            clubCardDivider.setVisibility(View.GONE);
                            clubCardLayout.setVisibility(View.GONE);
                            mClubCardDetailsTv.setVisibility(View.GONE);
                        }

                    } else if (mReceipt.getLoyaltyProgramName() != null && mReceipt.getLoyaltyProgramName().equalsIgnoreCase("NECTAR_CARD")) {
                        mReceipt.setLoyaltyProgramName("Esso Nectar Card");
                    }
                    String clubCardDetails = mReceipt.getLoyaltyAlias() != null ? mReceipt.getLoyaltyProgramName() + " ****" + mReceipt.getLoyaltyAlias() : mReceipt.getLoyaltyProgramName();
                    if ((mReceipt.getLoyaltyPoints() != null && !TextUtils.isEmpty(mReceipt.getLoyaltyPoints()))) {
                        try {
                            // Points are rendered only when present. The unit description from the
                            // receipt wins; otherwise "1" gives " point" and any other value gives
                            // " points". The row is made visible only when the Nectar flag is off.
                            if (!(Utility.getNectarStatus())) {
                                clubCardLayout.setVisibility(View.VISIBLE);
                            }
                            mClubCardDetailsTv.setText(clubCardDetails);
                            if (!mReceipt.getLoyaltyPointUnitDesc().isEmpty()) {
                                mClubCardPointTv.setText(mReceipt.getLoyaltyPoints() + " " + mReceipt.getLoyaltyPointUnitDesc());
                            } else if (mReceipt.getLoyaltyPoints().equalsIgnoreCase("1")) {
                                mClubCardPointTv.setText(mReceipt.getLoyaltyPoints() + " point");
                            } else {
                                mClubCardPointTv.setText(mReceipt.getLoyaltyPoints() + " points");
                            }
                        } catch (NumberFormatException ex) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex.getMessage());
                        }
                    }
                } else {
                    clubCardDivider.setVisibility(View.GONE);
                    clubCardLayout.setVisibility(View.GONE);
                }

                // A stored memo shows in the note layout and turns the link into the details_btn2
                // text. Without one, the link reads add-note again.
                if (mReceipt.getMemo() != null && mReceipt.getMemo().length() != 0) {
                    mMemoLayout.setVisibility(View.VISIBLE);
                    mMemoTv.setText(mReceipt.getMemo());

                    mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.details_btn2));
                } else {
                    mMemoLayout.setVisibility(View.GONE);
                    mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.full_receipt_add_note));
                }
            }

            if (mIsFromGCOFlow) {
                String pennyamount = "0";
                // In the guest checkout flow the amount is always split on a dot, so "12.5" shows
                // 12 and a separate ".50" after the padding below; with no dot, the pennies stay
                // "0" and show as ".00".
                mTotalCostTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));
                if (mReceipt.getTotalTransactionAmount().contains("."))
                    pennyamount = mReceipt.getTotalTransactionAmount().split("\\.")[1].trim();
                if (pennyamount.length() == 1)
                    pennyamount = pennyamount + "0";
                ((TextView) findViewById(R.id.paid_penny_value)).setText(String.format(".%s", pennyamount));
                ((MplTextView) findViewById(R.id.paid_pound_value)).setText(" " + mReceipt.getCurrency());
                // Guest checkout shows only the first card-details entry, as a capitalised card
                // type (AMEX mapped to american_exp_header_text) and " ****" plus the alias.
                MplTextView paypalTextview = findViewById(R.id.paypal_textview);
                MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);
                List<CardDetails> cardDetails = mReceipt.getCardDetails();
                if (cardDetails.get(0) != null && cardDetails.get(0).getCardType() != null) {
                    String cardType = CardType.AMEX.name().equalsIgnoreCase(cardDetails.get(0).getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.american_exp_header_text) : cardDetails.get(0).getCardType();
                    cardType = cardType.toLowerCase();
                    String cardTypeWithCapital = cardType.substring(0, 1).toUpperCase() + cardType.substring(1).toLowerCase();
                    paypalTextview.setText(cardTypeWithCapital);
                    mPayCardDetailsTv.setText(" ****" + cardDetails.get(0).getCardAlias());
                }

            }
            if (!mIsFromGCOFlow) {
                // Extra rendering for Norway and Nectar UK outside guest checkout. Norway only
                // hides the card-details row here; the UK part below fills the payment label,
                // split totals and points.
                if (Utility.isProductTypeNorway() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                    if(!Utility.isProductTypeUk())
                        findViewById(R.id.full_receipt_card_details).setVisibility(View.GONE);

                    MplTextView mPayCardDetailsTv = findViewById(R.id.card_alias_name);
                    if(Utility.isProductTypeUk()) {
                        MplTextView paypalTextview = null;
                        if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                            paypalTextview = findViewById(R.id.paypal_textview);
                        }else {
                            paypalTextview = findViewById(R.id.total_points);

                        }

                        if (paypalTextview != null) {
                        List<CardDetails> cardDetails = mReceipt.getCardDetails();
                        // Every card entry is visited, and the last matching one decides the
                        // label. GOOGLE_PAY shows the google_pay_text string and the card type.
                        // Any other non-PAYPAL type shows a capitalised card type and the alias.
                        // PAYPAL sets only the email, leaving the label from an earlier entry.
                        for (int i = 0; i < cardDetails.size(); i++) {
                            if (cardDetails.get(i).getAccountType() != null && cardDetails.get(i).getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                                paypalTextview.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.google_pay_text));
                                mPayCardDetailsTv.setText(cardDetails.get(i).getCardType() != null ? cardDetails.get(i).getCardType() : "");

                            } else if (cardDetails.get(i).getAccountType() != null && !(cardDetails.get(i).getAccountType().equalsIgnoreCase("PAYPAL"))) {
                                String cardType = CardType.AMEX.name().equalsIgnoreCase(cardDetails.get(i).getCardType()) ? $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.american_exp_header_text) : cardDetails.get(i).getCardType();
                                cardType = cardType.toLowerCase();
                                String cardTypeWithCapital = cardType.substring(0, 1).toUpperCase() + cardType.substring(1).toLowerCase();
                                paypalTextview.setText(cardTypeWithCapital);
                                mPayCardDetailsTv.setText(" ****" + cardDetails.get(i).getCardAlias());
                            }else if (cardDetails.get(i).getAccountType() != null && cardDetails.get(i).getAccountType().equalsIgnoreCase("PAYPAL")) {

                                if (cardDetails.get(i).getEmail() != null) {
                                    mPayCardDetailsTv.setText(cardDetails.get(i).getEmail());
                                }

                            }
                        }
                        }

                        String pennyamount = "0";
                        try {
                            // Tries the dot split first. When there is no dot, index 1 does not
                            // exist, and the catch retries with a comma. "23,4" shows as ".40".
                            // Any other failure leaves pennyamount at "0".
                            pennyamount = mReceipt.getTotalTransactionAmount().split("\\.")[1].trim();
                            if (pennyamount == null) {
                                pennyamount = "0";
                            }
                        }catch(ArrayIndexOutOfBoundsException arrayException){
                            if (mReceipt.getTotalTransactionAmount().contains(","))
                                pennyamount = mReceipt.getTotalTransactionAmount().split("\\,")[1].trim();
                            if (pennyamount == null) {
                                pennyamount = "0";
                            }
                        }catch(Exception ex){
                        }
                        // The pennies are padded to two digits and written with a leading ".". The
                        // currency goes in paid_pound_value, after a space.
                        if (pennyamount.length() == 1)
                            pennyamount = pennyamount + "0";
                        TextView pennyValueView = (TextView) findViewById(R.id.paid_penny_value);
                        pennyValueView.setText(String.format(".%s", pennyamount));
                        MplTextView payPointsTextview = (MplTextView) findViewById(R.id.paid_pound_value);
                        payPointsTextview.setText(" " + mReceipt.getCurrency());
                        mCardDividerLine.setVisibility(View.GONE);
                        if (mReceipt != null && mReceipt.getReddemLoyalty() != null) {
                            TextView rewardPointTextview = findViewById(R.id.rewards_points_tv);
                            // A reward-points value of exactly "0" is skipped, so the layout's
                            // default text stays rather than showing a negated zero.
                            if (mReceipt.getReddemLoyalty() != null && mReceipt.getReddemLoyalty().getRewardPoints() != null && !mReceipt.getReddemLoyalty().getRewardPoints().equalsIgnoreCase("0")) {
                                rewardPointTextview.setText(AppConstants.MINUS_SEPERATOR + mReceipt.getReddemLoyalty().getRewardPoints() + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                            }
                            TextView totalPointsView = (TextView) findViewById(R.id.total_points_tv);
                            if (!TextUtils.isEmpty(mReceipt.getLoyaltyBalance())) {
                                if(Utility.isProductTypeUk()) {
                                    totalPointsView.setText(Utility.convertToThousand(mReceipt.getLoyaltyBalance()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                                }
                                else {
                                    totalPointsView.setText(Utility.convertToThousand(String.valueOf(Integer.parseInt(mReceipt.getReddemLoyalty().getRewardPoints()) - 150)) + " points");

                                }
                            }

                        }





                    }
                }
                // Germany, Norway and Bene fill the loyalty detail whenever redemption data
                // exists. Other variants also need a loyalty card status of ACTIVE or INACTIVE,
                // which guarantees the non-null status that handleLoyaltyDetailView reads on UK.
                if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) {
                    if (mReceipt != null && mReceipt.getReddemLoyalty() != null) {
                        handleLoyaltyDetailView(mReceipt);
                    }
                } else if (mReceipt != null && mReceipt.getLoyaltyCardStatus() != null && (mReceipt.getLoyaltyCardStatus().equalsIgnoreCase("INACTIVE") || mReceipt.getLoyaltyCardStatus().equalsIgnoreCase("ACTIVE")) && mReceipt.getReddemLoyalty() != null) {
                    handleLoyaltyDetailView(mReceipt);
                }
            }
        }
    }

    /**
     * Replaces the total label with the complete_subtitle4 string on Germany, Bene and Nectar UK.
     * The && binds tighter than ||, so the Nectar flag applies only to UK.
     */
    private void updatePaidTextField() {
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.getNectarStatus() && Utility.isProductTypeUk())
            ((TextView) findViewById(R.id.total_tv)).setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_subtitle4));
    }

    /**
     * The base context is wrapped by $InternalALPlugin before the activity uses it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result for the note request (107). A non-empty memo is shown
        // with the details link text. An empty one clears the memo on the receipt and restores the
        // add-note text, without hiding the memo layout.
        if (resultCode == RESULT_OK && requestCode == 107) {
            if (data != null && data.hasExtra("memoInfo")) {
                mUpdatedMemo = data.getStringExtra("memoInfo");
                if (mUpdatedMemo.length() != 0) {
                    mMemoLayout.setVisibility(View.VISIBLE);
                    mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.details_btn2));
                    mMemoTv.setText(mUpdatedMemo);
                } else {
                    mReceipt.setMemo(mUpdatedMemo);
                    mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.full_receipt_add_note));
                }
            }
        }
    }

    /**
     * When a memo was edited or restored, the result carries request code 107, the memo and the
     * receipt position, so the caller can update that list row. Otherwise the original launch
     * intent is returned as the result.
     */
    @Override
    public void onBackPressed() {
        if (mUpdatedMemo != null) {
            Intent intent=new Intent();
            intent.putExtra("REQUEST_CODE", 107);
            intent.putExtra("memoInfo", mUpdatedMemo);
            intent.putExtra("RECEIPT_POSITION", receiptPosition);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }

        finish();
        // Slide-out transition for closing this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {

        // Handles the header_right_txt id: it clears the application-wide VAT flag, closes any
        // open websocket, and runs the post-transaction navigation.
        if (v.getId() == R.id.header_right_txt) {
            FirstFuelApplication.getInstance().setVatReceiptAvailable(false);
            if (PetroWebSocketDataHolder.instance().getWebSocketManager() != null)
                PetroWebSocketDataHolder.instance().getWebSocketManager().closeWebSocket(false);
            navigateToMarkettingScreen();
        } else if (v.getId() == R.id.header_back_image_btn || v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (v.getId() == R.id.header_right_btn) {
            Utility.showCustomToastMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.feature_under_work));
        } else if (v.getId() == R.id.vat_receipt_status) {
            AnalyticsTracker.get().viewVATReceipt();
            Utility.applyBtnAnimation(this, mVatStatusTv);
            checkForStoragePermission();
        } else if (v.getId() == R.id.full_receipt_add_note) {
            // Only the first tap opens the note screen until onPause resets isClicked.
            if (!isClicked) {
                isClicked = true;
                launchAddNoteActivity();
            }
        }
    }

    /**
     * Order matters here. The layout is chosen first, and the guest-checkout flag must be read
     * before initView and getDataFromIntent use it. Views are bound before population writes to
     * them. Only Norway, Germany, Bene and Nectar UK set a layout here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utility.isProductTypeNorway()) {
            setContentView(R.layout.activity_full_receipt_lyt_r3);
        } else
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene())
                setContentView(R.layout.activity_full_receipt_with_reddem_points);
            else if(Utility.getNectarStatus() && Utility.isProductTypeUk())
                setContentView(R.layout.activity_full_receipt_details_layout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("From Guest Checkout Flow")) {
            mIsFromGCOFlow = bundle.getBoolean("From Guest Checkout Flow", false);
        }
        initView();
        getDataFromIntent();


        // On recreation, the memo layout is forced visible with the details link text, and the
        // saved memo is put back when one was stored.
        if (savedInstanceState != null) {
            mMemoLayout.setVisibility(View.VISIBLE);
            mAddNoteLink.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.details_btn2));
            if (savedInstanceState.get(NOTE_MEMO) != null) {
                mMemoTv.setText(savedInstanceState.get(NOTE_MEMO).toString());
            }
        }

        mDetailsLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Every inflated view name is passed to $InternalALPlugin.onCreateView before the default
     * inflation result is returned.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the double-tap guard, so the note link works again after the note screen returns.
        isClicked = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 re-runs the download once the first permission in the result is granted.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkForStoragePermission();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);


        // Runs after onCreate, so the restored memo is again the one sent back by onBackPressed
        // and passed to the note editor.
        mUpdatedMemo = savedInstanceState.getString(NOTE_MEMO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A manager is created and connected with the stored user id and token only when none
        // exists and PetroWebSocketDataHolder does not report the transaction as complete. Guest
        // checkout is passed through to the connection.
        if (PetroWebSocketDataHolder.instance().getWebSocketManager() == null && !PetroWebSocketDataHolder.instance().isTxComplete()) {
            PetroWebSocketDataHolder.instance().setWebSocketManager(new PetroWebSocketManager());
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            PetroWebSocketDataHolder.instance().getWebSocketManager().connectSocket(userId, authToken, this, mIsFromGCOFlow);
            PetroWebSocketDataHolder.instance().getWebSocketManager().setActivityListener(this);
        }

        // Re-registers this activity whenever a manager exists, including one created by another
        // screen, so receipt notifications reach this instance after each resume.
        if (PetroWebSocketDataHolder.instance().getWebSocketManager() != null)
            PetroWebSocketDataHolder.instance().getWebSocketManager().setActivityListener(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves only the session memo. A null memo is stored as null, and onCreate then skips
        // setting the text.
        savedInstanceState.putString(NOTE_MEMO, mUpdatedMemo);
    }


    @Override
    public void onWebSocketFailure(@Nullable JSONObject payload) {

    }

    @Override
    public void onWebSocketMessageReceived(@Nullable JSONObject headers, @Nullable JSONObject payload) {
        try {
            if (payload != null) {
                // getString throws JSONException when "status" is missing; the catch below logs
                // it. The comparison upper-cases with Locale.ROOT, so "receipt_available" also
                // matches regardless of device locale.
                String status = payload.getString("status");
                if (status.toUpperCase(Locale.ROOT).equals("RECEIPT_AVAILABLE")) {
                    PreferenceUtil.instance().saveStringParam("FUEL_STATUS", payload.getString("status").toUpperCase(Locale.ROOT));
                    // Once the receipt exists, the upper-cased status is saved under FUEL_STATUS,
                    // the socket is closed, and the VAT line switches to the clickable link.
                    PetroWebSocketDataHolder.instance().getWebSocketManager().closeWebSocket(false);
                    receiptAvailable(true);
                }
            }
        } catch (JSONException e) {
            AppLog.printLog("WebSocket Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

    }

    @Override
    public void onWebSocketOpen() {

    }

    @Override
    public void onWebSocketConnectionError() {

    }

    /**
     * Re-renders the VAT status line with the same three states as populateReceiptDataToUI. true
     * also raises the application-wide flag first; false leaves it untouched. Without a receipt,
     * nothing happens.
     */
    public void receiptAvailable(boolean webSocket) {
        if (mReceipt != null) {
            if (webSocket) {
                FirstFuelApplication.getInstance().setVatReceiptAvailable(true);
            }
            Typeface typeface = Typeface.createFromAsset(getAssets(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.FONT_BOLD));
            if (isZeroTransaction()) {
                mAddNoteLink.setVisibility(View.GONE);
                mVatStatusTv.setTypeface(typeface);
                $InternalALPlugin.setText(mVatStatusTv, R.string.na);
                mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));

            } else {
                if (mReceipt.isReceiptAvailable() || FirstFuelApplication.getInstance().isVatReceiptAvailable()) {
                    Typeface fontFace = Font.getTypefaceByValue(this, 11);
                    mVatStatusTv.setTypeface(fontFace);
                    // Font size and the extra-bold font are set after the first typeface, so the
                    // extra-bold asset is the one that stays on the link text.
                    mVatStatusTv.setTextSize(16.0F);
                    mVatStatusTv.setTypeface(Typeface.createFromAsset(getAssets(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.FONT_EXTRA_BOLD)));
                    $InternalALPlugin.setText(mVatStatusTv, R.string.msg_full_receipt_receipt_available_view);
                    mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));
                    mVatStatusTv.setOnClickListener(this);
                } else {
                    mVatStatusTv.setTypeface(typeface);
                    $InternalALPlugin.setText(mVatStatusTv, R.string.vat_pending);
                    mVatStatusTv.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));
                }
            }
        }

    }

}
