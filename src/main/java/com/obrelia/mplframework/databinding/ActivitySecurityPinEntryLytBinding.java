/*
 * Inflates the activity_security_pin_entry_lyt layout, or takes an already inflated view, and
 * looks up each child view it needs by resource ID. It holds those views in public final fields so
 * callers can reach them without repeated findViewById calls. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so an instance exists only once every
 * lookup has succeeded. The header child is wrapped in its own HeaderLytBinding rather than kept
 * as a plain View. A lookup that finds nothing stops binding with a NullPointerException that
 * names the missing ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

@SuppressWarnings("all")
public final class ActivitySecurityPinEntryLytBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built by HeaderLytBinding.bind on the view found under
   * header_id, so the header's own children are reached through this object's fields.
   */
  @NonNull
  public final HeaderLytBinding headerId;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView pinEntryAttempValidationTxt;

  @NonNull
  public final CheckBox pinEntryBiometricCheckBox;

  @NonNull
  public final MplTextView pinEntryForgotPinTxt;

  @NonNull
  public final ConstraintLayout securityPinEntry;

  @NonNull
  public final MplEditText securityPinEntryCode1;

  @NonNull
  public final MplEditText securityPinEntryCode2;

  @NonNull
  public final MplEditText securityPinEntryCode3;

  @NonNull
  public final MplEditText securityPinEntryCode4;

  @NonNull
  public final MplButton securityPinEntryContinueBtn;

  @NonNull
  public final MplTextView securityPinEntryDontWantLogoutTxt;

  @NonNull
  public final MplTextView securityPinEntryLogoutTxt;

  @NonNull
  public final MplTextView securityPinEntryOrTxt;

  @NonNull
  public final MplTextView securityPinEntryTapHereTxt;

  @NonNull
  public final MplTextView securityPinEntryTitle;

  @NonNull
  public final ConstraintLayout securityPinFingerContainerLyt;

  @NonNull
  public final ImageView securityPinFingerPrintImage;

  private ActivitySecurityPinEntryLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLytBinding headerId, @NonNull ConstraintLayout logoutLayout,
      @NonNull ScrollView mScrollView, @NonNull MplTextView pinEntryAttempValidationTxt,
      @NonNull CheckBox pinEntryBiometricCheckBox, @NonNull MplTextView pinEntryForgotPinTxt,
      @NonNull ConstraintLayout securityPinEntry, @NonNull MplEditText securityPinEntryCode1,
      @NonNull MplEditText securityPinEntryCode2, @NonNull MplEditText securityPinEntryCode3,
      @NonNull MplEditText securityPinEntryCode4, @NonNull MplButton securityPinEntryContinueBtn,
      @NonNull MplTextView securityPinEntryDontWantLogoutTxt,
      @NonNull MplTextView securityPinEntryLogoutTxt, @NonNull MplTextView securityPinEntryOrTxt,
      @NonNull MplTextView securityPinEntryTapHereTxt, @NonNull MplTextView securityPinEntryTitle,
      @NonNull ConstraintLayout securityPinFingerContainerLyt,
      @NonNull ImageView securityPinFingerPrintImage) {
    this.rootView = rootView;
    this.headerId = headerId;
    this.logoutLayout = logoutLayout;
    this.mScrollView = mScrollView;
    this.pinEntryAttempValidationTxt = pinEntryAttempValidationTxt;
    this.pinEntryBiometricCheckBox = pinEntryBiometricCheckBox;
    this.pinEntryForgotPinTxt = pinEntryForgotPinTxt;
    this.securityPinEntry = securityPinEntry;
    this.securityPinEntryCode1 = securityPinEntryCode1;
    this.securityPinEntryCode2 = securityPinEntryCode2;
    this.securityPinEntryCode3 = securityPinEntryCode3;
    this.securityPinEntryCode4 = securityPinEntryCode4;
    this.securityPinEntryContinueBtn = securityPinEntryContinueBtn;
    this.securityPinEntryDontWantLogoutTxt = securityPinEntryDontWantLogoutTxt;
    this.securityPinEntryLogoutTxt = securityPinEntryLogoutTxt;
    this.securityPinEntryOrTxt = securityPinEntryOrTxt;
    this.securityPinEntryTapHereTxt = securityPinEntryTapHereTxt;
    this.securityPinEntryTitle = securityPinEntryTitle;
    this.securityPinFingerContainerLyt = securityPinFingerContainerLyt;
    this.securityPinFingerPrintImage = securityPinFingerPrintImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached, and LayoutInflater does not turn the layout root's
   * layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivitySecurityPinEntryLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPinEntryLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root and not
    // parent, which bind needs; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_security_pin_entry_lyt, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the view is added before bind runs, so it stays attached to parent even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, and any exception it throws passes straight out of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPinEntryLytBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and the block
    // ends in a return, so the error path is reached only through a break.
    missingId: {
      id = R.id.header_id;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      View headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerId = HeaderLytBinding.bind(headerId);

      id = R.id.logout_layout;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.pin_entry_attemp_validation_txt;
      // findChildViewById is generic and its cast is unchecked, so a layout element with this ID
      // that is not an MplTextView throws ClassCastException here instead of taking the missing-ID
      // path.
      MplTextView pinEntryAttempValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryAttempValidationTxt == null) {
        break missingId;
      }

      id = R.id.pin_entry_biometric_checkBox;
      CheckBox pinEntryBiometricCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryBiometricCheckBox == null) {
        break missingId;
      }

      id = R.id.pin_entry_forgot_pin_txt;
      MplTextView pinEntryForgotPinTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryForgotPinTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry;
      ConstraintLayout securityPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntry == null) {
        break missingId;
      }

      // Lookups run in a fixed order and only the first missing one is reported; if code1 and
      // code3 are both absent, the message names security_pin_entry_code1.
      id = R.id.security_pin_entry_code1;
      MplEditText securityPinEntryCode1 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode1 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code2;
      MplEditText securityPinEntryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode2 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code3;
      MplEditText securityPinEntryCode3 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode3 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code4;
      MplEditText securityPinEntryCode4 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode4 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_continue_btn;
      MplButton securityPinEntryContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryContinueBtn == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_dont_want_logout_txt;
      MplTextView securityPinEntryDontWantLogoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryDontWantLogoutTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_logout_txt;
      MplTextView securityPinEntryLogoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryLogoutTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_or_txt;
      MplTextView securityPinEntryOrTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryOrTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_tap_here_txt;
      MplTextView securityPinEntryTapHereTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryTapHereTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_title;
      MplTextView securityPinEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryTitle == null) {
        break missingId;
      }

      id = R.id.security_pin_finger_container_lyt;
      ConstraintLayout securityPinFingerContainerLyt = ViewBindings.findChildViewById(rootView, id);
      if (securityPinFingerContainerLyt == null) {
        break missingId;
      }

      id = R.id.security_pin_finger_print_image;
      ImageView securityPinFingerPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (securityPinFingerPrintImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root class throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new ActivitySecurityPinEntryLytBinding((ConstraintLayout) rootView, binding_headerId,
          logoutLayout, mScrollView, pinEntryAttempValidationTxt, pinEntryBiometricCheckBox,
          pinEntryForgotPinTxt, securityPinEntry, securityPinEntryCode1, securityPinEntryCode2,
          securityPinEntryCode3, securityPinEntryCode4, securityPinEntryContinueBtn,
          securityPinEntryDontWantLogoutTxt, securityPinEntryLogoutTxt, securityPinEntryOrTxt,
          securityPinEntryTapHereTxt, securityPinEntryTitle, securityPinFingerContainerLyt,
          securityPinFingerPrintImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/security_pin_entry_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
