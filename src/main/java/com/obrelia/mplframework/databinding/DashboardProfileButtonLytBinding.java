/*
 * Binds the dashboard_profile_button_lyt layout: a RelativeLayout root with a text view, a
 * progress bar and a frame container. inflate creates the tree and hands it to bind. bind finds
 * the three children by id in order and builds the binding only if all of them exist; otherwise it
 * throws with the name of the first missing id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class DashboardProfileButtonLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView completeProfileTxt;

  @NonNull
  public final ProgressBar dashboardButtonProgress;

  @NonNull
  public final FrameLayout flBottomProgressBtnLyt;

  private DashboardProfileButtonLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView completeProfileTxt, @NonNull ProgressBar dashboardButtonProgress,
      @NonNull FrameLayout flBottomProgressBtnLyt) {
    this.rootView = rootView;
    this.completeProfileTxt = completeProfileTxt;
    this.dashboardButtonProgress = dashboardButtonProgress;
    this.flBottomProgressBtnLyt = flBottomProgressBtnLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardProfileButtonLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardProfileButtonLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching on its own, so root is always the layout's
    // own top view, which is what bind expects. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dashboard_profile_button_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardProfileButtonLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the progress bar is absent, the block is left after the second lookup with id set to
    // dashboard_button_progress, and the frame container is never searched.
    missingId: {
      id = R.id.complete_profile_txt;
      MplTextView completeProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTxt == null) {
        break missingId;
      }

      id = R.id.dashboard_button_progress;
      ProgressBar dashboardButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonProgress == null) {
        break missingId;
      }

      id = R.id.fl_bottom_progress_btn_lyt;
      FrameLayout flBottomProgressBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (flBottomProgressBtnLyt == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // a ClassCastException here.
      return new DashboardProfileButtonLytBinding((RelativeLayout) rootView, completeProfileTxt,
          dashboardButtonProgress, flBottomProgressBtnLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
