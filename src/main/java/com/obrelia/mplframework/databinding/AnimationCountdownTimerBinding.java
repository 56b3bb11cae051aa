/*
 * Wraps animation_countdown_timer, a ConstraintLayout holding a CountDownTimerLottieView and two
 * MplTextView labels, and gives callers a direct field for each. The inflate overloads build the
 * tree and hand it to bind. bind is the one place where the children are located and checked. It
 * checks the timer view first, then fueling_counter_pumpno_text, then pumpNo_tv.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.CountDownTimerLottieView;
import com.obrelia.mplframework.views.MplTextView;

public final class AnimationCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownTimerLottieView animationViewTimer;

  @NonNull
  public final MplTextView fuelingCounterPumpnoText;

  @NonNull
  public final MplTextView pumpNoTv;

  @NonNull
  public static AnimationCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Manual attachment keeps the returned root
    // as this layout's ConstraintLayout. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.animation_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private AnimationCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownTimerLottieView animationViewTimer,
      @NonNull MplTextView fuelingCounterPumpnoText, @NonNull MplTextView pumpNoTv) {
    this.rootView = rootView;
    this.animationViewTimer = animationViewTimer;
    this.fuelingCounterPumpnoText = fuelingCounterPumpnoText;
    this.pumpNoTv = pumpNoTv;
  }

  @NonNull
  public static AnimationCountdownTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.animation_view_timer;
      // The generic return of findChildViewById is cast to the local's type on assignment. A view
      // with this id but of another type throws ClassCastException here rather than taking the
      // missing-view path.
      CountDownTimerLottieView animationViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewTimer == null) {
        break missingId;
      }

      id = R.id.fueling_counter_pumpno_text;
      MplTextView fuelingCounterPumpnoText = ViewBindings.findChildViewById(rootView, id);
      if (fuelingCounterPumpnoText == null) {
        break missingId;
      }

      id = R.id.pumpNo_tv;
      MplTextView pumpNoTv = ViewBindings.findChildViewById(rootView, id);
      if (pumpNoTv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout.
      return new AnimationCountdownTimerBinding((ConstraintLayout) rootView, animationViewTimer,
          fuelingCounterPumpnoText, pumpNoTv);
    }
    // For example, when the timer and pumpno text are found but pumpNo_tv is not, id is pumpNo_tv
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
