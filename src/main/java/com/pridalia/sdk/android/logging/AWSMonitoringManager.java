/*
 * Turns app settings into a ConfigDetails and passes it to AWSLog.initialize. The first init
 * overload takes a caller's AwsConfig and requires a non-empty url and authentication. The second
 * takes only an auth string and fills every other setting from CONFIGCONSTANT. Both overloads
 * store the environment name in a static field and add the app label, version name and package
 * name from PackageManager. A NameNotFoundException from the package lookup is rethrown as a
 * RuntimeException that carries its message.
 */
package com.pridalia.sdk.android.logging;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pridalia.sdk.android.logging.config.CONFIGCONSTANT;
import com.pridalia.sdk.android.logging.model.AwsConfig;
import com.pridalia.sdk.android.logging.model.ConfigDetails;

public class AWSMonitoringManager {
    /**
     * EventLogBase reads this in its constructor, so init must run before log objects are built
     * for their env to be set. The last init call of either overload sets the value.
     */
    public static String environment;

    /**
     * Initialize AWS Monitoring with config details
     * @param application   Application class object
     * @param configDetails logging configuration; url and authentication are required
     * @param environment   environment name attached to the logs
     */

    public static void init(Application application, AwsConfig configDetails, String environment) {
        if(application == null) {
            throw new RuntimeException("Context cannot be null.");
        }

        if(configDetails == null) {
            throw new RuntimeException("Config details cannot be null.");
        } else {
            try {
                // This is assigned before the URL and authentication checks, so the value stays
                // set even when either check throws.
                AWSMonitoringManager.environment = environment;
                if(TextUtils.isEmpty(configDetails.getUrl())) {
                    throw new RuntimeException("URL details cannot be null.");
                } else if(TextUtils.isEmpty(configDetails.getAuthenticate())) {
                    throw new RuntimeException("Authentication details cannot be null.");
                } else {
                    // Only url, authentication, timeout, crash flag and retry count are copied
                    // from the caller's config. The app name, version and id come from the package
                    // manager below.
                    ConfigDetails config = new ConfigDetails();
                    config.setUrl(configDetails.getUrl());
                    config.setAuthenticate(configDetails.getAuthenticate());
                    config.setConnectionTimeout(configDetails.getConnectionTimeout());
                    config.setIsCrashEnabled(configDetails.isCrashEnabled());
                    config.setRetryCount(configDetails.getRetryCount());

                    PackageManager manager = application.getPackageManager();
                    // Flag 0 requests no extra package data. The lookup is for this app's own
                    // package name.
                    PackageInfo packageInfo = manager.getPackageInfo(application.getPackageName(), 0);
                    config.setAppName(packageInfo.applicationInfo.loadLabel(manager).toString());
                    config.setApp_version(packageInfo.versionName);
                    config.setAppId(packageInfo.packageName);

                    AWSLog.initialize(application, config);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("Log SDK initialization failed. Due to " + e.getMessage());
            }
        }
    }

    /**
     * Builds the config from CONFIGCONSTANT defaults and the given auth string. No caller config
     * is involved, and securityAuth is not checked for empty here, unlike in the other overload.
     */
    public static void init(Application application, String environment, String securityAuth) {
        if(application == null) {
            throw new RuntimeException("Context cannot be null.");
        } else {
            try {
                AWSMonitoringManager.environment = environment;
                AWSLog.initialize(application, getConfigDetails(application.getApplicationContext(), securityAuth));
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("Log SDK initialization failed. Due to " + e.getMessage());
            }
        }
    }

    /**
     * Fills every setting except authentication from CONFIGCONSTANT, including the event report
     * count from BATCH_SIZE. It then adds the label, version name and package name of the app that
     * owns the context.
     */
    private static ConfigDetails getConfigDetails(Context context, String securityAuth) throws PackageManager.NameNotFoundException {
        ConfigDetails det = new ConfigDetails();
        det.setConnectionTimeout(CONFIGCONSTANT.CONNECTION_TIMEOUT.getIntegerValue());
        det.setAuthenticate(securityAuth);
        det.setUrl(CONFIGCONSTANT.API_URL.getStringValue());
        det.setIsCrashEnabled(CONFIGCONSTANT.CRASH_REPORTING_ENABLED.getBooleanValue());
        det.setEventReportCount(CONFIGCONSTANT.BATCH_SIZE.getIntegerValue());
        det.setRetryCount(CONFIGCONSTANT.RETRY_COUNT.getIntegerValue());
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
        det.setAppName(packageInfo.applicationInfo.loadLabel(manager).toString());
        det.setApp_version(packageInfo.versionName);
        det.setAppId(packageInfo.packageName);
        return det;
    }
}
