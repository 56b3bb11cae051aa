/*
 * Gives typed access to the views of the fragment_mpl_more_menu layout. Either inflate overload
 * creates the view tree and passes its root to bind, which looks up five child views by ID. bind
 * returns a binding whose final fields point at those views, or throws NullPointerException naming
 * the first ID it could not find. The root must be a FrameLayout, which is checked by a cast only
 * after all the lookups have succeeded.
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

public final class FragmentMplMoreMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView extraMenuListView;

  /**
   * This is a child found by ID, so it is a separate FrameLayout from the root returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout flMoreMenu;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout menuContainerLayout;

  @NonNull
  public final LinearLayout navigationViewGroup;

  private FragmentMplMoreMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ListView extraMenuListView, @NonNull FrameLayout flMoreMenu,
      @NonNull ImageView headerImage, @NonNull FrameLayout menuContainerLayout,
      @NonNull LinearLayout navigationViewGroup) {
    this.rootView = rootView;
    this.extraMenuListView = extraMenuListView;
    this.flMoreMenu = flMoreMenu;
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
  public static FragmentMplMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMplMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, which is
    // what bind must receive. parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_mpl_more_menu, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMplMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first null breaks out with id still set, so only the
    // earliest missing view is reported, and later ones are never checked.
    missingId: {
      id = R.id.extra_menu_list_view;
      ListView extraMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (extraMenuListView == null) {
        break missingId;
      }

      id = R.id.fl_more_menu;
      FrameLayout flMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMoreMenu == null) {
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

      // The root is cast only here, so a root that is not a FrameLayout passes every lookup and
      // then fails with ClassCastException.
      return new FragmentMplMoreMenuBinding((FrameLayout) rootView, extraMenuListView, flMoreMenu,
          headerImage, menuContainerLayout, navigationViewGroup);
    }
    // Turns the failed resource ID into its full name, for example a message ending in
    // id/fl_more_menu when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
