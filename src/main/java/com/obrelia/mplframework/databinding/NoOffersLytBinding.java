/*
 * Binds the two required children of a RelativeLayout-rooted layout, an image and a text view,
 * into final fields. It uses the same inflate-then-bind path as the larger bindings: inflation
 * never attaches directly, bind finds each id under the root, and the first missing id raises
 * NullPointerException with its resource name.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class NoOffersLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MplTextView noOffersTextView;

  private NoOffersLytBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull MplTextView noOffersTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noOffersTextView = noOffersTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOffersLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOffersLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_offers_lyt, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOffersLytBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // If imageView is absent, no_offers_textView is never looked up and the message ends in
      // id/imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_offers_textView;
      MplTextView noOffersTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOffersTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
      return new NoOffersLytBinding((RelativeLayout) rootView, imageView, noOffersTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
