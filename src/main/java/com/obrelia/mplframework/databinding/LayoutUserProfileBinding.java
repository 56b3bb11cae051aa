/*
 * Binds the three required children of the layout_user_profile layout, whose root is a
 * RelativeLayout. inflate builds the tree, and bind either returns an instance with all three
 * views set or throws, naming the first missing ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class LayoutUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView accountUserProfileTitle;

  @NonNull
  public final ImageView userProfileIcon;

  @NonNull
  public final LinearLayout userProfileLayout;

  /**
   * Private, so bind is the only source of instances, and each argument has already passed a null
   * check there.
   */
  private LayoutUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView accountUserProfileTitle, @NonNull ImageView userProfileIcon,
      @NonNull LinearLayout userProfileLayout) {
    this.rootView = rootView;
    this.accountUserProfileTitle = accountUserProfileTitle;
    this.userProfileIcon = userProfileIcon;
    this.userProfileLayout = userProfileLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, which is what the error message reports.
      id = R.id.account_user_profile_title;
      // The cast to MplTextView happens at this assignment, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      MplTextView accountUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_profile_icon;
      ImageView userProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIcon == null) {
        break missingId;
      }

      id = R.id.user_profile_layout;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutUserProfileBinding((RelativeLayout) rootView, accountUserProfileTitle,
          userProfileIcon, userProfileLayout);
    }
    // For example, if the title is present but user_profile_icon is not, id holds
    // R.id.user_profile_icon and the message ends in id/user_profile_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
