/*
 * Binds the wow_starbust_lyt layout into a holder of typed view references. Either inflate method
 * creates the view hierarchy and hands its root to bind, which looks up three required child views
 * by id and wraps them, together with the LinearLayout root, in a new instance. If any child is
 * missing, no instance is built and a NullPointerException naming the missing id is thrown
 * instead.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind and always holds all three non-null child views.
 */
public final class WowStarbustLytBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MplTextView loyaltyPointsDescriptionFirstPart;

    @NonNull
    public final MplTextView loyaltyPointsDescriptionSecondPart;

    @NonNull
    public final LinearLayout nectarPointsLyt;

    private WowStarbustLytBinding(@NonNull LinearLayout rootView,
                                  @NonNull MplTextView loyaltyPointsDescriptionFirstPart,
                                  @NonNull MplTextView loyaltyPointsDescriptionSecondPart,
                                  @NonNull LinearLayout nectarPointsLyt) {
        this.rootView = rootView;
        this.loyaltyPointsDescriptionFirstPart = loyaltyPointsDescriptionFirstPart;
        this.loyaltyPointsDescriptionSecondPart = loyaltyPointsDescriptionSecondPart;
        this.nectarPointsLyt = nectarPointsLyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WowStarbustLytBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is inflated without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WowStarbustLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then adds the root by hand, so the value
        // passed to bind is the layout's own root rather than the parent. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.wow_starbust_lyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WowStarbustLytBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, with id
        // still holding the id of the missing view. Only a run where all three lookups succeed
        // returns from inside the block.
        missingId:
        {
            id = R.id.loyalty_points_description_first_part;
            MplTextView loyaltyPointsDescriptionFirstPart = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyPointsDescriptionFirstPart == null) {
                break missingId;
            }

            id = R.id.loyalty_points_description_second_part;
            MplTextView loyaltyPointsDescriptionSecondPart = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyPointsDescriptionSecondPart == null) {
                break missingId;
            }

            id = R.id.nectar_points_lyt;
            LinearLayout nectarPointsLyt = ViewBindings.findChildViewById(rootView, id);
            if (nectarPointsLyt == null) {
                break missingId;
            }

            // The cast requires the given root to be the layout's LinearLayout; any other View
            // type throws a ClassCastException here.
            return new WowStarbustLytBinding((LinearLayout) rootView, loyaltyPointsDescriptionFirstPart,
                    loyaltyPointsDescriptionSecondPart, nectarPointsLyt);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // message names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
