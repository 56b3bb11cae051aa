/*
 * Binds the activity_mpl_account_delete layout, a ConstraintLayout root with a delete button, an
 * image and three text views, to typed fields. inflate produces the view tree and hands its root
 * to bind. bind resolves the five children by id in order, stops at the first one missing and
 * reports it, and otherwise calls the private constructor. The finished object is immutable, and
 * getRoot returns the ConstraintLayout that was bound.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field here, final and non-null: bind constructs the object only after all
   * five lookups return a view.
   */
  @NonNull
  public final MplButton accountDeleteBtn;

  @NonNull
  public final MplTextView deleteAccountDescTxt;

  @NonNull
  public final MplTextView deleteAccountSubtitleTxt;

  @NonNull
  public final MplTextView headerCancelTxt;

  @NonNull
  public final ImageView imageDelete;

  /**
   * Private, so only bind creates instances, and only with references it has already checked.
   */
  private ActivityMplAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplButton accountDeleteBtn, @NonNull MplTextView deleteAccountDescTxt,
      @NonNull MplTextView deleteAccountSubtitleTxt, @NonNull MplTextView headerCancelTxt,
      @NonNull ImageView imageDelete) {
    this.rootView = rootView;
    this.accountDeleteBtn = accountDeleteBtn;
    this.deleteAccountDescTxt = deleteAccountDescTxt;
    this.deleteAccountSubtitleTxt = deleteAccountSubtitleTxt;
    this.headerCancelTxt = headerCancelTxt;
    this.imageDelete = imageDelete;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root; a true attachToParent then
    // adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpl_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the view is already in
    // parent.
    return bind(root);
  }

  /**
   * Checks the five ids in a fixed order. If both delete_account_subtitle_txt and imageDelete are
   * missing, the message names delete_account_subtitle_txt, because the search ends at the first
   * failure.
   */
  @NonNull
  public static ActivityMplAccountDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_delete_btn;
      MplButton accountDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_account_desc_txt;
      MplTextView deleteAccountDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDescTxt == null) {
        break missingId;
      }

      id = R.id.delete_account_subtitle_txt;
      MplTextView deleteAccountSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubtitleTxt == null) {
        break missingId;
      }

      id = R.id.header_cancel_txt;
      MplTextView headerCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerCancelTxt == null) {
        break missingId;
      }

      // This id is written in camelCase while the others use underscores; the constant must match
      // the layout's id exactly as written.
      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new ActivityMplAccountDeleteBinding((ConstraintLayout) rootView, accountDeleteBtn,
          deleteAccountDescTxt, deleteAccountSubtitleTxt, headerCancelTxt, imageDelete);
    }
    // id still holds the constant whose lookup failed, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
