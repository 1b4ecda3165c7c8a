package com.lorrodex.base.config;

/**
 * The one setting that points every request at another server: the system property
 * {@value #PROPERTY} (for example {@code http://127.0.0.1:8080/}). Unset, URLs stay as they are; set,
 * each request's scheme, host and port become it, its path and query stay.
 */
public final class ServerSetting {

    public static final String PROPERTY = "yc.server";

    private ServerSetting() {
    }

    public static String apply(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return server.replaceAll("/+$", "") + rest;
    }
}
