/*
 * Binds the tutorial_end_lyt layout. inflate builds the view tree, and bind collects its title,
 * subtitle, inner layout and pump image by ID, keeping them in final fields alongside the
 * RelativeLayout root. bind checks the four IDs in a fixed order and throws a NullPointerException
 * naming the first one that is missing. As a result, a returned binding always has every field
 * set.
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

public final class TutorialEndLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final RelativeLayout tutorialPageThreeLyt;

  @NonNull
  public final ImageView tutorialPageThreePumpIv;

  @NonNull
  public final MplTextView tutorialPageTitle;

  private TutorialEndLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull RelativeLayout tutorialPageThreeLyt,
      @NonNull ImageView tutorialPageThreePumpIv, @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageThreeLyt = tutorialPageThreeLyt;
    this.tutorialPageThreePumpIv = tutorialPageThreePumpIv;
    this.tutorialPageTitle = tutorialPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEndLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEndLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_end_lyt, parent, false);
    // The view is added by hand after inflating with attach set to false; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEndLytBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tutorial_page_sub_title;
      MplTextView tutorialPageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageSubTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_lyt;
      RelativeLayout tutorialPageThreeLyt = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeLyt == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_pump_iv;
      ImageView tutorialPageThreePumpIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreePumpIv == null) {
        break missingId;
      }

      id = R.id.tutorial_page_title;
      MplTextView tutorialPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a RelativeLayout but
      // has every child fails here with ClassCastException.
      return new TutorialEndLytBinding((RelativeLayout) rootView, tutorialPageSubTitle,
          tutorialPageThreeLyt, tutorialPageThreePumpIv, tutorialPageTitle);
    }
    // For example, with tutorial_page_three_lyt absent, the second lookup breaks, id holds
    // R.id.tutorial_page_three_lyt, and getResourceName turns it into the readable name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
