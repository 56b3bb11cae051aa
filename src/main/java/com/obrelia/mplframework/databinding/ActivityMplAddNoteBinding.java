/*
 * Binds the activity_mpl_add_note layout, a LinearLayout root with a note input, a save button,
 * two text views and a nested header layout, to typed fields. inflate builds the tree and passes
 * its root to bind. bind finds the children in order, wrapping the header view in its own
 * HeaderLytBinding as soon as it is found, and throws at the first missing id. When nothing is
 * missing it calls the private constructor, and getRoot returns the bound LinearLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MplEditText addNoteEt;

  @NonNull
  public final MplButton addNoteSaveBtn;

  /**
   * A nested binding built from the view with id header_lyt, rather than a View.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplTextView mAddNoteErrorTV;

  @NonNull
  public final MplTextView mplTextView;

  /**
   * Private, so every instance comes from bind, with all references already checked for null.
   */
  private ActivityMplAddNoteBinding(@NonNull LinearLayout rootView,
      @NonNull MplEditText addNoteEt, @NonNull MplButton addNoteSaveBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplTextView mAddNoteErrorTV,
      @NonNull MplTextView mplTextView) {
    this.rootView = rootView;
    this.addNoteEt = addNoteEt;
    this.addNoteSaveBtn = addNoteSaveBtn;
    this.headerLyt = headerLyt;
    this.mAddNoteErrorTV = mAddNoteErrorTV;
    this.mplTextView = mplTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the layout root comes back; parent, when given, only
    // supplies layout parameters until it is added by hand below.
    View root = inflater.inflate(R.layout.activity_mpl_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing child throws after parent already holds
    // the view.
    return bind(root);
  }

  @NonNull
  public static ActivityMplAddNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_note_et;
      MplEditText addNoteEt = ViewBindings.findChildViewById(rootView, id);
      if (addNoteEt == null) {
        break missingId;
      }

      id = R.id.add_note_save_btn;
      MplButton addNoteSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNoteSaveBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Built before mAddNoteErrorTV and mplTextView are looked up, so the header binding exists
      // even if one of those later lookups fails.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // This id and mplTextView below use camelCase, so each constant must match the layout's id
      // exactly as spelled.
      id = R.id.mAddNoteErrorTV;
      MplTextView mAddNoteErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (mAddNoteErrorTV == null) {
        break missingId;
      }

      id = R.id.mplTextView;
      MplTextView mplTextView = ViewBindings.findChildViewById(rootView, id);
      if (mplTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed.
      return new ActivityMplAddNoteBinding((LinearLayout) rootView, addNoteEt, addNoteSaveBtn,
          binding_headerLyt, mAddNoteErrorTV, mplTextView);
    }
    // Reached only through a break, with id still set to the failed constant, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
