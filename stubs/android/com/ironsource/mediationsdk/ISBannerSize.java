/* Stand-in for the IronSource ad SDK's banner size: only the size the app asks for. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
