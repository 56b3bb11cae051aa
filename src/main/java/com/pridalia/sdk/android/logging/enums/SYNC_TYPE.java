package com.pridalia.sdk.android.logging.enums;

/**
 * Upload state of a stored log; the type value is kept in the Logger table's sync column.
 */
public enum SYNC_TYPE {
    /**
     * 0 marks a log still to upload; the numbers must stay fixed for rows already saved.
     */
    UN_SYNC(0),
    SYNC(1);

    private final int type;

    SYNC_TYPE(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
