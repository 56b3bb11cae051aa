/*
 * Binds the dc_card__login layout, exposing eight direct views and one included header section.
 * Both inflate overloads end in bind, which walks nine ids in a fixed order. The header_lyt entry
 * differs from the others: it is found as a plain View and then passed to HeaderLytBinding.bind.
 * As a result, that field holds a nested binding rather than a view, and callers reach the
 * header's own views through it.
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

public final class DcCardLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplTextView aboutDeutschlandCard;

  @NonNull
  public final ImageView dcLogoWhite;

  @NonNull
  public final MplTextView deustchlandCard;

  @NonNull
  public final LinearLayout deustchlandCardLayout;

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

  private DcCardLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MplTextView aboutDeutschlandCard, @NonNull ImageView dcLogoWhite,
      @NonNull MplTextView deustchlandCard, @NonNull LinearLayout deustchlandCardLayout,
      @NonNull HeaderLytBinding headerLyt, @NonNull ImageView infoDc,
      @NonNull MplButton loginDuestland, @NonNull MplTextView txtEuro,
      @NonNull MplTextView txtSignUp) {
    this.rootView = rootView;
    this.aboutDeutschlandCard = aboutDeutschlandCard;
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
    return rootView;
  }

  @NonNull
  public static DcCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dc_card__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcCardLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so the code after the block can report which
    // view was missing. If the layout lacks both info_dc and txt_sign_up, only info_dc is
    // reported, because it is checked first.
    missingId: {
      id = R.id.about_deutschlandCard;
      MplTextView aboutDeutschlandCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeutschlandCard == null) {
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
      // Looked up as a plain View, since only HeaderLytBinding.bind needs to inspect it; the null
      // check happens before that call.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the remaining four ids are checked. A
      // later missing view therefore still throws, but only after this nested bind has already
      // run.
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

      // The nested header binding is passed here in place of the raw header view.
      return new DcCardLoginBinding((LinearLayout) rootView, aboutDeutschlandCard, dcLogoWhite,
          deustchlandCard, deustchlandCardLayout, binding_headerLyt, infoDc, loginDuestland,
          txtEuro, txtSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
