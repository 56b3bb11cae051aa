package com.quavavio.threedsv2.core;

/**
 * Exception class specific to the SDK, reserved for exceptions that result from the {@link ThreeDS2Service#initialize SDK Initialization}.
 */
public class SDKAlreadyInitializedException extends RuntimeException {
	/**
	 * Thrown when initialization is tried again after it has already succeeded.
	 */
	public SDKAlreadyInitializedException(String message, Throwable cause) {
		super(message, cause);
	}
}
