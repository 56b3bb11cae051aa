/*
 * Wraps the loyalty_point_item_lyt layout, whose RelativeLayout root must contain one MplTextView,
 * pointIndividualDigitText. inflate creates the view tree and hands it to bind, which checks for
 * that single child and either returns the wrapper or throws with the child's resource name.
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

public final class LoyaltyPointItemLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView pointIndividualDigitText;

  private LoyaltyPointItemLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView pointIndividualDigitText) {
    this.rootView = rootView;
    this.pointIndividualDigitText = pointIndividualDigitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointItemLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointItemLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.loyalty_point_item_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointItemLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required view, a break can only mean point_individual_digit_text is absent,
    // and that id is what the exception reports.
    missingId: {
      id = R.id.point_individual_digit_text;
      MplTextView pointIndividualDigitText = ViewBindings.findChildViewById(rootView, id);
      if (pointIndividualDigitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even though the
      // child was found.
      return new LoyaltyPointItemLytBinding((RelativeLayout) rootView, pointIndividualDigitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
