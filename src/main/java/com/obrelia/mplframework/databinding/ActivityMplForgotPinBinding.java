/*
 * Binds the activity_mpl_forgot_pin layout to typed fields: a LinearLayout, two text views, a
 * button and a nested HeaderLytBinding. inflate builds the view tree and calls bind on its root.
 * bind finds each child by ID in a fixed order and either returns a complete binding or throws
 * naming the first missing ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplForgotPinBinding implements ViewBinding {
  /**
   * The root view passed to bind, narrowed to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxLyt;

  @NonNull
  public final MplTextView eamilText;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView mobileHeaderDescText;

  @NonNull
  public final MplButton sendBtn;

  private ActivityMplForgotPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxLyt, @NonNull MplTextView eamilText,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView mobileHeaderDescText,
      @NonNull MplButton sendBtn) {
    this.rootView = rootView;
    this.checkboxLyt = checkboxLyt;
    this.eamilText = eamilText;
    this.headerLyt = headerLyt;
    this.mobileHeaderDescText = mobileHeaderDescText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params, while false defers attaching to the addView
    // call below. That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplForgotPinBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id on the failed ID. For example, if
    // send_btn is absent, checkbox_lyt, eamil_text, header_lyt and mobile_header_desc_text resolve
    // first, and the message names send_btn.
    missingId: {
      id = R.id.checkbox_lyt;
      LinearLayout checkboxLyt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLyt == null) {
        break missingId;
      }

      id = R.id.eamil_text;
      MplTextView eamilText = ViewBindings.findChildViewById(rootView, id);
      if (eamilText == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header binding is built as soon as header_lyt is found, before the remaining lookups.
      // A later missing view still throws, so this nested binding is then discarded.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mobile_header_desc_text;
      MplTextView mobileHeaderDescText = ViewBindings.findChildViewById(rootView, id);
      if (mobileHeaderDescText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MplButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMplForgotPinBinding((RelativeLayout) rootView, checkboxLyt, eamilText,
          binding_headerLyt, mobileHeaderDescText, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
