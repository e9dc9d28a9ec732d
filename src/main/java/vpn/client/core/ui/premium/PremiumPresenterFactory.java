/*
 * Returns a fresh PremiumPresenter from its no-argument constructor on each call, with nothing
 * cached or shared.
 */
package vpn.client.core.ui.premium;

import app.vpn.masters.presentation.premium.PremiumPresenter;

public final class PremiumPresenterFactory {
    private PremiumPresenterFactory() {
    }

    public static PremiumPresenter newInstance() {
        return new PremiumPresenter();
    }
}
