/*
 * Logs each IronSource interstitial callback under the "IronSource" tag and, when an ad is closed,
 * resumes the action the host left waiting. The host's target and enabled flag are read only at
 * close time, so their values then decide the outcome.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialAdListener implements InterstitialListener {
    public final AdHost host;

    public InterstitialAdListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("IronSource", "Ad is Ready");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("IronSource", "Failed to load");
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // resume the action that was waiting for the ad to be dismissed
        if (null != host.target && host.enabled) {
            host.target.continueAction();
        }
        Log.d("IronSource", "Ad Closed");

    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d("IronSource", "Ad was shown");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d("IronSource", "Failed to show ad");

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
