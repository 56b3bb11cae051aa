/*
 * Binds the earn_points_with_partner_lyt layout to typed references: the RelativeLayout root,
 * seven child views found by ID, and comminPartner. inflate builds the tree and hands the root to
 * bind. bind differs from a plain lookup sequence in one step: comminPartner is not searched for
 * but is the root itself, so the root is stored in two fields. Any child that cannot be found
 * makes bind throw instead of returning a binding.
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

public final class EarnPointsWithPartnerLytBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final ImageView argosLogo;
  
  /**
   * Holds the same object as rootView, so changes made through comminPartner also apply to
   * getRoot.
   */
  @NonNull
  public final RelativeLayout comminPartner;
  
  @NonNull
  public final MplTextView earnPoints;
  
  @NonNull
  public final LinearLayout earnPointsLayout;
  
  @NonNull
  public final MplTextView earnRewardsInfo;
  
  @NonNull
  public final ImageView ebayLogo;
  
  @NonNull
  public final ImageView essoLogoTm;
  
  @NonNull
  public final ImageView sainsburysLogo;
  
  @NonNull
  public final MplTextView seeAllPartnr;
  
  /**
   * Receives the root twice, once as rootView and once as comminPartner; only bind calls this,
   * after every lookup succeeded.
   */
  private EarnPointsWithPartnerLytBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView argosLogo, @NonNull RelativeLayout comminPartner,
      @NonNull MplTextView earnPoints, @NonNull LinearLayout earnPointsLayout,
      @NonNull MplTextView earnRewardsInfo, @NonNull ImageView ebayLogo,
      @NonNull ImageView essoLogoTm, @NonNull ImageView sainsburysLogo,
      @NonNull MplTextView seeAllPartnr) {
    this.rootView = rootView;
    this.argosLogo = argosLogo;
    this.comminPartner = comminPartner;
    this.earnPoints = earnPoints;
    this.earnPointsLayout = earnPointsLayout;
    this.earnRewardsInfo = earnRewardsInfo;
    this.ebayLogo = ebayLogo;
    this.essoLogoTm = essoLogoTm;
    this.sainsburysLogo = sainsburysLogo;
    this.seeAllPartnr = seeAllPartnr;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static EarnPointsWithPartnerLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EarnPointsWithPartnerLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind requires, instead of
    // the parent.
    View root = inflater.inflate(R.layout.earn_points_with_partner_lyt, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static EarnPointsWithPartnerLytBinding bind(@NonNull View rootView) {
    // Set before each search so the error path can name the view that was missing when a break
    // leaves the block.
    int id;
    missingId: {
      id = R.id.argos_logo;
      // Looks only among the root's descendants and returns null on no match; a view with this ID
      // but another class throws ClassCastException.
      ImageView argosLogo = ViewBindings.findChildViewById(rootView, id);
      if (argosLogo == null) {
        break missingId;
      }
      
      // The root layout itself is the comminPartner view
      RelativeLayout comminPartner = (RelativeLayout) rootView;
      
      // The cast just above runs after the first lookup succeeds and before the rest, so a root
      // that is not a RelativeLayout throws ClassCastException there even if later views are
      // missing. Because findChildViewById skips the root itself, taking the root directly is the
      // only way to store it, and it can never trigger the missing-view error.
      id = R.id.earn_points;
      MplTextView earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }
      
      id = R.id.earn_points_layout;
      LinearLayout earnPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsLayout == null) {
        break missingId;
      }
      
      id = R.id.earn_rewards_info;
      MplTextView earnRewardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsInfo == null) {
        break missingId;
      }
      
      id = R.id.ebay_logo;
      ImageView ebayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ebayLogo == null) {
        break missingId;
      }
      
      id = R.id.esso_logo_tm;
      ImageView essoLogoTm = ViewBindings.findChildViewById(rootView, id);
      if (essoLogoTm == null) {
        break missingId;
      }
      
      id = R.id.sainsburys_logo;
      ImageView sainsburysLogo = ViewBindings.findChildViewById(rootView, id);
      if (sainsburysLogo == null) {
        break missingId;
      }
      
      id = R.id.see_all_partnr;
      MplTextView seeAllPartnr = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPartnr == null) {
        break missingId;
      }
      
      // The cast matches the one stored in comminPartner; it cannot fail at this point, since that
      // earlier cast already passed.
      return new EarnPointsWithPartnerLytBinding((RelativeLayout) rootView, argosLogo,
          comminPartner, earnPoints, earnPointsLayout, earnRewardsInfo, ebayLogo, essoLogoTm,
          sainsburysLogo, seeAllPartnr);
    }
    // Only the first missing ID is reported: if earn_points and see_all_partnr are both absent,
    // the message names earn_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
