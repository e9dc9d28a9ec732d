/*
 * Pairs a server entry, which may be null, with a flag saying whether it changed.
 */
package app.vpn.masters.events

import app.vpn.masters.domain.model.ServerData

data class ServerEvent(val value: ServerData.DataBean?, val change: Boolean) {
    companion object {
        /**
         * Passes both arguments unchanged to the constructor, so a null value stays null.
         */
        fun create(value: ServerData.DataBean?, change: Boolean): ServerEvent {
            return ServerEvent(value, change = change)
        }
    }
}
