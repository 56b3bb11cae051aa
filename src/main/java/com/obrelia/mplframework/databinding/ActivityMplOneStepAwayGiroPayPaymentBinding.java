/*
 * Binds the views of the activity_mpl_one_step_away_giro_pay_payment layout, rooted at a
 * ConstraintLayout, to typed final fields. The inflate overloads build the tree and pass its root
 * to bind. bind looks up each required child by id, turns the header view into a HeaderLytBinding,
 * and builds the object only when all eight lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMplOneStepAwayGiroPayPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView cancelFuellingTxt;

  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final ConstraintLayout continueLyt;

  @NonNull
  public final MplTextView continueToProceedTxt;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView oneStepAwayTxt;

  /**
   * Bound from a descendant with the parent_layout id; the lookup never matches the root itself,
   * so this is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView paymentAppLogo;

  private ActivityMplOneStepAwayGiroPayPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView cancelFuellingTxt, @NonNull MplButton continueBtn,
      @NonNull ConstraintLayout continueLyt, @NonNull MplTextView continueToProceedTxt,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView oneStepAwayTxt,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView paymentAppLogo) {
    this.rootView = rootView;
    this.cancelFuellingTxt = cancelFuellingTxt;
    this.continueBtn = continueBtn;
    this.continueLyt = continueLyt;
    this.continueToProceedTxt = continueToProceedTxt;
    this.headerLyt = headerLyt;
    this.oneStepAwayTxt = oneStepAwayTxt;
    this.parentLayout = parentLayout;
    this.paymentAppLogo = paymentAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplOneStepAwayGiroPayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplOneStepAwayGiroPayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own ConstraintLayout and parent only
    // supplies layout params; attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mpl_one_step_away_giro_pay_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplOneStepAwayGiroPayPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // The lookup order decides which id is reported: if continue_btn and payment_app_logo are both
    // missing, the message names continue_btn, because the block exits at the first null.
    missingId: {
      id = R.id.cancel_fuelling_txt;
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
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Built right after the header's null check, so when a later lookup fails, this nested bind
      // has already run before the exception is thrown.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.one_step_away_txt;
      MplTextView oneStepAwayTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneStepAwayTxt == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.payment_app_logo;
      ImageView paymentAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentAppLogo == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all eight ids were found.
      return new ActivityMplOneStepAwayGiroPayPaymentBinding((ConstraintLayout) rootView,
          cancelFuellingTxt, continueBtn, continueLyt, continueToProceedTxt, binding_headerLyt,
          oneStepAwayTxt, parentLayout, paymentAppLogo);
    }
    // id here is the lookup that returned null, resolved to its full resource name so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
