/*
 * Binds the views of the activity_filter_by_lyt layout, whose root is a FrameLayout, into typed
 * fields. inflate turns the layout resource into views and calls bind. bind resolves eight
 * required children in a fixed order, wraps the header view in a HeaderLytBinding, and throws a
 * NullPointerException naming the first ID it cannot find. It returns a binding only once every
 * child has been found.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityFilterByLytBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MplButton clearBtn;

  /**
   * Nested binding for the included header, created in bind from the view with ID header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final MplButton servFacApplyFilterBtn;

  @NonNull
  public final RecyclerView servFacFilterByList;

  @NonNull
  public final MplTextView servFacFilterTv;

  private ActivityFilterByLytBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MplButton clearBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull NestedScrollView mScrollView,
      @NonNull ConstraintLayout middleLayout, @NonNull MplButton servFacApplyFilterBtn,
      @NonNull RecyclerView servFacFilterByList, @NonNull MplTextView servFacFilterTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clearBtn = clearBtn;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.middleLayout = middleLayout;
    this.servFacApplyFilterBtn = servFacApplyFilterBtn;
    this.servFacFilterByList = servFacFilterByList;
    this.servFacFilterTv = servFacFilterTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterByLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterByLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because inflate with true would return the parent, while
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_filter_by_lyt, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterByLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // This is the first of eight lookups. Each one reassigns id before searching, so the ID
      // reported after a break is always the one just missed.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      MplButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Any exception from HeaderLytBinding.bind leaves here, before mScrollView and the later
      // views are searched.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.serv_fac_apply_filter_btn;
      MplButton servFacApplyFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (servFacApplyFilterBtn == null) {
        break missingId;
      }

      id = R.id.serv_fac_filter_by_list;
      // Declared as RecyclerView, so the view found under this ID must be one; another class makes
      // the implicit cast throw ClassCastException.
      RecyclerView servFacFilterByList = ViewBindings.findChildViewById(rootView, id);
      if (servFacFilterByList == null) {
        break missingId;
      }

      id = R.id.serv_fac_filter_tv;
      MplTextView servFacFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (servFacFilterTv == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires the layout's root to be that class.
      return new ActivityFilterByLytBinding((FrameLayout) rootView, bottomLayout, clearBtn,
          binding_headerLyt, mScrollView, middleLayout, servFacApplyFilterBtn, servFacFilterByList,
          servFacFilterTv);
    }
    // Only reached via break. The message carries the full resource name, for example one ending
    // in id/clear_btn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
