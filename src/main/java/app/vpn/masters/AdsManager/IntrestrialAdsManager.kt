/*
 * Shows full-screen interstitial ads and tells the caller through AdsLoadListener when it may go
 * on. showInterstitial calls onAdsReady at once for premium users; otherwise it covers the
 * activity with a progress overlay and shows an Appodeal interstitial. That ad's callback removes
 * the overlay and calls onAdsReady one second after the ad closes or fails to load.
 * loadAdMobInterstitial loads an AdMob interstitial on every second call, shows it as soon as it
 * loads and falls back to Appodeal if loading fails.
 */
package app.vpn.masters.AdsManager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.rx.firebase.getBoolean
import app.rx.firebase.ProgressOverlay
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import vpn.master.app.R

object IntrestrialAdsManager : Activity() {
    private var instance: IntrestrialAdsManager? = null
    var showCounter: Int? = 2

    /**
     * Always returns this object; the field only caches that same reference.
     */
    fun getInstance(): IntrestrialAdsManager? {
        if (instance == null)
            instance = this@IntrestrialAdsManager

        return instance
    }
    fun showInterstitial(parentactivity: Activity, adsLoadListener: AdsLoadListener ) {
        if (getBoolean(this@IntrestrialAdsManager, "KEY_PREMIUM")) {
            adsLoadListener.onAdsReady()
            return
        }
        // The overlay stays until AppodealInterstitialCallback calls removeOverlay after the ad
        // closes or fails to load.
        ProgressOverlay.showOverlay(parentactivity)
        showAppodealInterstitial(parentactivity, adsLoadListener)
    }

    fun loadAdMobInterstitial(parentactivity: Activity, adsLoadListener: AdsLoadListener) {
        if (getBoolean(this@IntrestrialAdsManager, "KEY_PREMIUM"))
            return
        // Starting at 2, the first call drops the counter to 1 and returns, and the second drops
        // it to 0, resets it to 2 and loads. A null counter stays null, so no load follows.
        showCounter = if (showCounter == null) null else showCounter!!.minus(1)
        if (showCounter == 0){
            showCounter = 2
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(parentactivity,
                parentactivity.resources.getString( R.string.admob_interstial_ad_id) , adRequest, AdMobLoadCallback(parentactivity,adsLoadListener))
        }
    }

     class AdMobLoadCallback(private val activity: Activity,
                             private val adsLoadListener: AdsLoadListener): InterstitialAdLoadCallback() {

         /**
          * A failed AdMob load falls back to the Appodeal interstitial, whose callback then
          * removes the overlay and calls onAdsReady.
          */
         override fun onAdFailedToLoad(loadAdError: LoadAdError) {
             showAppodealInterstitial(activity,adsLoadListener)
         }

         override fun onAdLoaded(interstitial: InterstitialAd) {
            interstitial.show(activity)
            // FullScreenLogCallback only prints to standard output, so adsLoadListener is not
            // called when the AdMob ad closes.
            interstitial.fullScreenContentCallback = FullScreenLogCallback()
        }
         class FullScreenLogCallback : FullScreenContentCallback(){
             override fun onAdDismissedFullScreenContent() {
             }

             override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                 println("adfailed")
             }

             override fun onAdShowedFullScreenContent() {
                 println("adshowed")
             }
         }
    }
    class AppodealInterstitialCallback(private val activity: Activity,
                                       private val adsLoadListener: AdsLoadListener): InterstitialCallbacks {
        companion object
        {
            fun finishAfterClose(activity: Activity, adsLoadListener: AdsLoadListener) {
                ProgressOverlay.removeOverlay(activity)
                adsLoadListener.onAdsReady()
            }
        fun finishAfterFailure(activity: Activity, adsLoadListener: AdsLoadListener) {
            ProgressOverlay.removeOverlay(activity)
            adsLoadListener.onAdsReady()
        }
        }
        override fun onInterstitialClicked() {}
        override fun onInterstitialClosed() {
            // The finish step runs one second after the ad closes, posted to the main looper so
            // the overlay and the listener are touched on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed(Runnable { finishAfterClose(activity, adsLoadListener) }, 1000L)

        }

        override fun onInterstitialExpired() {}
        override fun onInterstitialFailedToLoad() {
            Handler(Looper.getMainLooper()).postDelayed(Runnable { finishAfterFailure(activity, adsLoadListener) }, 1000L)
        }

        override fun onInterstitialLoaded(isPrecache: Boolean) {
        }

        override fun onInterstitialShowFailed() {}

        override fun onInterstitialShown() {}
    }

    fun showAppodealInterstitial(activity: Activity, adsLoadListener: AdsLoadListener) {
        // The callbacks are set before show, so this call's activity and listener receive the
        // close or failure events.
        Appodeal.setInterstitialCallbacks(AppodealInterstitialCallback(activity,adsLoadListener))
        Appodeal.show(activity, Appodeal.INTERSTITIAL)
    }
    fun interface AdsLoadListener {
        fun onAdsReady()
    }
}
