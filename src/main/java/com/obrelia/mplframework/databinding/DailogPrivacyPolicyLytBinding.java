/*
 * Binds the privacy policy dialog layout, a RelativeLayout holding an accept button and three text
 * views for decline, description and title. Both inflate overloads inflate the layout and pass the
 * root to bind, which resolves the four children by id in order and throws naming the first
 * missing one. The resulting fields are final and non-null, so callers can use them without
 * checks.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class DailogPrivacyPolicyLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton acceptButton;

  @NonNull
  public final MplTextView declineTextView;

  @NonNull
  public final MplTextView descriptionTextView;

  @NonNull
  public final MplTextView titleTextView;

  private DailogPrivacyPolicyLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton acceptButton, @NonNull MplTextView declineTextView,
      @NonNull MplTextView descriptionTextView, @NonNull MplTextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineTextView = declineTextView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPrivacyPolicyLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPrivacyPolicyLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // returned view is the layout root. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dailog_privacy_policy_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPrivacyPolicyLytBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is accept_button, decline_text_view, description_text_view, title_text_view.
    // This order decides which id the exception names when several are absent.
    missingId: {
      id = R.id.accept_button;
      MplButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_text_view;
      MplTextView declineTextView = ViewBindings.findChildViewById(rootView, id);
      if (declineTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MplTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new DailogPrivacyPolicyLytBinding((RelativeLayout) rootView, acceptButton,
          declineTextView, descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
