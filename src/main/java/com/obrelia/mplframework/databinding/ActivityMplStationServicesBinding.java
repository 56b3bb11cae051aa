/*
 * Binds the station services layout, whose root is a RelativeLayout, to a typed object. The object
 * holds the header binding, a divider, a label, a RecyclerView and a view_margin view. Both
 * inflate overloads end in bind, which checks five child ids in a fixed order and wraps the
 * included header with HeaderLytBinding.bind. If an id cannot be found, bind throws, naming the
 * first one missing. All fields are final and assigned once in the private constructor.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplStationServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMplStationServices;

  /**
   * This field holds a nested binding rather than a View, so the header's views are read through
   * it.
   */
  @NonNull
  public final HeaderLytBinding commonHeader;

  @NonNull
  public final View headerTextDivider;

  @NonNull
  public final MplTextView lblServices;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * Declared as a plain View, so any view class under view_margin satisfies bind.
   */
  @NonNull
  public final View viewMargin;

  /**
   * The constructor is private, so instances come only from bind after every reference has passed
   * its null check.
   */
  private ActivityMplStationServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplStationServices, @NonNull HeaderLytBinding commonHeader,
      @NonNull View headerTextDivider, @NonNull MplTextView lblServices,
      @NonNull RecyclerView rvServices, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.activityMplStationServices = activityMplStationServices;
    this.commonHeader = commonHeader;
    this.headerTextDivider = headerTextDivider;
    this.lblServices = lblServices;
    this.rvServices = rvServices;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplStationServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplStationServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root comes back rather than parent. The addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_station_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplStationServicesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout activityMplStationServices = (RelativeLayout) rootView;

      // The header is checked first, so a missing header is reported even when later ids are also
      // absent.
      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups. If HeaderLytBinding.bind throws, the
      // later ids are never checked.
      HeaderLytBinding binding_commonHeader = HeaderLytBinding.bind(commonHeader);

      id = R.id.header_text_divider;
      View headerTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerTextDivider == null) {
        break missingId;
      }

      id = R.id.lblServices;
      MplTextView lblServices = ViewBindings.findChildViewById(rootView, id);
      if (lblServices == null) {
        break missingId;
      }

      id = R.id.rvServices;
      // The declared type drives the cast, so a view that is not a RecyclerView under rvServices
      // throws ClassCastException here.
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ActivityMplStationServicesBinding((RelativeLayout) rootView,
          activityMplStationServices, binding_commonHeader, headerTextDivider, lblServices,
          rvServices, viewMargin);
    }
    // For example, if only rvServices and view_margin are missing, id was last set to rvServices
    // before the break, so the message names rvServices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
