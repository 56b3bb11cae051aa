/*
 * Wraps the view tree of a QR-code scan screen in an object that holds typed references to its
 * child views, so callers need no repeated id lookups. Either inflate method creates the tree from
 * the layout resource, attaches it to a parent if asked, and then hands it to bind. bind finds
 * each required child by id and builds the holder, throwing if any child is absent. The header
 * section gets its own nested binding, and getRoot returns the top RelativeLayout.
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
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Instances come only from bind, so every field refers to a view found in one tree. Each field is
 * final and set once.
 */
public final class ActivityQrCodeScanLytBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its RelativeLayout type depends on the cast done in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MplTextView cameraLocationAccessEnabledTxt;

  @NonNull
  public final MplTextView cancelBtn;

  /**
   * Holds a nested binding rather than a view, so the header's own children are reached through
   * this object.
   */
  @NonNull
  public final TutorialHeaderLytBinding headerLyt;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final MplButton qrCodeScanBtn;

  @NonNull
  public final MplTextView scanQrcodeBottomTv;

  @NonNull
  public final MplTextView scanQrcodeFromVehicleTv;

  @NonNull
  public final ImageView scanQrcodeInfoIcon;

  @NonNull
  public final MplTextView scanQrcodeTv;

  @NonNull
  public final RelativeLayout scanQrcodeTvLyt;

  @NonNull
  public final MplTextView txtCameraAccessMsg;

  /**
   * Private and free of null checks, because bind calls it only after every lookup has succeeded.
   */
  private ActivityQrCodeScanLytBinding(@NonNull RelativeLayout rootView,
      @NonNull MplTextView cameraLocationAccessEnabledTxt, @NonNull MplTextView cancelBtn,
      @NonNull TutorialHeaderLytBinding headerLyt, @NonNull ImageView qrCodeIv,
      @NonNull MplButton qrCodeScanBtn, @NonNull MplTextView scanQrcodeBottomTv,
      @NonNull MplTextView scanQrcodeFromVehicleTv, @NonNull ImageView scanQrcodeInfoIcon,
      @NonNull MplTextView scanQrcodeTv, @NonNull RelativeLayout scanQrcodeTvLyt,
      @NonNull MplTextView txtCameraAccessMsg) {
    this.rootView = rootView;
    this.cameraLocationAccessEnabledTxt = cameraLocationAccessEnabledTxt;
    this.cancelBtn = cancelBtn;
    this.headerLyt = headerLyt;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeScanBtn = qrCodeScanBtn;
    this.scanQrcodeBottomTv = scanQrcodeBottomTv;
    this.scanQrcodeFromVehicleTv = scanQrcodeFromVehicleTv;
    this.scanQrcodeInfoIcon = scanQrcodeInfoIcon;
    this.scanQrcodeTv = scanQrcodeTv;
    this.scanQrcodeTvLyt = scanQrcodeTvLyt;
    this.txtCameraAccessMsg = txtCameraAccessMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller must
    // place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater attaches nothing itself. When attachToParent is true,
    // addView attaches the root instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_scan_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, bind throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanLytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failed lookup, so the code after this block can report exactly
    // which view was absent.
    missingId: {
      id = R.id.camera_location_access_enabled_txt;
      // Looks below rootView for the id. A null result means the inflated layout has no such view,
      // which ends the whole bind.
      MplTextView cameraLocationAccessEnabledTxt = ViewBindings.findChildViewById(rootView, id);
      if (cameraLocationAccessEnabledTxt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MplTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      View headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }
      // The header is bound only after its view is found, and its own bind can throw for children
      // missing inside it.
      TutorialHeaderLytBinding binding_headerLyt = TutorialHeaderLytBinding.bind(headerLyt);

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qr_code_scan_btn;
      MplButton qrCodeScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanBtn == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_bottom_tv;
      MplTextView scanQrcodeBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeBottomTv == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_from_vehicle_tv;
      MplTextView scanQrcodeFromVehicleTv = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeFromVehicleTv == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_info_icon;
      ImageView scanQrcodeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeInfoIcon == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_tv;
      MplTextView scanQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeTv == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_tv_lyt;
      RelativeLayout scanQrcodeTvLyt = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeTvLyt == null) {
        break missingId;
      }

      id = R.id.txtCameraAccessMsg;
      MplTextView txtCameraAccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCameraAccessMsg == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityQrCodeScanLytBinding((RelativeLayout) rootView,
          cameraLocationAccessEnabledTxt, cancelBtn, binding_headerLyt, qrCodeIv, qrCodeScanBtn,
          scanQrcodeBottomTv, scanQrcodeFromVehicleTv, scanQrcodeInfoIcon, scanQrcodeTv,
          scanQrcodeTvLyt, txtCameraAccessMsg);
    }
    // Turns the id into its full resource name. For example, if the cancel_btn lookup returned
    // null, the message ends in "id/cancel_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
