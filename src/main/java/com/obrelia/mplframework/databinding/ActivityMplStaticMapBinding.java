/*
 * Binds the static map layout, whose root is a RelativeLayout holding one included header, to a
 * typed object. The inflate methods inflate the layout and call bind. bind needs only the
 * common_header child: it wraps that child with HeaderLytBinding.bind and stores the nested
 * binding, so the header is reached through commonHeader rather than as a raw view.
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

public final class ActivityMplStaticMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set in bind by casting the root, so this is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityMplFuelStationDetails;

  @NonNull
  public final HeaderLytBinding commonHeader;

  private ActivityMplStaticMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplFuelStationDetails,
      @NonNull HeaderLytBinding commonHeader) {
    this.rootView = rootView;
    this.activityMplFuelStationDetails = activityMplFuelStationDetails;
    this.commonHeader = commonHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplStaticMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplStaticMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView happens below only when asked, so root is the inflated
    // layout, not parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mpl_static_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplStaticMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before common_header
      // is looked up.
      RelativeLayout activityMplFuelStationDetails = (RelativeLayout) rootView;

      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // The found view is passed on to HeaderLytBinding.bind, and this class keeps that binding
      // rather than the view itself.
      HeaderLytBinding binding_commonHeader = HeaderLytBinding.bind(commonHeader);

      return new ActivityMplStaticMapBinding((RelativeLayout) rootView,
          activityMplFuelStationDetails, binding_commonHeader);
    }
    // This line is reached only through the break, so id is always common_header here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
