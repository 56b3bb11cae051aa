/*
 * Holds typed references to the views of the activity_mpl_edit_pin layout. inflate builds the
 * layout and passes its root to bind; bind can also be called on a root inflated elsewhere. bind
 * looks up each required child by ID, turns the header_lyt view into a HeaderLytBinding, and hands
 * all of them to the private constructor. Every field is final and set only there, so an instance
 * stays tied to one view tree. If any required view is absent, bind throws instead of returning a
 * partial binding.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplEditPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView pinEntryAttempValidationTxt;

  @NonNull
  public final ConstraintLayout securityPinEntry;

  @NonNull
  public final MplEditText securityPinEntryCode1;

  @NonNull
  public final MplEditText securityPinEntryCode2;

  @NonNull
  public final MplEditText securityPinEntryCode3;

  @NonNull
  public final MplEditText securityPinEntryCode4;

  @NonNull
  public final MplButton securityPinEntryContinueBtn;

  @NonNull
  public final MplTextView securityPinEntryTitle;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private ActivityMplEditPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull MplTextView pinEntryAttempValidationTxt,
      @NonNull ConstraintLayout securityPinEntry, @NonNull MplEditText securityPinEntryCode1,
      @NonNull MplEditText securityPinEntryCode2, @NonNull MplEditText securityPinEntryCode3,
      @NonNull MplEditText securityPinEntryCode4, @NonNull MplButton securityPinEntryContinueBtn,
      @NonNull MplTextView securityPinEntryTitle) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.pinEntryAttempValidationTxt = pinEntryAttempValidationTxt;
    this.securityPinEntry = securityPinEntry;
    this.securityPinEntryCode1 = securityPinEntryCode1;
    this.securityPinEntryCode2 = securityPinEntryCode2;
    this.securityPinEntryCode3 = securityPinEntryCode3;
    this.securityPinEntryCode4 = securityPinEntryCode4;
    this.securityPinEntryContinueBtn = securityPinEntryContinueBtn;
    this.securityPinEntryTitle = securityPinEntryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplEditPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEditPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the root detached, and the next lines attach it by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mpl_edit_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplEditPinBinding bind(@NonNull View rootView) {
    // When a lookup fails, the break leaves id set to that lookup's ID, so the error can name the
    // missing view.
    int id;
    // Lookups run in the written order and leave this labeled block at the first null, so only the
    // first missing view is reported. For example, if security_pin_entry_code3 is absent, the
    // lookups up to code2 succeed, id holds R.id.security_pin_entry_code3 at the break, and the
    // message ends in ":id/security_pin_entry_code3".
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.pin_entry_attemp_validation_txt;
      MplTextView pinEntryAttempValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryAttempValidationTxt == null) {
        break missingId;
      }

      id = R.id.security_pin_entry;
      ConstraintLayout securityPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntry == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code1;
      MplEditText securityPinEntryCode1 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode1 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code2;
      MplEditText securityPinEntryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode2 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code3;
      MplEditText securityPinEntryCode3 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode3 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_code4;
      MplEditText securityPinEntryCode4 = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryCode4 == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_continue_btn;
      MplButton securityPinEntryContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryContinueBtn == null) {
        break missingId;
      }

      id = R.id.security_pin_entry_title;
      MplTextView securityPinEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEntryTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityMplEditPinBinding((ConstraintLayout) rootView, binding_headerLyt,
          mScrollView, pinEntryAttempValidationTxt, securityPinEntry, securityPinEntryCode1,
          securityPinEntryCode2, securityPinEntryCode3, securityPinEntryCode4,
          securityPinEntryContinueBtn, securityPinEntryTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
