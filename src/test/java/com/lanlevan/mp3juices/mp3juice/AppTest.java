/*
 * Base for the Robolectric tests. Before each test it starts StandInServer on a free port and
 * saves config_url, chart_url and search_url in the app's preferences pointing at it, and it stops
 * the server after each test. The helpers read those preferences, build a URL that refuses
 * connections, search a view tree for visible text, and drive the main looper until a background
 * request has delivered its result.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.ads.PreferenceStore;
import standin.StandInServer;

/**
 * Starts the stand-in server for each test and points the app's three server settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public HttpServer server;
    public String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and base is then read back from the bound
        // address.
        server = StandInServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // commit writes synchronously, unlike apply, so the settings are saved before the test
        // builds its activity.
        prefs().edit()
                .putString("config_url", base + "/uc?export=download&id=YOUR_DRIVE_FILE_ID")
                .putString("chart_url", base + "/charts/hot-100")
                .putString("search_url", base + "/search/")
                .commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    public static SharedPreferences prefs() {
        return new PreferenceStore(RuntimeEnvironment.getApplication()).prefs;
    }

    /** A URL on this machine where nothing listens. */
    public static String deadUrl(String path) throws IOException {
        // Binding port 0 picks a free port, and closing the socket before returning leaves nothing
        // listening there, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + path;
        }
    }

    /** Whether a TextView under view shows text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Recurses depth first through the children; the loop runs only when view is a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the answer has arrived, for ten seconds at the most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms make the ten seconds. idle runs what the worker threads have posted
        // to the main looper, such as ChartClient's callbacks.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue("timed out", done.getAsBoolean());
    }
}
