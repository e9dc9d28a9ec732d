package vpn.client.core.data.repository

/**
 * What the server list screen is given; the tabs fetch the servers themselves through VpnClient.
 */
class ServerListModule
