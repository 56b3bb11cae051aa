/*
 * Wraps the address_lookup_row layout in one holder with typed references to its root and its
 * children, so callers can reach them without looking them up again. Both inflate overloads end in
 * bind. bind finds each required child by id in a fixed order. It then either builds the holder or
 * throws with the first absent id. The root RelativeLayout is exposed twice, as getRoot and as
 * childItemLayout.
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
import com.obrelia.mplframework.views.MplTextView;

public final class AddressLookupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView addressLookupCategoriesTv;

  @NonNull
  public final View addressLookupDivider;

  @NonNull
  public final ImageView addressLookupSelected;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public static AddressLookupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLookupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from
    // parent. Attaching is done by hand afterwards, so bind gets the row root and not the parent.
    // When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.address_lookup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AddressLookupRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView addressLookupCategoriesTv, @NonNull View addressLookupDivider,
      @NonNull ImageView addressLookupSelected, @NonNull RelativeLayout childItemLayout) {
    this.rootView = rootView;
    this.addressLookupCategoriesTv = addressLookupCategoriesTv;
    this.addressLookupDivider = addressLookupDivider;
    this.addressLookupSelected = addressLookupSelected;
    this.childItemLayout = childItemLayout;
  }

  @NonNull
  public static AddressLookupRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.address_lookup_categories_tv;
      MplTextView addressLookupCategoriesTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupCategoriesTv == null) {
        break missingId;
      }

      id = R.id.address_lookup_divider;
      View addressLookupDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupDivider == null) {
        break missingId;
      }

      id = R.id.address_lookup_selected;
      ImageView addressLookupSelected = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupSelected == null) {
        break missingId;
      }

      // Both this cast and the one below throw ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout childItemLayout = (RelativeLayout) rootView;

      return new AddressLookupRowBinding((RelativeLayout) rootView, addressLookupCategoriesTv,
          addressLookupDivider, addressLookupSelected, childItemLayout);
    }
    // Reached only through a break. For example, if only the divider is missing, the text view
    // lookup succeeded and id still holds address_lookup_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
