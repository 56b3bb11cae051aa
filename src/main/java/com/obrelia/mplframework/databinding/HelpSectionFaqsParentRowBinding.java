/*
 * Holds typed references to the children of the help_section_faqs_parent_row layout, so callers
 * reach each one through a final field instead of repeated lookups. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required child in a fixed order and
 * either builds the object or throws, naming the first id it could not find. The private
 * constructor only stores what bind found, and bind is its only caller.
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

public final class HelpSectionFaqsParentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIndicatorBtn;

  /**
   * Points to the same RelativeLayout object as rootView, so a change made through listItem or
   * through getRoot() acts on one view.
   */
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

  @NonNull
  public static HelpSectionFaqsParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSectionFaqsParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not parent.
    // A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.help_section_faqs_parent_row, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand. A null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HelpSectionFaqsParentRowBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static HelpSectionFaqsParentRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_indicator_btn;
      ImageView groupIndicatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicatorBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root itself, so
      // listItem is taken from rootView directly. A root that is not a RelativeLayout throws
      // ClassCastException here.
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

      return new HelpSectionFaqsParentRowBinding((RelativeLayout) rootView, groupIndicatorBtn,
          listItem, listItemTextNumber, listItemTextView, qsDivider, qsLyt);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message. Checks stop at the first gap, so if both qs_divider and qsLyt are absent,
    // only qs_divider is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
