/*
 * Binds one services_facilities_filter_row item: a RelativeLayout root with a category text, a
 * divider and two images, each reached through a final field. bind resolves these four children in
 * order and throws a NullPointerException naming the first id it cannot find. The childItemLayout
 * field is the root itself and needs no lookup. inflate creates the row and hands it straight to
 * bind.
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

public final class ServicesFacilitiesFilterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the private rootView and the result of getRoot().
   */
  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public final MplTextView servicesFilterCategoriesTv;

  /**
   * Typed as plain View, so any view type carrying services_filter_divider is accepted.
   */
  @NonNull
  public final View servicesFilterDivider;

  @NonNull
  public final ImageView servicesFilterImage;

  @NonNull
  public final ImageView servicesFilterSelected;

  private ServicesFacilitiesFilterRowBinding(@NonNull RelativeLayout rootView,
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
  public static ServicesFacilitiesFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesFacilitiesFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. An attachToParent of true needs a non-null parent, because the root is
    // added by addView below.
    View root = inflater.inflate(R.layout.services_facilities_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesFacilitiesFilterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast, which throws ClassCastException before any lookup if the
      // root is not a RelativeLayout. id is first assigned only at the next lookup, which is
      // enough because no break can occur before then.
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

      return new ServicesFacilitiesFilterRowBinding((RelativeLayout) rootView, childItemLayout,
          servicesFilterCategoriesTv, servicesFilterDivider, servicesFilterImage,
          servicesFilterSelected);
    }
    // Example: with services_filter_selected missing, id holds R.id.services_filter_selected and
    // the thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
