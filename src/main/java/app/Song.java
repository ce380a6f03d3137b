package app;

import java.util.Locale;

/**
 * One row of a song list: the texts it shows and the preview it plays (null where there is none).
 */
public class Song {
    public String title;
    public String artist;
    public String time;
    public String url;

    public Song(String title, String artist, String time, String url) {
        this.title = title;
        this.artist = artist;
        this.time = time;
        this.url = url;
    }

    /**
     * Formats a length in seconds as m:ss.
     */
    public static String time(long seconds) {
        // Minutes do not roll into hours: 295 gives 4:55 and 3725 gives 62:05. Locale.US keeps
        // ASCII digits.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
