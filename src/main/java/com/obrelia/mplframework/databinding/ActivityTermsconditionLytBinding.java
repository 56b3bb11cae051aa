/*
 * Binds the activity_termscondition_lyt layout to typed final fields. Its root is a
 * ConstraintLayout, and its children include an accept button area, the included header, checkbox
 * rows and their texts. Either inflate overload creates the view tree and passes its root to bind.
 * bind looks up fourteen children in a fixed order. It calls the private constructor only after
 * every lookup has returned a view. On the first missing child it throws a NullPointerException
 * carrying that child's resource name.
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

public final class ActivityTermsconditionLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acceptBtnLayout;

  @NonNull
  public final MplButton btnAccept;

  @NonNull
  public final ConstraintLayout checkboxLyt;

  /**
   * Holds the nested binding made from the included header, not the header View itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView logOutText;

  @NonNull
  public final RelativeLayout newsLetterLayout;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final MplTextView newsletterTv1;

  @NonNull
  public final MplTextView privacyPolicyTv;

  @NonNull
  public final CheckBox termsConditionsCheckBox;

  @NonNull
  public final RelativeLayout termsConditionsLayout;

  @NonNull
  public final MplTextView termsConditionsTv;

  @NonNull
  public final LinearLayout tncHeader;

  @NonNull
  public final MplTextView tncSubtitle;

  /**
   * Private, so instances come only from bind, after each child view has been checked for null.
   */
  private ActivityTermsconditionLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acceptBtnLayout, @NonNull MplButton btnAccept,
      @NonNull ConstraintLayout checkboxLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView logOutText, @NonNull RelativeLayout newsLetterLayout,
      @NonNull CheckBox newsletterCheckBox, @NonNull MplTextView newsletterTv1,
      @NonNull MplTextView privacyPolicyTv, @NonNull CheckBox termsConditionsCheckBox,
      @NonNull RelativeLayout termsConditionsLayout, @NonNull MplTextView termsConditionsTv,
      @NonNull LinearLayout tncHeader, @NonNull MplTextView tncSubtitle) {
    this.rootView = rootView;
    this.acceptBtnLayout = acceptBtnLayout;
    this.btnAccept = btnAccept;
    this.checkboxLyt = checkboxLyt;
    this.headerLyt = headerLyt;
    this.logOutText = logOutText;
    this.newsLetterLayout = newsLetterLayout;
    this.newsletterCheckBox = newsletterCheckBox;
    this.newsletterTv1 = newsletterTv1;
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
  public static ActivityTermsconditionLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsconditionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent is still used to build that root's layout params. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_termscondition_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsconditionLytBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id at the view
    // that was not found. Because the lookups run in this order, if btn_accept and tnc_header were
    // both absent, only btn_accept would be reported.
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

      // The header is found as a plain View and handed to HeaderLytBinding.bind before the
      // remaining children are looked up.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.log_out_text;
      MplTextView logOutText = ViewBindings.findChildViewById(rootView, id);
      if (logOutText == null) {
        break missingId;
      }

      id = R.id.news_letter_layout;
      RelativeLayout newsLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterLayout == null) {
        break missingId;
      }

      id = R.id.newsletter_checkBox;
      CheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      id = R.id.newsletter_tv1;
      MplTextView newsletterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTv1 == null) {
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
      LinearLayout tncHeader = ViewBindings.findChildViewById(rootView, id);
      if (tncHeader == null) {
        break missingId;
      }

      id = R.id.tnc_subtitle;
      MplTextView tncSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tncSubtitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Binding any other root type
      // throws ClassCastException, even after every lookup has succeeded.
      return new ActivityTermsconditionLytBinding((ConstraintLayout) rootView, acceptBtnLayout,
          btnAccept, checkboxLyt, binding_headerLyt, logOutText, newsLetterLayout,
          newsletterCheckBox, newsletterTv1, privacyPolicyTv, termsConditionsCheckBox,
          termsConditionsLayout, termsConditionsTv, tncHeader, tncSubtitle);
    }
    // getResourceName turns the int id into a readable name such as package:id/btn_accept, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
