/*
 * Gives HomeActivity, the sign-in screen EditProfilePresenter opens, its AuthPresenter by writing
 * the presenter field directly.
 */
package vpn.client.core.ui.auth;

import app.auth.ui.HomeActivity;
import app.vpn.masters.presentation.auth.AuthPresenter;

public final class AuthViewInjector {
    private AuthViewInjector() {
    }

    public static void injectPresenter(HomeActivity instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }
}
