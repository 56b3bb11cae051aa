/*
 * Shows a fixed pair of coupon cards whose header and sub-header text come from string resources
 * rather than from a data list, so both cards read the same. Tapping a card toggles its selection
 * mark; that state lives only in the view, not in the adapter.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

public class CouponCardAdapter extends RecyclerView.Adapter<CouponCardAdapter.CouponCardHolder> {

    private final Context ctx;

    public CouponCardAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public CouponCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.custom_coupon_card_lyt, parent, false);
        return new CouponCardHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CouponCardHolder holder, int position) {
        // Both texts are read through $InternalALPlugin from the adapter's Context resources on
        // every bind.
        holder.getCouponHeader().setText($InternalALPlugin.getStringNoDefaultValue(ctx.getResources(), R.string.coupon_header));
        holder.getCouponSubHeader().setText($InternalALPlugin.getStringNoDefaultValue(ctx.getResources(), R.string.coupon_sub_header));

        // Each tap flips the mark between GONE and VISIBLE; if the mark is INVISIBLE, neither
        // branch matches and nothing changes.
        holder.getLinearLayout().setOnClickListener(v -> {
            if (holder.getImageViewSelected().getVisibility() == View.GONE) {
                holder.getImageViewSelected().setVisibility(View.VISIBLE);
            } else if (holder.getImageViewSelected().getVisibility() == View.VISIBLE) {
                holder.getImageViewSelected().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at two regardless of any data, so positions 0 and 1 bind identically.
        return 2;
    }

    /**
     * Looks up the card's four views once per inflated layout so binding does not repeat
     * findViewById.
     */
    public static class CouponCardHolder extends RecyclerView.ViewHolder {
        private final TextView coupon_header;
        private final TextView coupon_sub_header;
        private final ImageView imageView_selected;
        private final LinearLayout linearLayout;

        public CouponCardHolder(View itemView) {
            super(itemView);
            coupon_header = itemView.findViewById(R.id.txt_coupon_header);
            coupon_sub_header = itemView.findViewById(R.id.txt_coupon_sub_header);
            imageView_selected = itemView.findViewById(R.id.coupon_selected);
            linearLayout = itemView.findViewById(R.id.coupon);
        }

        private TextView getCouponHeader() {
            return coupon_header;
        }

        private ImageView getImageViewSelected() {
            return imageView_selected;
        }

        private TextView getCouponSubHeader() {
            return coupon_sub_header;
        }

        private LinearLayout getLinearLayout() {
            return linearLayout;
        }
    }
}
