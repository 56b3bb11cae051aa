/*
 * Binds the in_app_web_view_lyt layout: a RelativeLayout root holding a WebView and a header that
 * is itself wrapped in its own binding class. inflate creates the tree and calls bind. bind first
 * finds the header view and converts it with HeaderLytBinding.bind, then finds the WebView. If
 * either view is missing, it throws and names that view's id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class InAppWebViewLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object rather than a View. Its own fields reach into the header subtree found
   * under header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final WebView termsConditionWebview;

  @NonNull
  public static InAppWebViewLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppWebViewLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_app_web_view_lyt, parent, false);
    // A null parent with attachToParent true throws NullPointerException here. Otherwise the root
    // is added to parent after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private InAppWebViewLytBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull WebView termsConditionWebview) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.termsConditionWebview = termsConditionWebview;
  }

  @NonNull
  public static InAppWebViewLytBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_lyt;
      // Typed as plain View because only the nested binding below needs its children.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before the WebView lookup. Any exception thrown by the nested bind leaves this method
      // before terms_condition_webview is searched.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.terms_condition_webview;
      WebView termsConditionWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionWebview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now. A root of another class throws
      // ClassCastException after both lookups have passed.
      return new InAppWebViewLytBinding((RelativeLayout) rootView, binding_headerLyt, termsConditionWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
