/*
 * Screen that takes an email address and asks the presenter to send a password reset. Each edit of
 * the email field re-checks whether the submit button is enabled. A tap on submit checks the
 * address with Validator. An invalid address marks the field and shows a snackbar message; a valid
 * one hides the snackbar and passes the email to the presenter. showDialog is the view callback
 * that opens a dialog through DialogHelper.
 */
package app.auth.ui

import android.widget.TextView
import vpn.client.core.di.application.component.AppComponent
import app.rx.firebase.Validator
import app.ui.styles.ViewIds.emailInput
import app.ui.styles.ViewIds.snackBar
import app.ui.styles.ViewIds.submit
import app.vpn.masters.core.base.BaseFragment
import app.ui.dialogs.DialogHelper
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.common.widget.SnackBarView
import app.vpn.masters.presentation.auth.ForgotPasswordPresenter
import vpn.master.app.R

class ForgotPasswordFragment : BaseFragment(), ForgotPasswordView {

    /**
     * Must be assigned before createPresenter or the click handler reads it, or Kotlin throws on
     * access.
     */
    lateinit var presenter: ForgotPasswordPresenter

    override fun getMvpView(): ForgotPasswordView? = this

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectForgotPasswordViewOverride(this)
    }

    override fun createPresenter(): BasePresenter<ForgotPasswordView>? = presenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        // Runs on every text change, so the button state follows the field.
        requireView().findViewById<InputView>(emailInput).onTextChanged = {
            updateSubmitButton()
        }

        requireView().findViewById<TextView>(submit).setOnClickListener {
            val email = requireView().findViewById<InputView>(emailInput).text

            if (!Validator.isValidEmail(email)) {
                requireView().findViewById<InputView>(emailInput).error = true
                requireView().findViewById<SnackBarView>(snackBar)
                        .showMessage(getString(R.string.message_invalid_email))
                return@setOnClickListener
            }

            requireView().findViewById<SnackBarView>(snackBar).hide()
            presenter.requestPasswordReset(email)
        }

        // Sets the button state once for the text already present, before any edit.
        updateSubmitButton()
    }

    /**
     * Empty text deactivates the button and makes it unclickable. Any non-empty text enables it,
     * even an invalid address, because the format check happens only on click.
     */
    private fun updateSubmitButton() {
        val isDisabled = requireView().findViewById<InputView>(emailInput).text.isEmpty()
        requireView().findViewById<TextView>(submit).isActivated = !isDisabled
        requireView().findViewById<TextView>(submit).isClickable = !isDisabled
    }

    override fun showDialog() {
        // context is null when the fragment is detached, and then no dialog is shown.
        context?.let {
            DialogHelper.show(it, childFragmentManager)
        }
    }
}
