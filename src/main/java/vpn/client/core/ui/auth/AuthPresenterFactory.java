/*
 * Creates a new AuthPresenter on each call, which AuthViewInjector then places into HomeActivity.
 */
package vpn.client.core.ui.auth;

import app.vpn.masters.presentation.auth.AuthPresenter;

public final class AuthPresenterFactory {
    private AuthPresenterFactory() {
    }

    public static AuthPresenter newInstance() {
        return new AuthPresenter();
    }
}
