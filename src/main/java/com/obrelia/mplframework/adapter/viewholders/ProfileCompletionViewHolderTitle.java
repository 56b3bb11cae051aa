/*
 * Holds the header row of the profile-completion list, a title text and an icon, found once in the
 * constructor and returned by getters for the adapter to fill.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public class ProfileCompletionViewHolderTitle extends RecyclerView.ViewHolder {
    private final MplTextView textView;
    private final ImageView imageView;

    public ProfileCompletionViewHolderTitle(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.account_user_profile_title);
        imageView = itemView.findViewById(R.id.user_profile_icon);
    }

    public MplTextView getHeaderTextSection() {
        return textView;
    }

    public ImageView getIHeaderImageSection() {
        return imageView;
    }
}
