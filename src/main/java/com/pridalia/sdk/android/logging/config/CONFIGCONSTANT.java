package com.pridalia.sdk.android.logging.config;

import com.obrelia.mpl.common.BackendOverride;
import com.obrelia.mpl.common.Constants;
import com.obrelia.mpl.common.config.ConfigManager;

/**
 * Logging settings read from the awsLogger config group, each with the default used when the
 * config has no value.
 */
public enum CONFIGCONSTANT {
    /**
     * This setting has no default, so it is read only as a string; getIntegerValue would throw
     * NumberFormatException parsing the null default.
     */
    API_URL(Constants.AWS_API_URL, null),
    CONNECTION_TIMEOUT("connectionTimeout", "10000"),
    CRASH_REPORTING_ENABLED("crashReportingEnabled", "false"),
    BATCH_SIZE("batchSize", "1"),
    RETRY_COUNT("retryCount", "2");

    private final String key;
    private final String defaultValue;

    CONFIGCONSTANT(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The URL setting is pointed at the backend named by mpl.backend.url when that is set.
     */
    public String getStringValue() {
        String value = ConfigManager.get(Constants.AWS_LOGGER, key, defaultValue);
        return this == API_URL ? BackendOverride.apply(value) : value;
    }

    public int getIntegerValue() {
        // A default that is not a number would throw NumberFormatException here.
        return ConfigManager.getInteger(Constants.AWS_LOGGER, key, Integer.parseInt(defaultValue));
    }

    public boolean getBooleanValue() {
        // Boolean.parseBoolean gives true only for "true", in any case.
        return ConfigManager.getBoolean(Constants.AWS_LOGGER, key, Boolean.parseBoolean(defaultValue));
    }
}
