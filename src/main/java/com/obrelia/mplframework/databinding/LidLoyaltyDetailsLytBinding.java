/*
 * Binds the six required children of the lid_loyalty_details_lyt layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, which checks each child by ID in
 * order and either builds the instance or throws, naming the first missing one.
 * LidModalPopUpBinding.bind also calls bind directly, on the view it finds under
 * loyalty_details_lyt. In that case no inflation happens here, and the same checks apply to that
 * child tree.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class LidLoyaltyDetailsLytBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the RelativeLayout roots of the other layouts here, so any view passed
   * to bind must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView howToOfferDescText;

  /**
   * Typed MplButton while the other five children are MplTextView, so the view under
   * offer_activate_button must be that class.
   */
  @NonNull
  public final MplButton offerActivateButton;

  @NonNull
  public final MplTextView offersDescription;

  @NonNull
  public final MplTextView offersEndText;

  @NonNull
  public final MplTextView pointsTextView;

  @NonNull
  public final MplTextView termsConditionTextView;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private LidLoyaltyDetailsLytBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView howToOfferDescText, @NonNull MplButton offerActivateButton,
      @NonNull MplTextView offersDescription, @NonNull MplTextView offersEndText,
      @NonNull MplTextView pointsTextView, @NonNull MplTextView termsConditionTextView) {
    this.rootView = rootView;
    this.howToOfferDescText = howToOfferDescText;
    this.offerActivateButton = offerActivateButton;
    this.offersDescription = offersDescription;
    this.offersEndText = offersEndText;
    this.pointsTextView = pointsTextView;
    this.termsConditionTextView = termsConditionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LidLoyaltyDetailsLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LidLoyaltyDetailsLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lid_loyalty_details_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When LidModalPopUpBinding calls this, a NullPointerException or ClassCastException thrown here
   * leaves the pop-up's bind without returning.
   */
  @NonNull
  public static LidLoyaltyDetailsLytBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it naming the absent view.
      id = R.id.how_to_offer_desc_text;
      MplTextView howToOfferDescText = ViewBindings.findChildViewById(rootView, id);
      if (howToOfferDescText == null) {
        break missingId;
      }

      id = R.id.offer_activate_button;
      // The generic lookup casts at this assignment, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      MplButton offerActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (offerActivateButton == null) {
        break missingId;
      }

      id = R.id.offers_description;
      MplTextView offersDescription = ViewBindings.findChildViewById(rootView, id);
      if (offersDescription == null) {
        break missingId;
      }

      id = R.id.offers_end_text;
      MplTextView offersEndText = ViewBindings.findChildViewById(rootView, id);
      if (offersEndText == null) {
        break missingId;
      }

      id = R.id.points_text_view;
      MplTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.terms_condition_text_view;
      MplTextView termsConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new LidLoyaltyDetailsLytBinding((LinearLayout) rootView, howToOfferDescText,
          offerActivateButton, offersDescription, offersEndText, pointsTextView,
          termsConditionTextView);
    }
    // For example, if only terms_condition_text_view is absent, the first five lookups pass and
    // the message ends in id/terms_condition_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
