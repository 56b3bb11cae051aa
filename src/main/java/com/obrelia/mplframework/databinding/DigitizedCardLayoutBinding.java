/*
 * Gives typed access to the views of the digitized_card_layout resource. inflate builds the view
 * tree and passes its root to bind. bind looks up ten required child views by ID and stores them,
 * with the root, in one object whose fields never change. Either every view is found and a binding
 * is returned, or bind throws and no binding exists. Callers show the tree through getRoot and
 * reach single views through the public fields.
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

public final class DigitizedCardLayoutBinding implements ViewBinding {
  
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final MplTextView activeCouponTv;
  
  @NonNull
  public final LinearLayout barCodeLyt;
  
  @NonNull
  public final MplTextView cardNumberTv;
  
  @NonNull
  public final ImageView closeImage;
  
  @NonNull
  public final ImageView couponBarcodeIv;
  
  @NonNull
  public final MplTextView couponDesc;
  
  @NonNull
  public final RelativeLayout couponDetailLyt;
  
  @NonNull
  public final MplTextView couponNumberTv;
  
  @NonNull
  public final MplTextView pleaseNoteTxt;
  
  @NonNull
  public final MplTextView userName;
  
  private DigitizedCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView activeCouponTv, @NonNull LinearLayout barCodeLyt,
      @NonNull MplTextView cardNumberTv, @NonNull ImageView closeImage,
      @NonNull ImageView couponBarcodeIv, @NonNull MplTextView couponDesc,
      @NonNull RelativeLayout couponDetailLyt, @NonNull MplTextView couponNumberTv,
      @NonNull MplTextView pleaseNoteTxt, @NonNull MplTextView userName) {
    this.rootView = rootView;
    this.activeCouponTv = activeCouponTv;
    this.barCodeLyt = barCodeLyt;
    this.cardNumberTv = cardNumberTv;
    this.closeImage = closeImage;
    this.couponBarcodeIv = couponBarcodeIv;
    this.couponDesc = couponDesc;
    this.couponDetailLyt = couponDetailLyt;
    this.couponNumberTv = couponNumberTv;
    this.pleaseNoteTxt = pleaseNoteTxt;
    this.userName = userName;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DigitizedCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DigitizedCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs the root. The parent is still passed so the root's
    // layout params are built for that container.
    View root = inflater.inflate(R.layout.digitized_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static DigitizedCardLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, once a break leaves the block, it holds the ID of the
    // view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and the return at its
    // end is the only normal exit.
    missingId: {
      id = R.id.active_coupon_tv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The view's type is taken from this variable, so a view with this ID
      // but a different class throws ClassCastException instead of returning null.
      MplTextView activeCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponTv == null) {
        break missingId;
      }
      
      id = R.id.bar_code_lyt;
      LinearLayout barCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (barCodeLyt == null) {
        break missingId;
      }
      
      id = R.id.card_number_tv;
      MplTextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }
      
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      
      id = R.id.coupon_barcode_iv;
      ImageView couponBarcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (couponBarcodeIv == null) {
        break missingId;
      }
      
      id = R.id.coupon_desc;
      MplTextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }
      
      id = R.id.coupon_detail_lyt;
      RelativeLayout couponDetailLyt = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailLyt == null) {
        break missingId;
      }
      
      id = R.id.coupon_number_tv;
      MplTextView couponNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberTv == null) {
        break missingId;
      }
      
      id = R.id.please_note_txt;
      MplTextView pleaseNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (pleaseNoteTxt == null) {
        break missingId;
      }
      
      id = R.id.user_name;
      MplTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      
      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DigitizedCardLayoutBinding((RelativeLayout) rootView, activeCouponTv, barCodeLyt,
          cardNumberTv, closeImage, couponBarcodeIv, couponDesc, couponDetailLyt, couponNumberTv,
          pleaseNoteTxt, userName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // Lookups run in field order and stop at the first miss, so if close_image and user_name are
    // both absent, only close_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
