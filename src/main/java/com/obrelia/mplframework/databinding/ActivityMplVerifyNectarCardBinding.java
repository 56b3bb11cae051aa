/*
 * Binds the verify-card layout, whose root is a RelativeLayout, to a typed object. The object
 * holds a header, a scroll container, a Lottie success animation, status texts, images and a
 * verify button. Inflation through either inflate method ends in bind. bind looks up ten child ids
 * in alphabetical field order, wraps header_lyt in HeaderLytBinding, and throws naming the first
 * missing id. The root is reachable only through getRoot; no separate public field holds it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplVerifyNectarCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding of the included header, so header views are read through this object rather
   * than found on the root.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  /**
   * A LottieAnimationView from the Lottie library. bind only checks that the view exists; it does
   * not start or configure playback.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final ImageView successCarImage;

  @NonNull
  public final ImageView successTickImage;

  /**
   * Found under the root by findChildViewById, so it is a child RelativeLayout and not the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout successTickLayout;

  @NonNull
  public final MplTextView topVerifyStatusText;

  @NonNull
  public final ImageView verifyCheckImg;

  @NonNull
  public final MplTextView verifyDetailsText;

  @NonNull
  public final MplButton verifyNowBtn;

  /**
   * The constructor is private, so an instance exists only after bind has found all ten views.
   */
  private ActivityMplVerifyNectarCardBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull LottieAnimationView successAnimation, @NonNull ImageView successCarImage,
      @NonNull ImageView successTickImage, @NonNull RelativeLayout successTickLayout,
      @NonNull MplTextView topVerifyStatusText, @NonNull ImageView verifyCheckImg,
      @NonNull MplTextView verifyDetailsText, @NonNull MplButton verifyNowBtn) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.successAnimation = successAnimation;
    this.successCarImage = successCarImage;
    this.successTickImage = successTickImage;
    this.successTickLayout = successTickLayout;
    this.topVerifyStatusText = topVerifyStatusText;
    this.verifyCheckImg = verifyCheckImg;
    this.verifyDetailsText = verifyDetailsText;
    this.verifyNowBtn = verifyNowBtn;
  }

  /**
   * Returns the RelativeLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplVerifyNectarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplVerifyNectarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is returned for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_mpl_verify_nectar_card, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplVerifyNectarCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The header is checked first, so a missing header_lyt is reported before any other id.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header binding is made before the other lookups. If a later id is missing, this local
      // is dropped when the method throws.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.success_animation;
      // A view under success_animation that is not a LottieAnimationView throws ClassCastException
      // at this assignment, not the missing-view error.
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.success_car_image;
      ImageView successCarImage = ViewBindings.findChildViewById(rootView, id);
      if (successCarImage == null) {
        break missingId;
      }

      id = R.id.success_tick_image;
      ImageView successTickImage = ViewBindings.findChildViewById(rootView, id);
      if (successTickImage == null) {
        break missingId;
      }

      id = R.id.success_tick_layout;
      // The declared type is RelativeLayout, so another layout class under success_tick_layout
      // fails the cast here.
      RelativeLayout successTickLayout = ViewBindings.findChildViewById(rootView, id);
      if (successTickLayout == null) {
        break missingId;
      }

      id = R.id.top_verify_status_text;
      MplTextView topVerifyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (topVerifyStatusText == null) {
        break missingId;
      }

      id = R.id.verify_check_img;
      ImageView verifyCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (verifyCheckImg == null) {
        break missingId;
      }

      id = R.id.verify_details_text;
      MplTextView verifyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (verifyDetailsText == null) {
        break missingId;
      }

      id = R.id.verify_now_btn;
      // verify_now_btn is checked last, so it appears in the error only when all nine earlier ids
      // were found.
      MplButton verifyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyNowBtn == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout therefore throws
      // ClassCastException only after all ten ids have been found.
      return new ActivityMplVerifyNectarCardBinding((RelativeLayout) rootView, binding_headerLyt,
          mScrollView, successAnimation, successCarImage, successTickImage, successTickLayout,
          topVerifyStatusText, verifyCheckImg, verifyDetailsText, verifyNowBtn);
    }
    // This line is reached only through a break, so id names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
