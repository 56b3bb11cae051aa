/*
 * Binds the views of the activity_mpl_giro_pay_failure_response layout, rooted in a
 * ConstraintLayout, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by ID in a fixed order, wraps the included header in a
 * HeaderLytBinding, and calls the private constructor only after all six lookups succeed. If any
 * child is absent, bind throws a NullPointerException naming that child's resource instead of
 * returning a partly filled binding.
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

public final class ActivityMplGiroPayFailureResponseBinding implements ViewBinding {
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

  private ActivityMplGiroPayFailureResponseBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMplGiroPayFailureResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplGiroPayFailureResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root, not parent. A
    // given parent only provides layout params, and attaching is done by hand below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpl_giro_pay_failure_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGiroPayFailureResponseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding that
    // lookup's ID.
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
      // The header is kept as a HeaderLytBinding built from the found view, giving typed access to
      // its own children.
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

      return new ActivityMplGiroPayFailureResponseBinding((ConstraintLayout) rootView, continueLyt,
          continueToProceedTxt, binding_headerLyt, okBtn, oneStepAwayTxt, paymentAppLogo);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // ok_btn yields a message ending in the package name followed by id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
