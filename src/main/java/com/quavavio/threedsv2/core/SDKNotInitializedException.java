package com.quavavio.threedsv2.core;

/**
 *
 * Exception class specific to the SDK, reserved for calls to the SDK before its {@link ThreeDS2Service#initialize initialization}.
 */
public class SDKNotInitializedException extends RuntimeException {
	/**
	 * Thrown when an SDK call is made before initialization.
	 */
	public SDKNotInitializedException(String message, Throwable cause) {
		super(message, cause);
	}
}
