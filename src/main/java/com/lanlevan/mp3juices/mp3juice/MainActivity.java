/*
 * Search screen holding four result fragments in a ViewPager with tabs, a search field, a
 * FlowLayout panel and IronSource ads. onCreate loads a banner and an interstitial, fills the
 * adapter's static fragment list, and wires the field so the IME search action passes the text to
 * every ready fragment and swaps the flow panel for the tabs. It also starts a chart fetch whose
 * result goes to ChartCallback. Back and the back button destroy the banner and return to Home.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdHost;
import app.ads.InterstitialAdListener;
import app.ads.PreferenceStore;
import app.charts.source.api.request.ChartClient;
import app.charts.source.api.request.ChartRequest;
import app.music.core.common.ChartCallback;
import app.music.core.common.FragmentsPagerAdapter;
import app.music.core.common.fragments.AlbumsFragment;
import app.music.core.common.fragments.ArtistsFragment;
import app.music.core.common.fragments.PlaylistsFragment;
import app.music.core.common.fragments.SongsFragment;
import app.music.core.common.search.SearchHelper;

import com.lanlevan.musicdownloader.mp3juice.R;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Fragments are made with the activity and kept in fields so updateQuery can reach each one
     * directly.
     */
    public SongsFragment songsFragment = new SongsFragment();
    public AlbumsFragment albumsFragment = new AlbumsFragment();
    public PlaylistsFragment playlistsFragment = new PlaylistsFragment();
    public ArtistsFragment artistsFragment = new ArtistsFragment();

    public FragmentsPagerAdapter pagerAdapter;
    public MediaPlayer mediaPlayer;
    /**
     * Static like Home's fields, so destroyBanner acts on the banner of the most recently created
     * MainActivity.
     */
    public static FrameLayout bannerFrame;
    public static IronSourceBannerLayout banner;

    public TabLayout tabLayout;

    public EditText searchEditText;

    public FlowLayout flowLayout;

    public LayoutInflater inflater;

    public SearchHelper searchHelper;

    public AdHost adHost = new AdHost();

    /**
     * Null or empty text is ignored; otherwise each fragment whose isReady is true stores the
     * query and runs a search, and fragments not yet ready are skipped, not queued.
     */
    public void updateQuery(String mySearch){
        if (TextUtils.isEmpty(mySearch))
            return;
        if (songsFragment.isReady) {
            songsFragment.query = mySearch;
            songsFragment.search(mySearch);
        }

        if (albumsFragment.isReady) {
            albumsFragment.query = mySearch;
            albumsFragment.search(mySearch);
        }

        if (artistsFragment.isReady) {
            artistsFragment.query = mySearch;
            artistsFragment.search(mySearch);
        }

        if (playlistsFragment.isReady) {
            playlistsFragment.query = mySearch;
            playlistsFragment.search(mySearch);
        }
    }

    public void hideKeyboard(final View view) {
        // Flag 0 hides the keyboard for the window holding the view with no extra conditions.
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Back opens Home with CLEAR_TOP and finishes this screen: the Home below is finished and
     * re-created rather than stacked on, so Home gets a fresh onCreate.
     */
    @Override
    public void onBackPressed() {
        IronSource.destroyBanner(banner);
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        //MEDIATION BANNER MUSIC DOWNLOADER

        bannerFrame = findViewById(R.id.frameBanner);

        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerFrame.addView(banner, 0, layoutParams);

        IronSource.loadBanner(banner);

        //MEDIATION BANNER MUSIC DOWNLOADER

        adHost.enabled = new PreferenceStore(this).prefs.getBoolean("ads_enabled", true);
        // adHost.enabled is set from the "ads_enabled" preference, default true, just before
        // adHost goes to the listener for interstitial events.
        IronSource.setInterstitialListener(new InterstitialAdListener(adHost));
        IronSource.loadInterstitial();

        searchHelper = new SearchHelper(MainActivity.this);

        pagerAdapter = new FragmentsPagerAdapter(MainActivity.this, getSupportFragmentManager());

        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit of four on each side keeps all four pages created and retained, so switching
        // tabs never destroys a fragment and its results.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);

        final ArrayList fragments = new ArrayList<>();

        fragments.add(songsFragment);

        fragments.add(albumsFragment);

        fragments.add(artistsFragment);

        fragments.add(playlistsFragment);

        // The list is static, so it is cleared first to drop fragments left by an earlier
        // MainActivity; it is filled after setAdapter, hence the notify call.
        FragmentsPagerAdapter.fragments.clear();
        FragmentsPagerAdapter.fragments.addAll(fragments);
        // Notify the pager that its data set changed
        pagerAdapter.notifyDataSetChanged();

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IronSource.destroyBanner(banner);
                MainActivity.this.onBackPressed();
            }
        });

        inflater = LayoutInflater.from(MainActivity.this);
        flowLayout = findViewById(R.id.flow);
        searchHelper.load();

        searchEditText = findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for any other action lets
                // the default handling run.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        updateQuery(searchEditText.getText().toString());
                        hideKeyboard(searchEditText);
                        tabLayout.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(View.GONE);
                        searchHelper.refresh(new SearchHelper.Callback() {
                        });
                        return true;
                    default:
                        return false;
                }
            }
        });

        findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the field; fragment results and the tab and flow
                // visibility stay as they were.
                searchEditText.setText("");
            }
        });

        // The chart source URL comes from the "chart_url" preference with a fixed default; the
        // remaining ChartRequest arguments are null and 0.
        ChartClient chartClient = new ChartClient(new ChartRequest(new PreferenceStore(this).prefs.getString("chart_url", "https://www.billboard.com/charts/hot-100"), null, null, null, 0));
        chartClient.fetch(new ChartCallback(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Released only when set, then nulled so a repeated call does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported handled with no action, so the superclass handling never runs.
        return true;
    }
}
