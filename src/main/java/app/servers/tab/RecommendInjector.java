/*
 * Gives a RecommendFragment its RecommendPresenter by assigning the fragment's presenter field;
 * nothing else is set.
 */
package app.servers.tab;

import app.vpn.masters.presentation.servers.tab.RecommendPresenter;

public final class RecommendInjector {
    private RecommendInjector() {
    }

    public static void injectPresenter(RecommendFragment instance, RecommendPresenter presenter) {
        instance.presenter = presenter;
    }
}
