/*
 * Shows each Offers item as a collapsible group headed by its title, which expands to exactly one
 * child row with its description. The list is kept by reference from the constructor. getGroupView
 * restyles the header on every call from the expanded flag, loading the title font from assets
 * through getTypeface each time.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adapter.loyalty.model.response.offers.Offers;
import com.obrelia.mplframework.R;

import java.util.List;

public class LoyaltyOffersAdapter extends
        BaseExpandableListAdapter {

    private final List<Offers> mLoyaltyOffersList;


    private final Context mContext;
    private final LayoutInflater inflater;

    public LoyaltyOffersAdapter(final Context context, List<Offers> loyaltyOffersList) {
        mContext = context;
        mLoyaltyOffersList = loyaltyOffersList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group's single child is its description.
        return mLoyaltyOffersList.get(groupPosition).getDescription();

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final View row = inflater.inflate(R.layout.offers_child_row, parent, false);
        final TextView textView = row.findViewById(R.id.desc_txt);
        textView.setText(mLoyaltyOffersList.get(groupPosition).getDescription());
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child whenever the list is non-null.
        return mLoyaltyOffersList != null ? 1 : 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return mLoyaltyOffersList.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return mLoyaltyOffersList != null ? mLoyaltyOffersList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View row = inflater.inflate(R.layout.offers_row, parent, false);
        final TextView textView = row.findViewById(R.id.list_item_text_view);
        textView.setText(mLoyaltyOffersList.get(groupPosition).getTitle());
        View v = row.findViewById(R.id.offer_parent_divider);
        ImageView indicator = row.findViewById(R.id.group_indicator_btn);
        // Collapsed rows use the regular font, a down arrow and a divider; expanded rows use the
        // semibold font in bold, an up arrow and no divider.
        if(!isExpanded){
            textView.setTypeface(getTypeface("EMprint-Regular.ttf"), Typeface.NORMAL);
            v.setVisibility(View.VISIBLE);
            indicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_down));
            // Hides the divider under the last collapsed group so the list does not end on a line.
            if(mLoyaltyOffersList.size() >0 && groupPosition == mLoyaltyOffersList.size()-1){
                v.setVisibility(View.GONE);}
        }
        else{
            textView.setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
            v.setVisibility(View.GONE);

            indicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_up));
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Loads the font from the assets folder "fonts", e.g. "EMprint-Regular.ttf" becomes
     * "fonts/EMprint-Regular.ttf"; the file must exist there. No caching is done, so every call
     * creates a new Typeface.
     */
    public Typeface getTypeface(final String typefacePath) {
        return Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", typefacePath));
    }
}
