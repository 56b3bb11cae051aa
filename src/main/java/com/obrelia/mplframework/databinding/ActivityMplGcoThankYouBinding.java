/*
 * Binds the views of the activity_mpl_gco_thank_you layout to typed fields so callers reach them
 * without lookups. Either inflate method inflates the layout and hands the root to bind. bind
 * looks up each required child by ID, binds the nested header through HeaderLytBinding, and builds
 * the instance through the private constructor. A missing child aborts with a NullPointerException
 * naming its resource, so an instance exists only when every view was found.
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

public final class ActivityMplGcoThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Holds the included header's own binding rather than its raw view, so its children are reached
   * through that object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplButton registerNowBtn;

  @NonNull
  public final MplTextView remindLaterTextView;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final MplTextView thankYouDescBottomTextView;

  @NonNull
  public final MplTextView thankYouDescTopTextView;

  @NonNull
  public final MplTextView thankYouTextView;

  private ActivityMplGcoThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogo, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplButton registerNowBtn, @NonNull MplTextView remindLaterTextView,
      @NonNull ImageView starImageView, @NonNull MplTextView thankYouDescBottomTextView,
      @NonNull MplTextView thankYouDescTopTextView, @NonNull MplTextView thankYouTextView) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.headerLyt = headerLyt;
    this.registerNowBtn = registerNowBtn;
    this.remindLaterTextView = remindLaterTextView;
    this.starImageView = starImageView;
    this.thankYouDescBottomTextView = thankYouDescBottomTextView;
    this.thankYouDescTopTextView = thankYouDescTopTextView;
    this.thankYouTextView = thankYouTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplGcoThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplGcoThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's root rather than
    // the parent and bind receives the right view, while a given parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_mpl_gco_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGcoThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its ID in id before searching, so a break leaves id set to the
    // first view not found. For example, if app_logo and header_lyt exist but register_now_btn
    // does not, the message names register_now_btn.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.register_now_btn;
      MplButton registerNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerNowBtn == null) {
        break missingId;
      }

      id = R.id.remind_later_text_view;
      MplTextView remindLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterTextView == null) {
        break missingId;
      }

      id = R.id.star_image_view;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      id = R.id.thank_you_desc_bottom_text_view;
      MplTextView thankYouDescBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouDescBottomTextView == null) {
        break missingId;
      }

      id = R.id.thank_you_desc_top_text_view;
      MplTextView thankYouDescTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouDescTopTextView == null) {
        break missingId;
      }

      id = R.id.thank_you_text_view;
      MplTextView thankYouTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityMplGcoThankYouBinding((RelativeLayout) rootView, appLogo,
          binding_headerLyt, registerNowBtn, remindLaterTextView, starImageView,
          thankYouDescBottomTextView, thankYouDescTopTextView, thankYouTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
