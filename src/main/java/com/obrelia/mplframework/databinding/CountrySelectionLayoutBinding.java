/*
 * Gives typed access to the ten child views of the country_selection_layout layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * child by id in a fixed order and constructs the object only when all ten are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find, so a binding never holds
 * a null view.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class CountrySelectionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is returned as a ConstraintLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivGlobeIcon;

  @NonNull
  public final ImageView ivLangDropdown;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final View settingsCountryDivider;

  @NonNull
  public final View settingsLanguageDivider;

  @NonNull
  public final MplTextView textCountryName;

  @NonNull
  public final MplTextView textCountryTitle;

  @NonNull
  public final MplTextView textLanguageName;

  @NonNull
  public final MplTextView textLanguageTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private CountrySelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivGlobeIcon,
      @NonNull ImageView ivLangDropdown, @NonNull ImageView ivLanguageIcon,
      @NonNull View settingsCountryDivider, @NonNull View settingsLanguageDivider,
      @NonNull MplTextView textCountryName, @NonNull MplTextView textCountryTitle,
      @NonNull MplTextView textLanguageName, @NonNull MplTextView textLanguageTitle) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.ivGlobeIcon = ivGlobeIcon;
    this.ivLangDropdown = ivLangDropdown;
    this.ivLanguageIcon = ivLanguageIcon;
    this.settingsCountryDivider = settingsCountryDivider;
    this.settingsLanguageDivider = settingsLanguageDivider;
    this.textCountryName = textCountryName;
    this.textCountryTitle = textCountryTitle;
    this.textLanguageName = textLanguageName;
    this.textLanguageTitle = textLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CountrySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the inflater returns the
    // layout's own root; attaching is done separately below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.country_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order. If iv_dropdown and iv_globe_icon resolve but iv_lang_dropdown
    // does not, id still holds R.id.iv_lang_dropdown when the block is left, so that name is
    // reported and the remaining seven ids are never looked up.
    missingId: {
      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.iv_globe_icon;
      ImageView ivGlobeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobeIcon == null) {
        break missingId;
      }

      id = R.id.iv_lang_dropdown;
      ImageView ivLangDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLangDropdown == null) {
        break missingId;
      }

      id = R.id.iv_language_icon;
      ImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.settings_country_divider;
      View settingsCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsCountryDivider == null) {
        break missingId;
      }

      id = R.id.settings_language_divider;
      View settingsLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageDivider == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      MplTextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.text_country_title;
      MplTextView textCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCountryTitle == null) {
        break missingId;
      }

      id = R.id.text_language_name;
      MplTextView textLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageName == null) {
        break missingId;
      }

      id = R.id.text_language_title;
      MplTextView textLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, even though all ten children were found.
      return new CountrySelectionLayoutBinding((ConstraintLayout) rootView, ivDropdown, ivGlobeIcon,
          ivLangDropdown, ivLanguageIcon, settingsCountryDivider, settingsLanguageDivider,
          textCountryName, textCountryTitle, textLanguageName, textLanguageTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
