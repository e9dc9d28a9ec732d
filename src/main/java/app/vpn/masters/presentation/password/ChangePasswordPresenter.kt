/*
 * Sends a new password through the repository and, when the call completes, asks the attached view
 * to open the next screen; failures are only logged.
 */
package app.vpn.masters.presentation.password

import app.vpn.masters.common.base.BasePresenter
import app.vpn.contracts.AuthRepository
import javax.inject.Inject
import app.extensions.addTo
import app.extensions.completableTransformer
import timber.log.Timber

class ChangePasswordPresenter : BasePresenter<ChangePasswordView>() {
    /**
     * Must be injected before changePassword runs, or lateinit access throws.
     */
    @Inject
    lateinit var userRepository: AuthRepository

    fun changePassword(newPassword: String) {
        userRepository.changePassword(newPassword)
            .compose(completableTransformer())
            .subscribe(::onChangeSuccess, Timber::e)
            .addTo(disposable)
    }

    private fun onChangeSuccess() {
        // If no view is attached, the success is dropped silently.
        view?.openNextScreen()
    }
}
