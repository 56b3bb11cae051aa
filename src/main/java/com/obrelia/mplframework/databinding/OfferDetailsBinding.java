/*
 * Binds the offer_details layout, whose LinearLayout root must contain a WebView with id load_url;
 * that WebView is the only child exposed. inflate builds the layout and delegates to bind, which
 * throws rather than return an instance that lacks the WebView.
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

public final class OfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loadUrl;

  private OfferDetailsBinding(@NonNull LinearLayout rootView, @NonNull WebView loadUrl) {
    this.rootView = rootView;
    this.loadUrl = loadUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsBinding bind(@NonNull View rootView) {
    // If the WebView lookup fails, break leaves id at R.id.load_url, which is the only id this
    // method can report.
    int id;
    missingId: {
      id = R.id.load_url;
      WebView loadUrl = ViewBindings.findChildViewById(rootView, id);
      if (loadUrl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OfferDetailsBinding((LinearLayout) rootView, loadUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
