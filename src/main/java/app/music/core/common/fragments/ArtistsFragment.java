package app.music.core.common.fragments;

/**
 * The Artists tab: the search API's artist rows.
 */
public class ArtistsFragment extends SearchFragment {
    public ArtistsFragment() {
        // Requests go to the search URL plus artist, then the query.
        super("artist");
    }
}
