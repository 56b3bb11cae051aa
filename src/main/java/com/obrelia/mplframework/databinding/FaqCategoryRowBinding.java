/*
 * Wraps an inflated faq_category_row view tree in a holder with one typed, final field per
 * required view, so callers need no lookups of their own. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind finds each child by
 * id in a fixed order and either calls the private constructor or throws an exception naming the
 * first id it could not find.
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

public final class FaqCategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIndicatorBtn;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final MplTextView listItemTextNumber;

  @NonNull
  public final MplTextView listItemTextView;

  @NonNull
  public final View qsDivider;

  @NonNull
  public final RelativeLayout qsLyt;

  private FaqCategoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupIndicatorBtn, @NonNull RelativeLayout listItem,
      @NonNull MplTextView listItemTextNumber, @NonNull MplTextView listItemTextView,
      @NonNull View qsDivider, @NonNull RelativeLayout qsLyt) {
    this.rootView = rootView;
    this.groupIndicatorBtn = groupIndicatorBtn;
    this.listItem = listItem;
    this.listItemTextNumber = listItemTextNumber;
    this.listItemTextView = listItemTextView;
    this.qsDivider = qsDivider;
    this.qsLyt = qsLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, which the check below does instead. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.faq_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqCategoryRowBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // Lookups run in this order, so only the first absent id is reported. For example, if
    // group_indicator_btn is found but list_item_text_number is not, id holds
    // list_item_text_number when the block is left.
    missingId: {
      id = R.id.group_indicator_btn;
      ImageView groupIndicatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicatorBtn == null) {
        break missingId;
      }

      // listItem is the root itself, not a child found by id, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.list_item_text_number;
      MplTextView listItemTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextNumber == null) {
        break missingId;
      }

      id = R.id.list_item_text_view;
      MplTextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      id = R.id.qs_divider;
      View qsDivider = ViewBindings.findChildViewById(rootView, id);
      if (qsDivider == null) {
        break missingId;
      }

      id = R.id.qsLyt;
      RelativeLayout qsLyt = ViewBindings.findChildViewById(rootView, id);
      if (qsLyt == null) {
        break missingId;
      }

      return new FaqCategoryRowBinding((RelativeLayout) rootView, groupIndicatorBtn, listItem,
          listItemTextNumber, listItemTextView, qsDivider, qsLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
