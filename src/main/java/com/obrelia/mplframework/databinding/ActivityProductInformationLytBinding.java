/*
 * Gives typed access to the views of the activity_product_information_lyt layout, a RelativeLayout
 * root with twenty-three required descendants. Callers either inflate the layout through one of
 * the inflate overloads, which then call bind, or pass an already inflated root straight to bind.
 * bind looks up each id in a fixed order and calls the private constructor only once every lookup
 * has succeeded. Every field is final and set once, so after construction each one refers to a
 * view that was found. The binding keeps no other state and does no work after bind returns.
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

public final class ActivityProductInformationLytBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned unchanged by getRoot; bind casts it to RelativeLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View AboutDivider;

  @NonNull
  public final MplTextView AboutLearn;

  @NonNull
  public final MplTextView Information;

  @NonNull
  public final View InformationView;

  @NonNull
  public final MplTextView aboutFirstfuel;

  @NonNull
  public final MplTextView aboutFirstfuelDesc;

  @NonNull
  public final WebView aboutProduct;

  @NonNull
  public final MplTextView environmentDescr;

  @NonNull
  public final MplTextView loyalityDesc;

  @NonNull
  public final MplTextView loyalityText;

  @NonNull
  public final MplTextView loyaltyProgramDesc;

  @NonNull
  public final View loyaltyProgramDivider;

  @NonNull
  public final MplTextView loyaltyProgramHeader;

  @NonNull
  public final MplTextView loyaltyProgramLearn;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MplTextView productEnvironmentLearn;

  @NonNull
  public final View productEnvironmentLearnView;

  @NonNull
  public final MplTextView productEnvironmentPerformance;

  @NonNull
  public final ImageView productImage;

  /**
   * Found as a descendant of the root, so it is a different view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout productInformation;

  @NonNull
  public final MplTextView productLearnMore;

  @NonNull
  public final View productView;

  @NonNull
  public final MplTextView productsTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so the values are stored
   * without checks and each public field is guaranteed to be filled.
   */
  private ActivityProductInformationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull View AboutDivider, @NonNull MplTextView AboutLearn, @NonNull MplTextView Information,
      @NonNull View InformationView, @NonNull MplTextView aboutFirstfuel,
      @NonNull MplTextView aboutFirstfuelDesc, @NonNull WebView aboutProduct,
      @NonNull MplTextView environmentDescr, @NonNull MplTextView loyalityDesc,
      @NonNull MplTextView loyalityText, @NonNull MplTextView loyaltyProgramDesc,
      @NonNull View loyaltyProgramDivider, @NonNull MplTextView loyaltyProgramHeader,
      @NonNull MplTextView loyaltyProgramLearn, @NonNull ScrollView mScrollView,
      @NonNull MplTextView productEnvironmentLearn, @NonNull View productEnvironmentLearnView,
      @NonNull MplTextView productEnvironmentPerformance, @NonNull ImageView productImage,
      @NonNull RelativeLayout productInformation, @NonNull MplTextView productLearnMore,
      @NonNull View productView, @NonNull MplTextView productsTitle) {
    this.rootView = rootView;
    this.AboutDivider = AboutDivider;
    this.AboutLearn = AboutLearn;
    this.Information = Information;
    this.InformationView = InformationView;
    this.aboutFirstfuel = aboutFirstfuel;
    this.aboutFirstfuelDesc = aboutFirstfuelDesc;
    this.aboutProduct = aboutProduct;
    this.environmentDescr = environmentDescr;
    this.loyalityDesc = loyalityDesc;
    this.loyalityText = loyalityText;
    this.loyaltyProgramDesc = loyaltyProgramDesc;
    this.loyaltyProgramDivider = loyaltyProgramDivider;
    this.loyaltyProgramHeader = loyaltyProgramHeader;
    this.loyaltyProgramLearn = loyaltyProgramLearn;
    this.mScrollView = mScrollView;
    this.productEnvironmentLearn = productEnvironmentLearn;
    this.productEnvironmentLearnView = productEnvironmentLearnView;
    this.productEnvironmentPerformance = productEnvironmentPerformance;
    this.productImage = productImage;
    this.productInformation = productInformation;
    this.productLearnMore = productLearnMore;
    this.productView = productView;
    this.productsTitle = productsTitle;
  }

  /**
   * Returns exactly the view that bind received, which is the view that inflate produced when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInformationLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams, so
    // the caller must attach the returned root with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInformationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams for the root, but with
    // false so it does not attach. Attaching is done below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_product_information_lyt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInformationLytBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Ids are checked in the order of the fields. If both about_product and product_image are
    // missing, the block exits at about_product, and that is the only id the error message
    // reports.
    missingId: {
      id = R.id.About_divider;
      // findChildViewById searches the views beneath rootView, not rootView itself. A plain View
      // local needs no cast, so any view type with this id is accepted.
      View AboutDivider = ViewBindings.findChildViewById(rootView, id);
      if (AboutDivider == null) {
        break missingId;
      }

      id = R.id.About_learn;
      // Assigning to an MplTextView local inserts a cast, so a view with this id but of another
      // class fails here with a ClassCastException rather than returning null.
      MplTextView AboutLearn = ViewBindings.findChildViewById(rootView, id);
      if (AboutLearn == null) {
        break missingId;
      }

      id = R.id.Information;
      MplTextView Information = ViewBindings.findChildViewById(rootView, id);
      if (Information == null) {
        break missingId;
      }

      id = R.id.Information_view;
      View InformationView = ViewBindings.findChildViewById(rootView, id);
      if (InformationView == null) {
        break missingId;
      }

      id = R.id.about_firstfuel;
      MplTextView aboutFirstfuel = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuel == null) {
        break missingId;
      }

      id = R.id.about_firstfuel_desc;
      MplTextView aboutFirstfuelDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutFirstfuelDesc == null) {
        break missingId;
      }

      id = R.id.about_product;
      // A view under about_product that is not a WebView fails at this assignment's cast.
      WebView aboutProduct = ViewBindings.findChildViewById(rootView, id);
      if (aboutProduct == null) {
        break missingId;
      }

      id = R.id.environment_descr;
      MplTextView environmentDescr = ViewBindings.findChildViewById(rootView, id);
      if (environmentDescr == null) {
        break missingId;
      }

      id = R.id.loyality_desc;
      MplTextView loyalityDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyalityDesc == null) {
        break missingId;
      }

      id = R.id.loyality_text;
      MplTextView loyalityText = ViewBindings.findChildViewById(rootView, id);
      if (loyalityText == null) {
        break missingId;
      }

      id = R.id.loyalty_program_desc;
      MplTextView loyaltyProgramDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_program_divider;
      View loyaltyProgramDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramDivider == null) {
        break missingId;
      }

      id = R.id.loyalty_program_header;
      MplTextView loyaltyProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramHeader == null) {
        break missingId;
      }

      id = R.id.loyalty_program_learn;
      MplTextView loyaltyProgramLearn = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramLearn == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.product_environment_learn;
      MplTextView productEnvironmentLearn = ViewBindings.findChildViewById(rootView, id);
      if (productEnvironmentLearn == null) {
        break missingId;
      }

      id = R.id.product_environment_learn_view;
      View productEnvironmentLearnView = ViewBindings.findChildViewById(rootView, id);
      if (productEnvironmentLearnView == null) {
        break missingId;
      }

      id = R.id.product_environment_performance;
      MplTextView productEnvironmentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (productEnvironmentPerformance == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_information;
      // The cast to RelativeLayout applies to this child. The root is checked separately at the
      // return below.
      RelativeLayout productInformation = ViewBindings.findChildViewById(rootView, id);
      if (productInformation == null) {
        break missingId;
      }

      id = R.id.product_learnMore;
      MplTextView productLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (productLearnMore == null) {
        break missingId;
      }

      id = R.id.product_view;
      View productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.products_title;
      MplTextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      // All twenty-three locals are non-null here. The root cast can still fail with a
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityProductInformationLytBinding((RelativeLayout) rootView, AboutDivider,
          AboutLearn, Information, InformationView, aboutFirstfuel, aboutFirstfuelDesc, aboutProduct,
          environmentDescr, loyalityDesc, loyalityText, loyaltyProgramDesc, loyaltyProgramDivider,
          loyaltyProgramHeader, loyaltyProgramLearn, mScrollView, productEnvironmentLearn,
          productEnvironmentLearnView, productEnvironmentPerformance, productImage,
          productInformation, productLearnMore, productView, productsTitle);
    }
    // id still holds the value set just before the failed lookup. For a missing product_image this
    // yields the full resource name, in the form <package>:id/product_image.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming that view, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
