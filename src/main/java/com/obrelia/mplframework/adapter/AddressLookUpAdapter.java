/*
 * Shows address lookup results as rows of joined address lines, marking a selected result with an
 * icon and a semibold font. onBindViewHolder hands each row to populateUKAddressToList, which
 * builds the text and style from the Result at that position. Taps on the row or its icon go to a
 * listener held in a static field, which every instance shares and which is set through
 * setOnItemClickListener. appendData replaces the result list and redraws all rows.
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

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.addresslookup.Result;
import com.obrelia.mplframework.views.FontCache;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/**
 * Address look up Adapter to either show address list or selected address in recyclerview
 */
public class AddressLookUpAdapter extends RecyclerView.Adapter<AddressLookUpAdapter.AddressLookUpItemHolder> {

    private final Context mContext;

    /**
     * Replaced by appendData; null counts as no rows.
     */
    private List<Result> mUKAddressList;


    /**
     * A static holder can still reach the listener because that field is static too.
     */
    public static class AddressLookUpItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected RelativeLayout mChildLayout;
        protected ImageView mAddressLookUpIcon;
        protected MplTextView mAddressLookUpCatText;

        public AddressLookUpItemHolder(View view) {
            super(view);
            mAddressLookUpIcon = view.findViewById(R.id.address_lookup_selected);
            mAddressLookUpCatText = view.findViewById(R.id.address_lookup_categories_tv);
            mChildLayout = view.findViewById(R.id.childItemLayout);
            // Both the row layout and the icon report the same callback with the row position.
            mChildLayout.setOnClickListener(this);
            mAddressLookUpIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Called without a null check, so the listener must be set before rows can be tapped.
            mItemClickListener.onAddressItemClick(getPosition());
        }
    }

    private static OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {

        void onAddressItemClick(int itemPosition);
    }

    public AddressLookUpAdapter(Context mContext, List<Result> mUKAddressList) {
        this.mContext = mContext;
        this.mUKAddressList = mUKAddressList;

    }

    @Override
    @NonNull
    public AddressLookUpItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_lookup_row, parent, false);
        AddressLookUpItemHolder vh = new AddressLookUpItemHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressLookUpItemHolder holder, int position) {
        populateUKAddressToList(holder, position);
    }


    private void populateUKAddressToList(AddressLookUpItemHolder holder, int position) {

        Result ukAddress = mUKAddressList.get(position);
        String completeAddress = ukAddress.getLine_1();

        if (!TextUtils.isEmpty(ukAddress.getLine_2())) {
            completeAddress = completeAddress + "," + " " + ukAddress.getLine_2();
        }

        if (!TextUtils.isEmpty(ukAddress.getLine_3())) {
            completeAddress = completeAddress + "," + " " + ukAddress.getLine_3();
        }

        holder.mAddressLookUpCatText.setText(completeAddress);

        // Both branches set icon visibility and typeface, so a recycled row never keeps the
        // previous result's style.
        if (ukAddress.isSelected()) {
            holder.mAddressLookUpIcon.setVisibility(View.VISIBLE);
            // FontCache.get loads the typeface by its asset path; selected rows use semibold and
            // the others regular.
            Typeface font = FontCache.get("fonts/EMprint-Semibold.ttf", mContext);
            holder.mAddressLookUpCatText.setTypeface(font);

        } else {
            holder.mAddressLookUpIcon.setVisibility(View.INVISIBLE);
            Typeface font = FontCache.get("fonts/EMprint-Regular.ttf", mContext);
            holder.mAddressLookUpCatText.setTypeface(font);
        }
    }

    /**
     * Static, so the last listener set applies to every AddressLookUpAdapter.
     */
    public static void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mUKAddressList != null ? mUKAddressList.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<Result> list) {
        mUKAddressList = list;
        notifyDataSetChanged();
    }
}
