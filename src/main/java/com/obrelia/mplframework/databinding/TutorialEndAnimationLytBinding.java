/*
 * Binds the tutorial_end_animation_lyt layout, a RelativeLayout holding wave icons, car, cloud,
 * pump and notification images, a title, a subtitle and a transparent overlay view. inflate builds
 * the view tree and hands its root to bind. bind resolves each child by ID and passes the whole
 * set to the private constructor, which stores them in final public fields. No binding is returned
 * unless all twelve children exist, so callers can use every field without null checks. A missing
 * child raises a NullPointerException that names the first ID not found.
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

public final class TutorialEndAnimationLytBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationWaveIcon1;

  @NonNull
  public final ImageView notificationWaveIcon2;

  @NonNull
  public final ImageView notificationWaveIcon3;

  @NonNull
  public final View transparentView;

  @NonNull
  public final MplTextView tutorialPageSubTitle;

  @NonNull
  public final ImageView tutorialPageThreeCarIv;

  @NonNull
  public final ImageView tutorialPageThreeCarIv1;

  @NonNull
  public final ImageView tutorialPageThreeCloud;

  @NonNull
  public final RelativeLayout tutorialPageThreeLyt;

  @NonNull
  public final ImageView tutorialPageThreeNotificationIv;

  @NonNull
  public final ImageView tutorialPageThreePumpIv;

  @NonNull
  public final MplTextView tutorialPageTitle;

  private TutorialEndAnimationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationWaveIcon1, @NonNull ImageView notificationWaveIcon2,
      @NonNull ImageView notificationWaveIcon3, @NonNull View transparentView,
      @NonNull MplTextView tutorialPageSubTitle, @NonNull ImageView tutorialPageThreeCarIv,
      @NonNull ImageView tutorialPageThreeCarIv1, @NonNull ImageView tutorialPageThreeCloud,
      @NonNull RelativeLayout tutorialPageThreeLyt,
      @NonNull ImageView tutorialPageThreeNotificationIv,
      @NonNull ImageView tutorialPageThreePumpIv, @NonNull MplTextView tutorialPageTitle) {
    this.rootView = rootView;
    this.notificationWaveIcon1 = notificationWaveIcon1;
    this.notificationWaveIcon2 = notificationWaveIcon2;
    this.notificationWaveIcon3 = notificationWaveIcon3;
    this.transparentView = transparentView;
    this.tutorialPageSubTitle = tutorialPageSubTitle;
    this.tutorialPageThreeCarIv = tutorialPageThreeCarIv;
    this.tutorialPageThreeCarIv1 = tutorialPageThreeCarIv1;
    this.tutorialPageThreeCloud = tutorialPageThreeCloud;
    this.tutorialPageThreeLyt = tutorialPageThreeLyt;
    this.tutorialPageThreeNotificationIv = tutorialPageThreeNotificationIv;
    this.tutorialPageThreePumpIv = tutorialPageThreePumpIv;
    this.tutorialPageTitle = tutorialPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout parameters from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static TutorialEndAnimationLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEndAnimationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets it build layout parameters from parent while leaving the
    // actual add to the next step.
    View root = inflater.inflate(R.layout.tutorial_end_animation_lyt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEndAnimationLytBinding bind(@NonNull View rootView) {
    // Twelve lookups run in declaration order, each storing its ID here first. The first null
    // breaks out of the labelled block with id still pointing at the absent view.
    int id;
    missingId: {
      id = R.id.notification_wave_icon1;
      ImageView notificationWaveIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationWaveIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_wave_icon2;
      ImageView notificationWaveIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationWaveIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_wave_icon3;
      ImageView notificationWaveIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationWaveIcon3 == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      // Declared as a plain View, so a widget of any type with this ID is accepted; only its
      // presence is checked.
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.tutorial_page_sub_title;
      MplTextView tutorialPageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageSubTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_car_iv;
      ImageView tutorialPageThreeCarIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeCarIv == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_car_iv1;
      ImageView tutorialPageThreeCarIv1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeCarIv1 == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_cloud;
      ImageView tutorialPageThreeCloud = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeCloud == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_lyt;
      // A view of a different type carrying this ID raises ClassCastException on assignment rather
      // than reaching the missing-ID message.
      RelativeLayout tutorialPageThreeLyt = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeLyt == null) {
        break missingId;
      }

      id = R.id.tutorial_page_three_notification_iv;
      ImageView tutorialPageThreeNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageThreeNotificationIv == null) {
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

      // The root is cast only after all twelve children are found. A root of another type that has
      // every child fails here with ClassCastException rather than NullPointerException.
      return new TutorialEndAnimationLytBinding((RelativeLayout) rootView, notificationWaveIcon1,
          notificationWaveIcon2, notificationWaveIcon3, transparentView, tutorialPageSubTitle,
          tutorialPageThreeCarIv, tutorialPageThreeCarIv1, tutorialPageThreeCloud,
          tutorialPageThreeLyt, tutorialPageThreeNotificationIv, tutorialPageThreePumpIv,
          tutorialPageTitle);
    }
    // For example, if only tutorial_page_three_cloud is absent, the first seven lookups succeed,
    // the eighth breaks, and the message names tutorial_page_three_cloud. Later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
