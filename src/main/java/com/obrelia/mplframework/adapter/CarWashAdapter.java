/*
 * Shows car wash codes tagged with a category string, each row with a title, a subtitle in the
 * expiry date view, and a number. Rows in the ActiveCodes category (compared case-insensitively)
 * get the link colour and padding on the title, and ExpiredCodes rows lose the background of their
 * divider view. A tap checks the same category test again and calls one of two callbacks on a
 * listener held in a static field shared by all instances. The list arrives through appendData,
 * and the constructor's context supplies the colours.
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
import com.obrelia.mplframework.model.carwash.CarWashModel;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/**
 * Adapter for the active and expired car wash code categories.
 */
public class CarWashAdapter extends RecyclerView.Adapter<CarWashAdapter.CarWashItemHolder> {

    /**
     * Static, so one listener serves every instance; set through setmItemClickListener before rows
     * are tapped.
     */
    private static OnItemClickListener mItemClickListener;

    /**
     * Null until appendData; getItemCount reports zero rows while it is null.
     */
    private List<CarWashModel> mCarWashModelList = null;

    private final Context mContext;

    public CarWashAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public CarWashItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_wash_row, parent, false);
        return new CarWashItemHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(CarWashItemHolder holder, int position) {
        CarWashModel mCarWashModel = mCarWashModelList.get(position);

        holder.mTitle.setText(mCarWashModel.getTitle());
        holder.mSubTitle.setText(mCarWashModel.getSubTitle());
        holder.mNumber.setText(mCarWashModel.getNumber());

        // The literal is the receiver of equalsIgnoreCase, so a null category matches neither
        // branch instead of throwing.
        if ("ActiveCodes".equalsIgnoreCase(mCarWashModel.getCarwashCategory())) {
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.colorLink, mContext.getTheme()));
            // setPadding takes pixels: 10 left, 5 top, 10 right, 0 bottom.
            holder.mTitle.setPadding(10,5,10,0);
        } else if ("ExpiredCodes".equalsIgnoreCase(mCarWashModel.getCarwashCategory())) {

            holder.lView.setBackground(null);
        }
    }

    /**
     * Returns the stored list by reference, which is null if appendData has not run.
     */
    static List getCarWashModelList(CarWashAdapter carWashAdapter) {
        return carWashAdapter.mCarWashModelList;
    }

    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public static void setmItemClickListener(OnItemClickListener mItemClickListener) {
        CarWashAdapter.mItemClickListener = mItemClickListener;
    }

    /**
     * Non-static inner class, so onClick can read the enclosing adapter's current
     * mCarWashModelList.
     */
    public class CarWashItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MplTextView mTitle;
        MplTextView mSubTitle;
        MplTextView mNumber;
        View lView;
        LinearLayout mChildLayout;

        CarWashItemHolder(View itemView) {
            super(itemView);

            this.mTitle = itemView.findViewById(R.id.car_wash_title);
            this.mSubTitle = itemView.findViewById(R.id.car_wash_expiry_date);
            this.mNumber = itemView.findViewById(R.id.car_wash_value);
            this.lView = itemView.findViewById(R.id.carWashView);
            this.mChildLayout = itemView.findViewById(R.id.carWashChildItemLayout);
            mChildLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The category is read from the list at tap time; a category that is neither of the
            // two literals produces no callback.
            if ("ActiveCodes".equalsIgnoreCase(mCarWashModelList.get(getPosition()).getCarwashCategory())) {
                getItemClickListener().onActiveCodeItemClick(getPosition());
            } else if ("ExpiredCodes".equalsIgnoreCase(mCarWashModelList.get(getPosition()).getCarwashCategory())) {
                getItemClickListener().onExpireCodeItemClick(getPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mCarWashModelList != null) {
            count = mCarWashModelList.size();
        }
        return count;
    }

    public interface OnItemClickListener {
       void onActiveCodeItemClick(int position);
       void onExpireCodeItemClick(int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<CarWashModel> mCarWashModelList){
        // Replaces the list reference without copying and redraws every row.
        this.mCarWashModelList = mCarWashModelList;
        notifyDataSetChanged();
    }
}
