/*
 * Binds the offers_child_row layout, whose root is a LinearLayout, to one required text view
 * reached as descTxt; both inflate variants inflate the layout and pass its root to bind.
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

public final class OffersChildRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView descTxt;

  @NonNull
  public static OffersChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_child_row, parent, false);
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

  private OffersChildRowBinding(@NonNull LinearLayout rootView, @NonNull MplTextView descTxt) {
    this.rootView = rootView;
    this.descTxt = descTxt;
  }

  @NonNull
  public static OffersChildRowBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: if desc_txt is absent its id is
    // resolved to a resource name and thrown at once, and a root that is not a LinearLayout fails
    // at the cast below.
    int id = R.id.desc_txt;
    MplTextView descTxt = ViewBindings.findChildViewById(rootView, id);
    if (descTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OffersChildRowBinding((LinearLayout) rootView, descTxt);
  }
}
