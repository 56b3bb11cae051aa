/*
 * Holds typed references to the views of the lyt_dialog_nectar_points_redemption layout so callers
 * reach them without repeated id lookups. A caller either calls inflate, which builds the view
 * tree and hands its root to bind, or calls bind directly on a tree it already has. bind looks up
 * all fifteen child views by id and only then runs the private constructor, so every public field
 * of a returned object is non-null. The root must be a ConstraintLayout, and the first id not
 * found ends binding with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references stay fixed for the object's lifetime.
 */
public final class LytDialogNectarPointsRedemptionBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private so that getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout appLogoLyt;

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
  public final ImageView crossImgDaisy;

  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final ConstraintLayout headerLytTop;

  @NonNull
  public final ImageView infoImageIcon;

  @NonNull
  public final ImageView pumpIcon;

  @NonNull
  public final LinearLayout rewardsDescription;

  @NonNull
  public final RecyclerView rewardsListView;

  @NonNull
  public final ConstraintLayout topHeaderLyt;

  /**
   * Only stores references. The NonNull promises rest on bind having checked each one before this
   * runs.
   */
  private LytDialogNectarPointsRedemptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout appLogoLyt,
      @NonNull MplTextView cardHolderName, @NonNull MplTextView cardNumberHeader,
      @NonNull MplButton continueBtn, @NonNull View couponDevider, @NonNull ImageView crossImg,
      @NonNull ImageView crossImgDaisy, @NonNull RelativeLayout headerLyt,
      @NonNull ConstraintLayout headerLytTop, @NonNull ImageView infoImageIcon,
      @NonNull ImageView pumpIcon, @NonNull LinearLayout rewardsDescription,
      @NonNull RecyclerView rewardsListView, @NonNull ConstraintLayout topHeaderLyt) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appLogoLyt = appLogoLyt;
    this.cardHolderName = cardHolderName;
    this.cardNumberHeader = cardNumberHeader;
    this.continueBtn = continueBtn;
    this.couponDevider = couponDevider;
    this.crossImg = crossImg;
    this.crossImgDaisy = crossImgDaisy;
    this.headerLyt = headerLyt;
    this.headerLytTop = headerLytTop;
    this.infoImageIcon = infoImageIcon;
    this.pumpIcon = pumpIcon;
    this.rewardsDescription = rewardsDescription;
    this.rewardsListView = rewardsListView;
    this.topHeaderLyt = topHeaderLyt;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogNectarPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not built from any
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogNectarPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from the
    // parent while still returning the inflated root rather than the parent. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lyt_dialog_nectar_points_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogNectarPointsRedemptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Ids are checked in field order and the first one absent wins. If app_logo is found but
    // app_logo_lyt is not, id still holds R.id.app_logo_lyt when the break fires, and no later id
    // is looked up.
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

      id = R.id.cross_img_daisy;
      ImageView crossImgDaisy = ViewBindings.findChildViewById(rootView, id);
      if (crossImgDaisy == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      RelativeLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt_top;
      ConstraintLayout headerLytTop = ViewBindings.findChildViewById(rootView, id);
      if (headerLytTop == null) {
        break missingId;
      }

      id = R.id.info_image_icon;
      ImageView infoImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoImageIcon == null) {
        break missingId;
      }

      id = R.id.pump_icon;
      ImageView pumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pumpIcon == null) {
        break missingId;
      }

      id = R.id.rewards_description;
      // Here this id is bound as a LinearLayout, while the points redemption binding expects a
      // ConstraintLayout under the same id. A view of another type fails with ClassCastException
      // at this assignment, not through the missing-view path.
      LinearLayout rewardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDescription == null) {
        break missingId;
      }

      id = R.id.rewards_list_view;
      RecyclerView rewardsListView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListView == null) {
        break missingId;
      }

      id = R.id.top_header_lyt;
      ConstraintLayout topHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderLyt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other view that
      // holds all these ids throws ClassCastException here.
      return new LytDialogNectarPointsRedemptionBinding((ConstraintLayout) rootView, appLogo,
          appLogoLyt, cardHolderName, cardNumberHeader, continueBtn, couponDevider, crossImg,
          crossImgDaisy, headerLyt, headerLytTop, infoImageIcon, pumpIcon, rewardsDescription,
          rewardsListView, topHeaderLyt);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/app_logo_lyt in the case above, so the message points at the exact view absent from the
    // tree. Callers see the failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
