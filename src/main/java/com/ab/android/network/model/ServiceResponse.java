/*
 * Mutable generic holder for the outcome of a service call: HTTP status, Apache response headers,
 * an error code and message, a cache key and a result of type T. Every field starts as null or
 * zero and changes only through its setter.
 */
package com.ab.android.network.model;

import org.apache.http.Header;

public class ServiceResponse<T> {

    /**
     * The setter stores the given array reference as is, with no copy.
     */
    private Header[] headers;

    private int httpStatusCode;

    private int errorCode;

    private String errorMessage;


    /**
     * Despite its name, this holds an instance of T, not a type token.
     */
    private T targetType;

    private String cacheKey;


    public String getCacheKey() {
        return cacheKey;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public T getTargetType() {
        return targetType;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setTargetType(T targetType) {
        this.targetType = targetType;
    }

}
