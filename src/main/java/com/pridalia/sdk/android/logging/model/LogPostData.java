/*
 * Carries the target URL, authentication value, connection timeout and request body for one log
 * upload.
 */
package com.pridalia.sdk.android.logging.model;

public class LogPostData {

    private String url = null;
    private String authenticate = null;
    private int connectionTimeout = 10000;

    private String postData = null;

    public String getAuthenticate() {
        return authenticate;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public String getPostData() {
        return postData;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        // Zero keeps the current value, so setConnectionTimeout(0) on a new object leaves 10000.
        // Negative values are stored as given.
        if(connectionTimeout != 0) {
            this.connectionTimeout = connectionTimeout;
        }
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
