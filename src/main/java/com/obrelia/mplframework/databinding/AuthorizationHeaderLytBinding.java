/*
 * Binds the shared header layout R.layout.authorization_header_lyt. inflate builds it and passes
 * the root to bind, which first casts the root to RelativeLayout and then resolves thirteen
 * required child views by id before calling the constructor. The back, filter and right buttons,
 * the text labels, the logo and the filter container are exposed as final public fields. The root
 * serves as both getRoot() and commonHeader. A missing child ends binding with a
 * NullPointerException that names its id.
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

public final class AuthorizationHeaderLytBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() returns the header root without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by lookup: bind assigns the root itself here, so this is the same object that
   * getRoot() returns.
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
  public final MplTextView headerText;

  @NonNull
  public final FrameLayout layoutFilter;

  /**
   * Private, so instances come only from bind after every view has been found; fields are assigned
   * in parameter order.
   */
  private AuthorizationHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonHeader, @NonNull MplTextView filterCount,
      @NonNull ImageButton headerBackBtn, @NonNull ImageButton headerBackImageBtn,
      @NonNull ImageButton headerFilter, @NonNull View headerFooterView,
      @NonNull MplTextView headerLeftCountTxt, @NonNull MplTextView headerLeftTxt,
      @NonNull ImageView headerLogo, @NonNull ImageButton headerRightBtn,
      @NonNull ImageButton headerRightBtnCross, @NonNull MplTextView headerRightTxt,
      @NonNull MplTextView headerText, @NonNull FrameLayout layoutFilter) {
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
    this.headerText = headerText;
    this.layoutFilter = layoutFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header gets no container layout params and is not attached
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the header root, not parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.authorization_header_lyt, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationHeaderLytBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // even when every child exists; id is not yet set, so this failure never reaches the
      // missing-id message below.
      RelativeLayout commonHeader = (RelativeLayout) rootView;

      id = R.id.filter_count;
      // findChildViewById returns null when nothing below the root has this id; a view of a
      // different class under the id fails with ClassCastException at this assignment.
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

      // Reached only when all thirteen lookups succeed; rootView is cast again for the private
      // field, so commonHeader and rootView hold one object.
      return new AuthorizationHeaderLytBinding((RelativeLayout) rootView, commonHeader,
          filterCount, headerBackBtn, headerBackImageBtn, headerFilter, headerFooterView,
          headerLeftCountTxt, headerLeftTxt, headerLogo, headerRightBtn, headerRightBtnCross,
          headerRightTxt, headerText, layoutFilter);
    }
    // id still holds the failed lookup, for example R.id.layout_filter if only the last view is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
