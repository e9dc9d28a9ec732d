/*
 * RxJava helpers: adding a disposable to a composite, reading a Maybe emitter only while it still
 * has a subscriber, and transformers that run upstream work on the io scheduler and deliver
 * results on the Android main thread.
 */
package app.extensions

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Returns the receiver itself when isDisposed() is false, otherwise null.
 */
fun <T> MaybeEmitter<T>.nullIfDisposed(): MaybeEmitter<T>? {
    if (isDisposed) return null
    return this
}

/**
 * subscribeOn moves the upstream work to io; observeOn then hands completion to the main thread,
 * so subscribers may touch views.
 */
fun completableTransformer(): CompletableTransformer = CompletableTransformer { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun <T> maybeTransformer(): MaybeTransformer<T, T> = MaybeTransformer<T, T> { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
