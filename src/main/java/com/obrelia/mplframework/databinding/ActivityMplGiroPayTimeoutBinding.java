/*
 * Binds the activity_mpl_giro_pay_timeout layout's views to typed fields under a ConstraintLayout
 * root. inflate inflates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the six required children by ID, wraps the included header in a HeaderLytBinding,
 * and passes everything to the private constructor. The fields are final and assigned once, so
 * each instance refers to one inflated view tree. A missing child stops bind with a
 * NullPointerException that names the child's resource.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplGiroPayTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout continueLyt;

  @NonNull
  public final MplTextView continueToProceedTxt;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView okBtn;

  @NonNull
  public final MplTextView oneStepAwayTxt;

  @NonNull
  public final ImageView paymentAppLogo;

  private ActivityMplGiroPayTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout continueLyt, @NonNull MplTextView continueToProceedTxt,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView okBtn,
      @NonNull MplTextView oneStepAwayTxt, @NonNull ImageView paymentAppLogo) {
    this.rootView = rootView;
    this.continueLyt = continueLyt;
    this.continueToProceedTxt = continueToProceedTxt;
    this.headerLyt = headerLyt;
    this.okBtn = okBtn;
    this.oneStepAwayTxt = oneStepAwayTxt;
    this.paymentAppLogo = paymentAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplGiroPayTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplGiroPayTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpl_giro_pay_timeout, parent, false);
    // Attaching happens here rather than in inflate so the result stays the layout root; a true
    // flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGiroPayTimeoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found, and views later in the order are never checked.
    missingId: {
      id = R.id.continue_lyt;
      ConstraintLayout continueLyt = ViewBindings.findChildViewById(rootView, id);
      if (continueLyt == null) {
        break missingId;
      }

      id = R.id.continue_to_proceed_txt;
      MplTextView continueToProceedTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueToProceedTxt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.ok_btn;
      MplTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.one_step_away_txt;
      MplTextView oneStepAwayTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneStepAwayTxt == null) {
        break missingId;
      }

      id = R.id.payment_app_logo;
      ImageView paymentAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentAppLogo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires a ConstraintLayout.
      return new ActivityMplGiroPayTimeoutBinding((ConstraintLayout) rootView, continueLyt,
          continueToProceedTxt, binding_headerLyt, okBtn, oneStepAwayTxt, paymentAppLogo);
    }
    // For example, if continue_lyt and continue_to_proceed_txt resolve but header_lyt does not, id
    // is R.id.header_lyt and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
