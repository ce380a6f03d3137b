/*
 * Opens the app-private SharedPreferences file "filename" once and exposes it to callers.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }
}
