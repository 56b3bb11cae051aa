/*
 * Holds typed references to the account_info_dialog layout's text, button and middle container.
 * inflate builds the layout and passes its root to bind. bind finds each child by ID and throws,
 * naming the first absent one, if any lookup fails. The fields are set once in the private
 * constructor.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class AccountInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView accountInfoText;

  @NonNull
  public final MplButton infoDialogGotitBtn;

  @NonNull
  public final RelativeLayout payDialogMidLyt;

  private AccountInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView accountInfoText, @NonNull MplButton infoDialogGotitBtn,
      @NonNull RelativeLayout payDialogMidLyt) {
    this.rootView = rootView;
    this.accountInfoText = accountInfoText;
    this.infoDialogGotitBtn = infoDialogGotitBtn;
    this.payDialogMidLyt = payDialogMidLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added only when attachToParent is true. A
    // null parent is allowed only in that false case.
    View root = inflater.inflate(R.layout.account_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID it could not find, which
    // the code below turns into the exception message.
    missingId: {
      id = R.id.account_info_text;
      MplTextView accountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoText == null) {
        break missingId;
      }

      id = R.id.info_dialog_gotit_btn;
      MplButton infoDialogGotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogGotitBtn == null) {
        break missingId;
      }

      id = R.id.pay_dialog_mid_lyt;
      RelativeLayout payDialogMidLyt = ViewBindings.findChildViewById(rootView, id);
      if (payDialogMidLyt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AccountInfoDialogBinding((RelativeLayout) rootView, accountInfoText,
          infoDialogGotitBtn, payDialogMidLyt);
    }
    // Reached only when a lookup returned null. The resource name shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
