/*
 * Supplies pump labels to an AdapterView, with a default pump symbol string at index 0 ahead of
 * the caller's labels. getView styles each label by its distance from the selection stored by
 * updateAdapter: the selected label is large and opaque, its direct neighbours medium, the rest
 * small and faint. updateAdapter only stores the value, so the new styling shows the next time
 * getView runs.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPumpScreenAdapter extends BaseAdapter {

    private final Context mContext;
    private String mSelected;
    private final List<String> mGalleryItemList;

    /**
     * Builds a new list, so the caller's list is not changed and adapter position n holds list
     * element n-1.
     */
    public SelectPumpScreenAdapter(Context _context, List<String> list) {
        mContext = _context;
        mGalleryItemList = new ArrayList<>();
        mGalleryItemList.add(0, $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.default_pump_symbol));
        mGalleryItemList.addAll(list);
    }

    /**
     * At position 0 the label turns INVISIBLE, keeping its space, and the image shows only when
     * the selection equals the default symbol; every other position hides the image. Called only
     * once mSelected is known to be non-empty.
     */
    private void handlePumpImage(int position, ImageView imageView, TextView textView) {
        imageView.setVisibility(position == 0 && mSelected.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.default_pump_symbol)) ? View.VISIBLE : View.GONE);
        textView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public int getCount() {
        return mGalleryItemList != null ? mGalleryItemList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return mGalleryItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The text, colour, alpha and size are set on every call, so a recycled view shows this
        // position's text and starts from the unselected styling before any highlight below.
        Holder holder;
        LayoutInflater mInflater;
        if (convertView == null) {
            // This a new view we inflate the new layout
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, as the suppressed lint warning notes, so the root's
            // layout parameters are not applied here.
            convertView = mInflater.inflate(R.layout.pump_selection_adapter, null);
            holder = new Holder();
            holder.pumpImage = convertView.findViewById(R.id.pump_image);
            holder.pumpNumber_tv = convertView.findViewById(R.id.pump_select_adapter_pumpNumber_text);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.pumpNumber_tv.setText(String.format("%s", mGalleryItemList.get(position)));
        holder.pumpNumber_tv.setTextColor(ContextCompat.getColor(mContext,R.color.pump_selection_unselected_color));
        holder.pumpNumber_tv.setAlpha(0.3f);
        holder.pumpNumber_tv.setTextSize(29f);
        if (!TextUtils.isEmpty(mSelected) && mSelected != null) {


            if (holder.pumpNumber_tv != null && holder.pumpNumber_tv.getText() != null && mSelected.equalsIgnoreCase(holder.pumpNumber_tv.getText().toString())) {
                holder.pumpNumber_tv.setTextColor(ContextCompat.getColor(mContext,R.color.pump_selection_selected_color));
                holder.pumpNumber_tv.setTextSize(84);
                holder.pumpNumber_tv.setAlpha(1f);
            }

            // Example: with items [symbol, 1, 2, 3] and selection "2", index 2 is large and
            // opaque, positions 1 and 3 get the medium style and position 0 stays faint. A
            // selection not in the list gives -1, so position 0 takes the neighbour style.
            int currentSelectedPosition = mGalleryItemList.indexOf(mSelected);
            if (position == (currentSelectedPosition - 1) || position == (currentSelectedPosition + 1)) {
                holder.pumpNumber_tv.setTextColor(ContextCompat.getColor(mContext,R.color.pump_selection_unselected_color));
                holder.pumpNumber_tv.setTextSize(38f);
                holder.pumpNumber_tv.setAlpha(0.6f);
            }
            if (holder.pumpNumber_tv != null) {
                handlePumpImage(position, holder.pumpImage, holder.pumpNumber_tv);
            }
        }

        return convertView;
    }

    public void updateAdapter(String selectedItem) {
        mSelected = selectedItem;
    }

    private static class Holder {
        ImageView pumpImage;
        TextView pumpNumber_tv;
    }
}
