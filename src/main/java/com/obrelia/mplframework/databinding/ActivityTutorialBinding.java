/*
 * Gathers the views of the tutorial screen layout into final, typed fields so callers reach them
 * without repeated lookups. The inflate methods build the view tree from the layout resource,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required child
 * by id and either returns a fully populated instance or throws, naming the first id it could not
 * find. The header is an included layout, so it is held as its own HeaderLytBinding rather than as
 * a plain view. Fields never change after construction, and the layout root must be a
 * RelativeLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplViewPager;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton doneBtn;

  /**
   * Holds a binding built from the view found under header_lyt, not that view itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplButton nextBtn;

  @NonNull
  public final ImageView stationIv;

  @NonNull
  public final RelativeLayout tutorialButtonLayout;

  @NonNull
  public final ImageView tutorialLinesIv;

  @NonNull
  public final ImageView tutorialLogo;

  @NonNull
  public final LinearLayout tutorialPageCircles;

  @NonNull
  public final ImageView tutorialPageOneBg;

  @NonNull
  public final ImageView tutorialPumpIv;

  @NonNull
  public final RelativeLayout tutorialSecondPage;

  @NonNull
  public final MplViewPager tutorialViewPager;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityTutorialBinding(@NonNull RelativeLayout rootView, @NonNull MplButton doneBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplButton nextBtn,
      @NonNull ImageView stationIv, @NonNull RelativeLayout tutorialButtonLayout,
      @NonNull ImageView tutorialLinesIv, @NonNull ImageView tutorialLogo,
      @NonNull LinearLayout tutorialPageCircles, @NonNull ImageView tutorialPageOneBg,
      @NonNull ImageView tutorialPumpIv, @NonNull RelativeLayout tutorialSecondPage,
      @NonNull MplViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.headerLyt = headerLyt;
    this.nextBtn = nextBtn;
    this.stationIv = stationIv;
    this.tutorialButtonLayout = tutorialButtonLayout;
    this.tutorialLinesIv = tutorialLinesIv;
    this.tutorialLogo = tutorialLogo;
    this.tutorialPageCircles = tutorialPageCircles;
    this.tutorialPageOneBg = tutorialPageOneBg;
    this.tutorialPumpIv = tutorialPumpIv;
    this.tutorialSecondPage = tutorialSecondPage;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater uses the parent only for layout params and returns the
    // layout's own root; with true it would return the parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the lookup
    // that just failed.
    missingId: {
      id = R.id.done_btn;
      MplButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs as soon as the header view is found, before the remaining lookups, so any exception
      // HeaderLytBinding.bind throws propagates before later views are checked.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.next_btn;
      MplButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.station_iv;
      ImageView stationIv = ViewBindings.findChildViewById(rootView, id);
      if (stationIv == null) {
        break missingId;
      }

      id = R.id.tutorial_button_layout;
      RelativeLayout tutorialButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButtonLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_lines_iv;
      ImageView tutorialLinesIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLinesIv == null) {
        break missingId;
      }

      id = R.id.tutorial_logo;
      ImageView tutorialLogo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLogo == null) {
        break missingId;
      }

      id = R.id.tutorial_page_circles;
      LinearLayout tutorialPageCircles = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageCircles == null) {
        break missingId;
      }

      id = R.id.tutorial_page_one_bg;
      ImageView tutorialPageOneBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageOneBg == null) {
        break missingId;
      }

      id = R.id.tutorial_pump_iv;
      ImageView tutorialPumpIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPumpIv == null) {
        break missingId;
      }

      id = R.id.tutorial_second_page;
      RelativeLayout tutorialSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSecondPage == null) {
        break missingId;
      }

      id = R.id.tutorial_view_pager;
      MplViewPager tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ActivityTutorialBinding((RelativeLayout) rootView, doneBtn, binding_headerLyt,
          nextBtn, stationIv, tutorialButtonLayout, tutorialLinesIv, tutorialLogo,
          tutorialPageCircles, tutorialPageOneBg, tutorialPumpIv, tutorialSecondPage,
          tutorialViewPager);
    }
    // For example, if done_btn is found but header_lyt is absent, id equals R.id.header_lyt, and
    // the message ends with the resource name in package:id/header_lyt form; a later missing view
    // is never reported in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
