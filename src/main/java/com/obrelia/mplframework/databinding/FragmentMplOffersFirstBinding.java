/*
 * Binds the fragment_mpl_offers_first layout, whose FrameLayout root must contain a WebView with
 * id offers1_webview, and exposes that WebView as offers1Webview. Both inflate overloads inflate
 * the layout and hand it to bind, which throws if the WebView is absent.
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

public final class FragmentMplOffersFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView offers1Webview;

  private FragmentMplOffersFirstBinding(@NonNull FrameLayout rootView,
      @NonNull WebView offers1Webview) {
    this.rootView = rootView;
    this.offers1Webview = offers1Webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMplOffersFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMplOffersFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that LayoutParams can be made for the root; attaching, if asked
    // for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mpl_offers_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMplOffersFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one view is looked up, so a break always means offers1_webview was not found among the
    // root's descendants.
    missingId: {
      id = R.id.offers1_webview;
      WebView offers1Webview = ViewBindings.findChildViewById(rootView, id);
      if (offers1Webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentMplOffersFirstBinding((FrameLayout) rootView, offers1Webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
