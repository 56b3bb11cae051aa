/*
 * Gives typed access to the views of the popup_offers_nectar_tems_condition layout. The inflate
 * overloads build the view tree and pass its root to bind, which looks up four required children
 * and stops at the first one that is absent. The finished object holds the root RelativeLayout,
 * the two images, the header layout and the terms text view in final fields, so callers inflate or
 * bind once and then read the fields directly.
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

public final class PopupOffersNectarTemsConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final MplTextView termsAndConditionsTxt;

  /**
   * Private, so every instance comes from bind, which has already found each argument non-null.
   */
  private PopupOffersNectarTemsConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull ImageView crossImg, @NonNull RelativeLayout headerLyt,
      @NonNull MplTextView termsAndConditionsTxt) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.crossImg = crossImg;
    this.headerLyt = headerLyt;
    this.termsAndConditionsTxt = termsAndConditionsTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOffersNectarTemsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root is returned detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOffersNectarTemsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by addView below instead, because inflating with
    // attachment would return the parent rather than the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.popup_offers_nectar_tems_condition, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOffersNectarTemsConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after any break the id names the first missing
    // view. For example, if cross_img is absent, closeImg is found, id becomes R.id.cross_img,
    // that lookup returns null, and the message reports the resource name of cross_img.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      RelativeLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_txt;
      MplTextView termsAndConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all four children have been found.
      return new PopupOffersNectarTemsConditionBinding((RelativeLayout) rootView, closeImg,
          crossImg, headerLyt, termsAndConditionsTxt);
    }
    // Only reached through a break, and it turns the stored numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
