package com.quavavio.threedsv2.core;

/**
 * Runtime exception class specific to the SDK.
 */

public class SDKRuntimeException extends RuntimeException {
	private String errorCode;

	public SDKRuntimeException(String message, String errorCode, Throwable cause) {
		super(message, cause);

		this.errorCode = errorCode;
	}

	/**
	 * Returns the error code of this exception.
	 * @return error code of this exception, "-1" if none is set.
	 */
	public String getErrorCode() {
		// A null code is reported as "-1", so callers never get null back from this method.
		return (errorCode != null) ? errorCode : "-1";
	}
}
