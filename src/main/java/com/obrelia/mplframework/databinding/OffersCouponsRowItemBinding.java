/*
 * Holds typed references to the views of the offers coupon row layout, so callers can reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and passes the
 * result to bind, or from calling bind directly on a view inflated elsewhere. bind looks up each
 * of the ten child views in a fixed order and fails on the first one that is absent, so a
 * constructed binding never holds a null field. getRoot returns the outer RelativeLayout.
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

public final class OffersCouponsRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView activeCouponBtn;

  @NonNull
  public final RelativeLayout couponButtonLyt;

  @NonNull
  public final RelativeLayout couponRowItem;

  @NonNull
  public final ImageView expireLogo;

  @NonNull
  public final RelativeLayout expireLyt;

  @NonNull
  public final MplTextView offerDescTv;

  @NonNull
  public final MplTextView offerNameTv;

  @NonNull
  public final ImageView offersBannerImageView;

  @NonNull
  public final MplTextView offersExpireDateTv;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private OffersCouponsRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView activeCouponBtn, @NonNull RelativeLayout couponButtonLyt,
      @NonNull RelativeLayout couponRowItem, @NonNull ImageView expireLogo,
      @NonNull RelativeLayout expireLyt, @NonNull MplTextView offerDescTv,
      @NonNull MplTextView offerNameTv, @NonNull ImageView offersBannerImageView,
      @NonNull MplTextView offersExpireDateTv, @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.activeCouponBtn = activeCouponBtn;
    this.couponButtonLyt = couponButtonLyt;
    this.couponRowItem = couponRowItem;
    this.expireLogo = expireLogo;
    this.expireLyt = expireLyt;
    this.offerDescTv = offerDescTv;
    this.offerNameTv = offerNameTv;
    this.offersBannerImageView = offersBannerImageView;
    this.offersExpireDateTv = offersExpireDateTv;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersCouponsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersCouponsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, while passing parent
    // still lets the inflater compute layout params for the root. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.offers_coupons_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersCouponsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id still
    // holding the identifier that was not found. For example, if tick_icon is absent, the first
    // nine lookups succeed, id is set to R.id.tick_icon, and the break skips the constructor.
    missingId: {
      id = R.id.active_coupon_btn;
      MplTextView activeCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_button_lyt;
      RelativeLayout couponButtonLyt = ViewBindings.findChildViewById(rootView, id);
      if (couponButtonLyt == null) {
        break missingId;
      }

      id = R.id.coupon_row_item;
      RelativeLayout couponRowItem = ViewBindings.findChildViewById(rootView, id);
      if (couponRowItem == null) {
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

      id = R.id.offer_desc_tv;
      MplTextView offerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (offerDescTv == null) {
        break missingId;
      }

      id = R.id.offer_name_tv;
      MplTextView offerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (offerNameTv == null) {
        break missingId;
      }

      id = R.id.offers_banner_image_view;
      ImageView offersBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offersBannerImageView == null) {
        break missingId;
      }

      id = R.id.offers_expire_date_tv;
      MplTextView offersExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (offersExpireDateTv == null) {
        break missingId;
      }

      id = R.id.tick_icon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new OffersCouponsRowItemBinding((RelativeLayout) rootView, activeCouponBtn,
          couponButtonLyt, couponRowItem, expireLogo, expireLyt, offerDescTv, offerNameTv,
          offersBannerImageView, offersExpireDateTv, tickIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
