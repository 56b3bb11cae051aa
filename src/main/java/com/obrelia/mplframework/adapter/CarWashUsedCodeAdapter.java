/*
 * Shows wash codes that are no longer active, reusing CarWashCodeItemHolder and the car_wash_row
 * layout with the flag false. Every row shows the code's message, hides the side bar and the code,
 * and prints "Used on" with the used date if the code is used, otherwise "Expired on" with the
 * expiry date exactly as stored. The click listener is handed to each holder when it is created.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.CarWashCodeItemHolder;
import com.obrelia.mplframework.listeners.WashCodeItemClickListener;
import com.obrelia.mplframework.model.carwash.WashCodes;

import java.util.ArrayList;

public class CarWashUsedCodeAdapter extends RecyclerView.Adapter<CarWashCodeItemHolder> {

    /**
     * Given to each holder at creation, so it must be set before the list first lays out rows.
     */
    private WashCodeItemClickListener onItemClickListener;
    private final ArrayList<WashCodes> mWashCodeList;

    public CarWashUsedCodeAdapter(ArrayList<WashCodes> washCodeList) {
        this.mWashCodeList = washCodeList;
    }

    @NonNull
    @Override
    public CarWashCodeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_wash_row, parent, false);
        // False here against true in CarWashCodeAdapter is the only difference in how the two
        // adapters build this holder.
        return new CarWashCodeItemHolder(layoutView, mWashCodeList, onItemClickListener, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(CarWashCodeItemHolder holder, int position) {
        // Not reached when the list is null, because getItemCount then returns zero.
        WashCodes mWashCodeModel = mWashCodeList.get(position);
        holder.getCarWashType().setText(mWashCodeModel.getWashCodeMessage());
        // Bar and code are hidden on every row, so no active style exists here.
        holder.getLeftSideVerticalBarView().setVisibility(View.GONE);
        holder.getCarWashCode().setVisibility(View.GONE);
        // isUsed alone picks the line; unlike CarWashCodeAdapter, no days value is checked and no
        // date reformatting is done.
        if (mWashCodeModel.isUsed()) {
            holder.getCarWashExpiryInfo().setText("Used on " + mWashCodeModel.getWashCodeUsedDate());
        } else {
            holder.getCarWashExpiryInfo().setText("Expired on " + mWashCodeModel.getWashCodeExpireDate());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs without a list.
        int count = 0;
        if (mWashCodeList != null) {
            count = mWashCodeList.size();
        }
        return count;
    }

    public void setOnItemClickListener(WashCodeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
