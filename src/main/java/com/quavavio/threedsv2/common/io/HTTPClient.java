/*
 * Sends HTTP GET and POST requests over HttpURLConnection and returns the whole response body as
 * bytes; any status other than 200 becomes an IOException. Both get and post go through connect,
 * which builds a fresh TLS context on each call, opens and configures the connection, and connects
 * it, using the caller's timeout as the read timeout. When a client certificate is set, the inner
 * key manager supplies its PEM certificate and key during the handshake, reading the outer
 * instance's clientAuthCert at that moment. The setters must be called before a request, because
 * connect reads url, clientAuthCert and contentType on every call.
 */
package com.quavavio.threedsv2.common.io;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.crypto.X509;
import com.quavavio.threedsv2.core.crypto.DRBG;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509KeyManager;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

public class HTTPClient implements Poster {

    static {
        // Runs once when the class loads and sets the default socket factory for every
        // HttpsURLConnection in the JVM, not only the ones opened here; connect still replaces it
        // on each of its own connections.
        HttpsURLConnection.setDefaultSSLSocketFactory(new NoSSLv3Factory());
    }

    private static final Logger LOG = Logger.getLogger(HTTPClient.class);

    protected URL url;

    protected boolean verifyServerCert = true;

    protected X509 clientAuthCert;


    /**
     * Sent as the Content-Type header on POST requests only; GET requests do not set it.
     */
    private String contentType = "application/json;charset=UTF-8";

