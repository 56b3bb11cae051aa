/*
 * Binds one wash-code row of a RecyclerView. The constructor finds the title, expiry, code and
 * side-bar views, which an adapter fills through the getters, and registers the holder as the tap
 * handler for the row's child layout. A tap maps the row's adapter position to an entry in the
 * shared wash-code list. It then passes that entry, along with the status flag fixed at
 * construction, to the item click listener.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.WashCodeItemClickListener;
import com.obrelia.mplframework.model.carwash.WashCodes;

import java.util.ArrayList;

public class CarWashCodeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView mCarWashType;
    private final TextView mCarWashExpiryInfo;
    private final TextView mCarWashCode;
    private final View mLeftSideVerticalBarView;
    /**
     * Kept by reference, so positions index straight into the caller's list, which must hold the
     * same entries in the same order as the adapter shows.
     */
    private final ArrayList<WashCodes> mWashCodeList;
    private final WashCodeItemClickListener onItemClickListener;
    /**
     * Fixed per holder, so every tap on this holder reports the same status whatever row is bound
     * later.
     */
    private final boolean mWashCodeStatus;

    public CarWashCodeItemHolder(View view, ArrayList<WashCodes> mWashCodeList, WashCodeItemClickListener onItemClickListener, boolean mWashCodeStatus) {
        super(view);
        mCarWashType = view.findViewById(R.id.car_wash_title);
        mCarWashExpiryInfo = view.findViewById(R.id.car_wash_expiry_date);
        mCarWashCode = view.findViewById(R.id.car_wash_value);
        LinearLayout carWashChildItemLayout = view.findViewById(R.id.carWashChildItemLayout);
        mLeftSideVerticalBarView = view.findViewById(R.id.carWashView);
        // Only the child layout, not the whole item view, responds to taps.
        carWashChildItemLayout.setOnClickListener(this);
        this.mWashCodeList = mWashCodeList;
        this.onItemClickListener = onItemClickListener;
        this.mWashCodeStatus = mWashCodeStatus;
    }

    public TextView getCarWashCode() {
        return mCarWashCode;
    }

    public TextView getCarWashExpiryInfo() {
        return mCarWashExpiryInfo;
    }

    public TextView getCarWashType() {
        return mCarWashType;
    }

    public View getLeftSideVerticalBarView() {
        return mLeftSideVerticalBarView;
    }

    @Override
    public void onClick(View view) {
        // getBindingAdapterPosition is NO_POSITION (-1) while the item is being removed or
        // rebound, and such a tap is ignored; the list must stay in step with the adapter's
        // contents.
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // If the list is shorter than the adapter's item count, get throws
        // IndexOutOfBoundsException.
        WashCodes washCodes = mWashCodeList.get(position);
        onItemClickListener.onWashCodeItemTapped(washCodes, mWashCodeStatus);
    }
}
