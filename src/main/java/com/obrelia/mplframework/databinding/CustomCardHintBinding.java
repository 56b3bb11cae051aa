/*
 * Holds the four child views of the custom_card_hint layout under a RelativeLayout root: three
 * ImageViews and one text view. The inflate overloads and bind form a single path. inflate
 * produces the root, and bind resolves close_icon, deustchland_card_icon, edit_view and
 * warning_icon in that order. It stops at the first id that is absent and throws with that id's
 * resource name.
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
import com.obrelia.mplframework.views.MplTextView;

public final class CustomCardHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deustchlandCardIcon;

  /**
   * Stored as an MplTextView; bind casts the view found at edit_view to that type.
   */
  @NonNull
  public final MplTextView editView;

  @NonNull
  public final ImageView warningIcon;

  private CustomCardHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView deustchlandCardIcon, @NonNull MplTextView editView,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.deustchlandCardIcon = deustchlandCardIcon;
    this.editView = editView;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached from parent; the optional addView below is the only place it
    // is attached, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_card_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardHintBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.deustchland_card_icon;
      ImageView deustchlandCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (deustchlandCardIcon == null) {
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

      // Only reached when all four lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new CustomCardHintBinding((RelativeLayout) rootView, closeIcon, deustchlandCardIcon,
          editView, warningIcon);
    }
    // Only one id is ever reported. If both edit_view and warning_icon are missing, id equals
    // R.id.edit_view when the block exits, so only edit_view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
