/*
 * Binds the row layout account_paypal_payment_row, rooted in a RelativeLayout, to typed fields for
 * its child views. Either inflate overload inflates the row without attaching it and hands it to
 * bind, which looks up each required child in sequence and throws for the first one that is
 * absent. Only a full set of views reaches the private constructor, and the fields are final after
 * that. childItemLayout is taken from the root itself rather than found by ID, so it shares its
 * object with getRoot.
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

public final class AccountPaypalPaymentRowBinding implements ViewBinding {
  /**
   * Held privately and exposed by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountCardType;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final MplTextView accountPaypalText;

  /**
   * Set from the root view in bind, so it never needs its own ID in the layout and cannot be the
   * cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public final MplTextView itemEdit;

  @NonNull
  public final MplTextView paypalAccountEmailid;

  @NonNull
  public final LinearLayout paypalLogoContainer;

  @NonNull
  public final ImageView selectedItem;

  /**
   * Private so instances come only from bind, which has already rejected any null child.
   */
  private AccountPaypalPaymentRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountCardType, @NonNull View accountDivider,
      @NonNull MplTextView accountPaypalText, @NonNull RelativeLayout childItemLayout,
      @NonNull MplTextView itemEdit, @NonNull MplTextView paypalAccountEmailid,
      @NonNull LinearLayout paypalLogoContainer, @NonNull ImageView selectedItem) {
    this.rootView = rootView;
    this.accountCardType = accountCardType;
    this.accountDivider = accountDivider;
    this.accountPaypalText = accountPaypalText;
    this.childItemLayout = childItemLayout;
    this.itemEdit = itemEdit;
    this.paypalAccountEmailid = paypalAccountEmailid;
    this.paypalLogoContainer = paypalLogoContainer;
    this.selectedItem = selectedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPaypalPaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the row gets no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPaypalPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root even when a parent is
    // given; the explicit addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.account_paypal_payment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPaypalPaymentRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the failing ID to the
    // code after the block.
    missingId: {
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

      id = R.id.account_paypal_text;
      MplTextView accountPaypalText = ViewBindings.findChildViewById(rootView, id);
      if (accountPaypalText == null) {
        break missingId;
      }

      // A plain cast of the root, so a root of another type throws ClassCastException here; id
      // still holds account_paypal_text but no break can follow from this step.
      RelativeLayout childItemLayout = (RelativeLayout) rootView;

      id = R.id.item_edit;
      MplTextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.paypal_account_emailid;
      // The lookup searches below the root's children, so these views may sit at any depth inside
      // the row.
      MplTextView paypalAccountEmailid = ViewBindings.findChildViewById(rootView, id);
      if (paypalAccountEmailid == null) {
        break missingId;
      }

      id = R.id.paypalLogoContainer;
      LinearLayout paypalLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalLogoContainer == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      return new AccountPaypalPaymentRowBinding((RelativeLayout) rootView, accountCardType,
          accountDivider, accountPaypalText, childItemLayout, itemEdit, paypalAccountEmailid,
          paypalLogoContainer, selectedItem);
    }
    // Example: if paypal_account_emailid is absent, the views found before it are discarded, no
    // binding is made, and the message ends with a name of the form
    // package:id/paypal_account_emailid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
