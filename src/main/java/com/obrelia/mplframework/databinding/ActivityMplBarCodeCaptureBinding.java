/*
 * Binds the barcode capture layout: a camera preview, a graphic overlay drawn over it and a cancel
 * button, all inside a RelativeLayout root. Either inflate overload inflates the layout and calls
 * bind. bind treats the root itself as the activityMplBarCodeCapture view, then requires the three
 * children and throws for the first one it does not find.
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

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.camera.CameraSourcePreview;
import com.obrelia.mplframework.views.camera.GraphicOverlay;

public final class ActivityMplBarCodeCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout activityMplBarCodeCapture;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final MplButton scanCancelBtn;

  private ActivityMplBarCodeCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplBarCodeCapture, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview, @NonNull MplButton scanCancelBtn) {
    this.rootView = rootView;
    this.activityMplBarCodeCapture = activityMplBarCodeCapture;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.scanCancelBtn = scanCancelBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplBarCodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplBarCodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpl_bar_code_capture, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplBarCodeCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and needs no id, so a root of the wrong type fails with
      // ClassCastException before any lookup. id is first set by the next lookup, which is why
      // every break comes after an assignment.
      RelativeLayout activityMplBarCodeCapture = (RelativeLayout) rootView;

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scan_cancel_btn;
      MplButton scanCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanCancelBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null.
      return new ActivityMplBarCodeCaptureBinding((RelativeLayout) rootView,
          activityMplBarCodeCapture, graphicOverlay, preview, scanCancelBtn);
    }
    // If preview is absent, id holds R.id.preview and the message names it, even when
    // scan_cancel_btn is also absent, because that later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
