/*
 * Drives the help screen's RecyclerView, where each HelpSectionModel becomes a row with an icon,
 * category, sub-category, optional sub text, contact block and two how-to links. onBindViewHolder
 * decides which blocks show from the model's setup flag, selection state, divider size and sub
 * text, in that order, so later checks override earlier ones. HelpSectionItemHolder routes taps to
 * the static OnItemClickListener, which is read at the moment of each tap. A category tap sends
 * the row key, and a how-to link tap sends 0 or 1.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.helpsection.HelpSectionModel;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

public class HelpSectionAdapter extends RecyclerView.Adapter<HelpSectionAdapter.HelpSectionItemHolder> {

    private final Context mContext;
    private List<HelpSectionModel> mHelpSectionModelList = null;
    /**
     * Shared across instances and read on every tap, so it must be set before the first tap
     * reaches a row.
     */
    private static OnItemClickListener mItemClickListener;

    public HelpSectionAdapter(Context context) {
        mContext = context;
    }

    public static void SetOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<HelpSectionModel> helpSectionModels) {
        // Replaces any previous list rather than adding to it, then redraws every row.
        mHelpSectionModelList = helpSectionModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (mHelpSectionModelList != null) {
            return mHelpSectionModelList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(HelpSectionItemHolder holder, int position) {

        // Positions come from getItemCount, which is non-zero only after appendData has supplied a
        // list.
        HelpSectionModel helpSectionModel = mHelpSectionModelList.get(position);

        holder.mHelpSectionCategory.setText(helpSectionModel.getHelpCategory());

        holder.mHelpSectionIcon.setImageResource(helpSectionModel.getHelpIcon());

        holder.mHelpSectionSubCategory.setText(helpSectionModel.getHelpSubCategory());

        holder.mHelpPhoneEmailTv.setText(helpSectionModel.getHelpPhoneEmailCategory());

        // Setup-app rows show the how-to links instead of the sub-category and contact block.
        if (helpSectionModel.ismHowtoSetApp()) {
            holder.mYouTubeLinkLyt.setVisibility(View.VISIBLE);
            holder.mHelpSectionSubCategory.setVisibility(View.GONE);
            holder.mPhoneEmailParentLayout.setVisibility(View.GONE);
        } else {
            holder.mHelpSectionSubCategory.setVisibility(View.VISIBLE);
            holder.mPhoneEmailParentLayout.setVisibility(View.VISIBLE);
            holder.mYouTubeLinkLyt.setVisibility(View.GONE);
        }

        // Runs after the setup check and overrides it. A selected non-setup row ends up with its
        // sub-category, contact block and how-to links all hidden, while an unselected setup row
        // still shows its sub-category.
        if (helpSectionModel.isSelected()) {
            holder.mHelpSectionSubCategory.setVisibility(View.GONE);
            holder.mPhoneEmailParentLayout.setVisibility(View.GONE);
        } else {
            holder.mHelpSectionSubCategory.setVisibility(View.VISIBLE);
        }
        // Divider size 0 shows the full divider, 1 shows the small one, and any other value, such
        // as 2, hides both.
        if (helpSectionModel.getDividerSize() == 0) {
            getFullDivider(holder).setVisibility(View.VISIBLE);
            getSmallDivider(holder).setVisibility(View.GONE);
        } else if (helpSectionModel.getDividerSize() == 1) {
            getFullDivider(holder).setVisibility(View.GONE);
            getSmallDivider(holder).setVisibility(View.VISIBLE);
        } else {
            getFullDivider(holder).setVisibility(View.GONE);
            getSmallDivider(holder).setVisibility(View.GONE);
        }
        // Only an empty sub text leads to the category comparison below.
        if (!TextUtils.isEmpty(helpSectionModel.getHelpSubText())) {
            holder.mHelpSectionSubText.setVisibility(View.VISIBLE);
            holder.mHelpSectionSubText.setText(helpSectionModel.getHelpSubText());
        } else {
            holder.mHelpSectionSubText.setVisibility(View.GONE);
            // This compares against the localized text of help_feedback_btn5 fetched through
            // Sydalio. A matching category with no sub text loses its phone/email block and right
            // arrow.
            if (helpSectionModel.getHelpCategory().equals(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(mContext.getResources(), R.string.help_feedback_btn5),""))) {
                holder.mPhoneEmailParentLayout.setVisibility(View.GONE);
                getIconImageView(holder).setVisibility(View.GONE);
            }

        }

        // Rebinds the category click to this row's key, replacing the listener set by the row's
        // previous binding.
        holder.bind(mHelpSectionModelList.get(position).getKey());

    }

    @NonNull
    @Override
    public HelpSectionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_section_row, parent, false);
        return new HelpSectionItemHolder(view);
    }

    /**
     * Holds the row's views. The how-to link listeners are attached once at creation, while bind
     * refreshes the category listener on each binding.
     */
    public class HelpSectionItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mHelpSectionIcon;

        MplTextView mHelpSectionCategory, mHelpSectionSubCategory, mHelpSectionSubText, mHelpPhoneEmailTv,
                mHowToUseAppText,mHowToSetupAppText;

        private final View smallDivider;
        private final View fullDivider;
        LinearLayout mYouTubeLinkLyt;
        private final ImageView iconImageView;
        ConstraintLayout mPhoneEmailParentLayout;


        HelpSectionItemHolder(@NonNull View itemView) {
            super(itemView);
            mHelpSectionIcon = itemView.findViewById(R.id.help_section_img);
            mHelpSectionCategory = itemView.findViewById(R.id.help_section_category_text);
            mHelpSectionSubCategory = itemView.findViewById(R.id.help_section_subcategory);
            smallDivider = itemView.findViewById(R.id.help_section_divider_small);
            fullDivider = itemView.findViewById(R.id.help_section_divider_full);
            mHelpSectionSubText = itemView.findViewById(R.id.help_section_subtext);
            mYouTubeLinkLyt = itemView.findViewById(R.id.you_tube_link_layout);
            mPhoneEmailParentLayout = itemView.findViewById(R.id.help_section_phone_email_layout);
            mHelpPhoneEmailTv = itemView.findViewById(R.id.help_section_email_text);
            iconImageView = itemView.findViewById(R.id.help_section_right_arrow_image);
            // The how-to links start visible; onBindViewHolder then sets them per row.
            mYouTubeLinkLyt.setVisibility(View.VISIBLE);
            mHowToSetupAppText = itemView.findViewById(R.id.how_to_setup_app_text);
            // Adds the underline flag on top of the existing paint flags, so the other flags are
            // kept.
            mHowToSetupAppText.setPaintFlags(mHowToSetupAppText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mHowToUseAppText = itemView.findViewById(R.id.how_to_use_app_text);
            mHowToUseAppText.setPaintFlags(mHowToUseAppText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            mHowToSetupAppText.setOnClickListener(this);
            mHowToUseAppText.setOnClickListener(this);
        }

        void bind(final String key) {

            mHelpSectionCategory.setOnClickListener(v -> {
                Utility.applyBtnAnimation(getContext(HelpSectionAdapter.this), mHelpSectionCategory);
                getItemClickListener().onHelpSectionItemClick(key);
            });

        }

        /**
         * Shared by both how-to links. The category view is animated for either one, then the
         * use-app link reports 1 and the setup-app link reports 0.
         */
        @Override
        public void onClick(View view) {
            Utility.applyBtnAnimation(getContext(HelpSectionAdapter.this), mHelpSectionCategory);
            if (view.getId() == R.id.how_to_use_app_text) {
                getItemClickListener().onHelpSectionYoutubeLinkClicked(1);
            } else if (view.getId() == R.id.how_to_setup_app_text) {
                getItemClickListener().onHelpSectionYoutubeLinkClicked(0);
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the key that bind passed for the tapped row.
         */
        void onHelpSectionItemClick(String position);

        void onHelpSectionYoutubeLinkClicked(int position);
    }
    /**
     * These static accessors let the adapter reach the holder's private views.
     */
    static View getFullDivider(HelpSectionItemHolder holder) {
        return holder.fullDivider;
    }

    static View getSmallDivider(HelpSectionItemHolder holder) {
        return holder.smallDivider;
    }

    static ImageView getIconImageView(HelpSectionItemHolder holder) {
        return holder.iconImageView;
    }

    /**
     * Used by the holder's click handlers to pass the adapter's context to the button animation.
     */
    static Context getContext(HelpSectionAdapter adapter) {
        return adapter.mContext;
    }

    static OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
}
