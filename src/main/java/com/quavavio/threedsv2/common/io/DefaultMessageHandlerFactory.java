/*
 * Builds HTTPClient posters that all share the content type given at construction. Each poster
 * gets the target URL, an optional client certificate for mutual TLS and the server-verification
 * flag, and non-HTTPS URLs are refused when the caller asks for that.
 */
package com.quavavio.threedsv2.common.io;

import com.quavavio.threedsv2.common.crypto.X509;
import com.quavavio.threedsv2.core.SDKRuntimeException;

import java.net.URL;

public class DefaultMessageHandlerFactory extends MessageHandlerFactory {
    private String contentType;

    public DefaultMessageHandlerFactory(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public Poster createPoster(URL url, X509 clientAuthCert, boolean verifyServerCert, boolean throwUnsecure) {
        HTTPClient httpClient = new HTTPClient();
        httpClient.setContentType(contentType);
        httpClient.setURL(url);
        httpClient.setClientAuthCert(clientAuthCert);
        httpClient.setVerifyServerCert(verifyServerCert);

        // The scheme is compared case-insensitively, and a plain http URL is accepted when
        // throwUnsecure is false.
        if (!url.getProtocol().equalsIgnoreCase("https") && throwUnsecure)
            throw new SDKRuntimeException("Invalid unsecure URL (https required)", null, null);

        return httpClient;
    }
}
