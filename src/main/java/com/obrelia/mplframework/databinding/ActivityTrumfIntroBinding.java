/*
 * Binds the activity_trumf_intro layout to typed final fields. Its root is a SlidingUpPanelLayout
 * holding the header, text views, images, an info panel and an add button. Either inflate overload
 * creates the tree and passes its root to bind. bind looks up eight children by id and reuses the
 * root itself as the sliding layout. It throws a NullPointerException naming the first id it
 * cannot find.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityTrumfIntroBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final MplButton addTrumfButton;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final MplTextView trumfBecomeMemberText;

  @NonNull
  public final ImageView trumfInfoCloseBtn;

  @NonNull
  public final LinearLayout trumfInfoLayout;

  @NonNull
  public final MplTextView trumfIntroText;

  @NonNull
  public final ImageView trumfLogo;

  private ActivityTrumfIntroBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull MplButton addTrumfButton, @NonNull HeaderLytBinding headerLyt,
      @NonNull ImageView infoIcon, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull MplTextView trumfBecomeMemberText, @NonNull ImageView trumfInfoCloseBtn,
      @NonNull LinearLayout trumfInfoLayout, @NonNull MplTextView trumfIntroText,
      @NonNull ImageView trumfLogo) {
    this.rootView = rootView;
    this.addTrumfButton = addTrumfButton;
    this.headerLyt = headerLyt;
    this.infoIcon = infoIcon;
    this.slidingLayout = slidingLayout;
    this.trumfBecomeMemberText = trumfBecomeMemberText;
    this.trumfInfoCloseBtn = trumfInfoCloseBtn;
    this.trumfInfoLayout = trumfInfoLayout;
    this.trumfIntroText = trumfIntroText;
    this.trumfLogo = trumfLogo;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrumfIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrumfIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sliding layout root itself, which bind then
    // casts. The parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_trumf_intro, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrumfIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first, so after a break id names the child that was not found. The first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.add_trumf_button;
      MplButton addTrumfButton = ViewBindings.findChildViewById(rootView, id);
      if (addTrumfButton == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The included header is passed to HeaderLytBinding.bind, and the field keeps that nested
      // binding.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root, which is
      // the sliding layout, is taken by casting rootView. This step never breaks out and leaves id
      // unchanged.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.trumf_become_member_text;
      MplTextView trumfBecomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (trumfBecomeMemberText == null) {
        break missingId;
      }

      id = R.id.trumf_info_close_btn;
      ImageView trumfInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trumfInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.trumf_info_layout;
      LinearLayout trumfInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (trumfInfoLayout == null) {
        break missingId;
      }

      id = R.id.trumf_intro_text;
      MplTextView trumfIntroText = ViewBindings.findChildViewById(rootView, id);
      if (trumfIntroText == null) {
        break missingId;
      }

      id = R.id.trumf_logo;
      ImageView trumfLogo = ViewBindings.findChildViewById(rootView, id);
      if (trumfLogo == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as slidingLayout.
      return new ActivityTrumfIntroBinding((SlidingUpPanelLayout) rootView, addTrumfButton,
          binding_headerLyt, infoIcon, slidingLayout, trumfBecomeMemberText, trumfInfoCloseBtn,
          trumfInfoLayout, trumfIntroText, trumfLogo);
    }
    // getResourceName gives a readable name like package:id/trumf_logo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
