/*
 * Holds typed references to the views of the about_firstfuel_row layout, so callers need no
 * repeated lookups. inflate builds the layout and passes its root to bind. bind finds each
 * required child by ID and either returns a fully populated instance or throws, naming the first
 * ID it could not find. Every field is set once in the private constructor, and childItemLayout is
 * the root view itself rather than a looked-up child.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class AboutFirstfuelRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView aboutFirstfuelDesc;

  @NonNull
  public final MplTextView aboutFirstfuelHistoryText;

  @NonNull
  public final MplTextView aboutFirstfuelLearnmore;

  @NonNull
  public final LinearLayout aboutFirstfuelMainLayout;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout childItemLayout;

  @NonNull
  public final View helpSectionDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AboutFirstfuelRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView aboutFirstfuelDesc, @NonNull MplTextView aboutFirstfuelHistoryText,
      @NonNull MplTextView aboutFirstfuelLearnmore,
      @NonNull LinearLayout aboutFirstfuelMainLayout, @NonNull RelativeLayout childItemLayout,
      @NonNull View helpSectionDivider) {
    this.rootView = rootView;
    this.aboutFirstfuelDesc = aboutFirstfuelDesc;
    this.aboutFirstfuelHistoryText = aboutFirstfuelHistoryText;
    this.aboutFirstfuelLearnmore = aboutFirstfuelLearnmore;
    this.aboutFirstfuelMainLayout = aboutFirstfuelMainLayout;
    this.childItemLayout = childItemLayout;
    this.helpSectionDivider = helpSectionDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFirstfuelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFirstfuelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the add
    // happens in the next step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.about_firstfuel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFirstfuelRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID it could not
    // find, so the code after the block can report it.
    missingId: {
      id = R.id.about_firstfuel_desc;
      MplTextView aboutFirstfuelDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuelDesc == null) {
        break missingId;
      }

      id = R.id.about_firstfuel_history_text;
      MplTextView aboutFirstfuelHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuelHistoryText == null) {
        break missingId;
      }

      id = R.id.about_firstfuel_learnmore;
      MplTextView aboutFirstfuelLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuelLearnmore == null) {
        break missingId;
      }

      id = R.id.about_firstfuel_main_layout;
      LinearLayout aboutFirstfuelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuelMainLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout childItemLayout = (RelativeLayout) rootView;

      id = R.id.help_section_divider;
      View helpSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionDivider == null) {
        break missingId;
      }

      return new AboutFirstfuelRowBinding((RelativeLayout) rootView, aboutFirstfuelDesc,
          aboutFirstfuelHistoryText, aboutFirstfuelLearnmore, aboutFirstfuelMainLayout,
          childItemLayout, helpSectionDivider);
    }
    // Reached only when a lookup returned null. The resource name, in the package:type/entry form,
    // makes the message point at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
