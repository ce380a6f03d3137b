package app.ads;

/**
 * What an interstitial hands control back to: the action waiting for the ad to close, and whether
 * ads are on.
 */
public class AdHost {
    public interface Target {
        void continueAction();
    }

    /**
     * SongsFragment sets it anew on each tap, before showing the ad.
     */
    public Target target;
    public boolean enabled;
}
