/*
 * Binds each offer footer entry to a card that shows the title, a description and either the
 * linked loyalty card or a prompt to add one. When the entry has a card alias, progress is shown
 * either as a grid of circles in a nested RecyclerView driven by VisitProgressRecyclerAdapter,
 * when tick ranges are present, or otherwise as one of four fixed progress-bar images. Without an
 * alias, the add-card button is shown unless the application instance reports a card already
 * added. Taps on that button go to the OnItemClickListener set through setmItemClickListener,
 * which must be called before any tap.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.loyalty.model.response.offers.OfferFooterList;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;

import java.util.List;

public class OffersVisitProgressListAdapter extends RecyclerView.Adapter<OffersVisitProgressListAdapter.OffersVisitViewHolder> {

    private final List<OfferFooterList> mVisitProgressList;
    private final Context mContext;

    /**
     * Stays null until setmItemClickListener is called; onClick calls it without a check.
     */
    private OnItemClickListener mItemClickListener;


    /**
     * Callback for the add-card button, the only view in the row that gets a click listener.
     */
    public interface OnItemClickListener {
        void onAddLoyaltyTapped();
    }

    public OffersVisitProgressListAdapter(List<OfferFooterList> visitProgressList, Context context) {
        mVisitProgressList = visitProgressList;
        mContext = context;
    }

    class OffersVisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RecyclerView visitCountProgressRV;
        private final TextView mTitle;
        private final TextView mDescWhenLoyaltyCardAdded;
        private final TextView mDescWhenNoLoyaltyCardAdded;
        private final TextView mLoyaltyCardInfo;
        private final TextView mAddLoyaltyCardBtn;

        private final ImageView shortTermProgressBarIv;

        public OffersVisitViewHolder(View itemView) {
            super(itemView);
            visitCountProgressRV = itemView.findViewById(R.id.visitCountProgressRV);
            mTitle = itemView.findViewById(R.id.title_text_view);
            mDescWhenLoyaltyCardAdded = itemView.findViewById(R.id.desc_with_loyalty_card_text_view);
            mDescWhenNoLoyaltyCardAdded = itemView.findViewById(R.id.desc_without_loyalty_card_text_view);
            mLoyaltyCardInfo = itemView.findViewById(R.id.loyalty_card_info_text_view);
            mAddLoyaltyCardBtn = itemView.findViewById(R.id.add_loyalty_card_txt);
            // The holder itself handles clicks, and only the add-card button is wired to it.
            mAddLoyaltyCardBtn.setOnClickListener(this);
            shortTermProgressBarIv = itemView.findViewById(R.id.short_term_offer_point_progress_bar);
        }

        @Override
        public void onClick(View view) {
            mItemClickListener.onAddLoyaltyTapped();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final OffersVisitViewHolder holder, int position) {
        OfferFooterList offerFooterList = mVisitProgressList.get(position);
        holder.mTitle.setText(offerFooterList.getTitle());

        // A non-empty card alias selects the card-linked layout; a null or empty alias selects the
        // no-card layout with the add-card prompt.
        if (!TextUtils.isEmpty(offerFooterList.getCardAlias())) {
            holder.mDescWhenLoyaltyCardAdded.setText(offerFooterList.getDescription());
            holder.mDescWhenLoyaltyCardAdded.setVisibility(View.VISIBLE);
            holder.mDescWhenNoLoyaltyCardAdded.setVisibility(View.GONE);

            holder.mLoyaltyCardInfo.setVisibility(View.VISIBLE);
            // Joins the info text from $InternalALPlugin with the masked alias. For example, alias
            // "1234" gives the info text followed by " ****1234".
            holder.mLoyaltyCardInfo.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.offers_nectar_card_info_txt) + " " +
                    String.format("****%s", offerFooterList.getCardAlias()));
            holder.mAddLoyaltyCardBtn.setVisibility(View.GONE);
            // A non-empty tick range list selects the circle grid; a null or empty one falls back
            // to the fixed image.
            if (offerFooterList.getProgressTicksRange() != null && !offerFooterList.getProgressTicksRange().isEmpty()) {
                setVisitProgressUI(holder, offerFooterList);
            } else {
                setShortTermProgress(holder, offerFooterList);
            }
        } else {
            holder.mDescWhenNoLoyaltyCardAdded.setText(offerFooterList.getDescription());
            holder.mDescWhenNoLoyaltyCardAdded.setVisibility(View.VISIBLE);
            holder.mDescWhenLoyaltyCardAdded.setVisibility(View.GONE);

            holder.mLoyaltyCardInfo.setVisibility(View.GONE);
            // Without an alias the button still stays hidden if the application instance already
            // reports a card added.
            if (!FirstFuelApplication.getInstance().isNectarCardAdded()) {
                holder.mAddLoyaltyCardBtn.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.account_add_nectar_card));
                holder.mAddLoyaltyCardBtn.setVisibility(View.VISIBLE);
            } else {
                holder.mAddLoyaltyCardBtn.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public OffersVisitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.offer_footer_lyt, viewGroup, false);
        return new OffersVisitViewHolder(v);
    }

    private void setShortTermProgress(OffersVisitViewHolder holder, OfferFooterList offerFooterList) {

        holder.visitCountProgressRV.setVisibility(View.GONE);
        holder.shortTermProgressBarIv.setVisibility(View.VISIBLE);

        // The visit count must parse as an integer from 0 to 3, since it directly indexes the four
        // drawables below. For example, "2" selects offer_visit_count_two.
        int visitCount = Integer.parseInt(offerFooterList.getVisitCount());

        int[] progressBarIds = new int[]{R.drawable.offer_visit_count_zero, R.drawable.offer_visit_count_one,
                R.drawable.offer_visit_count_two, R.drawable.offer_visit_count_three};
        holder.shortTermProgressBarIv.setImageResource(progressBarIds[visitCount]);
    }

    private void setVisitProgressUI(OffersVisitViewHolder holder, @NonNull OfferFooterList offerFooterList) {
        int spanCount = 5;
        boolean smallTimer = false;
        // Chooses the grid shape from the max circle count. An empty count or one up to 5 gives 5
        // columns with small circles; for example, "3" gives 5 columns and small circles. A count
        // above 5, such as "8", gives 4 columns with large circles.
        if (TextUtils.isEmpty(offerFooterList.getMaxCircles()) || Integer.parseInt(offerFooterList.getMaxCircles()) <= 5) {
            smallTimer = true;
        } else {
            spanCount = 4;
            smallTimer = false;
        }

        // An empty max circle count, routed above to the small layout, draws one circle per tick
        // range entry (the range holds one entry per circle) instead of being parsed.
        int maxCircles = TextUtils.isEmpty(offerFooterList.getMaxCircles()) ? offerFooterList.getProgressTicksRange().size()
                : Integer.parseInt(offerFooterList.getMaxCircles());
        // Completed circles come from the visit count string, which must be numeric here.
        int completedCircles = Integer.parseInt(offerFooterList.getVisitCount());

        int gridColumnsWidth = spanCount;

        holder.visitCountProgressRV.setVisibility(View.VISIBLE);
        // Every bind creates a new grid layout manager and circle adapter, so a recycled holder
        // never keeps the previous entry's grid.
        holder.visitCountProgressRV.setLayoutManager(new GridLayoutManager(mContext, gridColumnsWidth));
        VisitProgressRecyclerAdapter mRecyclerTestAdapter = new VisitProgressRecyclerAdapter(mContext, maxCircles, completedCircles, smallTimer,
                offerFooterList.getProgressTicksRange());
        holder.visitCountProgressRV.setAdapter(mRecyclerTestAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields no cards instead of failing.
        return mVisitProgressList != null ? mVisitProgressList.size() : 0;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
