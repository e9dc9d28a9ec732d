/*
 * Holds the custom error drawable state as a one-element state array.
 */
package app.ui.styles.common.state

import vpn.master.app.R

/**
 * Extra drawable states of the app's widgets.
 */
object DrawableStateHolder {
    val errorState = intArrayOf(R.attr.state_error)
}
