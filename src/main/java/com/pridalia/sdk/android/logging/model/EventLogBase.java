/*
 * Base for log entries, holding the formatted timestamp and environment name that Gson writes as
 * datetime and env.
 */
package com.pridalia.sdk.android.logging.model;

import com.pridalia.sdk.android.logging.AWSMonitoringManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class EventLogBase {

    /**
     * Reads AWSMonitoringManager.environment at construction. "PROD" in any letter case gives a
     * null env, which a default Gson leaves out. Any other value, including null, is copied
     * unchanged.
     */
    public EventLogBase() {
        if(AWSMonitoringManager.environment!=null && AWSMonitoringManager.environment.equalsIgnoreCase("PROD")) {
            this.env = null;
        } else {
            this.env = AWSMonitoringManager.environment;
        }
    }

    public void setLog_date(Date log_date) {
        // Formats with the default time zone and locale, giving milliseconds and a numeric offset
        // such as +0000. log_date stays null until this is called.
        this.log_date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(log_date);
    }

    @SerializedName("datetime")
    protected String log_date;

    @SerializedName("env")
    protected String env;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
