// Stand-in for the Appodeal SDK (not served here): it keeps what the app initialises it with, but
// no ad network is reachable, so every show ends in the failure callback of its ad type.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static int initializedTypes;
    private static boolean consent;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean hasConsent) {
        initializedTypes |= adTypes;
        consent = hasConsent;
    }

    public static boolean isInitialized(int adType) {
        return (initializedTypes & adType) != 0;
    }

    public static boolean hasConsent() {
        return consent;
    }

    public static View getBannerView(Context context) {
        return new FrameLayout(context);
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    /**
     * Never displays an ad: it reports a load failure to that type's callbacks and returns false,
     * whereas the SDK shows a loaded ad.
     */
    public static boolean show(Activity activity, int adType) {
        if (adType == BANNER_VIEW && bannerCallbacks != null) {
            bannerCallbacks.onBannerFailedToLoad();
        } else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialFailedToLoad();
        }
        return false;
    }
}
