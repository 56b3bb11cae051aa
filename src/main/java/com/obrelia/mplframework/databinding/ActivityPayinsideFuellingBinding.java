/*
 * Wraps the pay-inside fuelling layout, which has a RelativeLayout root holding a QR code
 * container, a header text, an animated GIF image view from the android-gif-drawable library and a
 * please-wait text. The inflate overloads build the layout and then call bind. bind finds each of
 * the four children by id, in a fixed order, and stops at the first one that is absent. Unlike the
 * sibling bindings, this one holds no nested binding, so each field is a direct view reference.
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
import com.obrelia.mplframework.views.MplTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPayinsideFuellingBinding implements ViewBinding {
  /**
   * Root of this layout, returned by getRoot for use as an activity or parent's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout child, separate from the root, that bind finds by id like the other views.
   */
  @NonNull
  public final RelativeLayout generateQrcodeLyt;

  @NonNull
  public final MplTextView headerText;

  /**
   * Typed as GifImageView, so the view under this id must be that class or a subclass for the
   * assignment from the lookup to succeed.
   */
  @NonNull
  public final GifImageView payInsideAuthorizationGifLoaderWebView;

  @NonNull
  public final MplTextView pleaseWait;

  private ActivityPayinsideFuellingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout generateQrcodeLyt, @NonNull MplTextView headerText,
      @NonNull GifImageView payInsideAuthorizationGifLoaderWebView,
      @NonNull MplTextView pleaseWait) {
    this.rootView = rootView;
    this.generateQrcodeLyt = generateQrcodeLyt;
    this.headerText = headerText;
    this.payInsideAuthorizationGifLoaderWebView = payInsideAuthorizationGifLoaderWebView;
    this.pleaseWait = pleaseWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayinsideFuellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller is left to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayinsideFuellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not passed to the inflater; inflating unattached makes root the layout's top
    // view, which bind depends on.
    View root = inflater.inflate(R.layout.activity_payinside_fuelling, parent, false);
    // A true attachToRoot with a null parent throws NullPointerException on the next line.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayinsideFuellingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checks run in declaration order; a layout lacking both header_text and please_wait reports
      // header_text, since the first failed check ends the search.
      id = R.id.generate_qrcode_lyt;
      RelativeLayout generateQrcodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (generateQrcodeLyt == null) {
        break missingId;
      }

      id = R.id.header_text;
      MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.pay_inside_authorization_gif_loader_web_view;
      // The lookup's generic return type is inferred from this declaration, so a view with this id
      // but of a different class would throw ClassCastException here rather than reach the
      // missing-view error.
      GifImageView payInsideAuthorizationGifLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (payInsideAuthorizationGifLoaderWebView == null) {
        break missingId;
      }

      id = R.id.please_wait;
      MplTextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWait == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class throws ClassCastException here after
      // all four children were found.
      return new ActivityPayinsideFuellingBinding((RelativeLayout) rootView, generateQrcodeLyt,
          headerText, payInsideAuthorizationGifLoaderWebView, pleaseWait);
    }
    // The missing id is turned into its full resource name, so the NullPointerException below
    // carries a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
