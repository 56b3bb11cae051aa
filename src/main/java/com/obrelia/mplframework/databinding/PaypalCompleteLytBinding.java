/*
 * Wraps the inflated paypal_complete_lyt layout so that callers get typed references to its views
 * instead of looking each one up by ID. Both inflate overloads end in bind. bind finds every
 * required child, wraps the header view in a nested HeaderLytBinding, and passes all the
 * references to the private constructor. If any child is absent, bind throws. The root must be a
 * RelativeLayout, because bind casts it before construction.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class PaypalCompleteLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completedImage;

  @NonNull
  public final MplTextView dashboardGreetingMsg;

  @NonNull
  public final MplTextView dashboardHelpMsgSocial;

  /**
   * Holds the nested binding over the header view rather than the view itself, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final View helpMsgTopGap;

  @NonNull
  public final View imageTopGap;

  @NonNull
  public final MplButton paypalGetStarted;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private PaypalCompleteLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView completedImage, @NonNull MplTextView dashboardGreetingMsg,
      @NonNull MplTextView dashboardHelpMsgSocial, @NonNull HeaderLytBinding headerLyt,
      @NonNull View helpMsgTopGap, @NonNull View imageTopGap,
      @NonNull MplButton paypalGetStarted) {
    this.rootView = rootView;
    this.completedImage = completedImage;
    this.dashboardGreetingMsg = dashboardGreetingMsg;
    this.dashboardHelpMsgSocial = dashboardHelpMsgSocial;
    this.headerLyt = headerLyt;
    this.helpMsgTopGap = helpMsgTopGap;
    this.imageTopGap = imageTopGap;
    this.paypalGetStarted = paypalGetStarted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalCompleteLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalCompleteLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching is done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.paypal_complete_lyt, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalCompleteLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves id naming the first
      // absent view. For example, if completed_image is found but dashboard_greeting_msg is not,
      // id holds R.id.dashboard_greeting_msg when control reaches the throw.
      id = R.id.completed_image;
      ImageView completedImage = ViewBindings.findChildViewById(rootView, id);
      if (completedImage == null) {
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

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The nested bind runs only after the header view is known to exist, so it never receives
      // null from this method.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.help_msg_top_gap;
      View helpMsgTopGap = ViewBindings.findChildViewById(rootView, id);
      if (helpMsgTopGap == null) {
        break missingId;
      }

      id = R.id.image_top_gap;
      View imageTopGap = ViewBindings.findChildViewById(rootView, id);
      if (imageTopGap == null) {
        break missingId;
      }

      id = R.id.paypal_get_started;
      MplButton paypalGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (paypalGetStarted == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new PaypalCompleteLytBinding((RelativeLayout) rootView, completedImage,
          dashboardGreetingMsg, dashboardHelpMsgSocial, binding_headerLyt, helpMsgTopGap,
          imageTopGap, paypalGetStarted);
    }
    // Reached only through a break. getResourceName turns the numeric ID into readable text of the
    // form package:id/name. Only the first missing view is reported, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
