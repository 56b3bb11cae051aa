/*
 * Holds typed references to the views with ids in the activity_mpl_edit_payment_card_us_region
 * layout, so callers can reach them without their own lookups. Instances come only from bind. It
 * is called either directly on an existing view tree or through one of the inflate overloads,
 * which inflate the layout first and then call bind. bind resolves each id below the root in a
 * fixed order and wraps the header_lyt view in a nested HeaderLytBinding. It then either returns a
 * fully populated instance or throws an exception naming the first id it could not find. Every
 * field is final and assigned once in the private constructor.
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
 * Implements ViewBinding so generic code can obtain the root through getRoot. The root type is
 * narrowed to RelativeLayout because bind casts the root it is given to that class.
 */
public final class ActivityMplEditPaymentCardUsRegionBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which returns
   * this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id card_consent_checkBox. The mixed case in the id shows up as the capital B in
   * this field name.
   */
  @NonNull
  public final CheckBox cardConsentCheckBox;

  @NonNull
  public final MplTextView cardConsentTextView;

  @NonNull
  public final RelativeLayout cardConsentViewLyt;

  @NonNull
  public final ImageView consentInfoIcon;

  /**
   * Bound from id edit_exp_date_secCode_lyt. Underscores are dropped and each part is capitalised,
   * so secCode becomes SecCode here.
   */
  @NonNull
  public final LinearLayout editExpDateSecCodeLyt;

  @NonNull
  public final MplTextView editPaymentAddrline1ValidationTxt;

  @NonNull
  public final LinearLayout editPaymentBillAddress1Lyt;

  @NonNull
  public final LinearLayout editPaymentBillAddress2Lyt;

  @NonNull
  public final MplEditText editPaymentBillAddressCity;

  @NonNull
  public final MplEditText editPaymentBillAddressCountry;

  @NonNull
  public final MplEditText editPaymentBillAddressLine1;

  @NonNull
  public final MplEditText editPaymentBillAddressPostcode;

  @NonNull
  public final MplEditText editPaymentBillAddressState;

  /**
   * Bound from id edit_payment_bill_addressline2, which has no underscore before line. That gives
   * the lowercase l, unlike editPaymentBillAddressLine1, which comes from
   * edit_payment_bill_address_line1.
   */
  @NonNull
  public final MplEditText editPaymentBillAddressline2;

  @NonNull
  public final LinearLayout editPaymentBillCountryAddressLyt;

  @NonNull
  public final MplTextView editPaymentBillingAddressTitle;

  @NonNull
  public final LinearLayout editPaymentBtnLyt;

  /**
   * Bound from id edit_payment_cardDetails_tv.
   */
  @NonNull
  public final MplTextView editPaymentCardDetailsTv;

  @NonNull
  public final MplTextView editPaymentCardHolderNameTv;

  @NonNull
  public final LinearLayout editPaymentCardNumberLyt;

  @NonNull
  public final MplTextView editPaymentCardNumberTitle;

  @NonNull
  public final MplTextView editPaymentCardNumberTv;

  @NonNull
  public final LinearLayout editPaymentCardNumberTvLyt;

  @NonNull
  public final ImageView editPaymentCardTypeImageView;

  @NonNull
  public final MplTextView editPaymentCityValidationTxt;

  @NonNull
  public final MplTextView editPaymentCountryValidationTxt;

  @NonNull
  public final ImageView editPaymentCvvInfoIcon;

  @NonNull
  public final MplButton editPaymentDeleteBtn;

  /**
   * Declared as plain View, so only View methods are available without a cast. bind accepts
   * whatever view class carries edit_payment_divider_view.
   */
  @NonNull
  public final View editPaymentDividerView;

  @NonNull
  public final MplButton editPaymentDoneBtn;

  /**
   * Bound from id edit_payment_expdate_et. Expdate keeps its lowercase d because the id has no
   * separator there.
   */
  @NonNull
  public final MplEditText editPaymentExpdateEt;

  @NonNull
  public final MplTextView editPaymentExpdtValidationTxt;

  @NonNull
  public final MplEditText editPaymentNameEt;

  @NonNull
  public final MplTextView editPaymentNameOnCardTitle;

  @NonNull
  public final MplTextView editPaymentNameValidationTxt;

  @NonNull
  public final MplTextView editPaymentPosCodeValidationTxt;

  @NonNull
  public final ScrollView editPaymentScrollView;

  @NonNull
  public final ImageView editPaymentSearchIcon;

  @NonNull
  public final MplTextView editPaymentSecCodeValidationTxt;

  @NonNull
  public final MplEditText editPaymentSecurityCodeEt;

  @NonNull
  public final LinearLayout editPaymentStateCityLyt;

  @NonNull
  public final MplTextView editPaymentStateValidationTxt;

  @NonNull
  public final MplTextView editPaymentStreetAdrValidationTxt;

  /**
   * Not a view but the nested binding built from the header_lyt view. The header's children are
   * reached through this object, not through a View field in this class.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * Bound from id nameOnCard_lyt, one of the few ids here without the edit_payment prefix.
   */
  @NonNull
  public final LinearLayout nameOnCardLyt;

  @NonNull
  public final MplTextView requiredFieldsTv;

  /**
   * Private, so instances are made only by bind after every argument has been found. Many
   * parameters share a type, so a swapped argument in bind would still compile but would put the
   * wrong view in a field.
   */
  private ActivityMplEditPaymentCardUsRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cardConsentCheckBox, @NonNull MplTextView cardConsentTextView,
      @NonNull RelativeLayout cardConsentViewLyt, @NonNull ImageView consentInfoIcon,
      @NonNull LinearLayout editExpDateSecCodeLyt,
      @NonNull MplTextView editPaymentAddrline1ValidationTxt,
      @NonNull LinearLayout editPaymentBillAddress1Lyt,
      @NonNull LinearLayout editPaymentBillAddress2Lyt,
      @NonNull MplEditText editPaymentBillAddressCity,
      @NonNull MplEditText editPaymentBillAddressCountry,
      @NonNull MplEditText editPaymentBillAddressLine1,
      @NonNull MplEditText editPaymentBillAddressPostcode,
      @NonNull MplEditText editPaymentBillAddressState,
      @NonNull MplEditText editPaymentBillAddressline2,
      @NonNull LinearLayout editPaymentBillCountryAddressLyt,
      @NonNull MplTextView editPaymentBillingAddressTitle, @NonNull LinearLayout editPaymentBtnLyt,
      @NonNull MplTextView editPaymentCardDetailsTv,
      @NonNull MplTextView editPaymentCardHolderNameTv,
      @NonNull LinearLayout editPaymentCardNumberLyt,
      @NonNull MplTextView editPaymentCardNumberTitle, @NonNull MplTextView editPaymentCardNumberTv,
      @NonNull LinearLayout editPaymentCardNumberTvLyt,
      @NonNull ImageView editPaymentCardTypeImageView,
      @NonNull MplTextView editPaymentCityValidationTxt,
      @NonNull MplTextView editPaymentCountryValidationTxt,
      @NonNull ImageView editPaymentCvvInfoIcon, @NonNull MplButton editPaymentDeleteBtn,
      @NonNull View editPaymentDividerView, @NonNull MplButton editPaymentDoneBtn,
      @NonNull MplEditText editPaymentExpdateEt,
      @NonNull MplTextView editPaymentExpdtValidationTxt, @NonNull MplEditText editPaymentNameEt,
      @NonNull MplTextView editPaymentNameOnCardTitle,
      @NonNull MplTextView editPaymentNameValidationTxt,
      @NonNull MplTextView editPaymentPosCodeValidationTxt,
      @NonNull ScrollView editPaymentScrollView, @NonNull ImageView editPaymentSearchIcon,
      @NonNull MplTextView editPaymentSecCodeValidationTxt,
      @NonNull MplEditText editPaymentSecurityCodeEt,
      @NonNull LinearLayout editPaymentStateCityLyt,
      @NonNull MplTextView editPaymentStateValidationTxt,
      @NonNull MplTextView editPaymentStreetAdrValidationTxt, @NonNull HeaderLytBinding headerLyt,
      @NonNull LinearLayout nameOnCardLyt, @NonNull MplTextView requiredFieldsTv) {
    // Plain assignments with no checks. Non-null holds only because bind has already rejected any
    // missing view before calling.
    this.rootView = rootView;
    this.cardConsentCheckBox = cardConsentCheckBox;
    this.cardConsentTextView = cardConsentTextView;
    this.cardConsentViewLyt = cardConsentViewLyt;
    this.consentInfoIcon = consentInfoIcon;
    this.editExpDateSecCodeLyt = editExpDateSecCodeLyt;
    this.editPaymentAddrline1ValidationTxt = editPaymentAddrline1ValidationTxt;
    this.editPaymentBillAddress1Lyt = editPaymentBillAddress1Lyt;
    this.editPaymentBillAddress2Lyt = editPaymentBillAddress2Lyt;
    this.editPaymentBillAddressCity = editPaymentBillAddressCity;
    this.editPaymentBillAddressCountry = editPaymentBillAddressCountry;
    this.editPaymentBillAddressLine1 = editPaymentBillAddressLine1;
    this.editPaymentBillAddressPostcode = editPaymentBillAddressPostcode;
    this.editPaymentBillAddressState = editPaymentBillAddressState;
    this.editPaymentBillAddressline2 = editPaymentBillAddressline2;
    this.editPaymentBillCountryAddressLyt = editPaymentBillCountryAddressLyt;
    this.editPaymentBillingAddressTitle = editPaymentBillingAddressTitle;
    this.editPaymentBtnLyt = editPaymentBtnLyt;
    this.editPaymentCardDetailsTv = editPaymentCardDetailsTv;
    this.editPaymentCardHolderNameTv = editPaymentCardHolderNameTv;
    this.editPaymentCardNumberLyt = editPaymentCardNumberLyt;
    this.editPaymentCardNumberTitle = editPaymentCardNumberTitle;
    this.editPaymentCardNumberTv = editPaymentCardNumberTv;
    this.editPaymentCardNumberTvLyt = editPaymentCardNumberTvLyt;
    this.editPaymentCardTypeImageView = editPaymentCardTypeImageView;
    this.editPaymentCityValidationTxt = editPaymentCityValidationTxt;
    this.editPaymentCountryValidationTxt = editPaymentCountryValidationTxt;
    this.editPaymentCvvInfoIcon = editPaymentCvvInfoIcon;
    this.editPaymentDeleteBtn = editPaymentDeleteBtn;
    this.editPaymentDividerView = editPaymentDividerView;
    this.editPaymentDoneBtn = editPaymentDoneBtn;
    this.editPaymentExpdateEt = editPaymentExpdateEt;
    this.editPaymentExpdtValidationTxt = editPaymentExpdtValidationTxt;
    this.editPaymentNameEt = editPaymentNameEt;
    this.editPaymentNameOnCardTitle = editPaymentNameOnCardTitle;
    this.editPaymentNameValidationTxt = editPaymentNameValidationTxt;
    this.editPaymentPosCodeValidationTxt = editPaymentPosCodeValidationTxt;
    this.editPaymentScrollView = editPaymentScrollView;
    this.editPaymentSearchIcon = editPaymentSearchIcon;
    this.editPaymentSecCodeValidationTxt = editPaymentSecCodeValidationTxt;
    this.editPaymentSecurityCodeEt = editPaymentSecurityCodeEt;
    this.editPaymentStateCityLyt = editPaymentStateCityLyt;
    this.editPaymentStateValidationTxt = editPaymentStateValidationTxt;
    this.editPaymentStreetAdrValidationTxt = editPaymentStreetAdrValidationTxt;
    this.headerLyt = headerLyt;
    this.nameOnCardLyt = nameOnCardLyt;
    this.requiredFieldsTv = requiredFieldsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout held since construction, never a new or re-inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityMplEditPaymentCardUsRegionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's XML layout_width and layout_height
    // then have no parent LayoutParams to become, and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEditPaymentCardUsRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams of the parent's type. Because the inflated view itself
    // is returned rather than the parent, bind works on this layout's own root.
    View root = inflater.inflate(R.layout.activity_mpl_edit_payment_card_us_region, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the listed ids. It either
   * returns a binding with every field set or throws, never returning null.
   */
  @NonNull
  public static ActivityMplEditPaymentCardUsRegionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is left either by the return at its end or by a break. The code after the
    // block therefore runs only when some view is missing, and id then still holds that view's id.
    missingId: {
      id = R.id.card_consent_checkBox;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. The result type is inferred from the local variable, so a view
      // of another class with this id fails with ClassCastException rather than a null.
      CheckBox cardConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentCheckBox == null) {
        break missingId;
      }

      // Every step overwrites the same id variable before its lookup. The value read after the
      // block is therefore always the id of the lookup that failed.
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

      id = R.id.edit_payment_addrline1_validation_txt;
      MplTextView editPaymentAddrline1ValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentAddrline1ValidationTxt == null) {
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
      MplEditText editPaymentBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressCountry == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_line1;
      MplEditText editPaymentBillAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressLine1 == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_postcode;
      MplEditText editPaymentBillAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressPostcode == null) {
        break missingId;
      }

      id = R.id.edit_payment_bill_address_state;
      MplEditText editPaymentBillAddressState = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBillAddressState == null) {
        break missingId;
      }

      // The lookup must use the exact id spelling from the layout. Here that is addressline2 with
      // no underscore, even though the neighbouring line1 id has one.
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

      id = R.id.edit_payment_cardDetails_tv;
      MplTextView editPaymentCardDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardDetailsTv == null) {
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

      id = R.id.edit_payment_cardNumber_tv_lyt;
      LinearLayout editPaymentCardNumberTvLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentCardNumberTvLyt == null) {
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
      MplButton editPaymentDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDeleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_payment_divider_view;
      // Fetched as plain View, so any view class with this id passes the null check and the
      // assignment.
      View editPaymentDividerView = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDividerView == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both edit_payment_done_btn and required_fields_tv were
      // absent, the break here leaves id set to edit_payment_done_btn and the later lookup never
      // runs, so only the first one is reported.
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

      id = R.id.edit_payment_state_city_lyt;
      LinearLayout editPaymentStateCityLyt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentStateCityLyt == null) {
        break missingId;
      }

      id = R.id.edit_payment_state_validation_txt;
      MplTextView editPaymentStateValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentStateValidationTxt == null) {
        break missingId;
      }

      id = R.id.edit_payment_streetAdr_validation_txt;
      MplTextView editPaymentStreetAdrValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentStreetAdrValidationTxt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Fetched as plain View because it is passed to HeaderLytBinding.bind below rather than
      // stored as a typed widget.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding, so the header's children are resolved from
      // that subtree. This runs before the last two lookups, and the constructor receives this
      // binding, not the raw view, for headerLyt.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.nameOnCard_lyt;
      LinearLayout nameOnCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardLyt == null) {
        break missingId;
      }

      // Last lookup in the chain. Once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.required_fields_tv;
      MplTextView requiredFieldsTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsTv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class makes this throw
      // ClassCastException even after all child lookups succeeded. Argument order must match the
      // constructor's parameter order exactly.
      return new ActivityMplEditPaymentCardUsRegionBinding((RelativeLayout) rootView,
          cardConsentCheckBox, cardConsentTextView, cardConsentViewLyt, consentInfoIcon,
          editExpDateSecCodeLyt, editPaymentAddrline1ValidationTxt, editPaymentBillAddress1Lyt,
          editPaymentBillAddress2Lyt, editPaymentBillAddressCity, editPaymentBillAddressCountry,
          editPaymentBillAddressLine1, editPaymentBillAddressPostcode, editPaymentBillAddressState,
          editPaymentBillAddressline2, editPaymentBillCountryAddressLyt,
          editPaymentBillingAddressTitle, editPaymentBtnLyt, editPaymentCardDetailsTv,
          editPaymentCardHolderNameTv, editPaymentCardNumberLyt, editPaymentCardNumberTitle,
          editPaymentCardNumberTv, editPaymentCardNumberTvLyt, editPaymentCardTypeImageView,
          editPaymentCityValidationTxt, editPaymentCountryValidationTxt, editPaymentCvvInfoIcon,
          editPaymentDeleteBtn, editPaymentDividerView, editPaymentDoneBtn, editPaymentExpdateEt,
          editPaymentExpdtValidationTxt, editPaymentNameEt, editPaymentNameOnCardTitle,
          editPaymentNameValidationTxt, editPaymentPosCodeValidationTxt, editPaymentScrollView,
          editPaymentSearchIcon, editPaymentSecCodeValidationTxt, editPaymentSecurityCodeEt,
          editPaymentStateCityLyt, editPaymentStateValidationTxt, editPaymentStreetAdrValidationTxt,
          binding_headerLyt, nameOnCardLyt, requiredFieldsTv);
    }
    // Reached only through a break, so id is the id of the view just found missing.
    // getResourceName turns it into package:type/entry form, for example
    // com.obrelia.mplframework:id/edit_payment_done_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers of bind and both inflate overloads rely
    // on a non-null binding. With attachToParent true, the root has already been added to parent
    // when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
