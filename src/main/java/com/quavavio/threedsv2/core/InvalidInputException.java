package com.quavavio.threedsv2.core;

/**
 * Reports invalid input to the API.
 */
public class InvalidInputException extends RuntimeException {

    //--------------------------------------------------------------------------
    /**
     * Creates an instance of this class.
     *
     * @param message
     *            the error message text.
     * @param throwable
     *            Throwable chained exception.
     */
    public InvalidInputException(String message, Throwable throwable) {
        // Unchecked, so callers need not catch it even though the setters declare it.
        super(message, throwable);
    }

}
