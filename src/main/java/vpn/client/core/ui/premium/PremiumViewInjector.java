/*
 * Sets a PremiumFragment's presenter field to the given PremiumPresenter by plain assignment, with
 * no null check.
 */
package vpn.client.core.ui.premium;

import app.ui.premium.PremiumFragment;
import app.vpn.masters.presentation.premium.PremiumPresenter;

public final class PremiumViewInjector {
    private PremiumViewInjector() {
    }

    public static void injectPresenter(PremiumFragment instance, PremiumPresenter presenter) {
        instance.presenter = presenter;
    }
}
