package com.pridalia.sdk.android.logging.enums;

/**
 * Kind of a stored log; the type value is kept in the Logger table's type column.
 */
public enum LOG_TYPE {
    /**
     * These numbers are stored in rows; renumbering changes the meaning of logs already saved.
     */
    CRASH(1),
    EVENT(2);

    private final int type;

    LOG_TYPE(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
