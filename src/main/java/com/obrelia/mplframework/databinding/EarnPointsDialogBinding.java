/*
 * Binds the earn_points_dialog layout to typed references: the RelativeLayout root, four
 * ImageViews, a RecyclerView, an MplTextView and one plain View. inflate builds the tree and calls
 * bind. bind resolves each child by ID in order and either returns a complete immutable binding or
 * throws naming the first ID it could not find.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class EarnPointsDialogBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final ImageView cardLogoImage;
  
  @NonNull
  public final ImageView imgClose;
  
  @NonNull
  public final RecyclerView mRecyclerEarnPoints;
  
  @NonNull
  public final ImageView nectarLogoImage;
  
  @NonNull
  public final MplTextView txtTitle;
  
  /**
   * Declared as a plain View, so the lookup for view_inner accepts a view of any class with that
   * ID.
   */
  @NonNull
  public final View viewInner;
  
  /**
   * Private: only bind creates instances, after all six lookups succeed, so every field is
   * non-null.
   */
  private EarnPointsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardLogoImage, @NonNull ImageView imgClose,
      @NonNull RecyclerView mRecyclerEarnPoints, @NonNull ImageView nectarLogoImage,
      @NonNull MplTextView txtTitle, @NonNull View viewInner) {
    this.rootView = rootView;
    this.cardLogoImage = cardLogoImage;
    this.imgClose = imgClose;
    this.mRecyclerEarnPoints = mRecyclerEarnPoints;
    this.nectarLogoImage = nectarLogoImage;
    this.txtTitle = txtTitle;
    this.viewInner = viewInner;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static EarnPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EarnPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.earn_points_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static EarnPointsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below; id then still holds the ID that was not found.
    missingId: {
      id = R.id.card_logo_image;
      ImageView cardLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoImage == null) {
        break missingId;
      }
      
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      
      id = R.id.mRecycler_earn_points;
      // RecyclerView from androidx; the binding only finds it, and sets no adapter or layout
      // manager on it.
      RecyclerView mRecyclerEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerEarnPoints == null) {
        break missingId;
      }
      
      id = R.id.nectar_logo_image;
      ImageView nectarLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (nectarLogoImage == null) {
        break missingId;
      }
      
      id = R.id.txt_title;
      MplTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      
      id = R.id.view_inner;
      View viewInner = ViewBindings.findChildViewById(rootView, id);
      if (viewInner == null) {
        break missingId;
      }
      
      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new EarnPointsDialogBinding((RelativeLayout) rootView, cardLogoImage, imgClose,
          mRecyclerEarnPoints, nectarLogoImage, txtTitle, viewInner);
    }
    // If card_logo_image and txt_title are both missing, the message names card_logo_image, since
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
