/*
 * Nested listener contract through which the main screen's pager tells each tab the index of the
 * page now selected.
 */
package app.ui.ads

/**
 * The main screen tells its tabs which tab is shown: 0 home, 1 premium, 2 profile.
 */
interface StatusBarHost {
    interface Listener {
        /**
         * Each tab colours the status bar only for its own index.
         */
        fun applyStatusBarColor(statusBarColorId: Int)
    }
}
