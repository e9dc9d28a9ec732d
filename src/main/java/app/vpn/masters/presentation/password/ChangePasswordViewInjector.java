/*
 * Gives a ChangePasswordFragment its presenter by writing the fragment's presenter field; the
 * private constructor keeps the class static-only.
 */
package app.vpn.masters.presentation.password;

public final class ChangePasswordViewInjector {
    private ChangePasswordViewInjector() {
    }

    public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
