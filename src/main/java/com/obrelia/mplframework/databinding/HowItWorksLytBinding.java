/*
 * Collects typed handles to the children of the how_it_works_lyt layout, and also to its root,
 * into a single object. The two inflate overloads create the tree and delegate to bind. bind looks
 * up twelve descendants in a fixed order and takes one more field, commonHowItWorks, straight from
 * the root. It returns a new instance only when every lookup succeeds. The first failed lookup
 * ends the search, and its id is reported in a thrown NullPointerException.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class HowItWorksLytBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout. bind stores the same object here and
   * in commonHowItWorks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout collectPointLayout;

  @NonNull
  public final ImageView collectPointsLogo;

  /**
   * Same object as rootView, because no child lookup can return the root itself. Edits through
   * either field affect one view.
   */
  @NonNull
  public final RelativeLayout commonHowItWorks;

  @NonNull
  public final MplTextView headerText;

  @NonNull
  public final MplTextView howItWork;

  @NonNull
  public final MplTextView listItemEarningPoints;

  @NonNull
  public final MplTextView listItemTextChild;

  @NonNull
  public final ImageView payPointImg;

  @NonNull
  public final RelativeLayout payPointsLyt;

  @NonNull
  public final MplTextView payWithPoints;

  @NonNull
  public final RelativeLayout points;

  @NonNull
  public final RelativeLayout pointsLyt;

  @NonNull
  public final MplTextView subTxt;

  @NonNull
  public static HowItWorksLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is left unattached and has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is this layout's root. The parent, if
    // given, only supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.how_it_works_lyt, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HowItWorksLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout collectPointLayout, @NonNull ImageView collectPointsLogo,
      @NonNull RelativeLayout commonHowItWorks, @NonNull MplTextView headerText,
      @NonNull MplTextView howItWork, @NonNull MplTextView listItemEarningPoints,
      @NonNull MplTextView listItemTextChild, @NonNull ImageView payPointImg,
      @NonNull RelativeLayout payPointsLyt, @NonNull MplTextView payWithPoints,
      @NonNull RelativeLayout points, @NonNull RelativeLayout pointsLyt,
      @NonNull MplTextView subTxt) {
    // Only assigns the references. bind has checked each one for null before calling this, and
    // bind is the only caller.
    this.rootView = rootView;
    this.collectPointLayout = collectPointLayout;
    this.collectPointsLogo = collectPointsLogo;
    this.commonHowItWorks = commonHowItWorks;
    this.headerText = headerText;
    this.howItWork = howItWork;
    this.listItemEarningPoints = listItemEarningPoints;
    this.listItemTextChild = listItemTextChild;
    this.payPointImg = payPointImg;
    this.payPointsLyt = payPointsLyt;
    this.payWithPoints = payWithPoints;
    this.points = points;
    this.pointsLyt = pointsLyt;
    this.subTxt = subTxt;
  }

  @NonNull
  public static HowItWorksLytBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order. If both collect_point_layout and sub_txt are missing, the
      // error names collect_point_layout because the search stops there.
      id = R.id.collect_point_layout;
      LinearLayout collectPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectPointLayout == null) {
        break missingId;
      }

      id = R.id.collect_points_logo;
      ImageView collectPointsLogo = ViewBindings.findChildViewById(rootView, id);
      if (collectPointsLogo == null) {
        break missingId;
      }

      // The root is cast here, after two lookups have already passed. A root that is not a
      // RelativeLayout throws ClassCastException at this point rather than the missing-view error.
      RelativeLayout commonHowItWorks = (RelativeLayout) rootView;

      id = R.id.header_text;
      MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.how_it_work;
      MplTextView howItWork = ViewBindings.findChildViewById(rootView, id);
      if (howItWork == null) {
        break missingId;
      }

      id = R.id.list_item_earning_points;
      MplTextView listItemEarningPoints = ViewBindings.findChildViewById(rootView, id);
      if (listItemEarningPoints == null) {
        break missingId;
      }

      id = R.id.list_item_text_child;
      MplTextView listItemTextChild = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextChild == null) {
        break missingId;
      }

      id = R.id.pay_point_img;
      ImageView payPointImg = ViewBindings.findChildViewById(rootView, id);
      if (payPointImg == null) {
        break missingId;
      }

      id = R.id.pay_points_lyt;
      RelativeLayout payPointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (payPointsLyt == null) {
        break missingId;
      }

      id = R.id.pay_with_points;
      MplTextView payWithPoints = ViewBindings.findChildViewById(rootView, id);
      if (payWithPoints == null) {
        break missingId;
      }

      id = R.id.points;
      // The assignment casts the found view to RelativeLayout. A view of another class under this
      // id throws ClassCastException instead of being treated as missing.
      RelativeLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_lyt;
      RelativeLayout pointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (pointsLyt == null) {
        break missingId;
      }

      id = R.id.sub_txt;
      MplTextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the one for commonHowItWorks has
      // already succeeded.
      return new HowItWorksLytBinding((RelativeLayout) rootView, collectPointLayout,
          collectPointsLogo, commonHowItWorks, headerText, howItWork, listItemEarningPoints,
          listItemTextChild, payPointImg, payPointsLyt, payWithPoints, points, pointsLyt, subTxt);
    }
    // Only reached through a break. getResourceName converts the failed id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
