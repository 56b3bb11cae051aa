/*
 * Gives typed access to the thirteen required views of one item layout rooted at a RelativeLayout.
 * inflate builds the tree from the layout resource and hands its root to bind. bind finds each
 * view by id in a fixed order and stops at the first one that is absent, reporting its resource
 * name in a NullPointerException. Only bind calls the private constructor, so a returned instance
 * has every field set. None of the children are nested bindings, unlike OfferWithLoyalityBinding.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.obrelia.mplframework.views.RoundedImageView;

public final class OffersCouponsNectarItemBinding implements ViewBinding {
  /**
   * The item's top view, taken from bind's argument by a cast and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView activeCouponBtn;

  @NonNull
  public final LinearLayout couponButtonLyt;

  /**
   * A RelativeLayout found under the root by id; because the lookup skips the root itself, this is
   * a descendant view, not rootView.
   */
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
  public final MplTextView offerPointsTv;

  @NonNull
  public final MplTextView offerValidateTv;

  @NonNull
  public final RoundedImageView offersBannerImageView;

  @NonNull
  public final MplTextView offersExpireDateTv;

  @NonNull
  public final MplButton viewOfferBtn;

  @NonNull
  public final MplButton viewOnlyofferBtn;

  @NonNull
  public static OffersCouponsNectarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersCouponsNectarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout params
    // and the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.offers_coupons_nectar_item, parent, false);
    // Requires a non-null parent when true; the item is added before bind validates it, so a
    // missing view still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private OffersCouponsNectarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView activeCouponBtn, @NonNull LinearLayout couponButtonLyt,
      @NonNull RelativeLayout couponRowItem, @NonNull ImageView expireLogo,
      @NonNull RelativeLayout expireLyt, @NonNull MplTextView offerDescTv,
      @NonNull MplTextView offerNameTv, @NonNull MplTextView offerPointsTv,
      @NonNull MplTextView offerValidateTv,
      @NonNull RoundedImageView offersBannerImageView, @NonNull MplTextView offersExpireDateTv,
      @NonNull MplButton viewOfferBtn, @NonNull MplButton viewOnlyofferBtn) {
    this.rootView = rootView;
    this.activeCouponBtn = activeCouponBtn;
    this.couponButtonLyt = couponButtonLyt;
    this.couponRowItem = couponRowItem;
    this.expireLogo = expireLogo;
    this.expireLyt = expireLyt;
    this.offerDescTv = offerDescTv;
    this.offerNameTv = offerNameTv;
    this.offerPointsTv = offerPointsTv;
    this.offerValidateTv = offerValidateTv;
    this.offersBannerImageView = offersBannerImageView;
    this.offersExpireDateTv = offersExpireDateTv;
    this.viewOfferBtn = viewOfferBtn;
    this.viewOnlyofferBtn = viewOnlyofferBtn;
  }

  @NonNull
  public static OffersCouponsNectarItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.active_coupon_btn;
      // Each lookup writes id first, then checks for null; the first absent view ends the search,
      // so later ones are neither looked up nor reported.
      MplTextView activeCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_button_lyt;
      LinearLayout couponButtonLyt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.offer_points_tv;
      MplTextView offerPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (offerPointsTv == null) {
        break missingId;
      }

      id = R.id.offer_validate_tv;
      MplTextView offerValidateTv = ViewBindings.findChildViewById(rootView, id);
      if (offerValidateTv == null) {
        break missingId;
      }

      id = R.id.offers_banner_image_view;
      // The banner must be a RoundedImageView; a plain ImageView under this id fails with a
      // ClassCastException at this assignment.
      RoundedImageView offersBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offersBannerImageView == null) {
        break missingId;
      }

      id = R.id.offers_expire_date_tv;
      MplTextView offersExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (offersExpireDateTv == null) {
        break missingId;
      }

      id = R.id.view_offer_btn;
      MplButton viewOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBtn == null) {
        break missingId;
      }

      id = R.id.view_onlyoffer_btn;
      MplButton viewOnlyofferBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlyofferBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new OffersCouponsNectarItemBinding((RelativeLayout) rootView, activeCouponBtn,
          couponButtonLyt, couponRowItem, expireLogo, expireLyt, offerDescTv, offerNameTv,
          offerPointsTv, offerValidateTv, offersBannerImageView, offersExpireDateTv, viewOfferBtn,
          viewOnlyofferBtn);
    }
    // For example, if every view but view_onlyoffer_btn is present, all twelve earlier checks
    // pass, id ends as R.id.view_onlyoffer_btn, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
