package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.adapter.loyalty.model.response.offers.MetadataResponse;
import com.adapter.loyalty.model.response.offers.Offers;
import com.obrelia.mplframework.adapter.viewholders.OffersAndCouponsAdapter;
import com.obrelia.mplframework.databinding.PopupOffersNectarDetailsBinding;
import com.obrelia.mplframework.databinding.PopupOffersNectarTemsConditionBinding;

import java.util.List;

/**
 * Builds the views of the offer popup (message, end date, load button) and of its terms popup. The
 * caller shows a view in an AlertDialog and hands that dialog back through setmAlertDialog, so the
 * close buttons can dismiss it.
 */
public class OfferDialogUtils {

    /**
     * Called when the user loads (opts in to) an offer from the popup.
     */
    public interface OnItemClickListener {
        void onItemClick(Context context, String offerId);
    }

    private AlertDialog mAlertDialog;

    public void setmAlertDialog(AlertDialog alertDialog) {
        mAlertDialog = alertDialog;
    }

    /**
     * @param showEndDate "true" to show the end date line
     * @param optedIn     "true" when the offer is already loaded: the button shows loadedMsg and is
     *                    disabled; otherwise it shows loadMsg and loads the offer
     * @param isUserVerified only a signed-in, verified user can load an offer
     */
    public View getOfferDialog(Activity activity, List<String> offerMessageList, String showEndDate, String optedIn,
                               String optedInType, String loadedMsg, String loadMsg, String endDate,
                               boolean isUserVerified, OffersAndCouponsAdapter.OnItemClickListener itemClickListener,
                               int position, String offerId, View.OnClickListener tncClickListener,
                               OnItemClickListener loadClickListener) {
        PopupOffersNectarDetailsBinding binding = PopupOffersNectarDetailsBinding.inflate(LayoutInflater.from(activity));
        if (offerMessageList != null && !offerMessageList.isEmpty()) {
            binding.offerDesc.setText(TextUtils.join(AppConstants.NEWLINE_STRING, offerMessageList));
        }
        if ("true".equalsIgnoreCase(showEndDate) && !TextUtils.isEmpty(endDate)) {
            binding.offerEndTxt.setVisibility(View.VISIBLE);
            binding.offerEndTxt.setText(endDate);
        } else {
            binding.offerEndTxt.setVisibility(View.GONE);
        }
        boolean loaded = "true".equalsIgnoreCase(optedIn);
        binding.loadBtn.setText(loaded ? loadedMsg : loadMsg);
        binding.loadBtn.setEnabled(!loaded && isUserVerified);
        binding.loadBtn.setOnClickListener(v -> {
            dismiss();
            if (loadClickListener != null) {
                loadClickListener.onItemClick(activity, offerId);
            } else if (itemClickListener != null) {
                itemClickListener.onActiveOfferClick(position);
            }
        });
        binding.termsAndConditionsTxt.setOnClickListener(tncClickListener);
        binding.closeImg.setOnClickListener(v -> dismiss());
        binding.crossImg.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * The offer's terms, from its "terms" metadata entry, or its description when it has none.
     */
    public View getTermsView(Context context, Offers offer) {
        PopupOffersNectarTemsConditionBinding binding = PopupOffersNectarTemsConditionBinding.inflate(LayoutInflater.from(context));
        String terms = offer.getOfferDescription();
        if (offer.getMetadata() != null) {
            for (MetadataResponse metadata : offer.getMetadata()) {
                if (metadata.getName() != null && metadata.getName().toLowerCase().contains("terms")) {
                    terms = metadata.getValue();
                }
            }
        }
        binding.termsAndConditionsTxt.setText(Utility.fromHtml(terms));
        binding.closeImg.setOnClickListener(v -> dismiss());
        binding.crossImg.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
