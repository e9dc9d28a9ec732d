/*
 * Puts a ForgotPasswordPresenter into ForgotPasswordFragment's presenter field; the private
 * constructor keeps the class static-only.
 */
package vpn.client.core.ui.auth;

import app.auth.ui.ForgotPasswordFragment;
import app.vpn.masters.presentation.auth.ForgotPasswordPresenter;

public final class ForgotPasswordViewInjector {
    private ForgotPasswordViewInjector() {
    }

    public static void injectPresenter(ForgotPasswordFragment instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
