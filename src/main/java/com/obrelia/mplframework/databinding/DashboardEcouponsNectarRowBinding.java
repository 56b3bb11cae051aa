/*
 * Binds a dashboard row layout whose RelativeLayout root holds an outer CardView, an inner
 * RelativeLayout, a logo, three text views and a tick image. Either inflate overload inflates the
 * row unattached, optionally attaches it, and hands the root to bind, which resolves all seven
 * children in a fixed order. Construction happens only when every lookup succeeds; otherwise the
 * first missing id is reported in a NullPointerException.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class DashboardEcouponsNectarRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  /**
   * This is a descendant found by id and is distinct from the root, even though both are
   * RelativeLayouts, because the lookup never matches the root itself.
   */
  @NonNull
  public final RelativeLayout ecouponMainLyt;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final MplTextView offerDescDetails;

  @NonNull
  public final MplTextView offerDescTv;

  @NonNull
  public final MplTextView offerNameTv;

  @NonNull
  public final ImageView tickMarkImage;

  private DashboardEcouponsNectarRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull RelativeLayout ecouponMainLyt,
      @NonNull ImageView loyaltyLogo, @NonNull MplTextView offerDescDetails,
      @NonNull MplTextView offerDescTv, @NonNull MplTextView offerNameTv,
      @NonNull ImageView tickMarkImage) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ecouponMainLyt = ecouponMainLyt;
    this.loyaltyLogo = loyaltyLogo;
    this.offerDescDetails = offerDescDetails;
    this.offerDescTv = offerDescTv;
    this.offerNameTv = offerNameTv;
    this.tickMarkImage = tickMarkImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardEcouponsNectarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardEcouponsNectarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root itself, and passing parent still gives it
    // parent-based layout params. addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dashboard_ecoupons_nectar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardEcouponsNectarRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches the descendants of rootView. A null result breaks out of
    // this labeled block, skipping the remaining lookups and the constructor, so a row missing
    // both loyalty_logo and tick_mark_image reports only loyalty_logo.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.ecoupon_main_lyt;
      RelativeLayout ecouponMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (ecouponMainLyt == null) {
        break missingId;
      }

      id = R.id.loyalty_logo;
      ImageView loyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogo == null) {
        break missingId;
      }

      id = R.id.offer_desc_details;
      MplTextView offerDescDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDescDetails == null) {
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

      id = R.id.tick_mark_image;
      ImageView tickMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (tickMarkImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new DashboardEcouponsNectarRowBinding((RelativeLayout) rootView, cardViewOuter,
          ecouponMainLyt, loyaltyLogo, offerDescDetails, offerDescTv, offerNameTv, tickMarkImage);
    }
    // Turns the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
