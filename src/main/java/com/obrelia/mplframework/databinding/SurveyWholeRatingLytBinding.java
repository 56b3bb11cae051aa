/*
 * Binds the survey_whole_rating_lyt layout, rooted at a RelativeLayout, to four typed children:
 * btnMoreFeedback, a CustomRatingBar, a startRating LinearLayout and the survey message text. The
 * inflate overloads delegate to bind. bind resolves the ids in order and either builds the holder
 * or throws, naming the first missing one.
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
import com.obrelia.mplframework.views.CustomRatingBar;
import com.obrelia.mplframework.views.MplTextView;

public final class SurveyWholeRatingLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView btnMoreFeedback;

  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * Shares the startRating id with the app-store survey layout but is a LinearLayout here; the
   * field type follows this layout.
   */
  @NonNull
  public final LinearLayout startRating;

  @NonNull
  public final MplTextView surveyMsg;

  private SurveyWholeRatingLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView btnMoreFeedback, @NonNull CustomRatingBar ratingBar,
      @NonNull LinearLayout startRating, @NonNull MplTextView surveyMsg) {
    this.rootView = rootView;
    this.btnMoreFeedback = btnMoreFeedback;
    this.ratingBar = ratingBar;
    this.startRating = startRating;
    this.surveyMsg = surveyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyWholeRatingLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyWholeRatingLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_whole_rating_lyt, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyWholeRatingLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more_feedback;
      MplTextView btnMoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreFeedback == null) {
        break missingId;
      }

      // A ratingBar view that exists but is not a CustomRatingBar fails with ClassCastException at
      // this assignment, not with the missing-view message.
      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.startRating;
      LinearLayout startRating = ViewBindings.findChildViewById(rootView, id);
      if (startRating == null) {
        break missingId;
      }

      id = R.id.survey_msg;
      MplTextView surveyMsg = ViewBindings.findChildViewById(rootView, id);
      if (surveyMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast also requires that the root passed to bind has that type.
      return new SurveyWholeRatingLytBinding((RelativeLayout) rootView, btnMoreFeedback, ratingBar,
          startRating, surveyMsg);
    }
    // Reached only through a break, when id holds the first unresolved id. For example, if both
    // ratingBar and survey_msg are absent, the message names ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
