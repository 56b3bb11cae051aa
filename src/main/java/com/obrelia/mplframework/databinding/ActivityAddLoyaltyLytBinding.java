/*
 * Gives typed access to the views of the add-loyalty layout, so callers need no repeated ID
 * lookups. Both inflate overloads end in bind, and a caller may also call bind directly on a view
 * tree it already holds. bind looks up each required child by ID and wraps the header include in
 * its own HeaderLytBinding. Only after all of that does it call the private constructor, so an
 * instance exists only when every lookup succeeded. A missing child stops the lookups with a
 * NullPointerException that names its ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Keeps the layout root private, exposed only through getRoot, and every bound child as a public
 * final field fixed at construction.
 */
public final class ActivityAddLoyaltyLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addLoyaltyCamBtn;

  @NonNull
  public final MplButton addLoyaltyDoneBtn;

  @NonNull
  public final MplEditText addLoyaltyEntryEdit;

  @NonNull
  public final ImageView addLoyaltyInfoBtn;

  @NonNull
  public final RelativeLayout addLoyaltyInfoLyt;

  @NonNull
  public final LinearLayout addLoyaltyMainLyt;

  @NonNull
  public final RelativeLayout addLoyaltyScanLyt;

  @NonNull
  public final ImageView clubcardPaymentUAT;

  @NonNull
  public final MplTextView clubcardpayment;

  /**
   * Holds a nested binding built from the header_lyt view rather than that view itself, so header
   * children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView loyaltyCardnoValidationTxt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView scanClubcard;

  @NonNull
  public final MplTextView scanClubcardText;

  /**
   * Stores the references without checks because bind, its only caller, has already rejected a
   * null result for every child lookup.
   */
  private ActivityAddLoyaltyLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addLoyaltyCamBtn, @NonNull MplButton addLoyaltyDoneBtn,
      @NonNull MplEditText addLoyaltyEntryEdit, @NonNull ImageView addLoyaltyInfoBtn,
      @NonNull RelativeLayout addLoyaltyInfoLyt, @NonNull LinearLayout addLoyaltyMainLyt,
      @NonNull RelativeLayout addLoyaltyScanLyt, @NonNull ImageView clubcardPaymentUAT,
      @NonNull MplTextView clubcardpayment, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView loyaltyCardnoValidationTxt, @NonNull ScrollView mScrollView,
      @NonNull MplTextView scanClubcard, @NonNull MplTextView scanClubcardText) {
    this.rootView = rootView;
    this.addLoyaltyCamBtn = addLoyaltyCamBtn;
    this.addLoyaltyDoneBtn = addLoyaltyDoneBtn;
    this.addLoyaltyEntryEdit = addLoyaltyEntryEdit;
    this.addLoyaltyInfoBtn = addLoyaltyInfoBtn;
    this.addLoyaltyInfoLyt = addLoyaltyInfoLyt;
    this.addLoyaltyMainLyt = addLoyaltyMainLyt;
    this.addLoyaltyScanLyt = addLoyaltyScanLyt;
    this.clubcardPaymentUAT = clubcardPaymentUAT;
    this.clubcardpayment = clubcardpayment;
    this.headerLyt = headerLyt;
    this.loyaltyCardnoValidationTxt = loyaltyCardnoValidationTxt;
    this.mScrollView = mScrollView;
    this.scanClubcard = scanClubcard;
    this.scanClubcardText = scanClubcardText;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the top of the layout and not any
   * parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no parent-derived layout params
   * and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityAddLoyaltyLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLoyaltyLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root, which bind needs, rather than the parent; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_add_loyalty_lyt, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and fails on the first missing one; the IDs after it are never
   * looked up.
   */
  @NonNull
  public static ActivityAddLoyaltyLytBinding bind(@NonNull View rootView) {
    // The first child view not found leaves the block; its ID is reported below.
    int id;
    missingId: {
      // Example: if add_loyalty_cam_btn is found but add_loyalty_done_btn is not, id still holds
      // R.id.add_loyalty_done_btn when the block is left, and that ID is the one the exception
      // names.
      id = R.id.add_loyalty_cam_btn;
      ImageView addLoyaltyCamBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyCamBtn == null) {
        break missingId;
      }

      id = R.id.add_loyalty_done_btn;
      MplButton addLoyaltyDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyDoneBtn == null) {
        break missingId;
      }

      id = R.id.add_loyalty_entry_edit;
      MplEditText addLoyaltyEntryEdit = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyEntryEdit == null) {
        break missingId;
      }

      id = R.id.add_loyalty_info_btn;
      ImageView addLoyaltyInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyInfoBtn == null) {
        break missingId;
      }

      id = R.id.add_loyalty_info_lyt;
      RelativeLayout addLoyaltyInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyInfoLyt == null) {
        break missingId;
      }

      id = R.id.add_loyalty_main_lyt;
      LinearLayout addLoyaltyMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyMainLyt == null) {
        break missingId;
      }

      id = R.id.add_loyalty_scan_lyt;
      RelativeLayout addLoyaltyScanLyt = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyScanLyt == null) {
        break missingId;
      }

      id = R.id.clubcardPayment_UAT;
      ImageView clubcardPaymentUAT = ViewBindings.findChildViewById(rootView, id);
      if (clubcardPaymentUAT == null) {
        break missingId;
      }

      id = R.id.clubcardpayment;
      MplTextView clubcardpayment = ViewBindings.findChildViewById(rootView, id);
      if (clubcardpayment == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View because only its ID is needed here; HeaderLytBinding.bind on the
      // following step supplies the typed access.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.loyalty_cardno_validation_txt;
      MplTextView loyaltyCardnoValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardnoValidationTxt == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.scan_clubcard;
      MplTextView scanClubcard = ViewBindings.findChildViewById(rootView, id);
      if (scanClubcard == null) {
        break missingId;
      }

      id = R.id.scan_clubcard_text;
      MplTextView scanClubcardText = ViewBindings.findChildViewById(rootView, id);
      if (scanClubcardText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even after
      // every child was found.
      return new ActivityAddLoyaltyLytBinding((RelativeLayout) rootView, addLoyaltyCamBtn,
          addLoyaltyDoneBtn, addLoyaltyEntryEdit, addLoyaltyInfoBtn, addLoyaltyInfoLyt,
          addLoyaltyMainLyt, addLoyaltyScanLyt, clubcardPaymentUAT, clubcardpayment,
          binding_headerLyt, loyaltyCardnoValidationTxt, mScrollView, scanClubcard,
          scanClubcardText);
    }
    // getResourceName returns the full package:type/entry form, such as one ending in
    // id/add_loyalty_done_btn, so the message pins down the exact view; an ID the resources do not
    // know makes this call throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
