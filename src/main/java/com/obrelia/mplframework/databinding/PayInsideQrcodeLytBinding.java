/*
 * Binds the pay_inside_qrcode_lyt layout, whose RelativeLayout root holds a loading view, a
 * GifImageView, an inner RelativeLayout and a header wrapped in an AuthorizationHeaderLytBinding.
 * inflate builds the tree and hands it to bind, or bind runs on a tree built elsewhere. bind looks
 * up the four children in order and returns a complete binding or throws, naming the first missing
 * id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplLoadingView;

import pl.droidsonroids.gif.GifImageView;

public final class PayInsideQrcodeLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplLoadingView authorizationLoaderAnim;

  @NonNull
  public final RelativeLayout generateQrcodeLyt;

  /**
   * Holds the header's own binding, made from the view found under header_lyt, so the header's
   * children are reached through it rather than through a View field.
   */
  @NonNull
  public final AuthorizationHeaderLytBinding headerLyt;

  @NonNull
  public final GifImageView payInsideAuthorizationGifLoaderWebView;

  private PayInsideQrcodeLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplLoadingView authorizationLoaderAnim,
      @NonNull RelativeLayout generateQrcodeLyt,
      @NonNull AuthorizationHeaderLytBinding headerLyt,
      @NonNull GifImageView payInsideAuthorizationGifLoaderWebView) {
    this.rootView = rootView;
    this.authorizationLoaderAnim = authorizationLoaderAnim;
    this.generateQrcodeLyt = generateQrcodeLyt;
    this.headerLyt = headerLyt;
    this.payInsideAuthorizationGifLoaderWebView = payInsideAuthorizationGifLoaderWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInsideQrcodeLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInsideQrcodeLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so its own root comes back; parent only supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_inside_qrcode_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInsideQrcodeLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // id is set before every lookup, so when a break jumps out it still names the view that was
    // missing, and later lookups never run.
    missingId: {
      id = R.id.authorization_loader_anim;
      MplLoadingView authorizationLoaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoaderAnim == null) {
        break missingId;
      }

      id = R.id.generate_qrcode_lyt;
      RelativeLayout generateQrcodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (generateQrcodeLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Bound between the generate_qrcode_lyt and GIF view lookups, so this nested bind runs
      // before the GIF view is checked.
      AuthorizationHeaderLytBinding binding_headerLyt = AuthorizationHeaderLytBinding.bind(headerLyt);

      id = R.id.pay_inside_authorization_gif_loader_web_view;
      GifImageView payInsideAuthorizationGifLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (payInsideAuthorizationGifLoaderWebView == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast needs a RelativeLayout root or it throws a
      // ClassCastException.
      return new PayInsideQrcodeLytBinding((RelativeLayout) rootView, authorizationLoaderAnim,
          generateQrcodeLyt, binding_headerLyt, payInsideAuthorizationGifLoaderWebView);
    }
    // Example: if pay_inside_authorization_gif_loader_web_view is missing, the first three lookups
    // and the header bind have already run, id holds that last id, and the message ends with
    // package:id/pay_inside_authorization_gif_loader_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
