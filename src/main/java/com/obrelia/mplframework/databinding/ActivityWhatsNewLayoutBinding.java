/*
 * Gathers the views of the "what's new" layout into final, typed fields. inflate builds the tree
 * from the layout resource, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up seven children by id in a fixed order and either returns a complete instance or throws,
 * naming the first id that is absent. The layout root must be a ConstraintLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityWhatsNewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView addCardLaterText;

  @NonNull
  public final MplTextView description1;

  @NonNull
  public final MplTextView description2;

  @NonNull
  public final MplTextView description3;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is typed as a text view, unlike positiveFuncBtn, which is an MplButton.
   */
  @NonNull
  public final MplTextView neutralFuncBtn;

  @NonNull
  public final MplButton positiveFuncBtn;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no field is ever null.
   */
  private ActivityWhatsNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView addCardLaterText, @NonNull MplTextView description1,
      @NonNull MplTextView description2, @NonNull MplTextView description3,
      @NonNull ImageView imageView, @NonNull MplTextView neutralFuncBtn,
      @NonNull MplButton positiveFuncBtn) {
    this.rootView = rootView;
    this.addCardLaterText = addCardLaterText;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.imageView = imageView;
    this.neutralFuncBtn = neutralFuncBtn;
    this.positiveFuncBtn = positiveFuncBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_whats_new_layout, parent, false);
    // With attachToParent set to true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break here jumps past the return to the throw below, with id left at the failed lookup;
    // the checks run top to bottom, so the earliest missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.add_card_later_text;
      MplTextView addCardLaterText = ViewBindings.findChildViewById(rootView, id);
      if (addCardLaterText == null) {
        break missingId;
      }

      id = R.id.description1;
      MplTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      MplTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      MplTextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.neutral_func_btn;
      MplTextView neutralFuncBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralFuncBtn == null) {
        break missingId;
      }

      id = R.id.positive_func_btn;
      MplButton positiveFuncBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveFuncBtn == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; a different root type raises
      // ClassCastException here.
      return new ActivityWhatsNewLayoutBinding((ConstraintLayout) rootView, addCardLaterText,
          description1, description2, description3, imageView, neutralFuncBtn, positiveFuncBtn);
    }
    // For example, with description1 present and description2 absent, id equals R.id.description2,
    // and the message ends with its resource name in package:id/description2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
