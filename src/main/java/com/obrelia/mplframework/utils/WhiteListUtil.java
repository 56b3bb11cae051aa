/*
 * Shows and hides one banner dialog at the top of the screen. The banner appears only in review
 * mode, when the user has not logged out and the product-type check passes. The dialog is kept in
 * a static field so that its close icon and other callers can dismiss it later.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.obrelia.mplframework.R;

public class WhiteListUtil {
    /**
     * Holds the last banner shown; each new show replaces it.
     */
    private static AlertDialog bannerDialog;

    public static void showNonWhiteListedBannerPopup(Context context) {
        if (isNonWhiteListedCountry()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.non_whitelisted_banner, null);
            // The context must be an Activity, or this cast throws ClassCastException.
            bannerDialog = DialogUtils.showAlert((Activity) context, layout, null, null, null,
                    null, null, null, true, R.style.alertDialogThemeCustom, true);
            // Anchors the banner to the top edge and moves it 50 pixels down.
            WindowManager.LayoutParams params = bannerDialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP;
            params.y = 50;
            bannerDialog.getWindow().setAttributes(params);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Window window = bannerDialog.getWindow();
            // FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the screen behind it, and
            // clearing FLAG_DIM_BEHIND keeps that screen undimmed.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final ImageView overflowIcon = bannerDialog.findViewById(R.id.close_icon);
            // If the layout has no close icon, the banner can only be closed by calling
            // hideWhiteListedBannerPopUp.
            if (overflowIcon != null) {
                overflowIcon.setOnClickListener((v) -> {
                    hideWhiteListedBannerPopUp();
                });
            }
            bannerDialog.show();
        }
    }

    public static boolean isNonWhiteListedCountry() {
        return PreferenceUtil.instance().getBooleanParam("review_mode") && !PreferenceUtil.instance().getBooleanParam("LOG_OUT")
                && Utility.isProductTypeBene();
    }

    public static void hideWhiteListedBannerPopUp(){
        // Does nothing if no banner was ever shown or it is already closed.
        if(bannerDialog !=null && bannerDialog.isShowing()){
            bannerDialog.dismiss();
        }

    }
}
