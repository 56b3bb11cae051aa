/*
 * Lists a fuel station's opening hours, one row per FuelingHours entry, with its key as the day
 * and its value as the hours. The row whose key matches currentDayKeyName, ignoring case, is drawn
 * in a bold semibold asset font; other rows use the default font. setFuelingHours swaps in a new
 * list and redraws every row.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.ViewHolderStationHours;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;

import java.util.ArrayList;

public class FuelHoursAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private ArrayList<FuelingHours> list;
    /**
     * Compared case-insensitively with each entry's key, so "MONDAY" matches "Monday".
     */
    private final String currentDayKeyName;

    public FuelHoursAdapter(Context context, ArrayList<FuelingHours> list, String currentDayKeyName) {
        this.list = list;
        this.mContext = context;
        this.currentDayKeyName = currentDayKeyName;
    }

    private void fillData(ViewHolderStationHours viewHolderStationHours, int position) {
        // A null entry leaves the recycled row untouched.
        if (list != null && list.get(position) != null) {

            // A single entry is also the last one, so the next check would catch it as well.
            if (!list.isEmpty() && list.size() == 1) {
                viewHolderStationHours.getDivider().setVisibility(View.GONE);
            }
            // Only the last row hides its divider; with four entries, that is position 3.
            if (list != null && list.size() > 0 && position == list.size() - 1) {
                viewHolderStationHours.getDivider().setVisibility(View.GONE);
            }
            FuelingHours currentItem = null;
            if (list != null) {
                currentItem = list.get(position);
            }

            // Rows whose key is null or empty get no text or font set.
            if (currentItem != null && !TextUtils.isEmpty(currentItem.getKey())) {
                viewHolderStationHours.getTxtDate().setText(currentItem.getKey());
                viewHolderStationHours.getTxtTime().setText(currentItem.getValue());
                if (currentItem.getKey().equalsIgnoreCase(currentDayKeyName)) {
                    highLightCurrentDayTime(viewHolderStationHours);
                } else {
                    // Non-matching rows are reset to default weight so that a recycled highlighted
                    // view does not stay bold.
                    viewHolderStationHours.getTxtDate().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    viewHolderStationHours.getTxtTime().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }

        }
    }

    private void highLightCurrentDayTime(ViewHolderStationHours viewHolderStationHours) {
        viewHolderStationHours.getTxtDate().setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
        viewHolderStationHours.getTxtTime().setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
    }
    public Typeface getTypeface(String assetPath) {
        return Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", assetPath));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFuelingHours(ArrayList<FuelingHours> fuelingHours) {
        this.list = fuelingHours;
        // Replaces the whole list, so every row is rebound rather than single changes being
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which also keeps fillData from running.
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_layout_station_hours,
                        parent, false);
        return new ViewHolderStationHours(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ViewHolderStationHours.
        ViewHolderStationHours viewHolderStationHours = (ViewHolderStationHours) holder;
        fillData(viewHolderStationHours, position);
    }

}
