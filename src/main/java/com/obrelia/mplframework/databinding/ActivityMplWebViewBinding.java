/*
 * Wraps one inflated layout whose root is a LinearLayout and holds typed references to a WebView,
 * a close image, a header RelativeLayout and a header text view. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view tree to bind. Both routes end in
 * bind, which looks up each child by id and builds the binding only when all four are present;
 * otherwise it throws, naming the first id it could not find.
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

public final class ActivityMplWebViewBinding implements ViewBinding {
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null.
   */
  private ActivityMplWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView inAppWebview,
      @NonNull ImageView webViewCloseBtn, @NonNull RelativeLayout webViewCustomHeaderLyt,
      @NonNull MplTextView webViewHeaderTxt) {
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
  public static ActivityMplWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpl_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When a lookup fails, id still holds that view's id at the break. With the WebView present
    // but the close button missing, the exception names the close button's id.
    missingId: {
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

      // The cast requires the given root to be a LinearLayout; any other view type fails here with
      // a ClassCastException, but only after all four lookups have succeeded.
      return new ActivityMplWebViewBinding((LinearLayout) rootView, inAppWebview, webViewCloseBtn,
          webViewCustomHeaderLyt, webViewHeaderTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
