/*
 * Gives typed access to the views of the fragment_mpl_fuel_finder layout, so callers do not need
 * their own findViewById calls. Both inflate overloads inflate the layout and pass the resulting
 * root to bind. bind looks up each required child by ID in a fixed order, stops at the first one
 * that is absent, and otherwise hands all of them to the private constructor. The binding holds
 * nothing but final view references, so it stays tied to the one view tree it was built from. A
 * root that is not a RelativeLayout, or any missing child ID, makes bind throw instead of
 * returning.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplAutoCompleteTextView;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * assigned once, so each keeps pointing at the same view object for the life of the binding.
 */
public final class FragmentMplFuelFinderBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and is returned by getRoot. bind passes this same object
   * for activityMplFuelFinderActivity as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child view but the root itself, so changes made through this field or through
   * getRoot affect the one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityMplFuelFinderActivity;

  @NonNull
  public final MplButton btnAllStations;

  @NonNull
  public final ImageButton btnCurrentLocation;

  @NonNull
  public final MplButton btnMobilePay;

  @NonNull
  public final MplButton btnViewStations;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MplAutoCompleteTextView edtSearch;

  @NonNull
  public final View favorateDevider;

  @NonNull
  public final ImageView favorateImg;

  @NonNull
  public final LinearLayout fuelFinderMainContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutStations;

  @NonNull
  public final MplTextView linkEnableGps;

  @NonNull
  public final LinearLayout llMsgContainer;

  @NonNull
  public final LinearLayout mBlankView;

  @NonNull
  public final RelativeLayout rlListHolder;

  @NonNull
  public final RelativeLayout rlMapHolder;

  /**
   * bind only finds and stores this view and attaches no adapter or layout manager, so callers
   * must set those before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final ImageView supremeFilterExpandIcon;

  @NonNull
  public final RelativeLayout supremeFilterHeaderLayout;

  /**
   * Like rvStations, this RecyclerView is stored without an adapter or layout manager, which
   * callers must supply.
   */
  @NonNull
  public final RecyclerView supremeFilterRV;

  @NonNull
  public final FrameLayout supremeFilterRVLayout;

  @NonNull
  public final MplTextView supremeFilterTV;

  @NonNull
  public final MplTextView txtNoStationsMsg;

  private FragmentMplFuelFinderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplFuelFinderActivity, @NonNull MplButton btnAllStations,
      @NonNull ImageButton btnCurrentLocation, @NonNull MplButton btnMobilePay,
      @NonNull MplButton btnViewStations, @NonNull ImageView closeImg,
      @NonNull MplAutoCompleteTextView edtSearch, @NonNull View favorateDevider,
      @NonNull ImageView favorateImg, @NonNull LinearLayout fuelFinderMainContainer,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutStations, @NonNull MplTextView linkEnableGps,
      @NonNull LinearLayout llMsgContainer, @NonNull LinearLayout mBlankView,
      @NonNull RelativeLayout rlListHolder, @NonNull RelativeLayout rlMapHolder,
      @NonNull RecyclerView rvStations, @NonNull RelativeLayout searchLayout,
      @NonNull ProgressBar searchProgress, @NonNull ImageView supremeFilterExpandIcon,
      @NonNull RelativeLayout supremeFilterHeaderLayout, @NonNull RecyclerView supremeFilterRV,
      @NonNull FrameLayout supremeFilterRVLayout, @NonNull MplTextView supremeFilterTV,
      @NonNull MplTextView txtNoStationsMsg) {
    this.rootView = rootView;
    this.activityMplFuelFinderActivity = activityMplFuelFinderActivity;
    this.btnAllStations = btnAllStations;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnMobilePay = btnMobilePay;
    this.btnViewStations = btnViewStations;
    this.closeImg = closeImg;
    this.edtSearch = edtSearch;
    this.favorateDevider = favorateDevider;
    this.favorateImg = favorateImg;
    this.fuelFinderMainContainer = fuelFinderMainContainer;
    this.headerLayout = headerLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutStations = linearLayoutStations;
    this.linkEnableGps = linkEnableGps;
    this.llMsgContainer = llMsgContainer;
    this.mBlankView = mBlankView;
    this.rlListHolder = rlListHolder;
    this.rlMapHolder = rlMapHolder;
    this.rvStations = rvStations;
    this.searchLayout = searchLayout;
    this.searchProgress = searchProgress;
    this.supremeFilterExpandIcon = supremeFilterExpandIcon;
    this.supremeFilterHeaderLayout = supremeFilterHeaderLayout;
    this.supremeFilterRV = supremeFilterRV;
    this.supremeFilterRVLayout = supremeFilterRVLayout;
    this.supremeFilterTV = supremeFilterTV;
    this.txtNoStationsMsg = txtNoStationsMsg;
  }

  /**
   * Meets the ViewBinding contract while returning the narrower RelativeLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes declared on the XML root have nothing to
   * resolve against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMplFuelFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMplFuelFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps inflate returning the layout's own
    // root. With true, LayoutInflater would return parent instead, and bind would then search from
    // the wrong view. parent is still passed so that its LayoutParams type is used for the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.fragment_mpl_fuel_finder, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout, not only one produced by inflate. Each
   * lookup is checked before the next one runs.
   */
  @NonNull
  public static FragmentMplFuelFinderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // The cast on the first statement happens before any lookup, so a root of another type fails
    // at once with ClassCastException rather than the missing-ID message. A break anywhere in this
    // block skips the return and falls through to the throw below.
    missingId: {
      // The root view itself is the activity container
      RelativeLayout activityMplFuelFinderActivity = (RelativeLayout) rootView;

      // Assigning the generic result to a typed local casts it, so a view with the right ID but a
      // different class also fails, with ClassCastException.
      id = R.id.btnAllStations;
      // The search covers the views below rootView, so an ID placed on the root itself is not
      // matched here.
      MplButton btnAllStations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllStations == null) {
        break missingId;
      }

      id = R.id.btnCurrentLocation;
      ImageButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnMobilePay;
      MplButton btnMobilePay = ViewBindings.findChildViewById(rootView, id);
      if (btnMobilePay == null) {
        break missingId;
      }

      id = R.id.btnViewStations;
      MplButton btnViewStations = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStations == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      MplAutoCompleteTextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.favorate_devider;
      View favorateDevider = ViewBindings.findChildViewById(rootView, id);
      if (favorateDevider == null) {
        break missingId;
      }

      id = R.id.favorate_img;
      ImageView favorateImg = ViewBindings.findChildViewById(rootView, id);
      if (favorateImg == null) {
        break missingId;
      }

      id = R.id.fuelFinderMainContainer;
      LinearLayout fuelFinderMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelFinderMainContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_stations;
      LinearLayout linearLayoutStations = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStations == null) {
        break missingId;
      }

      id = R.id.linkEnableGps;
      MplTextView linkEnableGps = ViewBindings.findChildViewById(rootView, id);
      if (linkEnableGps == null) {
        break missingId;
      }

      id = R.id.llMsgContainer;
      LinearLayout llMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContainer == null) {
        break missingId;
      }

      id = R.id.mBlankView;
      LinearLayout mBlankView = ViewBindings.findChildViewById(rootView, id);
      if (mBlankView == null) {
        break missingId;
      }

      id = R.id.rlListHolder;
      RelativeLayout rlListHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlListHolder == null) {
        break missingId;
      }

      id = R.id.rlMapHolder;
      RelativeLayout rlMapHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMapHolder == null) {
        break missingId;
      }

      id = R.id.rvStations;
      RecyclerView rvStations = ViewBindings.findChildViewById(rootView, id);
      if (rvStations == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.supremeFilterExpandIcon;
      ImageView supremeFilterExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (supremeFilterExpandIcon == null) {
        break missingId;
      }

      id = R.id.supremeFilterHeaderLayout;
      RelativeLayout supremeFilterHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (supremeFilterHeaderLayout == null) {
        break missingId;
      }

      id = R.id.supremeFilterRV;
      RecyclerView supremeFilterRV = ViewBindings.findChildViewById(rootView, id);
      if (supremeFilterRV == null) {
        break missingId;
      }

      id = R.id.supremeFilterRVLayout;
      FrameLayout supremeFilterRVLayout = ViewBindings.findChildViewById(rootView, id);
      if (supremeFilterRVLayout == null) {
        break missingId;
      }

      id = R.id.supremeFilterTV;
      MplTextView supremeFilterTV = ViewBindings.findChildViewById(rootView, id);
      if (supremeFilterTV == null) {
        break missingId;
      }

      id = R.id.txtNoStationsMsg;
      MplTextView txtNoStationsMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoStationsMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time and passed both as rootView and as
      // activityMplFuelFinderActivity. Reaching this line means all 26 looked-up children were
      // found.
      return new FragmentMplFuelFinderBinding((RelativeLayout) rootView,
          activityMplFuelFinderActivity, btnAllStations, btnCurrentLocation, btnMobilePay,
          btnViewStations, closeImg, edtSearch, favorateDevider, favorateImg, fuelFinderMainContainer,
          headerLayout, linearLayout2, linearLayoutStations, linkEnableGps, llMsgContainer,
          mBlankView, rlListHolder, rlMapHolder, rvStations, searchLayout, searchProgress,
          supremeFilterExpandIcon, supremeFilterHeaderLayout, supremeFilterRV, supremeFilterRVLayout,
          supremeFilterTV, txtNoStationsMsg);
    }
    // Runs only after a break. getResourceName turns the failed ID into its full
    // package:type/entry form, so a missing search_progress yields a message ending in
    // id/search_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a binding with a null field, means callers get either a
    // fully populated binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
