/*
 * Lists track results and plays a tapped track's preview through the activity's one MediaPlayer.
 * onItemClick stores the play action in the activity's AdHost. Then it either shows an
 * interstitial, whose close runs that action, or runs it at once when ads are off. play releases
 * any earlier player and prepares a new one asynchronously, starting it once ready.
 */
package app.music.core.common.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ironsource.mediationsdk.IronSource;
import com.lanlevan.mp3juices.mp3juice.MainActivity;

import java.io.IOException;

import app.Song;
import app.ads.AdHost;

/**
 * The Songs tab: the search API's track rows. Tapping one plays its preview, after the
 * interstitial closes when ads are on.
 */
public class SongsFragment extends SearchFragment implements AdapterView.OnItemClickListener {
    public SongsFragment() {
        super("track");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView, which is where listView is created.
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MainActivity activity = (MainActivity) requireActivity();
        final Song song = adapter.songs.get(position);
        AdHost adHost = activity.adHost;
        // Each tap replaces the target, so after the ad closes only the most recently tapped song
        // plays.
        adHost.target = new AdHost.Target() {
            @Override
            public void continueAction() {
                play(activity, song);
            }
        };
        if (adHost.enabled) {
            // The ad's close runs the target; the next interstitial is loaded for the next tap.
            IronSource.showInterstitial();
            IronSource.loadInterstitial();
        } else {
            adHost.target.continueAction();
        }
    }

    public void play(MainActivity activity, Song song) {
        // Releasing first keeps a single player alive. The field is replaced before setDataSource,
        // so if the source fails, a new unprepared player is left in it.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = new MediaPlayer();
        try {
            activity.mediaPlayer.setDataSource(song.url);
        } catch (IOException e) {
            Log.w("Play", "Cannot play " + song.url, e);
            return;
        }
        activity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        // prepareAsync returns at once; onPrepared starts playback when preparation finishes,
        // without blocking the tap.
        activity.mediaPlayer.prepareAsync();
    }
}
