/*
 * A non-cancelable progress dialog that shows a caller-supplied image, decoded from bytes, in a
 * custom layout. show, hide and dismiss are synchronized on the dialog. Each logs the call with
 * the owning activity, then catches and logs any exception instead of throwing it.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;

public class SDKProgressDialog extends ProgressDialog {
    private static final Logger log = Logger.getLogger(SDKProgressDialog.class);

    private Activity activity;
    /**
     * May be null or empty, in which case show clears the image view.
     */
    private byte[] imageBytes;

    public SDKProgressDialog(Activity activity, byte[] imageBytes) {
        super(activity);
        this.activity = activity;
        this.imageBytes = imageBytes;
    }

    @Override
    public synchronized void dismiss() {
        log.debug("- dismiss [" + this.activity+"]");
        try {
            super.dismiss();
        } catch (Exception e) {
            log.debug("SDKProgressDialog dismiss failed", e);
        }
    }

    @Override
    public synchronized void hide() {
        log.debug("- hide [" + this.activity + "]");
        try {
            super.hide();
        } catch (Exception e) {
            log.debug("SDKProgressDialog hide failed", e);
        }
    }

    @Override
    public synchronized void show() {
        log.debug("- show [" + this.activity + "]");

        try {
            // Set before showing, so the back key cannot cancel the dialog.
            setCancelable(false);

            super.show();

            // The custom layout replaces the default content, and the image view lookup below
            // depends on it being set first.
            setContentView(R.layout.misdk_progress);

            ImageView imageView = findViewById(R.id.progressPaymentSystemImageView);

            if (null != imageBytes && imageBytes.length > 0) {
                // BitmapFactory returns null for bytes it cannot decode, which leaves the view
                // empty.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            } else {
                imageView.setImageBitmap(null);
            }
        } catch (Exception e) {
            log.debug("SDKProgressDialog show failed", e);
        }
    }
}
