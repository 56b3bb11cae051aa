/*
 * Binds the nectar selection layout. inflate creates the tree from the layout resource and passes
 * its root to bind. bind finds five children by id in a fixed order (cancel, choose,
 * confirmation_done_btn, reward_points and save_on), then builds the binding with the root. All
 * public fields are final and non-null after construction. The first missing child stops binding
 * with a NullPointerException that names its resource id.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class LoyalityNectarSelectionLytBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private LoyalityNectarSelectionLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull MplTextView choose,
      @NonNull MplButton confirmationDoneBtn, @NonNull MplTextView rewardPoints,
      @NonNull MplTextView saveOn) {
    // The constructor is private, so instances come only from bind, after all five lookups
    // succeed.
    this.rootView = rootView;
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
  public static LoyalityNectarSelectionLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyalityNectarSelectionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attaching is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loyality_nectar_selection_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalityNectarSelectionLytBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each id is stored before its search so a break keeps it. For example, if cancel and choose
    // are found but confirmation_done_btn is not, the exception names R.id.confirmation_done_btn.
    missingId: {
      id = R.id.cancel;
      // findChildViewById looks below rootView's children; the root itself is never matched.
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

      // Reached only when every lookup returned a view. The root cast throws ClassCastException
      // for any other root type.
      return new LoyalityNectarSelectionLytBinding((RelativeLayout) rootView, cancel, choose,
          confirmationDoneBtn, rewardPoints, saveOn);
    }
    // Runs only after a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
