/*
 * Wraps the set_preauth_lyt layout so callers get typed references to its header, image, title and
 * amount views without looking them up again. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each required child by ID, wraps the nested header in a
 * TutorialHeaderLytBinding and builds the binding, whose fields are final. If a child is missing,
 * the search stops and an exception names that ID.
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

public final class SetPreauthLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final ImageView preAuthImage;

  @NonNull
  public final MplTextView preAuthTitle;

  @NonNull
  public final MplTextView setAmount;

  @NonNull
  public static SetPreauthLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPreauthLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of the
    // parent, so bind always receives this layout. The parent, when given, still supplies layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.set_preauth_lyt, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null. The
      // one-argument overload passes null and false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SetPreauthLytBinding(@NonNull RelativeLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull ImageView preAuthImage,
      @NonNull MplTextView preAuthTitle, @NonNull MplTextView setAmount) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.preAuthImage = preAuthImage;
    this.preAuthTitle = preAuthTitle;
    this.setAmount = setAmount;
  }

  @NonNull
  public static SetPreauthLytBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it holding the ID of the first view
    // that was not found, for the message at the end.
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header child gets its own binding, which runs its own lookups and can itself throw for
      // views missing inside the header.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.pre_auth_image;
      ImageView preAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (preAuthImage == null) {
        break missingId;
      }

      id = R.id.pre_auth_title;
      MplTextView preAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (preAuthTitle == null) {
        break missingId;
      }

      id = R.id.set_amount;
      MplTextView setAmount = ViewBindings.findChildViewById(rootView, id);
      if (setAmount == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new SetPreauthLytBinding((RelativeLayout) rootView, binding_headerLyt, preAuthImage,
          preAuthTitle, setAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
