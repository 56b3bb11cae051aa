/*
 * Holds the constants shared by the events code: URL path fragments, the scheduler job id, event
 * names and error-code strings. MWiseTask.getUCOMErrorEventName switches on the UCOM_ERR_CODE
 * values, so each must remain a distinct compile-time constant.
 */
package com.pridalia.sdk.android.mwiseevents.utils;

public class MwiseConstants {
    public static final String EVENTS ="/event";
    public static final String CONSUMERS = "consumers/";
    /**
     * Used as the JobScheduler id by scheduleJobToRoomDataUpdate; isJobServiceOn must be given the
     * same id to find that job.
     */
    public static final int GET_JOB_ID = 101;
    /**
     * Appended directly to appBaseUrl with no separator, so any slash between the two has to come
     * from the configured base URL.
     */
    public static final String TRIGGER_EVENT = "armTriggers";
    /**
     * The event names from here down are what getUCOMErrorEventName returns, so changing their
     * text changes the names it produces.
     */
    public static final String ERROR_PUMP_INUSE = "ErrorPumpInUse";
    public static final String ERROR_PUMP_OFFLINE = "ErrorPumpOffline";
    public static final String ERROR_PUMP_SELECTION = "ErrorInPumpSelection";
    public static final String ERROR_MOBILE_AUTH = "ErrorMobileAuth";
    public static final String ERROR_FUELING = "ErrorFueling";
    public static final String ERROR_PUMP_STARTED = "ErrorPumpStarted";
    public static final String ERROR_TRANSACTION_ALREADY_CANCELLED = "ErrorTransactionAlredyCancelled";
    public static final String CANCEL = "Cancel";
    public static final String UCOM_ERR_CODE_260202 = "260202";
    public static final String UCOM_ERR_CODE_260203 = "260203";
    public static final String UCOM_ERR_CODE_260204 = "260204";
    public static final String UCOM_ERR_CODE_260205 = "260205";
    public static final String UCOM_ERR_CODE_260206 = "260206";
    public static final String UCOM_ERR_CODE_260207 = "260207";
    public static final String UCOM_ERR_CODE_269802 = "269802";
    public static final String UCOM_ERR_CODE_260209 = "260209";
    public static final String UCOM_ERR_CODE_260309 = "260309";
    public static final String UCOM_ERR_CODE_260315 = "260315";
    public static final String UCOM_ERR_CODE_260312 = "260312";
    public static final String COUNTRY = "COUNTRY_NAME";
    public static final String ESSO = "Esso";
}
