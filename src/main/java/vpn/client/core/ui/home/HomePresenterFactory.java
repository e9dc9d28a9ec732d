/*
 * Creates a new HomePresenter on each call; HomeInjector fills its fields afterwards.
 */
package vpn.client.core.ui.home;

import app.vpn.masters.presentation.home.HomePresenter;

public final class HomePresenterFactory {
    private HomePresenterFactory() {
    }

    public static HomePresenter newInstance() {
        return new HomePresenter();
    }
}
