/*
 * Binds the default_payment_layout layout: a RelativeLayout root holding a checkbox container, an
 * image, a title, a subtitle and a button. bind resolves these five ids in order and returns a
 * binding only when all of them are present. The inflate overloads first create the tree and then
 * hand it to bind.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class DefaultPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxLyt;

  @NonNull
  public final ImageView paypalImageView;

  @NonNull
  public final MplTextView paypalSubtitle;

  @NonNull
  public final MplTextView paypalTitle;

  @NonNull
  public final MplButton setDefaultPayment;

  private DefaultPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxLyt, @NonNull ImageView paypalImageView,
      @NonNull MplTextView paypalSubtitle, @NonNull MplTextView paypalTitle,
      @NonNull MplButton setDefaultPayment) {
    this.rootView = rootView;
    this.checkboxLyt = checkboxLyt;
    this.paypalImageView = paypalImageView;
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
  public static DefaultPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to decide later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflated root, not the parent, is what gets bound. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.default_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPaymentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the five checks skips the constructor, and id then names the failing
    // view. For example, if only the button is missing, id holds set_default_payment.
    missingId: {
      id = R.id.checkbox_lyt;
      LinearLayout checkboxLyt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLyt == null) {
        break missingId;
      }

      id = R.id.paypal_image_view;
      ImageView paypalImageView = ViewBindings.findChildViewById(rootView, id);
      if (paypalImageView == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, so a layout with any other top element fails here with
      // a ClassCastException.
      return new DefaultPaymentLayoutBinding((RelativeLayout) rootView, checkboxLyt, paypalImageView,
          paypalSubtitle, paypalTitle, setDefaultPayment);
    }
    // Looks up the id's resource name for the exception message. Every id checked here comes from
    // R.id, so it resolves within the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
