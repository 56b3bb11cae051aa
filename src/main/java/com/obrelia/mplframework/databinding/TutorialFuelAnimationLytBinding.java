/*
 * Binds the tutorial_fuel_animation_lyt layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up six required child views by ID and passes them
 * with the root to the private constructor. Every field is final and set once, so an instance
 * keeps the views it was bound with. A missing child makes bind throw a NullPointerException
 * naming the absent ID, so a caller gets either a complete binding or none.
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

public final class TutorialFuelAnimationLytBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot(); bind casts the root to RelativeLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialLinesIv;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  @NonNull
  public final ImageView tutorialPageTwoBg;

  @NonNull
  public final RelativeLayout tutorialPageTwoBgLyt;

  @NonNull
  public final ImageView tutorialPumpIv;

  /**
   * Private so instances come only from bind, which has already checked that every child reference
   * is non-null.
   */
  private TutorialFuelAnimationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tutorialLinesIv, @NonNull MplTextView tutorialPageSubTitle,
      @NonNull MplTextView tutorialPageTitle, @NonNull ImageView tutorialPageTwoBg,
      @NonNull RelativeLayout tutorialPageTwoBgLyt, @NonNull ImageView tutorialPumpIv) {
    this.rootView = rootView;
    this.tutorialLinesIv = tutorialLinesIv;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageTitle = tutorialPageTitle;
    this.tutorialPageTwoBg = tutorialPageTwoBg;
    this.tutorialPageTwoBgLyt = tutorialPageTwoBgLyt;
    this.tutorialPumpIv = tutorialPumpIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFuelAnimationLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFuelAnimationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it while attaching stays under this method's control; parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.tutorial_fuel_animation_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFuelAnimationLytBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tutorial_lines_iv;
      // findChildViewById searches below the root, and the checks run in a fixed order, so the
      // first absent ID wins: if both tutorial_lines_iv and tutorial_pump_iv are missing, only
      // tutorial_lines_iv is reported.
      ImageView tutorialLinesIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLinesIv == null) {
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

      id = R.id.tutorial_pump_iv;
      ImageView tutorialPumpIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPumpIv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast happens here, after the lookups,
      // so a missing child is reported before a wrong root type.
      return new TutorialFuelAnimationLytBinding((RelativeLayout) rootView, tutorialLinesIv,
          tutorialPageSubTitle, tutorialPageTitle, tutorialPageTwoBg, tutorialPageTwoBgLyt,
          tutorialPumpIv);
    }
    // id still holds the ID of the lookup that failed, and getResourceName expands it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
