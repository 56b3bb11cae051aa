/*
 * Gives typed access to the views of the fragment_mpl_more_menu_new layout. Inflating produces a
 * root view, and bind then looks up four required children by ID and stores them in final fields.
 * If any child is absent, bind throws NullPointerException naming its resource instead of
 * returning a binding. The root is expected to be a FrameLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class FragmentMplMoreMenuNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView extraMenuListView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout menuContainerLayout;

  @NonNull
  public final LinearLayout navigationViewGroup;

  private FragmentMplMoreMenuNewBinding(@NonNull FrameLayout rootView,
      @NonNull ListView extraMenuListView, @NonNull ImageView headerImage,
      @NonNull FrameLayout menuContainerLayout, @NonNull LinearLayout navigationViewGroup) {
    this.rootView = rootView;
    this.extraMenuListView = extraMenuListView;
    this.headerImage = headerImage;
    this.menuContainerLayout = menuContainerLayout;
    this.navigationViewGroup = navigationViewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMplMoreMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is added to with addView after
   * inflation.
   */
  @NonNull
  public static FragmentMplMoreMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, so bind searches
    // the correct tree. Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_mpl_more_menu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMplMoreMenuNewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id naming the missing view. Because the
    // lookups run in sequence, only the first missing ID is ever reported.
    missingId: {
      id = R.id.extra_menu_list_view;
      ListView extraMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (extraMenuListView == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.menuContainerLayout;
      FrameLayout menuContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view_group;
      LinearLayout navigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewGroup == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentMplMoreMenuNewBinding((FrameLayout) rootView, extraMenuListView, headerImage,
          menuContainerLayout, navigationViewGroup);
    }
    // getResourceName gives the package:type/entry form of the failed ID, for example ending in
    // id/header_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
