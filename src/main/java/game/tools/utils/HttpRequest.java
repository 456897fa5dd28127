/*
 * Groups a target URL with its open connection and a growing body; ServerResponseTask sends the
 * content of body after RequestSigner.encryptRequest has run on this object.
 */
package game.tools.utils;

import java.net.HttpURLConnection;

public final class HttpRequest {
    public final String url;
    public final HttpURLConnection connection;
    public final StringBuilder body = new StringBuilder();

    public HttpRequest(String url, HttpURLConnection connection) {
        this.url = url;
        this.connection = connection;
    }
}
