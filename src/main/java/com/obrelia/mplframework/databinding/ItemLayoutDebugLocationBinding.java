/*
 * Wires the item_layout_debug_location layout to ten typed child references under a
 * ConstraintLayout root: a save button, a nested container, two edit texts with their labels, a
 * switch, a Spinner of sites and two more text views. bind is the single place where the views are
 * resolved; both inflate overloads feed into it. It checks each ID in a fixed order and throws on
 * the first one absent, so a binding exists only when all ten children are present.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ItemLayoutDebugLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton btnSave;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView and is found by
   * its own ID.
   */
  @NonNull
  public final ConstraintLayout clDbLocationContainer;

  @NonNull
  public final MplEditText etLatitude;

  @NonNull
  public final MplEditText etLongitude;

  @NonNull
  public final SwitchCompat swDebugLocation;

  /**
   * Typed as a Spinner even though its name begins with tl; callers should treat it as a Spinner.
   */
  @NonNull
  public final Spinner tlDebugSites;

  @NonNull
  public final MplTextView tvDebugLocationTitle;

  @NonNull
  public final MplTextView tvLatitude;

  @NonNull
  public final MplTextView tvLongitude;

  @NonNull
  public final MplTextView tvSelectSite;

  @NonNull
  public static ItemLayoutDebugLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDebugLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_layout_debug_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLayoutDebugLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton btnSave, @NonNull ConstraintLayout clDbLocationContainer,
      @NonNull MplEditText etLatitude, @NonNull MplEditText etLongitude,
      @NonNull SwitchCompat swDebugLocation, @NonNull Spinner tlDebugSites,
      @NonNull MplTextView tvDebugLocationTitle, @NonNull MplTextView tvLatitude,
      @NonNull MplTextView tvLongitude, @NonNull MplTextView tvSelectSite) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDbLocationContainer = clDbLocationContainer;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.swDebugLocation = swDebugLocation;
    this.tlDebugSites = tlDebugSites;
    this.tvDebugLocationTitle = tvDebugLocationTitle;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvSelectSite = tvSelectSite;
  }

  @NonNull
  public static ItemLayoutDebugLocationBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable; each assigns id before searching, so after a break id
    // holds exactly the ID that came back null.
    missingId: {
      id = R.id.btnSave;
      MplButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so this container and the views inside
      // it are all reachable from the same root.
      id = R.id.clDbLocationContainer;
      ConstraintLayout clDbLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDbLocationContainer == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      MplEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      MplEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.swDebugLocation;
      SwitchCompat swDebugLocation = ViewBindings.findChildViewById(rootView, id);
      if (swDebugLocation == null) {
        break missingId;
      }

      id = R.id.tlDebugSites;
      Spinner tlDebugSites = ViewBindings.findChildViewById(rootView, id);
      if (tlDebugSites == null) {
        break missingId;
      }

      id = R.id.tvDebugLocationTitle;
      MplTextView tvDebugLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      MplTextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      MplTextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvSelectSite;
      MplTextView tvSelectSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSite == null) {
        break missingId;
      }

      // All ten children are non-null by the time control reaches here; the root cast happens
      // last, so a wrong root type yields a ClassCastException only for an otherwise complete
      // layout.
      return new ItemLayoutDebugLocationBinding((ConstraintLayout) rootView, btnSave,
          clDbLocationContainer, etLatitude, etLongitude, swDebugLocation, tlDebugSites,
          tvDebugLocationTitle, tvLatitude, tvLongitude, tvSelectSite);
    }
    // Reached only through a break; for a layout missing etLongitude and tvSelectSite, the message
    // names etLongitude because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
