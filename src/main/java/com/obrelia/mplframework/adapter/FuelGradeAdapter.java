/*
 * Shows a list of fuel-grade filter options, each row with an HTML-formatted label, a remote icon
 * and a tick that marks the selected ones. Binding reads each model's selected flag to choose the
 * tick visibility and a bold or light font. A tap on a row or its tick first notifies the one
 * static listener with the row position. It then toggles that item's category in a preference map
 * that the caller passed in and still holds.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel;
import com.obrelia.mplframework.utils.Utility;
import com.squareup.picasso.provider.PicassoProvider;

import java.util.HashMap;
import java.util.List;

/**
 * Custom Adapter of Services Filter List
 */

public class FuelGradeAdapter extends RecyclerView.Adapter<FuelGradeAdapter.ServicesFilterItemHolder> {
    /**
     * Static, so the last listener set through setOnItemClickListener serves every instance of
     * this adapter.
     */
    private static OnItemClickListener mItemClickListener;
    private final List<ServicesFacilitiesFilterModel> items;
    private final Context mContext;
    /**
     * Keys are the category values turned into strings. The constructor keeps the caller's map
     * object, so toggles made on click are seen by the caller directly.
     */
    private final HashMap<String,Boolean> mLocalFilterPreference;
    public FuelGradeAdapter(Context context, List<ServicesFacilitiesFilterModel> items, HashMap<String, Boolean> localPreference) {
        this.mContext = context;
        this.items = items;
        mLocalFilterPreference = localPreference;
    }

    public static void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public ServicesFilterItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fuel_grade_filter_row, viewGroup, false);
        return new ServicesFilterItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesFilterItemHolder holder, int position) {
        ServicesFacilitiesFilterModel item = items.get(position);
        // The key is trimmed and parsed as HTML in compact mode, so markup such as entities or
        // bold tags renders as styled text. A null or empty key shows the empty_string resource
        // instead.
        holder.mServiceFilterCatText.setText(!TextUtils.isEmpty(item.getServicesFilterKey()) ? Html.fromHtml(item.getServicesFilterKey().trim(), Html.FROM_HTML_MODE_COMPACT) : $InternalALPlugin.getStringNoDefaultValue(mContext,R.string.empty_string));
        PicassoProvider.get().load(item.getServicesFilterIcon()).into(holder.mServiceFilterImage);
        // Selection comes only from the model's flag. When unselected, the tick is made INVISIBLE
        // rather than GONE, so the row keeps its space and the label does not shift.
        if (item.isSelected()) {
            holder.mFilterIcon.setVisibility(View.VISIBLE);
            // Font file paths come from string resources, and a Typeface is loaded from assets on
            // every bind.
            holder.mServiceFilterCatText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), $InternalALPlugin.getStringNoDefaultValue(mContext,R.string.FONT_BOLD)));
        } else {
            holder.mFilterIcon.setVisibility(View.INVISIBLE);
            holder.mServiceFilterCatText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), $InternalALPlugin.getStringNoDefaultValue(mContext,R.string.FONT_LIGHT)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Interface to get pick item
     */
    public interface OnItemClickListener {
        void onServicesFilterItemClick(int position);
    }


    /**
     * View holder of service filter item
     */

    public class ServicesFilterItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mServiceFilterCatText;
        ImageView mFilterIcon;
        RelativeLayout mChildLayout;
        ImageView mServiceFilterImage;

        ServicesFilterItemHolder(View itemView) {
            super(itemView);
            mFilterIcon = itemView.findViewById(R.id.services_filter_selected);
            mServiceFilterCatText = itemView.findViewById(R.id.services_filter_categories_tv);
            mChildLayout = itemView.findViewById(R.id.childItemLayout);
            mServiceFilterImage = itemView.findViewById(R.id.services_filter_image);
            // Product type 0 swaps the tick graphic for the filter_tick drawable; other types keep
            // the one set in the layout.
            if(Utility.isProductType0()){
                mFilterIcon.setImageResource(R.drawable.filter_tick);
            }
            // Both the whole row and the tick itself lead to the same onClick.
            mChildLayout.setOnClickListener(this);
            mFilterIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called before the map toggle and receives the layout position, while
            // the map lookup below uses the binding adapter position.
            mItemClickListener.onServicesFilterItemClick(getLayoutPosition());
            try{
                // Toggles membership: a category key already present is removed, and an absent one
                // is added with true, so this code only ever stores true values. For example,
                // category 5 is stored as key "5" and removed again on the next tap.
                if(mLocalFilterPreference.containsKey(""+items.get(getBindingAdapterPosition()).getServicesFilterCategory())){
                    mLocalFilterPreference.remove(""+items.get(getBindingAdapterPosition()).getServicesFilterCategory());
                }else{
                    mLocalFilterPreference.put(""+items.get(getBindingAdapterPosition()).getServicesFilterCategory(),true);
                }
            }catch (Exception e){
                // Any failure in the toggle, such as an index error when the holder has no binding
                // position, is logged and swallowed, so the click finishes after the listener
                // call.
                AppLog.printLog("Exception", AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);
            }

        }
    }
}
