/*
 * Holds typed references to the views of the digital_puch_card_new layout, a RelativeLayout root
 * with 32 required children: car_image, eight car_layout_N image views, four MplTextView labels,
 * three RelativeLayouts (first_layout, second_layout, view_first_7) and sixteen plain View fields
 * for the remaining point, numbered and view_first entries. Instances are created only by bind,
 * reached directly or through the two inflate overloads. bind searches for each child once and
 * throws on the first that is absent, so every final field is non-null after construction and
 * callers can use it without checks.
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
import com.obrelia.mplframework.views.MplTextView;

public final class DigitalPuchCardNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its id has no number suffix, unlike the carLayout fields. It is still required and is the
   * first lookup in bind.
   */
  @NonNull
  public final ImageView carImage;

  /**
   * carLayout1 to carLayout8 map one to one onto car_layout_1 to car_layout_8 and are all
   * ImageViews.
   */
  @NonNull
  public final ImageView carLayout1;

  @NonNull
  public final ImageView carLayout2;

  @NonNull
  public final ImageView carLayout3;

  @NonNull
  public final ImageView carLayout4;

  @NonNull
  public final ImageView carLayout5;

  @NonNull
  public final ImageView carLayout6;

  @NonNull
  public final ImageView carLayout7;

  @NonNull
  public final ImageView carLayout8;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the other point fields, the numbered view fields and viewFirst1, viewFirst3 and viewFirst5.
   */
  @NonNull
  public final View eightPoint;

  /**
   * The point labels are MplTextViews for two, four, six and eight only; seven is bound solely as
   * the View sevenPoint.
   */
  @NonNull
  public final MplTextView eightPoints;

  /**
   * Named after the id eigth_view exactly as spelled in the layout.
   */
  @NonNull
  public final View eigthView;

  @NonNull
  public final View fifthView;

  /**
   * One of three RelativeLayout children, alongside secondLayout and viewFirst7.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View fourPoint;

  @NonNull
  public final MplTextView fourPoints;

  @NonNull
  public final View fourthView;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final View sevenPoint;

  @NonNull
  public final View seventhView;

  @NonNull
  public final View sixPoint;

  @NonNull
  public final MplTextView sixPoints;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View twoPoint;

  @NonNull
  public final MplTextView twoPoints;

  /**
   * Only the odd-numbered view_first ids 1, 3, 5 and 7 are bound; 7 is a RelativeLayout, while 1,
   * 3 and 5 are plain Views.
   */
  @NonNull
  public final View viewFirst1;

  @NonNull
  public final View viewFirst3;

  @NonNull
  public final View viewFirst5;

  @NonNull
  public final RelativeLayout viewFirst7;

  /**
   * Private, with one parameter per field in alphabetical order of the id names. bind must pass
   * its arguments in exactly this order, and because most parameters share the type View or
   * ImageView, a swapped pair would still compile and bind the wrong views.
   */
  private DigitalPuchCardNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carImage,
      @NonNull ImageView carLayout1, @NonNull ImageView carLayout2, @NonNull ImageView carLayout3,
      @NonNull ImageView carLayout4, @NonNull ImageView carLayout5, @NonNull ImageView carLayout6,
      @NonNull ImageView carLayout7, @NonNull ImageView carLayout8, @NonNull View eightPoint,
      @NonNull MplTextView eightPoints, @NonNull View eigthView, @NonNull View fifthView,
      @NonNull RelativeLayout firstLayout, @NonNull View firstView, @NonNull View fourPoint,
      @NonNull MplTextView fourPoints, @NonNull View fourthView,
      @NonNull RelativeLayout secondLayout, @NonNull View secondView, @NonNull View sevenPoint,
      @NonNull View seventhView, @NonNull View sixPoint, @NonNull MplTextView sixPoints,
      @NonNull View sixthView, @NonNull View thirdView, @NonNull View twoPoint,
      @NonNull MplTextView twoPoints, @NonNull View viewFirst1, @NonNull View viewFirst3,
      @NonNull View viewFirst5, @NonNull RelativeLayout viewFirst7) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carLayout1 = carLayout1;
    this.carLayout2 = carLayout2;
    this.carLayout3 = carLayout3;
    this.carLayout4 = carLayout4;
    this.carLayout5 = carLayout5;
    this.carLayout6 = carLayout6;
    this.carLayout7 = carLayout7;
    this.carLayout8 = carLayout8;
    this.eightPoint = eightPoint;
    this.eightPoints = eightPoints;
    this.eigthView = eigthView;
    this.fifthView = fifthView;
    this.firstLayout = firstLayout;
    this.firstView = firstView;
    this.fourPoint = fourPoint;
    this.fourPoints = fourPoints;
    this.fourthView = fourthView;
    this.secondLayout = secondLayout;
    this.secondView = secondView;
    this.sevenPoint = sevenPoint;
    this.seventhView = seventhView;
    this.sixPoint = sixPoint;
    this.sixPoints = sixPoints;
    this.sixthView = sixthView;
    this.thirdView = thirdView;
    this.twoPoint = twoPoint;
    this.twoPoints = twoPoints;
    this.viewFirst1 = viewFirst1;
    this.viewFirst3 = viewFirst3;
    this.viewFirst5 = viewFirst5;
    this.viewFirst7 = viewFirst7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPuchCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalPuchCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by addView below, so inflate returns the
    // layout's own root, and bind gets that root rather than the parent.
    View root = inflater.inflate(R.layout.digital_puch_card_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPuchCardNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical order of the id names, from car_image to view_first_7. id is set
    // before each search so that a break leaves it naming the view that failed. If car_layout_3
    // and two_points are both missing, car_layout_3 is checked first and is the only one reported.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_layout_1;
      ImageView carLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout1 == null) {
        break missingId;
      }

      id = R.id.car_layout_2;
      ImageView carLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout2 == null) {
        break missingId;
      }

      id = R.id.car_layout_3;
      ImageView carLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout3 == null) {
        break missingId;
      }

      id = R.id.car_layout_4;
      ImageView carLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout4 == null) {
        break missingId;
      }

      id = R.id.car_layout_5;
      ImageView carLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout5 == null) {
        break missingId;
      }

      id = R.id.car_layout_6;
      ImageView carLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout6 == null) {
        break missingId;
      }

      id = R.id.car_layout_7;
      ImageView carLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout7 == null) {
        break missingId;
      }

      id = R.id.car_layout_8;
      ImageView carLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (carLayout8 == null) {
        break missingId;
      }

      id = R.id.eight_point;
      View eightPoint = ViewBindings.findChildViewById(rootView, id);
      if (eightPoint == null) {
        break missingId;
      }

      id = R.id.eight_points;
      // The generic lookup result is cast to MplTextView at this assignment, so a view of another
      // class carrying eight_points throws ClassCastException instead of being reported as
      // missing.
      MplTextView eightPoints = ViewBindings.findChildViewById(rootView, id);
      if (eightPoints == null) {
        break missingId;
      }

      id = R.id.eigth_view;
      View eigthView = ViewBindings.findChildViewById(rootView, id);
      if (eigthView == null) {
        break missingId;
      }

      id = R.id.fifth_view;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      // Cast to RelativeLayout on assignment, like second_layout and view_first_7; any other view
      // type under this id throws ClassCastException.
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.four_point;
      View fourPoint = ViewBindings.findChildViewById(rootView, id);
      if (fourPoint == null) {
        break missingId;
      }

      id = R.id.four_points;
      MplTextView fourPoints = ViewBindings.findChildViewById(rootView, id);
      if (fourPoints == null) {
        break missingId;
      }

      id = R.id.fourth_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.seven_point;
      View sevenPoint = ViewBindings.findChildViewById(rootView, id);
      if (sevenPoint == null) {
        break missingId;
      }

      id = R.id.seventh_view;
      View seventhView = ViewBindings.findChildViewById(rootView, id);
      if (seventhView == null) {
        break missingId;
      }

      id = R.id.six_point;
      View sixPoint = ViewBindings.findChildViewById(rootView, id);
      if (sixPoint == null) {
        break missingId;
      }

      id = R.id.six_points;
      MplTextView sixPoints = ViewBindings.findChildViewById(rootView, id);
      if (sixPoints == null) {
        break missingId;
      }

      id = R.id.sixth_view;
      View sixthView = ViewBindings.findChildViewById(rootView, id);
      if (sixthView == null) {
        break missingId;
      }

      id = R.id.third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.two_point;
      View twoPoint = ViewBindings.findChildViewById(rootView, id);
      if (twoPoint == null) {
        break missingId;
      }

      id = R.id.two_points;
      MplTextView twoPoints = ViewBindings.findChildViewById(rootView, id);
      if (twoPoints == null) {
        break missingId;
      }

      id = R.id.view_first_1;
      View viewFirst1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst1 == null) {
        break missingId;
      }

      id = R.id.view_first_3;
      View viewFirst3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst3 == null) {
        break missingId;
      }

      id = R.id.view_first_5;
      View viewFirst5 = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst5 == null) {
        break missingId;
      }

      id = R.id.view_first_7;
      RelativeLayout viewFirst7 = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst7 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups have returned non-null; the cast requires the layout's
      // root itself to be a RelativeLayout.
      return new DigitalPuchCardNewBinding((RelativeLayout) rootView, carImage, carLayout1,
          carLayout2, carLayout3, carLayout4, carLayout5, carLayout6, carLayout7, carLayout8,
          eightPoint, eightPoints, eigthView, fifthView, firstLayout, firstView, fourPoint,
          fourPoints, fourthView, secondLayout, secondView, sevenPoint, seventhView, sixPoint,
          sixPoints, sixthView, thirdView, twoPoint, twoPoints, viewFirst1, viewFirst3, viewFirst5,
          viewFirst7);
    }
    // Builds the message from the full resource name of the id that failed, such as
    // package:id/car_layout_3, so a missing view can be traced to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
