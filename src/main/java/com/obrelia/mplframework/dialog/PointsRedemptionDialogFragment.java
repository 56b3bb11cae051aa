/*
 * Shows a non-cancelable list of redeemable loyalty offers before fuelling payment and records
 * which one the user picked. onCreate reads the arguments bundle, parses the offers JSON, and
 * finds the index of any offer selected earlier. initUI then fills the RecyclerView through
 * PointsRedemptionAdapter, which reports selection changes back to this fragment. The selected
 * index lives both in mSelectRewardIndex and in FirstFuelApplication. On Continue, the chosen
 * offer is wrapped in a Loyalty object in PetroWebSocketDataHolder and analytics are logged, then
 * the fragment either opens the next activity or calls the listener. A five-minute timer sends the
 * user back to MplBaseActivity if nothing happens.
 */
package com.obrelia.mplframework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.loyalty.model.response.offers.RedeemOffer;
import com.adapter.loyalty.model.response.offers.ResponseData;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplConfirmPaymentActivity;
import com.obrelia.mplframework.activity.MplMaximumFuellingAmountActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.adapter.PointsRedemptionAdapter;
import com.obrelia.mplframework.authorization.model.Loyalty;
import com.obrelia.mplframework.authorization.model.Offers;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.utils.CountDownTimer;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;

import java.util.ArrayList;
import java.util.List;

