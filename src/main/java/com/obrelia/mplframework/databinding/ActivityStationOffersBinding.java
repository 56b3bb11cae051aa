/*
 * Binds R.layout.activity_station_offers, exposing the included header as its own binding plus a
 * LinearLayout and an MplViewPager. Both inflate overloads end in bind. bind checks header_lyt,
 * offer_page_indicator_lyt and tutorial_view_pager in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplViewPager;

public final class ActivityStationOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by HeaderLytBinding.bind for the header child, not the child view.
   * That nested bind runs as soon as header_lyt is found, before the other two ids are checked.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final LinearLayout offerPageIndicatorLyt;

  @NonNull
  public final MplViewPager tutorialViewPager;

  private ActivityStationOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLytBinding headerLyt, @NonNull LinearLayout offerPageIndicatorLyt,
      @NonNull MplViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.offerPageIndicatorLyt = offerPageIndicatorLyt;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attachment happens in the next step, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_station_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding bindingHeaderLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.offer_page_indicator_lyt;
      LinearLayout offerPageIndicatorLyt = ViewBindings.findChildViewById(rootView, id);
      if (offerPageIndicatorLyt == null) {
        break missingId;
      }

      id = R.id.tutorial_view_pager;
      MplViewPager tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ActivityStationOffersBinding((RelativeLayout) rootView, bindingHeaderLyt,
          offerPageIndicatorLyt, tutorialViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
