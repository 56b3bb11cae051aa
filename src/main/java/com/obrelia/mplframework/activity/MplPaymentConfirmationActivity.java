/*
 * Shows the transaction-complete screen for a finished fuel payment. onCreate picks a layout by
 * product type, reads the guest-checkout flag, binds views in initView, then parses the receipt
 * JSON extra and fills the views through updateReceiptUI and by splitting the total into whole and
 * fractional parts. handleDCLoyaltyUI, showClubCardUI, handleLoyaltyUI and checkCardStatus choose
 * the loyalty rows by product type and getNectarStatus(), and they all write the same view fields.
 * Buttons start other screens through launchers registered in onCreate. The Done path resets
 * PetroWebSocketDataHolder flags, then shows a Medallia survey with a timeout or calls
 * navigateToMarketingScreen.
 */
package com.obrelia.mplframework.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CRMmessageAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.ApiResponseStatus;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.enums.MedalliaParameters;
import com.obrelia.mplframework.events.PblSiteEvent;
import com.obrelia.mplframework.listeners.PetroWebSocketListeners;
import com.obrelia.mplframework.manager.PetroWebSocketManager;
import com.obrelia.mplframework.model.receipt.CardDetails;
import com.obrelia.mplframework.model.receipt.Receipt;
import com.obrelia.mplframework.network.manager.mobileevent.MobileEventsNetworkManager;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.MedalliaUtils;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.google.gson.Gson;
import com.medallia.digital.mobilesdk.MDCallback;
import com.medallia.digital.mobilesdk.MDCustomInterceptListener;
import com.medallia.digital.mobilesdk.MDCustomInterceptListenerData;
import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDFormListener;
import com.medallia.digital.mobilesdk.MDFormListenerData;
import com.medallia.digital.mobilesdk.MDInterceptActionType;
import com.medallia.digital.mobilesdk.MDInterceptListener;
import com.medallia.digital.mobilesdk.MDInterceptListenerData;
import com.medallia.digital.mobilesdk.MedalliaDigital;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick handles every button by switching on the view id. As a PetroWebSocketListeners, the
 * activity receives fuel status messages from the websocket manager; onResume registers it as the
 * manager's activity listener.
 */
public class MplPaymentConfirmationActivity extends MplCoreActivity implements View.OnClickListener, PetroWebSocketListeners {

    private MplTextView mFuelingProductTv;
    private TextView mFuel;
    private MplTextView mHeaderText;
    private TextView mTextViewRegularUnLeadPoints;
    private RelativeLayout mRegularUnleadedLayout;
    private RelativeLayout mInStoreLayout;
    private TextView mTextViewInStoreTiTle;
    private TextView mTextViewInStore;
    /**
     * Parsed in onCreate from the "receipt" extra. It stays null when the extra is absent or does
     * not parse, and then updateReceiptUI and the amount split are skipped. Many later methods and
     * launcher callbacks read it.
     */
    private Receipt mReceipt;
    /**
     * Raw receipt JSON, kept so the full receipt screen can be given the same string that was
     * parsed into mReceipt.
     */
    private String mReceiptData;
    private MplTextView mAddClubCard;
    private RecyclerView mMultipleCRMListView;
    /**
     * Filled from the "memoInfo" result of the full receipt screen and sent back as an extra the
     * next time that screen opens, so a note edited there survives reopening while this activity
     * lives.
     */
    private String mUpdatedMemo;
    /**
     * Read from the "From Guest Checkout Flow" extra before initView runs, because initView,
     * initAnimationUI and updateReceiptUI all branch on it. When true, the code skips the
     * animation and most loyalty handling, and Done goes to MplGCOSendReceiptActivity.
     */
    private boolean mIsFromGCOFlow;
    private TextView mHeaderDoneButton;
    /**
     * Copied from the receipt after updateReceiptUI. When true, onCreate hides the drive text and
     * fuel row, Done skips the Medallia survey, and navigateToMarketingScreen goes straight to the
     * dashboard.
     */
    private boolean mIsZeroTransaction;
    private View mPaymentConfirmationView;
    private TextView mClubCardText;
    private TextView mAddNectarTv;
    /**
     * Forwarded as the "globalTransactionId" extra to the full receipt and guest send-receipt
     * screens when the intent supplied one.
     */
    private String mGlobalTxnId;
    /**
     * Whole-part and fractional-part views of the total. Each part appears twice, once in the
     * summary and once in the paid row, and onCreate fills both from the same split of
     * getTotalTransactionAmount().
     */
    private TextView poundValueTv, poundValueTvPaid, siteNameTv, mFuelQuantityTv;
    private TextView clubCardPointsTv, pennyValueTv, pennyValueTvPaid, mPoundSymbol, mPoundSymbolPaid;
    /**
     * All five launchers are registered in onCreate. The Activity Result API requires registration
     * before the activity reaches STARTED, so these calls cannot be moved into click handlers.
     */
    private ActivityResultLauncher<Intent> addNoteActivityResultLauncher;
    private ActivityResultLauncher<Intent> addTrumfActivityResultLauncher;
    private ActivityResultLauncher<Intent> addNectarCardActivityResultLauncher;
    private ActivityResultLauncher<Intent> addClubCardActivityResultLauncher;
    private ActivityResultLauncher<Intent> loginLoyaltyActivityResultLauncher;
    /**
     * Bound twice in initView to the same id; a successful add through the mNectarLyt row makes it
     * visible.
     */
    private View mLoyaltyType2Divider;
    private RelativeLayout mNectarLyt, mLoyaltyDetailsLyt;
    private TextView mNectarPointsTv;
    private TextView mNectarNameTv, loyaltyIssueText;
    private TextView mNectarCardDescWithLink;
    /**
     * initView binds clubCardMessageTv for Germany, Bene, Norway or nectar-status UK, and
     * mClubCardText otherwise. Both point at the same view id, so on any one path only one of the
     * two fields is non-null.
     */
    private TextView clubCardMessageTv, mNectarMessageTv, mAddLoyaltyTv;
    private RelativeLayout mPointsUsedLyt;
    /**
     * From the "IS_FROM_PAYINSIDE" extra. When true, loyalty messages are parsed as HTML and the
     * fuel quantity line shows only units and unit description, without the price.
     */
    private boolean isFromPayInside;
    private ScrollView mScrollView;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so the posted runnable runs on the UI thread where it may touch dialogs and start
     * activities.
     */
    private final android.os.Handler handler = new android.os.Handler();

    /**
     * Posted by displayMedallia with the configured progressBarInterval delay as a fallback when
     * no survey appears in time.
     */
    private final Runnable runnable = this::navigateToNextScreenAfterMedalliaTimeout;

