/*
 * Binds the toast layout, a RelativeLayout with an image and a message TextView, and exposes the
 * root a second time as customToastLayout. Inflation goes through bind, which looks up the two
 * children and reuses the root for the third field. As a result, getRoot and customToastLayout
 * return the same object.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customToastImage;

  @NonNull
  public final RelativeLayout customToastLayout;

  @NonNull
  public final TextView customToastMessage;

  private CustomToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customToastImage, @NonNull RelativeLayout customToastLayout,
      @NonNull TextView customToastMessage) {
    this.rootView = rootView;
    this.customToastImage = customToastImage;
    this.customToastLayout = customToastLayout;
    this.customToastMessage = customToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout's top view. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the image and message are looked up, because findChildViewById searches the root's
      // descendants, not the root itself. The root is instead taken directly by a cast below. Each
      // id is recorded before its lookup so a break can report it.
      id = R.id.custom_toast_image;
      ImageView customToastImage = ViewBindings.findChildViewById(rootView, id);
      if (customToastImage == null) {
        break missingId;
      }

      // The root view itself is the toast layout
      RelativeLayout customToastLayout = (RelativeLayout) rootView;

      id = R.id.custom_toast_message;
      TextView customToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (customToastMessage == null) {
        break missingId;
      }

      return new CustomToastLayoutBinding((RelativeLayout) rootView, customToastImage,
          customToastLayout, customToastMessage);
    }
    // Reached only through a break, with id holding the image or message id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
