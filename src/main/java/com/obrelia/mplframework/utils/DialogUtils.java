/*
 * Builds and shows modal AlertDialogs for an Activity. The short showAlert swaps a bare
 * "Forbidden" message for a resource string, then hands off to the full showAlert. The full
 * showAlert adds only the parts that are non-null, blocks closing by outside touch or back, and
 * returns the shown dialog, or null when the activity is gone. showAlertMessage and showMessage
 * show a one-button dialog in the alertDialogThemeNectar style, and showAlertMessage also finishes
 * the activity when its dialog is dismissed. showAlertWithCustomUI inflates a caller's layout,
 * puts an HTML message in it and closes when its close_img view is tapped.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.R;

public class DialogUtils {
    public static AlertDialog showAlert(final Activity activity, final String title, String message, final String positiveBtnText,
                                        final DialogInterface.OnClickListener positiveBtnListener, final String negativeBtnText,
                                        final DialogInterface.OnClickListener negativeBtnListener, int styleId) {
        // The match ignores case, so "FORBIDDEN" is replaced too; a null message skips the check
        // and the dialog gets no message at all.
        if (message != null && message.equalsIgnoreCase("Forbidden")){
            message = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.forbidden_403_error_message), "");
        }
        // Passes no custom view, no window change and isDarkTheme false, so styleId is always used
        // as the builder theme on this path.
        return showAlert(activity, null, title, message, positiveBtnText, positiveBtnListener
                , negativeBtnText, negativeBtnListener, false, styleId, false);
    }

    public static AlertDialog showAlert(final Activity activity, final View view, final String title, final String message, final String positiveBtnText, final DialogInterface.OnClickListener positiveBtnListener, final String negativeBtnText, final DialogInterface.OnClickListener negativeBtnListener,
                                        final boolean shouldModifyWindow, int appTheme, boolean isDarkTheme) {
        // Building no dialog here keeps it off a closing activity, so callers must handle a null
        // return.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder;
        // With isDarkTheme true, appTheme is ignored and the activity's own theme applies.
        if (isDarkTheme) {
            builder = new AlertDialog.Builder(activity);
        } else {
            builder = new AlertDialog.Builder(activity, appTheme);
        }

        if (view != null) {
            builder.setView(view);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }

        // A button is added only when its text is non-null, so a listener passed with null text is
        // dropped along with its button.
        if (positiveBtnText != null) {
            builder.setPositiveButton(positiveBtnText, positiveBtnListener);
        }

        if (negativeBtnText != null) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // Only dialogs without a custom view get the upward window animation.
        if (view == null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        }

        // The transparent window background leaves only the dialog's content visible.
        if (shouldModifyWindow) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Together with the outside-touch setting above, this means the dialog closes only through
        // a button or code.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a fixed OK dialog and finishes the calling activity once the dialog is dismissed.
     */
    public static void showAlertMessage(final Activity activity, final String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alertDialogThemeNectar);
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false);
        // The OK button has a null listener, so it only dismisses the dialog, and that dismissal
        // reaches the finish listener below.
        builder.setPositiveButton($InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.global_ok_btn_txt), null);
        AlertDialog alert11 = builder.create();
        alert11.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        alert11.show();
        alert11.setOnShowListener(dialog -> {
            Button button = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.colorLinkPopupBtn));
        });
        // Any dismissal, by button or by code, finishes the activity.
        alert11.setOnDismissListener(dialog -> activity.finish());
    }

    public static void showAlertWithCustomUI(Activity activity, int layout, int msgId, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The inflated layout must contain a TextView with id msgId and a view with id close_img,
        // or the lookups below return null.
        View view = LayoutInflater.from(activity).inflate(layout,null);
        builder.setView(view);
        TextView textView = view.findViewById(msgId);
        // The message is parsed as HTML, so markup such as bold tags renders instead of showing as
        // text.
        textView.setText(Html.fromHtml(message));
        AlertDialog alertDialog = builder.create();
        ImageView imageView = view.findViewById(R.id.close_img);
        // Outside touches are disabled, so this close icon is the dialog's own way to dismiss it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static void showMessage(final Activity activity, final String message, final String btnText, String title){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alertDialogThemeNectar);
        // A title is set only when it is non-empty, so null or "" leaves the dialog without one.
        if (title != null && !TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setCancelable(false);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(btnText, null);
        AlertDialog alert11 = builder.create();
        alert11.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        alert11.show();

        alert11.setOnShowListener(dialog -> {
            Button button = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.colorLinkPopupBtn));
        });
    }
}
