/*
 * Binds the option_recyclerview_item layout, whose ConstraintLayout root holds a single text view,
 * text_option, into one object. inflate builds the tree and passes it to bind, and bind looks up
 * that one child and either returns the binding or throws.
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

public final class OptionRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView textOption;

  private OptionRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; parent only lends layout params,
    // attaching is left to the check below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.option_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // With a single lookup the exception can only ever name text_option; the cast below requires a
    // ConstraintLayout root, or it throws a ClassCastException.
    missingId: {
      id = R.id.text_option;
      MplTextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      return new OptionRecyclerviewItemBinding((ConstraintLayout) rootView, textOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
