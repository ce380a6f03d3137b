package app.music.core.common;

import android.util.Log;

import com.lanlevan.mp3juices.mp3juice.MainActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Turns the chart page into tags: one a chart row, its title and artist.
 */
public class ChartCallback {
    public final MainActivity activity;

    public ChartCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * ChartClient calls this on the main thread, so it may add views.
     */
    public void onResponse(String page) {
        for (Element row : Jsoup.parse(page).getElementsByClass("o-chart-results-list-row")) {
            Element title = row.selectFirst("h3#title-of-a-story");
            // The artist is the span right after the title; a row lacking either makes no tag.
            Element artist = row.selectFirst("h3#title-of-a-story + span.c-label");
            if (title != null && artist != null) {
                activity.searchHelper.addTag(title.text() + " " + artist.text());
            }
        }
    }

    /**
     * The flow keeps the tags it has.
     */
    public void onFailure(IOException e) {
        Log.w("Chart", "Chart request failed", e);
    }
}
