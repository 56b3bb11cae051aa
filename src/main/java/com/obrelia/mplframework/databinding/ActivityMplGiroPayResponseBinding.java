/*
 * Binds the views of the activity_mpl_giro_pay_response layout to typed fields, rooted in a
 * ConstraintLayout. Callers either use an inflate overload, which inflates the layout and passes
 * the root to bind, or call bind directly on an already inflated view of that layout. bind
 * resolves the six required children in order and wraps the included header in a HeaderLytBinding.
 * It constructs the binding only when every lookup found a view, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplGiroPayResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView continueBtn;

  @NonNull
  public final ConstraintLayout continueLyt;

  @NonNull
  public final MplTextView giroResponseDescTxt;

  @NonNull
  public final MplTextView giroResponseTitleTxt;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView paymentAppLogo;

  private ActivityMplGiroPayResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView continueBtn, @NonNull ConstraintLayout continueLyt,
      @NonNull MplTextView giroResponseDescTxt, @NonNull MplTextView giroResponseTitleTxt,
      @NonNull HeaderLytBinding headerLyt, @NonNull ImageView paymentAppLogo) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.continueLyt = continueLyt;
    this.giroResponseDescTxt = giroResponseDescTxt;
    this.giroResponseTitleTxt = giroResponseTitleTxt;
    this.headerLyt = headerLyt;
    this.paymentAppLogo = paymentAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplGiroPayResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing getRoot
    // in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplGiroPayResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root, which bind
    // needs. When attachToParent is true the root is added afterward, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_mpl_giro_pay_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplGiroPayResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when the ID is absent, which sends control past the labeled block.
      MplTextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continue_lyt;
      ConstraintLayout continueLyt = ViewBindings.findChildViewById(rootView, id);
      if (continueLyt == null) {
        break missingId;
      }

      id = R.id.giro_response_desc_txt;
      MplTextView giroResponseDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (giroResponseDescTxt == null) {
        break missingId;
      }

      id = R.id.giro_response_title_txt;
      MplTextView giroResponseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (giroResponseTitleTxt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.payment_app_logo;
      ImageView paymentAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentAppLogo == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMplGiroPayResponseBinding((ConstraintLayout) rootView, continueBtn,
          continueLyt, giroResponseDescTxt, giroResponseTitleTxt, binding_headerLyt,
          paymentAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
