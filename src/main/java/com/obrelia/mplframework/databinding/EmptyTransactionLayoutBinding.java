/*
 * Binds the empty_transaction_layout resource to its RelativeLayout root and three child views:
 * one ImageView and two MplTextViews. inflate builds the tree and passes the root to bind. bind
 * finds the children by ID and returns a binding only when all three exist; otherwise it throws
 * naming the missing ID.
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

public final class EmptyTransactionLayoutBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final MplTextView mplEmptyTv;
  
  @NonNull
  public final MplTextView mplLoyalityHistoryText;
  
  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private EmptyTransactionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull MplTextView mplEmptyTv,
      @NonNull MplTextView mplLoyalityHistoryText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mplEmptyTv = mplEmptyTv;
    this.mplLoyalityHistoryText = mplLoyalityHistoryText;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static EmptyTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EmptyTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; a given parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.empty_transaction_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static EmptyTransactionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id still set to the missing view's ID.
    missingId: {
      id = R.id.imageView;
      // Searches the root's descendants only; the root's own ID is never matched.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      
      id = R.id.mpl_empty_tv;
      MplTextView mplEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (mplEmptyTv == null) {
        break missingId;
      }
      
      id = R.id.mpl_loyality_history_text;
      MplTextView mplLoyalityHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (mplLoyalityHistoryText == null) {
        break missingId;
      }
      
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new EmptyTransactionLayoutBinding((RelativeLayout) rootView, imageView, mplEmptyTv,
          mplLoyalityHistoryText);
    }
    // If image_view_id-order lookups find imageView present but mpl_empty_tv and
    // mpl_loyality_history_text both absent, the message names mpl_empty_tv, the first one
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
