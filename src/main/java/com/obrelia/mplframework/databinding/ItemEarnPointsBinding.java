/*
 * Wraps the views of the item_earn_points layout in one object with a final field per required
 * child. The inflate overloads create the tree from that layout and pass its root to bind. bind
 * finds five descendants in order and stops at the first one that is absent. It then throws a
 * NullPointerException naming that id, or, when all five are found, builds the binding. The root
 * is kept privately and returned by getRoot as a RelativeLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ItemEarnPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MplTextView txtTitle;

  @NonNull
  public final MplTextView txtTitleTwo;

  /**
   * Bound to the id txt_title_two_, not txt_title_two. These are separate lookups, and both views
   * must exist for bind to succeed.
   */
  @NonNull
  public final MplTextView txtTitleTwo1;

  @NonNull
  public final View viewInner;

  @NonNull
  public static ItemEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the inflated root is returned. parent, when
    // non-null, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_earn_points, parent, false);
    if (attachToParent) {
      // Attaching is manual. Passing true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemEarnPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MplTextView txtTitle,
      @NonNull MplTextView txtTitleTwo, @NonNull MplTextView txtTitleTwo1,
      @NonNull View viewInner) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.txtTitle = txtTitle;
    this.txtTitleTwo = txtTitleTwo;
    this.txtTitleTwo1 = txtTitleTwo1;
    this.viewInner = viewInner;
  }

  @NonNull
  public static ItemEarnPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_layout;
      // Each lookup searches only below rootView. The result is cast to the declared type at the
      // assignment, so a view of another class under the id throws ClassCastException.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MplTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_two;
      MplTextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo == null) {
        break missingId;
      }

      // Checked after txt_title_two. If both are missing, the error names txt_title_two because
      // bind stops at the first gap.
      id = R.id.txt_title_two_;
      MplTextView txtTitleTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo1 == null) {
        break missingId;
      }

      id = R.id.view_inner;
      View viewInner = ViewBindings.findChildViewById(rootView, id);
      if (viewInner == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a RelativeLayout fails only after all five
      // children have been found.
      return new ItemEarnPointsBinding((RelativeLayout) rootView, headerLayout, txtTitle,
          txtTitleTwo, txtTitleTwo1, viewInner);
    }
    // Reached only by a break. getResourceName gives the package:type/name form of the id held at
    // that moment, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
