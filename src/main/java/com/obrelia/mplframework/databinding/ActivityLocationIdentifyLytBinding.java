/*
 * Binds a RelativeLayout-rooted layout holding a text view, a Lottie animation view, a loading
 * view and a GIF view, and exposes each as a final field. inflate builds the tree from the layout
 * resource and hands it to bind. bind finds the four children by id in a fixed order and either
 * returns the filled binding or throws, naming the first id it could not find.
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
import com.obrelia.mplframework.views.MplLoadingView;
import com.obrelia.mplframework.views.MplTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLocationIdentifyLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView authorisingText;

  @NonNull
  public final LottieAnimationView locationAnimation;

  @NonNull
  public final MplLoadingView locationLoaderAnim;

  @NonNull
  public final GifImageView payOutsideLocationGifLoader;

  /**
   * Private, so instances exist only through bind, which ensures every field is non-null.
   */
  private ActivityLocationIdentifyLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView authorisingText, @NonNull LottieAnimationView locationAnimation,
      @NonNull MplLoadingView locationLoaderAnim,
      @NonNull GifImageView payOutsideLocationGifLoader) {
    this.rootView = rootView;
    this.authorisingText = authorisingText;
    this.locationAnimation = locationAnimation;
    this.locationLoaderAnim = locationLoaderAnim;
    this.payOutsideLocationGifLoader = payOutsideLocationGifLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationIdentifyLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationIdentifyLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_identify_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationIdentifyLytBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.authorising_text;
      // findChildViewById infers its return type from this variable, so a view found under this id
      // but of another class fails with ClassCastException rather than reaching the null check.
      MplTextView authorisingText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingText == null) {
        break missingId;
      }

      id = R.id.location_animation;
      LottieAnimationView locationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (locationAnimation == null) {
        break missingId;
      }

      id = R.id.location_loader_anim;
      MplLoadingView locationLoaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (locationLoaderAnim == null) {
        break missingId;
      }

      id = R.id.pay_outside_location_gif_loader;
      GifImageView payOutsideLocationGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (payOutsideLocationGifLoader == null) {
        break missingId;
      }

      return new ActivityLocationIdentifyLytBinding((RelativeLayout) rootView, authorisingText,
          locationAnimation, locationLoaderAnim, payOutsideLocationGifLoader);
    }
    // getResourceName turns the int id kept at the point of failure into its full resource name.
    // If the third lookup fails, for example, the message names location_loader_anim rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
