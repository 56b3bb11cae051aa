/*
 * Binds the views of the nectar variant of a visit progress item, inflated from the
 * offers_visit_progress_nectar_item layout whose root is a LinearLayout. It resolves four ids: a
 * tick mark image, an icon frame, an inner text and a progress text. bind checks them in order and
 * throws on the first missing one, so code holding a binding can use each field without null
 * checks.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class OffersVisitProgressNectarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tickMarkImageView;

  @NonNull
  public final FrameLayout visitProgressIconLayout;

  @NonNull
  public final MplTextView visitProgressInnerText;

  @NonNull
  public final MplTextView visitProgressText;

  private OffersVisitProgressNectarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tickMarkImageView,
      @NonNull FrameLayout visitProgressIconLayout,
      @NonNull MplTextView visitProgressInnerText,
      @NonNull MplTextView visitProgressText) {
    this.rootView = rootView;
    this.tickMarkImageView = tickMarkImageView;
    this.visitProgressIconLayout = visitProgressIconLayout;
    this.visitProgressInnerText = visitProgressInnerText;
    this.visitProgressText = visitProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersVisitProgressNectarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersVisitProgressNectarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout id is what ties the binding to the nectar layout. The returned root is attached
    // by hand only when requested, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.offers_visit_progress_nectar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersVisitProgressNectarItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with id naming the absent view, so only the first missing view
    // in lookup order is reported.
    missingId: {
      id = R.id.tick_mark_image_view;
      ImageView tickMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickMarkImageView == null) {
        break missingId;
      }

      id = R.id.visitProgressIconLayout;
      FrameLayout visitProgressIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitProgressIconLayout == null) {
        break missingId;
      }

      id = R.id.visitProgressInnerText;
      MplTextView visitProgressInnerText = ViewBindings.findChildViewById(rootView, id);
      if (visitProgressInnerText == null) {
        break missingId;
      }

      id = R.id.visitProgressText;
      MplTextView visitProgressText = ViewBindings.findChildViewById(rootView, id);
      if (visitProgressText == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new OffersVisitProgressNectarItemBinding((LinearLayout) rootView, tickMarkImageView,
          visitProgressIconLayout, visitProgressInnerText, visitProgressText);
    }
    // Uses the resource name of the recorded id, so the message shows the view's identifier rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
