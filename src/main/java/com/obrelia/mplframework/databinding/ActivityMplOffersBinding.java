/*
 * Binds the views of the activity_mpl_offers layout to typed, final fields so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by id, wraps the header subtree in a
 * HeaderLytBinding, and calls the private constructor only when all lookups succeed. A missing
 * view stops binding with a NullPointerException naming its resource, so a returned object holds a
 * non-null reference in every field. Instances keep no state beyond these references.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityMplOffersBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot is its only way out, and bind casts the given
   * root to this type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView addClubcardCardTxt;

  @NonNull
  public final MplTextView clubcardInfoTextView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MplTextView descWithLoyaltyCardTextView;

  @NonNull
  public final MplTextView descWithoutLoyaltyCardTextView;

  @NonNull
  public final LinearLayout footerLyt;

  /**
   * Holds the nested binding built from the header_lyt view rather than the view itself, so the
   * header's children are reached through that object's own fields.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final ImageView indicatorIcon1;

  @NonNull
  public final ImageView indicatorIcon2;

  @NonNull
  public final ImageView indicatorIcon3;

  @NonNull
  public final ImageView indicatorIcon4;

  @NonNull
  public final ImageView indicatorIcon5;

  @NonNull
  public final ExpandableListView loyaltyOffersPointListView;

  @NonNull
  public final RelativeLayout noOffersLyt;

  @NonNull
  public final ExpandableListView nonloyaltyOffersPointListView;

  @NonNull
  public final MplTextView numberText1;

  @NonNull
  public final MplTextView numberText2;

  @NonNull
  public final MplTextView numberText3;

  @NonNull
  public final MplTextView numberText4;

  @NonNull
  public final MplTextView numberText5;

  @NonNull
  public final LinearLayout offerFooterLyt;

  @NonNull
  public final MplTextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references it has
   * already checked for null.
   */
  private ActivityMplOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView addClubcardCardTxt, @NonNull MplTextView clubcardInfoTextView,
      @NonNull FrameLayout contentFrame, @NonNull MplTextView descWithLoyaltyCardTextView,
      @NonNull MplTextView descWithoutLoyaltyCardTextView, @NonNull LinearLayout footerLyt,
      @NonNull HeaderLytBinding headerLyt, @NonNull ImageView indicatorIcon1,
      @NonNull ImageView indicatorIcon2, @NonNull ImageView indicatorIcon3,
      @NonNull ImageView indicatorIcon4, @NonNull ImageView indicatorIcon5,
      @NonNull ExpandableListView loyaltyOffersPointListView, @NonNull RelativeLayout noOffersLyt,
      @NonNull ExpandableListView nonloyaltyOffersPointListView,
      @NonNull MplTextView numberText1, @NonNull MplTextView numberText2,
      @NonNull MplTextView numberText3, @NonNull MplTextView numberText4,
      @NonNull MplTextView numberText5, @NonNull LinearLayout offerFooterLyt,
      @NonNull MplTextView titleTextView) {
    this.rootView = rootView;
    this.addClubcardCardTxt = addClubcardCardTxt;
    this.clubcardInfoTextView = clubcardInfoTextView;
    this.contentFrame = contentFrame;
    this.descWithLoyaltyCardTextView = descWithLoyaltyCardTextView;
    this.descWithoutLoyaltyCardTextView = descWithoutLoyaltyCardTextView;
    this.footerLyt = footerLyt;
    this.headerLyt = headerLyt;
    this.indicatorIcon1 = indicatorIcon1;
    this.indicatorIcon2 = indicatorIcon2;
    this.indicatorIcon3 = indicatorIcon3;
    this.indicatorIcon4 = indicatorIcon4;
    this.indicatorIcon5 = indicatorIcon5;
    this.loyaltyOffersPointListView = loyaltyOffersPointListView;
    this.noOffersLyt = noOffersLyt;
    this.nonloyaltyOffersPointListView = nonloyaltyOffersPointListView;
    this.numberText1 = numberText1;
    this.numberText2 = numberText2;
    this.numberText3 = numberText3;
    this.numberText4 = numberText4;
    this.numberText5 = numberText5;
    this.offerFooterLyt = offerFooterLyt;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater uses parent only to make layout params and returns this
    // layout's own root rather than the parent, which is the view bind expects; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.activity_mpl_offers, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMplOffersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Lookups run in a fixed order and each overwrites id before searching, so the reported id is
    // the first missing one in that order; for example, if content_frame and footer_lyt are both
    // absent, the message names content_frame.
    missingId: {
      id = R.id.add_clubcard_card_txt;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is assigned straight to the typed local, so a view with this id but another class
      // fails here with ClassCastException instead of returning null.
      MplTextView addClubcardCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (addClubcardCardTxt == null) {
        break missingId;
      }

      id = R.id.clubcard_info_text_view;
      MplTextView clubcardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubcardInfoTextView == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.desc_with_loyalty_card_text_view;
      MplTextView descWithLoyaltyCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (descWithLoyaltyCardTextView == null) {
        break missingId;
      }

      id = R.id.desc_without_loyalty_card_text_view;
      MplTextView descWithoutLoyaltyCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (descWithoutLoyaltyCardTextView == null) {
        break missingId;
      }

      id = R.id.footer_lyt;
      LinearLayout footerLyt = ViewBindings.findChildViewById(rootView, id);
      if (footerLyt == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Fetched as a plain View because it only serves as the root handed to HeaderLytBinding.bind
      // below.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives a null root; if it
      // throws, that exception leaves this method directly and skips the message built at the end.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.indicator_icon1;
      ImageView indicatorIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon1 == null) {
        break missingId;
      }

      id = R.id.indicator_icon2;
      ImageView indicatorIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon2 == null) {
        break missingId;
      }

      id = R.id.indicator_icon3;
      ImageView indicatorIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon3 == null) {
        break missingId;
      }

      id = R.id.indicator_icon4;
      ImageView indicatorIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon4 == null) {
        break missingId;
      }

      id = R.id.indicator_icon5;
      ImageView indicatorIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon5 == null) {
        break missingId;
      }

      id = R.id.loyalty_offers_point_list_view;
      ExpandableListView loyaltyOffersPointListView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyOffersPointListView == null) {
        break missingId;
      }

      id = R.id.no_offers_lyt;
      RelativeLayout noOffersLyt = ViewBindings.findChildViewById(rootView, id);
      if (noOffersLyt == null) {
        break missingId;
      }

      id = R.id.nonloyalty_offers_point_list_view;
      ExpandableListView nonloyaltyOffersPointListView = ViewBindings.findChildViewById(rootView, id);
      if (nonloyaltyOffersPointListView == null) {
        break missingId;
      }

      id = R.id.number_text1;
      MplTextView numberText1 = ViewBindings.findChildViewById(rootView, id);
      if (numberText1 == null) {
        break missingId;
      }

      id = R.id.number_text2;
      MplTextView numberText2 = ViewBindings.findChildViewById(rootView, id);
      if (numberText2 == null) {
        break missingId;
      }

      id = R.id.number_text3;
      MplTextView numberText3 = ViewBindings.findChildViewById(rootView, id);
      if (numberText3 == null) {
        break missingId;
      }

      id = R.id.number_text4;
      MplTextView numberText4 = ViewBindings.findChildViewById(rootView, id);
      if (numberText4 == null) {
        break missingId;
      }

      id = R.id.number_text5;
      MplTextView numberText5 = ViewBindings.findChildViewById(rootView, id);
      if (numberText5 == null) {
        break missingId;
      }

      id = R.id.offer_footer_lyt;
      LinearLayout offerFooterLyt = ViewBindings.findChildViewById(rootView, id);
      if (offerFooterLyt == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MplTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires rootView to be a
      // RelativeLayout, so any other view tree fails here with ClassCastException even if all ids
      // were found.
      return new ActivityMplOffersBinding((RelativeLayout) rootView, addClubcardCardTxt,
          clubcardInfoTextView, contentFrame, descWithLoyaltyCardTextView,
          descWithoutLoyaltyCardTextView, footerLyt, binding_headerLyt, indicatorIcon1,
          indicatorIcon2, indicatorIcon3, indicatorIcon4, indicatorIcon5, loyaltyOffersPointListView,
          noOffersLyt, nonloyaltyOffersPointListView, numberText1, numberText2, numberText3,
          numberText4, numberText5, offerFooterLyt, titleTextView);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
