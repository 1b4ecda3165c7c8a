/*
 * Holds the one charset constant, UTF-8; the private constructor blocks instances.
 */
package http;

import java.nio.charset.Charset;

public final class HttpConstants {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private HttpConstants() {
    }
}
