/*
 * Wraps the inflated settings screen layout in an object whose public final fields hold each of
 * its named views, so callers reach them without doing their own lookups. Creation always ends in
 * bind. The two inflate overloads build the view tree from R.layout.activity_settings and hand its
 * root to bind. bind looks up every required child by id, wraps the two included layouts in their
 * own binding classes and passes the results to the private constructor. A missing view stops bind
 * with a NullPointerException naming that id, so no instance ever exists with a null field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Each field is final and set once by the private constructor, so an instance fixes which view
 * objects were found at bind time; views added to or removed from the tree later are not reflected
 * here.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountCameraAccessIcon;

  @NonNull
  public final MplTextView accountCameraAccessTitle;

  @NonNull
  public final View accountLocationDivider;

  @NonNull
  public final ImageView accountLocationServiceIcon;

  @NonNull
  public final MplTextView accountLocationServiceTitle;

  @NonNull
  public final View accountNotificationDivider;

  @NonNull
  public final ImageView accountNotificationServiceIcon;

  @NonNull
  public final MplTextView accountNotificationServiceTitle;

  @NonNull
  public final View accountSettingsDivider;

  @NonNull
  public final SwitchCompat cameraAccessOption;

  /**
   * Holds the binding of the included country selection layout rather than its root view; bind
   * builds it with CountrySelectionLayoutBinding.bind from the child found under
   * country_selection_layout.
   */
  @NonNull
  public final CountrySelectionLayoutBinding countrySelectionLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Follows the same pattern as countrySelectionLayout: the included header child found under
   * header_lyt is wrapped by HeaderLytBinding.bind, and only that wrapper is kept.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView imageCookie;

  @NonNull
  public final SwitchCompat locationServiceOption;

  @NonNull
  public final SwitchCompat notificationServiceOption;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchAnalytics;

  @NonNull
  public final SwitchCompat switchFunctional;

  @NonNull
  public final MplTextView textAnalyticsDetails;

  @NonNull
  public final MplTextView textAnalyticsPerformance;

  @NonNull
  public final MplTextView textCookieSettings;

  @NonNull
  public final MplTextView textFunctional;

  @NonNull
  public final MplTextView textFunctionalDetails;

  @NonNull
  public final MplTextView textViewMoreAnalytics;

  @NonNull
  public final MplTextView textViewMoreFunctional;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountCameraAccessIcon, @NonNull MplTextView accountCameraAccessTitle,
      @NonNull View accountLocationDivider, @NonNull ImageView accountLocationServiceIcon,
      @NonNull MplTextView accountLocationServiceTitle,
      @NonNull View accountNotificationDivider,
      @NonNull ImageView accountNotificationServiceIcon,
      @NonNull MplTextView accountNotificationServiceTitle, @NonNull View accountSettingsDivider,
      @NonNull SwitchCompat cameraAccessOption,
      @NonNull CountrySelectionLayoutBinding countrySelectionLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull HeaderLytBinding headerLyt, @NonNull ImageView imageCookie,
      @NonNull SwitchCompat locationServiceOption,
      @NonNull SwitchCompat notificationServiceOption, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchAnalytics, @NonNull SwitchCompat switchFunctional,
      @NonNull MplTextView textAnalyticsDetails, @NonNull MplTextView textAnalyticsPerformance,
      @NonNull MplTextView textCookieSettings, @NonNull MplTextView textFunctional,
      @NonNull MplTextView textFunctionalDetails, @NonNull MplTextView textViewMoreAnalytics,
      @NonNull MplTextView textViewMoreFunctional) {
    this.rootView = rootView;
    this.accountCameraAccessIcon = accountCameraAccessIcon;
    this.accountCameraAccessTitle = accountCameraAccessTitle;
    this.accountLocationDivider = accountLocationDivider;
    this.accountLocationServiceIcon = accountLocationServiceIcon;
    this.accountLocationServiceTitle = accountLocationServiceTitle;
    this.accountNotificationDivider = accountNotificationDivider;
    this.accountNotificationServiceIcon = accountNotificationServiceIcon;
    this.accountNotificationServiceTitle = accountNotificationServiceTitle;
    this.accountSettingsDivider = accountSettingsDivider;
    this.cameraAccessOption = cameraAccessOption;
    this.countrySelectionLayout = countrySelectionLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headerLyt = headerLyt;
    this.imageCookie = imageCookie;
    this.locationServiceOption = locationServiceOption;
    this.notificationServiceOption = notificationServiceOption;
    this.scrollView = scrollView;
    this.switchAnalytics = switchAnalytics;
    this.switchFunctional = switchFunctional;
    this.textAnalyticsDetails = textAnalyticsDetails;
    this.textAnalyticsPerformance = textAnalyticsPerformance;
    this.textCookieSettings = textCookieSettings;
    this.textFunctional = textFunctional;
    this.textFunctionalDetails = textFunctionalDetails;
    this.textViewMoreAnalytics = textViewMoreAnalytics;
    this.textViewMoreFunctional = textViewMoreFunctional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, the inflater does not turn the
   * layout_ attributes on the root element into layout params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing the parent still
    // lets the inflater build layout params for the root from it. bind then receives the new root
    // itself, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is attached before bind checks any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the next id in id before looking it up, so when a check breaks out, id
    // still names the view that was not found. Lookups run in alphabetical order of id name, so
    // with several views absent the exception reports the alphabetically first. For example, if
    // divider1 and scrollView were both missing, the break at divider1 fires and scrollView is
    // never checked.
    missingId: {
      id = R.id.account_camera_access_icon;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id; its generic result is cast to the declared variable type, so a view of
      // another class under this id fails with ClassCastException instead of yielding null.
      ImageView accountCameraAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountCameraAccessIcon == null) {
        break missingId;
      }

      id = R.id.account_camera_access_title;
      MplTextView accountCameraAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountCameraAccessTitle == null) {
        break missingId;
      }

      id = R.id.account_location_divider;
      View accountLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountLocationDivider == null) {
        break missingId;
      }

      id = R.id.account_location_service_icon;
      ImageView accountLocationServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLocationServiceIcon == null) {
        break missingId;
      }

      id = R.id.account_location_service_title;
      MplTextView accountLocationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountLocationServiceTitle == null) {
        break missingId;
      }

      id = R.id.account_notification_divider;
      View accountNotificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationDivider == null) {
        break missingId;
      }

      id = R.id.account_notification_service_icon;
      ImageView accountNotificationServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationServiceIcon == null) {
        break missingId;
      }

      id = R.id.account_notification_service_title;
      MplTextView accountNotificationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationServiceTitle == null) {
        break missingId;
      }

      id = R.id.account_settings_divider;
      View accountSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsDivider == null) {
        break missingId;
      }

      id = R.id.camera_access_option;
      SwitchCompat cameraAccessOption = ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessOption == null) {
        break missingId;
      }

      id = R.id.country_selection_layout;
      View countrySelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View, and its own children are bound right away,
      // before the remaining ids are checked; any exception from this nested bind therefore
      // surfaces ahead of the checks for divider1 onward.
      CountrySelectionLayoutBinding bindingCountrySelectionLayout = CountrySelectionLayoutBinding.bind(countrySelectionLayout);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Keeps the same order for the header: the nested HeaderLytBinding is built as soon as
      // header_lyt is found, before image_cookie and later ids are checked.
      HeaderLytBinding bindingHeaderLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.image_cookie;
      ImageView imageCookie = ViewBindings.findChildViewById(rootView, id);
      if (imageCookie == null) {
        break missingId;
      }

      id = R.id.location_service_option;
      SwitchCompat locationServiceOption = ViewBindings.findChildViewById(rootView, id);
      if (locationServiceOption == null) {
        break missingId;
      }

      id = R.id.notification_service_option;
      SwitchCompat notificationServiceOption = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceOption == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_analytics;
      SwitchCompat switchAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (switchAnalytics == null) {
        break missingId;
      }

      id = R.id.switch_functional;
      SwitchCompat switchFunctional = ViewBindings.findChildViewById(rootView, id);
      if (switchFunctional == null) {
        break missingId;
      }

      id = R.id.text_analytics_details;
      MplTextView textAnalyticsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textAnalyticsDetails == null) {
        break missingId;
      }

      id = R.id.text_analytics_performance;
      MplTextView textAnalyticsPerformance = ViewBindings.findChildViewById(rootView, id);
      if (textAnalyticsPerformance == null) {
        break missingId;
      }

      id = R.id.text_cookie_settings;
      MplTextView textCookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (textCookieSettings == null) {
        break missingId;
      }

      id = R.id.text_functional;
      MplTextView textFunctional = ViewBindings.findChildViewById(rootView, id);
      if (textFunctional == null) {
        break missingId;
      }

      id = R.id.text_functional_details;
      MplTextView textFunctionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (textFunctionalDetails == null) {
        break missingId;
      }

      id = R.id.text_view_more_analytics;
      MplTextView textViewMoreAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreAnalytics == null) {
        break missingId;
      }

      id = R.id.text_view_more_functional;
      MplTextView textViewMoreFunctional = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreFunctional == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast of rootView to
      // ConstraintLayout happens here, so a root of another type is detected only after every
      // child was found.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, accountCameraAccessIcon,
          accountCameraAccessTitle, accountLocationDivider, accountLocationServiceIcon,
          accountLocationServiceTitle, accountNotificationDivider, accountNotificationServiceIcon,
          accountNotificationServiceTitle, accountSettingsDivider, cameraAccessOption,
          bindingCountrySelectionLayout, divider1, divider2, bindingHeaderLyt, imageCookie,
          locationServiceOption, notificationServiceOption, scrollView, switchAnalytics,
          switchFunctional, textAnalyticsDetails, textAnalyticsPerformance, textCookieSettings,
          textFunctional, textFunctionalDetails, textViewMoreAnalytics, textViewMoreFunctional);
    }
    // getResourceName turns the stored int back into a full name in package:type/entry form. If
    // account_location_divider were missing, the message would end in id/account_location_divider
    // rather than show a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; an absent view always ends it here with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
