/*
 * Gives typed access to the views of the map marker layout: a RelativeLayout root holding
 * currency, price and price suffix labels, a marker image and a star image. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up the five children in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. The private constructor runs
 * only after every lookup succeeds, so no public field of a binding is ever null.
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

public final class MapMarkerLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView markerCurrencyTV;

  @NonNull
  public final ImageView markerImg;

  @NonNull
  public final MplTextView markerPriceSuffixTV;

  @NonNull
  public final MplTextView markerPriceTV;

  @NonNull
  public final ImageView starImg;

  private MapMarkerLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView markerCurrencyTV, @NonNull ImageView markerImg,
      @NonNull MplTextView markerPriceSuffixTV, @NonNull MplTextView markerPriceTV,
      @NonNull ImageView starImg) {
    this.rootView = rootView;
    this.markerCurrencyTV = markerCurrencyTV;
    this.markerImg = markerImg;
    this.markerPriceSuffixTV = markerPriceSuffixTV;
    this.markerPriceTV = markerPriceTV;
    this.starImg = starImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; attachment is done below by addView. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_marker_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerLytBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception can name exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.markerCurrencyTV;
      MplTextView markerCurrencyTV = ViewBindings.findChildViewById(rootView, id);
      if (markerCurrencyTV == null) {
        break missingId;
      }

      id = R.id.marker_img;
      ImageView markerImg = ViewBindings.findChildViewById(rootView, id);
      if (markerImg == null) {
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

      id = R.id.star_img;
      ImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new MapMarkerLytBinding((RelativeLayout) rootView, markerCurrencyTV, markerImg,
          markerPriceSuffixTV, markerPriceTV, starImg);
    }
    // getResourceName returns the "package:type/entry" form, so a missing marker image gives a
    // message ending in "id/marker_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
