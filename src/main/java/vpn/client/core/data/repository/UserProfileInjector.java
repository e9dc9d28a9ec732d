package vpn.client.core.data.repository;

import android.content.Context;

/**
 * Fills a UserProfile's context, used to build the billing client, and its sessionData, which
 * verifies purchases. Both are lateinit and must be set before setPurchaseListener runs.
 */
public final class UserProfileInjector {
    private UserProfileInjector() {
    }

    public static void injectContext(UserProfile instance, Context context) {
        instance.context = context;
    }

    public static void injectSessionData(UserProfile instance, SessionData sessionData) {
        instance.sessionData = sessionData;
    }
}
