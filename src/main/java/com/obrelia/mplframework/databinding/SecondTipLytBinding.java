/*
 * Binds the second_tip_lyt layout: a RelativeLayout root holding a LottieAnimationView, a button
 * container, a button and two MplTextView fields. inflate produces the view tree and passes it to
 * bind. bind resolves the five children in order and fails fast with a NullPointerException naming
 * the first id it cannot find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class SecondTipLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewTip2;

  @NonNull
  public final RelativeLayout btnLyt;

  @NonNull
  public final MplButton secondTipGotItBtn;

  @NonNull
  public final MplTextView tip2HelpText;

  /**
   * Declared as MplTextView, so the view with id tip2_image_with_bg must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MplTextView tip2ImageWithBg;

  private SecondTipLytBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewTip2, @NonNull RelativeLayout btnLyt,
      @NonNull MplButton secondTipGotItBtn, @NonNull MplTextView tip2HelpText,
      @NonNull MplTextView tip2ImageWithBg) {
    this.rootView = rootView;
    this.animationViewTip2 = animationViewTip2;
    this.btnLyt = btnLyt;
    this.secondTipGotItBtn = secondTipGotItBtn;
    this.tip2HelpText = tip2HelpText;
    this.tip2ImageWithBg = tip2ImageWithBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondTipLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, leaving the root detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondTipLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.second_tip_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondTipLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing each id before its lookup keeps id equal to the failing view's id when a break
    // leaves this block, and the first missing view in this order is the one reported.
    missingId: {
      id = R.id.animation_view_tip2;
      LottieAnimationView animationViewTip2 = ViewBindings.findChildViewById(rootView, id);
      if (animationViewTip2 == null) {
        break missingId;
      }

      id = R.id.btn_lyt;
      RelativeLayout btnLyt = ViewBindings.findChildViewById(rootView, id);
      if (btnLyt == null) {
        break missingId;
      }

      id = R.id.second_tip_got_it_btn;
      MplButton secondTipGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondTipGotItBtn == null) {
        break missingId;
      }

      id = R.id.tip2_help_text;
      MplTextView tip2HelpText = ViewBindings.findChildViewById(rootView, id);
      if (tip2HelpText == null) {
        break missingId;
      }

      id = R.id.tip2_image_with_bg;
      MplTextView tip2ImageWithBg = ViewBindings.findChildViewById(rootView, id);
      if (tip2ImageWithBg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast to RelativeLayout matches
      // the rootView field type.
      return new SecondTipLytBinding((RelativeLayout) rootView, animationViewTip2, btnLyt,
          secondTipGotItBtn, tip2HelpText, tip2ImageWithBg);
    }
    // getResourceName turns the numeric id into its readable package-qualified name, for example
    // one ending in id/btn_lyt when btn_lyt was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
