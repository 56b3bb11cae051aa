/*
 * Holds the logging settings a caller supplies; AWSMonitoringManager.init checks them and copies
 * them into its own config.
 */
package com.pridalia.sdk.android.logging.model;

/**
 * Holds the configuration parameters for the logging SDK.
 */
public class AwsConfig {

    public String getAuthenticate() {
        return authenticate;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getEventReportCount() {
        return eventReportCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCrashEnabled() {
        return isCrashEnabled;
    }

    /**
     * Stays null unless set. The config-taking init throws when this value or url is empty.
     */
    private String authenticate = null;
    /**
     * An int field, so it is 0 unless set.
     */
    private int eventReportCount;
    private String errorIndex = "native_app_logs";
    /**
     * Defaults apply when the caller sets nothing: two retries, crash reporting off, and a
     * connection timeout of 10000.
     */
    private int retryCount = 2;
    private boolean isCrashEnabled = false;
    private String url = null;
    private int connectionTimeout = 10000;

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setEventReportCount(int eventReportCount) {
        this.eventReportCount = eventReportCount;
    }

    public void setIsCrashEnabled(boolean isCrashEnabled) {
        this.isCrashEnabled = isCrashEnabled;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
