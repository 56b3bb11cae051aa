/*
 * Holds typed references to the views of the shop_fuel_hours_lyt layout: two hours lists with
 * their labels, text views and logos, a divider and an inner container. inflate builds the view
 * tree and hands its root to bind. bind finds the ten children by ID in a fixed order and only
 * then constructs the binding. The first child not found ends the search and raises an exception
 * naming its ID. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was bound to.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ShopFuelHoursLytBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerHours;

  @NonNull
  public final ImageView fuelingHoursLogo;

  @NonNull
  public final MplTextView lblFuelingHours;

  @NonNull
  public final MplTextView lblShopHours;

  /**
   * Both RecyclerViews are handed over exactly as found. This binding sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvShopHours;

  /**
   * Looked up among the root's descendants by ID, so it is a separate container inside the root,
   * not the root itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout shopFuelHoursLyt;

  @NonNull
  public final ImageView shoppingHoursLogo;

  @NonNull
  public final MplTextView txtFuelingHours;

  @NonNull
  public final MplTextView txtShopHours;

  @NonNull
  public static ShopFuelHoursLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFuelHoursLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the return value is the inflated root, which bind needs. The parent
    // is only used for layout params until addView below.
    View root = inflater.inflate(R.layout.shop_fuel_hours_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ShopFuelHoursLytBinding(@NonNull LinearLayout rootView, @NonNull View dividerHours,
      @NonNull ImageView fuelingHoursLogo, @NonNull MplTextView lblFuelingHours,
      @NonNull MplTextView lblShopHours, @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvShopHours, @NonNull LinearLayout shopFuelHoursLyt,
      @NonNull ImageView shoppingHoursLogo, @NonNull MplTextView txtFuelingHours,
      @NonNull MplTextView txtShopHours) {
    this.rootView = rootView;
    this.dividerHours = dividerHours;
    this.fuelingHoursLogo = fuelingHoursLogo;
    this.lblFuelingHours = lblFuelingHours;
    this.lblShopHours = lblShopHours;
    this.rvHours = rvHours;
    this.rvShopHours = rvShopHours;
    this.shopFuelHoursLyt = shopFuelHoursLyt;
    this.shoppingHoursLogo = shoppingHoursLogo;
    this.txtFuelingHours = txtFuelingHours;
    this.txtShopHours = txtShopHours;
  }

  @NonNull
  public static ShopFuelHoursLytBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the error path.
    // For example, if rvHours is absent, id equals R.id.rvHours at the break, and the lookups for
    // rvShopHours through txtShopHours never run.
    missingId: {
      id = R.id.dividerHours;
      View dividerHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerHours == null) {
        break missingId;
      }

      id = R.id.fueling_hours_logo;
      ImageView fuelingHoursLogo = ViewBindings.findChildViewById(rootView, id);
      if (fuelingHoursLogo == null) {
        break missingId;
      }

      id = R.id.lblFuelingHours;
      MplTextView lblFuelingHours = ViewBindings.findChildViewById(rootView, id);
      if (lblFuelingHours == null) {
        break missingId;
      }

      id = R.id.lblShopHours;
      MplTextView lblShopHours = ViewBindings.findChildViewById(rootView, id);
      if (lblShopHours == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.rvShopHours;
      RecyclerView rvShopHours = ViewBindings.findChildViewById(rootView, id);
      if (rvShopHours == null) {
        break missingId;
      }

      id = R.id.shop_fuel_hours_lyt;
      LinearLayout shopFuelHoursLyt = ViewBindings.findChildViewById(rootView, id);
      if (shopFuelHoursLyt == null) {
        break missingId;
      }

      id = R.id.shopping_hours_logo;
      ImageView shoppingHoursLogo = ViewBindings.findChildViewById(rootView, id);
      if (shoppingHoursLogo == null) {
        break missingId;
      }

      id = R.id.txtFuelingHours;
      MplTextView txtFuelingHours = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelingHours == null) {
        break missingId;
      }

      id = R.id.txtShopHours;
      MplTextView txtShopHours = ViewBindings.findChildViewById(rootView, id);
      if (txtShopHours == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ShopFuelHoursLytBinding((LinearLayout) rootView, dividerHours, fuelingHoursLogo,
          lblFuelingHours, lblShopHours, rvHours, rvShopHours, shopFuelHoursLyt, shoppingHoursLogo,
          txtFuelingHours, txtShopHours);
    }
    // The numeric ID left by the failed lookup becomes its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
