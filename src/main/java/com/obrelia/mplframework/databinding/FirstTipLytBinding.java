/*
 * Wraps an inflated first_tip_lyt tree: a ConstraintLayout root with a button, three text views
 * and an image. inflate creates the tree, attaches it to a parent only on request, and passes the
 * root to bind. bind resolves the five children by id in declaration order, then either builds the
 * holder or throws an exception naming the first id it could not find.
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

public final class FirstTipLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplButton firstTipGotItBtn;

  @NonNull
  public final MplTextView tip1CopyText1;

  @NonNull
  public final MplTextView tip1CopyText2;

  @NonNull
  public final MplTextView tip1HelpText;

  @NonNull
  public final ImageView tip1ImageWithBg;

  private FirstTipLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton firstTipGotItBtn, @NonNull MplTextView tip1CopyText1,
      @NonNull MplTextView tip1CopyText2, @NonNull MplTextView tip1HelpText,
      @NonNull ImageView tip1ImageWithBg) {
    this.rootView = rootView;
    this.firstTipGotItBtn = firstTipGotItBtn;
    this.tip1CopyText1 = tip1CopyText1;
    this.tip1CopyText2 = tip1CopyText2;
    this.tip1HelpText = tip1HelpText;
    this.tip1ImageWithBg = tip1ImageWithBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTipLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTipLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only for layout parameters. Adding the view is left to the check below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.first_tip_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTipLytBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // The button is looked up first, then the three texts, then the image. If first_tip_got_it_btn
    // and tip1_copy_text1 are present but tip1_copy_text2 is absent, the block is left with id set
    // to R.id.tip1_copy_text2.
    missingId: {
      id = R.id.first_tip_got_it_btn;
      MplButton firstTipGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstTipGotItBtn == null) {
        break missingId;
      }

      id = R.id.tip1_copy_text1;
      MplTextView tip1CopyText1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1CopyText1 == null) {
        break missingId;
      }

      id = R.id.tip1_copy_text2;
      MplTextView tip1CopyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tip1CopyText2 == null) {
        break missingId;
      }

      id = R.id.tip1_help_text;
      MplTextView tip1HelpText = ViewBindings.findChildViewById(rootView, id);
      if (tip1HelpText == null) {
        break missingId;
      }

      id = R.id.tip1_image_with_bg;
      ImageView tip1ImageWithBg = ViewBindings.findChildViewById(rootView, id);
      if (tip1ImageWithBg == null) {
        break missingId;
      }

      // Every child is non-null by this point. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FirstTipLytBinding((ConstraintLayout) rootView, firstTipGotItBtn, tip1CopyText1,
          tip1CopyText2, tip1HelpText, tip1ImageWithBg);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
