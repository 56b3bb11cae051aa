/*
 * Binds one header_section_faqs child row layout, whose LinearLayout root doubles as
 * listItemChild, to typed final fields. inflate hands the root to bind, which looks up two divider
 * views and one text view by ID. It builds the binding only when all three exist. The first
 * missing ID is named in a NullPointerException, so a returned binding holds no null field.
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

public final class HelpSectionFaqsChildRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View childViewTopDivider;

    @NonNull
    public final View dividerDescriptionChild;

    /**
     * The row's root itself, not a descendant. bind fills it by casting rootView.
     */
    @NonNull
    public final LinearLayout listItemChild;

    @NonNull
    public final MplTextView listItemTextChild;

    private HelpSectionFaqsChildRowBinding(@NonNull LinearLayout rootView, @NonNull View childViewTopDivider,
            @NonNull View dividerDescriptionChild, @NonNull LinearLayout listItemChild,
            @NonNull MplTextView listItemTextChild) {
        this.rootView = rootView;
        this.childViewTopDivider = childViewTopDivider;
        this.dividerDescriptionChild = dividerDescriptionChild;
        this.listItemChild = listItemChild;
        this.listItemTextChild = listItemTextChild;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpSectionFaqsChildRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpSectionFaqsChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the inflated row root is what bind receives. The
        // parent, when given, supplies only layout parameters. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.help_section_faqs_child_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpSectionFaqsChildRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.child_view_top_divider;
            // Returns null when no descendant has the ID, which sends control to the error path
            // after the block.
            View childViewTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (childViewTopDivider == null) {
                break missingId;
            }

            id = R.id.divider_description_child;
            View dividerDescriptionChild = ViewBindings.findChildViewById(rootView, id);
            if (dividerDescriptionChild == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException only after both dividers were found, but before
            // list_item_text_child is checked.
            LinearLayout listItemChild = (LinearLayout) rootView;

            id = R.id.list_item_text_child;
            MplTextView listItemTextChild = ViewBindings.findChildViewById(rootView, id);
            if (listItemTextChild == null) {
                break missingId;
            }

            return new HelpSectionFaqsChildRowBinding((LinearLayout) rootView, childViewTopDivider,
                    dividerDescriptionChild, listItemChild, listItemTextChild);
        }
        // id holds the last ID tried. For example, if list_item_text_child is absent, the message
        // ends with its full package:id/list_item_text_child name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
