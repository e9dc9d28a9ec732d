/*
 * Hosts an AdsFragment, forwards consent and message calls to it, and starts itself as a fresh
 * task through the Launcher companion.
 */
package app.vpn.masters.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.common.base.BaseActivity
import app.vpn.masters.presentation.ads.AdsFragment

class MainActivity : BaseActivity() {

	override fun createFragment(): BaseFragment = AdsFragment().apply {
		// consent is read from the companion's static field, so it reflects the last
		// launchWithConsent call, not this activity's intent extra.
		arguments = Bundle().apply { putBoolean("consent", consent) }
	}

	fun hideConsent() {
		// If no AdsFragment is attached, this and the other forwarding methods do nothing.
		val fragment = supportFragmentManager.fragments.firstOrNull { it is AdsFragment }
		(fragment as? AdsFragment)?.hideConsent()
	}

	fun updateConsent(consent: Boolean) {
		val fragment = supportFragmentManager.fragments.firstOrNull { it is AdsFragment }
		(fragment as? AdsFragment)?.updateConsent(consent)
	}

	fun showMessage(message: String) {
		val fragment = supportFragmentManager.fragments.firstOrNull { it is AdsFragment }
		(fragment as? AdsFragment)?.showMessage(message)
	}

	//region helper Launcher class

	companion object Launcher {

		/**
		 * Shared by all instances; launch leaves it unchanged, so an earlier launchWithConsent
		 * value persists.
		 */
		private var consent = false

		fun launch(context: Context?) {
			// CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a cleared task.
			context?.startActivity(Intent(context, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
		}

		fun launchWithConsent(context: Context?, consent: Boolean) {
			Launcher.consent = consent
			context?.startActivity(Intent(context, MainActivity::class.java).putExtra("consent", consent).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
		}

	}

	//endregion

}
