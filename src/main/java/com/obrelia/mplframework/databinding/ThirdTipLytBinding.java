/*
 * Binds the third_tip_lyt layout, rooted at a ConstraintLayout, to its got-it button and help
 * text. bind checks both ids in order and throws, naming the first missing one.
 * TipsCustomLytBinding calls this bind on its nested tip3_lyt view, so a failure here surfaces
 * while that outer layout is being bound.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ThirdTipLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton thirdTipGotItBtn;

  @NonNull
  public final MplTextView tip3HelpText;

  /**
   * Private; reached only from bind once both children are found.
   */
  private ThirdTipLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton thirdTipGotItBtn, @NonNull MplTextView tip3HelpText) {
    this.rootView = rootView;
    this.thirdTipGotItBtn = thirdTipGotItBtn;
    this.tip3HelpText = tip3HelpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdTipLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdTipLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.third_tip_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdTipLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the help text, so if both are absent the error names third_tip_got_it_btn.
      id = R.id.third_tip_got_it_btn;
      MplButton thirdTipGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipGotItBtn == null) {
        break missingId;
      }

      id = R.id.tip3_help_text;
      MplTextView tip3HelpText = ViewBindings.findChildViewById(rootView, id);
      if (tip3HelpText == null) {
        break missingId;
      }

      // When bound as a nested layout, rootView is the tip3_lyt view found by the outer binding,
      // and it must be a ConstraintLayout for this cast to pass.
      return new ThirdTipLytBinding((ConstraintLayout) rootView, thirdTipGotItBtn, tip3HelpText);
    }
    // The message carries the resource name, for example one ending in id/tip3_help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
