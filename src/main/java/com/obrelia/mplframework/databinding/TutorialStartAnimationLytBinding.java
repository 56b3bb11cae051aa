/*
 * Binds the tutorial_start_animation_lyt layout to typed view references. inflate creates the view
 * tree and passes its root to bind, which resolves six required children by ID in a fixed order
 * and passes them with the root to the private constructor. All fields are final and set once. A
 * missing child makes bind throw a NullPointerException naming the first absent ID, so no partial
 * binding is ever returned.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class TutorialStartAnimationLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API on it without a cast.
   */
  @NonNull
  public final View centerPointView;

  @NonNull
  public final ImageView tutorialCarIv;

  @NonNull
  public final ImageView tutorialPageOneBg;

  @NonNull
  public final RelativeLayout tutorialPageOneBgLyt;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  /**
   * Private so instances are built only by bind, which has already confirmed every child exists.
   */
  private TutorialStartAnimationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerPointView, @NonNull ImageView tutorialCarIv,
      @NonNull ImageView tutorialPageOneBg, @NonNull RelativeLayout tutorialPageOneBgLyt,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
    this.centerPointView = centerPointView;
    this.tutorialCarIv = tutorialCarIv;
    this.tutorialPageOneBg = tutorialPageOneBg;
    this.tutorialPageOneBgLyt = tutorialPageOneBgLyt;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageTitle = tutorialPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStartAnimationLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStartAnimationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, and the root is added on the next
    // line; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tutorial_start_animation_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStartAnimationLytBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.center_point_view;
      // findChildViewById searches below the root, one ID at a time; with center_point_view first,
      // if it and tutorial_page_title are both missing, only center_point_view is reported.
      View centerPointView = ViewBindings.findChildViewById(rootView, id);
      if (centerPointView == null) {
        break missingId;
      }

      id = R.id.tutorial_car_iv;
      ImageView tutorialCarIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCarIv == null) {
        break missingId;
      }

      id = R.id.tutorial_page_one_bg;
      ImageView tutorialPageOneBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageOneBg == null) {
        break missingId;
      }

      id = R.id.tutorial_page_one_bg_lyt;
      RelativeLayout tutorialPageOneBgLyt = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageOneBgLyt == null) {
        break missingId;
      }

      id = R.id.tutorial_page_sub_title;
      MplTextView tutorialPageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageSubTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_page_title;
      MplTextView tutorialPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException, after the child checks.
      return new TutorialStartAnimationLytBinding((RelativeLayout) rootView, centerPointView,
          tutorialCarIv, tutorialPageOneBg, tutorialPageOneBgLyt, tutorialPageSubTitle,
          tutorialPageTitle);
    }
    // Each step assigns id before searching, so it still holds the failed lookup's ID, and
    // getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
