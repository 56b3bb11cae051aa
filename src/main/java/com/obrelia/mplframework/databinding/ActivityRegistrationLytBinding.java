/*
 * Gives typed access to the views of the registration layout, so callers don't look up views by id
 * themselves. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind finds each required child by id and wraps the two included sub-layouts in their own binding
 * classes. It then hands everything to the private constructor, and getRoot later returns the
 * top-level FrameLayout. If a lookup fails, bind throws instead of returning, so every instance
 * that exists holds a non-null reference in each field, set once and never changed.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, through either inflate overload or a direct call on an already
 * inflated view, since the constructor is private.
 */
public final class ActivityRegistrationLytBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout after all child lookups succeed; it is kept
   * private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View: the children of the included layout are reached through
   * its own fields, not through lookups on this class's root.
   */
  @NonNull
  public final BeneMobileNumberLayoutBinding beneMobileLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MplEditText confirmPasswordEditText;

  @NonNull
  public final ImageView confirmPasswordHideImg;

  @NonNull
  public final RelativeLayout confirmPasswordLayout;

  @NonNull
  public final ImageView confirmPasswordShowImg;

  @NonNull
  public final MplTextView confirmPasswordValidationTxt;

  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final MplEditText emailEditText;

  @NonNull
  public final MplTextView emailValidationTxt;

  @NonNull
  public final MplEditText firstNameEditText;

  @NonNull
  public final MplTextView firstnameValidationTxt;

  @NonNull
  public final MplTextView headerDescText;

  /**
   * Also a nested binding, built by HeaderLytBinding.bind from the view found under
   * R.id.header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplEditText lastNameEditText;

  @NonNull
  public final MplTextView lastNameValidationTxt;

  /**
   * Named after the id R.id.mScrollView as it stands, unlike most fields, which drop the id's
   * underscores.
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RelativeLayout mobileFingerPrintLyt;

  @NonNull
  public final RelativeLayout newsLetterLayout;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final MplTextView newsletterTv1;

  @NonNull
  public final MplEditText passwordEditText;

  @NonNull
  public final ImageView passwordHideImg;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView passwordShowImg;

  @NonNull
  public final MplTextView passwordValidationTxt;

  @NonNull
  public final MplTextView privacyPolicyTv;

  /**
   * Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout registrationMainLayout;

  @NonNull
  public final CheckBox termsConditionsCheckBox;

  @NonNull
  public final RelativeLayout termsConditionsLayout;

  @NonNull
  public final MplTextView termsConditionsTv;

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
   * Passes no parent, so the inflater has no container to create layout parameters from and the
   * root's layout_ attributes are not applied; use the three-argument form when they matter.
   */
  @NonNull
  public static ActivityRegistrationLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, because attaching inside inflate
    // would make it return the parent instead of the layout root that bind needs. Passing parent
    // still lets the inflater build layout parameters of the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_registration_lyt, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes this throw, after the root may already have been added to
    // parent above.
    return bind(root);
  }

  /**
   * Returns the same FrameLayout instance on every call, which is the object to use wherever the
   * whole layout is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parameter order must match the argument list in bind exactly; adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind together. The non-null annotations hold
   * because bind checks each value before this call.
   */
  private ActivityRegistrationLytBinding(@NonNull FrameLayout rootView,
      @NonNull BeneMobileNumberLayoutBinding beneMobileLayout, @NonNull LinearLayout bottomLayout,
      @NonNull MplEditText confirmPasswordEditText, @NonNull ImageView confirmPasswordHideImg,
      @NonNull RelativeLayout confirmPasswordLayout, @NonNull ImageView confirmPasswordShowImg,
      @NonNull MplTextView confirmPasswordValidationTxt, @NonNull MplButton continueBtn,
      @NonNull MplEditText emailEditText, @NonNull MplTextView emailValidationTxt,
      @NonNull MplEditText firstNameEditText, @NonNull MplTextView firstnameValidationTxt,
      @NonNull MplTextView headerDescText, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplEditText lastNameEditText, @NonNull MplTextView lastNameValidationTxt,
      @NonNull NestedScrollView mScrollView, @NonNull RelativeLayout mobileFingerPrintLyt,
      @NonNull RelativeLayout newsLetterLayout, @NonNull CheckBox newsletterCheckBox,
      @NonNull MplTextView newsletterTv1, @NonNull MplEditText passwordEditText,
      @NonNull ImageView passwordHideImg, @NonNull RelativeLayout passwordLayout,
      @NonNull ImageView passwordShowImg, @NonNull MplTextView passwordValidationTxt,
      @NonNull MplTextView privacyPolicyTv, @NonNull ConstraintLayout registrationMainLayout,
      @NonNull CheckBox termsConditionsCheckBox, @NonNull RelativeLayout termsConditionsLayout,
      @NonNull MplTextView termsConditionsTv, @NonNull MplTextView validations1,
      @NonNull MplTextView validations2, @NonNull MplTextView validations3,
      @NonNull RelativeLayout validationsLayout, @NonNull ImageView validationsTick1Iv,
      @NonNull ImageView validationsTick2Iv, @NonNull ImageView validationsTick3Iv) {
    // Plain one-to-one assignment with no copying or checking; all validation has already happened
    // in bind.
    this.rootView = rootView;
    this.beneMobileLayout = beneMobileLayout;
    this.bottomLayout = bottomLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordHideImg = confirmPasswordHideImg;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordShowImg = confirmPasswordShowImg;
    this.confirmPasswordValidationTxt = confirmPasswordValidationTxt;
    this.continueBtn = continueBtn;
    this.emailEditText = emailEditText;
    this.emailValidationTxt = emailValidationTxt;
    this.firstNameEditText = firstNameEditText;
    this.firstnameValidationTxt = firstnameValidationTxt;
    this.headerDescText = headerDescText;
    this.headerLyt = headerLyt;
    this.lastNameEditText = lastNameEditText;
    this.lastNameValidationTxt = lastNameValidationTxt;
    this.mScrollView = mScrollView;
    this.mobileFingerPrintLyt = mobileFingerPrintLyt;
    this.newsLetterLayout = newsLetterLayout;
    this.newsletterCheckBox = newsletterCheckBox;
    this.newsletterTv1 = newsletterTv1;
    this.passwordEditText = passwordEditText;
    this.passwordHideImg = passwordHideImg;
    this.passwordLayout = passwordLayout;
    this.passwordShowImg = passwordShowImg;
    this.passwordValidationTxt = passwordValidationTxt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.registrationMainLayout = registrationMainLayout;
    this.termsConditionsCheckBox = termsConditionsCheckBox;
    this.termsConditionsLayout = termsConditionsLayout;
    this.termsConditionsTv = termsConditionsTv;
    this.validations1 = validations1;
    this.validations2 = validations2;
    this.validations3 = validations3;
    this.validationsLayout = validationsLayout;
    this.validationsTick1Iv = validationsTick1Iv;
    this.validationsTick2Iv = validationsTick2Iv;
    this.validationsTick3Iv = validationsTick3Iv;
  }

  /**
   * Accepts any View, but the final cast needs a FrameLayout. A root of another type gets through
   * every lookup and then fails with a ClassCastException at the constructor call.
   * ViewBindings.findChildViewById searches the descendants of rootView for the given id.
   */
  @NonNull
  public static ActivityRegistrationLytBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error path. id
    // is reassigned before each lookup, so when the block exits it holds the id whose lookup
    // failed.
    missingId: {
      // Example: if bene_mobile_layout is found but bottom_layout is not, id equals
      // R.id.bottom_layout at the break, and the exception message names that resource.
      id = R.id.bene_mobile_layout;
      View beneMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneMobileLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout and may throw
      // before any later lookup here runs, so a missing view inside the include is reported by
      // that class.
      BeneMobileNumberLayoutBinding beneMobileLayoutBinding = BeneMobileNumberLayoutBinding.bind(beneMobileLayout);

      id = R.id.bottom_layout;
      // The lookup's result type is taken from this variable's type. A view of another class under
      // this id fails with a ClassCastException on this line rather than producing null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password_EditText;
      MplEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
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

      id = R.id.continue_btn;
      // MplButton, MplEditText and MplTextView lookups follow the same rule: the view under the id
      // must be an instance of that class.
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.email_EditText;
      MplEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_validation_txt;
      MplTextView emailValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationTxt == null) {
        break missingId;
      }

      id = R.id.firstName_EditText;
      MplEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstname_validation_txt;
      MplTextView firstnameValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstnameValidationTxt == null) {
        break missingId;
      }

      id = R.id.header_desc_text;
      MplTextView headerDescText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescText == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Looked up as a plain View because HeaderLytBinding.bind takes the root of the included
      // layout, not a typed view.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // As with the other included layout, a missing child inside the header fails in
      // HeaderLytBinding.bind, before the lookups below.
      HeaderLytBinding headerLytBinding = HeaderLytBinding.bind(headerLyt);

      id = R.id.lastName_EditText;
      MplEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastName_validation_txt;
      MplTextView lastNameValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValidationTxt == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mobile_fingerPrint_lyt;
      RelativeLayout mobileFingerPrintLyt = ViewBindings.findChildViewById(rootView, id);
      if (mobileFingerPrintLyt == null) {
        break missingId;
      }

      id = R.id.news_letter_layout;
      RelativeLayout newsLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterLayout == null) {
        break missingId;
      }

      // CheckBox lookups here and for the terms checkbox fail the same way if the id belongs to a
      // view of another widget class.
      id = R.id.newsletter_checkBox;
      CheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      id = R.id.newsletter_tv1;
      MplTextView newsletterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTv1 == null) {
        break missingId;
      }

      id = R.id.password_EditText;
      MplEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_hide_img;
      ImageView passwordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordHideImg == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_show_img;
      ImageView passwordShowImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowImg == null) {
        break missingId;
      }

      id = R.id.password_validation_txt;
      MplTextView passwordValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationTxt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      MplTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.registration_main_layout;
      ConstraintLayout registrationMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationMainLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions_checkBox;
      CheckBox termsConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_layout;
      RelativeLayout termsConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions_tv;
      MplTextView termsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTv == null) {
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

      // The id uses camelCase here, unlike its neighbours, so a search for validations_layout in
      // the layout resource will not find it.
      id = R.id.validationsLayout;
      RelativeLayout validationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (validationsLayout == null) {
        break missingId;
      }

      // The three tick images are looked up in numeric order, after their text views and the
      // layout that holds them; which one fails first decides the id in the exception.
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

      // Reached only when every lookup above returned non-null. The FrameLayout cast is the last
      // check and throws for a root of any other type.
      return new ActivityRegistrationLytBinding((FrameLayout) rootView, beneMobileLayoutBinding,
          bottomLayout, confirmPasswordEditText, confirmPasswordHideImg, confirmPasswordLayout,
          confirmPasswordShowImg, confirmPasswordValidationTxt, continueBtn, emailEditText,
          emailValidationTxt, firstNameEditText, firstnameValidationTxt, headerDescText, headerLytBinding,
          lastNameEditText, lastNameValidationTxt, mScrollView, mobileFingerPrintLyt, newsLetterLayout,
          newsletterCheckBox, newsletterTv1, passwordEditText, passwordHideImg, passwordLayout,
          passwordShowImg, passwordValidationTxt, privacyPolicyTv, registrationMainLayout,
          termsConditionsCheckBox, termsConditionsLayout, termsConditionsTv, validations1, validations2,
          validations3, validationsLayout, validationsTick1Iv, validationsTick2Iv, validationsTick3Iv);
    }
    // getResourceName gives the full resource name in the form package:id/entry, which is more
    // readable than the raw integer id in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure matches the null lookup that caused it; the
    // message always starts with the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
