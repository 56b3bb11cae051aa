/*
 * Binds the views of the activity_default_payment layout into one object whose public fields hold
 * its checkbox row, its header, two text views and a button, so callers do not repeat ID lookups.
 * A binding comes from inflate, which inflates the layout and hands the new root to bind, or from
 * bind on a root that already exists. bind finds each required child by ID in a fixed order and
 * either returns a fully populated instance or throws, so a returned binding never holds a null
 * field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityDefaultPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxLyt;

  /**
   * Holds the binding built from the included header view rather than the view itself, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView paypalSubtitle;

  @NonNull
  public final MplTextView paypalTitle;

  @NonNull
  public final MplButton setDefaultPayment;

  /**
   * Private so that instances come only from bind, after every view has been found and checked.
   */
  private ActivityDefaultPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView paypalSubtitle, @NonNull MplTextView paypalTitle,
      @NonNull MplButton setDefaultPayment) {
    this.rootView = rootView;
    this.checkboxLyt = checkboxLyt;
    this.headerLyt = headerLyt;
    this.paypalSubtitle = paypalSubtitle;
    this.paypalTitle = paypalTitle;
    this.setDefaultPayment = setDefaultPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params while the add happens explicitly below; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_default_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the first
    // view that could not be found.
    missingId: {
      id = R.id.checkbox_lyt;
      LinearLayout checkboxLyt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.paypal_subtitle;
      MplTextView paypalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paypalSubtitle == null) {
        break missingId;
      }

      id = R.id.paypal_title;
      MplTextView paypalTitle = ViewBindings.findChildViewById(rootView, id);
      if (paypalTitle == null) {
        break missingId;
      }

      id = R.id.set_default_payment;
      MplButton setDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultPayment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDefaultPaymentBinding((RelativeLayout) rootView, checkboxLyt,
          binding_headerLyt, paypalSubtitle, paypalTitle, setDefaultPayment);
    }
    // Reached only through a break; if header_lyt were absent, the message would end with that
    // resource's full name, in the form package:id/header_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
