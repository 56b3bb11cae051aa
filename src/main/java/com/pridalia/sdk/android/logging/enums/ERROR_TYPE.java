package com.pridalia.sdk.android.logging.enums;

/**
 * Kind of error reported through CrashUtil.
 */
public enum ERROR_TYPE {
    /**
     * The only kind defined.
     */
    CRASH
}
