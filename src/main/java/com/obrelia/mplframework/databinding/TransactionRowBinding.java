/*
 * Wraps an inflated transaction_row layout and keeps direct references to its subviews, so callers
 * need no repeated ID lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up every required child by ID in a fixed order and calls the private
 * constructor only when all of them are found. The resulting binding holds final references, and
 * getRoot returns the same LinearLayout that bind received. A missing child stops binding with a
 * NullPointerException that names the first absent ID.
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

public final class TransactionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView historyAddressTv;

  @NonNull
  public final MplTextView historyDateTimeTv;

  @NonNull
  public final LinearLayout historyMainLayout;

  @NonNull
  public final RelativeLayout historyMemoLyt;

  @NonNull
  public final MplTextView historyMemoTv;

  @NonNull
  public final MplTextView historyPriceTv;

  @NonNull
  public final ImageView receiptCheckBox;

  /**
   * This is the same object as the root: bind fills it by casting rootView rather than by a child
   * lookup, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout transactionChildItemLayout;

  @NonNull
  public final View transactionHistoryDivider1;

  private TransactionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView historyAddressTv, @NonNull MplTextView historyDateTimeTv,
      @NonNull LinearLayout historyMainLayout, @NonNull RelativeLayout historyMemoLyt,
      @NonNull MplTextView historyMemoTv, @NonNull MplTextView historyPriceTv,
      @NonNull ImageView receiptCheckBox, @NonNull LinearLayout transactionChildItemLayout,
      @NonNull View transactionHistoryDivider1) {
    this.rootView = rootView;
    this.historyAddressTv = historyAddressTv;
    this.historyDateTimeTv = historyDateTimeTv;
    this.historyMainLayout = historyMainLayout;
    this.historyMemoLyt = historyMemoLyt;
    this.historyMemoTv = historyMemoTv;
    this.historyPriceTv = historyPriceTv;
    this.receiptCheckBox = receiptCheckBox;
    this.transactionChildItemLayout = transactionChildItemLayout;
    this.transactionHistoryDivider1 = transactionHistoryDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the parent's layout parameters still apply, and
   * it is then added by hand. parent must be non-null whenever attachToParent is true, otherwise
   * addView throws.
   */
  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    missingId: {
      id = R.id.history_address_tv;
      // The generic result is cast on assignment, so a view with this ID but of another type
      // throws ClassCastException instead of reaching the missing-ID path.
      MplTextView historyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (historyAddressTv == null) {
        break missingId;
      }

      id = R.id.history_date_time_tv;
      MplTextView historyDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTimeTv == null) {
        break missingId;
      }

      id = R.id.history_main_layout;
      LinearLayout historyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyMainLayout == null) {
        break missingId;
      }

      id = R.id.history_memo_lyt;
      RelativeLayout historyMemoLyt = ViewBindings.findChildViewById(rootView, id);
      if (historyMemoLyt == null) {
        break missingId;
      }

      id = R.id.history_memo_tv;
      MplTextView historyMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (historyMemoTv == null) {
        break missingId;
      }

      id = R.id.history_price_tv;
      MplTextView historyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceTv == null) {
        break missingId;
      }

      id = R.id.receipt_checkBox;
      ImageView receiptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (receiptCheckBox == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root that is not a LinearLayout throws ClassCastException
      // here, before the divider is checked.
      LinearLayout transactionChildItemLayout = (LinearLayout) rootView;

      id = R.id.transaction_history_divider1;
      View transactionHistoryDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryDivider1 == null) {
        break missingId;
      }

      return new TransactionRowBinding((LinearLayout) rootView, historyAddressTv,
          historyDateTimeTv, historyMainLayout, historyMemoLyt, historyMemoTv, historyPriceTv,
          receiptCheckBox, transactionChildItemLayout, transactionHistoryDivider1);
    }
    // Reached only through a break. For example, if history_memo_tv is absent, id still equals
    // R.id.history_memo_tv, so the message ends in a name of the form package:id/history_memo_tv.
    // The four views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
