/*
 * Binds the server_downtime layout, whose RelativeLayout root carries an included header exposed
 * as a TutorialHeaderLytBinding, a continue button, an image and two MplTextView fields. Both
 * inflate overloads end in bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it fails to find. The rlServerDownTime field is not a
 * child at all. It is the root itself, so it and getRoot() return the same view.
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

public final class ServerDowntimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included header, built from the header's root view inside this layout.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final MplButton locationContinueBtn;

  /**
   * Same object as rootView; no lookup backs it, so it can never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout rlServerDownTime;

  @NonNull
  public final MplTextView serverDownDesc;

  @NonNull
  public final ImageView serverDownImg;

  @NonNull
  public final MplTextView serverDownTitle;

  private ServerDowntimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull MplButton locationContinueBtn,
      @NonNull RelativeLayout rlServerDownTime, @NonNull MplTextView serverDownDesc,
      @NonNull ImageView serverDownImg, @NonNull MplTextView serverDownTitle) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.locationContinueBtn = locationContinueBtn;
    this.rlServerDownTime = rlServerDownTime;
    this.serverDownDesc = serverDownDesc;
    this.serverDownImg = serverDownImg;
    this.serverDownTitle = serverDownTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerDowntimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here. When attachToParent is true, the root is added via addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.server_downtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerDowntimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Built before the later lookups, so it is discarded if any of them fails.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.location_continue_btn;
      MplButton locationContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationContinueBtn == null) {
        break missingId;
      }

      // The root fills this field itself, so it is cast rather than searched for and id is left
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlServerDownTime = (RelativeLayout) rootView;

      id = R.id.server_down_desc;
      MplTextView serverDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (serverDownDesc == null) {
        break missingId;
      }

      id = R.id.server_down_img;
      ImageView serverDownImg = ViewBindings.findChildViewById(rootView, id);
      if (serverDownImg == null) {
        break missingId;
      }

      id = R.id.server_down_title;
      MplTextView serverDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverDownTitle == null) {
        break missingId;
      }

      return new ServerDowntimeBinding((RelativeLayout) rootView, binding_headerLyt,
          locationContinueBtn, rlServerDownTime, serverDownDesc, serverDownImg, serverDownTitle);
    }
    // If server_down_img were absent, id would still hold R.id.server_down_img and the message
    // would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
