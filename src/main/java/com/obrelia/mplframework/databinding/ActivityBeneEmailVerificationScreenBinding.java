/*
 * Binds the views of the activity_bene_email_verification_screen layout, with a ConstraintLayout
 * at its root, to typed fields. inflate builds the tree, and bind checks each required child in
 * turn. bind also wraps the header view in a HeaderLytBinding before calling the private
 * constructor. A returned binding therefore has no null fields; any missing view raises a
 * NullPointerException that names it.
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

/**
 * Instances are immutable holders; the fields never change after construction.
 */
public final class ActivityBeneEmailVerificationScreenBinding implements ViewBinding {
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

  /**
   * A nested binding built from the header_lyt view, giving typed access to the shared header's
   * children.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplButton tvLoginBtn;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityBeneEmailVerificationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton confirmEmailBtnInbox, @NonNull ImageView confirmEmailImageIcon,
      @NonNull MplTextView confirmEmailSubtitle, @NonNull MplTextView confirmEmailSubtitle2,
      @NonNull MplTextView confirmEmailTitle, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplButton tvLoginBtn) {
    this.rootView = rootView;
    this.confirmEmailBtnInbox = confirmEmailBtnInbox;
    this.confirmEmailImageIcon = confirmEmailImageIcon;
    this.confirmEmailSubtitle = confirmEmailSubtitle;
    this.confirmEmailSubtitle2 = confirmEmailSubtitle2;
    this.confirmEmailTitle = confirmEmailTitle;
    this.headerLyt = headerLyt;
    this.tvLoginBtn = tvLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneEmailVerificationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stands alone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneEmailVerificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent is used here only to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_bene_email_verification_screen, parent, false);
    // If this is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneEmailVerificationScreenBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a failed one, it identifies the absent view.
    int id;
    missingId: {
      id = R.id.confirm_email_btn_inbox;
      // Returns null when no view below rootView carries this ID; a view of the wrong class under
      // the ID fails the cast with ClassCastException.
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
      // Looked up as a generic View and then given to HeaderLytBinding.bind for the header's own
      // child lookups.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.tv_login_btn;
      MplButton tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root class fails this cast.
      return new ActivityBeneEmailVerificationScreenBinding((ConstraintLayout) rootView,
          confirmEmailBtnInbox, confirmEmailImageIcon, confirmEmailSubtitle, confirmEmailSubtitle2,
          confirmEmailTitle, binding_headerLyt, tvLoginBtn);
    }
    // For example, if every view before tv_login_btn is present but that button is absent, id is
    // R.id.tv_login_btn and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
