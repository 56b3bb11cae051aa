/*
 * Holds typed references to the views of the activity_pre_transaction_summary layout so callers
 * can reach them without repeated id lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind directly on a view tree they already
 * have. bind searches the tree for each required id in a fixed order. It either builds an instance
 * whose public final fields point at the found views, or throws on the first id it cannot find.
 * The header area is held as its own HeaderLytBinding rather than as a plain view, and getRoot
 * hands back the outer RelativeLayout that every bound view sits beneath.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind through the private constructor, and no field is ever reassigned.
 * The binding keeps no other state and does not watch the view tree, so a view removed or replaced
 * after bind is still referenced here.
 */
public final class ActivityPreTransactionSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; bind fills
   * it by casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled from a lookup in bind that stops on null, so callers can use the
   * fields without null checks for as long as this binding lives.
   */
  @NonNull
  public final RelativeLayout accountClubcardDetails;

  @NonNull
  public final MplTextView accountCountryName;

  @NonNull
  public final MplTextView accountEssoCardNumber;

  @NonNull
  public final MplTextView accountEssoCountryDesc;

  @NonNull
  public final MplTextView accountEssoExtrasCard;

  /**
   * Divider fields like this one are typed as plain View, so only View methods such as
   * setVisibility can be called on them without a cast.
   */
  @NonNull
  public final View accountEssoExtrasDivider;

  @NonNull
  public final MplTextView accountYourNectarCollectReviewTxt;

  @NonNull
  public final RelativeLayout cardInfoLayout;

  @NonNull
  public final MplTextView changePaymentMethodText;

  @NonNull
  public final LinearLayout clbcrdHeaderLyt;

  /**
   * Unlike the other fields this one is a binding object, not a view. bind finds the view with id
   * header_id, passes it to HeaderLytBinding.bind and stores that result, so callers reach the
   * header through whatever that binding exposes.
   */
  @NonNull
  public final HeaderLytBinding headerId;

  @NonNull
  public final ImageView loyaltyType2SelectedIcon;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView nectarCardNumber;

  @NonNull
  public final LinearLayout nectarDetailsLyt;

  @NonNull
  public final LinearLayout nectarHeaderLyt;

  @NonNull
  public final MplButton paymentDetailsUpdateBtn;

  @NonNull
  public final RelativeLayout preAuthLayout;

  @NonNull
  public final MplTextView preTransactionAddNectarcard;

  @NonNull
  public final View preTransactionBottomDivider;

  @NonNull
  public final View preTransactionClbcrdDivider;

  @NonNull
  public final View preTransactionExtrasCardDivider;

  @NonNull
  public final View preTransactionNectarDivider;

  @NonNull
  public final View preTransactionNectarDividerAdded;

  @NonNull
  public final MplTextView preTransactionPreauthAmount;

  @NonNull
  public final View preTransactionPreauthDivider;

  @NonNull
  public final MplTextView preTransactionPreauthEdit;

  @NonNull
  public final ImageView preTransactionPreauthIcon;

  @NonNull
  public final MplTextView preTransactionPreauthTitle;

  @NonNull
  public final MplTextView preTransactionSummaryAddCard;

  @NonNull
  public final MplTextView preTransactionSummaryAddClubcard;

  @NonNull
  public final ImageView preTransactionSummaryClubcardIcon;

  /**
   * bind sets no adapter or layout manager on this or the other RecyclerView fields; any such
   * setup comes from the layout attributes or from the caller after binding.
   */
  @NonNull
  public final RecyclerView preTransactionSummaryClubcardList;

  @NonNull
  public final MplTextView preTransactionSummaryClubcardTitle;

  @NonNull
  public final ImageView preTransactionSummaryNectarIcon;

  @NonNull
  public final MplTextView preTransactionSummaryNectarTitle;

  @NonNull
  public final ImageView preTransactionSummaryPaycardIcon;

  @NonNull
  public final RecyclerView preTransactionSummaryPaycardList;

  @NonNull
  public final MplTextView preTransactionSummaryPaycardTitle;

  @NonNull
  public final RecyclerView preTransactionSummaryPaypalList;

  @NonNull
  public final ImageView preauthInfoIcon;

  @NonNull
  public final MplButton transAccountAddTrumfButton;

  @NonNull
  public final View transTrumfClbcrdDivider;

  @NonNull
  public final ImageView transTrumfClubcardCoinIcon;

  @NonNull
  public final ImageView transTrumfClubcardTickIcon;

  @NonNull
  public final ImageView transTrumfIcon;

  @NonNull
  public final RelativeLayout transTrumfLayout;

  @NonNull
  public final MplTextView transTrumfUserText;

  /**
   * Private so that bind is the only way to build an instance. It only copies references and
   * checks nothing itself, so the non-null promise on every field rests on bind's null checks made
   * before this call.
   */
  private ActivityPreTransactionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountClubcardDetails, @NonNull MplTextView accountCountryName,
      @NonNull MplTextView accountEssoCardNumber, @NonNull MplTextView accountEssoCountryDesc,
      @NonNull MplTextView accountEssoExtrasCard, @NonNull View accountEssoExtrasDivider,
      @NonNull MplTextView accountYourNectarCollectReviewTxt,
      @NonNull RelativeLayout cardInfoLayout, @NonNull MplTextView changePaymentMethodText,
      @NonNull LinearLayout clbcrdHeaderLyt, @NonNull HeaderLytBinding headerId,
      @NonNull ImageView loyaltyType2SelectedIcon, @NonNull ScrollView mScrollView,
      @NonNull MplTextView nectarCardNumber, @NonNull LinearLayout nectarDetailsLyt,
      @NonNull LinearLayout nectarHeaderLyt, @NonNull MplButton paymentDetailsUpdateBtn,
      @NonNull RelativeLayout preAuthLayout, @NonNull MplTextView preTransactionAddNectarcard,
      @NonNull View preTransactionBottomDivider, @NonNull View preTransactionClbcrdDivider,
      @NonNull View preTransactionExtrasCardDivider, @NonNull View preTransactionNectarDivider,
      @NonNull View preTransactionNectarDividerAdded,
      @NonNull MplTextView preTransactionPreauthAmount, @NonNull View preTransactionPreauthDivider,
      @NonNull MplTextView preTransactionPreauthEdit,
      @NonNull ImageView preTransactionPreauthIcon, @NonNull MplTextView preTransactionPreauthTitle,
      @NonNull MplTextView preTransactionSummaryAddCard,
      @NonNull MplTextView preTransactionSummaryAddClubcard,
      @NonNull ImageView preTransactionSummaryClubcardIcon,
      @NonNull RecyclerView preTransactionSummaryClubcardList,
      @NonNull MplTextView preTransactionSummaryClubcardTitle,
      @NonNull ImageView preTransactionSummaryNectarIcon,
      @NonNull MplTextView preTransactionSummaryNectarTitle,
      @NonNull ImageView preTransactionSummaryPaycardIcon,
      @NonNull RecyclerView preTransactionSummaryPaycardList,
      @NonNull MplTextView preTransactionSummaryPaycardTitle,
      @NonNull RecyclerView preTransactionSummaryPaypalList, @NonNull ImageView preauthInfoIcon,
      @NonNull MplButton transAccountAddTrumfButton, @NonNull View transTrumfClbcrdDivider,
      @NonNull ImageView transTrumfClubcardCoinIcon, @NonNull ImageView transTrumfClubcardTickIcon,
      @NonNull ImageView transTrumfIcon, @NonNull RelativeLayout transTrumfLayout,
      @NonNull MplTextView transTrumfUserText) {
    this.rootView = rootView;
    this.accountClubcardDetails = accountClubcardDetails;
    this.accountCountryName = accountCountryName;
    this.accountEssoCardNumber = accountEssoCardNumber;
    this.accountEssoCountryDesc = accountEssoCountryDesc;
    this.accountEssoExtrasCard = accountEssoExtrasCard;
    this.accountEssoExtrasDivider = accountEssoExtrasDivider;
    this.accountYourNectarCollectReviewTxt = accountYourNectarCollectReviewTxt;
    this.cardInfoLayout = cardInfoLayout;
    this.changePaymentMethodText = changePaymentMethodText;
    this.clbcrdHeaderLyt = clbcrdHeaderLyt;
    this.headerId = headerId;
    this.loyaltyType2SelectedIcon = loyaltyType2SelectedIcon;
    this.mScrollView = mScrollView;
    this.nectarCardNumber = nectarCardNumber;
    this.nectarDetailsLyt = nectarDetailsLyt;
    this.nectarHeaderLyt = nectarHeaderLyt;
    this.paymentDetailsUpdateBtn = paymentDetailsUpdateBtn;
    this.preAuthLayout = preAuthLayout;
    this.preTransactionAddNectarcard = preTransactionAddNectarcard;
    this.preTransactionBottomDivider = preTransactionBottomDivider;
    this.preTransactionClbcrdDivider = preTransactionClbcrdDivider;
    this.preTransactionExtrasCardDivider = preTransactionExtrasCardDivider;
    this.preTransactionNectarDivider = preTransactionNectarDivider;
    this.preTransactionNectarDividerAdded = preTransactionNectarDividerAdded;
    this.preTransactionPreauthAmount = preTransactionPreauthAmount;
    this.preTransactionPreauthDivider = preTransactionPreauthDivider;
    this.preTransactionPreauthEdit = preTransactionPreauthEdit;
    this.preTransactionPreauthIcon = preTransactionPreauthIcon;
    this.preTransactionPreauthTitle = preTransactionPreauthTitle;
    this.preTransactionSummaryAddCard = preTransactionSummaryAddCard;
    this.preTransactionSummaryAddClubcard = preTransactionSummaryAddClubcard;
    this.preTransactionSummaryClubcardIcon = preTransactionSummaryClubcardIcon;
    this.preTransactionSummaryClubcardList = preTransactionSummaryClubcardList;
    this.preTransactionSummaryClubcardTitle = preTransactionSummaryClubcardTitle;
    this.preTransactionSummaryNectarIcon = preTransactionSummaryNectarIcon;
    this.preTransactionSummaryNectarTitle = preTransactionSummaryNectarTitle;
    this.preTransactionSummaryPaycardIcon = preTransactionSummaryPaycardIcon;
    this.preTransactionSummaryPaycardList = preTransactionSummaryPaycardList;
    this.preTransactionSummaryPaycardTitle = preTransactionSummaryPaycardTitle;
    this.preTransactionSummaryPaypalList = preTransactionSummaryPaypalList;
    this.preauthInfoIcon = preauthInfoIcon;
    this.transAccountAddTrumfButton = transAccountAddTrumfButton;
    this.transTrumfClbcrdDivider = transTrumfClbcrdDivider;
    this.transTrumfClubcardCoinIcon = transTrumfClubcardCoinIcon;
    this.transTrumfClubcardTickIcon = transTrumfClubcardTickIcon;
    this.transTrumfIcon = transTrumfIcon;
    this.transTrumfLayout = transTrumfLayout;
    this.transTrumfUserText = transTrumfUserText;
  }

  /**
   * Returns the stored root with no lookup; it is the very view passed to bind, now seen as a
   * RelativeLayout, or the view inflate produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: with a null parent, LayoutInflater does not turn
   * layout_width and similar attributes on the layout's root element into LayoutParams.
   */
  @NonNull
  public static ActivityPreTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it still supplies LayoutParams for the inflated root, even if
   * attachToParent is false, because it is passed to LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPreTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; bind needs that root because it casts its argument to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_pre_transaction_summary, parent, false);
    // attachToParent true requires a non-null parent, since addView below is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so if a required view is missing, the root stays
    // attached to parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast happens only when the instance is built, after all
   * lookups succeed, and a different root type throws ClassCastException at that point instead of
   * the missing-view message.
   */
  @NonNull
  public static ActivityPreTransactionSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // The labeled block gives every failed check one shared exit: a break skips the return at the
    // end of the block and lands on the message code after it. Only the first absent id is
    // reported. For example, if card_info_layout and trans_trumf_icon are both absent, the first
    // seven lookups succeed, the eighth sets id to R.id.card_info_layout and breaks, and
    // trans_trumf_icon is never looked up.
    missingId: {
      id = R.id.account_clubcard_details;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Its return type is generic, so a view found with this id but of another class fails
      // with ClassCastException on this assignment, not with the missing-view message.
      RelativeLayout accountClubcardDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountClubcardDetails == null) {
        break missingId;
      }

      id = R.id.account_country_name;
      // Lookups run in the same order as the field declarations, so that order decides which
      // absent id is named when several are missing; reordering these steps changes the reported
      // id but not whether bind succeeds.
      MplTextView accountCountryName = ViewBindings.findChildViewById(rootView, id);
      if (accountCountryName == null) {
        break missingId;
      }

      id = R.id.account_esso_card_number;
      MplTextView accountEssoCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoCardNumber == null) {
        break missingId;
      }

      id = R.id.account_esso_country_desc;
      MplTextView accountEssoCountryDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoCountryDesc == null) {
        break missingId;
      }

      id = R.id.account_esso_extras_card;
      MplTextView accountEssoExtrasCard = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoExtrasCard == null) {
        break missingId;
      }

      id = R.id.account_esso_extras_divider;
      View accountEssoExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountEssoExtrasDivider == null) {
        break missingId;
      }

      id = R.id.account_your_nectar_collect_review_txt;
      MplTextView accountYourNectarCollectReviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountYourNectarCollectReviewTxt == null) {
        break missingId;
      }

      id = R.id.card_info_layout;
      RelativeLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.change_payment_method_text;
      MplTextView changePaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodText == null) {
        break missingId;
      }

      id = R.id.clbcrd_header_lyt;
      LinearLayout clbcrdHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (clbcrdHeaderLyt == null) {
        break missingId;
      }

      id = R.id.header_id;
      // Fetched as plain View because it is only passed on to HeaderLytBinding.bind; the view
      // itself is not stored.
      View headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }
      // Any exception thrown inside HeaderLytBinding.bind is not caught here; it propagates out of
      // this method directly and never reaches the missing-view message below.
      HeaderLytBinding binding_headerId = HeaderLytBinding.bind(headerId);

      id = R.id.loyalty_type2_selected_icon;
      ImageView loyaltyType2SelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyType2SelectedIcon == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.nectar_card_number;
      MplTextView nectarCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (nectarCardNumber == null) {
        break missingId;
      }

      id = R.id.nectar_details_lyt;
      LinearLayout nectarDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (nectarDetailsLyt == null) {
        break missingId;
      }

      id = R.id.nectar_header_lyt;
      LinearLayout nectarHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (nectarHeaderLyt == null) {
        break missingId;
      }

      id = R.id.payment_details_update_btn;
      // Custom classes such as MplButton and MplTextView are matched the same way: the found view
      // must be an instance of that class, not only of the platform widget it may extend, or this
      // assignment throws ClassCastException.
      MplButton paymentDetailsUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsUpdateBtn == null) {
        break missingId;
      }

      id = R.id.pre_auth_layout;
      RelativeLayout preAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (preAuthLayout == null) {
        break missingId;
      }

      id = R.id.pre_transaction_add_nectarcard;
      MplTextView preTransactionAddNectarcard = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionAddNectarcard == null) {
        break missingId;
      }

      id = R.id.pre_transaction_bottom_divider;
      View preTransactionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionBottomDivider == null) {
        break missingId;
      }

      id = R.id.pre_transaction_clbcrd_divider;
      View preTransactionClbcrdDivider = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionClbcrdDivider == null) {
        break missingId;
      }

      id = R.id.pre_transaction_extras_card_divider;
      View preTransactionExtrasCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionExtrasCardDivider == null) {
        break missingId;
      }

      id = R.id.pre_transaction_nectar_divider;
      View preTransactionNectarDivider = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionNectarDivider == null) {
        break missingId;
      }

      id = R.id.pre_transaction_nectar_divider_added;
      // If two views beneath the root share an id, the search keeps the first one it meets. Which
      // of them is bound therefore depends on where each sits in the tree, not on this code.
      View preTransactionNectarDividerAdded = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionNectarDividerAdded == null) {
        break missingId;
      }

      id = R.id.pre_transaction_preauth_amount;
      MplTextView preTransactionPreauthAmount = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionPreauthAmount == null) {
        break missingId;
      }

      id = R.id.pre_transaction_preauth_divider;
      View preTransactionPreauthDivider = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionPreauthDivider == null) {
        break missingId;
      }

      id = R.id.pre_transaction_preauth_edit;
      MplTextView preTransactionPreauthEdit = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionPreauthEdit == null) {
        break missingId;
      }

      id = R.id.pre_transaction_preauth_icon;
      ImageView preTransactionPreauthIcon = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionPreauthIcon == null) {
        break missingId;
      }

      id = R.id.pre_transaction_preauth_title;
      MplTextView preTransactionPreauthTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionPreauthTitle == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_add_card;
      MplTextView preTransactionSummaryAddCard = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryAddCard == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_add_clubcard;
      MplTextView preTransactionSummaryAddClubcard = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryAddClubcard == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_clubcard_icon;
      ImageView preTransactionSummaryClubcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryClubcardIcon == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_clubcard_list;
      RecyclerView preTransactionSummaryClubcardList = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryClubcardList == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_clubcard_title;
      MplTextView preTransactionSummaryClubcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryClubcardTitle == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_nectar_icon;
      ImageView preTransactionSummaryNectarIcon = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryNectarIcon == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_nectar_title;
      MplTextView preTransactionSummaryNectarTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryNectarTitle == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_paycard_icon;
      ImageView preTransactionSummaryPaycardIcon = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryPaycardIcon == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_paycard_list;
      RecyclerView preTransactionSummaryPaycardList = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryPaycardList == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_paycard_title;
      MplTextView preTransactionSummaryPaycardTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryPaycardTitle == null) {
        break missingId;
      }

      id = R.id.pre_transaction_summary_paypal_list;
      RecyclerView preTransactionSummaryPaypalList = ViewBindings.findChildViewById(rootView, id);
      if (preTransactionSummaryPaypalList == null) {
        break missingId;
      }

      id = R.id.preauth_info_icon;
      ImageView preauthInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (preauthInfoIcon == null) {
        break missingId;
      }

      id = R.id.trans_account_add_trumf_button;
      MplButton transAccountAddTrumfButton = ViewBindings.findChildViewById(rootView, id);
      if (transAccountAddTrumfButton == null) {
        break missingId;
      }

      id = R.id.trans_trumf_clbcrd_divider;
      View transTrumfClbcrdDivider = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfClbcrdDivider == null) {
        break missingId;
      }

      id = R.id.trans_trumf_clubcard_coin_icon;
      ImageView transTrumfClubcardCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfClubcardCoinIcon == null) {
        break missingId;
      }

      id = R.id.trans_trumf_clubcard_tick_icon;
      ImageView transTrumfClubcardTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfClubcardTickIcon == null) {
        break missingId;
      }

      id = R.id.trans_trumf_icon;
      ImageView transTrumfIcon = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfIcon == null) {
        break missingId;
      }

      id = R.id.trans_trumf_layout;
      RelativeLayout transTrumfLayout = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfLayout == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every lookup above found a view.
      id = R.id.trans_trumf_user_text;
      MplTextView transTrumfUserText = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfUserText == null) {
        break missingId;
      }

      // The header binding is passed here in place of the raw header view, and every other
      // argument is a view that passed its null check above.
      return new ActivityPreTransactionSummaryBinding((RelativeLayout) rootView,
          accountClubcardDetails, accountCountryName, accountEssoCardNumber,
          accountEssoCountryDesc, accountEssoExtrasCard, accountEssoExtrasDivider,
          accountYourNectarCollectReviewTxt, cardInfoLayout, changePaymentMethodText,
          clbcrdHeaderLyt, binding_headerId, loyaltyType2SelectedIcon, mScrollView,
          nectarCardNumber, nectarDetailsLyt, nectarHeaderLyt, paymentDetailsUpdateBtn,
          preAuthLayout, preTransactionAddNectarcard, preTransactionBottomDivider,
          preTransactionClbcrdDivider, preTransactionExtrasCardDivider,
          preTransactionNectarDivider, preTransactionNectarDividerAdded,
          preTransactionPreauthAmount, preTransactionPreauthDivider, preTransactionPreauthEdit,
          preTransactionPreauthIcon, preTransactionPreauthTitle, preTransactionSummaryAddCard,
          preTransactionSummaryAddClubcard, preTransactionSummaryClubcardIcon,
          preTransactionSummaryClubcardList, preTransactionSummaryClubcardTitle,
          preTransactionSummaryNectarIcon, preTransactionSummaryNectarTitle,
          preTransactionSummaryPaycardIcon, preTransactionSummaryPaycardList,
          preTransactionSummaryPaycardTitle, preTransactionSummaryPaypalList, preauthInfoIcon,
          transAccountAddTrumfButton, transTrumfClbcrdDivider, transTrumfClubcardCoinIcon,
          transTrumfClubcardTickIcon, transTrumfIcon, transTrumfLayout, transTrumfUserText);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, ending in
    // id/card_info_layout in the example above, so the message names the layout id rather than a
    // number. An id with no matching resource makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and bind never returns a
    // partly filled binding; the views already found are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
