/*
 * Gives typed access to the seven child views of the item_points_redemption layout under a
 * RelativeLayout root, among them two image views, a LinearLayout, two text views and two nested
 * RelativeLayouts. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up every child by ID in a fixed sequence and returns an instance only when all seven are found,
 * otherwise it throws a NullPointerException naming the first ID that was missing.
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
import com.obrelia.mplframework.views.MplTextView;

public final class ItemPointsRedemptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView clubcardIv;

  @NonNull
  public final LinearLayout clubcardLyt;

  @NonNull
  public final MplTextView clubcardPointsTv;

  @NonNull
  public final MplTextView clubcardRewardTv;

  @NonNull
  public final RelativeLayout redeemLyt;

  /**
   * A nested RelativeLayout found by ID, distinct from rootView even though both share the same
   * type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public static ItemPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, addView attaches the root
    // instead, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_points_redemption, parent, false);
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

  private ItemPointsRedemptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView clubcardIv, @NonNull LinearLayout clubcardLyt,
      @NonNull MplTextView clubcardPointsTv, @NonNull MplTextView clubcardRewardTv,
      @NonNull RelativeLayout redeemLyt, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.clubcardIv = clubcardIv;
    this.clubcardLyt = clubcardLyt;
    this.clubcardPointsTv = clubcardPointsTv;
    this.clubcardRewardTv = clubcardRewardTv;
    this.redeemLyt = redeemLyt;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static ItemPointsRedemptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the search so the catch-all code after the block knows which lookup
    // failed; the order here fixes which name is reported when several views are missing.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.clubcard_iv;
      ImageView clubcardIv = ViewBindings.findChildViewById(rootView, id);
      if (clubcardIv == null) {
        break missingId;
      }

      id = R.id.clubcard_lyt;
      LinearLayout clubcardLyt = ViewBindings.findChildViewById(rootView, id);
      if (clubcardLyt == null) {
        break missingId;
      }

      id = R.id.clubcard_points_tv;
      MplTextView clubcardPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (clubcardPointsTv == null) {
        break missingId;
      }

      id = R.id.clubcard_reward_tv;
      MplTextView clubcardRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (clubcardRewardTv == null) {
        break missingId;
      }

      id = R.id.redeem_lyt;
      RelativeLayout redeemLyt = ViewBindings.findChildViewById(rootView, id);
      if (redeemLyt == null) {
        break missingId;
      }

      // Looked up by the ID relativeLayout, not by position, so this is a descendant and never the
      // root itself.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups succeed; a root that is not a RelativeLayout
      // then fails with a ClassCastException.
      return new ItemPointsRedemptionBinding((RelativeLayout) rootView, closeIv, clubcardIv,
          clubcardLyt, clubcardPointsTv, clubcardRewardTv, redeemLyt, relativeLayout);
    }
    // For a root missing only clubcard_reward_tv, five lookups pass, the fifth breaks, and the
    // message ends in id/clubcard_reward_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
