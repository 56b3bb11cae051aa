/*
 * Shows car wash items for purchase, each row with a name, a price prefixed by the currency
 * string, and a selection icon plus font weight. The item list and context come from the
 * constructor and are never replaced. onBindViewHolder styles a row from the model's isSelected
 * flag, while a tap restyles the row from the view's own selected state and then reports the
 * adapter position to a listener held in a static field shared by all instances. Rows are redrawn
 * from the model on the next bind.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.pump.Item;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.FontCache;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/**
 * Adapter for showing the CarWash item list.
 */
public class AddCarWashAdapter extends RecyclerView.Adapter<AddCarWashAdapter.AddCarWashItemHolder> {
    /**
     * Static, shared by every instance; set through SetOnItemClickListener before rows are tapped.
     */
    private static OnItemClickListener mItemClickListener;
    private final List<Item> mItemList;
    private final Context mContext;
    /**
     * Format pattern passed to Utility.formatDecimal together with the price converted to a
     * string.
     */
    private static final String TWO_DECIMAL = "####0.00";

    public AddCarWashAdapter(List<Item> itemList, Context context) {
        this.mItemList = itemList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AddCarWashItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_car_wash_row, parent, false);
        return new AddCarWashItemHolder(layoutView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull AddCarWashItemHolder holder, int position) {
        // A null entry is skipped entirely, so its row keeps whatever the reused holder last
        // showed.
        Item mAddCarWashModel = mItemList.get(position);
        if (mAddCarWashModel != null) {
            // The name falls back to the description, and that fallback is also written into the
            // model, so later getItemName calls return the description; if both are empty the text
            // view is not touched.
            if (!TextUtils.isEmpty(mAddCarWashModel.getItemName())) {
                holder.mCarWashType.setText(mAddCarWashModel.getItemName());
            } else if (!TextUtils.isEmpty(mAddCarWashModel.getItemDescription())) {
                mAddCarWashModel.setItemName(mAddCarWashModel.getItemDescription());
                holder.mCarWashType.setText(mAddCarWashModel.getItemDescription());
            }
            // The price is turned into a string before formatting, and a NumberFormatException is
            // logged and leaves the amount text as it was.
            try{
                holder.mCarWashAmount.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.currency_code) + Utility.formatDecimal(String.valueOf(mAddCarWashModel.getItemPrice()), TWO_DECIMAL));
            } catch (NumberFormatException nfe) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), nfe);
            }

            // Both branches set the icon visibility and both typefaces, so a reused holder never
            // keeps the previous row's selection look.
            if (mAddCarWashModel.isSelected()) {
                holder.mCarWashSelectedIcon.setVisibility(View.VISIBLE);
                // FontCache.get looks the font up by its asset path on each bind.
                Typeface tfServerBold = FontCache.get("fonts/EMprint-Semibold.ttf",mContext);

                holder.mCarWashType.setTypeface(tfServerBold);
                holder.mCarWashAmount.setTypeface(tfServerBold);

            } else {
                holder.mCarWashSelectedIcon.setVisibility(View.INVISIBLE);
                Typeface tfServerBold = FontCache.get("fonts/EMprint-Regular.ttf",mContext);

                holder.mCarWashType.setTypeface(tfServerBold);
                holder.mCarWashAmount.setTypeface(tfServerBold);
            }
        }

    }

    /**
     * Writes the static field, so the listener applies to every AddCarWashAdapter instance.
     */
    public static void SetOnItemClickListener(OnItemClickListener itemClickListener) {
        AddCarWashAdapter.mItemClickListener = itemClickListener;
    }

    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mItemList != null) {
            count = mItemList.size();
        }
        return count;
    }

    public interface OnItemClickListener {
        public void onAddCarWashItemClick(int pos);
    }

    /**
     * Static nested holder, so it has no reference to the adapter and reaches the listener only
     * through the static getter.
     */
    public static class AddCarWashItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mCarWashSelectedIcon;
        MplTextView mCarWashType;
        MplTextView mCarWashAmount;
        RelativeLayout mChildLayout;

        AddCarWashItemHolder(View itemView) {
            super(itemView);
            this.mCarWashSelectedIcon = itemView.findViewById(R.id.car_wash_selected);
            this.mCarWashType = itemView.findViewById(R.id.add_car_wash_categories_tv);
            this.mCarWashAmount = itemView.findViewById(R.id.car_wash_amount_tv);
            this.mChildLayout = itemView.findViewById(R.id.childItemLayout);

            // The whole row and the selection icon both lead to the same onClick.
            mChildLayout.setOnClickListener(this);
            mCarWashSelectedIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The look is chosen from mChildLayout's view selected state rather than the model,
            // and it uses the default typeface in bold or normal style, not the font files used in
            // onBindViewHolder.
            if (mChildLayout.isSelected()) {
                mCarWashSelectedIcon.setVisibility(View.VISIBLE);
                mCarWashType.setTypeface(null, Typeface.BOLD);
                mCarWashAmount.setTypeface(null, Typeface.BOLD);
            } else {
                mCarWashSelectedIcon.setVisibility(View.INVISIBLE);
                mCarWashType.setTypeface(null, Typeface.NORMAL);
                mCarWashAmount.setTypeface(null, Typeface.NORMAL);
            }
            // The listener is not null-checked, so a tap before SetOnItemClickListener throws
            // NullPointerException.
            getItemClickListener().onAddCarWashItemClick(getPosition());
        }
    }
}
