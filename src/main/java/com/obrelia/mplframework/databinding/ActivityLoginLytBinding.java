/*
 * Binds a ConstraintLayout-rooted layout to twenty-two typed fields: text views, edit texts,
 * images, container layouts and two sub-layouts that get their own bindings. An inflate overload
 * loads the layout resource and delegates to bind. bind resolves every child by id in a fixed
 * sequence, turns the fingerprint preference and header views into nested bindings, and calls the
 * private constructor once all are found. A missing child stops the sequence with a
 * NullPointerException carrying that child's resource name, so a binding either has every field
 * set or is never created.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityLoginLytBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because bind looks it up with View as the target type, so subclass
   * methods need a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final MplTextView dontHaveAccount;

  @NonNull
  public final ImageView fingerPrintImage;

  /**
   * Container fields such as this one are looked up separately; their children are found from
   * rootView, not through this field.
   */
  @NonNull
  public final RelativeLayout fingerPrintImageLayout;

  /**
   * Holds the binding built from the sub-layout view, not the view itself; headerLyt below works
   * the same way.
   */
  @NonNull
  public final FingerprintPreferenceLytBinding fingerprintPreferenceLyt;

  @NonNull
  public final MplTextView forgotEmailTv;

  @NonNull
  public final ConstraintLayout forgotPwdMailLayout;

  @NonNull
  public final MplTextView forgotPwdTv;

  @NonNull
  public final MplTextView forgotYourPwdTv;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplButton loginBtn;

  @NonNull
  public final MplEditText loginEmailEditText;

  @NonNull
  public final MplTextView loginEmailErrorTv;

  @NonNull
  public final MplEditText loginPassWordEditText;

  @NonNull
  public final ImageView loginPasswordHideImg;

  @NonNull
  public final ImageView loginPasswordShowImg;

  @NonNull
  public final MplTextView loginPwdErrorTv;

  @NonNull
  public final RelativeLayout loginScreenPwdLyt;

  @NonNull
  public final MplTextView orText;

  @NonNull
  public final MplTextView signUpBtn;

  @NonNull
  public final MplTextView tapHereToLoginView;

  @NonNull
  public final ConstraintLayout textLinearLayout;

  /**
   * Nine parameters share the type MplTextView and three share ImageView, so the compiler cannot
   * catch a swapped argument. The call in bind must keep the same positions as these parameters.
   */
  private ActivityLoginLytBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull MplTextView dontHaveAccount, @NonNull ImageView fingerPrintImage,
      @NonNull RelativeLayout fingerPrintImageLayout,
      @NonNull FingerprintPreferenceLytBinding fingerprintPreferenceLyt,
      @NonNull MplTextView forgotEmailTv, @NonNull ConstraintLayout forgotPwdMailLayout,
      @NonNull MplTextView forgotPwdTv, @NonNull MplTextView forgotYourPwdTv,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplButton loginBtn,
      @NonNull MplEditText loginEmailEditText, @NonNull MplTextView loginEmailErrorTv,
      @NonNull MplEditText loginPassWordEditText, @NonNull ImageView loginPasswordHideImg,
      @NonNull ImageView loginPasswordShowImg, @NonNull MplTextView loginPwdErrorTv,
      @NonNull RelativeLayout loginScreenPwdLyt, @NonNull MplTextView orText,
      @NonNull MplTextView signUpBtn, @NonNull MplTextView tapHereToLoginView,
      @NonNull ConstraintLayout textLinearLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.dontHaveAccount = dontHaveAccount;
    this.fingerPrintImage = fingerPrintImage;
    this.fingerPrintImageLayout = fingerPrintImageLayout;
    this.fingerprintPreferenceLyt = fingerprintPreferenceLyt;
    this.forgotEmailTv = forgotEmailTv;
    this.forgotPwdMailLayout = forgotPwdMailLayout;
    this.forgotPwdTv = forgotPwdTv;
    this.forgotYourPwdTv = forgotYourPwdTv;
    this.headerLyt = headerLyt;
    this.loginBtn = loginBtn;
    this.loginEmailEditText = loginEmailEditText;
    this.loginEmailErrorTv = loginEmailErrorTv;
    this.loginPassWordEditText = loginPassWordEditText;
    this.loginPasswordHideImg = loginPasswordHideImg;
    this.loginPasswordShowImg = loginPasswordShowImg;
    this.loginPwdErrorTv = loginPwdErrorTv;
    this.loginScreenPwdLyt = loginScreenPwdLyt;
    this.orText = orText;
    this.signUpBtn = signUpBtn;
    this.tapHereToLoginView = tapHereToLoginView;
    this.textLinearLayout = textLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, a covariant return the ViewBinding interface
    // allows, so callers get the root's layout type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attachment happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required child is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLytBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider_line;
      // findChildViewById returns null when no view under rootView has this id. A match of another
      // class fails at this assignment with ClassCastException.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dont_have_account;
      MplTextView dontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccount == null) {
        break missingId;
      }

      id = R.id.finger_print_image;
      ImageView fingerPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintImage == null) {
        break missingId;
      }

      id = R.id.finger_print_image_layout;
      RelativeLayout fingerPrintImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintImageLayout == null) {
        break missingId;
      }

      id = R.id.fingerprint_preference_lyt;
      View fingerprintPreferenceLyt = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintPreferenceLyt == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its work is discarded if any of them
      // fails.
      FingerprintPreferenceLytBinding binding_fingerprintPreferenceLyt = FingerprintPreferenceLytBinding.bind(fingerprintPreferenceLyt);

      id = R.id.forgot_email_tv;
      MplTextView forgotEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailTv == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_mail_layout;
      ConstraintLayout forgotPwdMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdMailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_tv;
      MplTextView forgotPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTv == null) {
        break missingId;
      }

      id = R.id.forgot_your_pwd_tv;
      MplTextView forgotYourPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotYourPwdTv == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.login_Btn;
      MplButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_email_editText;
      MplEditText loginEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_email_error_tv;
      MplTextView loginEmailErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailErrorTv == null) {
        break missingId;
      }

      id = R.id.login_passWord_editText;
      MplEditText loginPassWordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPassWordEditText == null) {
        break missingId;
      }

      id = R.id.login_password_hide_img;
      ImageView loginPasswordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHideImg == null) {
        break missingId;
      }

      id = R.id.login_password_show_img;
      ImageView loginPasswordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordShowImg == null) {
        break missingId;
      }

      id = R.id.login_pwd_error_tv;
      MplTextView loginPwdErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdErrorTv == null) {
        break missingId;
      }

      id = R.id.login_screen_pwd_lyt;
      RelativeLayout loginScreenPwdLyt = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenPwdLyt == null) {
        break missingId;
      }

      // If the layout lacks or_text, the block exits here with id still R.id.or_text, and the
      // message ends in that resource name. Views checked after it, such as sign_up_btn, are never
      // looked up.
      id = R.id.or_text;
      MplTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MplTextView signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.tap_here_to_login_view;
      MplTextView tapHereToLoginView = ViewBindings.findChildViewById(rootView, id);
      if (tapHereToLoginView == null) {
        break missingId;
      }

      id = R.id.text_linear_layout;
      ConstraintLayout textLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLinearLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast still requires the root given
      // to bind to be a ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityLoginLytBinding((ConstraintLayout) rootView, dividerLine, dontHaveAccount,
          fingerPrintImage, fingerPrintImageLayout, binding_fingerprintPreferenceLyt, forgotEmailTv,
          forgotPwdMailLayout, forgotPwdTv, forgotYourPwdTv, binding_headerLyt, loginBtn,
          loginEmailEditText, loginEmailErrorTv, loginPassWordEditText, loginPasswordHideImg,
          loginPasswordShowImg, loginPwdErrorTv, loginScreenPwdLyt, orText, signUpBtn,
          tapHereToLoginView, textLinearLayout);
    }
    // The name is resolved through the root's Resources in package:type/entry form, for example
    // ending in id/login_email_error_tv when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
