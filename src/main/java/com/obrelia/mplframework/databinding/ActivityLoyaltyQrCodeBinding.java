/*
 * Binds the activity_loyalty_qr_code layout to typed fields so callers can reach its fifteen child
 * views without searching for them again. Either inflate overload builds the view tree and hands
 * its root to bind. A caller that already has the tree can call bind directly. bind finds each
 * child by id and stops at the first one that is absent. Only when all are present does it call
 * the private constructor, which stores the root and every child in final fields. No other state
 * is kept, and getRoot returns the same root that was bound.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityLoyaltyQrCodeBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type before
   * storing it; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once by the constructor and is never null,
   * because bind refuses to construct the object while any of these views is missing.
   */
  @NonNull
  public final TextView balanceUpdatedTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView essoLogo;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerPointsDivider;

  @NonNull
  public final TextView howToUseTv;

  @NonNull
  public final View loyalityPointBalanceDivider;

  @NonNull
  public final TextView pointBalanceTv;

  @NonNull
  public final TextView pointsBalanceTv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final RelativeLayout productDetailsLayout;

  @NonNull
  public final TextView qrCardNumberTv;

  @NonNull
  public final RelativeLayout qrCodeImageLyt;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView useQrCodeDescTv;

  /**
   * Private, so bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check; the constructor only stores references and performs no lookups.
   */
  private ActivityLoyaltyQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceUpdatedTv, @NonNull ImageView closeIv, @NonNull ImageView essoLogo,
      @NonNull RelativeLayout headerLayout, @NonNull View headerPointsDivider,
      @NonNull TextView howToUseTv, @NonNull View loyalityPointBalanceDivider,
      @NonNull TextView pointBalanceTv, @NonNull TextView pointsBalanceTv,
      @NonNull TextView pointsTv, @NonNull RelativeLayout productDetailsLayout,
      @NonNull TextView qrCardNumberTv, @NonNull RelativeLayout qrCodeImageLyt,
      @NonNull ImageView qrCodeIv, @NonNull TextView useQrCodeDescTv) {
    this.rootView = rootView;
    this.balanceUpdatedTv = balanceUpdatedTv;
    this.closeIv = closeIv;
    this.essoLogo = essoLogo;
    this.headerLayout = headerLayout;
    this.headerPointsDivider = headerPointsDivider;
    this.howToUseTv = howToUseTv;
    this.loyalityPointBalanceDivider = loyalityPointBalanceDivider;
    this.pointBalanceTv = pointBalanceTv;
    this.pointsBalanceTv = pointsBalanceTv;
    this.pointsTv = pointsTv;
    this.productDetailsLayout = productDetailsLayout;
    this.qrCardNumberTv = qrCardNumberTv;
    this.qrCodeImageLyt = qrCodeImageLyt;
    this.qrCodeIv = qrCodeIv;
    this.useQrCodeDescTv = useQrCodeDescTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent to take layout parameters
   * from and is not added to any view group.
   */
  @NonNull
  public static ActivityLoyaltyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityLoyaltyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the layout
    // root itself rather than the parent; parent still supplies matching layout parameters, and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_loyalty_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, and the first lookup that returns null
   * decides the reported id. For example, if both close_iv and qr_code_iv are absent, the
   * exception names close_iv because it is checked second and the later lookups never run.
   */
  @NonNull
  public static ActivityLoyaltyQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when control breaks out it still holds the id
      // that just failed.
      id = R.id.balance_updated_tv;
      TextView balanceUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceUpdatedTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.esso_logo;
      ImageView essoLogo = ViewBindings.findChildViewById(rootView, id);
      if (essoLogo == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_points_divider;
      View headerPointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerPointsDivider == null) {
        break missingId;
      }

      id = R.id.how_to_use_tv;
      TextView howToUseTv = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTv == null) {
        break missingId;
      }

      id = R.id.loyality_point_balance_divider;
      View loyalityPointBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPointBalanceDivider == null) {
        break missingId;
      }

      id = R.id.point_balance_tv;
      TextView pointBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (pointBalanceTv == null) {
        break missingId;
      }

      id = R.id.points_balance_tv;
      TextView pointsBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceTv == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.product_details_layout;
      RelativeLayout productDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLayout == null) {
        break missingId;
      }

      id = R.id.qr_card_number_tv;
      TextView qrCardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCardNumberTv == null) {
        break missingId;
      }

      id = R.id.qr_code_image_lyt;
      RelativeLayout qrCodeImageLyt = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageLyt == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.use_qr_code_desc_tv;
      TextView useQrCodeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (useQrCodeDescTv == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that has all the ids but is
      // not a RelativeLayout fails with ClassCastException rather than with the missing-view
      // error.
      return new ActivityLoyaltyQrCodeBinding((RelativeLayout) rootView, balanceUpdatedTv, closeIv,
          essoLogo, headerLayout, headerPointsDivider, howToUseTv, loyalityPointBalanceDivider,
          pointBalanceTv, pointsBalanceTv, pointsTv, productDetailsLayout, qrCardNumberTv,
          qrCodeImageLyt, qrCodeIv, useQrCodeDescTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
