package com.ab.framework.android.network.exception;

/**
 *  InvalidRequestException class represents an exception that is thrown when valid request failed
 */

public class InvalidRequestException extends NetworkException {

    /**
     * Instantiates a new Invalid request exception.
     *
     * @param e <code>Exception</code>
     */
    public InvalidRequestException(Exception e) {
        // Wraps the lower-level exception as the cause.
        super(e);
    }

    /**
     * Instantiates a new Invalid request exception.
     *
     * @param errorMessage <code>String</code>
     */
    public InvalidRequestException(String errorMessage) {
        // Used by TaskManager.addTransaction when a transaction id is already registered.
        super(errorMessage);
    }
}
