package app.rx.firebase

/**
 * EventType
 *
 * list event type are:
 * [EventType.LAUNCH]
 * [EventType.PURCHASE]
 * [EventType.TRAFFIC]
 */
enum class EventType {
    /**
     * Declaration order fixes the ordinals: LAUNCH 0, PURCHASE 1, TRAFFIC 2.
     */
    LAUNCH, PURCHASE, TRAFFIC;
}
