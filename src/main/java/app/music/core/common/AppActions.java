package app.music.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.lanlevan.musicdownloader.mp3juice.R;

/**
 * The store actions of the start screen: more apps, rating and sharing.
 */
public class AppActions {
    public Context context;
    public RequestQueue requestQueue;
    /**
     * Set by the remote config; null until then, when the more_apps_url string is used.
     */
    public String moreAppsUrl;

    /**
     * An Activity context lets startActivity run without a new-task flag.
     */
    public AppActions(Activity activity) {
        this.context = activity;
    }

    public void showMoreApps() {
        // The remote address wins once the config has set it.
        String url = moreAppsUrl != null ? moreAppsUrl : context.getString(R.string.more_apps_url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void rateApp() {
        // Opens this package's store page through a market: link, which needs an app that handles
        // such links.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
    }
}
