/*
 * Exposes the four required children of the activity_bene_thank_you_screen layout, under a
 * LinearLayout root, as typed fields. inflate creates the tree and forwards it to bind. bind looks
 * up each child in order and binds the header through HeaderLytBinding. It builds the instance
 * only when nothing is missing and throws otherwise.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityBeneThankYouScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout slot held as a plain container; this class only exposes it and puts nothing into
   * it.
   */
  @NonNull
  public final FrameLayout detailsFragment;

  @NonNull
  public final ImageView firstfuelIcon;

  /**
   * Typed access to the header's children, built from the header_lyt view.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final WebView thankyouWebView;

  /**
   * bind is its sole caller and has already ensured each argument is non-null.
   */
  private ActivityBeneThankYouScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailsFragment, @NonNull ImageView firstfuelIcon,
      @NonNull HeaderLytBinding headerLyt, @NonNull WebView thankyouWebView) {
    this.rootView = rootView;
    this.detailsFragment = detailsFragment;
    this.firstfuelIcon = firstfuelIcon;
    this.headerLyt = headerLyt;
    this.thankyouWebView = thankyouWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneThankYouScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneThankYouScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; a true attachToParent instead triggers addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bene_thank_you_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneThankYouScreenBinding bind(@NonNull View rootView) {
    // Refreshed before every lookup so a failed lookup leaves the missing view's ID here.
    int id;
    missingId: {
      id = R.id.details_fragment;
      FrameLayout detailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailsFragment == null) {
        break missingId;
      }

      id = R.id.firstfuel_icon;
      ImageView firstfuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstfuelIcon == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // The ID's mixed case matches the resource name exactly as declared, so the lookup depends
      // on that spelling.
      id = R.id.thankyou_webView;
      WebView thankyouWebView = ViewBindings.findChildViewById(rootView, id);
      if (thankyouWebView == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; any other root class fails this cast.
      return new ActivityBeneThankYouScreenBinding((LinearLayout) rootView, detailsFragment,
          firstfuelIcon, binding_headerLyt, thankyouWebView);
    }
    // If, say, firstfuel_icon is absent, id is R.id.firstfuel_icon and the message names it; later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
