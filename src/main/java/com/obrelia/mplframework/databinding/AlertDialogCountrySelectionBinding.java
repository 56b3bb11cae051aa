/*
 * Binds the alert_dialog_country_selection layout, a LinearLayout root holding three MplTextView
 * subtitles, into one holder with a field for each view. Callers either go through the inflate
 * overloads, which end in bind, or call bind on a view they already have. bind checks the
 * subtitles in the order 1, 2, 3 and fails on the first one that is absent.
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

public final class AlertDialogCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView alertSubtitle1;

  @NonNull
  public final MplTextView alertSubtitle2;

  @NonNull
  public final MplTextView alertSubtitle3;

  @NonNull
  public static AlertDialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot into a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens separately below, so bind
    // receives the inflated LinearLayout rather than the parent. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_country_selection, parent, false);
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

  /**
   * Private, so instances come only from bind after every child was found, which is what makes the
   * NonNull fields hold.
   */
  private AlertDialogCountrySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView alertSubtitle1, @NonNull MplTextView alertSubtitle2,
      @NonNull MplTextView alertSubtitle3) {
    this.rootView = rootView;
    this.alertSubtitle1 = alertSubtitle1;
    this.alertSubtitle2 = alertSubtitle2;
    this.alertSubtitle3 = alertSubtitle3;
  }

  @NonNull
  public static AlertDialogCountrySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.alert_subtitle1;
      MplTextView alertSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle1 == null) {
        break missingId;
      }

      id = R.id.alert_subtitle2;
      MplTextView alertSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle2 == null) {
        break missingId;
      }

      id = R.id.alert_subtitle3;
      MplTextView alertSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new AlertDialogCountrySelectionBinding((LinearLayout) rootView, alertSubtitle1,
          alertSubtitle2, alertSubtitle3);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. If
    // subtitle1 was found but subtitle2 was not, the message ends in id/alert_subtitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
