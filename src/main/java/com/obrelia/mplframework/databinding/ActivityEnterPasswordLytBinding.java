/*
 * Binds the views of the activity_enter_password_lyt layout into typed fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by ID
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so any
 * binding it returns has every field set. The included header is wrapped in its own
 * HeaderLytBinding rather than kept as a bare view.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityEnterPasswordLytBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose RelativeLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout enterPasswordLayout;

  @NonNull
  public final MplEditText enterPasswordText;

  @NonNull
  public final MplTextView enterPwdErrorMsg;

  @NonNull
  public final MplTextView forgotPasswordLink;

  /**
   * Holds the nested binding that HeaderLytBinding.bind builds from the included header view, not
   * that view itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ImageView passwordHideImg;

  @NonNull
  public final ImageView passwordShowImg;

  @NonNull
  public final MplTextView securityPinPassword;

  @NonNull
  public final MplButton submitBtn;

  /**
   * Private, so every instance comes through bind and its null checks; it only stores the
   * references it is given.
   */
  private ActivityEnterPasswordLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout enterPasswordLayout, @NonNull MplEditText enterPasswordText,
      @NonNull MplTextView enterPwdErrorMsg, @NonNull MplTextView forgotPasswordLink,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull ImageView passwordHideImg, @NonNull ImageView passwordShowImg,
      @NonNull MplTextView securityPinPassword, @NonNull MplButton submitBtn) {
    this.rootView = rootView;
    this.enterPasswordLayout = enterPasswordLayout;
    this.enterPasswordText = enterPasswordText;
    this.enterPwdErrorMsg = enterPwdErrorMsg;
    this.forgotPasswordLink = forgotPasswordLink;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.passwordHideImg = passwordHideImg;
    this.passwordShowImg = passwordShowImg;
    this.securityPinPassword = securityPinPassword;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasswordLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no LayoutParams generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPasswordLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that parent.
    // Attaching stays false because inflate with true would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_enter_password_lyt, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // Lookups run in this order and stop at the first miss.
      id = R.id.enter_password_layout;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no view has the ID.
      RelativeLayout enterPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordLayout == null) {
        break missingId;
      }

      id = R.id.enter_password_text;
      MplEditText enterPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordText == null) {
        break missingId;
      }

      id = R.id.enter_pwd_error_msg;
      MplTextView enterPwdErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (enterPwdErrorMsg == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      MplTextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // An exception from HeaderLytBinding.bind propagates from here, before mScrollView and the
      // remaining views are checked.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.password_hide_img;
      ImageView passwordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordHideImg == null) {
        break missingId;
      }

      id = R.id.password_show_img;
      ImageView passwordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowImg == null) {
        break missingId;
      }

      id = R.id.security_pin_password;
      MplTextView securityPinPassword = ViewBindings.findChildViewById(rootView, id);
      if (securityPinPassword == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MplButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other class throws
      // ClassCastException after all lookups have passed.
      return new ActivityEnterPasswordLytBinding((RelativeLayout) rootView, enterPasswordLayout,
          enterPasswordText, enterPwdErrorMsg, forgotPasswordLink, binding_headerLyt, mScrollView,
          passwordHideImg, passwordShowImg, securityPinPassword, submitBtn);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a layout
    // lacking submit_btn fails with a message ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
