/*
 * Holds typed references to the views of the allow-notifications layout, so callers reach them
 * without repeated lookups. Callers get an instance through either inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind checks each required child and builds the instance through the private
 * constructor. The fields are final and set once, so a binding reflects the view tree as it was
 * when bind ran.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplAllowNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton btnStartAnotherActivity;

  /**
   * Refers to the same object as the root, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clAllowNotifications;

  @NonNull
  public final MplTextView description1;

  @NonNull
  public final MplTextView description2;

  @NonNull
  public final MplTextView description3;

  @NonNull
  public final ImageView imageView;

  private ActivityMplAllowNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton btnStartAnotherActivity, @NonNull ConstraintLayout clAllowNotifications,
      @NonNull MplTextView description1, @NonNull MplTextView description2,
      @NonNull MplTextView description3, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnStartAnotherActivity = btnStartAnotherActivity;
    this.clAllowNotifications = clAllowNotifications;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attaching is left
    // to the explicit addView below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_mpl_allow_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplAllowNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Every lookup that fails breaks out of this block to the exception below; the return inside
    // it runs only when all lookups succeed.
    missingId: {
      id = R.id.btnStartAnotherActivity;
      MplButton btnStartAnotherActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAnotherActivity == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view exception.
      ConstraintLayout clAllowNotifications = (ConstraintLayout) rootView;

      id = R.id.description1;
      MplTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      MplTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      MplTextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityMplAllowNotificationsBinding((ConstraintLayout) rootView,
          btnStartAnotherActivity, clAllowNotifications, description1, description2, description3,
          imageView);
    }
    // Only the first missing view is reported. If description1 and description3 are both absent,
    // id still holds R.id.description1, and the message ends with that resource name in the form
    // package:id/description1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
