/*
 * Maybe.fromCallable defers reading both stored flags until subscription, so every subscriber sees
 * their current values. The callable never returns null, so the Maybe always emits exactly one
 * AdsConfig.
 */
package vpn.client.core.data.repository

import app.rx.firebase.getBoolean
import app.vpn.contracts.AdsConfigProvider
import app.vpn.masters.domain.model.AdsConfig
import io.reactivex.Maybe

/**
 * The ads config of the main screen: the banner shows once the ads worker allowed it, and never
 * for premium users.
 */
class MainPresenterModule : AdsConfigProvider {
    override fun getAdsConfig(): Maybe<AdsConfig> = Maybe.fromCallable {
        AdsConfig(getBoolean(this, "KEY_SHOULD_SHOW_BANNER") && !getBoolean(this, "KEY_PREMIUM"))
    }
}
