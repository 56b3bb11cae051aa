/*
 * Gives typed access to the views of activity_mpl_email_verification_screen: a button, an image,
 * three text views and a nested header binding. Both inflate overloads end in bind, which looks up
 * each child by ID and builds the binding only when all of them exist. A missing view makes bind
 * throw with the resource name of the first ID that failed.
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

public final class ActivityMplEmailVerificationScreenBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton confirmEmailBtnInbox;

  @NonNull
  public final ImageView confirmEmailImageIcon;

  @NonNull
  public final MplTextView confirmEmailSubtitle;

  @NonNull
  public final MplTextView confirmEmailSubtitle2;

  @NonNull
  public final MplTextView confirmEmailTitle;

  @NonNull
  public final HeaderLytBinding headerLyt;

  private ActivityMplEmailVerificationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton confirmEmailBtnInbox, @NonNull ImageView confirmEmailImageIcon,
      @NonNull MplTextView confirmEmailSubtitle, @NonNull MplTextView confirmEmailSubtitle2,
      @NonNull MplTextView confirmEmailTitle, @NonNull HeaderLytBinding headerLyt) {
    this.rootView = rootView;
    this.confirmEmailBtnInbox = confirmEmailBtnInbox;
    this.confirmEmailImageIcon = confirmEmailImageIcon;
    this.confirmEmailSubtitle = confirmEmailSubtitle;
    this.confirmEmailSubtitle2 = confirmEmailSubtitle2;
    this.confirmEmailTitle = confirmEmailTitle;
    this.headerLyt = headerLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplEmailVerificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and nothing attached; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEmailVerificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent so it can derive layout params for the root, but the false argument
    // keeps it detached until the manual addView below. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_email_verification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplEmailVerificationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in written order and break at the first null, leaving id on that ID. header_lyt
    // is checked last here, so if only it is absent, all five other views resolve first and the
    // message names header_lyt.
    missingId: {
      id = R.id.confirm_email_btn_inbox;
      MplButton confirmEmailBtnInbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailBtnInbox == null) {
        break missingId;
      }

      id = R.id.confirm_email_image_icon;
      ImageView confirmEmailImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailImageIcon == null) {
        break missingId;
      }

      id = R.id.confirm_email_subtitle;
      MplTextView confirmEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.confirm_email_subtitle2;
      MplTextView confirmEmailSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailSubtitle2 == null) {
        break missingId;
      }

      id = R.id.confirm_email_title;
      MplTextView confirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTitle == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMplEmailVerificationScreenBinding((ConstraintLayout) rootView,
          confirmEmailBtnInbox, confirmEmailImageIcon, confirmEmailSubtitle, confirmEmailSubtitle2,
          confirmEmailTitle, binding_headerLyt);
    }
    // The numeric ID is converted back to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
