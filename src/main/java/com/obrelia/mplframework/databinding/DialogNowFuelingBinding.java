/*
 * Holds typed references to the views of the dialog_now_fueling layout: two text views, an info
 * icon, an okay button and the linear layout around the detail text, all under a RelativeLayout
 * root. Both inflate overloads end in bind, which checks every child and throws on the first
 * missing one, so a returned instance never carries a null field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class DialogNowFuelingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView detailsTxt;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MplButton okayBtn;

  @NonNull
  public final LinearLayout textDetailsLayout;

  @NonNull
  public final MplTextView topTxt;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogNowFuelingBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView detailsTxt, @NonNull ImageView infoIcon, @NonNull MplButton okayBtn,
      @NonNull LinearLayout textDetailsLayout, @NonNull MplTextView topTxt) {
    this.rootView = rootView;
    this.detailsTxt = detailsTxt;
    this.infoIcon = infoIcon;
    this.okayBtn = okayBtn;
    this.textDetailsLayout = textDetailsLayout;
    this.topTxt = topTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNowFuelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNowFuelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off and adds the root afterwards, so the returned binding
    // wraps the dialog's root, not the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_now_fueling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNowFuelingBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in alphabetical order of their id names and stop at the first failure.
    // For a root missing both okay_btn and top_txt, the search stops at okay_btn and the message
    // names only that one.
    missingId: {
      id = R.id.details_txt;
      MplTextView detailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailsTxt == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.okay_btn;
      MplButton okayBtn = ViewBindings.findChildViewById(rootView, id);
      if (okayBtn == null) {
        break missingId;
      }

      id = R.id.text_details_layout;
      LinearLayout textDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textDetailsLayout == null) {
        break missingId;
      }

      id = R.id.top_txt;
      MplTextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogNowFuelingBinding((RelativeLayout) rootView, detailsTxt, infoIcon, okayBtn,
          textDetailsLayout, topTxt);
    }
    // Turns the id left by the failing lookup into its resource name, for example
    // package:id/info_icon, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
