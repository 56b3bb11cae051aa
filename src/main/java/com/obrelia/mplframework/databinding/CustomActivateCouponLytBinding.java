/*
 * Provides typed references to the seventeen child views of the custom_activate_coupon_lyt layout,
 * whose root is a RelativeLayout: four LinearLayouts, a nested RelativeLayout, two ImageViews, a
 * button and nine text views. Every instance is created through bind, either directly from an
 * inflated root or through the inflate overloads. Those overloads inflate the layout without
 * attaching it, add the root to parent only when asked, and then bind it. bind checks the ids one
 * at a time in declaration order, so a binding either holds all seventeen views or is never
 * created.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class CustomActivateCouponLytBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, so getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout couponRules;

  @NonNull
  public final ImageView dcLogo;

  @NonNull
  public final LinearLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final LinearLayout header3;

  /**
   * Typed as a RelativeLayout container, not an ImageView; bind casts the found view to that type.
   */
  @NonNull
  public final RelativeLayout headerImage;

  @NonNull
  public final MplButton loginDuestland;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final MplTextView txtHeader;

  @NonNull
  public final MplTextView txtHeader1;

  @NonNull
  public final MplTextView txtHeader2;

  @NonNull
  public final MplTextView txtHeader3;

  @NonNull
  public final MplTextView txtRedeemTime;

  @NonNull
  public final MplTextView txtSubHeader;

  @NonNull
  public final MplTextView txtSubHeader1;

  @NonNull
  public final MplTextView txtSubHeader2;

  @NonNull
  public final MplTextView txtSubHeader3;

  /**
   * Private: only bind calls it, after every one of the seventeen lookups has returned non-null.
   */
  private CustomActivateCouponLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponRules, @NonNull ImageView dcLogo, @NonNull LinearLayout header1,
      @NonNull LinearLayout header2, @NonNull LinearLayout header3,
      @NonNull RelativeLayout headerImage, @NonNull MplButton loginDuestland,
      @NonNull ImageView timeIcon, @NonNull MplTextView txtHeader, @NonNull MplTextView txtHeader1,
      @NonNull MplTextView txtHeader2, @NonNull MplTextView txtHeader3,
      @NonNull MplTextView txtRedeemTime, @NonNull MplTextView txtSubHeader,
      @NonNull MplTextView txtSubHeader1, @NonNull MplTextView txtSubHeader2,
      @NonNull MplTextView txtSubHeader3) {
    this.rootView = rootView;
    this.couponRules = couponRules;
    this.dcLogo = dcLogo;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.headerImage = headerImage;
    this.loginDuestland = loginDuestland;
    this.timeIcon = timeIcon;
    this.txtHeader = txtHeader;
    this.txtHeader1 = txtHeader1;
    this.txtHeader2 = txtHeader2;
    this.txtHeader3 = txtHeader3;
    this.txtRedeemTime = txtRedeemTime;
    this.txtSubHeader = txtSubHeader;
    this.txtSubHeader1 = txtSubHeader1;
    this.txtSubHeader2 = txtSubHeader2;
    this.txtSubHeader3 = txtSubHeader3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static CustomActivateCouponLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivateCouponLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the call returns the inflated
    // RelativeLayout itself rather than parent, which is the root that bind needs; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.custom_activate_coupon_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivateCouponLytBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Order decides the error. With coupon_rules, dc_logo and header1 present but header2 missing,
    // id equals R.id.header2 at the break, so header2 is reported and the thirteen ids after it
    // are never looked up.
    missingId: {
      id = R.id.coupon_rules;
      LinearLayout couponRules = ViewBindings.findChildViewById(rootView, id);
      if (couponRules == null) {
        break missingId;
      }

      id = R.id.dc_logo;
      ImageView dcLogo = ViewBindings.findChildViewById(rootView, id);
      if (dcLogo == null) {
        break missingId;
      }

      id = R.id.header1;
      LinearLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      LinearLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      LinearLayout header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_image;
      // findChildViewById returns its result as the declared type through a generic cast, so if
      // the view at header_image is a different widget type, this assignment fails with a
      // ClassCastException rather than a null.
      RelativeLayout headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.login_duestland;
      MplButton loginDuestland = ViewBindings.findChildViewById(rootView, id);
      if (loginDuestland == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.txt_header;
      MplTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_header1;
      MplTextView txtHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader1 == null) {
        break missingId;
      }

      id = R.id.txt_header2;
      MplTextView txtHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader2 == null) {
        break missingId;
      }

      id = R.id.txt_header3;
      MplTextView txtHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader3 == null) {
        break missingId;
      }

      id = R.id.txt_redeem_time;
      MplTextView txtRedeemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemTime == null) {
        break missingId;
      }

      id = R.id.txt_sub_header;
      MplTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_sub_header1;
      MplTextView txtSubHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader1 == null) {
        break missingId;
      }

      id = R.id.txt_sub_header2;
      MplTextView txtSubHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader2 == null) {
        break missingId;
      }

      id = R.id.txt_sub_header3;
      MplTextView txtSubHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share the MplTextView type, so a swap would still compile but would put views in the wrong
      // fields.
      return new CustomActivateCouponLytBinding((RelativeLayout) rootView, couponRules, dcLogo,
          header1, header2, header3, headerImage, loginDuestland, timeIcon, txtHeader, txtHeader1,
          txtHeader2, txtHeader3, txtRedeemTime, txtSubHeader, txtSubHeader1, txtSubHeader2,
          txtSubHeader3);
    }
    // id holds the lookup that failed, which is the first missing one in order; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
