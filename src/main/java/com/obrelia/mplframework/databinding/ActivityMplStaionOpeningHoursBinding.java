/*
 * Wraps the opening-hours layout in an object that holds typed references to its views, so callers
 * read fields instead of repeating id lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already-inflated view straight to
 * bind. bind checks nine child ids in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws, naming the first id it could not find. The references are final
 * and are set once in the private constructor, so an instance always reflects the view tree it was
 * bound to.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplStaionOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, because bind fills it by casting the root
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout activityMplStaionOpeningHours;

  @NonNull
  public final View dividerFuelHours;

  @NonNull
  public final View dividerHours;

  @NonNull
  public final View dividerShopHours;

  @NonNull
  public final MplTextView lblFuelingHours;

  @NonNull
  public final MplTextView lblShopHours;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvShopHours;

  @NonNull
  public final MplTextView txtFuelingHours;

  @NonNull
  public final MplTextView txtShopHours;

  /**
   * The constructor is private, so every instance comes through bind, which has already
   * null-checked each argument.
   */
  private ActivityMplStaionOpeningHoursBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMplStaionOpeningHours, @NonNull View dividerFuelHours,
      @NonNull View dividerHours, @NonNull View dividerShopHours,
      @NonNull MplTextView lblFuelingHours, @NonNull MplTextView lblShopHours,
      @NonNull RecyclerView rvHours, @NonNull RecyclerView rvShopHours,
      @NonNull MplTextView txtFuelingHours, @NonNull MplTextView txtShopHours) {
    this.rootView = rootView;
    this.activityMplStaionOpeningHours = activityMplStaionOpeningHours;
    this.dividerFuelHours = dividerFuelHours;
    this.dividerHours = dividerHours;
    this.dividerShopHours = dividerShopHours;
    this.lblFuelingHours = lblFuelingHours;
    this.lblShopHours = lblShopHours;
    this.rvHours = rvHours;
    this.rvShopHours = rvShopHours;
    this.txtFuelingHours = txtFuelingHours;
    this.txtShopHours = txtShopHours;
  }

  /**
   * Returns the outer LinearLayout, which is the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplStaionOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplStaionOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params come from it, but attach is always
    // false here. The call therefore returns the inflated root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_mpl_staion_opening_hours, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplStaionOpeningHoursBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block either through the return at its end or through a break. Only a
    // break reaches the throw after the block.
    missingId: {
      // This is a cast, not a lookup: a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout activityMplStaionOpeningHours = (LinearLayout) rootView;

      id = R.id.dividerFuelHours;
      // The lookups run in alphabetical order of field name, so when several ids are absent only
      // the earliest is reported. For example, with both dividerHours and rvHours missing, the
      // message names dividerHours.
      View dividerFuelHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerFuelHours == null) {
        break missingId;
      }

      id = R.id.dividerHours;
      View dividerHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerHours == null) {
        break missingId;
      }

      id = R.id.dividerShopHours;
      View dividerShopHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerShopHours == null) {
        break missingId;
      }

      id = R.id.lblFuelingHours;
      // The result is assigned to the declared type, so a view of another class under this id
      // fails here with ClassCastException rather than with the missing-view error.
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

      // The root goes in twice: once as rootView for getRoot, and once as the named field.
      return new ActivityMplStaionOpeningHoursBinding((LinearLayout) rootView,
          activityMplStaionOpeningHours, dividerFuelHours, dividerHours, dividerShopHours,
          lblFuelingHours, lblShopHours, rvHours, rvShopHours, txtFuelingHours, txtShopHours);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
