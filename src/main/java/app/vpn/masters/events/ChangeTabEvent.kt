package app.vpn.masters.events

/**
 * Event that asks to switch to the tab at [tabIndex].
 */
data class ChangeTabEvent(val tabIndex: Int) {
    companion object {
        /**
         * Data class, so this equals any other ChangeTabEvent built with index 1.
         */
        val DEFAULT = ChangeTabEvent(1)
    }
}
