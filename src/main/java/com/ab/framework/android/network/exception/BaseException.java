package com.ab.framework.android.network.exception;

/**
 * Base exception
 */

public class BaseException extends Exception {

    /**
     * Instantiates a new Base exception.
     */
    public BaseException() {

    }

    /**
     * Instantiates a new Base exception.
     *
     * @param detailMessage <code>String</code>
     * @param throwable     <code>Throwable</code>
     */
    public BaseException(String detailMessage, Throwable throwable) {
        // Keeps both the message and the cause so callers see the wrapped failure.
        super(detailMessage, throwable);
    }

    /**
     * Instantiates a new Base exception.
     *
     * @param detailMessage <code>String</code>
     */
    public BaseException(String detailMessage) {
        // No cause is attached, so getCause returns null.
        super(detailMessage);
    }

    /**
     * Instantiates a new Base exception.
     *
     * @param throwable <code>Throwable</code>
     */
    public BaseException(Throwable throwable) {
        // The message defaults to the cause's toString, or null when the cause is null.
        super(throwable);
    }

}
