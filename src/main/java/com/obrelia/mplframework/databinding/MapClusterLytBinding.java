/*
 * Binds the single-view map_cluster_lyt layout, a FrameLayout root with one TextView under
 * cluster_items_count_txt. bind performs one id lookup, throws a NullPointerException naming the
 * id if it is absent, and otherwise casts the root and builds the binding. inflate creates the
 * tree first and then calls bind.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class MapClusterLytBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterItemsCountTxt;

  private MapClusterLytBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clusterItemsCountTxt) {
    this.rootView = rootView;
    this.clusterItemsCountTxt = clusterItemsCountTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapClusterLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapClusterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_cluster_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapClusterLytBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed, and the missing-id report is raised
    // inline.
    int id = R.id.cluster_items_count_txt;
    TextView clusterItemsCountTxt = ViewBindings.findChildViewById(rootView, id);
    if (clusterItemsCountTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout. Any other root type throws
    // ClassCastException.
    return new MapClusterLytBinding((FrameLayout) rootView, clusterItemsCountTxt);
  }
}
