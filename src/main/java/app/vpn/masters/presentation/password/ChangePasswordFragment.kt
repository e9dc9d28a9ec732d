/*
 * A screen where the user types a new password twice and submits it. A change in either input
 * re-runs updateSubmitButton, which enables the submit button only while both fields are
 * non-empty. A click checks that the two values match with Validator, shows an error and a
 * snackbar if they don't, and otherwise passes the password to the presenter. openNextScreen
 * starts HomeActivity in a fresh task. All child views are found through a cache that
 * onDestroyView clears.
 */
package app.vpn.masters.presentation.password

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.styles.ViewIds
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.common.widget.SnackBarView
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import vpn.client.core.di.application.component.AppComponent
import app.rx.firebase.Validator
import app.rx.firebase.startSubActivity
import app.auth.ui.HomeActivity
import vpn.master.app.R

class ChangePasswordFragment : BaseFragment(), ChangePasswordView {
    lateinit var presenter: ChangePasswordPresenter

    /**
     * Entries point into the current view hierarchy, so the cache must be emptied when that
     * hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun onInputChanged(fragment: ChangePasswordFragment) = with(fragment) {
        updateSubmitButton()
    }

    fun onSubmitClicked(view: View) {
        val passwordText = (findChildView(ViewIds.inputPassword) as InputView).text
        val confirmPasswordText = (findChildView(ViewIds.inputConfirmPassword) as InputView).text

        // On a mismatch only the first input is flagged, and the presenter is never called.
        if (!Validator.StringMatcher.matches(passwordText, confirmPasswordText)) {
            (findChildView(ViewIds.inputPassword) as InputView).error = true
            (findChildView(ViewIds.snackBar) as SnackBarView).showMessage(getString(R.string.message_password_doesnt_match))
            return
        }

        (findChildView(ViewIds.snackBar) as SnackBarView).hide()

        // Reached only when both texts match, after any earlier mismatch message has been hidden.
        presenter.changePassword(passwordText)
    }

    fun updateSubmitButton() = with(this) {
        val passwordText = (findChildView(ViewIds.inputPassword) as InputView).text
        val confirmPasswordText = (findChildView(ViewIds.inputConfirmPassword) as InputView).text

        // Only emptiness is checked here; "abc" and "" leave the button disabled, while "abc" and
        // "abd" enable it and fail later on submit.
        val isEnabled = passwordText.isNotEmpty() && confirmPasswordText.isNotEmpty()

        (findChildView(ViewIds.buttonSubmit) as TextView).isActivated = isEnabled
        (findChildView(ViewIds.buttonSubmit) as TextView).isClickable = isEnabled
    }

    override fun openNextScreen() {
        val bundle = Bundle()
        bundle.putBoolean("FROM_CHANGE_PASSWORD", true)

        // When the fragment is detached, context is null and nothing is started; the two flags
        // make HomeActivity the root of a new task and clear the old one.
        context?.let {
            startSubActivity(
                it,
                HomeActivity::class.java,
                bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }

    }

    override fun initViews() {
        (findChildView(ViewIds.inputPassword) as InputView).onTextChanged = { onInputChanged(this) }
        (findChildView(ViewIds.inputConfirmPassword) as InputView).onTextChanged = {
            onInputChanged(
                this
            )
        }
        (findChildView(ViewIds.buttonSubmit) as TextView).setOnClickListener { onSubmitClicked(it) }

        // Sets the first button state before any typing, which is disabled when both fields are
        // empty.
        updateSubmitButton()
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectChangePasswordViewOverride(this)
    }

    /**
     * Reads the lateinit presenter, so injectDependencies must run first or this throws.
     */
    override fun createPresenter(): BasePresenter<ChangePasswordView>? = presenter

    // Looks up a child of the fragment's view by id and caches it until the view is destroyed
    fun findChildView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // With no view yet, or no match for the id, null is returned and nothing is cached, so
            // a later call looks again.
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun asMvpView(): BaseView {
        asChangePasswordView()
        return this
    }

    fun asChangePasswordView(): ChangePasswordView? = this

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so that a recreated view never gets cached children from the old
        // hierarchy.
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }
}
