/*
 * Binds the activity_payment_confirm_nectar_redeem layout to typed view references. inflate builds
 * the view tree and can attach it to a parent. bind then walks that tree once, looking up each
 * required child by ID and stopping at the first one that is absent. When every lookup succeeds,
 * bind hands the views to the private constructor, which stores them in public final fields, so
 * callers use fields instead of repeated findViewById calls. Two of the children are wrapped in
 * their own binding types before they are stored. The object keeps no other state, and getRoot
 * returns the top of the tree for callers to show or attach.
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
 * Implements ViewBinding, whose one requirement is getRoot. Instances come only from the static
 * inflate and bind methods, because the constructor is private, so every instance has passed all
 * of bind's lookups.
 */
public final class ActivityPaymentConfirmNectarRedeemBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is typed RelativeLayout because bind casts the view it is given to
   * that class before constructing, and it is read through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field below, this is final and set once in the constructor from a view bind
   * has already checked for null. The field cannot be reassigned, but the view it points to stays
   * fully mutable.
   */
  @NonNull
  public final RelativeLayout amntLyt;

  /**
   * Typed RelativeLayout, so bind throws ClassCastException if the view under the amount ID is of
   * another class, rather than storing it.
   */
  @NonNull
  public final RelativeLayout amount;

  /**
   * Holds a nested AnimationLytBinding built over the view found under animation_lyt, not a plain
   * View, so callers go through that object to reach the view.
   */
  @NonNull
  public final AnimationLytBinding animationLyt;

  /**
   * A text view of the MplTextView class; bind requires exactly that class, or a subclass, under
   * its ID.
   */
  @NonNull
  public final MplTextView clubcardPointsTv;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID and only checks that it
   * exists.
   */
  @NonNull
  public final View emptyView;

  /**
   * Another MplTextView; this class never sets its text, so it shows whatever the layout or the
   * caller puts there.
   */
  @NonNull
  public final MplTextView fullReceiptFuelLitre;

  /**
   * A nested binding built like animationLyt, here from the view found under header_lyt; callers
   * reach the header's contents through it.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * Plain View with no narrower type, so bind only checks presence; the same holds for the other
   * divider and spacer fields typed View.
   */
  @NonNull
  public final View inStoreDivider;

  @NonNull
  public final RelativeLayout inStoreItemMainLyt;

  @NonNull
  public final MplTextView inStoreItemPoints;

  @NonNull
  public final MplTextView inStoreItemTitle;

  /**
   * An MplTextView; visibility and text are left to callers, since the binding only records the
   * reference.
   */
  @NonNull
  public final MplTextView loginToLoyalty;

  @NonNull
  public final MplTextView loyalityAmount;

  @NonNull
  public final View loyalityCardDivider;

  @NonNull
  public final View loyalityDevider;

  @NonNull
  public final MplTextView loyalityIssueText;

  @NonNull
  public final MplTextView loyalityPoints;

  @NonNull
  public final MplTextView loyalityTitle;

  @NonNull
  public final MplTextView loyaltyDeclinedTv;

  /**
   * An ImageView, so callers set images or drawables on it rather than text.
   */
  @NonNull
  public final ImageView loyaltyIcon;

  @NonNull
  public final MplTextView loyaltyTxt;

  @NonNull
  public final RelativeLayout lytTotalAmount;

  /**
   * A ScrollView takes at most one direct child, so everything it scrolls sits inside a single
   * container in the layout.
   */
  @NonNull
  public final ScrollView mScrollView;

  /**
   * A RecyclerView shows no items until callers give it a layout manager and an adapter; the
   * binding supplies only the reference.
   */
  @NonNull
  public final RecyclerView multipleCrmMsgList;

  @NonNull
  public final MplTextView nectarCardName;

  @NonNull
  public final MplTextView nectarCopyTxt2InTescoScreen;

  @NonNull
  public final RelativeLayout nectarDetailsLayout;

  @NonNull
  public final MplTextView nectarPointsTextView;

  @NonNull
  public final RelativeLayout nectorTextHeader;

  @NonNull
  public final RelativeLayout paidAmount;

  @NonNull
  public final View paidDivider;

  /**
   * paidPennyValue, paidPoundSymbol and paidPoundValue are three separate text views, so a figure
   * shown in this row is set piece by piece by the caller. None of them is filled in by this
   * class.
   */
  @NonNull
  public final MplTextView paidPennyValue;

  @NonNull
  public final MplTextView paidPoundSymbol;

  @NonNull
  public final MplTextView paidPoundValue;

  @NonNull
  public final MplTextView paidTxt;

  @NonNull
  public final MplTextView paymentConfirmationAddClubCard;

  @NonNull
  public final MplTextView paymentConfirmationAddClubCardText;

  @NonNull
  public final View paymentConfirmationAddClubCardView;

  @NonNull
  public final MplTextView paymentConfirmationAddNectarCard;

  @NonNull
  public final MplTextView paymentConfirmationAddNectarCardText;

  @NonNull
  public final ImageView paymentConfirmationCardIcon;

  @NonNull
  public final RelativeLayout paymentConfirmationClubCardLyt;

  /**
   * The only field typed MplButton; bind rejects any other class under this ID, and click handling
   * is left to callers.
   */
  @NonNull
  public final MplButton paymentConfirmationDoneBtn;

  @NonNull
  public final MplTextView paymentConfirmationDriveText;

  /**
   * Typed MplTextView, not MplButton, despite its name; bind accepts any MplTextView under this
   * ID.
   */
  @NonNull
  public final MplTextView paymentConfirmationFullReceiptBtn;

  @NonNull
  public final LinearLayout paymentConfirmationFullReceiptLyt;

  @NonNull
  public final View paymentConfirmationLoyaltyType2View;

  /**
   * Like the paid row above, symbol, whole part and fractional part are separate MplTextView
   * fields that each need their own value.
   */
  @NonNull
  public final MplTextView paymentConfirmationPennyValue;

  @NonNull
  public final MplTextView paymentConfirmationPoundSymbol;

  @NonNull
  public final MplTextView paymentConfirmationPoundValue;

  @NonNull
  public final ImageView paymentConfirmationWestendImg;

  @NonNull
  public final View paymentSuccessDivider;

  @NonNull
  public final RelativeLayout pointsUsedLyt;

  @NonNull
  public final RelativeLayout regularUnleadedMainLyt;

  @NonNull
  public final MplTextView regularUnleadedPoints;

  @NonNull
  public final MplTextView regularUnleadedTitle;

  @NonNull
  public final View regularUnleadedView;

  @NonNull
  public final MplTextView safeTravel;

  @NonNull
  public final MplTextView siteNameTv;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final RelativeLayout totalLyt;

  @NonNull
  public final MplTextView totalPoints;

  @NonNull
  public final MplTextView totalTitle;

  @NonNull
  public final View totalTopDivider;

  /**
   * An ImageView despite the Txt in its name; bind casts the view under trans_trumf_txt to
   * ImageView and would throw if it were text.
   */
  @NonNull
  public final ImageView transTrumfTxt;

  /**
   * A LinearLayout; bind requires that class here, while several neighbouring containers are
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout transactionDetailsLyt;

  /**
   * Called only from bind after every lookup succeeded, so no field of a constructed binding is
   * null. The parameter order must match the argument order in bind exactly. Because many
   * parameters share a type, such as MplTextView or View, swapping two of the same type would
   * still compile and quietly wire a field to the wrong view.
   */
  private ActivityPaymentConfirmNectarRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amntLyt, @NonNull RelativeLayout amount,
      @NonNull AnimationLytBinding animationLyt, @NonNull MplTextView clubcardPointsTv,
      @NonNull View emptyView, @NonNull MplTextView fullReceiptFuelLitre,
      @NonNull HeaderLytBinding headerLyt, @NonNull View inStoreDivider,
      @NonNull RelativeLayout inStoreItemMainLyt, @NonNull MplTextView inStoreItemPoints,
      @NonNull MplTextView inStoreItemTitle, @NonNull MplTextView loginToLoyalty,
      @NonNull MplTextView loyalityAmount, @NonNull View loyalityCardDivider,
      @NonNull View loyalityDevider, @NonNull MplTextView loyalityIssueText,
      @NonNull MplTextView loyalityPoints, @NonNull MplTextView loyalityTitle,
      @NonNull MplTextView loyaltyDeclinedTv, @NonNull ImageView loyaltyIcon,
      @NonNull MplTextView loyaltyTxt, @NonNull RelativeLayout lytTotalAmount,
      @NonNull ScrollView mScrollView, @NonNull RecyclerView multipleCrmMsgList,
      @NonNull MplTextView nectarCardName, @NonNull MplTextView nectarCopyTxt2InTescoScreen,
      @NonNull RelativeLayout nectarDetailsLayout, @NonNull MplTextView nectarPointsTextView,
      @NonNull RelativeLayout nectorTextHeader, @NonNull RelativeLayout paidAmount,
      @NonNull View paidDivider, @NonNull MplTextView paidPennyValue,
      @NonNull MplTextView paidPoundSymbol, @NonNull MplTextView paidPoundValue,
      @NonNull MplTextView paidTxt, @NonNull MplTextView paymentConfirmationAddClubCard,
      @NonNull MplTextView paymentConfirmationAddClubCardText,
      @NonNull View paymentConfirmationAddClubCardView,
      @NonNull MplTextView paymentConfirmationAddNectarCard,
      @NonNull MplTextView paymentConfirmationAddNectarCardText,
      @NonNull ImageView paymentConfirmationCardIcon,
      @NonNull RelativeLayout paymentConfirmationClubCardLyt,
      @NonNull MplButton paymentConfirmationDoneBtn,
      @NonNull MplTextView paymentConfirmationDriveText,
      @NonNull MplTextView paymentConfirmationFullReceiptBtn,
      @NonNull LinearLayout paymentConfirmationFullReceiptLyt,
      @NonNull View paymentConfirmationLoyaltyType2View,
      @NonNull MplTextView paymentConfirmationPennyValue,
      @NonNull MplTextView paymentConfirmationPoundSymbol,
      @NonNull MplTextView paymentConfirmationPoundValue,
      @NonNull ImageView paymentConfirmationWestendImg, @NonNull View paymentSuccessDivider,
      @NonNull RelativeLayout pointsUsedLyt, @NonNull RelativeLayout regularUnleadedMainLyt,
      @NonNull MplTextView regularUnleadedPoints, @NonNull MplTextView regularUnleadedTitle,
      @NonNull View regularUnleadedView, @NonNull MplTextView safeTravel,
      @NonNull MplTextView siteNameTv, @NonNull ImageView tick, @NonNull RelativeLayout totalLyt,
      @NonNull MplTextView totalPoints, @NonNull MplTextView totalTitle,
      @NonNull View totalTopDivider, @NonNull ImageView transTrumfTxt,
      @NonNull LinearLayout transactionDetailsLyt) {
    // Each assignment stores a reference to a view already in the tree; Java copies only the
    // reference, so changes through a field show on screen.
    this.rootView = rootView;
    this.amntLyt = amntLyt;
    this.amount = amount;
    // Stores the nested binding object created in bind, not the raw View that was found under
    // animation_lyt.
    this.animationLyt = animationLyt;
    this.clubcardPointsTv = clubcardPointsTv;
    this.emptyView = emptyView;
    this.fullReceiptFuelLitre = fullReceiptFuelLitre;
    // The same as animationLyt: the stored value is the HeaderLytBinding returned by
    // HeaderLytBinding.bind.
    this.headerLyt = headerLyt;
    this.inStoreDivider = inStoreDivider;
    this.inStoreItemMainLyt = inStoreItemMainLyt;
    this.inStoreItemPoints = inStoreItemPoints;
    this.inStoreItemTitle = inStoreItemTitle;
    this.loginToLoyalty = loginToLoyalty;
    this.loyalityAmount = loyalityAmount;
    this.loyalityCardDivider = loyalityCardDivider;
    this.loyalityDevider = loyalityDevider;
    this.loyalityIssueText = loyalityIssueText;
    this.loyalityPoints = loyalityPoints;
    this.loyalityTitle = loyalityTitle;
    this.loyaltyDeclinedTv = loyaltyDeclinedTv;
    this.loyaltyIcon = loyaltyIcon;
    this.loyaltyTxt = loyaltyTxt;
    this.lytTotalAmount = lytTotalAmount;
    this.mScrollView = mScrollView;
    this.multipleCrmMsgList = multipleCrmMsgList;
    this.nectarCardName = nectarCardName;
    this.nectarCopyTxt2InTescoScreen = nectarCopyTxt2InTescoScreen;
    this.nectarDetailsLayout = nectarDetailsLayout;
    this.nectarPointsTextView = nectarPointsTextView;
    this.nectorTextHeader = nectorTextHeader;
    this.paidAmount = paidAmount;
    this.paidDivider = paidDivider;
    this.paidPennyValue = paidPennyValue;
    this.paidPoundSymbol = paidPoundSymbol;
    this.paidPoundValue = paidPoundValue;
    this.paidTxt = paidTxt;
    this.paymentConfirmationAddClubCard = paymentConfirmationAddClubCard;
    this.paymentConfirmationAddClubCardText = paymentConfirmationAddClubCardText;
    this.paymentConfirmationAddClubCardView = paymentConfirmationAddClubCardView;
    this.paymentConfirmationAddNectarCard = paymentConfirmationAddNectarCard;
    this.paymentConfirmationAddNectarCardText = paymentConfirmationAddNectarCardText;
    this.paymentConfirmationCardIcon = paymentConfirmationCardIcon;
    this.paymentConfirmationClubCardLyt = paymentConfirmationClubCardLyt;
    this.paymentConfirmationDoneBtn = paymentConfirmationDoneBtn;
    this.paymentConfirmationDriveText = paymentConfirmationDriveText;
    this.paymentConfirmationFullReceiptBtn = paymentConfirmationFullReceiptBtn;
    this.paymentConfirmationFullReceiptLyt = paymentConfirmationFullReceiptLyt;
    this.paymentConfirmationLoyaltyType2View = paymentConfirmationLoyaltyType2View;
    this.paymentConfirmationPennyValue = paymentConfirmationPennyValue;
    this.paymentConfirmationPoundSymbol = paymentConfirmationPoundSymbol;
    this.paymentConfirmationPoundValue = paymentConfirmationPoundValue;
    this.paymentConfirmationWestendImg = paymentConfirmationWestendImg;
    this.paymentSuccessDivider = paymentSuccessDivider;
    this.pointsUsedLyt = pointsUsedLyt;
    this.regularUnleadedMainLyt = regularUnleadedMainLyt;
    this.regularUnleadedPoints = regularUnleadedPoints;
    this.regularUnleadedTitle = regularUnleadedTitle;
    this.regularUnleadedView = regularUnleadedView;
    this.safeTravel = safeTravel;
    this.siteNameTv = siteNameTv;
    this.tick = tick;
    this.totalLyt = totalLyt;
    this.totalPoints = totalPoints;
    this.totalTitle = totalTitle;
    this.totalTopDivider = totalTopDivider;
    this.transTrumfTxt = transTrumfTxt;
    this.transactionDetailsLyt = transactionDetailsLyt;
  }

  /**
   * Returns the same RelativeLayout that bind received. After inflate(inflater) it has no parent,
   * so callers must place it themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot resolve
   * the root element's layout_ attributes against any container, so they are dropped.
   */
  @NonNull
  public static ActivityPaymentConfirmNectarRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityPaymentConfirmNectarRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. Passing parent still lets
    // layout parameters be built for that parent, while false makes inflate return the layout's
    // own root rather than parent. bind needs that own root, since it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_payment_confirm_nectar_redeem, parent, false);
    if (attachToParent) {
      // Adds the root as a child of parent before bind runs, so if bind then throws, the
      // half-bound view is already attached to parent.
      parent.addView(root);
    }
    // inflate only produces and optionally attaches the root; every lookup and check is done by
    // bind, shared with callers who inflated the tree another way.
    return bind(root);
  }

  /**
   * Works on any inflated tree, whether it came from inflate or elsewhere. rootView must be a
   * RelativeLayout and must contain, under each ID below, a view of the class its variable
   * declares; otherwise this method throws and returns nothing.
   */
  @NonNull
  public static ActivityPaymentConfirmNectarRedeemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and names the
    // view that failed.
    int id;
    // A labelled block used as the single failure exit. Each missing view breaks out to the throw
    // after the block, and the only normal way out is the return at its end.
    missingId: {
      // Each step sets id before its lookup; in the reverse order a failure would report the
      // previous ID. Lookups run in a fixed order, so if amnt_lyt and tick were both missing, only
      // amnt_lyt would be reported, since it is checked first.
      id = R.id.amnt_lyt;
      // findChildViewById is generic, so the result is cast to the declared variable type on
      // assignment. A view of another class under this ID throws ClassCastException here and never
      // reaches the null check.
      RelativeLayout amntLyt = ViewBindings.findChildViewById(rootView, id);
      if (amntLyt == null) {
        break missingId;
      }

      id = R.id.amount;
      RelativeLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.animation_lyt;
      // Typed plain View because it is only handed on to AnimationLytBinding.bind, not stored
      // itself.
      View animationLyt = ViewBindings.findChildViewById(rootView, id);
      if (animationLyt == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // leaves this method before the remaining lookups run.
      AnimationLytBinding binding_animationLyt = AnimationLytBinding.bind(animationLyt);

      id = R.id.clubcard_points_tv;
      MplTextView clubcardPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (clubcardPointsTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.full_receipt_fuel_litre;
      MplTextView fullReceiptFuelLitre = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptFuelLitre == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View and, as with animation_lyt, checked for null before it is wrapped.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The wrapped HeaderLytBinding, not the raw view, is what the constructor later stores in
      // headerLyt.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.in_store_divider;
      View inStoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (inStoreDivider == null) {
        break missingId;
      }

      id = R.id.in_store_item_main_lyt;
      RelativeLayout inStoreItemMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (inStoreItemMainLyt == null) {
        break missingId;
      }

      id = R.id.in_store_item_points;
      MplTextView inStoreItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (inStoreItemPoints == null) {
        break missingId;
      }

      id = R.id.in_store_item_title;
      MplTextView inStoreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (inStoreItemTitle == null) {
        break missingId;
      }

      id = R.id.login_to_loyalty;
      MplTextView loginToLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (loginToLoyalty == null) {
        break missingId;
      }

      id = R.id.loyality_amount;
      MplTextView loyalityAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyalityAmount == null) {
        break missingId;
      }

      id = R.id.loyality_card_divider;
      View loyalityCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardDivider == null) {
        break missingId;
      }

      id = R.id.loyality_devider;
      View loyalityDevider = ViewBindings.findChildViewById(rootView, id);
      if (loyalityDevider == null) {
        break missingId;
      }

      id = R.id.loyality_issue_text;
      MplTextView loyalityIssueText = ViewBindings.findChildViewById(rootView, id);
      if (loyalityIssueText == null) {
        break missingId;
      }

      id = R.id.loyality_points;
      MplTextView loyalityPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPoints == null) {
        break missingId;
      }

      id = R.id.loyality_title;
      MplTextView loyalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyalityTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_declined_tv;
      MplTextView loyaltyDeclinedTv = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDeclinedTv == null) {
        break missingId;
      }

      id = R.id.loyalty_icon;
      ImageView loyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_txt;
      MplTextView loyaltyTxt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTxt == null) {
        break missingId;
      }

      id = R.id.lyt_total_amount;
      RelativeLayout lytTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lytTotalAmount == null) {
        break missingId;
      }

      // findChildViewById relies on findViewById, which searches the whole subtree, so views
      // nested inside this ScrollView or other containers are still found by ID.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.multiple_crm_msg_list;
      // Only the RecyclerView itself is bound. Its item views are created later through its
      // adapter and are not in the tree when bind runs.
      RecyclerView multipleCrmMsgList = ViewBindings.findChildViewById(rootView, id);
      if (multipleCrmMsgList == null) {
        break missingId;
      }

      id = R.id.nectar_card_name;
      MplTextView nectarCardName = ViewBindings.findChildViewById(rootView, id);
      if (nectarCardName == null) {
        break missingId;
      }

      id = R.id.nectar_copy_txt2_in_tesco_screen;
      MplTextView nectarCopyTxt2InTescoScreen = ViewBindings.findChildViewById(rootView, id);
      if (nectarCopyTxt2InTescoScreen == null) {
        break missingId;
      }

      id = R.id.nectar_details_layout;
      RelativeLayout nectarDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nectarDetailsLayout == null) {
        break missingId;
      }

      id = R.id.nectar_points_textView;
      MplTextView nectarPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (nectarPointsTextView == null) {
        break missingId;
      }

      id = R.id.nector_text_header;
      RelativeLayout nectorTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (nectorTextHeader == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      RelativeLayout paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paid_divider;
      View paidDivider = ViewBindings.findChildViewById(rootView, id);
      if (paidDivider == null) {
        break missingId;
      }

      id = R.id.paid_penny_value;
      MplTextView paidPennyValue = ViewBindings.findChildViewById(rootView, id);
      if (paidPennyValue == null) {
        break missingId;
      }

      id = R.id.paid_pound_symbol;
      MplTextView paidPoundSymbol = ViewBindings.findChildViewById(rootView, id);
      if (paidPoundSymbol == null) {
        break missingId;
      }

      id = R.id.paid_pound_value;
      MplTextView paidPoundValue = ViewBindings.findChildViewById(rootView, id);
      if (paidPoundValue == null) {
        break missingId;
      }

      id = R.id.paid_txt;
      MplTextView paidTxt = ViewBindings.findChildViewById(rootView, id);
      if (paidTxt == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_add_club_card;
      MplTextView paymentConfirmationAddClubCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationAddClubCard == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_add_club_card_text;
      MplTextView paymentConfirmationAddClubCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationAddClubCardText == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_add_club_card_view;
      View paymentConfirmationAddClubCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationAddClubCardView == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_add_nectar_card;
      MplTextView paymentConfirmationAddNectarCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationAddNectarCard == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_add_nectar_card_text;
      MplTextView paymentConfirmationAddNectarCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationAddNectarCardText == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_card_icon;
      ImageView paymentConfirmationCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationCardIcon == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_club_card_lyt;
      RelativeLayout paymentConfirmationClubCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationClubCardLyt == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_done_btn;
      // The cast to MplButton happens on assignment; a plain MplTextView under this ID would fail
      // with ClassCastException.
      MplButton paymentConfirmationDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationDoneBtn == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_drive_text;
      MplTextView paymentConfirmationDriveText = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationDriveText == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_full_receipt_btn;
      // The variable type, not the ID's name, decides the class checked here, which is
      // MplTextView.
      MplTextView paymentConfirmationFullReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationFullReceiptBtn == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_full_receipt_lyt;
      LinearLayout paymentConfirmationFullReceiptLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationFullReceiptLyt == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_loyalty_type2_view;
      View paymentConfirmationLoyaltyType2View = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationLoyaltyType2View == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_penny_value;
      MplTextView paymentConfirmationPennyValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationPennyValue == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_pound_symbol;
      MplTextView paymentConfirmationPoundSymbol = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationPoundSymbol == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_pound_value;
      MplTextView paymentConfirmationPoundValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationPoundValue == null) {
        break missingId;
      }

      id = R.id.payment_confirmation_westend_img;
      ImageView paymentConfirmationWestendImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationWestendImg == null) {
        break missingId;
      }

      id = R.id.payment_success_divider;
      View paymentSuccessDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessDivider == null) {
        break missingId;
      }

      id = R.id.points_used_lyt;
      RelativeLayout pointsUsedLyt = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedLyt == null) {
        break missingId;
      }

      id = R.id.regular_unleaded_main_lyt;
      RelativeLayout regularUnleadedMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (regularUnleadedMainLyt == null) {
        break missingId;
      }

      id = R.id.regular_unleaded_points;
      MplTextView regularUnleadedPoints = ViewBindings.findChildViewById(rootView, id);
      if (regularUnleadedPoints == null) {
        break missingId;
      }

      id = R.id.regular_unleaded_title;
      MplTextView regularUnleadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularUnleadedTitle == null) {
        break missingId;
      }

      id = R.id.regular_unleaded_view;
      View regularUnleadedView = ViewBindings.findChildViewById(rootView, id);
      if (regularUnleadedView == null) {
        break missingId;
      }

      id = R.id.safe_travel;
      MplTextView safeTravel = ViewBindings.findChildViewById(rootView, id);
      if (safeTravel == null) {
        break missingId;
      }

      id = R.id.site_name_tv;
      MplTextView siteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTv == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.total_lyt;
      RelativeLayout totalLyt = ViewBindings.findChildViewById(rootView, id);
      if (totalLyt == null) {
        break missingId;
      }

      id = R.id.total_points;
      MplTextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.total_title;
      MplTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_top_divider;
      View totalTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalTopDivider == null) {
        break missingId;
      }

      id = R.id.trans_trumf_txt;
      // Cast to ImageView on assignment, so a text view placed under this ID would fail here.
      ImageView transTrumfTxt = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfTxt == null) {
        break missingId;
      }

      id = R.id.transaction_details_lyt;
      // The last lookup; once it passes, no break can occur and control goes on to the return.
      LinearLayout transactionDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsLyt == null) {
        break missingId;
      }

      // Reached only when all 66 lookups returned non-null. The root is cast to RelativeLayout
      // only at this point, so a tree whose root is another class passes every lookup and then
      // fails here with ClassCastException.
      return new ActivityPaymentConfirmNectarRedeemBinding((RelativeLayout) rootView, amntLyt,
          amount, binding_animationLyt, clubcardPointsTv, emptyView, fullReceiptFuelLitre,
          binding_headerLyt, inStoreDivider, inStoreItemMainLyt, inStoreItemPoints, inStoreItemTitle,
          loginToLoyalty, loyalityAmount, loyalityCardDivider, loyalityDevider, loyalityIssueText,
          loyalityPoints, loyalityTitle, loyaltyDeclinedTv, loyaltyIcon, loyaltyTxt, lytTotalAmount,
          mScrollView, multipleCrmMsgList, nectarCardName, nectarCopyTxt2InTescoScreen,
          nectarDetailsLayout, nectarPointsTextView, nectorTextHeader, paidAmount, paidDivider,
          paidPennyValue, paidPoundSymbol, paidPoundValue, paidTxt, paymentConfirmationAddClubCard,
          paymentConfirmationAddClubCardText, paymentConfirmationAddClubCardView,
          paymentConfirmationAddNectarCard, paymentConfirmationAddNectarCardText,
          paymentConfirmationCardIcon, paymentConfirmationClubCardLyt, paymentConfirmationDoneBtn,
          paymentConfirmationDriveText, paymentConfirmationFullReceiptBtn,
          paymentConfirmationFullReceiptLyt, paymentConfirmationLoyaltyType2View,
          paymentConfirmationPennyValue, paymentConfirmationPoundSymbol,
          paymentConfirmationPoundValue, paymentConfirmationWestendImg, paymentSuccessDivider,
          pointsUsedLyt, regularUnleadedMainLyt, regularUnleadedPoints, regularUnleadedTitle,
          regularUnleadedView, safeTravel, siteNameTv, tick, totalLyt, totalPoints, totalTitle,
          totalTopDivider, transTrumfTxt, transactionDetailsLyt);
    }
    // Reached only through a break. id holds the first ID that was not found. getResourceName
    // gives the full package:type/entry name, for example "com.obrelia.mplframework:id/tick" if
    // tick were missing, which makes the failing view easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in NullPointerException with the resolved name. A view of the
    // wrong class ends earlier, as ClassCastException from the cast on assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
