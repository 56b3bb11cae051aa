/*
 * Binds a RelativeLayout-rooted layout with a continue button, two text views, three images and a
 * header view that gets its own TutorialHeaderLytBinding. Inflation and binding follow one path:
 * inflate loads the resource detached and optionally adds it to the parent. bind then resolves
 * seven children by id, converts the header view into its nested binding and passes everything to
 * the private constructor.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class ActivityLocationSettingLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton locationContinueBtn;

  /**
   * Holds the nested binding built from the header view, not the raw header view, so the header's
   * own children are reached through it.
   */
  @NonNull
  public final TutorialHeaderLytBinding locationHeaderLyt;

  @NonNull
  public final ImageView locationSettingBkgImg;

  @NonNull
  public final ImageView locationSettingCloudImg;

  @NonNull
  public final MplTextView locationSettingTitle;

  @NonNull
  public final ImageView locationSettingsIcon;

  @NonNull
  public final MplTextView locationSubtitleTv;

  private ActivityLocationSettingLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton locationContinueBtn, @NonNull TutorialHeaderLytBinding locationHeaderLyt,
      @NonNull ImageView locationSettingBkgImg, @NonNull ImageView locationSettingCloudImg,
      @NonNull MplTextView locationSettingTitle, @NonNull ImageView locationSettingsIcon,
      @NonNull MplTextView locationSubtitleTv) {
    this.rootView = rootView;
    this.locationContinueBtn = locationContinueBtn;
    this.locationHeaderLyt = locationHeaderLyt;
    this.locationSettingBkgImg = locationSettingBkgImg;
    this.locationSettingCloudImg = locationSettingCloudImg;
    this.locationSettingTitle = locationSettingTitle;
    this.locationSettingsIcon = locationSettingsIcon;
    this.locationSubtitleTv = locationSubtitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSettingLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSettingLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_setting_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSettingLytBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.location_continue_btn;
      MplButton locationContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationContinueBtn == null) {
        break missingId;
      }

      id = R.id.location_header_lyt;
      View locationHeaderLyt = ViewBindings.findChildViewById(rootView, id);
      if (locationHeaderLyt == null) {
        break missingId;
      }
      // The header is converted as soon as it is found, before the remaining lookups. If a later
      // child is missing, this nested binding is built and then dropped when the exception is
      // thrown.
      TutorialHeaderLytBinding binding_locationHeaderLyt = TutorialHeaderLytBinding.bind(locationHeaderLyt);

      id = R.id.location_setting_bkg_img;
      // Lookups run in this fixed order and stop at the first miss. If both
      // location_setting_bkg_img and location_subtitle_tv are absent, the error names only
      // location_setting_bkg_img.
      ImageView locationSettingBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingBkgImg == null) {
        break missingId;
      }

      id = R.id.location_setting_cloud_img;
      ImageView locationSettingCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingCloudImg == null) {
        break missingId;
      }

      id = R.id.location_setting_title;
      MplTextView locationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingTitle == null) {
        break missingId;
      }

      id = R.id.location_settings_icon;
      ImageView locationSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsIcon == null) {
        break missingId;
      }

      id = R.id.location_subtitle_tv;
      MplTextView locationSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitleTv == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, three ImageViews and two MplTextViews,
      // so reordering them here would still compile but bind fields to the wrong views. The cast
      // also requires the root to be a RelativeLayout.
      return new ActivityLocationSettingLytBinding((RelativeLayout) rootView, locationContinueBtn,
          binding_locationHeaderLyt, locationSettingBkgImg, locationSettingCloudImg,
          locationSettingTitle, locationSettingsIcon, locationSubtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