public class PointsRedemptionDialogFragment extends DialogFragment implements
        PointsRedemptionAdapter.OnItemClickListener, View.OnClickListener, CountDownTimer.TimerCallBack {
    /**
     * Replaced by the parsed response's offer list, and used as the index space for both the local
     * and the application-wide selection index.
     */
    List<RedeemOffer> mRedeemPointsList = new ArrayList<RedeemOffer>();

    private Bundle bundle;
    private boolean isRedeemEditMode;
    private RedeemOffer selectedReddemLoyalty;
    private String mPreAuthAmount;
    private boolean mFromPumpScreen;
    private ResponseData mResponseData;
    private TextView loyalityPointsDesc;
    private RecyclerView rewardsRecyclerView;
    private String selectedOfferId;
    /**
     * -1 means no offer is selected. Any other value indexes mRedeemPointsList.
     */
    private int mSelectRewardIndex = -1;
    private Dialog mOverlayDialog;
    private CountDownTimer countDownTimer;
    private boolean isFromConfirmPaymentScreen;
    private IConfirmButtonTapListener mListener;

    /**
     * Keys that are absent leave the fields at their defaults. When SELECTED_REDEEM is present,
     * the list is searched for the first offer with the same offer id. For example, with ids [A,
     * B, C] and B selected, the index becomes 1. With no match it stays -1, and that value is
     * still written to FirstFuelApplication when the list is non-empty.
     */
    private void getDataFromBundle(Bundle mBundle) {
        if (mBundle != null) {
            if (mBundle.containsKey("Location_ID") && mBundle.getString("Location_ID") != null) {
                mBundle.getString("Location_ID");
            }
            if (mBundle.containsKey("preAuthAmount") && mBundle.getString("preAuthAmount") != null) {
                mPreAuthAmount = mBundle.getString("preAuthAmount");
            }
            if (bundle.containsKey("FROM_PUMP_SCREEN")) {
                mFromPumpScreen = bundle.getBoolean("FROM_PUMP_SCREEN", false);
            }
            if (bundle.containsKey("From Confirm Payment Screen")) {
                isFromConfirmPaymentScreen = bundle.getBoolean("From Confirm Payment Screen", false);
            }
            if (bundle.containsKey("redeem_offer_response")) {
                // Must run before the SELECTED_REDEEM lookup below, which searches the list built
                // here.
                mResponseData = GsonUtil.fromJson(bundle.getString("redeem_offer_response"), ResponseData.class);
                if (mResponseData != null) {
                    mRedeemPointsList = mResponseData.getRedeemOffers();
                }
            }
            if (bundle.containsKey("redeem_edit_mode")) {
                isRedeemEditMode = bundle.getBoolean("redeem_edit_mode", false);
            }
            if (bundle.containsKey("SELECTED_REDEEM")) {
                selectedReddemLoyalty = (RedeemOffer) bundle.getSerializable("SELECTED_REDEEM");
                if (mRedeemPointsList != null && mRedeemPointsList.size() > 0) {
                    for (int i = 0; i < mRedeemPointsList.size(); i++) {
                        RedeemOffer redeemPoint = mRedeemPointsList.get(i);
                        if (selectedReddemLoyalty != null && redeemPoint.getOfferId().equals(selectedReddemLoyalty.getOfferId())) {
                            mSelectRewardIndex = i;
                            break;
                        }
                    }
                    FirstFuelApplication.getInstance().setmSelectedReedemPointIndex(mSelectRewardIndex);
                }
            }
        }
    }

    /**
     * Parses the Redeemption object to its equivalent Model object
     *
     * @param pointsRedemption RedeemOffer object to be converted.
     * @return RedeemOffer model object.
     */
    private com.obrelia.mplframework.model.offers.RedeemOffer getLoyaltyRedeemPoints(RedeemOffer pointsRedemption) {
        com.obrelia.mplframework.model.offers.RedeemOffer redeemOffer = null;
        if (pointsRedemption == null) {
            return null;
        }
        redeemOffer = new com.obrelia.mplframework.model.offers
                .RedeemOffer();
        // Only points, offer id, currency and amount are carried over to the model object.
        redeemOffer.setPoints(pointsRedemption.getPoints());
        redeemOffer.setOfferId(pointsRedemption.getOfferId());
        redeemOffer.setCurreny(pointsRedemption.getCurreny());
        redeemOffer.setAmount(pointsRedemption.getAmount());
        return redeemOffer;
    }

    /**
     * A pre-auth amount set during fuelling takes priority when non-empty. Otherwise the saved
     * PREAUTH preference is used, with the default_pre_auth_amount string as the fallback.
     */
    private String getPreAuthAmount() {
        if (!(TextUtils.isEmpty(FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling()))) {
            return FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        }
        return PreferenceUtil.instance().getStringParam("PREAUTH",
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.default_pre_auth_amount));
    }

    /**
     * Both close icons and the info icon route to onClick, which tells them apart by view id. On
     * the UK product type, the info icon and the alternate close icon are shown and the logo
     * drawable is replaced.
     */
    private void initUI(View rootView) {
        rewardsRecyclerView = rootView.findViewById(R.id.rewards_list_view);
        ImageView crossImage = rootView.findViewById(R.id.cross_img);
        ImageView dutchCrossImage = rootView.findViewById(R.id.cross_img_daisy);
        crossImage.setOnClickListener(this);
        dutchCrossImage.setOnClickListener(this);
        loyalityPointsDesc = rootView.findViewById(R.id.card_number_header);
        MplButton continueButton = rootView.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(this);
        ImageView infoImageButton = rootView.findViewById(R.id.info_image_icon);
        ImageView appLogo = rootView.findViewById(R.id.app_logo);
        infoImageButton.setOnClickListener(this);
        if (Utility.isProductTypeUk()) {
            infoImageButton.setVisibility(View.VISIBLE);
            appLogo.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.esso_nectar));
            dutchCrossImage.setVisibility(View.VISIBLE);
            crossImage.setVisibility(View.GONE);
        }
        // The list stays empty when the response was missing or failed to parse.
        if (mResponseData != null) {
            setDataToAdapter(mResponseData);
        }
    }

    /**
     * The maximum-fuelling-amount screen comes first only when MFA_SAVE_NEXT_TIME is not set and
     * the user did not come from confirm payment. It also needs either the Germany product type
     * with a source_screen that is not that same screen, or the UK product type. Example: UK, flag
     * false, not from confirm payment gives MplMaximumFuellingAmountActivity. Every other case
     * goes straight to MplConfirmPaymentActivity.
     */
    private void loadConfirmPaymentScreen() {
        Intent intent = null;
        if (!PreferenceUtil.instance().getBooleanParam("MFA_SAVE_NEXT_TIME") && !isFromConfirmPaymentScreen && Utility.isProductTypeGermany() && bundle.getString("source_screen") != null && !bundle.getString("source_screen").equals(MplMaximumFuellingAmountActivity.class.getSimpleName()))
            intent = new Intent(getActivity(), MplMaximumFuellingAmountActivity.class);
        else if (!PreferenceUtil.instance().getBooleanParam("MFA_SAVE_NEXT_TIME") && !isFromConfirmPaymentScreen && Utility.isProductTypeUk())
            intent = new Intent(getActivity(), MplMaximumFuellingAmountActivity.class);
        else
            intent = new Intent(getActivity(), MplConfirmPaymentActivity.class);

        // Forwards the pump, location and offer data so the next screen can continue the same
        // flow.
        if (bundle != null) {
            intent.putExtra("pump_number", bundle.getString("pump_number"));
            intent.putExtra("Location_ID", bundle.getString("Location_ID"));
            intent.putExtra("redeem_offer_response", bundle.getString("redeem_offer_response"));
            intent.putExtra("FROM_PUMP_SCREEN", bundle.getBoolean("FROM_PUMP_SCREEN"));
            intent.putExtra("FROM_QRCODE_SCREEN", bundle.getBoolean("FROM_QRCODE_SCREEN"));
            intent.putExtra("PumpInfoUsingGeoLocation", bundle.getString("PumpInfoUsingGeoLocation"));
        }
        startActivity(intent);
        // Dismisses only after the activity is started, so the flow moves on without returning to
        // this list.
        dismiss();
    }


    private void logRedemptionScreenEvent(boolean isRedemptionSelected) {
        AnalyticsTracker.get().redemptionOpted(isRedemptionSelected);
    }

    private void navigateToDashBoardScreen() {
        startActivity(new Intent(getActivity(), MplBaseActivity.class));
        dismiss();
    }

    /**
     * Non-cancelable, so a back press or outside tap does not close it. Only the close icons,
     * Continue, or the timer end it.
     */
    public static PointsRedemptionDialogFragment newInstance(Bundle bundle) {
        PointsRedemptionDialogFragment pointsRedemptionDialog = new PointsRedemptionDialogFragment();
        pointsRedemptionDialog.setArguments(bundle);
        pointsRedemptionDialog.setCancelable(false);
        return pointsRedemptionDialog;
    }

    /**
     * Registers this fragment as the adapter's item listener, so taps arrive in onSelectRewardItem
     * and onDeselectRewardItem.
     */
    private void setDataToAdapter(ResponseData responseData) {
        if (mResponseData != null) {
            mRedeemPointsList = mResponseData.getRedeemOffers();
            PointsRedemptionAdapter rewardPointsAdapter = new PointsRedemptionAdapter(getActivity(),
                    mRedeemPointsList);
            rewardsRecyclerView.setAdapter(rewardPointsAdapter);
            rewardsRecyclerView.setHasFixedSize(true);
            rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            rewardPointsAdapter.SetmItemClickListener(this);
            try {
                if (!TextUtils.isEmpty(String.valueOf(responseData.getPointsBalance()))) {
                    // The balance is rounded to a whole number, and -1 is shown as "--". Any other
                    // value is formatted by Utility.convertToThousand. For example, 1234.6 rounds
                    // to "1235" before that formatting.
                    String point = String.valueOf(Math.round(responseData.getPointsBalance()));
                    if (point.equals("-1")) {
                        point = "--";
                    } else {
                        point = Utility.convertToThousand(point);
                    }
                    String pointsStr = String.format($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_points_), point);
                    SpannableStringBuilder builder = new SpannableStringBuilder(pointsStr);
                    // Bolds only the points figure inside the formatted sentence, using the start
                    // and end positions that the Utility helpers find for it.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), Utility.findStartIndex(pointsStr, point),
                            Utility.findLastIndex(pointsStr, point)
                            , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    loyalityPointsDesc.setText(builder);
                }
            } catch (Exception exception) {
                // A formatting failure is logged and leaves the header text as the layout set it,
                // without closing the dialog.
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception.getMessage());
            }
        }

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Forces the dialog to stay non-cancelable after any cancel event.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continue_btn) {
            Cards currentCard = PetroWebSocketDataHolder.instance().getLoyaltyCardInfo();
            Loyalty loyalty;
            // The pre-auth amount is saved before navigating, so the next screens read the current
            // value from PREAUTH.
            PreferenceUtil.instance().saveStringParam("PREAUTH", getPreAuthAmount());

            // In normal mode, the offer id comes from the application-wide index, while the stored
            // model uses mSelectRewardIndex. Both are written together in onSelectRewardItem and
            // getDataFromBundle.
            if (mSelectRewardIndex > -1 && !isRedeemEditMode && !mRedeemPointsList.isEmpty()) {
                ArrayList<Offers> offers = new ArrayList<>();
                offers.add(new Offers(mRedeemPointsList.get(FirstFuelApplication.getInstance().getmSelectedReedemPointIndex()).getOfferId()));
                loyalty = new Loyalty(offers, currentCard.getCardId(),
                        currentCard.isDefault(), true);
                PetroWebSocketDataHolder.instance().setLoyalty(loyalty);
                FirstFuelApplication.getInstance().setSelectedRedeemOffer(
                        getLoyaltyRedeemPoints(mRedeemPointsList.get(mSelectRewardIndex)));
            }
            // In edit mode, only the application-wide index is used, so a selection carried over
            // from an earlier visit is applied again. An index of -1 leaves the existing Loyalty
            // untouched.
            if (mRedeemPointsList != null && isRedeemEditMode) {
                if (FirstFuelApplication.getInstance().getmSelectedReedemPointIndex() > -1) {
                    ArrayList<Offers> offers = new ArrayList<>();
                    offers.add(new Offers(mRedeemPointsList.get(FirstFuelApplication.getInstance().getmSelectedReedemPointIndex()).getOfferId()));
                    loyalty = new Loyalty(offers, currentCard.getCardId(),
                            currentCard.isDefault(), true);
                    PetroWebSocketDataHolder.instance().setLoyalty(loyalty);
                    FirstFuelApplication.getInstance().setSelectedRedeemOffer(
                            getLoyaltyRedeemPoints(mRedeemPointsList.get(FirstFuelApplication.getInstance().getmSelectedReedemPointIndex())));
                }
            }
            // The redemption flag and the analytics event follow the local index only.
            if (mSelectRewardIndex > -1) {
                PetroWebSocketDataHolder.instance().setRedemptionSelected(true);
                logRedemptionScreenEvent(true);
            } else {
                PetroWebSocketDataHolder.instance().setRedemptionSelected(false);
                logRedemptionScreenEvent(false);
            }

            // From the pump screen, the next activity is started. Otherwise the host is told
            // through the listener, if one is set, and the dialog closes.
            if (mFromPumpScreen) {
                loadConfirmPaymentScreen();
            } else {
                if (mListener != null) {
                    mListener.onConfirmButtonClick();
                }
                dismiss();
            }
        }
        // Refreshes MplPumpSelectionActivity when it is the host, logs the close, and dismisses
        // the Dialog captured in onStart.
        if (view.getId() == R.id.cross_img || view.getId() == R.id.cross_img_daisy) {
            if (getActivity() instanceof MplPumpSelectionActivity) {
                ((MplPumpSelectionActivity) getActivity()).refreshAccontLevelValues();
            }
            AnalyticsTracker.get().closeRedeem();
            mOverlayDialog.dismiss();
        }
        if (view.getId() == R.id.info_image_icon) {
            // The button label is upper-cased, and the last argument passes an empty string.
            DialogUtils.showMessage((Activity) getContext(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.redeem_popup), $InternalALPlugin.getStringNoDefaultValue(this, R.string.got_it_btn).toUpperCase(), "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be parsed here, before onCreateView, because initUI reads
        // mResponseData.
        bundle = getArguments();
        // Created here and first started in onCreateView, then stopped and restarted around pause
        // and resume.
        countDownTimer = new CountDownTimer();
        getDataFromBundle(bundle);

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 300000 ms is 5 minutes, and when it runs out onTimerFinish leaves for the dashboard.
        countDownTimer.startTimer(300000, this);
        View rootView = inflater.inflate(R.layout.lyt_dialog_points_redemption, container, false);
        initUI(rootView);
        return rootView;
    }

    @Override
    public void onDeselectRewardItem() {
        selectedOfferId = null;
        mSelectRewardIndex = -1;
        FirstFuelApplication.getInstance().setmSelectedReedemPointIndex(-1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause keeps the timer from firing while the fragment is in the background.
        countDownTimer.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is restarted with the full 5 minutes only when it is not already running.
        if (!countDownTimer.isTimerRunning())
            countDownTimer.restartTimer(300000, this);
        mPreAuthAmount = getPreAuthAmount();
    }

    @Override
    public void onSelectRewardItem(int position) {
        mSelectRewardIndex = position;
        selectedReddemLoyalty = mRedeemPointsList.get(position);
        selectedOfferId = mRedeemPointsList.get(mSelectRewardIndex).getOfferId();
        FirstFuelApplication.getInstance().setmSelectedReedemPointIndex(mSelectRewardIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        mOverlayDialog = getDialog();
        // When the application's flag says a redeem dialog is already visible and this dialog is
        // showing, it is dismissed and the flag is cleared.
        if (mOverlayDialog != null && mOverlayDialog.isShowing() && FirstFuelApplication.getInstance().isRedeemDialogVisible()) {
            mOverlayDialog.dismiss();
            FirstFuelApplication.getInstance().setRedeemDialogVisible(false);
        }

        if (mOverlayDialog != null) {
            final DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The window is sized to 90% of the screen. For example, 1080x2340 pixels gives
            // 972x2106, centred, with a transparent window background around the layout.
            final int height = (int) (metrics.heightPixels * 0.9);
            final int width = (int) (metrics.widthPixels * 0.9);
            mOverlayDialog.getWindow().setLayout(width, height);
            mOverlayDialog.getWindow().setGravity(Gravity.CENTER);
            mOverlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


    }

    @Override
    public void onTimerFinish() {
        // Fires when the 5-minute timer runs out.
        navigateToDashBoardScreen();
    }

    /**
     * The listener is only called on Continue when the dialog was not opened from the pump screen.
     */
    public void setmListener(IConfirmButtonTapListener listener) {
        this.mListener = listener;
    }

    public interface IConfirmButtonTapListener {
        void onConfirmButtonClick();
    }

}
