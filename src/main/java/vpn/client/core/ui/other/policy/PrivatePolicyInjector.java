/*
 * Hands a PrivatePolicyPresenter to a PrivatePolicyFragment by writing it straight into the
 * fragment's presenter field.
 */
package vpn.client.core.ui.other.policy;

import app.vpn.masters.presentation.other.policy.PrivatePolicyPresenter;
import app.vpn.masters.presentation.policy.PrivatePolicyFragment;

public final class PrivatePolicyInjector {
    private PrivatePolicyInjector() {
    }

    public static void injectPresenter(PrivatePolicyFragment instance, PrivatePolicyPresenter presenter) {
        instance.presenter = presenter;
    }
}
