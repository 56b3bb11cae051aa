/*
 * Maps the views of the activity_bene_payment_lyt layout onto typed fields under a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind. bind checks the
 * required children one by one and wraps the header in a HeaderLytBinding. All succeeding lookups
 * lead to the private constructor, so callers only ever receive a binding with every field filled;
 * otherwise bind throws, naming the first view not found.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Fields are final, so one instance always refers to the single view tree it was bound from.
 */
public final class ActivityBenePaymentLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView cancelFuellingTxt;

  @NonNull
  public final MplButton continueBtn;

  /**
   * An inner ConstraintLayout container, distinct from the root, so callers can handle it as a
   * group.
   */
  @NonNull
  public final ConstraintLayout continueLyt;

  @NonNull
  public final MplTextView continueToProceedTxt;

  /**
   * Wraps the header_lyt view in its own binding so its children are typed as well.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplButton okBtn;

  @NonNull
  public final MplTextView oneStepAwayTxt;

  @NonNull
  public final ImageView paymentAppLogo;

  /**
   * Reached only through bind, which has already rejected any null argument.
   */
  private ActivityBenePaymentLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView cancelFuellingTxt, @NonNull MplButton continueBtn,
      @NonNull ConstraintLayout continueLyt, @NonNull MplTextView continueToProceedTxt,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplButton okBtn,
      @NonNull MplTextView oneStepAwayTxt, @NonNull ImageView paymentAppLogo) {
    this.rootView = rootView;
    this.cancelFuellingTxt = cancelFuellingTxt;
    this.continueBtn = continueBtn;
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
  public static ActivityBenePaymentLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenePaymentLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent just supplies layout params for the root, and
    // the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_bene_payment_lyt, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenePaymentLytBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it carries the ID that could not be found.
    int id;
    missingId: {
      id = R.id.cancel_fuelling_txt;
      // Searches beneath rootView; a null result means the layout lacks the ID, and a different
      // view class under it fails the cast.
      MplTextView cancelFuellingTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelFuellingTxt == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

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
      // Fetched as a plain View because HeaderLytBinding.bind performs the lookups inside the
      // header.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.ok_btn;
      MplButton okBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when all eight lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityBenePaymentLytBinding((ConstraintLayout) rootView, cancelFuellingTxt,
          continueBtn, continueLyt, continueToProceedTxt, binding_headerLyt, okBtn, oneStepAwayTxt,
          paymentAppLogo);
    }
    // Example: with continue_btn absent, the second lookup breaks out, id still holds
    // R.id.continue_btn, and getResourceName gives its package:id/continue_btn form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
