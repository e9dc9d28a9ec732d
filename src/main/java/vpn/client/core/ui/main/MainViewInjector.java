/*
 * Gives AdsFragment, the parent that opens the server list for HomeView, its MainPresenter through
 * the presenter field.
 */
package vpn.client.core.ui.main;

import app.vpn.masters.presentation.ads.AdsFragment;
import app.vpn.masters.presentation.main.MainPresenter;

public final class MainViewInjector {
    private MainViewInjector() {
    }

    public static void injectPresenter(AdsFragment instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
