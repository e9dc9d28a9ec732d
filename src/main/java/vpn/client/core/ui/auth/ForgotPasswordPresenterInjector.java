/*
 * Gives a ForgotPasswordPresenter its SessionData, the repository that offers
 * requestPasswordReset, by writing the userRepository field directly.
 */
package vpn.client.core.ui.auth;

import app.vpn.masters.presentation.auth.ForgotPasswordPresenter;
import vpn.client.core.data.repository.SessionData;

public final class ForgotPasswordPresenterInjector {
    private ForgotPasswordPresenterInjector() {
    }

    public static void injectSessionData(ForgotPasswordPresenter instance, SessionData sessionData) {
        instance.userRepository = sessionData;
    }
}
