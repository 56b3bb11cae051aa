package com.ab.android.appconfig.service.transaction;

/**
 * Result of an app config request: the config was stored and loaded, or the request failed.
 */
public interface AppConfigApiCallBack {

    /**
     * The remote config is stored in the database and loaded into the config map.
     */
    void onDBUpdateSuccess();

    /**
     * The config could not be fetched or stored.
     *
     * @param errorMsg <code>String</code> reason of the failure
     */
    void onError(String errorMsg);
}