    /**
     * Returns a connection that is already configured and connected. A true post selects POST with
     * a fixed-length body of payloadSize bytes, otherwise GET; timeout is the read timeout in
     * milliseconds. TLS setup errors are rethrown as IOException.
     */
    public HttpURLConnection connect(boolean post, int timeout, int payloadSize) throws IOException {

        HttpURLConnection urlConnection = null;

        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            KeyManager[] keyManagers = new KeyManager[1];
            // Built on every call but handed to the context only when a client certificate is set.
            keyManagers[0] = new TLSX509KeyManagerImpl();

            if (clientAuthCert == null) {
                LOG.debug("Not using mutual tls client auth and verifying server certificate");
                // Null key and trust managers make the context fall back to the installed
                // provider's default factories, so the server is checked by the default trust
                // managers.
                sslContext.init(null, null, DRBG.createSecureRandom());
            } else {
                LOG.debug("Using mutual tls client auth and verifying server certificate");
                // Only the key manager is custom; trust still comes from the provider's defaults.
                sslContext.init(keyManagers, null, DRBG.createSecureRandom());
            }

            // The cipher list is built only when logging is enabled, because it needs a socket
            // factory from the context.
            if (LOG.isEnabled()) {
                String[] cs = sslContext.getSocketFactory().getSupportedCipherSuites();
                StringBuilder cl = new StringBuilder("Supported cipher suites: {");
                for (String suit : cs) {
                    cl.append(suit).append(" ");
                }
                cl.append("}");
                LOG.debug(cl.toString());
            }
            LOG.debug("URL: " + url);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only HTTPS connections get the per-call context; a plain http URL connects without
            // TLS.
            if (urlConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) urlConnection)
                        .setSSLSocketFactory(new NoSSLv3Factory(sslContext));
            }

            if (post) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                // The body written in post must then be exactly payloadSize bytes;
                // HttpURLConnection throws IOException if it is shorter or longer, and it streams
                // the body with a Content-Length header instead of buffering it.
                urlConnection.setFixedLengthStreamingMode(payloadSize);
                urlConnection.addRequestProperty("Content-Type", contentType);
            } else {
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
            }

            urlConnection.setDoInput(true);
            urlConnection.setDefaultUseCaches(false);
            urlConnection.setUseCaches(false);
            // The connect timeout is fixed at 10000 ms whatever the caller passes; a read timeout
            // of 0 means wait indefinitely.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(timeout);
            // For HTTPS this performs the TLS handshake, which is when the key manager below is
            // consulted.
            urlConnection.connect();

        } catch (KeyManagementException |NoSuchAlgorithmException e) {
            LOG.debug("ssl err", e);
            throw new IOException(e);
        }
        return urlConnection;
    }

    /**
     * Performs a GET and returns the full body. Unlike post, a read timeout is rethrown as the
     * original SocketTimeoutException.
     */
    public byte[] get(int timeout) throws IOException {
        HttpURLConnection urlConnection = connect(false, timeout, 0);

        InputStream is;
        int responseCode;
        String responseMessage;
        // Start time for the elapsed-time log when a read times out.
        long s = System.currentTimeMillis();
        LOG.debug("Read timeout: " + timeout);
        try {
            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();

            // Only 200 counts as success; a 204 or a 404, for example, both throw, here with the
            // status message but not the code.
            if (responseCode != HttpURLConnection.HTTP_OK) {

                LOG.debug("HTTP " + responseCode);
                throw new IOException(responseMessage);

            } else {
                is = urlConnection.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks until end of stream, so the whole response is held in
                // memory.
                byte[] buf = new byte[4096];
                int read;
                while ((read = is.read(buf, 0, buf.length)) != -1) {
                    bos.write(buf, 0, read);
                }

                return bos.toByteArray();
            }

        } catch (SocketTimeoutException e) {
            long fin = System.currentTimeMillis();
            LOG.debug("Read timeout with " + (fin - s) + " millis");
            throw e;
        } finally {
            try {
                // Closing can fail itself, for example getInputStream throws on an error status;
                // such exceptions are ignored so they cannot replace the returned body or the
                // exception already being thrown.
                urlConnection.getInputStream().close();
            } catch (Exception ignore) {

            }
        }
    }

    public String getContentType() {
        return contentType;
    }

    public URL getURL() {
        return url;
    }

    /**
     * Performs a POST of the given bytes and returns the full response body. A read timeout is
     * wrapped in ReadSocketTimeoutException, and a non-200 status gives an IOException whose
     * message carries the code, such as 404: Not Found.
     */
    @Override
    public byte[] post(byte[] post, int timeout) throws IOException {
        HttpURLConnection urlConnection = connect(true, timeout, post != null ? post.length : 0);
        InputStream is;
        int responseCode;
        String responseMessage;
        long s = System.currentTimeMillis();

        LOG.debug("Read timeout: " + timeout);
        try {

            OutputStream os = urlConnection.getOutputStream();
            os.write(post);
            os.flush();
            // The timer restarts after the body is sent, so a logged read timeout measures only
            // the wait for the response.
            s = System.currentTimeMillis();

            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();

            if (responseCode != HttpURLConnection.HTTP_OK) {

                LOG.debug("HTTP " + responseCode);
                throw new IOException(responseCode + ": " + responseMessage);

            } else {

                is = urlConnection.getInputStream();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int read;
                while ((read = is.read(buf, 0, buf.length)) != -1) {
                    bos.write(buf, 0, read);
                }

                return bos.toByteArray();
            }

        } catch (SocketTimeoutException e) {
            long fin = System.currentTimeMillis();
            LOG.debug("Read timeout with " + (fin - s) + " millis");
            throw new ReadSocketTimeoutException(e);
        } finally {
            try {
                // Each stream is closed in its own try, so a failure on the output stream does not
                // skip closing the input stream.
                urlConnection.getOutputStream().close();
            } catch (Exception ignore) {

            }

            try {
                urlConnection.getInputStream().close();
            } catch (Exception ignore) {

            }

        }
    }

    public void setClientAuthCert(X509 clientAuthCert) {
        this.clientAuthCert = clientAuthCert;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public void setVerifyServerCert(boolean verifyServerCert) {
        this.verifyServerCert = verifyServerCert;
    }

    /**
     * Key manager for mutual TLS with a single fixed client alias, backed by the outer client's
     * clientAuthCert. It keeps no copy, so a later setClientAuthCert changes what the next
     * handshake presents.
     */
    protected class TLSX509KeyManagerImpl implements X509KeyManager {

        private HTTPClient httpClient = HTTPClient.this;


        public TLSX509KeyManagerImpl() {
        }

        @Override
        public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
            LOG.debug("chooseClientAlias");
            // Returns client whatever key types or issuers the server asks for, so the one
            // configured certificate is always the one offered.
            return "client";
        }


        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            LOG.debug("chooseServerAlias");
            // A fixed alias with no certificate or key behind it; getCertificateChain and
            // getPrivateKey return nothing for it.
            return "server";
        }


        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            LOG.debug("getCertificateChain");

            Vector<X509Certificate> vector = new Vector<>();

            // Any alias other than client yields an empty array rather than null.
            if (alias.equals("client")) {
                X509Certificate cert = null;

                try {
                    // Only the first PEM object in the text is read, and the cast fails if that
                    // object is not a certificate.
                    String certPem = httpClient.clientAuthCert.getCertificate().getPem();

                    InputStream certFileInputStream = new ByteArrayInputStream(certPem.getBytes(StandardCharsets.UTF_8));

                    PEMParser certPemParser = new PEMParser(new InputStreamReader(certFileInputStream));

                    X509CertificateHolder x509CertificateHolder =
                        (X509CertificateHolder) certPemParser.readObject();

                    // Conversion uses the security provider named SC, which must be registered. If
                    // it is missing, or any step here fails, the exception is logged without
                    // detail and the chain comes back empty.
                    cert = new JcaX509CertificateConverter()
                               .setProvider("SC").getCertificate(x509CertificateHolder);

                    LOG.debug("Returning client auth cert");
                    vector.addElement(cert);
                } catch (Exception e) {
                    LOG.debug("getCertificateChain failed");
                }
            }

            // The chain holds at most one certificate; no intermediate certificates are added.
            X509Certificate[] certChain = new X509Certificate[vector.size()];
            vector.copyInto(certChain);

            return certChain;
        }


        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            LOG.debug("getClientAliases");
            return new String[] {"client"};
        }


        @Override
        public PrivateKey getPrivateKey(String alias) {
            LOG.debug("getPrivateKey");
            PrivateKey key = null;
            // Returns null for any other alias or on any failure in parsing or conversion.
            if (alias.equals("client")) {
                try {
                    String prvPem = httpClient.clientAuthCert.getPrivateKey().getPem();
                    InputStream keyInputStream = new ByteArrayInputStream(prvPem.getBytes(StandardCharsets.UTF_8));
                    PEMParser keyPemParser = new PEMParser(new InputStreamReader(keyInputStream));

                    // The PEM must parse to a key pair object; any other PEM type fails this cast
                    // and the key stays null.
                    PEMKeyPair pemKeyPair = (PEMKeyPair) keyPemParser.readObject();

                    // Needs the same SC provider as the certificate chain, and only the private
                    // half of the pair is returned.
                    key = new JcaPEMKeyConverter()
                            .setProvider("SC").getKeyPair(pemKeyPair).getPrivate();

                    LOG.debug("Returning client auth key");
                } catch (Exception e) {
                    LOG.debug("getPrivateKey failed");
                }
            }
            return key;

        }


        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {

            LOG.debug("getServerAliases");
            return new String[] {"server"};
        }

    }
}
