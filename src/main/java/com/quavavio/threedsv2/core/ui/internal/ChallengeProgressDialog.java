/*
 * Non-cancelable, untitled progress dialog on a transparent background, used for challenge
 * screens; each show, hide and dismiss is logged, and any Exception they throw is logged and
 * swallowed.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;

public class ChallengeProgressDialog extends Dialog {
    private Activity activity;
    private final static Logger logger = Logger.getLogger(ChallengeProgressDialog.class);

    public ChallengeProgressDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public synchronized void show() {
        logger.debug("- show [" + activity + "]");
        try{
            // requestWindowFeature has to run before setContentView, so these two calls must stay
            // in this order.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.setContentView(R.layout.misdk_progress_challenge);
            // Not cancelable, so the back key does not close it; only dismiss removes it, as
            // BaseActivity.hideProgressViewImpl does.
            this.setCancelable(false);

            super.show();
        } catch (Exception e) {
            logger.debug("ChallengeProgressDialog show failed",e);
        }
    }

    @Override
    public synchronized void hide() {
        logger.debug("- hide [" + activity + "]");
        try {
            super.hide();
        } catch (Exception e) {
            logger.debug("ChallengeProgressDialog hide failed",e);
        }
    }

    @Override
    public synchronized void dismiss() {
        logger.debug("- dismiss [" + activity + "]");
        try {
            super.dismiss();
        } catch (Exception e) {
            logger.debug("ChallengeProgressDialog dismiss failed",e);
        }
    }
}
