/*
 * Holds typed references to the views of the layout_start_option_btn layout, whose root is a
 * RelativeLayout with nine required children. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by ID in a fixed order and throws at the first one that is
 * absent; otherwise it hands all nine to the private constructor. Because bind is the only caller
 * of that constructor, every public field of a built instance is set once and is non-null.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;
import com.natasa.progressviews.CircleProgressBar;

public final class LayoutStartOptionBtnBinding implements ViewBinding {
  /**
   * Root of the bound tree, read through getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgressLid;

  @NonNull
  public final View circularProgressLidZoom;

  @NonNull
  public final View circularProgressWhiteLidZoom;

  @NonNull
  public final CircleProgressBar dashboardCircleProgress;

  @NonNull
  public final LinearLayout dashboardStartOptionInnerImg;

  @NonNull
  public final ImageView dashboardStartOptionOuterImg;

  @NonNull
  public final FrameLayout flProgressLyt;

  @NonNull
  public final ImageView lidVerticalDash;

  @NonNull
  public final MplTextView payOutsideBtn;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private LayoutStartOptionBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressLid, @NonNull View circularProgressLidZoom,
      @NonNull View circularProgressWhiteLidZoom, @NonNull CircleProgressBar dashboardCircleProgress,
      @NonNull LinearLayout dashboardStartOptionInnerImg,
      @NonNull ImageView dashboardStartOptionOuterImg, @NonNull FrameLayout flProgressLyt,
      @NonNull ImageView lidVerticalDash, @NonNull MplTextView payOutsideBtn) {
    this.rootView = rootView;
    this.circularProgressLid = circularProgressLid;
    this.circularProgressLidZoom = circularProgressLidZoom;
    this.circularProgressWhiteLidZoom = circularProgressWhiteLidZoom;
    this.dashboardCircleProgress = dashboardCircleProgress;
    this.dashboardStartOptionInnerImg = dashboardStartOptionInnerImg;
    this.dashboardStartOptionOuterImg = dashboardStartOptionOuterImg;
    this.flProgressLyt = flProgressLyt;
    this.lidVerticalDash = lidVerticalDash;
    this.payOutsideBtn = payOutsideBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartOptionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is left detached, and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartOptionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach set to false, so parent only supplies layout params
    // and attaching is a separate step. If attachToParent is true, parent must be non-null, or
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_start_option_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding reaches the same views whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutStartOptionBtnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is rewritten before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.circular_progress_lid;
      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment. A
      // view of another class under this ID throws ClassCastException instead of breaking out.
      ProgressBar circularProgressLid = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressLid == null) {
        break missingId;
      }

      id = R.id.circular_progress_lid_zoom;
      View circularProgressLidZoom = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressLidZoom == null) {
        break missingId;
      }

      id = R.id.circular_progress_white_lid_zoom;
      View circularProgressWhiteLidZoom = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressWhiteLidZoom == null) {
        break missingId;
      }

      id = R.id.dashboard_circle_progress;
      // CircleProgressBar comes from an external progress-view library, and the view under this ID
      // must be that class.
      CircleProgressBar dashboardCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCircleProgress == null) {
        break missingId;
      }

      id = R.id.dashboard_start_option_inner_img;
      LinearLayout dashboardStartOptionInnerImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStartOptionInnerImg == null) {
        break missingId;
      }

      id = R.id.dashboard_start_option_outer_img;
      ImageView dashboardStartOptionOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStartOptionOuterImg == null) {
        break missingId;
      }

      id = R.id.fl_progress_lyt;
      FrameLayout flProgressLyt = ViewBindings.findChildViewById(rootView, id);
      if (flProgressLyt == null) {
        break missingId;
      }

      id = R.id.lid_vertical_dash;
      ImageView lidVerticalDash = ViewBindings.findChildViewById(rootView, id);
      if (lidVerticalDash == null) {
        break missingId;
      }

      id = R.id.pay_outside_btn;
      // This is the last lookup; reaching the return below means all nine views were found.
      MplTextView payOutsideBtn = ViewBindings.findChildViewById(rootView, id);
      if (payOutsideBtn == null) {
        break missingId;
      }

      // Casting the root happens only after every child is found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutStartOptionBtnBinding((RelativeLayout) rootView, circularProgressLid,
          circularProgressLidZoom, circularProgressWhiteLidZoom, dashboardCircleProgress,
          dashboardStartOptionInnerImg, dashboardStartOptionOuterImg, flProgressLyt,
          lidVerticalDash, payOutsideBtn);
    }
    // Reached only by a break. getResourceName gives the package:id/name form. For example, if
    // only pay_outside_btn is absent, id holds R.id.pay_outside_btn and the message ends in
    // id/pay_outside_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
