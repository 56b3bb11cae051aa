/*
 * Holds one opening-hours row: a date text, a time text and a divider view.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;

public class ViewHolderStationHours extends RecyclerView.ViewHolder {

    private final TextView txtDate;

    private final TextView txtTime;
    /**
     * Not final because setDivider can replace it; that swaps only the reference held here and
     * leaves the view hierarchy unchanged.
     */
    private View divider;


    public ViewHolderStationHours(View itemView) {
        super(itemView);
        txtDate = itemView.findViewById(R.id.txtDate);
        txtTime = itemView.findViewById(R.id.txtTime);
        divider = itemView.findViewById(R.id.divider);
    }

    public View getDivider() {
        return divider;
    }

    public TextView getTxtDate() {
        return txtDate;
    }

    public TextView getTxtTime() {
        return txtTime;
    }

    public void setDivider(View divider) {
        this.divider = divider;
    }
}
