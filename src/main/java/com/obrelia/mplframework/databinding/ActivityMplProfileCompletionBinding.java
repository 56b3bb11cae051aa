/*
 * Binds the views of the activity_mpl_profile_completion layout, rooted at a RelativeLayout, to
 * typed final fields. The inflate overloads build the tree and pass its root to bind. bind checks
 * seven ids in a fixed order, wraps the header view in a HeaderLytBinding, and calls the private
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplProfileCompletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so if complete_profile_button belongs to a view of another class,
   * binding fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout completeProfileButton;

  @NonNull
  public final MplTextView completeProfileTxt;

  @NonNull
  public final ProgressBar dashboardButtonProgress;

  @NonNull
  public final FrameLayout flCompleteProfileBtnLyt;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RecyclerView rvCompleteProfile;

  private ActivityMplProfileCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout completeProfileButton, @NonNull MplTextView completeProfileTxt,
      @NonNull ProgressBar dashboardButtonProgress, @NonNull FrameLayout flCompleteProfileBtnLyt,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull RecyclerView rvCompleteProfile) {
    this.rootView = rootView;
    this.completeProfileButton = completeProfileButton;
    this.completeProfileTxt = completeProfileTxt;
    this.dashboardButtonProgress = dashboardButtonProgress;
    this.flCompleteProfileBtnLyt = flCompleteProfileBtnLyt;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.rvCompleteProfile = rvCompleteProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout params, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, not parent; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_mpl_profile_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplProfileCompletionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // The first null lookup exits the block, so order matters: with header_lyt and
    // rvCompleteProfile both missing, the message names header_lyt.
    missingId: {
      id = R.id.complete_profile_button;
      RelativeLayout completeProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileButton == null) {
        break missingId;
      }

      id = R.id.complete_profile_txt;
      MplTextView completeProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTxt == null) {
        break missingId;
      }

      id = R.id.dashboard_button_progress;
      ProgressBar dashboardButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonProgress == null) {
        break missingId;
      }

      id = R.id.fl_complete_profile_btn_lyt;
      FrameLayout flCompleteProfileBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (flCompleteProfileBtnLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs only once the header view is known to be non-null; an exception from it propagates
      // unchanged out of bind.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.rvCompleteProfile;
      RecyclerView rvCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleteProfile == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityMplProfileCompletionBinding((RelativeLayout) rootView,
          completeProfileButton, completeProfileTxt, dashboardButtonProgress, flCompleteProfileBtnLyt,
          binding_headerLyt, mScrollView, rvCompleteProfile);
    }
    // id holds the failed lookup's resource id at this point, converted to its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
