/*
 * Binds the popup_offers_nectar_details layout, exposing twelve required children of its
 * RelativeLayout root: six MplTextViews, one MplButton, an ImageButton, an ImageView, one
 * LinearLayout and two RelativeLayouts. Callers either inflate through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths run the same lookups and fail
 * with a NullPointerException naming the first absent ID. Unlike PaypalCompleteLytBinding, the
 * header_lyt view here is held as a plain RelativeLayout, not as a nested binding.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public final class PopupOffersNectarDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView cardPoints;

  @NonNull
  public final ImageButton closeImg;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * A bare RelativeLayout; its children are not bound by this class and are reached through it or
   * through the other fields.
   */
  @NonNull
  public final RelativeLayout headerLyt;

  @NonNull
  public final MplButton loadBtn;

  @NonNull
  public final MplTextView noteHeader;

  @NonNull
  public final MplTextView offerDesc;

  @NonNull
  public final MplTextView offerEndTxt;

  @NonNull
  public final MplTextView offerNo1;

  @NonNull
  public final MplTextView termsAndConditionsTxt;

  @NonNull
  public final RelativeLayout topLyt;

  /**
   * Private, so bind is the only caller, and each argument has passed its own null check before
   * this runs.
   */
  private PopupOffersNectarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView cardPoints, @NonNull ImageButton closeImg, @NonNull ImageView crossImg,
      @NonNull LinearLayout detailsLayout, @NonNull RelativeLayout headerLyt,
      @NonNull MplButton loadBtn, @NonNull MplTextView noteHeader, @NonNull MplTextView offerDesc,
      @NonNull MplTextView offerEndTxt, @NonNull MplTextView offerNo1,
      @NonNull MplTextView termsAndConditionsTxt, @NonNull RelativeLayout topLyt) {
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.closeImg = closeImg;
    this.crossImg = crossImg;
    this.detailsLayout = detailsLayout;
    this.headerLyt = headerLyt;
    this.loadBtn = loadBtn;
    this.noteHeader = noteHeader;
    this.offerDesc = offerDesc;
    this.offerEndTxt = offerEndTxt;
    this.offerNo1 = offerNo1;
    this.termsAndConditionsTxt = termsAndConditionsTxt;
    this.topLyt = topLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static PopupOffersNectarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOffersNectarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent when it is non-null, and
    // attachment is controlled by the flag below.
    View root = inflater.inflate(R.layout.popup_offers_nectar_details, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOffersNectarDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup returns null, the break skips construction and goes to the throw with id still
    // set to that lookup's ID. For example, a layout lacking only load_btn fails after five
    // successful lookups, with id equal to R.id.load_btn.
    missingId: {
      id = R.id.card_points;
      MplTextView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageButton closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's own spelling, so this lookup matches an ID written as
      // detailsLayout and would not match details_layout.
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Unlike the header in PaypalCompleteLytBinding, this view is not passed to a nested bind;
      // only its existence and class are checked.
      RelativeLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.load_btn;
      MplButton loadBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadBtn == null) {
        break missingId;
      }

      id = R.id.note_header;
      MplTextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.offer_desc;
      MplTextView offerDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc == null) {
        break missingId;
      }

      id = R.id.offer_end_txt;
      MplTextView offerEndTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerEndTxt == null) {
        break missingId;
      }

      id = R.id.offer_no_1;
      MplTextView offerNo1 = ViewBindings.findChildViewById(rootView, id);
      if (offerNo1 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_txt;
      MplTextView termsAndConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTxt == null) {
        break missingId;
      }

      id = R.id.top_lyt;
      RelativeLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PopupOffersNectarDetailsBinding((RelativeLayout) rootView, cardPoints, closeImg,
          crossImg, detailsLayout, headerLyt, loadBtn, noteHeader, offerDesc, offerEndTxt, offerNo1,
          termsAndConditionsTxt, topLyt);
    }
    // Reached only through a break. The readable resource name, of the form package:id/name, makes
    // the message identify which layout entry is missing. Only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
