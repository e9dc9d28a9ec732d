/*
 * Gives a ChangePasswordPresenter its SessionData by writing the presenter's userRepository field
 * directly; the class holds only this static method.
 */
package app.vpn.masters.presentation.password;

import vpn.client.core.data.repository.SessionData;

public final class ChangePasswordPresenterInjector {
    private ChangePasswordPresenterInjector() {
    }

    public static void injectSessionData(ChangePasswordPresenter instance, SessionData sessionData) {
        instance.userRepository = sessionData;
    }
}
