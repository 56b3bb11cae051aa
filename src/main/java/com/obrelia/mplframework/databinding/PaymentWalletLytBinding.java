/*
 * Binds the payment_wallet_lyt layout: a LinearLayout root holding an image view, a text view, a
 * RelativeLayout and a plain View. inflate builds the tree and passes it to bind, or bind is
 * called on a tree built elsewhere. bind finds the four children in order and either returns a
 * binding holding all of them or throws naming the first missing id.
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

public final class PaymentWalletLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gPayWalletLogo;

  @NonNull
  public final MplTextView setUpGPay;

  @NonNull
  public final RelativeLayout setUpGPayLyt;

  /**
   * A plain View field, so the element behind wallet_set_up_divider1 may be any view type.
   */
  @NonNull
  public final View walletSetUpDivider1;

  /**
   * Private, so instances come only from bind after each of the four lookups succeeded.
   */
  private PaymentWalletLytBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gPayWalletLogo, @NonNull MplTextView setUpGPay,
      @NonNull RelativeLayout setUpGPayLyt, @NonNull View walletSetUpDivider1) {
    this.rootView = rootView;
    this.gPayWalletLogo = gPayWalletLogo;
    this.setUpGPay = setUpGPay;
    this.setUpGPayLyt = setUpGPayLyt;
    this.walletSetUpDivider1 = walletSetUpDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWalletLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWalletLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the layout root comes back; parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_wallet_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWalletLytBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // id is stored before each lookup, so a break leaves the failing id for the message below, and
    // views after it are not looked up.
    missingId: {
      id = R.id.g_pay_wallet_logo;
      ImageView gPayWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (gPayWalletLogo == null) {
        break missingId;
      }

      id = R.id.set_up_g_pay;
      MplTextView setUpGPay = ViewBindings.findChildViewById(rootView, id);
      if (setUpGPay == null) {
        break missingId;
      }

      id = R.id.set_up_g_pay_lyt;
      RelativeLayout setUpGPayLyt = ViewBindings.findChildViewById(rootView, id);
      if (setUpGPayLyt == null) {
        break missingId;
      }

      id = R.id.wallet_set_up_divider1;
      View walletSetUpDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (walletSetUpDivider1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws a
      // ClassCastException.
      return new PaymentWalletLytBinding((LinearLayout) rootView, gPayWalletLogo, setUpGPay,
          setUpGPayLyt, walletSetUpDivider1);
    }
    // Example: if set_up_g_pay_lyt is absent, the logo and text lookups pass, id holds
    // R.id.set_up_g_pay_lyt, and the message ends with package:id/set_up_g_pay_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
