/*
 * Holds typed references for a screen rooted at a RelativeLayout: an included header exposed as a
 * nested HeaderLytBinding, an image container, a background image, four numbered icon images, a
 * title text view and a continue button. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. Bind checks nine ids in a fixed order and returns a binding
 * only when all are found; the first missing one is reported in a NullPointerException.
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

public final class ActivityNotificationPermisionLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the nested binding of the included header rather than a View, so callers reach the
   * header's children through it.
   */
  @NonNull
  public final HeaderLytBinding notificationHeaderLyt;

  @NonNull
  public final RelativeLayout notificationImageLyt;

  @NonNull
  public final ImageView notificationPermissionBkgImg;

  @NonNull
  public final MplButton notificationPermissionContinueBtn;

  @NonNull
  public final ImageView notificationPermissionIcon1;

  @NonNull
  public final ImageView notificationPermissionIcon2;

  @NonNull
  public final ImageView notificationPermissionIcon3;

  @NonNull
  public final ImageView notificationPermissionIcon4;

  @NonNull
  public final MplTextView notificationPermissionTitle;

  /**
   * Only bind calls this, and only once all nine lookups have produced non-null views, so no field
   * of a constructed binding is ever null.
   */
  private ActivityNotificationPermisionLytBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLytBinding notificationHeaderLyt, @NonNull RelativeLayout notificationImageLyt,
      @NonNull ImageView notificationPermissionBkgImg,
      @NonNull MplButton notificationPermissionContinueBtn,
      @NonNull ImageView notificationPermissionIcon1,
      @NonNull ImageView notificationPermissionIcon2,
      @NonNull ImageView notificationPermissionIcon3,
      @NonNull ImageView notificationPermissionIcon4,
      @NonNull MplTextView notificationPermissionTitle) {
    this.rootView = rootView;
    this.notificationHeaderLyt = notificationHeaderLyt;
    this.notificationImageLyt = notificationImageLyt;
    this.notificationPermissionBkgImg = notificationPermissionBkgImg;
    this.notificationPermissionContinueBtn = notificationPermissionContinueBtn;
    this.notificationPermissionIcon1 = notificationPermissionIcon1;
    this.notificationPermissionIcon2 = notificationPermissionIcon2;
    this.notificationPermissionIcon3 = notificationPermissionIcon3;
    this.notificationPermissionIcon4 = notificationPermissionIcon4;
    this.notificationPermissionTitle = notificationPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityNotificationPermisionLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermisionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done by the explicit addView below,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_permision_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermisionLytBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With everything present except the third icon, six lookups pass and id is
    // R.id.notification_permission_icon3 when the break runs, so that name ends up in the
    // exception.
    missingId: {
      id = R.id.notification_header_lyt;
      View notificationHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderLyt == null) {
        break missingId;
      }
      // The header is looked up as a plain View and wrapped into its own binding immediately after
      // the null check, before the image container is searched for.
      HeaderLytBinding binding_notificationHeaderLyt = HeaderLytBinding.bind(notificationHeaderLyt);

      id = R.id.notification_image_lyt;
      RelativeLayout notificationImageLyt = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageLyt == null) {
        break missingId;
      }

      id = R.id.notification_permission_bkg_img;
      ImageView notificationPermissionBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionBkgImg == null) {
        break missingId;
      }

      id = R.id.notification_permission_continue_btn;
      MplButton notificationPermissionContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionContinueBtn == null) {
        break missingId;
      }

      id = R.id.notification_permission_icon1;
      ImageView notificationPermissionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_permission_icon2;
      ImageView notificationPermissionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_permission_icon3;
      ImageView notificationPermissionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionIcon3 == null) {
        break missingId;
      }

      id = R.id.notification_permission_icon4;
      ImageView notificationPermissionIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionIcon4 == null) {
        break missingId;
      }

      id = R.id.notification_permission_title;
      MplTextView notificationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; another root type throws
      // ClassCastException even after every child lookup passed.
      return new ActivityNotificationPermisionLytBinding((RelativeLayout) rootView,
          binding_notificationHeaderLyt, notificationImageLyt, notificationPermissionBkgImg,
          notificationPermissionContinueBtn, notificationPermissionIcon1,
          notificationPermissionIcon2, notificationPermissionIcon3, notificationPermissionIcon4,
          notificationPermissionTitle);
    }
    // Reached only through a break, because the block's last statement returns, so id here is
    // always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
