/*
 * Binds the social_login_temp_lyt layout, a LinearLayout that must contain one ImageView. inflate
 * creates the tree and passes its root to bind. bind finds the image by ID and returns the
 * binding, or throws with the ID's resource name if the image is missing.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class SocialLoginTempLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialMediaImageView;

  @NonNull
  public static SocialLoginTempLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginTempLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned for bind. Attaching is
    // done by the addView call when requested.
    View root = inflater.inflate(R.layout.social_login_temp_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SocialLoginTempLytBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialMediaImageView) {
    this.rootView = rootView;
    this.socialMediaImageView = socialMediaImageView;
  }

  @NonNull
  public static SocialLoginTempLytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so the block has a single way out: a miss breaks with id still
      // holding this ID for the message below.
      id = R.id.social_media_imageView;
      ImageView socialMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Otherwise ClassCastException is thrown
      // instead of the missing-view exception.
      return new SocialLoginTempLytBinding((LinearLayout) rootView, socialMediaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
