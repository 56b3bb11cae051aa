/*
 * Binds the transaction failure layout, whose root is a SlidingUpPanelLayout, to a typed object.
 * The object holds the texts, the change-payment button, the FAQ panel views and an included
 * tutorial header. Both inflate methods end in bind, which checks eleven child ids in a fixed
 * order, wraps the header_lyt view in TutorialHeaderLytBinding, and casts the root to fill
 * slidingLayout. On the first id it cannot find, bind throws with that id's resource name.
 * Otherwise the private constructor stores every reference once.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityMplTransactionFailureBinding implements ViewBinding {
  /**
   * This is the panel layout itself; slidingLayout holds the same object.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final MplTextView authorisationAmt;

  @NonNull
  public final MplTextView authorisingFailureText;

  @NonNull
  public final MplTextView authorisingText;

  @NonNull
  public final MplButton changePaymentBtn;

  @NonNull
  public final ImageView faqCloseBtn;

  @NonNull
  public final LinearLayout faqLayout;

  /**
   * A nested binding of the included header, typed TutorialHeaderLytBinding, rather than a View.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  /**
   * Not a child view: bind fills it from the root cast, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final MplTextView txnFailureDescTxt;

  @NonNull
  public final MplTextView txnFailureFaqAns;

  @NonNull
  public final MplTextView txnFailureHeaderTxt;

  @NonNull
  public final MplTextView viewMore;

  /**
   * The constructor is private, so instances come only from bind, after every looked-up reference
   * has passed its null check.
   */
  private ActivityMplTransactionFailureBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull MplTextView authorisationAmt, @NonNull MplTextView authorisingFailureText,
      @NonNull MplTextView authorisingText, @NonNull MplButton changePaymentBtn,
      @NonNull ImageView faqCloseBtn, @NonNull LinearLayout faqLayout,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull MplTextView txnFailureDescTxt, @NonNull MplTextView txnFailureFaqAns,
      @NonNull MplTextView txnFailureHeaderTxt, @NonNull MplTextView viewMore) {
    this.rootView = rootView;
    this.authorisationAmt = authorisationAmt;
    this.authorisingFailureText = authorisingFailureText;
    this.authorisingText = authorisingText;
    this.changePaymentBtn = changePaymentBtn;
    this.faqCloseBtn = faqCloseBtn;
    this.faqLayout = faqLayout;
    this.headerLyt = headerLyt;
    this.slidingLayout = slidingLayout;
    this.txnFailureDescTxt = txnFailureDescTxt;
    this.txnFailureFaqAns = txnFailureFaqAns;
    this.txnFailureHeaderTxt = txnFailureHeaderTxt;
    this.viewMore = viewMore;
  }

  /**
   * Returns the SlidingUpPanelLayout type, so callers can use its panel methods without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplTransactionFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, which suits inflating a whole screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplTransactionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root comes back rather than parent, and the
    // root's layout params are still resolved against a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpl_transaction_failure, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplTransactionFailureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which missing id
      // is reported when more than one is absent.
      id = R.id.authorisation_amt;
      MplTextView authorisationAmt = ViewBindings.findChildViewById(rootView, id);
      if (authorisationAmt == null) {
        break missingId;
      }

      id = R.id.authorising_failure_text;
      MplTextView authorisingFailureText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingFailureText == null) {
        break missingId;
      }

      id = R.id.authorising_text;
      MplTextView authorisingText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingText == null) {
        break missingId;
      }

      id = R.id.change_payment_btn;
      // MplButton is the declared type, so a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      MplButton changePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentBtn == null) {
        break missingId;
      }

      id = R.id.faq_close_btn;
      ImageView faqCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqCloseBtn == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View so it can be handed to TutorialHeaderLytBinding.bind below. If
      // HeaderLytBinding.bind throws, the later lookups do not run.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      // The root cast sits at slidingLayout's alphabetical place. A root of the wrong type
      // therefore throws ClassCastException only after the seven earlier ids have been found.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.txn_failure_desc_txt;
      MplTextView txnFailureDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (txnFailureDescTxt == null) {
        break missingId;
      }

      id = R.id.txn_failure_faq_ans;
      MplTextView txnFailureFaqAns = ViewBindings.findChildViewById(rootView, id);
      if (txnFailureFaqAns == null) {
        break missingId;
      }

      id = R.id.txn_failure_header_txt;
      MplTextView txnFailureHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (txnFailureHeaderTxt == null) {
        break missingId;
      }

      // view_more is the last lookup, so it is named in the error only when every other id is
      // present.
      id = R.id.view_more;
      MplTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // rootView and slidingLayout receive the same object.
      return new ActivityMplTransactionFailureBinding((SlidingUpPanelLayout) rootView,
          authorisationAmt, authorisingFailureText, authorisingText, changePaymentBtn,
          faqCloseBtn, faqLayout, binding_headerLyt, slidingLayout, txnFailureDescTxt,
          txnFailureFaqAns, txnFailureHeaderTxt, viewMore);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
