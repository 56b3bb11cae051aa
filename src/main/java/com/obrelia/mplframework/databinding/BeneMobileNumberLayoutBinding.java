/*
 * Binds the views of the bene_mobile_number_layout resource to typed fields, so callers can reach
 * them without their own lookups. The inflate overloads build the view tree, optionally add it to
 * a parent, and hand its root to bind. bind looks up each required child by ID and fails on the
 * first one that is absent. The returned object only holds the references, and getRoot and
 * mobileNumberLayout both give the same root LinearLayout.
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
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

/**
 * A view binding class for the layout bene_mobile_number_layout.
 */
public final class BeneMobileNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beneMobileInfoIcon;

  @NonNull
  public final MplTextView beneMobileValidationTxt;

  @NonNull
  public final View divider;

  @NonNull
  public final MplTextView mobileCountryCode;

  @NonNull
  public final ImageView mobileCountryCodeDropDown;

  @NonNull
  public final RelativeLayout mobileFieldLayout;

  @NonNull
  public final MplTextView mobileHeaderDescText;

  @NonNull
  public final MplEditText mobileNumberEditText;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each field is final and set once here.
   */
  private BeneMobileNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beneMobileInfoIcon, @NonNull MplTextView beneMobileValidationTxt,
      @NonNull View divider, @NonNull MplTextView mobileCountryCode,
      @NonNull ImageView mobileCountryCodeDropDown, @NonNull RelativeLayout mobileFieldLayout,
      @NonNull MplTextView mobileHeaderDescText, @NonNull MplEditText mobileNumberEditText,
      @NonNull LinearLayout mobileNumberLayout) {
    this.rootView = rootView;
    this.beneMobileInfoIcon = beneMobileInfoIcon;
    this.beneMobileValidationTxt = beneMobileValidationTxt;
    this.divider = divider;
    this.mobileCountryCode = mobileCountryCode;
    this.mobileCountryCodeDropDown = mobileCountryCodeDropDown;
    this.mobileFieldLayout = mobileFieldLayout;
    this.mobileHeaderDescText = mobileHeaderDescText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.mobileNumberLayout = mobileNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with a null parent the inflater creates no container layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand so that root is the inflated layout, not the parent
    // that inflate returns when attaching, while parent still supplies layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bene_mobile_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneMobileNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still holds the ID that was not
    // found. Lookups run in field order, and the first missing view is the one reported.
    // findChildViewById searches below rootView, never rootView itself.
    missingId: {
      id = R.id.bene_mobile_info_icon;
      ImageView beneMobileInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (beneMobileInfoIcon == null) {
        break missingId;
      }

      id = R.id.bene_mobile_validation_txt;
      MplTextView beneMobileValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (beneMobileValidationTxt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mobile_country_code;
      MplTextView mobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (mobileCountryCode == null) {
        break missingId;
      }

      id = R.id.mobile_country_code_drop_down;
      ImageView mobileCountryCodeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (mobileCountryCodeDropDown == null) {
        break missingId;
      }

      id = R.id.mobile_field_layout;
      RelativeLayout mobileFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileFieldLayout == null) {
        break missingId;
      }

      id = R.id.mobile_header_desc_text;
      MplTextView mobileHeaderDescText = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeaderDescText == null) {
        break missingId;
      }

      id = R.id.mobile_number_EditText;
      MplEditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      // The root is its own field rather than a looked-up child; this cast and the next throw
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout mobileNumberLayout = (LinearLayout) rootView;

      return new BeneMobileNumberLayoutBinding((LinearLayout) rootView, beneMobileInfoIcon,
          beneMobileValidationTxt, divider, mobileCountryCode, mobileCountryCodeDropDown,
          mobileFieldLayout, mobileHeaderDescText, mobileNumberEditText, mobileNumberLayout);
    }
    // Reached only through a break; getResourceName gives the package-qualified name, for example
    // one ending in id/mobile_country_code when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
