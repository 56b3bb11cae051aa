/*
 * Holds typed references to the two text views of the item_layout_debug_configuration layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, and bind can also be given
 * a root that is already inflated. Each child is looked up by ID and an absent child makes bind
 * throw, so every field of a returned instance is non-null and fixed.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ItemLayoutDebugConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView tvDescription;

  @NonNull
  public final MplTextView tvTitle;

  @NonNull
  public static ItemLayoutDebugConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDebugConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only shapes layout params; attaching
    // happens through addView below, and attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_debug_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLayoutDebugConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView tvDescription, @NonNull MplTextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutDebugConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out past the constructor, and id keeps the last ID tried, so
    // the error names the first missing view in lookup order; a root lacking only tvTitle gives a
    // message ending in id/tvTitle.
    missingId: {
      id = R.id.tvDescription;
      MplTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MplTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new ItemLayoutDebugConfigurationBinding((ConstraintLayout) rootView, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
