/*
 * Binds the tutorial_four_lyt layout, which has the same title, subtitle, background image and
 * background layout IDs as the animated variant but no mobile image. inflate inflates the layout
 * and hands the root to bind. bind resolves the four children by ID and only then builds the
 * binding. A missing child ends binding with a NullPointerException naming the first absent ID.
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

public final class TutorialFourLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialPageFourBg;

  @NonNull
  public final RelativeLayout tutorialPageFourBgLyt;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  private TutorialFourLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tutorialPageFourBg, @NonNull RelativeLayout tutorialPageFourBgLyt,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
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
  public static TutorialFourLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and no parent-derived
    // layout parameters; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFourLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_four_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFourLytBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it identifies the missing view for the exception
    // message.
    int id;
    missingId: {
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

      // The root is cast only after the four children are found, so a root that is not a
      // RelativeLayout but has all of them fails here with ClassCastException.
      return new TutorialFourLytBinding((RelativeLayout) rootView, tutorialPageFourBg,
          tutorialPageFourBgLyt, tutorialPageSubTitle, tutorialPageTitle);
    }
    // For example, if tutorial_page_four_bg_lyt is absent, the second lookup breaks, id still
    // holds R.id.tutorial_page_four_bg_lyt, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
