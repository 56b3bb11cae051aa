/*
 * Lists fuelling amounts in a RecyclerView and styles each row from its model's checked flag: the
 * selected colour with typeface value 1 when checked, the unselected colour with value 3
 * otherwise. A row tap passes the whole list and the position to the registered
 * OnItemClickListener, then records that position and redraws that one row. The adapter keeps the
 * constructor's list, and modifyItem refills that same list in place.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.MaximumFuellingAmount;
import com.obrelia.mplframework.utils.Font;
import com.obrelia.mplframework.views.MplTextView;

import java.util.ArrayList;

public class MaximumFuellingAmountAdapter extends RecyclerView.Adapter<MaximumFuellingAmountAdapter.MaximumFuellingAmountViewHolder> {
    ArrayList<MaximumFuellingAmount> preAuthArrayList;
    private final Context context;
    /**
     * Updated by taps and set to -1 whenever an unchecked row is bound.
     */
    private int selectedPos = 1;
    private OnItemClickListener listener;

    public MaximumFuellingAmountAdapter(Context context,
                                        ArrayList<MaximumFuellingAmount> preAuthArrayList) {
        this.context = context;
        this.preAuthArrayList = preAuthArrayList;

    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter's own list, so any checked flags the listener changes are what the
         * following redraw shows.
         */
        void onItemClick(ArrayList<MaximumFuellingAmount> items, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return preAuthArrayList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void modifyItem(ArrayList<MaximumFuellingAmount> preAuthArrayListNew) {
        preAuthArrayList.clear();
        preAuthArrayList.addAll(preAuthArrayListNew);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MaximumFuellingAmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mfa_amount_list, parent, false);
        return new MaximumFuellingAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaximumFuellingAmountViewHolder holder, int position) {

        holder.preAuthText.setText(preAuthArrayList.get(position).getAmount());

        // A checked item always gets the selected colour and typeface value 1.
        if (preAuthArrayList.get(position).isChecked()) {
            if(preAuthArrayList.get(position).isChecked()) {
                holder.preAuthText.setTextColor(context.getColor(R.color.mfa_selected));
                holder.preAuthText.setTypeface(Font.getTypefaceByValue(context, 1));

            } else {
                holder.preAuthText.setTypeface(Font.getTypefaceByValue(context, 3));
                holder.preAuthText.setTextColor(context.getColor(R.color.mfa_unselected));

            }
        } else {
            // selectedPos is reset before the comparison, so an unchecked row falls to the else
            // branch and gets the unselected colour with typeface value 3.
            selectedPos = -1;
            preAuthArrayList.get(position).setChecked(false);
            if(!preAuthArrayList.get(position).isChecked() && selectedPos == position) {
                holder.preAuthText.setTextColor(context.getColor(R.color.mfa_selected));
                holder.preAuthText.setTypeface(Font.getTypefaceByValue(context, 1));

            } else {
                holder.preAuthText.setTypeface(Font.getTypefaceByValue(context, 3));
                holder.preAuthText.setTextColor(context.getColor(R.color.mfa_unselected));

            }
        }
    }

    public class MaximumFuellingAmountViewHolder extends RecyclerView.ViewHolder {
        private final MplTextView preAuthText;
        LinearLayout preAuthBackground;

        public MaximumFuellingAmountViewHolder(@NonNull View itemView) {
            super(itemView);
            preAuthBackground = itemView.findViewById(R.id.holder_background);
            preAuthText = itemView.findViewById(R.id.item_text);

            // Taps do nothing until a listener is set, and NO_POSITION, meaning the row is no
            // longer bound to the adapter, is ignored.
            itemView.setOnClickListener(v -> {
                if(listener != null) {
                    int position = getBindingAdapterPosition();
                    if(position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(preAuthArrayList, position);
                        selectedPos = getBindingAdapterPosition();
                        // Only the tapped row is redrawn; other rows keep their look until they
                        // are rebound or modifyItem runs.
                        notifyItemChanged(selectedPos);
                    }
                }
            });
        }
    }
}
