/*
 * Binds the crm_msg_row layout, a LinearLayout root holding a message text view and one other
 * view, to typed fields. inflate inflates the layout without attaching it so that the parent can
 * supply layout params, adds the root to the parent only on request, and then hands it to bind.
 * bind resolves the two children by id and throws with the resource name of the first one that is
 * missing.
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

public final class CrmMsgRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView crmMessageText;

  /**
   * Same object as the root: bind assigns both this field and rootView from the one view passed
   * in.
   */
  @NonNull
  public final LinearLayout crmMsgLyt;

  @NonNull
  public final View paymentConfirmationLoyaltyType2View;

  private CrmMsgRowBinding(@NonNull LinearLayout rootView, @NonNull MplTextView crmMessageText,
      @NonNull LinearLayout crmMsgLyt, @NonNull View paymentConfirmationLoyaltyType2View) {
    this.rootView = rootView;
    this.crmMessageText = crmMessageText;
    this.crmMsgLyt = crmMsgLyt;
    this.paymentConfirmationLoyaltyType2View = paymentConfirmationLoyaltyType2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmMsgRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crm_msg_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmMsgRowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.crm_message_text;
      MplTextView crmMessageText = ViewBindings.findChildViewById(rootView, id);
      if (crmMessageText == null) {
        break missingId;
      }

      // Taken directly from the root because findChildViewById searches only the root's
      // descendants and never the root itself. It needs no null check because rootView is the
      // value being cast.
      LinearLayout crmMsgLyt = (LinearLayout) rootView;

      // Looked up only after crm_message_text was found, so if both children are missing the
      // exception names crm_message_text.
      id = R.id.payment_confirmation_loyalty_type2_view;
      View paymentConfirmationLoyaltyType2View = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationLoyaltyType2View == null) {
        break missingId;
      }

      return new CrmMsgRowBinding((LinearLayout) rootView, crmMessageText, crmMsgLyt,
          paymentConfirmationLoyaltyType2View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
