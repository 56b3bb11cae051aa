/*
 * Wraps the fragment_editpicker layout, whose LinearLayout root has no child views bound, so a
 * binding carries only that root. inflate builds the tree and passes the root to bind, which
 * checks only for null and for the root's type.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrelia.mplframework.R;

public final class FragmentEditpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEditpickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditpickerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentEditpickerBinding((LinearLayout) rootView);
  }
}
