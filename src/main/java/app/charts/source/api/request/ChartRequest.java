package app.charts.source.api.request;

import java.util.Map;

/**
 * What ChartClient sends: a null method is GET, null headers or body send none, and a timeout of
 * 0 keeps the connection's default.
 */
public class ChartRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final String body;
    public final int timeoutMillis;

    /**
     * Nothing is checked or copied: the headers map is kept as given, so later changes to it are
     * sent too.
     */
    public ChartRequest(String url, String method, Map<String, String> headers, String body, int timeoutMillis) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeoutMillis = timeoutMillis;
    }
}
