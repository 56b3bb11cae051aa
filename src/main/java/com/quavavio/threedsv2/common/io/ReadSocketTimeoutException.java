/*
 * Marks a read timeout so MessageHandler reports a transaction timeout instead of retrying.
 */
package com.quavavio.threedsv2.common.io;

import java.net.SocketTimeoutException;

/**
 * Used to discern a transaction time-out
 */
public class ReadSocketTimeoutException extends SocketTimeoutException {

	private SocketTimeoutException cause;
	
	public ReadSocketTimeoutException(SocketTimeoutException cause)
	{
		this.cause = cause;
	}
	
}
