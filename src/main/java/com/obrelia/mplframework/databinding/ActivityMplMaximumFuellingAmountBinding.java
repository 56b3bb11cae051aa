/*
 * Gives direct access to the views of layout activity_mpl_maximum_fuelling_amount. Either inflate
 * method builds that layout and passes its root to bind. bind looks up each required child by id,
 * wraps the header_lyt subtree in a HeaderLytBinding, and hands everything to the private
 * constructor. A constructed instance therefore has no null field. If the layout lacks any
 * required id, bind throws instead of returning a partly filled binding.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.obrelia.mplframework.views.MplVerticalSeekBar;

public final class ActivityMplMaximumFuellingAmountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, and is typed
   * ConstraintLayout because bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addDynamicViews;

  @NonNull
  public final MplButton buttonAction;

  @NonNull
  public final MplTextView cancelBtn;

  @NonNull
  public final MplTextView cbTextView;

  @NonNull
  public final CheckBox checkBoxSaveNextTime;

  /**
   * This is a nested binding rather than a View: bind wraps the header_lyt view with
   * HeaderLytBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView mfaFooterHeader;

  @NonNull
  public final LinearLayout mfaFooterLayout;

  @NonNull
  public final MplTextView mfaFooterSubtitle;

  @NonNull
  public final MplVerticalSeekBar mfaSeekbar;

  @NonNull
  public final LinearLayout mfaSeekbarLayout;

  @NonNull
  public final MplTextView mfaSubtitleText;

  @NonNull
  public final MplTextView mfaTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView preAuthRecyclerView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; its
   * argument order must match the call at the end of bind.
   */
  private ActivityMplMaximumFuellingAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addDynamicViews, @NonNull MplButton buttonAction,
      @NonNull MplTextView cancelBtn, @NonNull MplTextView cbTextView,
      @NonNull CheckBox checkBoxSaveNextTime, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplTextView mfaFooterHeader, @NonNull LinearLayout mfaFooterLayout,
      @NonNull MplTextView mfaFooterSubtitle, @NonNull MplVerticalSeekBar mfaSeekbar,
      @NonNull LinearLayout mfaSeekbarLayout, @NonNull MplTextView mfaSubtitleText,
      @NonNull MplTextView mfaTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView preAuthRecyclerView) {
    this.rootView = rootView;
    this.addDynamicViews = addDynamicViews;
    this.buttonAction = buttonAction;
    this.cancelBtn = cancelBtn;
    this.cbTextView = cbTextView;
    this.checkBoxSaveNextTime = checkBoxSaveNextTime;
    this.headerLyt = headerLyt;
    this.mfaFooterHeader = mfaFooterHeader;
    this.mfaFooterLayout = mfaFooterLayout;
    this.mfaFooterSubtitle = mfaFooterSubtitle;
    this.mfaSeekbar = mfaSeekbar;
    this.mfaSeekbarLayout = mfaSeekbarLayout;
    this.mfaSubtitleText = mfaSubtitleText;
    this.mfaTitle = mfaTitle;
    this.nestedScrollView = nestedScrollView;
    this.preAuthRecyclerView = preAuthRecyclerView;
  }

  /**
   * Returns the exact view bind received; after inflate with attachToParent false, this root is
   * still detached and the caller has to place it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root element's layout attributes into
   * LayoutParams, and the root stays detached.
   */
  @NonNull
  public static ActivityMplMaximumFuellingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplMaximumFuellingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent and parent only supplies LayoutParams; bind would otherwise receive parent and fail
    // its cast.
    View root = inflater.inflate(R.layout.activity_mpl_maximum_fuelling_amount, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id ends the labeled block early and the code after it throws, so a binding with a
   * null field is never returned.
   */
  @NonNull
  public static ActivityMplMaximumFuellingAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break, id names the first view not
    // found; later lookups are skipped, so only one missing id is reported even when several are
    // absent. Each result is cast to its declared type on assignment, so a view of another class
    // throws ClassCastException.
    missingId: {
      id = R.id.add_dynamic_views;
      LinearLayout addDynamicViews = ViewBindings.findChildViewById(rootView, id);
      if (addDynamicViews == null) {
        break missingId;
      }

      id = R.id.button_action;
      MplButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MplTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cb_text_view;
      MplTextView cbTextView = ViewBindings.findChildViewById(rootView, id);
      if (cbTextView == null) {
        break missingId;
      }

      id = R.id.checkBox_save_next_time;
      CheckBox checkBoxSaveNextTime = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSaveNextTime == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs only once header_lyt is known to exist, so HeaderLytBinding.bind always gets a
      // non-null view.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mfa_footer_header;
      MplTextView mfaFooterHeader = ViewBindings.findChildViewById(rootView, id);
      if (mfaFooterHeader == null) {
        break missingId;
      }

      id = R.id.mfa_footer_layout;
      LinearLayout mfaFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaFooterLayout == null) {
        break missingId;
      }

      id = R.id.mfa_footer_subtitle;
      MplTextView mfaFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.mfaSeekbar;
      MplVerticalSeekBar mfaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mfaSeekbar == null) {
        break missingId;
      }

      id = R.id.mfa_seekbar_layout;
      LinearLayout mfaSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.mfa_subtitle_text;
      MplTextView mfaSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (mfaSubtitleText == null) {
        break missingId;
      }

      id = R.id.mfa_title;
      MplTextView mfaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.preAuthRecyclerView;
      RecyclerView preAuthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivityMplMaximumFuellingAmountBinding((ConstraintLayout) rootView,
          addDynamicViews, buttonAction, cancelBtn, cbTextView, checkBoxSaveNextTime,
          binding_headerLyt, mfaFooterHeader, mfaFooterLayout, mfaFooterSubtitle, mfaSeekbar,
          mfaSeekbarLayout, mfaSubtitleText, mfaTitle, nestedScrollView, preAuthRecyclerView);
    }
    // Reached only through a break. Example: if cancel_btn is absent, id still holds
    // R.id.cancel_btn, getResourceName yields a name of the form package:id/cancel_btn, and that
    // name follows the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
