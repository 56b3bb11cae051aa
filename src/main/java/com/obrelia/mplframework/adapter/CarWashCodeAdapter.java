/*
 * Shows a list of wash codes and styles each row by its state. A used code, or one whose
 * days-to-expire text contains AppConstants.MINUS_SEPERATOR, is greyed out, with its side bar and
 * code hidden and a "Used on" or "Expired on" line. Any other code shows the code itself in the
 * info colour with an expiry line. For product type 2, DOT in dates becomes "/". Holders are
 * CarWashCodeItemHolder objects built with the list, the current listener and the flag true.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.CarWashCodeItemHolder;
import com.obrelia.mplframework.listeners.WashCodeItemClickListener;
import com.obrelia.mplframework.model.carwash.WashCodes;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;

/**
 * Adapter for displaying car wash code in Car Wash code view.
 * Show active, used and expired code in Car Wash overview
 */
public class CarWashCodeAdapter extends RecyclerView.Adapter<CarWashCodeItemHolder> {

    /**
     * Each holder gets this value when it is created, so a listener set after holders exist does
     * not reach them.
     */
    private WashCodeItemClickListener onItemClickListener;
    private final ArrayList<WashCodes> mWashCodeList;
    private final Context mContext;

    public CarWashCodeAdapter(Context context, ArrayList<WashCodes> washCodeList) {
        this.mWashCodeList = washCodeList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public CarWashCodeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_wash_row, parent, false);
        // Passes true where CarWashUsedCodeAdapter passes false for the same holder type and
        // layout.
        return new CarWashCodeItemHolder(layoutView, mWashCodeList, onItemClickListener, true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull CarWashCodeItemHolder holder, int position) {
        // This guard matters because getItemCount reports one row for a null list; that row is
        // left unfilled.
        if (mWashCodeList != null && mWashCodeList.size() > 0) {
            WashCodes mWashCodeModel = mWashCodeList.get(position);
            holder.getCarWashType().setText(mWashCodeModel.getWashCodeMessage());

            // getDaysToExpire is read here outside the try, so the expired test and the greying
            // run before any of the date handling below.
            if (mWashCodeModel.isUsed() || mWashCodeModel.getDaysToExpire().contains(AppConstants.MINUS_SEPERATOR)) {
                holder.getCarWashType().setTextColor(mContext.getResources().getColor(R.color.email_receipt_txt_color, mContext.getTheme()));
                holder.getCarWashExpiryInfo().setTextColor(mContext.getResources().getColor(R.color.email_receipt_txt_color, mContext.getTheme()));
                holder.getLeftSideVerticalBarView().setVisibility(View.GONE);
                holder.getCarWashCode().setVisibility(View.GONE);
                // The expiry test comes first, so a code that is both used and expired shows
                // "Expired on" rather than "Used on".
                if (mWashCodeModel.getDaysToExpire().contains(AppConstants.MINUS_SEPERATOR)) {
                    if(Utility.isProductType2()) {
                        // For product type 2 the stored date has each AppConstants.DOT replaced by
                        // "/" before display.
                        holder.getCarWashExpiryInfo().setText("Expired on " + mWashCodeModel.getWashCodeExpireDate().replace(AppConstants.DOT, "/"));
                    }
                    else{
                        holder.getCarWashExpiryInfo().setText("Expired on " + mWashCodeModel.getWashCodeExpireDate());
                    }
                } else {
                    holder.getCarWashExpiryInfo().setText("Used on " + mWashCodeModel.getWashCodeUsedDate());
                }
            } else {
                // Any exception while filling an active row is logged, and the row keeps whatever
                // text it had before.
                try {
                    // Active rows set the code and bar back to VISIBLE, as a recycled inactive
                    // row may have hidden them.
                    holder.getLeftSideVerticalBarView().setVisibility(View.VISIBLE);
                    holder.getCarWashCode().setVisibility(View.VISIBLE);
                    holder.getCarWashCode().setText(mWashCodeModel.getWashCode());
                    String daysToExpire = mWashCodeModel.getDaysToExpire();
                    holder.getCarWashType().setTextColor(mContext.getResources().getColor(R.color.info_70, mContext.getTheme()));
                    holder.getCarWashExpiryInfo().setTextColor(mContext.getResources().getColor(R.color.info_70, mContext.getTheme()));
                    // A value of "0" shows the "expires today" string; "1" and every other
                    // non-null value produce the same "Expires on" date text.
                    if (daysToExpire != null && "0".equalsIgnoreCase(daysToExpire)) {
                        holder.getCarWashExpiryInfo().setText($InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.carwash_expires_today));
                    } else if (daysToExpire != null && "1".equalsIgnoreCase(daysToExpire)) {
                        if (Utility.isProductType2()) {
                            holder.getCarWashExpiryInfo().setText("Expires on " + mWashCodeModel.getWashCodeExpireDate().replace(AppConstants.DOT, "/"));
                        } else {
                            holder.getCarWashExpiryInfo().setText("Expires on " + mWashCodeModel.getWashCodeExpireDate());
                        }
                    } else if (daysToExpire != null) {
                        if (Utility.isProductType2()) {
                            holder.getCarWashExpiryInfo().setText("Expires on " + mWashCodeModel.getWashCodeExpireDate().replace(AppConstants.DOT, "/"));
                        } else {
                            holder.getCarWashExpiryInfo().setText("Expires on " + mWashCodeModel.getWashCodeExpireDate());
                        }
                    }
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1, so a null list still yields one row; an empty list yields zero.
        int count = 1;
        if (mWashCodeList != null) {
            count = mWashCodeList.size();
        }
        return count;
    }

    /**
     * Must be called before the RecyclerView creates holders, since each holder receives the
     * listener only at creation.
     */
    public void setOnItemClickListener(WashCodeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
