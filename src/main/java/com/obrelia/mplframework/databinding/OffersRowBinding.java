/*
 * Gives typed access to the views of the offers row layout: an indicator image, a text view, a
 * divider and a points container. inflate produces the view tree and bind resolves the children,
 * throwing on the first missing one. Unlike the other fields, listItem is not looked up; it is the
 * root itself.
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

public final class OffersRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIndicatorBtn;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final MplTextView listItemTextView;

  @NonNull
  public final View offerParentDivider;

  @NonNull
  public final RelativeLayout pointsLyt;

  private OffersRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView groupIndicatorBtn,
      @NonNull RelativeLayout listItem, @NonNull MplTextView listItemTextView,
      @NonNull View offerParentDivider, @NonNull RelativeLayout pointsLyt) {
    this.rootView = rootView;
    this.groupIndicatorBtn = groupIndicatorBtn;
    this.listItem = listItem;
    this.listItemTextView = listItemTextView;
    this.offerParentDivider = offerParentDivider;
    this.pointsLyt = pointsLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only by hand when attachToParent is true, and in that case a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.offers_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id to the error path. group_indicator_btn is checked first,
    // so if it is absent the message names it even when later views are missing too.
    missingId: {
      id = R.id.group_indicator_btn;
      ImageView groupIndicatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicatorBtn == null) {
        break missingId;
      }

      // Not a lookup and so it cannot trigger the missing-view path; it casts the root, which
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.list_item_text_view;
      MplTextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      id = R.id.offer_parent_divider;
      View offerParentDivider = ViewBindings.findChildViewById(rootView, id);
      if (offerParentDivider == null) {
        break missingId;
      }

      id = R.id.pointsLyt;
      RelativeLayout pointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (pointsLyt == null) {
        break missingId;
      }

      return new OffersRowBinding((RelativeLayout) rootView, groupIndicatorBtn, listItem,
          listItemTextView, offerParentDivider, pointsLyt);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
