/*
 * Binds the activity_trump_login layout, a FrameLayout root holding a header text view and a
 * WebView, to typed final fields. Either inflate overload creates the tree and passes its root to
 * bind. bind finds both children by id and returns the binding. If either is missing, it throws a
 * NullPointerException that names the id it could not find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityTrumpLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MplTextView headerLeftTxt;

  @NonNull
  public final WebView trumfLoginWebview;

  private ActivityTrumpLoginBinding(@NonNull FrameLayout rootView,
      @NonNull MplTextView headerLeftTxt, @NonNull WebView trumfLoginWebview) {
    this.rootView = rootView;
    this.headerLeftTxt = headerLeftTxt;
    this.trumfLoginWebview = trumfLoginWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrumpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrumpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind while the parent
    // still provides layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trump_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrumpLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves it at the missing child. If header_left_txt
    // is absent, the WebView is never searched.
    missingId: {
      id = R.id.header_left_txt;
      MplTextView headerLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftTxt == null) {
        break missingId;
      }

      id = R.id.trumf_login_webview;
      WebView trumfLoginWebview = ViewBindings.findChildViewById(rootView, id);
      if (trumfLoginWebview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityTrumpLoginBinding((FrameLayout) rootView, headerLeftTxt,
          trumfLoginWebview);
    }
    // getResourceName converts id into a name like package:id/trumf_login_webview for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
