/*
 * Runs paged searches of one result type against the search API and lists the rows in a
 * TrackAdapter. search clears the list and calls onLoad, which asks for the page starting at the
 * number of rows already shown; the list calls onLoad again when it wants more. onResponse appends
 * the rows and sets whether another page may follow. Each fragment owns a Volley queue, started in
 * onCreate and stopped in onDestroy, and tags its requests with itself so a new search can cancel
 * them.
 */
package app.music.core.common.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.lanlevan.mp3juices.mp3juice.AutoLoadListView;
import com.lanlevan.musicdownloader.mp3juice.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.Song;
import app.ads.PreferenceStore;
import app.ui.adapter.TrackAdapter;

/**
 * One result tab: the search API's rows of one type for the query, a page at a time. Rows with an
 * artist show its name, playlists their user's, and tracks their length and preview.
 */
public class SearchFragment extends Fragment implements AutoLoadListView.OnLoadListener, Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * The path segment appended to the search URL, such as track or album.
     */
    public final String type;
    /**
     * Read by onLoad for the q parameter; URLEncoder.encode throws on null, so it must hold text
     * before any load.
     */
    public String query;
    /**
     * Becomes true once listView and adapter exist, which search, onLoad and the listeners all
     * use.
     */
    public boolean isReady;
    public AutoLoadListView listView;
    public TrackAdapter adapter;
    public RequestQueue requestQueue;

    public SearchFragment(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With NoCache every page comes from the network; HurlStack sends it through
        // HttpURLConnection.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (AutoLoadListView) inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new TrackAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnLoadListener(this);
        isReady = true;
        return listView;
    }

    @Override
    public void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Drops the old results, and any page still on its way (its answer never comes, so its load is
     * ended here), and loads the first page.
     */
    public void search(String query) {
        requestQueue.cancelAll(this);
        listView.onLoadComplete();
        adapter.songs.clear();
        adapter.notifyDataSetChanged();
        // Reopened here because an earlier search that reached its last page left it false.
        listView.canLoadMore = true;
        onLoad();
    }

    @Override
    public void onLoad() {
        String url;
        try {
            // A saved search_url replaces the default base. For example, type track, query "a b"
            // and 20 rows shown give base + "track?q=a+b&index=20".
            url = new PreferenceStore(requireContext()).prefs.getString("search_url", "https://api.deezer.com/search/")
                    + type + "?q=" + URLEncoder.encode(query, "UTF-8") + "&index=" + adapter.songs.size();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset every Java platform supports, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
        // The tag lets search cancel this request, and this fragment receives both the answer and
        // the error.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, url, null, this, this).setTag(this));
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject row = data.optJSONObject(i);
            JSONObject owner = row.has("artist") ? row.optJSONObject("artist") : row.optJSONObject("user");
            // optString falls back to name when there is no title, so artist rows show the
            // artist's name. A duration in seconds becomes m:ss, so 215 gives "3:35", and a
            // missing preview stays null.
            adapter.songs.add(new Song(row.optString("title", row.optString("name")),
                    owner != null ? owner.optString("name") : "",
                    row.has("duration") ? Song.time(row.optLong("duration")) : "",
                    row.optString("preview", null)));
        }
        // Only an answer that names a next page lets scrolling load more.
        listView.canLoadMore = response.has("next");
        adapter.notifyDataSetChanged();
        listView.onLoadComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("Search", "Search for " + type + " failed", error);
        // A failed page keeps the rows and canLoadMore as they were.
        listView.onLoadComplete();
    }
}
