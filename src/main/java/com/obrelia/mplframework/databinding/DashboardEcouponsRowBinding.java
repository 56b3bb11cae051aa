/*
 * Holds typed references to the views of the dashboard_ecoupons_row layout, so callers can reach
 * its card, inner container, logo, two text views and tick image without repeated lookups. Callers
 * either use one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind resolves each child by id and builds an instance only when all six
 * are present. The fields are final, so an instance keeps pointing at the view tree it was bound
 * to.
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

public final class DashboardEcouponsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final RelativeLayout ecouponMainLyt;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final MplTextView offerDescTv;

  @NonNull
  public final MplTextView offerNameTv;

  @NonNull
  public final ImageView tickMarkImage;

  private DashboardEcouponsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull RelativeLayout ecouponMainLyt,
      @NonNull ImageView loyaltyLogo, @NonNull MplTextView offerDescTv,
      @NonNull MplTextView offerNameTv, @NonNull ImageView tickMarkImage) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ecouponMainLyt = ecouponMainLyt;
    this.loyaltyLogo = loyaltyLogo;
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
  public static DashboardEcouponsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardEcouponsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the row itself rather than the
    // parent, while the parent, if given, still supplies layout params. Attaching is then done by
    // hand, so when attachToParent is true the parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.dashboard_ecoupons_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardEcouponsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a view is missing, the break
    // therefore leaves id holding exactly the first absent id, which the code after the block
    // turns into a readable resource name for the exception.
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

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new DashboardEcouponsRowBinding((RelativeLayout) rootView, cardViewOuter,
          ecouponMainLyt, loyaltyLogo, offerDescTv, offerNameTv, tickMarkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
