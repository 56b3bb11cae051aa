/*
 * Binds the row layout account_payments_list_row, rooted in a ConstraintLayout, to seven typed
 * child-view fields. Both inflate overloads feed bind, which checks the seven IDs one after
 * another, stops at the first absent one and throws, and otherwise passes them to the private
 * constructor. Each public field therefore refers to a found view for the object's whole life. The
 * lookup order decides which ID is reported when several are missing.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class AccountPaymentsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView accountCardExpiryDate;

  @NonNull
  public final MplTextView accountCardNumber;

  @NonNull
  public final ImageView accountCardType;

  @NonNull
  public final CardView cardPaymentLayout;

  @NonNull
  public final MplTextView itemEdit;

  @NonNull
  public final MplTextView paymentMethodTv;

  @NonNull
  public final MplTextView selectedDefaultPaymentTv;

  /**
   * Only bind calls this, after all seven lookups succeeded, so no argument reaching it is null.
   */
  private AccountPaymentsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView accountCardExpiryDate, @NonNull MplTextView accountCardNumber,
      @NonNull ImageView accountCardType, @NonNull CardView cardPaymentLayout,
      @NonNull MplTextView itemEdit, @NonNull MplTextView paymentMethodTv,
      @NonNull MplTextView selectedDefaultPaymentTv) {
    this.rootView = rootView;
    this.accountCardExpiryDate = accountCardExpiryDate;
    this.accountCardNumber = accountCardNumber;
    this.accountCardType = accountCardType;
    this.cardPaymentLayout = cardPaymentLayout;
    this.itemEdit = itemEdit;
    this.paymentMethodTv = paymentMethodTv;
    this.selectedDefaultPaymentTv = selectedDefaultPaymentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPaymentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPaymentsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row itself; attaching, if
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_payments_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPaymentsListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.account_card_expiry_date;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // raises ClassCastException here rather than returning null.
      MplTextView accountCardExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (accountCardExpiryDate == null) {
        break missingId;
      }

      id = R.id.account_card_number;
      MplTextView accountCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCardNumber == null) {
        break missingId;
      }

      id = R.id.account_card_type;
      ImageView accountCardType = ViewBindings.findChildViewById(rootView, id);
      if (accountCardType == null) {
        break missingId;
      }

      id = R.id.card_payment_layout;
      CardView cardPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLayout == null) {
        break missingId;
      }

      id = R.id.item_edit;
      MplTextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      MplTextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.selected_default_payment_tv;
      MplTextView selectedDefaultPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDefaultPaymentTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven lookups, so a root of another type fails
      // only once every child was found.
      return new AccountPaymentsListRowBinding((ConstraintLayout) rootView,
          accountCardExpiryDate, accountCardNumber, accountCardType, cardPaymentLayout, itemEdit,
          paymentMethodTv, selectedDefaultPaymentTv);
    }
    // Example: with both payment_method_tv and selected_default_payment_tv missing, the
    // payment_method_tv check breaks first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
