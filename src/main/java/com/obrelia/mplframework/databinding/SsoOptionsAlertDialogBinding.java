/*
 * Binds the sso_options_alert_dialog layout to typed, final references, so callers reach each of
 * its 24 named child views without doing their own lookups. Both inflate overloads end in bind.
 * bind resolves every id under the root in a fixed order and either builds one immutable holder or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout because bind
 * casts it. The children form five name groups (apple, facebook, google, linkedIn, twitter), each
 * with an image, a text, a view and a Layer, plus a cancel icon, two dividers and the orLoginWith
 * text.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class SsoOptionsAlertDialogBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout the layout was inflated to. It stays private and is exposed only
   * through getRoot, so the ViewBinding contract returns the concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every field below it are set once in bind and never reassigned. Each is
   * non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView appleImage;

  @NonNull
  public final TextView appleText;

  @NonNull
  public final View appleView;

  @NonNull
  public final ImageView cancelAlertDialog;

  @NonNull
  public final View dividerOrLeft;

  @NonNull
  public final View dividerOrRight;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final View facebookView;

  @NonNull
  public final ImageView googleImage;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final View googleView;

  /**
   * Layer is a ConstraintLayout helper that refers to other views in the same layout. There is one
   * per name group, held next to that group's image, text and view fields.
   */
  @NonNull
  public final Layer layerApple;

  @NonNull
  public final Layer layerFacebook;

  @NonNull
  public final Layer layerGoogle;

  @NonNull
  public final Layer layerLinkedIn;

  @NonNull
  public final Layer layerTwitter;

  @NonNull
  public final ImageView linkedInImage;

  @NonNull
  public final TextView linkedInText;

  @NonNull
  public final View linkedInView;

  @NonNull
  public final TextView orLoginWith;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final View twitterView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * found, non-null view. The parameter order must match the argument order of the call in bind.
   */
  private SsoOptionsAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appleImage, @NonNull TextView appleText, @NonNull View appleView,
      @NonNull ImageView cancelAlertDialog, @NonNull View dividerOrLeft,
      @NonNull View dividerOrRight, @NonNull ImageView facebookImage, @NonNull TextView facebookText,
      @NonNull View facebookView, @NonNull ImageView googleImage, @NonNull TextView googleText,
      @NonNull View googleView, @NonNull Layer layerApple, @NonNull Layer layerFacebook,
      @NonNull Layer layerGoogle, @NonNull Layer layerLinkedIn, @NonNull Layer layerTwitter,
      @NonNull ImageView linkedInImage, @NonNull TextView linkedInText, @NonNull View linkedInView,
      @NonNull TextView orLoginWith, @NonNull ImageView twitterImage, @NonNull TextView twitterText,
      @NonNull View twitterView) {
    this.rootView = rootView;
    this.appleImage = appleImage;
    this.appleText = appleText;
    this.appleView = appleView;
    this.cancelAlertDialog = cancelAlertDialog;
    this.dividerOrLeft = dividerOrLeft;
    this.dividerOrRight = dividerOrRight;
    this.facebookImage = facebookImage;
    this.facebookText = facebookText;
    this.facebookView = facebookView;
    this.googleImage = googleImage;
    this.googleText = googleText;
    this.googleView = googleView;
    this.layerApple = layerApple;
    this.layerFacebook = layerFacebook;
    this.layerGoogle = layerGoogle;
    this.layerLinkedIn = layerLinkedIn;
    this.layerTwitter = layerTwitter;
    this.linkedInImage = linkedInImage;
    this.linkedInText = linkedInText;
    this.linkedInView = linkedInView;
    this.orLoginWith = orLoginWith;
    this.twitterImage = twitterImage;
    this.twitterText = twitterText;
    this.twitterView = twitterView;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params and
   * the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static SsoOptionsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoOptionsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent is used
    // only to build layout params. Attaching is done afterwards with addView, so that inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sso_options_alert_dialog, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. The flag therefore only works with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup in bind still leaves the inflated view
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static SsoOptionsAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id. Whichever check breaks out, id already names the view
    // that was not found, and the order of the checks is the order in which missing views are
    // reported.
    missingId: {
      id = R.id.apple_image;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Every
      // null check below relies on that null.
      ImageView appleImage = ViewBindings.findChildViewById(rootView, id);
      if (appleImage == null) {
        break missingId;
      }

      id = R.id.apple_text;
      TextView appleText = ViewBindings.findChildViewById(rootView, id);
      if (appleText == null) {
        break missingId;
      }

      id = R.id.apple_view;
      View appleView = ViewBindings.findChildViewById(rootView, id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.cancel_alert_dialog;
      ImageView cancelAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlertDialog == null) {
        break missingId;
      }

      id = R.id.divider_or_left;
      View dividerOrLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrLeft == null) {
        break missingId;
      }

      id = R.id.divider_or_right;
      View dividerOrRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrRight == null) {
        break missingId;
      }

      id = R.id.facebook_image;
      ImageView facebookImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookImage == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.facebook_view;
      View facebookView = ViewBindings.findChildViewById(rootView, id);
      if (facebookView == null) {
        break missingId;
      }

      id = R.id.google_image;
      ImageView googleImage = ViewBindings.findChildViewById(rootView, id);
      if (googleImage == null) {
        break missingId;
      }

      id = R.id.google_text;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.google_view;
      View googleView = ViewBindings.findChildViewById(rootView, id);
      if (googleView == null) {
        break missingId;
      }

      // The five Layer lookups follow the same null rule as plain views. A Layer absent from the
      // layout fails binding just like a missing image or text.
      id = R.id.layer_apple;
      Layer layerApple = ViewBindings.findChildViewById(rootView, id);
      if (layerApple == null) {
        break missingId;
      }

      id = R.id.layer_facebook;
      Layer layerFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layerFacebook == null) {
        break missingId;
      }

      id = R.id.layer_google;
      Layer layerGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layerGoogle == null) {
        break missingId;
      }

      id = R.id.layer_linkedIn;
      Layer layerLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (layerLinkedIn == null) {
        break missingId;
      }

      id = R.id.layer_twitter;
      Layer layerTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layerTwitter == null) {
        break missingId;
      }

      id = R.id.linkedIn_image;
      ImageView linkedInImage = ViewBindings.findChildViewById(rootView, id);
      if (linkedInImage == null) {
        break missingId;
      }

      id = R.id.linkedIn_text;
      TextView linkedInText = ViewBindings.findChildViewById(rootView, id);
      if (linkedInText == null) {
        break missingId;
      }

      id = R.id.linkedIn_view;
      View linkedInView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInView == null) {
        break missingId;
      }

      id = R.id.or_login_with;
      TextView orLoginWith = ViewBindings.findChildViewById(rootView, id);
      if (orLoginWith == null) {
        break missingId;
      }

      id = R.id.twitter_image;
      ImageView twitterImage = ViewBindings.findChildViewById(rootView, id);
      if (twitterImage == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.twitter_view;
      View twitterView = ViewBindings.findChildViewById(rootView, id);
      if (twitterView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast still throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout, even with all children present.
      return new SsoOptionsAlertDialogBinding((ConstraintLayout) rootView, appleImage, appleText,
          appleView, cancelAlertDialog, dividerOrLeft, dividerOrRight, facebookImage, facebookText,
          facebookView, googleImage, googleText, googleView, layerApple, layerFacebook, layerGoogle,
          layerLinkedIn, layerTwitter, linkedInImage, linkedInText, linkedInView, orLoginWith,
          twitterImage, twitterText, twitterView);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // apple_text gives a message ending in id/apple_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class fails here, at bind time, instead of leaving null
    // fields for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
