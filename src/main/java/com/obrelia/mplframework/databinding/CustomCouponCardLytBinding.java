/*
 * Wraps the coupon card layout, whose root is a CardView, and keeps direct references to five
 * required child views. Both inflate overloads funnel into bind, which looks up each child by id
 * and builds the instance only when every one is found. The fields are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class CustomCouponCardLytBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final ImageView couponSelected;

  @NonNull
  public final ImageView dcLogo;

  @NonNull
  public final MplTextView txtCouponHeader;

  @NonNull
  public final MplTextView txtCouponSubHeader;

  private CustomCouponCardLytBinding(@NonNull CardView rootView, @NonNull LinearLayout coupon,
      @NonNull ImageView couponSelected, @NonNull ImageView dcLogo,
      @NonNull MplTextView txtCouponHeader, @NonNull MplTextView txtCouponSubHeader) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.couponSelected = couponSelected;
    this.dcLogo = dcLogo;
    this.txtCouponHeader = txtCouponHeader;
    this.txtCouponSubHeader = txtCouponSubHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouponCardLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouponCardLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so this call returns the layout root rather than the
    // parent, while parent still supplies layout params. Attaching is then done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_coupon_card_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCouponCardLytBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first child that was not found, checked in the order coupon,
    // coupon_selected, dc_logo and so on.
    missingId: {
      id = R.id.coupon;
      LinearLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_selected;
      ImageView couponSelected = ViewBindings.findChildViewById(rootView, id);
      if (couponSelected == null) {
        break missingId;
      }

      id = R.id.dc_logo;
      ImageView dcLogo = ViewBindings.findChildViewById(rootView, id);
      if (dcLogo == null) {
        break missingId;
      }

      id = R.id.txt_coupon_header;
      MplTextView txtCouponHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponHeader == null) {
        break missingId;
      }

      id = R.id.txt_coupon_sub_header;
      MplTextView txtCouponSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponSubHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new CustomCouponCardLytBinding((CardView) rootView, coupon, couponSelected, dcLogo,
          txtCouponHeader, txtCouponSubHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
