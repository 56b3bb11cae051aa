/*
 * Gathers typed references to every required child of the help_section_row layout into one
 * immutable object. The inflate overloads create the view tree from that layout and hand its root
 * to bind. bind resolves fourteen children one by one, stopping at the first one it cannot find.
 * If all are present it wraps the root and the children in a new instance. Otherwise it throws a
 * NullPointerException that names the missing id. Nothing here changes the views; the fields only
 * expose them to the screen code that fills them in.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class HelpSectionRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows View to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MplTextView helpSectionCategoryText;

  @NonNull
  public final View helpSectionDividerFull;

  @NonNull
  public final View helpSectionDividerSmall;

  @NonNull
  public final MplTextView helpSectionEmailText;

  @NonNull
  public final ImageView helpSectionImg;

  @NonNull
  public final ConstraintLayout helpSectionPhoneEmailLayout;

  @NonNull
  public final ImageView helpSectionRightArrowImage;

  @NonNull
  public final MplTextView helpSectionSubcategory;

  @NonNull
  public final MplTextView helpSectionSubtext;

  @NonNull
  public final LinearLayout howToSetupAppLayout;

  @NonNull
  public final MplTextView howToSetupAppText;

  @NonNull
  public final LinearLayout howToUseAppLayout;

  @NonNull
  public final MplTextView howToUseAppText;

  @NonNull
  public final LinearLayout youTubeLinkLayout;

  @NonNull
  public static HelpSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so nothing is attached and the root's layout params from
    // the layout are not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row's own root. When parent is
    // non-null it is used only to build suitable layout params.
    View root = inflater.inflate(R.layout.help_section_row, parent, false);
    if (attachToParent) {
      // Adding the view is done here rather than by the inflater. If attachToParent is true and
      // parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HelpSectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MplTextView helpSectionCategoryText, @NonNull View helpSectionDividerFull,
      @NonNull View helpSectionDividerSmall, @NonNull MplTextView helpSectionEmailText,
      @NonNull ImageView helpSectionImg, @NonNull ConstraintLayout helpSectionPhoneEmailLayout,
      @NonNull ImageView helpSectionRightArrowImage, @NonNull MplTextView helpSectionSubcategory,
      @NonNull MplTextView helpSectionSubtext, @NonNull LinearLayout howToSetupAppLayout,
      @NonNull MplTextView howToSetupAppText, @NonNull LinearLayout howToUseAppLayout,
      @NonNull MplTextView howToUseAppText, @NonNull LinearLayout youTubeLinkLayout) {
    // Stores the references as given, without checking them. bind is the only caller and has
    // already rejected every null.
    this.rootView = rootView;
    this.helpSectionCategoryText = helpSectionCategoryText;
    this.helpSectionDividerFull = helpSectionDividerFull;
    this.helpSectionDividerSmall = helpSectionDividerSmall;
    this.helpSectionEmailText = helpSectionEmailText;
    this.helpSectionImg = helpSectionImg;
    this.helpSectionPhoneEmailLayout = helpSectionPhoneEmailLayout;
    this.helpSectionRightArrowImage = helpSectionRightArrowImage;
    this.helpSectionSubcategory = helpSectionSubcategory;
    this.helpSectionSubtext = helpSectionSubtext;
    this.howToSetupAppLayout = howToSetupAppLayout;
    this.howToSetupAppText = howToSetupAppText;
    this.howToUseAppLayout = howToUseAppLayout;
    this.howToUseAppText = howToUseAppText;
    this.youTubeLinkLayout = youTubeLinkLayout;
  }

  @NonNull
  public static HelpSectionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, which fixes the id named in the error when several are
      // missing. If both help_section_img and you_tube_link_layout are absent, only
      // help_section_img is reported.
      id = R.id.help_section_category_text;
      // findChildViewById is generic, so its result is cast to MplTextView at this assignment. A
      // view of another class under this id throws ClassCastException instead of yielding null.
      MplTextView helpSectionCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionCategoryText == null) {
        break missingId;
      }

      id = R.id.help_section_divider_full;
      View helpSectionDividerFull = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionDividerFull == null) {
        break missingId;
      }

      id = R.id.help_section_divider_small;
      View helpSectionDividerSmall = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionDividerSmall == null) {
        break missingId;
      }

      id = R.id.help_section_email_text;
      MplTextView helpSectionEmailText = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionEmailText == null) {
        break missingId;
      }

      id = R.id.help_section_img;
      ImageView helpSectionImg = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionImg == null) {
        break missingId;
      }

      id = R.id.help_section_phone_email_layout;
      // Matches only a descendant of rootView. findChildViewById does not test the root's own id,
      // so the root can never satisfy this lookup.
      ConstraintLayout helpSectionPhoneEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionPhoneEmailLayout == null) {
        break missingId;
      }

      id = R.id.help_section_right_arrow_image;
      ImageView helpSectionRightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionRightArrowImage == null) {
        break missingId;
      }

      id = R.id.help_section_subcategory;
      MplTextView helpSectionSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionSubcategory == null) {
        break missingId;
      }

      id = R.id.help_section_subtext;
      MplTextView helpSectionSubtext = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionSubtext == null) {
        break missingId;
      }

      id = R.id.how_to_setup_app_layout;
      LinearLayout howToSetupAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToSetupAppLayout == null) {
        break missingId;
      }

      id = R.id.how_to_setup_app_text;
      MplTextView howToSetupAppText = ViewBindings.findChildViewById(rootView, id);
      if (howToSetupAppText == null) {
        break missingId;
      }

      id = R.id.how_to_use_app_layout;
      LinearLayout howToUseAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToUseAppLayout == null) {
        break missingId;
      }

      id = R.id.how_to_use_app_text;
      MplTextView howToUseAppText = ViewBindings.findChildViewById(rootView, id);
      if (howToUseAppText == null) {
        break missingId;
      }

      id = R.id.you_tube_link_layout;
      LinearLayout youTubeLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (youTubeLinkLayout == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only once every child lookup has
      // passed.
      return new HelpSectionRowBinding((ConstraintLayout) rootView, helpSectionCategoryText,
          helpSectionDividerFull, helpSectionDividerSmall, helpSectionEmailText, helpSectionImg,
          helpSectionPhoneEmailLayout, helpSectionRightArrowImage, helpSectionSubcategory,
          helpSectionSubtext, howToSetupAppLayout, howToSetupAppText, howToUseAppLayout,
          howToUseAppText, youTubeLinkLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the id into a package:type/name string, so the message shows a readable name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
