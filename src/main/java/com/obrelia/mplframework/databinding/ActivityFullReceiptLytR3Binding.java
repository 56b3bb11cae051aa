/*
 * Binds the views of one receipt layout to typed fields, so callers can reach each child view
 * without looking it up themselves. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree from the layout resource, bind finds each required child by id
 * under the root, and the constructor only stores what bind found. The header area is wrapped in
 * its own HeaderLytBinding rather than kept as a view. If a required child is absent, bind stops
 * at the first missing one it checks and throws a NullPointerException naming that id, so a partly
 * filled binding is never returned.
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
 * Each instance is tied to one view tree. The fields point at views inside rootView, so text or
 * visibility set through a field shows in that tree. The class is final and its constructor is
 * private, so bind is the only way to get an instance.
 */
public final class ActivityFullReceiptLytR3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root to that type. Every view field below is a descendant found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutFooter;

  @NonNull
  public final MplTextView cardAliasName;

  /**
   * Declared as a plain View, like the other divider fields, because its lookup accepts any view
   * class. Callers get only View methods here unless they cast.
   */
  @NonNull
  public final View cardDividerLine;

  @NonNull
  public final View clubcardDivider;

  @NonNull
  public final RelativeLayout clubcardLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final RelativeLayout fuelLayout;

  /**
   * Any ImageView or ImageView subclass with the fuel_type_logo id satisfies the lookup in bind.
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
   * Holds the nested binding that bind builds from the header_lyt view, not the view itself. The
   * header's own children are reached through this object.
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
  public final MplTextView loyalityAmount;

  @NonNull
  public final View loyalityDevider;

  @NonNull
  public final LinearLayout loyalityOfferLyt;

  @NonNull
  public final MplTextView loyalityOfferTitle;

  @NonNull
  public final MplTextView loyalityOfferTitleTv;

  @NonNull
  public final MplTextView loyalityPoints;

  @NonNull
  public final MplTextView loyalityPointsDescTv;

  @NonNull
  public final MplTextView loyalityPointsTv;

  @NonNull
  public final MplTextView loyalityTitle;

  /**
   * Bound as a ScrollView. The views inside it are still bound as separate fields, because the
   * lookups in bind search the whole subtree under the root.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView noteDetails;

  @NonNull
  public final RelativeLayout noteDetailsLyt;

  @NonNull
  public final View noteDivider;

  @NonNull
  public final MplTextView noteSubHeader;

  @NonNull
  public final RelativeLayout paidAmount;

  @NonNull
  public final View paidDivider;

  @NonNull
  public final MplTextView paidPennyValue;

  @NonNull
  public final MplTextView paidPoundSymbol;

  @NonNull
  public final MplTextView paidPoundValue;

  @NonNull
  public final LinearLayout paidWithPaypalLayout;

  @NonNull
  public final MplTextView pointsBalanceTv;

  @NonNull
  public final MplTextView pointsTv;

  @NonNull
  public final MplTextView receiptData;

  @NonNull
  public final MplTextView receiptDataInfo;

  @NonNull
  public final RelativeLayout redeemofferLyt;

  @NonNull
  public final MplTextView rewardsAmountTv;

  @NonNull
  public final View rewardsPointesDv;

  @NonNull
  public final MplTextView rewardsPointsTv;

  @NonNull
  public final RelativeLayout totalLyt;

  @NonNull
  public final View totalPointesDv;

  @NonNull
  public final MplTextView totalPoints;

  @NonNull
  public final MplTextView totalPointsTv;

  @NonNull
  public final MplTextView totalTitle;

  @NonNull
  public final MplTextView vatReceipt;

  @NonNull
  public final View vatReceiptDivider;

  @NonNull
  public final MplTextView vatReceiptStatus;

  private ActivityFullReceiptLytR3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutFooter, @NonNull MplTextView cardAliasName,
      @NonNull View cardDividerLine, @NonNull View clubcardDivider,
      @NonNull RelativeLayout clubcardLayout, @NonNull LinearLayout detailsLayout,
      @NonNull RelativeLayout discountLayout, @NonNull RelativeLayout fuelLayout,
      @NonNull ImageView fuelTypeLogo, @NonNull MplTextView fullReceiptAddNote,
      @NonNull MplTextView fullReceiptAddress, @NonNull MplTextView fullReceiptCardDetails,
      @NonNull MplTextView fullReceiptClubCardDetails,
      @NonNull MplTextView fullReceiptClubCardPoint, @NonNull MplTextView fullReceiptCost,
      @NonNull MplTextView fullReceiptDiscountAmount, @NonNull MplTextView fullReceiptFuelLitre,
      @NonNull MplTextView fullReceiptFuelingDatetime,
      @NonNull MplTextView fullReceiptPaidwithpaypal,
      @NonNull MplTextView fullReceiptPaidwithpaypalEmail,
      @NonNull MplTextView fullReceiptPumpNumber, @NonNull MplTextView fullReceiptSiteName,
      @NonNull MplTextView fullReceiptTitle, @NonNull MplTextView fullReceiptToalCost,
      @NonNull MplTextView fullReceiptTransactionNumber,
      @NonNull MplTextView fullReceiptVatNumber, @NonNull HeaderLytBinding headerLyt,
      @NonNull RelativeLayout inStoreItemMainLyt, @NonNull MplTextView inStoreItemPoints,
      @NonNull MplTextView inStoreItemTitle, @NonNull MplTextView loyalityAmount,
      @NonNull View loyalityDevider, @NonNull LinearLayout loyalityOfferLyt,
      @NonNull MplTextView loyalityOfferTitle, @NonNull MplTextView loyalityOfferTitleTv,
      @NonNull MplTextView loyalityPoints, @NonNull MplTextView loyalityPointsDescTv,
      @NonNull MplTextView loyalityPointsTv, @NonNull MplTextView loyalityTitle,
      @NonNull ScrollView mScrollView, @NonNull MplTextView noteDetails,
      @NonNull RelativeLayout noteDetailsLyt, @NonNull View noteDivider,
      @NonNull MplTextView noteSubHeader, @NonNull RelativeLayout paidAmount,
      @NonNull View paidDivider, @NonNull MplTextView paidPennyValue,
      @NonNull MplTextView paidPoundSymbol, @NonNull MplTextView paidPoundValue,
      @NonNull LinearLayout paidWithPaypalLayout, @NonNull MplTextView pointsBalanceTv,
      @NonNull MplTextView pointsTv, @NonNull MplTextView receiptData,
      @NonNull MplTextView receiptDataInfo, @NonNull RelativeLayout redeemofferLyt,
      @NonNull MplTextView rewardsAmountTv, @NonNull View rewardsPointesDv,
      @NonNull MplTextView rewardsPointsTv, @NonNull RelativeLayout totalLyt,
      @NonNull View totalPointesDv, @NonNull MplTextView totalPoints,
      @NonNull MplTextView totalPointsTv, @NonNull MplTextView totalTitle,
      @NonNull MplTextView vatReceipt, @NonNull View vatReceiptDivider,
      @NonNull MplTextView vatReceiptStatus) {
    // Plain assignments with no logic. Their order has no effect, but each parameter must land in
    // the field of the same name.
    this.rootView = rootView;
    this.LinearLayoutFooter = LinearLayoutFooter;
    this.cardAliasName = cardAliasName;
    this.cardDividerLine = cardDividerLine;
    this.clubcardDivider = clubcardDivider;
    this.clubcardLayout = clubcardLayout;
    this.detailsLayout = detailsLayout;
    this.discountLayout = discountLayout;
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
    // Receives the nested binding object created in bind, not the raw header view.
    this.headerLyt = headerLyt;
    this.inStoreItemMainLyt = inStoreItemMainLyt;
    this.inStoreItemPoints = inStoreItemPoints;
    this.inStoreItemTitle = inStoreItemTitle;
    this.loyalityAmount = loyalityAmount;
    this.loyalityDevider = loyalityDevider;
    this.loyalityOfferLyt = loyalityOfferLyt;
    this.loyalityOfferTitle = loyalityOfferTitle;
    this.loyalityOfferTitleTv = loyalityOfferTitleTv;
    this.loyalityPoints = loyalityPoints;
    this.loyalityPointsDescTv = loyalityPointsDescTv;
    this.loyalityPointsTv = loyalityPointsTv;
    this.loyalityTitle = loyalityTitle;
    this.mScrollView = mScrollView;
    this.noteDetails = noteDetails;
    this.noteDetailsLyt = noteDetailsLyt;
    this.noteDivider = noteDivider;
    this.noteSubHeader = noteSubHeader;
    this.paidAmount = paidAmount;
    this.paidDivider = paidDivider;
    this.paidPennyValue = paidPennyValue;
    this.paidPoundSymbol = paidPoundSymbol;
    this.paidPoundValue = paidPoundValue;
    this.paidWithPaypalLayout = paidWithPaypalLayout;
    this.pointsBalanceTv = pointsBalanceTv;
    this.pointsTv = pointsTv;
    this.receiptData = receiptData;
    this.receiptDataInfo = receiptDataInfo;
    this.redeemofferLyt = redeemofferLyt;
    this.rewardsAmountTv = rewardsAmountTv;
    this.rewardsPointesDv = rewardsPointesDv;
    this.rewardsPointsTv = rewardsPointsTv;
    this.totalLyt = totalLyt;
    this.totalPointesDv = totalPointesDv;
    this.totalPoints = totalPoints;
    this.totalPointsTv = totalPointsTv;
    this.totalTitle = totalTitle;
    this.vatReceipt = vatReceipt;
    this.vatReceiptDivider = vatReceiptDivider;
    this.vatReceiptStatus = vatReceiptStatus;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view to place on screen, since the
   * one-argument inflate leaves it detached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater creates no layout parameters for the root, so layout_ attributes on the
   * layout's root element are ignored until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityFullReceiptLytR3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called, and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityFullReceiptLytR3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. When attaching,
    // LayoutInflater.inflate returns the parent instead of the new view, and bind needs the
    // layout's own root. Passing parent still lets the inflater create layout parameters that
    // match the parent's type.
    View root = inflater.inflate(R.layout.activity_full_receipt_lyt_r3, parent, false);
    if (attachToParent) {
      // Adds the new root as the parent's last child. The result matches inflating with attach set
      // to true, but the method keeps the root itself in hand for bind.
      parent.addView(root);
    }
    // Binding happens after attaching. So when attachToParent is true and a required id is
    // missing, the exception is thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, not only from inflate. rootView must be a RelativeLayout
   * that contains every required id, or this method throws.
   */
  @NonNull
  public static ActivityFullReceiptLytR3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message is built from that id.
    int id;
    // Each lookup either continues or breaks out of this block. Reaching the return means every
    // required view was found. Any break skips to the code after the block, which throws.
    missingId: {
      id = R.id.LinearLayout_footer;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has the id. Its result type is inferred from this variable. So a
      // view with the right id but of another class makes the assignment throw ClassCastException
      // instead of taking the null path.
      LinearLayout LinearLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutFooter == null) {
        break missingId;
      }

      id = R.id.card_alias_name;
      // The local variable's type sets the cast. If this view's class changes in the layout, the
      // field, the constructor parameter and this local must all change together.
      MplTextView cardAliasName = ViewBindings.findChildViewById(rootView, id);
      if (cardAliasName == null) {
        break missingId;
      }

      id = R.id.card_divider_line;
      // Typed as View, so any view class with card_divider_line passes. Only a missing id fails
      // this check.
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
      // If several descendants share an id, the search returns the first match in child order,
      // depth first. The others stay unbound.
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
      // Looked up as a plain View because only the binding built from it is stored.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before the lookups that follow. Anything HeaderLytBinding.bind throws surfaces ahead
      // of a missing in_store_item_main_lyt or later id, and it propagates directly instead of
      // going through this block's break path.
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

      id = R.id.loyality_amount;
      MplTextView loyalityAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyalityAmount == null) {
        break missingId;
      }

      id = R.id.loyality_devider;
      View loyalityDevider = ViewBindings.findChildViewById(rootView, id);
      if (loyalityDevider == null) {
        break missingId;
      }

      id = R.id.loyality_offer_lyt;
      LinearLayout loyalityOfferLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyalityOfferLyt == null) {
        break missingId;
      }

      id = R.id.loyality_offer_title;
      MplTextView loyalityOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyalityOfferTitle == null) {
        break missingId;
      }

      id = R.id.loyality_offer_title_tv;
      MplTextView loyalityOfferTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityOfferTitleTv == null) {
        break missingId;
      }

      id = R.id.loyality_points;
      MplTextView loyalityPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPoints == null) {
        break missingId;
      }

      id = R.id.loyality_points_desc_tv;
      MplTextView loyalityPointsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPointsDescTv == null) {
        break missingId;
      }

      id = R.id.loyality_points_tv;
      MplTextView loyalityPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPointsTv == null) {
        break missingId;
      }

      id = R.id.loyality_title;
      MplTextView loyalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyalityTitle == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      // Found by id like the others. Its own children are looked up separately, because the search
      // covers every descendant of rootView.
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

      // Lookups run in this fixed order, so when several ids are missing the message names the
      // earliest. For example, with both note_divider and vat_receipt_status absent, the break
      // happens here and vat_receipt_status is never checked.
      id = R.id.note_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.note_subHeader;
      MplTextView noteSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteSubHeader == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      // Bound as a RelativeLayout. paid_pound_symbol, paid_pound_value and paid_penny_value are
      // looked up separately below as their own text fields.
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

      id = R.id.paid_with_paypal_layout;
      LinearLayout paidWithPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidWithPaypalLayout == null) {
        break missingId;
      }

      id = R.id.points_balance_tv;
      MplTextView pointsBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceTv == null) {
        break missingId;
      }

      id = R.id.points_tv;
      MplTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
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

      id = R.id.redeemoffer_lyt;
      RelativeLayout redeemofferLyt = ViewBindings.findChildViewById(rootView, id);
      if (redeemofferLyt == null) {
        break missingId;
      }

      id = R.id.rewards_amount_tv;
      MplTextView rewardsAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAmountTv == null) {
        break missingId;
      }

      id = R.id.rewards_pointes_dv;
      View rewardsPointesDv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointesDv == null) {
        break missingId;
      }

      id = R.id.rewards_points_tv;
      MplTextView rewardsPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointsTv == null) {
        break missingId;
      }

      id = R.id.total_lyt;
      RelativeLayout totalLyt = ViewBindings.findChildViewById(rootView, id);
      if (totalLyt == null) {
        break missingId;
      }

      id = R.id.total_pointes_dv;
      View totalPointesDv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointesDv == null) {
        break missingId;
      }

      id = R.id.total_points;
      MplTextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.total_points_tv;
      MplTextView totalPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTv == null) {
        break missingId;
      }

      id = R.id.total_title;
      MplTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.vat_receipt;
      MplTextView vatReceipt = ViewBindings.findChildViewById(rootView, id);
      if (vatReceipt == null) {
        break missingId;
      }

      id = R.id.vat_receipt_divider;
      View vatReceiptDivider = ViewBindings.findChildViewById(rootView, id);
      if (vatReceiptDivider == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every id in this block was found.
      id = R.id.vat_receipt_status;
      MplTextView vatReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (vatReceiptStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of any other
      // type therefore throws ClassCastException here rather than the missing-id exception.
      // Arguments follow constructor order, and the header slot gets binding_headerLyt rather than
      // the header view.
      return new ActivityFullReceiptLytR3Binding((RelativeLayout) rootView,
          LinearLayoutFooter, cardAliasName, cardDividerLine, clubcardDivider, clubcardLayout,
          detailsLayout, discountLayout, fuelLayout, fuelTypeLogo, fullReceiptAddNote,
          fullReceiptAddress, fullReceiptCardDetails, fullReceiptClubCardDetails,
          fullReceiptClubCardPoint, fullReceiptCost, fullReceiptDiscountAmount,
          fullReceiptFuelLitre, fullReceiptFuelingDatetime, fullReceiptPaidwithpaypal,
          fullReceiptPaidwithpaypalEmail, fullReceiptPumpNumber, fullReceiptSiteName,
          fullReceiptTitle, fullReceiptToalCost, fullReceiptTransactionNumber,
          fullReceiptVatNumber, binding_headerLyt, inStoreItemMainLyt, inStoreItemPoints,
          inStoreItemTitle, loyalityAmount, loyalityDevider, loyalityOfferLyt,
          loyalityOfferTitle, loyalityOfferTitleTv, loyalityPoints, loyalityPointsDescTv,
          loyalityPointsTv, loyalityTitle, mScrollView, noteDetails, noteDetailsLyt,
          noteDivider, noteSubHeader, paidAmount, paidDivider, paidPennyValue, paidPoundSymbol,
          paidPoundValue, paidWithPaypalLayout, pointsBalanceTv, pointsTv, receiptData,
          receiptDataInfo, redeemofferLyt, rewardsAmountTv, rewardsPointesDv, rewardsPointsTv,
          totalLyt, totalPointesDv, totalPoints, totalPointsTv, totalTitle, vatReceipt,
          vatReceiptDivider, vatReceiptStatus);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name in
    // package:type/entry form. For example, a missing vat_receipt_status gives a message ending in
    // ":id/vat_receipt_status" after the app's package name. If the id has no resource entry,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null. So bind and both inflate overloads
    // either return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
