/*
 * Asks the AuthRepository to send a password reset for an email, shows the view's dialog when it
 * completes and only logs failures; the subscription joins the presenter's disposable.
 */
package app.vpn.masters.presentation.auth

import app.auth.ui.ForgotPasswordView
import app.extensions.addTo
import app.extensions.completableTransformer
import app.vpn.contracts.AuthRepository
import app.vpn.masters.common.base.BasePresenter
import timber.log.Timber

class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

	lateinit var userRepository: AuthRepository

	//region public methods

	fun requestPasswordReset(email: String) = userRepository.requestPasswordReset(email)
		.compose(completableTransformer())
		.subscribe({ view?.showDialog() }, { Timber.e(it) })
		.addTo(disposable)

	//endregion

}
