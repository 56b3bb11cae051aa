/*
 * Binds the item_points_redemption_nectar layout with the same seven IDs, view types and lookup
 * order as ItemPointsRedemptionBinding, so callers can drive either item with matching field
 * names. Both inflate overloads route through bind, which resolves each child under the
 * RelativeLayout root and refuses to build an instance while any child is absent. The thrown
 * NullPointerException carries the resource name of the first missing ID.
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

public final class ItemPointsRedemptionNectarBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public static ItemPointsRedemptionNectarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsRedemptionNectarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then, if requested, adds the root through addView,
    // which throws when parent is null.
    View root = inflater.inflate(R.layout.item_points_redemption_nectar, parent, false);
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

  private ItemPointsRedemptionNectarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView clubcardIv, @NonNull LinearLayout clubcardLyt,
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
  public static ItemPointsRedemptionNectarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block, skipping construction; id still holds the
    // ID that failed when control reaches the code below.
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

      // Both redeem_lyt and relativeLayout are RelativeLayouts, so a layout that swaps their IDs
      // still binds without an error.
      id = R.id.redeem_lyt;
      RelativeLayout redeemLyt = ViewBindings.findChildViewById(rootView, id);
      if (redeemLyt == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView can still fail with
      // a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPointsRedemptionNectarBinding((RelativeLayout) rootView, closeIv, clubcardIv,
          clubcardLyt, clubcardPointsTv, clubcardRewardTv, redeemLyt, relativeLayout);
    }
    // If close_iv is absent, nothing after it is searched, and the message ends in id/close_iv
    // whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
