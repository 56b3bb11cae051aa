/*
 * Holds typed references to every view of the fuel station details screen layout, so callers reach
 * them as fields instead of looking them up by id. Control always runs from either inflate
 * overload into bind, which looks up each required view under the root and then passes them all to
 * the private constructor. bind fails fast on the first absent view, so any instance that exists
 * has every field set. Two included sub-layouts, the common header and the shop and fuel hours
 * block, are wrapped in their own binding objects rather than exposed as bare views.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances are built only through bind, directly or through inflate, because the constructor is
 * private; the fields are final and set once, so a binding keeps pointing at the same view tree it
 * was created from.
 */
public final class ActivityMplFuelStationDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the object a screen passes to
   * setContentView or attaches to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout object as rootView, since bind passes the root view for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout activityMplFuelStationDetails;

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
   * Binding for the included header layout, built from the view found under common_header, so its
   * child views are reached through this object rather than through fields here.
   */
  @NonNull
  public final HeaderLytBinding commonHeader;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerHours;

  @NonNull
  public final View dividerServiceFacilities;

  @NonNull
  public final View dividerShopHours;

  @NonNull
  public final ImageView essoLogo;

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
  public final RecyclerView rvServices;

  @NonNull
  public final RelativeLayout serviceFacilitiesLayout;

  /**
   * Binding for the included shop and fuel hours layout, built in bind from the view found under
   * shop_fuel_hours_lyt.
   */
  @NonNull
  public final ShopFuelHoursLytBinding shopFuelHoursLyt;

  @NonNull
  public final RelativeLayout stationDetailsLyt;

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
   * Only stores its arguments; every lookup and null check has already happened in bind, so this
   * does no validation of its own.
   */
  private ActivityMplFuelStationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplFuelStationDetails, @NonNull MplButton btnGetDirection,
      @NonNull View callDivider, @NonNull ImageView callImageView,
      @NonNull RelativeLayout callLayout, @NonNull MplTextView callSubtextView,
      @NonNull HeaderLytBinding commonHeader, @NonNull View dividerAddress,
      @NonNull View dividerHours, @NonNull View dividerServiceFacilities,
      @NonNull View dividerShopHours, @NonNull ImageView essoLogo, @NonNull ImageView ivService,
      @NonNull ImageView ivTime, @NonNull ImageView ivWifi,
      @NonNull RelativeLayout openingHoursLayout, @NonNull MplTextView phoneNumberTextView,
      @NonNull RecyclerView rvServices, @NonNull RelativeLayout serviceFacilitiesLayout,
      @NonNull ShopFuelHoursLytBinding shopFuelHoursLyt, @NonNull RelativeLayout stationDetailsLyt,
      @NonNull MplTextView txtMobilePayEnabledInfo, @NonNull MplTextView txtOpeningHours,
      @NonNull MplTextView txtOpensNow, @NonNull MplTextView txtOpensNowTime,
      @NonNull MplTextView txtServices, @NonNull MplTextView txtStationAddress,
      @NonNull MplTextView txtStationCity, @NonNull MplTextView txtStationDist,
      @NonNull MplTextView txtStationName) {
    this.rootView = rootView;
    this.activityMplFuelStationDetails = activityMplFuelStationDetails;
    this.btnGetDirection = btnGetDirection;
    this.callDivider = callDivider;
    this.callImageView = callImageView;
    this.callLayout = callLayout;
    this.callSubtextView = callSubtextView;
    this.commonHeader = commonHeader;
    this.dividerAddress = dividerAddress;
    this.dividerHours = dividerHours;
    this.dividerServiceFacilities = dividerServiceFacilities;
    this.dividerShopHours = dividerShopHours;
    this.essoLogo = essoLogo;
    this.ivService = ivService;
    this.ivTime = ivTime;
    this.ivWifi = ivWifi;
    this.openingHoursLayout = openingHoursLayout;
    this.phoneNumberTextView = phoneNumberTextView;
    this.rvServices = rvServices;
    this.serviceFacilitiesLayout = serviceFacilitiesLayout;
    this.shopFuelHoursLyt = shopFuelHoursLyt;
    this.stationDetailsLyt = stationDetailsLyt;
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
   * Satisfies ViewBinding by returning the root as a RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates to bind to collect the
   * views.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params for
    // parent's type without adding the view, which would otherwise return parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_mpl_fuel_station_details, parent, false);
    // A true attachToParent expects a non-null parent, because addView is called on it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding holding them all, or throws
   * NullPointerException naming the first id it fails to find; later ids in the order are not
   * checked once one is missing. For example, if txtOpensNow were absent, every view before it is
   * found, the block exits at that check, and the message names txtOpensNow even if txtServices
   * were also absent.
   */
  @NonNull
  public static ActivityMplFuelStationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException
      // before any lookup runs.
      RelativeLayout activityMplFuelStationDetails = (RelativeLayout) rootView;

      // Each lookup is searched under rootView, and the generic result is cast to the declared
      // local type on assignment, so a view with the right id but a different class throws
      // ClassCastException rather than reaching the null check.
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

      id = R.id.common_header;
      // Kept as a plain View here because it is only used to build the header's own binding on the
      // next step.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // The include's id names the included layout's root, and that view is wrapped here so the
      // header's children are reachable through commonHeader.
      HeaderLytBinding commonHeaderBinding = HeaderLytBinding.bind(commonHeader);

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

      id = R.id.dividerServiceFacilities;
      View dividerServiceFacilities = ViewBindings.findChildViewById(rootView, id);
      if (dividerServiceFacilities == null) {
        break missingId;
      }

      id = R.id.dividerShopHours;
      View dividerShopHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerShopHours == null) {
        break missingId;
      }

      id = R.id.esso_logo;
      ImageView essoLogo = ViewBindings.findChildViewById(rootView, id);
      if (essoLogo == null) {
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

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.service_facilities_layout;
      RelativeLayout serviceFacilitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFacilitiesLayout == null) {
        break missingId;
      }

      id = R.id.shop_fuel_hours_lyt;
      // Like common_header, looked up as a plain View only to feed the included layout's binding
      // below.
      View shopFuelHoursLyt = ViewBindings.findChildViewById(rootView, id);
      if (shopFuelHoursLyt == null) {
        break missingId;
      }
      // Wraps the included hours layout so its children are reached through shopFuelHoursLyt
      // rather than directly from this class.
      ShopFuelHoursLytBinding shopFuelHoursLytBinding = ShopFuelHoursLytBinding.bind(shopFuelHoursLyt);

      id = R.id.stationDetailsLyt;
      RelativeLayout stationDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsLyt == null) {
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

      // Reached only when every lookup above succeeded; rootView is cast again for the root
      // parameter and also supplied, as activityMplFuelStationDetails, as the same object.
      return new ActivityMplFuelStationDetailsBinding((RelativeLayout) rootView,
          activityMplFuelStationDetails, btnGetDirection, callDivider, callImageView, callLayout,
          callSubtextView, commonHeaderBinding, dividerAddress, dividerHours,
          dividerServiceFacilities, dividerShopHours, essoLogo, ivService, ivTime, ivWifi,
          openingHoursLayout, phoneNumberTextView, rvServices, serviceFacilitiesLayout,
          shopFuelHoursLytBinding, stationDetailsLyt, txtMobilePayEnabledInfo, txtOpeningHours,
          txtOpensNow, txtOpensNowTime, txtServices, txtStationAddress, txtStationCity,
          txtStationDist, txtStationName);
    }
    // Only reached through a break, so id always holds one of the R.id values assigned above,
    // which resolves to a full name of the form package:id/entryName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view that the layout lacks; callers get
    // no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
