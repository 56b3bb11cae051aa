/*
 * Lists earn-points entries, binding each model's title into one text view and its subtitle into
 * two alternative views. Which subtitle view is visible depends on Utility.getNectarStatus() or
 * Utility.isProductTypeUk(). The list given to the constructor is read directly for both the row
 * count and each row's data.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.EarnPoints;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;

public class EarnPointsAdapter extends RecyclerView.Adapter<EarnPointsAdapter.EarnPointsViewHolder> {

    private final Context mContext;
    private final ArrayList<EarnPoints> mEarnPointsArrayList;

    public EarnPointsAdapter(Context context, ArrayList<EarnPoints> mEarnPointsArrayList) {
        this.mContext = context;
        this.mEarnPointsArrayList = mEarnPointsArrayList;
    }

    @NonNull
    @Override
    public EarnPointsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_earn_points, parent, false);
        return new EarnPointsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnPointsViewHolder holder, int position) {
        holder.getHeaderTex().setText(mEarnPointsArrayList.get(position).getTitle());
        // The subtitle goes into both views so either can be shown without rebinding.
        holder.getSubText().setText(mEarnPointsArrayList.get(position).getSubtitle());
        holder.getSubTextNectar().setText(mEarnPointsArrayList.get(position).getSubtitle());
        // If either check is true, the second view replaces the first; there is no else branch, so
        // when both are false the visibilities stay as the layout or an earlier bind left them.
        if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
            holder.getSubTextNectar().setVisibility(View.VISIBLE);
            holder.getSubText().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // size() is called on the list directly, so the adapter needs a non-null list.
        return mEarnPointsArrayList.size();
    }

    /**
     * Holds the three text views, found once per inflated row.
     */
    static class EarnPointsViewHolder extends RecyclerView.ViewHolder {

        private final TextView mHeaderTex;
        private final TextView mSubText;
        private final TextView mSubTextNectar;

        public EarnPointsViewHolder(View view) {
            super(view);
            mHeaderTex = view.findViewById(R.id.txt_title);
            mSubText = view.findViewById(R.id.txt_title_two);
            mSubTextNectar = view.findViewById(R.id.txt_title_two_);
        }

        private TextView getHeaderTex() {
            return mHeaderTex;
        }

        private TextView getSubText() {
            return mSubText;
        }

        private TextView getSubTextNectar() {
            return mSubTextNectar;
        }
    }
}
