/*
 * Binds the loyalty selection layout. It holds the same five children as the nectar selection
 * binding plus a bottom_layout container, which is looked up first. inflate builds the tree and
 * passes its root to bind. bind searches for six ids in order and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id, so a partly
 * bound object never exists.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class LoyalitySelectionLytBinding implements ViewBinding {
  /**
   * Layout root; bind requires a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MplTextView choose;

  @NonNull
  public final MplButton confirmationDoneBtn;

  @NonNull
  public final MplTextView rewardPoints;

  @NonNull
  public final MplTextView saveOn;

  private LoyalitySelectionLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cancel, @NonNull MplTextView choose,
      @NonNull MplButton confirmationDoneBtn, @NonNull MplTextView rewardPoints,
      @NonNull MplTextView saveOn) {
    // Only bind reaches this constructor, so every field holds a found view.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.choose = choose;
    this.confirmationDoneBtn = confirmationDoneBtn;
    this.rewardPoints = rewardPoints;
    this.saveOn = saveOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyalitySelectionLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyalitySelectionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params; addView below attaches it. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.loyality_selection_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalitySelectionLytBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups store id first, so the throw reports the failing one. If bottom_layout is missing,
    // nothing else is searched and the message names R.id.bottom_layout. If only save_on is
    // missing, all five earlier lookups succeed before it is named.
    missingId: {
      id = R.id.bottom_layout;
      // The search is among rootView's descendants; the root is not itself a candidate.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose;
      MplTextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.confirmation_done_btn;
      MplButton confirmationDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDoneBtn == null) {
        break missingId;
      }

      id = R.id.reward_points;
      MplTextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }

      id = R.id.save_on;
      MplTextView saveOn = ViewBindings.findChildViewById(rootView, id);
      if (saveOn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view message.
      return new LoyalitySelectionLytBinding((RelativeLayout) rootView, bottomLayout, cancel,
          choose, confirmationDoneBtn, rewardPoints, saveOn);
    }
    // Only a break from a null lookup leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
