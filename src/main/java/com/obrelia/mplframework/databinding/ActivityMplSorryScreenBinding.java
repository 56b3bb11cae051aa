/*
 * Gives typed access to the views of the sorry-screen layout: a title, a description, two images
 * and a header wrapped in a TutorialHeaderLytBinding. The inflate methods inflate the layout and
 * pass its root to bind. bind finds each required view by id and either returns a populated
 * instance or throws an exception naming the first missing id.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplSorryScreenBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a TutorialHeaderLytBinding for the header, so the header's children are reached through
   * that binding's fields.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView sorryScreenDescTextView;

  @NonNull
  public final ImageView sorryScreenFooterImageView;

  @NonNull
  public final ImageView sorryScreenImageView;

  @NonNull
  public final MplTextView sorryScreenTitleTextView;

  /**
   * Private, so an instance exists only after bind succeeds. The two ImageView parameters and the
   * two MplTextView parameters share types, so swapping either pair would still compile but would
   * bind the wrong views.
   */
  private ActivityMplSorryScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TutorialHeaderLytBinding headerLyt,
      @NonNull MplTextView sorryScreenDescTextView,
      @NonNull ImageView sorryScreenFooterImageView, @NonNull ImageView sorryScreenImageView,
      @NonNull MplTextView sorryScreenTitleTextView) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.sorryScreenDescTextView = sorryScreenDescTextView;
    this.sorryScreenFooterImageView = sorryScreenFooterImageView;
    this.sorryScreenImageView = sorryScreenImageView;
    this.sorryScreenTitleTextView = sorryScreenTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplSorryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplSorryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_sorry_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplSorryScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. The header is checked first, so a missing header stops bind before any other
    // lookup.
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.sorry_screen_desc_text_view;
      MplTextView sorryScreenDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (sorryScreenDescTextView == null) {
        break missingId;
      }

      id = R.id.sorry_screen_footer_image_view;
      ImageView sorryScreenFooterImageView = ViewBindings.findChildViewById(rootView, id);
      if (sorryScreenFooterImageView == null) {
        break missingId;
      }

      id = R.id.sorry_screen_image_view;
      ImageView sorryScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (sorryScreenImageView == null) {
        break missingId;
      }

      id = R.id.sorry_screen_title_text_view;
      MplTextView sorryScreenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sorryScreenTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMplSorryScreenBinding((LinearLayout) rootView, binding_headerLyt,
          sorryScreenDescTextView, sorryScreenFooterImageView, sorryScreenImageView,
          sorryScreenTitleTextView);
    }
    // Reached only through a break. For example, if the footer image is absent, id equals
    // R.id.sorry_screen_footer_image_view, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
