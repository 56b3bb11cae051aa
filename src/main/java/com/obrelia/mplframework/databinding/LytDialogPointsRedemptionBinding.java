/*
 * Binds the lyt_dialog_points_redemption layout, whose root is a CardView, to seventeen typed
 * fields. inflate builds the tree and forwards its root to bind. bind finds each child view by id
 * in a fixed order and constructs the object only once all are present, so no public field of a
 * returned binding is null. Compared with the nectar variant, this layout adds chooseOptionText,
 * mScrollView and middleLayout, has no pumpIcon, and types rewardsDescription as a
 * ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Constructed only by bind through the private constructor. All references are final and set once.
 */
public final class LytDialogPointsRedemptionBinding implements ViewBinding {
  /**
   * The CardView at the top of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout appLogoLyt;

  @NonNull
  public final MplTextView cardHolderName;

  @NonNull
  public final MplTextView cardNumberHeader;

  @NonNull
  public final MplTextView chooseOptionText;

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

  /**
   * Bound from the id R.id.mScrollView, which, unlike the other ids, keeps the field's own
   * spelling.
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * A ConstraintLayout here, whereas the nectar and R3 bindings type the same id as LinearLayout.
   * Code shared across these bindings cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout rewardsDescription;

  @NonNull
  public final RecyclerView rewardsListView;

  @NonNull
  public final ConstraintLayout topHeaderLyt;

  /**
   * Plain assignment. Every argument has already passed bind's null check, which is what makes the
   * NonNull annotations hold.
   */
  private LytDialogPointsRedemptionBinding(@NonNull CardView rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout appLogoLyt,
      @NonNull MplTextView cardHolderName, @NonNull MplTextView cardNumberHeader,
      @NonNull MplTextView chooseOptionText, @NonNull MplButton continueBtn,
      @NonNull View couponDevider, @NonNull ImageView crossImg, @NonNull ImageView crossImgDaisy,
      @NonNull RelativeLayout headerLyt, @NonNull ConstraintLayout headerLytTop,
      @NonNull ImageView infoImageIcon, @NonNull NestedScrollView mScrollView,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout rewardsDescription,
      @NonNull RecyclerView rewardsListView, @NonNull ConstraintLayout topHeaderLyt) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appLogoLyt = appLogoLyt;
    this.cardHolderName = cardHolderName;
    this.cardNumberHeader = cardNumberHeader;
    this.chooseOptionText = chooseOptionText;
    this.continueBtn = continueBtn;
    this.couponDevider = couponDevider;
    this.crossImg = crossImg;
    this.crossImgDaisy = crossImgDaisy;
    this.headerLyt = headerLyt;
    this.headerLytTop = headerLytTop;
    this.infoImageIcon = infoImageIcon;
    this.mScrollView = mScrollView;
    this.middleLayout = middleLayout;
    this.rewardsDescription = rewardsDescription;
    this.rewardsListView = rewardsListView;
    this.topHeaderLyt = topHeaderLyt;
  }

  /**
   * Returns CardView instead of View, so card-specific setters are available without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree. With a null parent, no parent-derived layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the new root itself. When
    // attachToParent is true, parent is attached explicitly and must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.lyt_dialog_points_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogPointsRedemptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step records the id before searching, so a break always leaves id pointing at the view
    // that was not found. For example, if chooseOptionText is absent, the lookups for continue_btn
    // and everything after it are skipped.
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

      id = R.id.choose_option_text;
      MplTextView chooseOptionText = ViewBindings.findChildViewById(rootView, id);
      if (chooseOptionText == null) {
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

      // The scroll view is looked up like any other descendant. Children inside it are still found
      // by their own ids, since the search covers the whole tree under rootView.
      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.rewards_description;
      // The declared ConstraintLayout type is enforced at this assignment. A different view type
      // under rewards_description throws ClassCastException instead of reaching the missing-id
      // report.
      ConstraintLayout rewardsDescription = ViewBindings.findChildViewById(rootView, id);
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

      // Casting to CardView requires that bind is given this layout's root. Another root type with
      // matching ids fails here with ClassCastException.
      return new LytDialogPointsRedemptionBinding((CardView) rootView, appLogo, appLogoLyt,
          cardHolderName, cardNumberHeader, chooseOptionText, continueBtn, couponDevider, crossImg,
          crossImgDaisy, headerLyt, headerLytTop, infoImageIcon, mScrollView, middleLayout,
          rewardsDescription, rewardsListView, topHeaderLyt);
    }
    // The resource name resolves to a package:id/entry string, such as one ending in
    // id/choose_option_text, and is reported as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
