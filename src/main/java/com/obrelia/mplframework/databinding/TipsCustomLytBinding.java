/*
 * Binds the tips_custom_lyt layout, rooted at a RelativeLayout, to two indicator images, the close
 * text, a main image and two sub-sections. Lookups run in a fixed order. For tip1_lyt and
 * tip3_lyt, the found view is passed on to FirstTipLytBinding.bind and ThirdTipLytBinding.bind, so
 * those nested holders are built inside this bind. A missing id in this layout, or a nested bind
 * that throws, aborts construction.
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
import com.obrelia.mplframework.views.MplTextView;

public final class TipsCustomLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstTipIndicator;

  @NonNull
  public final ImageView secondTipIndicator;

  /**
   * Holds the binding built from the tip1_lyt view, not the view itself.
   */
  @NonNull
  public final FirstTipLytBinding tip1Lyt;

  /**
   * Holds the ThirdTipLytBinding built from the tip3_lyt view, which gives typed access to that
   * section's got-it button and help text.
   */
  @NonNull
  public final ThirdTipLytBinding tip3Lyt;

  @NonNull
  public final MplTextView tipsClose;

  @NonNull
  public final ImageView tipsImageView;

  /**
   * Receives the nested bindings already built, so the constructor itself never inflates anything
   * or looks anything up.
   */
  private TipsCustomLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstTipIndicator, @NonNull ImageView secondTipIndicator,
      @NonNull FirstTipLytBinding tip1Lyt, @NonNull ThirdTipLytBinding tip3Lyt,
      @NonNull MplTextView tipsClose, @NonNull ImageView tipsImageView) {
    this.rootView = rootView;
    this.firstTipIndicator = firstTipIndicator;
    this.secondTipIndicator = secondTipIndicator;
    this.tip1Lyt = tip1Lyt;
    this.tip3Lyt = tip3Lyt;
    this.tipsClose = tipsClose;
    this.tipsImageView = tipsImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsCustomLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsCustomLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.tips_custom_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsCustomLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_tip_indicator;
      ImageView firstTipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstTipIndicator == null) {
        break missingId;
      }

      id = R.id.second_tip_indicator;
      ImageView secondTipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondTipIndicator == null) {
        break missingId;
      }

      id = R.id.tip1_lyt;
      // Looked up as a plain View; how it is treated is left to FirstTipLytBinding.bind.
      View tip1Lyt = ViewBindings.findChildViewById(rootView, id);
      if (tip1Lyt == null) {
        break missingId;
      }
      // Built as soon as the view is found, before tip3_lyt and the later ids are checked.
      FirstTipLytBinding binding_tip1Lyt = FirstTipLytBinding.bind(tip1Lyt);

      id = R.id.tip3_lyt;
      View tip3Lyt = ViewBindings.findChildViewById(rootView, id);
      if (tip3Lyt == null) {
        break missingId;
      }
      // ThirdTipLytBinding.bind throws its own NullPointerException if the got-it button or help
      // text is missing. That error escapes from here before tips_close or tips_image_view are
      // checked, and its message names the inner id.
      ThirdTipLytBinding binding_tip3Lyt = ThirdTipLytBinding.bind(tip3Lyt);

      id = R.id.tips_close;
      MplTextView tipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.tips_image_view;
      ImageView tipsImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageView == null) {
        break missingId;
      }

      // Passes the nested bindings, not the tip1_lyt and tip3_lyt views, to match the field types.
      return new TipsCustomLytBinding((RelativeLayout) rootView, firstTipIndicator,
          secondTipIndicator, binding_tip1Lyt, binding_tip3Lyt, tipsClose, tipsImageView);
    }
    // Only ids checked directly in this method reach here. For example, a missing tips_close gives
    // a message ending in id/tips_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
