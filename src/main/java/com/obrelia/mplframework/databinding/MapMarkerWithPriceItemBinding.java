/*
 * Gives typed access to the priced map marker layout: a FrameLayout root holding currency, price
 * and price suffix labels. The inflate overloads build the tree and hand it to bind. bind looks up
 * the three labels in order and throws a NullPointerException naming the first missing ID. The
 * root itself needs no lookup, because it is exposed directly as mapMarkerRootView.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class MapMarkerWithPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind sets it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final FrameLayout mapMarkerRootView;

  @NonNull
  public final MplTextView markerCurrencyTV;

  @NonNull
  public final MplTextView markerPriceSuffixTV;

  @NonNull
  public final MplTextView markerPriceTV;

  private MapMarkerWithPriceItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapMarkerRootView, @NonNull MplTextView markerCurrencyTV,
      @NonNull MplTextView markerPriceSuffixTV, @NonNull MplTextView markerPriceTV) {
    this.rootView = rootView;
    this.mapMarkerRootView = mapMarkerRootView;
    this.markerCurrencyTV = markerCurrencyTV;
    this.markerPriceSuffixTV = markerPriceSuffixTV;
    this.markerPriceTV = markerPriceTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerWithPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerWithPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches later through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_marker_with_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerWithPriceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing label could be reported.
      FrameLayout mapMarkerRootView = (FrameLayout) rootView;

      id = R.id.markerCurrencyTV;
      MplTextView markerCurrencyTV = ViewBindings.findChildViewById(rootView, id);
      if (markerCurrencyTV == null) {
        break missingId;
      }

      id = R.id.markerPriceSuffixTV;
      MplTextView markerPriceSuffixTV = ViewBindings.findChildViewById(rootView, id);
      if (markerPriceSuffixTV == null) {
        break missingId;
      }

      id = R.id.markerPriceTV;
      MplTextView markerPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (markerPriceTV == null) {
        break missingId;
      }

      return new MapMarkerWithPriceItemBinding((FrameLayout) rootView, mapMarkerRootView,
          markerCurrencyTV, markerPriceSuffixTV, markerPriceTV);
    }
    // id still holds the ID whose lookup returned null. For example, if the first two labels are
    // found, it holds R.id.markerPriceTV, and getResourceName turns that into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
