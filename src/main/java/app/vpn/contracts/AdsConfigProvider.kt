package app.vpn.contracts

import app.vpn.masters.domain.model.AdsConfig
import j.d.r_2

interface AdsConfigProvider  {
    fun getAdsConfig(): r_2<AdsConfig>
}
