package app.music.core.common;

import com.android.volley.Response;

import org.json.JSONObject;

import app.ads.PreferenceStore;

/**
 * Takes the remote config: `more_apps` for the more apps page, `ads_enabled` saved for the ads.
 * Keys the answer leaves out keep their values.
 */
public class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final AppActions actions;

    public ConfigResponseListener(AppActions actions) {
        this.actions = actions;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("more_apps")) {
            // Replaces the more_apps_url string for this AppActions only; it is not saved.
            actions.moreAppsUrl = response.optString("more_apps");
        }
        if (response.has("ads_enabled")) {
            // Only saved, asynchronously; a value that cannot be read as a boolean saves false.
            new PreferenceStore(actions.context).prefs.edit().putBoolean("ads_enabled", response.optBoolean("ads_enabled")).apply();
        }
    }
}
