/*
 * Binds animation_loading, a RelativeLayout with three ImageViews, into a holder that exposes
 * loadImg1, loadImg2, loadImg3 and the root. inflate feeds bind. bind looks up the images in
 * numeric order and throws a NullPointerException that names the first missing id.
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

public final class AnimationLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadImg1;

  @NonNull
  public final ImageView loadImg2;

  @NonNull
  public final ImageView loadImg3;

  @NonNull
  public static AnimationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.animation_loading, parent, false);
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

  /**
   * Reachable only from bind, so each field is non-null once an instance exists.
   */
  private AnimationLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadImg1,
      @NonNull ImageView loadImg2, @NonNull ImageView loadImg3) {
    this.rootView = rootView;
    this.loadImg1 = loadImg1;
    this.loadImg2 = loadImg2;
    this.loadImg3 = loadImg3;
  }

  @NonNull
  public static AnimationLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.load_img1;
      ImageView loadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (loadImg1 == null) {
        break missingId;
      }

      id = R.id.load_img2;
      ImageView loadImg2 = ViewBindings.findChildViewById(rootView, id);
      if (loadImg2 == null) {
        break missingId;
      }

      id = R.id.load_img3;
      ImageView loadImg3 = ViewBindings.findChildViewById(rootView, id);
      if (loadImg3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new AnimationLoadingBinding((RelativeLayout) rootView, loadImg1, loadImg2, loadImg3);
    }
    // If load_img1 and load_img2 resolve but load_img3 does not, id is load_img3, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
