package com.pridalia.sdk.android.logging.model;

/**
 * Logging configuration in use: the AwsConfig values plus the app's id, name and version that go
 * into crash logs.
 */
public class ConfigDetails extends AwsConfig {

    /**
     * All three stay null until set.
     */
    private String appId;
    private String appName;
    /**
     * The underscore in the name carries into its getter and setter names.
     */
    private String app_version;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
