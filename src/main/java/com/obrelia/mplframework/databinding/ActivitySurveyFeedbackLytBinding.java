/*
 * Binds R.layout.activity_survey_feedback_lyt, exposing a logo image, the included header as a
 * HeaderLytBinding, a LinearLayout, a ViewFlipper and two MplTextView fields. The inflate
 * overloads produce the root and delegate to bind. bind checks six ids in alphabetical order and
 * builds the nested header binding as soon as its view is found. It then either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivitySurveyFeedbackLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedbackEssoLogo;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewFlipper mSurveyViewFlipper;

  @NonNull
  public final MplTextView surveyHeaderTv;

  @NonNull
  public final MplTextView surveySubHeaderTv;

  private ActivitySurveyFeedbackLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedbackEssoLogo, @NonNull HeaderLytBinding headerLyt,
      @NonNull LinearLayout linearLayout, @NonNull ViewFlipper mSurveyViewFlipper,
      @NonNull MplTextView surveyHeaderTv, @NonNull MplTextView surveySubHeaderTv) {
    this.rootView = rootView;
    this.feedbackEssoLogo = feedbackEssoLogo;
    this.headerLyt = headerLyt;
    this.linearLayout = linearLayout;
    this.mSurveyViewFlipper = mSurveyViewFlipper;
    this.surveyHeaderTv = surveyHeaderTv;
    this.surveySubHeaderTv = surveySubHeaderTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyFeedbackLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyFeedbackLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root instead of parent, which is what bind
    // needs; attachment follows below when requested.
    View root = inflater.inflate(R.layout.activity_survey_feedback_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyFeedbackLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Trace: if linearLayout is absent, the logo and header_lyt pass and the header binding is
    // built. id is then set to R.id.linearLayout, and the break leaves it there, so the message
    // names linearLayout. mSurveyViewFlipper and both text views are never looked up.
    missingId: {
      id = R.id.feedback_esso_logo;
      ImageView feedbackEssoLogo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEssoLogo == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding bindingHeaderLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mSurveyViewFlipper;
      ViewFlipper mSurveyViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (mSurveyViewFlipper == null) {
        break missingId;
      }

      id = R.id.survey_header_tv;
      MplTextView surveyHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeaderTv == null) {
        break missingId;
      }

      id = R.id.survey_sub_header_tv;
      MplTextView surveySubHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (surveySubHeaderTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, so a root of another type is detected after all
      // six lookups succeed, as a ClassCastException rather than the missing-view exception.
      return new ActivitySurveyFeedbackLytBinding((RelativeLayout) rootView, feedbackEssoLogo,
          bindingHeaderLyt, linearLayout, mSurveyViewFlipper, surveyHeaderTv, surveySubHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
