/*
 * Gives typed access to the web view screen's layout: a WebView plus a custom header with a close
 * image and a title text. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each of the four children by id, stops at the first one that is absent, and builds the
 * instance only when all are found. The root must be a LinearLayout, because bind casts it.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplAppleWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView inAppWebview;

  @NonNull
  public final ImageView webViewCloseBtn;

  @NonNull
  public final RelativeLayout webViewCustomHeaderLyt;

  @NonNull
  public final MplTextView webViewHeaderTxt;

  /**
   * Private, so every instance passes through bind's checks; the constructor itself stores the
   * references without checking them.
   */
  private ActivityMplAppleWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView inAppWebview, @NonNull ImageView webViewCloseBtn,
      @NonNull RelativeLayout webViewCustomHeaderLyt, @NonNull MplTextView webViewHeaderTxt) {
    this.rootView = rootView;
    this.inAppWebview = inAppWebview;
    this.webViewCloseBtn = webViewCloseBtn;
    this.webViewCustomHeaderLyt = webViewCustomHeaderLyt;
    this.webViewHeaderTxt = webViewHeaderTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplAppleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplAppleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false leaves attaching to the addView below,
    // which runs only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mpl_apple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplAppleWebViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path reports the right id.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent the exception names the
      // earliest; for example, in_app_webview is reported before webView_close_btn.
      id = R.id.in_app_webview;
      WebView inAppWebview = ViewBindings.findChildViewById(rootView, id);
      if (inAppWebview == null) {
        break missingId;
      }

      id = R.id.webView_close_btn;
      ImageView webViewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (webViewCloseBtn == null) {
        break missingId;
      }

      id = R.id.web_view_custom_header_lyt;
      RelativeLayout webViewCustomHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (webViewCustomHeaderLyt == null) {
        break missingId;
      }

      id = R.id.webView_header_txt;
      MplTextView webViewHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (webViewHeaderTxt == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityMplAppleWebViewBinding((LinearLayout) rootView, inAppWebview,
          webViewCloseBtn, webViewCustomHeaderLyt, webViewHeaderTxt);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message,
    // which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
