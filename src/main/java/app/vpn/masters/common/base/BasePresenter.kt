/*
 * Lifecycle-driven presenter base: ON_CREATE makes a new CompositeDisposable, and ON_DESTROY
 * disposes it and detaches the view.
 */
package app.vpn.masters.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.vpn.masters.core.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BasePresenter<T : BaseView>: LifecycleObserver {

    lateinit var disposable : CompositeDisposable
    var view : T? = null
    open fun onError(throwable: Throwable){
        Timber.e(throwable)
        view?.showError(throwable)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        disposable = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // The guard covers a destroy with no earlier create, when the lateinit field is still
        // unset.
        if (::disposable.isInitialized)
            disposable.dispose()
        view = null
    }
}
