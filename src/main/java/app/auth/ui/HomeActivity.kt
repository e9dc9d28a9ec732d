/*
 * Sign-in screen whose buttons hand the typed e-mail and password to AuthPresenter, which answers
 * through the UserView callbacks. Either user callback stores the user as the draft and closes the
 * screen, and the FROM_CHANGE_PASSWORD extra decides between opening the main screen and returning
 * a plain result. Loading and progress both show or remove one progress overlay over this
 * activity, and errors go to the snack bar.
 */
package app.auth.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.rx.firebase.ProgressOverlay
import app.rx.firebase.startSubActivity
import app.vpn.masters.common.MyApp
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.common.widget.SnackBarView
import app.vpn.masters.domain.model.User
import app.vpn.masters.presentation.auth.AuthPresenter
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.policy.PrivatePolicyFragment
import vpn.master.app.R

/**
 * Sign in and sign up. Opened from the profile it returns RESULT_OK; opened after a password
 * change (FROM_CHANGE_PASSWORD, a new task) it goes on to the main screen.
 */
class HomeActivity : AppCompatActivity(), UserView {
    lateinit var presenter: AuthPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Injection fills presenter and must come before it is touched below, since reading the
        // unset lateinit field throws UninitializedPropertyAccessException.
        MyApp.getInstance().getComponent().injectAuthViewOverride(this)
        presenter.view = this
        // Added after the view is set, so the presenter already has a view when it receives
        // lifecycle events.
        lifecycle.addObserver(presenter)
        // email() and password() are read at click time, so each press sends whatever the inputs
        // hold then.
        findViewById<Button>(R.id.signInButton).setOnClickListener { presenter.signIn(email(), password()) }
        findViewById<Button>(R.id.signUpButton).setOnClickListener { presenter.signUp(email(), password()) }
        findViewById<Button>(R.id.forgotPasswordButton).setOnClickListener {
            startSubActivity(ForgotPasswordFragment::class.java)
        }
        findViewById<Button>(R.id.policyButton).setOnClickListener {
            startSubActivity(PrivatePolicyFragment::class.java)
        }
    }

    private fun email() = findViewById<InputView>(R.id.emailInput).text

    private fun password() = findViewById<InputView>(R.id.passwordInput).text

    override fun onUserUpdated(user: User?) = keepUser(user)

    override fun onUserLoaded(user: User) = keepUser(user)

    /**
     * A null user from onUserUpdated skips saving the draft but still finishes the screen the same
     * way.
     */
    private fun keepUser(user: User?) {
        user?.saveDraft()
        // A missing extra reads as false, so an ordinary caller just gets RESULT_OK before finish.
        if (intent.getBooleanExtra("FROM_CHANGE_PASSWORD", false)) {
            MainActivity.launch(this)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) ProgressOverlay.showOverlay(this) else ProgressOverlay.removeOverlay(this)
    }

    override fun showProgress(show: Boolean) = setLoading(show)

    override fun showError(throwable: Throwable) {
        // With no localized message the fallback is toString, which for a message-less throwable
        // is just its class name.
        findViewById<SnackBarView>(R.id.snackBar).showMessage(throwable.localizedMessage ?: throwable.toString())
    }
}
