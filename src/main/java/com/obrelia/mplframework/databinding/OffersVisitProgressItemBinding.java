/*
 * Exposes the views of a single visit progress item: a LinearLayout holding a tick mark image, an
 * icon frame and two text views. inflate creates the tree from the offers_visit_progress_item
 * layout and passes it to bind. bind looks up the four children in order and throws, naming the
 * first one not found. A returned binding therefore holds non-null references to all four.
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

public final class OffersVisitProgressItemBinding implements ViewBinding {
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

  private OffersVisitProgressItemBinding(@NonNull LinearLayout rootView,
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
  public static OffersVisitProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersVisitProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; when attachToParent is true the root is added here, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.offers_visit_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersVisitProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned before each lookup, so breaking out leaves id on the missing view. With
    // only visitProgressText absent, three lookups pass and id ends as R.id.visitProgressText.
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

      // Casting to LinearLayout throws ClassCastException if bind was given a different root type.
      return new OffersVisitProgressItemBinding((LinearLayout) rootView, tickMarkImageView,
          visitProgressIconLayout, visitProgressInnerText, visitProgressText);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
