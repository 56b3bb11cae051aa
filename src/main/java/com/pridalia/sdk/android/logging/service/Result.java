/*
 * Holds the outcome of one log upload: either success, or the exception and log type behind a
 * failure. It also carries a count that no constructor sets, so it starts at 0.
 */
package com.pridalia.sdk.android.logging.service;

import android.text.TextUtils;

import com.pridalia.sdk.android.logging.enums.LOG_TYPE;

public class Result {
    private Exception exception;
    private LOG_TYPE type;
    private boolean isSuccess;
    private int count;

    /**
     * Success requires the exact text "200", case ignored. Null, empty or any other code, such as
     * "201", is a failure, and the type stays null here.
     */
    public Result(String response) {
        this.isSuccess = !TextUtils.isEmpty(response)
                && response.equalsIgnoreCase("200");
    }

    public Result(Exception ex, LOG_TYPE type) {
        this.exception = ex;
        this.type = type;
        this.isSuccess = false;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public LOG_TYPE getType() {
        return type;
    }

    public void setType(LOG_TYPE type) {
        this.type = type;
    }
}
