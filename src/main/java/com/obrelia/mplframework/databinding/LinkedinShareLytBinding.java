/*
 * Binds the eleven required children of the linkedin_share_lyt layout, whose root is a
 * RelativeLayout. The child under header_lyt is bound through ShareHeaderLytBinding and stored as
 * that nested binding. inflate builds the tree and hands it to bind, which checks each child in a
 * fixed order. bind throws at the first missing one, or when the nested bind fails; otherwise it
 * passes everything to the private constructor.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class LinkedinShareLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appStoreLinkLyt;

  @NonNull
  public final ImageView firstfuelShareLogo;

  /**
   * A nested binding rather than a view; the header's own views and root are reached through it.
   */
  @NonNull
  public final ShareHeaderLytBinding headerLyt;

  @NonNull
  public final MplButton likedinPostBtn;

  /**
   * Typed MplEditText, so the view under linkedin_share_header_tv must be that class, or the
   * lookup's cast throws ClassCastException.
   */
  @NonNull
  public final MplEditText linkedinShareHeaderTv;

  @NonNull
  public final MplTextView linkedinShareTv1;

  @NonNull
  public final MplTextView linkedinShareTv2;

  @NonNull
  public final MplTextView linkedinShareTv3;

  /**
   * Typed as plain View, so any view class under this ID matches; the same holds for
   * shareLytDivider.
   */
  @NonNull
  public final View shareFooterDivider;

  @NonNull
  public final View shareLytDivider;

  @NonNull
  public final LinearLayout socialShareTxtLyt;

  /**
   * Private; bind is the only caller and passes arguments that have already passed its null
   * checks.
   */
  private LinkedinShareLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appStoreLinkLyt, @NonNull ImageView firstfuelShareLogo,
      @NonNull ShareHeaderLytBinding headerLyt, @NonNull MplButton likedinPostBtn,
      @NonNull MplEditText linkedinShareHeaderTv, @NonNull MplTextView linkedinShareTv1,
      @NonNull MplTextView linkedinShareTv2, @NonNull MplTextView linkedinShareTv3,
      @NonNull View shareFooterDivider, @NonNull View shareLytDivider,
      @NonNull LinearLayout socialShareTxtLyt) {
    this.rootView = rootView;
    this.appStoreLinkLyt = appStoreLinkLyt;
    this.firstfuelShareLogo = firstfuelShareLogo;
    this.headerLyt = headerLyt;
    this.likedinPostBtn = likedinPostBtn;
    this.linkedinShareHeaderTv = linkedinShareHeaderTv;
    this.linkedinShareTv1 = linkedinShareTv1;
    this.linkedinShareTv2 = linkedinShareTv2;
    this.linkedinShareTv3 = linkedinShareTv3;
    this.shareFooterDivider = shareFooterDivider;
    this.shareLytDivider = shareLytDivider;
    this.socialShareTxtLyt = socialShareTxtLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedinShareLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedinShareLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.linkedin_share_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedinShareLytBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is rewritten before each lookup so a break leaves it holding the absent view's ID.
      id = R.id.app_store_link_lyt;
      RelativeLayout appStoreLinkLyt = ViewBindings.findChildViewById(rootView, id);
      if (appStoreLinkLyt == null) {
        break missingId;
      }

      id = R.id.firstfuel_share_logo;
      ImageView firstfuelShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstfuelShareLogo == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Found as a plain View, since this method does not check its class; what the nested bind
      // requires of it is up to ShareHeaderLytBinding.bind.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups, from likedin_post_btn on. Any exception it throws
      // propagates unchanged out of this method, and those later views are never checked.
      ShareHeaderLytBinding binding_headerLyt = ShareHeaderLytBinding.bind(headerLyt);

      id = R.id.likedin_post_btn;
      MplButton likedinPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (likedinPostBtn == null) {
        break missingId;
      }

      id = R.id.linkedin_share_header_tv;
      MplEditText linkedinShareHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareHeaderTv == null) {
        break missingId;
      }

      id = R.id.linkedin_share_tv1;
      MplTextView linkedinShareTv1 = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareTv1 == null) {
        break missingId;
      }

      id = R.id.linkedin_share_tv2;
      MplTextView linkedinShareTv2 = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareTv2 == null) {
        break missingId;
      }

      id = R.id.linkedin_share_tv3;
      MplTextView linkedinShareTv3 = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareTv3 == null) {
        break missingId;
      }

      id = R.id.share_footer_divider;
      View shareFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareFooterDivider == null) {
        break missingId;
      }

      id = R.id.share_lyt_divider;
      View shareLytDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareLytDivider == null) {
        break missingId;
      }

      id = R.id.social_share_txt_lyt;
      // This is the last lookup; passing it means all eleven children were found.
      LinearLayout socialShareTxtLyt = ViewBindings.findChildViewById(rootView, id);
      if (socialShareTxtLyt == null) {
        break missingId;
      }

      // Casting the root comes after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LinkedinShareLytBinding((RelativeLayout) rootView, appStoreLinkLyt,
          firstfuelShareLogo, binding_headerLyt, likedinPostBtn, linkedinShareHeaderTv,
          linkedinShareTv1, linkedinShareTv2, linkedinShareTv3, shareFooterDivider, shareLytDivider,
          socialShareTxtLyt);
    }
    // For example, if only social_share_txt_lyt is absent, every earlier lookup and the nested
    // bind succeed, and the message ends in id/social_share_txt_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
