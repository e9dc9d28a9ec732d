package app.extensions

import j.d.c0.a
import j.d.c0.b
import j.d.g_2
import j.d.s
import j.d.v

fun b.addTo(compositeDisposable: a) {
    compositeDisposable.b(this)
}

/**
 * Returns the receiver itself when d() is false, otherwise null.
 */
fun <T> s<T>.nullIfEmpty(): s<T>? {
    if (d()) return null
    return this
}

fun observableTransformer(): g_2 = g_2 { observable -> observable.t(j.d.j0.a.c()).m(j.d.b0.b.a.a()) }

fun <T> flowableTransformer(): v<T, T> = v<T, T> { observable -> observable.J(j.d.j0.a.c()).D(j.d.b0.b.a.a()) }
