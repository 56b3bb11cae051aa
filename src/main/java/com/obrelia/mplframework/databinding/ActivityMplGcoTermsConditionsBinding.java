/*
 * Gives typed access to the views of the activity_mpl_gco_terms_conditions layout: two linear
 * layouts, a button, text views, a checkbox, a relative layout and an included header. Both
 * inflate overloads end in bind, which resolves the children in a fixed order and wraps the header
 * in a HeaderLytBinding. The private constructor then stores them, so an instance exists only when
 * every required view was found.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplGcoTermsConditionsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout and exposed through getRoot; it is never
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxLyt;

  @NonNull
  public final MplButton gcoTcContinueBtn;

  @NonNull
  public final LinearLayout gcoTcContinueLyt;

  @NonNull
  public final MplTextView gcoTcHeaderDescTextview;

  @NonNull
  public final MplTextView gcoTcSubHeaderDescTextview;

  /**
   * A nested binding over the included header, giving typed access to the header's own views.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView privacyPolicyTextView;

  @NonNull
  public final CheckBox termsConditionsCheckBox;

  @NonNull
  public final RelativeLayout termsConditionsLayout;

  @NonNull
  public final MplTextView termsConditionsTextView;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed its
   * null check.
   */
  private ActivityMplGcoTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxLyt, @NonNull MplButton gcoTcContinueBtn,
      @NonNull LinearLayout gcoTcContinueLyt, @NonNull MplTextView gcoTcHeaderDescTextview,
      @NonNull MplTextView gcoTcSubHeaderDescTextview, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView privacyPolicyTextView, @NonNull CheckBox termsConditionsCheckBox,
      @NonNull RelativeLayout termsConditionsLayout, @NonNull MplTextView termsConditionsTextView) {
    this.rootView = rootView;
    this.checkboxLyt = checkboxLyt;
    this.gcoTcContinueBtn = gcoTcContinueBtn;
    this.gcoTcContinueLyt = gcoTcContinueLyt;
    this.gcoTcHeaderDescTextview = gcoTcHeaderDescTextview;
    this.gcoTcSubHeaderDescTextview = gcoTcSubHeaderDescTextview;
    this.headerLyt = headerLyt;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsConditionsCheckBox = termsConditionsCheckBox;
    this.termsConditionsLayout = termsConditionsLayout;
    this.termsConditionsTextView = termsConditionsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root has no container layout params until the
   * caller places it.
   */
  @NonNull
  public static ActivityMplGcoTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for building layout params during inflation. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMplGcoTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpl_gco_terms_conditions, parent, false);
    // Attaching after inflation keeps the layout root as the value bound, since an inflater that
    // attaches returns parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGcoTermsConditionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child breaks out with the id to report.
    int id;
    // A failed lookup breaks out with id still set to that view's id, skipping the constructor
    // call. For example, if checkbox_lyt is found but gco_tc_continue_btn is not, the exception
    // names gco_tc_continue_btn and the remaining views are never looked up.
    missingId: {
      id = R.id.checkbox_lyt;
      LinearLayout checkboxLyt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLyt == null) {
        break missingId;
      }

      id = R.id.gco_tc_continue_btn;
      MplButton gcoTcContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcoTcContinueBtn == null) {
        break missingId;
      }

      id = R.id.gco_tc_continue_lyt;
      LinearLayout gcoTcContinueLyt = ViewBindings.findChildViewById(rootView, id);
      if (gcoTcContinueLyt == null) {
        break missingId;
      }

      id = R.id.gco_tc_header_desc_textview;
      MplTextView gcoTcHeaderDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (gcoTcHeaderDescTextview == null) {
        break missingId;
      }

      id = R.id.gco_tc_sub_header_desc_textview;
      MplTextView gcoTcSubHeaderDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (gcoTcSubHeaderDescTextview == null) {
        break missingId;
      }

      // The include is null-checked as a plain View before HeaderLytBinding.bind wraps it, so a
      // missing header is reported as header_lyt.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.privacy_policy_text_view;
      MplTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.terms_conditions_checkBox;
      CheckBox termsConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_layout;
      RelativeLayout termsConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions_text_view;
      MplTextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTextView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivityMplGcoTermsConditionsBinding((RelativeLayout) rootView, checkboxLyt,
          gcoTcContinueBtn, gcoTcContinueLyt, gcoTcHeaderDescTextview, gcoTcSubHeaderDescTextview,
          binding_headerLyt, privacyPolicyTextView, termsConditionsCheckBox, termsConditionsLayout,
          termsConditionsTextView);
    }
    // Only a break reaches this point. getResourceName expands the numeric id into
    // "package:type/name", so the message shows the declared view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
