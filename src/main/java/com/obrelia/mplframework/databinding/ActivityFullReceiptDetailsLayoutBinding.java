/*
 * Binds the views of the activity_full_receipt_details_layout resource into one object of typed,
 * final references, so callers reach each widget through a field instead of looking it up by ID.
 * The inflate methods build the view tree from the layout and then pass its root to bind, while
 * bind alone can wrap a tree that was inflated elsewhere. bind looks up every required view by ID
 * in a fixed order. It either builds the binding with all of them or stops at the first missing
 * one and throws. Once built, the object holds no other state, and its references never change.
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
import com.obrelia.mplframework.views.MplTextView;

/**
 * Implements ViewBinding so code that is generic over bindings can reach the root through getRoot.
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class ActivityFullReceiptDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind fills it by casting the
   * passed view to RelativeLayout, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final view fields that follow are set once in the constructor. They are marked
   * NonNull because bind refuses to build the binding unless every one of them was found.
   */
  @NonNull
  public final LinearLayout LinearLayoutFooter;

  @NonNull
  public final RelativeLayout balancePointsLyt;

  @NonNull
  public final MplTextView cardAliasName;

  /**
   * Held as a plain View, so without a cast only View methods such as setVisibility are available
   * on it. The other View-typed dividers in this class are the same.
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
  public final View divider1;

  @NonNull
  public final RelativeLayout fuelLayout;

  /**
   * The only ImageView field in this binding. The view under fuel_type_logo must be an ImageView
   * or a subclass of it for bind's typed lookup to succeed.
   */
  @NonNull
  public final ImageView fuelTypeLogo;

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

  @NonNull
  public final MplTextView fullReceiptVatNumber;

  /**
   * Not a view but a nested binding for the header. It is built by passing the view found under
   * header_lyt to HeaderLytBinding.bind, and the header's children are reached through its own
   * fields.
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
   * Scroll container found by ID like the other views. It is a descendant of the root, not the
   * root itself, since getRoot returns the RelativeLayout.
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
  public final MplTextView paidPennyValue;

  @NonNull
  public final MplTextView paidPoundValue;

  @NonNull
  public final LinearLayout paidWithPaypalLayout;

  @NonNull
  public final MplTextView paypalTextview;

  @NonNull
  public final View pointsCollectDiv;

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
  public final MplTextView totalPointsTv;

  @NonNull
  public final MplTextView totalTv;

  @NonNull
  public final MplTextView vatReceipt;

  @NonNull
  public final MplTextView vatReceiptStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The parameter order must match the argument list in bind's return statement. Many parameters
   * share a type, so a swap would still compile but wire a field to the wrong view.
   */
  private ActivityFullReceiptDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutFooter, @NonNull RelativeLayout balancePointsLyt,
      @NonNull MplTextView cardAliasName, @NonNull View cardDividerLine,
      @NonNull View clubcardDivider, @NonNull RelativeLayout clubcardLayout,
      @NonNull MplTextView collectPointDesc, @NonNull RelativeLayout collectPointLyt,
      @NonNull MplTextView collectPointsTitle, @NonNull MplTextView collectPointsTv,
      @NonNull LinearLayout detailsLayout, @NonNull RelativeLayout discountLayout,
      @NonNull View divider1, @NonNull RelativeLayout fuelLayout, @NonNull ImageView fuelTypeLogo,
      @NonNull MplTextView fullReceiptAddNote, @NonNull MplTextView fullReceiptAddress,
      @NonNull MplTextView fullReceiptCardDetails, @NonNull MplTextView fullReceiptClubCardDetails,
      @NonNull MplTextView fullReceiptClubCardPoint, @NonNull MplTextView fullReceiptCost,
      @NonNull MplTextView fullReceiptDiscountAmount, @NonNull MplTextView fullReceiptFuelLitre,
      @NonNull MplTextView fullReceiptFuelingDatetime, @NonNull MplTextView fullReceiptPaidwithpaypal,
      @NonNull MplTextView fullReceiptPaidwithpaypalEmail, @NonNull MplTextView fullReceiptPumpNumber,
      @NonNull MplTextView fullReceiptSiteName, @NonNull MplTextView fullReceiptTitle,
      @NonNull MplTextView fullReceiptToalCost, @NonNull MplTextView fullReceiptTransactionNumber,
      @NonNull MplTextView fullReceiptVatNumber, @NonNull HeaderLytBinding headerLyt,
      @NonNull RelativeLayout inStoreItemMainLyt, @NonNull MplTextView inStoreItemPoints,
      @NonNull MplTextView inStoreItemTitle, @NonNull LinearLayout loyaltyDetailLyt,
      @NonNull MplTextView loyaltyTitle, @NonNull ScrollView mScrollView,
      @NonNull MplTextView noteDetails, @NonNull RelativeLayout noteDetailsLyt,
      @NonNull MplTextView noteSubHeader, @NonNull RelativeLayout paidAmount,
      @NonNull MplTextView paidPennyValue, @NonNull MplTextView paidPoundValue,
      @NonNull LinearLayout paidWithPaypalLayout, @NonNull MplTextView paypalTextview,
      @NonNull View pointsCollectDiv, @NonNull MplTextView pointsUsedDesc,
      @NonNull RelativeLayout pointsUsedLyt, @NonNull MplTextView pointsUsedTitle,
      @NonNull MplTextView pointsUsedTv, @NonNull MplTextView receiptData,
      @NonNull MplTextView receiptDataInfo, @NonNull RelativeLayout rewardPointsLyt,
      @NonNull MplTextView rewardsAmountTv, @NonNull MplTextView rewardsPointsTv,
      @NonNull MplTextView totalPointsTv, @NonNull MplTextView totalTv,
      @NonNull MplTextView vatReceipt, @NonNull MplTextView vatReceiptStatus) {
    // Plain field copies. No views are created or changed here, so the binding only references
    // views that already belong to the tree passed to bind.
    this.rootView = rootView;
    this.LinearLayoutFooter = LinearLayoutFooter;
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
    this.divider1 = divider1;
    this.fuelLayout = fuelLayout;
    this.fuelTypeLogo = fuelTypeLogo;
    this.fullReceiptAddNote = fullReceiptAddNote;
    this.fullReceiptAddress = fullReceiptAddress;
    this.fullReceiptCardDetails = fullReceiptCardDetails;
    this.fullReceiptClubCardDetails = fullReceiptClubCardDetails;
    this.fullReceiptClubCardPoint = fullReceiptClubCardPoint;
    this.fullReceiptCost = fullReceiptCost;
    this.fullReceiptDiscountAmount = fullReceiptDiscountAmount;
    this.fullReceiptFuelLitre = fullReceiptFuelLitre;
    this.fullReceiptFuelingDatetime = fullReceiptFuelingDatetime;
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
    this.paidPennyValue = paidPennyValue;
    this.paidPoundValue = paidPoundValue;
    this.paidWithPaypalLayout = paidWithPaypalLayout;
    this.paypalTextview = paypalTextview;
    this.pointsCollectDiv = pointsCollectDiv;
    this.pointsUsedDesc = pointsUsedDesc;
    this.pointsUsedLyt = pointsUsedLyt;
    this.pointsUsedTitle = pointsUsedTitle;
    this.pointsUsedTv = pointsUsedTv;
    this.receiptData = receiptData;
    this.receiptDataInfo = receiptDataInfo;
    this.rewardPointsLyt = rewardPointsLyt;
    this.rewardsAmountTv = rewardsAmountTv;
    this.rewardsPointsTv = rewardsPointsTv;
    this.totalPointsTv = totalPointsTv;
    this.totalTv = totalTv;
    this.vatReceipt = vatReceipt;
    this.vatReceiptStatus = vatReceiptStatus;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout rather than ViewBinding's
   * View, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for use without a parent container. It delegates with a null parent and no attaching, so
   * the layout root's own layout attributes get no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityFullReceiptDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static ActivityFullReceiptDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // root instead of the parent. A non-null parent still supplies LayoutParams built from the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.activity_full_receipt_details_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's RelativeLayout,
      // which bind needs for its cast.
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing any required ID throws here. When
    // attachToParent is true, this happens after root has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, for example one set as an activity's content view. rootView
   * must be a RelativeLayout with every required ID somewhere below it, or the method throws.
   */
  @NonNull
  public static ActivityFullReceiptDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code below still knows which ID failed.
    int id;
    // Labeled block used as a single failure exit. Each lookup either continues or breaks out, and
    // only a pass through every check reaches the return inside it.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so when several IDs are
      // absent, the one reported is the first in this sequence. For example, if both
      // clubcard_layout and vat_receipt are gone, the error names clubcard_layout.
      id = R.id.LinearLayout_footer;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The view type comes from the assignment, so a view of an unrelated class under this ID
      // fails with a ClassCastException rather than the missing-ID error.
      LinearLayout LinearLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      // A null here means the ID is absent below the root. Breaking leaves id set to
      // LinearLayout_footer's ID for the message after the block.
      if (LinearLayoutFooter == null) {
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

      // Divider views are required too, so a layout variant that drops a divider fails binding
      // even though the divider is only a View.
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

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      RelativeLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      // The assignment target is ImageView, so the found view must be an ImageView or a subclass
      // for the implicit cast to pass.
      id = R.id.fuel_type_logo;
      ImageView fuelTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeLogo == null) {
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

      // Resource IDs are case-sensitive, so the layout must declare full_receipt_siteName with
      // exactly this spelling for the lookup to find it.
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

      // The header is looked up as a plain View, because only its presence is checked at this
      // point. Its children are resolved by HeaderLytBinding.bind in the next step.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs after the null check, so HeaderLytBinding.bind never receives null. If it throws, the
      // exception leaves bind before the remaining IDs are checked.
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

      // Nothing here checks that the later views sit inside this scroll container, only that they
      // are somewhere below the root.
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

      // paid_amount is a RelativeLayout container, not a text view. The paid figures are looked up
      // separately under paid_penny_value and paid_pound_value below.
      id = R.id.paid_amount;
      RelativeLayout paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paid_penny_value;
      MplTextView paidPennyValue = ViewBindings.findChildViewById(rootView, id);
      if (paidPennyValue == null) {
        break missingId;
      }

      id = R.id.paid_pound_value;
      MplTextView paidPoundValue = ViewBindings.findChildViewById(rootView, id);
      if (paidPoundValue == null) {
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

      id = R.id.points_collect_div;
      View pointsCollectDiv = ViewBindings.findChildViewById(rootView, id);
      if (pointsCollectDiv == null) {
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

      // receipt_data and receipt_data_info are separate required IDs, so a layout that keeps one
      // but not the other still fails at the missing one.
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

      id = R.id.total_points_tv;
      MplTextView totalPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTv == null) {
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

      // Final check in the chain. Passing it means every ID above resolved, and control reaches
      // the return instead of the throw below.
      id = R.id.vat_receipt_status;
      MplTextView vatReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (vatReceiptStatus == null) {
        break missingId;
      }

      // The root cast is checked only at runtime, so a root of another class throws
      // ClassCastException here, after all lookups have passed. headerLyt is passed as the nested
      // binding, not as the raw view found above.
      return new ActivityFullReceiptDetailsLayoutBinding((RelativeLayout) rootView,
          LinearLayoutFooter, balancePointsLyt, cardAliasName, cardDividerLine, clubcardDivider,
          clubcardLayout, collectPointDesc, collectPointLyt, collectPointsTitle, collectPointsTv,
          detailsLayout, discountLayout, divider1, fuelLayout, fuelTypeLogo, fullReceiptAddNote,
          fullReceiptAddress, fullReceiptCardDetails, fullReceiptClubCardDetails,
          fullReceiptClubCardPoint, fullReceiptCost, fullReceiptDiscountAmount, fullReceiptFuelLitre,
          fullReceiptFuelingDatetime, fullReceiptPaidwithpaypal, fullReceiptPaidwithpaypalEmail,
          fullReceiptPumpNumber, fullReceiptSiteName, fullReceiptTitle, fullReceiptToalCost,
          fullReceiptTransactionNumber, fullReceiptVatNumber, binding_headerLyt, inStoreItemMainLyt,
          inStoreItemPoints, inStoreItemTitle, loyaltyDetailLyt, loyaltyTitle, mScrollView,
          noteDetails, noteDetailsLyt, noteSubHeader, paidAmount, paidPennyValue, paidPoundValue,
          paidWithPaypalLayout, paypalTextview, pointsCollectDiv, pointsUsedDesc, pointsUsedLyt,
          pointsUsedTitle, pointsUsedTv, receiptData, receiptDataInfo, rewardPointsLyt,
          rewardsAmountTv, rewardsPointsTv, totalPointsTv, totalTv, vatReceipt, vatReceiptStatus);
    }
    // Reached only through a break, so id names the failed lookup. getResourceName turns the
    // integer into a readable resource name, so a missing vat_receipt is reported by name rather
    // than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding. The
    // message ties a mismatch between the layout and this class to one ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
