/*
 * Binds the views of the activity_fueling_counter_lyt layout, rooted in a ConstraintLayout, into
 * typed fields. bind checks ten IDs in a fixed order. Two of them are included layouts, which it
 * wraps in AnimationCountdownTimerBinding and HeaderLytBinding; the rest are kept as plain views.
 * The first ID not found ends the checks with a NullPointerException naming it, so a returned
 * binding has all fields set. The inflate overloads only inflate the layout and hand its root to
 * bind.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityFuelingCounterLytBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included countdown timer view, built in bind before any other lookup.
   */
  @NonNull
  public final AnimationCountdownTimerBinding animationCountdownTimerLyt;

  @NonNull
  public final MplTextView fuelingCounterFuelingpriceText;

  @NonNull
  public final MplTextView fuelingCounterFuellinginstructionText;

  @NonNull
  public final MplTextView fuelingCounterStartfuelingText;

  /**
   * Nested binding for the included header view, created fifth in bind.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView liftNozzleTitleText;

  @NonNull
  public final ImageView liftPumpNozzleImg;

  @NonNull
  public final RelativeLayout liftPumpNozzleLayout;

  @NonNull
  public final MplTextView preauthInfoText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances only come from bind after every check has passed.
   */
  private ActivityFuelingCounterLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationCountdownTimerBinding animationCountdownTimerLyt,
      @NonNull MplTextView fuelingCounterFuelingpriceText,
      @NonNull MplTextView fuelingCounterFuellinginstructionText,
      @NonNull MplTextView fuelingCounterStartfuelingText, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView liftNozzleTitleText, @NonNull ImageView liftPumpNozzleImg,
      @NonNull RelativeLayout liftPumpNozzleLayout, @NonNull MplTextView preauthInfoText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.animationCountdownTimerLyt = animationCountdownTimerLyt;
    this.fuelingCounterFuelingpriceText = fuelingCounterFuelingpriceText;
    this.fuelingCounterFuellinginstructionText = fuelingCounterFuellinginstructionText;
    this.fuelingCounterStartfuelingText = fuelingCounterStartfuelingText;
    this.headerLyt = headerLyt;
    this.liftNozzleTitleText = liftNozzleTitleText;
    this.liftPumpNozzleImg = liftPumpNozzleImg;
    this.liftPumpNozzleLayout = liftPumpNozzleLayout;
    this.preauthInfoText = preauthInfoText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelingCounterLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent: the root stays detached and its layout attributes get no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelingCounterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here because inflate with true would return parent, not the
    // ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_fueling_counter_lyt, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelingCounterLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup and read after the block, so a break always reports
      // the ID just searched.
      id = R.id.animation_countdown_timer_lyt;
      View animationCountdownTimerLyt = ViewBindings.findChildViewById(rootView, id);
      if (animationCountdownTimerLyt == null) {
        break missingId;
      }
      // The countdown timer's binding is made at once, so an exception from its bind propagates
      // before the fueling texts and later views are looked up.
      AnimationCountdownTimerBinding binding_animationCountdownTimerLyt = AnimationCountdownTimerBinding.bind(animationCountdownTimerLyt);

      id = R.id.fueling_counter_fuelingprice_text;
      MplTextView fuelingCounterFuelingpriceText = ViewBindings.findChildViewById(rootView, id);
      if (fuelingCounterFuelingpriceText == null) {
        break missingId;
      }

      id = R.id.fueling_counter_fuellinginstruction_text;
      MplTextView fuelingCounterFuellinginstructionText = ViewBindings.findChildViewById(rootView, id);
      if (fuelingCounterFuellinginstructionText == null) {
        break missingId;
      }

      id = R.id.fueling_counter_startfueling_text;
      MplTextView fuelingCounterStartfuelingText = ViewBindings.findChildViewById(rootView, id);
      if (fuelingCounterStartfuelingText == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header binding is made before liftNozzleTitleText is searched, so an exception from it
      // also cuts the chain at this point.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.lift_nozzle_title_text;
      MplTextView liftNozzleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (liftNozzleTitleText == null) {
        break missingId;
      }

      id = R.id.lift_pump_nozzle_img;
      ImageView liftPumpNozzleImg = ViewBindings.findChildViewById(rootView, id);
      if (liftPumpNozzleImg == null) {
        break missingId;
      }

      id = R.id.lift_pump_nozzle_layout;
      RelativeLayout liftPumpNozzleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liftPumpNozzleLayout == null) {
        break missingId;
      }

      id = R.id.preauth_info_text;
      MplTextView preauthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (preauthInfoText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Last lookup; a miss here, for example, yields a message ending in id/scrollView after the
      // nine earlier IDs were all found.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the nested bindings are
      // passed in place of their views.
      return new ActivityFuelingCounterLytBinding((ConstraintLayout) rootView,
          binding_animationCountdownTimerLyt, fuelingCounterFuelingpriceText,
          fuelingCounterFuellinginstructionText, fuelingCounterStartfuelingText, binding_headerLyt,
          liftNozzleTitleText, liftPumpNozzleImg, liftPumpNozzleLayout, preauthInfoText, scrollView);
    }
    // Reached only via break; getResourceName turns the held ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
