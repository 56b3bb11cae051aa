/*
 * Binds a layout rooted in a RelativeLayout that holds an ExpandableListView and a header view
 * wrapped in its own binding. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind looks up each required child by id, turns the header view
 * into a HeaderLytBinding and returns one object holding them all. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityHelpSectionFaqsLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView categories;

  @NonNull
  public final HeaderLytBinding headerLyt;

  private ActivityHelpSectionFaqsLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView categories, @NonNull HeaderLytBinding headerLyt) {
    this.rootView = rootView;
    this.categories = categories;
    this.headerLyt = headerLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSectionFaqsLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSectionFaqsLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment always
    // waits for the addView below. With attachToParent true, a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_help_section_faqs_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSectionFaqsLytBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.categories;
      ExpandableListView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, even
      // when both children were found.
      return new ActivityHelpSectionFaqsLytBinding((RelativeLayout) rootView, categories,
          binding_headerLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
