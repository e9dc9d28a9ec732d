/*
 * Writes the given SessionData into an AuthPresenter's userRepository field, so the presenter must
 * already exist when this is called.
 */
package app.auth.ui;

import app.vpn.masters.presentation.auth.AuthPresenter;
import vpn.client.core.data.repository.SessionData;

public final class AuthPresenterInjector {
    private AuthPresenterInjector() {
    }

    public static void injectSessionData(AuthPresenter instance, SessionData sessionData) {
        instance.userRepository = sessionData;
    }
}
