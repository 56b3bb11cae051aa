/*
 * Binds the popup layout active_coupon_popup_lyt, rooted in a FrameLayout, to fourteen typed
 * fields covering its buttons, texts, images and inner layouts. The inflate overloads inflate
 * without attaching, optionally add the result to a parent, and pass it to bind. bind looks up the
 * fourteen IDs in a fixed order, throws a NullPointerException naming the first that is absent,
 * and only with all of them found calls the private constructor. After construction the fields are
 * final, so the binding keeps pointing at the same views even if the hierarchy is later changed.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActiveCouponPopupLytBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MplTextView activeCouponBtn;

  /**
   * Typed ImageButton, so the view under close_icon must be that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final RelativeLayout couponLyt;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * Typed as plain View, so any view class under divider_line is accepted and only its absence can
   * fail the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView expireLogo;

  @NonNull
  public final RelativeLayout expireLyt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MplTextView offerDescTv;

  @NonNull
  public final MplTextView offerLongDesc;

  @NonNull
  public final MplTextView offerNameTv;

  @NonNull
  public final MplTextView offersExpireDateTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Receives the fourteen views in field order; only bind calls it, once every lookup has returned
   * non-null.
   */
  private ActiveCouponPopupLytBinding(@NonNull FrameLayout rootView,
      @NonNull MplTextView activeCouponBtn, @NonNull ImageButton closeIcon,
      @NonNull RelativeLayout couponLyt, @NonNull RelativeLayout dataLayout,
      @NonNull View dividerLine, @NonNull ImageView expireLogo, @NonNull RelativeLayout expireLyt,
      @NonNull RelativeLayout headerLayout, @NonNull MplTextView offerDescTv,
      @NonNull MplTextView offerLongDesc, @NonNull MplTextView offerNameTv,
      @NonNull MplTextView offersExpireDateTv, @NonNull ImageView productIv,
      @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.activeCouponBtn = activeCouponBtn;
    this.closeIcon = closeIcon;
    this.couponLyt = couponLyt;
    this.dataLayout = dataLayout;
    this.dividerLine = dividerLine;
    this.expireLogo = expireLogo;
    this.expireLyt = expireLyt;
    this.headerLayout = headerLayout;
    this.offerDescTv = offerDescTv;
    this.offerLongDesc = offerLongDesc;
    this.offerNameTv = offerNameTv;
    this.offersExpireDateTv = offersExpireDateTv;
    this.productIv = productIv;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCouponPopupLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the popup content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveCouponPopupLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the popup's own FrameLayout and not the
    // parent; if attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.active_coupon_popup_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveCouponPopupLytBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it identifies exactly
    // the missing view.
    missingId: {
      id = R.id.active_coupon_btn;
      // findChildViewById searches below each direct child of the root to any depth, so these
      // views need not be direct children of the FrameLayout.
      MplTextView activeCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponBtn == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.coupon_lyt;
      RelativeLayout couponLyt = ViewBindings.findChildViewById(rootView, id);
      if (couponLyt == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.expire_logo;
      ImageView expireLogo = ViewBindings.findChildViewById(rootView, id);
      if (expireLogo == null) {
        break missingId;
      }

      id = R.id.expire_lyt;
      RelativeLayout expireLyt = ViewBindings.findChildViewById(rootView, id);
      if (expireLyt == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.offer_desc_tv;
      MplTextView offerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (offerDescTv == null) {
        break missingId;
      }

      id = R.id.offer_long_desc;
      MplTextView offerLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerLongDesc == null) {
        break missingId;
      }

      id = R.id.offer_name_tv;
      MplTextView offerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (offerNameTv == null) {
        break missingId;
      }

      id = R.id.offers_expire_date_tv;
      MplTextView offersExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (offersExpireDateTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      // Each assignment casts to the declared type, so a view of the wrong class under this ID
      // fails with ClassCastException rather than the missing-view error below.
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.tick_icon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // The root cast happens last, after all fourteen lookups, so a root of the wrong type
      // surfaces only once every child was found.
      return new ActiveCouponPopupLytBinding((FrameLayout) rootView, activeCouponBtn, closeIcon,
          couponLyt, dataLayout, dividerLine, expireLogo, expireLyt, headerLayout, offerDescTv,
          offerLongDesc, offerNameTv, offersExpireDateTv, productIv, tickIcon);
    }
    // Example: if expire_lyt is missing, the six earlier lookups succeeded, id holds
    // R.id.expire_lyt, and the message ends with a name of the form package:id/expire_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
