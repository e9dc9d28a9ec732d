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
fun <T> MaybeEmitter<T>.nullIfEmpty(): MaybeEmitter<T>? {
    if (isDisposed) return null
    return this
}

fun observableTransformer(): CompletableTransformer = CompletableTransformer { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun <T> flowableTransformer(): MaybeTransformer<T, T> = MaybeTransformer<T, T> { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
