/*
 * Holds typed references to the header and five text views of the loyalty_offers layout. Both
 * inflate overloads end in bind, and bind can also wrap a root that was inflated elsewhere. bind
 * looks up each required child in a fixed order and builds the object only when all of them exist;
 * otherwise it throws. getRoot returns the RelativeLayout root those lookups ran against.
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

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class LoyaltyOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logoHeader;

  @NonNull
  public final MplTextView loyalityCardTv;

  @NonNull
  public final MplTextView loyalityNumPointsTv;

  @NonNull
  public final MplTextView loyalityPointsTv;

  @NonNull
  public final MplTextView rewardRedeemPointsTv;

  @NonNull
  public final MplTextView rewardsDesc;

  /**
   * Only bind reaches this constructor, so every field is non-null and never reassigned once an
   * instance exists.
   */
  private LoyaltyOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout logoHeader, @NonNull MplTextView loyalityCardTv,
      @NonNull MplTextView loyalityNumPointsTv, @NonNull MplTextView loyalityPointsTv,
      @NonNull MplTextView rewardRedeemPointsTv, @NonNull MplTextView rewardsDesc) {
    this.rootView = rootView;
    this.logoHeader = logoHeader;
    this.loyalityCardTv = loyalityCardTv;
    this.loyalityNumPointsTv = loyalityNumPointsTv;
    this.loyalityPointsTv = loyalityPointsTv;
    this.rewardRedeemPointsTv = rewardRedeemPointsTv;
    this.rewardsDesc = rewardsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is done by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyOffersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view. For example, if logo_header exists but loyality_card_tv does not, the message ends
    // with the resource name of loyality_card_tv, and the later views are never checked.
    missingId: {
      id = R.id.logo_header;
      RelativeLayout logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.loyality_card_tv;
      MplTextView loyalityCardTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardTv == null) {
        break missingId;
      }

      id = R.id.loyality_num_points_tv;
      MplTextView loyalityNumPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityNumPointsTv == null) {
        break missingId;
      }

      id = R.id.loyality_points_tv;
      MplTextView loyalityPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (loyalityPointsTv == null) {
        break missingId;
      }

      id = R.id.reward_redeem_points_tv;
      MplTextView rewardRedeemPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRedeemPointsTv == null) {
        break missingId;
      }

      id = R.id.rewards_desc;
      MplTextView rewardsDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LoyaltyOffersBinding((RelativeLayout) rootView, logoHeader, loyalityCardTv,
          loyalityNumPointsTv, loyalityPointsTv, rewardRedeemPointsTv, rewardsDesc);
    }
    // getResourceName yields a package:type/name string, so the message names the view instead of
    // showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
