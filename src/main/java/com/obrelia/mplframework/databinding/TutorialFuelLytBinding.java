/*
 * Binds the tutorial_fuel_lyt layout to typed view references. inflate creates the view tree and
 * passes its root to bind, which resolves four required children by ID and hands them with the
 * root to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming that ID instead of returning a partial binding.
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

public final class TutorialFuelLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  @NonNull
  public final ImageView tutorialPageTwoBg;

  @NonNull
  public final RelativeLayout tutorialPageTwoBgLyt;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument is
   * a found view.
   */
  private TutorialFuelLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull MplTextView tutorialPageTitle,
      @NonNull ImageView tutorialPageTwoBg, @NonNull RelativeLayout tutorialPageTwoBgLyt) {
    this.rootView = rootView;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageTitle = tutorialPageTitle;
    this.tutorialPageTwoBg = tutorialPageTwoBg;
    this.tutorialPageTwoBgLyt = tutorialPageTwoBgLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFuelLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFuelLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, and the root is added
    // afterwards; a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tutorial_fuel_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFuelLytBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tutorial_page_sub_title;
      // Lookups run in this order and stop at the first miss: if tutorial_page_sub_title and
      // tutorial_page_two_bg_lyt are both missing, the message names only tutorial_page_sub_title.
      MplTextView tutorialPageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageSubTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_page_title;
      MplTextView tutorialPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_page_two_bg;
      ImageView tutorialPageTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTwoBg == null) {
        break missingId;
      }

      id = R.id.tutorial_page_two_bg_lyt;
      RelativeLayout tutorialPageTwoBgLyt = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTwoBgLyt == null) {
        break missingId;
      }

      // Runs only after all four children are found; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new TutorialFuelLytBinding((RelativeLayout) rootView, tutorialPageSubTitle,
          tutorialPageTitle, tutorialPageTwoBg, tutorialPageTwoBgLyt);
    }
    // id is left at the failed lookup's value because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
