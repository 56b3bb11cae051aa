/*
 * Wraps the dashboard_email_verification_lyt layout, giving direct access to its divider, four
 * text views and two linear containers. Both inflate overloads lead into bind, which checks seven
 * child ids in a fixed order and throws on the first one that is absent. The eighth field,
 * rlEmailStackText, is not looked up at all: it is the root view itself, so it and getRoot return
 * the same object.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public final class DashboardEmailVerificationLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dashboardEmailDivider;

  @NonNull
  public final MplTextView lidGetEmailBaseText;

  @NonNull
  public final MplTextView lidOpenEmailClickText;

  @NonNull
  public final MplTextView lidResendEmailClickText;

  @NonNull
  public final MplTextView lidVerifyEmailBaseText;

  @NonNull
  public final LinearLayout llLayoutResendEmail;

  @NonNull
  public final LinearLayout llLayoutVerifyEmail;

  @NonNull
  public final RelativeLayout rlEmailStackText;

  private DashboardEmailVerificationLytBinding(@NonNull RelativeLayout rootView,
      @NonNull View dashboardEmailDivider, @NonNull MplTextView lidGetEmailBaseText,
      @NonNull MplTextView lidOpenEmailClickText, @NonNull MplTextView lidResendEmailClickText,
      @NonNull MplTextView lidVerifyEmailBaseText, @NonNull LinearLayout llLayoutResendEmail,
      @NonNull LinearLayout llLayoutVerifyEmail, @NonNull RelativeLayout rlEmailStackText) {
    this.rootView = rootView;
    this.dashboardEmailDivider = dashboardEmailDivider;
    this.lidGetEmailBaseText = lidGetEmailBaseText;
    this.lidOpenEmailClickText = lidOpenEmailClickText;
    this.lidResendEmailClickText = lidResendEmailClickText;
    this.lidVerifyEmailBaseText = lidVerifyEmailBaseText;
    this.llLayoutResendEmail = llLayoutResendEmail;
    this.llLayoutVerifyEmail = llLayoutVerifyEmail;
    this.rlEmailStackText = rlEmailStackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardEmailVerificationLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardEmailVerificationLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // receives the right tree. Calling this with a null parent and attachToParent true would fail
    // at addView.
    View root = inflater.inflate(R.layout.dashboard_email_verification_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardEmailVerificationLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order. If, for example, the third one (lid_open_email_click_text)
    // is absent, id already holds that id when the break jumps out, and the views found earlier
    // are discarded.
    missingId: {
      id = R.id.dashboard_email_divider;
      View dashboardEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEmailDivider == null) {
        break missingId;
      }

      id = R.id.lid_get_email_base_text;
      MplTextView lidGetEmailBaseText = ViewBindings.findChildViewById(rootView, id);
      if (lidGetEmailBaseText == null) {
        break missingId;
      }

      id = R.id.lid_open_email_click_text;
      MplTextView lidOpenEmailClickText = ViewBindings.findChildViewById(rootView, id);
      if (lidOpenEmailClickText == null) {
        break missingId;
      }

      id = R.id.lid_resend_email_click_text;
      MplTextView lidResendEmailClickText = ViewBindings.findChildViewById(rootView, id);
      if (lidResendEmailClickText == null) {
        break missingId;
      }

      id = R.id.lid_verify_email_base_text;
      MplTextView lidVerifyEmailBaseText = ViewBindings.findChildViewById(rootView, id);
      if (lidVerifyEmailBaseText == null) {
        break missingId;
      }

      id = R.id.ll_layout_Resend_email;
      LinearLayout llLayoutResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutResendEmail == null) {
        break missingId;
      }

      id = R.id.ll_layout_verify_email;
      LinearLayout llLayoutVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutVerifyEmail == null) {
        break missingId;
      }

      // The root is not searched for by id, because the lookup helper only examines the
      // descendants of rootView. Instead, the root's own reference is reused under this field
      // name.
      RelativeLayout rlEmailStackText = (RelativeLayout) rootView;

      return new DashboardEmailVerificationLytBinding((RelativeLayout) rootView,
          dashboardEmailDivider, lidGetEmailBaseText, lidOpenEmailClickText,
          lidResendEmailClickText, lidVerifyEmailBaseText, llLayoutResendEmail,
          llLayoutVerifyEmail, rlEmailStackText);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. The
    // exception thrown is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
