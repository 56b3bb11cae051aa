/*
 * Binds the views of a screen whose root is a RelativeLayout: three image views, two linear
 * layouts, a scroll view, four text views, a button, and an included header exposed as its own
 * HeaderLytBinding. The inflate overloads inflate the layout resource and hand the tree to bind.
 * Bind resolves each view in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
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
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityNectarConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * get the concrete container without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView TescoPaymentEssoUAT;

  @NonNull
  public final ImageView TescoPaymentUAT;

  /**
   * Holds the nested binding of the included header, not the header's View; the header's own child
   * views are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView infoImageview;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MplTextView learnMore;

  @NonNull
  public final LinearLayout loyaltyLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView nectarConfirmationTitle;

  @NonNull
  public final MplTextView nectarInfoDescription;

  @NonNull
  public final MplTextView signupTextview;

  @NonNull
  public final MplButton verifyNowBtn;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null, which is
   * what backs the NonNull annotations on the public fields.
   */
  private ActivityNectarConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView TescoPaymentEssoUAT, @NonNull ImageView TescoPaymentUAT,
      @NonNull HeaderLytBinding headerLyt, @NonNull ImageView infoImageview,
      @NonNull LinearLayout infoLayout, @NonNull MplTextView learnMore,
      @NonNull LinearLayout loyaltyLyt, @NonNull ScrollView mScrollView,
      @NonNull MplTextView nectarConfirmationTitle, @NonNull MplTextView nectarInfoDescription,
      @NonNull MplTextView signupTextview, @NonNull MplButton verifyNowBtn) {
    this.rootView = rootView;
    this.TescoPaymentEssoUAT = TescoPaymentEssoUAT;
    this.TescoPaymentUAT = TescoPaymentUAT;
    this.headerLyt = headerLyt;
    this.infoImageview = infoImageview;
    this.infoLayout = infoLayout;
    this.learnMore = learnMore;
    this.loyaltyLyt = loyaltyLyt;
    this.mScrollView = mScrollView;
    this.nectarConfirmationTitle = nectarConfirmationTitle;
    this.nectarInfoDescription = nectarInfoDescription;
    this.signupTextview = signupTextview;
    this.verifyNowBtn = verifyNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNectarConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNectarConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so a given parent only shapes the root's layout parameters.
    // Attachment happens separately below, and therefore attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_nectar_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNectarConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to that view's id. If only the scroll view is
    // absent, the first seven lookups succeed and id equals R.id.mScrollView at the break, which
    // becomes the name in the exception.
    missingId: {
      id = R.id.TescoPaymentEsso_UAT;
      ImageView TescoPaymentEssoUAT = ViewBindings.findChildViewById(rootView, id);
      if (TescoPaymentEssoUAT == null) {
        break missingId;
      }

      id = R.id.TescoPayment_UAT;
      ImageView TescoPaymentUAT = ViewBindings.findChildViewById(rootView, id);
      if (TescoPaymentUAT == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The included header is found as a plain View and converted into its nested binding right
      // after its null check, before the next lookup runs; only the nested binding is kept.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.info_imageview;
      ImageView infoImageview = ViewBindings.findChildViewById(rootView, id);
      if (infoImageview == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.learn_more;
      MplTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.loyalty_lyt;
      LinearLayout loyaltyLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLyt == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.nectar_confirmation_title;
      MplTextView nectarConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (nectarConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.nectar_info_description;
      MplTextView nectarInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (nectarInfoDescription == null) {
        break missingId;
      }

      id = R.id.signup_textview;
      MplTextView signupTextview = ViewBindings.findChildViewById(rootView, id);
      if (signupTextview == null) {
        break missingId;
      }

      id = R.id.verify_now_btn;
      MplButton verifyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyNowBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityNectarConfirmationBinding((RelativeLayout) rootView, TescoPaymentEssoUAT,
          TescoPaymentUAT, binding_headerLyt, infoImageview, infoLayout, learnMore, loyaltyLyt,
          mScrollView, nectarConfirmationTitle, nectarInfoDescription, signupTextview,
          verifyNowBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
