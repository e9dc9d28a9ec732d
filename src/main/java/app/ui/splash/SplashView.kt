/*
 * View contract letting the splash presenter open the main screen.
 */
package app.ui.splash

import app.vpn.masters.core.base.BaseView

interface SplashView : BaseView {


    fun openMainScreen(isPremium : Boolean)


}
