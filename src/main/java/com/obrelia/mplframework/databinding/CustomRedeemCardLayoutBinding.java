/*
 * Binds the redeem card layout, a CardView holding a logo, a redeem button, a time icon and three
 * text views. Both inflate overloads inflate the layout unattached and pass the root to bind,
 * which resolves the six children in a fixed order and constructs the binding only if all are
 * present. A missing child surfaces as a NullPointerException naming the first one not found, and
 * a root of the wrong type as a ClassCastException.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class CustomRedeemCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dcLogo;

  @NonNull
  public final MplButton redeemCouponButton;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final MplTextView txtHeader;

  @NonNull
  public final MplTextView txtRedeemTime;

  @NonNull
  public final MplTextView txtSubHeader;

  private CustomRedeemCardLayoutBinding(@NonNull CardView rootView, @NonNull ImageView dcLogo,
      @NonNull MplButton redeemCouponButton, @NonNull ImageView timeIcon,
      @NonNull MplTextView txtHeader, @NonNull MplTextView txtRedeemTime,
      @NonNull MplTextView txtSubHeader) {
    this.rootView = rootView;
    this.dcLogo = dcLogo;
    this.redeemCouponButton = redeemCouponButton;
    this.timeIcon = timeIcon;
    this.txtHeader = txtHeader;
    this.txtRedeemTime = txtRedeemTime;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRedeemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRedeemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflate is unattached and addView is done by hand, the return value stays the
    // card itself. This requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_redeem_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRedeemCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only below rootView, so each id must belong to a descendant of the card. The
    // id variable is set before each search to remember which view failed.
    missingId: {
      id = R.id.dc_logo;
      ImageView dcLogo = ViewBindings.findChildViewById(rootView, id);
      if (dcLogo == null) {
        break missingId;
      }

      id = R.id.redeem_coupon_button;
      MplButton redeemCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponButton == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.txt_header;
      MplTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_redeem_time;
      MplTextView txtRedeemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemTime == null) {
        break missingId;
      }

      id = R.id.txt_sub_header;
      MplTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      return new CustomRedeemCardLayoutBinding((CardView) rootView, dcLogo, redeemCouponButton,
          timeIcon, txtHeader, txtRedeemTime, txtSubHeader);
    }
    // Converts the failing id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
