/*
 * Base activity that shows one fragment from createFragment and passes back presses to it first.
 * It opens the network error screen when connectivity drops. The lazily created NetworkMonitor has
 * this activity as a listener only between onResume and onPause, so no state changes reach it
 * while it is paused.
 */
package app.vpn.masters.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.vpn.masters.core.base.BaseFragment
import com.google.android.gms.ads.MobileAds
import app.network.state.NetworkMonitor
import app.network.state.isConnected
import app.vpn.masters.presentation.other.NetworkErrorActivity

abstract class BaseActivity : AppCompatActivity(), NetworkMonitor.StateListener {

    var currentFragment : BaseFragment? = null

    private val managerLazy = lazy { NetworkMonitor.createMonitor(this) }

    override fun onBackPressed() {
        if (currentFragment != null) {
            // When consumesBackPress returns true, the activity does not handle the back press.
            if (currentFragment!!.consumesBackPress())
                return
        }
        super.onBackPressed()
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         MobileAds.initialize(this)
        // This is skipped on recreation, so the new instance's currentFragment stays null and back
        // presses go straight to the activity.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }


    abstract fun createFragment(): BaseFragment

    fun showInitialFragment() {
        currentFragment = createFragment()
        if (currentFragment != null)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, currentFragment!!)
                .commit()
    }

    override fun onPause() {
        super.onPause()
        manager.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        manager.addListener(this)
    }

    fun isNetworkConnected(): Boolean {
        return manager.currentState().isConnected
    }


    /**
     * Losing the network opens the network error screen.
     */
    override fun onStateChanged(state: NetworkMonitor.NetworkState) {
        if (!state.isConnected) NetworkErrorActivity.start(this)
    }

    val manager: NetworkMonitor
        get() = managerLazy.value
}
