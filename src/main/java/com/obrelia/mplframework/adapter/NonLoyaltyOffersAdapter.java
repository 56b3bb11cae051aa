/*
 * Shows non-loyalty offers as an expandable list in which each offer is one group headed by its
 * title, with a single child row holding its description. The adapter keeps the list reference
 * passed to its constructor and reads counts, titles and descriptions from it each time a row is
 * built. Group rows change typeface, divider visibility and arrow icon depending on whether the
 * group is expanded, using fonts loaded from the app's assets.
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

import com.adapter.loyalty.model.response.offers.NonLoyaltyOffers;
import com.obrelia.mplframework.R;

import java.util.List;

public class NonLoyaltyOffersAdapter extends BaseExpandableListAdapter {
    private final List<NonLoyaltyOffers> mNonLoyaltyOffersList;
    private final Context mContext;
    private final LayoutInflater inflater;

    public NonLoyaltyOffersAdapter(Context context, List<NonLoyaltyOffers> nonLoyaltyOffers) {
        mContext = context;
        mNonLoyaltyOffersList = nonLoyaltyOffers;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Each group has exactly one child, so the child index is ignored and the offer's
        // description is returned for any child position.
        return mNonLoyaltyOffersList.get(listPosition).getDescription();
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Only child index 0 occurs, so every child id is 0 within its group; hasStableIds relies
        // on these position-based ids.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.offers_child_row, parent, false);
        TextView descTxt = convertView.findViewById(R.id.desc_txt);
        // The child row shows the same description that getChild returns, taken from the group's
        // offer.
        descTxt.setText(mNonLoyaltyOffersList.get(listPosition).getDescription());
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // A non-null list gives every group exactly one child (its description), whatever the
        // offer holds; a null list gives none.
        return mNonLoyaltyOffersList != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int listPosition) {
        return mNonLoyaltyOffersList.get(listPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return (mNonLoyaltyOffersList != null ? mNonLoyaltyOffersList.size() : 0);
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.offers_row, parent, false);
        TextView listTitle = convertView.findViewById(R.id.list_item_text_view);
        listTitle.setText(mNonLoyaltyOffersList.get(listPosition).getTitle());
        View view = convertView.findViewById(R.id.offer_parent_divider);
        ImageView imageView = convertView.findViewById(R.id.group_indicator_btn);
        // A collapsed group gets the regular font, a visible divider and a down arrow. An expanded
        // group gets the semibold font in bold style, no divider and an up arrow, because its
        // description row follows directly.
        if (!isExpanded) {
            listTitle.setTypeface(getTypeface("EMprint-Regular.ttf"), Typeface.NORMAL);
            view.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_down));
            // For example, with three offers the collapsed group at position 2 hides its divider,
            // while positions 0 and 1 keep theirs.
            if (mNonLoyaltyOffersList.size() > 0 && listPosition == mNonLoyaltyOffersList.size() - 1) { //Avoid the separator for the last offer
                view.setVisibility(View.GONE);
            }
        } else {
            listTitle.setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
            view.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_up));
        }
        return convertView;
    }

    public Typeface getTypeface(String fontName) {
        // Builds a new Typeface from the assets folder on every call, so each group row loads its
        // font again. For example, "EMprint-Regular.ttf" resolves to fonts/EMprint-Regular.ttf.
        return Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", fontName));
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the group positions themselves, which stay stable only while the list is not
        // reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

}
