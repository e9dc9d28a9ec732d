/*
 * Creates a new ForgotPasswordPresenter on each call, for ForgotPasswordViewInjector to hand to
 * its fragment.
 */
package vpn.client.core.ui.auth;

import app.vpn.masters.presentation.auth.ForgotPasswordPresenter;

public final class ForgotPasswordPresenterFactory {
    private ForgotPasswordPresenterFactory() {
    }

    public static ForgotPasswordPresenter newInstance() {
        return new ForgotPasswordPresenter();
    }
}
