/*
 * Binds the tutorial_start_lyt layout to typed view references. inflate builds the tree and hands
 * the root to bind, which resolves four required children by ID and gives them with the root to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming that
 * ID and returns no binding.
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

public final class TutorialStartLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialPageOneBg;

  @NonNull
  public final RelativeLayout tutorialPageOneBgLyt;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final MplTextView tutorialPageTitle;

  /**
   * Private so the only path to an instance is bind, which has already rejected any missing child.
   */
  private TutorialStartLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tutorialPageOneBg, @NonNull RelativeLayout tutorialPageOneBgLyt,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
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
  public static TutorialStartLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStartLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_start_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStartLytBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tutorial_page_one_bg;
      // Lookups go in this order and stop at the first miss: if tutorial_page_one_bg and
      // tutorial_page_title are both missing, the message names only tutorial_page_one_bg.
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

      // Runs only when all four children were found; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new TutorialStartLytBinding((RelativeLayout) rootView, tutorialPageOneBg,
          tutorialPageOneBgLyt, tutorialPageSubTitle, tutorialPageTitle);
    }
    // id holds the ID whose lookup failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
