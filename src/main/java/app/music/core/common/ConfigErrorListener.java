package app.music.core.common;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed config request only logs; the values saved before stay in use.
 */
public class ConfigErrorListener implements Response.ErrorListener {
    public final AppActions actions;

    public ConfigErrorListener(AppActions actions) {
        this.actions = actions;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is changed or retried here; the more apps page keeps its current address.
        Log.w("Config", "Config request failed, keeping the saved values", error);
    }
}
