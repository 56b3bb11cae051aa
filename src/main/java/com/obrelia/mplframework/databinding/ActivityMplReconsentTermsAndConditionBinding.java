/*
 * Gives typed access to the views of the reconsent terms-and-conditions layout. The inflate
 * methods inflate that layout and pass its root to bind, or a caller can call bind directly on an
 * existing view tree. bind finds each required view by id, wraps the header in a nested
 * HeaderLytBinding, and then either returns a fully populated instance or throws an exception
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplReconsentTermsAndConditionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acceptBtnLayout;

  @NonNull
  public final MplButton btnAccept;

  @NonNull
  public final ConstraintLayout checkboxLyt;

  /**
   * Holds a binding for the header, not the raw view, so the header's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView logOutText;

  @NonNull
  public final MplTextView privacyPolicyTv;

  @NonNull
  public final CheckBox termsConditionsCheckBox;

  @NonNull
  public final RelativeLayout termsConditionsLayout;

  @NonNull
  public final MplTextView termsConditionsTv;

  @NonNull
  public final ConstraintLayout tncHeader;

  @NonNull
  public final MplTextView tncSubtitle;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded. The four
   * MplTextView parameters share a type, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  private ActivityMplReconsentTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acceptBtnLayout, @NonNull MplButton btnAccept,
      @NonNull ConstraintLayout checkboxLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView logOutText, @NonNull MplTextView privacyPolicyTv,
      @NonNull CheckBox termsConditionsCheckBox, @NonNull RelativeLayout termsConditionsLayout,
      @NonNull MplTextView termsConditionsTv, @NonNull ConstraintLayout tncHeader,
      @NonNull MplTextView tncSubtitle) {
    this.rootView = rootView;
    this.acceptBtnLayout = acceptBtnLayout;
    this.btnAccept = btnAccept;
    this.checkboxLyt = checkboxLyt;
    this.headerLyt = headerLyt;
    this.logOutText = logOutText;
    this.privacyPolicyTv = privacyPolicyTv;
    this.termsConditionsCheckBox = termsConditionsCheckBox;
    this.termsConditionsLayout = termsConditionsLayout;
    this.termsConditionsTv = termsConditionsTv;
    this.tncHeader = tncHeader;
    this.tncSubtitle = tncSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplReconsentTermsAndConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplReconsentTermsAndConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is always false here and is done
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_mpl_reconsent_terms_and_condition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplReconsentTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was missing; lookups stop at the first failure.
    missingId: {
      id = R.id.accept_btn_layout;
      LinearLayout acceptBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      MplButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkbox_lyt;
      ConstraintLayout checkboxLyt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // HeaderLytBinding.bind runs at this point, before the remaining lookups below.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.log_out_text;
      MplTextView logOutText = ViewBindings.findChildViewById(rootView, id);
      if (logOutText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      MplTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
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

      id = R.id.terms_conditions_tv;
      MplTextView termsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      id = R.id.tnc_header;
      ConstraintLayout tncHeader = ViewBindings.findChildViewById(rootView, id);
      if (tncHeader == null) {
        break missingId;
      }

      id = R.id.tnc_subtitle;
      MplTextView tncSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tncSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityMplReconsentTermsAndConditionBinding((ConstraintLayout) rootView,
          acceptBtnLayout, btnAccept, checkboxLyt, binding_headerLyt, logOutText, privacyPolicyTv,
          termsConditionsCheckBox, termsConditionsLayout, termsConditionsTv, tncHeader,
          tncSubtitle);
    }
    // Reached only through a break. For example, if btn_accept is absent, id still equals
    // R.id.btn_accept, and getResourceName turns it into the full resource name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
