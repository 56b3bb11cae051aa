/*
 * Binds the splash screen layout, R.layout.activity_splash_screen_lyt, to an object exposing its
 * root and three child views. The inflate overloads inflate that layout and pass the root to bind.
 * bind checks the three child ids in turn and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ActivitySplashScreenLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSplashScreen;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final ImageView splashMainIv;

  @NonNull
  public final TextView splashSubTitle;

  private ActivitySplashScreenLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSplashScreen, @NonNull ImageView splashIv,
      @NonNull ImageView splashMainIv, @NonNull TextView splashSubTitle) {
    this.rootView = rootView;
    this.rlSplashScreen = rlSplashScreen;
    this.splashIv = splashIv;
    this.splashMainIv = splashMainIv;
    this.splashSubTitle = splashSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No lookup is done for rlSplashScreen because it is the root itself, cast to
      // RelativeLayout, so rlSplashScreen and getRoot() return the same object. Since this cast
      // runs before any id check, a root of another type fails with ClassCastException before any
      // missing child can be reported.
      RelativeLayout rlSplashScreen = (RelativeLayout) rootView;

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.splash_main_iv;
      ImageView splashMainIv = ViewBindings.findChildViewById(rootView, id);
      if (splashMainIv == null) {
        break missingId;
      }

      id = R.id.splash_sub_title;
      TextView splashSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashSubTitle == null) {
        break missingId;
      }

      return new ActivitySplashScreenLytBinding((RelativeLayout) rootView, rlSplashScreen, splashIv,
          splashMainIv, splashSubTitle);
    }
    // id keeps the last value assigned before the break. If splash_main_iv is absent, splash_iv
    // has already passed and the message names splash_main_iv, while splash_sub_title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
