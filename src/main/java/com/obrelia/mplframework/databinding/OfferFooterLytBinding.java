/*
 * Gives typed access to the offer_footer_lyt views: several text views, an image view and a
 * RecyclerView, all below a LinearLayout root. A caller either inflates the layout through
 * inflate, which then calls bind, or calls bind on a root it already has. bind checks the seven
 * children in order and builds the instance only when all are found, and because the fields are
 * final they keep those non-null views for the object's lifetime.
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

public final class OfferFooterLytBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot; the seven public views are all found by id
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView addLoyaltyCardTxt;

  @NonNull
  public final MplTextView descWithLoyaltyCardTextView;

  @NonNull
  public final MplTextView descWithoutLoyaltyCardTextView;

  @NonNull
  public final MplTextView loyaltyCardInfoTextView;

  @NonNull
  public final ImageView shortTermOfferPointProgressBar;

  @NonNull
  public final MplTextView titleTextView;

  /**
   * This binding only holds the RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView visitCountProgressRV;

  private OfferFooterLytBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView addLoyaltyCardTxt,
      @NonNull MplTextView descWithLoyaltyCardTextView,
      @NonNull MplTextView descWithoutLoyaltyCardTextView,
      @NonNull MplTextView loyaltyCardInfoTextView,
      @NonNull ImageView shortTermOfferPointProgressBar, @NonNull MplTextView titleTextView,
      @NonNull RecyclerView visitCountProgressRV) {
    this.rootView = rootView;
    this.addLoyaltyCardTxt = addLoyaltyCardTxt;
    this.descWithLoyaltyCardTextView = descWithLoyaltyCardTextView;
    this.descWithoutLoyaltyCardTextView = descWithoutLoyaltyCardTextView;
    this.loyaltyCardInfoTextView = loyaltyCardInfoTextView;
    this.shortTermOfferPointProgressBar = shortTermOfferPointProgressBar;
    this.titleTextView = titleTextView;
    this.visitCountProgressRV = visitCountProgressRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferFooterLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferFooterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root is added through parent.addView only when
    // attachToParent is true; that call needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.offer_footer_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferFooterLytBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.add_loyalty_card_txt;
      MplTextView addLoyaltyCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyCardTxt == null) {
        break missingId;
      }

      id = R.id.desc_with_loyalty_card_text_view;
      MplTextView descWithLoyaltyCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (descWithLoyaltyCardTextView == null) {
        break missingId;
      }

      id = R.id.desc_without_loyalty_card_text_view;
      MplTextView descWithoutLoyaltyCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (descWithoutLoyaltyCardTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_card_info_text_view;
      MplTextView loyaltyCardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardInfoTextView == null) {
        break missingId;
      }

      id = R.id.short_term_offer_point_progress_bar;
      ImageView shortTermOfferPointProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shortTermOfferPointProgressBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.visitCountProgressRV;
      RecyclerView visitCountProgressRV = ViewBindings.findChildViewById(rootView, id);
      if (visitCountProgressRV == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; throws ClassCastException if rootView is
      // not a LinearLayout.
      return new OfferFooterLytBinding((LinearLayout) rootView, addLoyaltyCardTxt,
          descWithLoyaltyCardTextView, descWithoutLoyaltyCardTextView, loyaltyCardInfoTextView,
          shortTermOfferPointProgressBar, titleTextView, visitCountProgressRV);
    }
    // Example: if desc_without_loyalty_card_text_view is absent, the two earlier lookups pass and
    // id stays at that view's id, so the thrown message names it; the four later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
