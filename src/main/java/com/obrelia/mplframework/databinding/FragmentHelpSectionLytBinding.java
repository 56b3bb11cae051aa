/*
 * Gives typed access to the fragment_help_section_lyt layout: a RelativeLayout root holding a
 * divider, a version text and a RecyclerView. bind looks these up in that order, and the first
 * absent one ends the method with a NullPointerException naming its ID. Both inflate overloads
 * route through bind, so every binding returned has all three references set.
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
import com.obrelia.mplframework.views.MplTextView;

public final class FragmentHelpSectionLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View accountServicesDivider;

  @NonNull
  public final MplTextView appVersion;

  @NonNull
  public final RecyclerView helpSectionList;

  private FragmentHelpSectionLytBinding(@NonNull RelativeLayout rootView,
      @NonNull View accountServicesDivider, @NonNull MplTextView appVersion,
      @NonNull RecyclerView helpSectionList) {
    this.rootView = rootView;
    this.accountServicesDivider = accountServicesDivider;
    this.appVersion = appVersion;
    this.helpSectionList = helpSectionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSectionLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSectionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout parameters; attachment is done by addView below,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_help_section_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSectionLytBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.account_services_divider;
      View accountServicesDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountServicesDivider == null) {
        break missingId;
      }

      id = R.id.app_version;
      MplTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.help_section_list;
      RecyclerView helpSectionList = ViewBindings.findChildViewById(rootView, id);
      if (helpSectionList == null) {
        break missingId;
      }

      return new FragmentHelpSectionLytBinding((RelativeLayout) rootView, accountServicesDivider,
          appVersion, helpSectionList);
    }
    // Example: without app_version in the layout, the divider lookup succeeds, id becomes
    // R.id.app_version, that lookup returns null, and the message ends in id/app_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
