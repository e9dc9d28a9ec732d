/*
 * Sets a ServerListFragment's presenter field to the given ServerListPresenter by direct
 * assignment, with no null check.
 */
package vpn.client.core.ui.servers;

import app.servers.list.ServerListFragment;
import app.vpn.masters.presentation.servers.ServerListPresenter;

public final class ServerListViewInjector {
    private ServerListViewInjector() {
    }

    public static void injectPresenter(ServerListFragment instance, ServerListPresenter presenter) {
        instance.presenter = presenter;
    }
}
