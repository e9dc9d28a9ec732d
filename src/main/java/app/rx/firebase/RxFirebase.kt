package app.rx.firebase

import app.extensions.nullIfEmpty
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import g.j.f.z.a0
import g.j.f.z.c0
import g.j.f.z.i_2
import g.j.f.z.k_2
import g.j.f.z.l_2
import j.d.b
import j.d.c
import j.d.r_2
import j.d.s

fun rxChangePassword(auth : FirebaseAuth, password : String) : b {
    return b.e { subscribeChangePassword(auth,password,it) }
}

/**
 * Completes right after the call returns. The outcome of e1 never reaches the subscriber, and a
 * null user still completes.
 */
fun subscribeChangePassword(auth : FirebaseAuth, password : String, it : c) {
    val user = auth.f()
    user?.e1(password)
    it.onComplete()
}

fun rxSignOut(auth : FirebaseAuth) : b {
    return b.e { subscribeSignOut(auth,it) }
}

fun subscribeSignOut(auth : FirebaseAuth, it : c) {
    auth.m()
    it.onComplete()
}

fun rxCreateUserWithEmailAndPassword(auth : FirebaseAuth, email : String, password : String) : r_2<AuthResult> {
    return r_2.j { subscribeCreateUser(auth,email,password,it) }
}

fun subscribeCreateUser(
    auth: FirebaseAuth,
    email: String,
    password: String,
    emitter: s<AuthResult>
) {
    val task = auth.d(email, password)
    bindTaskToSingle(task,emitter)
}

fun rxSignInWithEmailAndPassword(auth : FirebaseAuth, email : String, password : String) : r_2<AuthResult> {
    return r_2.j { subscribeSignIn(auth,email,password,it) }
}

fun subscribeSignIn(
    auth: FirebaseAuth,
    email: String,
    password: String,
    emitter: s<AuthResult>
) {
    val task = auth.l(email, password)
    bindTaskToSingle(task,emitter)
}

/**
 * A listener added to an already finished task still runs, so binding after the task starts loses
 * no result.
 */
fun <T> bindTaskToSingle(task: Task<T>, emitter: s<T>) {
    task.addOnCompleteListener {
        emitTaskResult(emitter, it)
    }
}

// Emits the result and completes only when the task produced a non-null result.
fun <T> emitTaskResult(emitter: s<T>, it: Task<T>) {
    if (it.isSuccessful) {
        val result = it.result
        if (result != null) {
            emitter.nullIfEmpty()?.c(result)
            emitter.nullIfEmpty()?.onComplete()
        }
    } else {
        // A failed task with no exception still ends the stream, using a generic Throwable.
        emitter.nullIfEmpty()?.a(it.exception ?: Throwable("Something error..."))
    }
}

fun rxSetWithMergeSingle(ref : k_2, data : Any) : r_2<Boolean> {
    return r_2.j { subscribeSetWithMergeSingle(ref,data,it) }
}

fun rxSetWithMerge(ref : k_2, data : Any) : b {
    return b.e { subscribeSetWithMerge(ref,data,it) }
}

fun rxSet(ref : k_2, data : Any) : b {
    return b.e { subscribeSet(ref,data,it) }
}

fun subscribeSetWithMergeSingle(ref: k_2, data: Any, emitter: s<Boolean>) {
    // Same call as subscribeSetWithMerge; only the signal to the subscriber differs.
    val task = ref.s(data, c0.c())
    bindTaskToBooleanSingle(task, emitter)
}

fun subscribeSetWithMerge(ref: k_2, data: Any, emitter: c) {
    val task = ref.s(data, c0.c())
    bindTaskToCompletable(task, emitter)
}

/**
 * Uses r without the c0.c() argument, unlike the two merge variants.
 */
fun subscribeSet(ref: k_2, data: Any, emitter: c) {
    val task = ref.r(data)
    bindTaskToCompletable(task, emitter)
}

fun <T> bindTaskToCompletable(task: Task<T>, emitter: c) {
    task.addOnCompleteListener {
        onCompletableTask(emitter, it)
    }
}

/**
 * The task's result is discarded; only success or failure matters. Unlike the Single handlers, the
 * emitter is used without the nullIfEmpty check.
 */
fun <T> onCompletableTask(emitter: c, it: Task<T>) {
    if (it.isSuccessful) {
        emitter.onComplete()
    } else {
        emitter.a(it.exception ?: Throwable("Something error..."))
    }
}

fun <T> bindTaskToBooleanSingle(task: Task<T>, emitter: s<Boolean>) {
    task.addOnCompleteListener {
        onBooleanTask(emitter, it)
    }
}

/**
 * Emits true on any success, even when the task result is null, where emitTaskResult would emit
 * nothing.
 */
fun <T> onBooleanTask(emitter: s<Boolean>, it: Task<T>) {
    if (it.isSuccessful) {
        emitter.nullIfEmpty()?.c(true)
        emitter.nullIfEmpty()?.onComplete()
    } else {
        emitter.nullIfEmpty()?.a(it.exception ?: Throwable("Something error..."))
    }
}

fun rxSendPasswordResetEmail(auth : FirebaseAuth, email : String) : b {
    return b.e { subscribePasswordReset(auth,email,it) }
}

fun subscribePasswordReset(
    auth: FirebaseAuth,
    email: String,
    emitter: c
) {
    val task = auth.h(email)
    bindTaskToCompletable(task,emitter)
}
fun rxGetDocument(source : i_2) : r_2<a0> {
    return r_2.j { subscribeGetDocument(source,it) }
}

fun subscribeGetDocument(
    source: i_2,
    emitter: s<a0>
) {
    val task = source.b()
    bindTaskToSingle(task,emitter)
}

fun rxGetQuery(ref : k_2) : r_2<l_2> {
    return r_2.j { subscribeGetQuery(ref,it) }
}


fun subscribeGetQuery(ref: k_2, emitter: s<l_2>) {
    val task = ref.g()
    bindTaskToSingle(task,emitter)
}
