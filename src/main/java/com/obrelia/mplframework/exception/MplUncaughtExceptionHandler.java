/*
 * Handles a crash on any thread it is installed on. If the application has a client event
 * listener, the throwable is logged there and the listener is asked to reinitialize the app.
 * Otherwise the base activity is relaunched in a fresh task. Either way, the stored activity is
 * then finished and the process is ended.
 */
package com.obrelia.mplframework.exception;

import android.app.Activity;
import android.content.Intent;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplBaseActivity;

public class MplUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Activity mActivity;

    public MplUncaughtExceptionHandler(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if(FirstFuelApplication.getInstance().getClientSDKEventListener()!= null ) {

                FirstFuelApplication.getInstance().getClientSDKEventListener().logException(ex);
                FirstFuelApplication.getInstance().getClientSDKEventListener().reInitializeApp();

            } else {
                Intent intent = new Intent(mActivity, MplBaseActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the old back stack, so the relaunched
                // activity starts alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
            }

            mActivity.finish();
            System.exit(2);
            android.os.Process.killProcess(android.os.Process.myPid());
        }catch (Exception e){
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }
}
