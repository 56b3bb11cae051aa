/*
 * Binds the activity_manage_cookie layout, a ConstraintLayout root holding two checkboxes, a
 * confirm button, a back button, three divider views and several text views, to fourteen typed
 * fields. inflate turns the layout resource into a view tree and passes the root to bind. bind
 * resolves each child by id in a fixed sequence and aborts at the first gap. Only a complete set
 * reaches the private constructor, so a finished object always has every field populated. getRoot
 * returns the ConstraintLayout that bind received.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityManageCookieBinding implements ViewBinding {
  /**
   * Stored with the ConstraintLayout type that bind casts to; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the constructor, and none can be null, since bind
   * checks each view before constructing.
   */
  @NonNull
  public final MplButton buttonConfirm;

  @NonNull
  public final CheckBox checkBoxFunctional;

  @NonNull
  public final CheckBox checkboxAnalytics;

  @NonNull
  public final ImageButton imageBackBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final MplTextView textAnalyticsDetails;

  @NonNull
  public final MplTextView textAnalyticsTitle;

  @NonNull
  public final MplTextView textFunctional;

  @NonNull
  public final MplTextView textFunctionalDetails;

  @NonNull
  public final MplTextView textUserConsent;

  @NonNull
  public final MplTextView titleManageYourCookie;

  @NonNull
  public final ConstraintLayout topHeaderLyt;

  /**
   * Private, so bind is the only path to an instance; the constructor copies the already-checked
   * references and does nothing else.
   */
  private ActivityManageCookieBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton buttonConfirm, @NonNull CheckBox checkBoxFunctional,
      @NonNull CheckBox checkboxAnalytics, @NonNull ImageButton imageBackBtn, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull MplTextView textAnalyticsDetails,
      @NonNull MplTextView textAnalyticsTitle, @NonNull MplTextView textFunctional,
      @NonNull MplTextView textFunctionalDetails, @NonNull MplTextView textUserConsent,
      @NonNull MplTextView titleManageYourCookie, @NonNull ConstraintLayout topHeaderLyt) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.checkBoxFunctional = checkBoxFunctional;
    this.checkboxAnalytics = checkboxAnalytics;
    this.imageBackBtn = imageBackBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.textAnalyticsDetails = textAnalyticsDetails;
    this.textAnalyticsTitle = textAnalyticsTitle;
    this.textFunctional = textFunctional;
    this.textFunctionalDetails = textFunctionalDetails;
    this.textUserConsent = textUserConsent;
    this.titleManageYourCookie = titleManageYourCookie;
    this.topHeaderLyt = topHeaderLyt;
  }

  /**
   * Returns the root with its concrete type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the inflated root is left detached.
   */
  @NonNull
  public static ActivityManageCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: passing true for attachToParent requires a non-null parent, because
   * parent.addView is then called.
   */
  @NonNull
  public static ActivityManageCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach, so the inflater returns the layout
    // root and not the parent; parent only lends layout parameters here.
    View root = inflater.inflate(R.layout.activity_manage_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind checks it, so a missing child raises the exception after
    // parent already contains the view.
    return bind(root);
  }

  /**
   * Checks the children in the listed order. If line2 and text_user_consent were both absent, the
   * thrown message would name line2, because the search stops there.
   */
  @NonNull
  public static ActivityManageCookieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_confirm;
      // The generic lookup is assigned to an MplButton, so a view found under this id that is not
      // an MplButton throws ClassCastException here rather than the missing-view error.
      MplButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // This constant is spelled checkBox_functional with an upper-case B, unlike
      // checkbox_analytics below; each constant must match its id in the layout exactly.
      id = R.id.checkBox_functional;
      CheckBox checkBoxFunctional = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFunctional == null) {
        break missingId;
      }

      id = R.id.checkbox_analytics;
      CheckBox checkboxAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnalytics == null) {
        break missingId;
      }

      id = R.id.image_back_btn;
      ImageButton imageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBackBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.text_analytics_details;
      MplTextView textAnalyticsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textAnalyticsDetails == null) {
        break missingId;
      }

      id = R.id.text_analytics_title;
      MplTextView textAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.text_functional;
      MplTextView textFunctional = ViewBindings.findChildViewById(rootView, id);
      if (textFunctional == null) {
        break missingId;
      }

      id = R.id.text_functional_details;
      MplTextView textFunctionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (textFunctionalDetails == null) {
        break missingId;
      }

      id = R.id.text_user_consent;
      MplTextView textUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (textUserConsent == null) {
        break missingId;
      }

      id = R.id.title_manage_your_cookie;
      MplTextView titleManageYourCookie = ViewBindings.findChildViewById(rootView, id);
      if (titleManageYourCookie == null) {
        break missingId;
      }

      // topHeaderLyt is looked up like any other child, so this nested ConstraintLayout must sit
      // under the root and is not the root itself.
      id = R.id.top_header_lyt;
      ConstraintLayout topHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderLyt == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeed, so a root of the wrong
      // type is reported as ClassCastException only when no id is missing.
      return new ActivityManageCookieBinding((ConstraintLayout) rootView, buttonConfirm,
          checkBoxFunctional, checkboxAnalytics, imageBackBtn, line1, line2, line3,
          textAnalyticsDetails, textAnalyticsTitle, textFunctional, textFunctionalDetails,
          textUserConsent, titleManageYourCookie, topHeaderLyt);
    }
    // Only a break reaches this point; id still holds the failed constant, and getResourceName
    // renders it as a readable package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so any caller of bind or inflate can receive it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
