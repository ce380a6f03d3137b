/*
 * Loads one HTTP request described by a ChartRequest and returns its body as a string. fetch runs
 * load on a new worker thread and posts either the page or the IOException to a Handler bound to
 * the main looper. As a result, ChartCallback's onResponse and onFailure always run on the main
 * thread, where they may add views. load itself blocks until the whole body is read or the
 * connection fails.
 */
package app.charts.source.api.request;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.music.core.common.ChartCallback;

/**
 * Fetches the chart page on a background thread and hands the page, or the failure, to the
 * callback on the main thread.
 */
public class ChartClient {
    public final ChartRequest request;

    public ChartClient(ChartRequest request) {
        this.request = request;
    }

    public void fetch(final ChartCallback callback) {
        // Getting the main looper explicitly means the posts reach the main thread whichever
        // thread calls fetch.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String page = load();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(page);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    public String load() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method != null ? request.method : "GET");
            // Zero or a negative value skips both setters. A positive value bounds the connect and
            // each read separately: 5000, for example, allows five seconds to connect and five
            // seconds per read.
            if (request.timeoutMillis > 0) {
                connection.setConnectTimeout(request.timeoutMillis);
                connection.setReadTimeout(request.timeoutMillis);
            }
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.body != null) {
                // setDoOutput has to precede getOutputStream, and try-with-resources closes the
                // stream so the whole body is sent before the response is requested.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw, so it reaches the callback as a failure.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                // Copies in 8 KB chunks until read returns -1 at the end of the stream; n is how
                // many bytes this read filled, so only that many are written.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return page.toString("UTF-8");
            }
        } finally {
            // disconnect runs after the streams have closed, on success and on an exception alike.
            connection.disconnect();
        }
    }
}
