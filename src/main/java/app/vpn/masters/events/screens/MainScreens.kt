/*
 * Payload-free event; the private constructor means instances come only from main().
 */
package app.vpn.masters.events.screens

/**
 * Event that asks the main screen to come back to its tabs.
 */
class MainScreens private constructor() {
    companion object {
        fun main() = MainScreens()
    }
}
