/*
 * Fills HomePresenter's context and sessionData; both are lateinit, so reading either before these
 * calls throws UninitializedPropertyAccessException.
 */
package vpn.client.core.ui.home;

import android.content.Context;
import app.vpn.masters.presentation.home.HomePresenter;
import vpn.client.core.data.repository.SessionData;

public final class HomeInjector {
    private HomeInjector() {
    }

    public static void injectContext(HomePresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectSessionData(HomePresenter instance, SessionData sessionData) {
        instance.sessionData = sessionData;
    }
}
