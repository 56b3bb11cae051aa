/*
 * Binds the fragment_mpl_refer_afriend layout: a RelativeLayout root holding a MplButton, two
 * MplTextView descriptions and an ImageView, each exposed as a public final field. inflate creates
 * the view tree and passes its root to bind. bind finds the four children by id in order and
 * either builds the binding or throws, naming the first one not found. Instances only hold these
 * references and never change them.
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

public final class FragmentMplReferAfriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton referalBtn;

  @NonNull
  public final MplTextView referalDescText1;

  @NonNull
  public final MplTextView referalDescText2;

  @NonNull
  public final ImageView referalImageView;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups succeed.
   */
  private FragmentMplReferAfriendBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton referalBtn, @NonNull MplTextView referalDescText1,
      @NonNull MplTextView referalDescText2, @NonNull ImageView referalImageView) {
    this.rootView = rootView;
    this.referalBtn = referalBtn;
    this.referalDescText1 = referalDescText1;
    this.referalDescText2 = referalDescText2;
    this.referalImageView = referalImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMplReferAfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMplReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching through
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mpl_refer_afriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMplReferAfriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order referal_btn, referal_desc_text1, referal_desc_text2,
    // referal_imageView; if both text views were missing, the message would name
    // referal_desc_text1 because it is checked first.
    missingId: {
      id = R.id.referal_btn;
      MplButton referalBtn = ViewBindings.findChildViewById(rootView, id);
      if (referalBtn == null) {
        break missingId;
      }

      id = R.id.referal_desc_text1;
      MplTextView referalDescText1 = ViewBindings.findChildViewById(rootView, id);
      if (referalDescText1 == null) {
        break missingId;
      }

      id = R.id.referal_desc_text2;
      MplTextView referalDescText2 = ViewBindings.findChildViewById(rootView, id);
      if (referalDescText2 == null) {
        break missingId;
      }

      id = R.id.referal_imageView;
      ImageView referalImageView = ViewBindings.findChildViewById(rootView, id);
      if (referalImageView == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout's root is of another type.
      return new FragmentMplReferAfriendBinding((RelativeLayout) rootView, referalBtn,
          referalDescText1, referalDescText2, referalImageView);
    }
    // The id left by the break is turned into its resource name, so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
