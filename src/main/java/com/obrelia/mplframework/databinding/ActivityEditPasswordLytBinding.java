/*
 * Binds the 25 required child views of the activity_edit_password_lyt layout, plus its root, into
 * one object so screen code can reach them through public final fields. The layout holds three
 * password entry rows, each built from an edit text, two image views, a container and a validation
 * text view, along with a scroll view, a done button, the shared header and a block of three
 * numbered text views paired with three numbered images. inflate creates the layout and passes the
 * root to bind; bind checks every ID in a fixed order and either constructs the binding or throws
 * naming the first ID it could not find. A caller therefore gets either every view or none.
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

public final class ActivityEditPasswordLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The current, new and confirm rows each contribute five fields of the same shape: an edit text,
   * a hide image, a container layout, a show image and a validation text view.
   */
  @NonNull
  public final MplEditText confirmNewPaswordEt;

  @NonNull
  public final ImageView confirmPasswordHideImg;

  @NonNull
  public final RelativeLayout confirmPasswordLayout;

  @NonNull
  public final ImageView confirmPasswordShowImg;

  @NonNull
  public final MplTextView confirmPasswordValidationTxt;

  @NonNull
  public final MplEditText currentPasswordEt;

  @NonNull
  public final ImageView currentPasswordHideImg;

  @NonNull
  public final RelativeLayout currentPasswordLyt;

  @NonNull
  public final ImageView currentPasswordShowImg;

  @NonNull
  public final MplTextView currentPasswordValidationTxt;

  @NonNull
  public final MplButton editPasswordDoneBtn;

  /**
   * Holds the header's own binding object, created from the view found under header_lyt, rather
   * than the raw view.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * Public like the other fields, so screen code can reach the scrolling container directly.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplEditText newPasswordEditText;

  @NonNull
  public final ImageView newPasswordHideImg;

  @NonNull
  public final RelativeLayout newPasswordLyt;

  @NonNull
  public final ImageView newPasswordShowImg;

  /**
   * Unlike the three per-row validation text views, this one is declared separately and looked up
   * under password_validation_txt.
   */
  @NonNull
  public final MplTextView passwordValidationTxt;

  /**
   * The three numbered text views and the three numbered images are bound in ascending order, 1 to
   * 3, matching IDs validations1 to validations3 and validations_tick1_iv to validations_tick3_iv.
   */
  @NonNull
  public final MplTextView validations1;

  @NonNull
  public final MplTextView validations2;

  @NonNull
  public final MplTextView validations3;

  @NonNull
  public final RelativeLayout validationsLayout;

  @NonNull
  public final ImageView validationsTick1Iv;

  @NonNull
  public final ImageView validationsTick2Iv;

  @NonNull
  public final ImageView validationsTick3Iv;

  /**
   * Takes the root plus all 25 children in the same order as the field declarations; bind must
   * pass them in exactly this order, since several neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityEditPasswordLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplEditText confirmNewPaswordEt, @NonNull ImageView confirmPasswordHideImg,
      @NonNull RelativeLayout confirmPasswordLayout, @NonNull ImageView confirmPasswordShowImg,
      @NonNull MplTextView confirmPasswordValidationTxt, @NonNull MplEditText currentPasswordEt,
      @NonNull ImageView currentPasswordHideImg, @NonNull RelativeLayout currentPasswordLyt,
      @NonNull ImageView currentPasswordShowImg, @NonNull MplTextView currentPasswordValidationTxt,
      @NonNull MplButton editPasswordDoneBtn, @NonNull HeaderLytBinding headerLyt,
      @NonNull ScrollView mScrollView, @NonNull MplEditText newPasswordEditText,
      @NonNull ImageView newPasswordHideImg, @NonNull RelativeLayout newPasswordLyt,
      @NonNull ImageView newPasswordShowImg, @NonNull MplTextView passwordValidationTxt,
      @NonNull MplTextView validations1, @NonNull MplTextView validations2,
      @NonNull MplTextView validations3, @NonNull RelativeLayout validationsLayout,
      @NonNull ImageView validationsTick1Iv, @NonNull ImageView validationsTick2Iv,
      @NonNull ImageView validationsTick3Iv) {
    this.rootView = rootView;
    this.confirmNewPaswordEt = confirmNewPaswordEt;
    this.confirmPasswordHideImg = confirmPasswordHideImg;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordShowImg = confirmPasswordShowImg;
    this.confirmPasswordValidationTxt = confirmPasswordValidationTxt;
    this.currentPasswordEt = currentPasswordEt;
    this.currentPasswordHideImg = currentPasswordHideImg;
    this.currentPasswordLyt = currentPasswordLyt;
    this.currentPasswordShowImg = currentPasswordShowImg;
    this.currentPasswordValidationTxt = currentPasswordValidationTxt;
    this.editPasswordDoneBtn = editPasswordDoneBtn;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordHideImg = newPasswordHideImg;
    this.newPasswordLyt = newPasswordLyt;
    this.newPasswordShowImg = newPasswordShowImg;
    this.passwordValidationTxt = passwordValidationTxt;
    this.validations1 = validations1;
    this.validations2 = validations2;
    this.validations3 = validations3;
    this.validationsLayout = validationsLayout;
    this.validationsTick1Iv = validationsTick1Iv;
    this.validationsTick2Iv = validationsTick2Iv;
    this.validationsTick3Iv = validationsTick3Iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment is done below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_password_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordLytBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its null check, so leaving the block early keeps the failing ID
    // for the error message after it.
    missingId: {
      // The ID is used as it stands, confirm_new_pasword_et, and must match the layout resource
      // exactly or this first lookup fails.
      id = R.id.confirm_new_pasword_et;
      MplEditText confirmNewPaswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPaswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_hide_img;
      ImageView confirmPasswordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHideImg == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      RelativeLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password_show_img;
      ImageView confirmPasswordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordShowImg == null) {
        break missingId;
      }

      id = R.id.confirm_password_validation_txt;
      MplTextView confirmPasswordValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordValidationTxt == null) {
        break missingId;
      }

      id = R.id.current_password_et;
      MplEditText currentPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.current_password_hide_img;
      ImageView currentPasswordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordHideImg == null) {
        break missingId;
      }

      id = R.id.current_password_lyt;
      RelativeLayout currentPasswordLyt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLyt == null) {
        break missingId;
      }

      id = R.id.current_password_show_img;
      ImageView currentPasswordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordShowImg == null) {
        break missingId;
      }

      id = R.id.current_password_validation_txt;
      MplTextView currentPasswordValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordValidationTxt == null) {
        break missingId;
      }

      // The ID here has a double underscore, edit_password__done_btn, while the field name does
      // not; a change to either side must keep this lookup pointing at the layout's ID.
      id = R.id.edit_password__done_btn;
      MplButton editPasswordDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordDoneBtn == null) {
        break missingId;
      }

      // The header is first looked up as a plain View and checked for null; only a found view is
      // passed on to HeaderLytBinding.bind.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // Lookup order follows the field names, so when several views are missing, the earliest one
      // wins: with both mScrollView and validations3 absent, the exception names mScrollView.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.new_password_EditText;
      MplEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_hide_img;
      ImageView newPasswordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordHideImg == null) {
        break missingId;
      }

      id = R.id.new_password_lyt;
      RelativeLayout newPasswordLyt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLyt == null) {
        break missingId;
      }

      id = R.id.new_password_show_img;
      ImageView newPasswordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordShowImg == null) {
        break missingId;
      }

      id = R.id.password_validation_txt;
      MplTextView passwordValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationTxt == null) {
        break missingId;
      }

      id = R.id.validations1;
      MplTextView validations1 = ViewBindings.findChildViewById(rootView, id);
      if (validations1 == null) {
        break missingId;
      }

      id = R.id.validations2;
      MplTextView validations2 = ViewBindings.findChildViewById(rootView, id);
      if (validations2 == null) {
        break missingId;
      }

      id = R.id.validations3;
      MplTextView validations3 = ViewBindings.findChildViewById(rootView, id);
      if (validations3 == null) {
        break missingId;
      }

      // The container for the numbered block is found after its three text views, so a missing
      // container is reported only when those three all exist.
      id = R.id.validationsLayout;
      RelativeLayout validationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (validationsLayout == null) {
        break missingId;
      }

      id = R.id.validations_tick1_iv;
      ImageView validationsTick1Iv = ViewBindings.findChildViewById(rootView, id);
      if (validationsTick1Iv == null) {
        break missingId;
      }

      id = R.id.validations_tick2_iv;
      ImageView validationsTick2Iv = ViewBindings.findChildViewById(rootView, id);
      if (validationsTick2Iv == null) {
        break missingId;
      }

      id = R.id.validations_tick3_iv;
      ImageView validationsTick3Iv = ViewBindings.findChildViewById(rootView, id);
      if (validationsTick3Iv == null) {
        break missingId;
      }

      // Reached only once all 25 lookups have succeeded; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityEditPasswordLytBinding((RelativeLayout) rootView, confirmNewPaswordEt,
          confirmPasswordHideImg, confirmPasswordLayout, confirmPasswordShowImg,
          confirmPasswordValidationTxt, currentPasswordEt, currentPasswordHideImg,
          currentPasswordLyt, currentPasswordShowImg, currentPasswordValidationTxt,
          editPasswordDoneBtn, binding_headerLyt, mScrollView, newPasswordEditText,
          newPasswordHideImg, newPasswordLyt, newPasswordShowImg, passwordValidationTxt,
          validations1, validations2, validations3, validationsLayout, validationsTick1Iv,
          validationsTick2Iv, validationsTick3Iv);
    }
    // getResourceName turns the stored integer ID into its full resource name, such as
    // package:id/validations_tick3_iv, so the exception message names the missing view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
