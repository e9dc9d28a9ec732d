/*
 * Wraps the default EventBus so an object registers at most once, unregisters only when
 * registered, and events reach every subscriber of their type.
 */
package app.rx.firebase

import org.greenrobot.eventbus.EventBus

/**
 * The isRegistered check keeps register from being called twice for the same object.
 */
fun Any.registerEventBus() {
    if (EventBus.getDefault().isRegistered(this)) return
    EventBus.getDefault().register(this)
}

fun Any.unregisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}

fun <T : Any> postEvent(owner: Any?, event: T) {
    EventBus.getDefault().post(event)
}
