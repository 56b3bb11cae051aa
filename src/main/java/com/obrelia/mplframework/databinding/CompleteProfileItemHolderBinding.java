/*
 * Maps the complete_profile_item_holder layout onto typed fields: a subtitle, an inner
 * LinearLayout, a divider, a tick icon and a right arrow under a RelativeLayout root. Callers get
 * an instance through inflate, which builds and optionally attaches the tree, or through bind on
 * an existing view. bind resolves each of the five children by ID and throws NullPointerException
 * naming the first missing one, so a returned binding has no null fields.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout complete_profile_item_holder.
 */
public final class CompleteProfileItemHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView cpItemSubtitle;

  @NonNull
  public final LinearLayout itemLyt;

  @NonNull
  public final View itemViewDivider;

  @NonNull
  public final ImageView ivProfileTick;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private CompleteProfileItemHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView cpItemSubtitle, @NonNull LinearLayout itemLyt,
      @NonNull View itemViewDivider, @NonNull ImageView ivProfileTick,
      @NonNull ImageView ivRightArrow) {
    this.rootView = rootView;
    this.cpItemSubtitle = cpItemSubtitle;
    this.itemLyt = itemLyt;
    this.itemViewDivider = itemViewDivider;
    this.ivProfileTick = ivProfileTick;
    this.ivRightArrow = ivRightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteProfileItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfileItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the item view itself, then adds it to
    // parent when asked; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.complete_profile_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfileItemHolderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still
    // naming the view not found; later lookups are skipped.
    missingId: {
      id = R.id.cp_item_subtitle;
      MplTextView cpItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cpItemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_lyt;
      LinearLayout itemLyt = ViewBindings.findChildViewById(rootView, id);
      if (itemLyt == null) {
        break missingId;
      }

      id = R.id.item_view_divider;
      View itemViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDivider == null) {
        break missingId;
      }

      id = R.id.iv_profile_tick;
      ImageView ivProfileTick = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileTick == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout, even when
      // all children were found.
      return new CompleteProfileItemHolderBinding((RelativeLayout) rootView, cpItemSubtitle,
          itemLyt, itemViewDivider, ivProfileTick, ivRightArrow);
    }
    // getResourceName converts the int ID to its package-qualified name, for example one ending in
    // id/iv_right_arrow when the arrow is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
