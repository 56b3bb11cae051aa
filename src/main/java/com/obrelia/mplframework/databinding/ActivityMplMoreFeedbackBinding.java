/*
 * Gives typed access to the views of layout activity_mpl_more_feedback, whose root is a
 * RelativeLayout. Both inflate overloads build that layout and delegate to bind. bind resolves the
 * twenty-two required children in a fixed sequence, wraps header_lyt in a HeaderLytBinding, and
 * stores everything through the private constructor. If any one of them is missing, bind throws
 * NullPointerException naming that id, so callers never see a partly bound instance. Every public
 * field is final, so an instance keeps pointing at the same views for its whole life.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplMoreFeedbackBinding implements ViewBinding {
  /**
   * Private root held as RelativeLayout, because bind casts the given view to that class. getRoot
   * is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView detailFeedbackList;

  /**
   * The three divider fields are typed plain View, so the layout may use any view class for them
   * without causing a cast failure in bind.
   */
  @NonNull
  public final View dividerEasyToUse;

  @NonNull
  public final View dividerExp;

  @NonNull
  public final View dividerFastToUse;

  @NonNull
  public final MplEditText editComment;

  @NonNull
  public final MplTextView editCommentCount;

  @NonNull
  public final MplButton editPaymentDoneBtn;

  /**
   * Holds a binding object rather than a view; header children are read through it, for example
   * headerLyt.getRoot() for the header container itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView helpUsToImprove;

  @NonNull
  public final MplTextView lblComment;

  @NonNull
  public final MplTextView lblEasyToUse;

  @NonNull
  public final MplTextView lblFastToUse;

  @NonNull
  public final MplTextView lblMakesEasier;

  @NonNull
  public final MplTextView lblSorryToHere;

  @NonNull
  public final MplTextView lblThanks;

  /**
   * Typed ScrollView, so the view with id mScrollView must be a ScrollView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final LinearLayout paymentDoneLayout;

  /**
   * The three RatingBar fields are resolved by separate ids, so each refers to its own widget even
   * though they share a type.
   */
  @NonNull
  public final RatingBar ratingEasyToUse;

  @NonNull
  public final RatingBar ratingFastToUse;

  @NonNull
  public final RatingBar ratingMakesEasier;

  @NonNull
  public final RelativeLayout rlChildrenContainer;

  @NonNull
  public final RelativeLayout rlCommentContainer;

  @NonNull
  public final RelativeLayout rlRatingContainer;

  /**
   * Reached only from bind, after all lookups have passed. The parameter order, twenty-four in all
   * with the root, must match that final call one for one, because several neighbours share a type
   * and a swap would still compile.
   */
  private ActivityMplMoreFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView detailFeedbackList, @NonNull View dividerEasyToUse,
      @NonNull View dividerExp, @NonNull View dividerFastToUse, @NonNull MplEditText editComment,
      @NonNull MplTextView editCommentCount, @NonNull MplButton editPaymentDoneBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView helpUsToImprove,
      @NonNull MplTextView lblComment, @NonNull MplTextView lblEasyToUse,
      @NonNull MplTextView lblFastToUse, @NonNull MplTextView lblMakesEasier,
      @NonNull MplTextView lblSorryToHere, @NonNull MplTextView lblThanks,
      @NonNull ScrollView mScrollView, @NonNull LinearLayout paymentDoneLayout,
      @NonNull RatingBar ratingEasyToUse, @NonNull RatingBar ratingFastToUse,
      @NonNull RatingBar ratingMakesEasier, @NonNull RelativeLayout rlChildrenContainer,
      @NonNull RelativeLayout rlCommentContainer, @NonNull RelativeLayout rlRatingContainer) {
    this.rootView = rootView;
    this.detailFeedbackList = detailFeedbackList;
    this.dividerEasyToUse = dividerEasyToUse;
    this.dividerExp = dividerExp;
    this.dividerFastToUse = dividerFastToUse;
    this.editComment = editComment;
    this.editCommentCount = editCommentCount;
    this.editPaymentDoneBtn = editPaymentDoneBtn;
    this.headerLyt = headerLyt;
    this.helpUsToImprove = helpUsToImprove;
    this.lblComment = lblComment;
    this.lblEasyToUse = lblEasyToUse;
    this.lblFastToUse = lblFastToUse;
    this.lblMakesEasier = lblMakesEasier;
    this.lblSorryToHere = lblSorryToHere;
    this.lblThanks = lblThanks;
    this.mScrollView = mScrollView;
    this.paymentDoneLayout = paymentDoneLayout;
    this.ratingEasyToUse = ratingEasyToUse;
    this.ratingFastToUse = ratingFastToUse;
    this.ratingMakesEasier = ratingMakesEasier;
    this.rlChildrenContainer = rlChildrenContainer;
    this.rlCommentContainer = rlCommentContainer;
    this.rlRatingContainer = rlRatingContainer;
  }

  /**
   * Returns the RelativeLayout that bind was given, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityMplMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, inflate would return
    // parent, and bind would then look up ids in parent and cast parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_mpl_more_feedback, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one made by inflate, as long as it has a
   * RelativeLayout root and every required id below it.
   */
  @NonNull
  public static ActivityMplMoreFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. Because id is assigned before each
    // lookup, it always holds the id that failed when the block is left by break. On success, the
    // return inside the block skips the throw below.
    missingId: {
      id = R.id.detail_feedback_list;
      // findChildViewById searches the views under rootView, and its generic result is cast to
      // RecyclerView here, so a view of a different class under that id throws ClassCastException
      // instead of breaking out.
      RecyclerView detailFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedbackList == null) {
        break missingId;
      }

      id = R.id.divider_easy_to_use;
      // Declared as View, so for this id only a missing view can fail, never the type.
      View dividerEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (dividerEasyToUse == null) {
        break missingId;
      }

      id = R.id.divider_exp;
      View dividerExp = ViewBindings.findChildViewById(rootView, id);
      if (dividerExp == null) {
        break missingId;
      }

      id = R.id.divider_fast_to_use;
      View dividerFastToUse = ViewBindings.findChildViewById(rootView, id);
      if (dividerFastToUse == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      MplEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_count;
      MplTextView editCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (editCommentCount == null) {
        break missingId;
      }

      id = R.id.edit_payment_done_btn;
      MplButton editPaymentDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDoneBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // header_lyt has already been checked for null, so HeaderLytBinding.bind never receives null
      // from here.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.help_us_to_improve;
      MplTextView helpUsToImprove = ViewBindings.findChildViewById(rootView, id);
      if (helpUsToImprove == null) {
        break missingId;
      }

      id = R.id.lbl_comment;
      MplTextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.lbl_easy_to_use;
      MplTextView lblEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (lblEasyToUse == null) {
        break missingId;
      }

      id = R.id.lbl_fast_to_use;
      MplTextView lblFastToUse = ViewBindings.findChildViewById(rootView, id);
      if (lblFastToUse == null) {
        break missingId;
      }

      id = R.id.lbl_makes_easier;
      MplTextView lblMakesEasier = ViewBindings.findChildViewById(rootView, id);
      if (lblMakesEasier == null) {
        break missingId;
      }

      id = R.id.lbl_sorry_to_here;
      MplTextView lblSorryToHere = ViewBindings.findChildViewById(rootView, id);
      if (lblSorryToHere == null) {
        break missingId;
      }

      id = R.id.lbl_thanks;
      MplTextView lblThanks = ViewBindings.findChildViewById(rootView, id);
      if (lblThanks == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.payment_done_layout;
      LinearLayout paymentDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneLayout == null) {
        break missingId;
      }

      id = R.id.rating_easy_to_use;
      RatingBar ratingEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (ratingEasyToUse == null) {
        break missingId;
      }

      id = R.id.rating_fast_to_use;
      RatingBar ratingFastToUse = ViewBindings.findChildViewById(rootView, id);
      if (ratingFastToUse == null) {
        break missingId;
      }

      id = R.id.rating_makes_easier;
      RatingBar ratingMakesEasier = ViewBindings.findChildViewById(rootView, id);
      if (ratingMakesEasier == null) {
        break missingId;
      }

      id = R.id.rl_children_container;
      RelativeLayout rlChildrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChildrenContainer == null) {
        break missingId;
      }

      id = R.id.rl_comment_container;
      RelativeLayout rlCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentContainer == null) {
        break missingId;
      }

      id = R.id.rl_rating_container;
      RelativeLayout rlRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRatingContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast depends on the layout's root element; a layout whose root is
      // another class fails here, after all child lookups have passed.
      return new ActivityMplMoreFeedbackBinding((RelativeLayout) rootView, detailFeedbackList,
          dividerEasyToUse, dividerExp, dividerFastToUse, editComment, editCommentCount,
          editPaymentDoneBtn, binding_headerLyt, helpUsToImprove, lblComment, lblEasyToUse,
          lblFastToUse, lblMakesEasier, lblSorryToHere, lblThanks, mScrollView, paymentDoneLayout,
          ratingEasyToUse, ratingFastToUse, ratingMakesEasier, rlChildrenContainer,
          rlCommentContainer, rlRatingContainer);
    }
    // Example: if rating_fast_to_use is absent while everything before it exists, id equals
    // R.id.rating_fast_to_use, and its full resource name, of the form
    // package:id/rating_fast_to_use, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
