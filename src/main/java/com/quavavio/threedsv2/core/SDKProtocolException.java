/*
 * Unchecked exception that carries a JSONError; no message or cause is set, so getMessage returns
 * null.
 */
package com.quavavio.threedsv2.core;

import com.quavavio.threedsv2.common.JSONError;

public class SDKProtocolException extends RuntimeException{

	public SDKProtocolException(JSONError error) {
		this.error = error;
	}

	public JSONError getError() {
		return error;
	}

	private JSONError error;

}
