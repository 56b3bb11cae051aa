/*
 * Builds a MessageHandler around a Poster that a subclass creates, passing the URL, certificate
 * and both flags through unchanged.
 */
package com.quavavio.threedsv2.common.io;

import com.quavavio.threedsv2.common.crypto.X509;

import java.net.URL;

public abstract class MessageHandlerFactory {
	public abstract Poster createPoster(URL url, X509 selectedCert, boolean expectEcdhOK, boolean isAccessRequest);
	public MessageHandler getProtocol(URL url, X509 selectCert, boolean expectEcdhOK, boolean isAccessRequest)
	{
		return new MessageHandler(createPoster(url, selectCert,expectEcdhOK,isAccessRequest));
	}
}
