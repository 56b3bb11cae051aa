/*
 * Binds the chat sender row: inflate creates R.layout.app_assistant_chat_sender and hands its root
 * to bind, which finds top_view and txt_assistant and wraps them together with the root. It is the
 * receiver row binding without txt_more_less, so both rows expose topView and txtAssistant under
 * the same names.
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

public final class AppAssistantChatSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final MplTextView txtAssistant;

  private AppAssistantChatSenderBinding(@NonNull ConstraintLayout rootView, @NonNull View topView,
      @NonNull MplTextView txtAssistant) {
    this.rootView = rootView;
    this.topView = topView;
    this.txtAssistant = txtAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAssistantChatSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAssistantChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind then searches;
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.app_assistant_chat_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAssistantChatSenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // With just two lookups, top_view is reported when both views are missing, because it is
    // checked first.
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

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong class.
      return new AppAssistantChatSenderBinding((ConstraintLayout) rootView, topView,
          txtAssistant);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
