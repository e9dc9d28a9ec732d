/*
 * Sets an EditProfileFragment's presenter field to the given EditProfilePresenter by direct
 * assignment.
 */
package app.ui.profile;

import app.vpn.masters.presentation.profile.EditProfilePresenter;

public final class EditProfileViewInjector {
    private EditProfileViewInjector() {
    }

    public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
