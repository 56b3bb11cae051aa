/*
 * Binds the views of the activity_fingerprint_lyt layout into typed fields. bind checks four
 * children by ID in order and throws a NullPointerException naming the first one missing. It takes
 * the root itself as popupElement, so that field and getRoot refer to one object. inflate only
 * inflates the layout and passes its root to bind.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityFingerprintLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fingerprintCancelBtn;

  @NonNull
  public final MplTextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final Button fingerprintUsepwdBtn;

  /**
   * Same object as the private root, set from rootView in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout popupElement;

  private ActivityFingerprintLytBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fingerprintCancelBtn, @NonNull MplTextView fingerprintDescription,
      @NonNull ImageView fingerprintIcon, @NonNull Button fingerprintUsepwdBtn,
      @NonNull RelativeLayout popupElement) {
    this.rootView = rootView;
    this.fingerprintCancelBtn = fingerprintCancelBtn;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintUsepwdBtn = fingerprintUsepwdBtn;
    this.popupElement = popupElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and never attaches during inflation, since that would
    // return parent rather than the root that bind expects.
    View root = inflater.inflate(R.layout.activity_fingerprint_lyt, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order, and id tracks the current one so the error names the view that
      // stopped the chain.
      id = R.id.fingerprint_cancel_btn;
      Button fingerprintCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCancelBtn == null) {
        break missingId;
      }

      id = R.id.fingerprint_description;
      MplTextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_usepwd_btn;
      Button fingerprintUsepwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintUsepwdBtn == null) {
        break missingId;
      }

      // Taken from rootView directly, because findChildViewById searches only children and would
      // not find the root. The cast needs the root to be a RelativeLayout.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      return new ActivityFingerprintLytBinding((RelativeLayout) rootView, fingerprintCancelBtn,
          fingerprintDescription, fingerprintIcon, fingerprintUsepwdBtn, popupElement);
    }
    // Reached only when one of the four lookups breaks; for example, a missing cancel button gives
    // a message ending in id/fingerprint_cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
