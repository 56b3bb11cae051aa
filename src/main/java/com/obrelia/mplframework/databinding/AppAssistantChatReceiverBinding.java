/*
 * Binds the chat receiver row: inflate creates R.layout.app_assistant_chat_receiver and passes its
 * root to bind, which resolves top_view, txt_assistant and txt_more_less by id and builds the
 * instance. It uses the same top_view and txt_assistant ids as the sender row and adds
 * txt_more_less.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class AppAssistantChatReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final MplTextView txtAssistant;

  @NonNull
  public final MplTextView txtMoreLess;

  private AppAssistantChatReceiverBinding(@NonNull ConstraintLayout rootView, @NonNull View topView,
      @NonNull MplTextView txtAssistant, @NonNull MplTextView txtMoreLess) {
    this.rootView = rootView;
    this.topView = topView;
    this.txtAssistant = txtAssistant;
    this.txtMoreLess = txtMoreLess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAssistantChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no parent layout params, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAssistantChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row rather than parent, and bind needs
    // that row.
    View root = inflater.inflate(R.layout.app_assistant_chat_receiver, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAssistantChatReceiverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // For example, if only txt_more_less is missing, the first two lookups pass and id still holds
    // R.id.txt_more_less when the break lands below.
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txt_assistant;
      MplTextView txtAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistant == null) {
        break missingId;
      }

      id = R.id.txt_more_less;
      MplTextView txtMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreLess == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, and it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AppAssistantChatReceiverBinding((ConstraintLayout) rootView, topView, txtAssistant,
          txtMoreLess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
