/*
 * Hosts an Appodeal banner inside a LinearLayout and hides or shows that layout as the banner
 * loads or fails. Inflating the view from XML calls showBannerIfFree, which returns early when
 * getBoolean reports KEY_PREMIUM as true. Otherwise it calls showBanner, which adds the banner
 * view, sets the shadow background, registers BannerVisibilityCallback and shows the banner.
 */
package app.vpn.masters.AdsManager

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.rx.firebase.getBoolean
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import vpn.master.app.R

class BannerAds : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The cast makes inflation throw ClassCastException when the context is not an Activity,
        // and the one-argument constructor never shows a banner.
        showBannerIfFree(context as Activity, this@BannerAds)
    }

    fun showBanner(context: Context, linearLayout: LinearLayout) {
        val banner = Appodeal.getBannerView(context)

        linearLayout.addView(banner)
        this@BannerAds.setBackgroundResource(R.drawable.top_shadow)
        Appodeal.setBannerCallbacks(BannerVisibilityCallback(linearLayout))
        Appodeal.show(context as Activity, Appodeal.BANNER_VIEW)
    }

    fun showBannerIfFree(context: Context, linearLayout: LinearLayout) {
        if (getBoolean(this@BannerAds, "KEY_PREMIUM"))
            return
       showBanner(context , linearLayout)
    }

    class BannerVisibilityCallback(private val layout: LinearLayout) : BannerCallbacks {
        override fun onBannerClicked() {}

        override fun onBannerExpired() {}

        override fun onBannerFailedToLoad() {
            layout.visibility = View.GONE
        }

        override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
            layout.visibility = View.VISIBLE
        }

        override fun onBannerShowFailed() {
            layout.visibility = View.GONE
        }

        override fun onBannerShown() {}
    }
}
