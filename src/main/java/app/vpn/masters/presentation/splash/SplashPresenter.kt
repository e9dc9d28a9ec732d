/*
 * Presenter of the splash screen: it passes the consent answer to the view, and does nothing if no
 * view is attached.
 */
package app.vpn.masters.presentation.splash

import app.ui.splash.SplashView
import app.vpn.masters.common.base.BasePresenter

class SplashPresenter : BasePresenter<SplashView>() {

    /**
     * The consent answer decides how the main screen opens: with ads allowed or not.
     */
    fun onConsentResult(shouldShowAds: Boolean) {
        view?.openMainScreen(shouldShowAds)
    }
}
