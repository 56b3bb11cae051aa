/*
 * Binds the lid_modal_pop_up layout, a FrameLayout root with eight required children. One of them,
 * loyalty_details_lyt, is itself bound through LidLoyaltyDetailsLytBinding, so that field holds a
 * nested binding rather than a view. bind checks the children in a fixed order, running the nested
 * bind at its place in the sequence. It either returns an instance with every field set or throws,
 * naming the first missing ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class LidModalPopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView dcLoyaltyLogo;

  @NonNull
  public final RelativeLayout defaultLoyaltyPopUpLyt;

  @NonNull
  public final ImageView firecrackerBgImage;

  @NonNull
  public final RelativeLayout imageViewLayout;

  /**
   * A nested binding: the details views are reached through its fields, and its root through
   * loyaltyDetailsLyt.getRoot().
   */
  @NonNull
  public final LidLoyaltyDetailsLytBinding loyaltyDetailsLyt;

  @NonNull
  public final MplButton popupBtn;

  @NonNull
  public final MplTextView txtMessage;

  /**
   * Private; bind passes in only the views and the nested binding that it has already checked or
   * built.
   */
  private LidModalPopUpBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView dcLoyaltyLogo, @NonNull RelativeLayout defaultLoyaltyPopUpLyt,
      @NonNull ImageView firecrackerBgImage, @NonNull RelativeLayout imageViewLayout,
      @NonNull LidLoyaltyDetailsLytBinding loyaltyDetailsLyt, @NonNull MplButton popupBtn,
      @NonNull MplTextView txtMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dcLoyaltyLogo = dcLoyaltyLogo;
    this.defaultLoyaltyPopUpLyt = defaultLoyaltyPopUpLyt;
    this.firecrackerBgImage = firecrackerBgImage;
    this.imageViewLayout = imageViewLayout;
    this.loyaltyDetailsLyt = loyaltyDetailsLyt;
    this.popupBtn = popupBtn;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LidModalPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no container layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LidModalPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lid_modal_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LidModalPopUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dc_loyalty_logo;
      ImageView dcLoyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (dcLoyaltyLogo == null) {
        break missingId;
      }

      id = R.id.default_loyalty_pop_up_lyt;
      RelativeLayout defaultLoyaltyPopUpLyt = ViewBindings.findChildViewById(rootView, id);
      if (defaultLoyaltyPopUpLyt == null) {
        break missingId;
      }

      id = R.id.firecracker_bg_image;
      ImageView firecrackerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (firecrackerBgImage == null) {
        break missingId;
      }

      id = R.id.image_view_layout;
      RelativeLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.loyalty_details_lyt;
      // Found as a plain View because its class and children are checked by the nested bind below.
      View loyaltyDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDetailsLyt == null) {
        break missingId;
      }
      // The nested bind runs before popupBtn and txtMessage are looked up. If a view inside the
      // details layout is missing, that call throws its own NullPointerException naming the inner
      // ID, and the remaining lookups never run. So a tree missing both an inner view and
      // txtMessage reports only the inner one.
      LidLoyaltyDetailsLytBinding binding_loyaltyDetailsLyt = LidLoyaltyDetailsLytBinding.bind(loyaltyDetailsLyt);

      id = R.id.popupBtn;
      MplButton popupBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupBtn == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MplTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last. A root of another class throws ClassCastException
      // after all lookups and the nested bind succeeded.
      return new LidModalPopUpBinding((FrameLayout) rootView, btnClose, dcLoyaltyLogo,
          defaultLoyaltyPopUpLyt, firecrackerBgImage, imageViewLayout, binding_loyaltyDetailsLyt,
          popupBtn, txtMessage);
    }
    // For example, if only txtMessage is absent, id holds R.id.txtMessage and the message ends in
    // id/txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
