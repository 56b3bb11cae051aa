/*
 * Binds the confirm_payment_lyt layout to typed view references. inflate builds the view tree from
 * that layout resource and hands it to bind. bind looks up each required child by id, wraps the
 * two included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. The result holds one final field per view, so callers can reach views without
 * repeated findViewById calls. Instances share no state; each binding refers only to the views of
 * the tree it was built from. If any required id is absent from the tree, bind throws a
 * NullPointerException naming that id, so the layout and this class must change together.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding stays tied
 * to the single view tree it was created for. A new tree needs a new binding.
 */
public final class ConfirmPaymentLytBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the same object as the public rootView field, because bind
   * passes the one root view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout bafinCustomizationLyt;

  @NonNull
  public final MplTextView cancelBtn;

  @NonNull
  public final ImageView cardIv;

  @NonNull
  public final MplTextView comfirmPaymentSubDescText;

  @NonNull
  public final MplTextView confirmPayment;

  @NonNull
  public final MplTextView fuelingEdit;

  @NonNull
  public final RelativeLayout fuelingLyt;

  /**
   * Binding of the included header layout rather than a raw view. bind wraps the view found under
   * header_lyt with HeaderLytBinding.bind and stores that wrapper here.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final RelativeLayout loyLyt;

  @NonNull
  public final ImageView loyalityIv;

  @NonNull
  public final MplTextView loyaltyEdit;

  @NonNull
  public final ConstraintLayout loyaltyLyt;

  @NonNull
  public final MplTextView loyaltyPoints;

  @NonNull
  public final ConstraintLayout lytparent;

  @NonNull
  public final ConstraintLayout maxFuelingLyt;

  @NonNull
  public final MplTextView maxFuelingPoints;

  @NonNull
  public final MplTextView none;

  @NonNull
  public final FrameLayout payGiropayBtn;

  @NonNull
  public final FrameLayout payWithBancontactBtn;

  /**
   * Like headerLyt, this is a nested binding built from the view found under
   * pay_with_google_pay_btn, not the view itself.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding payWithGooglePayBtn;

  @NonNull
  public final FrameLayout payWithIdealBtn;

  @NonNull
  public final FrameLayout payWithPaypalBtn;

  @NonNull
  public final RelativeLayout paymentCheckoutLayout;

  @NonNull
  public final MplTextView paymentEdit;

  @NonNull
  public final ImageView paymentGiropayBtn;

  @NonNull
  public final RelativeLayout paymentLyt;

  @NonNull
  public final MplTextView paymentMethod;

  @NonNull
  public final ConstraintLayout paymentMethodLyt;

  @NonNull
  public final ImageView paymentPaypalBtn;

  @NonNull
  public final MplTextView points;

  @NonNull
  public final MplTextView preAuthTitleTv;

  @NonNull
  public final ImageView preauthInfoIcon;

  @NonNull
  public final ImageView pumpIcon;

  @NonNull
  public final MplTextView pumpNumber;

  @NonNull
  public final MplButton pumpSelectConfirmBtn;

  @NonNull
  public final MplTextView rewardTitle;

  /**
   * Not found by id lookup. bind fills it with the root view cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout selectLyt;

  @NonNull
  public final MplTextView selectPaymentEdit;

  @NonNull
  public final ConstraintLayout selectedPumpLyt;

  @NonNull
  public final MplTextView textPaymentMethod;

  @NonNull
  public final MplTextView textSelectedPump;

  @NonNull
  public final MplTextView textViewBafinSubtitle;

  @NonNull
  public final MplTextView textViewBafinTitle;

  /**
   * Only bind calls this private constructor, and only after every view has been found. The
   * constructor stores the arguments as given and does no checks of its own.
   */
  private ConfirmPaymentLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bafinCustomizationLyt, @NonNull MplTextView cancelBtn,
      @NonNull ImageView cardIv, @NonNull MplTextView comfirmPaymentSubDescText,
      @NonNull MplTextView confirmPayment, @NonNull MplTextView fuelingEdit,
      @NonNull RelativeLayout fuelingLyt, @NonNull HeaderLytBinding headerLyt,
      @NonNull RelativeLayout loyLyt, @NonNull ImageView loyalityIv,
      @NonNull MplTextView loyaltyEdit, @NonNull ConstraintLayout loyaltyLyt,
      @NonNull MplTextView loyaltyPoints, @NonNull ConstraintLayout lytparent,
      @NonNull ConstraintLayout maxFuelingLyt, @NonNull MplTextView maxFuelingPoints,
      @NonNull MplTextView none, @NonNull FrameLayout payGiropayBtn,
      @NonNull FrameLayout payWithBancontactBtn,
      @NonNull BuyWithGooglepayButtonBinding payWithGooglePayBtn,
      @NonNull FrameLayout payWithIdealBtn, @NonNull FrameLayout payWithPaypalBtn,
      @NonNull RelativeLayout paymentCheckoutLayout, @NonNull MplTextView paymentEdit,
      @NonNull ImageView paymentGiropayBtn, @NonNull RelativeLayout paymentLyt,
      @NonNull MplTextView paymentMethod, @NonNull ConstraintLayout paymentMethodLyt,
      @NonNull ImageView paymentPaypalBtn, @NonNull MplTextView points,
      @NonNull MplTextView preAuthTitleTv, @NonNull ImageView preauthInfoIcon,
      @NonNull ImageView pumpIcon, @NonNull MplTextView pumpNumber,
      @NonNull MplButton pumpSelectConfirmBtn, @NonNull MplTextView rewardTitle,
      @NonNull ConstraintLayout rootView2, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout selectLyt, @NonNull MplTextView selectPaymentEdit,
      @NonNull ConstraintLayout selectedPumpLyt, @NonNull MplTextView textPaymentMethod,
      @NonNull MplTextView textSelectedPump, @NonNull MplTextView textViewBafinSubtitle,
      @NonNull MplTextView textViewBafinTitle) {
    this.rootView_ = rootView;
    this.bafinCustomizationLyt = bafinCustomizationLyt;
    this.cancelBtn = cancelBtn;
    this.cardIv = cardIv;
    this.comfirmPaymentSubDescText = comfirmPaymentSubDescText;
    this.confirmPayment = confirmPayment;
    this.fuelingEdit = fuelingEdit;
    this.fuelingLyt = fuelingLyt;
    this.headerLyt = headerLyt;
    this.loyLyt = loyLyt;
    this.loyalityIv = loyalityIv;
    this.loyaltyEdit = loyaltyEdit;
    this.loyaltyLyt = loyaltyLyt;
    this.loyaltyPoints = loyaltyPoints;
    this.lytparent = lytparent;
    this.maxFuelingLyt = maxFuelingLyt;
    this.maxFuelingPoints = maxFuelingPoints;
    this.none = none;
    this.payGiropayBtn = payGiropayBtn;
    this.payWithBancontactBtn = payWithBancontactBtn;
    this.payWithGooglePayBtn = payWithGooglePayBtn;
    this.payWithIdealBtn = payWithIdealBtn;
    this.payWithPaypalBtn = payWithPaypalBtn;
    this.paymentCheckoutLayout = paymentCheckoutLayout;
    this.paymentEdit = paymentEdit;
    this.paymentGiropayBtn = paymentGiropayBtn;
    this.paymentLyt = paymentLyt;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLyt = paymentMethodLyt;
    this.paymentPaypalBtn = paymentPaypalBtn;
    this.points = points;
    this.preAuthTitleTv = preAuthTitleTv;
    this.preauthInfoIcon = preauthInfoIcon;
    this.pumpIcon = pumpIcon;
    this.pumpNumber = pumpNumber;
    this.pumpSelectConfirmBtn = pumpSelectConfirmBtn;
    this.rewardTitle = rewardTitle;
    // rootView2 feeds the public field while the first argument feeds rootView_. When built by
    // bind, both refer to one view, so changing either through one reference is visible through
    // the other.
    this.rootView = rootView2;
    this.scrollView = scrollView;
    this.selectLyt = selectLyt;
    this.selectPaymentEdit = selectPaymentEdit;
    this.selectedPumpLyt = selectedPumpLyt;
    this.textPaymentMethod = textPaymentMethod;
    this.textSelectedPump = textSelectedPump;
    this.textViewBafinSubtitle = textViewBafinSubtitle;
    this.textViewBafinTitle = textViewBafinTitle;
  }

  /**
   * Returns the root passed to the constructor, that is, the top view of the inflated or bound
   * tree that holds all the fields below.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut with no parent. The root gets no layout params from a container and is not attached
   * anywhere, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ConfirmPaymentLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * with addView.
   */
  @NonNull
  public static ConfirmPaymentLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches (its last argument is false). parent is passed only so the
    // inflater can build layout params suited to it; attaching is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.confirm_payment_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first one that is missing. Every
   * field of a returned binding is therefore non-null. Each lookup searches the descendants of
   * rootView by id.
   */
  @NonNull
  public static ConfirmPaymentLytBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every break from this labeled block skips the return and falls through to the exception
    // after the block. Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.bafin_customization_lyt;
      LinearLayout bafinCustomizationLyt = ViewBindings.findChildViewById(rootView, id);
      if (bafinCustomizationLyt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MplTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card_iv;
      ImageView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.comfirm_payment_sub_desc_text;
      MplTextView comfirmPaymentSubDescText = ViewBindings.findChildViewById(rootView, id);
      if (comfirmPaymentSubDescText == null) {
        break missingId;
      }

      id = R.id.confirm_payment;
      MplTextView confirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayment == null) {
        break missingId;
      }

      id = R.id.fueling_edit;
      MplTextView fuelingEdit = ViewBindings.findChildViewById(rootView, id);
      if (fuelingEdit == null) {
        break missingId;
      }

      id = R.id.fueling_lyt;
      RelativeLayout fuelingLyt = ViewBindings.findChildViewById(rootView, id);
      if (fuelingLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Looked up as a plain View because it is the root of an included layout. It is then wrapped
      // in its own binding instead of being stored directly.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.loy_lyt;
      RelativeLayout loyLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyLyt == null) {
        break missingId;
      }

      id = R.id.loyality_iv;
      ImageView loyalityIv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityIv == null) {
        break missingId;
      }

      id = R.id.loyalty_edit;
      MplTextView loyaltyEdit = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEdit == null) {
        break missingId;
      }

      id = R.id.loyalty_lyt;
      ConstraintLayout loyaltyLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLyt == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      MplTextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.lytparent;
      ConstraintLayout lytparent = ViewBindings.findChildViewById(rootView, id);
      if (lytparent == null) {
        break missingId;
      }

      id = R.id.max_fueling_lyt;
      ConstraintLayout maxFuelingLyt = ViewBindings.findChildViewById(rootView, id);
      if (maxFuelingLyt == null) {
        break missingId;
      }

      id = R.id.max_fueling_points;
      MplTextView maxFuelingPoints = ViewBindings.findChildViewById(rootView, id);
      if (maxFuelingPoints == null) {
        break missingId;
      }

      id = R.id.none;
      MplTextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.pay_giropay_btn;
      FrameLayout payGiropayBtn = ViewBindings.findChildViewById(rootView, id);
      if (payGiropayBtn == null) {
        break missingId;
      }

      id = R.id.pay_with_bancontact_btn;
      FrameLayout payWithBancontactBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithBancontactBtn == null) {
        break missingId;
      }

      id = R.id.pay_with_google_pay_btn;
      View payWithGooglePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithGooglePayBtn == null) {
        break missingId;
      }
      // Same pattern as the header: the included button layout's root is wrapped in its binding
      // before being handed to the constructor.
      BuyWithGooglepayButtonBinding binding_payWithGooglePayBtn = BuyWithGooglepayButtonBinding.bind(payWithGooglePayBtn);

      id = R.id.pay_with_ideal_btn;
      FrameLayout payWithIdealBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithIdealBtn == null) {
        break missingId;
      }

      id = R.id.pay_with_paypal_btn;
      FrameLayout payWithPaypalBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithPaypalBtn == null) {
        break missingId;
      }

      id = R.id.payment_checkout_layout;
      RelativeLayout paymentCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.payment_edit;
      MplTextView paymentEdit = ViewBindings.findChildViewById(rootView, id);
      if (paymentEdit == null) {
        break missingId;
      }

      id = R.id.payment_giropay_btn;
      ImageView paymentGiropayBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentGiropayBtn == null) {
        break missingId;
      }

      id = R.id.payment_lyt;
      RelativeLayout paymentLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentLyt == null) {
        break missingId;
      }

      id = R.id.payment_method;
      MplTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_lyt;
      ConstraintLayout paymentMethodLyt = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLyt == null) {
        break missingId;
      }

      id = R.id.payment_paypal_btn;
      ImageView paymentPaypalBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaypalBtn == null) {
        break missingId;
      }

      id = R.id.points;
      MplTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pre_auth_title_tv;
      MplTextView preAuthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (preAuthTitleTv == null) {
        break missingId;
      }

      id = R.id.preauth_info_icon;
      ImageView preauthInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (preauthInfoIcon == null) {
        break missingId;
      }

      id = R.id.pump_icon;
      ImageView pumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pumpIcon == null) {
        break missingId;
      }

      id = R.id.pump_number;
      MplTextView pumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (pumpNumber == null) {
        break missingId;
      }

      id = R.id.pump_select_confirm_btn;
      MplButton pumpSelectConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectConfirmBtn == null) {
        break missingId;
      }

      id = R.id.reward_title;
      MplTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The root itself is not searched by id. It is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top view is any other type.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_lyt;
      RelativeLayout selectLyt = ViewBindings.findChildViewById(rootView, id);
      if (selectLyt == null) {
        break missingId;
      }

      id = R.id.select_payment_edit;
      MplTextView selectPaymentEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentEdit == null) {
        break missingId;
      }

      id = R.id.selected_pump_lyt;
      ConstraintLayout selectedPumpLyt = ViewBindings.findChildViewById(rootView, id);
      if (selectedPumpLyt == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      MplTextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_selected_pump;
      MplTextView textSelectedPump = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedPump == null) {
        break missingId;
      }

      id = R.id.text_view_bafin_subtitle;
      MplTextView textViewBafinSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBafinSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_bafin_title;
      MplTextView textViewBafinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBafinTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root appears twice in the argument list: once
      // cast inline for getRoot, and once as rootView2 for the public rootView field.
      return new ConfirmPaymentLytBinding((ConstraintLayout) rootView, bafinCustomizationLyt,
          cancelBtn, cardIv, comfirmPaymentSubDescText, confirmPayment, fuelingEdit, fuelingLyt,
          binding_headerLyt, loyLyt, loyalityIv, loyaltyEdit, loyaltyLyt, loyaltyPoints, lytparent,
          maxFuelingLyt, maxFuelingPoints, none, payGiropayBtn, payWithBancontactBtn,
          binding_payWithGooglePayBtn, payWithIdealBtn, payWithPaypalBtn, paymentCheckoutLayout,
          paymentEdit, paymentGiropayBtn, paymentLyt, paymentMethod, paymentMethodLyt,
          paymentPaypalBtn, points, preAuthTitleTv, preauthInfoIcon, pumpIcon, pumpNumber,
          pumpSelectConfirmBtn, rewardTitle, rootView2, scrollView, selectLyt, selectPaymentEdit,
          selectedPumpLyt, textPaymentMethod, textSelectedPump, textViewBafinSubtitle,
          textViewBafinTitle);
    }
    // Example: if bafin_customization_lyt is found but cancel_btn is absent, id still holds
    // R.id.cancel_btn. getResourceName then turns it into its full resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message; ids after it are never
    // checked. A layout with several absent views must therefore be corrected one error at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
