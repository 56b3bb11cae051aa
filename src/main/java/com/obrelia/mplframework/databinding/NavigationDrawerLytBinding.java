/*
 * Binds the navigation_drawer_lyt layout, whose DrawerLayout root contains a bottom navigation
 * bar, a list view, a frame layout, linear layouts, an image and two views bound by their own
 * binding classes. bind looks up each required child by id in a fixed order and wraps the views
 * under app_assistant_container and toolbar in those classes. It throws a NullPointerException
 * naming the first id not found. Both inflate overloads delegate to bind, so every way of creating
 * an instance runs the same checks.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationDrawerLytBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding over the view found at app_assistant_container rather than the view itself;
   * toolbar below works the same way with HeaderLytBinding.
   */
  @NonNull
  public final AppAssistantBadgeBinding appAssistantContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout containerToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same DrawerLayout as the private root returned by getRoot, since bind fills both from one
   * cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout navigationViewGroup;

  @NonNull
  public final HeaderLytBinding toolbar;

  private NavigationDrawerLytBinding(@NonNull DrawerLayout rootView,
      @NonNull AppAssistantBadgeBinding appAssistantContainer,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout containerToolbar,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView headerImage, @NonNull ListView leftDrawer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout navigationViewGroup, @NonNull HeaderLytBinding toolbar) {
    this.rootView = rootView;
    this.appAssistantContainer = appAssistantContainer;
    this.bottomNavigation = bottomNavigation;
    this.containerToolbar = containerToolbar;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.headerImage = headerImage;
    this.leftDrawer = leftDrawer;
    this.llRoot = llRoot;
    this.navigationViewGroup = navigationViewGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the DrawerLayout root is returned; a non-null parent is needed
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.navigation_drawer_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_assistant_container;
      View appAssistantContainer = ViewBindings.findChildViewById(rootView, id);
      if (appAssistantContainer == null) {
        break missingId;
      }
      // Runs right after the container's presence is confirmed, before any remaining id here is
      // checked.
      AppAssistantBadgeBinding binding_appAssistantContainer = AppAssistantBadgeBinding.bind(appAssistantContainer);

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      LinearLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No id lookup: the drawer is the root itself, and this cast throws a ClassCastException for
      // a root of another type before header_image is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.navigation_view_group;
      LinearLayout navigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view under the toolbar id is stored only as a HeaderLytBinding, not as the raw view.
      HeaderLytBinding binding_toolbar = HeaderLytBinding.bind(toolbar);

      return new NavigationDrawerLytBinding((DrawerLayout) rootView, binding_appAssistantContainer,
          bottomNavigation, containerToolbar, contentFrame, drawerLayout, headerImage, leftDrawer,
          llRoot, navigationViewGroup, binding_toolbar);
    }
    // id still holds the value set just before the failed search; for example, a layout without
    // left_drawer reaches here with id equal to R.id.left_drawer, and the message ends with
    // id/left_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
