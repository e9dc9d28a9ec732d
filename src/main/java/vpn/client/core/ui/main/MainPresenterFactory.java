/*
 * Creates a new MainPresenter on each call; MainPresenterInjector fills it and MainViewInjector
 * places it.
 */
package vpn.client.core.ui.main;

import app.vpn.masters.presentation.main.MainPresenter;

public final class MainPresenterFactory {
    private MainPresenterFactory() {
    }

    public static MainPresenter newInstance() {
        return new MainPresenter();
    }
}
