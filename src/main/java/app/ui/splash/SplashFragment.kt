/*
 * Runs the splash screen's consent step. It asks ConsentManager for the current consent state and
 * shows the consent form when one is required. Three seconds after a result is known, it passes a
 * show-ads flag to the presenter. The Lottie logo animation also calls onConsentResult(true) when
 * it ends, so the presenter can receive that call from both paths. The animation listener is added
 * in initViews and removed in onDestroyView.
 */
package app.ui.splash

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ui.styles.ViewIds
import app.vpn.masters.core.base.BaseFragment
import vpn.client.core.di.application.component.AppComponent
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.splash.SplashPresenter
import com.airbnb.lottie.LottieAnimationView
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentForm
import com.explorestack.consent.ConsentFormListener
import com.explorestack.consent.ConsentInfoUpdateListener
import com.explorestack.consent.ConsentManager
import com.explorestack.consent.exception.ConsentManagerException
import javax.inject.Inject
import vpn.master.app.R

class SplashFragment : BaseFragment(), SplashView {

    override fun getLayoutId() = R.layout.fragment_splash

    @Inject
    internal lateinit var presenter: SplashPresenter

    /**
     * Built the first time it is needed and then reused, so a second call shows or loads the same
     * form.
     */
    private var consentForm: ConsentForm? = null

    /**
     * Kept as one instance so onDestroyView can remove the exact listener that initViews added.
     */
    private val animationListener = AnimationEndListener()



    private fun requestConsentUpdate() {
        val appKey = resources.getString(R.string.appodeal_app_key)
        val consentManager = ConsentManager.getInstance(requireContext())

        consentManager.requestConsentInfoUpdate(appKey, object :
            ConsentInfoUpdateListener {

            override fun onConsentInfoUpdated(consent: Consent) {
                val shouldShow = consentManager.shouldShowConsentDialog()

                // Only a TRUE answer shows the form. Otherwise an UNKNOWN status passes true, and
                // any other status passes whether it equals PERSONALIZED.
                if (shouldShow == Consent.ShouldShow.TRUE) {
                    showConsentFormInternal()
                } else {
                    if (consent.status == Consent.Status.UNKNOWN) {
                        applyConsentDelayed(true)
                    } else {
                        val isPersonalized = consent.status == Consent.Status.PERSONALIZED
                        applyConsentDelayed(isPersonalized)
                    }
                }
            }

            // A failed update also passes true, so the splash flow continues instead of waiting on
            // consent.
            override fun onFailedToUpdateConsentInfo(exception: ConsentManagerException) {
                applyConsentDelayed(true)

            }
        })
    }

    private fun showConsentFormInternal() {

        if (consentForm == null) {
            consentForm =
                ConsentForm.Builder(requireActivity())

                    .withListener(object : ConsentFormListener {
                        override fun onConsentFormError(error: ConsentManagerException) {
                            Toast.makeText(
                                lifecycleActivity,
                                "Consent form error: ${error.reason}",
                                Toast.LENGTH_SHORT
                            ).show()

                            // After a form error, the same true fallback as a failed update is
                            // used.
                            applyConsentDelayed(true)
                        }

                        override fun onConsentFormLoaded() {
                            consentForm!!.showAsActivity()
                        }

                        override fun onConsentFormOpened() {}
                        override fun onConsentFormClosed(consent: Consent) {
                            val isPersonalized = consent.status == Consent.Status.PERSONALIZED
                            applyConsentDelayed(isPersonalized)
                        }
                    })
                    .build()
        }

        // A form that is not yet loaded is loaded here, and onConsentFormLoaded then shows it.
        if (consentForm!!.isLoaded) {
            consentForm!!.showAsActivity()
        } else {
            consentForm!!.load()
        }
    }

    private fun applyConsentDelayed(shouldShowAds: Boolean) {
        // Posted to the main looper with a 3000 ms delay, so a result known at time t reaches the
        // presenter at t plus three seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.onConsentResult(
                shouldShowAds
            )
        }, 3000L)
    }


    override fun openMainScreen(isPremium: Boolean) {
        // context may be null if the fragment is detached; it is passed on unchanged.
        MainActivity.launchWithConsent(context, isPremium)
    }

    override fun initViews() {
        requireView().findViewById<LottieAnimationView>(ViewIds.logoView).addAnimatorListener(animationListener)
        requestConsentUpdate()
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectSplashViewOverride(this)


    }

    override fun createPresenter(): BasePresenter<SplashView>? {
        return presenter
    }

    override fun getMvpView(): SplashView? {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<LottieAnimationView>(ViewIds.logoView).removeAnimatorListener(animationListener)
    }

    private inner class AnimationEndListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            // Fires whatever the consent state is, and always reports true.
            presenter.onConsentResult(true)
        }

        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
    }

}
