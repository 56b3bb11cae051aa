/*
 * Wraps the cust_dialog_title layout, a RelativeLayout root with two text views, in a binding
 * object. Both inflate overloads inflate the layout without attaching it, add the root to parent
 * only when asked, and finish in bind. bind finds each child by id and throws a
 * NullPointerException naming the first one that is missing.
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
import com.obrelia.mplframework.views.MplTextView;

public final class CustDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView headerTxt;

  @NonNull
  public final MplTextView pickerValue;

  private CustDialogTitleBinding(@NonNull RelativeLayout rootView, @NonNull MplTextView headerTxt,
      @NonNull MplTextView pickerValue) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.pickerValue = pickerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, when given, only supplies
    // layout params, and it must be non-null if attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.cust_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustDialogTitleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.header_txt;
      MplTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      // Looked up only once header_txt exists, so with both children absent the error names
      // header_txt.
      id = R.id.picker_value;
      MplTextView pickerValue = ViewBindings.findChildViewById(rootView, id);
      if (pickerValue == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new CustDialogTitleBinding((RelativeLayout) rootView, headerTxt, pickerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
