/*
 * Loads the ads configuration for an AdsView and syncs the user through the AuthRepository, each
 * through a shared Rx transformer; errors are only logged and subscriptions join the presenter's
 * disposable.
 */
package app.vpn.masters.presentation.main

import app.extensions.addTo
import app.extensions.completableTransformer
import app.extensions.maybeTransformer
import app.vpn.contracts.AdsConfigProvider
import app.vpn.contracts.AuthRepository
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.ads.AdsView
import timber.log.Timber

class MainPresenter : BasePresenter<AdsView>() {

	/**
	 * Both repositories must be set before loadConfig or syncUser is called.
	 */
	lateinit var configRepository: AdsConfigProvider
	lateinit var userRepository: AuthRepository

	//region public methods

	fun loadConfig() = configRepository
		.getAdsConfig()
		.compose(maybeTransformer())
		.subscribe({ view?.onAdsConfigLoaded(it) }, { Timber.e(it) })
		.addTo(disposable)

	fun syncUser() = userRepository
		.syncUser()
		.compose(completableTransformer())
		.subscribe({ }, { Timber.e(it) })
		.addTo(disposable)

	//endregion

}
