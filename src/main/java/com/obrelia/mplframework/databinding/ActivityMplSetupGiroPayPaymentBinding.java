/*
 * Gives typed access to the views of the giropay setup layout: personal and address inputs, most
 * paired with a validation text, a privacy checkbox with its text, a header, a scroll view and a
 * continue button. The inflate methods inflate the layout and pass its root to bind, or a caller
 * can call bind directly on an existing view tree. bind looks up the 28 required views by id in a
 * fixed order and wraps the header in a nested HeaderLytBinding. It returns a populated instance
 * only if every lookup succeeds; otherwise it throws an exception naming the first missing id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityMplSetupGiroPayPaymentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input here has an MplTextView validation field with the same prefix, except
   * countryEditText, which is the only MplEditText without one.
   */
  @NonNull
  public final MplEditText apartmentNameEditText;

  @NonNull
  public final MplTextView apartmentNameValidationText;

  @NonNull
  public final MplEditText cityEditText;

  @NonNull
  public final MplTextView cityValidationText;

  @NonNull
  public final MplButton continueButton;

  @NonNull
  public final MplEditText countryEditText;

  @NonNull
  public final MplEditText dobEditText;

  @NonNull
  public final MplTextView dobValidationText;

  @NonNull
  public final MplEditText emailEditText;

  @NonNull
  public final MplTextView emailValidationText;

  @NonNull
  public final MplEditText firstNameEditText;

  @NonNull
  public final MplTextView firstNameValidationText;

  @NonNull
  public final ImageView giroPayIcon;

  @NonNull
  public final MplTextView giroPayPrivacyText;

  /**
   * The checkbox, its text and its surrounding layout are three separate lookups in bind, so each
   * id must exist in the layout on its own.
   */
  @NonNull
  public final CheckBox giroPrivacyCheckBox;

  @NonNull
  public final RelativeLayout giroPrivacyLayout;

  @NonNull
  public final MplTextView headerDescText;

  /**
   * Holds a binding for the header, not the raw view, so the header's children are reached through
   * that binding's fields.
   */
  @NonNull
  public final HeaderLytBinding headerLayout;

  @NonNull
  public final MplEditText lastNameEditText;

  @NonNull
  public final MplTextView lastNameValidationText;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final MplTextView paymentRegisteredAddressTitle;

  @NonNull
  public final MplEditText postCodeEditText;

  @NonNull
  public final LinearLayout postCodeLayout;

  @NonNull
  public final MplTextView postCodeValidationText;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout registrationMainLayout;

  @NonNull
  public final MplEditText streetNameEditText;

  @NonNull
  public final MplTextView streetNameValidationText;

  /**
   * Private, so an instance exists only after bind has found every view. The nine MplEditText and
   * eleven MplTextView parameters share types, so swapping two arguments would still compile but
   * would bind the wrong views. The argument order in bind must therefore match this parameter
   * order exactly.
   */
  private ActivityMplSetupGiroPayPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplEditText apartmentNameEditText,
      @NonNull MplTextView apartmentNameValidationText, @NonNull MplEditText cityEditText,
      @NonNull MplTextView cityValidationText, @NonNull MplButton continueButton,
      @NonNull MplEditText countryEditText, @NonNull MplEditText dobEditText,
      @NonNull MplTextView dobValidationText, @NonNull MplEditText emailEditText,
      @NonNull MplTextView emailValidationText, @NonNull MplEditText firstNameEditText,
      @NonNull MplTextView firstNameValidationText, @NonNull ImageView giroPayIcon,
      @NonNull MplTextView giroPayPrivacyText, @NonNull CheckBox giroPrivacyCheckBox,
      @NonNull RelativeLayout giroPrivacyLayout, @NonNull MplTextView headerDescText,
      @NonNull HeaderLytBinding headerLayout, @NonNull MplEditText lastNameEditText,
      @NonNull MplTextView lastNameValidationText, @NonNull NestedScrollView mScrollView,
      @NonNull MplTextView paymentRegisteredAddressTitle, @NonNull MplEditText postCodeEditText,
      @NonNull LinearLayout postCodeLayout, @NonNull MplTextView postCodeValidationText,
      @NonNull ConstraintLayout registrationMainLayout, @NonNull MplEditText streetNameEditText,
      @NonNull MplTextView streetNameValidationText) {
    this.rootView = rootView;
    this.apartmentNameEditText = apartmentNameEditText;
    this.apartmentNameValidationText = apartmentNameValidationText;
    this.cityEditText = cityEditText;
    this.cityValidationText = cityValidationText;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.dobEditText = dobEditText;
    this.dobValidationText = dobValidationText;
    this.emailEditText = emailEditText;
    this.emailValidationText = emailValidationText;
    this.firstNameEditText = firstNameEditText;
    this.firstNameValidationText = firstNameValidationText;
    this.giroPayIcon = giroPayIcon;
    this.giroPayPrivacyText = giroPayPrivacyText;
    this.giroPrivacyCheckBox = giroPrivacyCheckBox;
    this.giroPrivacyLayout = giroPrivacyLayout;
    this.headerDescText = headerDescText;
    this.headerLayout = headerLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameValidationText = lastNameValidationText;
    this.mScrollView = mScrollView;
    this.paymentRegisteredAddressTitle = paymentRegisteredAddressTitle;
    this.postCodeEditText = postCodeEditText;
    this.postCodeLayout = postCodeLayout;
    this.postCodeValidationText = postCodeValidationText;
    this.registrationMainLayout = registrationMainLayout;
    this.streetNameEditText = streetNameEditText;
    this.streetNameValidationText = streetNameValidationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplSetupGiroPayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplSetupGiroPayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is always false here and is done
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_mpl_setup_giro_pay_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplSetupGiroPayPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was missing. Lookups run in this order and stop at the first failure,
    // so the first absent view is the only one reported.
    missingId: {
      // The ids here mix camelCase, such as apartmentNameEditText, and snake_case, such as
      // giro_pay_icon. Each R.id constant must match the layout's id exactly, so renaming an id in
      // the layout without changing it here stops this code from compiling.
      id = R.id.apartmentNameEditText;
      MplEditText apartmentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameEditText == null) {
        break missingId;
      }

      id = R.id.apartmentNameValidationText;
      MplTextView apartmentNameValidationText = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameValidationText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      MplEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityValidationText;
      MplTextView cityValidationText = ViewBindings.findChildViewById(rootView, id);
      if (cityValidationText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MplButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      MplEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      MplEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dobValidationText;
      MplTextView dobValidationText = ViewBindings.findChildViewById(rootView, id);
      if (dobValidationText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      MplEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailValidationText;
      MplTextView emailValidationText = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      MplEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameValidationText;
      MplTextView firstNameValidationText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValidationText == null) {
        break missingId;
      }

      id = R.id.giro_pay_icon;
      ImageView giroPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (giroPayIcon == null) {
        break missingId;
      }

      id = R.id.giroPayPrivacyText;
      MplTextView giroPayPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (giroPayPrivacyText == null) {
        break missingId;
      }

      id = R.id.giroPrivacyCheckBox;
      CheckBox giroPrivacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giroPrivacyCheckBox == null) {
        break missingId;
      }

      id = R.id.giro_privacy_layout;
      RelativeLayout giroPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (giroPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.header_desc_text;
      MplTextView headerDescText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is found as a plain View. It is checked here, in the middle of the sequence, so
      // a missing header stops bind before lastNameEditText and the later views are looked up.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // HeaderLytBinding.bind runs at this point, so whatever it does with the header's children
      // happens before the remaining lookups.
      HeaderLytBinding binding_headerLayout = HeaderLytBinding.bind(headerLayout);

      id = R.id.lastNameEditText;
      MplEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameValidationText;
      MplTextView lastNameValidationText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameValidationText == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.payment_registered_address_title;
      MplTextView paymentRegisteredAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRegisteredAddressTitle == null) {
        break missingId;
      }

      id = R.id.postCodeEditText;
      MplEditText postCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.postCodeLayout;
      LinearLayout postCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeLayout == null) {
        break missingId;
      }

      id = R.id.postCodeValidationText;
      MplTextView postCodeValidationText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeValidationText == null) {
        break missingId;
      }

      id = R.id.registration_main_layout;
      ConstraintLayout registrationMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationMainLayout == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      MplEditText streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetNameValidationText;
      MplTextView streetNameValidationText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameValidationText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order, with the header binding passed in place of the raw header
      // view.
      return new ActivityMplSetupGiroPayPaymentBinding((ConstraintLayout) rootView,
          apartmentNameEditText, apartmentNameValidationText, cityEditText, cityValidationText,
          continueButton, countryEditText, dobEditText, dobValidationText, emailEditText,
          emailValidationText, firstNameEditText, firstNameValidationText, giroPayIcon,
          giroPayPrivacyText, giroPrivacyCheckBox, giroPrivacyLayout, headerDescText,
          binding_headerLayout, lastNameEditText, lastNameValidationText, mScrollView,
          paymentRegisteredAddressTitle, postCodeEditText, postCodeLayout, postCodeValidationText,
          registrationMainLayout, streetNameEditText, streetNameValidationText);
    }
    // Reached only through a break. For example, if countryEditText is absent, id still equals
    // R.id.countryEditText, and getResourceName turns it into the full resource name appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
