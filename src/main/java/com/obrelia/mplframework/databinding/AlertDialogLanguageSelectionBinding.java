/*
 * Holds typed references to the root LinearLayout of alert_dialog_language_selection and to its
 * three MplTextView children. inflate builds the view tree and passes it to bind. bind resolves
 * the children in the order textCancel, textDutch, textFrench and stops at the first one absent. A
 * layout missing several of them therefore reports only the first.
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

public final class AlertDialogLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView textCancel;

  @NonNull
  public final MplTextView textDutch;

  @NonNull
  public final MplTextView textFrench;

  @NonNull
  public static AlertDialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added after inflating so that
    // bind still sees the LinearLayout.
    View root = inflater.inflate(R.layout.alert_dialog_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AlertDialogLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView textCancel, @NonNull MplTextView textDutch,
      @NonNull MplTextView textFrench) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDutch = textDutch;
    this.textFrench = textFrench;
  }

  @NonNull
  public static AlertDialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.text_cancel;
      MplTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_dutch;
      MplTextView textDutch = ViewBindings.findChildViewById(rootView, id);
      if (textDutch == null) {
        break missingId;
      }

      id = R.id.text_french;
      MplTextView textFrench = ViewBindings.findChildViewById(rootView, id);
      if (textFrench == null) {
        break missingId;
      }

      return new AlertDialogLanguageSelectionBinding((LinearLayout) rootView, textCancel, textDutch,
          textFrench);
    }
    // id still holds the id that failed. If textDutch is absent, for example, the message names
    // id/text_dutch and never checks textFrench.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
