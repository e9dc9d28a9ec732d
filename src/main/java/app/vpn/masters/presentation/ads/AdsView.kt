/*
 * View contract for a screen that receives ads configuration, which may be null.
 */
package app.vpn.masters.presentation.ads

import app.vpn.masters.core.base.BaseView
import app.vpn.masters.domain.model.AdsConfig

interface AdsView : BaseView {
    fun onAdsConfigLoaded(adsConfig: AdsConfig?)
}
