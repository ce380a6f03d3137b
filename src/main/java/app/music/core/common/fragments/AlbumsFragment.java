package app.music.core.common.fragments;

/**
 * The Albums tab: the search API's album rows.
 */
public class AlbumsFragment extends SearchFragment {
    public AlbumsFragment() {
        // Requests go to the search URL plus album, then the query.
        super("album");
    }
}
