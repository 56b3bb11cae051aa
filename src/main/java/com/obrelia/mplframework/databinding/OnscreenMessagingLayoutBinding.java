/*
 * Wraps the onscreen_messaging_layout view tree in one object holding typed references to its
 * LinearLayout root and ten views inside it: four animation containers, three text views and three
 * image views. Callers get an instance from inflate, which builds the tree from the layout
 * resource and passes it to bind, or from bind directly on a tree built elsewhere. bind looks up
 * each id once, in a fixed order, and either returns a binding with every reference set or throws,
 * so no partly filled instance exists. All fields are final, so the references never change after
 * binding.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class OnscreenMessagingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to LinearLayout, so
   * the layout's root element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogoIcon;

  @NonNull
  public final RelativeLayout firstAnimLyt;

  @NonNull
  public final MplTextView firstAnimTextView;

  /**
   * Not the same as rootView: this is a child RelativeLayout found by the root_anim_lyt id, not
   * the root of the tree.
   */
  @NonNull
  public final RelativeLayout rootAnimLyt;

  @NonNull
  public final RelativeLayout secondAnimLyt;

  @NonNull
  public final MplTextView secondAnimTextView;

  @NonNull
  public final ImageView secondLytLoyaltyLogo;

  @NonNull
  public final LinearLayout thirdAnimLyt;

  @NonNull
  public final MplTextView thirdAnimTextView;

  @NonNull
  public final ImageView thirdLytLoyaltyLogo;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup came back
   * non-null, which is what keeps the NonNull marks on the fields true.
   */
  private OnscreenMessagingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogoIcon, @NonNull RelativeLayout firstAnimLyt,
      @NonNull MplTextView firstAnimTextView, @NonNull RelativeLayout rootAnimLyt,
      @NonNull RelativeLayout secondAnimLyt, @NonNull MplTextView secondAnimTextView,
      @NonNull ImageView secondLytLoyaltyLogo, @NonNull LinearLayout thirdAnimLyt,
      @NonNull MplTextView thirdAnimTextView, @NonNull ImageView thirdLytLoyaltyLogo) {
    this.rootView = rootView;
    this.appLogoIcon = appLogoIcon;
    this.firstAnimLyt = firstAnimLyt;
    this.firstAnimTextView = firstAnimTextView;
    this.rootAnimLyt = rootAnimLyt;
    this.secondAnimLyt = secondAnimLyt;
    this.secondAnimTextView = secondAnimTextView;
    this.secondLytLoyaltyLogo = secondLytLoyaltyLogo;
    this.thirdAnimLyt = thirdAnimLyt;
    this.thirdAnimTextView = thirdAnimTextView;
    this.thirdLytLoyaltyLogo = thirdLytLoyaltyLogo;
  }

  /**
   * Returns the same view instance bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to turn the root's layout_ attributes into layout
   * params against, so a caller adding this root somewhere must supply params itself.
   */
  @NonNull
  public static OnscreenMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnscreenMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout's own root rather than parent;
    // parent only lends layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.onscreen_messaging_layout, parent, false);
    // parent is dereferenced without a check, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnscreenMessagingLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // the first missing view in this order is the one reported and views after it are never looked
    // up.
    missingId: {
      id = R.id.app_logo_icon;
      ImageView appLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIcon == null) {
        break missingId;
      }

      id = R.id.first_anim_lyt;
      RelativeLayout firstAnimLyt = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimLyt == null) {
        break missingId;
      }

      id = R.id.first_anim_text_view;
      MplTextView firstAnimTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimTextView == null) {
        break missingId;
      }

      id = R.id.root_anim_lyt;
      RelativeLayout rootAnimLyt = ViewBindings.findChildViewById(rootView, id);
      if (rootAnimLyt == null) {
        break missingId;
      }

      id = R.id.second_anim_lyt;
      RelativeLayout secondAnimLyt = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimLyt == null) {
        break missingId;
      }

      id = R.id.second_anim_text_view;
      MplTextView secondAnimTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimTextView == null) {
        break missingId;
      }

      id = R.id.second_lyt_loyalty_logo;
      ImageView secondLytLoyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondLytLoyaltyLogo == null) {
        break missingId;
      }

      id = R.id.third_anim_lyt;
      LinearLayout thirdAnimLyt = ViewBindings.findChildViewById(rootView, id);
      if (thirdAnimLyt == null) {
        break missingId;
      }

      id = R.id.third_anim_text_view;
      MplTextView thirdAnimTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAnimTextView == null) {
        break missingId;
      }

      id = R.id.third_lyt_loyalty_logo;
      ImageView thirdLytLoyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (thirdLytLoyaltyLogo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new OnscreenMessagingLayoutBinding((LinearLayout) rootView, appLogoIcon, firstAnimLyt,
          firstAnimTextView, rootAnimLyt, secondAnimLyt, secondAnimTextView, secondLytLoyaltyLogo,
          thirdAnimLyt, thirdAnimTextView, thirdLytLoyaltyLogo);
    }
    // Example: if first_anim_text_view is absent, the two lookups before it pass, id still holds
    // R.id.first_anim_text_view, getResourceName gives a name of the form
    // package:id/first_anim_text_view, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
