/*
 * Gives typed access to the share_header_lyt layout: its RelativeLayout root, a back button and a
 * left-hand text view. inflate produces the root view and passes it to bind, which checks for the
 * two child views by ID and throws with the name of the first one absent.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class ShareHeaderLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonHeader;

  @NonNull
  public final ImageButton shareHeaderBackBtn;

  @NonNull
  public final MplTextView shareHeaderLeftTxt;

  @NonNull
  public static ShareHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent.
    // Attaching, when asked for, is done by addView just below.
    View root = inflater.inflate(R.layout.share_header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ShareHeaderLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonHeader, @NonNull ImageButton shareHeaderBackBtn,
      @NonNull MplTextView shareHeaderLeftTxt) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.shareHeaderBackBtn = shareHeaderBackBtn;
    this.shareHeaderLeftTxt = shareHeaderLeftTxt;
  }

  @NonNull
  public static ShareHeaderLytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // commonHeader is the root itself, cast, not a looked-up child, so it and getRoot return the
      // same view. Because this cast runs before any lookup, a root of another type fails with
      // ClassCastException before any ID is checked.
      RelativeLayout commonHeader = (RelativeLayout) rootView;

      id = R.id.share_header_back_btn;
      ImageButton shareHeaderBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderBackBtn == null) {
        break missingId;
      }

      id = R.id.share_header_left_txt;
      MplTextView shareHeaderLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderLeftTxt == null) {
        break missingId;
      }

      return new ShareHeaderLytBinding((RelativeLayout) rootView, commonHeader, shareHeaderBackBtn, shareHeaderLeftTxt);
    }
    // Reached only through a break, and each break follows an assignment to id, so getResourceName
    // turns the ID that was just searched for into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
