/*
 * Binds the header_reward_lyt layout: a RelativeLayout root that serves as rewardHeaderLyt, plus
 * two required descendants. inflate passes the root to bind, which looks up the two descendants by
 * ID and throws a NullPointerException naming the first one that is missing.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class HeaderRewardLytBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton headerBackBtn;

    @NonNull
    public final ImageView headerLogo;

    /**
     * Same object as the private root. It is filled by casting rootView rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout rewardHeaderLyt;

    private HeaderRewardLytBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton headerBackBtn,
            @NonNull ImageView headerLogo, @NonNull RelativeLayout rewardHeaderLyt) {
        this.rootView = rootView;
        this.headerBackBtn = headerBackBtn;
        this.headerLogo = headerLogo;
        this.rewardHeaderLyt = rewardHeaderLyt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRewardLytBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderRewardLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the returned view is the inflated root that bind
        // expects. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.header_reward_lyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRewardLytBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_back_btn;
            ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerBackBtn == null) {
                break missingId;
            }

            id = R.id.header_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            // Cast only after both lookups succeed, so a missing child is reported before a root
            // of the wrong type.
            RelativeLayout rewardHeaderLyt = (RelativeLayout) rootView;

            return new HeaderRewardLytBinding((RelativeLayout) rootView, headerBackBtn, headerLogo,
                    rewardHeaderLyt);
        }
        // Example: with header_logo absent, id still holds R.id.header_logo, and the message names
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
