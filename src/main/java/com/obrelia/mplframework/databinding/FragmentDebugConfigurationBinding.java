/*
 * Gives typed access to the fragment_debug_configuration layout, whose FrameLayout root must
 * contain a RecyclerView with ID rvDebugConfiguration. The inflate overloads build the tree and
 * pass its root to bind. bind performs that single lookup and either returns a binding or throws a
 * NullPointerException naming the ID's resource.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class FragmentDebugConfigurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDebugConfiguration;

  private FragmentDebugConfigurationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDebugConfiguration) {
    this.rootView = rootView;
    this.rvDebugConfiguration = rvDebugConfiguration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below so that
    // inflate returns the root itself, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugConfigurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.rvDebugConfiguration;
      RecyclerView rvDebugConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (rvDebugConfiguration == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when the list is present.
      return new FragmentDebugConfigurationBinding((FrameLayout) rootView, rvDebugConfiguration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
