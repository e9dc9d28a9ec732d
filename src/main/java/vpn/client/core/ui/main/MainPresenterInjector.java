/*
 * Fills a MainPresenter with MainPresenterModule as its configRepository, the source of the ads
 * config, and with SessionData as its userRepository.
 */
package vpn.client.core.ui.main;

import app.vpn.masters.presentation.main.MainPresenter;
import vpn.client.core.data.repository.MainPresenterModule;
import vpn.client.core.data.repository.SessionData;

public final class MainPresenterInjector {
    private MainPresenterInjector() {
    }

    public static void injectModule(MainPresenter instance, MainPresenterModule module) {
        instance.configRepository = module;
    }

    public static void injectSessionData(MainPresenter instance, SessionData sessionData) {
        instance.userRepository = sessionData;
    }
}
