/*
 * Binds the location dialog layout to typed references. inflate builds the tree from the layout
 * resource, and bind finds six children by id: the allow and deny buttons, the button container,
 * the title, the body and the content container. It then passes them, with the root, to the
 * private constructor. Every public field is therefore non-null once an instance exists. If a
 * child is missing, binding stops with a NullPointerException naming that child's resource id, and
 * no binding object is returned.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class LocationCustomDialogBinding implements ViewBinding {
  /**
   * The dialog root, which bind requires to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton allowBtn;

  @NonNull
  public final RelativeLayout btnLyt;

  @NonNull
  public final MplTextView customLocationBody;

  @NonNull
  public final LinearLayout customLocationContentLyt;

  @NonNull
  public final MplTextView customLocationTitle;

  @NonNull
  public final MplButton denyBtn;

  private LocationCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton allowBtn, @NonNull RelativeLayout btnLyt,
      @NonNull MplTextView customLocationBody, @NonNull LinearLayout customLocationContentLyt,
      @NonNull MplTextView customLocationTitle, @NonNull MplButton denyBtn) {
    // Only bind calls this constructor, after each lookup has returned a view.
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.btnLyt = btnLyt;
    this.customLocationBody = customLocationBody;
    this.customLocationContentLyt = customLocationContentLyt;
    this.customLocationTitle = customLocationTitle;
    this.denyBtn = denyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, with no parent to size the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.location_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCustomDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in a fixed order, each storing its id first. If allow_btn and btn_lyt are found
    // but custom_location_body is not, the loop of checks breaks with id equal to
    // R.id.custom_location_body, and the exception names it.
    missingId: {
      id = R.id.allow_btn;
      // Matches among rootView's descendants only, not the root view itself.
      MplButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.btn_lyt;
      RelativeLayout btnLyt = ViewBindings.findChildViewById(rootView, id);
      if (btnLyt == null) {
        break missingId;
      }

      id = R.id.custom_location_body;
      MplTextView customLocationBody = ViewBindings.findChildViewById(rootView, id);
      if (customLocationBody == null) {
        break missingId;
      }

      id = R.id.custom_location_content_lyt;
      LinearLayout customLocationContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (customLocationContentLyt == null) {
        break missingId;
      }

      id = R.id.custom_location_title;
      MplTextView customLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customLocationTitle == null) {
        break missingId;
      }

      id = R.id.deny_btn;
      MplButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException rather than the
      // missing-view error.
      return new LocationCustomDialogBinding((RelativeLayout) rootView, allowBtn, btnLyt,
          customLocationBody, customLocationContentLyt, customLocationTitle, denyBtn);
    }
    // Reached only by a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
