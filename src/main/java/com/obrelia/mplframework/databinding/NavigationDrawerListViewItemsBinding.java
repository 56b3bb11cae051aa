/*
 * Binds the navigation_drawer_list_view_items layout: two image views, two MplTextViews and an
 * inner RelativeLayout under a RelativeLayout root. bind looks up the required children in order
 * and throws a NullPointerException naming the first missing id. The inflate overloads only
 * inflate the layout and delegate to bind. The root is exposed twice, through getRoot and through
 * the public rootView field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class NavigationDrawerListViewItemsBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * points at the same RelativeLayout once bind has built the instance.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final MplTextView number;

  @NonNull
  public final RelativeLayout numberLyt;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MplTextView textViewName;

  private NavigationDrawerListViewItemsBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView imageViewIcon, @NonNull ImageView ivSelected,
      @NonNull MplTextView number, @NonNull RelativeLayout numberLyt,
      @NonNull RelativeLayout rootView, @NonNull MplTextView textViewName) {
    this.rootView_ = rootView_;
    this.imageViewIcon = imageViewIcon;
    this.ivSelected = ivSelected;
    this.number = number;
    this.numberLyt = numberLyt;
    this.rootView = rootView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NavigationDrawerListViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerListViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root is returned; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.navigation_drawer_list_view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerListViewItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.number;
      MplTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_lyt;
      RelativeLayout numberLyt = ViewBindings.findChildViewById(rootView, id);
      if (numberLyt == null) {
        break missingId;
      }

      // The layout's root is itself the item's root view.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // This lookup runs after the root cast above, so a root of the wrong type fails with a
      // ClassCastException before textViewName is checked.
      id = R.id.textViewName;
      MplTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The arguments only look swapped: the cast root fills the private rootView_, and the local
      // rootView_, the same object, fills the public rootView field.
      return new NavigationDrawerListViewItemsBinding((RelativeLayout) rootView,
          imageViewIcon, ivSelected, number, numberLyt, rootView_, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
