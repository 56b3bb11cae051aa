/*
 * Binds the station list-row layout to typed references. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up ten child views by id in a fixed order and
 * hands them, with the root, to the private constructor, so every public field is set once and is
 * non-null. If any child is missing, no binding object is built; a NullPointerException naming
 * that view's resource id is thrown instead.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ListLayoutFirstfuelStatinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rvStationInfo;

  @NonNull
  public final MplTextView txtDirection;

  @NonNull
  public final MplTextView txtMileAndLoc;

  @NonNull
  public final MplTextView txtStationAddress;

  @NonNull
  public final MplTextView txtStationName;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final LinearLayout viewVertical;

  private ListLayoutFirstfuelStatinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivWifi,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rvStationInfo,
      @NonNull MplTextView txtDirection, @NonNull MplTextView txtMileAndLoc,
      @NonNull MplTextView txtStationAddress, @NonNull MplTextView txtStationName,
      @NonNull View viewHorizontal, @NonNull LinearLayout viewVertical) {
    // The constructor is private and only bind calls it, after every lookup has succeeded, so no
    // field is ever null.
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivWifi = ivWifi;
    this.relativeLayout = relativeLayout;
    this.rvStationInfo = rvStationInfo;
    this.txtDirection = txtDirection;
    this.txtMileAndLoc = txtMileAndLoc;
    this.txtStationAddress = txtStationAddress;
    this.txtStationName = txtStationName;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFirstfuelStatinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFirstfuelStatinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // separately below. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_layout_firstfuel_statin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFirstfuelStatinBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed.
    // For example, if ivRightArrow and ivWifi are found but relativeLayout is not, id equals
    // R.id.relativeLayout when the block exits, and the message names that resource.
    missingId: {
      id = R.id.ivRightArrow;
      // findChildViewById searches below rootView's children and does not match rootView itself.
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvStationInfo;
      RelativeLayout rvStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStationInfo == null) {
        break missingId;
      }

      id = R.id.txtDirection;
      MplTextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txtMileAndLoc;
      MplTextView txtMileAndLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtMileAndLoc == null) {
        break missingId;
      }

      id = R.id.txtStationAddress;
      MplTextView txtStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStationAddress == null) {
        break missingId;
      }

      id = R.id.txtStationName;
      MplTextView txtStationName = ViewBindings.findChildViewById(rootView, id);
      if (txtStationName == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      LinearLayout viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException, not
      // the missing-view error, if the root is not a RelativeLayout.
      return new ListLayoutFirstfuelStatinBinding((RelativeLayout) rootView, ivRightArrow, ivWifi,
          relativeLayout, rvStationInfo, txtDirection, txtMileAndLoc, txtStationAddress,
          txtStationName, viewHorizontal, viewVertical);
    }
    // Runs only after a break, so id still holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
