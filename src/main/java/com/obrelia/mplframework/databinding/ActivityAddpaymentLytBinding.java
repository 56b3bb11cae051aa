/*
 * Holds direct, typed references to the views of the add-payment layout, so callers can reach
 * those views without searching by ID again. The two inflate methods build the view tree from
 * R.layout.activity_addpayment_lyt, optionally attach it to a parent, and pass the root to bind.
 * bind looks up each required ID under that root in a fixed order and wraps the header view in its
 * own HeaderLytBinding. It builds an instance only when all lookups succeed; the first absent ID
 * ends the search with a NullPointerException that names the resource. The references are final
 * and stay tied to the one tree passed to bind.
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
 * Instances cannot change after construction: all fields are final and set only by the private
 * constructor, so inflate or bind is the only way to get one.
 */
public final class ActivityAddpaymentLytBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's
   * top-level view must be a RelativeLayout, or bind fails with ClassCastException after all child
   * lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout. It is a different view from paymentScanLyt, which is a LinearLayout, so the
   * two cannot be swapped when changing visibility or listeners.
   */
  @NonNull
  public final RelativeLayout addPaymentScanLyt;

  @NonNull
  public final ImageView amexIcon;

  @NonNull
  public final LinearLayout billingDetailsInfoLyt;

  @NonNull
  public final CheckBox cardConsentCheckBox;

  @NonNull
  public final MplTextView cardConsentTextView;

  @NonNull
  public final RelativeLayout cardConsentViewLyt;

  @NonNull
  public final ImageView consentInfoIcon;

  @NonNull
  public final ImageView discoverIcon;

  /**
   * A nested binding, not a View. bind builds it by calling HeaderLytBinding.bind on the view
   * found for R.id.header_lyt, so the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * The ScrollView under the root. Code that scrolls to a field, for example to show a validation
   * message, has to go through this reference, because the root itself is a RelativeLayout.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ImageView masterIcon;

  @NonNull
  public final LinearLayout paymentAddress2Lyt;

  @NonNull
  public final LinearLayout paymentBillAddress1Lyt;

  @NonNull
  public final LinearLayout paymentBillAddress2Lyt;

  /**
   * Like the other MplEditText fields, this holds the view and not its text; the current input has
   * to be read from the view each time it is needed.
   */
  @NonNull
  public final MplEditText paymentBillAddressCity;

  @NonNull
  public final MplEditText paymentBillAddressCountry;

  @NonNull
  public final MplEditText paymentBillAddressLine2;

  @NonNull
  public final MplEditText paymentBillAddressLocality;

  @NonNull
  public final MplEditText paymentBillAddressPostcode;

  @NonNull
  public final MplEditText paymentBillAddressState;

  @NonNull
  public final MplEditText paymentBillAddressStreet;

  @NonNull
  public final MplEditText paymentBillAddressZipcode;

  @NonNull
  public final LinearLayout paymentBillCountryAddressLyt;

  @NonNull
  public final LinearLayout paymentBillCountryLocalityLyt;

  @NonNull
  public final LinearLayout paymentBillZipcodeLyt;

  @NonNull
  public final MplTextView paymentBillingDetailsTitle;

  @NonNull
  public final ImageView paymentBillingInfoIcon;

  /**
   * Declared as a LinearLayout, not a button. The MplButton in this layout is paymentDoneBtn, so
   * click handling attached here applies to a container.
   */
  @NonNull
  public final LinearLayout paymentButton;

  @NonNull
  public final ImageView paymentCamBtn;

  @NonNull
  public final MplTextView paymentCardDetailsTitle;

  @NonNull
  public final ImageView paymentCardNoIV;

  @NonNull
  public final LinearLayout paymentCardNoLyt;

  @NonNull
  public final MplEditText paymentCardnoEt;

  /**
   * The validation text views are stored as plain references; nothing in this class sets their
   * text or visibility.
   */
  @NonNull
  public final MplTextView paymentCardnoValidationTxt;

  @NonNull
  public final MplTextView paymentCityValidationTxt;

  @NonNull
  public final MplTextView paymentCountryValidationTxt;

  @NonNull
  public final ImageView paymentCvvInfoIcon;

  @NonNull
  public final LinearLayout paymentDateDetailsLyt;

  @NonNull
  public final LinearLayout paymentDetailsCardviewLyt;

  @NonNull
  public final MplButton paymentDoneBtn;

  @NonNull
  public final MplEditText paymentExpdateEt;

  @NonNull
  public final MplTextView paymentExpdtValidationTxt;

  @NonNull
  public final MplTextView paymentLocalityValidationTxt;

  @NonNull
  public final MplEditText paymentNameEt;

  @NonNull
  public final MplTextView paymentNameValidationTxt;

  @NonNull
  public final MplTextView paymentPosCodeValidationTxt;

  /**
   * The LinearLayout with ID payment_scan_lyt, separate from addPaymentScanLyt above.
   */
  @NonNull
  public final LinearLayout paymentScanLyt;

  @NonNull
  public final MplTextView paymentScanTv;

  @NonNull
  public final MplTextView paymentSecCodeValidationTxt;

  @NonNull
  public final MplEditText paymentSecurityCodeEt;

  @NonNull
  public final MplTextView paymentStateValidationTxt;

  @NonNull
  public final MplTextView paymentStreetAdrValidationTxt;

  @NonNull
  public final MplTextView paymentZipcodeValidationTxt;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView visaIcon;

  /**
   * Private, and called only from bind after each argument has passed a null check, so the NonNull
   * annotations hold for every instance. Many parameters share a type (about a dozen are
   * MplEditText and more are MplTextView), so if this list and the call in bind fall out of step,
   * the code still compiles but fields point at the wrong views.
   */
  private ActivityAddpaymentLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPaymentScanLyt, @NonNull ImageView amexIcon,
      @NonNull LinearLayout billingDetailsInfoLyt, @NonNull CheckBox cardConsentCheckBox,
      @NonNull MplTextView cardConsentTextView, @NonNull RelativeLayout cardConsentViewLyt,
      @NonNull ImageView consentInfoIcon, @NonNull ImageView discoverIcon,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull ImageView masterIcon, @NonNull LinearLayout paymentAddress2Lyt,
      @NonNull LinearLayout paymentBillAddress1Lyt, @NonNull LinearLayout paymentBillAddress2Lyt,
      @NonNull MplEditText paymentBillAddressCity, @NonNull MplEditText paymentBillAddressCountry,
      @NonNull MplEditText paymentBillAddressLine2,
      @NonNull MplEditText paymentBillAddressLocality,
      @NonNull MplEditText paymentBillAddressPostcode,
      @NonNull MplEditText paymentBillAddressState, @NonNull MplEditText paymentBillAddressStreet,
      @NonNull MplEditText paymentBillAddressZipcode,
      @NonNull LinearLayout paymentBillCountryAddressLyt,
      @NonNull LinearLayout paymentBillCountryLocalityLyt,
      @NonNull LinearLayout paymentBillZipcodeLyt, @NonNull MplTextView paymentBillingDetailsTitle,
      @NonNull ImageView paymentBillingInfoIcon, @NonNull LinearLayout paymentButton,
      @NonNull ImageView paymentCamBtn, @NonNull MplTextView paymentCardDetailsTitle,
      @NonNull ImageView paymentCardNoIV, @NonNull LinearLayout paymentCardNoLyt,
      @NonNull MplEditText paymentCardnoEt, @NonNull MplTextView paymentCardnoValidationTxt,
      @NonNull MplTextView paymentCityValidationTxt,
      @NonNull MplTextView paymentCountryValidationTxt, @NonNull ImageView paymentCvvInfoIcon,
      @NonNull LinearLayout paymentDateDetailsLyt,
      @NonNull LinearLayout paymentDetailsCardviewLyt, @NonNull MplButton paymentDoneBtn,
      @NonNull MplEditText paymentExpdateEt, @NonNull MplTextView paymentExpdtValidationTxt,
      @NonNull MplTextView paymentLocalityValidationTxt, @NonNull MplEditText paymentNameEt,
      @NonNull MplTextView paymentNameValidationTxt,
      @NonNull MplTextView paymentPosCodeValidationTxt, @NonNull LinearLayout paymentScanLyt,
      @NonNull MplTextView paymentScanTv, @NonNull MplTextView paymentSecCodeValidationTxt,
      @NonNull MplEditText paymentSecurityCodeEt, @NonNull MplTextView paymentStateValidationTxt,
      @NonNull MplTextView paymentStreetAdrValidationTxt,
      @NonNull MplTextView paymentZipcodeValidationTxt, @NonNull ImageView searchIcon,
      @NonNull ImageView visaIcon) {
    // Plain reference assignments with no checks or copying; the binding shares these view objects
    // with the live hierarchy.
    this.rootView = rootView;
    this.addPaymentScanLyt = addPaymentScanLyt;
    this.amexIcon = amexIcon;
    this.billingDetailsInfoLyt = billingDetailsInfoLyt;
    this.cardConsentCheckBox = cardConsentCheckBox;
    this.cardConsentTextView = cardConsentTextView;
    this.cardConsentViewLyt = cardConsentViewLyt;
    this.consentInfoIcon = consentInfoIcon;
    this.discoverIcon = discoverIcon;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.masterIcon = masterIcon;
    this.paymentAddress2Lyt = paymentAddress2Lyt;
    this.paymentBillAddress1Lyt = paymentBillAddress1Lyt;
    this.paymentBillAddress2Lyt = paymentBillAddress2Lyt;
    this.paymentBillAddressCity = paymentBillAddressCity;
    this.paymentBillAddressCountry = paymentBillAddressCountry;
    this.paymentBillAddressLine2 = paymentBillAddressLine2;
    this.paymentBillAddressLocality = paymentBillAddressLocality;
    this.paymentBillAddressPostcode = paymentBillAddressPostcode;
    this.paymentBillAddressState = paymentBillAddressState;
    this.paymentBillAddressStreet = paymentBillAddressStreet;
    this.paymentBillAddressZipcode = paymentBillAddressZipcode;
    this.paymentBillCountryAddressLyt = paymentBillCountryAddressLyt;
    this.paymentBillCountryLocalityLyt = paymentBillCountryLocalityLyt;
    this.paymentBillZipcodeLyt = paymentBillZipcodeLyt;
    this.paymentBillingDetailsTitle = paymentBillingDetailsTitle;
    this.paymentBillingInfoIcon = paymentBillingInfoIcon;
    this.paymentButton = paymentButton;
    this.paymentCamBtn = paymentCamBtn;
    this.paymentCardDetailsTitle = paymentCardDetailsTitle;
    this.paymentCardNoIV = paymentCardNoIV;
    this.paymentCardNoLyt = paymentCardNoLyt;
    this.paymentCardnoEt = paymentCardnoEt;
    this.paymentCardnoValidationTxt = paymentCardnoValidationTxt;
    this.paymentCityValidationTxt = paymentCityValidationTxt;
    this.paymentCountryValidationTxt = paymentCountryValidationTxt;
    this.paymentCvvInfoIcon = paymentCvvInfoIcon;
    this.paymentDateDetailsLyt = paymentDateDetailsLyt;
    this.paymentDetailsCardviewLyt = paymentDetailsCardviewLyt;
    this.paymentDoneBtn = paymentDoneBtn;
    this.paymentExpdateEt = paymentExpdateEt;
    this.paymentExpdtValidationTxt = paymentExpdtValidationTxt;
    this.paymentLocalityValidationTxt = paymentLocalityValidationTxt;
    this.paymentNameEt = paymentNameEt;
    this.paymentNameValidationTxt = paymentNameValidationTxt;
    this.paymentPosCodeValidationTxt = paymentPosCodeValidationTxt;
    this.paymentScanLyt = paymentScanLyt;
    this.paymentScanTv = paymentScanTv;
    this.paymentSecCodeValidationTxt = paymentSecCodeValidationTxt;
    this.paymentSecurityCodeEt = paymentSecurityCodeEt;
    this.paymentStateValidationTxt = paymentStateValidationTxt;
    this.paymentStreetAdrValidationTxt = paymentStreetAdrValidationTxt;
    this.paymentZipcodeValidationTxt = paymentZipcodeValidationTxt;
    this.searchIcon = searchIcon;
    this.visaIcon = visaIcon;
  }

  /**
   * Implements the ViewBinding contract. It returns the same root that was passed to bind, which
   * callers hand to the window or add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference and does no new lookup, so repeated calls give the same view.
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root's layout_* attributes from XML are not
   * resolved against any container, which suits a root that the caller later installs as content.
   */
  @NonNull
  public static ActivityAddpaymentLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the parent.addView branch in the three-argument
    // overload cannot run from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddpaymentLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // cast and search the wrong view. Passing the parent still lets the inflater build layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_addpayment_lyt, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // giving the same result as inflating with attachToRoot set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the finished tree. Lookups search
    // below root, so the parent does not affect them.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout, or a view with the same IDs and a
   * RelativeLayout at the top. Each lookup uses ViewBindings.findChildViewById, which searches the
   * children of rootView and below, not rootView itself.
   */
  @NonNull
  public static ActivityAddpaymentLytBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last ID tried when control
    // breaks out, and the error message can name the view that was missing.
    int id;
    // Each failed lookup runs break missingId, which skips the return at the end of the block and
    // lands on the error path after it. A successful pass never reaches that path, because the
    // block ends in a return.
    missingId: {
      // Lookups run in this fixed order, and only the first absent ID is reported. For example, if
      // both amex_icon and visa_icon are absent, id is left at R.id.amex_icon and visa_icon is
      // never checked.
      id = R.id.add_payment_scan_lyt;
      // The generic return is cast to the declared type on assignment, so a view that exists under
      // this ID but has another class throws ClassCastException here rather than the missing-view
      // error.
      RelativeLayout addPaymentScanLyt = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentScanLyt == null) {
        break missingId;
      }

      id = R.id.amex_icon;
      ImageView amexIcon = ViewBindings.findChildViewById(rootView, id);
      if (amexIcon == null) {
        break missingId;
      }

      id = R.id.billing_details_info_lyt;
      LinearLayout billingDetailsInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (billingDetailsInfoLyt == null) {
        break missingId;
      }

      id = R.id.card_consent_checkBox;
      CheckBox cardConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentCheckBox == null) {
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

      id = R.id.discover_icon;
      ImageView discoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoverIcon == null) {
        break missingId;
      }

      // Fetched as a plain View because only HeaderLytBinding.bind needs it, and that method takes
      // a View.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before the remaining lookups. Any exception thrown
      // inside HeaderLytBinding.bind leaves this method directly and does not go through the
      // missing-ID path below.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // The ID is R.id.mScrollView, in camel case like the field name, unlike the snake_case IDs
      // around it. A rename in the layout must match this constant.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.master_icon;
      ImageView masterIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterIcon == null) {
        break missingId;
      }

      id = R.id.payment_address2_lyt;
      LinearLayout paymentAddress2Lyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddress2Lyt == null) {
        break missingId;
      }

      id = R.id.payment_bill_address1_lyt;
      LinearLayout paymentBillAddress1Lyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddress1Lyt == null) {
        break missingId;
      }

      id = R.id.payment_bill_address2_lyt;
      LinearLayout paymentBillAddress2Lyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddress2Lyt == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_city;
      MplEditText paymentBillAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressCity == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_country;
      MplEditText paymentBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressCountry == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_line2;
      MplEditText paymentBillAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressLine2 == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_locality;
      MplEditText paymentBillAddressLocality = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressLocality == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_postcode;
      MplEditText paymentBillAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressPostcode == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_state;
      MplEditText paymentBillAddressState = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressState == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_street;
      MplEditText paymentBillAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressStreet == null) {
        break missingId;
      }

      id = R.id.payment_bill_address_zipcode;
      MplEditText paymentBillAddressZipcode = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillAddressZipcode == null) {
        break missingId;
      }

      id = R.id.payment_bill_country_address_lyt;
      LinearLayout paymentBillCountryAddressLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillCountryAddressLyt == null) {
        break missingId;
      }

      id = R.id.payment_bill_country_locality_lyt;
      LinearLayout paymentBillCountryLocalityLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillCountryLocalityLyt == null) {
        break missingId;
      }

      id = R.id.payment_bill_zipcode_lyt;
      LinearLayout paymentBillZipcodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillZipcodeLyt == null) {
        break missingId;
      }

      id = R.id.payment_billing_details_title;
      MplTextView paymentBillingDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.payment_billing_info_icon;
      ImageView paymentBillingInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoIcon == null) {
        break missingId;
      }

      // Found by the same rules as the others, so the layout must still contain payment_button
      // even if the screen hides it. Otherwise every bind fails.
      id = R.id.payment_button;
      LinearLayout paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_cam_btn;
      ImageView paymentCamBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentCamBtn == null) {
        break missingId;
      }

      id = R.id.payment_card_details_title;
      MplTextView paymentCardDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDetailsTitle == null) {
        break missingId;
      }

      // The constant here is paymentCardNo_IV, mixed case with an underscore, and
      // payment_cardNo_lyt below also mixes cases. Resource names are case-sensitive, so these
      // constants have to match the XML exactly.
      id = R.id.paymentCardNo_IV;
      ImageView paymentCardNoIV = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNoIV == null) {
        break missingId;
      }

      id = R.id.payment_cardNo_lyt;
      LinearLayout paymentCardNoLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNoLyt == null) {
        break missingId;
      }

      id = R.id.payment_cardno_et;
      MplEditText paymentCardnoEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardnoEt == null) {
        break missingId;
      }

      id = R.id.payment_cardno_validation_txt;
      MplTextView paymentCardnoValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardnoValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_city_validation_txt;
      MplTextView paymentCityValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCityValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_country_validation_txt;
      MplTextView paymentCountryValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCountryValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_cvv_info_icon;
      ImageView paymentCvvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvInfoIcon == null) {
        break missingId;
      }

      id = R.id.payment_date_details_lyt;
      LinearLayout paymentDateDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateDetailsLyt == null) {
        break missingId;
      }

      id = R.id.payment_details_cardview_lyt;
      LinearLayout paymentDetailsCardviewLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardviewLyt == null) {
        break missingId;
      }

      // The only MplButton lookup; a view with this ID that is not an MplButton fails with
      // ClassCastException rather than the missing-ID error.
      id = R.id.payment_done_btn;
      MplButton paymentDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneBtn == null) {
        break missingId;
      }

      id = R.id.payment_expdate_et;
      MplEditText paymentExpdateEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpdateEt == null) {
        break missingId;
      }

      id = R.id.payment_expdt_validation_txt;
      MplTextView paymentExpdtValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpdtValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_locality_validation_txt;
      MplTextView paymentLocalityValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentLocalityValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_name_et;
      MplEditText paymentNameEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameEt == null) {
        break missingId;
      }

      id = R.id.payment_name_validation_txt;
      MplTextView paymentNameValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_posCode_validation_txt;
      MplTextView paymentPosCodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentPosCodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_scan_lyt;
      LinearLayout paymentScanLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentScanLyt == null) {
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

      id = R.id.payment_state_validation_txt;
      MplTextView paymentStateValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_streetAdr_validation_txt;
      MplTextView paymentStreetAdrValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentStreetAdrValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_zipcode_validation_txt;
      MplTextView paymentZipcodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipcodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all required IDs were found and are
      // non-null.
      id = R.id.visa_icon;
      ImageView visaIcon = ViewBindings.findChildViewById(rootView, id);
      if (visaIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. Arguments are passed in
      // the same order as the constructor's parameter list, with binding_headerLyt in the header
      // slot instead of the raw view.
      return new ActivityAddpaymentLytBinding((RelativeLayout) rootView, addPaymentScanLyt,
          amexIcon, billingDetailsInfoLyt, cardConsentCheckBox, cardConsentTextView,
          cardConsentViewLyt, consentInfoIcon, discoverIcon, binding_headerLyt, mScrollView,
          masterIcon, paymentAddress2Lyt, paymentBillAddress1Lyt, paymentBillAddress2Lyt,
          paymentBillAddressCity, paymentBillAddressCountry, paymentBillAddressLine2,
          paymentBillAddressLocality, paymentBillAddressPostcode, paymentBillAddressState,
          paymentBillAddressStreet, paymentBillAddressZipcode, paymentBillCountryAddressLyt,
          paymentBillCountryLocalityLyt, paymentBillZipcodeLyt, paymentBillingDetailsTitle,
          paymentBillingInfoIcon, paymentButton, paymentCamBtn, paymentCardDetailsTitle,
          paymentCardNoIV, paymentCardNoLyt, paymentCardnoEt, paymentCardnoValidationTxt,
          paymentCityValidationTxt, paymentCountryValidationTxt, paymentCvvInfoIcon,
          paymentDateDetailsLyt, paymentDetailsCardviewLyt, paymentDoneBtn, paymentExpdateEt,
          paymentExpdtValidationTxt, paymentLocalityValidationTxt, paymentNameEt,
          paymentNameValidationTxt, paymentPosCodeValidationTxt, paymentScanLyt, paymentScanTv,
          paymentSecCodeValidationTxt, paymentSecurityCodeEt, paymentStateValidationTxt,
          paymentStreetAdrValidationTxt, paymentZipcodeValidationTxt, searchIcon, visaIcon);
    }
    // Reached only through a break, with id holding the failed constant. getResourceName turns the
    // int into the package:id/entry form, for example ending in id/visa_icon, using the resources
    // of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended. Because the exception is a
    // NullPointerException, callers that catch it by type cannot tell it apart from other null
    // errors except by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
