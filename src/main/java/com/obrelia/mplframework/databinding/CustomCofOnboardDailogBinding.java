/*
 * Binds the custom_cof_onboard_dailog layout, a RelativeLayout root with a continue button, a text
 * view and a warning icon, to public final fields. bind is the only path to the private
 * constructor. It resolves the three ids in order and either returns a fully populated object or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class CustomCofOnboardDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found at continue_btn must be an MplButton, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MplButton continueBtn;

  @NonNull
  public final MplTextView editView;

  @NonNull
  public final ImageView warningIcon;

  private CustomCofOnboardDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton continueBtn, @NonNull MplTextView editView,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.editView = editView;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCofOnboardDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCofOnboardDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; with
    // true it would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.custom_cof_onboard_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCofOnboardDailogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // findChildViewById searches only below this root, so ids that also appear in other layouts,
    // such as edit_view and warning_icon, resolve to this layout's own children.
    missingId: {
      id = R.id.continue_btn;
      MplButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.edit_view;
      MplTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new CustomCofOnboardDailogBinding((RelativeLayout) rootView, continueBtn, editView,
          warningIcon);
    }
    // A null from any of the three lookups lands here; getResourceName gives the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
