/*
 * Holds the views of one station row, found once in the constructor and returned unchanged by the
 * getters. The station name and the direction text are made bold here, so the adapter does not
 * have to restyle them on each bind.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;

public class ViewHolderStation extends RecyclerView.ViewHolder {

    private final ImageView ivWifi;
    private final RelativeLayout stationInfoLyt;
    private final RelativeLayout relativeLayout;
    private final TextView txtMileAndLoc;
    private final TextView txtStationAddress;
    private final TextView txtStationName;
    private final View viewHorizontal;

    public ViewHolderStation(View itemView) {
        super(itemView);
        stationInfoLyt = itemView.findViewById(R.id.rvStationInfo);
        ivWifi = itemView.findViewById(R.id.ivWifi);
        txtStationName = itemView.findViewById(R.id.txtStationName);
        // Passing a null typeface with BOLD gives the default family in bold, replacing whatever
        // typeface the layout set.
        txtStationName.setTypeface(null, Typeface.BOLD);
        txtStationAddress = itemView.findViewById(R.id.txtStationAddress);
        txtMileAndLoc = itemView.findViewById(R.id.txtMileAndLoc);
        relativeLayout = itemView.findViewById(R.id.relativeLayout);
        // Kept only as a local: it is styled here and has no getter, so the adapter cannot reach
        // it through this holder.
        TextView txtDirection = itemView.findViewById(R.id.txtDirection);
        txtDirection.setTypeface(null, Typeface.BOLD);
        viewHorizontal = itemView.findViewById(R.id.viewHorizontal);

    }


    public ImageView getIvWifi() {
        return ivWifi;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public RelativeLayout getStationInfoLyt() {
        return stationInfoLyt;
    }

    public TextView getTxtMileAndLoc() {
        return txtMileAndLoc;
    }

    public TextView getTxtStationAddress() {
        return txtStationAddress;
    }

    public TextView getTxtStationName() {
        return txtStationName;
    }

    public View getViewHorizontal() {
        return viewHorizontal;
    }
}
