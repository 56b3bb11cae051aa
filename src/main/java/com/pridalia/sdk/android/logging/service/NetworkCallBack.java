/*
 * Callback pair that reports a successful or a failed outcome of type T.
 */
package com.pridalia.sdk.android.logging.service;

public interface NetworkCallBack<T> {
    public void onSuccess(T t);
    public void onFailure(T t);
}
