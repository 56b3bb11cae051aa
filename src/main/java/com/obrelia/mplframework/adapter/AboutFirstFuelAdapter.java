/*
 * RecyclerView adapter that shows help entries, each row filled with history, description and
 * learn-more text from one model. Data arrives only through appendData, which swaps in the list
 * and redraws every row; until then getItemCount reports zero rows and nothing is bound. The click
 * listener lives in a static field shared by every instance, and the static holder reads it
 * through getItemClickListener when the row layout or the history text is tapped. The callback
 * carries no position, so every row reports the same event.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.helpsection.AboutFirstFuelModel;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

public class AboutFirstFuelAdapter extends RecyclerView.Adapter<AboutFirstFuelAdapter.AddAboutFirstFuelItemHolder> {

    /**
     * Static, so one listener serves all instances of this adapter, and setting it from one screen
     * replaces it for all of them.
     */
    private static OnItemClickListener mItemClickListener;

    /**
     * Stays null until appendData; getItemCount turns null into zero rows, so onBindViewHolder is
     * not called while it is null.
     */
    List<AboutFirstFuelModel> mAboutFirstFuelModelList = null;

    @NonNull
    @Override
    public AddAboutFirstFuelItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_firstfuel_row, parent, false);
        return new AddAboutFirstFuelItemHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(AddAboutFirstFuelItemHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so position is within 0 to size
        // minus 1 of the current list.
        AboutFirstFuelModel mAboutFirstFuelModel = mAboutFirstFuelModelList.get(position);

        holder.mAboutFirstFuelHistory.setText(mAboutFirstFuelModel.getAboutFirstFuelHistory());
        holder.mAboutFirstFuelDesc.setText(mAboutFirstFuelModel.getAboutFirstFueldescription());
        holder.mAboutFirstFuelLearnMore.setText(mAboutFirstFuelModel.getLearnMore());

    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (mAboutFirstFuelModelList != null) {
            count = mAboutFirstFuelModelList.size();
        }
        return count;
    }

    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public static void setOnItemClickListener(OnItemClickListener itemClickListener) {
        AboutFirstFuelAdapter.mItemClickListener = itemClickListener;
    }

    public static class AddAboutFirstFuelItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected MplTextView mAboutFirstFuelHistory;
        protected MplTextView mAboutFirstFuelDesc;
        protected MplTextView mAboutFirstFuelLearnMore;
        protected RelativeLayout mChildLayout;

        public AddAboutFirstFuelItemHolder(View itemView) {
            super(itemView);

            this.mAboutFirstFuelHistory = itemView.findViewById(R.id.about_firstfuel_history_text);
            this.mAboutFirstFuelDesc = itemView.findViewById(R.id.about_firstfuel_desc);
            this.mAboutFirstFuelLearnMore = itemView.findViewById(R.id.about_firstfuel_learnmore);
            this.mChildLayout = itemView.findViewById(R.id.childItemLayout);

            // Listeners go on these two views only; taps elsewhere in the row do not reach
            // onClick.
            mChildLayout.setOnClickListener(this);
            mAboutFirstFuelHistory.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The static listener is not null-checked, so it must be set through
            // setOnItemClickListener before any row can be tapped, or this throws
            // NullPointerException.
            getItemClickListener().onAboutFirstFuelItemClick();
        }
    }

    public interface OnItemClickListener {
        public void onAboutFirstFuelItemClick();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<AboutFirstFuelModel> mAboutFirstFuelModel){
        // The caller's list is stored by reference, not copied, so its later changes show up on
        // the next redraw.
        this.mAboutFirstFuelModelList = mAboutFirstFuelModel;
        notifyDataSetChanged();
    }
}
