package com.obrelia.mplframework.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obrelia.framework.logger.AppLog;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Single shared wrapper around the Smart Lock credentials client; results go to whichever
 * callbacks were set last.
 */
public class SmartLockUtils {

    private static SmartLockUtils smartLockUtils;
    private CredentialsClient mCredentialsClient;
    private SmartLockCallbacks smartLockCallbacks;
    public static final int REQ_CODE_CREDENTIALS_READ = 101;
    public static final int REQ_CODE_CREDENTIALS_DELETE = 102;
    public static final int REQ_CODE_CREDENTIALS_SAVE = 100;

    public interface SmartLockCallbacks {
        void onCredentialSuccess(Credential credential, int code);

        /**
         * code echoes the caller's request code so the resolution result can be matched; errorCode
         * is the API status code.
         */
        void onResolvaleAPIException(ResolvableApiException rae, int code,
                                     int errorCode);

        void onApiException(int code);

        void onDeleteCredentialSuccess();
    }

    private SmartLockUtils(final Activity context) {
        // The client is bound to the Activity passed to getInstance; each later call rebinds it
        // to the calling Activity.
        mCredentialsClient = Credentials.getClient(context, new CredentialsOptions.Builder().forceEnableSaveDialog().build());
    }

    public static SmartLockUtils getInstance(final Activity context) {
        if (smartLockUtils == null) {
            smartLockUtils = new SmartLockUtils(context);
        } else {
            smartLockUtils.mCredentialsClient = Credentials.getClient(context, new CredentialsOptions.Builder().forceEnableSaveDialog().build());
        }

        return smartLockUtils;
    }

    /**
     * It will delete credential of the user as per the credentials available in the smartlock
     * by using mCredentialsClient
     *
     * @param credential
     * @param code
     */
    public void deleteCredentials(Credential credential, final int code) {
        // setSmartLockCallbacks must be called before any request, since every completion calls
        // smartLockCallbacks without a null check.
        mCredentialsClient.delete(credential).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    smartLockCallbacks.onDeleteCredentialSuccess();
                }
                // Failures that are not resolvable are ignored, and the caller hears nothing.
                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    smartLockCallbacks.onResolvaleAPIException(rae, code, rae.getStatusCode());
                }
            }
        });
    }

    /**
     * Fetching credentials of the user as per the credentials available in the smartlock by using
     * mCredentialsClient. Builds a {@link CredentialRequest} that supports password login.
     *
     * @param code
     */
    public void requestCredentials(final int code) {
        CredentialRequest.Builder builder = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true);
        mCredentialsClient.request(builder.build()).addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
            @Override
            public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
                // Indicate whether the task has completed successfully or not.
                if (task.isSuccessful()) {
                    // Returns early so that a successful read never reaches the error handling
                    // below.
                    smartLockCallbacks.onCredentialSuccess(task.getResult().getCredential(), code);
                    return;
                }

                // Request failed; report the error to the caller
                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    // This is most likely the case where the user has multiple saved
                    // credentials and needs to pick one. This requires showing UI to
                    // resolve the read request.
                    ResolvableApiException rae = (ResolvableApiException) e;
                    smartLockCallbacks.onResolvaleAPIException(rae, code, rae.getStatusCode());
                } else if (e instanceof ApiException) {
                    smartLockCallbacks.onApiException(code);
                    AppLog.printLog("ContentValues", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }
        });
    }

    /**
     * Saves credentials of the user as per the credentials available in the smartlock
     * by using mCredentialsClient
     *
     * @param credential
     * @param code
     */
    public void saveCredential(final Credential credential, final int code) {
        // A null credential returns silently with no callback.
        if (credential == null) {
            return;
        }

        mCredentialsClient.save(credential).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Save success reports a null credential; callers tell save from read by code.
                    smartLockCallbacks.onCredentialSuccess(null, code);
                } else {
                    // Attempt to resolve the error.
                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        // Resolvable error.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // SIGN_IN_REQUIRED is dropped without any callback, so the save dialog is
                        // not shown for that status.
                        if (rae.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
                            smartLockCallbacks.onResolvaleAPIException(rae, code, rae.getStatusCode());
                        }
                    } else if (e instanceof ApiException) {
                        smartLockCallbacks.onApiException(code);
                        AppLog.printLog("ContentValues", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                    }
                }
            }
        });
    }

    public void setSmartLockCallbacks(SmartLockCallbacks smartLockCallbacks) {
        this.smartLockCallbacks = smartLockCallbacks;
    }
}
