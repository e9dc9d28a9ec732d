/*
 * Base for the app's screens, moving through attach, create, create view and view created.
 * Dependencies come on attach, a presenter is chosen and wired on create, the layout is inflated,
 * and the setup hooks run once the view exists. Loading and progress share the activity's progress
 * overlay, and errors become text for showMessage, which subclasses may override.
 */
package app.vpn.masters.core.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.rx.firebase.ProgressOverlay
import app.rx.firebase.showToast
import app.vpn.masters.common.MyApp
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.main.MainActivity
import vpn.client.core.di.application.component.AppComponent

/**
 * Injects the screen from the app's component, hands its presenter the view and the lifecycle, and
 * inflates the screen's layout. The hooks run in the order initViews, setupViews, setupListeners,
 * onViewsReady once the view exists.
 */
abstract class BaseFragment : Fragment(), BaseView {

    abstract fun getLayoutId(): Int

    abstract fun injectDependencies(appComponent: AppComponent)

    open fun createPresenter(): BasePresenter<*>? = null

    open fun getBasePresenter(): BasePresenter<*>? = null

    open fun getMvpView(): BaseView? = null

    open val baseView: BaseView?
        get() = null

    open fun asView(): BaseView? = null

    open fun asMvpView(): BaseView? = null

    open fun initViews() {}

    open fun setupViews() {}

    open fun setupListeners() {}

    open fun onViewsReady() {}

    /**
     * True when the screen handled the back press itself.
     */
    open fun consumesBackPress(): Boolean = false

    /**
     * Null whenever the fragment is not attached to an activity.
     */
    val lifecycleActivity: Activity?
        get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so fields the component fills are ready when createPresenter is
        // called there.
        injectDependencies(MyApp.getInstance().getComponent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val presenter = (createPresenter() ?: getBasePresenter()) as BasePresenter<BaseView>?
        if (presenter != null) {
            // The first non-null of the four view hooks becomes the view, with this fragment as
            // the last fallback; e.g. a screen overriding only asView gets that view.
            presenter.view = getMvpView() ?: baseView ?: asView() ?: asMvpView() ?: this
            // Observes the fragment's lifecycle rather than the view's, so the presenter's events
            // follow the fragment even while its view is recreated.
            lifecycle.addObserver(presenter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        setupListeners()
        onViewsReady()
    }

    override fun setLoading(loading: Boolean) {
        // A fragment not attached to an activity changes nothing.
        val activity = activity ?: return
        if (loading) ProgressOverlay.showOverlay(activity) else ProgressOverlay.removeOverlay(activity)
    }

    override fun showProgress(show: Boolean) = setLoading(show)

    override fun showError(throwable: Throwable) = showMessage(throwable.localizedMessage ?: throwable.toString())

    /**
     * On the main screen the message goes to its snack bar; elsewhere it is a toast. A screen that has
     * left its activity shows nothing.
     */
    open fun showMessage(message: String) {
        val host = activity ?: return
        if (host is MainActivity) host.showMessage(message) else host.showToast(message)
    }
}
