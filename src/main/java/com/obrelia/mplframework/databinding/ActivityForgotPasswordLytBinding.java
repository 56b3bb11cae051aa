/*
 * Binds the views of the activity_forgot_password_lyt layout into typed fields. bind resolves four
 * views and then the included header by ID in a fixed order, wrapping the header last in a
 * HeaderLytBinding. It throws a NullPointerException naming the first absent ID. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityForgotPasswordLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton forgotPasswordContinueBtn;

  @NonNull
  public final MplEditText forgotPasswordEmailEdit;

  @NonNull
  public final MplTextView forgotPasswordEmailErrorTv;

  @NonNull
  public final MplTextView forgotPasswordHeaderTv;

  /**
   * Nested binding created from the header_lyt view, the last item that bind resolves.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  private ActivityForgotPasswordLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton forgotPasswordContinueBtn, @NonNull MplEditText forgotPasswordEmailEdit,
      @NonNull MplTextView forgotPasswordEmailErrorTv,
      @NonNull MplTextView forgotPasswordHeaderTv, @NonNull HeaderLytBinding headerLyt) {
    this.rootView = rootView;
    this.forgotPasswordContinueBtn = forgotPasswordContinueBtn;
    this.forgotPasswordEmailEdit = forgotPasswordEmailEdit;
    this.forgotPasswordEmailErrorTv = forgotPasswordEmailErrorTv;
    this.forgotPasswordHeaderTv = forgotPasswordHeaderTv;
    this.headerLyt = headerLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root; attaching, when asked for, happens
    // after inflation.
    View root = inflater.inflate(R.layout.activity_forgot_password_lyt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id changes before each lookup and is read after the block, so a break reports the ID of
      // the view just searched for.
      id = R.id.forgot_password_continue_btn;
      MplButton forgotPasswordContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContinueBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_edit;
      // The found view must actually be an MplEditText: the generic result is cast on assignment,
      // so another class throws ClassCastException.
      MplEditText forgotPasswordEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailEdit == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_error_tv;
      MplTextView forgotPasswordEmailErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailErrorTv == null) {
        break missingId;
      }

      id = R.id.forgot_password_header_tv;
      MplTextView forgotPasswordHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHeaderTv == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs last, so any exception from HeaderLytBinding.bind comes only after the four other
      // views were found.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // The root cast needs the layout's root to be a RelativeLayout.
      return new ActivityForgotPasswordLytBinding((RelativeLayout) rootView,
          forgotPasswordContinueBtn, forgotPasswordEmailEdit, forgotPasswordEmailErrorTv,
          forgotPasswordHeaderTv, binding_headerLyt);
    }
    // With forgot_password_email_edit absent, for example, the chain stops at the second lookup
    // and the message ends in id/forgot_password_email_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
