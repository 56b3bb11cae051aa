/*
 * Gives typed access to the views of the activity_mpl_gco_send_receipt layout, including an edit
 * text, a checkbox, a button, several text views and layouts, and an included header. The inflate
 * overloads inflate the layout and forward the root to bind. bind resolves each required child in
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first id that was not found.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplGcoSendReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind takes it from the view passed in and casts it to RelativeLayout; it
   * is not found by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView emailValidationTxt;

  @NonNull
  public final MplEditText gcoEmailEditText;

  /**
   * Wraps the included header view in its own binding, so the header's children are reached
   * through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final CheckBox newsLetterCheckBox;

  @NonNull
  public final MplTextView newsLetterInfoTextview;

  @NonNull
  public final LinearLayout sendReceiptBtnLayout;

  @NonNull
  public final MplButton sendReceiptButton;

  @NonNull
  public final MplTextView sendReceiptHeaderDescTextview;

  @NonNull
  public final MplTextView sendReceiptSubHeaderDescTextview;

  @NonNull
  public final RelativeLayout termsConditionsLayout;

  /**
   * Private, so only bind constructs an instance, after each argument has been checked for null.
   */
  private ActivityMplGcoSendReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView emailValidationTxt, @NonNull MplEditText gcoEmailEditText,
      @NonNull HeaderLytBinding headerLyt, @NonNull CheckBox newsLetterCheckBox,
      @NonNull MplTextView newsLetterInfoTextview, @NonNull LinearLayout sendReceiptBtnLayout,
      @NonNull MplButton sendReceiptButton, @NonNull MplTextView sendReceiptHeaderDescTextview,
      @NonNull MplTextView sendReceiptSubHeaderDescTextview,
      @NonNull RelativeLayout termsConditionsLayout) {
    this.rootView = rootView;
    this.emailValidationTxt = emailValidationTxt;
    this.gcoEmailEditText = gcoEmailEditText;
    this.headerLyt = headerLyt;
    this.newsLetterCheckBox = newsLetterCheckBox;
    this.newsLetterInfoTextview = newsLetterInfoTextview;
    this.sendReceiptBtnLayout = sendReceiptBtnLayout;
    this.sendReceiptButton = sendReceiptButton;
    this.sendReceiptHeaderDescTextview = sendReceiptHeaderDescTextview;
    this.sendReceiptSubHeaderDescTextview = sendReceiptSubHeaderDescTextview;
    this.termsConditionsLayout = termsConditionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root carries no
   * container layout params.
   */
  @NonNull
  public static ActivityMplGcoSendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout params even when the view is not attached. With attachToParent
   * true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityMplGcoSendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpl_gco_send_receipt, parent, false);
    // Attaching by hand keeps the inflated layout root as the value passed to bind, because an
    // inflater that attaches returns parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGcoSendReceiptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child breaks out with the id to report.
    int id;
    // A break skips the return and leaves id set to the lookup that failed, so the error below
    // names that view. For example, if email_validation_txt and gco_email_editText are found but
    // header_lyt is not, the message names header_lyt and no later view is checked.
    missingId: {
      id = R.id.email_validation_txt;
      MplTextView emailValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationTxt == null) {
        break missingId;
      }

      id = R.id.gco_email_editText;
      MplEditText gcoEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (gcoEmailEditText == null) {
        break missingId;
      }

      // The header include is found as a plain View and is passed to HeaderLytBinding.bind only
      // after the null check.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.news_letter_checkBox;
      CheckBox newsLetterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterCheckBox == null) {
        break missingId;
      }

      id = R.id.news_letter_info_textview;
      MplTextView newsLetterInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterInfoTextview == null) {
        break missingId;
      }

      id = R.id.send_receipt_btn_layout;
      LinearLayout sendReceiptBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptBtnLayout == null) {
        break missingId;
      }

      id = R.id.send_receipt_button;
      MplButton sendReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptButton == null) {
        break missingId;
      }

      id = R.id.send_receipt_header_desc_textview;
      MplTextView sendReceiptHeaderDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptHeaderDescTextview == null) {
        break missingId;
      }

      id = R.id.send_receipt_sub_header_desc_textview;
      MplTextView sendReceiptSubHeaderDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptSubHeaderDescTextview == null) {
        break missingId;
      }

      id = R.id.terms_conditions_layout;
      RelativeLayout termsConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ActivityMplGcoSendReceiptBinding((RelativeLayout) rootView, emailValidationTxt,
          gcoEmailEditText, binding_headerLyt, newsLetterCheckBox, newsLetterInfoTextview,
          sendReceiptBtnLayout, sendReceiptButton, sendReceiptHeaderDescTextview,
          sendReceiptSubHeaderDescTextview, termsConditionsLayout);
    }
    // Reached only through a break. getResourceName gives the id's full "package:type/name" string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
