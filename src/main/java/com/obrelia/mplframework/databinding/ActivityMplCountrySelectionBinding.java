/*
 * Wraps the country-selection screen layout in a typed holder, so callers reach its views as final
 * fields instead of looking each one up. Either inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind finds each required child by id, binds the nested header
 * layout through HeaderLytBinding, and only then calls the private constructor. A missing child
 * ends bind with an exception that names the id, so a returned instance has no null field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplCountrySelectionBinding implements ViewBinding {
  /**
   * This is the same object as clCountrySelection, because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountrySelection;

  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final View countrySelectionDivider;

  @NonNull
  public final MplTextView headerDescText;

  /**
   * Holds the nested binding for the included header rather than the header view, so the header's
   * own views are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView headerTitleText;

  @NonNull
  public final RadioButton rbBelgium;

  @NonNull
  public final RadioButton rbNetherlands;

  @NonNull
  public final RadioGroup rgNetherlands;

  @NonNull
  public final MplTextView textLoyaltyLearnMore;

  @NonNull
  public final MplTextView textLoyaltyPayment;

  private ActivityMplCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountrySelection, @NonNull MplButton continueBtn,
      @NonNull View countrySelectionDivider, @NonNull MplTextView headerDescText,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView headerTitleText,
      @NonNull RadioButton rbBelgium, @NonNull RadioButton rbNetherlands,
      @NonNull RadioGroup rgNetherlands, @NonNull MplTextView textLoyaltyLearnMore,
      @NonNull MplTextView textLoyaltyPayment) {
    this.rootView = rootView;
    this.clCountrySelection = clCountrySelection;
    this.continueBtn = continueBtn;
    this.countrySelectionDivider = countrySelectionDivider;
    this.headerDescText = headerDescText;
    this.headerLyt = headerLyt;
    this.headerTitleText = headerTitleText;
    this.rbBelgium = rbBelgium;
    this.rbNetherlands = rbNetherlands;
    this.rgNetherlands = rgNetherlands;
    this.textLoyaltyLearnMore = textLoyaltyLearnMore;
    this.textLoyaltyPayment = textLoyaltyPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from and the
    // root is attached nowhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // Attaching is left to addView below, which keeps the view passed to bind correct.
    View root = inflater.inflate(R.layout.activity_mpl_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. A null result breaks out of this labeled
    // block, which leaves id at the first missing view in the order below.
    missingId: {
      // The root itself serves as the container field, so bind needs a ConstraintLayout; any other
      // view type fails this cast with ClassCastException.
      ConstraintLayout clCountrySelection = (ConstraintLayout) rootView;

      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.country_selection_divider;
      View countrySelectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionDivider == null) {
        break missingId;
      }

      id = R.id.header_desc_text;
      MplTextView headerDescText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescText == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped by HeaderLytBinding.bind, which does
      // its own lookups inside it.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.header_title_text;
      MplTextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.rb_belgium;
      RadioButton rbBelgium = ViewBindings.findChildViewById(rootView, id);
      if (rbBelgium == null) {
        break missingId;
      }

      id = R.id.rb_netherlands;
      RadioButton rbNetherlands = ViewBindings.findChildViewById(rootView, id);
      if (rbNetherlands == null) {
        break missingId;
      }

      id = R.id.rg_netherlands;
      RadioGroup rgNetherlands = ViewBindings.findChildViewById(rootView, id);
      if (rgNetherlands == null) {
        break missingId;
      }

      id = R.id.text_loyalty_learn_more;
      MplTextView textLoyaltyLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLoyaltyLearnMore == null) {
        break missingId;
      }

      id = R.id.text_loyalty_payment;
      MplTextView textLoyaltyPayment = ViewBindings.findChildViewById(rootView, id);
      if (textLoyaltyPayment == null) {
        break missingId;
      }

      return new ActivityMplCountrySelectionBinding((ConstraintLayout) rootView, clCountrySelection,
          continueBtn, countrySelectionDivider, headerDescText, binding_headerLyt, headerTitleText,
          rbBelgium, rbNetherlands, rgNetherlands, textLoyaltyLearnMore, textLoyaltyPayment);
    }
    // This line is reached only through a break, with id naming the lookup that failed. For
    // example, if rb_belgium is absent, getResourceName returns a string of the form
    // package:id/rb_belgium, and the exception reads "Missing required view with ID: " followed by
    // that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
