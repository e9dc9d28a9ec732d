/*
 * Supplies the ads configuration as a Maybe, which may complete empty.
 */
package app.vpn.contracts

import app.vpn.masters.domain.model.AdsConfig
import io.reactivex.Maybe

interface AdsConfigProvider  {
    fun getAdsConfig(): Maybe<AdsConfig>
}
