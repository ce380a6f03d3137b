/*
 * Tests the start screen's tag flow against the server that AppTest starts. Chart rows become
 * tags, and a tapped tag fills the search box and loads results. Searches are kept newest first,
 * without duplicates or blanks, across a restart. A failed chart request leaves only the saved
 * history.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import app.music.core.common.ChartCallback;

public class ChartAndHistoryTest extends AppTest {

    public MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public String tag(MainActivity activity, int index) {
        return ((TextView) activity.flowLayout.getChildAt(index)).getText().toString();
    }

    @Test
    public void chartRowsBecomeTagsAndATagSearches() throws InterruptedException {
        MainActivity activity = start();
        // The chart answer arrives through the main looper, and the server's chart gives three
        // complete rows.
        waitFor(() -> activity.flowLayout.getChildCount() == 3);
        assertEquals("Flowers Miley Cyrus", tag(activity, 0));
        assertEquals("Last Night Morgan Wallen", tag(activity, 2));
        // performClick runs the tag's listener, which sets the text and fires the keyboard search
        // action.
        activity.flowLayout.getChildAt(0).performClick();
        assertEquals("Flowers Miley Cyrus", activity.searchEditText.getText().toString());
        waitFor(() -> activity.songsFragment.adapter.songs.size() == 1);
        assertEquals("Flowers", activity.songsFragment.adapter.songs.get(0).title);
        // A row without its title and artist makes no tag.
        new ChartCallback(activity).onResponse("<ul class=\"o-chart-results-list-row\"><li><h3 id=\"title-of-a-story\">Solo</h3></li></ul>");
        assertEquals(3, activity.flowLayout.getChildCount());
    }

    @Test
    public void searchesAreSavedNewestFirstOnceAndShownNextTime() throws Exception {
        // A dead chart_url keeps chart tags out of the flow, so only history tags are counted.
        prefs().edit().putString("chart_url", deadUrl("/charts/hot-100")).commit();
        MainActivity activity = start();
        // "love" and "flowers" are saved. " love " trims to "love" and moves it back to the front,
        // and " " trims to empty and is skipped. This leaves love, then flowers.
        for (String query : new String[]{"love", "flowers", " love ", " "}) {
            activity.searchEditText.setText(query);
            activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // A second activity reads the history saved by the first.
        MainActivity next = start();
        assertEquals(2, next.flowLayout.getChildCount());
        assertEquals("love", tag(next, 0));
        assertEquals("flowers", tag(next, 1));
    }

    @Test
    public void failedChartLeavesTheFlowAsItWas() throws Exception {
        prefs().edit().putString("chart_url", deadUrl("/charts/hot-100")).putString("history", "love").commit();
        MainActivity activity = start();
        // The Chart log entry written by onFailure shows the request has ended.
        waitFor(() -> !ShadowLog.getLogsForTag("Chart").isEmpty());
        assertEquals(1, activity.flowLayout.getChildCount());
        assertEquals("love", tag(activity, 0));
    }
}
