/*
 * Holds the views of the sample_payment screen, rooted at a RelativeLayout, including two
 * RecyclerViews, a ScrollView and an included header that is exposed as its own HeaderLytBinding
 * rather than as a raw view. Callers create it through inflate or bind. bind checks eleven child
 * ids in order and throws on the first absent one, so a returned object always has every field
 * filled. The nested header binding is built from the header's root view found under this layout,
 * so the two bindings share that part of the view tree.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class SamplePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPaymentMethodTitle;

  @NonNull
  public final MplTextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelBtnLyt;

  @NonNull
  public final RecyclerView existingPaymentMethodRecyclerview;

  @NonNull
  public final LinearLayout existingPaymentMethodTitleLyt;

  @NonNull
  public final LinearLayout existingRecyclerviewLyt;

  /**
   * Nested binding for the included header; its inner views are reached through that object's own
   * fields.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final TextView paymentExceedTxt;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RecyclerView paymentMethodRecyclerview;

  private SamplePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addPaymentMethodTitle, @NonNull MplTextView cancelBtn,
      @NonNull RelativeLayout cancelBtnLyt,
      @NonNull RecyclerView existingPaymentMethodRecyclerview,
      @NonNull LinearLayout existingPaymentMethodTitleLyt,
      @NonNull LinearLayout existingRecyclerviewLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull ScrollView mScrollView, @NonNull TextView paymentExceedTxt,
      @NonNull LinearLayout paymentLayout, @NonNull RecyclerView paymentMethodRecyclerview) {
    this.rootView = rootView;
    this.addPaymentMethodTitle = addPaymentMethodTitle;
    this.cancelBtn = cancelBtn;
    this.cancelBtnLyt = cancelBtnLyt;
    this.existingPaymentMethodRecyclerview = existingPaymentMethodRecyclerview;
    this.existingPaymentMethodTitleLyt = existingPaymentMethodTitleLyt;
    this.existingRecyclerviewLyt = existingRecyclerviewLyt;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.paymentExceedTxt = paymentExceedTxt;
    this.paymentLayout = paymentLayout;
    this.paymentMethodRecyclerview = paymentMethodRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that attachment, when asked for, happens once via addView
    // below. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sample_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break out of this block, it names the
    // view that was not found.
    missingId: {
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

      id = R.id.existing_payment_method_recyclerview;
      RecyclerView existingPaymentMethodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (existingPaymentMethodRecyclerview == null) {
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
      // The include is looked up as a plain View because only its root id is known at this level;
      // its inner views are resolved by the nested bind call that follows.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later id such as mScrollView is missing, this
      // nested binding is built and then discarded when the exception is thrown.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.payment_exceed_txt;
      TextView paymentExceedTxt = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown after all lookups have succeeded.
      return new SamplePaymentBinding((RelativeLayout) rootView, addPaymentMethodTitle, cancelBtn,
          cancelBtnLyt, existingPaymentMethodRecyclerview, existingPaymentMethodTitleLyt,
          existingRecyclerviewLyt, binding_headerLyt, mScrollView, paymentExceedTxt, paymentLayout,
          paymentMethodRecyclerview);
    }
    // Example: with payment_exceed_txt absent, the last id written is R.id.payment_exceed_txt, so
    // the message ends with the resource name id/payment_exceed_txt rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
