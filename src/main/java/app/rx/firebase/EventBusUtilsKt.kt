package app.rx.firebase

import org.greenrobot.eventbus.EventBus

/**
 * The check on j keeps p from being called twice for the same object.
 */
fun Any.registerEventBus() {
    if (EventBus.c().j(this)) return
    EventBus.c().p(this)
}

fun Any.unregisterEventBus() {
    if (EventBus.c().j(this)) EventBus.c().r(this)
}

fun Any.postEvent(event: Any) {
    EventBus.c().l(event)
}
