/*
 * Binds a layout that is a single MplButton with no children, so the root view is the only
 * reference the binding holds.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;

public final class CustomGlobalButtonBinding implements ViewBinding {
  @NonNull
  private final MplButton rootView;

  private CustomGlobalButtonBinding(@NonNull MplButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MplButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGlobalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGlobalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated unattached so the button itself is returned. addView then attaches it
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_global_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGlobalButtonBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected explicitly, and a
    // root of any other type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomGlobalButtonBinding((MplButton) rootView);
  }
}
