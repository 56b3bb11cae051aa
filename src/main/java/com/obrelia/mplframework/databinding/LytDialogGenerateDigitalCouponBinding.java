/*
 * Binds the thirteen required children of lyt_dialog_generate_digital_coupon: three ImageViews,
 * one LinearLayout, seven MplTextViews, one RelativeLayout and one plain View. inflate builds the
 * layout and always finishes in bind. bind looks up each child by id, breaking out at the first
 * one that is absent. A complete set produces an instance whose public fields are all non-null. An
 * incomplete set produces a NullPointerException naming the missing id. getRoot returns the
 * RelativeLayout root.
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

public final class LytDialogGenerateDigitalCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final LinearLayout barcodeImgLyt;

  @NonNull
  public final MplTextView cardHolderName;

  @NonNull
  public final MplTextView cardNumber;

  @NonNull
  public final MplTextView cardNumberHeader;

  @NonNull
  public final ImageView clubcardImg;

  @NonNull
  public final MplTextView couponDesc;

  /**
   * Typed as a plain View, so bind accepts any view class carrying coupon_devider, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View couponDevider;

  @NonNull
  public final MplTextView couponHeader;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final MplTextView noteDesc;

  @NonNull
  public final MplTextView noteHeader;

  /**
   * Only bind reaches this constructor. Eight of its parameters share the MplTextView type, so
   * swapping two of them would still compile but would attach the wrong views to fields.
   */
  private LytDialogGenerateDigitalCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeImg, @NonNull LinearLayout barcodeImgLyt,
      @NonNull MplTextView cardHolderName, @NonNull MplTextView cardNumber,
      @NonNull MplTextView cardNumberHeader, @NonNull ImageView clubcardImg,
      @NonNull MplTextView couponDesc, @NonNull View couponDevider,
      @NonNull MplTextView couponHeader, @NonNull ImageView crossImg,
      @NonNull RelativeLayout headerLyt, @NonNull MplTextView noteDesc,
      @NonNull MplTextView noteHeader) {
    this.rootView = rootView;
    this.barcodeImg = barcodeImg;
    this.barcodeImgLyt = barcodeImgLyt;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.cardNumberHeader = cardNumberHeader;
    this.clubcardImg = clubcardImg;
    this.couponDesc = couponDesc;
    this.couponDevider = couponDevider;
    this.couponHeader = couponHeader;
    this.crossImg = crossImg;
    this.headerLyt = headerLyt;
    this.noteDesc = noteDesc;
    this.noteHeader = noteHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogGenerateDigitalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogGenerateDigitalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false only shapes layout params. The actual attach is
    // the addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_dialog_generate_digital_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogGenerateDigitalCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in alphabetical order of id name, from barcode_img to note_header,
    // and each stores its id before searching. If both barcode_img and note_header are missing,
    // only barcode_img appears in the exception, because the first break ends the search.
    missingId: {
      id = R.id.barcode_img;
      ImageView barcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImg == null) {
        break missingId;
      }

      id = R.id.barcode_img_lyt;
      LinearLayout barcodeImgLyt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImgLyt == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      MplTextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number;
      MplTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_header;
      MplTextView cardNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHeader == null) {
        break missingId;
      }

      id = R.id.clubcard_img;
      ImageView clubcardImg = ViewBindings.findChildViewById(rootView, id);
      if (clubcardImg == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      MplTextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_devider;
      // Found as a plain View, so the only requirement on this child is that it exists.
      View couponDevider = ViewBindings.findChildViewById(rootView, id);
      if (couponDevider == null) {
        break missingId;
      }

      id = R.id.coupon_header;
      MplTextView couponHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponHeader == null) {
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

      id = R.id.note_desc;
      MplTextView noteDesc = ViewBindings.findChildViewById(rootView, id);
      if (noteDesc == null) {
        break missingId;
      }

      id = R.id.note_header;
      MplTextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new LytDialogGenerateDigitalCouponBinding((RelativeLayout) rootView, barcodeImg,
          barcodeImgLyt, cardHolderName, cardNumber, cardNumberHeader, clubcardImg, couponDesc,
          couponDevider, couponHeader, crossImg, headerLyt, noteDesc, noteHeader);
    }
    // Converts the int id left by the failed lookup into a package:type/name resource string, so
    // the exception message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
