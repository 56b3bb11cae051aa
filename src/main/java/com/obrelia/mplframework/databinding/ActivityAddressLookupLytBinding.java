/*
 * Binds the address-lookup layout's views to typed fields, with two included sub-layouts exposed
 * as their own bindings. An instance comes only from bind, reached directly or through either
 * inflate overload, and only after every required child has been found. bind checks the children
 * in field order and builds HeaderLytBinding and NoResultAddressLytBinding from the header_lyt and
 * no_result_lyt views. Two kinds of text entry are bound side by side: editText is an
 * AutoCompleteTextView and searchEditText is an MplEditText. A missing child ends bind with a
 * NullPointerException that names the first absent ID.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplEditText;
import com.obrelia.mplframework.views.MplTextView;

/**
 * The root is private and reached through getRoot; all other fields are public, final, and
 * assigned once in the constructor.
 */
public final class ActivityAddressLookupLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressListLyt;

  @NonNull
  public final MplTextView addressLookupAddressTv;

  @NonNull
  public final RecyclerView addressLookupList;

  @NonNull
  public final LinearLayout addressLookupNoResultLyt;

  @NonNull
  public final MplButton addressLookupSelectBtn;

  @NonNull
  public final MplTextView addressLookupTv;

  @NonNull
  public final ImageView addressSearchIcon;

  @NonNull
  public final MplTextView addressSearchTv;

  @NonNull
  public final LinearLayout autocompleteLyt;

  /**
   * Bound as plain View because no more specific type is declared for it; only generic View
   * methods are available through this field.
   */
  @NonNull
  public final View bDivider;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Nested binding produced by HeaderLytBinding.bind from the header_lyt view, not the view
   * itself.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  /**
   * Nested binding produced by NoResultAddressLytBinding.bind from the no_result_lyt view; it is
   * separate from addressLookupNoResultLyt, which is looked up under a different ID.
   */
  @NonNull
  public final NoResultAddressLytBinding noResultLyt;

  @NonNull
  public final MplEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLyt;

  /**
   * Private and unchecked: bind is its only caller and has already rejected a null result for
   * every lookup, so the constructor just stores what it is given.
   */
  private ActivityAddressLookupLytBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressListLyt, @NonNull MplTextView addressLookupAddressTv,
      @NonNull RecyclerView addressLookupList, @NonNull LinearLayout addressLookupNoResultLyt,
      @NonNull MplButton addressLookupSelectBtn, @NonNull MplTextView addressLookupTv,
      @NonNull ImageView addressSearchIcon, @NonNull MplTextView addressSearchTv,
      @NonNull LinearLayout autocompleteLyt, @NonNull View bDivider, @NonNull ImageView closeImg,
      @NonNull AutoCompleteTextView editText, @NonNull View firstDivider,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout headerLayout,
      @NonNull HeaderLytBinding headerLyt, @NonNull NoResultAddressLytBinding noResultLyt,
      @NonNull MplEditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchLyt) {
    this.rootView = rootView;
    this.addressListLyt = addressListLyt;
    this.addressLookupAddressTv = addressLookupAddressTv;
    this.addressLookupList = addressLookupList;
    this.addressLookupNoResultLyt = addressLookupNoResultLyt;
    this.addressLookupSelectBtn = addressLookupSelectBtn;
    this.addressLookupTv = addressLookupTv;
    this.addressSearchIcon = addressSearchIcon;
    this.addressSearchTv = addressSearchTv;
    this.autocompleteLyt = autocompleteLyt;
    this.bDivider = bDivider;
    this.closeImg = closeImg;
    this.editText = editText;
    this.firstDivider = firstDivider;
    this.flContainer = flContainer;
    this.headerLayout = headerLayout;
    this.headerLyt = headerLyt;
    this.noResultLyt = noResultLyt;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchLyt = searchLyt;
  }

  /**
   * Returns the RelativeLayout handed to bind, which is the layout's own root even when it was
   * added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityAddressLookupLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLookupLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs,
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_address_lookup_lyt, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing child, so with twenty children a
   * failure at the third leaves the remaining seventeen unchecked.
   */
  @NonNull
  public static ActivityAddressLookupLytBinding bind(@NonNull View rootView) {
    // The first child view not found leaves the block; its ID is reported below.
    int id;
    missingId: {
      // Example: if address_list_lyt and address_lookup_address_tv are found but
      // address_lookup_list is not, the block exits with id equal to R.id.address_lookup_list, and
      // that ID is reported.
      id = R.id.address_list_lyt;
      RelativeLayout addressListLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressListLyt == null) {
        break missingId;
      }

      id = R.id.address_lookup_address_tv;
      MplTextView addressLookupAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupAddressTv == null) {
        break missingId;
      }

      id = R.id.address_lookup_list;
      RecyclerView addressLookupList = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupList == null) {
        break missingId;
      }

      id = R.id.address_lookup_no_result_lyt;
      LinearLayout addressLookupNoResultLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupNoResultLyt == null) {
        break missingId;
      }

      id = R.id.address_lookup_select_btn;
      MplButton addressLookupSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupSelectBtn == null) {
        break missingId;
      }

      id = R.id.address_lookup_tv;
      MplTextView addressLookupTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupTv == null) {
        break missingId;
      }

      id = R.id.address_search_icon;
      ImageView addressSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchIcon == null) {
        break missingId;
      }

      id = R.id.address_search_tv;
      MplTextView addressSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchTv == null) {
        break missingId;
      }

      id = R.id.autocompleteLyt;
      LinearLayout autocompleteLyt = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLyt == null) {
        break missingId;
      }

      id = R.id.b_divider;
      View bDivider = ViewBindings.findChildViewById(rootView, id);
      if (bDivider == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.editText;
      AutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // The include is found as a plain View and only then turned into a typed nested binding, so
      // a missing header is reported under header_lyt itself.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.no_result_lyt;
      // Handled like the header: if the view is absent, no_result_lyt is reported, and if it is
      // present it is wrapped by NoResultAddressLytBinding.bind on the next step.
      View noResultLyt = ViewBindings.findChildViewById(rootView, id);
      if (noResultLyt == null) {
        break missingId;
      }
      NoResultAddressLytBinding binding_noResultLyt = NoResultAddressLytBinding.bind(noResultLyt);

      id = R.id.search_editText;
      MplEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_lyt;
      RelativeLayout searchLyt = ViewBindings.findChildViewById(rootView, id);
      if (searchLyt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, even when all
      // twenty children were found.
      return new ActivityAddressLookupLytBinding((RelativeLayout) rootView, addressListLyt,
          addressLookupAddressTv, addressLookupList, addressLookupNoResultLyt,
          addressLookupSelectBtn, addressLookupTv, addressSearchIcon, addressSearchTv,
          autocompleteLyt, bDivider, closeImg, editText, firstDivider, flContainer, headerLayout,
          binding_headerLyt, binding_noResultLyt, searchEditText, searchIcon, searchLyt);
    }
    // Resolves the ID to its package:type/entry name for the message; an ID the resources do not
    // know makes getResourceName throw before the NullPointerException is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