    /**
     * Fills the redeemed-loyalty row for Germany and for UK with getNectarStatus() set. The first
     * branch handles a redemption outside the nectar-status UK case, the second handles a
     * redemption with a verified card on the nectar-status or UK path, and the last hides the
     * points-used row. updateReceiptUI runs this once early and again near its end, and a
     * successful loyalty login runs it again.
     */
    @SuppressLint("SetTextI18n")
    private void handleDCLoyaltyUI(Receipt pReceipt) {
        // Any other product type leaves every view untouched, so earlier visibility settings stay
        // as they were.
        if (Utility.isProductTypeGermany() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            // Inside the outer guard, this holds unless the nectar-status UK pair is true, which
            // leaves the Germany case. There the add-loyalty link shows only while
            // FirstFuelApplication reports no loyalty card added.
            if (!Utility.getNectarStatus() || !Utility.isProductTypeUk()) {
                if (FirstFuelApplication.getInstance().isLoyaltyCardAdded()) {
                    mAddLoyaltyTv.setVisibility(View.GONE);
                } else {
                    mAddLoyaltyTv.setVisibility(View.VISIBLE);
                }
            }
            // A non-null getReddemLoyalty() means points were redeemed on this transaction. The
            // branch then swaps the add link for the points-used row with the reward icon.
            if ((pReceipt != null) && (pReceipt.getReddemLoyalty() != null) && (!Utility.getNectarStatus() || !Utility.isProductTypeUk())) {
                mAddLoyaltyTv.setVisibility(View.GONE);
                mPointsUsedLyt.setVisibility(View.VISIBLE);
                TextView tv = findViewById(R.id.loyality_title);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reward_icon, 0, 0, 0);
                MplTextView pointstv = findViewById(R.id.loyality_points);
                TextView amounttv = findViewById(R.id.loyality_amount);
                if (pReceipt.getReddemLoyalty().getAmount() != null) {
                    // The amount is shown with a comma decimal and the currency after it. For
                    // example, "12.50" with currency C becomes the minus separator, a space,
                    // "12,50", a space and C.
                    amounttv.setText(AppConstants.MINUS_SEPERATOR + " " + pReceipt.getReddemLoyalty().getAmount().replace(".", ",") + " " + pReceipt.getCurrency());
                }

                // Reward points pass through Utility.convertToThousand before the redeem suffix
                // string is added. When the points value is null, no points text is set and
                // loyaltyIssueText is shown instead.
                if (pReceipt.getReddemLoyalty().getRewardPoints() != null) {
                    pointstv.setText(AppConstants.MINUS_SEPERATOR + " " + Utility.convertToThousand(pReceipt.getReddemLoyalty().getRewardPoints()) + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                } else {
                    loyaltyIssueText.setVisibility(View.VISIBLE);
                }
            } else if ((pReceipt != null) && (pReceipt.getReddemLoyalty() != null) && (Utility.getNectarStatus() || Utility.isProductTypeUk()) && FirstFuelApplication.getInstance().isCardVerified()) {
                mAddLoyaltyTv.setVisibility(View.GONE);
                // The row appears only when the receipt says a redemption was available, even
                // though a redemption object exists.
                mPointsUsedLyt.setVisibility(pReceipt.getRedemptionAvailable() ? View.VISIBLE : View.GONE);
                clubCardMessageTv.setVisibility(View.VISIBLE);
                // On this path initView bound mFuelingProductTv to loyality_title, so this sets
                // the title text of the same view that gets the reward icon just below.
                mFuelingProductTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.loyalty_discount));
                TextView tv = findViewById(R.id.loyality_title);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reward_icon, 0, 0, 0);
                MplTextView pointstv = findViewById(R.id.loyality_points);
                TextView amounttv = findViewById(R.id.loyality_amount);
                // With an amount present, the issue text is hidden. Without one, it shows only
                // when a card is both added and verified.
                if (pReceipt.getReddemLoyalty().getAmount() != null) {
                    loyaltyIssueText.setVisibility(View.GONE);
                    // A null discount shows the currency followed by "0.00". Otherwise the amount
                    // is shown with a dot decimal, so "1,20" with currency C becomes the minus
                    // separator, C, then "1.20".
                    if (pReceipt.getReddemLoyalty().getDiscount() == null) {
                        amounttv.setText(pReceipt.getCurrency() + "0.00");
                    } else {
                        amounttv.setText(AppConstants.MINUS_SEPERATOR + pReceipt.getCurrency() + pReceipt.getReddemLoyalty().getAmount().replace(",", "."));
                    }
                } else if (FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified()) {
                    loyaltyIssueText.setVisibility(View.VISIBLE);
                } else {
                    loyaltyIssueText.setVisibility(View.GONE);
                }
                // The points line holds the discount value followed by the per-unit suffix string.
                // With no discount, it is set to an empty string, which clears any text from a
                // previous run of this method.
                if (pReceipt.getReddemLoyalty() != null) {
                    String val = "";
                    if (pReceipt.getReddemLoyalty().getDiscount() != null) {
                        String mtc = pReceipt.getReddemLoyalty().getDiscount();
                        val = mtc + $InternalALPlugin.getStringNoDefaultValue(this, R.string.paise_per);
                    }

                    pointstv.setText(val);
                } else {
                    pointstv.setText("");
                    if (FirstFuelApplication.getInstance().isNectarCardAdded() && FirstFuelApplication.getInstance().isCardVerified())
                        loyaltyIssueText.setVisibility(View.VISIBLE);
                    else
                        loyaltyIssueText.setVisibility(View.GONE);
                }
            } else {
                // Only non-UK products get the add-loyalty link here, visible while no loyalty
                // card is added. Either way the points-used row is hidden.
                if (!Utility.isProductTypeUk()) {
                    mAddLoyaltyTv.setVisibility(FirstFuelApplication.getInstance().isLoyaltyCardAdded() ? View.GONE : View.VISIBLE);
                }
                mPointsUsedLyt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Link span whose drawing keeps the link color but turns the underline off. The empty onClick
     * is a placeholder: removeUnderlineOfHyperlink supplies the real click action through an
     * anonymous subclass.
     */
    private class NonUnderlinedClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {

        }

        /**
         * linkColor is the TextView's link text color, so the span matches other links in the
         * theme.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Used to remove the underline of hyperlink from txt nectar_copy_txt2
     *
     * @param prefixText plain txt
     * @param linkText   text to be hyperlinked and underlined
     * @param textView   TextView to set the text
     */
    private void removeUnderlineOfHyperlink(String prefixText, String linkText, TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefixText);
        ssb.append(linkText);
        // The span covers only the link text, from prefix length to prefix plus link length. With
        // a 4-character prefix and a 5-character link, it covers [4, 9). EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the span.
        ssb.setSpan(new NonUnderlinedClickableSpan() {
            @Override
            public void onClick(View v) {
                try {
                    // Loyalty state 2 or 3 selects the first registration page and any other state
                    // selects the second, which is then opened with ACTION_VIEW.
                    String url = FirstFuelApplication.getInstance().getLoyaltyState() == 2 || FirstFuelApplication.getInstance().getLoyaltyState() == 3 ? "https://www.nectar.com/register/consumer/enrol.htm" : "https://secure.tesco.com/account/en-GB/register-clubcard";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    if (Utility.isActivityNotFinishing(MplPaymentConfirmationActivity.this)) {
                        Toast.makeText(MplPaymentConfirmationActivity.this, "No web browser application to handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
                    }
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), anfe);
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }

        }, prefixText.length(), prefixText.length() + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText copies the SpannableStringBuilder into the view, so the span travels with the
        // text.
        textView.setText(ssb);
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the link
        // would draw but never respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Chooses which loyalty row to fill, the mNectarLyt row, the club card row, or both, from the
     * receipt's program name, product type and the Utility state checks. It then passes that row's
     * views to handleLoyaltyUI, with nectarFlow true for the mNectarLyt row.
     */
    private void showClubCardUI() {
        // A non-empty program name means the backend named a loyalty program. The empty case uses
        // the state checks and the receipt's isNectarAdded flag instead.
        if (!TextUtils.isEmpty(mReceipt.getLoyaltyProgramName())) {
            if (Utility.isState3()) {
                mLoyaltyDetailsLyt.setVisibility(View.GONE);
                mPaymentConfirmationView.setVisibility(View.GONE);
                if (mClubCardText != null)
                    mClubCardText.setVisibility(View.GONE);
            }
            // getNectarStatus(), a UK product, or a program name equal to "Nectar_card" in any
            // letter case selects the mNectarLyt row; other named programs use the club card row,
            // and only outside state 3.
            if ((Utility.getNectarStatus() || Utility.isProductTypeUk()) || mReceipt.getLoyaltyProgramName().equalsIgnoreCase("Nectar_card")) {
                mNectarLyt.setVisibility(View.VISIBLE);
                if (!Utility.getNectarStatus())
                    mLoyaltyType2Divider.setVisibility(View.VISIBLE);

                // Replaces the receipt's program name with a fixed display label before showing
                // it. The non-loyalty-product check in updateReceiptUI runs after this and tests
                // for both the raw name and this label.
                mReceipt.setLoyaltyProgramName("Esso Nectar Card");
                mNectarNameTv.setText(mReceipt.getLoyaltyProgramName());

                handleLoyaltyUI(mReceipt, mNectarPointsTv, mAddNectarTv, mNectarMessageTv, true, mReceipt.isLoyaltyAdded());

            } else {
                if (!Utility.isState3()) {
                    mPaymentConfirmationView.setVisibility(View.VISIBLE);
                    handleLoyaltyUI(mReceipt, clubCardPointsTv, mAddClubCard, mClubCardText, false, mReceipt.isLoyaltyAdded());
                }
            }
        } else {
            // With no program name, state 3 outside Bene shows the mNectarLyt row keyed on
            // isNectarAdded, and state 2 shows the club card row as well.
            if (Utility.isState3() && !Utility.isProductTypeBene()) {
                mLoyaltyDetailsLyt.setVisibility(View.GONE);
                mPaymentConfirmationView.setVisibility(View.GONE);
                if (mClubCardText != null)
                    mClubCardText.setVisibility(View.GONE);
                mNectarLyt.setVisibility(View.VISIBLE);
                if (mLoyaltyType2Divider != null && !Utility.getNectarStatus())
                    mLoyaltyType2Divider.setVisibility(View.VISIBLE);
                handleLoyaltyUI(mReceipt, mNectarPointsTv, mAddNectarTv, mNectarMessageTv, true, mReceipt.isNectarAdded());
            } else if (Utility.isState2()) {
                mPaymentConfirmationView.setVisibility(View.VISIBLE);
                if (mReceipt.isNectarAdded())
                    handleLoyaltyUI(mReceipt, mNectarPointsTv, mAddNectarTv, mNectarMessageTv, true, mReceipt.isNectarAdded());
                handleLoyaltyUI(mReceipt, clubCardPointsTv, mAddClubCard, mClubCardText, false, mReceipt.isLoyaltyAdded());
            }
        }
    }

    /**
     * @param mReceipt         receipt of the completed transaction
     * @param catTxt           text view showing the loyalty points
     * @param noAddedTxt       text view shown when no loyalty card is added
     * @param msTv             text view for the loyalty message
     * @param nectarFlow       true if nectar flow and vice verse
     * @param isLoyaltyAddedTO To check the condition if loyalty points are added
     */
    @SuppressLint("SetTextI18n")
    private void handleLoyaltyUI(Receipt mReceipt, TextView catTxt, TextView noAddedTxt, TextView msTv, boolean nectarFlow, boolean isLoyaltyAddedTO) {

        // Three steps: pick the description and verification text under the row, fill the points
        // text, then show CRM messages. This branch covers a nectarFlow row on UK where neither
        // the argument flag nor the receipt shows a loyalty card, and the loyalty message is
        // empty.
        if (nectarFlow && !isLoyaltyAddedTO && Utility.isProductTypeUk() && (mReceipt.getLoyaltyMessage().isEmpty() && !mReceipt.isLoyaltyAdded())) {
            // With getNectarStatus() the description shows a verify prompt for an added but
            // unverified card and hides for a verified one. Without it, handleNectarCardCaption
            // writes the tappable "here" caption.
            if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                mNectarCardDescWithLink.setVisibility(View.VISIBLE);
                if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                    if (FirstFuelApplication.getInstance().isNectarCardAdded()) {
                        if (!FirstFuelApplication.getInstance().isCardVerified()) {
                            clubCardMessageTv.setVisibility(View.VISIBLE);
                            mNectarCardDescWithLink.setText($InternalALPlugin.getStringNoDefaultValue(MplPaymentConfirmationActivity.this, R.string.complete_verifycrd_subtitle));
                        } else {
                            mNectarCardDescWithLink.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                handleNectarCardCaption();
                mNectarCardDescWithLink.setVisibility(View.VISIBLE);
            }
        } else {
            // When the first branch does not apply, the same verification handling runs for
            // nectar-status UK, and every other case hides the description.
            if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                mNectarCardDescWithLink.setVisibility(View.VISIBLE);
                if (FirstFuelApplication.getInstance().isNectarCardAdded()) {
                    if (!FirstFuelApplication.getInstance().isCardVerified()) {
                        clubCardMessageTv.setVisibility(View.VISIBLE);
                        mNectarCardDescWithLink.setText($InternalALPlugin.getStringNoDefaultValue(MplPaymentConfirmationActivity.this, R.string.complete_verifycrd_subtitle));
                    } else {
                        mNectarCardDescWithLink.setVisibility(View.GONE);
                    }
                }
            } else {
                mNectarCardDescWithLink.setVisibility(View.GONE);
            }
        }
        // No loyalty added and no card alias: hide the points text, show the details layout only
        // for the club card row in state 1 or 2, and show the add link for the state 1 club card
        // row or the state 3 nectarFlow row.
        if (!isLoyaltyAddedTO && (mReceipt.getLoyaltyAlias() == null || mReceipt.getLoyaltyAlias().isEmpty())) {
            // nectarFlow == false is needed because the details layout belongs to the club card
            // row. A nectarFlow call hides it even in states 1 and 2.
            mLoyaltyDetailsLyt.setVisibility(nectarFlow == false && (Utility.isState2() || Utility.isState1()) ? View.VISIBLE : View.GONE);
            catTxt.setVisibility(View.GONE);
            if (!mReceipt.isLoyaltyAdded()) {
                // && binds tighter than ||, so this reads as (state 1 and club card row) or (state
                // 3 and nectarFlow row).
                if ((Utility.isState1()) && !nectarFlow || (Utility.isState3()) && nectarFlow) {
                    noAddedTxt.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLoyaltyDetailsLyt.setVisibility(nectarFlow == false && (Utility.isState2() || Utility.isState1()) ? View.VISIBLE : View.GONE);
            // A non-empty unit description gives "points unitDesc". Otherwise points "1" gives "1
            // point" and "25" gives "25 points". Empty points with an empty description leave the
            // text unchanged, and any exception here is swallowed.
            if (mReceipt.getLoyaltyPoints() != null) {
                try {
                    if (!mReceipt.getLoyaltyPointUnitDesc().isEmpty())
                        catTxt.setText(mReceipt.getLoyaltyPoints() + " " + mReceipt.getLoyaltyPointUnitDesc());
                    else if (!mReceipt.getLoyaltyPoints().isEmpty()) {
                        // The singular form is chosen by a case-insensitive string match on "1",
                        // so "01" still gets "points".
                        if (mReceipt.getLoyaltyPoints().equalsIgnoreCase("1"))
                            catTxt.setText(mReceipt.getLoyaltyPoints() + " point");
                        else
                            catTxt.setText(mReceipt.getLoyaltyPoints() + " points");
                    }
                } catch (Exception e) {

                }

            } else if ((Utility.isState1() && !nectarFlow) || (Utility.isState3() && nectarFlow)) {
                catTxt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.vat_pending));
                catTxt.setTypeface(null, Typeface.NORMAL);
            }
        }
        // CRM messages go to msTv or the list only when getNectarStatus() is false; with it set,
        // updateReceiptUI shows the loyalty message in clubCardMessageTv instead.
        if (!Utility.getNectarStatus())
            displayUIForCRMMessages(mReceipt.getLoyaltyMessage(), msTv);
    }

    /**
     * The link text starts with a space, so the space sits inside the span. It takes the link
     * color but, as with the rest of the span, no underline.
     */
    private void handleNectarCardCaption() {
        String prefix = $InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_add_desc_txt3);
        String linkText = " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_here_txt);
        removeUnderlineOfHyperlink(prefix, linkText, mNectarCardDescWithLink);
    }

    /**
     * Fills every receipt view in one pass inside a catch-all. An exception logs and skips all
     * later steps, so the order matters: site name, fuel row, redemption, points and club card,
     * Norway handleTrumfUI, redemption overrides, loyalty message and payment label, in-store
     * item, fuel row again, quantity, add-loyalty visibility, declined notice, zero-redemption
     * hiding.
     */
    @SuppressLint("SetTextI18n")
    private void updateReceiptUI(Receipt mReceipt) {
        try {

            // A null site name leaves the layout's default text in place.
            if (mReceipt.getSiteName() != null) {
                siteNameTv.setText(mReceipt.getSiteName());
            }

            // No fuel product and no fuel total. Norway, or UK without getNectarStatus(), shows
            // the fuel units formatted with ####0.00 followed by the unit measurement, in bold,
            // and hides the paid divider.
            if (TextUtils.isEmpty(mReceipt.getFuelProductInfo()) && TextUtils.isEmpty(mReceipt.getFuelTotalAmount())) {
                if (Utility.isProductTypeNorway() || (Utility.isProductTypeUk() && !(Utility.getNectarStatus() && Utility.isProductTypeUk()))) {
                    findViewById(R.id.paid_divider).setVisibility(View.GONE);
                    String quantityValue =  Utility.formatDecimal(mReceipt.getFuelUnits(), "####0.00") + " " + mReceipt.getFuelUnitMeasurement();
                    mTextViewRegularUnLeadPoints.setText(quantityValue);
                    mTextViewRegularUnLeadPoints.setTypeface(mTextViewRegularUnLeadPoints.getTypeface(), Typeface.BOLD);
                } else if ((Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                    String replacedText = mReceipt.getTotalTransactionAmount().replace(",", ".");
                    String amtTotal = mReceipt.getCurrency() + replacedText;
                    mTextViewRegularUnLeadPoints.setText(amtTotal);

                }
            } else {
                // With fuel data present, the row first gets "total currency", such as "45.10 C",
                // and the branches below may replace that text with the product-specific form.
                findViewById(R.id.regular_unleaded_view).setVisibility(View.GONE);
                mRegularUnleadedLayout.setVisibility(View.VISIBLE);
                mFuel.setText(mReceipt.getFuelProductInfo());
                mTextViewRegularUnLeadPoints.setText(String.format("%s %s", mReceipt.getFuelTotalAmount(), mReceipt.getCurrency()));
                if (Utility.isProductTypeNorway() || (Utility.isProductTypeUk() && !(Utility.getNectarStatus() || Utility.isProductTypeUk()))) {
                    findViewById(R.id.paid_divider).setVisibility(View.GONE);
                    mTextViewRegularUnLeadPoints.setText(Utility.formatDecimal(mReceipt.getFuelUnits(), "####0.00") + " " + mReceipt.getFuelUnitMeasurement());
                } else if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                    String replacedText = mReceipt.getTotalTransactionAmount().replace(",", ".");
                    String amtTotal = mReceipt.getCurrency() + replacedText;
                    mTextViewRegularUnLeadPoints.setText(amtTotal);
                }
            }

            // Runs again near the end of this method, so its visibility choices for the add link
            // and points-used row take effect after the steps in between.
            if (!mIsFromGCOFlow)
                handleDCLoyaltyUI(mReceipt);

            // Germany and Norway show "points unitDesc" when both the receipt and the app report a
            // loyalty card. Null points show the pending string, and no card shows the add
            // prompts.
            if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
                if (mReceipt.isLoyaltyAdded() && FirstFuelApplication.getInstance().isLoyaltyCardAdded()) {
                    if (mReceipt.getLoyaltyPoints() != null) {
                        try {
                            clubCardPointsTv.setText(mReceipt.getLoyaltyPoints() + " " + mReceipt.getLoyaltyPointUnitDesc());
                        } catch (NumberFormatException e) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                                    AppLog.getLineNumber(), e);
                        }
                    } else {
                        mLoyaltyDetailsLyt.setVisibility(View.GONE);
                        clubCardPointsTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.vat_pending));
                        clubCardPointsTv.setTypeface(null, Typeface.NORMAL);
                    }
                } else {
                    clubCardPointsTv.setVisibility(View.GONE);
                    mAddClubCard.setVisibility(View.VISIBLE);
                    mAddLoyaltyTv.setVisibility(View.VISIBLE);
                }
            } else if (!mIsFromGCOFlow) {
                if (mReceipt.isLoyaltyAdded()) {
                    if (mReceipt.getLoyaltyPoints() != null) {
                        try {
                            if (mLoyaltyDetailsLyt != null) {
                                mLoyaltyDetailsLyt.setVisibility(View.GONE);
                            }
                            showClubCardUI();
                        } catch (NumberFormatException e) {
                            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                                    AppLog.getLineNumber(), e);
                        }
                    } else {
                        clubCardPointsTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.vat_pending));
                        clubCardPointsTv.setTypeface(null, Typeface.NORMAL);

                    }
                } else {
                    clubCardPointsTv.setVisibility(View.GONE);
                    mAddClubCard.setVisibility(View.VISIBLE);
                    showClubCardUI();
                }
            }

            // Norway swaps the generic loyalty caption for its own text, sets the left margins of
            // the divider and caption through Utility.setMarginLeftView, and lets handleTrumfUI
            // set the button and message.
            if (Utility.isProductTypeNorway()) {
                findViewById(R.id.trans_trumf_txt).setVisibility(View.VISIBLE);
                findViewById(R.id.loyalty_txt).setVisibility(View.GONE);
                mPaymentConfirmationView.setVisibility(View.VISIBLE);
                Utility.setMarginLeftView(findViewById(R.id.loyality_card_divider), 1);
                Utility.setMarginLeftView(findViewById(R.id.trans_trumf_txt), 10);

                handleTrumfUI(mReceipt);
            }
            // Bene and Germany show the redeemed amount with a comma decimal and a trailing
            // currency, with no space after the minus separator, unlike handleDCLoyaltyUI.
            if ((Utility.isProductTypeBene() || Utility.isProductTypeGermany()) && mReceipt.getReddemLoyalty() != null) {
                mLoyaltyDetailsLyt.setVisibility(View.GONE);
                MplTextView amounttv = findViewById(R.id.loyality_amount);
                MplTextView pointstv = findViewById(R.id.loyality_points);
                if (mReceipt.getReddemLoyalty().getAmount() != null) {
                    amounttv.setText(AppConstants.MINUS_SEPERATOR + mReceipt.getReddemLoyalty().getAmount().replace(".", ",") + " " + mReceipt.getCurrency());
                }

                if (mReceipt.getReddemLoyalty().getRewardPoints() != null) {
                    pointstv.setText(AppConstants.MINUS_SEPERATOR + Utility.convertToThousand(mReceipt.getReddemLoyalty().getRewardPoints()) + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                }

            }
            // Hides the points-used row when the redeemed amount is a zero spelling. The same call
            // is repeated at the end because handleDCLoyaltyUI runs in between and can make the
            // row visible again.
            if (mReceipt.getReddemLoyalty() != null) {
                hideVisibilityOfLoyaltyPoints(mReceipt);
            }

            // Norway redemption: the amount is the currency code, then the comma-decimal amount,
            // then the receipt currency. The payment label is then set from the card list.
            if (!mIsFromGCOFlow && Utility.isProductTypeNorway() && mReceipt.getReddemLoyalty() != null) {
                mLoyaltyDetailsLyt.setVisibility(View.GONE);
                mPointsUsedLyt.setVisibility(View.VISIBLE);
                MplTextView amounttv = findViewById(R.id.loyality_amount);
                MplTextView pointstv = findViewById(R.id.loyality_points);
                if (mReceipt.getReddemLoyalty().getAmount() != null) {
                    amounttv.setText(AppConstants.MINUS_SEPERATOR + mReceipt.getReddemLoyalty().getCurrencyCode() + mReceipt.getReddemLoyalty().getAmount().replace(".", ",") + mReceipt.getCurrency());
                }

                if (mReceipt.getReddemLoyalty().getRewardPoints() != null) {
                    pointstv.setText(AppConstants.MINUS_SEPERATOR + Utility.convertToThousand(mReceipt.getReddemLoyalty().getRewardPoints()) + $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_reward_value));
                }

                MplTextView ptv = findViewById(R.id.total_points);
                List<CardDetails> c = mReceipt.getCardDetails();
                // Each pass overwrites the label, so the last card wins, for example "VISA
                // ****1234" when that card is last. A null list skips the loop.
                for (int i = 0; c != null && i < c.size(); i++) {
                    ptv.setText(c.get(i).getCardType() + " ****" + c.get(i).getCardAlias());
                }
            }


            // For Germany, Bene, Norway and nectar-status UK, the loyalty message replaces every
            // "|" with the newline constant and is parsed as HTML when isFromPayInside is set.
            if (!mIsFromGCOFlow) {
                if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.isProductTypeNorway() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                    if (!TextUtils.isEmpty(mReceipt.getLoyaltyMessage())) {
                        clubCardMessageTv.setVisibility(View.VISIBLE);
                        if (isFromPayInside)
                            clubCardMessageTv.setText(HtmlCompat.fromHtml(mReceipt.getLoyaltyMessage().replace("|", AppConstants.NEWLINE_STRING), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        else
                            clubCardMessageTv.setText(mReceipt.getLoyaltyMessage().replace("|", AppConstants.NEWLINE_STRING));
                    }

                    // The payment label is built per card with rules applied in order, and each
                    // match overwrites the text. For each card the last matching rule wins, and
                    // the last card in the list has the final say.
                    if (mReceipt.getCardDetails() != null) {

                        MplTextView ptv = findViewById(R.id.total_points);
                        List<CardDetails> c = mReceipt.getCardDetails();
                        for (CardDetails cardDetails : c) {
                            if (cardDetails.getAccountType() != null && cardDetails.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                                ptv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.google_pay_text));
                            }
                            if (cardDetails.getAccountType() != null && cardDetails.getAccountType().equalsIgnoreCase("GIROPAY")) {
                                ptv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.giro_pay_text));
                            }
                            // CardType.AMEX is compared by enum name, ignoring case, and replaced
                            // by the header string; any other card type is shown as it is.
                            if (cardDetails.getAccountType() != null && !cardDetails.getAccountType().equalsIgnoreCase("PAYPAL") && !cardDetails.getAccountType().equalsIgnoreCase("GIROPAY")) {
                                if (CardType.AMEX.name().equalsIgnoreCase(cardDetails.getCardType())) {
                                    ptv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.american_exp_header_text));
                                } else {
                                    ptv.setText(cardDetails.getCardType());
                                }
                            }

                            // The two local-payment account types override the label only when
                            // Config.isLocalPaymentMethodSupported() is true.
                            if (Config.isLocalPaymentMethodSupported() && (cardDetails.getAccountType() != null && cardDetails.getAccountType().equalsIgnoreCase("BANCONTACT"))) {
                                ptv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_bancontact));
                            }
                            if (Config.isLocalPaymentMethodSupported() && (cardDetails.getAccountType() != null && cardDetails.getAccountType().equalsIgnoreCase("IDEAL"))) {
                                ptv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.ct_ideal));
                            }
                        }
                    }
                } else {
                    // Other products outside the guest flow update mClubCardText with the loyalty
                    // message, but only for a loyalty-added receipt whose program is neither the
                    // raw name nor the display label set by showClubCardUI.
                    if (!TextUtils.isEmpty(mReceipt.getLoyaltyMessage()) && !mReceipt.getLoyaltyProgramName().equalsIgnoreCase("Nectar_card") && (mReceipt.getLoyaltyProgramName().equalsIgnoreCase("Esso Nectar Card")) == false && mReceipt.isLoyaltyAdded()) {
                        mClubCardText.setVisibility(View.GONE);
                        if (isFromPayInside)
                            mClubCardText.setText(HtmlCompat.fromHtml(mReceipt.getLoyaltyMessage().replace("|", AppConstants.NEWLINE_STRING), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        else
                            mClubCardText.setText(mReceipt.getLoyaltyMessage().replace("|", AppConstants.NEWLINE_STRING));
                    }
                }
            } else if (mReceipt.getCardDetails() != null) {
                MplTextView ptv = findViewById(R.id.total_points);
                List<CardDetails> c = mReceipt.getCardDetails();
                for (int i = 0; i < c.size(); i++) {
                    if (c.get(i).getCardType() != null) {
                        if (CardType.AMEX.name().equalsIgnoreCase(c.get(i).getCardType())) {
                            ptv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.american_exp_header_text));
                        } else {
                            ptv.setText(c.get(i).getCardType());
                        }
                    }
                }
            }
            // Germany and Bene keep their product title; other types show the fuel product info
            // when it is non-empty.
            if (!(Utility.isProductTypeGermany() || Utility.isProductTypeBene())) {
                if (!TextUtils.isEmpty(mReceipt.getFuelProductInfo())) {
                    mFuelingProductTv.setText(mReceipt.getFuelProductInfo());
                }
            }

            // A null in-store object hides the row. A non-null one with an empty description
            // leaves the row's visibility as it was. The amount is shown after the currency symbol
            // string and a space.
            if (mReceipt.getInsideStore() != null) {
                if (mReceipt.getInsideStore().getProductDescription() != null && !mReceipt.getInsideStore().getProductDescription().equalsIgnoreCase("")) {
                    mInStoreLayout.setVisibility(View.VISIBLE);
                    if (mReceipt.getInsideStore().getTotalAmount() != null && !mReceipt.getInsideStore().getTotalAmount().equalsIgnoreCase("")) {
                        mTextViewInStore.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.currency_symbol) + " " + mReceipt.getInsideStore().getTotalAmount());
                    }
                    mTextViewInStoreTiTle.setText(mReceipt.getInsideStore().getProductDescription());
                }
            } else {
                mInStoreLayout.setVisibility(View.GONE);
            }


            // Second pass over the fuel row. Empty fuel data hides it; otherwise Norway shows
            // quantity, nectar-status or UK shows currency then total, and the rest show "total
            // currency".
            if (TextUtils.isEmpty(mReceipt.getFuelProductInfo()) && TextUtils.isEmpty(mReceipt.getFuelTotalAmount())) {
                findViewById(R.id.regular_unleaded_view).setVisibility(View.GONE);
                mRegularUnleadedLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.regular_unleaded_view).setVisibility(View.GONE);
                mRegularUnleadedLayout.setVisibility(View.VISIBLE);
                mFuel.setText(mReceipt.getFuelProductInfo());
                if (Utility.isProductTypeNorway() || (Utility.isProductTypeUk() && !(Utility.getNectarStatus() || Utility.isProductTypeUk()))) {
                    mTextViewRegularUnLeadPoints.setText(Utility.formatDecimal(mReceipt.getFuelUnits(), "####0.00") + " " + mReceipt.getFuelUnitMeasurement());
                    mTextViewRegularUnLeadPoints.setTypeface(mTextViewRegularUnLeadPoints.getTypeface(), Typeface.BOLD);
                } else if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                    mTextViewRegularUnLeadPoints.setText(mReceipt.getCurrency() + mReceipt.getFuelTotalAmount());
                } else {
                    mTextViewRegularUnLeadPoints.setText(String.format("%s %s", mReceipt.getFuelTotalAmount(), mReceipt.getCurrency()));
                }
            }

            // Repeats handleDCLoyaltyUI so it has the final say over mAddLoyaltyTv and
            // mPointsUsedLyt after the product blocks above changed them.
            if (!mIsFromGCOFlow) {
                handleDCLoyaltyUI(mReceipt);

            }

            // settingUpFuelQuantityDetails writes the "units - price" line for the four product
            // types; others keep the layout's text.
            settingUpFuelQuantityDetails(mReceipt);
            // Germany without a loyalty card shows the add link and hides the details. Products
            // other than nectar-status UK and Bene hide the link and show the details, except
            // Germany.
            if (Utility.isProductTypeGermany() && !FirstFuelApplication.getInstance().isLoyaltyCardAdded()) {
                mAddLoyaltyTv.setVisibility(View.VISIBLE);
                mLoyaltyDetailsLyt.setVisibility(View.GONE);
            } else if (!(Utility.getNectarStatus() && Utility.isProductTypeUk()) && !Utility.isProductTypeBene()) {
                mAddLoyaltyTv.setVisibility(View.GONE);
                if (Utility.isProductTypeGermany())
                    mLoyaltyDetailsLyt.setVisibility(View.GONE);
                else
                    mLoyaltyDetailsLyt.setVisibility(View.VISIBLE);
            }

            // A loyalty-added receipt on Germany or UK whose loyalty status is
            // "COMPLETION_DECLINED", in any letter case, hides the points-used row and message and
            // shows the declined notice.
            if (((Utility.isProductTypeGermany() || Utility.isProductTypeUk())&& mReceipt.isLoyaltyAdded())&& "COMPLETION_DECLINED".equalsIgnoreCase(mReceipt.getLoyaltyTransacationStatus())) {
                mPointsUsedLyt.setVisibility(View.GONE);
                clubCardMessageTv.setVisibility(View.GONE);
                findViewById(R.id.loyalty_declined_tv).setVisibility(View.VISIBLE);
            }

            if (mReceipt.getReddemLoyalty() != null) {
                hideVisibilityOfLoyaltyPoints(mReceipt);
            }


        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
    }

    /**
     * Binds views and sets static labels and listeners. It must run after setContentView and after
     * mIsFromGCOFlow is read. Several fields are bound only for some product types and stay null
     * otherwise, so code that reads them has to follow the same product-type path.
     */
    private void initView() {
        if (!mIsFromGCOFlow) {
            // Guest checkout skips the tick and car animation, so its overlay stays in the
            // layout's default state.
            initAnimationUI();
        }
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(MplPaymentConfirmationActivity.this, R.color.notification_status_bar);
        }
        mLoyaltyType2Divider = findViewById(R.id.payment_confirmation_loyalty_type2_view);

        // Germany and Bene layouts do not use these views, so the fields stay null for them.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeBene()) {
            mNectarCardDescWithLink = findViewById(R.id.nectar_copy_txt2_in_tesco_screen);
            mAddNectarTv = findViewById(R.id.payment_confirmation_add_nectar_card);
            mNectarCardDescWithLink.setOnClickListener(this);

        }

        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeNorway() && !Utility.isProductTypeBene()) {
            mScrollView = findViewById(R.id.mScrollView);
            mMultipleCRMListView = findViewById(R.id.multiple_crm_msg_list);
            loyaltyIssueText = findViewById(R.id.loyality_issue_text);
            // The return skips every binding below, including the header, buttons and amount
            // views, for layouts without this list.
            if (mMultipleCRMListView == null) return;
            mMultipleCRMListView.setHasFixedSize(true);
            final LinearLayoutManager tLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mMultipleCRMListView.setLayoutManager(tLayoutManager);
            mMultipleCRMListView.setNestedScrollingEnabled(false);

            mLoyaltyType2Divider = findViewById(R.id.payment_confirmation_loyalty_type2_view);
            mNectarLyt = findViewById(R.id.nectar_details_layout);
            mNectarPointsTv = findViewById(R.id.nectar_points_textView);
            mNectarNameTv = findViewById(R.id.nectar_card_name);
            mNectarMessageTv = findViewById(R.id.payment_confirmation_add_nectar_card_text);
            try {
                mAddNectarTv.setOnClickListener(this);
            } catch (Exception e) {
                AppLog.printLog("ExceptionNectar", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
        mHeaderText = findViewById(R.id.header_text);
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.Transaction_Complete_txt));
        mPaymentConfirmationView = findViewById(R.id.payment_confirmation_add_club_card_view);
        mLoyaltyDetailsLyt = findViewById(R.id.payment_confirmation_club_card_lyt);
        mFuelQuantityTv = findViewById(R.id.full_receipt_fuel_litre);
        // Norway hides the fuel quantity line, though settingUpFuelQuantityDetails still writes
        // its text.
        if (Utility.isProductTypeNorway()) {
            mFuelQuantityTv.setVisibility(View.GONE);
        }
        // The club card details show for club-card-supported products outside Germany, Bene and
        // nectar-status UK, and always for Norway.
        if (!(Utility.getNectarStatus() && Utility.isProductTypeUk()) && Config.isClubCardSupported() && !(Utility.isProductTypeGermany()) && !Utility.isProductTypeBene()) {
            mLoyaltyDetailsLyt.setVisibility(View.VISIBLE);
        } else if (Utility.isProductTypeNorway()) {
            mLoyaltyDetailsLyt.setVisibility(View.VISIBLE);
        }
        // The same view id goes into clubCardMessageTv or mClubCardText depending on product type;
        // the launcher callbacks choose the field the same way.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.isProductTypeNorway() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            clubCardMessageTv = findViewById(R.id.payment_confirmation_add_club_card_text);
        } else {
            mClubCardText = findViewById(R.id.payment_confirmation_add_club_card_text);
        }

        // mAddLoyaltyTv is bound only for Germany, Norway and nectar-status UK, which are the
        // product types that reach its uses in handleDCLoyaltyUI and updateReceiptUI.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            mAddLoyaltyTv = findViewById(R.id.login_to_loyalty);
            try {
                mAddLoyaltyTv.setOnClickListener(this);
            } catch (Exception e) {
                AppLog.printLog("LOYALTYTV", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
        MplButton mDoneBtn = findViewById(R.id.payment_confirmation_done_btn);
        ImageView doneTickImage = findViewById(R.id.tick);

        // Germany, Bene and UK get a Done button; other products get a tick image instead and use
        // the header Done text.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.isProductTypeUk()) {
            mDoneBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.done_btn));
            mDoneBtn.setVisibility(View.VISIBLE);
            doneTickImage.setVisibility(View.GONE);
        } else {
            mDoneBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.done_btn));
            mDoneBtn.setVisibility(View.GONE);
            doneTickImage.setVisibility(View.VISIBLE);
        }
        MplTextView mFullReceipt = findViewById(R.id.payment_confirmation_full_receipt_btn);
        mFullReceipt.setOnClickListener(this);
        // This sets the label for every product except Norway without nectar status.
        if ((Utility.getNectarStatus() && Utility.isProductTypeUk()) || !Utility.isProductTypeNorway() || Utility.isProductTypeGermany()) {
            mFullReceipt.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_btn1));
        }
        mAddClubCard = findViewById(R.id.payment_confirmation_add_club_card);
        poundValueTv = findViewById(R.id.payment_confirmation_pound_value);
        poundValueTvPaid = findViewById(R.id.paid_pound_value);
        // On Germany, Norway, Bene and nectar-status UK, mFuelingProductTv shares loyality_title
        // with the redemption row, so later title changes show there.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeNorway() && !Utility.isProductTypeBene() && !(Utility.getNectarStatus() && Utility.isProductTypeUk())) {
            mFuelingProductTv = findViewById(R.id.full_receipt_title);
        } else {
            mFuelingProductTv = findViewById(R.id.loyality_title);
        }
        siteNameTv = findViewById(R.id.site_name_tv);
        clubCardPointsTv = findViewById(R.id.clubcard_points_tv);
        pennyValueTv = findViewById(R.id.payment_confirmation_penny_value);
        pennyValueTvPaid = findViewById(R.id.paid_penny_value);
        mPoundSymbol = findViewById(R.id.payment_confirmation_pound_symbol);
        mPoundSymbolPaid = findViewById(R.id.paid_pound_symbol);
        mHeaderDoneButton = findViewById(R.id.header_right_txt);
        // The header Done shows only outside Germany, Bene and UK, the reverse of the Done button
        // above.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeBene() && !Utility.isProductTypeUk()) {
            mHeaderDoneButton.setVisibility(View.VISIBLE);
        } else {
            mHeaderDoneButton.setVisibility(View.GONE);
        }
        mPaymentConfirmationView = findViewById(R.id.payment_confirmation_add_club_card_view);
        mInStoreLayout = findViewById(R.id.in_store_item_main_lyt);
        mTextViewInStore = findViewById(R.id.in_store_item_points);
        mTextViewInStoreTiTle = findViewById(R.id.in_store_item_title);
        mRegularUnleadedLayout = findViewById(R.id.regular_unleaded_main_lyt);
        mTextViewRegularUnLeadPoints = findViewById(R.id.regular_unleaded_points);
        TextView safeTravelTv = findViewById(R.id.safe_travel);
        RelativeLayout totalLyt = findViewById(R.id.total_lyt);
        RelativeLayout amountLyt = findViewById(R.id.amount);
        // Germany, Bene and UK show the total layout and safe-travel text; other products show the
        // amount layout.
        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeBene() && !Utility.isProductTypeUk()) {
            safeTravelTv.setVisibility(View.GONE);
            totalLyt.setVisibility(View.GONE);
            amountLyt.setVisibility(View.VISIBLE);

        } else {
            safeTravelTv.setVisibility(View.VISIBLE);
            totalLyt.setVisibility(View.VISIBLE);
            amountLyt.setVisibility(View.GONE);

        }
        mFuel = findViewById(R.id.regular_unleaded_title);
        // mPointsUsedLyt is bound inside this try, after the listeners, so a failure in a listener
        // call leaves it null.
        try {
            mDoneBtn.setOnClickListener(this);
            mHeaderDoneButton.setOnClickListener(this);
            mFullReceipt.setOnClickListener(this);
            mAddClubCard.setOnClickListener(this);
            mPointsUsedLyt = findViewById(R.id.points_used_lyt);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "2", Toast.LENGTH_SHORT).show();
        }
        // With Config.isLoyalityFuel() the fuel title gets a leading loyalty icon.
        if (Config.isLoyalityFuel()) {
            mFuel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_receipt_loyality, 0, 0, 0);
        }

    }

    /**
     * Builds the quantity line "units desc - price currency/unit". For example, units "30.5", desc
     * "litres", price "1.45", currency C and unit "L" give "30.5 litres - 1.45 C/L". Germany and
     * Bene use the hyphen string resource instead of " - ".
     */
    private void settingUpFuelQuantityDetails(Receipt mReceipt) {
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
            // A null unit description falls back to the unit measurement.
            String fuelunits = mReceipt.getFuelUnitDesc() == null ? mReceipt.getFuelUnitMeasurement() : mReceipt.getFuelUnitDesc();
            String fuelprice = "";
            if (mReceipt.getCurrency() != null && mReceipt.getFuelUnitMeasurement() != null) {
                // The per-unit price suffix needs both currency and measurement; an empty
                // measurement uses the fuel_unit_letter string, and a null one leaves the suffix
                // empty.
                String fuelUnitLetter = mReceipt.getFuelUnitMeasurement() == null || mReceipt.getFuelUnitMeasurement().equalsIgnoreCase("") ? $InternalALPlugin.getStringNoDefaultValue(this, R.string.fuel_unit_letter) : mReceipt.getFuelUnitMeasurement();
                fuelprice = mReceipt.getCurrency() + "/" + fuelUnitLetter;
            }

            String text = null;
            // Exactly one branch applies inside the outer guard. The UK check comes last, so it
            // only runs when Germany, Bene and Norway do not match.
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                text = mReceipt.getFuelUnits() + " " + fuelunits + " " + $InternalALPlugin.getStringNoDefaultValue(this, R.string.hyphen_symbol) + " " + mReceipt.getFuelUnitPrice() +
                        " " + fuelprice;
            } else if (Utility.isProductTypeNorway()) {
                text = mReceipt.getFuelUnits() + " " + fuelunits + " - " + mReceipt.getFuelUnitPrice() + " " + fuelprice;
            } else if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                text = mReceipt.getFuelUnits() + " " + fuelunits + " - " + mReceipt.getFuelUnitPrice() + " " + fuelprice;
            }

            // Pay-inside receipts override the line with just units and unit description.
            if (isFromPayInside) {
                text = mReceipt.getFuelUnits() + " " + mReceipt.getFuelUnitDesc();
            }
            mFuelQuantityTv.setText(text);

        }
    }

    /**
     * Plays the tick animation, then the car, then hides the overlay. The car is started from the
     * tick's end callback, so the two never overlap.
     */
    private void initAnimationUI() {
        if (!mIsFromGCOFlow) {
            final RelativeLayout animationLyt = findViewById(R.id.animation_lyt);
            animationLyt.setVisibility(View.VISIBLE);
            final LottieAnimationView tick = findViewById(R.id.animation_view_tick);
            final LottieAnimationView car = findViewById(R.id.animation_view_car);
            tick.playAnimation();

            // The listener is attached after playAnimation, and its end callback still fires
            // because the animation ends on a later frame.
            tick.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    car.playAnimation();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });


            // Hiding animationLyt on the car's end uncovers the receipt views underneath.
            car.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animationLyt.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
        }
    }

    /**
     * Dispatches by view id. Both Done actions clear the shared websocket transaction flags and
     * close the socket before leaving, so the next fuelling starts without stale state.
     */
    @Override
    public void onClick(View v) {

        // The header Done resets the same flags but always goes to navigateToMarketingScreen,
        // never showing the Medallia survey.
        if (v.getId() == R.id.header_right_txt) {
            Utility.applyBtnAnimation(this, mHeaderDoneButton);
            FirstFuelApplication.getInstance().setVatReceiptAvailable(false);
            PetroWebSocketDataHolder.instance().setReceiptAvailableReceived(false);
            PetroWebSocketDataHolder.instance().setTxComplete(false);
            PetroWebSocketDataHolder.instance().setTxnCompleteReceived(false);
            if (PetroWebSocketDataHolder.instance().getWebSocketManager() != null) {
                PetroWebSocketDataHolder.instance().getWebSocketManager().closeWebSocket(false);
            }
            navigateToMarketingScreen();
        } else if (v.getId() == R.id.payment_confirmation_done_btn) {

            // The websocket flags are reset and the socket closed before branching, so both guest
            // and regular flows leave the holder cleared.
            PetroWebSocketDataHolder.instance().setReceiptAvailableReceived(false);
            PetroWebSocketDataHolder.instance().setTxComplete(false);
            PetroWebSocketDataHolder.instance().setTxnCompleteReceived(false);
            if (PetroWebSocketDataHolder.instance().getWebSocketManager() != null) {
                PetroWebSocketDataHolder.instance().getWebSocketManager().closeWebSocket(false);
            }
            Utility.applyBtnAnimation(this, mHeaderDoneButton);
            FirstFuelApplication.getInstance().setVatReceiptAvailable(false);
            // Guest checkout goes to the send-receipt screen and finishes this activity, so Back
            // cannot return here.
            if (mIsFromGCOFlow) {
                Intent intent = new Intent(this, MplGCOSendReceiptActivity.class);
                if (mGlobalTxnId != null) {
                    intent.putExtra("globalTransactionId", mGlobalTxnId);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            } else {
                AnalyticsTracker.get().txnDoneBtnClicked();

                // The survey runs only when the "medallia"/"enableMedallia" config is true
                // (default false) and the amount was not zero.
                if (ConfigManager.getBoolean("medallia", "enableMedallia", false) && !mIsZeroTransaction) {
                    displayMedallia();
                } else {
                    navigateToMarketingScreen();
                }
            }

        } else if (v.getId() == R.id.payment_confirmation_full_receipt_btn) {
            // Bene also posts a details-viewed event with site id, final fuel amount and stored
            // pre-auth amount.
            if (Utility.isProductTypeBene()) {
                List<EventDataList> eventProtoList = CommonUtils.getEventList();
                eventProtoList.add(new EventDataList("siteId", mReceipt.getSiteId()));
                eventProtoList.add(new EventDataList("Final_amount", mReceipt.getFuelTotalAmount()));
                eventProtoList.add(new EventDataList("preAuthAmount", PreferenceUtil.instance().getStringParam("PREAUTH")));
                EventPostRequest tEventPost = new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), eventProtoList);
                MWiseTask.updateEvents("TransactionDetailsViewDetails", tEventPost);
            }
            // The raw receipt JSON and flags go to the full receipt screen.
            Intent intent = new Intent(this, MplFullReceiptActivity.class);
            intent.putExtra("receipt", mReceiptData);
            intent.putExtra("From Guest Checkout Flow", mIsFromGCOFlow);
            intent.putExtra("IS_FROM_PAYINSIDE", isFromPayInside);

            if (mGlobalTxnId != null) {
                intent.putExtra("globalTransactionId", mGlobalTxnId);
            }
            // With no parsed receipt, availability comes from the application-wide VAT flag that
            // onWebSocketMessageReceived sets through receiptAvailable.
            if (mReceipt != null) {
                intent.putExtra("receipt_available", mReceipt.isReceiptAvailable());
            } else {
                intent.putExtra("receipt_available", FirstFuelApplication.getInstance().isVatReceiptAvailable());
            }
            intent.putExtra("LATEST_TRANSACTION", true);
            if (mUpdatedMemo != null) {
                intent.putExtra("memoInfo", mUpdatedMemo);
            }
            AnalyticsTracker.get().txnDetailsBtnClicked();
            // Launching through addNoteActivityResultLauncher lets a returned "memoInfo" update
            // mUpdatedMemo.
            addNoteActivityResultLauncher.launch(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (v.getId() == R.id.payment_confirmation_add_club_card) {
            // The target screen depends on product type, checked in order: Norway, then Germany or
            // nectar-status UK, then plain UK, then any other. All use launchers so the result can
            // update the add button.
            if (Utility.isProductTypeNorway()) {
                Intent intent = new Intent(MplPaymentConfirmationActivity.this, TrumpLoginActivity.class);
                intent.putExtra("src_trans_cmpl", true);
                addTrumfActivityResultLauncher.launch(intent);
            } else if (Utility.isProductTypeGermany() || (Utility.getNectarStatus() && Utility.isProductTypeUk())) {
                Intent intentAddLoyaltyCardActivity = new Intent(this, AddDeutschlandCardActivity.class);
                intentAddLoyaltyCardActivity.putExtra("fuel_payment_summery", true);
                // When the stored "LOYALTY_ADDED" flag is false, the screen is opened as a
                // first-card flow from the profile and the from-screen value is cleared.
                if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                    AppFlagHolder.getInstance().setFromScreenValue("");
                    intentAddLoyaltyCardActivity.putExtra("FROM_PROFILE_SCREEN", true);
                }
                addClubCardActivityResultLauncher.launch(intentAddLoyaltyCardActivity);
                overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            } else if (Utility.isProductTypeUk()) {
                Intent intent = new Intent(MplPaymentConfirmationActivity.this, MplNectarCardActivity.class);
                intent.putExtra("fuel_payment_summery", true);
                intent.putExtra("skip_paypal_inter_screen", true);
                addClubCardActivityResultLauncher.launch(intent);
                overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            } else {
                Intent intentAddLoyaltyCardActivity = new Intent(this, MplAddLoyaltyCardActivity.class);
                intentAddLoyaltyCardActivity.putExtra("fuel_payment_summery", true);
                intentAddLoyaltyCardActivity.putExtra("skip_paypal_inter_screen", true);
                addClubCardActivityResultLauncher.launch(intentAddLoyaltyCardActivity);
                overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            }
        } else if (v.getId() == R.id.vat_receipt_view) {
            Intent intent = new Intent(this, MplTermsAndConditionsActivity.class);
            intent.putExtra("vatView", true);
            startActivity(intent);
        } else if (v.getId() == R.id.payment_confirmation_add_nectar_card) {
            Intent intent = new Intent(MplPaymentConfirmationActivity.this, MplNectarCardActivity.class);
            intent.putExtra("fuel_payment_summery", true);
            intent.putExtra("skip_paypal_inter_screen", true);
            addNectarCardActivityResultLauncher.launch(intent);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        } else if (v.getId() == R.id.login_to_loyalty || v.getId() == R.id.nectar_copy_txt2_in_tesco_screen) {
            Intent intent;
            if (Utility.getNectarStatus()&&Utility.isProductTypeUk()) {
                // Only "continue" has a listener; "verify later" passes null, so that choice just
                // closes the dialog.
                if (FirstFuelApplication.getInstance().isNectarCardAdded() && !FirstFuelApplication.getInstance().isCardVerified()) {
                    DialogInterface.OnClickListener dialogInterfaceOnClickListener = (dialog, arg1) -> {
                        Intent intent1 = new Intent(MplPaymentConfirmationActivity.this, TrumpLoginActivity.class);
                        intent1.putExtra("LINKED_IN_LOGIN_FLOW", false);
                        intent1.putExtra("First_card", true);
                        intent1.putExtra("FROM_DASHBOARD", false);
                        intent1.putExtra("from_account_screen", false);
                        intent1.putExtra("verify_now_button", true);
                        intent1.putExtra(ApiResponseStatus.SUCCESS.name(), true);
                        intent1.putExtra("FROM_OFFERS_SCREEN", false);
                        intent1.putExtra("src_trans_cmpl", true);
                        intent1.putExtra("fuel_payment_summery", true);
                        loginLoyaltyActivityResultLauncher.launch(intent1);
                    };
                    // The dialog's continue action launches the verification login through
                    // loginLoyaltyActivityResultLauncher, so its result reaches the same callback
                    // as a normal login.
                    DialogUtils.showAlert(MplPaymentConfirmationActivity.this, null, $InternalALPlugin.getStringNoDefaultValue(this, R.string.esso_verification_text), $InternalALPlugin.getStringNoDefaultValue(this, R.string.continue_btn), dialogInterfaceOnClickListener, $InternalALPlugin.getStringNoDefaultValue(this, R.string.verify_later), null, R.style.alertDialogThemeNectar);
                    return;
                }
                intent = new Intent(MplPaymentConfirmationActivity.this, NectarConfirmationActivity.class);
            } else {
                intent = new Intent(MplPaymentConfirmationActivity.this, LoyaltyLoginActivity.class);
            }
            intent.putExtra("src_trans_cmpl", true);
            intent.putExtra("fuel_payment_summery", true);
            intent.putExtra("FROM_OFFERS_SCREEN", false);
            intent.putExtra("source_screen", MplPaymentConfirmationActivity.class.getSimpleName());
            // Same first-card handling as the add-card path, keyed on the stored "LOYALTY_ADDED"
            // flag.
            if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                intent.putExtra("FROM_PROFILE_SCREEN", true);
                intent.putExtra("First_card", true);
                AppFlagHolder.getInstance().setFromScreenValue("");
            }
            loginLoyaltyActivityResultLauncher.launch(intent);
        }
    }

    /**
     * The base context is fixed in attachBaseContext, so the wrapped context must be passed here
     * to affect everything the activity later reads from it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    /**
     * The hook's return value is ignored; the platform's normal inflation result is returned.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Back starts MplBaseActivity and calls finishAffinity, which closes this activity and those
     * below it in the task that share its affinity, so Back does not return to the payment
     * screens.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, MplBaseActivity.class));
            this.finishAffinity();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            this.finish();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order in onCreate: layout, guest flag, initView, pay-inside flag, receipt parse and UI
        // fill, transaction id, zero flag, amount split, labels, then launcher registration.
        super.onCreate(savedInstanceState);

        PetroWebSocketDataHolder.instance().setPayCardInfo(null);
        // Germany and Bene share the redeem layout; nectar-status or UK products use the other.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            setContentView(R.layout.activity_payment_confirm_with_redeem);
        } else if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
            setContentView(R.layout.activity_payment_confirm_nectar_redeem);
        }
        MobileEventsNetworkManager.get().trackEvents("Mwise_F_TxnComplete", this, CommonUtils.getEventList());
        // Extras are read in two passes around initView, because only the guest flag is needed
        // before views are bound.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("From Guest Checkout Flow")) {
                mIsFromGCOFlow = bundle.getBoolean("From Guest Checkout Flow");
            }
        }
        // Runs before the receipt is parsed, so the views exist when updateReceiptUI fills them.
        initView();
        AnalyticsTracker.get().txnCompleteScreen();

        AppFlagHolder.getInstance().setTranscationHistory(false);

        // Initialise the variable
        PreferenceUtil.instance().saveBooleanParam("IS_WELCOME_MESSAGE", false);

        // isFromPayInside is set before updateReceiptUI and settingUpFuelQuantityDetails, which
        // read it.
        if (bundle != null) {
            if (bundle.containsKey("IS_FROM_PAYINSIDE")) {
                isFromPayInside = bundle.getBoolean("IS_FROM_PAYINSIDE");
            }
            if (bundle.containsKey("receipt")) {
                mReceiptData = bundle.getString("receipt");
                // A null parse result skips logging and updateReceiptUI; the amount split below is
                // also skipped because it is guarded by mReceipt.
                mReceipt = GsonUtil.fromJson(mReceiptData, Receipt.class);
                if (mReceipt != null) {
                    AppLog.printLog("RECEIPT", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), new Gson().toJson(mReceipt));
                    updateReceiptUI(mReceipt);
                }
            }
            if (bundle.containsKey("globalTransactionId")) {
                mGlobalTxnId = bundle.getString("globalTransactionId");
            }

            // The zero flag is taken after updateReceiptUI has run, so that method always sees it
            // as false.
            if (mReceipt != null) {
                mIsZeroTransaction = mReceipt.isZeroAmountTransaction();
            }

        }


        // A zero-amount transaction hides the drive text and the fuel row, overriding what
        // updateReceiptUI set for that row.
        if (mReceipt != null) {
            findViewById(R.id.payment_confirmation_drive_text).setVisibility(mIsZeroTransaction ? View.GONE : View.VISIBLE);
            mRegularUnleadedLayout.setVisibility(mIsZeroTransaction ? View.GONE : View.VISIBLE);

            // Bene sends a transaction-success event with the site id, and a first successful
            // transaction also triggers a separate first-payment event.
            if (Utility.isProductTypeBene()) {
                List<EventDataList> eventProtoList = CommonUtils.getEventList();
                eventProtoList.add(new EventDataList("siteId", mReceipt.getSiteId()));
                MobileEventsNetworkManager.get().trackEvents("Transaction success", MplPaymentConfirmationActivity.this, eventProtoList);

                // This is a string compare on the count. A null count does not match.
                if ("1".equals(mReceipt.getTransactionSuccessCount())) {
                    CommonUtils.updateMWise("FirstPaymentWithAnyPaymentMethod", null);
                }
            }
            if (!mIsFromGCOFlow) {
                // A stored count of -1 or 0 becomes 1, and any other value is incremented, so a
                // stored 4 becomes 5. Guest checkouts do not count.
                int transactionCount = PreferenceUtil.instance().getIntParam("TRANSACTION_COUNT");
                if (transactionCount == -1 || transactionCount == 0)
                    transactionCount = 1;
                else transactionCount = transactionCount + 1;

                PreferenceUtil.instance().saveIntParam("TRANSACTION_COUNT", transactionCount);

                // If the remaining in-app-rating days reach the configured "intervalInDays", a
                // flag is stored asking for a rating; for example, an interval of 30 with 45 days
                // remaining sets it.
                int inAppRemainingDays = CommonUtils.getInAppRatingRemainingDays(this);
                //Check inAppRating is required to show.
                if (inAppRemainingDays >= ConfigManager.getInteger("inAppRating", "intervalInDays")) {
                    PreferenceUtil.instance().saveBooleanParam("MANDATE_IN_APP_RATING_TRANSACION", true);
                }
            }


            if (!Utility.isProductTypeNorway() && !Utility.isProductTypeGermany() && !Utility.isProductTypeUk() && !Utility.isProductTypeBene()) {
                try {
                    // This branch covers product types other than Norway, Germany, UK and Bene. It
                    // splits on "." to separate whole and fractional parts: "12.5" gives "12", and
                    // "5" is then padded to "50".
                    poundValueTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));

                    poundValueTvPaid.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));

                    AppLog.printLog(MplPaymentConfirmationActivity.class
                            .getSimpleName(), AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), mReceiptData);
                    String pennyValueTT = null;
                    try {
                        pennyValueTT = mReceipt.getTotalTransactionAmount().split("\\.")[1].trim();
                    } catch (NumberFormatException e) {
                        pennyValueTT = mReceipt.getTotalTransactionAmount().split("\\,")[1].trim();
                    }
                    if (pennyValueTT.length() == 1)
                        pennyValueTT = pennyValueTT + "0";

                    pennyValueTv.setText(String.format(".%s", pennyValueTT));

                    pennyValueTvPaid.setText(String.format(".%s", pennyValueTT));


                    mPoundSymbol.setText(" " + mReceipt.getCurrency());
                    mPoundSymbolPaid.setText(" " + mReceipt.getCurrency());
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog
                            .getLineNumber(), e);
                }
            } else {
                // Shifts the paid fraction view down: setMargins takes left, top, right, bottom,
                // so left is 0 and top is 5 dp, converted to pixels with the screen density (10 px
                // at density 2.0).
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pennyValueTvPaid
                            .getLayoutParams();
                    int marginRight = 0;
                    int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this
                            .getResources().getDisplayMetrics());
                    int marginBottom = 0;
                    layoutParams.setMargins(marginRight, marginTop, 0, marginBottom);
                    pennyValueTvPaid.setLayoutParams(layoutParams);

                    // The total is split with the regex held in the double_forward_concatenation
                    // string. Index 0 is the whole part, shown with a trailing comma in the
                    // summary, and index 1 is the fraction.
                    poundValueTv.setText(String.format("%s,", mReceipt.getTotalTransactionAmount().split($InternalALPlugin.getStringNoDefaultValue(this, R.string.double_forward_concatenation))[0].trim()));

                    poundValueTvPaid.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split($InternalALPlugin.getStringNoDefaultValue(this, R.string.double_forward_concatenation))[0].trim()));

                    String pennyValueTT = mReceipt.getTotalTransactionAmount().split($InternalALPlugin.getStringNoDefaultValue(this, R.string.double_forward_concatenation))[1].trim();

                    // A single fractional digit is zero-padded, so "3" becomes "30", giving
                    // two-digit minor units.
                    if (pennyValueTT.length() == 1)
                        pennyValueTT = pennyValueTT + "0";

                    // Summary fraction: Norway shows "frac currency", nectar-status UK shows the
                    // bare fraction, and others show ",frac currency".
                    if (Utility.isProductTypeNorway())
                        pennyValueTv.setText(pennyValueTT + " " + mReceipt.getCurrency());
                    else if (Utility.getNectarStatus() && Utility.isProductTypeUk())
                        pennyValueTv.setText(pennyValueTT);
                    else
                        pennyValueTv.setText(String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency());
                    // Paid fraction: Germany and Bene use ",frac currency", Bene also refreshes
                    // the quantity line, nectar-status UK uses ".frac" with the currency symbol
                    // visible, and Norway uses "frac currency".
                    if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                        pennyValueTvPaid.setText(String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency());
                        if (Utility.isProductTypeBene()) {
                            settingUpFuelQuantityDetails(mReceipt);
                        }
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        pennyValueTvPaid.setText(String.format(".%s", pennyValueTT));
                        mPoundSymbolPaid.setVisibility(View.VISIBLE);
                        mPoundSymbolPaid.setText(mReceipt.getCurrency());

                        settingUpFuelQuantityDetails(mReceipt);
                    } else if (Utility.isProductTypeNorway()) {
                        pennyValueTvPaid.setText(pennyValueTT + " " + mReceipt.getCurrency());
                    } else
                        pennyValueTvPaid.setText(String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency());

                } catch (Exception e) {
                    // The fallback re-splits on "."; a whole amount without one ("48") shows
                    // "00" as its fractional part.
                    poundValueTv.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));
                    poundValueTvPaid.setText(String.format("%s", mReceipt.getTotalTransactionAmount().split("\\.")[0].trim()));
                    String pennyValueTT = "0";
                    if (mReceipt.getTotalTransactionAmount().contains("."))
                        pennyValueTT = mReceipt.getTotalTransactionAmount().split("\\.")[1].trim();
                    if (pennyValueTT.length() == 1)
                        pennyValueTT = pennyValueTT + "0";

                    // Germany rebuilds both parts with the resource regex for the whole part and a
                    // comma before the fraction, and hides the paid currency symbol because the
                    // currency already follows the fraction.
                    if (Utility.isProductTypeGermany()) {
                        String poundValue = mReceipt.getTotalTransactionAmount().split($InternalALPlugin.getStringNoDefaultValue(this, R.string.double_forward_concatenation))[0].trim() + ",";
                        String toalTransactionAmount = String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency();
                        String pennyValuePaid = String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency();
                        poundValueTv.setText(poundValue);
                        pennyValueTv.setText(toalTransactionAmount);
                        pennyValueTvPaid.setText(pennyValuePaid);
                        mPoundSymbolPaid.setVisibility(View.INVISIBLE);
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        pennyValueTvPaid.setText(String.format(".%s", pennyValueTT));
                        mPoundSymbolPaid.setVisibility(View.VISIBLE);
                        mPoundSymbolPaid.setText(mReceipt.getCurrency());
                        settingUpFuelQuantityDetails(mReceipt);
                    } else if (Utility.isProductTypeNorway()) {
                        poundValueTv.setText(String.format(mReceipt.getTotalTransactionAmount().split($InternalALPlugin.getStringNoDefaultValue(this, R.string.double_forward_concatenation))[0].trim()));
                        pennyValueTv.setText("," + pennyValueTT + " " + mReceipt.getCurrency());
                        pennyValueTvPaid.setText(pennyValueTT + " " + mReceipt.getCurrency());
                        mPoundSymbol.setText(" " + mReceipt.getCurrency());
                        mPoundSymbolPaid.setText(" " + mReceipt.getCurrency());
                    } else {
                        pennyValueTvPaid.setText(String.format(",%s", pennyValueTT) + " " + mReceipt.getCurrency());
                        mPoundSymbolPaid.setText(" " + mReceipt.getCurrency());
                        mPoundSymbolPaid.setVisibility(View.GONE);
                        mPoundSymbol.setText(" " + mReceipt.getCurrency());
                    }
                    // Every product except nectar-status UK hides both separate currency symbols,
                    // since those layouts put the currency after the fraction.
                    if (!Utility.getNectarStatus() || !Utility.isProductTypeUk()) {
                        mPoundSymbol.setVisibility(View.GONE);
                        mPoundSymbolPaid.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The add-club-card label is set after the receipt fill, so it replaces any text
        // updateReceiptUI put on that button.
        mAddClubCard.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.pay_confirm_add_club_enhance));

        mAddClubCard.setTypeface(null, Typeface.BOLD);

        if (!Utility.isProductTypeGermany() && !Utility.isProductTypeUk() && !Utility.isProductTypeBene())
            mHeaderDoneButton.setVisibility(View.VISIBLE);
        mHeaderDoneButton.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_done_btn));
        mHeaderDoneButton.setTextColor(ContextCompat.getColor(this, R.color.colorLink));

        // Every launcher handles a non-OK result the same way for nectar-status UK: loyalty card
        // status "" calls checkCardStatus(true), "INACTIVE" calls checkCardStatus(false), and any
        // other status changes nothing.
        addNoteActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        // Only an OK result with a "memoInfo" extra replaces mUpdatedMemo;
                        // otherwise the previous memo is kept.
                        if (result.getData() != null && result.getData().hasExtra("memoInfo"))
                            mUpdatedMemo = result.getData().getStringExtra("memoInfo");
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        // Status strings are matched exactly, so a differently cased "inactive" is
                        // left alone.
                        if (mReceipt.getLoyaltyCardStatus().equals("")) {
                            checkCardStatus(true);
                        } else if (mReceipt.getLoyaltyCardStatus().equals("INACTIVE")) {
                            checkCardStatus(false);
                        }
                    }

                });
        addTrumfActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        handleTrumfAddCardSuccess();
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        if (mReceipt.getLoyaltyCardStatus().equals("")) {
                            checkCardStatus(true);
                        } else if (mReceipt.getLoyaltyCardStatus().equals("INACTIVE")) {
                            checkCardStatus(false);
                        }
                    }
                });
        // On success the add button becomes a disabled grey "added" label, and the success text
        // goes to whichever message field initView bound for this product type.
        addClubCardActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mAddClubCard.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.added));
                        mAddClubCard.setTextColor(Color.GRAY);
                        mAddClubCard.setTypeface(null, Typeface.NORMAL);
                        mPaymentConfirmationView.setVisibility(View.VISIBLE);
                        mAddClubCard.setEnabled(false);
                        // Germany's layout path bound clubCardMessageTv, while other products here
                        // use mClubCardText.
                        if (Utility.isProductTypeGermany()) {
                            clubCardMessageTv.setVisibility(View.VISIBLE);
                            clubCardMessageTv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_club_card_text));
                        } else {
                            mClubCardText.setVisibility(View.VISIBLE);
                            mClubCardText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.payment_club_card_text));
                        }
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        if (mReceipt.getLoyaltyCardStatus().equals("")) {
                            checkCardStatus(true);
                        } else if (mReceipt.getLoyaltyCardStatus().equals("INACTIVE")) {
                            checkCardStatus(false);
                        }
                    }

                });
        // On success the add button is disabled and marked added, the divider shows, and the
        // description and club card text are hidden.
        addNectarCardActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mAddNectarTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.added));
                        mAddNectarTv.setTextColor(Color.GRAY);
                        mAddNectarTv.setTypeface(null, Typeface.NORMAL);

                        mLoyaltyType2Divider.setVisibility(View.VISIBLE);

                        mAddNectarTv.setEnabled(false);
                        // Both flags must be false to show the success message; any nectar-status
                        // or UK case defers to checkCardStatus(false).
                        if (!Utility.getNectarStatus() && !Utility.isProductTypeUk()) {
                            mNectarMessageTv.setVisibility(View.VISIBLE);
                            mNectarMessageTv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.add_nectar_card_success_txt));
                        } else {
                            checkCardStatus(false);
                        }
                        mClubCardText.setVisibility(View.GONE);
                        mNectarCardDescWithLink.setVisibility(View.GONE);

                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        if (mReceipt.getLoyaltyCardStatus().equals("")) {
                            checkCardStatus(true);
                        } else if (mReceipt.getLoyaltyCardStatus().equals("INACTIVE")) {
                            checkCardStatus(false);
                        }
                    }

                });

        // A successful login refreshes the UI in place instead of reloading the receipt.
        loginLoyaltyActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Germany re-runs handleDCLoyaltyUI so the add link and redemption row
                        // reflect the new card, then shows the card-added text.
                        if (Utility.isProductTypeGermany()) {
                            handleDCLoyaltyUI(mReceipt);
                            clubCardMessageTv.setVisibility(View.VISIBLE);
                            clubCardMessageTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.dc_card_added_txt));
                        } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                            checkCardStatus(true);
                        }
                    } else if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
                        if (mReceipt.getLoyaltyCardStatus().equals("")) {
                            checkCardStatus(true);
                        } else if (mReceipt.getLoyaltyCardStatus().equals("INACTIVE")) {
                            checkCardStatus(false);
                        }
                    }


                });
    }

    /**
     * Sets the verification text from the app's card flags. With no card, the description shows
     * the add-card prompt. With an unverified card, the message view shows and the description is
     * given the verify prompt. With a verified card, the message shows the verified subtitle.
     */
    private void checkCardStatus(boolean isNectarAdded) {
        if (FirstFuelApplication.getInstance().isNectarCardAdded()) {
            mNectarCardDescWithLink.setVisibility(View.GONE);
            if (!FirstFuelApplication.getInstance().isCardVerified()) {
                clubCardMessageTv.setVisibility(View.VISIBLE);
                // When isNectarAdded is true, the message shows the card-added subtitle and the
                // description stays hidden, though its text is still set to the verify prompt.
                // When false, the description is shown with that prompt.
                if (isNectarAdded) {
                    clubCardMessageTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_nectaradded_subtitle));
                } else {
                    mNectarCardDescWithLink.setVisibility(View.VISIBLE);
                }
                mNectarCardDescWithLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_verifycrd_subtitle));
            } else {
                clubCardMessageTv.setVisibility(View.VISIBLE);
                clubCardMessageTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_nectarverfd_subtitle));
            }
        } else {
            // Only a missing card reaches here; the description is made visible because earlier
            // branches may have hidden it.
            mNectarCardDescWithLink.setVisibility(View.VISIBLE);
            mNectarCardDescWithLink.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.complete_addcrd_subtittle));
        }
    }

    /**
     * Used after a successful add from Norway's login screen: the button is locked, the success
     * text is shown, and the same text appears in an alert whose button does nothing beyond
     * closing it.
     */
    private void handleTrumfAddCardSuccess() {
        disableAddClubCardUI();
        $InternalALPlugin.setText(clubCardMessageTv, R.string.trumf_add_card_success_message);
        Utility.showAlertMessage(MplPaymentConfirmationActivity.this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.trumf_add_card_success_message), "", (dialogInterface, i) -> {
        }, 1);
    }

    private void disableAddClubCardUI() {
        mAddClubCard.setTextColor(ContextCompat.getColor(mAddClubCard.getContext(), R.color.info_50));
        mAddClubCard.setEnabled(false);
        $InternalALPlugin.setText(mAddClubCard, R.string.added);
    }

    /**
     * Norway's initial state: a loyalty-added receipt locks the button as added with the logged-in
     * message; otherwise the button is shown for adding, with the logged-out message.
     */
    private void handleTrumfUI(Receipt loyalityReceipt) {
        clubCardMessageTv.setVisibility(View.VISIBLE);
        if (loyalityReceipt.isLoyaltyAdded()) {
            $InternalALPlugin.setText(mAddClubCard, R.string.added);
            disableAddClubCardUI();
            $InternalALPlugin.setText(clubCardMessageTv, R.string.trumf_logged_in_trans_complete);
        } else {
            mAddClubCard.setVisibility(View.VISIBLE);
            $InternalALPlugin.setText(mAddClubCard, R.string.payment_confirm_add_club_card);
            $InternalALPlugin.setText(clubCardMessageTv, R.string.trumf_non_logged_in_trans_complete);
        }
    }

    /**
     * Hides the points-used row only for the exact strings "0.0", "0.00", "0,0" and "0,00"; values
     * such as "0" or "0.000" leave it as it was.
     */
    private void hideVisibilityOfLoyaltyPoints(Receipt loyaltyReceipt) {
        if (loyaltyReceipt.getReddemLoyalty().getAmount() != null) {
            if (loyaltyReceipt.getReddemLoyalty().getAmount().equals("0.0")
                    || loyaltyReceipt.getReddemLoyalty().getAmount().equals("0.00")
                    || loyaltyReceipt.getReddemLoyalty().getAmount().equals("0,0")
                    || loyaltyReceipt.getReddemLoyalty().getAmount().equals("0,00")) {
                mPointsUsedLyt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reconnects the websocket only when no manager exists and the transaction is not marked
     * complete, then makes this activity the listener so status messages come here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The socket logs in with the stored user id and auth token and carries the guest flag.
        if (PetroWebSocketDataHolder.instance().getWebSocketManager() == null) {
            if (!PetroWebSocketDataHolder.instance().isTxComplete()) {
                PetroWebSocketDataHolder.instance().setWebSocketManager(new PetroWebSocketManager());
                String username = PreferenceUtil.instance().getStringParam("USER_ID");
                String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
                PetroWebSocketDataHolder.instance().getWebSocketManager().connectSocket(username, authToken, this, mIsFromGCOFlow);
                PetroWebSocketDataHolder.instance().getWebSocketManager().setActivityListener(this);

            }
        }
        // Reassigned on every resume, so a manager created elsewhere also reports to this
        // instance.
        if (PetroWebSocketDataHolder.instance().getWebSocketManager() != null) {
            PetroWebSocketDataHolder.instance().getWebSocketManager().setActivityListener(this);
        }

        // Restores the header title for nectar-status UK when the screen returns to the
        // foreground.
        if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.Transaction_Complete_txt));
        }


    }


    @Override
    public void onWebSocketOpen() {

    }

    @Override
    public void onWebSocketFailure(@Nullable JSONObject errorResponse) {

    }

    /**
     * Only the fuel status payload is used. A "RECEIPT_AVAILABLE" status marks the VAT receipt
     * available and clears the cached transaction state in the shared holder.
     */
    @Override
    public void onWebSocketMessageReceived(@Nullable JSONObject transactionCompleteResponse, @Nullable JSONObject FuelStatusResponse) {


        if (FuelStatusResponse != null) {
            try {
                // Locale.ROOT keeps the upper-casing independent of the device language, so
                // "receipt_available" matches on every locale. getString throws JSONException when
                // "status" is absent, which is caught below.
                if (FuelStatusResponse.getString("status").toUpperCase(Locale.ROOT).equals("RECEIPT_AVAILABLE")) {
                    PreferenceUtil.instance().saveStringParam("FUEL_STATUS", FuelStatusResponse.getString("status").toUpperCase(Locale.ROOT));
                    if (PetroWebSocketDataHolder.instance().isTxnCompleteReceived()) {
                        // The socket is closed only when the transaction-complete message has also
                        // arrived.
                        PetroWebSocketDataHolder.instance().getWebSocketManager().closeWebSocket(false);
                    }
                    PetroWebSocketDataHolder.instance().setReceiptAvailableReceived(true);
                    receiptAvailable(true);
                    // After receiptAvailable(true), the cached responses, transaction id and
                    // pre-auth amount are cleared and all three flags reset, so the next
                    // transaction starts from empty state.
                    PetroWebSocketDataHolder.instance().setSocketStatusResponse(null);
                    PetroWebSocketDataHolder.instance().setSocketTransactionCompleteResponse(null);
                    PetroWebSocketDataHolder.instance().setLoyaltyResponseData(null);
                    PetroWebSocketDataHolder.instance().setGlobalTransactionId(null);
                    FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null);
                    PetroWebSocketDataHolder.instance().setReceiptAvailableReceived(false);
                    PetroWebSocketDataHolder.instance().setTxComplete(false);
                    PetroWebSocketDataHolder.instance().setTxnCompleteReceived(false);
                }
            } catch (JSONException e) {
                AppLog.printLog("WebSocket Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    @Override
    public void onWebSocketConnectionError() {

    }

    /**
     * Clears the transaction-history flag and stores the given VAT availability in the
     * application, where the full receipt button reads it when no receipt was parsed.
     */
    public void receiptAvailable(boolean receiptStatus) {
        AppFlagHolder.getInstance().setTranscationHistory(false);
        FirstFuelApplication.getInstance().setVatReceiptAvailable(receiptStatus);
    }

    /**
     * A message containing "|" is split into a list shown through CRMmessageAdapter; a plain
     * message goes into the given text view. An empty or null message changes neither.
     */
    private void displayUIForCRMMessages(String missedCRMMsg, TextView mCRMmsgTV) {
        List<String> messageIndexes = new ArrayList<>();
        if (!TextUtils.isEmpty(missedCRMMsg)) {
            // Splitting on "|" keeps inner empty pieces and drops trailing ones: "A|B|C" gives
            // three rows, "A||B" gives "A", "" and "B", and "A|B|" gives two.
            if (missedCRMMsg.contains("|")) {
                String[] messageArray;
                if (missedCRMMsg.contains("|"))
                    messageArray = missedCRMMsg.split("\\|");
                else
                    messageArray = missedCRMMsg.split("\\|\\|");
                for (int i = 0; i < messageArray.length; i++) {
                    messageIndexes.add(messageArray[i]);
                }
                CRMmessageAdapter tMultiCRMadapter = new CRMmessageAdapter(messageIndexes);
                mMultipleCRMListView.setAdapter(tMultiCRMadapter);
            } else {
                // No "|" is present here, so the replace leaves the text unchanged; the message is
                // parsed as HTML for pay-inside receipts.
                mCRMmsgTV.setVisibility(View.VISIBLE);
                if (isFromPayInside)
                    mCRMmsgTV.setText(HtmlCompat.fromHtml(missedCRMMsg.replace("|", AppConstants.NEWLINE_STRING), HtmlCompat.FROM_HTML_MODE_LEGACY));
                else
                    mCRMmsgTV.setText(missedCRMMsg.replace("|", AppConstants.NEWLINE_STRING));
            }
        }
        // Scrolls back to the top after every call, including an empty message, so new loyalty
        // content does not leave the view mid-page.
        mScrollView.smoothScrollTo(0, 0);
    }


    /**
     * Returns null for a null event and "" for a null or empty number. UK keeps digits only, so
     * "AB-12 3" becomes "123"; other products lower-case the number.
     */
    private String getPblNumber(PblSiteEvent pblSiteEvent) {
        if (pblSiteEvent == null)
            return null;

        String pblNumber = pblSiteEvent.getPblNumber();
        if (pblNumber == null || TextUtils.isEmpty(pblNumber))
            pblNumber = "";
        else {
            // A UK number with no digits becomes "", which createMedalliaParameters then reports
            // as "unknown".
            if (Utility.isProductTypeUk())
                pblNumber = pblNumber.replaceAll("\\D", "");
            else pblNumber = pblNumber.toLowerCase();
            return pblNumber;
        }
        return pblNumber;
    }

    /**
     * Builds the survey context: email or "", a "Yes" post-purchase flag, site number or
     * "unknown", locale, site country and environment.
     */
    private HashMap<String, Object> createMedalliaParameters() {

        String mEmail = FirstFuelApplication.getInstance().getmEmailId();
        if (mEmail == null || TextUtils.isEmpty(mEmail)) {
            mEmail = "";
        }

        // The site comes from the sticky PblSiteEvent posted elsewhere; reading it does not remove
        // it, so removal happens at the end of this method.
        PblSiteEvent pblSiteEvent = (PblSiteEvent) EventBus.getDefault().getStickyEvent(PblSiteEvent.class);
        String pblNumber = getPblNumber(pblSiteEvent);
        HashMap<String, Object> medalliaParameters = new HashMap<>();
        medalliaParameters.put(MedalliaParameters.emailaddress.name(), mEmail);
        medalliaParameters.put(MedalliaParameters.postpurchaseflag.name(), "Yes");

        // TextUtils.isEmpty treats null as empty, so both the null and "" results of getPblNumber
        // map to "unknown".
        medalliaParameters.put(MedalliaParameters.site.name(), TextUtils.isEmpty(pblNumber) ? "unknown" : pblNumber);

        medalliaParameters.put(MedalliaParameters.surveylanguage.name(), MedalliaUtils.getCustomLocale());
        if (Utility.isProductTypeBene()) {
            // For Bene the stored country name "NLD" in any case gives "nl", and any other value
            // gives "be".
            String countryCode = PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD") ? "nl" : "be";
            medalliaParameters.put(MedalliaParameters.sitecountry.name(), countryCode);
        } else {
            medalliaParameters.put(MedalliaParameters.sitecountry.name(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.medallia_country_code));
        }
        // The environment value is the enum constant's name: Dev for Bene and UK, UAT for others.
        if (Utility.isProductTypeBene() || Utility.isProductTypeUk()) {
            medalliaParameters.put(MedalliaParameters.environment.name(), MedalliaParameters.Dev.name());
        } else {
            medalliaParameters.put(MedalliaParameters.environment.name(), MedalliaParameters.UAT.name());
        }
        // Removing the sticky event means a later survey cannot reuse this site unless a new event
        // is posted.
        if (pblSiteEvent != null)
            EventBus.getDefault().removeStickyEvent(pblSiteEvent);
        return medalliaParameters;
    }

    /**
     * Updates the survey locale (the callbacks only log), shows a progress dialog, starts the
     * timeout runnable, sets the custom parameters, then registers the intercept handling. The
     * timeout covers the case where no survey appears.
     */
    private void displayMedallia() {
        /** To Update the Medallia Custom Locale **/
        MedalliaDigital.updateCustomLocale(MedalliaUtils.getCustomLocale(), new MDCallback() {
            @Override
            public void onError(MDExternalError mdExternalError) {
                AppLog.printLog("Medallia Locale Setup Failure", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), mdExternalError);
            }

            @Override
            public void onSuccess(String s) {
                AppLog.printLog("Medallia Locale Setup Success", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), s);
            }
        });

        /** Dismiss the Progress bar once the Medallia Feedback is displayed or in the timeout intervals **/

        Utility.showProgressDialog(this);

        /** To start the progress bar timer and in case of timeout - to proceed with Marketing Screen Navigation **/
        handler.postDelayed(runnable, ConfigManager.getInteger("medallia", "progressBarInterval"));

        /** Create Medallia parameters **/
        HashMap<String, Object> customParameters = createMedalliaParameters();
        // The parameters are set before the intercept listeners are registered below.
        MedalliaDigital.setCustomParameters(customParameters);


        /** To handle the Medallia Interception - For Custom Alerts - Deutschchland alone **/
        if (Utility.isProductTypeGermany()) {
            /** For Deutschland **/
            handleMedalliaCustomAlert();
        } else {
            // Germany uses its own dialog through the custom intercept listener; every other
            // product uses the SDK's native prompt.
            handleMedalliaNativeAlert();
        }

    }

    /**
     * Closing, dismissing or submitting the form each leads to navigateToMarketingScreen; display,
     * link selection and the thank-you prompt only call the base class.
     */
    private void handleMedalliaFormListeners() {
        /** To handle Medallia Form Lister for different events **/
        MedalliaDigital.setFormListener(new MDFormListener() {
            @Override
            public void onFormClosed(MDFormListenerData mdFormListenerData) {
                super.onFormClosed(mdFormListenerData);
                navigateToMarketingScreen();
            }

            @Override
            public void onFormDismissed(MDFormListenerData mdFormListenerData) {
                super.onFormDismissed(mdFormListenerData);
                navigateToMarketingScreen();
            }

            @Override
            public void onFormDisplayed(MDFormListenerData mdFormListenerData) {
                super.onFormDisplayed(mdFormListenerData);
            }

            @Override
            public void onFormLinkSelected(MDFormListenerData mdFormListenerData) {
                super.onFormLinkSelected(mdFormListenerData);
            }

            @Override
            public void onFormSubmitted(MDFormListenerData mdFormListenerData) {
                super.onFormSubmitted(mdFormListenerData);
                navigateToMarketingScreen();
            }

            @Override
            public void onFormThankYouPrompt(MDFormListenerData mdFormListenerData) {
                super.onFormThankYouPrompt(mdFormListenerData);
            }
        });
    }

    /**
     * Germany flow: when targeting succeeds, the progress dialog is hidden and an app dialog is
     * built from the payload texts. The form listeners are registered afterwards and take over
     * navigation once the user accepts.
     */
    private void handleMedalliaCustomAlert() {
        MedalliaDigital.setCustomInterceptListener(new MDCustomInterceptListener() {
            @Override
            public void onTargetEvaluationSuccess(final MDCustomInterceptListenerData mdCustomInterceptListenerData) {

                /** To Dismiss progress Bar before showing Medallia Form**/
                Utility.hideProgressDialog();

                // Accepting only tells the SDK; navigation then comes from the form listener once
                // the form is closed, dismissed or submitted.
                final DialogInterface.OnClickListener dialogInterfaceOnClickListenerYes = (dialog, arg1) -> {
                    /** Medallia - Provide Feedback event handled **/
                    MedalliaDigital.customInterceptTrigger(mdCustomInterceptListenerData.getEngagementId(), MDInterceptActionType.accepted, mdExternalError -> AppLog.printLog("MEDALLIA PROVIDE FEEDBACK", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Medallia Feedback Provide Feedback Btn" + mdExternalError.getMessage()));

                };

                /** Medallia - Decline event handled **/
                final DialogInterface.OnClickListener dialogInterfaceOnClickListenerNo = (dialog, arg1) -> {
                    MedalliaDigital.customInterceptTrigger(mdCustomInterceptListenerData.getEngagementId(), MDInterceptActionType.declined, mdExternalError -> AppLog.printLog("MEDALLIA PROVIDE FEEDBACK", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Medallia Feedback Decline Btn" + mdExternalError.getMessage()));
                    navigateToMarketingScreen();
                };

                // The title, subtitle and both button labels come from the intercept payload, so
                // the dialog wording follows the survey configuration.
                DialogUtils.showAlert(MplPaymentConfirmationActivity.this, mdCustomInterceptListenerData.getCustomInterceptPayload().getTitleText(), mdCustomInterceptListenerData.getCustomInterceptPayload().getSubtitleText(), mdCustomInterceptListenerData.getCustomInterceptPayload().getProvideFeedbackText(), dialogInterfaceOnClickListenerYes, mdCustomInterceptListenerData.getCustomInterceptPayload().getDeclineText(), dialogInterfaceOnClickListenerNo, R.style.alertDialogThemeCustom);

            }
        });

        // Registered right after the intercept listener, so form events are handled for the rest
        // of the activity's life.
        handleMedalliaFormListeners();

    }

    /**
     * Native-prompt flow: accept registers the form listeners, decline, defer and close navigate
     * away, and display hides the progress dialog. Each user choice is also sent to analytics.
     */
    private void handleMedalliaNativeAlert() {
        //** To handle successful Medallia Interception for native Alerts **//

        MedalliaDigital.setInterceptListener(new MDInterceptListener() {

            // Form listeners are set only on acceptance, so the form's close, dismiss or submit
            // events then drive navigation.
            @Override
            public void onInterceptAccepted(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptAccepted(mdInterceptListenerData);
                reinitMedalliaFormListeners();
                AnalyticsTracker.get().eventMedalliaFeedback();
            }

            //** To Handle Decline Click event **/
            @Override
            public void onInterceptDeclined(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptDeclined(mdInterceptListenerData);
                navigateToMarketingScreen();
                AnalyticsTracker.get().eventMedalliaNoThanks();
            }

            //** To Handle Later Button Click event **/
            @Override
            public void onInterceptDeferred(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptDeferred(mdInterceptListenerData);
                navigateToMarketingScreen();
                AnalyticsTracker.get().eventMedalliaMayLater();
            }

            @Override
            public void onInterceptDisplayed(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptDisplayed(mdInterceptListenerData);

                /** To Dismiss progress Bar before showing Medallia Form**/
                Utility.hideProgressDialog();
            }

            @Override
            public void onInterceptClosed(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptClosed(mdInterceptListenerData);
                navigateToMarketingScreen();
            }

            @Override
            public void onInterceptTriggerInAppReview(MDInterceptListenerData mdInterceptListenerData) {
                super.onInterceptTriggerInAppReview(mdInterceptListenerData);

            }

        });

    }

    /**
     * Navigates to the dashboard, the notification permission screen or the BW screen depending on the transaction count
     */
    private void navigateToMarketingScreen() {
        // Chooses the screen after the transaction from the receipt's success count and the
        // "socialShare" config.
        String interval = ConfigManager.get("socialShare", "interval");
        // The interval config is a dash-separated list, so "1-5-10" becomes ["1", "5", "10"], and
        // the count is matched against it as a string.
        List<String> intervalList = new ArrayList<>(Arrays.asList(interval.split("-")));
        // A missing receipt or empty success count, or a zero-amount transaction, goes straight to
        // the dashboard.
        if (mReceipt == null || TextUtils.isEmpty(mReceipt.getTransactionSuccessCount())) {
            navigateToDashBoardScreen();
        } else if (mIsZeroTransaction) {
            navigateToDashBoardScreen();
        } else if (Utility.returnBoolean(ConfigManager.get("socialShare", "enableSocialShare")) && intervalList.contains(mReceipt.getTransactionSuccessCount()) && mReceipt.getTransactionSuccessCount().equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.one))) {
            Intent intent = new Intent(this, MplNotificationPermissionActivity.class);
            intent.putExtra("SOCIAL_SHARE_AVAILABLE", mReceipt.isSocialShareAvailable());
            intent.putExtra("TRANSACTION_COUNT", mReceipt.getTransactionSuccessCount());
            startActivity(intent);
        } else if (Utility.returnBoolean(ConfigManager.get("socialShare", "enableSocialShare")) && intervalList.contains(mReceipt.getTransactionSuccessCount())) {
            navigateToBWScreen(mReceipt.getTransactionSuccessCount());
        } else {
            // Unlisted counts, or social share disabled, still open the thank-you screen. The
            // count is passed when no SDK config exists or it requires that screen, and "" when it
            // does not.
            if (FirstFuelApplication.getInstance().getSdkConfig() != null) {
                navigateToBWScreen(FirstFuelApplication.getInstance().getSdkConfig().isBWScreenRequired() ? mReceipt.getTransactionSuccessCount() : "");
            } else {
                navigateToBWScreen(mReceipt.getTransactionSuccessCount());
            }
        }
    }

    /**
     * The refresh flag is set before starting MplBaseActivity so the dashboard can pick it up when
     * it opens.
     */
    private void navigateToDashBoardScreen() {
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        startActivity(new Intent(this, MplBaseActivity.class));
        finish();
    }

    /**
     * The social share extra comes from config rather than from the receipt, and this activity
     * finishes with a fade transition.
     */
    private void navigateToBWScreen(String transactionSuccessCount) {
        Intent intent = new Intent(this, MplThankYouActivity.class);
        intent.putExtra("SOCIAL_SHARE_AVAILABLE", (Utility.returnBoolean(ConfigManager.get("socialShare", "enableSocialShare"))));
        intent.putExtra("TRANSACTION_COUNT", transactionSuccessCount);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();

    }

    /**
     * The timeout path returns early when Utility.checkLoaderStatus() is false. Both intercept
     * callbacks call Utility.hideProgressDialog() when a survey appears, which can happen before
     * this timer fires.
     */
    private void navigateToNextScreenAfterMedalliaTimeout() {
        // To Dismiss Progress bar is showing and to navigate to the next screen before showing medallia feedback
        if (!Utility.checkLoaderStatus())
            return;

        // The progress dialog is hidden before navigating, so no loader is left over the next
        // screen.
        Utility.hideProgressDialog();

        /** Navigate to Marketing Screen **/
        navigateToMarketingScreen();

    }

    /**
     * Called when the native intercept is accepted; it registers the form listener again so the
     * accepted form's close, dismiss or submit events lead to navigation.
     */
    private void reinitMedalliaFormListeners() {
        handleMedalliaFormListeners();
    }
}
