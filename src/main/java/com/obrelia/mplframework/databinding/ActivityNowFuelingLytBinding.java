/*
 * Gives typed access to a screen rooted at a FrameLayout that combines four text views, a WebView,
 * two linear layouts, a placeholder FrameLayout, a SurfaceView, a custom video view and a
 * RelativeLayout. The inflate overloads and bind form a single path: inflation produces the tree,
 * and bind resolves eleven ids in order. Bind returns a complete binding or throws with the
 * resource name of the first id that is absent.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplCustomVideoView;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityNowFuelingLytBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MplTextView dashboardGreetingMsg;

  @NonNull
  public final MplTextView firstPopUp;

  @NonNull
  public final MplTextView fuelingPumpNumber;

  @NonNull
  public final MplTextView fuelingPumpTitle;

  @NonNull
  public final WebView gifWebView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDummy;

  /**
   * This placeholder is a FrameLayout found beneath the root, distinct from rootView, which is
   * reached only through getRoot.
   */
  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final MplCustomVideoView videoView;

  @NonNull
  public final RelativeLayout videoViewLyt;

  private ActivityNowFuelingLytBinding(@NonNull FrameLayout rootView,
      @NonNull MplTextView dashboardGreetingMsg, @NonNull MplTextView firstPopUp,
      @NonNull MplTextView fuelingPumpNumber, @NonNull MplTextView fuelingPumpTitle,
      @NonNull WebView gifWebView, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDummy,
      @NonNull FrameLayout placeholder, @NonNull SurfaceView surfaceView,
      @NonNull MplCustomVideoView videoView, @NonNull RelativeLayout videoViewLyt) {
    this.rootView = rootView;
    this.dashboardGreetingMsg = dashboardGreetingMsg;
    this.firstPopUp = firstPopUp;
    this.fuelingPumpNumber = fuelingPumpNumber;
    this.fuelingPumpTitle = fuelingPumpTitle;
    this.gifWebView = gifWebView;
    this.llBottom = llBottom;
    this.llDummy = llDummy;
    this.placeholder = placeholder;
    this.surfaceView = surfaceView;
    this.videoView = videoView;
    this.videoViewLyt = videoViewLyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNowFuelingLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNowFuelingLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always handled manually after inflation, so passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_now_fueling_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNowFuelingLytBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves id set to that view's id. If only the video view is missing, nine
    // lookups pass and the break leaves id at R.id.video_view, which the exception then names.
    missingId: {
      // findChildViewById searches the root's descendants rather than the root itself, so an id
      // placed on the root FrameLayout would not satisfy any lookup here.
      id = R.id.dashboard_greeting_msg;
      MplTextView dashboardGreetingMsg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGreetingMsg == null) {
        break missingId;
      }

      id = R.id.first_pop_up;
      MplTextView firstPopUp = ViewBindings.findChildViewById(rootView, id);
      if (firstPopUp == null) {
        break missingId;
      }

      id = R.id.fueling_pump_number;
      MplTextView fuelingPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (fuelingPumpNumber == null) {
        break missingId;
      }

      id = R.id.fueling_pump_title;
      MplTextView fuelingPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelingPumpTitle == null) {
        break missingId;
      }

      id = R.id.gifWebView;
      WebView gifWebView = ViewBindings.findChildViewById(rootView, id);
      if (gifWebView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDummy;
      LinearLayout llDummy = ViewBindings.findChildViewById(rootView, id);
      if (llDummy == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.video_view;
      MplCustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLyt;
      RelativeLayout videoViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLyt == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // only after all eleven lookups have succeeded.
      return new ActivityNowFuelingLytBinding((FrameLayout) rootView, dashboardGreetingMsg,
          firstPopUp, fuelingPumpNumber, fuelingPumpTitle, gifWebView, llBottom, llDummy,
          placeholder, surfaceView, videoView, videoViewLyt);
    }
    // Only reachable through a break, so the resource name resolved here always belongs to the
    // first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
