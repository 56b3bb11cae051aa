/*
 * Binds the tutorial_header_lyt layout to typed view references. inflate builds the tree and
 * passes its root to bind, which takes the root itself as commonHeader, then resolves fourteen
 * more required children by ID in a fixed order and gives all fifteen, plus the root, to the
 * private constructor. Every field is final and set once. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID, and no binding is produced.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class TutorialHeaderLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root by cast rather than by ID
   * lookup; changes made through commonHeader and through getRoot() affect the same view.
   */
  @NonNull
  public final RelativeLayout commonHeader;

  @NonNull
  public final MplTextView filterCount;

  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final ImageButton headerBackImageBtn;

  @NonNull
  public final ImageButton headerFilter;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerFooterView;

  @NonNull
  public final MplTextView headerLeftCountTxt;

  @NonNull
  public final MplTextView headerLeftTxt;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageButton headerRightBtn;

  @NonNull
  public final ImageButton headerRightBtnCross;

  @NonNull
  public final MplTextView headerRightTxt;

  @NonNull
  public final MplTextView headerStationNameText;

  @NonNull
  public final MplTextView headerText;

  @NonNull
  public final FrameLayout layoutFilter;

  /**
   * Private so instances come only from bind, after each child has been found.
   */
  private TutorialHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonHeader, @NonNull MplTextView filterCount,
      @NonNull ImageButton headerBackBtn, @NonNull ImageButton headerBackImageBtn,
      @NonNull ImageButton headerFilter, @NonNull View headerFooterView,
      @NonNull MplTextView headerLeftCountTxt, @NonNull MplTextView headerLeftTxt,
      @NonNull ImageView headerLogo, @NonNull ImageButton headerRightBtn,
      @NonNull ImageButton headerRightBtnCross, @NonNull MplTextView headerRightTxt,
      @NonNull MplTextView headerStationNameText, @NonNull MplTextView headerText,
      @NonNull FrameLayout layoutFilter) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.filterCount = filterCount;
    this.headerBackBtn = headerBackBtn;
    this.headerBackImageBtn = headerBackImageBtn;
    this.headerFilter = headerFilter;
    this.headerFooterView = headerFooterView;
    this.headerLeftCountTxt = headerLeftCountTxt;
    this.headerLeftTxt = headerLeftTxt;
    this.headerLogo = headerLogo;
    this.headerRightBtn = headerRightBtn;
    this.headerRightBtnCross = headerRightBtnCross;
    this.headerRightTxt = headerRightTxt;
    this.headerStationNameText = headerStationNameText;
    this.headerText = headerText;
    this.layoutFilter = layoutFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params;
    // attachment happens on the next lines, and parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.tutorial_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialHeaderLytBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast is the first step in the block, so a root that is not a RelativeLayout throws
      // ClassCastException before any child lookup runs; the root is not looked up by ID, because
      // findChildViewById searches only below the root.
      RelativeLayout commonHeader = (RelativeLayout) rootView;

      id = R.id.filter_count;
      // The fourteen lookups run in this order and stop at the first miss: if header_logo and
      // layout_filter are both absent, the message names header_logo and layout_filter is never
      // searched.
      MplTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.header_back_btn;
      ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.header_back_image_btn;
      ImageButton headerBackImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackImageBtn == null) {
        break missingId;
      }

      id = R.id.header_filter;
      ImageButton headerFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerFilter == null) {
        break missingId;
      }

      id = R.id.header_footer_view;
      View headerFooterView = ViewBindings.findChildViewById(rootView, id);
      if (headerFooterView == null) {
        break missingId;
      }

      id = R.id.header_left_count_txt;
      MplTextView headerLeftCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftCountTxt == null) {
        break missingId;
      }

      id = R.id.header_left_txt;
      MplTextView headerLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftTxt == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_right_btn;
      ImageButton headerRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerRightBtn == null) {
        break missingId;
      }

      id = R.id.header_right_btn_cross;
      ImageButton headerRightBtnCross = ViewBindings.findChildViewById(rootView, id);
      if (headerRightBtnCross == null) {
        break missingId;
      }

      id = R.id.header_right_txt;
      MplTextView headerRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerRightTxt == null) {
        break missingId;
      }

      id = R.id.header_station_name_text;
      MplTextView headerStationNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerStationNameText == null) {
        break missingId;
      }

      id = R.id.header_text;
      MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // This cast yields the same object already held as commonHeader, so the first two
      // constructor arguments are identical.
      return new TutorialHeaderLytBinding((RelativeLayout) rootView, commonHeader, filterCount,
          headerBackBtn, headerBackImageBtn, headerFilter, headerFooterView, headerLeftCountTxt,
          headerLeftTxt, headerLogo, headerRightBtn, headerRightBtnCross, headerRightTxt,
          headerStationNameText, headerText, layoutFilter);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
