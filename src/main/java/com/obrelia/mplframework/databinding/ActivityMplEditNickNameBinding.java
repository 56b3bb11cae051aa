/*
 * Wraps the nickname-editing screen layout in a typed holder: a RelativeLayout root holding a
 * header, an edit field, an error label and a heading. The inflate overloads build the view tree
 * and pass it to bind. bind checks each required child in a fixed order and fails on the first
 * missing id, so a returned instance never holds a null view.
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
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityMplEditNickNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same RelativeLayout as rootView, because bind casts the root once and passes it
   * for both.
   */
  @NonNull
  public final RelativeLayout activityMplEditNickName;

  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final MplEditText nickNameEditText;

  @NonNull
  public final MplTextView nickNameErrorView;

  @NonNull
  public final MplTextView nickNameHeader;

  private ActivityMplEditNickNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMplEditNickName, @NonNull HeaderLytBinding headerLyt,
      @NonNull MplEditText nickNameEditText, @NonNull MplTextView nickNameErrorView,
      @NonNull MplTextView nickNameHeader) {
    this.rootView = rootView;
    this.activityMplEditNickName = activityMplEditNickName;
    this.headerLyt = headerLyt;
    this.nickNameEditText = nickNameEditText;
    this.nickNameErrorView = nickNameErrorView;
    this.nickNameHeader = nickNameHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built. Attachment is left
    // to addView, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_mpl_edit_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplEditNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because of this cast, bind throws ClassCastException unless the given view is a
      // RelativeLayout.
      RelativeLayout activityMplEditNickName = (RelativeLayout) rootView;

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Lookups inside the header are handed to HeaderLytBinding.bind, which works on the header
      // view found above.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.nickName_editText;
      MplEditText nickNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditText == null) {
        break missingId;
      }

      id = R.id.nickName_errorView;
      MplTextView nickNameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameErrorView == null) {
        break missingId;
      }

      id = R.id.nickName_header;
      MplTextView nickNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nickNameHeader == null) {
        break missingId;
      }

      return new ActivityMplEditNickNameBinding((RelativeLayout) rootView,
          activityMplEditNickName, binding_headerLyt, nickNameEditText, nickNameErrorView,
          nickNameHeader);
    }
    // id still holds the lookup that broke the block. For example, for a missing
    // nickName_errorView the message ends with the resource name in the form
    // package:id/nickName_errorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
