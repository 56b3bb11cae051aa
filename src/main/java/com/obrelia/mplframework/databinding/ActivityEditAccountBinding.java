/*
 * Binds the views of the activity_edit_account layout: a button, two editable name fields, an
 * error text view for each field, and the shared header. inflate creates the layout and passes its
 * root to bind; bind looks up all six children by ID in the order the fields are declared and
 * builds the instance only when every lookup succeeds. If any view is missing, bind throws instead
 * of returning, so no field of a returned binding is null. Callers then use the public final
 * fields directly; they are set once in the constructor and never reassigned.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityEditAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton editBtn;

  @NonNull
  public final MplEditText editFirstName;

  @NonNull
  public final MplTextView firstNameError;

  /**
   * The nested binding for the included header; its own view lookups happen inside
   * HeaderLytBinding.bind, not in this class.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplEditText lastNameEditText;

  @NonNull
  public final MplTextView lastNameError;

  /**
   * Private, so every instance passes through bind's checks; the argument order must match the
   * call at the end of bind.
   */
  private ActivityEditAccountBinding(@NonNull RelativeLayout rootView, @NonNull MplButton editBtn,
      @NonNull MplEditText editFirstName, @NonNull MplTextView firstNameError,
      @NonNull HeaderLytBinding headerLyt, @NonNull MplEditText lastNameEditText,
      @NonNull MplTextView lastNameError) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.editFirstName = editFirstName;
    this.firstNameError = firstNameError;
    this.headerLyt = headerLyt;
    this.lastNameEditText = lastNameEditText;
    this.lastNameError = lastNameError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asks for it, so that the root is added by hand
    // below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.edit_btn;
      MplButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // The lookup uses the resource IDs as they stand, editFirstName and lastName_EditText
      // included; renaming an ID in the layout means changing the matching line here.
      id = R.id.editFirstName;
      MplEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.first_name_error;
      MplTextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header view is found first and only then wrapped, so a missing header is reported
      // under header_lyt rather than failing inside the nested bind.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.lastName_EditText;
      MplEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      MplTextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityEditAccountBinding((RelativeLayout) rootView, editBtn, editFirstName,
          firstNameError, binding_headerLyt, lastNameEditText, lastNameError);
    }
    // For example, if both edit_btn and last_name_error were missing, edit_btn is checked first,
    // so only its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
