/*
 * Binds the edit-amount dialog layout, whose root is a RelativeLayout, exposing its two buttons,
 * input field, error text and title as final fields. Inflation and binding follow one path: either
 * inflate overload inflates the layout and hands the root to bind, which resolves the five
 * children and throws if any is absent. Callers that already hold an inflated view call bind
 * directly.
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
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class CustomDailogEditAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton closeBtn;

  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final MplTextView editErrorView;

  @NonNull
  public final MplEditText editView;

  @NonNull
  public final MplTextView titleTextView;

  private CustomDailogEditAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton closeBtn, @NonNull MplButton continueBtn,
      @NonNull MplTextView editErrorView, @NonNull MplEditText editView,
      @NonNull MplTextView titleTextView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.editErrorView = editErrorView;
    this.editView = editView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDailogEditAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDailogEditAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, and parent still shapes the
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_dailog_edit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDailogEditAmountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order from close_btn to title_text_view. The first null result
    // breaks out with id still set to that view, so only one missing view is reported even when
    // several are absent.
    missingId: {
      id = R.id.close_btn;
      MplButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.edit_error_view;
      MplTextView editErrorView = ViewBindings.findChildViewById(rootView, id);
      if (editErrorView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      MplEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CustomDailogEditAmountBinding((RelativeLayout) rootView, closeBtn, continueBtn,
          editErrorView, editView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
