/*
 * Binds the item_layout_debug_site layout, whose root is itself the single text view, so no child
 * lookup is needed. bind checks the root for null, casts it, and stores it twice, once as rootView
 * and once as tvDebugSiteName, so both refer to the same object.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ItemLayoutDebugSiteBinding implements ViewBinding {
  @NonNull
  private final MplTextView rootView;

  @NonNull
  public final MplTextView tvDebugSiteName;

  @NonNull
  public static ItemLayoutDebugSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDebugSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_debug_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MplTextView getRoot() {
    return rootView;
  }

  private ItemLayoutDebugSiteBinding(@NonNull MplTextView rootView,
      @NonNull MplTextView tvDebugSiteName) {
    this.rootView = rootView;
    this.tvDebugSiteName = tvDebugSiteName;
  }

  @NonNull
  public static ItemLayoutDebugSiteBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup would otherwise fail on a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is some other view type; nothing
    // here reports a missing ID.
    MplTextView tvDebugSiteName = (MplTextView) rootView;

    return new ItemLayoutDebugSiteBinding((MplTextView) rootView, tvDebugSiteName);
  }
}
