/*
 * Sets the context of a SessionData made by SessionFactory; the class holds only this static
 * method.
 */
package vpn.client.core.data.repository;

import android.content.Context;

public final class SessionInjector {
    private SessionInjector() {
    }

    public static void injectContext(SessionData instance, Context context) {
        instance.context = context;
    }
}
