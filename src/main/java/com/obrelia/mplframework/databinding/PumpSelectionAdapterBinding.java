/*
 * Gives typed access to the pump_selection_adapter layout: a pump image, a pump number text view
 * and a line image under a RelativeLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind finds the three children in order and fails with a NullPointerException that
 * names the first one missing.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class PumpSelectionAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pumpImage;

  @NonNull
  public final MplTextView pumpSelectAdapterPumpNumberText;

  @NonNull
  public final ImageView verticalLineIv;

  /**
   * Private, so instances come only from bind, with all three children already found.
   */
  private PumpSelectionAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pumpImage, @NonNull MplTextView pumpSelectAdapterPumpNumberText,
      @NonNull ImageView verticalLineIv) {
    this.rootView = rootView;
    this.pumpImage = pumpImage;
    this.pumpSelectAdapterPumpNumberText = pumpSelectAdapterPumpNumberText;
    this.verticalLineIv = verticalLineIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PumpSelectionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PumpSelectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that the row root, not the parent, is handed to bind. When asked
    // for, attachment is done separately through addView.
    View root = inflater.inflate(R.layout.pump_selection_adapter, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PumpSelectionAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id holding the missing view's id. For
    // example, if verticalLine_iv is absent, the first two lookups succeed and the third sets id
    // to R.id.verticalLine_iv and breaks.
    missingId: {
      id = R.id.pump_image;
      ImageView pumpImage = ViewBindings.findChildViewById(rootView, id);
      if (pumpImage == null) {
        break missingId;
      }

      id = R.id.pump_select_adapter_pumpNumber_text;
      MplTextView pumpSelectAdapterPumpNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pumpSelectAdapterPumpNumberText == null) {
        break missingId;
      }

      id = R.id.verticalLine_iv;
      ImageView verticalLineIv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineIv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PumpSelectionAdapterBinding((RelativeLayout) rootView, pumpImage,
          pumpSelectAdapterPumpNumberText, verticalLineIv);
    }
    // Reached only after a break, converting the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
