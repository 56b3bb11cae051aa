/*
 * Binds the layout_mfa_amount_list layout, whose LinearLayout root doubles as holderBackground,
 * and whose one child text view is found by item_text. bind casts the root, looks up the child,
 * and either returns a binding or throws a NullPointerException naming item_text.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class LayoutMfaAmountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holderBackground;

  @NonNull
  public final MplTextView itemText;

  @NonNull
  public static LayoutMfaAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMfaAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mfa_amount_list, parent, false);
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

  private LayoutMfaAmountListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderBackground, @NonNull MplTextView itemText) {
    this.rootView = rootView;
    this.holderBackground = holderBackground;
    this.itemText = itemText;
  }

  @NonNull
  public static LayoutMfaAmountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for the background holder: it is the root itself, so holderBackground
      // and getRoot return the same object, and a root of another type fails here with a
      // ClassCastException before any ID is checked.
      LinearLayout holderBackground = (LinearLayout) rootView;

      id = R.id.item_text;
      MplTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Only itemText can be missing, so the error below can only name item_text.
      return new LayoutMfaAmountListBinding((LinearLayout) rootView, holderBackground, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
