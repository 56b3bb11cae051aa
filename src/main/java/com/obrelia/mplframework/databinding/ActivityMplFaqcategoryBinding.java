/*
 * Binds the activity_mpl_faqcategory layout, which holds a RecyclerView and a header, to typed
 * fields. inflate creates the view tree and passes it to bind; bind looks up both children, wraps
 * the header with HeaderLytBinding, and throws with the resource name of whichever ID is missing
 * first.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;

public final class ActivityMplFaqcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView faqCategoryList;

  @NonNull
  public final HeaderLytBinding headerLyt;

  private ActivityMplFaqcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView faqCategoryList, @NonNull HeaderLytBinding headerLyt) {
    this.rootView = rootView;
    this.faqCategoryList = faqCategoryList;
    this.headerLyt = headerLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMplFaqcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMplFaqcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but kept detached, and it is attached by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpl_faqcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMplFaqcategoryBinding bind(@NonNull View rootView) {
    int id;
    // faq_category_list is checked before header_lyt; if both are absent, only faq_category_list
    // is reported because the block breaks at the first null.
    missingId: {
      id = R.id.faq_category_list;
      RecyclerView faqCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (faqCategoryList == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMplFaqcategoryBinding((RelativeLayout) rootView, faqCategoryList,
          binding_headerLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
