/*
 * Gives typed access to the privacy_policy_for_playstore_update_lyt layout: accept and decline
 * buttons, a nested header binding, a button container and a WebView. The inflate overloads build
 * the tree and pass its root to bind. bind looks up five children by id and hands the header view
 * to HeaderLytBinding.bind so that its own children are checked too. The rlReviewRequired field is
 * not looked up; it is the root itself. As a result, that field and getRoot always refer to the
 * same RelativeLayout.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;

public final class PrivacyPolicyForPlaystoreUpdateLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplButton acceptBtn;

  @NonNull
  public final MplButton declineBtn;

  /**
   * Holds a nested binding rather than a view. Its own getRoot is the view found at header_lyt.
   */
  @NonNull
  public final HeaderLytBinding headerLyt;

  @NonNull
  public final LinearLayout q2PaypalBtnLyt;

  /**
   * Set from the root in bind, so it is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlReviewRequired;

  @NonNull
  public final WebView termsConditionWebview;

  /**
   * Private, so only bind can build an instance, after each lookup has succeeded.
   */
  private PrivacyPolicyForPlaystoreUpdateLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplButton acceptBtn, @NonNull MplButton declineBtn,
      @NonNull HeaderLytBinding headerLyt, @NonNull LinearLayout q2PaypalBtnLyt,
      @NonNull RelativeLayout rlReviewRequired, @NonNull WebView termsConditionWebview) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.declineBtn = declineBtn;
    this.headerLyt = headerLyt;
    this.q2PaypalBtnLyt = q2PaypalBtnLyt;
    this.rlReviewRequired = rlReviewRequired;
    this.termsConditionWebview = termsConditionWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyForPlaystoreUpdateLytBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is used, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyForPlaystoreUpdateLytBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, reaches bind. Attachment follows only
    // when requested.
    View root = inflater.inflate(R.layout.privacy_policy_for_playstore_update_lyt, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyForPlaystoreUpdateLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.accept_btn;
      MplButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.decline_btn;
      MplButton declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      // Fetched as a plain View because only HeaderLytBinding needs to know its type.
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // Binds the header's own children. If one of them is missing, that nested bind fails before
      // any of the later lookups here run.
      HeaderLytBinding binding_headerLyt = HeaderLytBinding.bind(headerLyt);

      id = R.id.q2_paypal_btn_lyt;
      LinearLayout q2PaypalBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (q2PaypalBtnLyt == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, so no id is checked for this field and no break can
      // occur at this step.
      RelativeLayout rlReviewRequired = (RelativeLayout) rootView;

      id = R.id.terms_condition_webview;
      WebView termsConditionWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionWebview == null) {
        break missingId;
      }

      // The root is cast a second time here. A root that is not a RelativeLayout would already
      // have failed at the cast assigned to rlReviewRequired.
      return new PrivacyPolicyForPlaystoreUpdateLytBinding((RelativeLayout) rootView, acceptBtn,
          declineBtn, binding_headerLyt, q2PaypalBtnLyt, rlReviewRequired, termsConditionWebview);
    }
    // Reached only after a break. It reports the stored id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
