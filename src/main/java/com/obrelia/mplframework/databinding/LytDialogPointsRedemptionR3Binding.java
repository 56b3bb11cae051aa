/*
 * Binds the lyt_dialog_points_redemption_r3 layout, rooted in a RelativeLayout, to twelve typed
 * view fields. inflate creates the tree and passes its root to bind, which resolves every id in a
 * fixed order and builds the object only when all are found. A missing id stops binding with a
 * NullPointerException carrying that id's resource name. This layout drops the daisy close image,
 * the info icon and the extra header containers of the other redemption bindings, and exposes its
 * list as rewardsRv.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Only bind can create instances. The private constructor and final fields keep each reference
 * fixed once bound.
 */
public final class LytDialogPointsRedemptionR3Binding implements ViewBinding {
  /**
   * The RelativeLayout root, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout appLogoLyt;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MplTextView cardHolderName;

  @NonNull
  public final MplTextView cardNumberHeader;

  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final View couponDevider;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final ImageView pumpIcon;

  @NonNull
  public final LinearLayout rewardsDescription;

  /**
   * The rewards list bound from R.id.rewards_rv, not the rewards_list_view id used by the other
   * redemption bindings.
   */
  @NonNull
  public final RecyclerView rewardsRv;

  /**
   * Stores what bind already checked, so none of these fields can be null.
   */
  private LytDialogPointsRedemptionR3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout appLogoLyt,
      @NonNull LinearLayout bottomLayout, @NonNull MplTextView cardHolderName,
      @NonNull MplTextView cardNumberHeader, @NonNull MplButton continueBtn,
      @NonNull View couponDevider, @NonNull ImageView crossImg,
      @NonNull RelativeLayout headerLyt, @NonNull ImageView pumpIcon,
      @NonNull LinearLayout rewardsDescription, @NonNull RecyclerView rewardsRv) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appLogoLyt = appLogoLyt;
    this.bottomLayout = bottomLayout;
    this.cardHolderName = cardHolderName;
    this.cardNumberHeader = cardNumberHeader;
    this.continueBtn = continueBtn;
    this.couponDevider = couponDevider;
    this.crossImg = crossImg;
    this.headerLyt = headerLyt;
    this.pumpIcon = pumpIcon;
    this.rewardsDescription = rewardsDescription;
    this.rewardsRv = rewardsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogPointsRedemptionR3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogPointsRedemptionR3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the R3 root itself. Attaching separately means a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lyt_dialog_points_redemption_r3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogPointsRedemptionR3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run top to bottom and stop at the first miss. If bottom_layout is absent, id holds
    // R.id.bottom_layout when the block is left, and card_holder_name onward are never searched.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_logo_lyt;
      LinearLayout appLogoLyt = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLyt == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      MplTextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number_header;
      MplTextView cardNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHeader == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.coupon_devider;
      View couponDevider = ViewBindings.findChildViewById(rootView, id);
      if (couponDevider == null) {
        break missingId;
      }

      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      RelativeLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.pump_icon;
      ImageView pumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pumpIcon == null) {
        break missingId;
      }

      id = R.id.rewards_description;
      LinearLayout rewardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDescription == null) {
        break missingId;
      }

      id = R.id.rewards_rv;
      RecyclerView rewardsRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Passing another root type that
      // contains these ids throws ClassCastException.
      return new LytDialogPointsRedemptionR3Binding((RelativeLayout) rootView, appLogo, appLogoLyt,
          bottomLayout, cardHolderName, cardNumberHeader, continueBtn, couponDevider, crossImg,
          headerLyt, pumpIcon, rewardsDescription, rewardsRv);
    }
    // The message carries the full package:id/entry name of the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
