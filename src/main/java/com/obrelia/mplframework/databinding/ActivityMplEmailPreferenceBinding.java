/*
 * Binds the activity_mpl_email_preference layout to typed fields, which include two check boxes
 * and their message texts. inflate creates the view tree and forwards its root to bind. bind
 * resolves each required child by ID in a fixed order and wraps the header_lyt view with
 * TutorialHeaderLytBinding. The binding is built only when every lookup succeeds; otherwise an
 * exception names the first ID that could not be found.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplEmailPreferenceBinding implements ViewBinding {
  /**
   * This is the root passed to bind, narrowed to RelativeLayout; getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emailPrefImage;

  @NonNull
  public final MplTextView emailPrefTitle;

  /**
   * The field holds the binding built from the header_lyt view, and its type is
   * TutorialHeaderLytBinding rather than HeaderLytBinding.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final CheckBox noEssoEmailCheckBox;

  @NonNull
  public final MplTextView noEssoEmailMsg;

  @NonNull
  public final CheckBox offersCheckBox;

  @NonNull
  public final MplTextView offersMsg;

  @NonNull
  public final MplTextView preferenceContinueBtn;

  private ActivityMplEmailPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emailPrefImage, @NonNull MplTextView emailPrefTitle,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull CheckBox noEssoEmailCheckBox,
      @NonNull MplTextView noEssoEmailMsg, @NonNull CheckBox offersCheckBox,
      @NonNull MplTextView offersMsg, @NonNull MplTextView preferenceContinueBtn) {
    this.rootView = rootView;
    this.emailPrefImage = emailPrefImage;
    this.emailPrefTitle = emailPrefTitle;
    this.headerLyt = headerLyt;
    this.noEssoEmailCheckBox = noEssoEmailCheckBox;
    this.noEssoEmailMsg = noEssoEmailMsg;
    this.offersCheckBox = offersCheckBox;
    this.offersMsg = offersMsg;
    this.preferenceContinueBtn = preferenceContinueBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplEmailPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEmailPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached. It is added
    // below only when asked, so parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpl_email_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplEmailPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return only when all eight lookups succeed; any null breaks out
    // with id still holding the failed ID. For example, if offers_checkBox is missing, the image,
    // title, header and first check box with its message resolve first, then the break leaves id
    // at R.id.offers_checkBox for the message.
    missingId: {
      id = R.id.email_pref_image;
      ImageView emailPrefImage = ViewBindings.findChildViewById(rootView, id);
      if (emailPrefImage == null) {
        break missingId;
      }

      id = R.id.email_pref_title;
      MplTextView emailPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailPrefTitle == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // HeaderLytBinding.bind runs only after header_lyt itself was found, so the nested bind
      // never receives null.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.no_esso_email_checkBox;
      CheckBox noEssoEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noEssoEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.no_esso_email_msg;
      MplTextView noEssoEmailMsg = ViewBindings.findChildViewById(rootView, id);
      if (noEssoEmailMsg == null) {
        break missingId;
      }

      id = R.id.offers_checkBox;
      CheckBox offersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (offersCheckBox == null) {
        break missingId;
      }

      id = R.id.offers_msg;
      MplTextView offersMsg = ViewBindings.findChildViewById(rootView, id);
      if (offersMsg == null) {
        break missingId;
      }

      id = R.id.preference_continue_btn;
      MplTextView preferenceContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (preferenceContinueBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMplEmailPreferenceBinding((RelativeLayout) rootView, emailPrefImage,
          emailPrefTitle, binding_headerLyt, noEssoEmailCheckBox, noEssoEmailMsg, offersCheckBox,
          offersMsg, preferenceContinueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
