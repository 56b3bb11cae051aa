/*
 * Lists a station's shop hours as day and time rows, highlighting the row whose key matches,
 * ignoring case, the day name given to the constructor. Rows are filled through the
 * ViewHolderStationHours accessors, and setShopHours swaps the list and redraws every row. The
 * highlight font is loaded from the fonts/ asset folder on each use.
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
import com.obrelia.mplframework.fuelfinder.model.ShopHours;

import java.util.ArrayList;

/**
 * Adapter for Shop Hour listing recyclerview in stations detailed screen
 */
public class ShopHoursAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Fixed at construction; setShopHours replaces the rows but keeps this day name.
     */
    private final String currentDayKeyName;
    private ArrayList<ShopHours> list;

    public ShopHoursAdapter(Context ctx, ArrayList<ShopHours> shopHoursList, String todayDay) {
        this.list = shopHoursList;
        this.mContext = ctx;
        this.currentDayKeyName = todayDay;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_station_hours, parent, false);
        return new ViewHolderStationHours(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        fillData((ViewHolderStationHours) holder, position);
    }

    private void fillData(ViewHolderStationHours viewHolder, int position) {
        // The divider is hidden on the final row. With one entry, that row is also the only row;
        // with seven entries, only position 6 loses its divider.
        if (list != null && !list.isEmpty() && list.size() == 1) {
            viewHolder.getDivider().setVisibility(View.GONE);
        }

        if (list != null && list.size() > 0 && position == list.size() - 1) {
            viewHolder.getDivider().setVisibility(View.GONE);
        }
        if (list != null && list.get(position) != null) {
            ShopHours shopHours = list.get(position);
            // Entries with a null or empty key get no text or typeface set.
            if (shopHours != null && !TextUtils.isEmpty(shopHours.getKey())) {
                viewHolder.getTxtDate().setText(shopHours.getKey());
                viewHolder.getTxtTime().setText(shopHours.getValue());
                // Only the row whose key matches currentDayKeyName is drawn in semibold bold.
                if (shopHours.getKey().equalsIgnoreCase(currentDayKeyName)) {
                    highLightCurrentDayTime(viewHolder);
                } else {
                    // Resets the plain default typeface so a recycled holder that was highlighted
                    // does not stay bold.
                    viewHolder.getTxtDate().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    viewHolder.getTxtTime().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }

        }

    }

    private void highLightCurrentDayTime(ViewHolderStationHours viewHolder) {


        // Each call reads the font file from assets again rather than caching a Typeface.
        viewHolder.getTxtDate().setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
        viewHolder.getTxtTime().setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShopHours(ArrayList<ShopHours> shopHoursList) {
        this.list = shopHoursList;
        // Rebinds every row, because the new list can differ in any position.
        notifyDataSetChanged();
    }

    public Typeface getTypeface(String fontName) {
        // For example, "EMprint-Semibold.ttf" becomes "fonts/EMprint-Semibold.ttf";
        // createFromAsset throws if no asset exists at that path.
        return Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", fontName));
    }
}
