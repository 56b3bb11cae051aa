/*
 * Binds the card offers screen: a section with a logo, a register-card image, a RecyclerView of
 * cards and several text views for offer, reward and euro amounts. inflate inflates the layout and
 * passes its root to bind. bind finds each of the nine required views by id in a fixed order, then
 * either builds the instance or throws for the first missing id. Every public field is a child
 * found by lookup, and the root is reachable only through getRoot.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplCardOffersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final LinearLayout dcSectionLyt;

  /**
   * Exposed as the RecyclerView itself. bind only checks that it exists and sets neither an
   * adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView redeemCardsRecyclerView;

  @NonNull
  public final ImageView registerCard;

  @NonNull
  public final MplTextView txtEuro;

  @NonNull
  public final MplTextView txtRegisterRedeem;

  @NonNull
  public final MplTextView txtRewardRedeemPoints;

  @NonNull
  public final MplTextView txtoffer;

  @NonNull
  public final MplTextView txtrewardRedeem;

  /**
   * Private, and reached only from bind after all nine references are non-null.
   */
  private ActivityMplCardOffersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dcLogoWhite, @NonNull LinearLayout dcSectionLyt,
      @NonNull RecyclerView redeemCardsRecyclerView, @NonNull ImageView registerCard,
      @NonNull MplTextView txtEuro, @NonNull MplTextView txtRegisterRedeem,
      @NonNull MplTextView txtRewardRedeemPoints, @NonNull MplTextView txtoffer,
      @NonNull MplTextView txtrewardRedeem) {
    this.rootView = rootView;
    this.dcLogoWhite = dcLogoWhite;
    this.dcSectionLyt = dcSectionLyt;
    this.redeemCardsRecyclerView = redeemCardsRecyclerView;
    this.registerCard = registerCard;
    this.txtEuro = txtEuro;
    this.txtRegisterRedeem = txtRegisterRedeem;
    this.txtRewardRedeemPoints = txtRewardRedeemPoints;
    this.txtoffer = txtoffer;
    this.txtrewardRedeem = txtrewardRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplCardOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplCardOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching happens only through
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_card_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplCardOffersBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups; the value left when a break runs is the id that
    // was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is absent:
      // dc_logo_white is checked first and txtreward_redeem last.
      id = R.id.dc_logo_white;
      ImageView dcLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (dcLogoWhite == null) {
        break missingId;
      }

      id = R.id.dc_section_lyt;
      LinearLayout dcSectionLyt = ViewBindings.findChildViewById(rootView, id);
      if (dcSectionLyt == null) {
        break missingId;
      }

      id = R.id.redeem_cards_recyclerView;
      RecyclerView redeemCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (redeemCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.register_card;
      ImageView registerCard = ViewBindings.findChildViewById(rootView, id);
      if (registerCard == null) {
        break missingId;
      }

      id = R.id.txt_Euro;
      MplTextView txtEuro = ViewBindings.findChildViewById(rootView, id);
      if (txtEuro == null) {
        break missingId;
      }

      id = R.id.txt_register_redeem;
      MplTextView txtRegisterRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterRedeem == null) {
        break missingId;
      }

      id = R.id.txt_reward_redeem_points;
      MplTextView txtRewardRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardRedeemPoints == null) {
        break missingId;
      }

      id = R.id.txtoffer;
      MplTextView txtoffer = ViewBindings.findChildViewById(rootView, id);
      if (txtoffer == null) {
        break missingId;
      }

      id = R.id.txtreward_redeem;
      MplTextView txtrewardRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtrewardRedeem == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that has all its children
      // but is not a LinearLayout fails with ClassCastException rather than the missing-view
      // message.
      return new ActivityMplCardOffersBinding((LinearLayout) rootView, dcLogoWhite, dcSectionLyt,
          redeemCardsRecyclerView, registerCard, txtEuro, txtRegisterRedeem, txtRewardRedeemPoints,
          txtoffer, txtrewardRedeem);
    }
    // Example: if txt_Euro is the only missing view, the four lookups before it succeed, id stays
    // R.id.txt_Euro, and the message ends with its resource name; the three later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
