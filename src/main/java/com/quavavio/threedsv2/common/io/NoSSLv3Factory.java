/*
 * Wraps another SSLSocketFactory and passes every socket it creates through noSSLv3, which drops
 * each enabled protocol whose name starts with "SSL". Those sockets can then negotiate only the
 * protocols that remain. Cipher suite queries go straight to the wrapped factory. The public
 * constructors choose what is wrapped: either the platform default factory or the factory of a
 * given SSLContext.
 */
package com.quavavio.threedsv2.common.io;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that hands out TLS sockets with SSLv3 (and SSLv2Hello) switched off, so no
 * connection of the SDK can fall back to SSL 3.0.
 */
public class NoSSLv3Factory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    /**
     * Wraps the platform's default TLS socket factory.
     */
    public NoSSLv3Factory() {
        this((SSLSocketFactory) SSLSocketFactory.getDefault());
    }

    /**
     * Wraps the socket factory of the given TLS context.
     */
    public NoSSLv3Factory(SSLContext sslContext) {
        this(sslContext.getSocketFactory());
    }

    /**
     * Private so that callers can choose only between the default factory and an SSLContext's
     * factory.
     */
    private NoSSLv3Factory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Filters the enabled list rather than the supported one, so protocols the platform left off
     * stay off. For example, enabled {SSLv3, TLSv1.2, TLSv1.3} becomes {TLSv1.2, TLSv1.3}. A
     * socket that is not an SSLSocket is returned unchanged.
     */
    private static Socket noSSLv3(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<String>();
            for (String protocol : sslSocket.getEnabledProtocols()) {
                if (!protocol.startsWith("SSL")) {
                    protocols.add(protocol);
                }
            }
            // If every enabled protocol starts with "SSL", the array set here is empty.
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return noSSLv3(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return noSSLv3(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return noSSLv3(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return noSSLv3(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return noSSLv3(delegate.createSocket(address, port, localAddress, localPort));
    }
}
