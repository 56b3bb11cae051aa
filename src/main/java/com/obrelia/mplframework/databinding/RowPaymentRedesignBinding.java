/*
 * Wraps one inflated row_payment_redesign layout and holds direct references to its nine named
 * child views plus its ConstraintLayout root, so callers read fields instead of repeating id
 * lookups. Both inflate overloads end in bind, which resolves every child once, in a fixed order,
 * and builds the object only when all of them are present. The fields are final and set only in
 * the private constructor, so a binding never changes which views it points at.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class RowPaymentRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same instance that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconAmex;

  @NonNull
  public final ImageView iconMaster;

  @NonNull
  public final ImageView iconVisa;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MplTextView paymentDescriptionTv;

  @NonNull
  public final ImageView paymentLogo;

  @NonNull
  public final MplTextView paymentMethodTv;

  private RowPaymentRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull CardView cardView, @NonNull ImageView iconAmex,
      @NonNull ImageView iconMaster, @NonNull ImageView iconVisa, @NonNull ImageView infoIcon,
      @NonNull MplTextView paymentDescriptionTv, @NonNull ImageView paymentLogo,
      @NonNull MplTextView paymentMethodTv) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardView = cardView;
    this.iconAmex = iconAmex;
    this.iconMaster = iconMaster;
    this.iconVisa = iconVisa;
    this.infoIcon = infoIcon;
    this.paymentDescriptionTv = paymentDescriptionTv;
    this.paymentLogo = paymentLogo;
    this.paymentMethodTv = paymentMethodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and false means
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root can take suitable layout parameters.
    // Attachment is always false here and is done separately below, so attachToParent set to true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_payment_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static RowPaymentRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before searching. When a lookup
    // returns null, the break leaves id naming exactly the view that was absent, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_amex;
      ImageView iconAmex = ViewBindings.findChildViewById(rootView, id);
      if (iconAmex == null) {
        break missingId;
      }

      id = R.id.icon_master;
      ImageView iconMaster = ViewBindings.findChildViewById(rootView, id);
      if (iconMaster == null) {
        break missingId;
      }

      id = R.id.icon_visa;
      ImageView iconVisa = ViewBindings.findChildViewById(rootView, id);
      if (iconVisa == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.payment_description_tv;
      MplTextView paymentDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      MplTextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, which
      // the rootView field type requires.
      return new RowPaymentRedesignBinding((ConstraintLayout) rootView, arrowImage, cardView,
          iconAmex, iconMaster, iconVisa, infoIcon, paymentDescriptionTv, paymentLogo,
          paymentMethodTv);
    }
    // Example: if card_view is absent, id still holds R.id.card_view, getResourceName gives a full
    // name ending in id/card_view, and the exception message is the prefix text followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
