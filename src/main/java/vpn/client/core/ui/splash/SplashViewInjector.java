/*
 * Writes the given SplashPresenter into a SplashFragment's presenter field by plain assignment,
 * with no check.
 */
package vpn.client.core.ui.splash;

import app.ui.splash.SplashFragment;
import app.vpn.masters.presentation.splash.SplashPresenter;

public final class SplashViewInjector {
    private SplashViewInjector() {
    }

    public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
