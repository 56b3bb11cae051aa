package com.obrelia.mpl.common;

import java.net.URI;

/**
 * Points the app's configured base URLs at another backend. When the Java system property
 * {@code mpl.backend.url} is set (for example {@code http://127.0.0.1:8123}), the scheme, host and
 * port of a URL are replaced by it and the path and query are kept; a web socket URL keeps a web
 * socket scheme (ws://). When the property is unset, or a URL can't be parsed, the URL is returned
 * unchanged.
 */
public final class BackendOverride {

    public static final String PROPERTY = "mpl.backend.url";

    private BackendOverride() {
    }

    public static String apply(String url) {
        String backend = System.getProperty(PROPERTY);
        if (url == null || backend == null || backend.trim().isEmpty()) {
            return url;
        }
        try {
            URI target = URI.create(backend.trim());
            URI source = URI.create(url);
            String scheme = target.getScheme();
            if (source.getScheme() != null && source.getScheme().toLowerCase().startsWith("ws")) {
                scheme = "https".equalsIgnoreCase(scheme) ? "wss" : "ws";
            }
            StringBuilder result = new StringBuilder(scheme).append("://").append(target.getHost());
            if (target.getPort() != -1) {
                result.append(':').append(target.getPort());
            }
            if (source.getRawPath() != null) {
                result.append(source.getRawPath());
            }
            if (source.getRawQuery() != null) {
                result.append('?').append(source.getRawQuery());
            }
            return result.toString();
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
