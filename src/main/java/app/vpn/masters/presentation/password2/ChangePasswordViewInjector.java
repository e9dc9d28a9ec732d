package app.vpn.masters.presentation.password2;

import app.vpn.masters.presentation.password.ChangePasswordPresenter;

public final class ChangePasswordViewInjector {
    private ChangePasswordViewInjector() {
    }

    public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
