/*
 * Gives typed access to the activity_pump_selection_lyt layout, a RelativeLayout root whose
 * required descendants are exposed as twenty-seven final fields. Three of those fields hold
 * bindings of included layouts (header_lyt, pay_with_google_pay_btn and tips_custom_lyt), each
 * built by handing the found view to that binding's own bind. The inflate overloads inflate the
 * layout and then call bind. bind checks the ids in a fixed order, builds each nested binding as
 * soon as its view is found, and calls the private constructor only when every lookup has
 * succeeded. Nothing changes after construction.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityPumpSelectionLytBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout only after every
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final MplTextView cancelBtn;

  @NonNull
  public final MplButton continueBtn;

  /**
   * Holds a binding rather than a View. The included header layout's own views are reached through
   * this object.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final LinearLayout payInsideLyt;

  @NonNull
  public final MplTextView payInsideTitle;

  /**
   * Holds the binding built from the view under pay_with_google_pay_btn, not that view itself, so
   * code that needs the view must go through this binding.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding payWithGooglePayBtn;

  @NonNull
  public final FrameLayout payWithPaypalBtn;

  @NonNull
  public final RelativeLayout paymentCheckoutLayout;

  @NonNull
  public final ImageView paymentPaypalBtn;

  @NonNull
  public final LinearLayout preAuthLayout;

  /**
   * A RelativeLayout found beneath the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout pumpGalleryActivity;

  @NonNull
  public final View pumpGalleryBottomDivider;

  @NonNull
  public final View pumpGalleryTopDivider;

  @NonNull
  public final MplButton pumpSelectConfirmBtn;

  @NonNull
  public final Gallery pumpSelectGallery;

  @NonNull
  public final MplTextView pumpSelectText;

  @NonNull
  public final MplTextView pumpSelectVehicleText1;

  @NonNull
  public final View pumpSelectionDivider1;

  @NonNull
  public final View pumpSelectionDivider2;

  @NonNull
  public final MplTextView pumpSelectionMessage;

  @NonNull
  public final MplTextView singlePumpNumberTv;

  @NonNull
  public final MplTextView singlePumpTv;

  @NonNull
  public final TextView textPumpNumber;

  @NonNull
  public final TextView textScrollPumpNumber;

  /**
   * Like headerLyt, this is a nested binding built from the view found under tips_custom_lyt.
   */
  @NonNull
  public final TipsCustomLytBinding tipsCustomLyt;

  @NonNull
  public final LinearLayout titleLyt;

  /**
   * Called only from bind once all lookups and nested binds have completed, so every argument is
   * non-null and is stored without checks.
   */
  private ActivityPumpSelectionLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull MplTextView cancelBtn,
      @NonNull MplButton continueBtn, @NonNull TutorialHeaderLytBinding headerLyt,
      @NonNull LinearLayout payInsideLyt, @NonNull MplTextView payInsideTitle,
      @NonNull BuyWithGooglepayButtonBinding payWithGooglePayBtn,
      @NonNull FrameLayout payWithPaypalBtn, @NonNull RelativeLayout paymentCheckoutLayout,
      @NonNull ImageView paymentPaypalBtn, @NonNull LinearLayout preAuthLayout,
      @NonNull RelativeLayout pumpGalleryActivity, @NonNull View pumpGalleryBottomDivider,
      @NonNull View pumpGalleryTopDivider, @NonNull MplButton pumpSelectConfirmBtn,
      @NonNull Gallery pumpSelectGallery, @NonNull MplTextView pumpSelectText,
      @NonNull MplTextView pumpSelectVehicleText1, @NonNull View pumpSelectionDivider1,
      @NonNull View pumpSelectionDivider2, @NonNull MplTextView pumpSelectionMessage,
      @NonNull MplTextView singlePumpNumberTv, @NonNull MplTextView singlePumpTv,
      @NonNull TextView textPumpNumber, @NonNull TextView textScrollPumpNumber,
      @NonNull TipsCustomLytBinding tipsCustomLyt, @NonNull LinearLayout titleLyt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.headerLyt = headerLyt;
    this.payInsideLyt = payInsideLyt;
    this.payInsideTitle = payInsideTitle;
    this.payWithGooglePayBtn = payWithGooglePayBtn;
    this.payWithPaypalBtn = payWithPaypalBtn;
    this.paymentCheckoutLayout = paymentCheckoutLayout;
    this.paymentPaypalBtn = paymentPaypalBtn;
    this.preAuthLayout = preAuthLayout;
    this.pumpGalleryActivity = pumpGalleryActivity;
    this.pumpGalleryBottomDivider = pumpGalleryBottomDivider;
    this.pumpGalleryTopDivider = pumpGalleryTopDivider;
    this.pumpSelectConfirmBtn = pumpSelectConfirmBtn;
    this.pumpSelectGallery = pumpSelectGallery;
    this.pumpSelectText = pumpSelectText;
    this.pumpSelectVehicleText1 = pumpSelectVehicleText1;
    this.pumpSelectionDivider1 = pumpSelectionDivider1;
    this.pumpSelectionDivider2 = pumpSelectionDivider2;
    this.pumpSelectionMessage = pumpSelectionMessage;
    this.singlePumpNumberTv = singlePumpNumberTv;
    this.singlePumpTv = singlePumpTv;
    this.textPumpNumber = textPumpNumber;
    this.textScrollPumpNumber = textScrollPumpNumber;
    this.tipsCustomLyt = tipsCustomLyt;
    this.titleLyt = titleLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was given to bind, which is the inflated view when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityPumpSelectionLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams, and the
    // caller is responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPumpSelectionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build the root's LayoutParams. Attaching is
    // left to the step below so the view is added once.
    View root = inflater.inflate(R.layout.activity_pump_selection_lyt, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPumpSelectionLytBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Lookups run in field order. For example, if both cancel_btn and title_lyt are absent, the
    // block exits at cancel_btn and only that id is reported.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MplTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Kept as a plain View, because the nested binding's bind takes a View and performs its own
      // lookups.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The nested binding is built before the next id is checked. Any exception it throws leaves
      // this method directly, not through the missingId exit below, so its message comes from the
      // nested binding.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.pay_inside_lyt;
      LinearLayout payInsideLyt = ViewBindings.findChildViewById(rootView, id);
      if (payInsideLyt == null) {
        break missingId;
      }

      id = R.id.pay_inside_title;
      MplTextView payInsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (payInsideTitle == null) {
        break missingId;
      }

      id = R.id.pay_with_google_pay_btn;
      // Typed as View so it can be handed to the nested binding's bind just below.
      View payWithGooglePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithGooglePayBtn == null) {
        break missingId;
      }
      // Built at this point in the order, so a failure inside it surfaces before any later id,
      // such as pay_with_paypal_btn, is looked up.
      BuyWithGooglepayButtonBinding binding_payWithGooglePayBtn = BuyWithGooglepayButtonBinding.bind(payWithGooglePayBtn);

      id = R.id.pay_with_paypal_btn;
      // Assigning to a FrameLayout local casts the found view, so a view of another class under
      // this id fails with a ClassCastException.
      FrameLayout payWithPaypalBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithPaypalBtn == null) {
        break missingId;
      }

      id = R.id.payment_checkout_layout;
      RelativeLayout paymentCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.payment_paypal_btn;
      ImageView paymentPaypalBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaypalBtn == null) {
        break missingId;
      }

      id = R.id.pre_auth_layout;
      LinearLayout preAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (preAuthLayout == null) {
        break missingId;
      }

      id = R.id.pump_gallery_activity;
      RelativeLayout pumpGalleryActivity = ViewBindings.findChildViewById(rootView, id);
      if (pumpGalleryActivity == null) {
        break missingId;
      }

      id = R.id.pump_gallery_bottom_divider;
      View pumpGalleryBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (pumpGalleryBottomDivider == null) {
        break missingId;
      }

      id = R.id.pump_gallery_top_divider;
      View pumpGalleryTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (pumpGalleryTopDivider == null) {
        break missingId;
      }

      id = R.id.pump_select_confirm_btn;
      MplButton pumpSelectConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectConfirmBtn == null) {
        break missingId;
      }

      id = R.id.pump_select_gallery;
      // The view under pump_select_gallery must be an android.widget.Gallery, or this assignment
      // fails at its cast.
      Gallery pumpSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectGallery == null) {
        break missingId;
      }

      id = R.id.pump_select_text;
      MplTextView pumpSelectText = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectText == null) {
        break missingId;
      }

      id = R.id.pump_select_vehicle_text_1;
      MplTextView pumpSelectVehicleText1 = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectVehicleText1 == null) {
        break missingId;
      }

      id = R.id.pump_selection_divider_1;
      View pumpSelectionDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectionDivider1 == null) {
        break missingId;
      }

      id = R.id.pump_selection_divider_2;
      View pumpSelectionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectionDivider2 == null) {
        break missingId;
      }

      id = R.id.pump_selection_message;
      MplTextView pumpSelectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectionMessage == null) {
        break missingId;
      }

      id = R.id.singlePumpNumber_tv;
      MplTextView singlePumpNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (singlePumpNumberTv == null) {
        break missingId;
      }

      id = R.id.singlePump_tv;
      MplTextView singlePumpTv = ViewBindings.findChildViewById(rootView, id);
      if (singlePumpTv == null) {
        break missingId;
      }

      id = R.id.text_pump_number;
      // Declared as TextView, so any TextView under text_pump_number passes the cast.
      TextView textPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPumpNumber == null) {
        break missingId;
      }

      id = R.id.text_scroll_pump_number;
      TextView textScrollPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (textScrollPumpNumber == null) {
        break missingId;
      }

      id = R.id.tips_custom_lyt;
      // Also kept as a plain View for the nested bind that follows.
      View tipsCustomLyt = ViewBindings.findChildViewById(rootView, id);
      if (tipsCustomLyt == null) {
        break missingId;
      }
      // Built like the other two nested bindings, and any exception it throws also bypasses the
      // missingId exit.
      TipsCustomLytBinding binding_tipsCustomLyt = TipsCustomLytBinding.bind(tipsCustomLyt);

      id = R.id.title_lyt;
      LinearLayout titleLyt = ViewBindings.findChildViewById(rootView, id);
      if (titleLyt == null) {
        break missingId;
      }

      // Nested bindings are passed in place of the raw included views, and the root cast fails
      // with a ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityPumpSelectionLytBinding((RelativeLayout) rootView, bottomLayout, cancelBtn,
          continueBtn, binding_headerLyt, payInsideLyt, payInsideTitle, binding_payWithGooglePayBtn,
          payWithPaypalBtn, paymentCheckoutLayout, paymentPaypalBtn, preAuthLayout,
          pumpGalleryActivity, pumpGalleryBottomDivider, pumpGalleryTopDivider,
          pumpSelectConfirmBtn, pumpSelectGallery, pumpSelectText, pumpSelectVehicleText1,
          pumpSelectionDivider1, pumpSelectionDivider2, pumpSelectionMessage, singlePumpNumberTv,
          singlePumpTv, textPumpNumber, textScrollPumpNumber, binding_tipsCustomLyt, titleLyt);
    }
    // Reads the name of the id that failed, for example the full name of bottom_layout when that
    // is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException naming that id, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
