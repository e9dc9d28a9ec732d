/*
 * Supplies the injected Context: the module argument is ignored and the Application is returned as
 * is.
 */
package vpn.client.core.di.application.module;

import android.app.Application;
import android.content.Context;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    /**
     * Every presenter gets the application as its context, never a screen.
     */
    public static Context provideContext(AppModule module, Application application) {
        return application;
    }
}
