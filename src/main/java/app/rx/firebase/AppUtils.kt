/*
 * Android helpers shared by the screens: dp conversion, keyboard and toast calls, status bar
 * colouring, starting activities and the app store, and RxJava transformers that tie a stream's
 * lifetime to a BaseView's loading flag. The loading transformers move work to the io scheduler,
 * deliver on the main thread, call setLoading(true) on subscribe and setLoading(false) in
 * doFinally, so the flag drops on success, error and dispose alike. Several helpers take a
 * nullable receiver or context and then do nothing on null, so callers may pass a detached
 * fragment's activity or context.
 */
package app.rx.firebase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.vpn.masters.core.base.BaseView
import app.vpn.masters.common.base.SubActivity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import kotlin.math.roundToInt

/**
 * Scales by the display density and rounds to the nearest int; e.g. 8dp at density 2.0 gives 16px.
 */
fun Context?.dpToPx(dp: Float): Int {
    val displayMetrics = this?.resources?.displayMetrics
    return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).roundToInt()
}

/**
 * Uses the window token of whichever view currently has focus; flags 0 hides the keyboard no
 * matter how it was shown.
 */
@Suppress("DEPRECATION")
fun Activity?.hideKeyboard() {
    (this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            this?.currentFocus?.windowToken,
            0)
}

fun Context?.showToast(message: String) {
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}

/**
 * SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may decline
 * it; a null context does nothing.
 */
fun showKeyboard(context: Context?, editText: EditText) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            editText,
            InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Every stream passed through this turns loading on in doOnSubscribe and off in doFinally. A
 * null view makes both calls do nothing.
 */
fun <T> BaseView?.loadingTransformer(): MaybeTransformer<T, T> {
    return MaybeTransformer {
        loadingObservable(it)
    }
}

fun <T> BaseView?.loadingObservable(observable: Maybe<T>): MaybeSource<T> {
    // doOnSubscribe runs on the thread that subscribes, so setLoading(true) needs a main-thread
    // subscribe; doFinally sits after observeOn, so setLoading(false) runs on the main thread
    // after success or error, and on the disposing thread after a dispose.
    return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                this.showLoadingSingle(it)
            }
            .doFinally {
                this.hideLoadingSingle()
            }
}

/**
 * The disposable is ignored; only the loading flag is set.
 */
fun BaseView?.showLoadingSingle(disposable: Disposable?) {
    this?.setLoading(true)
}

fun BaseView?.hideLoadingSingle() {
    this?.setLoading(false)
}

/**
 * Completable counterpart of loadingTransformer, for use with compose on a Completable.
 */
fun BaseView?.completableLoading(): CompletableTransformer = CompletableTransformer { completable ->
    this.loadingCompletable(completable)
}

/**
 * Completable version of loadingObservable: loading goes on in doOnSubscribe and off in doFinally.
 * A null view does nothing.
 */
fun BaseView?.loadingCompletable(observable: Completable): CompletableSource {
    // Same threading as loadingObservable, so the same thread rules hold for its two setLoading
    // calls.
    return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                this.showLoading(it)
            }
            .doFinally {
                this.hideLoading()
            }
}

fun BaseView?.showLoading(disposable: Disposable?) {
    this?.setLoading(true)
}

fun BaseView?.hideLoading() {
    this?.setLoading(false)
}

/**
 * Tries the market scheme first and falls back to the web page if no activity handles it. An
 * ActivityNotFoundException from the fallback reaches the caller.
 */
fun openAppStore(context: Context?) {
    // The market scheme resolves only where an installed store app handles it; otherwise
    // startActivity throws and the catch below takes over.
    val uri = Uri.parse("market://details?id=vpn.master.app")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK opens
    // it in a task of its own.
    goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    try {
        // A null context skips both attempts, since the catch is reached only when startActivity
        // throws.
        context?.startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        // The web fallback carries none of the flags added above, so it opens like a plain view
        // intent from the caller.
        context?.startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=vpn.master.app")))
    }
}

/**
 * Opens the fragment class inside SubActivity; a null receiver starts nothing, because
 * SubActivity.start returns early.
 */
fun Context?.startSubActivity(fragment: Class<*>, extras: Bundle? = null, requestCode: Int? = null) {
    SubActivity.start(this, fragment, extras, requestCode)
}

/**
 * Starts the given Activity with the extras and intent flags.
 */
fun startSubActivity(context: Context, activity: Class<*>, extras: Bundle?, flags: Int) {
    // A flags value of 0 adds no flags; extras are copied in only when given.
    val intent = Intent(context, activity).addFlags(flags)
    extras?.let { intent.putExtras(it) }
    context.startActivity(intent)
}

/**
 * Set a color for the Status Bar and optionally switch the light Status Bar flag.
 *
 * @param statusBarColor - set color for the Status Bar
 * @param lightIcons - `true` - add flag `View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR`,
 * `false` - remove this flag. Works only with api 23 and higher.
 */
fun Activity?.setStatusBarColor(@ColorRes statusBarColor: Int, lightIcons: Boolean = false) {
    // A null activity is a no-op.
    if (this == null) return

    // Resolves the colour resource to an ARGB int; an unknown id throws
    // Resources.NotFoundException.
    val coloredStatusBar = ContextCompat.getColor(this, statusBarColor)

    this.window?.statusBarColor = coloredStatusBar

    val decorView = this.window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (lightIcons) {
            // OR sets only the light-status-bar bit and keeps the other visibility flags.
            decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Masking with the inverse clears only that bit.
            decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
