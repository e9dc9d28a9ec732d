/*
 * Sets an AllServersFragment's presenter field to the given AllServerPresenter by direct
 * assignment, with no null check.
 */
package vpn.client.core.ui.servers.tab;

import app.servers.tab.AllServersFragment;
import app.vpn.masters.presentation.servers.tab.AllServerPresenter;

public final class AllServersInjector {
    private AllServersInjector() {
    }

    public static void injectPresenter(AllServersFragment instance, AllServerPresenter presenter) {
        instance.presenter = presenter;
    }
}
