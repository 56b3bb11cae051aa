/*
 * Restarts the app by finishing the given Activity and starting the package's launch intent with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.Intent;

import com.obrelia.framework.logger.AppLog;

public class ThemeUtils {

    private ThemeUtils(){
        super();
    }

    public static void restartApplication (Activity activity){

        // Any failure is logged rather than thrown, including a null launch intent failing at
        // addFlags.
        try {
            Intent intent = activity.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
            activity.startActivity(intent);

        } catch (Exception e){
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

    }
}
