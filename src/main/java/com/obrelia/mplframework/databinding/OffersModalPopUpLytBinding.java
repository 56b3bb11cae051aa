/*
 * Binds the offers modal pop-up layout, whose root is a FrameLayout, to typed fields for its
 * buttons, texts, images, a Lottie firework animation and an embedded loyalty details section.
 * inflate inflates the layout and passes the root to bind, and bind can also be called on a view
 * that is already inflated. bind resolves the children one by one in a fixed order and throws on
 * the first missing one, so every field of a returned binding is set. The loyalty section is not
 * kept as a plain view: its container is found and then wrapped in its own binding, so callers
 * reach its children through loyaltyDetailsLyt.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class OffersModalPopUpLytBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final MplTextView descriptionTextView;

  @NonNull
  public final MplButton dismissButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView fireworkAnimation;

  @NonNull
  public final RelativeLayout imageViewLyt;

  /**
   * Holds a nested binding built from the view with id loyalty_details_lyt, not that view itself.
   */
  @NonNull
  public final LidLoyaltyDetailsLytBinding loyaltyDetailsLyt;

  @NonNull
  public final ImageView popUpImageview;

  @NonNull
  public final ImageView popUpLogo;

  @NonNull
  public final MplTextView titleTextView;

  private OffersModalPopUpLytBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout defaultLayout, @NonNull MplTextView descriptionTextView,
      @NonNull MplButton dismissButton, @NonNull View divider,
      @NonNull LottieAnimationView fireworkAnimation, @NonNull RelativeLayout imageViewLyt,
      @NonNull LidLoyaltyDetailsLytBinding loyaltyDetailsLyt, @NonNull ImageView popUpImageview,
      @NonNull ImageView popUpLogo, @NonNull MplTextView titleTextView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.defaultLayout = defaultLayout;
    this.descriptionTextView = descriptionTextView;
    this.dismissButton = dismissButton;
    this.divider = divider;
    this.fireworkAnimation = fireworkAnimation;
    this.imageViewLyt = imageViewLyt;
    this.loyaltyDetailsLyt = loyaltyDetailsLyt;
    this.popUpImageview = popUpImageview;
    this.popUpLogo = popUpLogo;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersModalPopUpLytBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersModalPopUpLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only when requested, and then parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.offers_modal_pop_up_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersModalPopUpLytBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // missing; the error path after the block relies on this.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.default_layout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MplTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MplButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firework_animation;
      LottieAnimationView fireworkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fireworkAnimation == null) {
        break missingId;
      }

      id = R.id.image_view_lyt;
      RelativeLayout imageViewLyt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLyt == null) {
        break missingId;
      }

      id = R.id.loyalty_details_lyt;
      // Found as a generic View because it is only the container handed to the nested binding's
      // bind on the next step.
      View loyaltyDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDetailsLyt == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, pop_up_imageview,
      // pop_up_logo and title_text_view are never checked.
      LidLoyaltyDetailsLytBinding binding_loyaltyDetailsLyt = LidLoyaltyDetailsLytBinding.bind(loyaltyDetailsLyt);

      id = R.id.pop_up_imageview;
      ImageView popUpImageview = ViewBindings.findChildViewById(rootView, id);
      if (popUpImageview == null) {
        break missingId;
      }

      id = R.id.pop_up_logo;
      ImageView popUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (popUpLogo == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException when bind is given a view
      // of another type.
      return new OffersModalPopUpLytBinding((FrameLayout) rootView, btnClose, defaultLayout,
          descriptionTextView, dismissButton, divider, fireworkAnimation, imageViewLyt,
          binding_loyaltyDetailsLyt, popUpImageview, popUpLogo, titleTextView);
    }
    // Converts the recorded id to its full resource name for the exception message. For example, a
    // missing dismiss_button is reported by that name after the first three lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
