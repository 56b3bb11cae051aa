/*
 * Feeds a RecyclerView from one flat list of profile-completion models in which header rows and
 * task rows are interleaved. getItemViewType reads each model's isHeader flag to pick one of two
 * view types, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * dispatches on the holder's type: a header gets its category title plus an icon chosen by that
 * title, and a task row gets its name, a completion tick, divider visibility and a click handler.
 * Task taps are passed by adapter position to the listener given to the constructor.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.ProfileCompletionItemViewHolder;
import com.obrelia.mplframework.adapter.viewholders.ProfileCompletionViewHolderTitle;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.Objects;

public class CompleteProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in both switch statements, so the
     * two values must stay distinct.
     */
    private final int PROFILE_HEADER = 0;
    private final int PROFILE_ITEMS = 1;
    private final ArrayList<ProfileCompletionModel> list;
    private final Context context;
    /**
     * Receives task-row taps, identified by the row's adapter position.
     */
    private final onProfileItemClickListener profileItemClickListener;

    public CompleteProfileAdapter(ArrayList<ProfileCompletionModel> list, Context context, onProfileItemClickListener profileItemClickListener) {
        this.list = list;
        this.context = context;
        this.profileItemClickListener = profileItemClickListener;
    }

    /**
     * Implemented by the host to react to a tapped task row; the position indexes the same list
     * the adapter shows, so the host can look the model up directly.
     */
    public interface onProfileItemClickListener {

        void onProfileItemClick(int position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two codes, in which case requireNonNull
        // below throws a NullPointerException instead of handing RecyclerView a null holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case PROFILE_HEADER:
                View v1 = layoutInflater.inflate(R.layout.layout_user_profile, parent, false);
                viewHolder = new ProfileCompletionViewHolderTitle(v1);
                break;

            case PROFILE_ITEMS:
                View v2 = layoutInflater.inflate(R.layout.complete_profile_item_holder, parent, false);
                viewHolder = new ProfileCompletionItemViewHolder(v2);
                break;

        }
        return Objects.requireNonNull(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created with, which came from getItemViewType, so
        // each cast below matches the class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {

            case PROFILE_HEADER:
                ProfileCompletionViewHolderTitle vh1 = (ProfileCompletionViewHolderTitle) holder;
                fillHeaderData(vh1, position);
                break;

            case PROFILE_ITEMS:
                ProfileCompletionItemViewHolder vh2 = (ProfileCompletionItemViewHolder) holder;
                fillItemData(vh2, position);
                break;

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void fillHeaderData(ProfileCompletionViewHolderTitle holder, int position) {
        // Only a non-null model flagged as a header is filled; otherwise the holder keeps whatever
        // it showed before.
        if (list.get(position) != null) {
            if (list.get(position).isHeader()) {
                holder.getHeaderTextSection().setText(list.get(position).getCategoryName());
                // The icon is picked by exact, case-sensitive match against five labels; any other
                // name sets the text but leaves the image view as it was.
                switch (list.get(position).getCategoryName()) {
                    case "Permissions":
                        holder.getIHeaderImageSection().setImageDrawable(context.getDrawable(R.drawable.ic_permissions));
                        break;
                    case "Email Settings":
                        holder.getIHeaderImageSection().setImageDrawable(context.getDrawable(R.drawable.ic_email_settings));
                        break;
                    case "User Profile":
                        holder.getIHeaderImageSection().setImageDrawable(context.getDrawable(R.drawable.ic_profile));
                        break;
                    case "Payment Method":
                        holder.getIHeaderImageSection().setImageDrawable(context.getDrawable(R.drawable.ic_card));
                        break;
                    case "Loyalty Onboarding":
                        holder.getIHeaderImageSection().setImageDrawable(context.getDrawable(R.drawable.ic_loyalty_onboarding));
                        break;
                }
            }
        }
    }

    private void fillItemData(ProfileCompletionItemViewHolder holder, int position) {
        if (list.get(position) != null) {
            ProfileCompletionModel item = list.get(position);
            holder.getItemTextView().setText(item.getName());
            // INVISIBLE rather than GONE keeps the tick's space reserved, so names line up whether
            // or not the task is done.
            if (item.isTaskCompleted()) {
                holder.getItemImageView().setVisibility(View.VISIBLE);
            } else {
                holder.getItemImageView().setVisibility(View.INVISIBLE);
            }
            hideDivider(item, holder);
            // The lambda captures the position from this bind, and the button animation on the
            // text starts before the listener is called.
            holder.getItemLayout().setOnClickListener(v -> {
                Utility.applyBtnAnimation(context, holder.getItemTextView());
                profileItemClickListener.onProfileItemClick(position);
            });
        }
    }

    /**
     * Sets the divider to GONE only for rows whose name exactly matches one of these labels; for
     * any other name the divider's visibility is not touched here.
     */
    private void hideDivider(ProfileCompletionModel item, ProfileCompletionItemViewHolder holder) {
        switch (item.getName()) {
            case "Add Deutschland Card":
            case "Add Nectar Card":
            case "Set First and Last Name":
            case "Email Preferences":
            case "Notifications":
            case "Payment Method":
                holder.getItemViewDivider().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView makes no bind or type calls against it.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [header, task, task] yields types 0, 1, 1.
        if (list.get(position).isHeader()) {
            return PROFILE_HEADER;
        }
        return PROFILE_ITEMS;
    }
}
