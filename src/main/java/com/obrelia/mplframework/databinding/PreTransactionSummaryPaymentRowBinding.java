/*
 * Gives typed access to the six required children of the pre_transaction_summary_payment_row
 * layout: three text views, a card-type image, a CardView and a default-payment label. Either
 * inflate overload creates the tree and passes its root to bind. bind finds each child by id in a
 * fixed order, then casts the root to ConstraintLayout. Any absent child ends the process with a
 * NullPointerException that names that child, so a returned instance always has every field set.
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

public final class PreTransactionSummaryPaymentRowBinding implements ViewBinding {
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
  public final MplTextView paymentMethodTv;

  @NonNull
  public final MplTextView selectedDefaultPaymentTv;

  /**
   * Private, so only bind can create instances, after every child has been checked.
   */
  private PreTransactionSummaryPaymentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView accountCardExpiryDate, @NonNull MplTextView accountCardNumber,
      @NonNull ImageView accountCardType, @NonNull CardView cardPaymentLayout,
      @NonNull MplTextView paymentMethodTv, @NonNull MplTextView selectedDefaultPaymentTv) {
    this.rootView = rootView;
    this.accountCardExpiryDate = accountCardExpiryDate;
    this.accountCardNumber = accountCardNumber;
    this.accountCardType = accountCardType;
    this.cardPaymentLayout = cardPaymentLayout;
    this.paymentMethodTv = paymentMethodTv;
    this.selectedDefaultPaymentTv = selectedDefaultPaymentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreTransactionSummaryPaymentRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no container; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreTransactionSummaryPaymentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that the returned view is the row root and not the parent.
    // Attachment, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.pre_transaction_summary_payment_row, parent, false);
    // Requesting attachment with a null parent throws NullPointerException here, so a parent is
    // required whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreTransactionSummaryPaymentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first missing id wins. If both account_card_type and
    // payment_method_tv were missing, the break after the account_card_type lookup fires first, id
    // still holds R.id.account_card_type, and that is the only name reported.
    missingId: {
      id = R.id.account_card_expiry_date;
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
      // CardView is a FrameLayout subclass, but findChildViewById still looks it up by id only, so
      // the typed result depends on what the layout XML declares at card_payment_layout.
      CardView cardPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLayout == null) {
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

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view exception below.
      return new PreTransactionSummaryPaymentRowBinding((ConstraintLayout) rootView,
          accountCardExpiryDate, accountCardNumber, accountCardType, cardPaymentLayout,
          paymentMethodTv, selectedDefaultPaymentTv);
    }
    // Reached only after a break. It converts the id kept from the failed step into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
