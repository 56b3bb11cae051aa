/*
 * Binds a layout whose whole tree is a single MplTextView. bind performs no child lookups: it
 * casts the root and stores it as both rootView and txtSectionTitle, so both refer to one view.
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

public final class ListLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final MplTextView rootView;

  @NonNull
  public final MplTextView txtSectionTitle;

  private ListLayoutTitleBinding(@NonNull MplTextView rootView,
      @NonNull MplTextView txtSectionTitle) {
    this.rootView = rootView;
    this.txtSectionTitle = txtSectionTitle;
  }

  @Override
  @NonNull
  public MplTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before
    // either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails with ClassCastException. No missing-id message exists,
    // because nothing is looked up by id.
    MplTextView txtSectionTitle = (MplTextView) rootView;

    return new ListLayoutTitleBinding((MplTextView) rootView, txtSectionTitle);
  }
}
