/*
 * Wraps the outdoor payment layout as typed fields: a RelativeLayout root, a nested tutorial
 * header, a background image, an OK button and two text views. Callers either use an inflate
 * overload, and both overloads end in bind, or call bind on a view already inflated from the same
 * layout. bind resolves each child by resource id once, so callers then read the final fields
 * instead of searching the view tree. No other state is held.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityOutdoorPaymentLytBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; it is the view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as the header's own binding rather than a plain View, so the header's children are
   * reached through it.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final ImageView outdoorBkgImg;

  @NonNull
  public final MplButton outdoorOkButton;

  @NonNull
  public final MplTextView outdoorPaymentDesc;

  @NonNull
  public final MplTextView outdoorPermissionTitle;

  private ActivityOutdoorPaymentLytBinding(@NonNull RelativeLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull ImageView outdoorBkgImg,
      @NonNull MplButton outdoorOkButton, @NonNull MplTextView outdoorPaymentDesc,
      @NonNull MplTextView outdoorPermissionTitle) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.outdoorBkgImg = outdoorBkgImg;
    this.outdoorOkButton = outdoorOkButton;
    this.outdoorPaymentDesc = outdoorPaymentDesc;
    this.outdoorPermissionTitle = outdoorPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutdoorPaymentLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is built detached, and layout params on its root element are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutdoorPaymentLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attach set to false and adds the view by hand below, so root is the
    // layout's own top view rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_outdoor_payment_lyt, parent, false);
    // When attachToRoot is true, parent must be non-null because it is used here without a check.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutdoorPaymentLytBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // missing; for example, if the OK button is absent, id stays R.id.outdoor_ok_button and the
      // two text views are never checked.
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Reached only once the header view exists; the header binding then resolves that view's own
      // children.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.outdoor_bkg_img;
      ImageView outdoorBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (outdoorBkgImg == null) {
        break missingId;
      }

      id = R.id.outdoor_ok_button;
      MplButton outdoorOkButton = ViewBindings.findChildViewById(rootView, id);
      if (outdoorOkButton == null) {
        break missingId;
      }

      id = R.id.outdoor_payment_desc;
      MplTextView outdoorPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (outdoorPaymentDesc == null) {
        break missingId;
      }

      id = R.id.outdoor_permission_title;
      MplTextView outdoorPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (outdoorPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityOutdoorPaymentLytBinding((RelativeLayout) rootView, binding_headerLyt,
          outdoorBkgImg, outdoorOkButton, outdoorPaymentDesc, outdoorPermissionTitle);
    }
    // Converts the numeric id into its full resource name so the exception message shows which
    // view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
