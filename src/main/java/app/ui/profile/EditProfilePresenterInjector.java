/*
 * Fills an EditProfilePresenter's sessionData, userProfile and context fields by direct
 * assignment, one method per field. Each call sets only its own field and leaves the others as
 * they are, so all three are needed for a fully set presenter.
 */
package app.ui.profile;

import android.content.Context;
import app.vpn.masters.presentation.profile.EditProfilePresenter;
import vpn.client.core.data.repository.SessionData;
import vpn.client.core.data.repository.UserProfile;

public final class EditProfilePresenterInjector {
    private EditProfilePresenterInjector() {
    }

    public static void injectSessionData(EditProfilePresenter instance, SessionData sessionData) {
        instance.sessionData = sessionData;
    }

    public static void injectUserProfile(EditProfilePresenter instance, UserProfile userProfile) {
        instance.userProfile = userProfile;
    }

    public static void injectContext(EditProfilePresenter instance, Context context) {
        instance.context = context;
    }
}
