/*
 * Binds the activity_thank_you layout to typed final fields. Its RelativeLayout root holds text
 * views, images, a ScrollView, a WebView and the included header. Either inflate overload creates
 * the tree and passes its root to bind. bind searches for fourteen children by id in the order the
 * fields are declared. It builds the binding only when all fourteen are found. Otherwise it stops
 * at the first missing one and throws a NullPointerException with that id's resource name.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;
import com.obrelia.mplframework.views.MyJustifiedTextView;

public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyJustifiedTextView conditionTxt;

  @NonNull
  public final ImageView firstfuelIcon;

  /**
   * Keeps the nested binding produced from the included header rather than the header View.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView marketingLinkTxt;

  @NonNull
  public final MplTextView oilGoodTxt;

  @NonNull
  public final MplTextView surveySubHeaderTv;

  @NonNull
  public final MplTextView thankYouHeaderTv;

  @NonNull
  public final MplTextView thankYouReductionTxt;

  @NonNull
  public final RelativeLayout thankYouStaticLyt;

  @NonNull
  public final ImageView thankyouImageViewDummy;

  @NonNull
  public final WebView thankyouWebView;

  @NonNull
  public final ImageView thanqCarBkgImg;

  /**
   * Found by id among the root's descendants, so it is a separate RelativeLayout from the one held
   * in rootView.
   */
  @NonNull
  public final RelativeLayout thanqMainLyt;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull MyJustifiedTextView conditionTxt, @NonNull ImageView firstfuelIcon,
      @NonNull HeaderLytBinding headerLyt, @NonNull ScrollView mScrollView,
      @NonNull MplTextView marketingLinkTxt, @NonNull MplTextView oilGoodTxt,
      @NonNull MplTextView surveySubHeaderTv, @NonNull MplTextView thankYouHeaderTv,
      @NonNull MplTextView thankYouReductionTxt, @NonNull RelativeLayout thankYouStaticLyt,
      @NonNull ImageView thankyouImageViewDummy, @NonNull WebView thankyouWebView,
      @NonNull ImageView thanqCarBkgImg, @NonNull RelativeLayout thanqMainLyt) {
    this.rootView = rootView;
    this.conditionTxt = conditionTxt;
    this.firstfuelIcon = firstfuelIcon;
    this.headerLyt = headerLyt;
    this.mScrollView = mScrollView;
    this.marketingLinkTxt = marketingLinkTxt;
    this.oilGoodTxt = oilGoodTxt;
    this.surveySubHeaderTv = surveySubHeaderTv;
    this.thankYouHeaderTv = thankYouHeaderTv;
    this.thankYouReductionTxt = thankYouReductionTxt;
    this.thankYouStaticLyt = thankYouStaticLyt;
    this.thankyouImageViewDummy = thankyouImageViewDummy;
    this.thankyouWebView = thankyouWebView;
    this.thanqCarBkgImg = thanqCarBkgImg;
    this.thanqMainLyt = thanqMainLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects.
    // Adding to the parent afterwards gives the same attachment while keeping that return value.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is updated before every lookup, so a break carries the missing view's id out of the
    // block. For example, if condition_txt is absent, nothing after it is searched.
    missingId: {
      id = R.id.condition_txt;
      // The lookup's generic result is cast to the declared type. A view of another class under
      // this id would throw ClassCastException rather than the missing-view error.
      MyJustifiedTextView conditionTxt = ViewBindings.findChildViewById(rootView, id);
      if (conditionTxt == null) {
        break missingId;
      }

      id = R.id.firstfuel_icon;
      ImageView firstfuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstfuelIcon == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header is bound here, before the lookups that follow it.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.marketing_link_txt;
      MplTextView marketingLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (marketingLinkTxt == null) {
        break missingId;
      }

      id = R.id.oil_good_txt;
      MplTextView oilGoodTxt = ViewBindings.findChildViewById(rootView, id);
      if (oilGoodTxt == null) {
        break missingId;
      }

      id = R.id.survey_sub_header_tv;
      MplTextView surveySubHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (surveySubHeaderTv == null) {
        break missingId;
      }

      id = R.id.thank_you_header_tv;
      MplTextView thankYouHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (thankYouHeaderTv == null) {
        break missingId;
      }

      id = R.id.thank_you_reduction_txt;
      MplTextView thankYouReductionTxt = ViewBindings.findChildViewById(rootView, id);
      if (thankYouReductionTxt == null) {
        break missingId;
      }

      id = R.id.thank_you_static_lyt;
      RelativeLayout thankYouStaticLyt = ViewBindings.findChildViewById(rootView, id);
      if (thankYouStaticLyt == null) {
        break missingId;
      }

      id = R.id.thankyou_imageViewDummy;
      ImageView thankyouImageViewDummy = ViewBindings.findChildViewById(rootView, id);
      if (thankyouImageViewDummy == null) {
        break missingId;
      }

      id = R.id.thankyou_webView;
      WebView thankyouWebView = ViewBindings.findChildViewById(rootView, id);
      if (thankyouWebView == null) {
        break missingId;
      }

      id = R.id.thanq_car_bkg_img;
      ImageView thanqCarBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (thanqCarBkgImg == null) {
        break missingId;
      }

      id = R.id.thanq_main_lyt;
      RelativeLayout thanqMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (thanqMainLyt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityThankYouBinding((RelativeLayout) rootView, conditionTxt, firstfuelIcon,
          binding_headerLyt, mScrollView, marketingLinkTxt, oilGoodTxt, surveySubHeaderTv,
          thankYouHeaderTv, thankYouReductionTxt, thankYouStaticLyt, thankyouImageViewDummy,
          thankyouWebView, thanqCarBkgImg, thanqMainLyt);
    }
    // The message uses the resource name of id, such as package:id/thanq_main_lyt, instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
