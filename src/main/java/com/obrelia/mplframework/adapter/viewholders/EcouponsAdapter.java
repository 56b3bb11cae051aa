/*
 * Lists offers in a RecyclerView, with a row layout that depends on the Nectar and UK flags.
 * Outside the UK, each row shows the offer's own name and description, plus a tick when the status
 * code is ACTIVATED. In the UK flow, name, description and opt-in state are read from the offer's
 * metadata name/value entries. A click on any row goes to one static listener that every adapter
 * instance shares. That listener is set through SetmItemClickListener and must be in place before
 * rows are tapped.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.loyalty.model.response.offers.MetadataResponse;
import com.adapter.loyalty.model.response.offers.Offers;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;
import java.util.Objects;

public class EcouponsAdapter extends RecyclerView.Adapter<EcouponsAdapter.ECouponsViewHolder> {

    private final List<Offers> mOfferDetailsList;
    /**
     * Static, so the most recent SetmItemClickListener call on any instance decides which listener
     * every row of every instance reaches.
     */
    private static OnItemClickListener mItemClickListener;
    /**
     * These four fields live on the adapter, not per bind. They are cleared at the start of each
     * UK bind, so a row whose metadata lacks a key shows no value for it.
     */
    private String mOfferName;
    private String mOfferDesc;
    private String optedIn;
    private String optedInType;

    public EcouponsAdapter(List<Offers> mOfferDetailsList) {
        this.mOfferDetailsList = mOfferDetailsList;
    }

    @NonNull
    @Override
    public ECouponsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if(Utility.getNectarStatus() && Utility.isProductTypeUk())
            view = inflater.inflate(R.layout.dashboard_ecoupons_nectar_row, parent, false);
        else
            view = inflater.inflate(R.layout.dashboard_ecoupons_row, parent, false);

        return new ECouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ECouponsViewHolder holder, int position) {

        //Populate the eCoupon offers
        Offers details = mOfferDetailsList.get(position);

        if (!Utility.isProductTypeUk()) {

            holder.mOfferNameTv.setText(details.getOfferName());
            holder.mOfferDescTv.setText(details.getOfferDescription());

            // Show the tick mark image icon if the offer is activated
            if (details.getOfferStatus().getCode().equalsIgnoreCase("ACTIVATED"))
                holder.mTickIcon.setVisibility(View.VISIBLE);
            else    //else hide the tick mark image
                holder.mTickIcon.setVisibility(View.GONE);
        } else {

            //Populate the offer data if uk flow
            if (details != null) {
                // Clearing first stops values from the previously bound row from leaking into this
                // one.
                mOfferName = null;
                mOfferDesc = null;
                optedIn = null;
                optedInType = null;
                // Entries are scanned in order, so a repeated name leaves the value of its last
                // occurrence.
                for (MetadataResponse metadata : details.getMetadata()) {
                    if (metadata.getName().equals("optedIn"))
                        optedIn = metadata.getValue();
                    if (metadata.getName().equals("optInType"))
                        optedInType = metadata.getValue();
                    if (metadata.getName().equals("offerMessage")) {
                        // The offerMessage value list holds the name at index 0 and the
                        // description at index 1, so it needs at least two entries.
                        mOfferName = Objects.requireNonNull(metadata.getValueAsList()).get(0);
                        mOfferDesc = Objects.requireNonNull(metadata.getValueAsList()).get(1);
                    }
                }
                holder.mOfferNameTv.setText(mOfferName);
                holder.mOfferDescTv.setText(mOfferDesc);

                //Display the tick icon if NOT OTHERS offer-type and if user has opted-in to the offer else don't show the tick icon
                holder.mTickIcon.setVisibility(!"OTHER".equalsIgnoreCase(optedInType) && "true".equals(optedIn) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void SetmItemClickListener(OnItemClickListener mItemClickListener) {
        EcouponsAdapter.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never asked to index into it.
        return mOfferDetailsList != null ? mOfferDetailsList.size() : 0;
    }

    public static class ECouponsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mOfferNameTv;
        private final TextView mOfferDescTv;
        private final ImageView mTickIcon;

        public ECouponsViewHolder(View itemView) {
            super(itemView);
            mOfferNameTv = itemView.findViewById(R.id.offer_name_tv);
            mOfferDescTv = itemView.findViewById(R.id.offer_desc_tv);
            RelativeLayout parentLyt = itemView.findViewById(R.id.ecoupon_main_lyt);
            parentLyt.setOnClickListener(this);
            mTickIcon = itemView.findViewById(R.id.tick_mark_image);
        }

        @Override
        public void onClick(View view) {
            // The callback carries no position, so every row triggers the same action.
            mItemClickListener.onActiveOfferClick();
        }
    }

    public interface OnItemClickListener {
        void onActiveOfferClick();
    }
}
