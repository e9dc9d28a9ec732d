/*
 * Contract presenters call on a screen; the shown implementations route loading and progress to
 * one overlay.
 */
package app.vpn.masters.core.base

/**
 * What every screen shows for its presenter: loading, errors and progress.
 */
interface BaseView {
    fun setLoading(loading: Boolean)
    fun showError(throwable: Throwable)
    fun showProgress(show: Boolean)
}
