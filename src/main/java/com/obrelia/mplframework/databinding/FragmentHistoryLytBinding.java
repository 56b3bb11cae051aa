/*
 * Gives typed access to the fragment_history_lyt layout, a RelativeLayout root with buttons, a
 * days label, a divider, a tab row, a RecyclerView and two included sub-layouts. bind checks nine
 * children in a fixed order. The two included ones, empty_history_layout and header_lyt, are each
 * found as a plain View and then wrapped by EmptyTransactionLayoutBinding.bind and
 * HeaderLytBinding.bind. The first missing child stops the method with a NullPointerException
 * naming its ID, so a returned binding holds every reference. inflate builds the tree from the
 * resource and always passes its root through bind.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class FragmentHistoryLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton appTranscation;

  /**
   * A binding, not a view: EmptyTransactionLayoutBinding.bind builds it from the view found under
   * empty_history_layout.
   */
  @NonNull
  public final EmptyTransactionLayoutBinding emptyHistoryLayout;

  /**
   * A binding built by HeaderLytBinding.bind from the view found under header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final View helpSectionDivider;

  @NonNull
  public final LinearLayout historyTab;

  @NonNull
  public final MplButton loyaltyTranscation;

  @NonNull
  public final MplTextView transactionDays;

  @NonNull
  public final RecyclerView transactionHistoryList;

  @NonNull
  public final MplButton viewLoyalityHistoryBtn;

  /**
   * Receives the two nested bindings already built, so construction itself does no lookups.
   */
  private FragmentHistoryLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton appTranscation, @NonNull EmptyTransactionLayoutBinding emptyHistoryLayout,
      @NonNull HeaderLytBinding headerLyt, @NonNull View helpSectionDivider,
      @NonNull LinearLayout historyTab, @NonNull MplButton loyaltyTranscation,
      @NonNull MplTextView transactionDays, @NonNull RecyclerView transactionHistoryList,
      @NonNull MplButton viewLoyalityHistoryBtn) {
    this.rootView = rootView;
    this.appTranscation = appTranscation;
    this.emptyHistoryLayout = emptyHistoryLayout;
    this.headerLyt = headerLyt;
    this.helpSectionDivider = helpSectionDivider;
    this.historyTab = historyTab;
    this.loyaltyTranscation = loyaltyTranscation;
    this.transactionDays = transactionDays;
    this.transactionHistoryList = transactionHistoryList;
    this.viewLoyalityHistoryBtn = viewLoyalityHistoryBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back; the optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryLytBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The order decides only which ID is reported: if both header_lyt and transaction_days are
    // missing, the message names header_lyt because it is checked first.
    missingId: {
      id = R.id.app_transcation;
      MplButton appTranscation = ViewBindings.findChildViewById(rootView, id);
      if (appTranscation == null) {
        break missingId;
      }

      id = R.id.empty_history_layout;
      View emptyHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the later lookups, so an exception
      // from the nested bind surfaces before any later missing ID could be reported.
      EmptyTransactionLayoutBinding binding_emptyHistoryLayout = EmptyTransactionLayoutBinding.bind(emptyHistoryLayout);

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Same pattern as above: presence is checked here, and the header's inner structure is left
      // to HeaderLytBinding.bind.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.help_section_divider;
      View helpSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionDivider == null) {
        break missingId;
      }

      id = R.id.history_tab;
      LinearLayout historyTab = ViewBindings.findChildViewById(rootView, id);
      if (historyTab == null) {
        break missingId;
      }

      id = R.id.loyalty_transcation;
      MplButton loyaltyTranscation = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTranscation == null) {
        break missingId;
      }

      id = R.id.transaction_days;
      MplTextView transactionDays = ViewBindings.findChildViewById(rootView, id);
      if (transactionDays == null) {
        break missingId;
      }

      id = R.id.transaction_history_list;
      RecyclerView transactionHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryList == null) {
        break missingId;
      }

      id = R.id.view_loyality_history_btn;
      MplButton viewLoyalityHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyalityHistoryBtn == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw views found under their IDs, which is why
      // those two fields have binding types.
      return new FragmentHistoryLytBinding((RelativeLayout) rootView, appTranscation,
          binding_emptyHistoryLayout, binding_headerLyt, helpSectionDivider, historyTab,
          loyaltyTranscation, transactionDays, transactionHistoryList, viewLoyalityHistoryBtn);
    }
    // id still holds the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
