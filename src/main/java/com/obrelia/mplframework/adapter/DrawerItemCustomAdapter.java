/*
 * Builds each navigation drawer row from a DataModel: it inflates a fresh row per call, sets the
 * icon and name, shows a selected marker from the model's flag and hides the counter area. When
 * Utility.isProductTypeNorway() is true, icon and text are tinted colorLink and the text gets the
 * default typeface. When WhiteListUtil.isNonWhiteListedCountry() is true, the entry named like the
 * menu_my_orders string is greyed out. Row order and content come straight from the list given to
 * the constructor.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.navigationdrawer.DataModel;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.WhiteListUtil;

import java.util.List;

/**
 * Adapter for navigation drawer items
 */

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    private final Context mContext;
    private final List<DataModel> data;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, List<DataModel> data) {
        super(mContext, layoutResourceId, data);
        this.mContext = mContext;
        this.data = data;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // convertView is not used, so every call inflates a new row.
        View listItem = inflater.inflate(R.layout.navigation_drawer_list_view_items, parent, false);
        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);

        if (Utility.isProductTypeNorway()) {
            ImageViewCompat.setImageTintList(imageViewIcon, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorLink)));
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.colorLink));
            textViewName.setTypeface(Typeface.DEFAULT);
        }

        ImageView imageView_selected = listItem.findViewById(R.id.ivSelected);
        RelativeLayout notifiedRL = listItem.findViewById(R.id.number_lyt);
        // The counter area is hidden on every row; this adapter never shows it.
        notifiedRL.setVisibility(View.INVISIBLE);
        DataModel folder = data.get(position);

        imageViewIcon.setImageResource(folder.getIcon());
        textViewName.setText(folder.getName());
        // The marker is GONE, not INVISIBLE, when unselected, so it takes no space in the row.
        if (data.get(position).isSelected()) {
            imageView_selected.setVisibility(View.VISIBLE);
        } else {
            imageView_selected.setVisibility(View.GONE);
        }
        // The match is on the displayed name against the localized string, so the model name must
        // equal that string exactly; because this runs after the colorLink step, the grey tint
        // wins for that entry.
        if (WhiteListUtil.isNonWhiteListedCountry() && folder.getName().equals($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.menu_my_orders))) {
            textViewName.setTextColor(ContextCompat.getColor(mContext, R.color.non_whitelisted_disabled_text));
            ImageViewCompat.setImageTintList(imageViewIcon, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.non_whitelisted_disabled_text)));
        }
        return listItem;
    }
}
