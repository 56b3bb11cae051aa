/*
 * Wraps an inflated fingerprint_preference_lyt tree: a LinearLayout root holding a switch, a
 * checkbox, two icons, an icon container, a title text and an outer layout. inflate produces the
 * tree and hands its root to bind, which resolves all seven children by id before building the
 * holder. Every field is final and set once in the private constructor, so a binding stays tied to
 * the tree it was made from. A missing child stops binding with an exception rather than leaving a
 * null field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class FingerprintPreferenceLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat fingerprintAccessSwitch;

  @NonNull
  public final CheckBox fingerprintCheckbox;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final LinearLayout fingerprintIconLyt;

  @NonNull
  public final ImageView fingerprintInfoIcon;

  @NonNull
  public final MplTextView fingerprintTitle;

  @NonNull
  public final RelativeLayout touchIdLyt;

  private FingerprintPreferenceLytBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat fingerprintAccessSwitch, @NonNull CheckBox fingerprintCheckbox,
      @NonNull ImageView fingerprintIcon, @NonNull LinearLayout fingerprintIconLyt,
      @NonNull ImageView fingerprintInfoIcon, @NonNull MplTextView fingerprintTitle,
      @NonNull RelativeLayout touchIdLyt) {
    this.rootView = rootView;
    this.fingerprintAccessSwitch = fingerprintAccessSwitch;
    this.fingerprintCheckbox = fingerprintCheckbox;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintIconLyt = fingerprintIconLyt;
    this.fingerprintInfoIcon = fingerprintInfoIcon;
    this.fingerprintTitle = fingerprintTitle;
    this.touchIdLyt = touchIdLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintPreferenceLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintPreferenceLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only when attachToParent is true is the new root added to parent, and parent must then be
    // non-null. Otherwise parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fingerprint_preference_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintPreferenceLytBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // All seven children are required and are checked in the order the fields are declared. If
    // fingerprint_access_switch and fingerprint_checkbox are found but fingerprint_icon is
    // missing, the block is left with id set to R.id.fingerprint_icon, and the remaining four
    // lookups never run.
    missingId: {
      id = R.id.fingerprint_access_switch;
      // findChildViewById is generic, so its result is assigned without a written cast. A view of
      // another class under this id throws ClassCastException at this assignment rather than
      // later.
      SwitchCompat fingerprintAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAccessSwitch == null) {
        break missingId;
      }

      id = R.id.fingerprint_checkbox;
      CheckBox fingerprintCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintCheckbox == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon_lyt;
      LinearLayout fingerprintIconLyt = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIconLyt == null) {
        break missingId;
      }

      id = R.id.fingerprint_info_icon;
      ImageView fingerprintInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintInfoIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_title;
      MplTextView fingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTitle == null) {
        break missingId;
      }

      id = R.id.touch_id_lyt;
      RelativeLayout touchIdLyt = ViewBindings.findChildViewById(rootView, id);
      if (touchIdLyt == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so no field of the binding is null. The root must
      // be a LinearLayout for the cast to pass.
      return new FingerprintPreferenceLytBinding((LinearLayout) rootView, fingerprintAccessSwitch,
          fingerprintCheckbox, fingerprintIcon, fingerprintIconLyt, fingerprintInfoIcon,
          fingerprintTitle, touchIdLyt);
    }
    // Reached only through a break, so id is the one whose lookup returned null. It is reported as
    // a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
