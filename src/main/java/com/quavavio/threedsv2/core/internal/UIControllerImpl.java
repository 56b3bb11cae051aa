/*
 * Moves a challenge session's screens. beginCommunicating and endCommunicating lock the current
 * screen behind a progress view and then release it. handleChallenge shows the screen for the
 * latest CRes, and endChallengeProcess closes the open screen. All of these act on the session's
 * current activity, and the calls that only adjust it do nothing when there is none.
 * beginChallengeProcess only logs.
 */
package com.quavavio.threedsv2.core.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.ui.internal.BaseActivity;
import com.quavavio.threedsv2.core.ui.internal.BaseChallengeActivity;
import com.quavavio.threedsv2.core.ui.internal.UIType;

/**
 * Drives the SDK's challenge screens for a session: the progress view while a message is on its
 * way, the screen that fits each CRes (acsUiType), and closing the screen at the end.
 */
public class UIControllerImpl implements UIController {

    private static final Logger logger = Logger.getLogger(UIControllerImpl.class);

    @Override
    public void beginChallengeProcess(Context context, ChallengeSession challengeSession) {
        logger.debug("beginChallengeProcess [" + challengeSession.getID() + "]");
    }

    @Override
    public void endChallengeProcess(Context context, ChallengeSession challengeSession) {
        logger.debug("endChallengeProcess [" + challengeSession.getID() + "]");
        BaseActivity activity = challengeSession.getCurrentMISDKActivity();
        if (activity != null) {
            activity.hideProgressView();
            activity.finish();
            // Clearing the reference stops later calls for this session from touching the finished
            // activity.
            challengeSession.setCurrentMISDKActivity(null);
        }
    }

    @Override
    public void beginCommunicating(Context context, ChallengeSession challengeSession) {
        BaseActivity activity = challengeSession.getCurrentMISDKActivity();
        if (activity != null) {
            activity.disableUIInteraction();
            activity.showProgressView();
        }
    }

    @Override
    public void endCommunicating(Context context, ChallengeSession challengeSession) {
        BaseActivity activity = challengeSession.getCurrentMISDKActivity();
        if (activity != null) {
            activity.hideProgressView();
            activity.enableUIInteraction();
        }
    }

    /**
     * A CRes for the screen type already showing refreshes that screen; any other type starts its
     * screen, which finds the session by the id in its intent, and closes the previous one.
     */
    @Override
    public void handleChallenge(Context context, ChallengeSession challengeSession) {
        String acsUiType = challengeSession.getRes().optString("acsUiType");
        logger.debug("handleChallenge [" + challengeSession.getID() + "] acsUiType [" + acsUiType + "]");
        final BaseActivity current = challengeSession.getCurrentMISDKActivity();
        // Leading zeros are stripped before the comparison, so a CRes acsUiType of "01" matches a
        // screen whose UI type prints as "1".
        if (current instanceof BaseChallengeActivity
                && String.valueOf(((BaseChallengeActivity) current).getUIType()).equals(acsUiType.replaceFirst("^0+", ""))) {
            // Posted to the screen's UI thread because Android views may only be changed there.
            // Interaction is re-enabled after the refresh.
            current.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseChallengeActivity) current).updateView();
                    current.enableUIInteraction();
                }
            });
            return;
        }
        Class<?> screen;
        try {
            // An unknown or non-numeric type arrives as ClassNotFoundException or
            // NumberFormatException, and a null result means no screen; both cases become an
            // SDKRuntimeException.
            screen = UIType.getActivity(acsUiType);
        } catch (ClassNotFoundException | NumberFormatException e) {
            throw new SDKRuntimeException("No challenge screen for acsUiType [" + acsUiType + "]", null, e);
        }
        if (screen == null) {
            throw new SDKRuntimeException("No challenge screen for acsUiType [" + acsUiType + "]", null, null);
        }
        Intent intent = new Intent(context, screen);
        // The new screen receives only the session id and must look the session up from it.
        intent.putExtra("challengeSessionId", challengeSession.getID());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finished after startActivity, so the previous screen stays up until the new one is
        // launched. The session's current activity is not changed here.
        if (current != null) {
            current.finish();
        }
    }
}
