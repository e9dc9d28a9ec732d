/*
 * Builds a new ChangePasswordPresenter on every call through its no-argument constructor, and the
 * class itself cannot be instantiated.
 */
package vpn.client.core.ui.password;

import app.vpn.masters.presentation.password.ChangePasswordPresenter;

public final class ChangePasswordPresenterFactory {
    private ChangePasswordPresenterFactory() {
    }

    public static ChangePasswordPresenter newInstance() {
        return new ChangePasswordPresenter();
    }
}
