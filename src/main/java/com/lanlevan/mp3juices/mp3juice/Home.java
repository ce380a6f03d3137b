/*
 * Home screen that routes taps on its cards and links to other screens or to AppActions helpers.
 * onCreate sets an IronSource interstitial listener, loads an interstitial and a banner, then
 * builds a Volley RequestQueue, stores it on AppActions and queues a JSON GET whose result goes to
 * ConfigResponseListener or ConfigErrorListener. The banner and its frame are static, so each new
 * Home overwrites them. onDestroy stops the queue made in onCreate, so it relies on onCreate
 * having run to the point where the queue is stored.
 */
package com.lanlevan.mp3juices.mp3juice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads.PreferenceStore;
import app.music.core.common.AppActions;
import app.music.core.common.ConfigErrorListener;
import app.music.core.common.ConfigResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevan.musicdownloader.mp3juice.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

import java.io.File;
import java.util.Objects;

public class Home extends AppCompatActivity implements View.OnClickListener {
    public AppActions actionHelper;
    public CardView musicGalleryCard;
    public CardView musicDownloaderCard;
    public LinearLayout moreAppsLayout;
    public LinearLayout policyLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout shareAppLayout;
    public static IronSourceBannerLayout banner;
    public static FrameLayout bannerFrame;

    /**
     * AppActions gets the activity here, before onCreate; onCreate and onClick later use its
     * context and requestQueue fields.
     */
    public Home() {
        super();
        this.actionHelper = new AppActions(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Views are told apart by id; a view whose id matches no case does nothing.
        switch (view.getId()) {
            case R.id.more_apps: {
                this.actionHelper.showMoreApps();
                return;
            }
            // This case opens the MainActivity in this package, while the gallery case opens the
            // one in the ui package.
            case R.id.music_downloader:
                // MUSIC DOWNLOADER
                IronSource.showInterstitial();
                // The static banner is destroyed before leaving, since the next screen creates and
                // loads its own banner.
                IronSource.destroyBanner(banner);
                startActivity(new Intent(this, MainActivity.class));
                return;
            case R.id.music_gallery: {
                // MUSIC GALLERY
                IronSource.showInterstitial();
                IronSource.destroyBanner(banner);
                startActivity(new Intent(this, com.lanlevan.mp3juices.mp3juice.ui.MainActivity.class));
                return;
            }
            case R.id.policy: {
                // Policy is started through the helper's stored context rather than through this
                // activity directly.
                Intent intent = new Intent(this.actionHelper.context, Policy.class);
                this.actionHelper.context.startActivity(intent);
                return;
            }
            case R.id.rate_us: {
                this.actionHelper.rateApp();
                return;
            }
            case R.id.share_app: {
                this.actionHelper.shareApp();
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Throws a NullPointerException at once if no support action bar is in place after the
        // toolbar is set.
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(false);

        //Mediation
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdReady() {
                // Shows the interstitial as soon as it loads, so it appears over Home without any
                // tap.
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Show is also called when loading failed, so the listener tries to display after
                // either outcome.
                IronSource.showInterstitial();
            }
        });

        // Loading starts only after the listener is set, so its ready and failed callbacks reach
        // it.
        IronSource.loadInterstitial();
        //Mediation Banner

        bannerFrame = findViewById(R.id.frameBanner);

        // Index 0 puts the banner first in the frame, drawn beneath any views already there.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerFrame.addView(banner, 0, layoutParams);

        IronSource.loadBanner(banner);

        //Mediation Banner

        AppActions actions = this.actionHelper;
        Context context = actions.context;

        // Builds a request queue by hand: a disk cache in the cache dir and a network stack.
        DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), "volley"));

        HurlStack stack = new HurlStack();

        RequestQueue queue = new RequestQueue(cache, new BasicNetwork(stack));

        // Stops any dispatchers already on this queue before starting fresh ones: the cache
        // dispatcher, then the network dispatchers.
        queue.start();

        // Stored on AppActions so onDestroy can reach and stop this same queue.
        actions.requestQueue = queue;
        // The config location comes from the "config_url" preference, falling back to a fixed
        // download link when unset.
        String url = new PreferenceStore(this).prefs.getString("config_url",
                "https://drive.google.com/uc?export=download&id=" + "YOUR_DRIVE_FILE_ID");

        // A null body makes this a plain GET; the reply is parsed as a JSON object for
        // ConfigResponseListener, and network or parse errors go to ConfigErrorListener.
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, new ConfigResponseListener(actions),
                new ConfigErrorListener(actions));

        // Queued after start, so a running dispatcher can pick it up right away, from the disk
        // cache if a fresh entry exists.
        actions.requestQueue.add(request);
        this.musicGalleryCard = this.findViewById(R.id.music_gallery);
        this.musicDownloaderCard = this.findViewById(R.id.music_downloader);
        this.shareAppLayout = this.findViewById(R.id.share_app);
        this.rateUsLayout = this.findViewById(R.id.rate_us);
        this.moreAppsLayout = this.findViewById(R.id.more_apps);
        this.policyLayout = this.findViewById(R.id.policy);

        // All six views share this activity as their listener; onClick separates them by id.
        this.musicGalleryCard.setOnClickListener(this);
        this.musicDownloaderCard.setOnClickListener(this);
        this.shareAppLayout.setOnClickListener(this);
        this.rateUsLayout.setOnClickListener(this);
        this.moreAppsLayout.setOnClickListener(this);
        this.policyLayout.setOnClickListener(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_exit: {
                // Finishes this activity and every activity below it in the same task.
                this.finishAffinity();
                return true;
            }
            case R.id.item_help:
                // The content root serves only as the inflation parent so the layout params
                // resolve; attachToRoot false keeps the view out of it.
                ViewGroup viewGroup = this.findViewById(android.R.id.content);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_help, viewGroup, false));
                AlertDialog dialog = alertDialogBuilder.create();
                // A transparent window background lets only the inflated layout draw.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return true;
            case R.id.item_settings:
                this.startActivity(new Intent(this, Settings.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onDestroy() {
        // Stops this Home's config queue so a re-created Home does not leave its threads running.
        this.actionHelper.requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told of pause and resume alongside the activity's own calls.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
