/*
 * Gives typed access to the views of paypal_signout_lyt: eleven required children of a
 * RelativeLayout root. They are five MplButtons, two LinearLayouts, one nested RelativeLayout and
 * three MplTextViews. Inflation goes through bind, which resolves each ID in a fixed order and
 * either builds the instance with every reference or throws, naming the first ID it could not
 * find. Fields are assigned once in the private constructor, so a returned binding never holds a
 * null view.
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

public final class PaypalSignoutLytBinding implements ViewBinding {
  /**
   * The root view; it is exposed only through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout paypalBtnQ3Lyt;

  @NonNull
  public final MplButton paypalCancelBtn;

  @NonNull
  public final MplButton paypalCancelQ2Btn;

  @NonNull
  public final MplButton paypalEditNicknameBtn;

  @NonNull
  public final MplButton paypalSignoutBtn;

  @NonNull
  public final MplButton paypalSignoutQ2Btn;

  /**
   * Declared as a RelativeLayout, while paypalBtnQ3Lyt is a LinearLayout. The lookup in bind
   * assigns to these declared types, so a view of a different class under that ID throws
   * ClassCastException there.
   */
  @NonNull
  public final RelativeLayout q2PaypalBtnLyt;

  @NonNull
  public final LinearLayout shareLyt;

  @NonNull
  public final MplTextView signoutBody;

  @NonNull
  public final MplTextView signoutEmail;

  @NonNull
  public final MplTextView signoutTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PaypalSignoutLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout paypalBtnQ3Lyt, @NonNull MplButton paypalCancelBtn,
      @NonNull MplButton paypalCancelQ2Btn, @NonNull MplButton paypalEditNicknameBtn,
      @NonNull MplButton paypalSignoutBtn, @NonNull MplButton paypalSignoutQ2Btn,
      @NonNull RelativeLayout q2PaypalBtnLyt, @NonNull LinearLayout shareLyt,
      @NonNull MplTextView signoutBody, @NonNull MplTextView signoutEmail,
      @NonNull MplTextView signoutTitle) {
    this.rootView = rootView;
    this.paypalBtnQ3Lyt = paypalBtnQ3Lyt;
    this.paypalCancelBtn = paypalCancelBtn;
    this.paypalCancelQ2Btn = paypalCancelQ2Btn;
    this.paypalEditNicknameBtn = paypalEditNicknameBtn;
    this.paypalSignoutBtn = paypalSignoutBtn;
    this.paypalSignoutQ2Btn = paypalSignoutQ2Btn;
    this.q2PaypalBtnLyt = q2PaypalBtnLyt;
    this.shareLyt = shareLyt;
    this.signoutBody = signoutBody;
    this.signoutEmail = signoutEmail;
    this.signoutTitle = signoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static PaypalSignoutLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalSignoutLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still using parent, when
    // present, for the root's layout params.
    View root = inflater.inflate(R.layout.paypal_signout_lyt, parent, false);
    if (attachToParent) {
      // Attaching happens only when requested, and then parent must be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalSignoutLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, each setting id first. If the first five succeed and
      // paypal_signout_q2_btn is absent, the break leaves id at R.id.paypal_signout_q2_btn, and
      // that is the name reported.
      id = R.id.paypal_btn_q3_lyt;
      LinearLayout paypalBtnQ3Lyt = ViewBindings.findChildViewById(rootView, id);
      if (paypalBtnQ3Lyt == null) {
        break missingId;
      }

      id = R.id.paypal_cancel_btn;
      MplButton paypalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paypalCancelBtn == null) {
        break missingId;
      }

      id = R.id.paypal_cancel_q2_btn;
      MplButton paypalCancelQ2Btn = ViewBindings.findChildViewById(rootView, id);
      if (paypalCancelQ2Btn == null) {
        break missingId;
      }

      id = R.id.paypal_edit_nickname_btn;
      MplButton paypalEditNicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (paypalEditNicknameBtn == null) {
        break missingId;
      }

      id = R.id.paypal_signout_btn;
      MplButton paypalSignoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (paypalSignoutBtn == null) {
        break missingId;
      }

      id = R.id.paypal_signout_q2_btn;
      MplButton paypalSignoutQ2Btn = ViewBindings.findChildViewById(rootView, id);
      if (paypalSignoutQ2Btn == null) {
        break missingId;
      }

      id = R.id.q2_paypal_btn_lyt;
      RelativeLayout q2PaypalBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (q2PaypalBtnLyt == null) {
        break missingId;
      }

      id = R.id.share_lyt;
      LinearLayout shareLyt = ViewBindings.findChildViewById(rootView, id);
      if (shareLyt == null) {
        break missingId;
      }

      id = R.id.signout_body;
      MplTextView signoutBody = ViewBindings.findChildViewById(rootView, id);
      if (signoutBody == null) {
        break missingId;
      }

      id = R.id.signout_email;
      MplTextView signoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (signoutEmail == null) {
        break missingId;
      }

      id = R.id.signout_title;
      MplTextView signoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (signoutTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast still requires the root itself to
      // be a RelativeLayout.
      return new PaypalSignoutLytBinding((RelativeLayout) rootView, paypalBtnQ3Lyt, paypalCancelBtn,
          paypalCancelQ2Btn, paypalEditNicknameBtn, paypalSignoutBtn, paypalSignoutQ2Btn,
          q2PaypalBtnLyt, shareLyt, signoutBody, signoutEmail, signoutTitle);
    }
    // id still holds the ID of the lookup that failed. Its resource name becomes the exception
    // message, for example one ending in id/share_lyt if only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
