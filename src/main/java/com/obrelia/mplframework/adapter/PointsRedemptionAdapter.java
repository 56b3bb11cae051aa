/*
 * Shows a list of redeemable rewards in a RecyclerView, choosing the row layout and the text
 * format from Utility status checks. The row whose position equals the selected index held by the
 * application instance is outlined and shows a close icon; the other rows may be dimmed. Taps on a
 * row or its close icon report to a listener kept in a static field, then rebind every row so the
 * highlight follows the newly stored selection. SetmItemClickListener must be called before any
 * row is tapped, and because the field is static, the last listener set is shared by all
 * instances.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.loyalty.model.response.offers.RedeemOffer;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CustomTypefaceSpan;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;

public class PointsRedemptionAdapter extends RecyclerView.Adapter<PointsRedemptionAdapter.PointsRedemptionViewHolder> {

    Context mContext;
    List<RedeemOffer> mRedeempoints;
    /**
     * Holds the adapter position of the last tapped row. The row click writes it, and the holder's
     * onClick reads it.
     */
    int index_position = -1;
    /**
     * Click listener that lets the host handle reward selection and deselection.
     */
    private static OnItemClickListener mItemClickListener;

    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView instead of an exception.
        return mRedeempoints != null ? mRedeempoints.size() : 0;
    }

    public PointsRedemptionAdapter(Context mContext, List<RedeemOffer> mRedeempoints) {
        this.mContext = mContext;
        // The list is kept by reference, so the caller's later changes appear once the adapter is
        // notified.
        this.mRedeempoints = mRedeempoints;
    }

    @NonNull
    @Override
    public PointsRedemptionAdapter.PointsRedemptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // The first layout is used only when both checks are false; if either check holds, the
        // alternate layout is used.
        if (!Utility.getOfferRedeemStatus() && !Utility.isProductTypeUk())
            view = layoutInflater.inflate(R.layout.item_points_redemption, parent, false);
        else
            view = layoutInflater.inflate(R.layout.item_points_redemption_nectar, parent, false);
        return new PointsRedemptionViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull PointsRedemptionAdapter.PointsRedemptionViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RedeemOffer rewards = mRedeempoints.get(position);

        // Points are rounded, converted to text and passed to convertToThousand; for example,
        // 1499.6 becomes "1500" before that call. The suffix and colour depend on the same two
        // checks used in onCreateViewHolder.
        if (Utility.getOfferRedeemStatus() && Utility.isProductTypeUk()) {
            holder.getRewardPointsTV().setText(Utility.convertToThousand(Integer.toString
                    (Math.round(rewards.getPoints()))) + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.redeem_reward_value));
            holder.getRewardPointsTV().setTextColor(ContextCompat.getColor(mContext,R.color.btn_blue));
        } else {
            holder.getRewardPointsTV().setText(Utility.convertToThousand(Integer.toString
                    (Math.round(rewards.getPoints()))) + " " + Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.points_txt), ""));
        }
        SpannableStringBuilder rewardSubTxt;
        // The bold typeface is loaded from assets on every bind; its asset path comes from a
        // string resource.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.FONT_EXTRA_BOLD));

        // Amount parsing: "12.6" rounds to "13". "12,5" fails to parse and is cut at the comma to
        // "12". Any other exception, such as a null amount, leaves "0". The suffix string is then
        // appended.
        if (Utility.getNectarStatus() && Utility.isProductTypeUk()) {
            String rewardAmount = "0";
            try {
                rewardAmount = String.valueOf(Math.round(Float.parseFloat(rewards.getAmount())));
            } catch (NumberFormatException e) {
                rewardAmount = rewards.getAmount().split("\\,")[0];
            } catch (Exception e) {
            }
            rewardAmount += $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.paise_per);

            rewardSubTxt = new SpannableStringBuilder(rewardAmount + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.off));

            // The custom typeface span covers rewardAmount inside the full text, between the
            // indices Utility computes for it.
            rewardSubTxt.setSpan(new CustomTypefaceSpan(rewardAmount, typeface), Utility.findStartIndex(rewardAmount + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.off), rewardAmount), Utility.findLastIndex(rewardAmount + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.off), rewardAmount), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // Here the amount is shown as given, followed by the currency code and then the reward
            // text.
            String rewardAmount = rewards.getAmount() + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.currency_code);
            rewardSubTxt = new SpannableStringBuilder(rewardAmount + " " + $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.reward_txt));

            rewardSubTxt.setSpan(new CustomTypefaceSpan(rewardAmount, typeface), Utility.findStartIndex(rewardAmount + " " +$InternalALPlugin.getStringNoDefaultValue(mContext, R.string.reward_txt), rewardAmount), Utility.findLastIndex(rewardAmount + " " +$InternalALPlugin.getStringNoDefaultValue(mContext, R.string.reward_txt), rewardAmount), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.getRewardAmountTV().setText(rewardSubTxt);

        // The selected index is read from the application instance rather than kept here, so every
        // rebind reflects the selection stored there.
        if (FirstFuelApplication.getInstance().getmSelectedReedemPointIndex() != -1 && FirstFuelApplication.getInstance().getmSelectedReedemPointIndex() == position) {
            holder.relativeLayout.setSelected(true);
            holder.relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_outline,mContext.getTheme()));
            holder.mDeselctIcon.setVisibility(View.VISIBLE);
            holder.mRedeemLyt.setAlpha(1.0f);
        } else {
            holder.relativeLayout.setSelected(false);
            holder.relativeLayout.setBackground(null);
            holder.mDeselctIcon.setVisibility(View.GONE);
            // Rows other than the selected one are dimmed to half opacity only when a selection
            // exists and the offer-redeem check holds. With no selection, every row is fully
            // opaque.
            if (FirstFuelApplication.getInstance().getmSelectedReedemPointIndex() != -1) {
                if (Utility.getOfferRedeemStatus())
                    holder.mRedeemLyt.setAlpha(0.5f);
            } else
                holder.mRedeemLyt.setAlpha(1.0f);

        }

        // The tap passes the bound position to the listener, then rebinds all rows so each one
        // reads the selected index again.
        holder.relativeLayout.setOnClickListener(v -> {
            index_position = holder.getBindingAdapterPosition();
            ((OnItemClickListener) getItemClickListener()).onSelectRewardItem(position);
            notifyDataSetChanged();
        });
        // The close icon clears this row's highlight at once, tells the listener, then rebinds all
        // rows.
        holder.mDeselctIcon.setOnClickListener(v -> {
            holder.relativeLayout.setSelected(false);
            holder.relativeLayout.setBackground(null);
            holder.mDeselctIcon.setVisibility(View.GONE);
            ((OnItemClickListener) getItemClickListener()).onDeselectRewardItem();
            notifyDataSetChanged();
        });
    }

    /**
     * Static accessor for the listener shared by every adapter instance.
     */
    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void SetmItemClickListener(OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Callbacks for reward selection changes.
     */
    public interface OnItemClickListener {
        void onSelectRewardItem(int position);

        void onDeselectRewardItem();
    }

    /**
     * Looks up the row's views once when it is created, so each bind only sets values.
     */
    public class PointsRedemptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mRewardAmountTV;
        private final TextView mRewardPointsTV;
        RelativeLayout relativeLayout;
        ImageView mDeselctIcon;
        RelativeLayout mRedeemLyt;

        public PointsRedemptionViewHolder(View itemView) {
            super(itemView);
            mRewardAmountTV = itemView.findViewById(R.id.clubcard_reward_tv);
            mRewardPointsTV = itemView.findViewById(R.id.clubcard_points_tv);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            mDeselctIcon = itemView.findViewById(R.id.close_iv);
            mRedeemLyt = itemView.findViewById(R.id.redeem_lyt);

        }

        /**
         * Reports a select with index_position, then a deselect, then rebinds all rows.
         */
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            ((OnItemClickListener) getItemClickListener()).onSelectRewardItem(index_position);
            ((OnItemClickListener) getItemClickListener()).onDeselectRewardItem();
            notifyDataSetChanged();
        }

        /**
         * Gives onBindViewHolder access to the private text view.
         */
        TextView getRewardAmountTV() {
            return mRewardAmountTV;
        }

        TextView getRewardPointsTV() {
            return mRewardPointsTV;
        }
    }
}
