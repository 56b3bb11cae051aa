/*
 * Gives callers typed, non-null references to the views of the activity_authorization_lyt layout
 * so they skip repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID and binds the nested header through
 * AuthorizationHeaderLytBinding. It then hands everything to the private constructor. Since bind
 * is the only place an instance is created, every field of a returned binding is non-null; a
 * missing view raises an exception instead of yielding a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplLoadingView;
import com.obrelia.mplframework.views.MplTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * All fields are final and set once, so a binding always refers to the same view objects; binding
 * a fresh view tree needs a new instance.
 */
public final class ActivityAuthorizationLytBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView authorisingFailureText;

  @NonNull
  public final MplTextView authorisingPleaseWaitText;

  @NonNull
  public final MplTextView authorisingSubDescText;

  @NonNull
  public final MplTextView authorisingText;

  @NonNull
  public final GifImageView authorizationGifLoaderWebView;

  @NonNull
  public final RelativeLayout authorizationLoaderHolderLyt;

  @NonNull
  public final MplTextView authorizationSelectedPumpName;

  @NonNull
  public final MplTextView authorizationSelectedPumpNumber;

  @NonNull
  public final MplTextView dontLiftNozzleTitleText;

  @NonNull
  public final ImageView dontLiftPumpNozzleImg;

  @NonNull
  public final RelativeLayout dontLiftPumpNozzleLayout;

  /**
   * A nested binding rather than a view, built from the view found under the header_lyt ID; the
   * header's own views are reached through its fields.
   */
  @NonNull
  public final AuthorizationHeaderLytBinding headerLyt;

  @NonNull
  public final MplLoadingView locationLoaderAnim;

  @NonNull
  public final RelativeLayout lytparent;

  @NonNull
  public final LottieAnimationView payOutsideLocationLoader;

  /**
   * Private, so instances come only from bind; it stores each argument as given and does no checks
   * of its own, relying on bind having rejected every null.
   */
  private ActivityAuthorizationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView authorisingFailureText, @NonNull MplTextView authorisingPleaseWaitText,
      @NonNull MplTextView authorisingSubDescText, @NonNull MplTextView authorisingText,
      @NonNull GifImageView authorizationGifLoaderWebView,
      @NonNull RelativeLayout authorizationLoaderHolderLyt,
      @NonNull MplTextView authorizationSelectedPumpName,
      @NonNull MplTextView authorizationSelectedPumpNumber,
      @NonNull MplTextView dontLiftNozzleTitleText, @NonNull ImageView dontLiftPumpNozzleImg,
      @NonNull RelativeLayout dontLiftPumpNozzleLayout,
      @NonNull AuthorizationHeaderLytBinding headerLyt,
      @NonNull MplLoadingView locationLoaderAnim, @NonNull RelativeLayout lytparent,
      @NonNull LottieAnimationView payOutsideLocationLoader) {
    this.rootView = rootView;
    this.authorisingFailureText = authorisingFailureText;
    this.authorisingPleaseWaitText = authorisingPleaseWaitText;
    this.authorisingSubDescText = authorisingSubDescText;
    this.authorisingText = authorisingText;
    this.authorizationGifLoaderWebView = authorizationGifLoaderWebView;
    this.authorizationLoaderHolderLyt = authorizationLoaderHolderLyt;
    this.authorizationSelectedPumpName = authorizationSelectedPumpName;
    this.authorizationSelectedPumpNumber = authorizationSelectedPumpNumber;
    this.dontLiftNozzleTitleText = dontLiftNozzleTitleText;
    this.dontLiftPumpNozzleImg = dontLiftPumpNozzleImg;
    this.dontLiftPumpNozzleLayout = dontLiftPumpNozzleLayout;
    this.headerLyt = headerLyt;
    this.locationLoaderAnim = locationLoaderAnim;
    this.lytparent = lytparent;
    this.payOutsideLocationLoader = payOutsideLocationLoader;
  }

  /**
   * Implements ViewBinding with the return type narrowed to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: with no parent, the inflater gives the root no layout params from a container
   * and attaches it nowhere.
   */
  @NonNull
  public static ActivityAuthorizationLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always deferred with false and done below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_authorization_lyt, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checked lookups as a view supplied to bind
    // by a caller.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationLytBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds that view's ID for the
    // error message after the block.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the error path,
    // and only a full run of successful lookups returns from inside it.
    missingId: {
      id = R.id.authorising_failure_text;
      // findChildViewById searches below rootView and returns null when nothing has the ID; the
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      MplTextView authorisingFailureText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingFailureText == null) {
        break missingId;
      }

      id = R.id.authorising_please_wait_text;
      MplTextView authorisingPleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingPleaseWaitText == null) {
        break missingId;
      }

      id = R.id.authorising_sub_desc_text;
      MplTextView authorisingSubDescText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingSubDescText == null) {
        break missingId;
      }

      id = R.id.authorising_text;
      MplTextView authorisingText = ViewBindings.findChildViewById(rootView, id);
      if (authorisingText == null) {
        break missingId;
      }

      id = R.id.authorization_gif_loader_web_view;
      GifImageView authorizationGifLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationGifLoaderWebView == null) {
        break missingId;
      }

      id = R.id.authorization_loader_holder_lyt;
      RelativeLayout authorizationLoaderHolderLyt = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoaderHolderLyt == null) {
        break missingId;
      }

      id = R.id.authorization_selected_pump_name;
      MplTextView authorizationSelectedPumpName = ViewBindings.findChildViewById(rootView, id);
      if (authorizationSelectedPumpName == null) {
        break missingId;
      }

      id = R.id.authorization_selected_pump_number;
      MplTextView authorizationSelectedPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (authorizationSelectedPumpNumber == null) {
        break missingId;
      }

      id = R.id.dont_lift_nozzle_title_text;
      MplTextView dontLiftNozzleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dontLiftNozzleTitleText == null) {
        break missingId;
      }

      id = R.id.dont_lift_pump_nozzle_img;
      ImageView dontLiftPumpNozzleImg = ViewBindings.findChildViewById(rootView, id);
      if (dontLiftPumpNozzleImg == null) {
        break missingId;
      }

      id = R.id.dont_lift_pump_nozzle_layout;
      RelativeLayout dontLiftPumpNozzleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dontLiftPumpNozzleLayout == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Kept as a plain View because it is handed to AuthorizationHeaderLytBinding.bind, which
      // does its own lookups inside it.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      AuthorizationHeaderLytBinding binding_headerLyt = AuthorizationHeaderLytBinding.bind(headerLyt);

      id = R.id.location_loader_anim;
      MplLoadingView locationLoaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (locationLoaderAnim == null) {
        break missingId;
      }

      id = R.id.lytparent;
      RelativeLayout lytparent = ViewBindings.findChildViewById(rootView, id);
      if (lytparent == null) {
        break missingId;
      }

      id = R.id.pay_outside_location_loader;
      LottieAnimationView payOutsideLocationLoader = ViewBindings.findChildViewById(rootView, id);
      if (payOutsideLocationLoader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view with another root
      // class throws ClassCastException here, even after every child lookup has succeeded.
      return new ActivityAuthorizationLytBinding((RelativeLayout) rootView, authorisingFailureText,
          authorisingPleaseWaitText, authorisingSubDescText, authorisingText,
          authorizationGifLoaderWebView, authorizationLoaderHolderLyt, authorizationSelectedPumpName,
          authorizationSelectedPumpNumber, dontLiftNozzleTitleText, dontLiftPumpNozzleImg,
          dontLiftPumpNozzleLayout, binding_headerLyt, locationLoaderAnim, lytparent,
          payOutsideLocationLoader);
    }
    // Reached only through a break. Example: if the first three texts exist but authorising_text
    // does not, id equals R.id.authorising_text here, and getResourceName turns it into its
    // package:id/authorising_text form. Lookups run in the order above, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
