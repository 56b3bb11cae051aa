/*
 * Holds typed references to the views of the edit-payment-card screen, so callers read fields
 * instead of looking views up by id. Callers get an instance from inflate, which builds
 * R.layout.activity_mpl_edit_payment_card and hands its root to bind, or they call bind directly
 * on a root they already inflated. bind looks up each required id in a fixed order. If it finds
 * all of them, it passes them to the private constructor; if any is absent, it throws at the first
 * missing id. The views under header_lyt are wrapped in a nested HeaderLytBinding rather than
 * exposed as a plain view.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The class and all its view fields are final, so a binding stays tied to the one view tree it was
 * built from. A freshly inflated copy of the layout needs a new binding.
 */
public final class ActivityMplEditPaymentCardBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot. bind casts it to RelativeLayout,
   * so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cardConsentCheckBox;

  @NonNull
  public final MplTextView cardConsentTextView;

  @NonNull
  public final RelativeLayout cardConsentViewLyt;

  @NonNull
  public final ImageView consentInfoIcon;

  @NonNull
  public final LinearLayout editExpDateSecCodeLyt;

  @NonNull
  public final LinearLayout editPaymentBillAddress1Lyt;

  @NonNull
  public final LinearLayout editPaymentBillAddress2Lyt;

  /**
   * The address inputs here are typed MplEditText. Only that type's API is reachable through these
   * fields without a cast.
   */
  @NonNull
  public final MplEditText editPaymentBillAddressCity;

  /**
   * Declared as MplTextView, unlike the MplEditText address fields around it. Code that handles it
   * alongside them works only with the MplTextView API unless it casts.
   */
  @NonNull
  public final MplTextView editPaymentBillAddressCountry;

  @NonNull
  public final MplEditText editPaymentBillAddressLocality;

  @NonNull
  public final MplEditText editPaymentBillAddressPostcode;

  @NonNull
  public final MplEditText editPaymentBillAddressline2;

  @NonNull
  public final LinearLayout editPaymentBillCountryAddressLyt;

  @NonNull
  public final LinearLayout editPaymentBillCountryLocalityLyt;

  @NonNull
  public final MplTextView editPaymentBillingAddressTitle;

  @NonNull
  public final LinearLayout editPaymentBtnLyt;

  @NonNull
  public final MplTextView editPaymentCardHolderNameTv;

  @NonNull
  public final LinearLayout editPaymentCardNumberLyt;

  @NonNull
  public final MplTextView editPaymentCardNumberTitle;

  @NonNull
  public final MplTextView editPaymentCardNumberTv;

  @NonNull
  public final ImageView editPaymentCardTypeImageView;

  /**
   * One of several MplTextView fields of the same type. The constructor takes them by position, so
   * mixing two of them up would still compile but wire the wrong view.
   */
  @NonNull
  public final MplTextView editPaymentCityValidationTxt;

  @NonNull
  public final MplTextView editPaymentCountryValidationTxt;

  @NonNull
  public final ImageView editPaymentCvvInfoIcon;

  /**
   * Typed MplButton, so click and label handling go through that class rather than a plain Button.
   */
  @NonNull
  public final MplButton editPaymentDeleteBtn;

  /**
   * A plain View, the widest type here. Any view class carrying this id in the layout satisfies
   * the lookup in bind.
   */
  @NonNull
  public final View editPaymentDividerView;

  @NonNull
  public final MplButton editPaymentDoneBtn;

  /**
   * Typed MplEditText; text is read from and written to the view held here, since the binding
   * keeps no copy of field values.
   */
  @NonNull
  public final MplEditText editPaymentExpdateEt;

  @NonNull
  public final MplTextView editPaymentExpdtValidationTxt;

  @NonNull
  public final MplTextView editPaymentLocalityValidationTxt;

  @NonNull
  public final MplEditText editPaymentNameEt;

  @NonNull
  public final MplTextView editPaymentNameOnCardTitle;

  @NonNull
  public final MplTextView editPaymentNameValidationTxt;

  @NonNull
  public final MplTextView editPaymentPosCodeValidationTxt;

  /**
   * A ScrollView holds a single direct child. The other views reached through this binding may sit
   * anywhere in the tree under rootView, as bind searches the whole subtree.
   */
  @NonNull
  public final ScrollView editPaymentScrollView;

  @NonNull
  public final ImageView editPaymentSearchIcon;

  @NonNull
  public final MplTextView editPaymentSecCodeValidationTxt;

  @NonNull
  public final MplEditText editPaymentSecurityCodeEt;

  @NonNull
  public final MplTextView editPaymentStreetAdrValidationTxt;

  /**
   * A nested binding rather than a View. Header children are reached through this object's own
   * fields, and its getRoot gives the view found under R.id.header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final LinearLayout nameOnCardLyt;

  @NonNull
  public final MplTextView requiredFieldsTv;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed a null
   * check first. Arguments are positional and many neighbours share a type (MplTextView,
   * LinearLayout, MplEditText). The order here must match the call in bind, because a swap would
   * still compile but assign views to the wrong fields.
   */
  private ActivityMplEditPaymentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cardConsentCheckBox, @NonNull MplTextView cardConsentTextView,
      @NonNull RelativeLayout cardConsentViewLyt, @NonNull ImageView consentInfoIcon,
      @NonNull LinearLayout editExpDateSecCodeLyt,
      @NonNull LinearLayout editPaymentBillAddress1Lyt,
      @NonNull LinearLayout editPaymentBillAddress2Lyt,
      @NonNull MplEditText editPaymentBillAddressCity,
      @NonNull MplTextView editPaymentBillAddressCountry,
      @NonNull MplEditText editPaymentBillAddressLocality,
      @NonNull MplEditText editPaymentBillAddressPostcode,
      @NonNull MplEditText editPaymentBillAddressline2,
      @NonNull LinearLayout editPaymentBillCountryAddressLyt,
      @NonNull LinearLayout editPaymentBillCountryLocalityLyt,
      @NonNull MplTextView editPaymentBillingAddressTitle, @NonNull LinearLayout editPaymentBtnLyt,
      @NonNull MplTextView editPaymentCardHolderNameTv,
      @NonNull LinearLayout editPaymentCardNumberLyt,
      @NonNull MplTextView editPaymentCardNumberTitle, @NonNull MplTextView editPaymentCardNumberTv,
      @NonNull ImageView editPaymentCardTypeImageView,
      @NonNull MplTextView editPaymentCityValidationTxt,
      @NonNull MplTextView editPaymentCountryValidationTxt,
      @NonNull ImageView editPaymentCvvInfoIcon, @NonNull MplButton editPaymentDeleteBtn,
      @NonNull View editPaymentDividerView, @NonNull MplButton editPaymentDoneBtn,
      @NonNull MplEditText editPaymentExpdateEt,
      @NonNull MplTextView editPaymentExpdtValidationTxt,
      @NonNull MplTextView editPaymentLocalityValidationTxt, @NonNull MplEditText editPaymentNameEt,
      @NonNull MplTextView editPaymentNameOnCardTitle,
      @NonNull MplTextView editPaymentNameValidationTxt,
      @NonNull MplTextView editPaymentPosCodeValidationTxt,
      @NonNull ScrollView editPaymentScrollView, @NonNull ImageView editPaymentSearchIcon,
      @NonNull MplTextView editPaymentSecCodeValidationTxt,
      @NonNull MplEditText editPaymentSecurityCodeEt,
      @NonNull MplTextView editPaymentStreetAdrValidationTxt, @NonNull HeaderLytBinding headerLyt,
      @NonNull LinearLayout nameOnCardLyt, @NonNull MplTextView requiredFieldsTv) {
    this.rootView = rootView;
    this.cardConsentCheckBox = cardConsentCheckBox;
    this.cardConsentTextView = cardConsentTextView;
    this.cardConsentViewLyt = cardConsentViewLyt;
    this.consentInfoIcon = consentInfoIcon;
    this.editExpDateSecCodeLyt = editExpDateSecCodeLyt;
    this.editPaymentBillAddress1Lyt = editPaymentBillAddress1Lyt;
    this.editPaymentBillAddress2Lyt = editPaymentBillAddress2Lyt;
    this.editPaymentBillAddressCity = editPaymentBillAddressCity;
    this.editPaymentBillAddressCountry = editPaymentBillAddressCountry;
    this.editPaymentBillAddressLocality = editPaymentBillAddressLocality;
    this.editPaymentBillAddressPostcode = editPaymentBillAddressPostcode;
    this.editPaymentBillAddressline2 = editPaymentBillAddressline2;
    this.editPaymentBillCountryAddressLyt = editPaymentBillCountryAddressLyt;
    this.editPaymentBillCountryLocalityLyt = editPaymentBillCountryLocalityLyt;
    this.editPaymentBillingAddressTitle = editPaymentBillingAddressTitle;
    this.editPaymentBtnLyt = editPaymentBtnLyt;
    this.editPaymentCardHolderNameTv = editPaymentCardHolderNameTv;
    this.editPaymentCardNumberLyt = editPaymentCardNumberLyt;
    this.editPaymentCardNumberTitle = editPaymentCardNumberTitle;
    this.editPaymentCardNumberTv = editPaymentCardNumberTv;
    this.editPaymentCardTypeImageView = editPaymentCardTypeImageView;
    this.editPaymentCityValidationTxt = editPaymentCityValidationTxt;
    this.editPaymentCountryValidationTxt = editPaymentCountryValidationTxt;
    this.editPaymentCvvInfoIcon = editPaymentCvvInfoIcon;
    this.editPaymentDeleteBtn = editPaymentDeleteBtn;
    this.editPaymentDividerView = editPaymentDividerView;
    this.editPaymentDoneBtn = editPaymentDoneBtn;
    this.editPaymentExpdateEt = editPaymentExpdateEt;
    this.editPaymentExpdtValidationTxt = editPaymentExpdtValidationTxt;
    this.editPaymentLocalityValidationTxt = editPaymentLocalityValidationTxt;
    this.editPaymentNameEt = editPaymentNameEt;
    this.editPaymentNameOnCardTitle = editPaymentNameOnCardTitle;
    this.editPaymentNameValidationTxt = editPaymentNameValidationTxt;
    this.editPaymentPosCodeValidationTxt = editPaymentPosCodeValidationTxt;
    this.editPaymentScrollView = editPaymentScrollView;
    this.editPaymentSearchIcon = editPaymentSearchIcon;
    this.editPaymentSecCodeValidationTxt = editPaymentSecCodeValidationTxt;
    this.editPaymentSecurityCodeEt = editPaymentSecurityCodeEt;
    this.editPaymentStreetAdrValidationTxt = editPaymentStreetAdrValidationTxt;
    this.headerLyt = headerLyt;
    this.nameOnCardLyt = nameOnCardLyt;
    this.requiredFieldsTv = requiredFieldsTv;
  }

  /**
   * Returns RelativeLayout, narrower than the View declared by ViewBinding. Callers can pass it to
   * setContentView or use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes have no parent to
   * build LayoutParams from, and the caller must place the root itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMplEditPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEditPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below. Inflating with attach set to true
    // would return the parent rather than the layout's own root, and bind needs that root. Passing
    // parent here still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_mpl_edit_payment_card, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // With false, parent is used only for LayoutParams and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all view lookup and validation to bind, so inflate and a direct bind call fail the
    // same way when the layout lacks an id.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout. For example, a view inflated
   * from another layout that lacks card_consent_checkBox fails at the first lookup and throws with
   * that id's name.
   */
  @NonNull
  public static ActivityMplEditPaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. The id variable keeps the last id attempted, so the message names the missing view.
    // Trace: if the first four lookups succeed and edit_exp_date_secCode_lyt is absent, id holds
    // R.id.edit_exp_date_secCode_lyt when the block exits.
    missingId: {
      id = R.id.card_consent_checkBox;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // assigned to a typed local through generic inference, so a view with this id but an
      // incompatible class fails with ClassCastException here rather than taking the null branch.
      CheckBox cardConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentCheckBox == null) {
        // Lookup order does not change whether binding succeeds. It decides which id is reported
        // when several are missing: only the earliest one in this sequence is named.
        break missingId;
      }

      id = R.id.card_consent_text_view;
      MplTextView cardConsentTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentTextView == null) {
        break missingId;
      }

      id = R.id.card_consent_view_lyt;
      RelativeLayout cardConsentViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentViewLyt == null) {
        break missingId;
      }

      id = R.id.consent_info_icon;
      ImageView consentInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (consentInfoIcon == null) {
        break missingId;
      }

      id = R.id.edit_exp_date_secCode_lyt;
      LinearLayout editExpDateSecCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (editExpDateSecCodeLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address1_lyt;
      LinearLayout editPaymentBillAddress1Lyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddress1Lyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address2_lyt;
      LinearLayout editPaymentBillAddress2Lyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddress2Lyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_city;
      MplEditText editPaymentBillAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressCity == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_country;
      MplTextView editPaymentBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressCountry == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_locality;
      MplEditText editPaymentBillAddressLocality = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressLocality == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_postcode;
      MplEditText editPaymentBillAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressPostcode == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_addressline2;
      MplEditText editPaymentBillAddressline2 = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressline2 == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_country_address_lyt;
      LinearLayout editPaymentBillCountryAddressLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillCountryAddressLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_country_locality_lyt;
      LinearLayout editPaymentBillCountryLocalityLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillCountryLocalityLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_billing_address_title;
      MplTextView editPaymentBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.edit_payment_btn_lyt;
      LinearLayout editPaymentBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBtnLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_cardHolder_name_tv;
      MplTextView editPaymentCardHolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardHolderNameTv == null) {
        break missingId;
      }

      id = R.id.edit_payment_cardNumber_lyt;
      LinearLayout editPaymentCardNumberLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardNumberLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_cardNumber_title;
      MplTextView editPaymentCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.edit_payment_cardNumber_tv;
      MplTextView editPaymentCardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardNumberTv == null) {
        break missingId;
      }

      id = R.id.edit_payment_cardType_imageView;
      ImageView editPaymentCardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardTypeImageView == null) {
        break missingId;
      }

      id = R.id.edit_payment_city_validation_txt;
      MplTextView editPaymentCityValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCityValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_country_validation_txt;
      MplTextView editPaymentCountryValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCountryValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_cvv_info_icon;
      ImageView editPaymentCvvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCvvInfoIcon == null) {
        break missingId;
      }

      id = R.id.edit_payment_delete_btn;
      // Same pattern as above. A missing delete button aborts the whole binding, even though the
      // views already found are valid.
      MplButton editPaymentDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDeleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_payment_divider_view;
      View editPaymentDividerView = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDividerView == null) {
        break missingId;
      }

      // Both buttons are required ids; a layout variant that omits either one cannot be bound by
      // this class.
      id = R.id.edit_payment_done_btn;
      MplButton editPaymentDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDoneBtn == null) {
        break missingId;
      }

      id = R.id.edit_payment_expdate_et;
      MplEditText editPaymentExpdateEt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentExpdateEt == null) {
        break missingId;
      }

      id = R.id.edit_payment_expdt_validation_txt;
      MplTextView editPaymentExpdtValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentExpdtValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_locality_validation_txt;
      MplTextView editPaymentLocalityValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentLocalityValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_name_et;
      MplEditText editPaymentNameEt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentNameEt == null) {
        break missingId;
      }

      id = R.id.edit_payment_nameOnCard_title;
      MplTextView editPaymentNameOnCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentNameOnCardTitle == null) {
        break missingId;
      }

      id = R.id.edit_payment_name_validation_txt;
      MplTextView editPaymentNameValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentNameValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_posCode_validation_txt;
      MplTextView editPaymentPosCodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentPosCodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_scrollView;
      ScrollView editPaymentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentScrollView == null) {
        break missingId;
      }

      id = R.id.edit_payment_search_icon;
      ImageView editPaymentSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentSearchIcon == null) {
        break missingId;
      }

      id = R.id.edit_payment_secCode_validation_txt;
      MplTextView editPaymentSecCodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentSecCodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_security_code_et;
      MplEditText editPaymentSecurityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentSecurityCodeEt == null) {
        break missingId;
      }

      id = R.id.edit_payment_streetAdr_validation_txt;
      MplTextView editPaymentStreetAdrValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentStreetAdrValidationTxt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Looked up as a plain View because its children are handled by HeaderLytBinding.bind. That
      // call works on the subtree under header_lyt, not on rootView.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs only after header_lyt was found. The lookups that follow still run afterwards, so a
      // later missing id can abort the binding after this nested binding was built.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.nameOnCard_lyt;
      LinearLayout nameOnCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardLyt == null) {
        break missingId;
      }

      id = R.id.required_fields_tv;
      MplTextView requiredFieldsTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to RelativeLayout happens
      // here, after all lookups, so a root of another type that still has every id throws
      // ClassCastException rather than the missing-view error.
      return new ActivityMplEditPaymentCardBinding((RelativeLayout) rootView, cardConsentCheckBox,
          cardConsentTextView, cardConsentViewLyt, consentInfoIcon, editExpDateSecCodeLyt,
          editPaymentBillAddress1Lyt, editPaymentBillAddress2Lyt, editPaymentBillAddressCity,
          editPaymentBillAddressCountry, editPaymentBillAddressLocality,
          editPaymentBillAddressPostcode, editPaymentBillAddressline2,
          editPaymentBillCountryAddressLyt, editPaymentBillCountryLocalityLyt,
          editPaymentBillingAddressTitle, editPaymentBtnLyt, editPaymentCardHolderNameTv,
          editPaymentCardNumberLyt, editPaymentCardNumberTitle, editPaymentCardNumberTv,
          editPaymentCardTypeImageView, editPaymentCityValidationTxt,
          editPaymentCountryValidationTxt, editPaymentCvvInfoIcon, editPaymentDeleteBtn,
          editPaymentDividerView, editPaymentDoneBtn, editPaymentExpdateEt,
          editPaymentExpdtValidationTxt, editPaymentLocalityValidationTxt, editPaymentNameEt,
          editPaymentNameOnCardTitle, editPaymentNameValidationTxt,
          editPaymentPosCodeValidationTxt, editPaymentScrollView, editPaymentSearchIcon,
          editPaymentSecCodeValidationTxt, editPaymentSecurityCodeEt,
          editPaymentStreetAdrValidationTxt, binding_headerLyt, nameOnCardLyt, requiredFieldsTv);
    }
    // Reached only by a break out of missingId. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view by its resource name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never receive a partly filled binding. The
    // NullPointerException carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
