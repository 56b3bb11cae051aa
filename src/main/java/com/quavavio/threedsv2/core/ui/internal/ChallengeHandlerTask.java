/*
 * Runs a challenge completion callback off the main thread using AsyncTask; subclasses implement
 * dispatch, and execute has to be given the result string and the session cookie string.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.os.AsyncTask;

import com.quavavio.threedsv2.core.internal.ChallengeCompletionHandler;

public abstract class ChallengeHandlerTask  extends AsyncTask<String, Void, Void> {
    protected ChallengeCompletionHandler handler;

    abstract void dispatch(ChallengeCompletionHandler handler1, String result, String ithsSessionCookie);

    @Override
    protected void onPreExecute() { }

    @Override
    protected Void  doInBackground(String... params) {
        if (handler != null) {
            // A null handler or fewer than two parameters means nothing is dispatched and the task
            // just ends.
            if (params != null && params.length>1) {
                dispatch(handler, params[0], params[1]);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        return;
    }

    public ChallengeHandlerTask(ChallengeCompletionHandler responseHandler) {
        handler = responseHandler;
    }
}
