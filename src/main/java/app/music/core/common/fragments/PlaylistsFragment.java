package app.music.core.common.fragments;

/**
 * The Playlists tab: the search API's playlist rows.
 */
public class PlaylistsFragment extends SearchFragment {
    public PlaylistsFragment() {
        // Requests go to the search URL plus playlist, then the query.
        super("playlist");
    }
}
