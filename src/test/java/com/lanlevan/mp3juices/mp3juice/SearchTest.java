/*
 * Runs searches in MainActivity under Robolectric and checks the tabs they fill, paging on scroll,
 * playback on tap with ads on and off, and the clear and back buttons. Each test builds a fresh
 * activity through search(). Results arrive in the background, so each test waits on the adapters
 * before asserting. The expected page of four rows matches StandInServer.PAGE.
 */
package com.lanlevan.mp3juices.mp3juice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanlevan.musicdownloader.mp3juice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.music.core.common.fragments.SearchFragment;

public class SearchTest extends AppTest {

    /**
     * Setting the text and firing IME_ACTION_SEARCH through onEditorAction runs the same path as
     * the keyboard's search key; the call returns before any results arrive.
     */
    public MainActivity search(String query) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.searchEditText.setText(query);
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void searchFillsEachTab() throws InterruptedException {
        MainActivity activity = search("love");
        SearchFragment[] tabs = {activity.songsFragment, activity.albumsFragment, activity.artistsFragment, activity.playlistsFragment};
        // True only once every one of the four tabs holds at least one row.
        waitFor(() -> {
            for (SearchFragment tab : tabs) {
                if (tab.adapter.songs.isEmpty()) return false;
            }
            return true;
        });
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.flowLayout.getVisibility());
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("Playlists", activity.tabLayout.getTabAt(3).getText().toString());
        View row = activity.songsFragment.adapter.getView(0, null, activity.songsFragment.listView);
        assertEquals("Love Story", ((TextView) row.findViewById(R.id.tv_songname)).getText().toString());
        assertEquals("Taylor Swift", ((TextView) row.findViewById(R.id.tv_artist)).getText().toString());
        // 3:55 is 235 seconds written as minutes and seconds.
        assertEquals("3:55", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Lover", activity.albumsFragment.adapter.songs.get(0).title);
        assertEquals("Taylor Swift", activity.albumsFragment.adapter.songs.get(0).artist);
        // Artists carry only a name, which lands in title; playlists show their owner's name as
        // artist.
        assertEquals("Courtney Love", activity.artistsFragment.adapter.songs.get(0).title);
        assertEquals("Stand-in Editor", activity.playlistsFragment.adapter.songs.get(0).artist);
    }

    @Test
    public void scrollingLoadsNextPageUntilTheLast() throws InterruptedException {
        SearchFragment songs = search("love").songsFragment;
        // A first page holds four rows, so a fifth can only come from the next page.
        waitFor(() -> songs.adapter.songs.size() == 4);
        assertTrue(songs.listView.canLoadMore);
        // onScroll takes the first visible item, the visible count and the total: 1 + 3 = 4
        // reaches the last of 4 rows, which asks for the next page.
        songs.listView.onScroll(songs.listView, 1, 3, 4);
        waitFor(() -> songs.adapter.songs.size() == 5);
        assertEquals("Love on Top", songs.adapter.songs.get(4).title);
        // The second page has no next link, so loading stops; scrolling to its end, 2 + 3 = 5,
        // must not start another load.
        assertFalse(songs.listView.canLoadMore);
        songs.listView.onScroll(songs.listView, 2, 3, 5);
        assertFalse(songs.listView.isLoading);
    }

    @Test
    public void tappingASongPlaysItAfterTheAdAndAtOnceWithAdsOff() throws InterruptedException {
        for (boolean ads : new boolean[]{true, false}) {
            prefs().edit().putBoolean("ads_enabled", ads).commit();
            MainActivity activity = search("love");
            SearchFragment songs = activity.songsFragment;
            waitFor(() -> songs.adapter.songs.size() == 4);
            // Two taps: the second plays too, so each tap finds an ad to close.
            for (int i = 0; i < 2; i++) {
                String url = songs.adapter.songs.get(i).url;
                // Registers the preview URL with Robolectric's player as 30000 ms long with no
                // prepare delay, so preparing succeeds and playback can start.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
                songs.listView.performItemClick(null, i, i);
                waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
                // The player must have been handed this row's preview, not the one from the
                // previous tap.
                assertEquals(DataSource.toDataSource(url), shadowOf(activity.mediaPlayer).getDataSource());
            }
        }
    }

    @Test
    public void blankQueryLeavesTheTabsAsTheyWere() throws InterruptedException {
        MainActivity activity = search("love");
        waitFor(() -> activity.songsFragment.adapter.songs.size() == 4);
        activity.searchEditText.setText("");
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank query is ignored: the tab keeps its rows and its last query.
        assertEquals(4, activity.songsFragment.adapter.songs.size());
        assertEquals("love", activity.songsFragment.query);
    }

    @Test
    public void clearEmptiesTheBoxAndBackReturnsToHome() {
        MainActivity activity = search("love");
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", activity.searchEditText.getText().toString());
        activity.findViewById(R.id.btn_back).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // Masked so that other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }
}
