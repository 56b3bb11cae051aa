/*
 * Holds typed references to the views of the deutschland_card_login_lyt layout under a
 * RelativeLayout root: a nested header binding, a scroll view, and entry fields for card number,
 * expiry date and security code, with their validation texts, icons and a button. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind on a view tree they already hold. bind looks up every required child once and stops at the
 * first absent one, so a returned instance has all twelve child fields set, and being final they
 * never change afterwards.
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

public final class DeutschlandCardLoginLytBinding implements ViewBinding {
  /**
   * Top of the view tree; because bind casts the given root, the layout's outermost element must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a plain view but the binding of the included header, built by HeaderLytBinding.bind from
   * the view found under header_lyt, so the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ImageView paymentCardNoIV;

  @NonNull
  public final LinearLayout paymentCardNoLyt;

  @NonNull
  public final MplEditText paymentCardnoEt;

  @NonNull
  public final ImageView paymentCvvInfoIcon;

  @NonNull
  public final LinearLayout paymentDateDetailsLyt;

  @NonNull
  public final MplEditText paymentExpdateEt;

  @NonNull
  public final MplTextView paymentExpdtValidationTxt;

  @NonNull
  public final MplTextView paymentSecCodeValidationTxt;

  @NonNull
  public final MplEditText paymentSecurityCodeEt;

  @NonNull
  public final MplButton paypalGetStarted;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DeutschlandCardLoginLytBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull ImageView paymentCardNoIV, @NonNull LinearLayout paymentCardNoLyt,
      @NonNull MplEditText paymentCardnoEt, @NonNull ImageView paymentCvvInfoIcon,
      @NonNull LinearLayout paymentDateDetailsLyt, @NonNull MplEditText paymentExpdateEt,
      @NonNull MplTextView paymentExpdtValidationTxt,
      @NonNull MplTextView paymentSecCodeValidationTxt,
      @NonNull MplEditText paymentSecurityCodeEt, @NonNull MplButton paypalGetStarted) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.paymentCardNoIV = paymentCardNoIV;
    this.paymentCardNoLyt = paymentCardNoLyt;
    this.paymentCardnoEt = paymentCardnoEt;
    this.paymentCvvInfoIcon = paymentCvvInfoIcon;
    this.paymentDateDetailsLyt = paymentDateDetailsLyt;
    this.paymentExpdateEt = paymentExpdateEt;
    this.paymentExpdtValidationTxt = paymentExpdtValidationTxt;
    this.paymentSecCodeValidationTxt = paymentSecCodeValidationTxt;
    this.paymentSecurityCodeEt = paymentSecurityCodeEt;
    this.paypalGetStarted = paypalGetStarted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeutschlandCardLoginLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add or show the root
    // themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeutschlandCardLoginLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // always false here and done by addView below instead, so inflate returns the layout's own
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.deutschland_card_login_lyt, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeutschlandCardLoginLytBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, and the first null result breaks out of
    // this labeled block with id still naming the missing view; the code after the block turns
    // that id into an exception. Checks run in the order below, so only the first missing id is
    // ever reported.
    missingId: {
      View headerLyt;
      id = R.id.header_lyt;
      headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Binds the header's children from the found view before any later lookup in this layout
      // runs.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.paymentCardNo_IV;
      ImageView paymentCardNoIV = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNoIV == null) {
        break missingId;
      }

      id = R.id.payment_cardNo_lyt;
      LinearLayout paymentCardNoLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNoLyt == null) {
        break missingId;
      }

      id = R.id.payment_cardno_et;
      MplEditText paymentCardnoEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardnoEt == null) {
        break missingId;
      }

      id = R.id.payment_cvv_info_icon;
      ImageView paymentCvvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvInfoIcon == null) {
        break missingId;
      }

      id = R.id.payment_date_details_lyt;
      LinearLayout paymentDateDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateDetailsLyt == null) {
        break missingId;
      }

      id = R.id.payment_expdate_et;
      MplEditText paymentExpdateEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpdateEt == null) {
        break missingId;
      }

      id = R.id.payment_expdt_validation_txt;
      MplTextView paymentExpdtValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpdtValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_secCode_validation_txt;
      MplTextView paymentSecCodeValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecCodeValidationTxt == null) {
        break missingId;
      }

      id = R.id.payment_security_code_et;
      MplEditText paymentSecurityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecurityCodeEt == null) {
        break missingId;
      }

      id = R.id.paypal_get_started;
      MplButton paypalGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (paypalGetStarted == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new DeutschlandCardLoginLytBinding((RelativeLayout) rootView, binding_headerLyt,
          mScrollView, paymentCardNoIV, paymentCardNoLyt, paymentCardnoEt, paymentCvvInfoIcon,
          paymentDateDetailsLyt, paymentExpdateEt, paymentExpdtValidationTxt,
          paymentSecCodeValidationTxt, paymentSecurityCodeEt, paypalGetStarted);
    }
    // getResourceName gives the full name of the id left by the failed lookup, in the form
    // package:id/payment_expdate_et, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
