/*
 * Binds the views of the fragment_mpl_offers layout to typed fields so callers can use them
 * without their own findViewById calls. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up each required view by id and wraps three included sub-layouts in
 * their own binding classes. It calls the private constructor only once every lookup has
 * succeeded. The instance holds nothing but these final references, and getRoot returns the
 * RelativeLayout root that bind received.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class FragmentMplOffersBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView clubcardInfoTextView;

  @NonNull
  public final MplTextView descTextView;

  @NonNull
  public final LinearLayout footerLyt;

  /**
   * Nested binding for the included layout with id loyality_card_lyt, built by
   * LoyaltyOffersBinding.bind, so that layout's children are reached through this object rather
   * than directly.
   */
  @NonNull
  public final LoyaltyOffersBinding loyalityCardLyt;

  @NonNull
  public final ScrollView mScrollView;

  /**
   * Also a nested binding, for no_offers_lyt, built by NoOffersLytBinding.bind.
   */
  @NonNull
  public final NoOffersLytBinding noOffersLyt;

  @NonNull
  public final ExpandableListView nonloyaltyOffersPointListView;

  @NonNull
  public final RecyclerView offerProgressList;

  /**
   * Nested binding for offers_lyt, built by ActivityMplCardOffersBinding.bind from the view found
   * under that id.
   */
  @NonNull
  public final ActivityMplCardOffersBinding offersLyt;

  @NonNull
  public final ExpandableListView offersPointsListView;

  @NonNull
  public final LinearLayout pointsLyt;

  @NonNull
  public final MplTextView titleTextView;

  @NonNull
  public final RecyclerView visitCountProgressRV;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores the references.
   */
  private FragmentMplOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView clubcardInfoTextView, @NonNull MplTextView descTextView,
      @NonNull LinearLayout footerLyt, @NonNull LoyaltyOffersBinding loyalityCardLyt,
      @NonNull ScrollView mScrollView, @NonNull NoOffersLytBinding noOffersLyt,
      @NonNull ExpandableListView nonloyaltyOffersPointListView,
      @NonNull RecyclerView offerProgressList, @NonNull ActivityMplCardOffersBinding offersLyt,
      @NonNull ExpandableListView offersPointsListView, @NonNull LinearLayout pointsLyt,
      @NonNull MplTextView titleTextView, @NonNull RecyclerView visitCountProgressRV) {
    this.rootView = rootView;
    this.clubcardInfoTextView = clubcardInfoTextView;
    this.descTextView = descTextView;
    this.footerLyt = footerLyt;
    this.loyalityCardLyt = loyalityCardLyt;
    this.mScrollView = mScrollView;
    this.noOffersLyt = noOffersLyt;
    this.nonloyaltyOffersPointListView = nonloyaltyOffersPointListView;
    this.offerProgressList = offerProgressList;
    this.offersLyt = offersLyt;
    this.offersPointsListView = offersPointsListView;
    this.pointsLyt = pointsLyt;
    this.titleTextView = titleTextView;
    this.visitCountProgressRV = visitCountProgressRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMplOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMplOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root
    // and not parent, while parent still supplies LayoutParams; any attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_mpl_offers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMplOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and each one sets id before searching, so a break leaves
    // id at the first missing view; reaching the return means all thirteen were found.
    missingId: {
      id = R.id.clubcard_info_text_view;
      MplTextView clubcardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubcardInfoTextView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MplTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.footer_lyt;
      LinearLayout footerLyt = ViewBindings.findChildViewById(rootView, id);
      if (footerLyt == null) {
        break missingId;
      }

      id = R.id.loyality_card_lyt;
      View loyalityCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardLyt == null) {
        break missingId;
      }
      // Binds the included layout at once, so a view missing inside it throws from
      // LoyaltyOffersBinding.bind before any later view in this method is checked.
      LoyaltyOffersBinding binding_loyalityCardLyt = LoyaltyOffersBinding.bind(loyalityCardLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.no_offers_lyt;
      View noOffersLyt = ViewBindings.findChildViewById(rootView, id);
      if (noOffersLyt == null) {
        break missingId;
      }
      NoOffersLytBinding binding_noOffersLyt = NoOffersLytBinding.bind(noOffersLyt);

      id = R.id.nonloyalty_offers_point_list_view;
      ExpandableListView nonloyaltyOffersPointListView = ViewBindings.findChildViewById(rootView, id);
      if (nonloyaltyOffersPointListView == null) {
        break missingId;
      }

      id = R.id.offer_progress_list;
      RecyclerView offerProgressList = ViewBindings.findChildViewById(rootView, id);
      if (offerProgressList == null) {
        break missingId;
      }

      id = R.id.offers_lyt;
      View offersLyt = ViewBindings.findChildViewById(rootView, id);
      if (offersLyt == null) {
        break missingId;
      }
      // As with the other included layouts, a failure inside ActivityMplCardOffersBinding.bind
      // surfaces here, ahead of the checks for offers_points_list_view and the views after it.
      ActivityMplCardOffersBinding binding_offersLyt = ActivityMplCardOffersBinding.bind(offersLyt);

      id = R.id.offers_points_list_view;
      ExpandableListView offersPointsListView = ViewBindings.findChildViewById(rootView, id);
      if (offersPointsListView == null) {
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

      id = R.id.visitCountProgressRV;
      RecyclerView visitCountProgressRV = ViewBindings.findChildViewById(rootView, id);
      if (visitCountProgressRV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentMplOffersBinding((RelativeLayout) rootView, clubcardInfoTextView,
          descTextView, footerLyt, binding_loyalityCardLyt, mScrollView, binding_noOffersLyt,
          nonloyaltyOffersPointListView, offerProgressList, binding_offersLyt,
          offersPointsListView, pointsLyt, titleTextView, visitCountProgressRV);
    }
    // getResourceName turns the int id into its full resource name, for example
    // package:id/title_text_view, so the message names the view; a missing view is thrown as a
    // NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
