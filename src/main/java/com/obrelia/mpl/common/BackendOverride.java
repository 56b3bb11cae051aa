package com.obrelia.mpl.common;

import java.net.URI;

/**
 * Points a base URL at another backend: when the system property mpl.backend.url is set (for
 * example http://127.0.0.1:8123), the scheme, host and port of the URL are replaced with it and
 * the path and query are kept; a web socket URL keeps a web socket scheme (ws or wss). When the
 * property is unset, the URL is returned unchanged.
 */
public final class BackendOverride {

    public static final String PROPERTY = "mpl.backend.url";

    private BackendOverride() {
    }

    public static String apply(String url) {
        String backend = System.getProperty(PROPERTY);
        // A null or empty URL is returned as it is.
        if (url == null || url.isEmpty() || backend == null || backend.isEmpty()) {
            return url;
        }
        URI target = URI.create(backend);
        URI source = URI.create(url);
        String scheme = target.getScheme();
        if (source.getScheme() != null && source.getScheme().startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        // The raw authority carries the backend's host, port and any user info; the backend's own
        // path is dropped.
        StringBuilder result = new StringBuilder(scheme).append("://").append(target.getRawAuthority());
        result.append(source.getRawPath() == null ? "" : source.getRawPath());
        if (source.getRawQuery() != null) {
            result.append('?').append(source.getRawQuery());
        }
        return result.toString();
    }
}
