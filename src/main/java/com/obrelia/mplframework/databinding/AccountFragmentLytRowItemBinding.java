/*
 * Holds typed references to the views of the account_fragment_lyt_row_item layout, a row with both
 * card and PayPal sections. Callers use inflate, which builds the layout and passes the root to
 * bind, or they call bind directly on a view they already have. bind finds every required child by
 * ID in a fixed order. It returns an instance only when all lookups succeed and otherwise throws,
 * naming the first absent ID. The fields are final and set once, and paypalAccountRowLyt is the
 * root itself rather than a separate child.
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
import com.obrelia.mplframework.views.MplTextView;

public final class AccountFragmentLytRowItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot, and the view a list adapter or container would
   * attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountArrowIcon;

  @NonNull
  public final MplTextView accountCardNumber;

  @NonNull
  public final MplTextView accountCardSubText;

  @NonNull
  public final ImageView accountCardType;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final View accountPaypalDivider;

  @NonNull
  public final MplTextView accountPaypalText;

  @NonNull
  public final ImageView accountType;

  @NonNull
  public final RelativeLayout accountnameLayout;

  @NonNull
  public final RelativeLayout cardAccountLayout;

  @NonNull
  public final RelativeLayout cardInsideLyt;

  @NonNull
  public final LinearLayout cardLogoContainer;

  @NonNull
  public final MplTextView itemEdit;

  @NonNull
  public final MplTextView paypalAccountEmailid;

  @NonNull
  public final RelativeLayout paypalAccountLayout;

  /**
   * Same object as rootView. bind casts the root for this field, so it never fails as a lookup.
   */
  @NonNull
  public final RelativeLayout paypalAccountRowLyt;

  @NonNull
  public final MplTextView paypalItemEdit;

  @NonNull
  public final LinearLayout paypalLogoContainer;

  @NonNull
  public final ImageView selectedCardTickmark;

  @NonNull
  public final ImageView selectedItem;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * reference for null. The argument order must match the call at the end of bind.
   */
  private AccountFragmentLytRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountArrowIcon, @NonNull MplTextView accountCardNumber,
      @NonNull MplTextView accountCardSubText, @NonNull ImageView accountCardType,
      @NonNull View accountDivider, @NonNull View accountPaypalDivider,
      @NonNull MplTextView accountPaypalText, @NonNull ImageView accountType,
      @NonNull RelativeLayout accountnameLayout, @NonNull RelativeLayout cardAccountLayout,
      @NonNull RelativeLayout cardInsideLyt, @NonNull LinearLayout cardLogoContainer,
      @NonNull MplTextView itemEdit, @NonNull MplTextView paypalAccountEmailid,
      @NonNull RelativeLayout paypalAccountLayout, @NonNull RelativeLayout paypalAccountRowLyt,
      @NonNull MplTextView paypalItemEdit, @NonNull LinearLayout paypalLogoContainer,
      @NonNull ImageView selectedCardTickmark, @NonNull ImageView selectedItem) {
    this.rootView = rootView;
    this.accountArrowIcon = accountArrowIcon;
    this.accountCardNumber = accountCardNumber;
    this.accountCardSubText = accountCardSubText;
    this.accountCardType = accountCardType;
    this.accountDivider = accountDivider;
    this.accountPaypalDivider = accountPaypalDivider;
    this.accountPaypalText = accountPaypalText;
    this.accountType = accountType;
    this.accountnameLayout = accountnameLayout;
    this.cardAccountLayout = cardAccountLayout;
    this.cardInsideLyt = cardInsideLyt;
    this.cardLogoContainer = cardLogoContainer;
    this.itemEdit = itemEdit;
    this.paypalAccountEmailid = paypalAccountEmailid;
    this.paypalAccountLayout = paypalAccountLayout;
    this.paypalAccountRowLyt = paypalAccountRowLyt;
    this.paypalItemEdit = paypalItemEdit;
    this.paypalLogoContainer = paypalLogoContainer;
    this.selectedCardTickmark = selectedCardTickmark;
    this.selectedItem = selectedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentLytRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no container layout params. This suits callers that add
    // the row themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentLytRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root correct layout params without
    // adding it yet. parent must be non-null when attachToParent is true, because it is
    // dereferenced below.
    View root = inflater.inflate(R.layout.account_fragment_lyt_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentLytRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. If two children are absent, only the first in this order is
    // reported, and a later one shows up only after the first is restored.
    missingId: {
      // findChildViewById searches the root's children, so a view placed outside this hierarchy
      // counts as missing even if its ID exists.
      id = R.id.account_arrow_icon;
      ImageView accountArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountArrowIcon == null) {
        break missingId;
      }

      id = R.id.account_card_number;
      MplTextView accountCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCardNumber == null) {
        break missingId;
      }

      id = R.id.account_card_sub_text;
      MplTextView accountCardSubText = ViewBindings.findChildViewById(rootView, id);
      if (accountCardSubText == null) {
        break missingId;
      }

      id = R.id.account_card_type;
      ImageView accountCardType = ViewBindings.findChildViewById(rootView, id);
      if (accountCardType == null) {
        break missingId;
      }

      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.account_paypal_divider;
      View accountPaypalDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountPaypalDivider == null) {
        break missingId;
      }

      id = R.id.account_paypal_text;
      MplTextView accountPaypalText = ViewBindings.findChildViewById(rootView, id);
      if (accountPaypalText == null) {
        break missingId;
      }

      id = R.id.account_type;
      ImageView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.accountname_layout;
      RelativeLayout accountnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountnameLayout == null) {
        break missingId;
      }

      id = R.id.card_account_layout;
      RelativeLayout cardAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountLayout == null) {
        break missingId;
      }

      id = R.id.card_inside_lyt;
      RelativeLayout cardInsideLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardInsideLyt == null) {
        break missingId;
      }

      id = R.id.cardLogoContainer;
      LinearLayout cardLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoContainer == null) {
        break missingId;
      }

      id = R.id.item_edit;
      MplTextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.paypal_account_emailid;
      MplTextView paypalAccountEmailid = ViewBindings.findChildViewById(rootView, id);
      if (paypalAccountEmailid == null) {
        break missingId;
      }

      id = R.id.paypal_account_layout;
      RelativeLayout paypalAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalAccountLayout == null) {
        break missingId;
      }

      // Placed between lookups but does no search, because the root itself serves as this layout.
      // It needs the root to be a RelativeLayout.
      RelativeLayout paypalAccountRowLyt = (RelativeLayout) rootView;

      id = R.id.paypal_item_edit;
      MplTextView paypalItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (paypalItemEdit == null) {
        break missingId;
      }

      id = R.id.paypalLogoContainer;
      LinearLayout paypalLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalLogoContainer == null) {
        break missingId;
      }

      id = R.id.selected_card_tickmark;
      ImageView selectedCardTickmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardTickmark == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The root is cast again for rootView, so it must
      // be a RelativeLayout or this throws ClassCastException.
      return new AccountFragmentLytRowItemBinding((RelativeLayout) rootView, accountArrowIcon,
          accountCardNumber, accountCardSubText, accountCardType, accountDivider,
          accountPaypalDivider, accountPaypalText, accountType, accountnameLayout,
          cardAccountLayout, cardInsideLyt, cardLogoContainer, itemEdit, paypalAccountEmailid,
          paypalAccountLayout, paypalAccountRowLyt, paypalItemEdit, paypalLogoContainer,
          selectedCardTickmark, selectedItem);
    }
    // id still holds the resource ID of the failed lookup, so the message names the exact view
    // absent from the layout, for example a card or PayPal child removed in a layout edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
