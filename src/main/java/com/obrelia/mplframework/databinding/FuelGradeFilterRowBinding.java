/*
 * Binds the fuel_grade_filter_row layout, a RelativeLayout row with a category text, a divider
 * View, an image and a second ImageView named servicesFilterSelected. bind takes the inflated root
 * and uses it directly as childItemLayout. It then finds the four children by id and builds the
 * binding, throwing on the first one missing. The fields are final references, and the class keeps
 * no other state.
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

public final class FuelGradeFilterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView; it comes from casting the root in bind, not from a lookup.
   */
  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public final MplTextView servicesFilterCategoriesTv;

  /**
   * Typed as a plain View, so bind accepts any view type under services_filter_divider.
   */
  @NonNull
  public final View servicesFilterDivider;

  @NonNull
  public final ImageView servicesFilterImage;

  @NonNull
  public final ImageView servicesFilterSelected;

  /**
   * childItemLayout and rootView are passed the same object by bind.
   */
  private FuelGradeFilterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout childItemLayout, @NonNull MplTextView servicesFilterCategoriesTv,
      @NonNull View servicesFilterDivider, @NonNull ImageView servicesFilterImage,
      @NonNull ImageView servicesFilterSelected) {
    this.rootView = rootView;
    this.childItemLayout = childItemLayout;
    this.servicesFilterCategoriesTv = servicesFilterCategoriesTv;
    this.servicesFilterDivider = servicesFilterDivider;
    this.servicesFilterImage = servicesFilterImage;
    this.servicesFilterSelected = servicesFilterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelGradeFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelGradeFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root itself is returned; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_grade_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelGradeFilterRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order categories text, divider, image, selected image; the first null
    // breaks out with its id.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException before a missing child is reported.
      RelativeLayout childItemLayout = (RelativeLayout) rootView;

      id = R.id.services_filter_categories_tv;
      MplTextView servicesFilterCategoriesTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterCategoriesTv == null) {
        break missingId;
      }

      id = R.id.services_filter_divider;
      View servicesFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterDivider == null) {
        break missingId;
      }

      id = R.id.services_filter_image;
      ImageView servicesFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterImage == null) {
        break missingId;
      }

      id = R.id.services_filter_selected;
      ImageView servicesFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterSelected == null) {
        break missingId;
      }

      return new FuelGradeFilterRowBinding((RelativeLayout) rootView, childItemLayout,
          servicesFilterCategoriesTv, servicesFilterDivider, servicesFilterImage,
          servicesFilterSelected);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
