/*
 * BaseActivity hosts whatever createFragment returns; here a new SplashFragment.
 */
package app.ui.splash

import app.vpn.masters.common.base.BaseActivity

/**
 * The launcher: it shows the splash.
 */
class SplashActivity : BaseActivity() {
    override fun createFragment() = SplashFragment()
}
