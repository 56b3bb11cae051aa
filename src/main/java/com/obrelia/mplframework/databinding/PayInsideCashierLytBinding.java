/*
 * Binds the pay_inside_cashier_lyt layout: a LinearLayout root holding a progress bar, two image
 * views, three text views and a header section that is itself wrapped in a
 * TutorialHeaderLytBinding. inflate builds the tree and passes it to bind, or bind is called on a
 * tree built elsewhere. bind resolves views in a fixed order, stops at the first missing one, and
 * binds the header's own content as a step in that sequence before going on.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class PayInsideCashierLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cashierCounterProgressview;

  /**
   * A nested binding rather than a View: the header's children are reached through it, and its
   * root is the view found under header_lyt.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageView qrcodeHolder;

  @NonNull
  public final MplTextView tvProceedToCashier;

  @NonNull
  public final MplTextView tvQrCodeExpireDesc;

  @NonNull
  public final MplTextView tvUseQrCodeToMakePurchase;

  private PayInsideCashierLytBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cashierCounterProgressview, @NonNull TutorialHeaderLytBinding headerLyt,
      @NonNull ImageView qrcode, @NonNull ImageView qrcodeHolder,
      @NonNull MplTextView tvProceedToCashier, @NonNull MplTextView tvQrCodeExpireDesc,
      @NonNull MplTextView tvUseQrCodeToMakePurchase) {
    this.rootView = rootView;
    this.cashierCounterProgressview = cashierCounterProgressview;
    this.headerLyt = headerLyt;
    this.qrcode = qrcode;
    this.qrcodeHolder = qrcodeHolder;
    this.tvProceedToCashier = tvProceedToCashier;
    this.tvQrCodeExpireDesc = tvQrCodeExpireDesc;
    this.tvUseQrCodeToMakePurchase = tvUseQrCodeToMakePurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInsideCashierLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInsideCashierLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so the result is the layout root rather than parent; attaching happens below, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.pay_inside_cashier_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInsideCashierLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the
    // message below, and lookups after the first missing view are skipped.
    missingId: {
      id = R.id.cashier_counter_progressview;
      ProgressBar cashierCounterProgressview = ViewBindings.findChildViewById(rootView, id);
      if (cashierCounterProgressview == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View because only its presence is checked here; its inner views are
      // resolved by TutorialHeaderLytBinding.bind on the next step.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before qrcode and the three text views are looked up, so whatever this nested bind
      // does with an incomplete header happens ahead of those checks.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcode_holder;
      ImageView qrcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeHolder == null) {
        break missingId;
      }

      id = R.id.tv_proceed_to_cashier;
      MplTextView tvProceedToCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToCashier == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_expire_desc;
      MplTextView tvQrCodeExpireDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeExpireDesc == null) {
        break missingId;
      }

      id = R.id.tv_use_qr_code_to_make_purchase;
      MplTextView tvUseQrCodeToMakePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvUseQrCodeToMakePurchase == null) {
        break missingId;
      }

      // Reached only after all seven lookups passed; the binding stores the header binding, not
      // the header View.
      return new PayInsideCashierLytBinding((LinearLayout) rootView, cashierCounterProgressview,
          binding_headerLyt, qrcode, qrcodeHolder, tvProceedToCashier, tvQrCodeExpireDesc,
          tvUseQrCodeToMakePurchase);
    }
    // Example: with qrcode_holder absent, the three lookups before it and the header bind succeed,
    // id keeps R.id.qrcode_holder, and the message names it in the form package:id/qrcode_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
