/*
 * Binds the fuel_finder_filter_header_lyt layout, a RelativeLayout header with a back button, a
 * right-hand button, right-hand text, a title text and a filter count text. bind takes the root
 * from inflate or from a caller, finds five children by id and builds the binding. commonHeader is
 * not looked up; it is the root itself. A missing child stops bind with a NullPointerException
 * that names it.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class FuelFinderFilterHeaderLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(), taken from the root in bind rather than searched for.
   */
  @NonNull
  public final RelativeLayout commonHeader;

  @NonNull
  public final MplTextView filterCount;

  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final ImageButton headerRightBtn;

  @NonNull
  public final MplTextView headerRightTxt;

  @NonNull
  public final MplTextView headerText;

  /**
   * commonHeader and rootView arrive here as the same reference.
   */
  private FuelFinderFilterHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonHeader, @NonNull MplTextView filterCount,
      @NonNull ImageButton headerBackBtn, @NonNull ImageButton headerRightBtn,
      @NonNull MplTextView headerRightTxt, @NonNull MplTextView headerText) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.filterCount = filterCount;
    this.headerBackBtn = headerBackBtn;
    this.headerRightBtn = headerRightBtn;
    this.headerRightTxt = headerRightTxt;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFinderFilterHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFinderFilterHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_finder_filter_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFinderFilterHeaderLytBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five of the six fields are looked up by id; the root needs no lookup, so it can never be the
    // id reported.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException
      // before any missing child could be reported.
      RelativeLayout commonHeader = (RelativeLayout) rootView;

      id = R.id.filter_count;
      MplTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.header_back_btn;
      ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.header_right_btn;
      ImageButton headerRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerRightBtn == null) {
        break missingId;
      }

      id = R.id.header_right_txt;
      MplTextView headerRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerRightTxt == null) {
        break missingId;
      }

      id = R.id.header_text;
      MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new FuelFinderFilterHeaderLytBinding((RelativeLayout) rootView, commonHeader,
          filterCount, headerBackBtn, headerRightBtn, headerRightTxt, headerText);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
