/*
 * Wraps animation_lyt, whose RelativeLayout root holds two LottieAnimationView children for the
 * car and tick animations. Unlike the Lottie views, animationLyt is not looked up. bind casts the
 * root itself, so getRoot and animationLyt return the same object. inflate supplies the root, and
 * bind checks the two Lottie views in order.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.mplframework.R;

public final class AnimationLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout animationLyt;

  @NonNull
  public final LottieAnimationView animationViewCar;

  @NonNull
  public final LottieAnimationView animationViewTick;

  @NonNull
  public static AnimationLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the animation_lyt root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AnimationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationLyt, @NonNull LottieAnimationView animationViewCar,
      @NonNull LottieAnimationView animationViewTick) {
    this.rootView = rootView;
    this.animationLyt = animationLyt;
    this.animationViewCar = animationViewCar;
    this.animationViewTick = animationViewTick;
  }

  @NonNull
  public static AnimationLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Taken before any lookup and with no null check, because it is the root itself. The cast
      // throws ClassCastException if the root is not a RelativeLayout. id is still unassigned at
      // this point, which compiles because every break follows an assignment.
      RelativeLayout animationLyt = (RelativeLayout) rootView;

      id = R.id.animation_view_car;
      LottieAnimationView animationViewCar = ViewBindings.findChildViewById(rootView, id);
      if (animationViewCar == null) {
        break missingId;
      }

      id = R.id.animation_view_tick;
      LottieAnimationView animationViewTick = ViewBindings.findChildViewById(rootView, id);
      if (animationViewTick == null) {
        break missingId;
      }

      return new AnimationLytBinding((RelativeLayout) rootView, animationLyt, animationViewCar,
          animationViewTick);
    }
    // id is animation_view_car if the car view is absent, and animation_view_tick if only the tick
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
