/*
 * Gives typed access to seven views of the loyalty_points_header_lyt layout: two ImageViews, one
 * LinearLayout, three RelativeLayouts and one MplTextView. inflate builds the tree and always
 * delegates to bind. bind fetches each child id in turn and constructs the binding only if none is
 * missing. The first absent id is turned into its resource name and thrown as a
 * NullPointerException. The RelativeLayout root is kept privately and returned by getRoot.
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
import com.obrelia.mplframework.views.MplTextView;

public final class LoyaltyPointsHeaderLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final LinearLayout firstSectionLyt;

  @NonNull
  public final RelativeLayout logoHeader;

  @NonNull
  public final RelativeLayout loyaltyPointsLyt;

  @NonNull
  public final RelativeLayout pointsHeader;

  @NonNull
  public final ImageView registerCard;

  @NonNull
  public final MplTextView txtregiRedeem;

  /**
   * The constructor is private, so instances exist only after bind has confirmed all seven
   * children, which keeps every public field non-null.
   */
  private LoyaltyPointsHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dcLogoWhite, @NonNull LinearLayout firstSectionLyt,
      @NonNull RelativeLayout logoHeader, @NonNull RelativeLayout loyaltyPointsLyt,
      @NonNull RelativeLayout pointsHeader, @NonNull ImageView registerCard,
      @NonNull MplTextView txtregiRedeem) {
    this.rootView = rootView;
    this.dcLogoWhite = dcLogoWhite;
    this.firstSectionLyt = firstSectionLyt;
    this.logoHeader = logoHeader;
    this.loyaltyPointsLyt = loyaltyPointsLyt;
    this.pointsHeader = pointsHeader;
    this.registerCard = registerCard;
    this.txtregiRedeem = txtregiRedeem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // attaching the view. The explicit addView below is the only attach path, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loyalty_points_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsHeaderLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id outlives the block, and each lookup assigns it first, so on a break it still holds the id
    // that failed. For example, when dc_logo_white, first_section_lyt, logo_header and
    // loyalty_points_lyt are found but points_header is not, id is R.id.points_header at the
    // throw.
    missingId: {
      id = R.id.dc_logo_white;
      ImageView dcLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (dcLogoWhite == null) {
        break missingId;
      }

      id = R.id.first_section_lyt;
      LinearLayout firstSectionLyt = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLyt == null) {
        break missingId;
      }

      id = R.id.logo_header;
      RelativeLayout logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.loyalty_points_lyt;
      RelativeLayout loyaltyPointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsLyt == null) {
        break missingId;
      }

      id = R.id.points_header;
      RelativeLayout pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.register_card;
      ImageView registerCard = ViewBindings.findChildViewById(rootView, id);
      if (registerCard == null) {
        break missingId;
      }

      id = R.id.txtregi_redeem;
      MplTextView txtregiRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtregiRedeem == null) {
        break missingId;
      }

      // A layout whose top element is not a RelativeLayout throws ClassCastException here even
      // when every child is present.
      return new LoyaltyPointsHeaderLytBinding((RelativeLayout) rootView, dcLogoWhite,
          firstSectionLyt, logoHeader, loyaltyPointsLyt, pointsHeader, registerCard, txtregiRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces at bind time as a NullPointerException carrying its resource name,
    // not later as a null dereference in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
