package app.music.core.common.search;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanlevan.mp3juices.mp3juice.MainActivity;
import com.lanlevan.musicdownloader.mp3juice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.PreferenceStore;

/**
 * Keeps the searched queries, newest first, in the preferences under `history`, and shows them
 * as tags in the flow layout.
 */
public class SearchHelper {
    /**
     * Told when refresh has saved the query.
     */
    public interface Callback {
        default void onRefreshed() {
        }
    }

    public final MainActivity activity;
    public final PreferenceStore store;
    public final List<String> history;

    public SearchHelper(MainActivity activity) {
        this.activity = activity;
        this.store = new PreferenceStore(activity);
        // Entries are joined by line breaks; an empty saved string gives an empty history, not one
        // blank entry.
        this.history = new ArrayList<>(Arrays.asList(TextUtils.split(store.prefs.getString("history", ""), "\n")));
    }

    public void load() {
        // Tags appear newest first, in saved order.
        for (String query : history) {
            addTag(query);
        }
    }

    /**
     * Puts the search box's text first in the history, once, and saves it; blank text is not kept.
     */
    public void refresh(Callback callback) {
        String query = activity.searchEditText.getText().toString().trim();
        if (!query.isEmpty()) {
            // Removing and then inserting keeps one copy: [flowers, love] searched with love
            // becomes [love, flowers].
            history.remove(query);
            history.add(0, query);
            store.prefs.edit().putString("history", TextUtils.join("\n", history)).apply();
        }
        // Called even for blank text, which changes nothing.
        callback.onRefreshed();
    }

    /**
     * Adds a tag to the flow layout; tapping it searches its text as the keyboard's search does.
     */
    public void addTag(final String text) {
        // Inflated against the flow layout for its layout params, then added once below.
        TextView tag = (TextView) activity.inflater.inflate(R.layout.item_tag, activity.flowLayout, false);
        tag.setText(text);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.searchEditText.setText(text);
                activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        });
        activity.flowLayout.addView(tag);
    }
}
