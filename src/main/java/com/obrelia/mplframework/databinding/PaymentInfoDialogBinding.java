/*
 * Binds the payment_info_dialog layout, a RelativeLayout root with nine views: a plain View, four
 * text views, a button, an image view, a RelativeLayout and a LinearLayout. inflate turns the
 * resource into a view tree and passes it to bind, which callers may also use on a tree built
 * elsewhere. bind checks the ids in one fixed order and returns either a binding with every
 * reference set or an exception naming the first id it could not find. Each binding holds only
 * final references into its own tree.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class PaymentInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the element behind card_info_divider can be any view type without
   * breaking bind.
   */
  @NonNull
  public final View cardInfoDivider;

  @NonNull
  public final MplTextView infoAeHeaderTv;

  @NonNull
  public final MplTextView infoAeTv;

  @NonNull
  public final MplButton infoDialogGotitBtn;

  @NonNull
  public final RelativeLayout infoImageLyt;

  @NonNull
  public final ImageView infoPaymentIv;

  @NonNull
  public final MplTextView infoVisaMastercardHeaderTv;

  @NonNull
  public final MplTextView infoVisaTv;

  @NonNull
  public final LinearLayout payDialogMidLyt;

  /**
   * Private, so every instance comes from bind, which calls this only once all nine views are
   * found.
   */
  private PaymentInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View cardInfoDivider, @NonNull MplTextView infoAeHeaderTv,
      @NonNull MplTextView infoAeTv, @NonNull MplButton infoDialogGotitBtn,
      @NonNull RelativeLayout infoImageLyt, @NonNull ImageView infoPaymentIv,
      @NonNull MplTextView infoVisaMastercardHeaderTv, @NonNull MplTextView infoVisaTv,
      @NonNull LinearLayout payDialogMidLyt) {
    this.rootView = rootView;
    this.cardInfoDivider = cardInfoDivider;
    this.infoAeHeaderTv = infoAeHeaderTv;
    this.infoAeTv = infoAeTv;
    this.infoDialogGotitBtn = infoDialogGotitBtn;
    this.infoImageLyt = infoImageLyt;
    this.infoPaymentIv = infoPaymentIv;
    this.infoVisaMastercardHeaderTv = infoVisaMastercardHeaderTv;
    this.infoVisaTv = infoVisaTv;
    this.payDialogMidLyt = payDialogMidLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only lends layout params, and when
    // attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.payment_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // id is written before each lookup, so after a break it holds the id that failed, and only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.card_info_divider;
      View cardInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoDivider == null) {
        break missingId;
      }

      id = R.id.info_ae_header_tv;
      MplTextView infoAeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (infoAeHeaderTv == null) {
        break missingId;
      }

      id = R.id.info_ae_tv;
      MplTextView infoAeTv = ViewBindings.findChildViewById(rootView, id);
      if (infoAeTv == null) {
        break missingId;
      }

      id = R.id.info_dialog_gotit_btn;
      MplButton infoDialogGotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogGotitBtn == null) {
        break missingId;
      }

      id = R.id.info_image_lyt;
      RelativeLayout infoImageLyt = ViewBindings.findChildViewById(rootView, id);
      if (infoImageLyt == null) {
        break missingId;
      }

      id = R.id.info_payment_iv;
      ImageView infoPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (infoPaymentIv == null) {
        break missingId;
      }

      // The resource id has a double underscore, info_visa_mastercard__header_tv, while the field
      // name has none, so searching the layout for the field's name will not find this id.
      id = R.id.info_visa_mastercard__header_tv;
      MplTextView infoVisaMastercardHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (infoVisaMastercardHeaderTv == null) {
        break missingId;
      }

      id = R.id.info_visa_tv;
      MplTextView infoVisaTv = ViewBindings.findChildViewById(rootView, id);
      if (infoVisaTv == null) {
        break missingId;
      }

      id = R.id.pay_dialog_mid_lyt;
      LinearLayout payDialogMidLyt = ViewBindings.findChildViewById(rootView, id);
      if (payDialogMidLyt == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new PaymentInfoDialogBinding((RelativeLayout) rootView, cardInfoDivider,
          infoAeHeaderTv, infoAeTv, infoDialogGotitBtn, infoImageLyt, infoPaymentIv,
          infoVisaMastercardHeaderTv, infoVisaTv, payDialogMidLyt);
    }
    // Example: if info_dialog_gotit_btn is missing, the three lookups before it pass, id holds
    // R.id.info_dialog_gotit_btn, and the message names package:id/info_dialog_gotit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
