// Stand-in for the AdMob SDK (not served here): no ad network is reachable, so every load fails
// with the SDK's network error code and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static int loads;
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Fails every load at once and counts it, whereas the real SDK loads asynchronously and can
     * succeed.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        loads++;
        callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad network"));
    }

    public static int getLoads() {
        return loads;
    }

    /**
     * Only reports a failure to show, and does nothing without a callback.
     */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad network"));
        }
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }
}
