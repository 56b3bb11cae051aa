/*
 * Gives typed access to the views of the broadcast_banner layout: a title, message text, an info
 * icon, a divider and an okay button under a ConstraintLayout root. inflate builds the tree and
 * optionally attaches it, then bind resolves all five children by ID. The object is built only
 * when every child is found; otherwise bind throws and names the first absent ID.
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

/**
 * A view binding class for the layout broadcast_banner.
 */
public final class BroadcastBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton alertOkayBtn;

  @NonNull
  public final View broadcastBannerDivider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MplTextView textMessages;

  @NonNull
  public final MplTextView textTitle;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private BroadcastBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton alertOkayBtn, @NonNull View broadcastBannerDivider,
      @NonNull ImageView infoIcon, @NonNull MplTextView textMessages,
      @NonNull MplTextView textTitle) {
    this.rootView = rootView;
    this.alertOkayBtn = alertOkayBtn;
    this.broadcastBannerDivider = broadcastBannerDivider;
    this.infoIcon = infoIcon;
    this.textMessages = textMessages;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the banner itself, and adding it by hand
    // afterwards keeps parent's layout params. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.broadcast_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out leaves the missing ID for
    // the error below. Checks run in the order listed; for example, if both text_messages and
    // text_title are absent, text_messages is reported.
    missingId: {
      id = R.id.alert_okay_btn;
      MplButton alertOkayBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertOkayBtn == null) {
        break missingId;
      }

      id = R.id.broadcast_banner_divider;
      View broadcastBannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (broadcastBannerDivider == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text_messages;
      MplTextView textMessages = ViewBindings.findChildViewById(rootView, id);
      if (textMessages == null) {
        break missingId;
      }

      id = R.id.text_title;
      MplTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // children were found.
      return new BroadcastBannerBinding((ConstraintLayout) rootView, alertOkayBtn,
          broadcastBannerDivider, infoIcon, textMessages, textTitle);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
