/*
 * Gives typed access to the views of the activity_mpl_fuel_station_details_old layout, so callers
 * avoid repeated findViewById calls and casts. Callers use one of the two inflate overloads, which
 * inflate the layout and pass its root to bind, or call bind on a view tree already inflated from
 * that layout. bind looks up each required child by id in a fixed order and wraps the included
 * header in its own HeaderLytBinding. It passes every reference to the private constructor, so an
 * instance exists only after all lookups succeed. The references are final and are never
 * reassigned after construction.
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

public final class ActivityMplFuelStationDetailsOldBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; it is the same object as
   * activityMplFuelStationDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by an id lookup: bind casts the root itself to fill this field, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final RelativeLayout activityMplFuelStationDetails;

  @NonNull
  public final ImageView appLogoIv;

  @NonNull
  public final MplButton btnGetDirection;

  @NonNull
  public final View callDivider;

  @NonNull
  public final ImageView callImageView;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final MplTextView callSubtextView;

  /**
   * A nested binding for the included header rather than a plain view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final HeaderLytBinding commonHeader;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerHours;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final RelativeLayout openingHoursLayout;

  @NonNull
  public final MplTextView phoneNumberTextView;

  @NonNull
  public final RelativeLayout serviceFacilitiesLayout;

  @NonNull
  public final MplTextView txtMobilePayEnabledInfo;

  @NonNull
  public final MplTextView txtOpeningHours;

  @NonNull
  public final MplTextView txtOpensNow;

  @NonNull
  public final MplTextView txtOpensNowTime;

  @NonNull
  public final MplTextView txtServices;

  @NonNull
  public final MplTextView txtStationAddress;

  @NonNull
  public final MplTextView txtStationCity;

  @NonNull
  public final MplTextView txtStationDist;

  @NonNull
  public final MplTextView txtStationName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityMplFuelStationDetailsOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplFuelStationDetails, @NonNull ImageView appLogoIv,
      @NonNull MplButton btnGetDirection, @NonNull View callDivider,
      @NonNull ImageView callImageView, @NonNull RelativeLayout callLayout,
      @NonNull MplTextView callSubtextView, @NonNull HeaderLytBinding commonHeader,
      @NonNull View dividerAddress, @NonNull View dividerHours, @NonNull ImageView ivService,
      @NonNull ImageView ivTime, @NonNull ImageView ivWifi,
      @NonNull RelativeLayout openingHoursLayout, @NonNull MplTextView phoneNumberTextView,
      @NonNull RelativeLayout serviceFacilitiesLayout,
      @NonNull MplTextView txtMobilePayEnabledInfo, @NonNull MplTextView txtOpeningHours,
      @NonNull MplTextView txtOpensNow, @NonNull MplTextView txtOpensNowTime,
      @NonNull MplTextView txtServices, @NonNull MplTextView txtStationAddress,
      @NonNull MplTextView txtStationCity, @NonNull MplTextView txtStationDist,
      @NonNull MplTextView txtStationName) {
    this.rootView = rootView;
    this.activityMplFuelStationDetails = activityMplFuelStationDetails;
    this.appLogoIv = appLogoIv;
    this.btnGetDirection = btnGetDirection;
    this.callDivider = callDivider;
    this.callImageView = callImageView;
    this.callLayout = callLayout;
    this.callSubtextView = callSubtextView;
    this.commonHeader = commonHeader;
    this.dividerAddress = dividerAddress;
    this.dividerHours = dividerHours;
    this.ivService = ivService;
    this.ivTime = ivTime;
    this.ivWifi = ivWifi;
    this.openingHoursLayout = openingHoursLayout;
    this.phoneNumberTextView = phoneNumberTextView;
    this.serviceFacilitiesLayout = serviceFacilitiesLayout;
    this.txtMobilePayEnabledInfo = txtMobilePayEnabledInfo;
    this.txtOpeningHours = txtOpeningHours;
    this.txtOpensNow = txtOpensNow;
    this.txtOpensNowTime = txtOpensNowTime;
    this.txtServices = txtServices;
    this.txtStationAddress = txtStationAddress;
    this.txtStationCity = txtStationCity;
    this.txtStationDist = txtStationDist;
    this.txtStationName = txtStationName;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * supplies them when it places the root.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built for that container, and
   * attaching is done below by hand. If attachToParent is true, parent must not be null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mpl_fuel_station_details_old, parent, false);
    // Adding the view here keeps the value passed to bind equal to the layout root; letting the
    // inflater attach would make it return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing view, the final cast throws ClassCastException
   * if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsOldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child breaks out with the id to report.
    int id;
    // Every break jumps past the return to the error path below while id still holds the id that
    // failed. For example, if app_logo_iv is found but btnGetDirection is not, id is
    // R.id.btnGetDirection when control leaves the block. Lookups stop at the first miss, so each
    // call reports only one missing view.
    missingId: {
      id = R.id.app_logo_iv;
      ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      id = R.id.btnGetDirection;
      MplButton btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.call_divider;
      View callDivider = ViewBindings.findChildViewById(rootView, id);
      if (callDivider == null) {
        break missingId;
      }

      id = R.id.call_imageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.call_layout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.call_subtextView;
      MplTextView callSubtextView = ViewBindings.findChildViewById(rootView, id);
      if (callSubtextView == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and null-checked before
      // HeaderLytBinding.bind wraps it, so a missing header is reported here under common_header.
      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      HeaderLytBinding binding_commonHeader = HeaderLytBinding.bind(commonHeader);

      id = R.id.dividerAddress;
      View dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.dividerHours;
      View dividerHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerHours == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.opening_hours_layout;
      RelativeLayout openingHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      MplTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.service_facilities_layout;
      RelativeLayout serviceFacilitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFacilitiesLayout == null) {
        break missingId;
      }

      id = R.id.txtMobilePayEnabledInfo;
      MplTextView txtMobilePayEnabledInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobilePayEnabledInfo == null) {
        break missingId;
      }

      id = R.id.txtOpeningHours;
      MplTextView txtOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (txtOpeningHours == null) {
        break missingId;
      }

      id = R.id.txtOpensNow;
      MplTextView txtOpensNow = ViewBindings.findChildViewById(rootView, id);
      if (txtOpensNow == null) {
        break missingId;
      }

      id = R.id.txtOpensNowTime;
      MplTextView txtOpensNowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOpensNowTime == null) {
        break missingId;
      }

      id = R.id.txtServices;
      MplTextView txtServices = ViewBindings.findChildViewById(rootView, id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.txtStationAddress;
      MplTextView txtStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStationAddress == null) {
        break missingId;
      }

      id = R.id.txtStationCity;
      MplTextView txtStationCity = ViewBindings.findChildViewById(rootView, id);
      if (txtStationCity == null) {
        break missingId;
      }

      id = R.id.txtStationDist;
      MplTextView txtStationDist = ViewBindings.findChildViewById(rootView, id);
      if (txtStationDist == null) {
        break missingId;
      }

      id = R.id.txtStationName;
      MplTextView txtStationName = ViewBindings.findChildViewById(rootView, id);
      if (txtStationName == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast once for this field and again for rootView, so both
      // fields hold the same view.
      RelativeLayout activityMplFuelStationDetails = (RelativeLayout) rootView;

      return new ActivityMplFuelStationDetailsOldBinding((RelativeLayout) rootView,
          activityMplFuelStationDetails, appLogoIv, btnGetDirection, callDivider, callImageView,
          callLayout, callSubtextView, binding_commonHeader, dividerAddress, dividerHours, ivService,
          ivTime, ivWifi, openingHoursLayout, phoneNumberTextView, serviceFacilitiesLayout,
          txtMobilePayEnabledInfo, txtOpeningHours, txtOpensNow, txtOpensNowTime, txtServices,
          txtStationAddress, txtStationCity, txtStationDist, txtStationName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/name" string, so the message names the view as it is declared rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
