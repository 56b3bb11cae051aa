/*
 * Binds the views of the add_deutschland_card__login layout to typed final fields, so callers can
 * reach them without repeated ID lookups. The static inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required child by ID, wraps the header_lyt child in
 * its own HeaderLytBinding, and hands everything to the private constructor. bind is the only path
 * that builds an instance, so a returned binding has every looked-up view non-null. If a single
 * view is absent, bind instead ends with a NullPointerException that names it.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Holds references only: it keeps no LayoutInflater or parent, adds no listeners, and has no state
 * beyond the final fields below.
 */
public final class AddDeutschlandCardLoginBinding implements ViewBinding {
  /**
   * The root itself, cast to RelativeLayout in bind; unlike the public child fields it is private
   * and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addDcCardScanLyt;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final MplEditText dcCardEditText1;

  @NonNull
  public final MplEditText dcCardEditText2;

  @NonNull
  public final MplEditText dcCardEditText3;

  @NonNull
  public final RelativeLayout dcCardNumberBackground;

  @NonNull
  public final View dividerOrLeft;

  @NonNull
  public final View dividerOrRight;

  /**
   * Not a view but the nested binding for the header_lyt child, built by HeaderLytBinding.bind
   * with that child as its root; header views are reached through it.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * Typed as LinearLayout here, so the header_text view in this layout must be that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout headerText;

  @NonNull
  public final MplTextView loginWithBtn;

  @NonNull
  public final MplTextView orLoginWithTextView;

  @NonNull
  public final ImageView paymentCamBtn;

  @NonNull
  public final MplTextView paymentCardValidationTxt;

  @NonNull
  public final LinearLayout paymentDateDetailsLyt;

  @NonNull
  public final RelativeLayout paymentDatePinInfoLyt;

  @NonNull
  public final MplEditText paymentDobEt;

  @NonNull
  public final MplTextView paymentDobTv;

  @NonNull
  public final MplEditText paymentPinEt;

  @NonNull
  public final RelativeLayout paymentPinLty;

  @NonNull
  public final MplTextView paymentPinValidationTxt;

  @NonNull
  public final MplTextView paymentScanTv;

  @NonNull
  public final MplTextView paymentSecCodeValidationTxt;

  @NonNull
  public final MplEditText paymentSecurityCodeEt;

  @NonNull
  public final MplButton paypalGetStarted;

  @NonNull
  public final LinearLayout textLoginLinearLayout;

  @NonNull
  public final MplTextView tvCardInfoText;

  @NonNull
  public final MplTextView tvCardNumber;

  @NonNull
  public final MplTextView tvEnterCardText;

  /**
   * Private so that instances come only from bind after every lookup has succeeded. It just stores
   * its arguments, so their order must match the call in bind exactly: many parameters share a
   * type, and a swap would compile without error.
   */
  private AddDeutschlandCardLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addDcCardScanLyt, @NonNull LinearLayout cardNumberLayout,
      @NonNull MplEditText dcCardEditText1, @NonNull MplEditText dcCardEditText2,
      @NonNull MplEditText dcCardEditText3, @NonNull RelativeLayout dcCardNumberBackground,
      @NonNull View dividerOrLeft, @NonNull View dividerOrRight,
      @NonNull HeaderLytBinding headerLyt, @NonNull LinearLayout headerText,
      @NonNull MplTextView loginWithBtn, @NonNull MplTextView orLoginWithTextView,
      @NonNull ImageView paymentCamBtn, @NonNull MplTextView paymentCardValidationTxt,
      @NonNull LinearLayout paymentDateDetailsLyt, @NonNull RelativeLayout paymentDatePinInfoLyt,
      @NonNull MplEditText paymentDobEt, @NonNull MplTextView paymentDobTv,
      @NonNull MplEditText paymentPinEt, @NonNull RelativeLayout paymentPinLty,
      @NonNull MplTextView paymentPinValidationTxt, @NonNull MplTextView paymentScanTv,
      @NonNull MplTextView paymentSecCodeValidationTxt,
      @NonNull MplEditText paymentSecurityCodeEt, @NonNull MplButton paypalGetStarted,
      @NonNull LinearLayout textLoginLinearLayout, @NonNull MplTextView tvCardInfoText,
      @NonNull MplTextView tvCardNumber, @NonNull MplTextView tvEnterCardText) {
    this.rootView = rootView;
    this.addDcCardScanLyt = addDcCardScanLyt;
    this.cardNumberLayout = cardNumberLayout;
    this.dcCardEditText1 = dcCardEditText1;
    this.dcCardEditText2 = dcCardEditText2;
    this.dcCardEditText3 = dcCardEditText3;
    this.dcCardNumberBackground = dcCardNumberBackground;
    this.dividerOrLeft = dividerOrLeft;
    this.dividerOrRight = dividerOrRight;
    this.headerLyt = headerLyt;
    this.headerText = headerText;
    this.loginWithBtn = loginWithBtn;
    this.orLoginWithTextView = orLoginWithTextView;
    this.paymentCamBtn = paymentCamBtn;
    this.paymentCardValidationTxt = paymentCardValidationTxt;
    this.paymentDateDetailsLyt = paymentDateDetailsLyt;
    this.paymentDatePinInfoLyt = paymentDatePinInfoLyt;
    this.paymentDobEt = paymentDobEt;
    this.paymentDobTv = paymentDobTv;
    this.paymentPinEt = paymentPinEt;
    this.paymentPinLty = paymentPinLty;
    this.paymentPinValidationTxt = paymentPinValidationTxt;
    this.paymentScanTv = paymentScanTv;
    this.paymentSecCodeValidationTxt = paymentSecCodeValidationTxt;
    this.paymentSecurityCodeEt = paymentSecurityCodeEt;
    this.paypalGetStarted = paypalGetStarted;
    this.textLoginLinearLayout = textLoginLinearLayout;
    this.tvCardInfoText = tvCardInfoText;
    this.tvCardNumber = tvCardNumber;
    this.tvEnterCardText = tvEnterCardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent form: the root is not attached, and without a parent the inflater ignores the root's
   * own layout_ attributes.
   */
  @NonNull
  public static AddDeutschlandCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeutschlandCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater build layout params for parent's type while
    // leaving the attach to the next step, so root is the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.add_deutschland_card__login, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is needed whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddDeutschlandCardLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break out of the labeled block it still
    // names the absent view for the code below the block.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that one is reported
    // even if several are missing. Example: if card_number_layout is absent, add_dc_card_scan_lyt
    // is found, id is set to R.id.card_number_layout, the null check breaks out, and the message
    // ends with the resource name of card_number_layout.
    missingId: {
      id = R.id.add_dc_card_scan_lyt;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type on assignment, so a view with this ID but of another class throws ClassCastException
      // instead of taking the missing-ID path.
      RelativeLayout addDcCardScanLyt = ViewBindings.findChildViewById(rootView, id);
      if (addDcCardScanLyt == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.dc_card_edit_text_1;
      MplEditText dcCardEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (dcCardEditText1 == null) {
        break missingId;
      }

      id = R.id.dc_card_edit_text_2;
      MplEditText dcCardEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (dcCardEditText2 == null) {
        break missingId;
      }

      id = R.id.dc_card_edit_text_3;
      MplEditText dcCardEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (dcCardEditText3 == null) {
        break missingId;
      }

      id = R.id.dc_card_number_background;
      RelativeLayout dcCardNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (dcCardNumberBackground == null) {
        break missingId;
      }

      id = R.id.divider_or_left;
      View dividerOrLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrLeft == null) {
        break missingId;
      }

      id = R.id.divider_or_right;
      View dividerOrRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrRight == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed to HeaderLytBinding.bind, which binds
      // that view's own children with it as root.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before header_text and the later IDs are checked, so the nested binding is built even
      // if a later lookup fails and the whole bind throws.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.header_text;
      LinearLayout headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.login_with_btn;
      MplTextView loginWithBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWithBtn == null) {
        break missingId;
      }

      id = R.id.or_login_with_text_view;
      MplTextView orLoginWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (orLoginWithTextView == null) {
        break missingId;
      }

      id = R.id.payment_cam_btn;
      ImageView paymentCamBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCamBtn == null) {
        break missingId;
      }

      id = R.id.payment_card_validation_txt;
      MplTextView paymentCardValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_date_details_lyt;
      LinearLayout paymentDateDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateDetailsLyt == null) {
        break missingId;
      }

      id = R.id.payment_date_pin_info_lyt;
      RelativeLayout paymentDatePinInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDatePinInfoLyt == null) {
        break missingId;
      }

      id = R.id.payment_dob_et;
      MplEditText paymentDobEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDobEt == null) {
        break missingId;
      }

      id = R.id.payment_dob_tv;
      MplTextView paymentDobTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDobTv == null) {
        break missingId;
      }

      id = R.id.payment_pin_et;
      MplEditText paymentPinEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinEt == null) {
        break missingId;
      }

      id = R.id.payment_pin_lty;
      RelativeLayout paymentPinLty = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinLty == null) {
        break missingId;
      }

      id = R.id.payment_pin_validation_txt;
      MplTextView paymentPinValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_scan_tv;
      MplTextView paymentScanTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentScanTv == null) {
        break missingId;
      }

      id = R.id.payment_secCode_validation_txt;
      MplTextView paymentSecCodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecCodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_security_code_et;
      MplEditText paymentSecurityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecurityCodeEt == null) {
        break missingId;
      }

      id = R.id.paypal_get_started;
      MplButton paypalGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (paypalGetStarted == null) {
        break missingId;
      }

      id = R.id.text_login_linear_layout;
      LinearLayout textLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLoginLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_info_text;
      MplTextView tvCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfoText == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      MplTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_enter_card_text;
      MplTextView tvEnterCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCardText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root to be a
      // RelativeLayout; otherwise it throws ClassCastException.
      return new AddDeutschlandCardLoginBinding((RelativeLayout) rootView, addDcCardScanLyt,
          cardNumberLayout, dcCardEditText1, dcCardEditText2, dcCardEditText3,
          dcCardNumberBackground, dividerOrLeft, dividerOrRight, binding_headerLyt, headerText,
          loginWithBtn, orLoginWithTextView, paymentCamBtn, paymentCardValidationTxt,
          paymentDateDetailsLyt, paymentDatePinInfoLyt, paymentDobEt, paymentDobTv, paymentPinEt,
          paymentPinLty, paymentPinValidationTxt, paymentScanTv, paymentSecCodeValidationTxt,
          paymentSecurityCodeEt, paypalGetStarted, textLoginLinearLayout, tvCardInfoText,
          tvCardNumber, tvEnterCardText);
    }
    // Reached only through a break, so id holds the first missing ID; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as one exception naming the view, and no binding is returned,
    // rather than a null field turning up later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
