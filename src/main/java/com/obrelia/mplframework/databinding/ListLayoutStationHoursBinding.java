/*
 * Binds the station-hours row. inflate creates the view tree and passes its root to bind, which
 * finds divider, txtDate and txtTime by id in that order. txtSectionTitle is not searched for: it
 * is the root cast to RelativeLayout, so it and getRoot() are the same object. A missing child
 * ends binding with a NullPointerException naming its resource id.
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
import com.obrelia.mplframework.views.MplTextView;

public final class ListLayoutStationHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MplTextView txtDate;

  @NonNull
  public final RelativeLayout txtSectionTitle;

  @NonNull
  public final MplTextView txtTime;

  private ListLayoutStationHoursBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull MplTextView txtDate, @NonNull RelativeLayout txtSectionTitle,
      @NonNull MplTextView txtTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtDate = txtDate;
    this.txtSectionTitle = txtSectionTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutStationHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutStationHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_station_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutStationHoursBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // id is set before each search, so the throw below reports the failed view. If divider is
    // found and txtDate is not, the message names txtDate.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MplTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // No lookup and no id change happen here, because this view is the root. A root that is not
      // a RelativeLayout fails with ClassCastException.
      RelativeLayout txtSectionTitle = (RelativeLayout) rootView;

      id = R.id.txtTime;
      MplTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ListLayoutStationHoursBinding((RelativeLayout) rootView, divider, txtDate,
          txtSectionTitle, txtTime);
    }
    // Reached only through a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
