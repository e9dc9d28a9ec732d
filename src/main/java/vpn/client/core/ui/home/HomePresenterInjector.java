/*
 * Sets HomeView's lateinit presenter, which createPresenter and onResume read, so it must run
 * before either.
 */
package vpn.client.core.ui.home;

import app.vpn.masters.presentation.home.HomePresenter;

public final class HomePresenterInjector {
    private HomePresenterInjector() {
    }

    public static void injectPresenter(HomeView instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }
}
