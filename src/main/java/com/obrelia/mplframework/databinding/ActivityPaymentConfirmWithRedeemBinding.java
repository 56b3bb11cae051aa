/*
 * Ties the views of the activity_payment_confirm_with_redeem layout to typed, final fields, so
 * callers reach each one without their own id lookups or casts. Callers enter through either
 * inflate overload, which inflates the layout, attaches it to a parent only when asked, and then
 * hands the new root to bind; bind can also be called directly on a view inflated elsewhere. bind
 * resolves every required id in one fixed order, wraps the two included sub-layouts in their own
 * binding objects, and only then calls the private constructor, so an instance exists only when
 * every view was found. The first id that cannot be found ends the process with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach this layout's top view
 * through getRoot; all other access goes through the public fields below.
 */
public final class ActivityPaymentConfirmWithRedeemBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts whatever
   * view it was given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned exactly once in the constructor, and bind refuses to
   * build an instance while any of them would be null, so readers need no null check.
   */
  @NonNull
  public final RelativeLayout amntLyt;

  @NonNull
  public final RelativeLayout amount;

  /**
   * Not a view but a nested binding for the included layout found under animation_lyt; reach its
   * own views through this object rather than by id lookups on the root.
   */
  @NonNull
  public final AnimationLytBinding animationLyt;

  @NonNull
  public final MplTextView clubcardPointsTv;

  /**
   * Typed as plain View, so only general View members, such as visibility, are available on it
   * without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final MplTextView fullReceiptFuelLitre;

  /**
   * Nested binding for the view found under header_lyt, built the same way as animationLyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final View inStoreDivider;

  @NonNull
  public final RelativeLayout inStoreItemMainLyt;

  @NonNull
  public final MplTextView inStoreItemPoints;

  @NonNull
  public final MplTextView inStoreItemTitle;

  @NonNull
  public final MplTextView loginToLoyalty;

  @NonNull
  public final MplTextView loyalityAmount;

  @NonNull
  public final View loyalityCardDivider;

  @NonNull
  public final View loyalityDevider;

  @NonNull
  public final MplTextView loyalityPoints;

  @NonNull
  public final MplTextView loyalityTitle;

  @NonNull
  public final MplTextView loyaltyDeclinedTv;

  @NonNull
  public final MplTextView loyaltyTxt;

  @NonNull
  public final RelativeLayout lytTotalAmount;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RelativeLayout paidAmount;

  @NonNull
  public final View paidDivider;

  /**
   * paidPoundSymbol, paidPoundValue and paidPennyValue are three separate text views, and this
   * class sets no text on any of them, so their content comes only from the layout or from
   * callers.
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
  public final ImageView paymentConfirmationCardIcon;

  @NonNull
  public final RelativeLayout paymentConfirmationClubCardLyt;

  /**
   * The only MplButton field; the other field whose name ends in Btn,
   * paymentConfirmationFullReceiptBtn, is an MplTextView.
   */
  @NonNull
  public final MplButton paymentConfirmationDoneBtn;

  @NonNull
  public final MplTextView paymentConfirmationDriveText;

  /**
   * Typed as MplTextView, not MplButton, so only MplTextView members are available on it without a
   * cast.
   */
  @NonNull
  public final MplTextView paymentConfirmationFullReceiptBtn;

  /**
   * paymentConfirmationPoundSymbol, PoundValue and PennyValue form a second trio of separate text
   * views, apart from the paid trio above; like those, this class never writes to them.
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
   * Typed as ImageView despite the name, so its content is set with image calls, not text calls.
   */
  @NonNull
  public final ImageView transTrumfTxt;

  /**
   * The only LinearLayout field; every other layout field except mScrollView is a RelativeLayout,
   * which matters when building LayoutParams for views added to it.
   */
  @NonNull
  public final LinearLayout transactionDetailsLyt;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow the field order, and
   * many share the type MplTextView or View, so swapping two arguments in bind's call would still
   * compile yet wire a field to the wrong view.
   */
  private ActivityPaymentConfirmWithRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amntLyt, @NonNull RelativeLayout amount,
      @NonNull AnimationLytBinding animationLyt, @NonNull MplTextView clubcardPointsTv,
      @NonNull View emptyView, @NonNull MplTextView fullReceiptFuelLitre,
      @NonNull HeaderLytBinding headerLyt, @NonNull View inStoreDivider,
      @NonNull RelativeLayout inStoreItemMainLyt, @NonNull MplTextView inStoreItemPoints,
      @NonNull MplTextView inStoreItemTitle, @NonNull MplTextView loginToLoyalty,
      @NonNull MplTextView loyalityAmount, @NonNull View loyalityCardDivider,
      @NonNull View loyalityDevider, @NonNull MplTextView loyalityPoints,
      @NonNull MplTextView loyalityTitle, @NonNull MplTextView loyaltyDeclinedTv,
      @NonNull MplTextView loyaltyTxt, @NonNull RelativeLayout lytTotalAmount,
      @NonNull ScrollView mScrollView, @NonNull RelativeLayout paidAmount,
      @NonNull View paidDivider, @NonNull MplTextView paidPennyValue,
      @NonNull MplTextView paidPoundSymbol, @NonNull MplTextView paidPoundValue,
      @NonNull MplTextView paidTxt, @NonNull MplTextView paymentConfirmationAddClubCard,
      @NonNull MplTextView paymentConfirmationAddClubCardText,
      @NonNull View paymentConfirmationAddClubCardView,
      @NonNull ImageView paymentConfirmationCardIcon,
      @NonNull RelativeLayout paymentConfirmationClubCardLyt,
      @NonNull MplButton paymentConfirmationDoneBtn,
      @NonNull MplTextView paymentConfirmationDriveText,
      @NonNull MplTextView paymentConfirmationFullReceiptBtn,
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
    // Only stores the references it is given; it performs no lookup or check and copies no view.
    this.rootView = rootView;
    this.amntLyt = amntLyt;
    this.amount = amount;
    this.animationLyt = animationLyt;
    this.clubcardPointsTv = clubcardPointsTv;
    this.emptyView = emptyView;
    this.fullReceiptFuelLitre = fullReceiptFuelLitre;
    this.headerLyt = headerLyt;
    this.inStoreDivider = inStoreDivider;
    this.inStoreItemMainLyt = inStoreItemMainLyt;
    this.inStoreItemPoints = inStoreItemPoints;
    this.inStoreItemTitle = inStoreItemTitle;
    this.loginToLoyalty = loginToLoyalty;
    this.loyalityAmount = loyalityAmount;
    this.loyalityCardDivider = loyalityCardDivider;
    this.loyalityDevider = loyalityDevider;
    this.loyalityPoints = loyalityPoints;
    this.loyalityTitle = loyalityTitle;
    this.loyaltyDeclinedTv = loyaltyDeclinedTv;
    this.loyaltyTxt = loyaltyTxt;
    this.lytTotalAmount = lytTotalAmount;
    this.mScrollView = mScrollView;
    this.paidAmount = paidAmount;
    this.paidDivider = paidDivider;
    this.paidPennyValue = paidPennyValue;
    this.paidPoundSymbol = paidPoundSymbol;
    this.paidPoundValue = paidPoundValue;
    this.paidTxt = paidTxt;
    this.paymentConfirmationAddClubCard = paymentConfirmationAddClubCard;
    this.paymentConfirmationAddClubCardText = paymentConfirmationAddClubCardText;
    this.paymentConfirmationAddClubCardView = paymentConfirmationAddClubCardView;
    this.paymentConfirmationCardIcon = paymentConfirmationCardIcon;
    this.paymentConfirmationClubCardLyt = paymentConfirmationClubCardLyt;
    this.paymentConfirmationDoneBtn = paymentConfirmationDoneBtn;
    this.paymentConfirmationDriveText = paymentConfirmationDriveText;
    this.paymentConfirmationFullReceiptBtn = paymentConfirmationFullReceiptBtn;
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
   * Returns the exact view bind received, with the narrower RelativeLayout type so callers can use
   * RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root's layout_ attributes that need a
   * parent are not turned into LayoutParams; the caller decides where the root goes, for example
   * by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityPaymentConfirmWithRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityPaymentConfirmWithRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because
    // LayoutInflater.inflate returns the parent rather than the new layout when it attaches
    // itself; inflating unattached keeps root pointing at the layout's own top view, which bind
    // needs, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_payment_confirm_with_redeem, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if bind then throws, the inflated layout has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, by this class's inflate or elsewhere. It checks
   * every id one by one, collects typed references in locals, and builds the binding only after
   * the last check passes; it throws rather than returning null, so a returned binding is always
   * complete.
   */
  @NonNull
  public static ActivityPaymentConfirmWithRedeemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // The labelled block ends in a return, so the statements after it run only when a break leaves
    // it early.
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id that just
      // failed.
      id = R.id.amnt_lyt;
      // findChildViewById searches the views below rootView; the cast to the declared local type
      // happens at this assignment, so a view of the wrong class under this id throws
      // ClassCastException here instead of taking the missing-id path.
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
      View animationLyt = ViewBindings.findChildViewById(rootView, id);
      if (animationLyt == null) {
        break missingId;
      }
      // Any exception from AnimationLytBinding.bind propagates out of this method unchanged; it
      // does not go through the missingId break, so its message comes from that class.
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
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // As with the animation layout, the found view is handed to HeaderLytBinding.bind, whose
      // failures also bypass the missingId handling.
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

      // Lookups run in the same order as the fields, so with several ids missing only the earliest
      // in this order is reported; for example, a missing mScrollView hides any missing paid_
      // views checked after it.
      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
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
      MplTextView paymentConfirmationFullReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationFullReceiptBtn == null) {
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
      ImageView transTrumfTxt = ViewBindings.findChildViewById(rootView, id);
      if (transTrumfTxt == null) {
        break missingId;
      }

      // The final check; reaching the line after it means every lookup and both nested binds
      // succeeded.
      id = R.id.transaction_details_lyt;
      LinearLayout transactionDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsLyt == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only now, after all lookups, so a root of
      // another class passes every check and then throws ClassCastException here.
      return new ActivityPaymentConfirmWithRedeemBinding((RelativeLayout) rootView, amntLyt, amount,
          binding_animationLyt, clubcardPointsTv, emptyView, fullReceiptFuelLitre,
          binding_headerLyt, inStoreDivider, inStoreItemMainLyt, inStoreItemPoints,
          inStoreItemTitle, loginToLoyalty, loyalityAmount, loyalityCardDivider, loyalityDevider,
          loyalityPoints, loyalityTitle, loyaltyDeclinedTv, loyaltyTxt, lytTotalAmount, mScrollView,
          paidAmount, paidDivider, paidPennyValue, paidPoundSymbol, paidPoundValue, paidTxt,
          paymentConfirmationAddClubCard, paymentConfirmationAddClubCardText,
          paymentConfirmationAddClubCardView, paymentConfirmationCardIcon,
          paymentConfirmationClubCardLyt, paymentConfirmationDoneBtn,
          paymentConfirmationDriveText, paymentConfirmationFullReceiptBtn,
          paymentConfirmationPennyValue, paymentConfirmationPoundSymbol,
          paymentConfirmationPoundValue, paymentConfirmationWestendImg, paymentSuccessDivider,
          pointsUsedLyt, regularUnleadedMainLyt, regularUnleadedPoints, regularUnleadedTitle,
          regularUnleadedView, safeTravel, siteNameTv, tick, totalLyt, totalPoints, totalTitle,
          totalTopDivider, transTrumfTxt, transactionDetailsLyt);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if only
    // tick is missing, every earlier lookup succeeds, id equals R.id.tick when the break fires,
    // and the message ends in ":id/tick" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; an incomplete
    // layout surfaces as a crash at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
