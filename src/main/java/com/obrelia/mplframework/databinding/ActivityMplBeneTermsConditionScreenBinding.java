/*
 * Binds the terms-and-conditions screen: a title, a subtitle, the terms text, a checkbox, a
 * country flag and a continue button, plus an included header reached through a nested
 * HeaderLytBinding. Callers use an inflate overload, which inflates the layout and calls bind, or
 * they call bind on an existing root. bind walks the required ids in a fixed order, stops at the
 * first missing one and throws an exception naming it. Otherwise it passes every reference to the
 * private constructor.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplBeneTermsConditionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton btnContinueAction;

  /**
   * Refers to the same object as the root, because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout clBeNeTermsAndConditions;

  /**
   * Not a view but the nested binding built from the included header view; the header's own views
   * are reached through it.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final MplTextView tcTermsConditionCt;

  @NonNull
  public final CheckBox termsConditionsCheckBox;

  @NonNull
  public final MplTextView tvTcSubtitle;

  @NonNull
  public final MplTextView tvTcTitle;

  private ActivityMplBeneTermsConditionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton btnContinueAction, @NonNull ConstraintLayout clBeNeTermsAndConditions,
      @NonNull HeaderLytBinding headerLyt, @NonNull ImageView ivCountryFlag,
      @NonNull MplTextView tcTermsConditionCt, @NonNull CheckBox termsConditionsCheckBox,
      @NonNull MplTextView tvTcSubtitle, @NonNull MplTextView tvTcTitle) {
    this.rootView = rootView;
    this.btnContinueAction = btnContinueAction;
    this.clBeNeTermsAndConditions = clBeNeTermsAndConditions;
    this.headerLyt = headerLyt;
    this.ivCountryFlag = ivCountryFlag;
    this.tcTermsConditionCt = tcTermsConditionCt;
    this.termsConditionsCheckBox = termsConditionsCheckBox;
    this.tvTcSubtitle = tvTcSubtitle;
    this.tvTcTitle = tvTcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplBeneTermsConditionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent: no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplBeneTermsConditionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_bene_terms_condition_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplBeneTermsConditionScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btn_continue_action;
      MplButton btnContinueAction = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAction == null) {
        break missingId;
      }

      // The root itself, not a child, fills this field; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clBeNeTermsAndConditions = (ConstraintLayout) rootView;

      id = R.id.header_lyt;
      // Looked up as a plain View because only its presence is checked here; HeaderLytBinding.bind
      // then wraps it.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever HeaderLytBinding.bind does happens even
      // when a later view, such as iv_country_flag, turns out to be missing.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tc_terms_condition_ct;
      MplTextView tcTermsConditionCt = ViewBindings.findChildViewById(rootView, id);
      if (tcTermsConditionCt == null) {
        break missingId;
      }

      id = R.id.terms_conditions_checkBox;
      CheckBox termsConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_tc_subtitle;
      MplTextView tvTcSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTcSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tc_title;
      MplTextView tvTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded. The header is passed as its binding, not as the raw view.
      return new ActivityMplBeneTermsConditionScreenBinding((ConstraintLayout) rootView,
          btnContinueAction, clBeNeTermsAndConditions, binding_headerLyt, ivCountryFlag, tcTermsConditionCt, termsConditionsCheckBox, tvTcSubtitle, tvTcTitle);
    }
    // If header_lyt is absent, id is R.id.header_lyt, HeaderLytBinding.bind is never called, and
    // the message names header_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
