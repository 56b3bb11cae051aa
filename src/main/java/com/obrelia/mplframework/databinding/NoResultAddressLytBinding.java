/*
 * Holds typed references to the views of the no_result_address_lyt layout so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a root view it already has. bind
 * resolves all nine child views by id and only then calls the private constructor, so every public
 * field of a returned instance refers to a view that was found.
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

public final class NoResultAddressLytBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and all the public view
   * fields come from lookups beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView addressLookupSearchTxt;

  @NonNull
  public final MplTextView addressLookupTv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MplTextView enterAddressMaunally;

  @NonNull
  public final MplTextView enterManually;

  @NonNull
  public final RelativeLayout manuallySearchLayout;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final MplTextView noSearchResultText;

  @NonNull
  public final View topview;

  private NoResultAddressLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView addressLookupSearchTxt, @NonNull MplTextView addressLookupTv,
      @NonNull View bottomView, @NonNull MplTextView enterAddressMaunally,
      @NonNull MplTextView enterManually, @NonNull RelativeLayout manuallySearchLayout,
      @NonNull ImageView noResultIcon, @NonNull MplTextView noSearchResultText,
      @NonNull View topview) {
    this.rootView = rootView;
    this.addressLookupSearchTxt = addressLookupSearchTxt;
    this.addressLookupTv = addressLookupTv;
    this.bottomView = bottomView;
    this.enterAddressMaunally = enterAddressMaunally;
    this.enterManually = enterManually;
    this.manuallySearchLayout = manuallySearchLayout;
    this.noResultIcon = noResultIcon;
    this.noSearchResultText = noSearchResultText;
    this.topview = topview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultAddressLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultAddressLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent still lets it build layout params that
    // suit that container, and attachToParent then adds the root by hand. Passing attachToParent
    // true with a null parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.no_result_address_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultAddressLytBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.address_lookup_search_txt;
      MplTextView addressLookupSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupSearchTxt == null) {
        break missingId;
      }

      id = R.id.address_lookup_tv;
      MplTextView addressLookupTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.enter_address_maunally;
      MplTextView enterAddressMaunally = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressMaunally == null) {
        break missingId;
      }

      id = R.id.enter_manually;
      MplTextView enterManually = ViewBindings.findChildViewById(rootView, id);
      if (enterManually == null) {
        break missingId;
      }

      id = R.id.manually_search_layout;
      RelativeLayout manuallySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (manuallySearchLayout == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_search_result_text;
      MplTextView noSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      id = R.id.topview;
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new NoResultAddressLytBinding((RelativeLayout) rootView, addressLookupSearchTxt,
          addressLookupTv, bottomView, enterAddressMaunally, enterManually, manuallySearchLayout,
          noResultIcon, noSearchResultText, topview);
    }
    // Example: if only enter_manually is absent, the first four lookups pass and id is left at
    // R.id.enter_manually. The message then ends with a resource name of the form
    // package:id/enter_manually, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
