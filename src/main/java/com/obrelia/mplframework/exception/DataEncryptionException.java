package com.obrelia.mplframework.exception;

/**
 * Thrown when data can't be encrypted or decrypted; carries the message and cause of the cipher
 * failure it replaces.
 */
public class DataEncryptionException extends Exception {

    /**
     * The cause is kept, so the cipher failure stays in the stack trace.
     */
    public DataEncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
