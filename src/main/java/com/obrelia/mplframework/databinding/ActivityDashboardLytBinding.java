/*
 * Binds the dashboard layout resource to typed, final fields so callers reach each child view
 * without their own findViewById calls. Either inflate overload inflates
 * R.layout.activity_dashboard_lyt and hands the root to bind. bind looks up every required id in a
 * fixed order, wraps five included sub-layouts in their own binding classes, and then calls the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming that
 * id instead of returning a partial binding. The only state is the view tree captured at bind
 * time, and getRoot returns the root of that tree.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, through inflate or directly, so every public field is non-null
 * once an instance exists. The fields are final, so a binding stays tied to the view tree it was
 * built from. Inflating again creates a new binding rather than refreshing this one.
 */
public final class ActivityDashboardLytBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. Its static type comes
   * from the cast in bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton addPaymentMethodBtn;

  @NonNull
  public final MplTextView addPaymentMethodText;

  /**
   * Bound from R.id.coupon_cards_recyclerView. The id keeps its mixed-case spelling, so a search
   * for the id in snake case alone will miss it.
   */
  @NonNull
  public final RecyclerView couponCardsRecyclerView;

  /**
   * Bound from R.id.dash_board_layout. The field name follows that id's word split, which is why
   * it differs from the other dashboard-prefixed fields.
   */
  @NonNull
  public final FrameLayout dashBoardLayout;

  @NonNull
  public final ImageView dashboardAppLogo;

  @NonNull
  public final MplTextView dashboardCongratsMsg;

  @NonNull
  public final MplTextView dashboardGreetingMsg;

  @NonNull
  public final MplTextView dashboardHelpMsg;

  @NonNull
  public final MplTextView dashboardHelpMsgSocial;

  @NonNull
  public final MplTextView dashboardLoggedUser;

  @NonNull
  public final ConstraintLayout dashboardLyt;

  @NonNull
  public final MplTextView dashboardNectarBalance;

  @NonNull
  public final LinearLayout dashboardOffersLyt;

  @NonNull
  public final ImageView dashboardPinOrPaymentImg;

  @NonNull
  public final MplTextView dashboardProgressText;

  @NonNull
  public final MplButton dashboardRegisterBtn;

  /**
   * Holds a nested binding, not a View. bind found the include's root by
   * R.id.dashboard_start_option_lyt and passed it to LayoutStartOptionBtnBinding.bind. The same
   * pattern applies to the other four binding-typed fields.
   */
  @NonNull
  public final LayoutStartOptionBtnBinding dashboardStartOptionLyt;

  /**
   * Typed as plain View because bind assigns the lookup result without narrowing it. No
   * widget-specific cast can fail for this id.
   */
  @NonNull
  public final View dashboardVerticalDivider2;

  @NonNull
  public final ConstraintLayout defaultPayment;

  @NonNull
  public final MplTextView earnedLoyaltyPoints;

  @NonNull
  public final RecyclerView ecouponsListView;

  @NonNull
  public final DashboardEmailVerificationLytBinding emailVerificationLyt;

  @NonNull
  public final MplTextView learnMoreNector;

  @NonNull
  public final ConstraintLayout leftTextLyt;

  @NonNull
  public final MplTextView lidProfileVariationText;

  @NonNull
  public final ConstraintLayout lidTopLyt;

  @NonNull
  public final MplTextView loyalityDetailsTxt;

  @NonNull
  public final ImageView loyalitySideIcon;

  /**
   * Bound from R.id.loyaloty_top_icon. The field name follows that id's spelling exactly.
   */
  @NonNull
  public final ImageView loyalotyTopIcon;

  @NonNull
  public final DashboardLoyaltyLytBinding loyaltyLyt;

  @NonNull
  public final ConstraintLayout loyaltyLytNector;

  /**
   * Bound from R.id.mScrollViewDashboard. This id is already camel case, so the field name and the
   * id are the same string.
   */
  @NonNull
  public final ScrollView mScrollViewDashboard;

  @NonNull
  public final ConstraintLayout noPaymentAddedLyt;

  @NonNull
  public final FrameLayout offersBannerFragment;

  @NonNull
  public final WebView offersWebview;

  @NonNull
  public final OnscreenMessagingLayoutBinding onScreenMsgLyt;

  @NonNull
  public final MplTextView payInsideBtn;

  @NonNull
  public final ImageView paymentImageView;

  @NonNull
  public final ImageView paypalPaymentImageView;

  @NonNull
  public final MplTextView paypalSubtitle;

  @NonNull
  public final MplTextView paypalTitle;

  @NonNull
  public final MplButton profileCompleteBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MplTextView promoMessage;

  @NonNull
  public final MplTextView promoTitle;

  @NonNull
  public final MplButton setDefaultPayment;

  @NonNull
  public final ConstraintLayout staticPromoLyt;

  @NonNull
  public final WowStarbustLytBinding wowStarburstLyt;

  /**
   * Private so that only bind can construct an instance, after it has checked every view. The
   * parameter order is positional and must match the argument list in bind's return statement.
   * Adding a view means editing the field list, this signature, the assignments and that call
   * together.
   */
  private ActivityDashboardLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton addPaymentMethodBtn, @NonNull MplTextView addPaymentMethodText,
      @NonNull RecyclerView couponCardsRecyclerView, @NonNull FrameLayout dashBoardLayout,
      @NonNull ImageView dashboardAppLogo, @NonNull MplTextView dashboardCongratsMsg,
      @NonNull MplTextView dashboardGreetingMsg, @NonNull MplTextView dashboardHelpMsg,
      @NonNull MplTextView dashboardHelpMsgSocial, @NonNull MplTextView dashboardLoggedUser,
      @NonNull ConstraintLayout dashboardLyt, @NonNull MplTextView dashboardNectarBalance,
      @NonNull LinearLayout dashboardOffersLyt, @NonNull ImageView dashboardPinOrPaymentImg,
      @NonNull MplTextView dashboardProgressText, @NonNull MplButton dashboardRegisterBtn,
      @NonNull LayoutStartOptionBtnBinding dashboardStartOptionLyt,
      @NonNull View dashboardVerticalDivider2, @NonNull ConstraintLayout defaultPayment,
      @NonNull MplTextView earnedLoyaltyPoints, @NonNull RecyclerView ecouponsListView,
      @NonNull DashboardEmailVerificationLytBinding emailVerificationLyt,
      @NonNull MplTextView learnMoreNector, @NonNull ConstraintLayout leftTextLyt,
      @NonNull MplTextView lidProfileVariationText, @NonNull ConstraintLayout lidTopLyt,
      @NonNull MplTextView loyalityDetailsTxt, @NonNull ImageView loyalitySideIcon,
      @NonNull ImageView loyalotyTopIcon, @NonNull DashboardLoyaltyLytBinding loyaltyLyt,
      @NonNull ConstraintLayout loyaltyLytNector, @NonNull ScrollView mScrollViewDashboard,
      @NonNull ConstraintLayout noPaymentAddedLyt, @NonNull FrameLayout offersBannerFragment,
      @NonNull WebView offersWebview, @NonNull OnscreenMessagingLayoutBinding onScreenMsgLyt,
      @NonNull MplTextView payInsideBtn, @NonNull ImageView paymentImageView,
      @NonNull ImageView paypalPaymentImageView, @NonNull MplTextView paypalSubtitle,
      @NonNull MplTextView paypalTitle, @NonNull MplButton profileCompleteBtn,
      @NonNull ProgressBar progressBar, @NonNull MplTextView promoMessage,
      @NonNull MplTextView promoTitle, @NonNull MplButton setDefaultPayment,
      @NonNull ConstraintLayout staticPromoLyt, @NonNull WowStarbustLytBinding wowStarburstLyt) {
    // Each assignment stores the reference bind found without copying or wrapping it. Changes made
    // through a field go straight to the live view in the tree.
    this.rootView = rootView;
    this.addPaymentMethodBtn = addPaymentMethodBtn;
    this.addPaymentMethodText = addPaymentMethodText;
    this.couponCardsRecyclerView = couponCardsRecyclerView;
    this.dashBoardLayout = dashBoardLayout;
    this.dashboardAppLogo = dashboardAppLogo;
    this.dashboardCongratsMsg = dashboardCongratsMsg;
    this.dashboardGreetingMsg = dashboardGreetingMsg;
    this.dashboardHelpMsg = dashboardHelpMsg;
    this.dashboardHelpMsgSocial = dashboardHelpMsgSocial;
    this.dashboardLoggedUser = dashboardLoggedUser;
    this.dashboardLyt = dashboardLyt;
    this.dashboardNectarBalance = dashboardNectarBalance;
    this.dashboardOffersLyt = dashboardOffersLyt;
    this.dashboardPinOrPaymentImg = dashboardPinOrPaymentImg;
    this.dashboardProgressText = dashboardProgressText;
    this.dashboardRegisterBtn = dashboardRegisterBtn;
    this.dashboardStartOptionLyt = dashboardStartOptionLyt;
    this.dashboardVerticalDivider2 = dashboardVerticalDivider2;
    this.defaultPayment = defaultPayment;
    this.earnedLoyaltyPoints = earnedLoyaltyPoints;
    this.ecouponsListView = ecouponsListView;
    this.emailVerificationLyt = emailVerificationLyt;
    this.learnMoreNector = learnMoreNector;
    this.leftTextLyt = leftTextLyt;
    this.lidProfileVariationText = lidProfileVariationText;
    this.lidTopLyt = lidTopLyt;
    this.loyalityDetailsTxt = loyalityDetailsTxt;
    this.loyalitySideIcon = loyalitySideIcon;
    this.loyalotyTopIcon = loyalotyTopIcon;
    this.loyaltyLyt = loyaltyLyt;
    this.loyaltyLytNector = loyaltyLytNector;
    this.mScrollViewDashboard = mScrollViewDashboard;
    this.noPaymentAddedLyt = noPaymentAddedLyt;
    this.offersBannerFragment = offersBannerFragment;
    this.offersWebview = offersWebview;
    this.onScreenMsgLyt = onScreenMsgLyt;
    this.payInsideBtn = payInsideBtn;
    this.paymentImageView = paymentImageView;
    this.paypalPaymentImageView = paypalPaymentImageView;
    this.paypalSubtitle = paypalSubtitle;
    this.paypalTitle = paypalTitle;
    this.profileCompleteBtn = profileCompleteBtn;
    this.progressBar = progressBar;
    this.promoMessage = promoMessage;
    this.promoTitle = promoTitle;
    this.setDefaultPayment = setDefaultPayment;
    this.staticPromoLyt = staticPromoLyt;
    this.wowStarburstLyt = wowStarburstLyt;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type. Callers can use the
   * result directly, for example as an activity's content view, without casting it again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes have no effect until the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityDashboardLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the layout's own root, and bind would
    // then search the wrong view. The parent is still passed so the root gets LayoutParams built
    // from it.
    View root = inflater.inflate(R.layout.activity_dashboard_lyt, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // fails here with a NullPointerException, so a parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a freshly inflated tree goes through the same required-id checks as a
    // tree bound directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. A root of any other type
   * passes every lookup but throws ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static ActivityDashboardLytBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. The
    // throw at the end reads it from there.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and lands on the throw.
    // Example: if R.id.dashboard_logged_user were absent, the first nine lookups would succeed and
    // the tenth would break. id would still equal dashboard_logged_user, and the message would
    // name it. Only the first missing id in this order is reported.
    missingId: {
      id = R.id.add_payment_method_btn;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns a generic View type. The cast to MplButton is made at this assignment, so a
      // view with this id but a different class throws ClassCastException here rather than
      // returning null.
      MplButton addPaymentMethodBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.add_payment_method_text;
      MplTextView addPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.coupon_cards_recyclerView;
      RecyclerView couponCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dash_board_layout;
      FrameLayout dashBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_app_logo;
      ImageView dashboardAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAppLogo == null) {
        break missingId;
      }

      id = R.id.dashboard_congrats_msg;
      MplTextView dashboardCongratsMsg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCongratsMsg == null) {
        break missingId;
      }

      id = R.id.dashboard_greeting_msg;
      MplTextView dashboardGreetingMsg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGreetingMsg == null) {
        break missingId;
      }

      id = R.id.dashboard_help_msg;
      MplTextView dashboardHelpMsg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHelpMsg == null) {
        break missingId;
      }

      id = R.id.dashboard_help_msg_social;
      MplTextView dashboardHelpMsgSocial = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHelpMsgSocial == null) {
        break missingId;
      }

      id = R.id.dashboard_logged_user;
      MplTextView dashboardLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoggedUser == null) {
        break missingId;
      }

      id = R.id.dashboard_lyt;
      ConstraintLayout dashboardLyt = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLyt == null) {
        break missingId;
      }

      id = R.id.dashboard_nectar_balance;
      MplTextView dashboardNectarBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNectarBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_offers_lyt;
      LinearLayout dashboardOffersLyt = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOffersLyt == null) {
        break missingId;
      }

      id = R.id.dashboard_pin_or_payment_img;
      ImageView dashboardPinOrPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPinOrPaymentImg == null) {
        break missingId;
      }

      id = R.id.dashboard_progress_text;
      MplTextView dashboardProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProgressText == null) {
        break missingId;
      }

      id = R.id.dashboard_register_btn;
      MplButton dashboardRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_start_option_lyt;
      // An include's root is looked up as a plain View because its class is defined by the
      // included layout, not by this one.
      View dashboardStartOptionLyt = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStartOptionLyt == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception it raises propagates before the ids after this point are checked.
      LayoutStartOptionBtnBinding binding_dashboardStartOptionLyt = LayoutStartOptionBtnBinding.bind(dashboardStartOptionLyt);

      id = R.id.dashboard_vertical_divider2;
      // Assigned as plain View, matching the field type, so only presence is checked for this id
      // and not its class.
      View dashboardVerticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVerticalDivider2 == null) {
        break missingId;
      }

      id = R.id.default_payment;
      ConstraintLayout defaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (defaultPayment == null) {
        break missingId;
      }

      id = R.id.earned_loyalty_points;
      MplTextView earnedLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnedLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.ecoupons_list_view;
      RecyclerView ecouponsListView = ViewBindings.findChildViewById(rootView, id);
      if (ecouponsListView == null) {
        break missingId;
      }

      id = R.id.email_verification_lyt;
      View emailVerificationLyt = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLyt == null) {
        break missingId;
      }
      // Wraps the email verification include the same way as the start-option include. Its result,
      // not the raw View, is what the constructor receives.
      DashboardEmailVerificationLytBinding binding_emailVerificationLyt = DashboardEmailVerificationLytBinding.bind(emailVerificationLyt);

      id = R.id.learn_more_nector;
      MplTextView learnMoreNector = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreNector == null) {
        break missingId;
      }

      id = R.id.left_text_lyt;
      ConstraintLayout leftTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (leftTextLyt == null) {
        break missingId;
      }

      id = R.id.lid_profile_variation_text;
      MplTextView lidProfileVariationText = ViewBindings.findChildViewById(rootView, id);
      if (lidProfileVariationText == null) {
        break missingId;
      }

      id = R.id.lid_top_lyt;
      ConstraintLayout lidTopLyt = ViewBindings.findChildViewById(rootView, id);
      if (lidTopLyt == null) {
        break missingId;
      }

      id = R.id.loyality_details_txt;
      MplTextView loyalityDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (loyalityDetailsTxt == null) {
        break missingId;
      }

      id = R.id.loyality_side_icon;
      ImageView loyalitySideIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyalitySideIcon == null) {
        break missingId;
      }

      id = R.id.loyaloty_top_icon;
      ImageView loyalotyTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyalotyTopIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_lyt;
      View loyaltyLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLyt == null) {
        break missingId;
      }
      // The loyalty include gets its own binding. Its raw View is bound by R.id.loyalty_lyt, a
      // different id from R.id.loyalty_lyt_nector, which is looked up next as a separate
      // ConstraintLayout.
      DashboardLoyaltyLytBinding binding_loyaltyLyt = DashboardLoyaltyLytBinding.bind(loyaltyLyt);

      id = R.id.loyalty_lyt_nector;
      ConstraintLayout loyaltyLytNector = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLytNector == null) {
        break missingId;
      }

      id = R.id.mScrollViewDashboard;
      ScrollView mScrollViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (mScrollViewDashboard == null) {
        break missingId;
      }

      id = R.id.no_payment_added_lyt;
      ConstraintLayout noPaymentAddedLyt = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentAddedLyt == null) {
        break missingId;
      }

      id = R.id.offers_banner_fragment;
      FrameLayout offersBannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (offersBannerFragment == null) {
        break missingId;
      }

      id = R.id.offers_webview;
      // Bound as WebView, so the element carrying R.id.offers_webview must be a WebView or a
      // subclass of it, or the implicit cast throws.
      WebView offersWebview = ViewBindings.findChildViewById(rootView, id);
      if (offersWebview == null) {
        break missingId;
      }

      id = R.id.on_screen_msg_lyt;
      View onScreenMsgLyt = ViewBindings.findChildViewById(rootView, id);
      if (onScreenMsgLyt == null) {
        break missingId;
      }
      // Wraps the on-screen messaging include. As with the other includes, a failure inside its
      // bind escapes this method directly and never reaches the missingId throw below.
      OnscreenMessagingLayoutBinding binding_onScreenMsgLyt = OnscreenMessagingLayoutBinding.bind(onScreenMsgLyt);

      id = R.id.pay_inside_btn;
      MplTextView payInsideBtn = ViewBindings.findChildViewById(rootView, id);
      if (payInsideBtn == null) {
        break missingId;
      }

      id = R.id.payment_image_view;
      ImageView paymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageView == null) {
        break missingId;
      }

      id = R.id.paypal_payment_image_view;
      ImageView paypalPaymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (paypalPaymentImageView == null) {
        break missingId;
      }

      id = R.id.paypal_subtitle;
      MplTextView paypalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paypalSubtitle == null) {
        break missingId;
      }

      id = R.id.paypal_title;
      MplTextView paypalTitle = ViewBindings.findChildViewById(rootView, id);
      if (paypalTitle == null) {
        break missingId;
      }

      id = R.id.profile_complete_btn;
      MplButton profileCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_message;
      MplTextView promoMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoMessage == null) {
        break missingId;
      }

      id = R.id.promo_title;
      MplTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.set_default_payment;
      MplButton setDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultPayment == null) {
        break missingId;
      }

      id = R.id.static_promo_lyt;
      ConstraintLayout staticPromoLyt = ViewBindings.findChildViewById(rootView, id);
      if (staticPromoLyt == null) {
        break missingId;
      }

      id = R.id.wow_starburst_lyt;
      View wowStarburstLyt = ViewBindings.findChildViewById(rootView, id);
      if (wowStarburstLyt == null) {
        break missingId;
      }
      // Binds the last include after every plain-view lookup has succeeded, so at this point only
      // the nested bind itself can still fail.
      WowStarbustLytBinding binding_wowStarburstLyt = WowStarbustLytBinding.bind(wowStarburstLyt);

      // Reached only when every lookup above returned non-null. The rootView cast is the last
      // check. The five nested bindings are passed in place of their raw Views, in the same
      // positions the constructor declares.
      return new ActivityDashboardLytBinding((ConstraintLayout) rootView, addPaymentMethodBtn,
          addPaymentMethodText, couponCardsRecyclerView, dashBoardLayout, dashboardAppLogo,
          dashboardCongratsMsg, dashboardGreetingMsg, dashboardHelpMsg, dashboardHelpMsgSocial,
          dashboardLoggedUser, dashboardLyt, dashboardNectarBalance, dashboardOffersLyt,
          dashboardPinOrPaymentImg, dashboardProgressText, dashboardRegisterBtn,
          binding_dashboardStartOptionLyt, dashboardVerticalDivider2, defaultPayment,
          earnedLoyaltyPoints, ecouponsListView, binding_emailVerificationLyt, learnMoreNector,
          leftTextLyt, lidProfileVariationText, lidTopLyt, loyalityDetailsTxt, loyalitySideIcon,
          loyalotyTopIcon, binding_loyaltyLyt, loyaltyLytNector, mScrollViewDashboard,
          noPaymentAddedLyt, offersBannerFragment, offersWebview, binding_onScreenMsgLyt,
          payInsideBtn, paymentImageView, paypalPaymentImageView, paypalSubtitle, paypalTitle,
          profileCompleteBtn, progressBar, promoMessage, promoTitle, setDefaultPayment,
          staticPromoLyt, binding_wowStarburstLyt);
    }
    // Reached only by a break, so id is the first id that was not found. getResourceName turns
    // that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers see which view is
    // missing from the inflated layout, rather than a later null dereference somewhere in UI code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
