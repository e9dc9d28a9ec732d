/*
 * Generic host activity: start puts the fragment's class name in the intent, and createFragment
 * later builds that class through the fragment factory, with all intent extras as its arguments.
 */
package app.vpn.masters.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.vpn.masters.core.base.BaseFragment

/**
 * Hosts one screen, given by its fragment class; the extras become the fragment's arguments.
 */
class SubActivity : BaseActivity() {

    override fun createFragment(): BaseFragment {
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!) as BaseFragment
        // The extras include EXTRA_FRAGMENT itself, so the fragment's arguments carry that key as
        // well.
        fragment.arguments = intent.extras
        return fragment
    }

    companion object {
        private const val EXTRA_FRAGMENT = "EXTRA_FRAGMENT"

        /**
         * With a request code and an Activity the result comes back to that Activity.
         */
        fun start(context: Context?, fragment: Class<*>, extras: Bundle?, requestCode: Int?) {
            if (context == null) return
            val intent = Intent(context, SubActivity::class.java).putExtra(EXTRA_FRAGMENT, fragment.name)
            extras?.let { intent.putExtras(it) }
            if (context is Activity && requestCode != null) {
                context.startActivityForResult(intent, requestCode)
            } else {
                // A non-Activity context has no task to join, so NEW_TASK is added; an Activity
                // starting without a request code keeps its own task.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
