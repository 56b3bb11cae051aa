/*
 * Gives typed access to the views of the activity_terms_and_conditions layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the included header and
 * the WebView by id. If either is absent, it throws a NullPointerException that names the id.
 * Otherwise it keeps both in final fields next to the LinearLayout root.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final WebView termsConditionWebview;

  private ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull WebView termsConditionWebview) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.termsConditionWebview = termsConditionWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, instead of the parent. The parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.terms_condition_webview;
      WebView termsConditionWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionWebview == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, binding_headerLyt,
          termsConditionWebview);
    }
    // id still holds the last id tried, so the message names the view that was missing, in a form
    // like package:id/terms_condition_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
