/*
 * Binds a list of loyalty offers into RecyclerView rows, with two layouts and two binding branches
 * chosen by the Utility product-type and status checks. For each UK row, getMetaDetails copies the
 * offer's name/value metadata into adapter fields, and onBindViewHolder turns those fields into
 * texts, images, button styles and click handlers. The Germany branch reads only the partner image
 * from metadata and styles the button from the offer's status code. Clicks either open an offer
 * dialog through viewOffer, which rereads the metadata first, or report a row position to the
 * single static OnItemClickListener. The offer list and that listener are static, so they are
 * shared by every adapter instance and read directly by the view holder.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.loyalty.model.response.offers.MetadataResponse;
import com.adapter.loyalty.model.response.offers.Offers;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.DateUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.OfferDialogUtils;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OffersAndCouponsAdapter extends RecyclerView.Adapter<OffersAndCouponsAdapter.OffersAndCouponsViewHolder> {

    private final static String TAG = "OffersAndCouponsAdapter";
    /**
     * Static and replaced by each constructor call, so the view holder's click handler reads the
     * list of the most recently built adapter.
     */
    private static List<Offers> mOfferDetailsList;
    /**
     * Static, so one listener serves all adapter instances; it must be set through
     * SetmItemClickListener before a row can be clicked.
     */
    private static OnItemClickListener mItemClickListener;
    private String loadMsg = "";  //button text while the offer is not loaded
    private String loadedMsg = "";  //button text once the offer is loaded
    private final Context mContext;
    /**
     * The fields from here down are per-offer values written by getMetaDetails; they are reused
     * across rows, so each bind and each dialog call reruns getMetaDetails first.
     */
    private String optedIn;
    private String optedInType;
    private String showEndDate;
    private List<String> offerMessageList;
    private String offerId;
    private String productImage;
    private String partnerImage;

    public OffersAndCouponsAdapter(Context currentFragment, List<Offers> offersDetailList) {

        this.mContext = currentFragment;
        mOfferDetailsList = offersDetailList;
    }

    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    static List getOfferDetailsList() {
        return mOfferDetailsList;
    }


    /**
     * Scans every metadata entry once and copies recognised values into the fields. offerId is
     * matched ignoring case, the image keys are matched by substring, and the rest need an exact
     * name. Keys missing from this offer leave whatever an earlier offer stored.
     */
    private void getMetaDetails(Offers offersModel) {

        for (MetadataResponse metadataResponseArray : offersModel.getMetadata()) {
            if (metadataResponseArray.getName().equalsIgnoreCase("offerId"))
                offerId = metadataResponseArray.getValue();
            if (metadataResponseArray.getName().equals("showEndDate"))
                showEndDate = metadataResponseArray.getValue();
            if (metadataResponseArray.getName().equals("optedIn"))
                optedIn = metadataResponseArray.getValue();
            if (metadataResponseArray.getName().equals("optInType"))
                optedInType = metadataResponseArray.getValue();
            // An empty or null opt-in message falls back to the offer_loadcard_btn string, so the
            // load button always has some text once this key is seen.
            if (metadataResponseArray.getName().equals("optInMessage")) {
                if (metadataResponseArray.getValue() != null && !metadataResponseArray.getValue().isEmpty())
                    loadMsg = metadataResponseArray.getValue();
                else
                    loadMsg = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.offer_loadcard_btn);
            }
            // With no partner logo value, the already read product image is switched to its large
            // variant: "banner_widthxwidth.png" becomes "banner_1360x765.png". The LifestyleImage
            // case below applies the same rewrite when its entry comes later.
            if (metadataResponseArray.getName().contains("imgPartnerLogo")) {
                if (metadataResponseArray.getValue() != null && !metadataResponseArray.getValue().isEmpty())
                    partnerImage = metadataResponseArray.getValue();
                else if (productImage != null)
                    productImage = productImage.replace("widthxwidth.png", "1360x765.png");

            }
            if (metadataResponseArray.getName().equals("optedInMessage"))
                loadedMsg = metadataResponseArray.getValue();
            // Checked on every entry rather than after the loop, so loadedMsg falls back to the
            // offer_loaded_btn string whenever no non-empty optedInMessage has been read yet.
            if (loadedMsg == null || loadedMsg.isEmpty())
                loadedMsg = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.offer_loaded_btn);
            if (metadataResponseArray.getName().contains("LifestyleImage")) {
                productImage = metadataResponseArray.getValue();
                productImage = productImage.replace("widthxwidth.png", "1360x765.png");
            }
            if (metadataResponseArray.getName().equals("offerMessage"))
                offerMessageList = metadataResponseArray.getValueAsList();

        }


    }

    @NonNull
    @Override
    public OffersAndCouponsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The alternate item layout is used only when both Utility.getNectarStatus() and
        // Utility.isProductTypeUk() hold, the same pair of checks that selects the UK binding
        // branch in onBindViewHolder.
        return new OffersAndCouponsViewHolder(LayoutInflater.from(parent.getContext()).inflate((Utility.getNectarStatus() && Utility.isProductTypeUk()) ?
                R.layout.offers_coupons_nectar_item : R.layout.offers_coupons_row_item, parent, false));
    }

    @SuppressLint({"SuspiciousIndentation", "SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull OffersAndCouponsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The remaining-days line is set for every non-null row; the branches below add
        // product-specific content on top of it.
        if (mOfferDetailsList != null && mOfferDetailsList.get(position) != null) {
            Offers offersModel = mOfferDetailsList.get(position);
            holder.getOfferNameTv().setText(offersModel.getOfferName());
            holder.getOfferDescTv().setText(offersModel.getOfferDescription());
            holder.getOffersExpireDateTv().setText(String.format($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.remaining_days_txt), (DateUtils.getCouponExpiryDays(offersModel.getExpiryDateTime()))));

            if ((Utility.isProductTypeUk()) && Utility.getNectarStatus() && offersModel.getMetadata() != null) {
                getMetaDetails(offersModel);
                // Set from isUserAcceptanceRequired first; the opt-in type and optedIn checks
                // further down can then override this visibility.
                holder.getActiveCouponBtn().setVisibility(offersModel.isUserAcceptanceRequired() ? View.VISIBLE : View.GONE);

                // Set the texts and the image for Nectar offers
                try {
                    holder.getPointsTv().setText(offerMessageList.get(0)); // offer points
                    holder.getOfferDescTv().setText(offerMessageList.get(1)); // offer description
                    Picasso.get().load(productImage).placeholder(R.drawable.esso_pump).into(holder.getOffersBannerImageView());
                } catch (Exception e) {
                    //Do Nothing
                }

                // The expiry text stays empty when parsing fails, so the end-date line then shows
                // only the end_text label and a space.
                String expireTime = "";
                // The expiry string is parsed as day-month-year and printed as a standalone
                // weekday name, day number and short month name in the default locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("cc dd MMM");
                Date date = null;

                try {
                    date = simpleDateFormat.parse(offersModel.getExpiryDateTime());
                    if (date != null) {
                        expireTime = simpleDateFormat2.format(date);
                    }
                } catch (ParseException e) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
                if (showEndDate.equals("false")) {
                    holder.getValidateText().setVisibility(View.GONE);
                } else {
                    holder.getValidateText().setVisibility(View.VISIBLE);
                    holder.getValidateText().setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.end_text) + " " + expireTime);
                }

                // View-only opt-in types hide both action buttons and show the view-only button
                // instead. Other types show the load or loaded styling according to optedIn; any
                // optedIn value other than "true" or "false" leaves the button as the recycled
                // view last had it.
                if ("OTHER".equalsIgnoreCase(optedInType) || "VISIT WEBSITE".equalsIgnoreCase(optedInType)) {
                    holder.getActiveCouponBtn().setVisibility(View.GONE);
                    holder.getViewOffer().setVisibility(View.GONE);
                    holder.getViewOnlyOffer().setVisibility(View.VISIBLE);
                } else {
                    if ("false".equals(optedIn)) {
                        holder.getActiveCouponBtn().setText(loadMsg);
                        holder.getActiveCouponBtn().setVisibility(View.VISIBLE);
                        holder.getViewOffer().setVisibility(View.VISIBLE);
                        holder.getActiveCouponBtn().setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.getActiveCouponBtn().setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_button_bg_curve));
                    } else if ("true".equals(optedIn)) {
                        holder.getActiveCouponBtn().setBackground(null);
                        holder.getActiveCouponBtn().setTextColor(ContextCompat.getColor(mContext, R.color.info_80));
                        holder.getActiveCouponBtn().setText(loadedMsg);
                        holder.getActiveCouponBtn().setVisibility(View.VISIBLE);
                        holder.getViewOffer().setVisibility(View.VISIBLE);
                        holder.getActiveCouponBtn().setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);

                    }
                }

                // Copied into final locals because the lambdas run later, after other rows' binds
                // may have overwritten the loadMsg field.
                final String expireDate = expireTime;
                final String rowLoadMsg = loadMsg;

                holder.getActiveCouponBtn().setOnClickListener(v -> {
                    String buttonText = holder.getActiveCouponBtn().getText().toString();
                    // Only the load label triggers the listener; once a row shows loadedMsg the
                    // same button does nothing on click.
                    if (buttonText.equalsIgnoreCase(rowLoadMsg)) {
                        mItemClickListener.onActiveOfferClick(position);
                    }
                });

                //Handling click on image View
                holder.getOffersBannerImageView().setOnClickListener(v -> {
                    if (offersModel.getMetadata() != null) {
                        // Opens the dialog as a view-button click only when the view-only button
                        // is not on screen, which matches the rows that show the load and view
                        // buttons.
                        viewOffer(offersModel, position, expireDate, !holder.getViewOnlyOffer().isShown());
                    }

                });
                holder.getViewOffer().setOnClickListener(v -> {

                    if (offersModel.getMetadata() != null) {
                        viewOffer(offersModel, position, expireDate, true);

                    }
                });
                // The analytics event needs metadata, but the dialog is opened even without it,
                // unlike the other two click handlers.
                holder.getViewOnlyOffer().setOnClickListener(v -> {
                    if (offersModel.getMetadata() != null) {
                        AnalyticsTracker.get().viewActivatedOffer();
                    }
                    viewOffer(offersModel, position, expireDate, false);
                });

            } else if (Utility.isProductTypeGermany() && offersModel.getMetadata() != null) {
                getMetaDetails(offersModel);
                String productImageUri;
                // Only the partner logo is loaded here; image loading errors are logged and the
                // row keeps its current image.
                if (partnerImage != null && !partnerImage.isEmpty()) {
                    try {
                        //Load partner image
                        productImageUri = partnerImage;
                        Picasso.get().
                                load(productImageUri).into(holder.getOffersBannerImageView());
                    } catch (Exception e) {
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                }
                // An "ACTIVATED" code, in any case, gives the activated styling with the tick
                // icon; any other or missing status gives the activate styling and hides the tick.
                if (offersModel.getOfferStatus() != null && offersModel.getOfferStatus().getCode() != null &&
                        offersModel.getOfferStatus().getCode().equalsIgnoreCase("ACTIVATED")) {
                    holder.getCouponButton().setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_blue_layout));
                    holder.getActiveCouponBtn().setTextColor(ContextCompat.getColor(mContext, R.color.colorLink));
                    holder.getActiveCouponBtn().setText(mContext.getText(R.string.activated_coupon_txt));
                    holder.getTickIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getCouponButton().setBackground(ContextCompat.getDrawable(mContext, R.drawable.account_button_bg_curve));
                    holder.getActiveCouponBtn().setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                    holder.getActiveCouponBtn().setText(mContext.getText(R.string.activate_coupon_txt));
                    holder.getTickIcon().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reruns getMetaDetails so that the dialog gets this offer's values and not those of whichever
     * row was bound last. mContext must be an Activity, because it is cast for both the dialog
     * view and the alert.
     */
    private void viewOffer(Offers offersModel, int position, String expireTime, boolean isViewBtnClicked) {
        getMetaDetails(offersModel);
        OfferDialogUtils offerDialogUtils;
        // This listener, passed into the offer dialog, opens the terms dialog for the same offer.
        View.OnClickListener onClickListener = v -> reactToCallFunction(offersModel);
        offerDialogUtils = new OfferDialogUtils();
        View vRootCallFunction = offerDialogUtils.getOfferDialog((Activity) mContext, offerMessageList, showEndDate, optedIn, optedInType, loadedMsg,
                loadMsg, expireTime, isViewBtnClicked, mItemClickListener, position, offerId, onClickListener, null);
        offerDialogUtils.setmAlertDialog(DialogUtils.showAlert((Activity) mContext, vRootCallFunction, null, null, null, null, null,
                null, true, R.style.alertDialogThemeNectar, true));

    }

    /**
     * Builds the terms view for the offer and shows it in its own alert, separate from the offer
     * dialog that invoked it.
     */
    private void reactToCallFunction(Offers offersModel) {

        OfferDialogUtils offerDialogUtils;
        offerDialogUtils = new OfferDialogUtils();
        View vTermsDialog = offerDialogUtils.getTermsView(mContext, offersModel);

        offerDialogUtils.setmAlertDialog(DialogUtils.showAlert((Activity) mContext, vTermsDialog, null, null, null, null, null, null, true, R.style.alertDialogThemeNectar, true));
    }

    /**
     * Writes the static field, so the listener set through any instance is the one used by all of
     * them.
     */
    public void SetmItemClickListener(final OnItemClickListener itemClickListener) {
        OffersAndCouponsAdapter.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return mOfferDetailsList != null ? mOfferDetailsList.size() : 0;
    }

    public interface OnItemClickListener {
        void onActiveOfferClick(int position);
    }

    /**
     * Loads the font from the assets folder "fonts", for example "X.ttf" becomes "fonts/X.ttf";
     * each call creates a new Typeface.
     */
    public Typeface getTypeface(String typefaceFileName) {
        Typeface font = Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", typefaceFileName));
        return font;
    }

    /**
     * Holds the row's views; the only click logic kept here is for the coupon button, which
     * reports positions to the static listener.
     */
    public static class OffersAndCouponsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mOfferNameTv;
        private final TextView mOfferDescTv;
        private final TextView mPointsTv;
        private final TextView mOffersExpireDateTv;
        private final ImageView mTickIcon;
        private final TextView mValidateText;
        private final ImageView mOffersBannerImageView;
        private final MplTextView mActiveCouponBtn;
        private final View mCouponButton;
        private final Button mViewOffer;
        private final Button mViewOnlyOffer;

        public OffersAndCouponsViewHolder(View view) {
            super(view);
            mOfferNameTv = view.findViewById(R.id.offer_name_tv);
            mOfferDescTv = view.findViewById(R.id.offer_desc_tv);
            mOffersExpireDateTv = view.findViewById(R.id.offers_expire_date_tv);
            mOffersBannerImageView = view.findViewById(R.id.offers_banner_image_view);
            mActiveCouponBtn = view.findViewById(R.id.active_coupon_btn);
            mViewOffer = view.findViewById(R.id.view_offer_btn);
            mTickIcon = view.findViewById(R.id.tick_icon);
            mCouponButton = view.findViewById(R.id.coupon_button_lyt);
            // Both the coupon button area and the whole row are registered, but onClick acts only
            // on the coupon button id.
            mCouponButton.setOnClickListener(this);
            View mRowItem = view.findViewById(R.id.coupon_row_item);
            mPointsTv = view.findViewById(R.id.offer_points_tv);
            mValidateText = view.findViewById(R.id.offer_validate_tv);
            mViewOnlyOffer = view.findViewById(R.id.view_onlyoffer_btn);
            mRowItem.setOnClickListener(this);
        }

        ImageView getOffersBannerImageView() {
            return mOffersBannerImageView;
        }

        TextView getOfferNameTv() {
            return mOfferNameTv;
        }

        TextView getOfferDescTv() {
            return mOfferDescTv;
        }

        TextView getOffersExpireDateTv() {
            return mOffersExpireDateTv;
        }

        MplTextView getActiveCouponBtn() {
            return mActiveCouponBtn;
        }


        View getCouponButton() {
            return mCouponButton;
        }

        Button getViewOffer() {
            return mViewOffer;
        }

        ImageView getTickIcon() {
            return mTickIcon;
        }

        TextView getPointsTv() {
            return mPointsTv;
        }

        TextView getValidateText() {
            return mValidateText;
        }

        Button getViewOnlyOffer() {
            return mViewOnlyOffer;
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION is skipped, since a row being removed or rebound has no valid index into
            // the offer list.
            if (v.getId() == R.id.coupon_button_lyt && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                Offers offer = (Offers) getOfferDetailsList().get(getBindingAdapterPosition());
                // The status code is null-checked here, as in the bind.
                if (offer.getOfferStatus() != null && offer.getOfferStatus().getCode() != null && offer.getOfferStatus().getCode().equalsIgnoreCase("NOT_ACTIVATED")) {
                    // The activation analytics event is sent only for a "NOT_ACTIVATED" status,
                    // while the listener below is called for every status.
                    AnalyticsTracker.get().activateOffer();
                }
                getItemClickListener().onActiveOfferClick(getBindingAdapterPosition());
            }
        }
    }
}
