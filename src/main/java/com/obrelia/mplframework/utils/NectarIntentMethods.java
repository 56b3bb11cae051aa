package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.Intent;

import com.obrelia.mplframework.activity.MplVerifyNectarCardActivity;

/**
 * Intents into the Nectar card screens.
 */
public final class NectarIntentMethods {

    private NectarIntentMethods() {
    }

    /**
     * Opens the Nectar verification screen with the flags that tell it where to return to.
     */
    public static void openVerifyNectarCardActivity(Activity activity, boolean isFirstCard, boolean fromDashboard,
                                                    boolean fromAccountScreen, boolean fromProfileScreen) {
        Intent intent = new Intent(activity, MplVerifyNectarCardActivity.class);
        intent.putExtra("First_card", isFirstCard);
        intent.putExtra("FROM_DASHBOARD", fromDashboard);
        intent.putExtra("skip_paypal_inter_screen", fromAccountScreen);
        intent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen);
        activity.startActivity(intent);
    }
}
