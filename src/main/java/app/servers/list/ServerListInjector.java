/*
 * Assigns a ServerListModule to a ServerListPresenter's module field directly; the field is
 * public, as the presenter sits in another package.
 */
package app.servers.list;

import app.vpn.masters.presentation.servers.ServerListPresenter;
import vpn.client.core.data.repository.ServerListModule;

public final class ServerListInjector {
    private ServerListInjector() {
    }

    public static void injectModule(ServerListPresenter instance, ServerListModule module) {
        instance.module = module;
    }
}
