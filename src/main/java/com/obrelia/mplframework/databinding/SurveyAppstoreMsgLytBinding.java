/*
 * Binds the survey_appstore_msg_lyt layout, rooted at a RelativeLayout, to five typed child
 * references: the actionButton LinearLayout, the survey message text, the btnNotNow and btnYes
 * buttons, and the startRating RelativeLayout. Inflation follows the same inflate-then-bind path
 * as the other bindings. bind either returns a fully populated holder or throws with the first
 * missing id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class SurveyAppstoreMsgLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final MplTextView appStoreSurveyMsg;

  @NonNull
  public final MplButton btnNotNow;

  @NonNull
  public final MplButton btnYes;

  @NonNull
  public final RelativeLayout startRating;

  /**
   * Private; only bind calls it, after confirming that all five children exist.
   */
  private SurveyAppstoreMsgLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionButton, @NonNull MplTextView appStoreSurveyMsg,
      @NonNull MplButton btnNotNow, @NonNull MplButton btnYes,
      @NonNull RelativeLayout startRating) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appStoreSurveyMsg = appStoreSurveyMsg;
    this.btnNotNow = btnNotNow;
    this.btnYes = btnYes;
    this.startRating = startRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyAppstoreMsgLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyAppstoreMsgLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView below, so the
    // returned view is this layout's RelativeLayout, which bind then casts.
    View root = inflater.inflate(R.layout.survey_appstore_msg_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyAppstoreMsgLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both actionButton and btnYes are absent the message names
      // actionButton.
      id = R.id.actionButton;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.app_store_survey_msg;
      MplTextView appStoreSurveyMsg = ViewBindings.findChildViewById(rootView, id);
      if (appStoreSurveyMsg == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      MplButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MplButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // startRating must be a RelativeLayout here. In the whole-rating layout the same id binds a
      // LinearLayout, so each class fixes its own type, and a view of the wrong type fails with
      // ClassCastException at this assignment.
      id = R.id.startRating;
      RelativeLayout startRating = ViewBindings.findChildViewById(rootView, id);
      if (startRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new SurveyAppstoreMsgLytBinding((RelativeLayout) rootView, actionButton,
          appStoreSurveyMsg, btnNotNow, btnYes, startRating);
    }
    // Converts the failing id to its resource name for the message, for example one ending in
    // id/btnNotNow when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
