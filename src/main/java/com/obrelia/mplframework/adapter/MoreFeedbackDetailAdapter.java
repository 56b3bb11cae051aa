/*
 * Shows a survey as a RecyclerView whose first row is a header, while every other row shows one
 * Survey description with a CustomRatingBar. Adapter positions run one ahead of survey indices:
 * row n shows survey n-1 and reports rating changes under that index. Each change, with its rate,
 * goes to one static OnRatingChangeListener shared by all instances. That listener must be set
 * through setOnRatingChangeListener before any rating changes, because the holder calls it without
 * a null check.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.survey.Survey;
import com.obrelia.mplframework.views.CustomRatingBar;

import java.util.List;

public class MoreFeedbackDetailAdapter extends RecyclerView.Adapter<MoreFeedbackDetailAdapter.MoreFeedbackItemHolder> {

    private final List<Survey> mSurveyList;
    private final Context mContext;
    /**
     * Static, so the last listener set receives ratings from every instance.
     */
    private static OnRatingChangeListener onRatingChangeListener;

    public MoreFeedbackDetailAdapter(final Context context, final List<Survey> surveyList) {
        mSurveyList = surveyList;
        mContext = context;
    }

    private static OnRatingChangeListener getOnRatingChangeListener() {
        return onRatingChangeListener;
    }

    public static void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        MoreFeedbackDetailAdapter.onRatingChangeListener = onRatingChangeListener;
    }

    private static final int HEADER_TYPE = 0;
    private static final int LIST_ITEM_TYPE = 1;


    @NonNull
    @Override
    public MoreFeedbackItemHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // getItemViewType returns only these two types, so view is always inflated.
        View view = null;
        switch (viewType) {
            case HEADER_TYPE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_feedback_header, viewGroup, false);
                break;
            case LIST_ITEM_TYPE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_feedback_detail_row, viewGroup, false);
        }
        return new MoreFeedbackItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreFeedbackItemHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {

            case HEADER_TYPE:
                holder.mRatingHeaderTv.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.feedback_rate_the_exp_txt));
                break;

            case LIST_ITEM_TYPE:
                // The header takes position 0, so position 3 shows mSurveyList.get(2); with a null
                // or empty list, list rows set no text.
                if (mSurveyList != null && !mSurveyList.isEmpty()) {
                    final Survey mSurvey = mSurveyList.get(position - 1);
                    holder.mFeedbackTypeTv.setText(mSurvey.getDescription());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; a null list leaves only the header.
        return (mSurveyList != null) ? (mSurveyList.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(final int position) {

        if (position == 0) {
            return HEADER_TYPE;
        }
        return LIST_ITEM_TYPE;
    }

    public static class MoreFeedbackItemHolder extends RecyclerView.ViewHolder implements RatingBar.OnRatingBarChangeListener,
            CustomRatingBar.OnRatingChangeListener {

        protected TextView mFeedbackTypeTv;
        protected CustomRatingBar mRatingBar;
        private final TextView mRatingHeaderTv;


        @SuppressLint("CutPasteId")
        public MoreFeedbackItemHolder(View itemView) {
            super(itemView);
            mFeedbackTypeTv = itemView.findViewById(R.id.feedback_type);
            mRatingBar = itemView.findViewById(R.id.feedback_rating);
            // Both fields look up the same id, so each holds the same TextView in whichever layout
            // was inflated; the header text and the survey description go into that view.
            mRatingHeaderTv = itemView.findViewById(R.id.feedback_type);
            // Rows without a rating bar get no listener, so they never report ratings.
            if(mRatingBar != null)
            mRatingBar.setOnRatingChangeListener(this);
        }

        @Override
        public void onChange(final int rate) {
            // Position 0 is the header and is skipped; adapter position 2 reports survey index 1.
            if (getBindingAdapterPosition() != 0)
                getOnRatingChangeListener().onRatingSelected(getBindingAdapterPosition() - 1, rate);
        }

        @Override
        public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
            // Rounds the float rating, e.g. 3.5 becomes 4 and 2.4 becomes 2.
            if (getBindingAdapterPosition() != 0)
                getOnRatingChangeListener().onRatingSelected(getBindingAdapterPosition() - 1, Math.round(rating));
        }
    }

    public interface OnRatingChangeListener {
        /**
         * parentPosition is the index into the survey list, not the adapter position.
         */
        void onRatingSelected(int parentPosition, int ratingVal);
    }

}
