/*
 * Turns the layout activity_full_receipt_with_reddem_points into an object whose public final
 * fields hold its views, each typed as the layout declares it. Control runs from either inflate
 * overload, which inflates the layout and passes its root to bind. bind looks up each required id
 * under that root, wraps the header include in a HeaderLytBinding, and hands every result to the
 * private constructor. If any id is absent, bind throws instead of returning, so a caller holds
 * either a binding with every field set or no binding at all. Once built, an instance's fields do
 * not change, and getRoot returns the root the lookups started from.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private; the ViewBinding interface requires only getRoot, and everything else is reached through
 * the public fields.
 */
public final class ActivityFullReceiptWithReddemPointsBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is the view bind received, so it is also the
   * ancestor under which every other view field was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the view ids in the layout, so this one begins with a capital letter like
   * its id LinearLayout_footer; because capitals sort first, it is also the first id bind checks.
   */
  @NonNull
  public final LinearLayout LinearLayoutFooter;

  @NonNull
  public final MplTextView balancePointTv;

  @NonNull
  public final RelativeLayout balancePointsLyt;

  @NonNull
  public final MplTextView cardAliasName;

  /**
   * Typed as plain View rather than a subclass, so only View members such as setVisibility can be
   * used on it without a cast; the same holds for clubcardDivider.
   */
  @NonNull
  public final View cardDividerLine;

  @NonNull
  public final View clubcardDivider;

  @NonNull
  public final RelativeLayout clubcardLayout;

  @NonNull
  public final MplTextView collectPointDesc;

  @NonNull
  public final RelativeLayout collectPointLyt;

  @NonNull
  public final MplTextView collectPointsTitle;

  @NonNull
  public final MplTextView collectPointsTv;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final RelativeLayout fuelLayout;

  @NonNull
  public final MplTextView fullReceiptAddNote;

  @NonNull
  public final MplTextView fullReceiptAddress;

  @NonNull
  public final MplTextView fullReceiptCardDetails;

  @NonNull
  public final MplTextView fullReceiptClubCardDetails;

  @NonNull
  public final MplTextView fullReceiptClubCardPoint;

  @NonNull
  public final MplTextView fullReceiptCost;

  @NonNull
  public final MplTextView fullReceiptDiscountAmount;

  @NonNull
  public final MplTextView fullReceiptFuelLitre;

  @NonNull
  public final MplTextView fullReceiptFuelingDatetime;

  @NonNull
  public final MplTextView fullReceiptPaidPennyValue;

  @NonNull
  public final MplTextView fullReceiptPaidwithpaypal;

  @NonNull
  public final MplTextView fullReceiptPaidwithpaypalEmail;

  @NonNull
  public final MplTextView fullReceiptPumpNumber;

  @NonNull
  public final MplTextView fullReceiptSiteName;

  @NonNull
  public final MplTextView fullReceiptTitle;

  @NonNull
  public final MplTextView fullReceiptToalCost;

  @NonNull
  public final MplTextView fullReceiptTransactionNumber;

  /**
   * Vat Number View
   */
  @NonNull
  public final MplTextView fullReceiptVatNumber;

  /**
   * Not a view but the binding of the included header layout: bind finds the include's root by
   * R.id.header_lyt and passes it to HeaderLytBinding.bind, so the header is reached through this
   * object's own fields and its root through headerLyt.getRoot().
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final RelativeLayout inStoreItemMainLyt;

  @NonNull
  public final MplTextView inStoreItemPoints;

  @NonNull
  public final MplTextView inStoreItemTitle;

  @NonNull
  public final LinearLayout loyaltyDetailLyt;

  @NonNull
  public final MplTextView loyaltyTitle;

  /**
   * A child ScrollView found by id like any other view; it is a different object from rootView,
   * which is the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView noteDetails;

  @NonNull
  public final RelativeLayout noteDetailsLyt;

  @NonNull
  public final MplTextView noteSubHeader;

  @NonNull
  public final RelativeLayout paidAmount;

  @NonNull
  public final MplTextView paidPoundSymbol;

  @NonNull
  public final LinearLayout paidWithPaypalLayout;

  @NonNull
  public final MplTextView paypalTextview;

  @NonNull
  public final MplTextView pointsUsedDesc;

  @NonNull
  public final RelativeLayout pointsUsedLyt;

  @NonNull
  public final MplTextView pointsUsedTitle;

  @NonNull
  public final MplTextView pointsUsedTv;

  @NonNull
  public final MplTextView receiptData;

  @NonNull
  public final MplTextView receiptDataInfo;

  @NonNull
  public final RelativeLayout rewardPointsLyt;

  @NonNull
  public final MplTextView rewardsAmountTv;

  @NonNull
  public final MplTextView rewardsPointsTv;

  @NonNull
  public final MplTextView totalTv;

  /**
   * Vat Receipt View
   */
  @NonNull
  public final MplTextView vatReceipt;

  /**
   * Last field in sorted order and therefore the last id bind checks, so a binding that has this
   * field set passed every earlier lookup.
   */
  @NonNull
  public final MplTextView vatReceiptStatus;

  /**
   * Stores views that bind has already resolved and checks none of them itself. Most parameters
   * share the type MplTextView, so the argument order in bind must match this parameter list
   * exactly: swapping two text views would still compile but would store each view under the
   * other's name.
   */
  private ActivityFullReceiptWithReddemPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutFooter, @NonNull MplTextView balancePointTv,
      @NonNull RelativeLayout balancePointsLyt, @NonNull MplTextView cardAliasName,
      @NonNull View cardDividerLine, @NonNull View clubcardDivider,
      @NonNull RelativeLayout clubcardLayout, @NonNull MplTextView collectPointDesc,
      @NonNull RelativeLayout collectPointLyt, @NonNull MplTextView collectPointsTitle,
      @NonNull MplTextView collectPointsTv, @NonNull LinearLayout detailsLayout,
      @NonNull RelativeLayout discountLayout, @NonNull RelativeLayout fuelLayout,
      @NonNull MplTextView fullReceiptAddNote, @NonNull MplTextView fullReceiptAddress,
      @NonNull MplTextView fullReceiptCardDetails,
      @NonNull MplTextView fullReceiptClubCardDetails,
      @NonNull MplTextView fullReceiptClubCardPoint, @NonNull MplTextView fullReceiptCost,
      @NonNull MplTextView fullReceiptDiscountAmount,
      @NonNull MplTextView fullReceiptFuelLitre,
      @NonNull MplTextView fullReceiptFuelingDatetime,
      @NonNull MplTextView fullReceiptPaidPennyValue,
      @NonNull MplTextView fullReceiptPaidwithpaypal,
      @NonNull MplTextView fullReceiptPaidwithpaypalEmail,
      @NonNull MplTextView fullReceiptPumpNumber, @NonNull MplTextView fullReceiptSiteName,
      @NonNull MplTextView fullReceiptTitle, @NonNull MplTextView fullReceiptToalCost,
      @NonNull MplTextView fullReceiptTransactionNumber,
      @NonNull MplTextView fullReceiptVatNumber, @NonNull HeaderLytBinding headerLyt,
      @NonNull RelativeLayout inStoreItemMainLyt, @NonNull MplTextView inStoreItemPoints,
      @NonNull MplTextView inStoreItemTitle, @NonNull LinearLayout loyaltyDetailLyt,
      @NonNull MplTextView loyaltyTitle, @NonNull ScrollView mScrollView,
      @NonNull MplTextView noteDetails, @NonNull RelativeLayout noteDetailsLyt,
      @NonNull MplTextView noteSubHeader, @NonNull RelativeLayout paidAmount,
      @NonNull MplTextView paidPoundSymbol, @NonNull LinearLayout paidWithPaypalLayout,
      @NonNull MplTextView paypalTextview, @NonNull MplTextView pointsUsedDesc,
      @NonNull RelativeLayout pointsUsedLyt, @NonNull MplTextView pointsUsedTitle,
      @NonNull MplTextView pointsUsedTv, @NonNull MplTextView receiptData,
      @NonNull MplTextView receiptDataInfo, @NonNull RelativeLayout rewardPointsLyt,
      @NonNull MplTextView rewardsAmountTv, @NonNull MplTextView rewardsPointsTv,
      @NonNull MplTextView totalTv, @NonNull MplTextView vatReceipt,
      @NonNull MplTextView vatReceiptStatus) {
    // Every field is final and set once here, so adding a view to the layout means adding a field,
    // a parameter, an assignment and a lookup in bind, all kept in the same sorted order.
    this.rootView = rootView;
    this.LinearLayoutFooter = LinearLayoutFooter;
    this.balancePointTv = balancePointTv;
    this.balancePointsLyt = balancePointsLyt;
    this.cardAliasName = cardAliasName;
    this.cardDividerLine = cardDividerLine;
    this.clubcardDivider = clubcardDivider;
    this.clubcardLayout = clubcardLayout;
    this.collectPointDesc = collectPointDesc;
    this.collectPointLyt = collectPointLyt;
    this.collectPointsTitle = collectPointsTitle;
    this.collectPointsTv = collectPointsTv;
    this.detailsLayout = detailsLayout;
    this.discountLayout = discountLayout;
    this.fuelLayout = fuelLayout;
    this.fullReceiptAddNote = fullReceiptAddNote;
    this.fullReceiptAddress = fullReceiptAddress;
    this.fullReceiptCardDetails = fullReceiptCardDetails;
    this.fullReceiptClubCardDetails = fullReceiptClubCardDetails;
    this.fullReceiptClubCardPoint = fullReceiptClubCardPoint;
    this.fullReceiptCost = fullReceiptCost;
    this.fullReceiptDiscountAmount = fullReceiptDiscountAmount;
    this.fullReceiptFuelLitre = fullReceiptFuelLitre;
    this.fullReceiptFuelingDatetime = fullReceiptFuelingDatetime;
    this.fullReceiptPaidPennyValue = fullReceiptPaidPennyValue;
    this.fullReceiptPaidwithpaypal = fullReceiptPaidwithpaypal;
    this.fullReceiptPaidwithpaypalEmail = fullReceiptPaidwithpaypalEmail;
    this.fullReceiptPumpNumber = fullReceiptPumpNumber;
    this.fullReceiptSiteName = fullReceiptSiteName;
    this.fullReceiptTitle = fullReceiptTitle;
    this.fullReceiptToalCost = fullReceiptToalCost;
    this.fullReceiptTransactionNumber = fullReceiptTransactionNumber;
    this.fullReceiptVatNumber = fullReceiptVatNumber;
    this.headerLyt = headerLyt;
    this.inStoreItemMainLyt = inStoreItemMainLyt;
    this.inStoreItemPoints = inStoreItemPoints;
    this.inStoreItemTitle = inStoreItemTitle;
    this.loyaltyDetailLyt = loyaltyDetailLyt;
    this.loyaltyTitle = loyaltyTitle;
    this.mScrollView = mScrollView;
    this.noteDetails = noteDetails;
    this.noteDetailsLyt = noteDetailsLyt;
    this.noteSubHeader = noteSubHeader;
    this.paidAmount = paidAmount;
    this.paidPoundSymbol = paidPoundSymbol;
    this.paidWithPaypalLayout = paidWithPaypalLayout;
    this.paypalTextview = paypalTextview;
    this.pointsUsedDesc = pointsUsedDesc;
    this.pointsUsedLyt = pointsUsedLyt;
    this.pointsUsedTitle = pointsUsedTitle;
    this.pointsUsedTv = pointsUsedTv;
    this.receiptData = receiptData;
    this.receiptDataInfo = receiptDataInfo;
    this.rewardPointsLyt = rewardPointsLyt;
    this.rewardsAmountTv = rewardsAmountTv;
    this.rewardsPointsTv = rewardsPointsTv;
    this.totalTv = totalTv;
    this.vatReceipt = vatReceipt;
    this.vatReceiptStatus = vatReceiptStatus;
  }

  /**
   * Returns the same root view bind received, already cast to RelativeLayout so callers need no
   * cast; every view field of this binding lies inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, leaving the caller to decide where the returned root
   * goes.
   */
  @NonNull
  public static ActivityFullReceiptWithReddemPointsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null means the root gets no layout parameters from a parent, and passing false means
    // the three-argument overload skips addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it with addView; when it is false, parent may be null
   * and, if given, is used only during inflation.
   */
  @NonNull
  public static ActivityFullReceiptWithReddemPointsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when the caller wants attaching, makes the inflater
    // return the layout's own root rather than the parent; with a non-null parent the inflater
    // still gives that root layout parameters made for the parent, so the later addView places it
    // correctly.
    View root = inflater.inflate(R.layout.activity_full_receipt_with_reddem_points, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; bind searches under root, so attaching first
      // does not change which views it finds.
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so this method either returns a full
    // binding or passes that exception on; in the failing case with attachToParent true, the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree already built, for example one inflated elsewhere; rootView must be a
   * RelativeLayout that holds every required id.
   */
  @NonNull
  public static ActivityFullReceiptWithReddemPointsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing stops the lookup.
    int id;
    // The labeled block lets each failed check jump past the return with break missingId; the code
    // after the block therefore runs only on a failure, and id then still holds the value that
    // failed. A successful run leaves the method through the return at the end of the block.
    missingId: {
      // Each step writes id before calling findChildViewById, which keeps id equal to the failing
      // value when a break occurs. The checks follow the fields' sorted order, so when several
      // views are absent the message names only the first: with both total_tv and vat_receipt
      // missing, it reports total_tv.
      id = R.id.LinearLayout_footer;
      // findChildViewById returns null when no view with the id sits under rootView; its result
      // takes the type of the local variable, so a view of another class under this id fails here
      // with a ClassCastException rather than through the null check.
      LinearLayout LinearLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutFooter == null) {
        break missingId;
      }

      id = R.id.balance_point_tv;
      MplTextView balancePointTv = ViewBindings.findChildViewById(rootView, id);
      if (balancePointTv == null) {
        break missingId;
      }

      id = R.id.balance_points_lyt;
      RelativeLayout balancePointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (balancePointsLyt == null) {
        break missingId;
      }

      id = R.id.card_alias_name;
      MplTextView cardAliasName = ViewBindings.findChildViewById(rootView, id);
      if (cardAliasName == null) {
        break missingId;
      }

      id = R.id.card_divider_line;
      View cardDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (cardDividerLine == null) {
        break missingId;
      }

      id = R.id.clubcard_divider;
      View clubcardDivider = ViewBindings.findChildViewById(rootView, id);
      if (clubcardDivider == null) {
        break missingId;
      }

      id = R.id.clubcard_layout;
      RelativeLayout clubcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubcardLayout == null) {
        break missingId;
      }

      id = R.id.collect_point_desc;
      MplTextView collectPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectPointDesc == null) {
        break missingId;
      }

      id = R.id.collect_point_lyt;
      RelativeLayout collectPointLyt = ViewBindings.findChildViewById(rootView, id);
      if (collectPointLyt == null) {
        break missingId;
      }

      id = R.id.collect_points_title;
      MplTextView collectPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectPointsTitle == null) {
        break missingId;
      }

      id = R.id.collect_points_tv;
      MplTextView collectPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (collectPointsTv == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      RelativeLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.full_receipt_add_note;
      MplTextView fullReceiptAddNote = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptAddNote == null) {
        break missingId;
      }

      id = R.id.full_receipt_address;
      MplTextView fullReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptAddress == null) {
        break missingId;
      }

      id = R.id.full_receipt_card_details;
      MplTextView fullReceiptCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptCardDetails == null) {
        break missingId;
      }

      id = R.id.full_receipt_club_card_details;
      MplTextView fullReceiptClubCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptClubCardDetails == null) {
        break missingId;
      }

      id = R.id.full_receipt_club_card_point;
      MplTextView fullReceiptClubCardPoint = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptClubCardPoint == null) {
        break missingId;
      }

      id = R.id.full_receipt_cost;
      MplTextView fullReceiptCost = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptCost == null) {
        break missingId;
      }

      id = R.id.full_receipt_discount_amount;
      MplTextView fullReceiptDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptDiscountAmount == null) {
        break missingId;
      }

      id = R.id.full_receipt_fuel_litre;
      MplTextView fullReceiptFuelLitre = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptFuelLitre == null) {
        break missingId;
      }

      id = R.id.full_receipt_fueling_datetime;
      MplTextView fullReceiptFuelingDatetime = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptFuelingDatetime == null) {
        break missingId;
      }

      id = R.id.full_receipt_paid_penny_value;
      MplTextView fullReceiptPaidPennyValue = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptPaidPennyValue == null) {
        break missingId;
      }

      id = R.id.full_receipt_paidwithpaypal;
      MplTextView fullReceiptPaidwithpaypal = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptPaidwithpaypal == null) {
        break missingId;
      }

      id = R.id.full_receipt_paidwithpaypal_email;
      MplTextView fullReceiptPaidwithpaypalEmail = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptPaidwithpaypalEmail == null) {
        break missingId;
      }

      id = R.id.full_receipt_pump_number;
      MplTextView fullReceiptPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptPumpNumber == null) {
        break missingId;
      }

      id = R.id.full_receipt_siteName;
      MplTextView fullReceiptSiteName = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptSiteName == null) {
        break missingId;
      }

      id = R.id.full_receipt_title;
      MplTextView fullReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptTitle == null) {
        break missingId;
      }

      id = R.id.full_receipt_toal_cost;
      MplTextView fullReceiptToalCost = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptToalCost == null) {
        break missingId;
      }

      id = R.id.full_receipt_transaction_number;
      MplTextView fullReceiptTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptTransactionNumber == null) {
        break missingId;
      }

      id = R.id.full_receipt_vat_number;
      MplTextView fullReceiptVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (fullReceiptVatNumber == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View because only the include's root is needed here; the typed header
      // binding is built from it on the next step.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The nested binding is made in the middle of the sequence, after the header_lyt check and
      // before in_store_item_main_lyt, and it is this binding, not the raw View, that the
      // constructor receives as headerLyt.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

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

      id = R.id.loyalty_detail_lyt;
      LinearLayout loyaltyDetailLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDetailLyt == null) {
        break missingId;
      }

      id = R.id.loyalty_title;
      MplTextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.note_details;
      MplTextView noteDetails = ViewBindings.findChildViewById(rootView, id);
      if (noteDetails == null) {
        break missingId;
      }

      id = R.id.note_details_lyt;
      RelativeLayout noteDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsLyt == null) {
        break missingId;
      }

      id = R.id.note_subHeader;
      MplTextView noteSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteSubHeader == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      RelativeLayout paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paid_pound_symbol;
      MplTextView paidPoundSymbol = ViewBindings.findChildViewById(rootView, id);
      if (paidPoundSymbol == null) {
        break missingId;
      }

      id = R.id.paid_with_paypal_layout;
      LinearLayout paidWithPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidWithPaypalLayout == null) {
        break missingId;
      }

      id = R.id.paypal_textview;
      MplTextView paypalTextview = ViewBindings.findChildViewById(rootView, id);
      if (paypalTextview == null) {
        break missingId;
      }

      id = R.id.points_used_desc;
      MplTextView pointsUsedDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedDesc == null) {
        break missingId;
      }

      id = R.id.points_used_lyt;
      RelativeLayout pointsUsedLyt = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedLyt == null) {
        break missingId;
      }

      id = R.id.points_used_title;
      MplTextView pointsUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedTitle == null) {
        break missingId;
      }

      id = R.id.points_used_tv;
      MplTextView pointsUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedTv == null) {
        break missingId;
      }

      id = R.id.receipt_data;
      MplTextView receiptData = ViewBindings.findChildViewById(rootView, id);
      if (receiptData == null) {
        break missingId;
      }

      id = R.id.receipt_data_info;
      MplTextView receiptDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (receiptDataInfo == null) {
        break missingId;
      }

      id = R.id.reward_points_lyt;
      RelativeLayout rewardPointsLyt = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsLyt == null) {
        break missingId;
      }

      id = R.id.rewards_amount_tv;
      MplTextView rewardsAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAmountTv == null) {
        break missingId;
      }

      id = R.id.rewards_points_tv;
      MplTextView rewardsPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointsTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      MplTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.vat_receipt;
      MplTextView vatReceipt = ViewBindings.findChildViewById(rootView, id);
      if (vatReceipt == null) {
        break missingId;
      }

      // Last check in the chain; if it passes, every required view has been found and control
      // reaches the return.
      id = R.id.vat_receipt_status;
      MplTextView vatReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (vatReceiptStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has succeeded, so a root
      // of another class gets a ClassCastException rather than the missing-view message. The
      // arguments must stay in the constructor's parameter order.
      return new ActivityFullReceiptWithReddemPointsBinding((RelativeLayout) rootView,
          LinearLayoutFooter, balancePointTv, balancePointsLyt, cardAliasName, cardDividerLine,
          clubcardDivider, clubcardLayout, collectPointDesc, collectPointLyt, collectPointsTitle,
          collectPointsTv, detailsLayout, discountLayout, fuelLayout, fullReceiptAddNote,
          fullReceiptAddress, fullReceiptCardDetails, fullReceiptClubCardDetails,
          fullReceiptClubCardPoint, fullReceiptCost, fullReceiptDiscountAmount, fullReceiptFuelLitre,
          fullReceiptFuelingDatetime, fullReceiptPaidPennyValue, fullReceiptPaidwithpaypal,
          fullReceiptPaidwithpaypalEmail, fullReceiptPumpNumber, fullReceiptSiteName,
          fullReceiptTitle, fullReceiptToalCost, fullReceiptTransactionNumber,
          fullReceiptVatNumber, binding_headerLyt, inStoreItemMainLyt, inStoreItemPoints,
          inStoreItemTitle, loyaltyDetailLyt, loyaltyTitle, mScrollView, noteDetails,
          noteDetailsLyt, noteSubHeader, paidAmount, paidPoundSymbol, paidWithPaypalLayout,
          paypalTextview, pointsUsedDesc, pointsUsedLyt, pointsUsedTitle, pointsUsedTv, receiptData,
          receiptDataInfo, rewardPointsLyt, rewardsAmountTv, rewardsPointsTv, totalTv, vatReceipt,
          vatReceiptStatus);
    }
    // getResourceName gives the full name of the failed id. For example, if total_tv was the first
    // one absent, the message ends in "com.obrelia.mplframework:id/total_tv". This helps find
    // which layout variant lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause; no binding object is created on this path, and the message is the fixed prefix
    // joined with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
