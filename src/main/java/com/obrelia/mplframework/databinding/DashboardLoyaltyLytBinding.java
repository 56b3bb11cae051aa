/*
 * Binds the dashboard_loyalty_lyt layout, whose root is a LinearLayout that holds a learn_more
 * text view. bind requires only that one child id. The loyaltyLyt field is the root itself, so it
 * is the same object getRoot returns.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class DashboardLoyaltyLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView learnMore;

  @NonNull
  public final LinearLayout loyaltyLyt;

  private DashboardLoyaltyLytBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView learnMore, @NonNull LinearLayout loyaltyLyt) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.loyaltyLyt = loyaltyLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLoyaltyLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLoyaltyLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. It is attached separately when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_loyalty_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLoyaltyLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, id can only hold learn_more when the block is left early.
    missingId: {
      id = R.id.learn_more;
      MplTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // Taken by casting the root, so a layout whose top element is not a LinearLayout fails here
      // with a ClassCastException before the constructor runs.
      LinearLayout loyaltyLyt = (LinearLayout) rootView;

      return new DashboardLoyaltyLytBinding((LinearLayout) rootView, learnMore, loyaltyLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
