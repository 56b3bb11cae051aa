/*
 * Binds the account screen layout, R.layout.fragment_account_lyt, to one object whose final fields
 * point at its views, so callers read a field instead of searching the tree by id. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every id beneath that
 * root in a fixed order and calls the private constructor only after all lookups succeed. The
 * wallet and fingerprint entries are wrapped in their own binding objects, built from the views
 * found under their ids. A missing id stops bind at the first gap with a NullPointerException
 * naming it, so an instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each object pairs with exactly one inflated tree and its fields never change afterwards. Keeping
 * a reference to the binding keeps every view it names reachable, so it lives as long as the
 * caller keeps it.
 */
public final class FragmentAccountLytBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind; kept private and exposed only
   * through getRoot, unlike the public child fields below.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and annotated non-null; that promise holds because bind returns
   * only after each lookup has produced a non-null view.
   */
  @NonNull
  public final MplTextView accountAddClubcard;

  @NonNull
  public final MplTextView accountAddNectarcard;

  /**
   * Typed as plain View, so bind accepts any view class under this id; callers reach only View
   * members through this field without casting.
   */
  @NonNull
  public final View accountBottomDivider;

  /**
   * Only the list widget is held here; nothing in this class sets an adapter or layout manager, so
   * the caller must do that after binding before the list shows rows.
   */
  @NonNull
  public final RecyclerView accountCardList;

  @NonNull
  public final View accountClbcrdDivider;

  @NonNull
  public final MplTextView accountClubcardDefault;

  @NonNull
  public final View accountClubcardDefaultDivider;

  @NonNull
  public final RelativeLayout accountClubcardDetails;

  @NonNull
  public final ImageView accountClubcardIcon;

  /**
   * A second list, found under its own id and looked up separately from the one above; the two
   * fields never refer to the same widget unless the layout reuses the id.
   */
  @NonNull
  public final RecyclerView accountClubcardList;

  @NonNull
  public final MplTextView accountClubcardTitle;

  @NonNull
  public final View accountConditionDivider;

  @NonNull
  public final MplTextView accountCountryName;

  @NonNull
  public final MplTextView accountDelete;

  @NonNull
  public final View accountEmailDivider;

  @NonNull
  public final ImageView accountEmailSettingIcon;

  @NonNull
  public final MplTextView accountEmailSettingTitle;

  @NonNull
  public final MplTextView accountEssoAddClubcard;

  @NonNull
  public final MplTextView accountEssoCardNumber;

  @NonNull
  public final MplTextView accountEssoCountryDesc;

  @NonNull
  public final MplTextView accountEssoExtrasCard;

  @NonNull
  public final View accountEssoExtrasDivider;

  @NonNull
  public final View accountFingerprintDivider;

  @NonNull
  public final View accountFullFingerprintDivider;

  @NonNull
  public final ImageView accountInfoIcon;

  @NonNull
  public final RelativeLayout accountInfoLayout;

  @NonNull
  public final MplTextView accountLogout;

  @NonNull
  public final View accountLpmDefaultDivider;

  @NonNull
  public final MplTextView accountMobileEdit;

  @NonNull
  public final MplTextView accountNameEdit;

  @NonNull
  public final MplTextView accountNectarDesc;

  @NonNull
  public final View accountNectarDivider;

  @NonNull
  public final MplTextView accountNectarEdit;

  @NonNull
  public final ImageView accountNectarIcon;

  @NonNull
  public final MplTextView accountNectarTitle;

  /**
   * The checked state is neither read nor set here; any listener or initial value has to be
   * applied by the caller after bind returns.
   */
  @NonNull
  public final CheckBox accountNewsCheckBox;

  @NonNull
  public final MplTextView accountNewsletterMsg;

  @NonNull
  public final MplTextView accountPassword;

  @NonNull
  public final MplTextView accountPasswordEdit;

  @NonNull
  public final View accountPaycardDivider;

  @NonNull
  public final ImageView accountPaycardIcon;

  @NonNull
  public final MplTextView accountPaycardTitle;

  @NonNull
  public final MplTextView accountPrivacyLink;

  /**
   * The four numbered dividers are separate ids, each looked up and null-checked on its own, so
   * removing one from the layout makes bind fail even if the others remain.
   */
  @NonNull
  public final View accountProfileDivider1;

  @NonNull
  public final View accountProfileDivider2;

  @NonNull
  public final View accountProfileDivider3;

  @NonNull
  public final View accountProfileDivider4;

  /**
   * Like the other check box, this one is only located here; its state and callbacks belong to
   * whoever uses the binding.
   */
  @NonNull
  public final CheckBox accountReceiptCheckBox;

  @NonNull
  public final MplTextView accountReceiptMsg;

  @NonNull
  public final MplTextView accountSecurePin;

  @NonNull
  public final MplTextView accountSecurePinEdit;

  @NonNull
  public final MplTextView accountSecurePinValue;

  @NonNull
  public final MplTextView accountSecureSetUpPin;

  @NonNull
  public final View accountSettingsDivider;

  @NonNull
  public final MplTextView accountSetupLocalPayment;

  @NonNull
  public final MplTextView accountTermsLink;

  @NonNull
  public final MplTextView accountUserEmail;

  @NonNull
  public final MplTextView accountUserFullname;

  @NonNull
  public final MplTextView accountUserMobileNumber;

  @NonNull
  public final MplTextView accountUserName;

  @NonNull
  public final MplTextView accountUserPassword;

  @NonNull
  public final ImageView accountUserProfileIcon;

  @NonNull
  public final MplTextView accountUserProfileTitle;

  @NonNull
  public final MplTextView addPaymentMethodDesc;

  @NonNull
  public final View addPaymentMethodDivider;

  @NonNull
  public final MplTextView addPaymentMethodText;

  /**
   * Holds a binding object, not a view: bind finds the view under R.id.add_wallet_lyt and passes
   * it to PaymentWalletLytBinding.bind, so the nested widgets are reached through this object's
   * own fields.
   */
  @NonNull
  public final PaymentWalletLytBinding addWalletLyt;

  @NonNull
  public final MplTextView chooseDefaultPaymentText;

  @NonNull
  public final RelativeLayout clubCardMainLayout;

  @NonNull
  public final RelativeLayout clubcardLayout;

  @NonNull
  public final View essoCardNumberDivider;

  /**
   * Also a nested binding rather than a view, built by FingerprintPreferenceLytBinding.bind from
   * the view found under R.id.fingerprint_preference_lyt.
   */
  @NonNull
  public final FingerprintPreferenceLytBinding fingerprintPreferenceLyt;

  @NonNull
  public final LinearLayout firstfuelPinLayout;

  @NonNull
  public final RelativeLayout layoutSettings;

  @NonNull
  public final View logoutBottomDivider;

  /**
   * Found by id beneath the root, so this scroll view is a descendant of the RelativeLayout root,
   * not the root itself; scroll position is not touched by this class.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RelativeLayout mobileLayout;

  @NonNull
  public final RelativeLayout mobileNumberLayout;

  @NonNull
  public final MplTextView mobileValue;

  @NonNull
  public final MplTextView nectarCardDetails;

  @NonNull
  public final RelativeLayout nectarLayout;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final RelativeLayout paymentRedignLayout;

  @NonNull
  public final ImageView selectedItem;

  @NonNull
  public final View termsConditionDivider;

  @NonNull
  public final MplTextView youCanCollectLyt;

  /**
   * Arguments are positional and many share a type (View, MplTextView, RelativeLayout), so
   * swapping two of the same type in this list or in the call inside bind still compiles but
   * silently wires a field to the wrong widget.
   */
  private FragmentAccountLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView accountAddClubcard, @NonNull MplTextView accountAddNectarcard,
      @NonNull View accountBottomDivider, @NonNull RecyclerView accountCardList,
      @NonNull View accountClbcrdDivider, @NonNull MplTextView accountClubcardDefault,
      @NonNull View accountClubcardDefaultDivider,
      @NonNull RelativeLayout accountClubcardDetails, @NonNull ImageView accountClubcardIcon,
      @NonNull RecyclerView accountClubcardList, @NonNull MplTextView accountClubcardTitle,
      @NonNull View accountConditionDivider, @NonNull MplTextView accountCountryName,
      @NonNull MplTextView accountDelete, @NonNull View accountEmailDivider,
      @NonNull ImageView accountEmailSettingIcon, @NonNull MplTextView accountEmailSettingTitle,
      @NonNull MplTextView accountEssoAddClubcard, @NonNull MplTextView accountEssoCardNumber,
      @NonNull MplTextView accountEssoCountryDesc, @NonNull MplTextView accountEssoExtrasCard,
      @NonNull View accountEssoExtrasDivider, @NonNull View accountFingerprintDivider,
      @NonNull View accountFullFingerprintDivider, @NonNull ImageView accountInfoIcon,
      @NonNull RelativeLayout accountInfoLayout, @NonNull MplTextView accountLogout,
      @NonNull View accountLpmDefaultDivider, @NonNull MplTextView accountMobileEdit,
      @NonNull MplTextView accountNameEdit, @NonNull MplTextView accountNectarDesc,
      @NonNull View accountNectarDivider, @NonNull MplTextView accountNectarEdit,
      @NonNull ImageView accountNectarIcon, @NonNull MplTextView accountNectarTitle,
      @NonNull CheckBox accountNewsCheckBox, @NonNull MplTextView accountNewsletterMsg,
      @NonNull MplTextView accountPassword, @NonNull MplTextView accountPasswordEdit,
      @NonNull View accountPaycardDivider, @NonNull ImageView accountPaycardIcon,
      @NonNull MplTextView accountPaycardTitle, @NonNull MplTextView accountPrivacyLink,
      @NonNull View accountProfileDivider1, @NonNull View accountProfileDivider2,
      @NonNull View accountProfileDivider3, @NonNull View accountProfileDivider4,
      @NonNull CheckBox accountReceiptCheckBox, @NonNull MplTextView accountReceiptMsg,
      @NonNull MplTextView accountSecurePin, @NonNull MplTextView accountSecurePinEdit,
      @NonNull MplTextView accountSecurePinValue, @NonNull MplTextView accountSecureSetUpPin,
      @NonNull View accountSettingsDivider, @NonNull MplTextView accountSetupLocalPayment,
      @NonNull MplTextView accountTermsLink, @NonNull MplTextView accountUserEmail,
      @NonNull MplTextView accountUserFullname, @NonNull MplTextView accountUserMobileNumber,
      @NonNull MplTextView accountUserName, @NonNull MplTextView accountUserPassword,
      @NonNull ImageView accountUserProfileIcon, @NonNull MplTextView accountUserProfileTitle,
      @NonNull MplTextView addPaymentMethodDesc, @NonNull View addPaymentMethodDivider,
      @NonNull MplTextView addPaymentMethodText, @NonNull PaymentWalletLytBinding addWalletLyt,
      @NonNull MplTextView chooseDefaultPaymentText,
      @NonNull RelativeLayout clubCardMainLayout, @NonNull RelativeLayout clubcardLayout,
      @NonNull View essoCardNumberDivider,
      @NonNull FingerprintPreferenceLytBinding fingerprintPreferenceLyt,
      @NonNull LinearLayout firstfuelPinLayout, @NonNull RelativeLayout layoutSettings,
      @NonNull View logoutBottomDivider, @NonNull ScrollView mScrollView,
      @NonNull RelativeLayout mobileLayout, @NonNull RelativeLayout mobileNumberLayout,
      @NonNull MplTextView mobileValue, @NonNull MplTextView nectarCardDetails,
      @NonNull RelativeLayout nectarLayout, @NonNull RelativeLayout paymentMethodLayout,
      @NonNull RelativeLayout paymentRedignLayout, @NonNull ImageView selectedItem,
      @NonNull View termsConditionDivider, @NonNull MplTextView youCanCollectLyt) {
    // Each final field must be assigned exactly once here for the class to compile, so adding a
    // field means adding a parameter, an assignment and a matching lookup in bind.
    this.rootView = rootView;
    this.accountAddClubcard = accountAddClubcard;
    this.accountAddNectarcard = accountAddNectarcard;
    this.accountBottomDivider = accountBottomDivider;
    this.accountCardList = accountCardList;
    this.accountClbcrdDivider = accountClbcrdDivider;
    this.accountClubcardDefault = accountClubcardDefault;
    this.accountClubcardDefaultDivider = accountClubcardDefaultDivider;
    this.accountClubcardDetails = accountClubcardDetails;
    this.accountClubcardIcon = accountClubcardIcon;
    this.accountClubcardList = accountClubcardList;
    this.accountClubcardTitle = accountClubcardTitle;
    this.accountConditionDivider = accountConditionDivider;
    this.accountCountryName = accountCountryName;
    this.accountDelete = accountDelete;
    this.accountEmailDivider = accountEmailDivider;
    this.accountEmailSettingIcon = accountEmailSettingIcon;
    this.accountEmailSettingTitle = accountEmailSettingTitle;
    this.accountEssoAddClubcard = accountEssoAddClubcard;
    this.accountEssoCardNumber = accountEssoCardNumber;
    this.accountEssoCountryDesc = accountEssoCountryDesc;
    this.accountEssoExtrasCard = accountEssoExtrasCard;
    this.accountEssoExtrasDivider = accountEssoExtrasDivider;
    this.accountFingerprintDivider = accountFingerprintDivider;
    this.accountFullFingerprintDivider = accountFullFingerprintDivider;
    this.accountInfoIcon = accountInfoIcon;
    this.accountInfoLayout = accountInfoLayout;
    this.accountLogout = accountLogout;
    this.accountLpmDefaultDivider = accountLpmDefaultDivider;
    this.accountMobileEdit = accountMobileEdit;
    this.accountNameEdit = accountNameEdit;
    this.accountNectarDesc = accountNectarDesc;
    this.accountNectarDivider = accountNectarDivider;
    this.accountNectarEdit = accountNectarEdit;
    this.accountNectarIcon = accountNectarIcon;
    this.accountNectarTitle = accountNectarTitle;
    this.accountNewsCheckBox = accountNewsCheckBox;
    this.accountNewsletterMsg = accountNewsletterMsg;
    this.accountPassword = accountPassword;
    this.accountPasswordEdit = accountPasswordEdit;
    this.accountPaycardDivider = accountPaycardDivider;
    this.accountPaycardIcon = accountPaycardIcon;
    this.accountPaycardTitle = accountPaycardTitle;
    this.accountPrivacyLink = accountPrivacyLink;
    this.accountProfileDivider1 = accountProfileDivider1;
    this.accountProfileDivider2 = accountProfileDivider2;
    this.accountProfileDivider3 = accountProfileDivider3;
    this.accountProfileDivider4 = accountProfileDivider4;
    this.accountReceiptCheckBox = accountReceiptCheckBox;
    this.accountReceiptMsg = accountReceiptMsg;
    this.accountSecurePin = accountSecurePin;
    this.accountSecurePinEdit = accountSecurePinEdit;
    this.accountSecurePinValue = accountSecurePinValue;
    this.accountSecureSetUpPin = accountSecureSetUpPin;
    this.accountSettingsDivider = accountSettingsDivider;
    this.accountSetupLocalPayment = accountSetupLocalPayment;
    this.accountTermsLink = accountTermsLink;
    this.accountUserEmail = accountUserEmail;
    this.accountUserFullname = accountUserFullname;
    this.accountUserMobileNumber = accountUserMobileNumber;
    this.accountUserName = accountUserName;
    this.accountUserPassword = accountUserPassword;
    this.accountUserProfileIcon = accountUserProfileIcon;
    this.accountUserProfileTitle = accountUserProfileTitle;
    this.addPaymentMethodDesc = addPaymentMethodDesc;
    this.addPaymentMethodDivider = addPaymentMethodDivider;
    this.addPaymentMethodText = addPaymentMethodText;
    // Stores the nested binding that bind built, keeping the wallet widgets reachable as one unit
    // through addWalletLyt.
    this.addWalletLyt = addWalletLyt;
    this.chooseDefaultPaymentText = chooseDefaultPaymentText;
    this.clubCardMainLayout = clubCardMainLayout;
    this.clubcardLayout = clubcardLayout;
    this.essoCardNumberDivider = essoCardNumberDivider;
    // Same pattern as the wallet entry: the stored value is the binding returned by
    // FingerprintPreferenceLytBinding.bind, not the raw view.
    this.fingerprintPreferenceLyt = fingerprintPreferenceLyt;
    this.firstfuelPinLayout = firstfuelPinLayout;
    this.layoutSettings = layoutSettings;
    this.logoutBottomDivider = logoutBottomDivider;
    this.mScrollView = mScrollView;
    this.mobileLayout = mobileLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.mobileValue = mobileValue;
    this.nectarCardDetails = nectarCardDetails;
    this.nectarLayout = nectarLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentRedignLayout = paymentRedignLayout;
    this.selectedItem = selectedItem;
    this.termsConditionDivider = termsConditionDivider;
    this.youCanCollectLyt = youCanCollectLyt;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, which is the view a caller attaches
   * or shows as the screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent at hand; the tree is inflated detached and nothing
   * is added to any container.
   */
  @NonNull
  public static FragmentAccountLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root's layout attributes from the XML are not applied until the caller adds the root to a
    // parent that supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and returns the binding for that
   * root; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentAccountLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; if it returned parent, bind would search and cast the container instead of the
    // layout. Passing parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_lyt, parent, false);
    // Attaching is done by hand after inflation, so the returned binding always wraps the layout
    // root whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the id checks and the missing-view error are the same
    // however the tree was created.
    return bind(root);
  }

  /**
   * Expects a view whose tree came from fragment_account_lyt with a RelativeLayout root; any other
   * root class fails at the final cast with ClassCastException, and a tree missing one of the ids
   * fails with the NullPointerException at the end.
   */
  @NonNull
  public static FragmentAccountLytBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id being looked up after a break,
    // which is what the error message below reports.
    int id;
    // A labelled block, not a loop: each break missingId jumps straight past the block to the
    // error code, while full success leaves through the return inside it. Labels and local
    // variables use separate namespaces, so the String named missingId below does not clash with
    // this label.
    missingId: {
      // Every step follows the same three moves: record the id, search for it beneath rootView,
      // and break if nothing was found. The order of steps decides which missing id is reported
      // when several are absent, since only the first gap is seen.
      id = R.id.account_add_clubcard;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view has the id. Its result type is inferred from this declaration, so a view of a
      // different class under this id throws ClassCastException here instead of breaking out.
      MplTextView accountAddClubcard = ViewBindings.findChildViewById(rootView, id);
      // Worked trace: if the layout lacked account_card_list, the first three lookups succeed, the
      // fourth returns null, id still equals R.id.account_card_list, and the error names that id;
      // later ids are never checked.
      if (accountAddClubcard == null) {
        break missingId;
      }

      id = R.id.account_add_nectarcard;
      MplTextView accountAddNectarcard = ViewBindings.findChildViewById(rootView, id);
      if (accountAddNectarcard == null) {
        break missingId;
      }

      // A plain View declaration accepts any widget class under this id, so only a missing id,
      // never a type change, can fail this step.
      id = R.id.account_bottom_divider;
      View accountBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomDivider == null) {
        break missingId;
      }

      // For this lookup the inferred type is RecyclerView, so the view under this id must be a
      // RecyclerView or one of its subclasses.
      id = R.id.account_card_list;
      RecyclerView accountCardList = ViewBindings.findChildViewById(rootView, id);
      if (accountCardList == null) {
        break missingId;
      }

      id = R.id.account_clbcrd_divider;
      View accountClbcrdDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountClbcrdDivider == null) {
        break missingId;
      }

      id = R.id.account_clubcard_default;
      MplTextView accountClubcardDefault = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardDefault == null) {
        break missingId;
      }

      id = R.id.account_clubcard_default_divider;
      View accountClubcardDefaultDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardDefaultDivider == null) {
        break missingId;
      }

      id = R.id.account_clubcard_details;
      RelativeLayout accountClubcardDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardDetails == null) {
        break missingId;
      }

      id = R.id.account_clubcard_icon;
      ImageView accountClubcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardIcon == null) {
        break missingId;
      }

      id = R.id.account_clubcard_list;
      RecyclerView accountClubcardList = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardList == null) {
        break missingId;
      }

      id = R.id.account_clubcard_title;
      MplTextView accountClubcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardTitle == null) {
        break missingId;
      }

      id = R.id.account_condition_divider;
      View accountConditionDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountConditionDivider == null) {
        break missingId;
      }

      id = R.id.account_country_name;
      MplTextView accountCountryName = ViewBindings.findChildViewById(rootView, id);
      if (accountCountryName == null) {
        break missingId;
      }

      id = R.id.account_delete;
      MplTextView accountDelete = ViewBindings.findChildViewById(rootView, id);
      if (accountDelete == null) {
        break missingId;
      }

      id = R.id.account_email_divider;
      View accountEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailDivider == null) {
        break missingId;
      }

      id = R.id.account_email_setting_icon;
      ImageView accountEmailSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailSettingIcon == null) {
        break missingId;
      }

      id = R.id.account_email_setting_title;
      MplTextView accountEmailSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailSettingTitle == null) {
        break missingId;
      }

      id = R.id.account_esso_add_clubcard;
      MplTextView accountEssoAddClubcard = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoAddClubcard == null) {
        break missingId;
      }

      id = R.id.account_esso_card_number;
      MplTextView accountEssoCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoCardNumber == null) {
        break missingId;
      }

      id = R.id.account_esso_country_desc;
      MplTextView accountEssoCountryDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoCountryDesc == null) {
        break missingId;
      }

      id = R.id.account_esso_extras_card;
      MplTextView accountEssoExtrasCard = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoExtrasCard == null) {
        break missingId;
      }

      id = R.id.account_esso_extras_divider;
      View accountEssoExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoExtrasDivider == null) {
        break missingId;
      }

      id = R.id.account_fingerprint_divider;
      View accountFingerprintDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountFingerprintDivider == null) {
        break missingId;
      }

      id = R.id.account_full_fingerprint_divider;
      View accountFullFingerprintDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountFullFingerprintDivider == null) {
        break missingId;
      }

      id = R.id.account_info_icon;
      ImageView accountInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoIcon == null) {
        break missingId;
      }

      id = R.id.account_info_layout;
      RelativeLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.account_logout;
      MplTextView accountLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountLogout == null) {
        break missingId;
      }

      id = R.id.account_lpm_default_divider;
      View accountLpmDefaultDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountLpmDefaultDivider == null) {
        break missingId;
      }

      id = R.id.account_mobile_edit;
      MplTextView accountMobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountMobileEdit == null) {
        break missingId;
      }

      id = R.id.account_name_edit;
      MplTextView accountNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEdit == null) {
        break missingId;
      }

      id = R.id.account_nectar_desc;
      MplTextView accountNectarDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountNectarDesc == null) {
        break missingId;
      }

      id = R.id.account_nectar_divider;
      View accountNectarDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountNectarDivider == null) {
        break missingId;
      }

      id = R.id.account_nectar_edit;
      MplTextView accountNectarEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNectarEdit == null) {
        break missingId;
      }

      id = R.id.account_nectar_icon;
      ImageView accountNectarIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNectarIcon == null) {
        break missingId;
      }

      id = R.id.account_nectar_title;
      MplTextView accountNectarTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNectarTitle == null) {
        break missingId;
      }

      // Check boxes are found like every other view; only the declared type differs, so the widget
      // here must be a CheckBox or a subclass of it.
      id = R.id.account_news_checkBox;
      CheckBox accountNewsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountNewsCheckBox == null) {
        break missingId;
      }

      id = R.id.account_newsletter_msg;
      MplTextView accountNewsletterMsg = ViewBindings.findChildViewById(rootView, id);
      if (accountNewsletterMsg == null) {
        break missingId;
      }

      id = R.id.account_password;
      MplTextView accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }

      id = R.id.account_password_edit;
      MplTextView accountPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordEdit == null) {
        break missingId;
      }

      id = R.id.account_paycard_divider;
      View accountPaycardDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountPaycardDivider == null) {
        break missingId;
      }

      id = R.id.account_paycard_icon;
      ImageView accountPaycardIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountPaycardIcon == null) {
        break missingId;
      }

      id = R.id.account_paycard_title;
      MplTextView accountPaycardTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountPaycardTitle == null) {
        break missingId;
      }

      id = R.id.account_privacy_link;
      MplTextView accountPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (accountPrivacyLink == null) {
        break missingId;
      }

      // Each numbered divider gets its own lookup and null check, and the four run in numeric
      // order.
      id = R.id.account_profile_divider1;
      View accountProfileDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileDivider1 == null) {
        break missingId;
      }

      id = R.id.account_profile_divider2;
      View accountProfileDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileDivider2 == null) {
        break missingId;
      }

      id = R.id.account_profile_divider3;
      View accountProfileDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileDivider3 == null) {
        break missingId;
      }

      id = R.id.account_profile_divider4;
      View accountProfileDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileDivider4 == null) {
        break missingId;
      }

      id = R.id.account_receipt_checkBox;
      CheckBox accountReceiptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountReceiptCheckBox == null) {
        break missingId;
      }

      id = R.id.account_receipt_msg;
      MplTextView accountReceiptMsg = ViewBindings.findChildViewById(rootView, id);
      if (accountReceiptMsg == null) {
        break missingId;
      }

      id = R.id.account_secure_pin;
      MplTextView accountSecurePin = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurePin == null) {
        break missingId;
      }

      id = R.id.account_secure_pin_edit;
      MplTextView accountSecurePinEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurePinEdit == null) {
        break missingId;
      }

      id = R.id.account_secure_pin_value;
      MplTextView accountSecurePinValue = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurePinValue == null) {
        break missingId;
      }

      id = R.id.account_secure_set_up_pin;
      MplTextView accountSecureSetUpPin = ViewBindings.findChildViewById(rootView, id);
      if (accountSecureSetUpPin == null) {
        break missingId;
      }

      id = R.id.account_settings_divider;
      View accountSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsDivider == null) {
        break missingId;
      }

      id = R.id.account_setup_localPayment;
      MplTextView accountSetupLocalPayment = ViewBindings.findChildViewById(rootView, id);
      if (accountSetupLocalPayment == null) {
        break missingId;
      }

      id = R.id.account_terms_link;
      MplTextView accountTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (accountTermsLink == null) {
        break missingId;
      }

      id = R.id.account_user_email;
      MplTextView accountUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountUserEmail == null) {
        break missingId;
      }

      id = R.id.account_user_fullname;
      MplTextView accountUserFullname = ViewBindings.findChildViewById(rootView, id);
      if (accountUserFullname == null) {
        break missingId;
      }

      id = R.id.account_user_mobile_number;
      MplTextView accountUserMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountUserMobileNumber == null) {
        break missingId;
      }

      id = R.id.account_user_name;
      MplTextView accountUserName = ViewBindings.findChildViewById(rootView, id);
      if (accountUserName == null) {
        break missingId;
      }

      id = R.id.account_user_password;
      MplTextView accountUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountUserPassword == null) {
        break missingId;
      }

      id = R.id.account_user_profile_icon;
      ImageView accountUserProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountUserProfileIcon == null) {
        break missingId;
      }

      id = R.id.account_user_profile_title;
      MplTextView accountUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.add_payment_method_desc;
      MplTextView addPaymentMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodDesc == null) {
        break missingId;
      }

      id = R.id.add_payment_method_divider;
      View addPaymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.add_payment_method_text;
      MplTextView addPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodText == null) {
        break missingId;
      }

      // Found as a plain View because only its existence is checked here; the typed access comes
      // from the nested binding built next.
      id = R.id.add_wallet_lyt;
      View addWalletLyt = ViewBindings.findChildViewById(rootView, id);
      if (addWalletLyt == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Nothing here catches around this call, so anything it throws passes straight to the caller
      // rather than through the missing-id path.
      PaymentWalletLytBinding binding_addWalletLyt = PaymentWalletLytBinding.bind(addWalletLyt);

      // Lookups continue after the nested binding is built, so a later missing id still fails bind
      // even though that nested binding object was already created.
      id = R.id.choose_default_payment_text;
      MplTextView chooseDefaultPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (chooseDefaultPaymentText == null) {
        break missingId;
      }

      id = R.id.club_card_main_layout;
      RelativeLayout clubCardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubCardMainLayout == null) {
        break missingId;
      }

      id = R.id.clubcard_layout;
      RelativeLayout clubcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubcardLayout == null) {
        break missingId;
      }

      id = R.id.esso_card_number_divider;
      View essoCardNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (essoCardNumberDivider == null) {
        break missingId;
      }

      // Same two-stage pattern as the wallet entry: first confirm the view exists, then wrap it in
      // its own binding.
      id = R.id.fingerprint_preference_lyt;
      View fingerprintPreferenceLyt = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintPreferenceLyt == null) {
        break missingId;
      }
      // The nested binding is kept in a local and handed to the constructor; the raw view found
      // above is not stored anywhere else.
      FingerprintPreferenceLytBinding binding_fingerprintPreferenceLyt = FingerprintPreferenceLytBinding.bind(fingerprintPreferenceLyt);

      id = R.id.firstfuel_pin_layout;
      LinearLayout firstfuelPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstfuelPinLayout == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      RelativeLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.logout_bottom_divider;
      View logoutBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomDivider == null) {
        break missingId;
      }

      // The id name is mScrollView itself, matching the field name directly, unlike the
      // underscored ids around it.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      RelativeLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      RelativeLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.mobile_value;
      MplTextView mobileValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileValue == null) {
        break missingId;
      }

      id = R.id.nectar_card_details;
      MplTextView nectarCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (nectarCardDetails == null) {
        break missingId;
      }

      id = R.id.nectar_layout;
      RelativeLayout nectarLayout = ViewBindings.findChildViewById(rootView, id);
      if (nectarLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      RelativeLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_redign_layout;
      RelativeLayout paymentRedignLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRedignLayout == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.terms_condition_divider;
      View termsConditionDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionDivider == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed and no local is
      // null.
      id = R.id.you_can_collect_lyt;
      MplTextView youCanCollectLyt = ViewBindings.findChildViewById(rootView, id);
      if (youCanCollectLyt == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a non-RelativeLayout root fails only after all the
      // lookups have run. The argument order must mirror the constructor's parameter order
      // exactly.
      return new FragmentAccountLytBinding((RelativeLayout) rootView, accountAddClubcard,
          accountAddNectarcard, accountBottomDivider, accountCardList, accountClbcrdDivider,
          accountClubcardDefault, accountClubcardDefaultDivider, accountClubcardDetails,
          accountClubcardIcon, accountClubcardList, accountClubcardTitle, accountConditionDivider,
          accountCountryName, accountDelete, accountEmailDivider, accountEmailSettingIcon,
          accountEmailSettingTitle, accountEssoAddClubcard, accountEssoCardNumber,
          accountEssoCountryDesc, accountEssoExtrasCard, accountEssoExtrasDivider,
          accountFingerprintDivider, accountFullFingerprintDivider, accountInfoIcon,
          accountInfoLayout, accountLogout, accountLpmDefaultDivider, accountMobileEdit,
          accountNameEdit, accountNectarDesc, accountNectarDivider, accountNectarEdit,
          accountNectarIcon, accountNectarTitle, accountNewsCheckBox, accountNewsletterMsg,
          accountPassword, accountPasswordEdit, accountPaycardDivider, accountPaycardIcon,
          accountPaycardTitle, accountPrivacyLink, accountProfileDivider1, accountProfileDivider2,
          accountProfileDivider3, accountProfileDivider4, accountReceiptCheckBox, accountReceiptMsg,
          accountSecurePin, accountSecurePinEdit, accountSecurePinValue, accountSecureSetUpPin,
          accountSettingsDivider, accountSetupLocalPayment, accountTermsLink, accountUserEmail,
          accountUserFullname, accountUserMobileNumber, accountUserName, accountUserPassword,
          accountUserProfileIcon, accountUserProfileTitle, addPaymentMethodDesc,
          addPaymentMethodDivider, addPaymentMethodText, binding_addWalletLyt,
          chooseDefaultPaymentText, clubCardMainLayout, clubcardLayout, essoCardNumberDivider,
          binding_fingerprintPreferenceLyt, firstfuelPinLayout, layoutSettings, logoutBottomDivider,
          mScrollView, mobileLayout, mobileNumberLayout, mobileValue, nectarCardDetails,
          nectarLayout, paymentMethodLayout, paymentRedignLayout, selectedItem,
          termsConditionDivider, youCanCollectLyt);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // gives the full form package:type/entry, so a missing account_delete would be reported as
    // com.obrelia.mplframework:id/account_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers either get a complete
    // object or an exception naming the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
