/*
 * Binds the views of the mpl_verify_card_offers layout to typed final fields, so callers never
 * look them up themselves. Both inflate overloads inflate that layout and hand the result to bind.
 * bind looks up each required child by id in a fixed order and wraps the view under
 * digital_punch_card in its own binding class. It builds an instance only after every lookup has
 * succeeded. The first id that cannot be found aborts binding with a NullPointerException naming
 * that id, so no partly filled instance is returned.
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
import com.obrelia.mplframework.views.MplTextView;

public final class MplVerifyCardOffersBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind gets it by casting the view it was given, not by an id lookup,
   * so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboveLyt;

  @NonNull
  public final MplTextView clubcardInfoTextView;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final MplTextView descTextView;

  /**
   * A nested binding, not a view: it wraps the view found under digital_punch_card, and its own
   * fields reach that view's children.
   */
  @NonNull
  public final DigitalPuchCardNewBinding digitalPunchCard;

  @NonNull
  public final LinearLayout firstSectionLyts;

  @NonNull
  public final RelativeLayout footerLyt;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout logoHeader;

  @NonNull
  public final MplTextView loyaltyPoints;

  @NonNull
  public final MplTextView loyaltyPointsLbl;

  @NonNull
  public final RelativeLayout loyaltyPointsLyt;

  @NonNull
  public final MplTextView nectarNumberText;

  /**
   * Holds the view whose id is offer_details_, not offer_details; see the lookup in bind.
   */
  @NonNull
  public final MplTextView offerDetails;

  @NonNull
  public final MplTextView offerDetails1;

  @NonNull
  public final LinearLayout offerDetailsLyt;

  @NonNull
  public final LinearLayout offersLayouts;

  @NonNull
  public final RelativeLayout pointsHeader;

  @NonNull
  public final RelativeLayout pointsLyout;

  @NonNull
  public final RecyclerView redeemCardsRecyclerViewNectar;

  @NonNull
  public final ImageView registeredCard;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final MplTextView titleTextView;

  @NonNull
  public final MplTextView txtoffer;

  @NonNull
  public final MplTextView txtregiRedeemed;

  @NonNull
  public final MplTextView verifyNectarText;

  @NonNull
  public final RecyclerView visitCountProgressRV;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private MplVerifyCardOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboveLyt, @NonNull MplTextView clubcardInfoTextView,
      @NonNull ImageView dcLogoWhite, @NonNull MplTextView descTextView,
      @NonNull DigitalPuchCardNewBinding digitalPunchCard, @NonNull LinearLayout firstSectionLyts,
      @NonNull RelativeLayout footerLyt, @NonNull View line, @NonNull RelativeLayout logoHeader,
      @NonNull MplTextView loyaltyPoints, @NonNull MplTextView loyaltyPointsLbl,
      @NonNull RelativeLayout loyaltyPointsLyt, @NonNull MplTextView nectarNumberText,
      @NonNull MplTextView offerDetails, @NonNull MplTextView offerDetails1,
      @NonNull LinearLayout offerDetailsLyt, @NonNull LinearLayout offersLayouts,
      @NonNull RelativeLayout pointsHeader, @NonNull RelativeLayout pointsLyout,
      @NonNull RecyclerView redeemCardsRecyclerViewNectar, @NonNull ImageView registeredCard,
      @NonNull ImageView scanImg, @NonNull MplTextView titleTextView,
      @NonNull MplTextView txtoffer, @NonNull MplTextView txtregiRedeemed,
      @NonNull MplTextView verifyNectarText, @NonNull RecyclerView visitCountProgressRV) {
    this.rootView = rootView;
    this.aboveLyt = aboveLyt;
    this.clubcardInfoTextView = clubcardInfoTextView;
    this.dcLogoWhite = dcLogoWhite;
    this.descTextView = descTextView;
    this.digitalPunchCard = digitalPunchCard;
    this.firstSectionLyts = firstSectionLyts;
    this.footerLyt = footerLyt;
    this.line = line;
    this.logoHeader = logoHeader;
    this.loyaltyPoints = loyaltyPoints;
    this.loyaltyPointsLbl = loyaltyPointsLbl;
    this.loyaltyPointsLyt = loyaltyPointsLyt;
    this.nectarNumberText = nectarNumberText;
    this.offerDetails = offerDetails;
    this.offerDetails1 = offerDetails1;
    this.offerDetailsLyt = offerDetailsLyt;
    this.offersLayouts = offersLayouts;
    this.pointsHeader = pointsHeader;
    this.pointsLyout = pointsLyout;
    this.redeemCardsRecyclerViewNectar = redeemCardsRecyclerViewNectar;
    this.registeredCard = registeredCard;
    this.scanImg = scanImg;
    this.titleTextView = titleTextView;
    this.txtoffer = txtoffer;
    this.txtregiRedeemed = txtregiRedeemed;
    this.verifyNectarText = verifyNectarText;
    this.visitCountProgressRV = visitCountProgressRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MplVerifyCardOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MplVerifyCardOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.mpl_verify_card_offers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MplVerifyCardOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break out of this block leaves the failed id
    // in id. For example, if every view up to pointsLyout is found but
    // redeem_cards_recyclerView_nectar is not, id holds that id and the message names it.
    missingId: {
      id = R.id.above_lyt;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; a view of another type under this id fails with a
      // ClassCastException on assignment.
      RelativeLayout aboveLyt = ViewBindings.findChildViewById(rootView, id);
      if (aboveLyt == null) {
        break missingId;
      }

      id = R.id.clubcard_info_text_view;
      MplTextView clubcardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubcardInfoTextView == null) {
        break missingId;
      }

      id = R.id.dc_logo_white;
      ImageView dcLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (dcLogoWhite == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MplTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.digital_punch_card;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound on the next line.
      View digitalPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (digitalPunchCard == null) {
        break missingId;
      }
      // Called only after the null check, so it always gets a non-null view; the constructor
      // stores the resulting binding, not the raw view.
      DigitalPuchCardNewBinding binding_digitalPunchCard = DigitalPuchCardNewBinding.bind(digitalPunchCard);

      id = R.id.first_section_lyts;
      LinearLayout firstSectionLyts = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLyts == null) {
        break missingId;
      }

      id = R.id.footer_lyt;
      RelativeLayout footerLyt = ViewBindings.findChildViewById(rootView, id);
      if (footerLyt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo_header;
      RelativeLayout logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      MplTextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.loyalty_points_lbl;
      MplTextView loyaltyPointsLbl = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsLbl == null) {
        break missingId;
      }

      id = R.id.loyalty_points_lyt;
      RelativeLayout loyaltyPointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsLyt == null) {
        break missingId;
      }

      id = R.id.nectar_number_text;
      MplTextView nectarNumberText = ViewBindings.findChildViewById(rootView, id);
      if (nectarNumberText == null) {
        break missingId;
      }

      // Note the trailing underscore: this id fills offerDetails, while the id without it fills
      // offerDetails1 below, so mixing them up puts text in the other view.
      id = R.id.offer_details_;
      MplTextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.offer_details;
      MplTextView offerDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails1 == null) {
        break missingId;
      }

      id = R.id.offer_details_lyt;
      LinearLayout offerDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLyt == null) {
        break missingId;
      }

      id = R.id.offers_layouts;
      LinearLayout offersLayouts = ViewBindings.findChildViewById(rootView, id);
      if (offersLayouts == null) {
        break missingId;
      }

      id = R.id.points_header;
      RelativeLayout pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.pointsLyout;
      RelativeLayout pointsLyout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLyout == null) {
        break missingId;
      }

      id = R.id.redeem_cards_recyclerView_nectar;
      RecyclerView redeemCardsRecyclerViewNectar = ViewBindings.findChildViewById(rootView, id);
      if (redeemCardsRecyclerViewNectar == null) {
        break missingId;
      }

      id = R.id.registered_card;
      ImageView registeredCard = ViewBindings.findChildViewById(rootView, id);
      if (registeredCard == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txtoffer;
      MplTextView txtoffer = ViewBindings.findChildViewById(rootView, id);
      if (txtoffer == null) {
        break missingId;
      }

      id = R.id.txtregi_redeemed;
      MplTextView txtregiRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (txtregiRedeemed == null) {
        break missingId;
      }

      id = R.id.verify_nectar_text;
      MplTextView verifyNectarText = ViewBindings.findChildViewById(rootView, id);
      if (verifyNectarText == null) {
        break missingId;
      }

      id = R.id.visitCountProgressRV;
      RecyclerView visitCountProgressRV = ViewBindings.findChildViewById(rootView, id);
      if (visitCountProgressRV == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; if the root is not a RelativeLayout, this
      // cast throws a ClassCastException instead of the missing-view error.
      return new MplVerifyCardOffersBinding((RelativeLayout) rootView, aboveLyt,
          clubcardInfoTextView, dcLogoWhite, descTextView,
          binding_digitalPunchCard, firstSectionLyts, footerLyt, line, logoHeader, loyaltyPoints,
          loyaltyPointsLbl, loyaltyPointsLyt, nectarNumberText, offerDetails, offerDetails1,
          offerDetailsLyt, offersLayouts, pointsHeader, pointsLyout, redeemCardsRecyclerViewNectar,
          registeredCard, scanImg, titleTextView, txtoffer, txtregiRedeemed, verifyNectarText,
          visitCountProgressRV);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so a missing
    // above_lyt gives a message ending in id/above_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
