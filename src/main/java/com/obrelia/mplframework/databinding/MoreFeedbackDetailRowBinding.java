/*
 * Binds one feedback detail row: a LinearLayout root holding a divider, a CustomRatingBar and a
 * feedback type label. bind finds the divider, takes the root itself as feedbackListItem, then
 * finds the rating bar and the label. It throws a NullPointerException naming the first missing
 * ID. The constructor runs only when every view is present.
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
import com.obrelia.mplframework.views.CustomRatingBar;
import com.obrelia.mplframework.views.MplTextView;

public final class MoreFeedbackDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View feedbackDivider;

  /**
   * Same object as rootView, exposed under a separate public name.
   */
  @NonNull
  public final LinearLayout feedbackListItem;

  @NonNull
  public final CustomRatingBar feedbackRating;

  @NonNull
  public final MplTextView feedbackType;

  private MoreFeedbackDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull View feedbackDivider, @NonNull LinearLayout feedbackListItem,
      @NonNull CustomRatingBar feedbackRating, @NonNull MplTextView feedbackType) {
    this.rootView = rootView;
    this.feedbackDivider = feedbackDivider;
    this.feedbackListItem = feedbackListItem;
    this.feedbackRating = feedbackRating;
    this.feedbackType = feedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFeedbackDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFeedbackDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and addView attaches the root afterwards. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.more_feedback_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFeedbackDetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_divider;
      View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDivider == null) {
        break missingId;
      }

      // No lookup is done for this view, because the list item is the root itself. A root that is
      // not a LinearLayout fails here with ClassCastException, after the divider check.
      LinearLayout feedbackListItem = (LinearLayout) rootView;

      id = R.id.feedback_rating;
      CustomRatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      MplTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      return new MoreFeedbackDetailRowBinding((LinearLayout) rootView, feedbackDivider,
          feedbackListItem, feedbackRating, feedbackType);
    }
    // Lookups stop at the first failure. If the rating bar is absent, the message names
    // feedback_rating, and feedback_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
