/*
 * Binds the tutorial_four_animation_lyt layout: a RelativeLayout root with a background image, its
 * enclosing layout, a mobile image, a title and a subtitle. inflate inflates the layout and
 * delegates to bind. bind finds each of the five children by ID and passes them to the private
 * constructor, which stores them in final public fields. bind returns a binding only when all five
 * children are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing ID, with lookups made in the order the fields are declared.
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

public final class TutorialFourAnimationLytBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, kept so getRoot returns exactly that object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialFourMobileIv;

  @NonNull
  public final ImageView tutorialPageFourBg;

  @NonNull
  public final RelativeLayout tutorialPageFourBgLyt;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  private TutorialFourAnimationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tutorialFourMobileIv, @NonNull ImageView tutorialPageFourBg,
      @NonNull RelativeLayout tutorialPageFourBgLyt, @NonNull MplTextView tutorialPageSubTitle,
      @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
    this.tutorialFourMobileIv = tutorialFourMobileIv;
    this.tutorialPageFourBg = tutorialPageFourBg;
    this.tutorialPageFourBgLyt = tutorialPageFourBgLyt;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageTitle = tutorialPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFourAnimationLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFourAnimationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded as false so inflation never adds the view itself; the branch
    // below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_four_animation_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFourAnimationLytBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so a break leaves the ID of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.tutorial_four_mobile_iv;
      // The generic result is cast on assignment; a view of another type with this ID throws
      // ClassCastException instead of reaching the missing-ID message.
      ImageView tutorialFourMobileIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFourMobileIv == null) {
        break missingId;
      }

      id = R.id.tutorial_page_four_bg;
      ImageView tutorialPageFourBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageFourBg == null) {
        break missingId;
      }

      id = R.id.tutorial_page_four_bg_lyt;
      RelativeLayout tutorialPageFourBgLyt = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageFourBgLyt == null) {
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

      // The root cast comes after all child checks, so a non-RelativeLayout root with every child
      // present fails here with ClassCastException.
      return new TutorialFourAnimationLytBinding((RelativeLayout) rootView, tutorialFourMobileIv,
          tutorialPageFourBg, tutorialPageFourBgLyt, tutorialPageSubTitle, tutorialPageTitle);
    }
    // For example, if tutorial_page_sub_title is missing, three lookups succeed, the fourth
    // breaks, and the exception names tutorial_page_sub_title; tutorial_page_title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
