/*
 * Binds the assistant chat screen's views to typed fields. inflate builds
 * R.layout.app_assistant_chat_layout and passes its root to bind, which looks up each required
 * child by id and hands them all to the private constructor. bind can also be called on a root
 * that is already inflated. Callers then reach the widgets through final public fields after a
 * single lookup pass. A missing child, or a root that is not a ConstraintLayout, makes binding
 * throw instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplAutoCompleteTextView;
import com.obrelia.mplframework.views.MplTextView;

public final class AppAssistantChatLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as slidingLayout, because bind fills both from the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appAssistIcon;

  @NonNull
  public final MplAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final RecyclerView chatListRecyclerview;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MplTextView noSearchResultText;

  @NonNull
  public final LinearLayout optLayout;

  @NonNull
  public final RecyclerView optionsRecyclerview;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so slidingLayout and
   * getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout slidingLayout;

  @NonNull
  public final MplTextView textAppAssist;

  @NonNull
  public final MplTextView textClose;

  @NonNull
  public final MplTextView textSearchview;

  @NonNull
  public final MplTextView textViewSearchAns;

  @NonNull
  public final MplTextView textViewSearchQus;

  @NonNull
  public final View topLine;

  @NonNull
  public final MplTextView txtOptAssistant;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each argument is stored unchanged.
   */
  private AppAssistantChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appAssistIcon, @NonNull MplAutoCompleteTextView autoCompleteTextView,
      @NonNull ConstraintLayout chatLayout, @NonNull RecyclerView chatListRecyclerview,
      @NonNull ImageView imageBack, @NonNull ImageView imageClose,
      @NonNull NestedScrollView nestedScrollView, @NonNull MplTextView noSearchResultText,
      @NonNull LinearLayout optLayout, @NonNull RecyclerView optionsRecyclerview,
      @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout searchLayout,
      @NonNull ConstraintLayout slidingLayout, @NonNull MplTextView textAppAssist,
      @NonNull MplTextView textClose, @NonNull MplTextView textSearchview,
      @NonNull MplTextView textViewSearchAns, @NonNull MplTextView textViewSearchQus,
      @NonNull View topLine, @NonNull MplTextView txtOptAssistant) {
    this.rootView = rootView;
    this.appAssistIcon = appAssistIcon;
    this.autoCompleteTextView = autoCompleteTextView;
    this.chatLayout = chatLayout;
    this.chatListRecyclerview = chatListRecyclerview;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.nestedScrollView = nestedScrollView;
    this.noSearchResultText = noSearchResultText;
    this.optLayout = optLayout;
    this.optionsRecyclerview = optionsRecyclerview;
    this.relativeLayout2 = relativeLayout2;
    this.searchLayout = searchLayout;
    this.slidingLayout = slidingLayout;
    this.textAppAssist = textAppAssist;
    this.textClose = textClose;
    this.textSearchview = textSearchview;
    this.textViewSearchAns = textViewSearchAns;
    this.textViewSearchQus = textViewSearchQus;
    this.topLine = topLine;
    this.txtOptAssistant = txtOptAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAssistantChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAssistantChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than parent,
    // which is the view bind must receive; parent is still passed so the root's layout params are
    // built for that container.
    View root = inflater.inflate(R.layout.app_assistant_chat_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAssistantChatLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookup order decides which id is reported: if several views are missing, only the first in
    // this sequence appears in the exception.
    missingId: {
      id = R.id.app_assist_icon;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is assigned to the declared type, so a view of another class under this id fails
      // with ClassCastException.
      ImageView appAssistIcon = ViewBindings.findChildViewById(rootView, id);
      if (appAssistIcon == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      MplAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_list_recyclerview;
      RecyclerView chatListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatListRecyclerview == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_search_result_text;
      MplTextView noSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      id = R.id.opt_layout;
      LinearLayout optLayout = ViewBindings.findChildViewById(rootView, id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.options_recyclerview;
      RecyclerView optionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; the cast throws ClassCastException
      // for a root of another class, and since it comes after the first twelve lookups, a missing
      // earlier view is reported first.
      ConstraintLayout slidingLayout = (ConstraintLayout) rootView;

      id = R.id.text_app_assist;
      MplTextView textAppAssist = ViewBindings.findChildViewById(rootView, id);
      if (textAppAssist == null) {
        break missingId;
      }

      id = R.id.text_close;
      MplTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_searchview;
      MplTextView textSearchview = ViewBindings.findChildViewById(rootView, id);
      if (textSearchview == null) {
        break missingId;
      }

      id = R.id.text_view_search_ans;
      MplTextView textViewSearchAns = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchAns == null) {
        break missingId;
      }

      id = R.id.text_view_search_qus;
      MplTextView textViewSearchQus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchQus == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt_opt_assistant;
      MplTextView txtOptAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtOptAssistant == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast again for the rootView
      // field, which leaves rootView and slidingLayout as the same object.
      return new AppAssistantChatLayoutBinding((ConstraintLayout) rootView, appAssistIcon, autoCompleteTextView, chatLayout, chatListRecyclerview, imageBack, imageClose, nestedScrollView, noSearchResultText, optLayout, optionsRecyclerview, relativeLayout2, searchLayout, slidingLayout, textAppAssist, textClose, textSearchview, textViewSearchAns, textViewSearchQus, topLine, txtOptAssistant);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number; it throws Resources.NotFoundException if the id cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate methods either return a
    // fully populated binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
