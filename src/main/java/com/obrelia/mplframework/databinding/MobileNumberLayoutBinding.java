/*
 * Binds the mobile number input layout: a LinearLayout root holding a divider, a country code
 * label, an edit text, a header description, an info icon, a nested RelativeLayout and a
 * validation label. The inflate overloads create the tree and pass it to bind. bind resolves the
 * seven children in a fixed order and throws a NullPointerException naming the first absent ID.
 * The private constructor runs only after every lookup succeeds, so each public field is non-null
 * for the life of the binding.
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

public final class MobileNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MplTextView mobileCountyCodeTxt;

  @NonNull
  public final MplEditText mobileEditText;

  @NonNull
  public final MplTextView mobileHeaderDescText;

  @NonNull
  public final ImageView mobileInfoIcon;

  @NonNull
  public final RelativeLayout mobileLayout;

  @NonNull
  public final MplTextView mobileValidationTxt;

  private MobileNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MplTextView mobileCountyCodeTxt, @NonNull MplEditText mobileEditText,
      @NonNull MplTextView mobileHeaderDescText, @NonNull ImageView mobileInfoIcon,
      @NonNull RelativeLayout mobileLayout, @NonNull MplTextView mobileValidationTxt) {
    this.rootView = rootView;
    this.divider = divider;
    this.mobileCountyCodeTxt = mobileCountyCodeTxt;
    this.mobileEditText = mobileEditText;
    this.mobileHeaderDescText = mobileHeaderDescText;
    this.mobileInfoIcon = mobileInfoIcon;
    this.mobileLayout = mobileLayout;
    this.mobileValidationTxt = mobileValidationTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so a break out of the block leaves the failing ID here for
    // the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one is
      // reported (the divider, if it is among them).
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mobile_county_code_txt;
      MplTextView mobileCountyCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileCountyCodeTxt == null) {
        break missingId;
      }

      id = R.id.mobile_EditText;
      // The result is narrowed to MplEditText at the assignment, so a view with this ID but
      // another class fails with ClassCastException instead of being reported as missing.
      MplEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobile_header_desc_text;
      MplTextView mobileHeaderDescText = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeaderDescText == null) {
        break missingId;
      }

      id = R.id.mobile_info_icon;
      ImageView mobileInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileInfoIcon == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      RelativeLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_validation_txt;
      MplTextView mobileValidationTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileValidationTxt == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; this line is reached only
      // after all seven lookups succeed.
      return new MobileNumberLayoutBinding((LinearLayout) rootView, divider, mobileCountyCodeTxt,
          mobileEditText, mobileHeaderDescText, mobileInfoIcon, mobileLayout, mobileValidationTxt);
    }
    // Builds the message from the resource name of the ID that failed. If only the validation
    // label is absent, the message names mobile_validation_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
