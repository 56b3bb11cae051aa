/*
 * Wraps the pay-inside cancel layout, which has a LinearLayout root holding a tutorial header, a
 * QR code image holder and an expiry description text, and exposes its parts as typed fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id once
 * and builds the binding only when all three are present.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityPayInsideCancelBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested header binding, built from the header view that bind finds.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final ImageView qrcodeHolder;

  @NonNull
  public final MplTextView tvQrCodeExpireDesc;

  private ActivityPayInsideCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull ImageView qrcodeHolder,
      @NonNull MplTextView tvQrCodeExpireDesc) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.qrcodeHolder = qrcodeHolder;
    this.tvQrCodeExpireDesc = tvQrCodeExpireDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayInsideCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayInsideCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the returned view as the layout root, not parent; attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_pay_inside_cancel, parent, false);
    // parent is dereferenced here with no null check, so a null parent is allowed only while
    // attachToRoot is false.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayInsideCancelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both header_lyt and qrcode_holder are
      // missing, only header_lyt appears in the message.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs only after the null check above, so the header binding always receives an existing
      // view.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.qrcode_holder;
      ImageView qrcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeHolder == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_expire_desc;
      MplTextView tvQrCodeExpireDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeExpireDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new ActivityPayInsideCancelBinding((LinearLayout) rootView, binding_headerLyt,
          qrcodeHolder, tvQrCodeExpireDesc);
    }
    // id still holds the last id that was tried, which is the missing one, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
