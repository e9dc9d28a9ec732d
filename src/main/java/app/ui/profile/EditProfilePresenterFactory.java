/*
 * Creates a fresh EditProfilePresenter with its no-argument constructor on every call; nothing is
 * cached.
 */
package app.ui.profile;

import app.vpn.masters.presentation.profile.EditProfilePresenter;

public final class EditProfilePresenterFactory {
    private EditProfilePresenterFactory() {
    }

    public static EditProfilePresenter newInstance() {
        return new EditProfilePresenter();
    }
}
