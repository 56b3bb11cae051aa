/*
 * Wraps the row layout account_payment_clubcard_row so callers reach its child views through typed
 * fields instead of repeated ID lookups. Both inflate overloads end in bind, which resolves the
 * children in a fixed order and only then calls the private constructor, so an instance exists
 * only when every required view was found. The fields are final and set once; childItemLayout is
 * the root view itself, not a separate child.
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

public final class AccountPaymentClubcardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView accountCardNumber;

  @NonNull
  public final ImageView accountCardType;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public final MplTextView itemEdit;

  @NonNull
  public final LinearLayout llLogoContainer;

  @NonNull
  public final ImageView selectedItem;

  /**
   * Private, so bind is the only path to an instance and it calls this only after every lookup
   * returned non-null.
   */
  private AccountPaymentClubcardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView accountCardNumber, @NonNull ImageView accountCardType,
      @NonNull View accountDivider, @NonNull RelativeLayout childItemLayout,
      @NonNull MplTextView itemEdit, @NonNull LinearLayout llLogoContainer,
      @NonNull ImageView selectedItem) {
    this.rootView = rootView;
    this.accountCardNumber = accountCardNumber;
    this.accountCardType = accountCardType;
    this.accountDivider = accountDivider;
    this.childItemLayout = childItemLayout;
    this.itemEdit = itemEdit;
    this.llLogoContainer = llLogoContainer;
    this.selectedItem = selectedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPaymentClubcardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated row gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPaymentClubcardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row's own root rather than the
    // parent, and bind receives the right view; the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.account_payment_clubcard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPaymentClubcardRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the most recent lookup, so a break out of this block names exactly the view
    // that came back null; the return inside is reached only when none did.
    missingId: {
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

      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException; id is left unchanged because no null check follows.
      RelativeLayout childItemLayout = (RelativeLayout) rootView;

      id = R.id.item_edit;
      MplTextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.llLogoContainer;
      LinearLayout llLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLogoContainer == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      return new AccountPaymentClubcardRowBinding((RelativeLayout) rootView, accountCardNumber,
          accountCardType, accountDivider, childItemLayout, itemEdit, llLogoContainer,
          selectedItem);
    }
    // Example: if account_card_type is absent, id still holds R.id.account_card_type and the
    // message ends with a name of the form package:id/account_card_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
