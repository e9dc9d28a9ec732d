package app.vpn.masters.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.main.common.base.BaseFragment
import com.google.android.gms.ads.MobileAds
import app.network.state.b
import app.network.state.d_2

abstract class BaseActivity : AppCompatActivity(), b.b_2 {

    var currentFragment : BaseFragment<*,*>? = null

    /**
     * The manager is created on first access to manager.
     */
    private val managerLazy = lazy { b.a_4.a(this) }

    override fun onBackPressed() {
        if (currentFragment != null) {
            // A fragment that consumes the back press stops the default handling.
            if (currentFragment!!.consumesBackPress())
                return
        }
        super.onBackPressed()
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         MobileAds.initialize(this)
        // On recreation the fragment manager restores the fragment, so currentFragment stays null
        // and back presses go straight to the default handling.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }


    abstract fun createFragment(): BaseFragment<*,*>

    fun showInitialFragment() {
        currentFragment = createFragment()
        if (currentFragment != null)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, currentFragment!!)
                .commit()
    }

    override fun onPause() {
        super.onPause()
        manager.a(this)
    }

    override fun onResume() {
        super.onResume()
        // Usually the first access to manager, which creates it through the lazy.
        manager.b(this)
    }

    fun isPremium(): Boolean {
        return d_2.a(manager.c())
    }


    override fun e(state: b.c) {
    }

    val manager: b
        get() = managerLazy.value
}
