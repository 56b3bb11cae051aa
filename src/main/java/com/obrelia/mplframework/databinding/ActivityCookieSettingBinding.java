/*
 * Holds typed references to the views of the cookie-setting layout: a ConstraintLayout root, two
 * MplButtons, a logo ImageView and three MplTextViews. Both inflate overloads build the layout and
 * pass its root to bind, which looks up each child by ID in a fixed order. It then either builds
 * the binding or throws, naming the first ID it could not find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityCookieSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton buttonAcceptAll;

  @NonNull
  public final MplButton buttonRejectAll;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MplTextView textCookieSettings;

  @NonNull
  public final MplTextView textManageOptions;

  @NonNull
  public final MplTextView textUserConsent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCookieSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton buttonAcceptAll, @NonNull MplButton buttonRejectAll,
      @NonNull ImageView imageLogo, @NonNull MplTextView textCookieSettings,
      @NonNull MplTextView textManageOptions, @NonNull MplTextView textUserConsent) {
    this.rootView = rootView;
    this.buttonAcceptAll = buttonAcceptAll;
    this.buttonRejectAll = buttonRejectAll;
    this.imageLogo = imageLogo;
    this.textCookieSettings = textCookieSettings;
    this.textManageOptions = textManageOptions;
    this.textUserConsent = textUserConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookieSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and the caller adds it wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookieSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the returned root is the inflated layout itself, not
    // parent; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_cookie_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookieSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return, so control falls
    // through to the error path with id still naming the missing view.
    missingId: {
      id = R.id.button_accept_all;
      MplButton buttonAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptAll == null) {
        break missingId;
      }

      id = R.id.button_reject_all;
      MplButton buttonRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonRejectAll == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_cookie_settings;
      MplTextView textCookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (textCookieSettings == null) {
        break missingId;
      }

      id = R.id.text_manage_options;
      MplTextView textManageOptions = ViewBindings.findChildViewById(rootView, id);
      if (textManageOptions == null) {
        break missingId;
      }

      id = R.id.text_user_consent;
      MplTextView textUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (textUserConsent == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityCookieSettingBinding((ConstraintLayout) rootView, buttonAcceptAll,
          buttonRejectAll, imageLogo, textCookieSettings, textManageOptions, textUserConsent);
    }
    // Turns the numeric ID into its resource name, such as package:id/image_logo, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
