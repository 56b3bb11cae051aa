/*
 * Holds the app_assistant_badge layout, a ConstraintLayout root with a help ImageView and an
 * MplTextView label. inflate builds the tree and passes it to bind. bind resolves helpIcon, then
 * textHelp, and throws with the name of the first one that is absent.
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
import com.obrelia.mplframework.views.MplTextView;

public final class AppAssistantBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final MplTextView textHelp;

  @NonNull
  public static AppAssistantBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the badge is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAssistantBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The badge is added afterwards so that bind receives
    // its ConstraintLayout root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_assistant_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private; bind is the only way in, after both children were found.
   */
  private AppAssistantBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpIcon, @NonNull MplTextView textHelp) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.textHelp = textHelp;
  }

  @NonNull
  public static AppAssistantBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.text_help;
      MplTextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new AppAssistantBadgeBinding((ConstraintLayout) rootView, helpIcon, textHelp);
    }
    // If help_icon is found but text_help is not, the message names id/text_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
