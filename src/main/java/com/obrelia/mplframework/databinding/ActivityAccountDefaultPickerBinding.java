/*
 * Binds the dialog layout activity_account_default_picker to two buttons, a NumberPickerView from
 * the numberpickerview library, and an included header exposed as a nested CustDialogTitleBinding.
 * Inflation flows into bind, which checks each required view in order and throws naming the first
 * missing one. The header step differs from the others: the found view is passed to
 * CustDialogTitleBinding.bind, and the resulting binding, not the view, goes to the private
 * constructor.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.obrelia.mplframework.R;

public final class ActivityAccountDefaultPickerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button defaultpicketCancelBtn;

  @NonNull
  public final Button defaultpicketOkBtn;

  /**
   * Holds a binding object built from the view found under dialog_header, so callers reach the
   * header's children through it rather than through plain views.
   */
  @NonNull
  public final CustDialogTitleBinding dialogHeader;

  @NonNull
  public final NumberPickerView picker;

  private ActivityAccountDefaultPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button defaultpicketCancelBtn, @NonNull Button defaultpicketOkBtn,
      @NonNull CustDialogTitleBinding dialogHeader, @NonNull NumberPickerView picker) {
    this.rootView = rootView;
    this.defaultpicketCancelBtn = defaultpicketCancelBtn;
    this.defaultpicketOkBtn = defaultpicketOkBtn;
    this.dialogHeader = dialogHeader;
    this.picker = picker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDefaultPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDefaultPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own view; attaching is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_default_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDefaultPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.defaultpicket_cancel_btn;
      Button defaultpicketCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultpicketCancelBtn == null) {
        break missingId;
      }

      id = R.id.defaultpicket_ok_btn;
      Button defaultpicketOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultpicketOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by CustDialogTitleBinding.bind.
      View dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }
      // Runs after the null check above and before picker is looked up, so the nested bind runs
      // even when picker then turns out to be missing.
      CustDialogTitleBinding binding_dialogHeader = CustDialogTitleBinding.bind(dialogHeader);

      id = R.id.picker;
      // The variable's type makes this lookup cast to NumberPickerView, so a view of another class
      // under picker throws ClassCastException.
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new ActivityAccountDefaultPickerBinding((RelativeLayout) rootView,
          defaultpicketCancelBtn, defaultpicketOkBtn, binding_dialogHeader, picker);
    }
    // Example: if picker is absent, the nested header binding already built is dropped and the
    // message ends with a name of the form package:id/picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
