package app.vpn.masters.presentation.auth

import app.auth.ui.UserView
import lib.rx.common.utils.extensions.addTo
import app.vpn.masters.core.rx.completableLoading
import app.vpn.masters.core.rx.loadingTransformer
import app.vpn.contracts.AuthRepository
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.User
import timber.log.Timber

/**
 * signUp reports through onUserLoaded while signIn uses onUserUpdated. Both build the User from
 * the submitted email and password.
 */
class AuthPresenter : BasePresenter<UserView>() {

	/**
	 * Must be assigned before signIn or signUp, or the lateinit access throws.
	 */
	lateinit var userRepository: AuthRepository

	//region public methods

	fun signIn(email: String, password: String) = userRepository.signIn(email, password)
		.compose(loadingTransformer(view))
		.subscribe({ view?.onUserUpdated(User(email, password)) }, ::handleError)
		.addTo(disposable)

	fun signUp(email: String, password: String) = userRepository.signUp(email, password)
		.compose(completableLoading(view))
		.subscribe({ Timber.d("sigunUp successfully"); view?.onUserLoaded(User(email, password)) }, ::handleError)
		.addTo(disposable)

	//endregion

}
