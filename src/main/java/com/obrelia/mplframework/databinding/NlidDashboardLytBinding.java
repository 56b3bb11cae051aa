/*
 * Wraps the layout inflated here, whose root is a ConstraintLayout, in an object with final
 * references to twenty-one required child views and one nested binding for an on-screen messaging
 * child. Both inflate overloads create the view tree without attaching it during inflation, add it
 * to a parent on request, and hand the root to bind. bind is the one place ids are resolved, so
 * inflated trees and trees built elsewhere go through the same checks. It finds each id in a fixed
 * order and builds the nested binding as soon as that child is found. It then passes all results
 * to the private constructor, or stops at the first missing id and throws NullPointerException
 * naming it. Fields are assigned once and never change, so the binding reflects only the tree it
 * was created from.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class NlidDashboardLytBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; the cast in bind means the layout's root element
   * must be a ConstraintLayout or binding fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dashBoardMiddleLayout;

  @NonNull
  public final MplTextView dashboardAlreadyRegistered;

  @NonNull
  public final ImageView dashboardAppLogo;

  @NonNull
  public final MplTextView dashboardGreetingMsg;

  @NonNull
  public final MplTextView dashboardHelpMsgSocial;

  @NonNull
  public final MplTextView dashboardLoggedUser;

  @NonNull
  public final MplButton dashboardLogin;

  @NonNull
  public final MplTextView dashboardLoginWith;

  @NonNull
  public final ImageButton dashboardMore;

  @NonNull
  public final MplTextView dashboardOr;

  @NonNull
  public final ImageButton dashboardRegisterApple;

  @NonNull
  public final MplButton dashboardRegisterBtn;

  @NonNull
  public final ImageButton dashboardRegisterFacbook;

  @NonNull
  public final ImageButton dashboardRegisterGoogle;

  @NonNull
  public final ImageView dashboardStartOptionInnerImg;

  /**
   * Declared as plain View, so callers get only the base View API for this divider and for
   * deviderOrRight, such as visibility and layout changes.
   */
  @NonNull
  public final View deviderOrLeft;

  @NonNull
  public final View deviderOrRight;

  @NonNull
  public final ConstraintLayout devidersLeftWithOrWithRight;

  @NonNull
  public final ConstraintLayout gcoLayout;

  @NonNull
  public final ConstraintLayout lidTopLyt;

  /**
   * A nested binding rather than a view; bind creates it from the view found under
   * on_screen_msg_lyt, and that layout's own children are reached through it instead of through
   * fields here.
   */
  @NonNull
  public final OnscreenMessagingLayoutBinding onScreenMsgLyt;

  @NonNull
  public final LinearLayout socialLoginR1;

  /**
   * Private, with one parameter per field in declaration order; only bind calls it, and only after
   * every lookup has returned a non-null view.
   */
  private NlidDashboardLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashBoardMiddleLayout,
      @NonNull MplTextView dashboardAlreadyRegistered, @NonNull ImageView dashboardAppLogo,
      @NonNull MplTextView dashboardGreetingMsg, @NonNull MplTextView dashboardHelpMsgSocial,
      @NonNull MplTextView dashboardLoggedUser, @NonNull MplButton dashboardLogin,
      @NonNull MplTextView dashboardLoginWith, @NonNull ImageButton dashboardMore,
      @NonNull MplTextView dashboardOr, @NonNull ImageButton dashboardRegisterApple,
      @NonNull MplButton dashboardRegisterBtn, @NonNull ImageButton dashboardRegisterFacbook,
      @NonNull ImageButton dashboardRegisterGoogle, @NonNull ImageView dashboardStartOptionInnerImg,
      @NonNull View deviderOrLeft, @NonNull View deviderOrRight,
      @NonNull ConstraintLayout devidersLeftWithOrWithRight, @NonNull ConstraintLayout gcoLayout,
      @NonNull ConstraintLayout lidTopLyt, @NonNull OnscreenMessagingLayoutBinding onScreenMsgLyt,
      @NonNull LinearLayout socialLoginR1) {
    this.rootView = rootView;
    this.dashBoardMiddleLayout = dashBoardMiddleLayout;
    this.dashboardAlreadyRegistered = dashboardAlreadyRegistered;
    this.dashboardAppLogo = dashboardAppLogo;
    this.dashboardGreetingMsg = dashboardGreetingMsg;
    this.dashboardHelpMsgSocial = dashboardHelpMsgSocial;
    this.dashboardLoggedUser = dashboardLoggedUser;
    this.dashboardLogin = dashboardLogin;
    this.dashboardLoginWith = dashboardLoginWith;
    this.dashboardMore = dashboardMore;
    this.dashboardOr = dashboardOr;
    this.dashboardRegisterApple = dashboardRegisterApple;
    this.dashboardRegisterBtn = dashboardRegisterBtn;
    this.dashboardRegisterFacbook = dashboardRegisterFacbook;
    this.dashboardRegisterGoogle = dashboardRegisterGoogle;
    this.dashboardStartOptionInnerImg = dashboardStartOptionInnerImg;
    this.deviderOrLeft = deviderOrLeft;
    this.deviderOrRight = deviderOrRight;
    this.devidersLeftWithOrWithRight = devidersLeftWithOrWithRight;
    this.gcoLayout = gcoLayout;
    this.lidTopLyt = lidTopLyt;
    this.onScreenMsgLyt = onScreenMsgLyt;
    this.socialLoginR1 = socialLoginR1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View type that ViewBinding declares to ConstraintLayout, so callers can use
    // constraint-specific APIs without casting.
    return rootView;
  }

  @NonNull
  public static NlidDashboardLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no container exists to build layout params from, so the
    // root's layout_ attributes take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NlidDashboardLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with attachment would return the parent
    // instead of the layout's root, which bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.nlid_dashboard_lyt, parent, false);
    // Passing true requires a non-null parent, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps id resolution and the missing-view error in one place for both
    // inflate overloads.
    return bind(root);
  }

  @NonNull
  public static NlidDashboardLytBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Every lookup sits inside this labeled block; the success path returns from within it, so
    // control reaches the error lines below only through a break.
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break, and also
      // satisfies Java's definite-assignment rule for its use after the block.
      id = R.id.dash_board_middle_layout;
      ConstraintLayout dashBoardMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardMiddleLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_already_registered;
      MplTextView dashboardAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.dashboard_app_logo;
      ImageView dashboardAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAppLogo == null) {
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

      // If this lookup fails, id keeps R.id.dashboard_login and the fifteen later ids are never
      // looked up, so only this name appears in the error.
      id = R.id.dashboard_login;
      MplButton dashboardLogin = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLogin == null) {
        break missingId;
      }

      id = R.id.dashboard_login_with;
      MplTextView dashboardLoginWith = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoginWith == null) {
        break missingId;
      }

      id = R.id.dashboard_more;
      ImageButton dashboardMore = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMore == null) {
        break missingId;
      }

      id = R.id.dashboard_or;
      MplTextView dashboardOr = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOr == null) {
        break missingId;
      }

      id = R.id.dashboard_register_apple;
      ImageButton dashboardRegisterApple = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterApple == null) {
        break missingId;
      }

      id = R.id.dashboard_register_btn;
      MplButton dashboardRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_register_facbook;
      ImageButton dashboardRegisterFacbook = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterFacbook == null) {
        break missingId;
      }

      id = R.id.dashboard_register_google;
      ImageButton dashboardRegisterGoogle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegisterGoogle == null) {
        break missingId;
      }

      id = R.id.dashboard_start_option_inner_img;
      ImageView dashboardStartOptionInnerImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStartOptionInnerImg == null) {
        break missingId;
      }

      id = R.id.devider_or_left;
      View deviderOrLeft = ViewBindings.findChildViewById(rootView, id);
      if (deviderOrLeft == null) {
        break missingId;
      }

      id = R.id.devider_or_right;
      View deviderOrRight = ViewBindings.findChildViewById(rootView, id);
      if (deviderOrRight == null) {
        break missingId;
      }

      id = R.id.deviders_left_with_or_with_right;
      ConstraintLayout devidersLeftWithOrWithRight = ViewBindings.findChildViewById(rootView, id);
      if (devidersLeftWithOrWithRight == null) {
        break missingId;
      }

      id = R.id.gco_layout;
      ConstraintLayout gcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gcoLayout == null) {
        break missingId;
      }

      id = R.id.lid_top_lyt;
      ConstraintLayout lidTopLyt = ViewBindings.findChildViewById(rootView, id);
      if (lidTopLyt == null) {
        break missingId;
      }

      id = R.id.on_screen_msg_lyt;
      View onScreenMsgLyt = ViewBindings.findChildViewById(rootView, id);
      if (onScreenMsgLyt == null) {
        break missingId;
      }
      // Bound right away, before social_login_r1 is looked up; if
      // OnscreenMessagingLayoutBinding.bind throws, that exception propagates and the final lookup
      // never runs.
      OnscreenMessagingLayoutBinding binding_onScreenMsgLyt = OnscreenMessagingLayoutBinding.bind(onScreenMsgLyt);

      id = R.id.social_login_r1;
      LinearLayout socialLoginR1 = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginR1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and the
      // arguments must stay in the constructor's parameter order, since several neighbouring
      // parameters share a type and a swap would still compile.
      return new NlidDashboardLytBinding((ConstraintLayout) rootView, dashBoardMiddleLayout,
          dashboardAlreadyRegistered, dashboardAppLogo, dashboardGreetingMsg,
          dashboardHelpMsgSocial, dashboardLoggedUser, dashboardLogin, dashboardLoginWith,
          dashboardMore, dashboardOr, dashboardRegisterApple, dashboardRegisterBtn,
          dashboardRegisterFacbook, dashboardRegisterGoogle, dashboardStartOptionInnerImg,
          deviderOrLeft, deviderOrRight, devidersLeftWithOrWithRight, gcoLayout, lidTopLyt,
          binding_onScreenMsgLyt, socialLoginR1);
    }
    // getResourceName gives the name in package:type/entry form; it throws
    // Resources.NotFoundException for an id with no name, and that exception then replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing dashboard_login view produces a message ending in id/dashboard_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
