package app.vpn.masters.domain.model

/**
 * Whether the main screen may show its banner.
 */
data class AdsConfig(val showBanner: Boolean)
