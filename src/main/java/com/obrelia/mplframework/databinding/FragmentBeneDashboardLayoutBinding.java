/*
 * Holds direct references to the views of the fragment_bene_dashboard_layout layout so callers
 * reach them without their own lookups. Either inflate overload builds the view tree from that
 * resource and hands its root to bind. bind finds twenty-two required children by ID in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * ID's resource. The child under reward_header is stored as a HeaderRewardLytBinding built from
 * that view, not as the view itself. All fields are final and set once in the private constructor,
 * which only bind calls.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentBeneDashboardLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind and returned unchanged by getRoot, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRewardsLayout;

  @NonNull
  public final ImageView dashboardAppLosgo;

  @NonNull
  public final MplButton dashboardBtnRewards;

  @NonNull
  public final MplTextView dashboardCongratsMsg;

  @NonNull
  public final MplTextView dashboardGreetingMsg;

  @NonNull
  public final MplTextView dashboardHelpMsgSocial;

  @NonNull
  public final MplTextView dashboardLoggedUser;

  @NonNull
  public final MplButton dashboardLoginBtn;

  @NonNull
  public final MplButton dashboardPaymentBtn;

  @NonNull
  public final MplButton dashboardRegisterBtnSocial;

  @NonNull
  public final MplTextView loyaltyCardName;

  @NonNull
  public final MplTextView loyaltyCardNumber;

  @NonNull
  public final ImageView loyaltyCodeScanner;

  @NonNull
  public final RelativeLayout loyaltyLoggedUser;

  @NonNull
  public final MplTextView loyaltyPointBalanceText;

  @NonNull
  public final MplTextView loyaltyPointBalanceValue;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final FrameLayout offersBannerFragment;

  @NonNull
  public final FrameLayout offersFragment;

  @NonNull
  public final LinearLayout qrLayout;

  /**
   * A binding, not a view: HeaderRewardLytBinding.bind makes it from the view found under
   * reward_header.
   */
  @NonNull
  public final HeaderRewardLytBinding rewardHeader;

  @NonNull
  public final MplTextView text;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentBeneDashboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRewardsLayout, @NonNull ImageView dashboardAppLosgo,
      @NonNull MplButton dashboardBtnRewards, @NonNull MplTextView dashboardCongratsMsg,
      @NonNull MplTextView dashboardGreetingMsg, @NonNull MplTextView dashboardHelpMsgSocial,
      @NonNull MplTextView dashboardLoggedUser, @NonNull MplButton dashboardLoginBtn,
      @NonNull MplButton dashboardPaymentBtn, @NonNull MplButton dashboardRegisterBtnSocial,
      @NonNull MplTextView loyaltyCardName, @NonNull MplTextView loyaltyCardNumber,
      @NonNull ImageView loyaltyCodeScanner, @NonNull RelativeLayout loyaltyLoggedUser,
      @NonNull MplTextView loyaltyPointBalanceText, @NonNull MplTextView loyaltyPointBalanceValue,
      @NonNull ScrollView mScrollView, @NonNull FrameLayout offersBannerFragment,
      @NonNull FrameLayout offersFragment, @NonNull LinearLayout qrLayout,
      @NonNull HeaderRewardLytBinding rewardHeader, @NonNull MplTextView text) {
    this.rootView = rootView;
    this.btnRewardsLayout = btnRewardsLayout;
    this.dashboardAppLosgo = dashboardAppLosgo;
    this.dashboardBtnRewards = dashboardBtnRewards;
    this.dashboardCongratsMsg = dashboardCongratsMsg;
    this.dashboardGreetingMsg = dashboardGreetingMsg;
    this.dashboardHelpMsgSocial = dashboardHelpMsgSocial;
    this.dashboardLoggedUser = dashboardLoggedUser;
    this.dashboardLoginBtn = dashboardLoginBtn;
    this.dashboardPaymentBtn = dashboardPaymentBtn;
    this.dashboardRegisterBtnSocial = dashboardRegisterBtnSocial;
    this.loyaltyCardName = loyaltyCardName;
    this.loyaltyCardNumber = loyaltyCardNumber;
    this.loyaltyCodeScanner = loyaltyCodeScanner;
    this.loyaltyLoggedUser = loyaltyLoggedUser;
    this.loyaltyPointBalanceText = loyaltyPointBalanceText;
    this.loyaltyPointBalanceValue = loyaltyPointBalanceValue;
    this.mScrollView = mScrollView;
    this.offersBannerFragment = offersBannerFragment;
    this.offersFragment = offersFragment;
    this.qrLayout = qrLayout;
    this.rewardHeader = rewardHeader;
    this.text = text;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's top element and never the
   * parent given to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no container to build layout
    // parameters from, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_bene_dashboard_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBeneDashboardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID of the first view
    // not found; once one lookup fails, the later views are never looked up.
    missingId: {
      id = R.id.btn_rewards_layout;
      // findChildViewById returns null when no view below rootView carries this ID, and that null
      // is the only way out of the block other than the final return.
      RelativeLayout btnRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_app_losgo;
      ImageView dashboardAppLosgo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAppLosgo == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_rewards;
      MplButton dashboardBtnRewards = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnRewards == null) {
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

      id = R.id.dashboard_login_btn;
      MplButton dashboardLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoginBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_payment_btn;
      MplButton dashboardPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPaymentBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_register_btn_social;
      MplButton dashboardRegisterBtnSocial = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterBtnSocial == null) {
        break missingId;
      }

      id = R.id.loyalty_card_name;
      MplTextView loyaltyCardName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardName == null) {
        break missingId;
      }

      id = R.id.loyalty_card_number;
      MplTextView loyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardNumber == null) {
        break missingId;
      }

      id = R.id.loyalty_code_scanner;
      ImageView loyaltyCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCodeScanner == null) {
        break missingId;
      }

      id = R.id.loyalty_logged_user;
      RelativeLayout loyaltyLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoggedUser == null) {
        break missingId;
      }

      id = R.id.loyalty_point_balance_text;
      MplTextView loyaltyPointBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointBalanceText == null) {
        break missingId;
      }

      id = R.id.loyalty_point_balance_value;
      MplTextView loyaltyPointBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointBalanceValue == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.offers_banner_fragment;
      FrameLayout offersBannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (offersBannerFragment == null) {
        break missingId;
      }

      id = R.id.offers_fragment;
      FrameLayout offersFragment = ViewBindings.findChildViewById(rootView, id);
      if (offersFragment == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      LinearLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.reward_header;
      // Looked up as a plain View since only its presence is checked here; typed access to the
      // header comes from the binding built below.
      View rewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so HeaderRewardLytBinding.bind never receives null here;
      // an exception thrown inside it leaves this method directly and skips the message below.
      HeaderRewardLytBinding binding_rewardHeader = HeaderRewardLytBinding.bind(rewardHeader);

      id = R.id.text;
      MplTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast comes last, so a root that is
      // not a RelativeLayout fails with ClassCastException even though every child was found.
      return new FragmentBeneDashboardLayoutBinding((RelativeLayout) rootView, btnRewardsLayout,
          dashboardAppLosgo, dashboardBtnRewards, dashboardCongratsMsg, dashboardGreetingMsg,
          dashboardHelpMsgSocial, dashboardLoggedUser, dashboardLoginBtn, dashboardPaymentBtn,
          dashboardRegisterBtnSocial, loyaltyCardName, loyaltyCardNumber, loyaltyCodeScanner,
          loyaltyLoggedUser, loyaltyPointBalanceText, loyaltyPointBalanceValue, mScrollView,
          offersBannerFragment, offersFragment, qrLayout, binding_rewardHeader, text);
    }
    // Example: if dashboard_payment_btn is absent, the first eight lookups pass and the block
    // exits with id equal to R.id.dashboard_payment_btn. getResourceName then yields a string of
    // the form package:id/dashboard_payment_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message ends with that resource name, and
    // no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
