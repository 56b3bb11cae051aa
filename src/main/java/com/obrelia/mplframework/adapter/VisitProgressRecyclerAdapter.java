/*
 * Draws one progress cell per possible visit, numbered from 1, and marks every cell up to
 * visitCount as reached. Utility.getNectarStatus and Utility.isProductTypeUk pick both the row
 * layout and the styling branch in onBindViewHolder. In the animated branch,
 * setCellBackgroundWithAnimation compares visitCount with the count saved from the last
 * transaction. The cell whose number equals visitCount zooms in once, and the new count is saved.
 * After a 500 ms delay, animateOfferProgressCells fades in reward text or plays a tick. When
 * visitCount has reached maxVisitCount, a fireworks dialog follows 2 s later.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.dialog.GenericDialog;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;

/**
 * RecyclerView Adapter to show visit progress of the user.
 */
public class VisitProgressRecyclerAdapter extends RecyclerView.Adapter<VisitProgressRecyclerAdapter.VisitProgressViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Fixed total of cells, returned by getItemCount; visitCount does not limit how many cells are
     * drawn.
     */
    private final int maxVisitCount;
    /**
     * Only field that can change after construction, through setVisitCount; a cell is reached when
     * its 1-based number is at most this value.
     */
    private int visitCount;
    private final boolean avoidProgressXText;
    /**
     * Reward labels indexed by cell number minus one; stays null when the four-argument
     * constructor is used, and every reader checks for that.
     */
    private List<String> progressXTextRangeList;
    private Context mContext;

    /**
     * Initialization of RecyclerView Adapter
     *
     * @param context, data context
     * @param maxVisitCount,     max number of visit
     * @param visitCount,        user visit count
     * @param avoidProgressXText, whether to hide the "X" count for even numbers
     */
    public VisitProgressRecyclerAdapter(@NonNull Context context, int maxVisitCount, int visitCount, boolean avoidProgressXText,List<String> progressXTextRangeList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.maxVisitCount = maxVisitCount;
        this.visitCount = visitCount;
        this.avoidProgressXText = avoidProgressXText;
        this.progressXTextRangeList = progressXTextRangeList;
        this.mContext = context;
    }

    public VisitProgressRecyclerAdapter(@NonNull Context context, int maxVisitCount, int visitCount, boolean avoidProgressXText) {
        this.layoutInflater = LayoutInflater.from(context);
        this.maxVisitCount = maxVisitCount;
        this.visitCount = visitCount;
        this.avoidProgressXText = avoidProgressXText;
        this.mContext = context;
    }

    @NonNull
    @Override
    public VisitProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (Utility.getNectarStatus() || Utility.isProductTypeUk())
            itemView = layoutInflater.inflate(R.layout.offers_visit_progress_nectar_item, parent, false);
        else
            itemView = layoutInflater.inflate(R.layout.offers_visit_progress_item, parent, false);

        return new VisitProgressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitProgressViewHolder holder, int position) {
        // Converts the 0-based adapter position to the 1-based visit number, so adapter position 3
        // shows "4", counts as even, and is ticked when visitCount is 4 or more.
        position++;
        holder.visitProgressText.setText(String.valueOf(position));

        boolean showBlueTick = position <= visitCount;

        /*Show "X" text for even numbers, if avoidProgressXText is false
         * and the product type is not UK*/
        if (!Utility.isProductTypeUk() && !avoidProgressXText && (position % 2) == 0 ) {
            holder.visitProgressInnerText.setVisibility(View.VISIBLE);
            holder.visitProgressInnerText.setText(String.valueOf(position).concat("X"));
            View layout = holder.visitProgressIconLayout;
            // For example, visitCount 3 with cell 4 gives the disabled background and the text
            // "4X".
            Drawable drawable = ContextCompat.getDrawable(layout.getContext(), showBlueTick ? R.drawable.offers_visit_progress_bg_enabled : R.drawable.offers_visit_progress_bg_disabled);
            layout.setBackground(drawable);
        }
        else if(!Utility.getNectarStatus() && !Utility.isProductTypeUk()){
            holder.visitProgressInnerText.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(holder.visitProgressIconLayout.getContext(), showBlueTick ? R.drawable.blue_tick_circle : R.drawable.gray_tick_circle);
            holder.visitProgressIconLayout.setBackground(drawable);
        }else{
            // Taken for every UK cell, and for Nectar cells that skip the "X" branch.
            setCellBackgroundWithAnimation(position, holder);
        }
    }

    /**
     * This runs after the zoom-in animation ends. Even cells fade in their reward text, read from
     * progressXTextRangeList at position - 1; odd cells, and even cells the list holds no entry
     * for, play the tick animation.
     */
    private void animateOfferProgressCells(int position, @NonNull VisitProgressViewHolder holder){
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_half_alpha);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.offers_visit_progress_bg_enabled);
        // The size check keeps get(position - 1) in range; cell 4 needs at least four entries.
        if((position % 2) == 0 && progressXTextRangeList != null && progressXTextRangeList.size() >= position){
            holder.tickMarkImageView.setVisibility(View.GONE);
            holder.visitProgressInnerText.setText(progressXTextRangeList.get(position - 1));
            holder.visitProgressInnerText.startAnimation(animation);
            holder.visitProgressIconLayout.setBackground(drawable);
        }else{
            /*Show tick_mark_image_view*/
            holder.tickMarkImageView.setVisibility(View.VISIBLE);
            holder.visitProgressInnerText.setVisibility(View.GONE);
            holder.visitProgressIconLayout.setBackground(drawable);
            AnimatedVectorDrawableCompat tickDrawable = AnimatedVectorDrawableCompat.create(mContext, R.drawable.tick_animation);
            holder.tickMarkImageView.setImageDrawable(tickDrawable);
            if(tickDrawable != null)
                tickDrawable.start();
        }
        // Reached only from the animated cell, so the popup is scheduled at most once per
        // animation.
        if (visitCount == maxVisitCount) {
            new Handler().postDelayed(this::showFireworkAnimationPopUp,2000);
        }
    }

    private void setCellBackgroundWithAnimation(int position, @NonNull VisitProgressViewHolder holder) {
        // Count stored by an earlier animation, used so the newest cell animates only once per new
        // visit count.
        int lastTxnVisitCount = PreferenceUtil.instance().getIntParam("This visit count is the value from the last txn");
        boolean showAnimation = false;
        // For example, saved 2 and visitCount 3 animates cell 3 only; a later bind reads 3 back
        // and draws cell 3 statically. A visitCount of 0 never animates.
        if(visitCount > 0 && (lastTxnVisitCount != visitCount && position == visitCount)){
            showAnimation = true; //check for animation shown
        }
        if (showAnimation) {
            // Saved before the animation starts, so a rebind during the animation does not start
            // it again.
            FirstFuelApplication.getPrefInstance().saveIntParam("This visit count is the value from the last txn", visitCount);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.zoom_in);
            holder.visitProgressIconLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offers_visit_progress_bg_enabled));
            holder.visitProgressIconLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The captured position is already 1-based, so animateOfferProgressCells
                    // applies the same even-cell and list-size rules.
                    new Handler().postDelayed(() -> animateOfferProgressCells(position, holder),500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            boolean showBlueTick = position <= visitCount;

            // Reward text is shown only for even cells the range list holds an entry for. A null,
            // empty or shorter list falls back to the plain tick circles.
            if (!avoidProgressXText && ((position % 2) == 0) && (progressXTextRangeList != null && progressXTextRangeList.size() >= position)) {
                holder.visitProgressInnerText.setVisibility(View.VISIBLE);
                holder.visitProgressInnerText.setText(progressXTextRangeList.get(position-1));
                Drawable drawable = ContextCompat.getDrawable(mContext, showBlueTick ? R.drawable.offers_visit_progress_bg_enabled : R.drawable.offers_visit_progress_bg_disabled);
                holder.visitProgressIconLayout.setBackground(drawable);
            } else {
                // INVISIBLE, unlike the GONE used in onBindViewHolder, keeps the text's space in
                // the layout.
                holder.visitProgressInnerText.setVisibility(View.INVISIBLE);
                Drawable drawable = ContextCompat.getDrawable(holder.visitProgressIconLayout.getContext(), showBlueTick ? R.drawable.blue_tick_circle : R.drawable.gray_tick_circle);
                holder.visitProgressIconLayout.setBackground(drawable);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.maxVisitCount;
    }

    /**
     * Does not notify the adapter, so cells keep their old state until the caller triggers a
     * rebind.
     */
    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /*View holder for recycler view to set the value to the individual row.*/
    static class VisitProgressViewHolder extends RecyclerView.ViewHolder {
        private final TextView visitProgressText;
        private final ViewGroup visitProgressIconLayout;
        private final TextView visitProgressInnerText;
        private final ImageView tickMarkImageView;

        public VisitProgressViewHolder(View itemView) {
            super(itemView);
            // Every id is looked up in whichever of the two item layouts onCreateViewHolder
            // inflated.
            visitProgressText = itemView.findViewById(R.id.visitProgressText);
            visitProgressIconLayout = itemView.findViewById(R.id.visitProgressIconLayout);
            visitProgressInnerText = itemView.findViewById(R.id.visitProgressInnerText);
            tickMarkImageView = itemView.findViewById(R.id.tick_mark_image_view);
        }
    }

    private void showFireworkAnimationPopUp() {
        final GenericDialog genericDialog = new GenericDialog(mContext,
                $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.congratulations_text),
                $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.fuel_promotion_text));
        // The transparent window background lets the Lottie fireworks show without a dialog frame;
        // the dialog closes only through its positive button, not by an outside touch.
        genericDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        genericDialog.setLottieResId(R.raw.fireworks);
        genericDialog.setDividerVisibility(true);
        genericDialog.setCanceledOnTouchOutside(false);
        genericDialog.setPositiveButtonClickListener(() -> genericDialog.dismiss());
        genericDialog.show();
    }
}
