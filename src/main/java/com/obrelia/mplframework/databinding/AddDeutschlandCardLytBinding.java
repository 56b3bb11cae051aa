/*
 * Binds the views of the add_deutschland_card_lyt layout to typed final fields, built the same way
 * as the login binding. inflate inflates the layout and passes its root to bind. bind checks each
 * required child ID in order, wraps header_lyt in a HeaderLytBinding, and calls the private
 * constructor. A missing view ends bind with a NullPointerException naming the first absent ID, so
 * no instance exists with an unset view field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class AddDeutschlandCardLytBinding implements ViewBinding {
  /**
   * Root cast to RelativeLayout in bind; private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectPointsLogo;

  @NonNull
  public final MplTextView dcDontHave;

  @NonNull
  public final MplTextView fullReceiptToalCost;

  @NonNull
  public final MplButton getStartedBtn;

  /**
   * The nested binding for the header_lyt child, not a view; header views are reached through it.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * An MplTextView here, while the login layout's header_text is a LinearLayout, so the two
   * bindings are not interchangeable for that ID.
   */
  @NonNull
  public final MplTextView headerText;

  @NonNull
  public final MplTextView listItemTextChild;

  @NonNull
  public final ImageView logo;

  /**
   * Found by ID under the root, so this scroll view is a descendant of rootView, not the root,
   * which bind casts to RelativeLayout.
   */
  @NonNull
  public final ScrollView mScrollView;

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
  public final LinearLayout topLyt;

  /**
   * Private, so only bind creates instances. Arguments are stored in the order bind passes them,
   * and several share a type, so a reordering would compile and still mix up fields.
   */
  private AddDeutschlandCardLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectPointsLogo, @NonNull MplTextView dcDontHave,
      @NonNull MplTextView fullReceiptToalCost, @NonNull MplButton getStartedBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView headerText,
      @NonNull MplTextView listItemTextChild, @NonNull ImageView logo,
      @NonNull ScrollView mScrollView, @NonNull ImageView payPointImg,
      @NonNull RelativeLayout payPointsLyt, @NonNull MplTextView payWithPoints,
      @NonNull RelativeLayout points, @NonNull RelativeLayout pointsLyt, @NonNull MplTextView subTxt,
      @NonNull LinearLayout topLyt) {
    this.rootView = rootView;
    this.collectPointsLogo = collectPointsLogo;
    this.dcDontHave = dcDontHave;
    this.fullReceiptToalCost = fullReceiptToalCost;
    this.getStartedBtn = getStartedBtn;
    this.headerLyt = headerLyt;
    this.headerText = headerText;
    this.listItemTextChild = listItemTextChild;
    this.logo = logo;
    this.mScrollView = mScrollView;
    this.payPointImg = payPointImg;
    this.payPointsLyt = payPointsLyt;
    this.payWithPoints = payWithPoints;
    this.points = points;
    this.pointsLyt = pointsLyt;
    this.subTxt = subTxt;
    this.topLyt = topLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeutschlandCardLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached, and the inflater ignores its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeutschlandCardLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater builds matching layout params; attaching is left to the
    // next step, so root is the inflated view, not parent.
    View root = inflater.inflate(R.layout.add_deutschland_card_lyt, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AddDeutschlandCardLytBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked, so that after a break it still identifies the view that was not
    // found.
    int id;
    // First absent view wins. Example: if logo is absent, the seven lookups before it succeed, id
    // becomes R.id.logo, the break skips the rest, and the message names logo.
    missingId: {
      id = R.id.collect_points_logo;
      ImageView collectPointsLogo = ViewBindings.findChildViewById(rootView, id);
      if (collectPointsLogo == null) {
        break missingId;
      }

      id = R.id.dc_dont_have;
      MplTextView dcDontHave = ViewBindings.findChildViewById(rootView, id);
      if (dcDontHave == null) {
        break missingId;
      }

      id = R.id.full_receipt_toal_cost;
      MplTextView fullReceiptToalCost = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptToalCost == null) {
        break missingId;
      }

      id = R.id.get_started_btn;
      MplButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Built before the later IDs are checked, so it exists even when a later lookup fails and
      // bind throws.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.header_text;
      MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_item_text_child;
      MplTextView listItemTextChild = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextChild == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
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

      id = R.id.top_lyt;
      LinearLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new AddDeutschlandCardLytBinding((RelativeLayout) rootView, collectPointsLogo,
          dcDontHave, fullReceiptToalCost, getStartedBtn, binding_headerLyt, headerText,
          listItemTextChild, logo, mScrollView, payPointImg, payPointsLyt, payWithPoints, points,
          pointsLyt, subTxt, topLyt);
    }
    // id still holds the first missing ID; getResourceName converts it to a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
