/*
 * Carries the same seven children as LoyaltyPointsHeaderLytBinding plus the loyaltyExclusiveOffers
 * text view, eight in all, resolved the same way. Either inflate overload creates the tree from
 * this class's layout and passes it to bind. bind checks each child id in sequence, stops at the
 * first missing one and throws with its resource name; only a complete set reaches the private
 * constructor. getRoot exposes the RelativeLayout root that bind cast and stored.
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

public final class LoyaltyPointsNectarHeaderLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final LinearLayout firstSectionLyt;

  @NonNull
  public final RelativeLayout logoHeader;

  @NonNull
  public final MplTextView loyaltyExclusiveOffers;

  @NonNull
  public final RelativeLayout loyaltyPointsLyt;

  @NonNull
  public final RelativeLayout pointsHeader;

  @NonNull
  public final ImageView registerCard;

  @NonNull
  public final MplTextView txtregiRedeem;

  /**
   * Only bind calls this constructor, after all eight lookups succeed. The parameter order must
   * match the argument order in bind.
   */
  private LoyaltyPointsNectarHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dcLogoWhite, @NonNull LinearLayout firstSectionLyt,
      @NonNull RelativeLayout logoHeader, @NonNull MplTextView loyaltyExclusiveOffers,
      @NonNull RelativeLayout loyaltyPointsLyt, @NonNull RelativeLayout pointsHeader,
      @NonNull ImageView registerCard, @NonNull MplTextView txtregiRedeem) {
    this.rootView = rootView;
    this.dcLogoWhite = dcLogoWhite;
    this.firstSectionLyt = firstSectionLyt;
    this.logoHeader = logoHeader;
    this.loyaltyExclusiveOffers = loyaltyExclusiveOffers;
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
  public static LoyaltyPointsNectarHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a free-standing root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsNectarHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent leads to the manual
    // addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.loyalty_points_nectar_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsNectarHeaderLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the written order, and the loyalty_exclusive_offers check comes fourth, after
    // logo_header. If logo_header and loyalty_exclusive_offers are both absent, only logo_header
    // is reported, because the first break skips the remaining checks.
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

      id = R.id.loyalty_exclusive_offers;
      MplTextView loyaltyExclusiveOffers = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExclusiveOffers == null) {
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

      // The cast fails with ClassCastException if the bound root is not a RelativeLayout. The
      // arguments line up with the constructor's parameters by position.
      return new LoyaltyPointsNectarHeaderLytBinding((RelativeLayout) rootView, dcLogoWhite,
          firstSectionLyt, logoHeader, loyaltyExclusiveOffers, loyaltyPointsLyt, pointsHeader,
          registerCard, txtregiRedeem);
    }
    // id still holds the failed lookup's value here, and getResourceName converts it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
