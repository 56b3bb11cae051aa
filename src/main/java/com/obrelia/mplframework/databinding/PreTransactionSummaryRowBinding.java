/*
 * Gives typed access to the fourteen required children of the pre_transaction_summary_row layout,
 * which has a card part (card number, card type image, selected markers, divider) and a PayPal
 * part (logo containers, email and label text, divider, layouts). The inflate overloads build the
 * tree and pass its root to bind. bind checks each child in turn and then casts the root to
 * RelativeLayout. A returned instance therefore has all fields non-null, and any absent id causes
 * a NullPointerException that names it. The fields are final, so one binding stays tied to one
 * view tree.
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

public final class PreTransactionSummaryRowBinding implements ViewBinding {
  /**
   * The inflated root; the same object getRoot returns, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardItemLayout;

  @NonNull
  public final LinearLayout llLogoContainer;

  @NonNull
  public final ImageView paypalCardType;

  @NonNull
  public final RelativeLayout paypalDetailsLyt;

  @NonNull
  public final LinearLayout paypalLogoContainer;

  @NonNull
  public final MplTextView paypalPretransactionEmailid;

  @NonNull
  public final MplTextView preTransactionSummaryCardNumber;

  @NonNull
  public final ImageView preTransactionSummaryCardSelected;

  @NonNull
  public final ImageView preTransactionSummarySelectedIcon;

  /**
   * Declared as a plain View, so whatever widget the layout places at this id is accepted without
   * a narrower type expectation.
   */
  @NonNull
  public final View pretransactionCardDivider;

  @NonNull
  public final ImageView pretransactionCardType;

  /**
   * Also a plain View, typed the same way as the card divider.
   */
  @NonNull
  public final View pretransactionPaypalDivider;

  @NonNull
  public final RelativeLayout pretransactionPaypalLayout;

  @NonNull
  public final MplTextView pretransactionPaypalText;

  /**
   * Private with fifteen views in one fixed order. bind is the only caller and must pass them in
   * exactly this order, because several parameters share a type and a swap would still compile.
   */
  private PreTransactionSummaryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardItemLayout, @NonNull LinearLayout llLogoContainer,
      @NonNull ImageView paypalCardType, @NonNull RelativeLayout paypalDetailsLyt,
      @NonNull LinearLayout paypalLogoContainer, @NonNull MplTextView paypalPretransactionEmailid,
      @NonNull MplTextView preTransactionSummaryCardNumber,
      @NonNull ImageView preTransactionSummaryCardSelected,
      @NonNull ImageView preTransactionSummarySelectedIcon,
      @NonNull View pretransactionCardDivider, @NonNull ImageView pretransactionCardType,
      @NonNull View pretransactionPaypalDivider,
      @NonNull RelativeLayout pretransactionPaypalLayout,
      @NonNull MplTextView pretransactionPaypalText) {
    this.rootView = rootView;
    this.cardItemLayout = cardItemLayout;
    this.llLogoContainer = llLogoContainer;
    this.paypalCardType = paypalCardType;
    this.paypalDetailsLyt = paypalDetailsLyt;
    this.paypalLogoContainer = paypalLogoContainer;
    this.paypalPretransactionEmailid = paypalPretransactionEmailid;
    this.preTransactionSummaryCardNumber = preTransactionSummaryCardNumber;
    this.preTransactionSummaryCardSelected = preTransactionSummaryCardSelected;
    this.preTransactionSummarySelectedIcon = preTransactionSummarySelectedIcon;
    this.pretransactionCardDivider = pretransactionCardDivider;
    this.pretransactionCardType = pretransactionCardType;
    this.pretransactionPaypalDivider = pretransactionPaypalDivider;
    this.pretransactionPaypalLayout = pretransactionPaypalLayout;
    this.pretransactionPaypalText = pretransactionPaypalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreTransactionSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller is responsible for adding the returned root to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreTransactionSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so that inflate returns the row root and bind can check it.
    // Attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.pre_transaction_summary_row, parent, false);
    // With the flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreTransactionSummaryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in the same order as the fields. Since id is overwritten just
    // before each lookup, after a break it holds the first failing id. For example, if the first
    // six are present and pre_transaction_summary_card_number is missing, the seventh lookup
    // returns null and the message names card_number, even if later ids are absent too.
    missingId: {
      id = R.id.card_item_layout;
      RelativeLayout cardItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardItemLayout == null) {
        break missingId;
      }

      // This id and paypalLogoContainer use camel-case resource names, unlike the snake_case ids
      // around them, and they must match the XML exactly.
      id = R.id.llLogoContainer;
      LinearLayout llLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLogoContainer == null) {
        break missingId;
      }

      id = R.id.paypal_card_type;
      ImageView paypalCardType = ViewBindings.findChildViewById(rootView, id);
      if (paypalCardType == null) {
        break missingId;
      }

      id = R.id.paypal_details_lyt;
      RelativeLayout paypalDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (paypalDetailsLyt == null) {
        break missingId;
      }

      id = R.id.paypalLogoContainer;
      LinearLayout paypalLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalLogoContainer == null) {
        break missingId;
      }

      id = R.id.paypal_pretransaction_emailid;
      MplTextView paypalPretransactionEmailid = ViewBindings.findChildViewById(rootView, id);
      if (paypalPretransactionEmailid == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_card_number;
      MplTextView preTransactionSummaryCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryCardNumber == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_card_selected;
      ImageView preTransactionSummaryCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryCardSelected == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_selected_icon;
      ImageView preTransactionSummarySelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummarySelectedIcon == null) {
        break missingId;
      }

      id = R.id.pretransaction_card_divider;
      // Bound as a plain View, so any view type at this id passes the lookup.
      View pretransactionCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (pretransactionCardDivider == null) {
        break missingId;
      }

      id = R.id.pretransaction_card_type;
      ImageView pretransactionCardType = ViewBindings.findChildViewById(rootView, id);
      if (pretransactionCardType == null) {
        break missingId;
      }

      id = R.id.pretransaction_paypal_divider;
      View pretransactionPaypalDivider = ViewBindings.findChildViewById(rootView, id);
      if (pretransactionPaypalDivider == null) {
        break missingId;
      }

      id = R.id.pretransaction_paypal_layout;
      RelativeLayout pretransactionPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (pretransactionPaypalLayout == null) {
        break missingId;
      }

      id = R.id.pretransaction_paypal_text;
      MplTextView pretransactionPaypalText = ViewBindings.findChildViewById(rootView, id);
      if (pretransactionPaypalText == null) {
        break missingId;
      }

      // Argument order mirrors the private constructor. The cast on the root throws
      // ClassCastException if the layout root is not a RelativeLayout, and this happens only after
      // all fourteen children are found.
      return new PreTransactionSummaryRowBinding((RelativeLayout) rootView, cardItemLayout,
          llLogoContainer, paypalCardType, paypalDetailsLyt, paypalLogoContainer,
          paypalPretransactionEmailid, preTransactionSummaryCardNumber,
          preTransactionSummaryCardSelected, preTransactionSummarySelectedIcon,
          pretransactionCardDivider, pretransactionCardType, pretransactionPaypalDivider,
          pretransactionPaypalLayout, pretransactionPaypalText);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
