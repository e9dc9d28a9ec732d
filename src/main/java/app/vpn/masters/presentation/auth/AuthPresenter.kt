/*
 * Runs sign-in and sign-up against the AuthRepository, wraps each call in a loading transformer
 * from the view, reports success to the view and sends errors to onError; each subscription joins
 * the presenter's disposable.
 */
package app.vpn.masters.presentation.auth

import app.auth.ui.UserView
import app.extensions.addTo
import app.rx.firebase.completableLoading
import app.rx.firebase.loadingTransformer
import app.vpn.contracts.AuthRepository
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.User
import timber.log.Timber

class AuthPresenter : BasePresenter<UserView>() {

	/**
	 * Must be set before signIn or signUp is called, or the lateinit access throws.
	 */
	lateinit var userRepository: AuthRepository

	//region public methods

	fun signIn(email: String, password: String) = userRepository.signIn(email, password)
		.compose(view.loadingTransformer())
		.subscribe({ view?.onUserUpdated(User(email, password)) }, ::onError)
		.addTo(disposable)

	fun signUp(email: String, password: String) = userRepository.signUp(email, password)
		.compose(view.completableLoading())
		.subscribe({ Timber.d("sigunUp successfully"); view?.onUserLoaded(User(email, password)) }, ::onError)
		.addTo(disposable)

	//endregion

}
