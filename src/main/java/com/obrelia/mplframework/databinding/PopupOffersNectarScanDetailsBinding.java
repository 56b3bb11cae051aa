/*
 * Binds popup_offers_nectar_scan_details, resolving eleven required children of a RelativeLayout
 * root: three ImageViews, six MplTextViews, one LinearLayout and one RelativeLayout. Callers get
 * an instance only through inflate or bind, and both run the same ordered lookups before the
 * private constructor stores the views. Several IDs, such as cross_img, header_lyt and
 * note_header, are the same R.id constants that PopupOffersNectarDetailsBinding uses. Each binding
 * searches only under its own root, so the two do not pick up each other's views.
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

public final class PopupOffersNectarScanDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use RelativeLayout methods without
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final LinearLayout barcodeImgLyt;

  @NonNull
  public final MplTextView cardHolderLastName;

  @NonNull
  public final MplTextView cardHolderName;

  @NonNull
  public final MplTextView cardNumber;

  @NonNull
  public final MplTextView cardNumberHeader;

  @NonNull
  public final ImageView clubcardImg;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final MplTextView noteDesc;

  @NonNull
  public final MplTextView noteHeader;

  /**
   * Private, so an instance exists only after bind has found every view, and no field is ever
   * null.
   */
  private PopupOffersNectarScanDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeImg, @NonNull LinearLayout barcodeImgLyt,
      @NonNull MplTextView cardHolderLastName, @NonNull MplTextView cardHolderName,
      @NonNull MplTextView cardNumber, @NonNull MplTextView cardNumberHeader,
      @NonNull ImageView clubcardImg, @NonNull ImageView crossImg,
      @NonNull RelativeLayout headerLyt, @NonNull MplTextView noteDesc,
      @NonNull MplTextView noteHeader) {
    this.rootView = rootView;
    this.barcodeImg = barcodeImg;
    this.barcodeImgLyt = barcodeImgLyt;
    this.cardHolderLastName = cardHolderLastName;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.cardNumberHeader = cardNumberHeader;
    this.clubcardImg = clubcardImg;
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
  public static PopupOffersNectarScanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOffersNectarScanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag prevents attachment during inflation while letting a non-null parent supply
    // the root's layout params.
    View root = inflater.inflate(R.layout.popup_offers_nectar_scan_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case, or this
      // throws NullPointerException.
      parent.addView(root);
    }
    // Inflation and bind share one path, so a freshly inflated layout is checked exactly as a view
    // handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static PopupOffersNectarScanDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order, each setting id before searching. If barcode_img and
      // barcode_img_lyt are found but card_holder_last_name is not, the break leaves id at
      // R.id.card_holder_last_name.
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

      id = R.id.card_holder_last_name;
      MplTextView cardHolderLastName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderLastName == null) {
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

      // Searching from this rootView means a view with the same ID in another inflated layout is
      // not matched, even though the ID constant is shared.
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

      // Reached only when all eleven lookups succeeded. The root cast still throws
      // ClassCastException for a non-RelativeLayout root.
      return new PopupOffersNectarScanDetailsBinding((RelativeLayout) rootView, barcodeImg,
          barcodeImgLyt, cardHolderLastName, cardHolderName, cardNumber, cardNumberHeader,
          clubcardImg, crossImg, headerLyt, noteDesc, noteHeader);
    }
    // id holds the ID of the first failed lookup. getResourceName converts it to package:id/name
    // text, so a layout lacking only note_desc produces a message ending in id/note_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
