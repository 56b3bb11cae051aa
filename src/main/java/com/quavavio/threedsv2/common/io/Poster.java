package com.quavavio.threedsv2.common.io;

import java.io.IOException;

/*
 * Interface for posting a message and receiving a reply.
 */
public interface Poster {
	/*
	 * Sets the content type for the POST as String.
	 */
	public void setContentType(String contentType);

	/*
	 * Sends a POST using the provided request bytes and returns the reply bytes.
	 */
	public byte[] post(byte[] jsonRequest, int timeout) throws IOException;
}
