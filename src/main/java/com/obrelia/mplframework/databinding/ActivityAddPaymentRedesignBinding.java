/*
 * Binds the add-payment layout's views, including two RecyclerViews and a NestedScrollView, to
 * typed fields. Callers get an instance from one of the two inflate overloads, both of which end
 * in bind, or by calling bind on an existing tree. bind resolves each required child in field
 * order, builds a HeaderLytBinding for the included header, and only then creates the object. The
 * first child that cannot be found causes a NullPointerException naming its ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * The root is private and read through getRoot; each child reference is public, final, and set
 * once by the constructor.
 */
public final class ActivityAddPaymentRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPaymentMethodTitle;

  @NonNull
  public final MplTextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelBtnLyt;

  @NonNull
  public final LinearLayout existingPaymentMethodTitleLyt;

  @NonNull
  public final LinearLayout existingRecyclerviewLyt;

  /**
   * Nested binding for the header include, built in bind from the header_lyt view.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final MplTextView paymentExceedTxt;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RecyclerView paymentMethodRecyclerview;

  @NonNull
  public final RecyclerView paymentMethodRecyclerview1;

  /**
   * Private, so no instance can exist without bind having found every child first.
   */
  private ActivityAddPaymentRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addPaymentMethodTitle, @NonNull MplTextView cancelBtn,
      @NonNull RelativeLayout cancelBtnLyt,
      @NonNull LinearLayout existingPaymentMethodTitleLyt,
      @NonNull LinearLayout existingRecyclerviewLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull NestedScrollView mScrollView, @NonNull MplTextView paymentExceedTxt,
      @NonNull LinearLayout paymentLayout, @NonNull RecyclerView paymentMethodRecyclerview,
      @NonNull RecyclerView paymentMethodRecyclerview1) {
    this.rootView = rootView;
    this.addPaymentMethodTitle = addPaymentMethodTitle;
    this.cancelBtn = cancelBtn;
    this.cancelBtnLyt = cancelBtnLyt;
    this.existingPaymentMethodTitleLyt = existingPaymentMethodTitleLyt;
    this.existingRecyclerviewLyt = existingRecyclerviewLyt;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.paymentExceedTxt = paymentExceedTxt;
    this.paymentLayout = paymentLayout;
    this.paymentMethodRecyclerview = paymentMethodRecyclerview;
    this.paymentMethodRecyclerview1 = paymentMethodRecyclerview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and has no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: inflate then returns the layout root itself for bind,
    // and any given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_payment_redesign, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child it cannot find, so views listed after it are not looked up at all.
   */
  @NonNull
  public static ActivityAddPaymentRedesignBinding bind(@NonNull View rootView) {
    // The first child view not found leaves the block; its ID is reported below.
    int id;
    missingId: {
      // Example: if add_payment_method_title is absent, the block is left at once with id set to
      // R.id.add_payment_method_title, and that name appears in the exception message.
      id = R.id.add_payment_method_title;
      LinearLayout addPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MplTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn_lyt;
      RelativeLayout cancelBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnLyt == null) {
        break missingId;
      }

      id = R.id.existing_payment_method_title_lyt;
      LinearLayout existingPaymentMethodTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (existingPaymentMethodTitleLyt == null) {
        break missingId;
      }

      id = R.id.existing_recyclerview_lyt;
      LinearLayout existingRecyclerviewLyt = ViewBindings.findChildViewById(rootView, id);
      if (existingRecyclerviewLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Looked up untyped, then handed to HeaderLytBinding.bind, whose result is the value stored
      // in headerLyt.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.payment_exceed_txt;
      MplTextView paymentExceedTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentExceedTxt == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_recyclerview;
      RecyclerView paymentMethodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerview == null) {
        break missingId;
      }

      id = R.id.payment_method_recyclerview1;
      RecyclerView paymentMethodRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerview1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, even though
      // every child lookup passed.
      return new ActivityAddPaymentRedesignBinding((RelativeLayout) rootView,
          addPaymentMethodTitle, cancelBtn, cancelBtnLyt, existingPaymentMethodTitleLyt,
          existingRecyclerviewLyt, binding_headerLyt, mScrollView, paymentExceedTxt,
          paymentLayout, paymentMethodRecyclerview, paymentMethodRecyclerview1);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message; an ID the
    // resources do not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
