/*
 * Returns a new ServerListPresenter from its no-argument constructor on every call, never reusing
 * one.
 */
package vpn.client.core.ui.servers;

import app.vpn.masters.presentation.servers.ServerListPresenter;

public final class ServerListPresenterFactory {
    private ServerListPresenterFactory() {
    }

    public static ServerListPresenter newInstance() {
        return new ServerListPresenter();
    }
}
