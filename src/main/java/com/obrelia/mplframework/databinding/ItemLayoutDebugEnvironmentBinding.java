/*
 * Binds the item_layout_debug_environment layout, a ConstraintLayout root holding a Spinner and a
 * text view, to final typed fields. Inflating goes through bind, which resolves the Spinner first
 * and then the text view by ID among the root's descendants. Any absent child stops construction
 * with a NullPointerException naming that ID, so a returned binding always has all three
 * references set.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ItemLayoutDebugEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spEnvironment;

  @NonNull
  public final MplTextView tvEnvironment;

  @NonNull
  public static ItemLayoutDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_debug_environment, parent, false);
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

  private ItemLayoutDebugEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spEnvironment, @NonNull MplTextView tvEnvironment) {
    this.rootView = rootView;
    this.spEnvironment = spEnvironment;
    this.tvEnvironment = tvEnvironment;
  }

  @NonNull
  public static ItemLayoutDebugEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so if both children are missing
    // only spEnvironment is reported.
    missingId: {
      id = R.id.spEnvironment;
      Spinner spEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (spEnvironment == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      MplTextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      return new ItemLayoutDebugEnvironmentBinding((ConstraintLayout) rootView, spEnvironment,
          tvEnvironment);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/tvEnvironment, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
