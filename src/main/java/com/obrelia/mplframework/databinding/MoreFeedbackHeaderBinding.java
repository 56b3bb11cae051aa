/*
 * Binds a feedback section header: a LinearLayout root holding a divider and a feedback type
 * label. bind finds the divider, reuses the root as feedbackHeader, then finds the label. It
 * throws a NullPointerException naming the first missing ID. The divider and label IDs are the
 * same ones MoreFeedbackDetailRowBinding looks up.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class MoreFeedbackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View feedbackDivider;

  /**
   * Same LinearLayout as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout feedbackHeader;

  @NonNull
  public final MplTextView feedbackType;

  private MoreFeedbackHeaderBinding(@NonNull LinearLayout rootView, @NonNull View feedbackDivider,
      @NonNull LinearLayout feedbackHeader, @NonNull MplTextView feedbackType) {
    this.rootView = rootView;
    this.feedbackDivider = feedbackDivider;
    this.feedbackHeader = feedbackHeader;
    this.feedbackType = feedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.more_feedback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFeedbackHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_divider;
      View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDivider == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root fails with ClassCastException once the
      // divider is found, before the label is looked up.
      LinearLayout feedbackHeader = (LinearLayout) rootView;

      id = R.id.feedback_type;
      MplTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      return new MoreFeedbackHeaderBinding((LinearLayout) rootView, feedbackDivider, feedbackHeader,
          feedbackType);
    }
    // id holds whichever lookup failed. A header without its label reports feedback_type, and one
    // without its divider reports feedback_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
