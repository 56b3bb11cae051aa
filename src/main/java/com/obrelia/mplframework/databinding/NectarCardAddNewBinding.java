/*
 * Turns an inflated layout into one object with final, typed references to eleven required child
 * views and a nested header binding, all under a LinearLayout root. Both inflate overloads inflate
 * the layout without attaching it, add it to a parent if asked, and pass the result to bind. bind
 * is the only place views are resolved. It finds each child by resource id under the given root
 * and wraps the header child in its own binding. It then either hands everything to the private
 * constructor or throws NullPointerException naming the first id it could not find. No field
 * changes after construction, so a binding stays tied to the view tree it was built from.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class NectarCardAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView TescoPaymentEssoUAT;

  @NonNull
  public final ImageView TescoPaymentUAT;

  @NonNull
  public final MplTextView aboutDeutschlandCard;

  @NonNull
  public final LinearLayout bottomCardLyt;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final MplTextView deustchlandCard;

  @NonNull
  public final LinearLayout deustchlandCardLayout;

  /**
   * Stores a binding rather than a raw view; bind builds it with HeaderLytBinding.bind from the
   * view found under header_lyt, and that view's children are reached through it.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView infoDc;

  @NonNull
  public final MplButton loginDuestland;

  @NonNull
  public final MplTextView txtEuro;

  @NonNull
  public final MplTextView txtSignUp;

  /**
   * Private, so instances come only from bind, which passes a view only after checking that it is
   * non-null.
   */
  private NectarCardAddNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView TescoPaymentEssoUAT, @NonNull ImageView TescoPaymentUAT,
      @NonNull MplTextView aboutDeutschlandCard, @NonNull LinearLayout bottomCardLyt,
      @NonNull ImageView dcLogoWhite, @NonNull MplTextView deustchlandCard,
      @NonNull LinearLayout deustchlandCardLayout, @NonNull HeaderLytBinding headerLyt,
      @NonNull ImageView infoDc, @NonNull MplButton loginDuestland, @NonNull MplTextView txtEuro,
      @NonNull MplTextView txtSignUp) {
    this.rootView = rootView;
    this.TescoPaymentEssoUAT = TescoPaymentEssoUAT;
    this.TescoPaymentUAT = TescoPaymentUAT;
    this.aboutDeutschlandCard = aboutDeutschlandCard;
    this.bottomCardLyt = bottomCardLyt;
    this.dcLogoWhite = dcLogoWhite;
    this.deustchlandCard = deustchlandCard;
    this.deustchlandCardLayout = deustchlandCardLayout;
    this.headerLyt = headerLyt;
    this.infoDc = infoDc;
    this.loginDuestland = loginDuestland;
    this.txtEuro = txtEuro;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View type that ViewBinding declares to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NectarCardAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NectarCardAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because inflate would otherwise return the
    // parent instead of the layout's own root; a given parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.nectar_card_add_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NectarCardAddNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A successful pass returns from inside this labeled block, so the lines after the block run
    // only after a break.
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that failed.
      id = R.id.TescoPaymentEsso_UAT;
      ImageView TescoPaymentEssoUAT = ViewBindings.findChildViewById(rootView, id);
      if (TescoPaymentEssoUAT == null) {
        break missingId;
      }

      id = R.id.TescoPayment_UAT;
      ImageView TescoPaymentUAT = ViewBindings.findChildViewById(rootView, id);
      if (TescoPaymentUAT == null) {
        break missingId;
      }

      id = R.id.about_deutschlandCard;
      MplTextView aboutDeutschlandCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeutschlandCard == null) {
        break missingId;
      }

      id = R.id.bottom_card_lyt;
      LinearLayout bottomCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLyt == null) {
        break missingId;
      }

      id = R.id.dc_logo_white;
      ImageView dcLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (dcLogoWhite == null) {
        break missingId;
      }

      id = R.id.deustchland_card;
      MplTextView deustchlandCard = ViewBindings.findChildViewById(rootView, id);
      if (deustchlandCard == null) {
        break missingId;
      }

      id = R.id.deustchland_card_layout;
      LinearLayout deustchlandCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deustchlandCardLayout == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Kept as a plain View because only its nested binding is stored; if HeaderLytBinding.bind
      // throws, info_dc and the later ids are never checked.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.info_dc;
      ImageView infoDc = ViewBindings.findChildViewById(rootView, id);
      if (infoDc == null) {
        break missingId;
      }

      id = R.id.login_duestland;
      MplButton loginDuestland = ViewBindings.findChildViewById(rootView, id);
      if (loginDuestland == null) {
        break missingId;
      }

      id = R.id.txt_Euro;
      MplTextView txtEuro = ViewBindings.findChildViewById(rootView, id);
      if (txtEuro == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      MplTextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new NectarCardAddNewBinding((LinearLayout) rootView, TescoPaymentEssoUAT,
          TescoPaymentUAT, aboutDeutschlandCard, bottomCardLyt, dcLogoWhite, deustchlandCard,
          deustchlandCardLayout, binding_headerLyt, infoDc, loginDuestland, txtEuro, txtSignUp);
    }
    // Turns the failing id back into its name in package:type/entry form; for example, a missing
    // bottom_card_lyt gives a message ending in id/bottom_card_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because views after it in the lookup order are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
