/*
 * Presenter of the edit-profile screen. editProfile sends the user to sign in, and a successful
 * return reloads the user from SessionData and shows it. deleteAccount removes the account and
 * then navigates to the main screen. Every subscription joins the base disposable, and failures go
 * to onError.
 */
package app.vpn.masters.presentation.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.ui.HomeActivity
import app.extensions.addTo
import app.rx.firebase.completableLoading
import app.rx.firebase.loadingTransformer
import app.ui.profile.EditProfileFragment
import app.ui.profile.EditProfileView
import app.vpn.masters.common.base.BasePresenter
import timber.log.Timber
import vpn.client.core.data.repository.SessionData
import vpn.client.core.data.repository.UserProfile

class EditProfilePresenter : BasePresenter<EditProfileView>() {
    lateinit var sessionData: SessionData
    lateinit var userProfile: UserProfile
    lateinit var context: Context

    /**
     * Opens sign in; the result comes back through onActivityResult.
     */
    fun editProfile() {
        (view as? Fragment)?.startActivityForResult(Intent(context, HomeActivity::class.java), REQUEST_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled sign-ins are ignored, leaving the shown user
        // unchanged.
        if (requestCode != REQUEST_SIGN_IN || resultCode != Activity.RESULT_OK) return
        // refreshUser completes empty when nobody is signed in, and then showUser is not called.
        sessionData.refreshUser()
            .compose(view.loadingTransformer())
            .subscribe({ view?.showUser(it) }, ::onError)
            .addTo(disposable)
    }

    fun deleteAccount(fragment: EditProfileFragment) {
        // The loading indicator is bound to the fragment passed in, not to view; navigation
        // happens only after both deletions complete.
        sessionData.deleteAccount()
            .compose(fragment.completableLoading())
            .subscribe({ view?.navigateToMain() }, ::onError)
            .addTo(disposable)
    }

    companion object {
        /**
         * Ties the sign-in started by editProfile to onActivityResult, which checks for exactly
         * this code.
         */
        const val REQUEST_SIGN_IN = 1
    }
}
