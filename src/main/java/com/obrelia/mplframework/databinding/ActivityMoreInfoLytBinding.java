/*
 * Binds the activity_more_info_lyt layout: a ConstraintLayout root with a nested header layout and
 * a NestedScrollView. inflate builds the tree and passes its root to bind. bind finds header_lyt
 * and wraps it in its own HeaderLytBinding, then finds mScrollView, and constructs this object
 * only when both are present.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityMoreInfoLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view with id header_lyt, not that view itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final NestedScrollView mScrollView;

  private ActivityMoreInfoLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull NestedScrollView mScrollView) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInfoLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInfoLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; attachment, when
    // requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_info_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInfoLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The nested layout is wrapped right after it is found and before mScrollView is checked, so
      // the header binding is built even when this layout later turns out to lack mScrollView.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ActivityMoreInfoLytBinding((ConstraintLayout) rootView, binding_headerLyt,
          mScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
