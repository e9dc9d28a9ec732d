/*
 * Process-wide holder of the selected server; AdsFragment sets it whenever a server event arrives.
 */
package app.vpn.masters.domain.model

/**
 * The server the user chose last; null until one is picked.
 */
object Server {
    var draft: ServerData.DataBean? = null
}
