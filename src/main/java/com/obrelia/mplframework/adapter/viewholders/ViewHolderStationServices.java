/*
 * Holds one station service row, a service name text and its filter image, found once in the
 * constructor and returned by getters for the adapter to fill.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;

public class ViewHolderStationServices extends RecyclerView.ViewHolder{

    private final ImageView mServiceFilterImage;
    private final TextView txtServiceName;

    public ViewHolderStationServices(View itemView) {
        super(itemView);
        txtServiceName = itemView.findViewById(R.id.txtServiceName);
        mServiceFilterImage =  itemView.findViewById(R.id.services_filter_image);
    }

    public ImageView getServiceFilterImage() {
        return mServiceFilterImage;
    }

    public TextView getTxtServiceName() {
        return txtServiceName;
    }
}
