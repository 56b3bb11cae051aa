package com.ab.framework.android.network.exception;

/**
 * Network Exception System Network Related Failures
 */

public class NetworkException extends BaseException {

    /**
     * Instantiates a new Network exception.
     */
    public NetworkException() {
    }

    /**
     * Instantiates a new Network exception.
     *
     * @param e <code>Exception</code>
     */
    public NetworkException(Exception e) {
        // Wraps the exception as the cause.
        super(e);
    }

    /**
     * Instantiates a new Network exception.
     *
     * @param errorMessage the error message
     */
    public NetworkException(String errorMessage) {
        // Carries only a message, with no cause.
        super(errorMessage);
    }
}
