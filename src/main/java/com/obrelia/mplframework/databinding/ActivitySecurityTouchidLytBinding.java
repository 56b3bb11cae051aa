/*
 * Inflates the activity_security_touchid_lyt layout, or takes an existing view, and resolves each
 * required child by ID in bind. It exposes those children as final fields and keeps a
 * RelativeLayout root. The header_lyt child is wrapped in a TutorialHeaderLytBinding. Any missing
 * child stops binding with a NullPointerException that carries that child's resource name.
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

@SuppressWarnings("all")
public final class ActivitySecurityTouchidLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView securityPincodeBtn;

  @NonNull
  public final ImageView securityTouchidBkgImg;

  @NonNull
  public final MplButton securityTouchidBtn;

  @NonNull
  public final MplTextView securityTouchidDesc;

  @NonNull
  public final MplTextView securityTouchidTitle;

  private ActivitySecurityTouchidLytBinding(@NonNull RelativeLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull MplTextView securityPincodeBtn,
      @NonNull ImageView securityTouchidBkgImg, @NonNull MplButton securityTouchidBtn,
      @NonNull MplTextView securityTouchidDesc, @NonNull MplTextView securityTouchidTitle) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.securityPincodeBtn = securityPincodeBtn;
    this.securityTouchidBkgImg = securityTouchidBkgImg;
    this.securityTouchidBtn = securityTouchidBtn;
    this.securityTouchidDesc = securityTouchidDesc;
    this.securityTouchidTitle = securityTouchidTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityTouchidLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityTouchidLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs;
    // parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_security_touchid_lyt, parent, false);
    // parent must be non-null whenever attachToParent is true, and the view is attached before
    // bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityTouchidLytBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the first missing view;
    // header_lyt is checked first, then the rest in source order.
    int id;
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header is bound before the other lookups run, so that work is already done even if a
      // later view turns out to be missing.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.security_pincode_btn;
      // The generic lookup casts without a check, so an element with this ID of another class
      // throws ClassCastException at this assignment, not the missing-ID exception.
      MplTextView securityPincodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (securityPincodeBtn == null) {
        break missingId;
      }

      id = R.id.security_touchid_bkg_img;
      ImageView securityTouchidBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (securityTouchidBkgImg == null) {
        break missingId;
      }

      id = R.id.security_touchid_btn;
      MplButton securityTouchidBtn = ViewBindings.findChildViewById(rootView, id);
      if (securityTouchidBtn == null) {
        break missingId;
      }

      id = R.id.security_touchid_desc;
      MplTextView securityTouchidDesc = ViewBindings.findChildViewById(rootView, id);
      if (securityTouchidDesc == null) {
        break missingId;
      }

      id = R.id.security_touchid_title;
      MplTextView securityTouchidTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTouchidTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root class throws ClassCastException
      // once all lookups have passed.
      return new ActivitySecurityTouchidLytBinding((RelativeLayout) rootView, binding_headerLyt,
          securityPincodeBtn, securityTouchidBkgImg, securityTouchidBtn, securityTouchidDesc,
          securityTouchidTitle);
    }
    // Reached only through a break; getResourceName converts the ID held in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
