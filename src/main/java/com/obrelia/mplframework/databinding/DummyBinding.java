/*
 * Binds the dummy layout resource to sixteen typed references: its RelativeLayout root plus
 * fifteen child views, a mix of MplTextView, ImageView, one ScrollView and one MplButton. The two
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by ID, in
 * a fixed order, and either returns a binding with every field filled or throws naming the first
 * missing ID. Instances are immutable, and the private constructor means none exists without all
 * sixteen views.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class DummyBinding implements ViewBinding {
  
  /**
   * Root of the tree; it is the View passed to bind, cast to RelativeLayout, and is what getRoot
   * returns.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final MplTextView companyAddress;
  
  @NonNull
  public final MplTextView companyName;
  
  @NonNull
  public final ImageView emailImg;
  
  @NonNull
  public final MplTextView emailView;
  
  @NonNull
  public final ImageView faxImg;
  
  @NonNull
  public final MplTextView faxView;
  
  /**
   * A plain android ScrollView found by ID under the root; the root itself is the RelativeLayout,
   * not this view.
   */
  @NonNull
  public final ScrollView mScrollView;
  
  @NonNull
  public final MplButton paymentConfirmationDoneBtn;
  
  @NonNull
  public final ImageView paymentConfirmationVatReceipt;
  
  @NonNull
  public final MplTextView phoneNumber;
  
  @NonNull
  public final ImageView phoneNumberImg;
  
  @NonNull
  public final MplTextView vatReceiptView;
  
  @NonNull
  public final MplTextView viewModeDetail;
  
  @NonNull
  public final ImageView webImg;
  
  /**
   * Despite the name, this field's type is MplTextView, so text calls apply to it and WebView
   * methods do not.
   */
  @NonNull
  public final MplTextView webView;
  
  /**
   * Only bind calls this, and only once all fifteen lookups have returned non-null views, so no
   * field is ever null.
   */
  private DummyBinding(@NonNull RelativeLayout rootView, @NonNull MplTextView companyAddress,
      @NonNull MplTextView companyName, @NonNull ImageView emailImg, @NonNull MplTextView emailView,
      @NonNull ImageView faxImg, @NonNull MplTextView faxView, @NonNull ScrollView mScrollView,
      @NonNull MplButton paymentConfirmationDoneBtn,
      @NonNull ImageView paymentConfirmationVatReceipt, @NonNull MplTextView phoneNumber,
      @NonNull ImageView phoneNumberImg, @NonNull MplTextView vatReceiptView,
      @NonNull MplTextView viewModeDetail, @NonNull ImageView webImg, @NonNull MplTextView webView) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.emailImg = emailImg;
    this.emailView = emailView;
    this.faxImg = faxImg;
    this.faxView = faxView;
    this.mScrollView = mScrollView;
    this.paymentConfirmationDoneBtn = paymentConfirmationDoneBtn;
    this.paymentConfirmationVatReceipt = paymentConfirmationVatReceipt;
    this.phoneNumber = phoneNumber;
    this.phoneNumberImg = phoneNumberImg;
    this.vatReceiptView = vatReceiptView;
    this.viewModeDetail = viewModeDetail;
    this.webImg = webImg;
    this.webView = webView;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater would
    // hand back the parent rather than the layout root that bind must receive. Passing the parent
    // still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    // Attaching after inflation adds the layout root as a new child of parent; parent must then be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up; it stays at the failed ID when control breaks out
    // of the block, and is read by the error path.
    int id;
    // Labeled block: a break on any missing view skips the constructor call and lands on the throw
    // below.
    missingId: {
      id = R.id.company_address;
      // Searches only the root's descendants, returning null when no view has this ID. The result
      // is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException.
      MplTextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }
      
      id = R.id.company_name;
      MplTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }
      
      id = R.id.email_img;
      ImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }
      
      id = R.id.email_view;
      MplTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      
      id = R.id.fax_img;
      ImageView faxImg = ViewBindings.findChildViewById(rootView, id);
      if (faxImg == null) {
        break missingId;
      }
      
      id = R.id.fax_view;
      MplTextView faxView = ViewBindings.findChildViewById(rootView, id);
      if (faxView == null) {
        break missingId;
      }
      
      // The ID name is mScrollView as written in the layout, unlike the snake_case IDs around it;
      // the lookup works the same.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }
      
      id = R.id.payment_confirmation_done_btn;
      MplButton paymentConfirmationDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationDoneBtn == null) {
        break missingId;
      }
      
      id = R.id.payment_confirmation_vat_receipt;
      ImageView paymentConfirmationVatReceipt = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationVatReceipt == null) {
        break missingId;
      }
      
      id = R.id.phone_number;
      MplTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      
      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }
      
      id = R.id.vat_receipt_view;
      MplTextView vatReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (vatReceiptView == null) {
        break missingId;
      }
      
      id = R.id.view_mode_detail;
      MplTextView viewModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewModeDetail == null) {
        break missingId;
      }
      
      id = R.id.web_img;
      ImageView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }
      
      id = R.id.web_view;
      MplTextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      
      // All fifteen lookups succeeded. The cast means a root that is not a RelativeLayout throws
      // ClassCastException here, after every child was found.
      return new DummyBinding((RelativeLayout) rootView, companyAddress, companyName, emailImg,
          emailView, faxImg, faxView, mScrollView, paymentConfirmationDoneBtn,
          paymentConfirmationVatReceipt, phoneNumber, phoneNumberImg, vatReceiptView,
          viewModeDetail, webImg, webView);
    }
    // getResourceName converts the int ID into its full resource name for the message. Because the
    // checks run in order, if company_address and web_view are both missing, only company_address
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
