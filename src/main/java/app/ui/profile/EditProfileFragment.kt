/*
 * Shows the user's email and plan and routes profile actions. Edit and delete go to
 * EditProfilePresenter, a password change opens a sub-activity, and the contact button posts a
 * tab-change event. A saved draft user is bound at setup, and each fresh user from showUser is
 * saved as the draft before binding. bindUser picks the premium or free layout from the
 * KEY_PREMIUM preference, not from the User itself.
 */
package app.ui.profile

import android.content.Intent
import android.view.View
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import vpn.client.core.di.application.component.AppComponent
import app.vpn.masters.events.ChangeTabEvent
import app.rx.firebase.clearPrefs
import app.rx.firebase.getBoolean
import app.rx.firebase.postEvent
import app.rx.firebase.setStatusBarColor
import app.rx.firebase.startSubActivity
import app.ui.ads.StatusBarHost
import app.vpn.masters.presentation.password.ChangePasswordFragment
import app.vpn.masters.AdsManager.BannerAds
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.User
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.profile.EditProfilePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_edit_profile.*
import vpn.master.app.R

class EditProfileFragment : BaseFragment(), EditProfileView, StatusBarHost.Listener {
    @Inject lateinit var presenter: EditProfilePresenter

    override val baseView: BaseView? get() = asEditProfileView()

    override fun getLayoutId(): Int = R.layout.fragment_edit_profile

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectEditProfileViewOverride(this)
    }

    override fun createPresenter(): BasePresenter<EditProfileView>? {
        return presenter
    }

    override fun setupListeners() {
        editButton.setOnClickListener { onEditClicked(it) }
        changeTabButton.setOnClickListener { onContactClicked(it) }
        inactiveButton.setOnClickListener { onNoopClicked(it) }
        deleteButton.setOnClickListener { onDeleteClicked(it) }
        changePasswordButton.setOnClickListener {
            onUpgradeClicked(it)
        }
        // Binds any saved draft right away, without waiting for showUser; with no draft, nothing
        // is bound here.
        User.getDraft()?.apply { bindUser(this) }
    }

    override fun onResume() {
        super.onResume()
        BannerAds(requireContext()).showBannerIfFree(requireContext(), adsContainer)
    }

    override fun applyStatusBarColor(statusBarColorId: Int) {
        // Reacts only to id 2, while PremiumFragment reacts to 1.
        if (statusBarColorId != 2) return
        lifecycleActivity?.setStatusBarColor(R.color.colorPrimary)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the presenter after super has handled them.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    fun asEditProfileView(): EditProfileView? = this

    // Listeners

    fun onEditClicked(v: View) {
        presenter.editProfile()
    }

    fun onContactClicked(v: View) {
        postEvent(this, ChangeTabEvent.DEFAULT)
    }

    fun onDeleteClicked(v: View) {
        presenter.deleteAccount(this)
    }

    fun onUpgradeClicked(v: View) {
        context?.startSubActivity(ChangePasswordFragment::class.java)
    }

    fun onNoopClicked(v: View) {}

    // Functions

    fun formatDate(
        currentDateTime: Calendar,
        dateFormat: String = "dd/MM/yyyy"
    ): String = SimpleDateFormat(dateFormat).format(currentDateTime.time)

    fun bindUser(data: User?) {
        emailText.text = data?.email
        // Premium status comes from the stored KEY_PREMIUM flag that PremiumFragment writes on a
        // purchase result, not from the User.
        if(getBoolean(this,"KEY_PREMIUM")) {
            changeTabButton.visibility = View.GONE
            Calendar.getInstance().apply {
                // A null user or purchaseTime falls back to 0, the epoch, so the end date is
                // computed from there.
                timeInMillis = data?.purchaseTime ?: 0L
                planText.text =
                    if (data?.productId == "all__month_id") {
                        // Only productId "all__month_id" adds one month; any other id, or null
                        // data, adds one year. Calendar.add clamps the day, so day 31 plus a month
                        // lands on the shorter month's last day.
                        add(Calendar.MONTH, 1)
                        // formatDate uses its default pattern dd/MM/yyyy in the default locale.
                        getString(R.string.gold_monthly_package, formatDate(this))
                    }
                    else {
                        add(Calendar.YEAR, 1)
                        getString(R.string.gold_yearly_package, formatDate(this))
                    }
            }
        } else {
            changeTabButton.visibility = View.VISIBLE
            // Only this branch sets planDetailsLayout; the premium branch leaves its visibility as
            // it was.
            planDetailsLayout.visibility = View.GONE
            planText.text = getString(R.string.free)
        }
    }


    // Implement EditProfileView interface

    override fun showUser(data: User?) {
        // Saving before binding lets the next setupListeners restore this user from the draft.
        data?.saveDraft()
        bindUser(data)
    }

    override fun navigateToMain() {
        clearPrefs(this)
        MainActivity.launch(context)
    }
}
