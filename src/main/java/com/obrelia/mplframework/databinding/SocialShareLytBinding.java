/*
 * Exposes the views of the social_share_lyt layout under a RelativeLayout root: three image share
 * buttons, a share-later button, two inner LinearLayouts and a text view. inflate builds the tree
 * and calls bind. bind finds the seven children by ID one after another and returns the binding
 * only once all are found. The first missing child stops the search, and its resource name goes
 * into a NullPointerException. A layout that drops or renames one of these IDs therefore fails at
 * bind time rather than when the view is later used.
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
import com.obrelia.mplframework.views.MplTextView;

public final class SocialShareLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookShareBtn;

  @NonNull
  public final ImageView linkedinShareBtn;

  @NonNull
  public final MplButton shareLaterBtn;

  @NonNull
  public final LinearLayout shareLyt;

  @NonNull
  public final LinearLayout socialShareBtnLyt;

  @NonNull
  public final MplTextView socialShareTxt;

  @NonNull
  public final ImageView twitterShareBtn;

  @NonNull
  public static SocialShareLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, addView is called on it.
   */
  @NonNull
  public static SocialShareLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.social_share_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SocialShareLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView facebookShareBtn, @NonNull ImageView linkedinShareBtn,
      @NonNull MplButton shareLaterBtn, @NonNull LinearLayout shareLyt,
      @NonNull LinearLayout socialShareBtnLyt, @NonNull MplTextView socialShareTxt,
      @NonNull ImageView twitterShareBtn) {
    this.rootView = rootView;
    this.facebookShareBtn = facebookShareBtn;
    this.linkedinShareBtn = linkedinShareBtn;
    this.shareLaterBtn = shareLaterBtn;
    this.shareLyt = shareLyt;
    this.socialShareBtnLyt = socialShareBtnLyt;
    this.socialShareTxt = socialShareTxt;
    this.twitterShareBtn = twitterShareBtn;
  }

  @NonNull
  public static SocialShareLytBinding bind(@NonNull View rootView) {
    // id is assigned before each of the seven lookups, which run in a fixed order. A layout
    // missing both share_lyt and twitter_share_btn therefore reports share_lyt, because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.facebook_share_btn;
      ImageView facebookShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareBtn == null) {
        break missingId;
      }

      id = R.id.linkedin_share_btn;
      ImageView linkedinShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareBtn == null) {
        break missingId;
      }

      id = R.id.share_later_btn;
      // findChildViewById returns whatever type the variable asks for. A view with this ID that is
      // not an MplButton fails with ClassCastException at this assignment, not with the
      // missing-view message.
      MplButton shareLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLaterBtn == null) {
        break missingId;
      }

      id = R.id.share_lyt;
      LinearLayout shareLyt = ViewBindings.findChildViewById(rootView, id);
      if (shareLyt == null) {
        break missingId;
      }

      id = R.id.social_share_btn_lyt;
      LinearLayout socialShareBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (socialShareBtnLyt == null) {
        break missingId;
      }

      id = R.id.social_share_txt;
      MplTextView socialShareTxt = ViewBindings.findChildViewById(rootView, id);
      if (socialShareTxt == null) {
        break missingId;
      }

      id = R.id.twitter_share_btn;
      ImageView twitterShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareBtn == null) {
        break missingId;
      }

      // All seven children were found by this point. The root itself must be a RelativeLayout for
      // this cast to succeed.
      return new SocialShareLytBinding((RelativeLayout) rootView, facebookShareBtn, linkedinShareBtn,
          shareLaterBtn, shareLyt, socialShareBtnLyt, socialShareTxt, twitterShareBtn);
    }
    // Reached only through a break, so id names the first view not found, turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
