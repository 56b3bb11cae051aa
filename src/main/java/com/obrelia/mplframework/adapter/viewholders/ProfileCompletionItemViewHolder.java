/*
 * Holds the views of one profile-completion item row, found once in the constructor from the row's
 * subtitle text, tick image, item layout and divider, and exposes them through getters so the
 * adapter can fill each row when it binds it.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * The fields are final and set only in the constructor, so each getter always returns the same
 * view for the life of this holder.
 */
public class ProfileCompletionItemViewHolder extends RecyclerView.ViewHolder {

    private final MplTextView textView;
    private final ImageView imageView;
    private final LinearLayout itemLayout;
    private final View itemViewDivider;

    public ProfileCompletionItemViewHolder(@NonNull View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.cp_item_subtitle);
        imageView = itemView.findViewById(R.id.iv_profile_tick);
        itemLayout = itemView.findViewById(R.id.item_lyt);
        itemViewDivider = itemView.findViewById(R.id.item_view_divider);
    }

    public MplTextView getItemTextView() {
        return textView;
    }

    public ImageView getItemImageView() {
        return imageView;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }

    public View getItemViewDivider() {
        return itemViewDivider;
    }
}
