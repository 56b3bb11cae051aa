/*
 * Wraps the views of the offer_with_loyality layout so callers reach them as typed, non-null
 * fields instead of repeated lookups. Either inflate variant builds the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order, turns seven included
 * sub-layouts into their own binding objects, and passes everything to the private constructor.
 * Once an instance exists, every field was found under that same root, and the object holds
 * nothing beyond those references.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class OfferWithLoyalityBinding implements ViewBinding {
  /**
   * The layout's top view, taken from bind's argument by a cast; getRoot returns it so callers can
   * attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView clubcardInfoTextView;

  @NonNull
  public final ConstraintLayout couponsLyt;

  @NonNull
  public final MplTextView descTextView;

  /**
   * Unlike the plain view fields, this and the other binding-typed fields hold a nested binding
   * built from an included layout's top view, so that layout's children are reached through it,
   * and earnWithPartners.getRoot() gives the included view itself.
   */
  @NonNull
  public final EarnPointsWithPartnerLytBinding earnWithPartners;

  @NonNull
  public final LinearLayout footerLyt;

  @NonNull
  public final HowItWorksLytBinding howItWorks;

  @NonNull
  public final ImageView imagLogoLyt;

  @NonNull
  public final MplButton loginDcBtn;

  @NonNull
  public final LoyaltyOffersBinding loyalityCardLyt;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final LoyaltyPointsNectarHeaderLytBinding nectarNoOffersLyt;

  @NonNull
  public final LoyaltyPointsHeaderLytBinding noOffersLyt;

  @NonNull
  public final ConstraintLayout offerTitleLyt;

  @NonNull
  public final ActivityMplCardOffersBinding offersLyt;

  @NonNull
  public final ExpandableListView offersPointsListView;

  @NonNull
  public final MplTextView offersTxtHeader;

  @NonNull
  public final LinearLayout pointsLyt;

  @NonNull
  public final MplTextView titleTextView;

  @NonNull
  public final MplVerifyCardOffersBinding verifyNectarLyt;

  @NonNull
  public final RecyclerView visitCountProgressRV;

  @NonNull
  public static OfferWithLoyalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferWithLoyalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given: the parent only
    // supplies layout params, and the call returns the layout's own root rather than the parent,
    // which is what bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.offer_with_loyality, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so a failing bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what makes
   * the NonNull markers on the public fields hold.
   */
  private OfferWithLoyalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView clubcardInfoTextView, @NonNull ConstraintLayout couponsLyt,
      @NonNull MplTextView descTextView, @NonNull EarnPointsWithPartnerLytBinding earnWithPartners,
      @NonNull LinearLayout footerLyt, @NonNull HowItWorksLytBinding howItWorks,
      @NonNull ImageView imagLogoLyt, @NonNull MplButton loginDcBtn,
      @NonNull LoyaltyOffersBinding loyalityCardLyt, @NonNull NestedScrollView mScrollView,
      @NonNull LoyaltyPointsNectarHeaderLytBinding nectarNoOffersLyt,
      @NonNull LoyaltyPointsHeaderLytBinding noOffersLyt, @NonNull ConstraintLayout offerTitleLyt,
      @NonNull ActivityMplCardOffersBinding offersLyt,
      @NonNull ExpandableListView offersPointsListView, @NonNull MplTextView offersTxtHeader,
      @NonNull LinearLayout pointsLyt, @NonNull MplTextView titleTextView,
      @NonNull MplVerifyCardOffersBinding verifyNectarLyt,
      @NonNull RecyclerView visitCountProgressRV) {
    this.rootView = rootView;
    this.clubcardInfoTextView = clubcardInfoTextView;
    this.couponsLyt = couponsLyt;
    this.descTextView = descTextView;
    this.earnWithPartners = earnWithPartners;
    this.footerLyt = footerLyt;
    this.howItWorks = howItWorks;
    this.imagLogoLyt = imagLogoLyt;
    this.loginDcBtn = loginDcBtn;
    this.loyalityCardLyt = loyalityCardLyt;
    this.mScrollView = mScrollView;
    this.nectarNoOffersLyt = nectarNoOffersLyt;
    this.noOffersLyt = noOffersLyt;
    this.offerTitleLyt = offerTitleLyt;
    this.offersLyt = offersLyt;
    this.offersPointsListView = offersPointsListView;
    this.offersTxtHeader = offersTxtHeader;
    this.pointsLyt = pointsLyt;
    this.titleTextView = titleTextView;
    this.verifyNectarLyt = verifyNectarLyt;
    this.visitCountProgressRV = visitCountProgressRV;
  }

  @NonNull
  public static OfferWithLoyalityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block reports.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception below;
    // reaching the return means every lookup found its view.
    missingId: {
      id = R.id.clubcard_info_text_view;
      // findChildViewById searches the root's descendants and does not match the root itself; a
      // view of another class under this id fails with a ClassCastException at this assignment.
      MplTextView clubcardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubcardInfoTextView == null) {
        break missingId;
      }

      id = R.id.coupons_lyt;
      ConstraintLayout couponsLyt = ViewBindings.findChildViewById(rootView, id);
      if (couponsLyt == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MplTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.earn_with_partners;
      View earnWithPartners = ViewBindings.findChildViewById(rootView, id);
      if (earnWithPartners == null) {
        break missingId;
      }
      // The included layout is bound right after its top view is found; its own bind checks that
      // layout's required children and can throw for one of them before the later ids here are
      // tried.
      EarnPointsWithPartnerLytBinding binding_earnWithPartners = EarnPointsWithPartnerLytBinding.bind(earnWithPartners);

      id = R.id.footer_lyt;
      LinearLayout footerLyt = ViewBindings.findChildViewById(rootView, id);
      if (footerLyt == null) {
        break missingId;
      }

      id = R.id.how_it_works;
      View howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }
      HowItWorksLytBinding binding_howItWorks = HowItWorksLytBinding.bind(howItWorks);

      id = R.id.imag_logo_lyt;
      ImageView imagLogoLyt = ViewBindings.findChildViewById(rootView, id);
      if (imagLogoLyt == null) {
        break missingId;
      }

      id = R.id.login_dc_btn;
      MplButton loginDcBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginDcBtn == null) {
        break missingId;
      }

      id = R.id.loyality_card_lyt;
      View loyalityCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardLyt == null) {
        break missingId;
      }
      LoyaltyOffersBinding binding_loyalityCardLyt = LoyaltyOffersBinding.bind(loyalityCardLyt);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.nectar_no_offers_lyt;
      View nectarNoOffersLyt = ViewBindings.findChildViewById(rootView, id);
      if (nectarNoOffersLyt == null) {
        break missingId;
      }
      LoyaltyPointsNectarHeaderLytBinding binding_nectarNoOffersLyt = LoyaltyPointsNectarHeaderLytBinding.bind(nectarNoOffersLyt);

      id = R.id.no_offers_lyt;
      View noOffersLyt = ViewBindings.findChildViewById(rootView, id);
      if (noOffersLyt == null) {
        break missingId;
      }
      LoyaltyPointsHeaderLytBinding binding_noOffersLyt = LoyaltyPointsHeaderLytBinding.bind(noOffersLyt);

      id = R.id.offer_title_lyt;
      ConstraintLayout offerTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleLyt == null) {
        break missingId;
      }

      id = R.id.offers_lyt;
      View offersLyt = ViewBindings.findChildViewById(rootView, id);
      if (offersLyt == null) {
        break missingId;
      }
      ActivityMplCardOffersBinding binding_offersLyt = ActivityMplCardOffersBinding.bind(offersLyt);

      id = R.id.offers_points_list_view;
      ExpandableListView offersPointsListView = ViewBindings.findChildViewById(rootView, id);
      if (offersPointsListView == null) {
        break missingId;
      }

      id = R.id.offers_txt_header;
      MplTextView offersTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersTxtHeader == null) {
        break missingId;
      }

      id = R.id.pointsLyt;
      LinearLayout pointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (pointsLyt == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verify_nectar_lyt;
      View verifyNectarLyt = ViewBindings.findChildViewById(rootView, id);
      if (verifyNectarLyt == null) {
        break missingId;
      }
      MplVerifyCardOffersBinding binding_verifyNectarLyt = MplVerifyCardOffersBinding.bind(verifyNectarLyt);

      id = R.id.visitCountProgressRV;
      RecyclerView visitCountProgressRV = ViewBindings.findChildViewById(rootView, id);
      if (visitCountProgressRV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; included layouts
      // are stored as their bindings, not as the raw views found above.
      return new OfferWithLoyalityBinding((ConstraintLayout) rootView, clubcardInfoTextView,
          couponsLyt, descTextView, binding_earnWithPartners, footerLyt, binding_howItWorks,
          imagLogoLyt, loginDcBtn, binding_loyalityCardLyt, mScrollView, binding_nectarNoOffersLyt,
          binding_noOffersLyt, offerTitleLyt, binding_offersLyt, offersPointsListView,
          offersTxtHeader, pointsLyt, titleTextView, binding_verifyNectarLyt, visitCountProgressRV);
    }
    // Turns the failing id into its full package:type/entry resource name; for example, if the
    // first four lookups succeed and footer_lyt is absent, the message ends with the id/footer_lyt
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers of bind or inflate
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
