/*
 * Binds one row of the station-services list. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds divider, services_filter_image and
 * txtServiceName under the root, in that order. txtSectionTitle is the root itself cast to
 * RelativeLayout, so that field and getRoot() return one object. The first view not found stops
 * binding with a NullPointerException naming its resource id.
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

public final class ListLayoutStationServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView servicesFilterImage;

  @NonNull
  public final RelativeLayout txtSectionTitle;

  @NonNull
  public final MplTextView txtServiceName;

  private ListLayoutStationServicesBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView servicesFilterImage, @NonNull RelativeLayout txtSectionTitle,
      @NonNull MplTextView txtServiceName) {
    this.rootView = rootView;
    this.divider = divider;
    this.servicesFilterImage = servicesFilterImage;
    this.txtSectionTitle = txtSectionTitle;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutStationServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutStationServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added by hand below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_layout_station_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutStationServicesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Setting id before each search lets the throw name the exact missing view. If divider and
    // services_filter_image exist but txtServiceName does not, id is R.id.txtServiceName at the
    // break.
    missingId: {
      id = R.id.divider;
      // The search covers descendants of the root's children, not the root, which is why
      // txtSectionTitle is taken by cast instead.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.services_filter_image;
      ImageView servicesFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before txtServiceName
      // is searched for.
      RelativeLayout txtSectionTitle = (RelativeLayout) rootView;

      id = R.id.txtServiceName;
      MplTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      return new ListLayoutStationServicesBinding((RelativeLayout) rootView, divider,
          servicesFilterImage, txtSectionTitle, txtServiceName);
    }
    // Only a break reaches this point; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
